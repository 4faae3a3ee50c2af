package app.calls

/**
 * Диагноз регистрации для пользователя: короткий заголовок + одна строка «что делать».
 *
 * @property hint короткое объяснение проблемы + подсказка "что делать". */
data class SipDiagnosis(
    val title: String,
    val hint: String,
)

package app.sip

/** 一个联系人：姓名/主号/副号/单独铃声/简介。 */
data class Contact(
    val id: Long,
    val name: String,
    val number: String,
    val secondaryNumber: String,
    val ringtoneUri: String?,
    val description: String,
)

package app.settings

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.ViewModel
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/** A page of the settings screen; the screen keeps the one shown in a state. */
interface SettingsPage

/** The settings screen's state: the language chosen. */
class SettingsViewModel : ViewModel() {
    val language = MutableStateFlow(Locale.getDefault().language)
}

/**
 * Applies the chosen [language] to the app; null follows the system language again. A coroutine
 * body in its compiled form (scope, continuation); it never suspends.
 */
class LanguageChange(
    private val viewModel: SettingsViewModel,
    private val language: String?,
    completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(language ?: ""))
        return Unit
    }
}

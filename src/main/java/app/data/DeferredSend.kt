package app.data

import android.util.LongSparseArray
import android.view.translation.ViewTranslationResponse
import app.telemetry.TelemetrySnapshot
import ui.platform.ComposeAccessibilityDelegate
import ui.platform.TranslationHelper

/**
 * Work handed to an executor; kind 28 sends [target], a TelemetrySnapshot, with the text [arg]; kind 13
 * applies the translation responses [arg] to the nodes of [target], an accessibility delegate.
 */
class DeferredSend(private val target: Any?, private val kind: Int, private val arg: Any?) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        if (kind == 28) (target as TelemetrySnapshot).send(arg as String)
        if (kind == 13) TranslationHelper.applyTranslationResponses(target as ComposeAccessibilityDelegate, arg as LongSparseArray<ViewTranslationResponse?>)
    }
}

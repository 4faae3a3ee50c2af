package ui.translation

import android.view.autofill.AutofillId
import android.view.translation.TranslationRequestValue
import android.view.translation.TranslationResponseValue
import android.view.translation.ViewTranslationRequest
import android.view.translation.ViewTranslationResponse

/** The API 31 view-translation calls R8 moved out of the Compose bridge, all on the text value ([ViewTranslationRequest.ID_TEXT]). */
object ViewTranslationHelper {
    fun responseValue(response: ViewTranslationResponse): TranslationResponseValue? =
        response.getValue(ViewTranslationRequest.ID_TEXT)

    /** The outlined class check before a request is built; nothing is left to do for it here. */
    fun prepare() {}

    fun requestBuilder(autofillId: AutofillId?, virtualId: Long) = ViewTranslationRequest.Builder(autofillId!!, virtualId)

    fun setRequestValue(builder: ViewTranslationRequest.Builder, value: TranslationRequestValue): ViewTranslationRequest.Builder =
        builder.setValue(ViewTranslationRequest.ID_TEXT, value)
}

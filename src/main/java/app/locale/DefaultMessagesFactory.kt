package app.locale

import app.feature.ErrorStrings

/** Makes the error messages of the device language for [ErrorMessages.translator]. */
object DefaultMessagesFactory : () -> MessageBundle {
    override fun invoke(): MessageBundle = ErrorStrings.getErrorStrings()
}

package app.locale

/**
 * The call screen's language as TransferSheetHost's screen takes it: the in-call screen's other
 * form (app.call.ui's ten-argument CallScreen) takes [LocaleInfo] at the same place.
 */
typealias CallScreenConfig = LocaleInfo

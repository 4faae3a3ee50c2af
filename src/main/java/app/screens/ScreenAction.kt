package app.screens

/** A screen's action without arguments, as TransferSheetHost's call screen takes one. */
typealias ScreenAction = () -> Unit

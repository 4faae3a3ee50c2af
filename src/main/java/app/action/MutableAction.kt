package app.action

/** The click that sets a state (app.common.MutableStateAction) under the name app.boot.BootConfig gives it (a guess from the name: no code tells more). */
typealias MutableAction = app.common.MutableStateAction

package callscreen

/** The in-call screen's view model under the package the call activity names it by. */
typealias CallViewModel = app.call.ui.CallViewModel

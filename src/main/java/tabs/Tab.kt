package tabs

/** The home tabs, under the name ContourLambda kind 26 compares. */
typealias Tab = app.calls3.HomeTab

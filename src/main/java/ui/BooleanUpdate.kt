package ui

/** The account editor's flag updates (FlagUpdater kinds 2..15 over the account). */
typealias BooleanUpdate = app.auth.FlagUpdater

package account.sync

/** The account editor's number updates (modes 0..3). */
typealias IntUpdate = SettingsUpdateLambda

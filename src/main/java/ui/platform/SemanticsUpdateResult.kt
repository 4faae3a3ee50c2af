package ui.platform

/** The account editor's codec list and ringtone updates (SemanticsUpdate kinds 13 and 14). */
typealias SemanticsUpdateResult = SemanticsUpdate

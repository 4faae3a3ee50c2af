package input

/** The account editor's text updates (SemanticsUpdate kinds 2..14 over the account). */
typealias TextUpdate = ui.platform.SemanticsUpdate

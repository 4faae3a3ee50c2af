package app.update

import choice.ChoiceUpdate

/** The DTMF choice update (kind 15 of [ChoiceUpdate]). */
typealias OptionUpdater = ChoiceUpdate

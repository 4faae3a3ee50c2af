package app.locale

import app.feature.LocaleStrings

/**
 * The transfer sheet's own texts: its title (the call bundle's transfer title), the dial-a-number
 * row and the notice shown while the contacts load. The bundles hold only the title, so the other
 * two are English.
 */
class SessionStore(
    val defaultTitle: String = LocaleStrings.current().transferTitle,
    val dialNumberLabel: String = "Dial a number",
    val searchNotice: String = "Loading contacts…",
)

/** The call texts under the name the transfer sheet reads them by. */
typealias ChallengeHandler = StringBundle

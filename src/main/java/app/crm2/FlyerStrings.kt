package app.crm2

/** Labels of the flyer results screen and of binding a flyer to a client. */
data class FlyerStrings(
    val title: String,
    val subtitle: String,
    val statFlyers: String,
    val statBound: String,
    val statScans: String,
    val statRegistrations: String,
    val searchHint: String,
    val boundOnly: String,
    val flyerNumber: String,
    val client: String,
    val bound: String,
    val codes: String,
    val scans: String,
    val registrations: String,
    val lastActivity: String,
    val noLinkText: String,
    val empty: String,
    val loadError: String,
    val events: String,
    val noEvents: String,
    val boundFlyers: String,
    val bindTitle: String,
    val hint: String,
    val bind: String,
    val scanQr: String,
    val invalidCode: String,
    val bindError: String,
    val bindDone: String,
) {
    // The results screen's names (app.auth.PasskeysContentLambda kind 1): its four stat cards, filter chip and empty text.
    val totalLabel: String get() = statFlyers
    val activeLabel: String get() = statBound
    val pendingLabel: String get() = statScans
    val closedLabel: String get() = statRegistrations
    val filterLabel: String get() = boundOnly
    val emptyText: String get() = empty
}

/** The flyer list's labels under the name app.map.ClickHandler gives them. */
typealias FlyerListStrings = FlyerStrings

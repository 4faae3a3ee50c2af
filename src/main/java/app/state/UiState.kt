package app.state

import app.sip.SipAccount

/** The account editor's state as its flag updates name it. */
typealias UiState = SipAccount

package app.data

import app.sip.SipAccount

/** The account the editor loads, edits and saves. */
typealias Account2 = SipAccount

package app.settings

import app.sip.SipAccount

/** The account editor's state as its text updates name it. */
typealias NarratorSettings = SipAccount

package app.model

import app.sip.SipAccount
import app.sip.TargetResolver

/* The account list's names for the account and its DTMF choice. */

typealias Account = SipAccount
typealias AccountOption = TargetResolver

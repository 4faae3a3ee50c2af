package app.data

import app.sip.SipAccount
import namespace.model.AccountExtra as BlfKeyRow

/* The account editor's names for the account it loads, edits and saves, and for its BLF key rows. */

typealias Account2 = SipAccount
typealias AccountExtra = BlfKeyRow

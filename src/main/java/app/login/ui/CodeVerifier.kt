package app.login.ui

import qr.ShareCodeClient

/** Trades a share code and its PIN (null when none was typed) for tokens or a refusal. */
typealias CodeVerifier = suspend (String, String?) -> ShareCodeClient.Result

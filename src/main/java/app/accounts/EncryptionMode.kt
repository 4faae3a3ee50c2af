package app.accounts

/** Media encryption of an account's calls, under the name the engine's account reload uses. */
typealias EncryptionMode = app.sip.EmitListContinuation

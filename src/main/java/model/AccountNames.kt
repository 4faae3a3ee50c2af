package model

import app.sip.EmitListContinuation
import app.sip.SigV4Signer
import app.sip.SipAccount
import app.sip.TargetResolver

/* The account editor's names for the account and its choices. */

typealias Account2 = SipAccount
typealias Transport = SigV4Signer
typealias NatPolicy = app.sip.NatPolicy
typealias MediaEncryption = EmitListContinuation
typealias DtmfMode = TargetResolver

/*
 * A one-argument function that copies a SipAccount with one field replaced by value. Kind 12 sets
 * transport, 13 natPolicy, 14 mediaEncryption, and any other kind dtmfMode.
 */
package choice

import app.sip.EmitListContinuation
import app.sip.NatPolicy
import app.sip.SigV4Signer
import app.sip.SipAccount
import app.sip.TargetResolver
import kotlin.jvm.internal.Lambda

/** The account editor's choice update: [kind] picks the field that takes [value]. */
class ChoiceUpdate(
    @JvmField val kind: Int,
    @JvmField val value: Any,
) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Each branch throws ClassCastException when p1 or value has the wrong type for that kind.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        12 -> (p1 as SipAccount).copy(transport = value as SigV4Signer)
        13 -> (p1 as SipAccount).copy(natPolicy = value as NatPolicy)
        14 -> (p1 as SipAccount).copy(mediaEncryption = value as EmitListContinuation)
        else -> (p1 as SipAccount).copy(dtmfMode = value as TargetResolver)
    }
}

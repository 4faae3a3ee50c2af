/*
 * Maps enum values to their constant names for dropdown labels; one class serves all the mappings,
 * choosing its branch by the index fixed at construction, and the companion keeps one shared
 * instance per index.
 */
package account.sync

import kotlin.jvm.internal.Lambda
import model.DtmfMode
import model.MediaEncryption
import model.NatPolicy
import model.Transport

internal class EnumLabelMapper private constructor(
    arity: Int,
    private val index: Int
) : Lambda<Any>(arity), (Any?) -> Any {

    /**
     * Each branch casts p1 to its type, so a value of the wrong type throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any = when (index) {
        0 -> (p1 as Transport).name
        1 -> (p1 as NatPolicy).name
        2 -> (p1 as MediaEncryption).name
        3 -> (p1 as DtmfMode).name
        else -> {
            // Accepts a string and ignores it.
            p1 as String
            Unit
        }
    }

    companion object {
        val transportLabel = EnumLabelMapper(1, 0)
        val natPolicyLabel = EnumLabelMapper(1, 1)
        val mediaEncryptionLabel = EnumLabelMapper(1, 2)
        val dtmfLabel = EnumLabelMapper(1, 3)
        val identityLabel = EnumLabelMapper(1, 4)
    }
}

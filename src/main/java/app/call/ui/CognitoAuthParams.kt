/*
 * A single-argument function object whose behavior is picked by variant. Variants 0 and 1 write a
 * semantics description into a SemanticsScope. Variants 2 and above pass key/value pairs to
 * CognitoJsonUtil.b on a JsonObjectBuilder. The argument is cast without checks, so an argument of
 * the wrong type throws ClassCastException. Every variant above 4 falls into the software-token
 * MFA branch.
 */
package app.call.ui

import app.dialer.ui.CognitoJsonUtil
import app.json.JsonObjectBuilder
import app.ui.compose.SemanticsKeys
import app.ui.compose.SemanticsProps
import app.ui.compose.SemanticsScope
import app.ui.compose.a

// The variant selects whether semantics or one of the Cognito parameter sets is filled.
class CognitoAuthParams(
    @JvmField val primary: String,
    @JvmField val variant: Int,
    @JvmField val secondary: String?
) : (Any?) -> Unit {

    override operator fun invoke(arg: Any?) {
        when (variant) {
            0 -> {
                val scope = arg as SemanticsScope
                SemanticsProps.d(scope, primary)
                secondary?.let { SemanticsKeys.b.a(scope, it) }
            }
            1 -> {
                val scope = arg as SemanticsScope
                // The string template turns a null secondary into the text null, so variant 1
                // always writes a two-part label.
                SemanticsProps.d(scope, "$primary, $secondary")
            }
            2 -> {
                val builder = arg as JsonObjectBuilder
                // The key is the fixed host path with primary appended, and secondary, which may
                // be null, is the value: primary "abc" gives the key
                // "cognito-idp.us-east-1.amazonaws.com/abc".
                CognitoJsonUtil.b(builder, "cognito-idp.us-east-1.amazonaws.com/$primary", secondary)
            }
            3 -> {
                val builder = arg as JsonObjectBuilder
                CognitoJsonUtil.b(builder, "USERNAME", primary)
                CognitoJsonUtil.b(builder, "PASSWORD", secondary)
            }
            4 -> {
                val builder = arg as JsonObjectBuilder
                CognitoJsonUtil.b(builder, "USERNAME", primary)
                CognitoJsonUtil.b(builder, "ANSWER", secondary)
            }
            else -> {
                val builder = arg as JsonObjectBuilder
                CognitoJsonUtil.b(builder, "USERNAME", primary)
                CognitoJsonUtil.b(builder, "SOFTWARE_TOKEN_MFA_CODE", secondary)
            }
        }
    }
}

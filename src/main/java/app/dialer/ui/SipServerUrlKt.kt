package app.dialer.ui

import android.util.TypedValue
import androidx.navigation.NavType
import brand.AuthProvider
import org.xmlpull.v1.XmlPullParserException

/**
 * Calculates a [TypedValue] type.
 * @param requestedType type requested by the calling site (either `null` or already known type)
 * @param foundType found type as specified by type, data and style attributes
 * of `TypedValue`
 * @param description name of the requested type, used in the error message
 * @param detail name of the found type, used in the error message
 * @return newly calculated type
 * @throws XmlPullParserException if `requestedType` is not `null` and
 * differs from the found type
 */
@Throws(XmlPullParserException::class)
fun resolveType(
    value: TypedValue,
    requestedType: NavType<*>?,
    foundType: NavType<*>,
    description: String?,
    detail: String?
): NavType<*> = when {
    // Types are compared by identity; a null requested type simply adopts the found type.
    requestedType != null && requestedType !== foundType ->
        throw XmlPullParserException(
            "Type is " + description + " but found " + detail + ": " + value.data
        )
    else -> requestedType ?: foundType
}

fun sipServerUrl(circuit: AuthProvider, sip: String?) = sip?.trim()?.trimEnd('/').let { base ->
    if (circuit == AuthProvider.YC && !base.isNullOrEmpty()) {
        "$base/sip"
    } else {
        "https://api.sip.example/sip"
    }
}

/*
 * Runs a wrapped block and shapes its result by an integer kind. Some kinds discard the result and
 * return Unit or true, while others pass it through. Kind 4 turns SSLPeerUnverifiedException into
 * an empty list, kind 8 checks a file's extension before converting it with PathFactory, and kind
 * 12 clamps a number into 0 to 1.
 */
package app.auth

import java.io.File
import javax.net.ssl.SSLPeerUnverifiedException
import paths.PathFactory

/** Wraps a block and adapts its result according to [kind]. */
internal class SafeInvokeAction(
    private val capturedSafeInvoke: () -> Any?,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> { capturedSafeInvoke(); Unit }
        1 -> { capturedSafeInvoke(); Unit }
        2 -> { capturedSafeInvoke(); Unit }
        3 -> { capturedSafeInvoke(); Unit }
        8 -> {
            // A preferences store file must carry the "preferences_pb" extension.
            val file = capturedSafeInvoke() as File
            // A name with no dot gives an empty extension, so "store" and "store.pb" both fail,
            // and check throws IllegalStateException.
            check(file.name.substringAfterLast('.', "") == "preferences_pb") { "File extension for file: $file does not match required extension for Preferences file: ${"preferences_pb"}" }
            PathFactory.fromFile(file.absoluteFile)
        }
        // Only SSLPeerUnverifiedException is caught, so other exceptions propagate, and a non-List
        // result throws ClassCastException.
        4 -> try { capturedSafeInvoke() as List<*> } catch (e: SSLPeerUnverifiedException) { emptyList<Any?>() }
        5 -> capturedSafeInvoke()
        6 -> capturedSafeInvoke()
        7 -> capturedSafeInvoke()
        9 -> { capturedSafeInvoke(); Unit }
        10 -> { capturedSafeInvoke(); true }
        11 -> { capturedSafeInvoke(); true }
        // For example, 1.7 becomes 1f, -0.2 becomes 0f and 0.4 stays 0.4f, while a non-Number
        // result throws ClassCastException.
        12 -> ((capturedSafeInvoke() as Number).toFloat()).coerceIn(0f, 1f)
        else -> capturedSafeInvoke()
    }
}

/*
 * Bundles the fifteen QR screen texts into one data value, covering the permission prompt, manual
 * code and PIN entry, and the failure messages, while equals, hashCode and copy stay generated.
 */
package app.crm2

/** Labels for the QR screen. */
data class QrLabels(
    val title: String,
    val submit: String,
    val cameraPermNeeded: String,
    val grantPermission: String,
    val enterManually: String,
    val useScanner: String,
    val enterCodeTitle: String,
    val codeLabel: String,
    val pinLabel: String,
    val alignHint: String,
    val pinRequired: String,
    val invalidPin: String,
    val expired: String,
    val notFound: String,
    val notConnected: String,
) {
    /**
     * Lists all fifteen fields in declaration order under the prefix QrT; the concatenation is
     * split only for width and yields a single line.
     */
    override fun toString(): String =
        "QrT(title=$title, submit=$submit, cameraPermNeeded=$cameraPermNeeded, grantPermission=$grantPermission, " +
            "enterManually=$enterManually, useScanner=$useScanner, enterCodeTitle=$enterCodeTitle, " +
            "codeLabel=$codeLabel, pinLabel=$pinLabel, alignHint=$alignHint, pinRequired=$pinRequired, " +
            "invalidPin=$invalidPin, expired=$expired, notFound=$notFound, notConnected=$notConnected)"
}

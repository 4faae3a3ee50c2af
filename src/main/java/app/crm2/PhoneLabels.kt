package app.crm2

/** Labels for the Phone screen. */
data class PhoneLabels(
    val micPermission: String,
    val grantPermission: String,
) {
    /**
     * Output is tagged "PhoneT", not the class name, and lists both labels.
     */
    override fun toString(): String =
        "PhoneT(micPermission=$micPermission, grantPermission=$grantPermission)"
}

/*
 * Wraps a single text payload as a BillingEvent with a short toString.
 */
package app.account

internal data class TextFrame(val text: String) : BillingEvent {
    override fun toString(): String = "Frame(text=$text)"
}

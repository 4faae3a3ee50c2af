/*
 * Wraps plain text as an inbound push; toString shows only the text.
 */
package app.account

data class TextContent(
    val text: String,
) : InboundPush {
    override fun toString(): String = "Text(text=$text)"
}

package app.account

internal data class TextFrame(val text: String) : Frame {
    /**
     * Labels the value Frame, not TextFrame, followed by its full text.
     */
    override fun toString(): String = "Frame(text=$text)"
}

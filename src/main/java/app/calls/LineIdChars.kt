package app.calls

/** Code points a received line id never keeps: bidi controls and invisible format marks. */
internal object LineIdChars {
    val EXCLUDED_CODE_POINTS: Set<Int> =
        BidiText.BIDI_CONTROL_CHARS.map { it.code }.toSet() +
            setOf(0x061C, 0x200B, 0x200C, 0x200D, 0x200E, 0x200F, 0x2060, 0xFEFF)
}

package app.calls

/**
 * A lambda that filters map entries where the key is non-null.
 */
class NonNullKeyFilter(val owner: VoipManager, val kind: Int) : (Map.Entry<*, *>) -> Boolean {
    /**
     * owner and kind are not read; only the entry key is checked.
     */
    override fun invoke(entry: Map.Entry<*, *>): Boolean {
        return entry.key != null
    }
}

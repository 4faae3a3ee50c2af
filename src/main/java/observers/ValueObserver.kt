package observers

/** Told when a stored value changes. */
fun interface ValueObserver {
    fun onChanged(value: Any?)
}

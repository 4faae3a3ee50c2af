package selection

/** A selection from [start] to [end], and whether its handles are crossed. */
class SplitResult(@JvmField val start: Selection, @JvmField val end: Selection, @JvmField val handlesCrossed: Boolean)

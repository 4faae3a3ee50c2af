package callbacks

/** Relays a loader's outcome to its owner; [kind] tells the owner's role. */
class CallbackRelay(val kind: Int, val owner: Any?)

/** The default callback set a fresh holder starts with. */
object CallbackDefaults {
    @JvmField val DEFAULT = Any()
}

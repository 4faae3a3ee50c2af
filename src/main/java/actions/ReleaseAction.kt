package actions

/** Frees what the call screen held once it leaves. */
fun interface ReleaseAction {
    fun perform()
}

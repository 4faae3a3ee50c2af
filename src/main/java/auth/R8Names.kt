@file:Suppress("ClassName")

package auth

/* R8 names of package auth. */

/**
 * The value FlagUpdater kind 0 reads its text from when it does not just trim: [a] is the text as
 * given. Nothing in the app builds that kind, so no other transform is known.
 */
class t_2(@JvmField val a: String) {
    companion object {
        @JvmStatic
        fun a(text: String) = t_2(text)
    }
}

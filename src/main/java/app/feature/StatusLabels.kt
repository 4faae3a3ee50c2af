package app.feature

/**
 * Mute action and talking status of the call notification. Talking is the bundle's in-call text
 * of the device language; the bundles carry no mute texts, so those are the English inline ones.
 */
object StatusLabels {

    class Labels(
        val mute: String,
        val unmute: String,
        val talking: String,
    )

    @JvmStatic
    fun get(): Labels = Labels(
        mute = "Mute",
        unmute = "Unmute",
        talking = LocaleStrings.current().inCall,
    )
}

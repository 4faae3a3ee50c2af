package app.feature

/**
 * Status notification text shown while the service runs without a title of its own. No table
 * carries it, so it is the English inline text.
 */
object FeatureLabels {

    class Labels(val serviceActive: String)

    @JvmStatic
    fun get(): Labels = Labels(serviceActive = "Service is active")
}

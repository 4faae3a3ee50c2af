package app.locale

/**
 * Language code to [LocaleStringSet] for the languages other than Russian and Georgian. No such set
 * ships, so the map is empty and those languages get the English set.
 */
object LocaleRegistry {
    @JvmField
    val locales: Map<String, LocaleStringSet> = emptyMap()
}

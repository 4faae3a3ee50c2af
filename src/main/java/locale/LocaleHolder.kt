package locale

/** Holds the language tag the call screen reports. */
class LocaleHolder(@JvmField val localeTag: String)

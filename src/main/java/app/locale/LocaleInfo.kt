package app.locale

/** The language the in-call screen is shown in. */
class LocaleInfo

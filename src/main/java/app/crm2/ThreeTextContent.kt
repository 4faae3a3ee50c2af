package app.crm2

/** The three texts a slot shows one of: the screen's three texts. */
typealias ThreeTextContent = app.auth.ScreenTexts

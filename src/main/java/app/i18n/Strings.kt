package app.i18n

/** The CRM's texts, as the client card names them. */
typealias Strings = app.crm2.UiStrings

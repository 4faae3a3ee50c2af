package app.contacts

/** The call log's model, as the auth callbacks name it. */
typealias ContactController = app.calllog.ContactController

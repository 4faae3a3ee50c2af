package app.crm

/** The code registrar as [CodeCreateRetry] names it. */
typealias ClientProvider = app.clients.ClientProvider

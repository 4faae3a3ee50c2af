package app.crm

/** The CRM API answered [status] (400 or more) with [message]. */
class ServiceException(message: String, val status: Int) : RuntimeException(message)

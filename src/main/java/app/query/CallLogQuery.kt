package app.query

/**
 * A call-log lookup: the text to match and how many matches to return at most.
 */
class CallLogQuery(val text: String, val limit: Int)

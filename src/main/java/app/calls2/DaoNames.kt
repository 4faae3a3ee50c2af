/*
 * Makes three sipdata DAO interfaces usable under names in this package.
 */
package app.calls2

typealias BlfKeyEntityDao = sipdata.BlfKeyDao
typealias TypedDao = sipdata.CallLogDao
typealias CallDao = sipdata.CallTranscriptDao

/*
 * Gives the sipdata DAOs names in the dao package, one alias for each.
 */
package dao

typealias SipAccountDao = sipdata.SipAccountDao
typealias BlfKeyDao = sipdata.BlfKeyDao
typealias CallLogDao = sipdata.CallLogDao
typealias ConnSampleDao = sipdata.ConnSampleDao
typealias ChannelTestDao = sipdata.ChannelTestDao
typealias ContactDao = sipdata.ContactDao
typealias CallTranscriptDao = sipdata.CallTranscriptDao

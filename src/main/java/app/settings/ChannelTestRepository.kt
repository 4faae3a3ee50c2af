package app.settings

import sipdata.ChannelTestDao

/**
 * Holds the ChannelTestDao and adds no behaviour of its own.
 */
class ChannelTestRepository(val dao: ChannelTestDao)

package app.db

/** The Room DAO over sip_accounts / blf_keys, as the account list names it. */
typealias ChannelHolder = app.sipdao.ChannelHolder

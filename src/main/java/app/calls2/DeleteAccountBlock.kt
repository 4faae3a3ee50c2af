package app.calls2

import app.sipdao.ChannelHolder

/** The account list's delete, run as a transaction's block: kind 3 deletes the account row [id]. */
class DeleteAccountBlock(private val id: Long, private val kind: Int, private val dao: ChannelHolder) : suspend () -> Unit {
    override suspend fun invoke() = dao.delete(id)
}

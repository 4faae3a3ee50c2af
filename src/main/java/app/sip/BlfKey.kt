package app.sip

/**
 * BLF 监控键：账号 [accountId] 下的一个号码 [number] + 标签 [label]，按 [sortOrder] 排序。
 */
data class BlfKey(
    val id: Long,
    val accountId: Long,
    val number: String,
    val label: String,
    val sortOrder: Int,
)

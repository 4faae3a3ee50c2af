package sqlite

/** A statement's argument binder; positions are 1-based. */
interface StatementBinder {
    fun bindNull(index: Int)
    fun bindBlob(value: ByteArray, index: Int)
    fun bindDouble(value: Double, index: Int)
    fun bindLong(index: Int, value: Long)
    fun bindString(index: Int, value: String)
}

/** A query's SQL and how its arguments bind. */
interface BindableQuery {
    val sql: String
    fun bindTo(statement: StatementBinder)
}

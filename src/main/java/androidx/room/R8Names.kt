package androidx.room

/* R8 names of package androidx.room. */

typealias z = RoomDatabase

/** androidx.room.RoomDatabaseKt */
object i_2 {
    /** `db.withTransaction(block)` */
    suspend fun <R> c(db: RoomDatabase, block: suspend () -> R): R = db.withTransaction(block)
}

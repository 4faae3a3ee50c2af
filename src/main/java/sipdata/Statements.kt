package sipdata

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import java.util.concurrent.Callable

/** Runs [statement] with its one argument [value] in a write transaction, as Room's DAOs run an update or delete. */
suspend fun RoomDatabase.executeUpdate(statement: SharedSQLiteStatement, value: Long) {
    CoroutinesRoom.execute(this, true, Callable {
        val bound = statement.acquire()
        bound.bindLong(1, value)
        try {
            beginTransaction()
            try {
                bound.executeUpdateDelete()
                setTransactionSuccessful()
            } finally {
                endTransaction()
            }
        } finally {
            statement.release(bound)
        }
    })
}

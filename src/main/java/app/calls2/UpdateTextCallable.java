/*
 * Runs the holder's prepared update statement with a key and a text inside a transaction, and
 * returns Unit. The statement is borrowed from the holder's provider and returned once the
 * transaction has ended.
 */
package app.calls2;

import androidx.room.RoomDatabase;

import app.calldao.EventHandler;
import app.runtime.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class UpdateTextCallable implements Callable {
    public final EventHandler holder;
    public final long key;
    public final String text;

    public UpdateTextCallable(EventHandler holder, long key, String text) {
        this.holder = holder;
        this.key = key;
        this.text = text;
    }

    @Override
    public final Object call() {
        EventHandler holder = this.holder;
        RoomDatabase db = (RoomDatabase) holder.database;
        CredentialsSnapshot provider = (CredentialsSnapshot) holder.updateStatement;
        SupportSQLiteStatement stmt = provider.acquire();
        long key = this.key;
        // Position 1 takes the key and position 2 the text, so the prepared SQL must expect them
        // in that order.
        stmt.bindLong(1, key);
        String text = this.text;
        stmt.bindString(2, text);
        // The nested finally blocks fix the order: the transaction ends first, then the statement
        // goes back to the provider.
        try {
            db.beginTransaction();
            try {
                // The row count is ignored, so an update that matches nothing still commits and
                // returns Unit.
                stmt.executeUpdateDelete();
                db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                db.endTransaction();
            }
        } finally {
            provider.release(stmt);
        }
    }
}

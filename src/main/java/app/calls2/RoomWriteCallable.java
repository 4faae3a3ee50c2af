/*
 * Writes one SipAccountEntity through the adapters held by a ChannelHolder, with each write inside
 * its own database transaction. Kind 0 inserts the entity and returns the new row id. Any other
 * kind runs the update adapter's statement and returns Unit. In both branches
 * setTransactionSuccessful is reached only if the write did not throw, so the finally's
 * endTransaction commits on success and rolls back otherwise.
 */
package app.calls2;

import androidx.room.RoomDatabase;

import app.runtime.Unit;
import app.sipdao.ChannelHolder;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class RoomWriteCallable implements Callable {
    /**
     * 0 selects insert; any other value selects update.
     */
    public final int kind;
    public final SipAccountEntity entity;
    public final ChannelHolder owner;

    public RoomWriteCallable(ChannelHolder sipAccountDao, SipAccountEntity sipAccountEntity, int i) {
        this.kind = i;
        this.owner = sipAccountDao;
        this.entity = sipAccountEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                RoomDatabase database = (RoomDatabase) owner.database;
                database.beginTransaction();
                try {
                    Long rowId = ((TargetResolver) owner.insertAdapter).insertAndReturnId(entity);
                    database.setTransactionSuccessful();
                    // The return value is taken before the finally ends the transaction, which
                    // then commits because success was already marked.
                    return rowId;
                } finally {
                    database.endTransaction();
                }
            default:
                RoomDatabase database2 = (RoomDatabase) owner.database;
                database2.beginTransaction();
                try {
                    EmitListContinuation emitListContinuation = (EmitListContinuation) owner.updateAdapter;
                    SipAccountEntity sipAccountEntity = entity;
                    // The statement is handed back in the inner finally, so it returns to the
                    // adapter even if binding or execution fails, and this happens before the
                    // outer finally ends the transaction.
                    SupportSQLiteStatement nextStatement = emitListContinuation.acquire();
                    try {
                        emitListContinuation.bind(nextStatement, sipAccountEntity);
                        // The affected-row count is discarded, so an update that matches no row
                        // still commits and returns Unit.
                        nextStatement.executeUpdateDelete();
                    } finally {
                        emitListContinuation.release(nextStatement);
                    }
                    database2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database2.endTransaction();
                }
        }
    }
}

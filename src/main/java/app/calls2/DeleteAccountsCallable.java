/*
 * Deletes from sip_accounts every row whose remoteKey starts with a given prefix, except rows
 * whose remoteKey is in a list of keys to keep. The whole delete runs in one transaction. The SQL
 * is assembled at call time with one placeholder per kept key.
 */
package app.calls2;

import androidx.room.RoomDatabase;

import app.dialer.ui.PlaceholderUtil;
import app.runtime.Unit;
import app.sipdao.ChannelHolder;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.text.StringFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class DeleteAccountsCallable implements Callable {
    public final ChannelHolder db;
    public final String prefix;
    public final List remoteKeys;

    public DeleteAccountsCallable(ChannelHolder sipAccountDao, ArrayList remoteKeys, String prefix) {
        this.db = sipAccountDao;
        this.remoteKeys = remoteKeys;
        this.prefix = prefix;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        List list = this.remoteKeys;
        // substr(remoteKey, 1, length(?)) = ? compares the leading characters with the prefix, so
        // the prefix is bound twice. For example, "srv1:" has length 5, so it matches "srv1:42"
        // but not "srv2:42".
        StringBuilder builder = StringFormatter.startBuilder("DELETE FROM sip_accounts WHERE substr(remoteKey, 1, length(?)) = ? AND remoteKey NOT IN (");
        // Adds one placeholder per kept key inside the NOT IN list.
        PlaceholderUtil.appendPlaceholders(list.size(), builder);
        builder.append(")");
        String sql = builder.toString();
        RoomDatabase database = (RoomDatabase) db.database;
        SupportSQLiteStatement stmt = database.compileStatement(sql);
        String prefix = this.prefix;
        stmt.bindString(1, prefix);
        stmt.bindString(2, prefix);
        // Bind positions are 1-based; positions 1 and 2 hold the prefix, so kept keys fill
        // positions 3 onward in list order.
        int i = 3;
        List<String> list2 = list;
        for (String remoteKey : list2) {
            stmt.bindString(i, remoteKey);
            i++;
        }
        // Compiling and binding happen before the transaction begins, and only the execution runs
        // inside it. If the delete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls back.
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}

/*
 * Runs a Room query on the database held by the ClientProvider and turns every result row into a
 * CallHandler, returning them as an ArrayList. The kind value fixed at construction decides who
 * frees the query. For kind 0, call leaves the query bound and finalize releases it. For any other
 * kind, call releases it right after the cursor is closed. Both branches read the same six columns
 * in the same way.
 */
package app.calls2;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.contacts.ClientProvider;
import app.dialer.ui.QueryUtil;
import app.dialer.ui.ThemeColors;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class AccountListCallable implements Callable {
    /**
     * Selects the branch in both call and finalize: 0 means the query outlives call, and any other
     * value means call releases it.
     */
    public final int kind;
    public final ClientProvider source;
    /**
     * Query with its arguments already bound; which method frees it depends on kind.
     */
    public final RoomSQLiteQuery statement;

    public AccountListCallable(ClientProvider source, RoomSQLiteQuery sql, int kind) {
        this.kind = kind;
        this.source = source;
        this.statement = sql;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                Cursor cursor = QueryUtil.query((RoomDatabase) source.database, statement, false);
                try {
                    // Column indexes are resolved once by name before the loop, so each row is
                    // read by index.
                    int idColumn = ThemeColors.getColumnIndexOrThrow(cursor, "id");
                    int nameColumn = ThemeColors.getColumnIndexOrThrow(cursor, "name");
                    int numberColumn = ThemeColors.getColumnIndexOrThrow(cursor, "number");
                    int secondaryNumberColumn = ThemeColors.getColumnIndexOrThrow(cursor, "secondaryNumber");
                    int ringtoneUriColumn = ThemeColors.getColumnIndexOrThrow(cursor, "ringtoneUri");
                    int descriptionColumn = ThemeColors.getColumnIndexOrThrow(cursor, "description");
                    // The list is sized from the row count; an empty result gives an empty list
                    // rather than null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idColumn);
                        String name = cursor.getString(nameColumn);
                        String number = cursor.getString(numberColumn);
                        String secondaryNumber = cursor.getString(secondaryNumberColumn);
                        String ringtoneUri = cursor.getString(ringtoneUriColumn);
                        // Only description is checked for SQL NULL and mapped to Java null; the
                        // other text columns are passed on exactly as getString returns them.
                        String description = cursor.isNull(descriptionColumn) ? null : cursor.getString(descriptionColumn);
                        arrayList.add(new CallHandler(id, name, number, secondaryNumber, ringtoneUri, description));
                    }
                    // The finally still runs after this return, closing the cursor even if a row
                    // read throws; the query itself is left for finalize.
                    return arrayList;
                } finally {
                    cursor.close();
                }
            // Same row mapping as kind 0, but this branch owns the query's release.
            default:
                RoomSQLiteQuery sql2 = statement;
                Cursor cursor2 = QueryUtil.query((RoomDatabase) source.database, sql2, false);
                try {
                    int idColumn2 = ThemeColors.getColumnIndexOrThrow(cursor2, "id");
                    int nameColumn2 = ThemeColors.getColumnIndexOrThrow(cursor2, "name");
                    int numberColumn2 = ThemeColors.getColumnIndexOrThrow(cursor2, "number");
                    int secondaryNumberColumn2 = ThemeColors.getColumnIndexOrThrow(cursor2, "secondaryNumber");
                    int ringtoneUriColumn2 = ThemeColors.getColumnIndexOrThrow(cursor2, "ringtoneUri");
                    int descriptionColumn2 = ThemeColors.getColumnIndexOrThrow(cursor2, "description");
                    ArrayList arrayList2 = new ArrayList(cursor2.getCount());
                    while (cursor2.moveToNext()) {
                        long id2 = cursor2.getLong(idColumn2);
                        String name2 = cursor2.getString(nameColumn2);
                        String number2 = cursor2.getString(numberColumn2);
                        String secondaryNumber2 = cursor2.getString(secondaryNumberColumn2);
                        String ringtoneUri2 = cursor2.getString(ringtoneUriColumn2);
                        String description2 = cursor2.isNull(descriptionColumn2) ? null : cursor2.getString(descriptionColumn2);
                        arrayList2.add(new CallHandler(id2, name2, number2, secondaryNumber2, ringtoneUri2, description2));
                    }
                    return arrayList2;
                } finally {
                    cursor2.close();
                    // The query is released only after its cursor is closed, and this happens
                    // whether or not reading succeeded.
                    sql2.release();
                }
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Only kind 0 releases here, because its call branch never does; other kinds already
        // released in call, so they just defer to Object.finalize.
        switch (this.kind) {
            case 0:
                this.statement.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}

/*
 * Groups eight background jobs behind one Callable, chosen by kind. Kinds 0, 2 and 4 are Room
 * reads that map cursor rows into entities. Kinds 1, 3 and 5 are transactional inserts through an
 * adapter. Kind 6 is a traced run of a call log detector, and kind 7 (or any other value) is the
 * body of a WorkerTask. owner and arg are untyped and each branch casts them, so a mismatched pair
 * shows up as a ClassCastException only when call runs. Queries for kinds 0 and 2 are released in
 * finalize, while kind 4 releases its own query at the end of call.
 */
package app.calls2;

import android.database.Cursor;
import android.os.Binder;
import android.os.Process;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.calldao.EventHandler;
import app.calllog.CallLogRepository;
import app.cancellation.CancelledException;
import app.dialer.ui.QueryUtil;
import app.dialer.ui.ThemeColors;
import app.errors.ProcessingException;
import app.feature.NoOpTrace;
import app.feature.TraceControl;
import app.feature.TraceFlags;
import app.feature.TraceSection;
import app.query.CallLogQuery;
import app.runtime.Unit;
import app.sipdao.ChannelHolder;
import app.transcriptdao.DaoHolder;
import app.worker.WorkerTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskCallable implements Callable {
    /**
     * Branch selector for call and finalize; the typed constructors fix it at 6 or 7.
     */
    public final int kind;
    public final Object owner;
    /**
     * Second operand whose type depends on kind: a query, an entity or a repository.
     */
    public Object arg;

    public TaskCallable(Object owner, int kind, Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    /**
     * The roles are reversed here: the query goes into owner and the repository into arg, and case
     * 6 reads them back that way.
     */
    public TaskCallable(CallLogRepository repo, CallLogQuery query) {
        this.kind = 6;
        this.arg = repo;
        this.owner = query;
    }

    /**
     * arg stays null; the default branch casts it to Void[], which succeeds for null.
     */
    public TaskCallable(WorkerTask task) {
        this.kind = 7;
        this.owner = task;
    }

    @Override
    public final Object call() throws ProcessingException {
        // Only kind 4 assigns this, and it stays null when that query returns no row.
        CallTranscriptEntity result = null;
        Object owner = this.owner;
        switch (this.kind) {
            case 0:
                Cursor cursor = QueryUtil.query((RoomDatabase) ((ChannelHolder) owner).database, (RoomSQLiteQuery) arg, false);

                try {
                    int idColumn = ThemeColors.getColumnIndexOrThrow(cursor, "id");
                    int accountIdColumn = ThemeColors.getColumnIndexOrThrow(cursor, "accountId");
                    int numberColumn = ThemeColors.getColumnIndexOrThrow(cursor, "number");
                    int labelColumn = ThemeColors.getColumnIndexOrThrow(cursor, "label");
                    int sortOrderColumn = ThemeColors.getColumnIndexOrThrow(cursor, "sortOrder");
                    // Sized from the row count, so an empty cursor yields an empty list.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idColumn);
                        long accountId = cursor.getLong(accountIdColumn);
                        String number = cursor.getString(numberColumn);
                        String label = cursor.getString(labelColumn);
                        int sortOrder = cursor.getInt(sortOrderColumn);
                        arrayList.add(new BlfKeyEntity(id, accountId, number, label, sortOrder));
                    }
                    return arrayList;
                } finally {
                    // Only the cursor is closed here; finalize releases the query for this kind.
                    cursor.close();
                }

            case 1:
                EventHandler eventHandler = (EventHandler) owner;
                RoomDatabase innerDb = (RoomDatabase) eventHandler.database;
                // The insert runs in its own transaction; if insertAndReturnId throws, success is
                // never marked and endTransaction rolls back.
                innerDb.beginTransaction();
                try {
                    Long rowId = ((TargetResolver) eventHandler.insertAdapter).insertAndReturnId((CallLogEntity) arg);
                    innerDb.setTransactionSuccessful();
                    return rowId;
                } finally {
                    innerDb.endTransaction();
                }

            case 2:
                Cursor cursor2 = QueryUtil.query((RoomDatabase) ((EventHandler) owner).database, (RoomSQLiteQuery) arg, false);
                try {
                    int idColumn2 = ThemeColors.getColumnIndexOrThrow(cursor2, "id");
                    int accountIdColumn2 = ThemeColors.getColumnIndexOrThrow(cursor2, "accountId");
                    int remoteAddressColumn = ThemeColors.getColumnIndexOrThrow(cursor2, "remoteAddress");
                    int remoteDisplayNameColumn = ThemeColors.getColumnIndexOrThrow(cursor2, "remoteDisplayName");
                    int directionColumn = ThemeColors.getColumnIndexOrThrow(cursor2, "direction");
                    int startedAtColumn = ThemeColors.getColumnIndexOrThrow(cursor2, "startedAtEpochMs");
                    int durationColumn = ThemeColors.getColumnIndexOrThrow(cursor2, "durationSec");
                    int statusColumn = ThemeColors.getColumnIndexOrThrow(cursor2, "status");
                    int sourceColumn = ThemeColors.getColumnIndexOrThrow(cursor2, "source");
                    int remoteIdColumn = ThemeColors.getColumnIndexOrThrow(cursor2, "remoteId");
                    int hasTranscriptColumn = ThemeColors.getColumnIndexOrThrow(cursor2, "hasTranscript");
                    int pbxCallIdColumn = ThemeColors.getColumnIndexOrThrow(cursor2, "pbxCallId");
                    int callRefColumn = ThemeColors.getColumnIndexOrThrow(cursor2, "callRef");
                    ArrayList arrayList2 = new ArrayList(cursor2.getCount());
                    while (cursor2.moveToNext()) {
                        // Arguments follow the column lookups above in order. hasTranscript is
                        // stored as an integer and any non-zero value becomes true, so 1 or 2 give
                        // true and 0 gives false.
                        arrayList2.add(new CallLogEntity(
                                cursor2.getLong(idColumn2),
                                cursor2.getLong(accountIdColumn2),
                                cursor2.getString(remoteAddressColumn),
                                cursor2.getString(remoteDisplayNameColumn),
                                cursor2.getString(directionColumn),
                                cursor2.getLong(startedAtColumn),
                                cursor2.getInt(durationColumn),
                                cursor2.getString(statusColumn),
                                cursor2.getString(sourceColumn),
                                cursor2.getString(remoteIdColumn),
                                cursor2.getInt(hasTranscriptColumn) != 0,
                                cursor2.getString(pbxCallIdColumn),
                                cursor2.getString(callRefColumn)
                        ));
                    }
                    return arrayList2;
                } finally {
                    // As in kind 0, the query stays bound until finalize.
                    cursor2.close();
                }

            case 3:
                DaoHolder daoHolder = (DaoHolder) owner;
                RoomDatabase innerDb2 = (RoomDatabase) daoHolder.database;
                innerDb2.beginTransaction();
                try {
                    Long rowId2 = ((TargetResolver) daoHolder.insertAdapter).insertAndReturnId((CallTranscriptEntity) arg);
                    innerDb2.setTransactionSuccessful();
                    return rowId2;
                } finally {
                    innerDb2.endTransaction();
                }

            case 4:
                DaoHolder daoHolder2 = (DaoHolder) owner;
                RoomSQLiteQuery transcriptQuery = (RoomSQLiteQuery) arg;
                Cursor cursor3 = QueryUtil.query((RoomDatabase) daoHolder2.database, transcriptQuery, false);
                try {
                    int idColumn3 = ThemeColors.getColumnIndexOrThrow(cursor3, "id");
                    int callIdColumn = ThemeColors.getColumnIndexOrThrow(cursor3, "callId");
                    int accountIdColumn3 = ThemeColors.getColumnIndexOrThrow(cursor3, "accountId");
                    int remoteAddressColumn3 = ThemeColors.getColumnIndexOrThrow(cursor3, "remoteAddress");
                    int startedAtColumn3 = ThemeColors.getColumnIndexOrThrow(cursor3, "startedAtEpochMs");
                    int textColumn = ThemeColors.getColumnIndexOrThrow(cursor3, "text");
                    int updatedAtColumn = ThemeColors.getColumnIndexOrThrow(cursor3, "updatedAtEpochMs");
                    // Only the first row is read, so at most one transcript is returned; any
                    // further rows are ignored, and an empty result returns null.
                    if (cursor3.moveToFirst()) {
                        result = new CallTranscriptEntity(
                                cursor3.getLong(idColumn3),
                                cursor3.getString(callIdColumn),
                                cursor3.getLong(accountIdColumn3),
                                cursor3.getString(remoteAddressColumn3),
                                cursor3.getLong(startedAtColumn3),
                                cursor3.getString(textColumn),
                                cursor3.getLong(updatedAtColumn)
                        );
                    }
                    return result;
                } finally {
                    cursor3.close();
                    // Unlike kinds 0 and 2, this branch frees its query here, which is why
                    // finalize has no case for kind 4.
                    transcriptQuery.release();
                }

            case 5:
                EventHandler eventHandler2 = (EventHandler) owner;
                RoomDatabase innerDb3 = (RoomDatabase) eventHandler2.database;
                innerDb3.beginTransaction();
                try {
                    ((TargetResolver) eventHandler2.insertAdapter).insert((ConnSampleEntity) arg);
                    // Reached only if the insert did not throw; the plain insert yields no row id,
                    // so the branch returns Unit.
                    innerDb3.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    innerDb3.endTransaction();
                }

            case 6:
                // Unlike the other kinds, owner holds the query and arg holds the repository,
                // matching the two-argument constructor.
                CallLogQuery query = (CallLogQuery) owner;
                CallLogRepository repo = (CallLogRepository) arg;
                HashMap hashMap = TraceSection.SECTIONS;
                TraceControl.check();
                int traceLevel = TraceFlags.level;
                TraceControl.check();
                TraceSection traceSection;
                if (!Boolean.parseBoolean("")) {
                    traceSection = NoOpTrace.INSTANCE;
                } else {
                    HashMap sections = TraceSection.SECTIONS;
                    // A section is created and stored under its name on first use, then fetched
                    // from the shared map, so later runs reuse the same instance.
                    if (sections.get("detectorTaskWithResource#run") == null) {
                        sections.put("detectorTaskWithResource#run", new TraceSection("detectorTaskWithResource#run"));
                    }
                    traceSection = (TraceSection) sections.get("detectorTaskWithResource#run");
                }
                // begin is paired with a close on both paths: the catch closes before rethrowing,
                // and the normal path closes after process returns.
                traceSection.begin();
                List detected;
                try {
                    detected = repo.detector.process(query);
                } catch (Throwable th) {
                    try {
                        traceSection.close();
                    } catch (Throwable th2) {
                        // If close also fails, that failure is attached to the original throwable
                        // through a reflective addSuppressed call; any error from the reflective
                        // call is ignored, so the original throwable is what propagates.
                        Object[] args = {th2};
                        try {
                            Class[] paramTypes = {Throwable.class};
                            Throwable.class.getDeclaredMethod("addSuppressed", paramTypes).invoke(th, args);
                        } catch (Exception e) {
                        }
                    }
                    throw th;
                }
                traceSection.close();
                return detected;

            default:
                WorkerTask task = (WorkerTask) owner;
                // invoked is set before the work starts, so a task whose work throws still counts
                // as invoked.
                AtomicBoolean invoked = task.invoked;
                AtomicBoolean cancelled = task.cancelled;
                invoked.set(true);
                try {
                    // Lowers the priority of the thread running call, not of the whole process,
                    // before the work runs.
                    Process.setThreadPriority(10);
                    Void[] params = (Void[]) this.arg;
                    try {
                        task.work.execute();
                    } catch (CancelledException e) {
                        if (!cancelled.get()) {
                            throw e;
                        }
                    }
                    // Flushes any Binder commands queued on this thread before the result is
                    // posted; this is reached only when the work finished or its cancellation was
                    // expected.
                    Binder.flushPendingCommands();
                } catch (Throwable th3) {
                    try {
                        cancelled.set(true);
                        throw th3;
                    } finally {
                        task.postResult(null);
                    }
                }
                task.postResult(null);
                // The result is delivered through postResult, so call itself returns null.
                return null;
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Only kinds 0 and 2 release their query here, because their call branches close the
        // cursor but not the query; kind 4 has already released its own.
        switch (this.kind) {
            case 0:
                ((RoomSQLiteQuery) arg).release();
                break;
            case 2:
                ((RoomSQLiteQuery) arg).release();
                break;
            default:
                super.finalize();
                break;
        }
    }
}

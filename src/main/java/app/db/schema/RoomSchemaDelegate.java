/*
 * Creates, drops, opens and checks the SQLite schema for three Room databases through one delegate
 * whose constructor fixes a kind code and passes a per-database number to the superclass.
 * createAllTables writes each table and index with IF NOT EXISTS and then stamps a one-row
 * room_master_table with an identity hash, while dropAllTables removes the same data tables but
 * leaves that master table in place. onValidateSchema builds the expected shape of each table in
 * memory, reads the live shape from the connection and stops at the first table that differs. It
 * returns a result carrying false and an Expected/Found report, or true and null when every table
 * matches. onOpen attaches the live connection to the Room instance and sets up its invalidation
 * tracker before running the registered open callbacks.
 */
package app.db.schema;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomDelegateAccess;
import androidx.work.impl.WorkDatabase_Impl;

import com.lanmevia.sip.data.db.AppDatabase_Impl;
import com.lanmevia.sip.reliability.ReconnectJournalDb_Impl;

import dbsupport.MigrationSupport;
import openhelper.OpenHelperDelegate;
import sqlite.SqlDatabase;
import support.S3ClientCompanion;
import tableinfo.ColumnSchema;
import tableinfo.ForeignKeySchema;
import tableinfo.IndexSchema;
import tableinfo.TableSchema;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Schema delegate shared by three databases: WorkManager's database ({@code kind} 0), the app
 * database ({@code kind} 1) and the reconnect journal ({@code kind} 2). Every callback switches
 * on {@code kind} to handle the matching schema.
 */
public final class RoomSchemaDelegate extends OpenHelperDelegate {
    /**
     * The Room instance given to the constructor; it is final, so each delegate stays bound to one
     * database. Every callback reaches that database's callback list, connection slot and
     * invalidation tracker by passing this reference to RoomDelegateAccess.
     */
    @NonNull
    public final RoomDatabase database;
    /**
     * Branch selector, set only by the three constructors to 0, 1 or 2. Every switch handles 0 and
     * 1 explicitly and sends any other value to its default branch, so the journal schema is
     * whatever a kind outside 0 and 1 gets; a new database needs its own case in each method, or
     * it will be treated as the journal.
     */
    public final int kind;

    /**
     * Binds the delegate to the WorkManager database as kind 0 and hands 12 to the superclass; the
     * number and the kind are set together here and cannot change later, since both are fixed at
     * construction.
     */
    public RoomSchemaDelegate(@NonNull WorkDatabase_Impl database) {
        super(12);
        this.kind = 0;
        this.database = database;
    }

    /**
     * Binds the delegate to the app database as kind 1 and hands 13 to the superclass;
     * onValidateSchema sends this kind to validateTables instead of checking inline.
     */
    public RoomSchemaDelegate(@NonNull AppDatabase_Impl database) {
        super(13);
        this.kind = 1;
        this.database = database;
    }

    /**
     * Binds the delegate to the reconnect journal as kind 2 and hands 1 to the superclass; every
     * switch reaches this kind through its default branch.
     */
    public RoomSchemaDelegate(@NonNull ReconnectJournalDb_Impl database) {
        super(1);
        this.kind = 2;
        this.database = database;
    }

    /**
     * Runs the DDL for the selected kind in statement order and returns without touching any
     * callback. Every CREATE uses IF NOT EXISTS, so running it on a database that already holds
     * some of the tables only adds the missing ones; existing tables keep their rows and their
     * current shape, which onValidateSchema then checks.
     */
    @Override
    public final void createAllTables(@NonNull SqlDatabase db) {
        switch (kind) {
            case 0: {
                // SQLite accepts a foreign key that names a table not yet created, so Dependency
                // can come before WorkSpec even though both of its columns reference WorkSpec.id.
                // The two-column primary key stores each (work_spec_id, prerequisite_id) pair
                // once, and the CASCADE clauses only take effect once onOpen has switched foreign
                // keys on.
                db.execSql(
                        "CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.execSql(
                        "CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)");
                // The primary key's own index is led by work_spec_id, so lookups by
                // prerequisite_id alone rely on this second index.
                db.execSql(
                        "CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)");
                // Of the 25 WorkSpec columns only input_merger_class_name, required_network_type
                // and content_uri_triggers lack NOT NULL; onValidateSchema marks exactly these
                // three as nullable, so changing a constraint here has to be mirrored in that
                // expected column map.
                db.execSql(
                        "CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))");
                // The two WorkSpec indexes created here appear under the same names and columns in
                // the expected index set of onValidateSchema; a rename on one side only would make
                // the live schema differ from the expected one.
                db.execSql(
                        "CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)");
                db.execSql(
                        "CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)");
                // The composite key (tag, work_spec_id) lets one tag mark many specs and one spec
                // carry many tags, with each pair stored once; the extra index covers lookups by
                // spec, which the key's index, led by tag, does not.
                db.execSql(
                        "CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.execSql(
                        "CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)");
                // Keyed on work_spec_id alone, so each spec has at most one system_id row; no
                // separate index is created because the primary key already covers that column.
                db.execSql(
                        "CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // Same shape as WorkTag: a composite key of name and spec, a cascading foreign key
                // to WorkSpec and an index for lookups by spec.
                db.execSql(
                        "CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.execSql(
                        "CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)");
                // One progress blob per spec, keyed on work_spec_id and removed with its WorkSpec
                // row through the cascading foreign key.
                db.execSql(
                        "CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // Plain key/value table with no foreign key; long_value is the only nullable
                // column, and the expected schema marks it so.
                db.execSql(
                        "CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
                // id is the INTEGER primary key and the insert below always uses 42, so INSERT OR
                // REPLACE keeps a single row however often this method runs; each kind writes its
                // own hash literal into that row.
                db.execSql(
                        "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSql(
                        "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
                return;
            }
            case 1: {
                // All 43 sip_accounts columns are NOT NULL, so every insert must supply a value
                // for each. AUTOINCREMENT makes SQLite record the highest id ever used in
                // sqlite_sequence, so the ids of deleted accounts are not handed out again.
                db.execSql(
                        "CREATE TABLE IF NOT EXISTS `sip_accounts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `displayName` TEXT NOT NULL, `username` TEXT NOT NULL, `domain` TEXT NOT NULL, `authUserId` TEXT NOT NULL, `useAuthId` INTEGER NOT NULL, `password` TEXT NOT NULL, `ha1` TEXT NOT NULL, `transport` TEXT NOT NULL, `proxyHost` TEXT NOT NULL, `proxyPort` INTEGER NOT NULL, `outboundProxyEnabled` INTEGER NOT NULL, `registerEnabled` INTEGER NOT NULL, `makeCallWithoutReg` INTEGER NOT NULL, `expiresSec` INTEGER NOT NULL, `natKeepAliveSec` INTEGER NOT NULL, `avpfRrInterval` INTEGER NOT NULL, `natPolicy` TEXT NOT NULL, `stunServer` TEXT NOT NULL, `turnServer` TEXT NOT NULL, `turnUsername` TEXT NOT NULL, `turnPassword` TEXT NOT NULL, `mediaEncryption` TEXT NOT NULL, `mediaEncryptionMandatory` INTEGER NOT NULL, `verifyTlsCertificate` INTEGER NOT NULL, `transportFallbackEnabled` INTEGER NOT NULL, `avpfEnabled` INTEGER NOT NULL, `dtmfMode` TEXT NOT NULL, `audioCodecPriority` TEXT NOT NULL, `videoEnabled` INTEGER NOT NULL, `autoAnswerEnabled` INTEGER NOT NULL, `autoAnswerDelaySec` INTEGER NOT NULL, `blfEnabled` INTEGER NOT NULL, `blfNumbers` TEXT NOT NULL, `mwiEnabled` INTEGER NOT NULL, `mwiMailbox` TEXT NOT NULL, `ringtoneUri` TEXT NOT NULL, `pushNotificationEnabled` INTEGER NOT NULL, `useSystemTelecom` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `remoteKey` TEXT NOT NULL, `deviceTransport` TEXT NOT NULL)");
                // accountId here is a plain INTEGER with no foreign key, so SQLite neither checks
                // that the account exists nor removes call_log rows when an account row is
                // deleted; the same holds for the accountId columns of the other app tables.
                db.execSql(
                        "CREATE TABLE IF NOT EXISTS `call_log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `accountId` INTEGER NOT NULL, `remoteAddress` TEXT NOT NULL, `remoteDisplayName` TEXT NOT NULL, `direction` TEXT NOT NULL, `startedAtEpochMs` INTEGER NOT NULL, `durationSec` INTEGER NOT NULL, `status` TEXT NOT NULL, `source` TEXT NOT NULL, `remoteId` TEXT NOT NULL, `hasTranscript` INTEGER NOT NULL, `pbxCallId` TEXT NOT NULL, `callRef` TEXT NOT NULL)");
                db.execSql(
                        "CREATE TABLE IF NOT EXISTS `blf_keys` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `accountId` INTEGER NOT NULL, `number` TEXT NOT NULL, `label` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL)");
                db.execSql(
                        "CREATE TABLE IF NOT EXISTS `conn_samples` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `accountId` INTEGER NOT NULL, `identity` TEXT NOT NULL, `atEpochMs` INTEGER NOT NULL, `up` INTEGER NOT NULL, `state` TEXT NOT NULL, `sipCode` INTEGER NOT NULL, `transport` TEXT NOT NULL)");
                // Time-only queries across all accounts use this index, because the composite
                // index below is led by accountId and cannot serve a search on atEpochMs alone.
                db.execSql(
                        "CREATE INDEX IF NOT EXISTS `index_conn_samples_atEpochMs` ON `conn_samples` (`atEpochMs`)");
                // Serves queries that filter on one account and then range or sort by time, e.g.
                // WHERE accountId = 3 AND atEpochMs > t uses both columns of this index in order.
                db.execSql(
                        "CREATE INDEX IF NOT EXISTS `index_conn_samples_accountId_atEpochMs` ON `conn_samples` (`accountId`, `atEpochMs`)");
                // channel_tests holds 22 columns, all NOT NULL, with a single index on atEpochMs;
                // the expected map in validateTables is sized 22 to match.
                db.execSql(
                        "CREATE TABLE IF NOT EXISTS `channel_tests` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `accountId` INTEGER NOT NULL, `identity` TEXT NOT NULL, `server` TEXT NOT NULL, `transport` TEXT NOT NULL, `atEpochMs` INTEGER NOT NULL, `ok` INTEGER NOT NULL, `quality` TEXT NOT NULL, `dnsMs` INTEGER NOT NULL, `resolvedIps` TEXT NOT NULL, `tcpAvgMs` INTEGER NOT NULL, `tcpJitterMs` INTEGER NOT NULL, `tcpLossPercent` INTEGER NOT NULL, `tlsHandshakeMs` INTEGER NOT NULL, `tlsCertInfo` TEXT NOT NULL, `sipOptionsAvgMs` INTEGER NOT NULL, `sipOptionsJitterMs` INTEGER NOT NULL, `sipOptionsLossPercent` INTEGER NOT NULL, `sipResponseCode` INTEGER NOT NULL, `natType` TEXT NOT NULL, `externalIp` TEXT NOT NULL, `detail` TEXT NOT NULL)");
                db.execSql(
                        "CREATE INDEX IF NOT EXISTS `index_channel_tests_atEpochMs` ON `channel_tests` (`atEpochMs`)");
                // description is the only contacts column without NOT NULL, matching the false
                // flag validateTables gives it.
                db.execSql(
                        "CREATE TABLE IF NOT EXISTS `contacts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `number` TEXT NOT NULL, `secondaryNumber` TEXT NOT NULL, `ringtoneUri` TEXT NOT NULL, `description` TEXT)");
                db.execSql(
                        "CREATE TABLE IF NOT EXISTS `call_transcripts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `callId` TEXT NOT NULL, `accountId` INTEGER NOT NULL, `remoteAddress` TEXT NOT NULL, `startedAtEpochMs` INTEGER NOT NULL, `text` TEXT NOT NULL, `updatedAtEpochMs` INTEGER NOT NULL)");
                // UNIQUE makes a second row with an existing callId fail on a plain insert, so
                // each call has at most one transcript row; validateTables expects this index with
                // its unique flag set to true.
                db.execSql(
                        "CREATE UNIQUE INDEX IF NOT EXISTS `index_call_transcripts_callId` ON `call_transcripts` (`callId`)");
                db.execSql(
                        "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Same single-row master table write as the other kinds, with this database's own
                // hash literal.
                db.execSql(
                        "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fbb1f25f9d82e1563ac5cd74444a9902')");
                return;
            }
            // Reached for any kind other than 0 and 1; the constructors only produce 2 here.
            default: {
                // Reconnect journal: single reconnect_events table.
                db.execSql(
                        "CREATE TABLE IF NOT EXISTS `reconnect_events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `at` INTEGER NOT NULL, `reason` TEXT NOT NULL, `detail` TEXT, `livedMs` INTEGER NOT NULL, `net` TEXT NOT NULL, `screenOn` INTEGER, `liveCalls` INTEGER NOT NULL)");
                db.execSql(
                        "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSql(
                        "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b9868143eea91d727057e021dc3156d1')");
                return;
            }
        }
    }

    /**
     * Drops only the data tables of the selected kind; room_master_table is left in place. IF
     * EXISTS lets a database that holds only some of the tables be cleared without an error.
     */
    @Override
    public final void dropAllTables(@NonNull SqlDatabase db) {
        switch (kind) {
            case 0: {
                db.execSql("DROP TABLE IF EXISTS `Dependency`");
                db.execSql("DROP TABLE IF EXISTS `WorkSpec`");
                db.execSql("DROP TABLE IF EXISTS `WorkTag`");
                db.execSql("DROP TABLE IF EXISTS `SystemIdInfo`");
                db.execSql("DROP TABLE IF EXISTS `WorkName`");
                db.execSql("DROP TABLE IF EXISTS `WorkProgress`");
                db.execSql("DROP TABLE IF EXISTS `Preference`");
                // The callback walk runs only when RoomDelegateAccess returns a list; the size is
                // read once before the index loop, and no callback method other than getClass is
                // invoked in this branch.
                final List<? extends RoomDatabase.Callback> _callbacks = RoomDelegateAccess.callbacks(this.database);
                if (_callbacks != null) {
                    final int _size = _callbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        _callbacks.get(_i).getClass();
                    }
                }
                return;
            }
            case 1: {
                db.execSql("DROP TABLE IF EXISTS `sip_accounts`");
                db.execSql("DROP TABLE IF EXISTS `call_log`");
                db.execSql("DROP TABLE IF EXISTS `blf_keys`");
                db.execSql("DROP TABLE IF EXISTS `conn_samples`");
                db.execSql("DROP TABLE IF EXISTS `channel_tests`");
                db.execSql("DROP TABLE IF EXISTS `contacts`");
                db.execSql("DROP TABLE IF EXISTS `call_transcripts`");
                // Same guarded callback walk as kind 0, run after all seven app tables are
                // dropped.
                final List<? extends RoomDatabase.Callback> _callbacks = RoomDelegateAccess.callbacks(this.database);
                if (_callbacks != null) {
                    final int _size = _callbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        _callbacks.get(_i).getClass();
                    }
                }
                return;
            }
            default: {
                db.execSql("DROP TABLE IF EXISTS `reconnect_events`");
                // Same guarded callback walk, run after the single journal table is dropped.
                final List<? extends RoomDatabase.Callback> _callbacks = RoomDelegateAccess.callbacks(this.database);
                if (_callbacks != null) {
                    final int _size = _callbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        _callbacks.get(_i).getClass();
                    }
                }
                return;
            }
        }
    }

    /**
     * Runs no SQL and leaves the connection argument unused for every kind; each branch only walks
     * the callback list under the same null guard as dropAllTables.
     */
    @Override
    public final void onCreate(@NonNull SqlDatabase db) {
        switch (kind) {
            case 0: {
                final List<? extends RoomDatabase.Callback> _callbacks = RoomDelegateAccess.callbacks(this.database);
                if (_callbacks != null) {
                    final int _size = _callbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        _callbacks.get(_i).getClass();
                    }
                }
                return;
            }
            case 1: {
                final List<? extends RoomDatabase.Callback> _callbacks = RoomDelegateAccess.callbacks(this.database);
                if (_callbacks != null) {
                    final int _size = _callbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        _callbacks.get(_i).getClass();
                    }
                }
                return;
            }
            default: {
                final List<? extends RoomDatabase.Callback> _callbacks = RoomDelegateAccess.callbacks(this.database);
                if (_callbacks != null) {
                    final int _size = _callbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        _callbacks.get(_i).getClass();
                    }
                }
                return;
            }
        }
    }

    /**
     * Each branch follows one fixed order: attach the connection to the Room instance, initialise
     * the invalidation tracker, then call onOpen on each registered callback in list order, so
     * callbacks always run against a database whose connection and tracker are already set.
     */
    @Override
    public final void onOpen(@NonNull SqlDatabase db) {
        switch (kind) {
            case 0: {
                // Storing the connection first means the tracker initialisation and the callbacks
                // that follow work against this same open connection.
                RoomDelegateAccess.setDatabase(this.database, db);
                db.execSql("PRAGMA foreign_keys = ON");
                RoomDelegateAccess.initInvalidationTracker(this.database, db);
                final List<? extends RoomDatabase.Callback> _callbacks = RoomDelegateAccess.callbacks(this.database);
                if (_callbacks != null) {
                    final int _size = _callbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        // Each callback receives the same connection that was just stored and set
                        // up; a callback added to the list is reached on every open of this
                        // database.
                        _callbacks.get(_i).onOpen(db);
                    }
                }
                return;
            }
            case 1: {
                RoomDelegateAccess.setDatabase(this.database, db);
                RoomDelegateAccess.initInvalidationTracker(this.database, db);
                final List<? extends RoomDatabase.Callback> _callbacks = RoomDelegateAccess.callbacks(this.database);
                if (_callbacks != null) {
                    final int _size = _callbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        _callbacks.get(_i).onOpen(db);
                    }
                }
                return;
            }
            default: {
                // Same sequence as kind 1 for the journal connection.
                RoomDelegateAccess.setDatabase(this.database, db);
                RoomDelegateAccess.initInvalidationTracker(this.database, db);
                final List<? extends RoomDatabase.Callback> _callbacks = RoomDelegateAccess.callbacks(this.database);
                if (_callbacks != null) {
                    final int _size = _callbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        _callbacks.get(_i).onOpen(db);
                    }
                }
                return;
            }
        }
    }

    /**
     * All three branches make the same call, so the kind has no effect here; the connection is
     * passed to MigrationSupport.prepare unchanged.
     */
    @Override
    public final void onPreMigrate(@NonNull SqlDatabase db) {
        switch (kind) {
            case 0:
                MigrationSupport.prepare(db);
                return;
            case 1:
                MigrationSupport.prepare(db);
                return;
            default:
                MigrationSupport.prepare(db);
                return;
        }
    }

    /**
     * For each table the method builds the expected columns, foreign keys and indexes, reads the
     * live TableSchema from the connection and compares the two with equals. The first mismatch
     * returns at once with false and a message naming the table and its entity class followed by
     * both dumps, so later tables are not read. Example: if WorkSpec on disk lacks
     * out_of_quota_policy, Dependency passes, WorkSpec fails and WorkTag through Preference are
     * never checked.
     */
    @Override
    @NonNull
    public final S3ClientCompanion onValidateSchema(@NonNull SqlDatabase db) {
        switch (kind) {
            case 0:
                // WorkManager tables: Dependency, WorkSpec, WorkTag, SystemIdInfo, WorkName,
                // WorkProgress, Preference.
                final HashMap<String, ColumnSchema> _columnsDependency = new HashMap<String, ColumnSchema>(2);
                // The third argument is true exactly for columns declared NOT NULL in
                // createAllTables, and the fourth is the column's 1-based position in the primary
                // key, 0 when it is not part of it: here work_spec_id is 1 and prerequisite_id is
                // 2, matching PRIMARY KEY(`work_spec_id`, `prerequisite_id`).
                _columnsDependency.put("work_spec_id", new ColumnSchema("work_spec_id", "TEXT", true, 1, null, 1));
                _columnsDependency.put("prerequisite_id", new ColumnSchema("prerequisite_id", "TEXT", true, 2, null, 1));
                final HashSet<ForeignKeySchema> _foreignKeysDependency = new HashSet<ForeignKeySchema>(2);
                // Both entries name WorkSpec, carry CASCADE twice to match ON UPDATE CASCADE ON
                // DELETE CASCADE, and differ only in the local column, so the set keeps two
                // distinct keys.
                _foreignKeysDependency.add(new ForeignKeySchema("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                _foreignKeysDependency.add(new ForeignKeySchema("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("prerequisite_id"), Arrays.asList("id")));
                final HashSet<IndexSchema> _indicesDependency = new HashSet<IndexSchema>(2);
                // The two-argument IndexSchema form, giving only the index name and its column
                // list, is used for every WorkManager index; the app tables use the four-argument
                // form with a unique flag and sort orders.
                _indicesDependency.add(new IndexSchema("index_Dependency_work_spec_id", Arrays.asList("work_spec_id")));
                _indicesDependency.add(new IndexSchema("index_Dependency_prerequisite_id", Arrays.asList("prerequisite_id")));
                final TableSchema _infoDependency = new TableSchema("Dependency", _columnsDependency, _foreignKeysDependency, _indicesDependency);
                // The live description comes from the open connection, so this reflects what is
                // actually on disk, whatever createAllTables would produce today.
                final TableSchema _existingDependency = TableSchema.read(db, "Dependency");
                if (!_infoDependency.equals(_existingDependency)) {
                    // The message opens with the table name and its entity class, then prints the
                    // expected and found descriptions on separate lines so the differing column,
                    // key or index can be read off directly.
                    return new S3ClientCompanion(false, "Dependency(androidx.work.impl.model.Dependency).\n"
                            + " Expected:\n" + _infoDependency + "\n"
                            + " Found:\n" + _existingDependency);
                }
                // 25 is the number of WorkSpec columns; the value is only a starting size, as a
                // HashMap grows past it if more entries are put.
                final HashMap<String, ColumnSchema> _columnsWorkSpec = new HashMap<String, ColumnSchema>(25);
                _columnsWorkSpec.put("id", new ColumnSchema("id", "TEXT", true, 1, null, 1));
                _columnsWorkSpec.put("state", new ColumnSchema("state", "INTEGER", true, 0, null, 1));
                _columnsWorkSpec.put("worker_class_name", new ColumnSchema("worker_class_name", "TEXT", true, 0, null, 1));
                // false here, and for required_network_type and content_uri_triggers below,
                // matches the three WorkSpec columns created without NOT NULL.
                _columnsWorkSpec.put("input_merger_class_name", new ColumnSchema("input_merger_class_name", "TEXT", false, 0, null, 1));
                _columnsWorkSpec.put("input", new ColumnSchema("input", "BLOB", true, 0, null, 1));
                _columnsWorkSpec.put("output", new ColumnSchema("output", "BLOB", true, 0, null, 1));
                _columnsWorkSpec.put("initial_delay", new ColumnSchema("initial_delay", "INTEGER", true, 0, null, 1));
                _columnsWorkSpec.put("interval_duration", new ColumnSchema("interval_duration", "INTEGER", true, 0, null, 1));
                _columnsWorkSpec.put("flex_duration", new ColumnSchema("flex_duration", "INTEGER", true, 0, null, 1));
                _columnsWorkSpec.put("run_attempt_count", new ColumnSchema("run_attempt_count", "INTEGER", true, 0, null, 1));
                _columnsWorkSpec.put("backoff_policy", new ColumnSchema("backoff_policy", "INTEGER", true, 0, null, 1));
                _columnsWorkSpec.put("backoff_delay_duration", new ColumnSchema("backoff_delay_duration", "INTEGER", true, 0, null, 1));
                _columnsWorkSpec.put("period_start_time", new ColumnSchema("period_start_time", "INTEGER", true, 0, null, 1));
                _columnsWorkSpec.put("minimum_retention_duration", new ColumnSchema("minimum_retention_duration", "INTEGER", true, 0, null, 1));
                _columnsWorkSpec.put("schedule_requested_at", new ColumnSchema("schedule_requested_at", "INTEGER", true, 0, null, 1));
                _columnsWorkSpec.put("run_in_foreground", new ColumnSchema("run_in_foreground", "INTEGER", true, 0, null, 1));
                _columnsWorkSpec.put("out_of_quota_policy", new ColumnSchema("out_of_quota_policy", "INTEGER", true, 0, null, 1));
                _columnsWorkSpec.put("required_network_type", new ColumnSchema("required_network_type", "INTEGER", false, 0, null, 1));
                _columnsWorkSpec.put("requires_charging", new ColumnSchema("requires_charging", "INTEGER", true, 0, null, 1));
                _columnsWorkSpec.put("requires_device_idle", new ColumnSchema("requires_device_idle", "INTEGER", true, 0, null, 1));
                _columnsWorkSpec.put("requires_battery_not_low", new ColumnSchema("requires_battery_not_low", "INTEGER", true, 0, null, 1));
                _columnsWorkSpec.put("requires_storage_not_low", new ColumnSchema("requires_storage_not_low", "INTEGER", true, 0, null, 1));
                _columnsWorkSpec.put("trigger_content_update_delay", new ColumnSchema("trigger_content_update_delay", "INTEGER", true, 0, null, 1));
                _columnsWorkSpec.put("trigger_max_content_delay", new ColumnSchema("trigger_max_content_delay", "INTEGER", true, 0, null, 1));
                _columnsWorkSpec.put("content_uri_triggers", new ColumnSchema("content_uri_triggers", "BLOB", false, 0, null, 1));
                // WorkSpec references no other table, so its expected foreign key set is empty
                // while its index set lists the two indexes created on it.
                final HashSet<ForeignKeySchema> _foreignKeysWorkSpec = new HashSet<ForeignKeySchema>(0);
                final HashSet<IndexSchema> _indicesWorkSpec = new HashSet<IndexSchema>(2);
                _indicesWorkSpec.add(new IndexSchema("index_WorkSpec_schedule_requested_at", Arrays.asList("schedule_requested_at")));
                _indicesWorkSpec.add(new IndexSchema("index_WorkSpec_period_start_time", Arrays.asList("period_start_time")));
                final TableSchema _infoWorkSpec = new TableSchema("WorkSpec", _columnsWorkSpec, _foreignKeysWorkSpec, _indicesWorkSpec);
                final TableSchema _existingWorkSpec = TableSchema.read(db, "WorkSpec");
                if (!_infoWorkSpec.equals(_existingWorkSpec)) {
                    return new S3ClientCompanion(false, "WorkSpec(androidx.work.impl.model.WorkSpec).\n"
                            + " Expected:\n" + _infoWorkSpec + "\n"
                            + " Found:\n" + _existingWorkSpec);
                }
                // WorkTag's key positions are tag 1 and work_spec_id 2, the order of its PRIMARY
                // KEY clause.
                final HashMap<String, ColumnSchema> _columnsWorkTag = new HashMap<String, ColumnSchema>(2);
                _columnsWorkTag.put("tag", new ColumnSchema("tag", "TEXT", true, 1, null, 1));
                _columnsWorkTag.put("work_spec_id", new ColumnSchema("work_spec_id", "TEXT", true, 2, null, 1));
                final HashSet<ForeignKeySchema> _foreignKeysWorkTag = new HashSet<ForeignKeySchema>(1);
                _foreignKeysWorkTag.add(new ForeignKeySchema("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                final HashSet<IndexSchema> _indicesWorkTag = new HashSet<IndexSchema>(1);
                _indicesWorkTag.add(new IndexSchema("index_WorkTag_work_spec_id", Arrays.asList("work_spec_id")));
                final TableSchema _infoWorkTag = new TableSchema("WorkTag", _columnsWorkTag, _foreignKeysWorkTag, _indicesWorkTag);
                final TableSchema _existingWorkTag = TableSchema.read(db, "WorkTag");
                if (!_infoWorkTag.equals(_existingWorkTag)) {
                    return new S3ClientCompanion(false, "WorkTag(androidx.work.impl.model.WorkTag).\n"
                            + " Expected:\n" + _infoWorkTag + "\n"
                            + " Found:\n" + _existingWorkTag);
                }
                // system_id has position 0 because only work_spec_id forms the SystemIdInfo key;
                // the empty index set matches the absence of a CREATE INDEX for this table.
                final HashMap<String, ColumnSchema> _columnsSystemIdInfo = new HashMap<String, ColumnSchema>(2);
                _columnsSystemIdInfo.put("work_spec_id", new ColumnSchema("work_spec_id", "TEXT", true, 1, null, 1));
                _columnsSystemIdInfo.put("system_id", new ColumnSchema("system_id", "INTEGER", true, 0, null, 1));
                final HashSet<ForeignKeySchema> _foreignKeysSystemIdInfo = new HashSet<ForeignKeySchema>(1);
                _foreignKeysSystemIdInfo.add(new ForeignKeySchema("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                final HashSet<IndexSchema> _indicesSystemIdInfo = new HashSet<IndexSchema>(0);
                final TableSchema _infoSystemIdInfo = new TableSchema("SystemIdInfo", _columnsSystemIdInfo, _foreignKeysSystemIdInfo, _indicesSystemIdInfo);
                final TableSchema _existingSystemIdInfo = TableSchema.read(db, "SystemIdInfo");
                if (!_infoSystemIdInfo.equals(_existingSystemIdInfo)) {
                    return new S3ClientCompanion(false, "SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n"
                            + " Expected:\n" + _infoSystemIdInfo + "\n"
                            + " Found:\n" + _existingSystemIdInfo);
                }
                // WorkName mirrors WorkTag: name at key position 1, work_spec_id at 2, one
                // cascading key and one index on work_spec_id.
                final HashMap<String, ColumnSchema> _columnsWorkName = new HashMap<String, ColumnSchema>(2);
                _columnsWorkName.put("name", new ColumnSchema("name", "TEXT", true, 1, null, 1));
                _columnsWorkName.put("work_spec_id", new ColumnSchema("work_spec_id", "TEXT", true, 2, null, 1));
                final HashSet<ForeignKeySchema> _foreignKeysWorkName = new HashSet<ForeignKeySchema>(1);
                _foreignKeysWorkName.add(new ForeignKeySchema("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                final HashSet<IndexSchema> _indicesWorkName = new HashSet<IndexSchema>(1);
                _indicesWorkName.add(new IndexSchema("index_WorkName_work_spec_id", Arrays.asList("work_spec_id")));
                final TableSchema _infoWorkName = new TableSchema("WorkName", _columnsWorkName, _foreignKeysWorkName, _indicesWorkName);
                final TableSchema _existingWorkName = TableSchema.read(db, "WorkName");
                if (!_infoWorkName.equals(_existingWorkName)) {
                    return new S3ClientCompanion(false, "WorkName(androidx.work.impl.model.WorkName).\n"
                            + " Expected:\n" + _infoWorkName + "\n"
                            + " Found:\n" + _existingWorkName);
                }
                // One cascading key to WorkSpec and no index, matching the WorkProgress DDL.
                final HashMap<String, ColumnSchema> _columnsWorkProgress = new HashMap<String, ColumnSchema>(2);
                _columnsWorkProgress.put("work_spec_id", new ColumnSchema("work_spec_id", "TEXT", true, 1, null, 1));
                _columnsWorkProgress.put("progress", new ColumnSchema("progress", "BLOB", true, 0, null, 1));
                final HashSet<ForeignKeySchema> _foreignKeysWorkProgress = new HashSet<ForeignKeySchema>(1);
                _foreignKeysWorkProgress.add(new ForeignKeySchema("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                final HashSet<IndexSchema> _indicesWorkProgress = new HashSet<IndexSchema>(0);
                final TableSchema _infoWorkProgress = new TableSchema("WorkProgress", _columnsWorkProgress, _foreignKeysWorkProgress, _indicesWorkProgress);
                final TableSchema _existingWorkProgress = TableSchema.read(db, "WorkProgress");
                if (!_infoWorkProgress.equals(_existingWorkProgress)) {
                    return new S3ClientCompanion(false, "WorkProgress(androidx.work.impl.model.WorkProgress).\n"
                            + " Expected:\n" + _infoWorkProgress + "\n"
                            + " Found:\n" + _existingWorkProgress);
                }
                // long_value carries false as the only nullable Preference column; no key or index
                // is expected.
                final HashMap<String, ColumnSchema> _columnsPreference = new HashMap<String, ColumnSchema>(2);
                _columnsPreference.put("key", new ColumnSchema("key", "TEXT", true, 1, null, 1));
                _columnsPreference.put("long_value", new ColumnSchema("long_value", "INTEGER", false, 0, null, 1));
                final HashSet<ForeignKeySchema> _foreignKeysPreference = new HashSet<ForeignKeySchema>(0);
                final HashSet<IndexSchema> _indicesPreference = new HashSet<IndexSchema>(0);
                final TableSchema _infoPreference = new TableSchema("Preference", _columnsPreference, _foreignKeysPreference, _indicesPreference);
                final TableSchema _existingPreference = TableSchema.read(db, "Preference");
                if (!_infoPreference.equals(_existingPreference)) {
                    return new S3ClientCompanion(false, "Preference(androidx.work.impl.model.Preference).\n"
                            + " Expected:\n" + _infoPreference + "\n"
                            + " Found:\n" + _existingPreference);
                }
                // Reached only after all seven WorkManager tables matched; the message is null on
                // success.
                return new S3ClientCompanion(true, null);
            case 1:
                // The app database's seven checks live in a separate method, and its result is
                // returned unchanged.
                return validateTables(db);
            default: {
                // Eight columns: id at primary key position 1, detail and screenOn nullable, the
                // rest NOT NULL, with empty key and index sets to match the single CREATE TABLE of
                // the journal.
                final HashMap<String, ColumnSchema> _columnsReconnectEvents = new HashMap<String, ColumnSchema>(8);
                _columnsReconnectEvents.put("id", new ColumnSchema("id", "INTEGER", true, 1, null, 1));
                _columnsReconnectEvents.put("at", new ColumnSchema("at", "INTEGER", true, 0, null, 1));
                _columnsReconnectEvents.put("reason", new ColumnSchema("reason", "TEXT", true, 0, null, 1));
                _columnsReconnectEvents.put("detail", new ColumnSchema("detail", "TEXT", false, 0, null, 1));
                _columnsReconnectEvents.put("livedMs", new ColumnSchema("livedMs", "INTEGER", true, 0, null, 1));
                _columnsReconnectEvents.put("net", new ColumnSchema("net", "TEXT", true, 0, null, 1));
                _columnsReconnectEvents.put("screenOn", new ColumnSchema("screenOn", "INTEGER", false, 0, null, 1));
                _columnsReconnectEvents.put("liveCalls", new ColumnSchema("liveCalls", "INTEGER", true, 0, null, 1));
                final HashSet<ForeignKeySchema> _foreignKeysReconnectEvents = new HashSet<ForeignKeySchema>(0);
                final HashSet<IndexSchema> _indicesReconnectEvents = new HashSet<IndexSchema>(0);
                final TableSchema _infoReconnectEvents = new TableSchema("reconnect_events", _columnsReconnectEvents, _foreignKeysReconnectEvents, _indicesReconnectEvents);
                final TableSchema _existingReconnectEvents = TableSchema.read(db, "reconnect_events");
                if (!_infoReconnectEvents.equals(_existingReconnectEvents)) {
                    return new S3ClientCompanion(false, "reconnect_events(com.lanmevia.sip.reliability.ReconnectEventEntity).\n"
                            + " Expected:\n" + _infoReconnectEvents + "\n"
                            + " Found:\n" + _existingReconnectEvents);
                }
                // Reached only when reconnect_events matched.
                return new S3ClientCompanion(true, null);
            }
        }
    }

    /**
     * Checks the seven app tables in the order sip_accounts, call_log, blf_keys, conn_samples,
     * channel_tests, contacts, call_transcripts, returning at the first mismatch with false and a
     * report, or true and null once all seven pass; that order decides which table a failure names
     * when several differ.
     */
    @NonNull
    private final S3ClientCompanion validateTables(@NonNull SqlDatabase db) {
        // 43 equals the number of sip_accounts columns in createAllTables; each entry's NOT NULL
        // flag is true because every column there is declared NOT NULL.
        final HashMap<String, ColumnSchema> _columnsSipAccounts = new HashMap<String, ColumnSchema>(43);
        // The AUTOINCREMENT id is described only as an INTEGER at primary key position 1; none of
        // the arguments shown here records AUTOINCREMENT itself.
        _columnsSipAccounts.put("id", new ColumnSchema("id", "INTEGER", true, 1, null, 1));
        _columnsSipAccounts.put("displayName", new ColumnSchema("displayName", "TEXT", true, 0, null, 1));
        _columnsSipAccounts.put("username", new ColumnSchema("username", "TEXT", true, 0, null, 1));
        _columnsSipAccounts.put("domain", new ColumnSchema("domain", "TEXT", true, 0, null, 1));
        _columnsSipAccounts.put("authUserId", new ColumnSchema("authUserId", "TEXT", true, 0, null, 1));
        _columnsSipAccounts.put("useAuthId", new ColumnSchema("useAuthId", "INTEGER", true, 0, null, 1));
        _columnsSipAccounts.put("password", new ColumnSchema("password", "TEXT", true, 0, null, 1));
        _columnsSipAccounts.put("ha1", new ColumnSchema("ha1", "TEXT", true, 0, null, 1));
        _columnsSipAccounts.put("transport", new ColumnSchema("transport", "TEXT", true, 0, null, 1));
        _columnsSipAccounts.put("proxyHost", new ColumnSchema("proxyHost", "TEXT", true, 0, null, 1));
        _columnsSipAccounts.put("proxyPort", new ColumnSchema("proxyPort", "INTEGER", true, 0, null, 1));
        _columnsSipAccounts.put("outboundProxyEnabled", new ColumnSchema("outboundProxyEnabled", "INTEGER", true, 0, null, 1));
        _columnsSipAccounts.put("registerEnabled", new ColumnSchema("registerEnabled", "INTEGER", true, 0, null, 1));
        _columnsSipAccounts.put("makeCallWithoutReg", new ColumnSchema("makeCallWithoutReg", "INTEGER", true, 0, null, 1));
        _columnsSipAccounts.put("expiresSec", new ColumnSchema("expiresSec", "INTEGER", true, 0, null, 1));
        _columnsSipAccounts.put("natKeepAliveSec", new ColumnSchema("natKeepAliveSec", "INTEGER", true, 0, null, 1));
        _columnsSipAccounts.put("avpfRrInterval", new ColumnSchema("avpfRrInterval", "INTEGER", true, 0, null, 1));
        _columnsSipAccounts.put("natPolicy", new ColumnSchema("natPolicy", "TEXT", true, 0, null, 1));
        _columnsSipAccounts.put("stunServer", new ColumnSchema("stunServer", "TEXT", true, 0, null, 1));
        _columnsSipAccounts.put("turnServer", new ColumnSchema("turnServer", "TEXT", true, 0, null, 1));
        _columnsSipAccounts.put("turnUsername", new ColumnSchema("turnUsername", "TEXT", true, 0, null, 1));
        _columnsSipAccounts.put("turnPassword", new ColumnSchema("turnPassword", "TEXT", true, 0, null, 1));
        _columnsSipAccounts.put("mediaEncryption", new ColumnSchema("mediaEncryption", "TEXT", true, 0, null, 1));
        _columnsSipAccounts.put("mediaEncryptionMandatory", new ColumnSchema("mediaEncryptionMandatory", "INTEGER", true, 0, null, 1));
        _columnsSipAccounts.put("verifyTlsCertificate", new ColumnSchema("verifyTlsCertificate", "INTEGER", true, 0, null, 1));
        _columnsSipAccounts.put("transportFallbackEnabled", new ColumnSchema("transportFallbackEnabled", "INTEGER", true, 0, null, 1));
        _columnsSipAccounts.put("avpfEnabled", new ColumnSchema("avpfEnabled", "INTEGER", true, 0, null, 1));
        _columnsSipAccounts.put("dtmfMode", new ColumnSchema("dtmfMode", "TEXT", true, 0, null, 1));
        _columnsSipAccounts.put("audioCodecPriority", new ColumnSchema("audioCodecPriority", "TEXT", true, 0, null, 1));
        _columnsSipAccounts.put("videoEnabled", new ColumnSchema("videoEnabled", "INTEGER", true, 0, null, 1));
        _columnsSipAccounts.put("autoAnswerEnabled", new ColumnSchema("autoAnswerEnabled", "INTEGER", true, 0, null, 1));
        _columnsSipAccounts.put("autoAnswerDelaySec", new ColumnSchema("autoAnswerDelaySec", "INTEGER", true, 0, null, 1));
        _columnsSipAccounts.put("blfEnabled", new ColumnSchema("blfEnabled", "INTEGER", true, 0, null, 1));
        _columnsSipAccounts.put("blfNumbers", new ColumnSchema("blfNumbers", "TEXT", true, 0, null, 1));
        _columnsSipAccounts.put("mwiEnabled", new ColumnSchema("mwiEnabled", "INTEGER", true, 0, null, 1));
        _columnsSipAccounts.put("mwiMailbox", new ColumnSchema("mwiMailbox", "TEXT", true, 0, null, 1));
        _columnsSipAccounts.put("ringtoneUri", new ColumnSchema("ringtoneUri", "TEXT", true, 0, null, 1));
        _columnsSipAccounts.put("pushNotificationEnabled", new ColumnSchema("pushNotificationEnabled", "INTEGER", true, 0, null, 1));
        _columnsSipAccounts.put("useSystemTelecom", new ColumnSchema("useSystemTelecom", "INTEGER", true, 0, null, 1));
        _columnsSipAccounts.put("enabled", new ColumnSchema("enabled", "INTEGER", true, 0, null, 1));
        _columnsSipAccounts.put("sortOrder", new ColumnSchema("sortOrder", "INTEGER", true, 0, null, 1));
        _columnsSipAccounts.put("remoteKey", new ColumnSchema("remoteKey", "TEXT", true, 0, null, 1));
        _columnsSipAccounts.put("deviceTransport", new ColumnSchema("deviceTransport", "TEXT", true, 0, null, 1));
        final HashSet<ForeignKeySchema> _foreignKeysSipAccounts = new HashSet<ForeignKeySchema>(0);
        final HashSet<IndexSchema> _indicesSipAccounts = new HashSet<IndexSchema>(0);
        final TableSchema _infoSipAccounts = new TableSchema("sip_accounts", _columnsSipAccounts, _foreignKeysSipAccounts, _indicesSipAccounts);
        final TableSchema _existingSipAccounts = TableSchema.read(db, "sip_accounts");
        if (!_infoSipAccounts.equals(_existingSipAccounts)) {
            return new S3ClientCompanion(false, "sip_accounts(com.lanmevia.sip.data.db.SipAccountEntity).\n"
                    + " Expected:\n" + _infoSipAccounts + "\n"
                    + " Found:\n" + _existingSipAccounts);
        }
        // Thirteen call_log columns, all NOT NULL, no foreign keys and no indexes, matching the
        // call_log DDL.
        final HashMap<String, ColumnSchema> _columnsCallLog = new HashMap<String, ColumnSchema>(13);
        _columnsCallLog.put("id", new ColumnSchema("id", "INTEGER", true, 1, null, 1));
        _columnsCallLog.put("accountId", new ColumnSchema("accountId", "INTEGER", true, 0, null, 1));
        _columnsCallLog.put("remoteAddress", new ColumnSchema("remoteAddress", "TEXT", true, 0, null, 1));
        _columnsCallLog.put("remoteDisplayName", new ColumnSchema("remoteDisplayName", "TEXT", true, 0, null, 1));
        _columnsCallLog.put("direction", new ColumnSchema("direction", "TEXT", true, 0, null, 1));
        _columnsCallLog.put("startedAtEpochMs", new ColumnSchema("startedAtEpochMs", "INTEGER", true, 0, null, 1));
        _columnsCallLog.put("durationSec", new ColumnSchema("durationSec", "INTEGER", true, 0, null, 1));
        _columnsCallLog.put("status", new ColumnSchema("status", "TEXT", true, 0, null, 1));
        _columnsCallLog.put("source", new ColumnSchema("source", "TEXT", true, 0, null, 1));
        _columnsCallLog.put("remoteId", new ColumnSchema("remoteId", "TEXT", true, 0, null, 1));
        _columnsCallLog.put("hasTranscript", new ColumnSchema("hasTranscript", "INTEGER", true, 0, null, 1));
        _columnsCallLog.put("pbxCallId", new ColumnSchema("pbxCallId", "TEXT", true, 0, null, 1));
        _columnsCallLog.put("callRef", new ColumnSchema("callRef", "TEXT", true, 0, null, 1));
        final HashSet<ForeignKeySchema> _foreignKeysCallLog = new HashSet<ForeignKeySchema>(0);
        final HashSet<IndexSchema> _indicesCallLog = new HashSet<IndexSchema>(0);
        final TableSchema _infoCallLog = new TableSchema("call_log", _columnsCallLog, _foreignKeysCallLog, _indicesCallLog);
        final TableSchema _existingCallLog = TableSchema.read(db, "call_log");
        if (!_infoCallLog.equals(_existingCallLog)) {
            return new S3ClientCompanion(false, "call_log(com.lanmevia.sip.data.db.CallLogEntity).\n"
                    + " Expected:\n" + _infoCallLog + "\n"
                    + " Found:\n" + _existingCallLog);
        }
        // blf_keys is checked with five NOT NULL columns and empty key and index sets.
        final HashMap<String, ColumnSchema> _columnsBlfKeys = new HashMap<String, ColumnSchema>(5);
        _columnsBlfKeys.put("id", new ColumnSchema("id", "INTEGER", true, 1, null, 1));
        _columnsBlfKeys.put("accountId", new ColumnSchema("accountId", "INTEGER", true, 0, null, 1));
        _columnsBlfKeys.put("number", new ColumnSchema("number", "TEXT", true, 0, null, 1));
        _columnsBlfKeys.put("label", new ColumnSchema("label", "TEXT", true, 0, null, 1));
        _columnsBlfKeys.put("sortOrder", new ColumnSchema("sortOrder", "INTEGER", true, 0, null, 1));
        final HashSet<ForeignKeySchema> _foreignKeysBlfKeys = new HashSet<ForeignKeySchema>(0);
        final HashSet<IndexSchema> _indicesBlfKeys = new HashSet<IndexSchema>(0);
        final TableSchema _infoBlfKeys = new TableSchema("blf_keys", _columnsBlfKeys, _foreignKeysBlfKeys, _indicesBlfKeys);
        final TableSchema _existingBlfKeys = TableSchema.read(db, "blf_keys");
        if (!_infoBlfKeys.equals(_existingBlfKeys)) {
            return new S3ClientCompanion(false, "blf_keys(com.lanmevia.sip.data.db.BlfKeyEntity).\n"
                    + " Expected:\n" + _infoBlfKeys + "\n"
                    + " Found:\n" + _existingBlfKeys);
        }
        // Eight conn_samples columns, all NOT NULL, with the two indexes listed below.
        final HashMap<String, ColumnSchema> _columnsConnSamples = new HashMap<String, ColumnSchema>(8);
        _columnsConnSamples.put("id", new ColumnSchema("id", "INTEGER", true, 1, null, 1));
        _columnsConnSamples.put("accountId", new ColumnSchema("accountId", "INTEGER", true, 0, null, 1));
        _columnsConnSamples.put("identity", new ColumnSchema("identity", "TEXT", true, 0, null, 1));
        _columnsConnSamples.put("atEpochMs", new ColumnSchema("atEpochMs", "INTEGER", true, 0, null, 1));
        _columnsConnSamples.put("up", new ColumnSchema("up", "INTEGER", true, 0, null, 1));
        _columnsConnSamples.put("state", new ColumnSchema("state", "TEXT", true, 0, null, 1));
        _columnsConnSamples.put("sipCode", new ColumnSchema("sipCode", "INTEGER", true, 0, null, 1));
        _columnsConnSamples.put("transport", new ColumnSchema("transport", "TEXT", true, 0, null, 1));
        final HashSet<ForeignKeySchema> _foreignKeysConnSamples = new HashSet<ForeignKeySchema>(0);
        final HashSet<IndexSchema> _indicesConnSamples = new HashSet<IndexSchema>(2);
        // The four-argument form gives the name, a unique flag (false here, matching a plain
        // CREATE INDEX), the column list and one sort order per column; the composite index below
        // therefore carries two columns and two ASC entries.
        _indicesConnSamples.add(new IndexSchema("index_conn_samples_atEpochMs", false, Arrays.asList("atEpochMs"), Arrays.asList("ASC")));
        _indicesConnSamples.add(new IndexSchema("index_conn_samples_accountId_atEpochMs", false, Arrays.asList("accountId", "atEpochMs"), Arrays.asList("ASC", "ASC")));
        final TableSchema _infoConnSamples = new TableSchema("conn_samples", _columnsConnSamples, _foreignKeysConnSamples, _indicesConnSamples);
        final TableSchema _existingConnSamples = TableSchema.read(db, "conn_samples");
        if (!_infoConnSamples.equals(_existingConnSamples)) {
            return new S3ClientCompanion(false, "conn_samples(com.lanmevia.sip.data.db.ConnSampleEntity).\n"
                    + " Expected:\n" + _infoConnSamples + "\n"
                    + " Found:\n" + _existingConnSamples);
        }
        // 22 channel_tests columns, all NOT NULL, with the time index as the only expected index.
        final HashMap<String, ColumnSchema> _columnsChannelTests = new HashMap<String, ColumnSchema>(22);
        _columnsChannelTests.put("id", new ColumnSchema("id", "INTEGER", true, 1, null, 1));
        _columnsChannelTests.put("accountId", new ColumnSchema("accountId", "INTEGER", true, 0, null, 1));
        _columnsChannelTests.put("identity", new ColumnSchema("identity", "TEXT", true, 0, null, 1));
        _columnsChannelTests.put("server", new ColumnSchema("server", "TEXT", true, 0, null, 1));
        _columnsChannelTests.put("transport", new ColumnSchema("transport", "TEXT", true, 0, null, 1));
        _columnsChannelTests.put("atEpochMs", new ColumnSchema("atEpochMs", "INTEGER", true, 0, null, 1));
        _columnsChannelTests.put("ok", new ColumnSchema("ok", "INTEGER", true, 0, null, 1));
        _columnsChannelTests.put("quality", new ColumnSchema("quality", "TEXT", true, 0, null, 1));
        _columnsChannelTests.put("dnsMs", new ColumnSchema("dnsMs", "INTEGER", true, 0, null, 1));
        _columnsChannelTests.put("resolvedIps", new ColumnSchema("resolvedIps", "TEXT", true, 0, null, 1));
        _columnsChannelTests.put("tcpAvgMs", new ColumnSchema("tcpAvgMs", "INTEGER", true, 0, null, 1));
        _columnsChannelTests.put("tcpJitterMs", new ColumnSchema("tcpJitterMs", "INTEGER", true, 0, null, 1));
        _columnsChannelTests.put("tcpLossPercent", new ColumnSchema("tcpLossPercent", "INTEGER", true, 0, null, 1));
        _columnsChannelTests.put("tlsHandshakeMs", new ColumnSchema("tlsHandshakeMs", "INTEGER", true, 0, null, 1));
        _columnsChannelTests.put("tlsCertInfo", new ColumnSchema("tlsCertInfo", "TEXT", true, 0, null, 1));
        _columnsChannelTests.put("sipOptionsAvgMs", new ColumnSchema("sipOptionsAvgMs", "INTEGER", true, 0, null, 1));
        _columnsChannelTests.put("sipOptionsJitterMs", new ColumnSchema("sipOptionsJitterMs", "INTEGER", true, 0, null, 1));
        _columnsChannelTests.put("sipOptionsLossPercent", new ColumnSchema("sipOptionsLossPercent", "INTEGER", true, 0, null, 1));
        _columnsChannelTests.put("sipResponseCode", new ColumnSchema("sipResponseCode", "INTEGER", true, 0, null, 1));
        _columnsChannelTests.put("natType", new ColumnSchema("natType", "TEXT", true, 0, null, 1));
        _columnsChannelTests.put("externalIp", new ColumnSchema("externalIp", "TEXT", true, 0, null, 1));
        _columnsChannelTests.put("detail", new ColumnSchema("detail", "TEXT", true, 0, null, 1));
        final HashSet<ForeignKeySchema> _foreignKeysChannelTests = new HashSet<ForeignKeySchema>(0);
        final HashSet<IndexSchema> _indicesChannelTests = new HashSet<IndexSchema>(1);
        // Same single-column, non-unique form as the conn_samples time index.
        _indicesChannelTests.add(new IndexSchema("index_channel_tests_atEpochMs", false, Arrays.asList("atEpochMs"), Arrays.asList("ASC")));
        final TableSchema _infoChannelTests = new TableSchema("channel_tests", _columnsChannelTests, _foreignKeysChannelTests, _indicesChannelTests);
        final TableSchema _existingChannelTests = TableSchema.read(db, "channel_tests");
        if (!_infoChannelTests.equals(_existingChannelTests)) {
            return new S3ClientCompanion(false, "channel_tests(com.lanmevia.sip.data.db.ChannelTestEntity).\n"
                    + " Expected:\n" + _infoChannelTests + "\n"
                    + " Found:\n" + _existingChannelTests);
        }
        final HashMap<String, ColumnSchema> _columnsContacts = new HashMap<String, ColumnSchema>(6);
        _columnsContacts.put("id", new ColumnSchema("id", "INTEGER", true, 1, null, 1));
        _columnsContacts.put("name", new ColumnSchema("name", "TEXT", true, 0, null, 1));
        _columnsContacts.put("number", new ColumnSchema("number", "TEXT", true, 0, null, 1));
        _columnsContacts.put("secondaryNumber", new ColumnSchema("secondaryNumber", "TEXT", true, 0, null, 1));
        _columnsContacts.put("ringtoneUri", new ColumnSchema("ringtoneUri", "TEXT", true, 0, null, 1));
        // description carries false, the one nullable contacts column.
        _columnsContacts.put("description", new ColumnSchema("description", "TEXT", false, 0, null, 1));
        final HashSet<ForeignKeySchema> _foreignKeysContacts = new HashSet<ForeignKeySchema>(0);
        final HashSet<IndexSchema> _indicesContacts = new HashSet<IndexSchema>(0);
        final TableSchema _infoContacts = new TableSchema("contacts", _columnsContacts, _foreignKeysContacts, _indicesContacts);
        final TableSchema _existingContacts = TableSchema.read(db, "contacts");
        if (!_infoContacts.equals(_existingContacts)) {
            return new S3ClientCompanion(false, "contacts(com.lanmevia.sip.data.db.ContactEntity).\n"
                    + " Expected:\n" + _infoContacts + "\n"
                    + " Found:\n" + _existingContacts);
        }
        // Seven call_transcripts columns, all NOT NULL; callId is not part of the primary key, so
        // its uniqueness comes only from the index below.
        final HashMap<String, ColumnSchema> _columnsCallTranscripts = new HashMap<String, ColumnSchema>(7);
        _columnsCallTranscripts.put("id", new ColumnSchema("id", "INTEGER", true, 1, null, 1));
        _columnsCallTranscripts.put("callId", new ColumnSchema("callId", "TEXT", true, 0, null, 1));
        _columnsCallTranscripts.put("accountId", new ColumnSchema("accountId", "INTEGER", true, 0, null, 1));
        _columnsCallTranscripts.put("remoteAddress", new ColumnSchema("remoteAddress", "TEXT", true, 0, null, 1));
        _columnsCallTranscripts.put("startedAtEpochMs", new ColumnSchema("startedAtEpochMs", "INTEGER", true, 0, null, 1));
        _columnsCallTranscripts.put("text", new ColumnSchema("text", "TEXT", true, 0, null, 1));
        _columnsCallTranscripts.put("updatedAtEpochMs", new ColumnSchema("updatedAtEpochMs", "INTEGER", true, 0, null, 1));
        final HashSet<ForeignKeySchema> _foreignKeysCallTranscripts = new HashSet<ForeignKeySchema>(0);
        final HashSet<IndexSchema> _indicesCallTranscripts = new HashSet<IndexSchema>(1);
        // true matches CREATE UNIQUE INDEX in createAllTables; a plain index with the same name
        // and column would not be the index expected here.
        _indicesCallTranscripts.add(new IndexSchema("index_call_transcripts_callId", true, Arrays.asList("callId"), Arrays.asList("ASC")));
        final TableSchema _infoCallTranscripts = new TableSchema("call_transcripts", _columnsCallTranscripts, _foreignKeysCallTranscripts, _indicesCallTranscripts);
        final TableSchema _existingCallTranscripts = TableSchema.read(db, "call_transcripts");
        if (!_infoCallTranscripts.equals(_existingCallTranscripts)) {
            return new S3ClientCompanion(false, "call_transcripts(com.lanmevia.sip.data.db.CallTranscriptEntity).\n"
                    + " Expected:\n" + _infoCallTranscripts + "\n"
                    + " Found:\n" + _existingCallTranscripts);
        }
        // Reached only when all seven app tables matched, with a null message.
        return new S3ClientCompanion(true, null);
    }
}

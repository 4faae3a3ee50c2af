/*
 * Declares the Room database behind the SIP phone data, exposing one abstract DAO getter per table
 * group for Room to implement, plus a chain of schema migrations. Callers reach stored accounts,
 * contacts, call logs, transcripts, BLF keys, channel tests and connection samples only through
 * these DAOs.
 */
package com.lanmevia.sip.data.db;

import androidx.room.migration.Migration;

import schema.SchemaMigration;

import sipdata.AppDatabaseCompanion;
import sipdata.BlfKeyDao;
import sipdata.CallLogDao;
import sipdata.CallTranscriptDao;
import sipdata.ChannelTestDao;
import sipdata.ConnSampleDao;
import sipdata.ContactDao;
import sipdata.SipAccountDao;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public static final int $stable = 0;
    /**
     * File name Room opens on disk; changing it makes the app start against a fresh, empty
     * database instead of the existing one.
     */
    public static final String NAME = "sipphone.db";

    public abstract BlfKeyDao blfKeyDao();

    public abstract CallLogDao callLogDao();

    public abstract CallTranscriptDao callTranscriptDao();

    public abstract ChannelTestDao channelTestDao();

    public abstract ConnSampleDao connSampleDao();

    public abstract ContactDao contactDao();

    public abstract SipAccountDao sipAccountDao();

    public static final AppDatabaseCompanion Companion = new AppDatabaseCompanion();
    /**
     * Twelve migrations, each named for one step between consecutive versions, together cover
     * upgrades from version 1 through 13, so an install at any version in that range can be
     * brought forward step by step.
     */
    public static final Migration MIGRATION_1_2 = new SchemaMigration(1, 2, 10);
    public static final Migration MIGRATION_2_3 = new SchemaMigration(2, 3, 11);
    public static final Migration MIGRATION_3_4 = new SchemaMigration(3, 4, 12);
    public static final Migration MIGRATION_4_5 = new SchemaMigration(4, 5, 13);
    public static final Migration MIGRATION_5_6 = new SchemaMigration(5, 6, 14);
    public static final Migration MIGRATION_6_7 = new SchemaMigration(6, 7, 15);
    public static final Migration MIGRATION_7_8 = new SchemaMigration(7, 8, 16);
    public static final Migration MIGRATION_8_9 = new SchemaMigration(8, 9, 17);
    public static final Migration MIGRATION_9_10 = new SchemaMigration(9, 10, 18);
    public static final Migration MIGRATION_10_11 = new SchemaMigration(10, 11, 7);
    public static final Migration MIGRATION_11_12 = new SchemaMigration(11, 12, 8);
    public static final Migration MIGRATION_12_13 = new SchemaMigration(12, 13, 9);
}

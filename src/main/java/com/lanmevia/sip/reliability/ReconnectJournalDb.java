/*
 * Declares a separate Room database for reconnect events, kept in its own file apart from the main
 * SIP database and reached only through one DAO.
 */
package com.lanmevia.sip.reliability;

import androidx.room.RoomDatabase;

import journal.ReconnectEventDao;
import journal.ReconnectJournalDbCompanion;

public abstract class ReconnectJournalDb extends RoomDatabase {
    public static final int $stable = 0;
    public static final String NAME = "voip-journal.db";

    public abstract ReconnectEventDao dao();

    public static final ReconnectJournalDbCompanion Companion = new ReconnectJournalDbCompanion();
}

package sipdata

import android.content.Context
import androidx.room.Room
import com.lanmevia.sip.data.db.AppDatabase

/**
 * Opens [AppDatabase.NAME] in the app's database folder with every one-step migration, so a file
 * of any earlier version is brought up to the current one.
 */
class AppDatabaseCompanion {
    fun build(context: Context): AppDatabase =
        Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, AppDatabase.NAME)
            .addMigrations(
                AppDatabase.MIGRATION_1_2, AppDatabase.MIGRATION_2_3, AppDatabase.MIGRATION_3_4,
                AppDatabase.MIGRATION_4_5, AppDatabase.MIGRATION_5_6, AppDatabase.MIGRATION_6_7,
                AppDatabase.MIGRATION_7_8, AppDatabase.MIGRATION_8_9, AppDatabase.MIGRATION_9_10,
                AppDatabase.MIGRATION_10_11, AppDatabase.MIGRATION_11_12, AppDatabase.MIGRATION_12_13,
            )
            .build()
}

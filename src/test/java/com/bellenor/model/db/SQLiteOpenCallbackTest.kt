/*
 * Robolectric test that builds an old-version database file by hand, opens it through
 * CoreDatabase, and inspects the file afterwards. The test expects the upgrade to record the old
 * version, set the current schema version, keep the self profile's gid row, drop tables the schema
 * does not know, and create its own tables.
 */
package com.bellenor.model.db

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import com.bellenor.db.schema.generated.DatabaseSchema
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Opening a legacy database of an older version rebuilds it at the current schema and keeps only the signed-in profile's gid. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SQLiteOpenCallbackTest {

    @Test
    fun upgradeRebuildsTheSchemaAndKeepsTheSelfProfile() {
        val app: Application = RuntimeEnvironment.getApplication()
        // The databases directory may not exist yet in a fresh sandbox.
        val file = app.getDatabasePath("legacy.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use {
            it.execSQL("CREATE TABLE singletons (_id INTEGER PRIMARY KEY, name TEXT, value TEXT)")
            it.execSQL("INSERT INTO singletons (name, value) VALUES ('self_profile_gid', 'p1')")
            it.execSQL("CREATE TABLE old_cache (x TEXT)")
            // Any version below the current schema's makes opening run the upgrade path; 400 is
            // also the value asserted below.
            it.version = 400
        }

        // CoreDatabase is a shared singleton, so it is closed first to make open act on this file.
        CoreDatabase.close()  // as an earlier test may have left it
        CoreDatabase.open(app, "legacy.db")
        CoreDatabase.close()

        // The version found before upgrading is kept in DatabaseUpgradeHistory.
        assertEquals(400, DatabaseUpgradeHistory.oldVersion)
        SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            assertEquals(DatabaseSchema().version, db.version)
            db.rawQuery("SELECT value FROM singletons WHERE name='self_profile_gid'", null).use {
                // Collects one column from every row until moveToNext returns false. Exactly one
                // row, "p1", must remain.
                assertEquals(listOf("p1"), generateSequence { if (it.moveToNext()) it.getString(0) else null }.toList())
            }
            db.rawQuery("SELECT name FROM sqlite_master WHERE name IN ('old_cache', 'unsolved_changes')", null).use {
                // old_cache is gone and unsolved_changes now exists.
                assertEquals(listOf("unsolved_changes"), generateSequence { if (it.moveToNext()) it.getString(0) else null }.toList())
            }
        }
    }
}

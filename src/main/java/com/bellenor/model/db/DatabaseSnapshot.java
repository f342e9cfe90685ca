/*
 * Defines backup, drop and restore steps, each working on an open SupportSQLiteDatabase. The
 * default implementation backs up and restores nothing, and drops every view and then every table
 * listed by SQLiteUtils, logging and skipping any drop that fails. RestorableDatabaseSnapshot
 * keeps the self profile gid in a field between backup and restore. Both calls must therefore go
 * to the same instance, with backup first. Helper offers static reads of single values that return
 * null on a missing row or an error.
 */
package com.bellenor.model.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQueryBuilder;

import com.bellenor.utils.Logger;

public interface DatabaseSnapshot {

    String TAG = "core-db";

    void backup(SupportSQLiteDatabase db);

    void restore(SupportSQLiteDatabase db);

    void drop(SupportSQLiteDatabase db);

    abstract class DatabaseSnapshotImpl implements DatabaseSnapshot {


        @Override
        public void backup(SupportSQLiteDatabase db){
        }

        @Override
        public void restore(SupportSQLiteDatabase db) {
        }

        @Override
        public void drop(SupportSQLiteDatabase db) {
            // drop views before tables
            for (String view : SQLiteUtils.getViews(db)) {
                // Each drop has its own try, so one failure leaves the loop running for the
                // remaining views. The same holds for the table loop below.
                try {
                    db.execSQL("DROP VIEW IF EXISTS " + view + ";");
                    Logger.logd(TAG, "dropped view: " + view);
                } catch (Throwable t) {
                    Logger.loge(TAG, "fail to drop view: " + view, t);
                }
            }

            for (String table : SQLiteUtils.getTables(db)) {
                try {
                    db.execSQL("DROP TABLE IF EXISTS " + table + ";");
                    Logger.logd(TAG, "dropped table: " + table);
                } catch (Throwable t) {
                    Logger.loge(TAG, "fail to drop table: " + table, t);
                }
            }
        }
    }

    class Helper{
        /**
         * Returns the value of the self_profile_gid singleton from the first matching row. It
         * gives null when the row is missing or the query throws.
         */
        public static String getSelfProfileGidV1(SupportSQLiteDatabase db) {
            try (Cursor cursor = db.query(SupportSQLiteQueryBuilder.builder("singletons")
                    .columns(new String[]{"value"})
                    .selection("name=?", new String[]{"self_profile_gid"}).create())) {
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(0);
                }
            } catch (Exception ex) {
                Logger.loge(TAG, "get self profile gid exception", ex);
            }
            return null;
        }

        public static String getSessionPropertyV1(SupportSQLiteDatabase db, String name) {
            try (Cursor cursor = db.query(SupportSQLiteQueryBuilder.builder("session_properties")
                    .columns(new String[]{"value"})
                    .selection("name=?", new String[]{name}).create())) {
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(0);
                }
            } catch (Exception ex) {
                Logger.loge(TAG, "get session property exception", ex);
            }

            return null;
        }

        public static String getActiveServerNameV1(SupportSQLiteDatabase db, String table) {
            String serverName = null;
            try (Cursor cursor = db.query(SupportSQLiteQueryBuilder.builder(table)
                    .columns(new String[]{"name"})
                    .selection("is_active=1", null).create())) {
                if (cursor != null && cursor.moveToFirst()) {
                    serverName = cursor.getString(0);
                }
            } catch (Exception ex) {
                Logger.loge(TAG, "backup server exception", ex);
            }
            return serverName;
        }
    }

    /**
     * V0 and V1 keep the default behaviour unchanged.
     */
    class V0 extends DatabaseSnapshotImpl {
    }

    class V1 extends DatabaseSnapshotImpl {
    }

    class RestorableDatabaseSnapshot extends DatabaseSnapshotImpl {
        private String backupSelfProfileGid;

        @Override
        public void backup(SupportSQLiteDatabase db) {
            // Overwrites any earlier backup, and a null result turns the later restore into a
            // no-op.
            backupSelfProfileGid = getBackupSelfProfileGid(db);
        }

        public String getBackupSelfProfileGid(SupportSQLiteDatabase db) {
            try (Cursor cursor = db.query(SupportSQLiteQueryBuilder.builder("singletons")
                    .columns(new String[]{"value"})
                    .selection("name=?", new String[]{"self_profile_gid"}).create())) {
                // Any exception, including one from a null cursor, is logged and gives null.
                if (cursor.moveToFirst()) {
                    return cursor.getString(0);
                }
            } catch (Exception ex) {
                Logger.loge(TAG, "get self profile gid exception", ex);
            }
            return null;
        }

        @Override
        public void restore(SupportSQLiteDatabase db) {
            if (!TextUtils.isEmpty(backupSelfProfileGid)) {
                final ContentValues values = new ContentValues();
                values.put("name", "self_profile_gid");
                values.put("value", backupSelfProfileGid);
                // CONFLICT_IGNORE leaves an existing self_profile_gid row untouched, so the
                // warning is logged only when a new row was written.
                if (db.insert("singletons", SQLiteDatabase.CONFLICT_IGNORE, values) > 0){
                    Logger.logw(TAG, "restored self profile gid: " + backupSelfProfileGid);
                }
            }
        }
    }
}

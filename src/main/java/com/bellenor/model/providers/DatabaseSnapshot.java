/*
 * Clears an app's SQLite schema table by table and, for most snapshot kinds, carries a little
 * session data across the clearing. Each concrete class lists the tables and views of one schema,
 * and TableDropSnapshot.drop removes them: all tables first, then all views. SessionSnapshotBase
 * subclasses read the server name, username and push token in backup, and profile-aware kinds also
 * read the self profile row. They hold these values in instance fields and write them back in
 * restore. backup must run on the same instance before drop, because drop removes the tables it
 * reads.
 */
package com.bellenor.model.providers;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.bellenor.model.providers.annotations.Column;
import com.bellenor.model.providers.enums.ContactMethod;
import com.bellenor.model.providers.enums.DirtyEntityType;
import com.bellenor.platform.PushToken;
import com.bellenor.utils.Logger;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public interface DatabaseSnapshot {

    /**
     * Log tag used by DatabaseQueries and by every snapshot nested in this interface.
     */
    public static final String TAG = "DatabaseSnapshot";

    /**
     * Reads whatever the implementation keeps from database and stores it on the instance, so the
     * same object must later receive restore. The call has to come before drop, because drop
     * removes the tables it reads. TableDropSnapshot makes this a no-op.
     */
    void backup(SQLiteDatabase database);

    /**
     * Writes back what backup kept on this instance. The tables it writes into are among those
     * drop removes, so they must exist again before this runs. Without an earlier backup that
     * found data, the implementations here write nothing.
     */
    void restore(SQLiteDatabase database);

    /**
     * Drops every listed table, then every listed view. Each statement runs separately through
     * execSQL, so without a transaction held by the caller, a failure part-way leaves the earlier
     * objects already dropped.
     */
    void drop(SQLiteDatabase database);

    /**
     * Single-value lookups used by the snapshot getters. Each runs one query, reads column 0 of
     * the first row, closes the cursor in finally and logs any exception. A missing row, a missing
     * table and a failed query therefore all look the same to callers: a null result.
     */
    static class DatabaseQueries {

        /**
         * Returns name from the first row whose is_active column is 1. The source may be a table
         * or a view: AccountBaseSnapshot passes the servers table and NoProfileSnapshot passes
         * view_servers. There is no orderBy, so if several rows are active, SQLite's scan order
         * decides which one is returned.
         */
        static String queryActiveName(SQLiteDatabase database, String view) {
            Cursor cursor = null;
            String value = null;
            try {
                // view goes into the query as the table name and is not bound as an argument, so
                // it must be a literal identifier like the two names callers pass.
                cursor = database.query(view, new String[] { "name" }, "is_active=1", null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    value = cursor.getString(0);
                }
            } catch (Exception e) {
                // Any failure, for example when the schema has no such table or column, is logged
                // and leaves value null. The message mentions backup because the only callers are
                // the getServerName overrides used while backup collects session properties.
                Logger.error(TAG, "backup server exception", e);
            } finally {
                // Closing in finally releases the cursor on the exception path too. Every query
                // helper in this file follows the same pattern.
                if (cursor != null) {
                    cursor.close();
                }
            }
            return value;
        }

        /**
         * Reads the self profile gid from the singletons name/value table, under the row name
         * self_profile_gid. restore writes the gid back under the same row name after reinserting
         * the profile, so a later backup finds it again.
         */
        static String querySelfProfileGid(SQLiteDatabase database) {
            String value = null;
            Cursor cursor = null;
            try {
                // The row name is bound as a selection argument. A missing row returns null, and
                // backup then skips the profile entirely.
                cursor = database.query("singletons", new String[] { "value" }, "name=?", new String[] { "self_profile_gid" }, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    value = cursor.getString(0);
                }
            } catch (Exception e) {
                Logger.error(TAG, "get self profile gid exception", e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return value;
        }

        /**
         * Looks up one value in the session_properties name/value table by its name. The getters
         * use it for username, server_name, push_apid, push_type and push_token. restore writes
         * server_name, username and push into this same table, so ProfileBackupBase kinds read
         * back server_name and username under the keys restore uses.
         */
        static String querySessionProperty(SQLiteDatabase database, String name) {
            String value = null;
            Cursor cursor = null;
            try {
                // If several rows share the name, only the first one returned is read.
                cursor = database.query("session_properties", new String[] { "value" }, "name=?", new String[] { name }, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    value = cursor.getString(0);
                }
            } catch (Exception e) {
                Logger.error(TAG, "get session property exception", e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return value;
        }
    }

    /**
     * Clears the oldest table set, whose names carry the DB_ prefix. It extends TableDropSnapshot
     * directly, so backup and restore are no-ops and no session data survives the drop.
     */
    static class LegacyDbSnapshot extends TableDropSnapshot {

        @Override
        protected String[] getTableNames() {
            // Five tables and no views. IF EXISTS in drop lets a database that lacks some of them
            // be cleared without error.
            String[] tableNames = new String[] {
                    "DB_Group",
                    "DB_GroupMember",
                    "DB_Notification",
                    "DB_Profile",
                    "DB_BellenorInstance"
            };
            return tableNames;
        }

        @Override
        protected String[] getViewNames() {
            // null means there are no views. drop checks for null and skips the view loop, so this
            // is not an error.
            return null;
        }
    }

    /**
     * Clears a schema of plainly named tables such as accounts, messages and notifications,
     * together with their views. As a direct TableDropSnapshot subclass, it keeps nothing across
     * the drop.
     */
    static class SnapshotLegacy extends TableDropSnapshot {

        @Override
        protected String[] getTableNames() {
            // Dropped in this order, before any view. IF EXISTS lets the list name tables that a
            // given database never had.
            String[] tableNames = new String[] {
                    "accounts",
                    "avatars",
                    "comments",
                    "datetime_votes",
                    "groups",
                    "group_members",
                    "identities",
                    "messages",
                    "notifications",
                    "profiles",
                    "recipients",
                    "responses",
                    "servers",
                    "server_settings",
                    "sessions",
                    "sponds",
                    "bellenor_datetimes",
                    "bellenor_locations"
            };
            return tableNames;
        }

        @Override
        protected String[] getViewNames() {
            // Dropped only after every table in getTableNames is gone.
            String[] viewNames = new String[] {
                    "view_accounts",
                    "view_avatars",
                    "view_comments",
                    "view_datetime_votes",
                    "view_datetimes_self_voted",
                    "view_datetimes_votes_count",
                    "view_group_identities",
                    "view_group_members",
                    "view_groups",
                    "view_messages",
                    "view_notifications",
                    "view_profile_identities",
                    "view_profiles",
                    "view_recipients",
                    "view_responses",
                    "view_self_datetime_votes",
                    "view_sessions",
                    "view_bellenor_comments_count",
                    "view_bellenor_datetimes",
                    "view_bellenor_datetimes_count",
                    "view_bellenor_instances",
                    "view_bellenor_locations",
                    "view_bellenor_locations_count",
                    "view_bellenor_messages_count",
                    "view_bellenor_recipients_count",
                    "view_bellenor_responses_count",
                    "view_bellenor_self_responses",
                    "view_sponds"
            };
            return viewNames;
        }
    }

    /**
     * Schema that still has accounts and sessions tables. Through AccountBaseSnapshot it keeps
     * only the active server name and the username of the active, enabled account. It keeps no
     * push token and no profile, so restore writes at most the server_name and username session
     * properties.
     */
    static class AccountSnapshot extends AccountBaseSnapshot {

        @Override
        protected String[] getTableNames() {
            // Compared with GroupMemberSnapshot's list, this one has accounts and sessions where
            // that one has singletons and profile_indexes. Every other entry is shared.
            String[] tableNames = new String[] {
                    "servers",
                    "server_settings",
                    "accounts",
                    "sessions",
                    "identities",
                    "conversations",
                    "chat_messages",
                    "profiles",
                    "avatars",
                    "groups",
                    "group_members",
                    "sponds",
                    "option_groups",
                    "bellenor_options",
                    "option_votes",
                    "bellenor_recipients",
                    "bellenor_comments",
                    "bellenor_responses",
                    "calendar_events",
                    "activities",
                    "activity_summaries",
                    "session_properties",
                    "reusable_locations",
                    "address_book_hashes"
            };
            return tableNames;
        }

        @Override
        protected String[] getViewNames() {
            // view_accounts and view_sessions appear here where GroupMemberSnapshot lists
            // view_servers instead.
            String[] viewNames = new String[] {
                    "view_self_option_votes",
                    "view_options_self_voted",
                    "view_options_votes_count",
                    "view_bellenor_self_responses",
                    "view_bellenor_responses_count",
                    "view_bellenor_options_count",
                    "view_bellenor_datetimes_count",
                    "view_bellenor_locations_count",
                    "view_bellenor_texts_count",
                    "view_bellenor_pictures_count",
                    "view_bellenor_comments_count",
                    "view_bellenor_recipients_count",
                    "view_conversation_statistics",
                    "view_group_statistics",
                    "view_bellenor_summaries",
                    "view_bellenor_instances",
                    "view_accounts",
                    "view_sessions",
                    "view_profile_identities",
                    "view_group_identities",
                    "view_conversations",
                    "view_chat_messages",
                    "view_profiles",
                    "view_avatars",
                    "view_groups",
                    "view_group_members",
                    "view_sponds",
                    "view_option_groups",
                    "view_bellenor_options",
                    "view_option_votes",
                    "view_bellenor_recipients",
                    "view_bellenor_comments",
                    "view_bellenor_responses",
                    "view_session_properties"
            };
            return viewNames;
        }
    }

    /**
     * Session reads for schemas that keep server and account data in their own tables rather than
     * in session_properties. getSelfProfileGid returns null, so backup never reads a profile and
     * restore writes only session properties.
     */
    static abstract class AccountBaseSnapshot extends SessionSnapshotBase {

        @Override
        protected String getServerName(SQLiteDatabase database) {
            // Reads the servers table directly, taking the first row with is_active=1.
            return DatabaseQueries.queryActiveName(database, "servers");
        }

        /**
         * Reads username from the first accounts row that is both active and enabled; a row with
         * only one of the two flags set is never used. An error is logged and gives null, which
         * collectSessionProperties treats as absent.
         */
        @Override
        protected String getUsername(SQLiteDatabase database) {
            Cursor cursor = null;
            String value = null;
            try {
                cursor = database.query("accounts", new String[] { "username" }, "is_active=1 and enabled=1", null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    value = cursor.getString(0);
                }
            } catch (Exception e) {
                Logger.error(TAG, "backup account exception", e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return value;
        }

        /**
         * Returning null here is what turns off profile backup for AccountSnapshot: backup checks
         * the gid with TextUtils.isEmpty before asking for the profile.
         */
        @Override
        protected String getSelfProfileGid(SQLiteDatabase database) {
            return null;
        }

        @Override
        protected Map<String, Object> getSelfProfile(SQLiteDatabase database, String gid) {
            return null;
        }

        /**
         * No push token is kept for this schema, so restore stores no push property.
         */
        @Override
        protected String getPushToken(SQLiteDatabase database) {
            return null;
        }

        @Override
        protected void onProfileRestored(SQLiteDatabase database, String gid) {}
    }

    /**
     * Session reads for schemas that keep the username and push data in session_properties and
     * expose the server through view_servers. As in AccountBaseSnapshot, getSelfProfileGid returns
     * null, so only session properties are carried across.
     */
    static abstract class NoProfileSnapshot extends SessionSnapshotBase {

        @Override
        protected String getServerName(SQLiteDatabase database) {
            // Reads the view_servers view. Each subclass also drops this view, which is one more
            // reason backup has to run before drop.
            return DatabaseQueries.queryActiveName(database, "view_servers");
        }

        @Override
        protected String getPushToken(SQLiteDatabase database) {
            // push_apid holds a bare token, which is wrapped with PushToken.format as an FCM
            // token. An empty or absent value gives null, and then no push property is stored.
            String apidValue = DatabaseQueries.querySessionProperty(database, "push_apid");
            return TextUtils.isEmpty(apidValue) ? null : PushToken.format(PushToken.Type.FCM, apidValue);
        }

        @Override
        protected String getUsername(SQLiteDatabase database) {
            // Reads the username session property unchanged. A null or empty result is left out of
            // the backed-up map.
            return DatabaseQueries.querySessionProperty(database, "username");
        }

        @Override
        protected String getSelfProfileGid(SQLiteDatabase database) {
            return null;
        }

        @Override
        protected Map<String, Object> getSelfProfile(SQLiteDatabase database, String gid) {
            return null;
        }

        @Override
        protected void onProfileRestored(SQLiteDatabase database, String gid) {}
    }

    /**
     * Schema with group_members, singletons and profile_indexes. Session data is kept the
     * NoProfileSnapshot way: the server name from view_servers, and the username and push_apid
     * from session_properties.
     */
    static class GroupMemberSnapshot extends NoProfileSnapshot {

        @Override
        protected String[] getTableNames() {
            // Compared with AccountSnapshot's list, singletons and profile_indexes are present and
            // accounts and sessions are absent.
            String[] tableNames = new String[] {
                    "servers",
                    "server_settings",
                    "singletons",
                    "identities",
                    "conversations",
                    "profile_indexes",
                    "chat_messages",
                    "profiles",
                    "avatars",
                    "groups",
                    "group_members",
                    "sponds",
                    "option_groups",
                    "bellenor_options",
                    "option_votes",
                    "bellenor_recipients",
                    "bellenor_comments",
                    "bellenor_responses",
                    "calendar_events",
                    "activities",
                    "activity_summaries",
                    "session_properties",
                    "reusable_locations",
                    "address_book_hashes"
            };
            return tableNames;
        }

        @Override
        protected String[] getViewNames() {
            // Still includes view_session_properties, which OptionGroupSnapshot's view list no
            // longer has.
            String[] viewNames = new String[] {
                    "view_self_option_votes",
                    "view_options_self_voted",
                    "view_options_votes_count",
                    "view_bellenor_self_responses",
                    "view_bellenor_responses_count",
                    "view_bellenor_options_count",
                    "view_bellenor_datetimes_count",
                    "view_bellenor_locations_count",
                    "view_bellenor_texts_count",
                    "view_bellenor_pictures_count",
                    "view_bellenor_comments_count",
                    "view_bellenor_recipients_count",
                    "view_conversation_statistics",
                    "view_group_statistics",
                    "view_bellenor_summaries",
                    "view_bellenor_instances",
                    "view_servers",
                    "view_profile_identities",
                    "view_group_identities",
                    "view_conversations",
                    "view_chat_messages",
                    "view_profiles",
                    "view_avatars",
                    "view_groups",
                    "view_group_members",
                    "view_sponds",
                    "view_option_groups",
                    "view_bellenor_options",
                    "view_option_votes",
                    "view_bellenor_recipients",
                    "view_bellenor_comments",
                    "view_bellenor_responses",
                    "view_session_properties"
            };
            return viewNames;
        }
    }

    /**
     * Schema in which memberships stands where group_members was, and which adds behalf, guardian
     * and raw address book tables. Session data is kept the NoProfileSnapshot way, with no
     * profile.
     */
    static class OptionGroupSnapshot extends NoProfileSnapshot {

        @Override
        protected String[] getTableNames() {
            // Compared with GroupMemberSnapshot, memberships replaces group_members, and
            // member_behalf_bys, a second behalf table, address_book_raw_contacts and guardians
            // are appended.
            String[] tableNames = new String[] {
                    "servers",
                    "server_settings",
                    "singletons",
                    "identities",
                    "conversations",
                    "profile_indexes",
                    "chat_messages",
                    "profiles",
                    "avatars",
                    "groups",
                    "memberships",
                    "sponds",
                    "option_groups",
                    "bellenor_options",
                    "option_votes",
                    "bellenor_recipients",
                    "bellenor_comments",
                    "bellenor_responses",
                    "calendar_events",
                    "activities",
                    "activity_summaries",
                    "session_properties",
                    "reusable_locations",
                    "address_book_hashes",
                    "member_behalf_bys",
                    "bellenor_behalf_ofs",
                    "address_book_raw_contacts",
                    "guardians"
            };
            return tableNames;
        }

        @Override
        protected String[] getViewNames() {
            // Compared with GroupMemberSnapshot, view_memberships replaces view_group_members and
            // view_session_properties is absent. The unique, statistics, behalf and guardian
            // views, view_address_book_hashes and view_behalf_profile_sponds are added.
            String[] viewNames = new String[] {
                    "view_self_option_votes",
                    "view_options_self_voted",
                    "view_options_votes_count",
                    "view_bellenor_self_responses",
                    "view_bellenor_responses_count",
                    "view_bellenor_options_count",
                    "view_bellenor_datetimes_count",
                    "view_bellenor_locations_count",
                    "view_bellenor_texts_count",
                    "view_bellenor_pictures_count",
                    "view_bellenor_comments_count",
                    "view_bellenor_recipients_count",
                    "view_conversation_statistics",
                    "view_group_statistics",
                    "view_bellenor_summaries",
                    "view_bellenor_instances",
                    "view_servers",
                    "view_profile_identities",
                    "view_group_identities",
                    "view_conversations",
                    "view_chat_messages",
                    "view_profiles",
                    "view_avatars",
                    "view_groups",
                    "view_memberships",
                    "view_sponds",
                    "view_option_groups",
                    "view_bellenor_options",
                    "view_option_votes",
                    "view_bellenor_recipients",
                    "view_bellenor_comments",
                    "view_bellenor_responses",
                    "view_address_book_hashes",
                    "view_options_self_voted_unique",
                    "view_bellenor_self_responses_unique",
                    "view_membership_statistics",
                    "view_behalf_bellenor_summaries",
                    "view_behalf_bellenor_instances",
                    "view_member_behalf_bys",
                    "view_bellenor_behalf_ofs",
                    "view_guardians",
                    "view_bellenor_group_statistics",
                    "view_behalf_profile_sponds"
            };
            return viewNames;
        }
    }

    /**
     * OptionGroupSnapshot's schema without option_groups. Session data is kept the
     * NoProfileSnapshot way, so no profile is backed up.
     */
    static class AvatarOptionSnapshot extends NoProfileSnapshot {

        @Override
        protected String[] getTableNames() {
            // OptionGroupSnapshot's list minus option_groups; every other entry is the same.
            String[] tableNames = new String[] {
                    "servers",
                    "server_settings",
                    "singletons",
                    "identities",
                    "conversations",
                    "profile_indexes",
                    "chat_messages",
                    "profiles",
                    "avatars",
                    "groups",
                    "memberships",
                    "sponds",
                    "bellenor_options",
                    "option_votes",
                    "bellenor_recipients",
                    "bellenor_comments",
                    "bellenor_responses",
                    "calendar_events",
                    "activities",
                    "activity_summaries",
                    "session_properties",
                    "reusable_locations",
                    "address_book_hashes",
                    "member_behalf_bys",
                    "bellenor_behalf_ofs",
                    "address_book_raw_contacts",
                    "guardians"
            };
            return tableNames;
        }

        @Override
        protected String[] getViewNames() {
            // OptionGroupSnapshot's views minus view_option_groups and view_behalf_profile_sponds.
            // AvatarSnapshot lists exactly these views as well.
            String[] viewNames = new String[] {
                    "view_self_option_votes",
                    "view_options_self_voted",
                    "view_options_votes_count",
                    "view_bellenor_self_responses",
                    "view_bellenor_responses_count",
                    "view_bellenor_options_count",
                    "view_bellenor_datetimes_count",
                    "view_bellenor_locations_count",
                    "view_bellenor_texts_count",
                    "view_bellenor_pictures_count",
                    "view_bellenor_comments_count",
                    "view_bellenor_recipients_count",
                    "view_conversation_statistics",
                    "view_group_statistics",
                    "view_bellenor_summaries",
                    "view_bellenor_instances",
                    "view_servers",
                    "view_profile_identities",
                    "view_group_identities",
                    "view_conversations",
                    "view_chat_messages",
                    "view_profiles",
                    "view_avatars",
                    "view_groups",
                    "view_memberships",
                    "view_sponds",
                    "view_bellenor_options",
                    "view_option_votes",
                    "view_bellenor_recipients",
                    "view_bellenor_comments",
                    "view_bellenor_responses",
                    "view_address_book_hashes",
                    "view_options_self_voted_unique",
                    "view_bellenor_self_responses_unique",
                    "view_membership_statistics",
                    "view_behalf_bellenor_summaries",
                    "view_behalf_bellenor_instances",
                    "view_member_behalf_bys",
                    "view_bellenor_behalf_ofs",
                    "view_guardians",
                    "view_bellenor_group_statistics"
            };
            return viewNames;
        }
    }

    /**
     * Uses the same table and view lists as AvatarOptionSnapshot, but goes through
     * ProfileBackupBase. The server name comes from the server_name session property rather than
     * view_servers. The self profile row is backed up and reinserted with its column names
     * unchanged, and no dirty_entities row is written afterwards.
     */
    static class AvatarSnapshot extends ProfileBackupBase {

        @Override
        protected String[] getTableNames() {
            // Identical to AvatarOptionSnapshot's list, so the two classes differ only in how
            // backup and restore behave.
            String[] tableNames = new String[] {
                    "servers",
                    "server_settings",
                    "singletons",
                    "identities",
                    "conversations",
                    "profile_indexes",
                    "chat_messages",
                    "profiles",
                    "avatars",
                    "groups",
                    "memberships",
                    "sponds",
                    "bellenor_options",
                    "option_votes",
                    "bellenor_recipients",
                    "bellenor_comments",
                    "bellenor_responses",
                    "calendar_events",
                    "activities",
                    "activity_summaries",
                    "session_properties",
                    "reusable_locations",
                    "address_book_hashes",
                    "member_behalf_bys",
                    "bellenor_behalf_ofs",
                    "address_book_raw_contacts",
                    "guardians"
            };
            return tableNames;
        }

        @Override
        protected String[] getViewNames() {
            String[] viewNames = new String[] {
                    "view_self_option_votes",
                    "view_options_self_voted",
                    "view_options_votes_count",
                    "view_bellenor_self_responses",
                    "view_bellenor_responses_count",
                    "view_bellenor_options_count",
                    "view_bellenor_datetimes_count",
                    "view_bellenor_locations_count",
                    "view_bellenor_texts_count",
                    "view_bellenor_pictures_count",
                    "view_bellenor_comments_count",
                    "view_bellenor_recipients_count",
                    "view_conversation_statistics",
                    "view_group_statistics",
                    "view_bellenor_summaries",
                    "view_bellenor_instances",
                    "view_servers",
                    "view_profile_identities",
                    "view_group_identities",
                    "view_conversations",
                    "view_chat_messages",
                    "view_profiles",
                    "view_avatars",
                    "view_groups",
                    "view_memberships",
                    "view_sponds",
                    "view_bellenor_options",
                    "view_option_votes",
                    "view_bellenor_recipients",
                    "view_bellenor_comments",
                    "view_bellenor_responses",
                    "view_address_book_hashes",
                    "view_options_self_voted_unique",
                    "view_bellenor_self_responses_unique",
                    "view_membership_statistics",
                    "view_behalf_bellenor_summaries",
                    "view_behalf_bellenor_instances",
                    "view_member_behalf_bys",
                    "view_bellenor_behalf_ofs",
                    "view_guardians",
                    "view_bellenor_group_statistics"
            };
            return viewNames;
        }
    }

    /**
     * Schema that no longer lists avatars and has gained the post tables. It backs up the self
     * profile through ProfileBackupBase, with column names unchanged.
     */
    static class ChatOptionSnapshot extends ProfileBackupBase {

        @Override
        protected String[] getTableNames() {
            // AvatarSnapshot's list without avatars, with posts, post_comments, post_pictures,
            // post_likes and reusable_images appended.
            String[] tableNames = new String[] {
                    "servers",
                    "server_settings",
                    "singletons",
                    "identities",
                    "conversations",
                    "profile_indexes",
                    "chat_messages",
                    "profiles",
                    "groups",
                    "memberships",
                    "sponds",
                    "bellenor_options",
                    "option_votes",
                    "bellenor_recipients",
                    "bellenor_comments",
                    "bellenor_responses",
                    "calendar_events",
                    "activities",
                    "activity_summaries",
                    "session_properties",
                    "reusable_locations",
                    "address_book_hashes",
                    "member_behalf_bys",
                    "bellenor_behalf_ofs",
                    "address_book_raw_contacts",
                    "guardians",
                    "posts",
                    "post_comments",
                    "post_pictures",
                    "post_likes",
                    "reusable_images"
            };
            return tableNames;
        }

        @Override
        protected String[] getViewNames() {
            // AvatarSnapshot's views without view_avatars, with view_post_summaries,
            // view_post_comments and view_post_likes appended.
            String[] viewNames = new String[] {
                    "view_self_option_votes",
                    "view_options_self_voted",
                    "view_options_votes_count",
                    "view_bellenor_self_responses",
                    "view_bellenor_responses_count",
                    "view_bellenor_options_count",
                    "view_bellenor_datetimes_count",
                    "view_bellenor_locations_count",
                    "view_bellenor_texts_count",
                    "view_bellenor_pictures_count",
                    "view_bellenor_comments_count",
                    "view_bellenor_recipients_count",
                    "view_conversation_statistics",
                    "view_group_statistics",
                    "view_bellenor_summaries",
                    "view_bellenor_instances",
                    "view_servers",
                    "view_profile_identities",
                    "view_group_identities",
                    "view_conversations",
                    "view_chat_messages",
                    "view_profiles",
                    "view_groups",
                    "view_memberships",
                    "view_sponds",
                    "view_bellenor_options",
                    "view_option_votes",
                    "view_bellenor_recipients",
                    "view_bellenor_comments",
                    "view_bellenor_responses",
                    "view_address_book_hashes",
                    "view_options_self_voted_unique",
                    "view_bellenor_self_responses_unique",
                    "view_membership_statistics",
                    "view_behalf_bellenor_summaries",
                    "view_behalf_bellenor_instances",
                    "view_member_behalf_bys",
                    "view_bellenor_behalf_ofs",
                    "view_guardians",
                    "view_bellenor_group_statistics",
                    "view_post_summaries",
                    "view_post_comments",
                    "view_post_likes"
            };
            return viewNames;
        }
    }

    /**
     * Schema without chat_messages and with series. Profile handling is the plain
     * ProfileBackupBase one: names are copied unchanged and no dirty_entities row is written.
     */
    static class OptionVoteSnapshot extends ProfileBackupBase {

        @Override
        protected String[] getTableNames() {
            // ChatOptionSnapshot's list without chat_messages, with series appended.
            String[] tableNames = new String[] {
                    "servers",
                    "server_settings",
                    "singletons",
                    "identities",
                    "conversations",
                    "profile_indexes",
                    "profiles",
                    "groups",
                    "memberships",
                    "sponds",
                    "bellenor_options",
                    "option_votes",
                    "bellenor_recipients",
                    "bellenor_comments",
                    "bellenor_responses",
                    "calendar_events",
                    "activities",
                    "activity_summaries",
                    "session_properties",
                    "reusable_locations",
                    "address_book_hashes",
                    "member_behalf_bys",
                    "bellenor_behalf_ofs",
                    "address_book_raw_contacts",
                    "guardians",
                    "posts",
                    "post_comments",
                    "post_pictures",
                    "post_likes",
                    "reusable_images",
                    "series"
            };
            return tableNames;
        }

        @Override
        protected String[] getViewNames() {
            // ChatOptionSnapshot's views without view_conversation_statistics and
            // view_chat_messages, plus view_post_pictures and view_series.
            String[] viewNames = new String[] {
                    "view_self_option_votes",
                    "view_options_self_voted",
                    "view_options_votes_count",
                    "view_bellenor_self_responses",
                    "view_bellenor_responses_count",
                    "view_bellenor_options_count",
                    "view_bellenor_datetimes_count",
                    "view_bellenor_locations_count",
                    "view_bellenor_texts_count",
                    "view_bellenor_pictures_count",
                    "view_bellenor_comments_count",
                    "view_bellenor_recipients_count",
                    "view_group_statistics",
                    "view_bellenor_summaries",
                    "view_bellenor_instances",
                    "view_servers",
                    "view_profile_identities",
                    "view_group_identities",
                    "view_conversations",
                    "view_profiles",
                    "view_groups",
                    "view_memberships",
                    "view_sponds",
                    "view_bellenor_options",
                    "view_option_votes",
                    "view_bellenor_recipients",
                    "view_bellenor_comments",
                    "view_bellenor_responses",
                    "view_address_book_hashes",
                    "view_options_self_voted_unique",
                    "view_bellenor_self_responses_unique",
                    "view_membership_statistics",
                    "view_behalf_bellenor_summaries",
                    "view_behalf_bellenor_instances",
                    "view_member_behalf_bys",
                    "view_bellenor_behalf_ofs",
                    "view_guardians",
                    "view_bellenor_group_statistics",
                    "view_post_summaries",
                    "view_post_comments",
                    "view_post_pictures",
                    "view_post_likes",
                    "view_series"
            };
            return viewNames;
        }
    }

    /**
     * Schema with subgroup_members and the payment tables. Through PushTypeSnapshot it stores a
     * push token built from push_type and push_token. It backs up the self profile with names
     * unchanged and, after reinserting it, records a PROFILE row in dirty_entities.
     */
    static class SubgroupMembersSnapshot extends PushTypeSnapshot {

        @Override
        protected String[] getTableNames() {
            // NoSubgroupSnapshot's list plus payments, payment_products, payment_behalf_ofs,
            // payment_respondents, initiated_payments and member_field_defs. dirty_entities is
            // listed here, so the table that onProfileRestored writes into is dropped too and must
            // exist again before restore.
            String[] tableNames = new String[] {
                    "servers",
                    "server_settings",
                    "singletons",
                    "profiles",
                    "groups",
                    "memberships",
                    "guardians",
                    "sponds",
                    "bellenor_behalf_ofs",
                    "bellenor_datetimes",
                    "bellenor_profile_recipients",
                    "bellenor_group_recipients",
                    "bellenor_comments",
                    "bellenor_responses",
                    "datetime_votes",
                    "calendar_events",
                    "activities",
                    "activity_summaries",
                    "session_properties",
                    "group_walls",
                    "reusable_locations",
                    "address_book_raw_contacts",
                    "address_book_hashes",
                    "profile_indexes",
                    "posts",
                    "post_comments",
                    "post_pictures",
                    "post_likes",
                    "reusable_images",
                    "series",
                    "bellenor_locations",
                    "series_locations",
                    "bellenor_attachments",
                    "subgroups",
                    "subgroup_members",
                    "group_favorites",
                    "post_attachments",
                    "bellenor_seen",
                    "post_seen",
                    "payout_accounts",
                    "payment_accounts",
                    "bellenor_payment_receipts",
                    "chat_threads",
                    "chat_participants",
                    "chat_read_status",
                    "chat_messages",
                    "dirty_entities",
                    "bellenor_group_recipient_subgroups",
                    "post_subgroups",
                    "series_subgroups",
                    "polls",
                    "poll_options",
                    "poll_option_votes",
                    "poll_blank_votes",
                    "poll_behalf_ofs",
                    "bellenor_hosts",
                    "series_hosts",
                    "bonus_sources",
                    "bonus_group_payout_accounts",
                    "bonus_group_balances",
                    "membership_requests",
                    "payments",
                    "payment_products",
                    "payment_behalf_ofs",
                    "payment_respondents",
                    "initiated_payments",
                    "member_field_defs"
            };
            return tableNames;
        }

        @Override
        protected String[] getViewNames() {
            // NoSubgroupSnapshot's views plus view_payment_respondents and
            // view_payment_self_respondents.
            String[] viewNames = new String[] {
                    "view_self_datetime_votes",
                    "view_datetimes_self_voted",
                    "view_datetimes_self_voted_unique",
                    "view_bellenor_self_responses",
                    "view_bellenor_self_responses_unique",
                    "view_bellenor_responses_count",
                    "view_membership_statistics",
                    "view_group_statistics",
                    "view_subgroup_statistics",
                    "view_bellenor_group_statistics",
                    "view_group_summaries",
                    "view_servers",
                    "view_address_book_hashes",
                    "view_subgroups",
                    "view_memberships",
                    "view_guardians",
                    "view_posts",
                    "view_post_comments",
                    "view_post_likes",
                    "view_sponds",
                    "view_bellenor_profile_recipients",
                    "view_bellenor_group_recipients",
                    "view_bellenor_comments",
                    "view_bellenor_responses",
                    "view_datetime_votes",
                    "view_behalf_bellenor_summaries",
                    "view_behalf_bellenor_instances",
                    "view_bellenor_summaries",
                    "view_bellenor_instances",
                    "view_post_summaries",
                    "view_chat_threads",
                    "view_chat_participants",
                    "view_bellenor_group_recipient_subgroups",
                    "view_bellenor_subgroups_statistics",
                    "view_post_subgroups",
                    "view_series_subgroups",
                    "view_calendar_events",
                    "view_poll_option_votes",
                    "view_poll_blank_votes",
                    "view_poll_behalf_ofs",
                    "view_bellenor_hosts",
                    "view_series_hosts",
                    "view_membership_requests",
                    "view_payment_respondents",
                    "view_payment_self_respondents"
            };
            return viewNames;
        }
    }

    /**
     * PreBonusSnapshot's lists plus membership_requests and its view. Unlike PreBonusSnapshot, it
     * reads the push token from push_type and push_token through PushTypeSnapshot rather than from
     * push_apid.
     */
    static class NoSubgroupSnapshot extends PushTypeSnapshot {

        @Override
        protected String[] getTableNames() {
            // PreBonusSnapshot's list with membership_requests appended last.
            String[] tableNames = new String[] {
                    "servers",
                    "server_settings",
                    "singletons",
                    "profiles",
                    "groups",
                    "memberships",
                    "guardians",
                    "sponds",
                    "bellenor_behalf_ofs",
                    "bellenor_datetimes",
                    "bellenor_profile_recipients",
                    "bellenor_group_recipients",
                    "bellenor_comments",
                    "bellenor_responses",
                    "datetime_votes",
                    "calendar_events",
                    "activities",
                    "activity_summaries",
                    "session_properties",
                    "group_walls",
                    "reusable_locations",
                    "address_book_raw_contacts",
                    "address_book_hashes",
                    "profile_indexes",
                    "posts",
                    "post_comments",
                    "post_pictures",
                    "post_likes",
                    "reusable_images",
                    "series",
                    "bellenor_locations",
                    "series_locations",
                    "bellenor_attachments",
                    "subgroups",
                    "subgroup_members",
                    "group_favorites",
                    "post_attachments",
                    "bellenor_seen",
                    "post_seen",
                    "payout_accounts",
                    "payment_accounts",
                    "bellenor_payment_receipts",
                    "chat_threads",
                    "chat_participants",
                    "chat_read_status",
                    "chat_messages",
                    "dirty_entities",
                    "bellenor_group_recipient_subgroups",
                    "post_subgroups",
                    "series_subgroups",
                    "polls",
                    "poll_options",
                    "poll_option_votes",
                    "poll_blank_votes",
                    "poll_behalf_ofs",
                    "bellenor_hosts",
                    "series_hosts",
                    "bonus_sources",
                    "bonus_group_payout_accounts",
                    "bonus_group_balances",
                    "membership_requests"
            };
            return tableNames;
        }

        @Override
        protected String[] getViewNames() {
            // PreBonusSnapshot's views with view_membership_requests appended last.
            String[] viewNames = new String[] {
                    "view_self_datetime_votes",
                    "view_datetimes_self_voted",
                    "view_datetimes_self_voted_unique",
                    "view_bellenor_self_responses",
                    "view_bellenor_self_responses_unique",
                    "view_bellenor_responses_count",
                    "view_membership_statistics",
                    "view_group_statistics",
                    "view_subgroup_statistics",
                    "view_bellenor_group_statistics",
                    "view_group_summaries",
                    "view_servers",
                    "view_address_book_hashes",
                    "view_subgroups",
                    "view_memberships",
                    "view_guardians",
                    "view_posts",
                    "view_post_comments",
                    "view_post_likes",
                    "view_sponds",
                    "view_bellenor_profile_recipients",
                    "view_bellenor_group_recipients",
                    "view_bellenor_comments",
                    "view_bellenor_responses",
                    "view_datetime_votes",
                    "view_behalf_bellenor_summaries",
                    "view_behalf_bellenor_instances",
                    "view_bellenor_summaries",
                    "view_bellenor_instances",
                    "view_post_summaries",
                    "view_chat_threads",
                    "view_chat_participants",
                    "view_bellenor_group_recipient_subgroups",
                    "view_bellenor_subgroups_statistics",
                    "view_post_subgroups",
                    "view_series_subgroups",
                    "view_calendar_events",
                    "view_poll_option_votes",
                    "view_poll_blank_votes",
                    "view_poll_behalf_ofs",
                    "view_bellenor_hosts",
                    "view_series_hosts",
                    "view_membership_requests"
            };
            return viewNames;
        }
    }

    /**
     * Schema with subgroups and chat threads but no poll, host or bonus tables. It backs up the
     * self profile and marks it in dirty_entities after restore. Because it does not go through
     * PushTypeSnapshot, it reads the push token from push_apid, as ProfileBackupBase does.
     */
    static class PreSubgroupSnapshot extends DirtyEntitySnapshot {

        @Override
        protected String[] getTableNames() {
            // Ends at series_subgroups. PreBonusSnapshot's list is this one followed by the poll,
            // host and bonus tables.
            String[] tableNames = new String[] {
                    "servers",
                    "server_settings",
                    "singletons",
                    "profiles",
                    "groups",
                    "memberships",
                    "guardians",
                    "sponds",
                    "bellenor_behalf_ofs",
                    "bellenor_datetimes",
                    "bellenor_profile_recipients",
                    "bellenor_group_recipients",
                    "bellenor_comments",
                    "bellenor_responses",
                    "datetime_votes",
                    "calendar_events",
                    "activities",
                    "activity_summaries",
                    "session_properties",
                    "group_walls",
                    "reusable_locations",
                    "address_book_raw_contacts",
                    "address_book_hashes",
                    "profile_indexes",
                    "posts",
                    "post_comments",
                    "post_pictures",
                    "post_likes",
                    "reusable_images",
                    "series",
                    "bellenor_locations",
                    "series_locations",
                    "bellenor_attachments",
                    "subgroups",
                    "subgroup_members",
                    "group_favorites",
                    "post_attachments",
                    "bellenor_seen",
                    "post_seen",
                    "payout_accounts",
                    "payment_accounts",
                    "bellenor_payment_receipts",
                    "chat_threads",
                    "chat_participants",
                    "chat_read_status",
                    "chat_messages",
                    "dirty_entities",
                    "bellenor_group_recipient_subgroups",
                    "post_subgroups",
                    "series_subgroups"
            };
            return tableNames;
        }

        @Override
        protected String[] getViewNames() {
            // Unlike the later subgroup-era lists, this one has view_groups and no
            // view_group_summaries.
            String[] viewNames = new String[] {
                    "view_self_datetime_votes",
                    "view_datetimes_self_voted",
                    "view_datetimes_self_voted_unique",
                    "view_bellenor_self_responses",
                    "view_bellenor_self_responses_unique",
                    "view_bellenor_responses_count",
                    "view_membership_statistics",
                    "view_group_statistics",
                    "view_subgroup_statistics",
                    "view_bellenor_group_statistics",
                    "view_servers",
                    "view_address_book_hashes",
                    "view_groups",
                    "view_subgroups",
                    "view_memberships",
                    "view_guardians",
                    "view_posts",
                    "view_post_comments",
                    "view_post_likes",
                    "view_sponds",
                    "view_bellenor_profile_recipients",
                    "view_bellenor_group_recipients",
                    "view_bellenor_comments",
                    "view_bellenor_responses",
                    "view_datetime_votes",
                    "view_behalf_bellenor_summaries",
                    "view_behalf_bellenor_instances",
                    "view_bellenor_summaries",
                    "view_bellenor_instances",
                    "view_post_summaries",
                    "view_chat_threads",
                    "view_chat_participants",
                    "view_bellenor_group_recipient_subgroups",
                    "view_bellenor_subgroups_statistics",
                    "view_post_subgroups",
                    "view_series_subgroups",
                    "view_calendar_events"
            };
            return viewNames;
        }
    }

    /**
     * PreSubgroupSnapshot's schema plus the poll, host and bonus tables, with the same
     * DirtyEntitySnapshot behaviour and push_apid reading.
     */
    static class PreBonusSnapshot extends DirtyEntitySnapshot {

        @Override
        protected String[] getTableNames() {
            // PreSubgroupSnapshot's list followed by polls, poll_options, poll_option_votes,
            // poll_blank_votes, poll_behalf_ofs, the two host tables and the three bonus tables.
            String[] tableNames = new String[] {
                    "servers",
                    "server_settings",
                    "singletons",
                    "profiles",
                    "groups",
                    "memberships",
                    "guardians",
                    "sponds",
                    "bellenor_behalf_ofs",
                    "bellenor_datetimes",
                    "bellenor_profile_recipients",
                    "bellenor_group_recipients",
                    "bellenor_comments",
                    "bellenor_responses",
                    "datetime_votes",
                    "calendar_events",
                    "activities",
                    "activity_summaries",
                    "session_properties",
                    "group_walls",
                    "reusable_locations",
                    "address_book_raw_contacts",
                    "address_book_hashes",
                    "profile_indexes",
                    "posts",
                    "post_comments",
                    "post_pictures",
                    "post_likes",
                    "reusable_images",
                    "series",
                    "bellenor_locations",
                    "series_locations",
                    "bellenor_attachments",
                    "subgroups",
                    "subgroup_members",
                    "group_favorites",
                    "post_attachments",
                    "bellenor_seen",
                    "post_seen",
                    "payout_accounts",
                    "payment_accounts",
                    "bellenor_payment_receipts",
                    "chat_threads",
                    "chat_participants",
                    "chat_read_status",
                    "chat_messages",
                    "dirty_entities",
                    "bellenor_group_recipient_subgroups",
                    "post_subgroups",
                    "series_subgroups",
                    "polls",
                    "poll_options",
                    "poll_option_votes",
                    "poll_blank_votes",
                    "poll_behalf_ofs",
                    "bellenor_hosts",
                    "series_hosts",
                    "bonus_sources",
                    "bonus_group_payout_accounts",
                    "bonus_group_balances"
            };
            return tableNames;
        }

        @Override
        protected String[] getViewNames() {
            // Compared with PreSubgroupSnapshot, view_groups is replaced by view_group_summaries,
            // and the poll option, blank vote, poll behalf and two host views are appended.
            String[] viewNames = new String[] {
                    "view_self_datetime_votes",
                    "view_datetimes_self_voted",
                    "view_datetimes_self_voted_unique",
                    "view_bellenor_self_responses",
                    "view_bellenor_self_responses_unique",
                    "view_bellenor_responses_count",
                    "view_membership_statistics",
                    "view_group_statistics",
                    "view_subgroup_statistics",
                    "view_bellenor_group_statistics",
                    "view_group_summaries",
                    "view_servers",
                    "view_address_book_hashes",
                    "view_subgroups",
                    "view_memberships",
                    "view_guardians",
                    "view_posts",
                    "view_post_comments",
                    "view_post_likes",
                    "view_sponds",
                    "view_bellenor_profile_recipients",
                    "view_bellenor_group_recipients",
                    "view_bellenor_comments",
                    "view_bellenor_responses",
                    "view_datetime_votes",
                    "view_behalf_bellenor_summaries",
                    "view_behalf_bellenor_instances",
                    "view_bellenor_summaries",
                    "view_bellenor_instances",
                    "view_post_summaries",
                    "view_chat_threads",
                    "view_chat_participants",
                    "view_bellenor_group_recipient_subgroups",
                    "view_bellenor_subgroups_statistics",
                    "view_post_subgroups",
                    "view_series_subgroups",
                    "view_calendar_events",
                    "view_poll_option_votes",
                    "view_poll_blank_votes",
                    "view_poll_behalf_ofs",
                    "view_bellenor_hosts",
                    "view_series_hosts"
            };
            return viewNames;
        }
    }

    /**
     * SubgroupMembersSnapshot's schema with subgroup_membership_relations in place of
     * subgroup_members, plus the signup request and role tables. Behaviour is PushTypeSnapshot's,
     * so the profile keeps its column names and gets no contact_method.
     */
    static class PreInvitationSnapshot extends PushTypeSnapshot {

        @Override
        protected String[] getTableNames() {
            // Compared with SubgroupMembersSnapshot, subgroup_membership_relations replaces
            // subgroup_members, and group_signup_requests, group_roles and
            // membership_role_relations are appended.
            String[] tableNames = new String[] {
                    "servers",
                    "server_settings",
                    "singletons",
                    "profiles",
                    "groups",
                    "memberships",
                    "guardians",
                    "sponds",
                    "bellenor_behalf_ofs",
                    "bellenor_datetimes",
                    "bellenor_profile_recipients",
                    "bellenor_group_recipients",
                    "bellenor_comments",
                    "bellenor_responses",
                    "datetime_votes",
                    "calendar_events",
                    "activities",
                    "activity_summaries",
                    "session_properties",
                    "group_walls",
                    "reusable_locations",
                    "address_book_raw_contacts",
                    "address_book_hashes",
                    "profile_indexes",
                    "posts",
                    "post_comments",
                    "post_pictures",
                    "post_likes",
                    "reusable_images",
                    "series",
                    "bellenor_locations",
                    "series_locations",
                    "bellenor_attachments",
                    "subgroups",
                    "subgroup_membership_relations",
                    "group_favorites",
                    "post_attachments",
                    "bellenor_seen",
                    "post_seen",
                    "payout_accounts",
                    "payment_accounts",
                    "bellenor_payment_receipts",
                    "chat_threads",
                    "chat_participants",
                    "chat_read_status",
                    "chat_messages",
                    "dirty_entities",
                    "bellenor_group_recipient_subgroups",
                    "post_subgroups",
                    "series_subgroups",
                    "polls",
                    "poll_options",
                    "poll_option_votes",
                    "poll_blank_votes",
                    "poll_behalf_ofs",
                    "bellenor_hosts",
                    "series_hosts",
                    "bonus_sources",
                    "bonus_group_payout_accounts",
                    "bonus_group_balances",
                    "membership_requests",
                    "payments",
                    "payment_products",
                    "payment_behalf_ofs",
                    "payment_respondents",
                    "initiated_payments",
                    "member_field_defs",
                    "group_signup_requests",
                    "group_roles",
                    "membership_role_relations"
            };
            return tableNames;
        }

        @Override
        protected String[] getViewNames() {
            // SubgroupMembersSnapshot's views plus view_post_memberships and
            // view_self_membership_permissions.
            String[] viewNames = new String[] {
                    "view_self_datetime_votes",
                    "view_datetimes_self_voted",
                    "view_datetimes_self_voted_unique",
                    "view_bellenor_self_responses",
                    "view_bellenor_self_responses_unique",
                    "view_bellenor_responses_count",
                    "view_membership_statistics",
                    "view_group_statistics",
                    "view_subgroup_statistics",
                    "view_bellenor_group_statistics",
                    "view_group_summaries",
                    "view_servers",
                    "view_address_book_hashes",
                    "view_subgroups",
                    "view_memberships",
                    "view_guardians",
                    "view_posts",
                    "view_post_comments",
                    "view_post_likes",
                    "view_sponds",
                    "view_bellenor_profile_recipients",
                    "view_bellenor_group_recipients",
                    "view_bellenor_comments",
                    "view_bellenor_responses",
                    "view_datetime_votes",
                    "view_behalf_bellenor_summaries",
                    "view_behalf_bellenor_instances",
                    "view_bellenor_summaries",
                    "view_bellenor_instances",
                    "view_post_summaries",
                    "view_chat_threads",
                    "view_chat_participants",
                    "view_bellenor_group_recipient_subgroups",
                    "view_bellenor_subgroups_statistics",
                    "view_post_subgroups",
                    "view_series_subgroups",
                    "view_calendar_events",
                    "view_poll_option_votes",
                    "view_poll_blank_votes",
                    "view_poll_behalf_ofs",
                    "view_bellenor_hosts",
                    "view_series_hosts",
                    "view_membership_requests",
                    "view_payment_respondents",
                    "view_payment_self_respondents",
                    "view_post_memberships",
                    "view_self_membership_permissions"
            };
            return viewNames;
        }
    }

    /**
     * Schema with bellenor_recipients and the datetime vote tables. The self profile is copied with
     * column names unchanged and no dirty_entities row.
     */
    static class RecipientSnapshot extends ProfileBackupBase {

        /**
         * Compared with OptionVoteSnapshot, the option and option vote tables give way to the
         * datetime and datetime vote tables. The location, series location and attachment tables
         * are added.
         */
        @Override
        protected String[] getTableNames() {
            String[] tableNames = new String[] {
                    "servers",
                    "server_settings",
                    "singletons",
                    "identities",
                    "conversations",
                    "profile_indexes",
                    "profiles",
                    "groups",
                    "memberships",
                    "bellenor_locations",
                    "series_locations",
                    "sponds",
                    "bellenor_datetimes",
                    "datetime_votes",
                    "bellenor_recipients",
                    "bellenor_comments",
                    "bellenor_responses",
                    "calendar_events",
                    "activities",
                    "activity_summaries",
                    "session_properties",
                    "reusable_locations",
                    "address_book_hashes",
                    "member_behalf_bys",
                    "bellenor_behalf_ofs",
                    "address_book_raw_contacts",
                    "guardians",
                    "posts",
                    "post_comments",
                    "post_pictures",
                    "post_likes",
                    "reusable_images",
                    "series",
                    "bellenor_attachments"
            };
            return tableNames;
        }

        @Override
        protected String[] getViewNames() {
            // Unlike the subgroup-era lists, this one still has view_profile_identities,
            // view_group_identities and view_conversations, next to view_posts and view_series.
            String[] viewNames = new String[] {
                    "view_self_datetime_votes",
                    "view_datetimes_self_voted",
                    "view_datetimes_votes_count",
                    "view_bellenor_self_responses",
                    "view_bellenor_responses_count",
                    "view_bellenor_datetimes_count",
                    "view_bellenor_comments_count",
                    "view_bellenor_recipients_count",
                    "view_group_statistics",
                    "view_bellenor_summaries",
                    "view_bellenor_instances",
                    "view_servers",
                    "view_profile_identities",
                    "view_group_identities",
                    "view_conversations",
                    "view_profiles",
                    "view_groups",
                    "view_memberships",
                    "view_sponds",
                    "view_datetime_votes",
                    "view_bellenor_recipients",
                    "view_bellenor_comments",
                    "view_bellenor_responses",
                    "view_address_book_hashes",
                    "view_datetimes_self_voted_unique",
                    "view_bellenor_self_responses_unique",
                    "view_membership_statistics",
                    "view_behalf_bellenor_summaries",
                    "view_behalf_bellenor_instances",
                    "view_member_behalf_bys",
                    "view_bellenor_behalf_ofs",
                    "view_guardians",
                    "view_bellenor_group_statistics",
                    "view_post_summaries",
                    "view_post_comments",
                    "view_post_pictures",
                    "view_post_likes",
                    "view_series",
                    "view_posts"
            };
            return viewNames;
        }
    }

    /**
     * Schema with a conversations table where the later lists have group_walls, and with no chat
     * thread tables or dirty_entities. It extends ProfileBackupBase directly, so restore writes no
     * dirty_entities row, which matches a list that does not contain that table.
     */
    static class ConversationSnapshot extends ProfileBackupBase {

        @Override
        protected String[] getTableNames() {
            // Matches PreSubgroupSnapshot's list up to payment_accounts and the receipt table
            // after it, with conversations in place of group_walls. The chat, dirty_entities and
            // subgroup link tables that follow in PreSubgroupSnapshot are not listed.
            String[] tableNames = new String[] {
                    "servers",
                    "server_settings",
                    "singletons",
                    "profiles",
                    "groups",
                    "memberships",
                    "guardians",
                    "sponds",
                    "bellenor_behalf_ofs",
                    "bellenor_datetimes",
                    "bellenor_profile_recipients",
                    "bellenor_group_recipients",
                    "bellenor_comments",
                    "bellenor_responses",
                    "datetime_votes",
                    "calendar_events",
                    "activities",
                    "activity_summaries",
                    "session_properties",
                    "conversations",
                    "reusable_locations",
                    "address_book_raw_contacts",
                    "address_book_hashes",
                    "profile_indexes",
                    "posts",
                    "post_comments",
                    "post_pictures",
                    "post_likes",
                    "reusable_images",
                    "series",
                    "bellenor_locations",
                    "series_locations",
                    "bellenor_attachments",
                    "subgroups",
                    "subgroup_members",
                    "group_favorites",
                    "post_attachments",
                    "bellenor_seen",
                    "post_seen",
                    "payout_accounts",
                    "payment_accounts",
                    "bellenor_payment_receipts"
            };
            return tableNames;
        }

        @Override
        protected String[] getViewNames() {
            // The same views as PreSubgroupSnapshot up to view_post_summaries, without the chat,
            // subgroup link and calendar views that come after it there.
            String[] viewNames = new String[] {
                    "view_self_datetime_votes",
                    "view_datetimes_self_voted",
                    "view_datetimes_self_voted_unique",
                    "view_bellenor_self_responses",
                    "view_bellenor_self_responses_unique",
                    "view_bellenor_responses_count",
                    "view_membership_statistics",
                    "view_group_statistics",
                    "view_subgroup_statistics",
                    "view_bellenor_group_statistics",
                    "view_servers",
                    "view_address_book_hashes",
                    "view_groups",
                    "view_subgroups",
                    "view_memberships",
                    "view_guardians",
                    "view_posts",
                    "view_post_comments",
                    "view_post_likes",
                    "view_sponds",
                    "view_bellenor_profile_recipients",
                    "view_bellenor_group_recipients",
                    "view_bellenor_comments",
                    "view_bellenor_responses",
                    "view_datetime_votes",
                    "view_behalf_bellenor_summaries",
                    "view_behalf_bellenor_instances",
                    "view_bellenor_summaries",
                    "view_bellenor_instances",
                    "view_post_summaries"
            };
            return viewNames;
        }
    }

    /**
     * Adds one step after a successful profile restore: it inserts a dirty_entities row for the
     * self profile gid with type PROFILE. It keeps ProfileBackupBase's push_apid reading, which
     * PushTypeSnapshot then overrides.
     */
    static abstract class DirtyEntitySnapshot extends ProfileBackupBase {

        @Override
        protected void onProfileRestored(SQLiteDatabase database, String gid) {
            // Only gid and type are set. Any other columns of dirty_entities take their SQLite
            // defaults.
            ContentValues values = new ContentValues(2);
            values.put("gid", gid);
            values.put("type", DirtyEntityType.PROFILE.getValue());
            // The returned row id is not examined. This point is reached only after both the
            // profiles insert and the singletons insert returned positive ids.
            database.insert("dirty_entities", null, values);
        }
    }

    /**
     * Push token reading for schemas that store the push type and the token as two separate
     * session properties.
     */
    static abstract class PushTypeSnapshot extends DirtyEntitySnapshot {

        @Override
        protected String getPushToken(SQLiteDatabase database) {
            // push_type may be absent, and it is still passed to PushToken.Type.fromName. Only an
            // empty or absent push_token makes the result null, which leaves the push property out
            // of the backup.
            String typeValue = DatabaseQueries.querySessionProperty(database, "push_type");
            String tokenValue = DatabaseQueries.querySessionProperty(database, "push_token");
            return TextUtils.isEmpty(tokenValue) ? null : PushToken.format(PushToken.Type.fromName(typeValue), tokenValue);
        }
    }

    /**
     * InvitationSnapshot's lists without bellenor_datetimes, datetime_votes and their four views,
     * plus unsolved_changes. The profile mapping and contact_method come from
     * ContactSchemaSnapshot.
     */
    static class LatestSchemaSnapshot extends ContactSchemaSnapshot {

        /**
         * group_invitations and unsolved_changes are the last two entries. Like every list here,
         * the tables are dropped in order before any view.
         */
        @Override
        protected String[] getTableNames() {
            String[] tableNames = new String[] {
                    "servers",
                    "server_settings",
                    "singletons",
                    "profiles",
                    "groups",
                    "memberships",
                    "guardians",
                    "sponds",
                    "bellenor_behalf_ofs",
                    "bellenor_profile_recipients",
                    "bellenor_group_recipients",
                    "bellenor_comments",
                    "bellenor_responses",
                    "calendar_events",
                    "activities",
                    "activity_summaries",
                    "session_properties",
                    "group_walls",
                    "reusable_locations",
                    "address_book_raw_contacts",
                    "address_book_hashes",
                    "profile_indexes",
                    "posts",
                    "post_comments",
                    "post_pictures",
                    "post_likes",
                    "reusable_images",
                    "series",
                    "bellenor_locations",
                    "series_locations",
                    "bellenor_attachments",
                    "subgroups",
                    "subgroup_membership_relations",
                    "group_favorites",
                    "post_attachments",
                    "bellenor_seen",
                    "post_seen",
                    "payout_accounts",
                    "payment_accounts",
                    "bellenor_payment_receipts",
                    "chat_threads",
                    "chat_participants",
                    "chat_read_status",
                    "chat_messages",
                    "dirty_entities",
                    "bellenor_group_recipient_subgroups",
                    "post_subgroups",
                    "series_subgroups",
                    "polls",
                    "poll_options",
                    "poll_option_votes",
                    "poll_blank_votes",
                    "poll_behalf_ofs",
                    "bellenor_hosts",
                    "series_hosts",
                    "bonus_sources",
                    "bonus_group_payout_accounts",
                    "bonus_group_balances",
                    "membership_requests",
                    "payments",
                    "payment_products",
                    "payment_behalf_ofs",
                    "payment_respondents",
                    "initiated_payments",
                    "member_field_defs",
                    "group_signup_requests",
                    "group_roles",
                    "membership_role_relations",
                    "group_invitations",
                    "unsolved_changes"
            };
            return tableNames;
        }

        @Override
        protected String[] getViewNames() {
            // Because the datetime vote views are absent, the list opens with the self response
            // views. The rest matches InvitationSnapshot's order.
            String[] viewNames = new String[] {
                    "view_bellenor_self_responses",
                    "view_bellenor_self_responses_unique",
                    "view_bellenor_responses_count",
                    "view_membership_statistics",
                    "view_group_statistics",
                    "view_subgroup_statistics",
                    "view_bellenor_group_statistics",
                    "view_group_summaries",
                    "view_servers",
                    "view_address_book_hashes",
                    "view_subgroups",
                    "view_memberships",
                    "view_guardians",
                    "view_posts",
                    "view_post_comments",
                    "view_post_likes",
                    "view_sponds",
                    "view_bellenor_profile_recipients",
                    "view_bellenor_group_recipients",
                    "view_bellenor_comments",
                    "view_bellenor_responses",
                    "view_behalf_bellenor_summaries",
                    "view_behalf_bellenor_instances",
                    "view_bellenor_summaries",
                    "view_bellenor_instances",
                    "view_post_summaries",
                    "view_chat_threads",
                    "view_chat_participants",
                    "view_bellenor_group_recipient_subgroups",
                    "view_bellenor_subgroups_statistics",
                    "view_post_subgroups",
                    "view_series_subgroups",
                    "view_calendar_events",
                    "view_poll_option_votes",
                    "view_poll_blank_votes",
                    "view_poll_behalf_ofs",
                    "view_bellenor_hosts",
                    "view_series_hosts",
                    "view_membership_requests",
                    "view_payment_respondents",
                    "view_payment_self_respondents",
                    "view_post_memberships",
                    "view_self_membership_permissions",
                    "view_group_invitations"
            };
            return viewNames;
        }
    }

    /**
     * PreInvitationSnapshot's schema plus group_invitations and its view. It uses
     * ContactSchemaSnapshot's profile mapping, so the reinserted profile has email and
     * contact_method keys in place of the dropped and renamed ones.
     */
    static class InvitationSnapshot extends ContactSchemaSnapshot {

        @Override
        protected String[] getTableNames() {
            // PreInvitationSnapshot's list with group_invitations appended.
            String[] tableNames = new String[] {
                    "servers",
                    "server_settings",
                    "singletons",
                    "profiles",
                    "groups",
                    "memberships",
                    "guardians",
                    "sponds",
                    "bellenor_behalf_ofs",
                    "bellenor_datetimes",
                    "bellenor_profile_recipients",
                    "bellenor_group_recipients",
                    "bellenor_comments",
                    "bellenor_responses",
                    "datetime_votes",
                    "calendar_events",
                    "activities",
                    "activity_summaries",
                    "session_properties",
                    "group_walls",
                    "reusable_locations",
                    "address_book_raw_contacts",
                    "address_book_hashes",
                    "profile_indexes",
                    "posts",
                    "post_comments",
                    "post_pictures",
                    "post_likes",
                    "reusable_images",
                    "series",
                    "bellenor_locations",
                    "series_locations",
                    "bellenor_attachments",
                    "subgroups",
                    "subgroup_membership_relations",
                    "group_favorites",
                    "post_attachments",
                    "bellenor_seen",
                    "post_seen",
                    "payout_accounts",
                    "payment_accounts",
                    "bellenor_payment_receipts",
                    "chat_threads",
                    "chat_participants",
                    "chat_read_status",
                    "chat_messages",
                    "dirty_entities",
                    "bellenor_group_recipient_subgroups",
                    "post_subgroups",
                    "series_subgroups",
                    "polls",
                    "poll_options",
                    "poll_option_votes",
                    "poll_blank_votes",
                    "poll_behalf_ofs",
                    "bellenor_hosts",
                    "series_hosts",
                    "bonus_sources",
                    "bonus_group_payout_accounts",
                    "bonus_group_balances",
                    "membership_requests",
                    "payments",
                    "payment_products",
                    "payment_behalf_ofs",
                    "payment_respondents",
                    "initiated_payments",
                    "member_field_defs",
                    "group_signup_requests",
                    "group_roles",
                    "membership_role_relations",
                    "group_invitations"
            };
            return tableNames;
        }

        @Override
        protected String[] getViewNames() {
            // PreInvitationSnapshot's views with view_group_invitations appended.
            String[] viewNames = new String[] {
                    "view_self_datetime_votes",
                    "view_datetimes_self_voted",
                    "view_datetimes_self_voted_unique",
                    "view_bellenor_self_responses",
                    "view_bellenor_self_responses_unique",
                    "view_bellenor_responses_count",
                    "view_membership_statistics",
                    "view_group_statistics",
                    "view_subgroup_statistics",
                    "view_bellenor_group_statistics",
                    "view_group_summaries",
                    "view_servers",
                    "view_address_book_hashes",
                    "view_subgroups",
                    "view_memberships",
                    "view_guardians",
                    "view_posts",
                    "view_post_comments",
                    "view_post_likes",
                    "view_sponds",
                    "view_bellenor_profile_recipients",
                    "view_bellenor_group_recipients",
                    "view_bellenor_comments",
                    "view_bellenor_responses",
                    "view_datetime_votes",
                    "view_behalf_bellenor_summaries",
                    "view_behalf_bellenor_instances",
                    "view_bellenor_summaries",
                    "view_bellenor_instances",
                    "view_post_summaries",
                    "view_chat_threads",
                    "view_chat_participants",
                    "view_bellenor_group_recipient_subgroups",
                    "view_bellenor_subgroups_statistics",
                    "view_post_subgroups",
                    "view_series_subgroups",
                    "view_calendar_events",
                    "view_poll_option_votes",
                    "view_poll_blank_votes",
                    "view_poll_behalf_ofs",
                    "view_bellenor_hosts",
                    "view_series_hosts",
                    "view_membership_requests",
                    "view_payment_respondents",
                    "view_payment_self_respondents",
                    "view_post_memberships",
                    "view_self_membership_permissions",
                    "view_group_invitations"
            };
            return viewNames;
        }
    }

    /**
     * Rewrites the backed-up self profile so its keys can match the contract columns that restore
     * compares against. mapColumnName renames or drops columns while
     * ProfileBackupBase.getSelfProfile reads the row. contact_method is then added to the finished
     * map here. Push handling is inherited from PushTypeSnapshot, and dirty entity marking from
     * DirtyEntitySnapshot.
     */
    static abstract class ContactSchemaSnapshot extends PushTypeSnapshot {

        @Override
        protected Map<String, Object> getSelfProfile(SQLiteDatabase database, String gid) {
            // The parent returns an empty map when no profile row matches gid, and null only when
            // reading threw an exception.
            Map<String, Object> profile = super.getSelfProfile(database, gid);
            if (profile != null) {
                // This is put even into an empty map. That map then holds only contact_method,
                // fails restore's key-set comparison unless the contract has exactly that one
                // column, and no profile is inserted.
                profile.put("contact_method", ContactMethod.APP.getValue());
            }
            return profile;
        }

        // Maps a backed-up profile column to its current name; null drops the column.
        @Override
        protected String mapColumnName(String columnName) {
            // Example: a row with _id, gid, primary_email and app_user yields the keys gid and
            // email. _id was already skipped by getSelfProfile, and app_user maps to null, so it
            // is left out. Names are compared exactly, including case.
            if ("primary_email".equals(columnName)) {
                return "email";
            }
            if ("app_user".equals(columnName)
                    || "registered".equals(columnName)
                    || "contact".equals(columnName)
                    || "verified_name".equals(columnName)
                    || "alternate_emails".equals(columnName)) {
                return null;
            }
            return columnName;
        }
    }

    /**
     * Holds what backup reads until restore writes it back. The three fields are set only by
     * backup and read only by restore, so one instance carries one backup. Subclasses supply the
     * source of each value through the abstract getters.
     */
    static abstract class SessionSnapshotBase extends TableDropSnapshot {
        /**
         * Holds the keys server_name, username and push. It is null when backup found none of
         * them, and restore then does nothing at all.
         */
        private Map<String, String> sessionProperties;
        /**
         * Column name to value for the self profile row, without _id and with names already passed
         * through mapColumnName.
         */
        private Map<String, Object> selfProfileValues;
        /**
         * gid of the self profile as read from singletons. restore writes it back under the same
         * singletons row name.
         */
        private String selfProfileGid;

        // Column names declared on the profiles contract; a backed-up profile is restored only when they match.
        private Set<String> getDataContractColumns() {
            // Example: a static field annotated with Column whose value is "gid" contributes gid.
            // Fields that are not static or lack the annotation are ignored. getFields sees public
            // fields only, including inherited ones.
            Set<String> columns = new HashSet<>();
            try {
                Field[] fields = DataContract.Profiles.class.getFields();
                if (fields != null) {
                    for (Field field : fields) {
                        if (Modifier.isStatic(field.getModifiers()) && field.isAnnotationPresent(Column.class)) {
                            // field.get(null) is valid because only static fields reach this line.
                            // The value's toString is taken as the column name.
                            columns.add(field.get(null).toString());
                        }
                    }
                }
            } catch (Throwable e) {
            }
            // A Throwable anywhere in the scan ends it, and the names gathered so far are
            // returned, possibly none. restore treats an empty set as no match, and a partial set
            // fails its equality test unless the profile keys happen to equal it.
            return columns;
        }

        /**
         * This getter and the next two may return null or an empty string.
         * collectSessionProperties leaves such a value out.
         */
        protected abstract String getServerName(SQLiteDatabase database);

        protected abstract String getPushToken(SQLiteDatabase database);

        protected abstract String getUsername(SQLiteDatabase database);

        /**
         * Builds the map that restore turns into session_properties rows. Example: server name
         * "s1", an empty username and a null push token give {server_name=s1}. If all three are
         * empty, the result is null rather than an empty map, and backup then skips the profile
         * too.
         */
        protected Map<String, String> collectSessionProperties(SQLiteDatabase database) {
            Map<String, String> properties = new HashMap<>();
            String serverName = getServerName(database);
            if (!TextUtils.isEmpty(serverName)) {
                properties.put("server_name", serverName);
            }
            String username = getUsername(database);
            if (!TextUtils.isEmpty(username)) {
                properties.put("username", username);
            }
            String push = getPushToken(database);
            if (!TextUtils.isEmpty(push)) {
                properties.put("push", push);
            }
            return properties.isEmpty() ? null : properties;
        }

        /**
         * Returning null or an empty string here disables profile backup, and with it profile
         * restore.
         */
        protected abstract String getSelfProfileGid(SQLiteDatabase database);

        /**
         * Called only from backup, with a non-empty gid and only when some session property was
         * found.
         */
        protected abstract Map<String, Object> getSelfProfile(SQLiteDatabase database, String gid);

        /**
         * Called only after both the profiles insert and the singletons insert returned a positive
         * row id.
         */
        protected abstract void onProfileRestored(SQLiteDatabase database, String gid);

        /**
         * Dispatch is on the exact runtime class. getSelfProfile itself only produces null,
         * Long, Float, String and byte[]. Nothing is put for a value of any other class. The
         * result is false only when a put throws.
         */
        private boolean putValue(ContentValues values, String key, Object value) {
            // Example: Long 5L takes the Long branch and is stored as an integer. A java.util.Date
            // would match no branch, leave its key unset and still return true.
            try {
                if (value == null) {
                    values.putNull(key);
                } else {
                    // The match uses class equality rather than instanceof. Every listed class is
                    // final, so the two tests would agree for these types.
                    final Class<?> clazz = value.getClass();
                    if (clazz == byte[].class) {
                        values.put(key, (byte[]) value);
                    } else if (clazz == String.class) {
                        values.put(key, (String) value);
                    } else if (clazz == Integer.class) {
                        values.put(key, (Integer) value);
                    } else if (clazz == Long.class) {
                        values.put(key, (Long) value);
                    } else if (clazz == Float.class) {
                        values.put(key, (Float) value);
                    } else if (clazz == Double.class) {
                        values.put(key, (Double) value);
                    } else if (clazz == Boolean.class) {
                        values.put(key, (Boolean) value);
                    }
                }
                return true;
            } catch (Throwable tr) {
                Logger.error(TAG, "failed to put value, key: " + key + ", value: " + value, tr);
            }
            return false;
        }

        /**
         * Reads the session properties first, and the profile only when at least one session
         * property exists and the gid is non-empty. Nothing here writes to database.
         */
        @Override
        public void backup(SQLiteDatabase database) {
            // Overwrites any result from an earlier backup on this instance.
            sessionProperties = collectSessionProperties(database);
            if (sessionProperties != null) {
                selfProfileGid = getSelfProfileGid(database);
                // A null or empty gid, which is what AccountBaseSnapshot and NoProfileSnapshot
                // return, leaves selfProfileValues unread.
                if (!TextUtils.isEmpty(selfProfileGid)) {
                    selfProfileValues = getSelfProfile(database, selfProfileGid);
                }
            }
        }

        /**
         * Inserts the session properties first. Then, if a profile was backed up and its keys
         * exactly match the profiles contract columns, it inserts the profile, records its gid in
         * singletons and calls onProfileRestored. Each later profile step runs only if the
         * previous insert returned a positive row id.
         */
        @Override
        public void restore(SQLiteDatabase database) {
            if (sessionProperties != null) {
                // One ContentValues is reused and cleared before each row, so keys from the
                // previous insert never reach the next one.
                ContentValues values = new ContentValues();
                // HashMap iteration order is unspecified, so the session property rows are
                // inserted in no fixed order.
                for (Map.Entry<String, String> entry : sessionProperties.entrySet()) {
                    values.clear();
                    values.put("name", entry.getKey());
                    values.put("value", entry.getValue());
                    // insert returns -1 on failure instead of throwing, so a property that cannot
                    // be written is skipped without a log line and the loop continues.
                    if (database.insert("session_properties", null, values) > 0) {
                        Logger.debug(TAG, "restored session property " + entry.getKey());
                    }
                }
                // An empty map also stops here, as when the backed-up gid had no profiles row.
                if (!TextUtils.isEmpty(selfProfileGid) && selfProfileValues != null && !selfProfileValues.isEmpty()) {
                    try {
                        Set<String> columns = getDataContractColumns();
                        // The keys must equal the contract columns exactly. One extra or one
                        // missing key, for example a column the contract renamed but mapColumnName
                        // does not map, skips the profile without any log line.
                        if (!columns.isEmpty() && columns.equals(selfProfileValues.keySet())) {
                            values.clear();
                            for (Map.Entry<String, Object> entry : selfProfileValues.entrySet()) {
                                // putValue's false result is ignored. A value that could not be
                                // put leaves its key out, and the row is still inserted with the
                                // rest.
                                putValue(values, entry.getKey(), entry.getValue());
                            }
                            // values can be empty here only if every put failed or every value had
                            // a class that putValue skips.
                            if (values.size() > 0) {
                                if (database.insert("profiles", null, values) > 0) {
                                    Logger.info(TAG, "restored self profile");
                                    values.clear();
                                    // This is the same singletons row name that
                                    // querySelfProfileGid reads, so a later backup finds this
                                    // profile again.
                                    values.put("name", "self_profile_gid");
                                    values.put("value", selfProfileGid);
                                    if (database.insert("singletons", null, values) > 0) {
                                        Logger.debug(TAG, "restored self profile gid: " + selfProfileGid);
                                        onProfileRestored(database, selfProfileGid);
                                    } else {
                                        Logger.warn(TAG, "failed to restore self profile gid: " + selfProfileGid);
                                    }
                                } else {
                                    Logger.info(TAG, "failed to restore self profile");
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Only the profile section is guarded. An exception here leaves the
                        // session properties already inserted, and any profile row already
                        // inserted, in place.
                        Logger.error(TAG, "restore self profile exception", e);
                    }
                }
            }
        }
    }

    /**
     * Reads server name, username and push data from session_properties and the self profile gid
     * from singletons. It copies the self profile row column by column according to each value's
     * storage type. mapColumnName is the hook that ContactSchemaSnapshot overrides; here it
     * returns names unchanged.
     */
    static abstract class ProfileBackupBase extends SessionSnapshotBase {

        @Override
        protected String getServerName(SQLiteDatabase database) {
            // server_name is the same key that restore writes, so this reads back a value stored
            // under restore's key.
            return DatabaseQueries.querySessionProperty(database, "server_name");
        }

        @Override
        protected String getSelfProfileGid(SQLiteDatabase database) {
            // A null or empty gid makes backup skip the profile.
            return DatabaseQueries.querySelfProfileGid(database);
        }

        @Override
        protected Map<String, Object> getSelfProfile(SQLiteDatabase database, String gid) {
            Cursor cursor = null;
            Map<String, Object> values = null;
            try {
                // Created before the query, so a gid with no matching row gives an empty map
                // rather than null.
                values = new HashMap<>();
                // Selecting all columns makes the backup follow whatever the current profiles
                // table holds. restore then decides by comparing the resulting names with the
                // contract.
                cursor = database.query("profiles", null, "gid=?", new String[] { gid }, null, null, null);
                // Only the first matching row is copied.
                if (cursor != null && cursor.moveToFirst()) {
                    final int columnCount = cursor.getColumnCount();
                    for (int column = 0; column < columnCount; column++) {
                        String columnName = cursor.getColumnName(column);
                        // _id is never copied, so the restored row does not carry the old _id
                        // value.
                        if ("_id".equals(columnName)) {
                            continue;
                        }
                        columnName = mapColumnName(columnName);
                        // A null or empty mapped name drops the column, as ContactSchemaSnapshot
                        // does for app_user.
                        if (TextUtils.isEmpty(columnName)) {
                            continue;
                        }
                        // The type comes from the stored value, not the declared column type,
                        // because SQLite types each value separately. An INTEGER column holding
                        // text is copied as a String.
                        switch (cursor.getType(column)) {
                            case Cursor.FIELD_TYPE_NULL:
                                values.put(columnName, null);
                                break;
                            // INTEGER columns are read with getLong and kept as Long. REAL
                            // columns are read with getFloat and kept as Float. putValue handles
                            // both types.
                            case Cursor.FIELD_TYPE_INTEGER:
                                values.put(columnName, cursor.getLong(column));
                                break;
                            case Cursor.FIELD_TYPE_FLOAT:
                                values.put(columnName, cursor.getFloat(column));
                                break;
                            case Cursor.FIELD_TYPE_STRING:
                                values.put(columnName, cursor.getString(column));
                                break;
                            case Cursor.FIELD_TYPE_BLOB:
                                values.put(columnName, cursor.getBlob(column));
                                break;
                            default:
                                break;
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure discards the partly filled map, so restore never receives half a
                // profile.
                Logger.error(TAG, "get self profile properties exception", e);
                values = null;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return values;
        }

        @Override
        protected String getPushToken(SQLiteDatabase database) {
            // Same push_apid handling as NoProfileSnapshot: an empty value gives null, otherwise
            // the result is an FCM-typed token.
            String apidValue = DatabaseQueries.querySessionProperty(database, "push_apid");
            return TextUtils.isEmpty(apidValue) ? null : PushToken.format(PushToken.Type.FCM, apidValue);
        }

        @Override
        protected String getUsername(SQLiteDatabase database) {
            return DatabaseQueries.querySessionProperty(database, "username");
        }

        @Override
        protected void onProfileRestored(SQLiteDatabase database, String gid) {}

        /**
         * The default keeps every column name. An override that returns null or an empty string
         * drops that column from the backup.
         */
        protected String mapColumnName(String column) {
            return column;
        }
    }

    /**
     * Root of every snapshot here. backup and restore do nothing. drop runs one DROP TABLE IF
     * EXISTS per listed table and then one DROP VIEW IF EXISTS per listed view, so subclasses
     * supply only the two lists.
     */
    static abstract class TableDropSnapshot implements DatabaseSnapshot {

        /**
         * No-op. SessionSnapshotBase overrides it, while LegacyDbSnapshot and SnapshotLegacy keep
         * it, which is why they carry nothing across a drop.
         */
        @Override
        public void backup(SQLiteDatabase database) {}

        @Override
        public void restore(SQLiteDatabase database) {}

        @Override
        public void drop(SQLiteDatabase database) {
            // Either list may be null and is then skipped. IF EXISTS makes names absent from the
            // database harmless, and a repeated name simply finds nothing the second time.
            String[] tableNames = getTableNames();
            if (tableNames != null) {
                for (String name : tableNames) {
                    // The name is concatenated unquoted, so each entry must be a plain identifier.
                    // The lists here contain only lowercase names with underscores or the DB_
                    // prefixed names.
                    String sql = "DROP TABLE IF EXISTS " + name + ";";
                    database.execSQL(sql);
                }
            }
            String[] viewNames = getViewNames();
            if (viewNames != null) {
                for (String name : viewNames) {
                    String sql = "DROP VIEW IF EXISTS " + name + ";";
                    database.execSQL(sql);
                }
            }
        }

        /**
         * Called once per drop; each override here builds a fresh array on every call.
         */
        protected abstract String[] getTableNames();

        /**
         * May return null when there are no views, as LegacyDbSnapshot does.
         */
        protected abstract String[] getViewNames();
    }
}

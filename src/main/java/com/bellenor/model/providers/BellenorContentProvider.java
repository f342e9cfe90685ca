/*
 * Exposes SQLite tables and views through one ContentProvider authority. Each content Uri is
 * resolved to a table or table list, and the request runs on the database opened through
 * BellenorDatabaseHelper. A static UriMatcher turns each path into an integer code, for a
 * collection form and mostly also an item form ending in a numeric id. The delete, insert, update,
 * query and getType methods all switch on that code. onCreate must run first, because it stores
 * the helper and the inherited database field those methods use. Uri query parameters steer the
 * work: joins, group_by and limit for reads, and selection_with_joins and replace_on_conflict for
 * writes.
 */
package com.bellenor.model.providers;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.bellenor.app.CrashReport;
import com.bellenor.utils.Logger;
import com.bellenor.utils.UriUtils;

import java.util.HashMap;

/**
 * Every write path reads the inherited database field that openDatabase assigns, so
 * deleteInternal, insertInternal and updateInternal assume onCreate succeeded. Adding a table
 * means registering its patterns in the static block and adding cases to getType, query and each
 * write method that should accept it. Any code a switch does not list reaches that method's
 * IllegalArgumentException.
 */
public class BellenorContentProvider extends DatabaseContentProvider {
    /**
     * Filled once in the static block and afterwards only read, by match in each dispatching
     * method, so every instance shares it. A Uri whose authority or path fits no pattern yields
     * UriMatcher.NO_MATCH, which none of the switches lists as a case.
     */
    private static final UriMatcher uriMatcher;
    /**
     * Column rewrite used only for count queries. queryWithBuilder installs it when the projection
     * is exactly one element, "_count", and SQLite then receives COUNT(*) in that column's place.
     * It is never installed for any other projection, so an entry added here would affect only
     * that single-column case.
     */
    private static final HashMap<String, String> projectionMap;
    /**
     * Assigned in openDatabase before the database is opened. query calls getReadableDatabase on
     * it directly instead of using the database field, so a query needs onCreate to have got at
     * least past the cast in openDatabase.
     */
    private BellenorDatabaseHelper helper;

    static {
        // With NO_MATCH as the root code, only the exact patterns added below produce a code; the
        // bare authority and every other path give NO_MATCH.
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        // Each table registers a collection path and, in most cases, an item path ending in #.
        // UriMatcher matches # only against a segment of digits, so servers/12 gives 1001 while
        // servers/abc and servers/12/extra match nothing. All patterns use the same authority
        // string, so a Uri built with any other authority never matches.
        uriMatcher.addURI("com.bellenor.bellenor.data", "servers", 1000);
        uriMatcher.addURI("com.bellenor.bellenor.data", "servers/#", 1001);
        uriMatcher.addURI("com.bellenor.bellenor.data", "server_settings", 1002);
        uriMatcher.addURI("com.bellenor.bellenor.data", "server_settings/#", 1003);
        uriMatcher.addURI("com.bellenor.bellenor.data", "singletons", 1004);
        uriMatcher.addURI("com.bellenor.bellenor.data", "singletons/#", 1005);
        uriMatcher.addURI("com.bellenor.bellenor.data", "profiles", 1010);
        uriMatcher.addURI("com.bellenor.bellenor.data", "profiles/#", 1011);
        uriMatcher.addURI("com.bellenor.bellenor.data", "groups", 1014);
        uriMatcher.addURI("com.bellenor.bellenor.data", "groups/#", 1015);
        uriMatcher.addURI("com.bellenor.bellenor.data", "memberships", 1016);
        uriMatcher.addURI("com.bellenor.bellenor.data", "memberships/#", 1017);
        uriMatcher.addURI("com.bellenor.bellenor.data", "sponds", 1018);
        uriMatcher.addURI("com.bellenor.bellenor.data", "sponds/#", 1019);
        uriMatcher.addURI("com.bellenor.bellenor.data", "bellenor_profile_recipients", 1024);
        uriMatcher.addURI("com.bellenor.bellenor.data", "bellenor_profile_recipients/#", 1025);
        // UriMatcher compares whole path segments. So bellenor_group_recipients never matches a
        // Uri meant for bellenor_group_recipient_subgroups, even though one name is a prefix of
        // the other.
        uriMatcher.addURI("com.bellenor.bellenor.data", "bellenor_group_recipients", 1026);
        uriMatcher.addURI("com.bellenor.bellenor.data", "bellenor_group_recipients/#", 1027);
        uriMatcher.addURI("com.bellenor.bellenor.data", "bellenor_comments", 1028);
        uriMatcher.addURI("com.bellenor.bellenor.data", "bellenor_comments/#", 1029);
        uriMatcher.addURI("com.bellenor.bellenor.data", "bellenor_responses", 1030);
        uriMatcher.addURI("com.bellenor.bellenor.data", "bellenor_responses/#", 1031);
        // Codes jump from 1031 to 1036 here and leave other gaps elsewhere; unused numbers do no
        // harm because the switches only compare codes for equality. A new pattern needs a number
        // that no other registration uses; otherwise two tables would land in the same dispatch
        // branch.
        uriMatcher.addURI("com.bellenor.bellenor.data", "activities", 1036);
        uriMatcher.addURI("com.bellenor.bellenor.data", "activities/#", 1037);
        uriMatcher.addURI("com.bellenor.bellenor.data", "calendar_events", 1046);
        uriMatcher.addURI("com.bellenor.bellenor.data", "calendar_events/#", 1047);
        uriMatcher.addURI("com.bellenor.bellenor.data", "bellenor_summaries", 1048);
        uriMatcher.addURI("com.bellenor.bellenor.data", "bellenor_summaries/#", 1049);
        uriMatcher.addURI("com.bellenor.bellenor.data", "session_properties", 1050);
        uriMatcher.addURI("com.bellenor.bellenor.data", "session_properties/#", 1051);
        uriMatcher.addURI("com.bellenor.bellenor.data", "group_walls", 1052);
        uriMatcher.addURI("com.bellenor.bellenor.data", "group_walls/#", 1053);
        uriMatcher.addURI("com.bellenor.bellenor.data", "reusable_locations", 1056);
        uriMatcher.addURI("com.bellenor.bellenor.data", "reusable_locations/#", 1057);
        uriMatcher.addURI("com.bellenor.bellenor.data", "activity_summaries", 1058);
        uriMatcher.addURI("com.bellenor.bellenor.data", "activity_summaries/#", 1059);
        uriMatcher.addURI("com.bellenor.bellenor.data", "address_book_hashes", 1060);
        uriMatcher.addURI("com.bellenor.bellenor.data", "address_book_hashes/#", 1061);
        uriMatcher.addURI("com.bellenor.bellenor.data", "guardians", 1064);
        uriMatcher.addURI("com.bellenor.bellenor.data", "guardians/#", 1065);
        uriMatcher.addURI("com.bellenor.bellenor.data", "bellenor_behalf_ofs", 1066);
        uriMatcher.addURI("com.bellenor.bellenor.data", "bellenor_behalf_ofs/#", 1067);
        // Registration order plays no part in matching, so 1176 and 1177 sitting among lower codes
        // changes nothing. What matters is that every switch gives these two numbers the same
        // meaning.
        uriMatcher.addURI("com.bellenor.bellenor.data", "bellenor_registrations", 1176);
        uriMatcher.addURI("com.bellenor.bellenor.data", "bellenor_registrations/#", 1177);
        uriMatcher.addURI("com.bellenor.bellenor.data", "address_book_raw_contacts", 1073);
        uriMatcher.addURI("com.bellenor.bellenor.data", "address_book_raw_contacts/#", 1074);
        uriMatcher.addURI("com.bellenor.bellenor.data", "posts", 1075);
        uriMatcher.addURI("com.bellenor.bellenor.data", "posts/#", 1076);
        uriMatcher.addURI("com.bellenor.bellenor.data", "post_comments", 1077);
        uriMatcher.addURI("com.bellenor.bellenor.data", "post_comments/#", 1078);
        uriMatcher.addURI("com.bellenor.bellenor.data", "post_pictures", 1079);
        uriMatcher.addURI("com.bellenor.bellenor.data", "post_pictures/#", 1080);
        uriMatcher.addURI("com.bellenor.bellenor.data", "post_attachments", 1101);
        uriMatcher.addURI("com.bellenor.bellenor.data", "post_attachments/#", 1102);
        uriMatcher.addURI("com.bellenor.bellenor.data", "post_likes", 1081);
        uriMatcher.addURI("com.bellenor.bellenor.data", "post_likes/#", 1082);
        uriMatcher.addURI("com.bellenor.bellenor.data", "post_summaries", 1083);
        uriMatcher.addURI("com.bellenor.bellenor.data", "post_summaries/#", 1084);
        uriMatcher.addURI("com.bellenor.bellenor.data", "reusable_images", 1085);
        uriMatcher.addURI("com.bellenor.bellenor.data", "reusable_images/#", 1086);
        uriMatcher.addURI("com.bellenor.bellenor.data", "series", 1087);
        uriMatcher.addURI("com.bellenor.bellenor.data", "series/#", 1088);
        uriMatcher.addURI("com.bellenor.bellenor.data", "bellenor_locations", 1089);
        uriMatcher.addURI("com.bellenor.bellenor.data", "bellenor_locations/#", 1090);
        uriMatcher.addURI("com.bellenor.bellenor.data", "series_locations", 1091);
        uriMatcher.addURI("com.bellenor.bellenor.data", "series_locations/#", 1092);
        uriMatcher.addURI("com.bellenor.bellenor.data", "bellenor_attachments", 1093);
        uriMatcher.addURI("com.bellenor.bellenor.data", "bellenor_attachments/#", 1094);
        uriMatcher.addURI("com.bellenor.bellenor.data", "subgroups", 1095);
        uriMatcher.addURI("com.bellenor.bellenor.data", "subgroups/#", 1096);
        uriMatcher.addURI("com.bellenor.bellenor.data", "subgroup_membership_relations", 1097);
        uriMatcher.addURI("com.bellenor.bellenor.data", "subgroup_membership_relations/#", 1098);
        uriMatcher.addURI("com.bellenor.bellenor.data", "group_favorites", 1099);
        uriMatcher.addURI("com.bellenor.bellenor.data", "group_favorites/#", 1100);
        uriMatcher.addURI("com.bellenor.bellenor.data", "bellenor_seen", 1103);
        uriMatcher.addURI("com.bellenor.bellenor.data", "bellenor_seen/#", 1104);
        uriMatcher.addURI("com.bellenor.bellenor.data", "post_seen", 1105);
        uriMatcher.addURI("com.bellenor.bellenor.data", "post_seen/#", 1106);
        uriMatcher.addURI("com.bellenor.bellenor.data", "payout_accounts", 1107);
        uriMatcher.addURI("com.bellenor.bellenor.data", "payout_accounts/#", 1108);
        uriMatcher.addURI("com.bellenor.bellenor.data", "payment_accounts", 1109);
        uriMatcher.addURI("com.bellenor.bellenor.data", "payment_accounts/#", 1110);
        uriMatcher.addURI("com.bellenor.bellenor.data", "bellenor_payment_receipts", 1113);
        uriMatcher.addURI("com.bellenor.bellenor.data", "bellenor_payment_receipts/#", 1114);
        uriMatcher.addURI("com.bellenor.bellenor.data", "chat_threads", 1115);
        uriMatcher.addURI("com.bellenor.bellenor.data", "chat_threads/#", 1116);
        uriMatcher.addURI("com.bellenor.bellenor.data", "chat_participants", 1117);
        uriMatcher.addURI("com.bellenor.bellenor.data", "chat_participants/#", 1118);
        uriMatcher.addURI("com.bellenor.bellenor.data", "chat_messages", 1119);
        uriMatcher.addURI("com.bellenor.bellenor.data", "chat_messages/#", 1120);
        uriMatcher.addURI("com.bellenor.bellenor.data", "chat_read_status", 1121);
        uriMatcher.addURI("com.bellenor.bellenor.data", "chat_read_status/#", 1122);
        // dirty_entities and unsolved_changes are the two tables whose inserts go through
        // insertWithConflictMode with CONFLICT_REPLACE, whatever the replace_on_conflict parameter
        // says.
        uriMatcher.addURI("com.bellenor.bellenor.data", "dirty_entities", 1123);
        uriMatcher.addURI("com.bellenor.bellenor.data", "dirty_entities/#", 1124);
        uriMatcher.addURI("com.bellenor.bellenor.data", "unsolved_changes", 1180);
        uriMatcher.addURI("com.bellenor.bellenor.data", "unsolved_changes/#", 1181);
        uriMatcher.addURI("com.bellenor.bellenor.data", "bellenor_group_recipient_subgroups", 1125);
        uriMatcher.addURI("com.bellenor.bellenor.data", "bellenor_group_recipient_subgroups/#", 1126);
        uriMatcher.addURI("com.bellenor.bellenor.data", "post_subgroups", 1127);
        uriMatcher.addURI("com.bellenor.bellenor.data", "post_subgroups/#", 1128);
        uriMatcher.addURI("com.bellenor.bellenor.data", "series_subgroups", 1129);
        uriMatcher.addURI("com.bellenor.bellenor.data", "series_subgroups/#", 1130);
        uriMatcher.addURI("com.bellenor.bellenor.data", "polls", 1131);
        uriMatcher.addURI("com.bellenor.bellenor.data", "polls/#", 1132);
        uriMatcher.addURI("com.bellenor.bellenor.data", "poll_behalf_ofs", 1133);
        uriMatcher.addURI("com.bellenor.bellenor.data", "poll_behalf_ofs/#", 1134);
        uriMatcher.addURI("com.bellenor.bellenor.data", "poll_options", 1135);
        uriMatcher.addURI("com.bellenor.bellenor.data", "poll_options/#", 1136);
        uriMatcher.addURI("com.bellenor.bellenor.data", "poll_option_votes", 1137);
        uriMatcher.addURI("com.bellenor.bellenor.data", "poll_option_votes/#", 1138);
        uriMatcher.addURI("com.bellenor.bellenor.data", "poll_blank_votes", 1139);
        uriMatcher.addURI("com.bellenor.bellenor.data", "poll_blank_votes/#", 1140);
        // group_summaries, like bellenor_summaries, post_summaries and view_post_memberships, can
        // be read through query. Update and delete on either of its forms, and insert on the
        // collection form, only log and return 0 or null. Insert on the item form is not a case
        // and throws IllegalArgumentException.
        uriMatcher.addURI("com.bellenor.bellenor.data", "group_summaries", 1141);
        uriMatcher.addURI("com.bellenor.bellenor.data", "group_summaries/#", 1142);
        // No item pattern follows, so view_post_memberships/5 yields NO_MATCH and every method
        // throws IllegalArgumentException for it. getType can report only the dir type for this
        // view.
        uriMatcher.addURI("com.bellenor.bellenor.data", "view_post_memberships", 1143);
        uriMatcher.addURI("com.bellenor.bellenor.data", "bellenor_hosts", 1144);
        uriMatcher.addURI("com.bellenor.bellenor.data", "bellenor_hosts/#", 1145);
        uriMatcher.addURI("com.bellenor.bellenor.data", "series_hosts", 1146);
        uriMatcher.addURI("com.bellenor.bellenor.data", "series_hosts/#", 1147);
        uriMatcher.addURI("com.bellenor.bellenor.data", "bonus_sources", 1148);
        uriMatcher.addURI("com.bellenor.bellenor.data", "bonus_sources/#", 1149);
        uriMatcher.addURI("com.bellenor.bellenor.data", "bonus_group_payout_accounts", 1150);
        uriMatcher.addURI("com.bellenor.bellenor.data", "bonus_group_payout_accounts/#", 1151);
        uriMatcher.addURI("com.bellenor.bellenor.data", "bonus_group_balances", 1152);
        uriMatcher.addURI("com.bellenor.bellenor.data", "bonus_group_balances/#", 1153);
        uriMatcher.addURI("com.bellenor.bellenor.data", "membership_requests", 1154);
        uriMatcher.addURI("com.bellenor.bellenor.data", "membership_requests/#", 1155);
        uriMatcher.addURI("com.bellenor.bellenor.data", "club_payments", 1178);
        uriMatcher.addURI("com.bellenor.bellenor.data", "club_payments/#", 1179);
        uriMatcher.addURI("com.bellenor.bellenor.data", "payments", 1156);
        uriMatcher.addURI("com.bellenor.bellenor.data", "payments/#", 1157);
        uriMatcher.addURI("com.bellenor.bellenor.data", "payment_products", 1158);
        uriMatcher.addURI("com.bellenor.bellenor.data", "payment_products/#", 1159);
        uriMatcher.addURI("com.bellenor.bellenor.data", "payment_behalf_ofs", 1160);
        uriMatcher.addURI("com.bellenor.bellenor.data", "payment_behalf_ofs/#", 1161);
        uriMatcher.addURI("com.bellenor.bellenor.data", "payment_respondents", 1162);
        uriMatcher.addURI("com.bellenor.bellenor.data", "payment_respondents/#", 1163);
        uriMatcher.addURI("com.bellenor.bellenor.data", "initiated_payments", 1164);
        uriMatcher.addURI("com.bellenor.bellenor.data", "initiated_payments/#", 1165);
        // Here the collection takes the higher code, 1167, and the item the lower, 1166, which is
        // the reverse of most pairs; group_signup_requests and group_invitations below do the
        // same. It is therefore 1166 that adds the _id condition in deleteInternal, updateInternal
        // and query. A copied case block must keep these numbers and not assume the item is one
        // above the collection.
        uriMatcher.addURI("com.bellenor.bellenor.data", "member_field_defs", 1167);
        uriMatcher.addURI("com.bellenor.bellenor.data", "member_field_defs/#", 1166);
        uriMatcher.addURI("com.bellenor.bellenor.data", "group_signup_requests", 1169);
        uriMatcher.addURI("com.bellenor.bellenor.data", "group_signup_requests/#", 1168);

        // group_invitations keeps the same reversed order, 1175 for the collection and 1174 for an
        // item. Query reads both forms from view_group_invitations, while the write methods target
        // the group_invitations table.
        uriMatcher.addURI("com.bellenor.bellenor.data", "group_invitations", 1175);
        uriMatcher.addURI("com.bellenor.bellenor.data", "group_invitations/#", 1174);
        uriMatcher.addURI("com.bellenor.bellenor.data", "group_roles", 1170);
        uriMatcher.addURI("com.bellenor.bellenor.data", "group_roles/#", 1171);
        uriMatcher.addURI("com.bellenor.bellenor.data", "membership_role_relations", 1172);
        uriMatcher.addURI("com.bellenor.bellenor.data", "membership_role_relations/#", 1173);
        // Created in the same static block after the matcher, so both exist before any instance
        // runs. A plain HashMap is enough because nothing writes to it after this block.
        projectionMap = new HashMap<String, String>();
        // The value is the SQL expression put in the column's place. A _count query without
        // group_by returns one row holding the number of matching rows; with group_by it returns
        // one row per group.
        projectionMap.put("_count", "COUNT(*)");
    }

    /**
     * Writes idName, clauseOp and the literal value, then ANDs any existing selection in
     * parentheses so that an OR inside it cannot loosen the id condition. For selection "state = ?
     * OR state = ?", "_id", "=" and 42L, the result is "_id=42 AND (state = ? OR state = ?)". With
     * a null or empty selection it is just "_id=42". DatabaseUtils.appendValueToSql writes numbers
     * as literals and quotes and escapes strings, so no placeholder is added and selectionArgs
     * still line up with the caller's own ? marks.
     */
    private static String appendIdClause(String selection, String idName, String clauseOp, Object parameter) {
        StringBuilder sb = new StringBuilder();
        sb.append(idName);
        sb.append(clauseOp);
        if (parameter != null) {
            DatabaseUtils.appendValueToSql(sb, parameter);
        }
        if (!TextUtils.isEmpty(selection)) {
            sb.append(" AND (");
            sb.append(selection);
            sb.append(')');
        }
        return sb.toString();
    }

    // Applies a selection written against joined tables to the rows of a single table.
    private static String idInSubquery(String tableName, String selection) {
        // The caller's selection goes unchanged into the inner WHERE, so its columns must resolve
        // against tableName, which may be a joined table list. Its ? placeholders are still bound
        // from the outer statement's selectionArgs, in order. The outer delete or update then
        // touches only base-table rows whose _id appears in the inner result. For example,
        // tableName "groups" and selection "archived=1" give "_id IN (SELECT _id FROM groups WHERE
        // archived=1)".
        return "_id IN (SELECT _id FROM " + tableName + " WHERE " + selection + ")";
    }

    /**
     * Puts the raw joins text after the base table list with one space between, so joins must
     * already be complete join clauses. For example, "memberships" with "LEFT JOIN groups ON
     * groups._id = memberships.group_id" becomes "memberships LEFT JOIN groups ON groups._id =
     * memberships.group_id". A null or empty joins value leaves the table list unchanged.
     */
    private String appendJoins(String tableList, String joins) {
        return TextUtils.isEmpty(joins) ? tableList : tableList + " " + joins;
    }

    /**
     * Returns the group_by query parameter unparsed, or null when it is absent. query hands it
     * straight to SQLiteQueryBuilder as the GROUP BY clause, and null leaves the result ungrouped.
     */
    private String getGroupBy(Uri uri) {
        return UriUtils.getQueryParameter(uri, "group_by");
    }

    /**
     * Accepts only a value that parses as a non-negative int, and returns it re-rendered: "25"
     * stays "25", "+5" becomes "5", "007" becomes "7", and "0" gives a query that returns no rows.
     * A negative value such as "-1", text such as "ten", " 5" with a leading space, or a number
     * beyond int range is logged when Logger is enabled and yields null. query treats null as no
     * LIMIT, so a bad value widens the read instead of failing it.
     */
    private String getLimit(Uri uri) {
        String limitParam = UriUtils.getQueryParameter(uri, "limit");
        // A missing limit parameter is the normal case and returns null without logging.
        if (limitParam == null) {
            return null;
        }
        try {
            int limit = Integer.parseInt(limitParam);
            if (limit < 0) {
                if (Logger.isEnabled()) {
                    Logger.log("BellenorContentProvider", "Invalid limit parameter: " + limitParam);
                }
                return null;
            }
            // Returning String.valueOf(limit) rather than limitParam means only the parsed
            // integer, in plain decimal form, ever reaches the LIMIT clause.
            return String.valueOf(limit);
        } catch (NumberFormatException ignore) {
            if (Logger.isEnabled()) {
                Logger.log("BellenorContentProvider", "Invalid limit parameter: " + limitParam);
            }
            return null;
        }
    }

    /**
     * Called from onCreate. It stores the helper first and only then opens a writable database, so
     * if getWritableDatabase throws, helper is already set while database is not. Exceptions are
     * not caught here; onCreate's catch turns them into a false result. The boolean itself is
     * false only when getWritableDatabase returns null.
     */
    private boolean openDatabase() {
        // The cast requires createOpenHelper to return a BellenorDatabaseHelper. Any other helper
        // type would make this throw ClassCastException.
        helper = (BellenorDatabaseHelper) getOpenHelper();
        // SQLiteOpenHelper creates or upgrades the database file on the first getWritableDatabase
        // call, so any schema work runs at this point, on the thread that runs onCreate.
        database = helper.getWritableDatabase();
        return (database != null);
    }

    /**
     * Inserts with an explicit SQLite conflict algorithm and turns a thrown SQLException into -1,
     * the failure value that insertInternal maps to a null Uri. The error log includes the whole
     * ContentValues. Both callers pass CONFLICT_REPLACE: a row that clashes on a unique or primary
     * key is deleted, the new one is inserted, and the returned id is the new row's rowid.
     */
    private long insertWithConflictMode(String tableName, String nullColumnHack, ContentValues values,
                                        int conflictMode) {
        try {
            // Unlike SQLiteDatabase.insert and replace, insertWithOnConflict lets SQLException
            // propagate, so this wrapper needs its own catch to keep the -1 contract.
            return database.insertWithOnConflict(tableName, nullColumnHack, values, conflictMode);
        } catch (SQLException e) {
            Log.e("BellenorContentProvider", "Error inserting " + values, e);
            return -1;
        }
    }

    /**
     * replace_on_conflict chooses between SQLiteDatabase.replace, which settles a unique-key clash
     * by deleting the old row and inserting the new one, and insert, which fails on such a clash.
     * Both methods log and swallow SQL errors and return -1 in that case; otherwise they return
     * the new rowid. nullColumnHack is null at every call site in this class.
     */
    private long insertRow(String tableName, String nullColumnHack, ContentValues values, boolean doReplace) {
        return doReplace ? database.replace(tableName, nullColumnHack, values)
                : database.insert(tableName, nullColumnHack, values);
    }

    @Override
    protected void onAttachInfo() {
        super.onAttachInfo();
    }

    /**
     * Resolves the Uri to one base table and returns the count of rows SQLiteDatabase.delete
     * removed. Item codes add "_id=<id>" to the caller's selection and fall through to the
     * collection code, so both forms share the table name and any join handling. Summary and view
     * codes remove nothing and return 0.
     */
    @Override
    protected int deleteInternal(Uri uri, String selection, String[] selectionArgs) {
        // Read once before the switch so every case sees the same flag. The comparison is
        // case-sensitive and null-safe because the literal is the receiver, so "TRUE", "1" or a
        // missing parameter all count as false.
        boolean selectionWithJoins = "true".equals(UriUtils.getQueryParameter(uri, "selection_with_joins"));
        switch (uriMatcher.match(uri)) {
            // For profiles/42 with selection "name = ?", the delete runs on profiles WHERE _id=42
            // AND (name = ?). With no selection it runs WHERE _id=42, touching only rows whose _id
            // is 42. ContentUris.parseId reads the last path segment, which the # pattern has
            // already limited to digits.
            case 1011:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1010:
                // SQLiteDatabase.delete with a null selection deletes every row. So a collection
                // Uri with no selection empties profiles and returns how many rows were removed.
                return database.delete("profiles", selection, selectionArgs);
            case 1037:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1036:
                return database.delete("activities", selection, selectionArgs);
            case 1001:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1000:
                // servers takes no selection_with_joins wrap, even though query reads servers
                // through ServerTables.TABLES. A delete selection here must therefore name only
                // columns of the servers table.
                return database.delete("servers", selection, selectionArgs);
            case 1003:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1002:
                return database.delete("server_settings", selection, selectionArgs);
            case 1005:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1004:
                return database.delete("singletons", selection, selectionArgs);
            case 1015:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1014:
                // groups is the first table here that honours selection_with_joins. For it and
                // most other join-aware tables, the subquery source is the same table or table
                // list that query reads from, so a selection written for a read can be reused for
                // the write. The two exceptions are bellenor_profile_recipients and
                // group_invitations. For groups that source is the groups table alone, so a
                // flagged selection still reaches only groups columns.
                if (selectionWithJoins) {
                    selection = idInSubquery("groups", selection);
                }
                return database.delete("groups", selection, selectionArgs);
            case 1017:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1016:
                if (selectionWithJoins) {
                    // The id clause, when present, is added before this wrap. For memberships/9
                    // the _id=9 condition therefore sits inside the subquery together with the
                    // caller's selection, evaluated over MembershipTables.TABLES.
                    selection = idInSubquery(MembershipTables.TABLES, selection);
                }
                return database.delete("memberships", selection, selectionArgs);
            case 1051:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1050:
                return database.delete("session_properties", selection, selectionArgs);
            case 1019:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1018:
                return database.delete("sponds", selection, selectionArgs);
            case 1025:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1024:
                if (selectionWithJoins) {
                    selection = idInSubquery("bellenor_profile_recipients", selection);
                }
                return database.delete("bellenor_profile_recipients", selection, selectionArgs);
            case 1027:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1026:
                if (selectionWithJoins) {
                    selection = idInSubquery(BellenorGroupRecipientTables.TABLES, selection);
                }
                return database.delete("bellenor_group_recipients", selection, selectionArgs);
            case 1029:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1028:
                return database.delete("bellenor_comments", selection, selectionArgs);
            case 1031:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1030:
                if (selectionWithJoins) {
                    selection = idInSubquery(BellenorResponseTables.TABLES, selection);
                }
                return database.delete("bellenor_responses", selection, selectionArgs);
            // Both the collection and the item code land here, so no id is parsed. The 0 returned
            // without an exception looks the same to a caller as a delete that matched no rows.
            case 1048:
            case 1049:
                Logger.log("BellenorContentProvider", "delete on bellenor_summaries is not permitted");
                return 0;
            case 1047:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1046:
                return database.delete("calendar_events", selection, selectionArgs);
            case 1053:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1052:
                return database.delete("group_walls", selection, selectionArgs);
            case 1100:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1099:
                return database.delete("group_favorites", selection, selectionArgs);
            case 1057:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1056:
                return database.delete("reusable_locations", selection, selectionArgs);
            case 1059:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1058:
                return database.delete("activity_summaries", selection, selectionArgs);
            case 1061:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1060:
                return database.delete("address_book_hashes", selection, selectionArgs);
            case 1065:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1064:
                if (selectionWithJoins) {
                    selection = idInSubquery(GuardianTables.TABLES, selection);
                }
                return database.delete("guardians", selection, selectionArgs);
            case 1067:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1066:
                return database.delete("bellenor_behalf_ofs", selection, selectionArgs);
            case 1177:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1176:
                return database.delete("bellenor_registrations", selection, selectionArgs);
            case 1074:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1073:
                return database.delete("address_book_raw_contacts", selection, selectionArgs);
            case 1076:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1075:
                return database.delete("posts", selection, selectionArgs);
            case 1078:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1077:
                return database.delete("post_comments", selection, selectionArgs);
            case 1080:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1079:
                return database.delete("post_pictures", selection, selectionArgs);
            case 1102:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1101:
                return database.delete("post_attachments", selection, selectionArgs);
            case 1082:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1081:
                if (selectionWithJoins) {
                    selection = idInSubquery(PostLikeTables.TABLES, selection);
                }
                return database.delete("post_likes", selection, selectionArgs);
            case 1083:
            case 1084:
                Logger.log("BellenorContentProvider", "delete on post_summaries is not permitted");
                return 0;
            case 1086:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1085:
                return database.delete("reusable_images", selection, selectionArgs);
            case 1088:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1087:
                return database.delete("series", selection, selectionArgs);
            case 1090:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1089:
                return database.delete("bellenor_locations", selection, selectionArgs);
            case 1092:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1091:
                return database.delete("series_locations", selection, selectionArgs);
            case 1094:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1093:
                return database.delete("bellenor_attachments", selection, selectionArgs);
            case 1096:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1095:
                if (selectionWithJoins) {
                    selection = idInSubquery(SubgroupTables.TABLES, selection);
                }
                return database.delete("subgroups", selection, selectionArgs);
            case 1098:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1097:
                return database.delete("subgroup_membership_relations", selection, selectionArgs);
            case 1104:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1103:
                return database.delete("bellenor_seen", selection, selectionArgs);
            case 1106:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1105:
                return database.delete("post_seen", selection, selectionArgs);
            case 1108:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1107:
                return database.delete("payout_accounts", selection, selectionArgs);
            case 1110:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1109:
                return database.delete("payment_accounts", selection, selectionArgs);
            case 1114:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1113:
                return database.delete("bellenor_payment_receipts", selection, selectionArgs);
            case 1116:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1115:
                if (selectionWithJoins) {
                    selection = idInSubquery(ChatThreadTables.TABLES, selection);
                }
                return database.delete("chat_threads", selection, selectionArgs);
            case 1118:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1117:
                if (selectionWithJoins) {
                    selection = idInSubquery(ChatParticipantTables.TABLES, selection);
                }
                return database.delete("chat_participants", selection, selectionArgs);
            case 1120:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1119:
                return database.delete("chat_messages", selection, selectionArgs);
            case 1122:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1121:
                return database.delete("chat_read_status", selection, selectionArgs);
            case 1124:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1123:
                return database.delete("dirty_entities", selection, selectionArgs);
            case 1126:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1125:
                if (selectionWithJoins) {
                    selection = idInSubquery(BellenorGroupRecipientSubgroupTables.TABLES, selection);
                }
                return database.delete("bellenor_group_recipient_subgroups", selection, selectionArgs);
            case 1128:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1127:
                if (selectionWithJoins) {
                    selection = idInSubquery(PostSubgroupTables.TABLES, selection);
                }
                return database.delete("post_subgroups", selection, selectionArgs);
            case 1130:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1129:
                if (selectionWithJoins) {
                    selection = idInSubquery(SeriesSubgroupTables.TABLES, selection);
                }
                return database.delete("series_subgroups", selection, selectionArgs);
            case 1132:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1131:
                return database.delete("polls", selection, selectionArgs);
            case 1134:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1133:
                if (selectionWithJoins) {
                    selection = idInSubquery(PollBehalfOfTables.TABLES, selection);
                }
                return database.delete("poll_behalf_ofs", selection, selectionArgs);
            case 1136:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1135:
                return database.delete("poll_options", selection, selectionArgs);
            case 1138:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1137:
                if (selectionWithJoins) {
                    selection = idInSubquery(PollOptionVoteTables.TABLES, selection);
                }
                return database.delete("poll_option_votes", selection, selectionArgs);
            case 1140:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1139:
                if (selectionWithJoins) {
                    selection = idInSubquery(PollBlankVoteTables.TABLES, selection);
                }
                return database.delete("poll_blank_votes", selection, selectionArgs);
            case 1141:
            case 1142:
                Logger.log("BellenorContentProvider", "delete on group_summaries is not permitted");
                return 0;
            case 1143:
                Logger.log("BellenorContentProvider", "delete on view_post_memberships is not permitted");
                return 0;
            case 1145:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1144:
                if (selectionWithJoins) {
                    selection = idInSubquery(BellenorHostTables.TABLES, selection);
                }
                return database.delete("bellenor_hosts", selection, selectionArgs);
            case 1147:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1146:
                if (selectionWithJoins) {
                    selection = idInSubquery(SeriesHostTables.TABLES, selection);
                }
                return database.delete("series_hosts", selection, selectionArgs);
            case 1149:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1148:
                return database.delete("bonus_sources", selection, selectionArgs);
            case 1151:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1150:
                return database.delete("bonus_group_payout_accounts", selection, selectionArgs);
            case 1153:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1152:
                return database.delete("bonus_group_balances", selection, selectionArgs);
            case 1155:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1154:
                if (selectionWithJoins) {
                    selection = idInSubquery("membership_requests", selection);
                }
                return database.delete("membership_requests", selection, selectionArgs);
            case 1157:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1156:
                return database.delete("payments", selection, selectionArgs);
            case 1159:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1158:
                return database.delete("payment_products", selection, selectionArgs);
            case 1161:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1160:
                return database.delete("payment_behalf_ofs", selection, selectionArgs);
            case 1163:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1162:
                if (selectionWithJoins) {
                    selection = idInSubquery(PaymentRespondentTables.TABLES, selection);
                }
                return database.delete("payment_respondents", selection, selectionArgs);
            case 1165:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1164:
                return database.delete("initiated_payments", selection, selectionArgs);
            // In this pair the item code is the lower number, so 1166 adds the id clause and falls
            // into 1167. The fall-through follows item before collection, not numeric order;
            // group_signup_requests and group_invitations below work the same way.
            case 1166:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1167:
                return database.delete("member_field_defs", selection, selectionArgs);
            case 1168:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1169:
                return database.delete("group_signup_requests", selection, selectionArgs);
            case 1174:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1175:
                if (selectionWithJoins) {
                    // The subquery runs over GroupInvitationTables.TABLES, while query reads this
                    // table's Uris from view_group_invitations. A selection written for a read
                    // must therefore also resolve against this table list to work in a flagged
                    // delete.
                    selection = idInSubquery(GroupInvitationTables.TABLES, selection);
                }
                return database.delete("group_invitations", selection, selectionArgs);
            case 1171:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1170:
                return database.delete("group_roles", selection, selectionArgs);
            case 1173:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1172:
                return database.delete("membership_role_relations", selection, selectionArgs);
            case 1179:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1178:
                return database.delete("club_payments", selection, selectionArgs);
            case 1181:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1180:
                return database.delete("unsolved_changes", selection, selectionArgs);

            // break leaves the switch so the throw after it runs. Every case above returns from
            // inside the switch, which keeps that throw for unmatched codes only.
            default:
                break;
        }
        // Reached for NO_MATCH and for any registered code that has no case in this switch.
        throw new IllegalArgumentException("Unknown Uri: " + uri);
    }

    /**
     * The provider's helper comes from BellenorDatabaseHelper.getInstance. openDatabase casts it back
     * to that type.
     */
    @Override
    protected SQLiteOpenHelper createOpenHelper(Context context) {
        return BellenorDatabaseHelper.getInstance(context);
    }

    /**
     * Only collection codes are accepted, so an item Uri such as profiles/5 reaches the default
     * branch and throws. The new rowid is appended to the request Uri, and withAppendedId keeps
     * the query string. For example, a posts insert with replace_on_conflict=true and new rowid 12
     * returns .../posts/12?replace_on_conflict=true. A -1 from a failed write returns null
     * instead.
     */
    @Override
    protected Uri insertInternal(Uri uri, ContentValues values) {
        // Read once for all cases. Only the exact string "true" makes insertRow replace, and the
        // dirty_entities and unsolved_changes cases ignore it.
        boolean replaceOnConflict = "true".equals(UriUtils.getQueryParameter(uri, "replace_on_conflict"));
        long id;
        switch (uriMatcher.match(uri)) {
            case 1010:
                // Without replace_on_conflict, a clash on a unique key makes insert return -1, and
                // the method then returns null rather than throwing.
                id = insertRow("profiles", null, values, replaceOnConflict);
                break;
            case 1036:
                id = insertRow("activities", null, values, replaceOnConflict);
                break;
            case 1000:
                id = insertRow("servers", null, values, replaceOnConflict);
                break;
            case 1002:
                id = insertRow("server_settings", null, values, replaceOnConflict);
                break;
            case 1004:
                id = insertRow("singletons", null, values, replaceOnConflict);
                break;
            case 1014:
                id = insertRow("groups", null, values, replaceOnConflict);
                break;
            case 1016:
                id = insertRow("memberships", null, values, replaceOnConflict);
                break;
            case 1050:
                id = insertRow("session_properties", null, values, replaceOnConflict);
                break;
            case 1018:
                id = insertRow("sponds", null, values, replaceOnConflict);
                break;
            case 1024:
                id = insertRow("bellenor_profile_recipients", null, values, replaceOnConflict);
                break;
            case 1026:
                id = insertRow("bellenor_group_recipients", null, values, replaceOnConflict);
                break;
            case 1028:
                id = insertRow("bellenor_comments", null, values, replaceOnConflict);
                break;
            case 1030:
                id = insertRow("bellenor_responses", null, values, replaceOnConflict);
                break;
            // Only the collection codes of the refused tables are cases here. An insert on an item
            // form such as 1049, 1084 or 1142 reaches the default branch and throws
            // IllegalArgumentException instead of returning null.
            case 1048:
                Logger.log("BellenorContentProvider", "insert on bellenor_summaries is not permitted");
                return null;
            case 1046:
                id = insertRow("calendar_events", null, values, replaceOnConflict);
                break;
            case 1052:
                id = insertRow("group_walls", null, values, replaceOnConflict);
                break;
            case 1099:
                id = insertRow("group_favorites", null, values, replaceOnConflict);
                break;
            case 1056:
                id = insertRow("reusable_locations", null, values, replaceOnConflict);
                break;
            case 1058:
                id = insertRow("activity_summaries", null, values, replaceOnConflict);
                break;
            case 1060:
                id = insertRow("address_book_hashes", null, values, replaceOnConflict);
                break;
            case 1064:
                id = insertRow("guardians", null, values, replaceOnConflict);
                break;
            case 1066:
                id = insertRow("bellenor_behalf_ofs", null, values, replaceOnConflict);
                break;
            case 1176:
                id = insertRow("bellenor_registrations", null, values, replaceOnConflict);
                break;
            case 1073:
                id = insertRow("address_book_raw_contacts", null, values, replaceOnConflict);
                break;
            case 1075:
                id = insertRow("posts", null, values, replaceOnConflict);
                break;
            case 1077:
                id = insertRow("post_comments", null, values, replaceOnConflict);
                break;
            case 1079:
                id = insertRow("post_pictures", null, values, replaceOnConflict);
                break;
            case 1101:
                id = insertRow("post_attachments", null, values, replaceOnConflict);
                break;
            case 1081:
                id = insertRow("post_likes", null, values, replaceOnConflict);
                break;
            case 1083:
                Logger.log("BellenorContentProvider", "insert on post_summaries is not permitted");
                return null;
            case 1085:
                id = insertRow("reusable_images", null, values, replaceOnConflict);
                break;
            case 1087:
                id = insertRow("series", null, values, replaceOnConflict);
                break;
            case 1089:
                id = insertRow("bellenor_locations", null, values, replaceOnConflict);
                break;
            case 1091:
                id = insertRow("series_locations", null, values, replaceOnConflict);
                break;
            case 1093:
                id = insertRow("bellenor_attachments", null, values, replaceOnConflict);
                break;
            case 1095:
                id = insertRow("subgroups", null, values, replaceOnConflict);
                break;
            case 1097:
                id = insertRow("subgroup_membership_relations", null, values, replaceOnConflict);
                break;
            case 1103:
                id = insertRow("bellenor_seen", null, values, replaceOnConflict);
                break;
            case 1105:
                id = insertRow("post_seen", null, values, replaceOnConflict);
                break;
            case 1107:
                id = insertRow("payout_accounts", null, values, replaceOnConflict);
                break;
            case 1109:
                id = insertRow("payment_accounts", null, values, replaceOnConflict);
                break;
            case 1113:
                id = insertRow("bellenor_payment_receipts", null, values, replaceOnConflict);
                break;
            case 1115:
                id = insertRow("chat_threads", null, values, replaceOnConflict);
                break;
            case 1117:
                id = insertRow("chat_participants", null, values, replaceOnConflict);
                break;
            case 1119:
                id = insertRow("chat_messages", null, values, replaceOnConflict);
                break;
            case 1121:
                id = insertRow("chat_read_status", null, values, replaceOnConflict);
                break;
            case 1123:
                // dirty_entities always replaces on conflict, whatever replace_on_conflict says.
                // An SQLException is logged inside insertWithConflictMode and comes back as -1,
                // which gives a null result Uri.
                id = insertWithConflictMode("dirty_entities", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                break;
            case 1125:
                id = insertRow("bellenor_group_recipient_subgroups", null, values, replaceOnConflict);
                break;
            case 1127:
                id = insertRow("post_subgroups", null, values, replaceOnConflict);
                break;
            case 1129:
                id = insertRow("series_subgroups", null, values, replaceOnConflict);
                break;
            case 1131:
                id = insertRow("polls", null, values, replaceOnConflict);
                break;
            case 1133:
                id = insertRow("poll_behalf_ofs", null, values, replaceOnConflict);
                break;
            case 1135:
                id = insertRow("poll_options", null, values, replaceOnConflict);
                break;
            case 1137:
                id = insertRow("poll_option_votes", null, values, replaceOnConflict);
                break;
            case 1139:
                id = insertRow("poll_blank_votes", null, values, replaceOnConflict);
                break;
            case 1141:
                Logger.log("BellenorContentProvider", "insert on group_summaries is not permitted");
                return null;
            case 1143:
                Logger.log("BellenorContentProvider", "insert on view_post_memberships is not permitted");
                return null;
            case 1144:
                id = insertRow("bellenor_hosts", null, values, replaceOnConflict);
                break;
            case 1146:
                id = insertRow("series_hosts", null, values, replaceOnConflict);
                break;
            case 1148:
                id = insertRow("bonus_sources", null, values, replaceOnConflict);
                break;
            case 1150:
                id = insertRow("bonus_group_payout_accounts", null, values, replaceOnConflict);
                break;
            case 1152:
                id = insertRow("bonus_group_balances", null, values, replaceOnConflict);
                break;
            case 1154:
                id = insertRow("membership_requests", null, values, replaceOnConflict);
                break;
            case 1156:
                id = insertRow("payments", null, values, replaceOnConflict);
                break;
            case 1158:
                id = insertRow("payment_products", null, values, replaceOnConflict);
                break;
            case 1160:
                id = insertRow("payment_behalf_ofs", null, values, replaceOnConflict);
                break;
            case 1162:
                id = insertRow("payment_respondents", null, values, replaceOnConflict);
                break;
            case 1164:
                id = insertRow("initiated_payments", null, values, replaceOnConflict);
                break;
            case 1167:
                id = insertRow("member_field_defs", null, values, replaceOnConflict);
                break;
            case 1169:
                id = insertRow("group_signup_requests", null, values, replaceOnConflict);
                break;
            case 1175:
                id = insertRow("group_invitations", null, values, replaceOnConflict);
                break;
            case 1170:
                id = insertRow("group_roles", null, values, replaceOnConflict);
                break;
            case 1172:
                id = insertRow("membership_role_relations", null, values, replaceOnConflict);
                break;
            case 1178:
                id = insertRow("club_payments", null, values, replaceOnConflict);
                break;
            case 1180:
                // Same forced CONFLICT_REPLACE path as dirty_entities, with the same -1 on
                // failure.
                id = insertWithConflictMode("unsolved_changes", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                break;

            default:
                // Throwing inside the switch, not after it, is what leaves id definitely assigned
                // at the return below.
                throw new IllegalArgumentException("Unknown Uri: " + uri);
        }
        // Any negative id becomes null. A non-negative rowid is appended as the last path segment,
        // so the result matches the item pattern for the same table.
        return (id < 0) ? null : ContentUris.withAppendedId(uri, id);
    }

    /**
     * Maps each code to an Android MIME type. Collection Uris get vnd.android.cursor.dir/ and
     * single-row Uris get vnd.android.cursor.item/, each with a subtype named after one row of the
     * table. No database is touched, so this answers even when onCreate failed to open one.
     */
    @Override
    public String getType(Uri uri) {
        switch (uriMatcher.match(uri)) {
            case 1010:
                return "vnd.android.cursor.dir/com.bellenor.bellenor/profile";
            case 1011:
                return "vnd.android.cursor.item/com.bellenor.bellenor/profile";
            case 1036:
                return "vnd.android.cursor.dir/com.bellenor.bellenor/activity";
            case 1037:
                return "vnd.android.cursor.item/com.bellenor.bellenor/activity";
            case 1000:
                return "vnd.android.cursor.dir/com.bellenor.bellenor/server";
            case 1001:
                return "vnd.android.cursor.item/com.bellenor.bellenor/server";
            case 1002:
                return "vnd.android.cursor.dir/com.bellenor.bellenor/server_setting";
            case 1003:
                return "vnd.android.cursor.item/com.bellenor.bellenor/server_setting";
            case 1004:
                return "vnd.android.cursor.dir/com.bellenor.bellenor/singleton";
            case 1005:
                return "vnd.android.cursor.item/com.bellenor.bellenor/singleton";
            case 1014:
                return "vnd.android.cursor.dir/com.bellenor.bellenor/group";
            case 1015:
                return "vnd.android.cursor.item/com.bellenor.bellenor/group";
            case 1016:
                return "vnd.android.cursor.dir/com.bellenor.bellenor/membership";
            case 1017:
                return "vnd.android.cursor.item/com.bellenor.bellenor/membership";
            case 1018:
                // sponds Uris report a subtype that is not derived from the table name, unlike the
                // other entries, so a caller comparing MIME types must use these exact strings.
                return "vnd.android.cursor.dir/com.bellenor.bellenor/bellenor";
            case 1019:
                return "vnd.android.cursor.item/com.bellenor.bellenor/bellenor";
            case 1024:
                return "vnd.android.cursor.dir/com.bellenor.bellenor/bellenor_profile_recipient";
            case 1025:
                return "vnd.android.cursor.item/com.bellenor.bellenor/bellenor_profile_recipient";
            case 1026:
                return "vnd.android.cursor.dir/com.bellenor.bellenor/bellenor_group_recipient";
            case 1027:
                return "vnd.android.cursor.item/com.bellenor.bellenor/bellenor_group_recipient";
            case 1028:
                return "vnd.android.cursor.dir/com.bellenor.bellenor/bellenor_comment";
            case 1029:
                return "vnd.android.cursor.item/com.bellenor.bellenor/bellenor_comment";
            case 1030:
                return "vnd.android.cursor.dir/com.bellenor.bellenor/bellenor_response";
            case 1031:
                return "vnd.android.cursor.item/com.bellenor.bellenor/bellenor_response";
            case 1048:
                return "vnd.android.cursor.dir/com.bellenor.bellenor/bellenor_summary";
            case 1049:
                return "vnd.android.cursor.item/com.bellenor.bellenor/bellenor_summary";
            case 1050:
                return "vnd.android.cursor.dir/com.bellenor.bellenor/session_property";
            case 1051:
                return "vnd.android.cursor.item/com.bellenor.bellenor/session_property";
            case 1046:
                return "vnd.android.cursor.dir/com.bellenor.bellenor/calendar_event";
            case 1047:
                return "vnd.android.cursor.item/com.bellenor.bellenor/calendar_event";
            case 1052:
                return "vnd.android.cursor.dir/com.bellenor.bellenor/group_wall";
            case 1053:
                return "vnd.android.cursor.item/com.bellenor.bellenor/group_wall";
            case 1099:
                return "vnd.android.cursor.dir/com.bellenor.bellenor/group_favorite";
            case 1100:
                return "vnd.android.cursor.item/com.bellenor.bellenor/group_favorite";
            case 1056:
                return "vnd.android.cursor.dir/com.bellenor.bellenor/reusable_location";
            case 1057:
                return "vnd.android.cursor.item/com.bellenor.bellenor/reusable_location";
            case 1058:
                return "vnd.android.cursor.dir/com.bellenor.bellenor/activity_summary";
            case 1059:
                return "vnd.android.cursor.item/com.bellenor.bellenor/activity_summary";
            case 1060:
                return "vnd.android.cursor.dir/com.bellenor.bellenor/address_book_hash";
            case 1061:
                return "vnd.android.cursor.item/com.bellenor.bellenor/address_book_hash";
            case 1064:
                return "vnd.android.cursor.dir/com.bellenor.bellenor/guardian";
            case 1065:
                return "vnd.android.cursor.item/com.bellenor.bellenor/guardian";
            case 1066:
                return "vnd.android.cursor.dir/com.bellenor.bellenor/bellenor_behalf_of";
            case 1067:
                return "vnd.android.cursor.item/com.bellenor.bellenor/bellenor_behalf_of";
            case 1073:
                return "vnd.android.cursor.dir/com.bellenor.bellenor/address_book_raw_contact";
            case 1074:
                return "vnd.android.cursor.item/com.bellenor.bellenor/address_book_raw_contact";
            case 1075:
                return "vnd.android.cursor.dir/com.bellenor.bellenor/post";
            case 1076:
                return "vnd.android.cursor.item/com.bellenor.bellenor/post";
            case 1077:
                return "vnd.android.cursor.dir/com.bellenor.bellenor/post_comment";
            case 1078:
                return "vnd.android.cursor.item/com.bellenor.bellenor/post_comment";
            case 1079:
                return "vnd.android.cursor.dir/com.bellenor.bellenor/post_picture";
            case 1080:
                return "vnd.android.cursor.item/com.bellenor.bellenor/post_picture";
            case 1081:
                return "vnd.android.cursor.dir/com.bellenor.bellenor/post_like";
            case 1082:
                return "vnd.android.cursor.item/com.bellenor.bellenor/post_like";
            case 1083:
                return "vnd.android.cursor.dir/com.bellenor.bellenor/post_summary";
            case 1084:
                return "vnd.android.cursor.item/com.bellenor.bellenor/post_summary";
            case 1085:
                return "vnd.android.cursor.dir/com.bellenor.bellenor/reusable_image";
            case 1086:
                return "vnd.android.cursor.item/com.bellenor.bellenor/reusable_image";
            case 1087:
                return "vnd.android.cursor.dir/com.bellenor.bellenor/series";
            case 1088:
                return "vnd.android.cursor.item/com.bellenor.bellenor/series";
            case 1089:
                return "vnd.android.cursor.dir/com.bellenor.bellenor/bellenor_location";
            case 1090:
                return "vnd.android.cursor.item/com.bellenor.bellenor/bellenor_location";
            case 1091:
                return "vnd.android.cursor.dir/com.bellenor.bellenor/series_location";
            case 1092:
                return "vnd.android.cursor.item/com.bellenor.bellenor/series_location";
            case 1093:
                return "vnd.android.cursor.dir/com.bellenor.bellenor/bellenor_attachment";
            case 1094:
                return "vnd.android.cursor.item/com.bellenor.bellenor/bellenor_attachment";
            case 1095:
                return "vnd.android.cursor.dir/com.bellenor.bellenor/subgroup";
            case 1096:
                return "vnd.android.cursor.item/com.bellenor.bellenor/subgroup";
            case 1097:
                return "vnd.android.cursor.dir/com.bellenor.bellenor/subgroup_membership_relation";
            case 1098:
                return "vnd.android.cursor.item/com.bellenor.bellenor/subgroup_membership_relation";
            case 1101:
                return "vnd.android.cursor.dir/com.bellenor.bellenor/post_attachment";
            case 1102:
                return "vnd.android.cursor.item/com.bellenor.bellenor/post_attachment";
            case 1103:
                return "vnd.android.cursor.dir/com.bellenor.bellenor/bellenor_seen";
            case 1104:
                return "vnd.android.cursor.item/com.bellenor.bellenor/bellenor_seen";
            case 1105:
                return "vnd.android.cursor.dir/com.bellenor.bellenor/post_seen";
            case 1106:
                return "vnd.android.cursor.item/com.bellenor.bellenor/post_seen";
            case 1107:
                return "vnd.android.cursor.dir/com.bellenor.bellenor/payout_account";
            case 1108:
                return "vnd.android.cursor.item/com.bellenor.bellenor/payout_account";
            case 1109:
                return "vnd.android.cursor.dir/com.bellenor.bellenor/payment_account";
            case 1110:
                return "vnd.android.cursor.item/com.bellenor.bellenor/payment_account";
            case 1113:
                return "vnd.android.cursor.dir/com.bellenor.bellenor/bellenor_payment_receipt";
            case 1114:
                return "vnd.android.cursor.item/com.bellenor.bellenor/bellenor_payment_receipt";
            case 1115:
                return "vnd.android.cursor.dir/com.bellenor.bellenor/chat_thread";
            case 1116:
                return "vnd.android.cursor.item/com.bellenor.bellenor/chat_thread";
            case 1117:
                return "vnd.android.cursor.dir/com.bellenor.bellenor/chat_participant";
            case 1118:
                return "vnd.android.cursor.item/com.bellenor.bellenor/chat_participant";
            case 1119:
                return "vnd.android.cursor.dir/com.bellenor.bellenor/chat_message";
            case 1120:
                return "vnd.android.cursor.item/com.bellenor.bellenor/chat_message";
            case 1121:
                return "vnd.android.cursor.dir/com.bellenor.bellenor/chat_read_status";
            case 1122:
                return "vnd.android.cursor.item/com.bellenor.bellenor/chat_read_status";
            case 1123:
                return "vnd.android.cursor.dir/com.bellenor.bellenor/dirty_entity";
            case 1124:
                return "vnd.android.cursor.item/com.bellenor.bellenor/dirty_entity";
            case 1125:
                return "vnd.android.cursor.dir/com.bellenor.bellenor/bellenor_group_recipient_subgroup";
            case 1126:
                return "vnd.android.cursor.item/com.bellenor.bellenor/bellenor_group_recipient_subgroup";
            case 1127:
                return "vnd.android.cursor.dir/com.bellenor.bellenor/post_subgroup";
            case 1128:
                return "vnd.android.cursor.item/com.bellenor.bellenor/post_subgroup";
            case 1129:
                return "vnd.android.cursor.dir/com.bellenor.bellenor/series_subgroup";
            case 1130:
                return "vnd.android.cursor.item/com.bellenor.bellenor/series_subgroup";
            case 1131:
                return "vnd.android.cursor.dir/com.bellenor.bellenor/poll";
            case 1132:
                return "vnd.android.cursor.item/com.bellenor.bellenor/poll";
            case 1133:
                return "vnd.android.cursor.dir/com.bellenor.bellenor/poll_behalf_of";
            case 1134:
                return "vnd.android.cursor.item/com.bellenor.bellenor/poll_behalf_of";
            case 1135:
                return "vnd.android.cursor.dir/com.bellenor.bellenor/poll_option";
            case 1136:
                return "vnd.android.cursor.item/com.bellenor.bellenor/poll_option";
            case 1137:
                return "vnd.android.cursor.dir/com.bellenor.bellenor/poll_option_vote";
            case 1138:
                return "vnd.android.cursor.item/com.bellenor.bellenor/poll_option_vote";
            case 1139:
                return "vnd.android.cursor.dir/com.bellenor.bellenor/poll_blank_vote";
            case 1140:
                return "vnd.android.cursor.item/com.bellenor.bellenor/poll_blank_vote";
            case 1141:
                return "vnd.android.cursor.dir/com.bellenor.bellenor/group_summary";
            case 1142:
                return "vnd.android.cursor.item/com.bellenor.bellenor/group_summary";
            case 1143:
                return "vnd.android.cursor.dir/com.bellenor.bellenor/post_membership";
            case 1144:
                return "vnd.android.cursor.dir/com.bellenor.bellenor/bellenor_host";
            case 1145:
                return "vnd.android.cursor.item/com.bellenor.bellenor/bellenor_host";
            case 1146:
                return "vnd.android.cursor.dir/com.bellenor.bellenor/series_host";
            case 1147:
                return "vnd.android.cursor.item/com.bellenor.bellenor/series_host";
            case 1148:
                return "vnd.android.cursor.dir/com.bellenor.bellenor/bonus_source";
            case 1149:
                return "vnd.android.cursor.item/com.bellenor.bellenor/bonus_source";
            case 1150:
                return "vnd.android.cursor.dir/com.bellenor.bellenor/bonus_group_payout_account";
            case 1151:
                return "vnd.android.cursor.item/com.bellenor.bellenor/bonus_group_payout_account";
            case 1152:
                return "vnd.android.cursor.dir/com.bellenor.bellenor/bonus_group_balance";
            case 1153:
                return "vnd.android.cursor.item/com.bellenor.bellenor/bonus_group_balance";
            case 1154:
                return "vnd.android.cursor.dir/com.bellenor.bellenor/membership_request";
            case 1155:
                return "vnd.android.cursor.item/com.bellenor.bellenor/membership_request";
            case 1156:
                return "vnd.android.cursor.dir/com.bellenor.bellenor/payment";
            case 1157:
                return "vnd.android.cursor.item/com.bellenor.bellenor/payment";
            case 1158:
                return "vnd.android.cursor.dir/com.bellenor.bellenor/payment_product";
            case 1159:
                return "vnd.android.cursor.item/com.bellenor.bellenor/payment_product";
            case 1160:
                return "vnd.android.cursor.dir/com.bellenor.bellenor/payment_behalf_of";
            case 1161:
                return "vnd.android.cursor.item/com.bellenor.bellenor/payment_behalf_of";
            case 1162:
                return "vnd.android.cursor.dir/com.bellenor.bellenor/payment_respondent";
            case 1163:
                return "vnd.android.cursor.item/com.bellenor.bellenor/payment_respondent";
            case 1164:
                return "vnd.android.cursor.dir/com.bellenor.bellenor/initiated_payment";
            case 1165:
                return "vnd.android.cursor.item/com.bellenor.bellenor/initiated_payment";
            case 1166:
                // For member_field_defs, group_signup_requests and group_invitations the item type
                // belongs to the lower code, matching their registrations. Swapping the pair would
                // report a dir type for a single row.
                return "vnd.android.cursor.item/com.bellenor.bellenor/member_field_def";
            case 1167:
                return "vnd.android.cursor.dir/com.bellenor.bellenor/member_field_def";
            case 1168:
                return "vnd.android.cursor.item/com.bellenor.bellenor/group_signup_request";
            case 1169:
                return "vnd.android.cursor.dir/com.bellenor.bellenor/group_signup_request";
            case 1170:
                return "vnd.android.cursor.dir/com.bellenor.bellenor/group_role";
            case 1171:
                return "vnd.android.cursor.item/com.bellenor.bellenor/group_role";
            case 1172:
                return "vnd.android.cursor.dir/com.bellenor.bellenor/membership_role_relation";
            case 1173:
                return "vnd.android.cursor.item/com.bellenor.bellenor/membership_role_relation";
            case 1174:
                return "vnd.android.cursor.item/com.bellenor.bellenor/group_invitation";
            case 1175:
                return "vnd.android.cursor.dir/com.bellenor.bellenor/group_invitation";
            case 1176:
                return "vnd.android.cursor.dir/com.bellenor.bellenor/bellenor_registration";
            case 1177:
                return "vnd.android.cursor.item/com.bellenor.bellenor/bellenor_registration";
            case 1178:
                return "vnd.android.cursor.dir/com.bellenor.bellenor/club_payment";
            case 1179:
                return "vnd.android.cursor.item/com.bellenor.bellenor/club_payment";
            case 1180:
                return "vnd.android.cursor.dir/com.bellenor.bellenor/unsolved_change";
            case 1181:
                return "vnd.android.cursor.item/com.bellenor.bellenor/unsolved_change";

            default:
                break;
        }
        throw new IllegalArgumentException("Unknown Uri: " + uri);
    }

    /**
     * Runs the superclass step before onPostOpenHook. The hook's body is empty, so only the
     * superclass work takes effect.
     */
    @Override
    protected void onPostCreate() {
        super.onPostCreate();
        onPostOpenHook();
    }

    /**
     * Uses the same dispatch as deleteInternal and returns SQLiteDatabase.update's count of
     * changed rows. Some tables handle the item code in a separate case that adds the id clause
     * and returns; with no join wrap to follow, this builds the same statement as falling through.
     * Join-aware tables must fall through so the id clause ends up inside the subquery. A null or
     * empty values map makes SQLiteDatabase.update throw IllegalArgumentException.
     */
    @Override
    protected int updateInternal(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        boolean selectionWithJoins = "true".equals(UriUtils.getQueryParameter(uri, "selection_with_joins"));
        switch (uriMatcher.match(uri)) {
            case 1010:
                // With a null selection, SQLiteDatabase.update changes every row of profiles.
                return database.update("profiles", values, selection, selectionArgs);
            case 1011:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                return database.update("profiles", values, selection, selectionArgs);
            case 1036:
                return database.update("activities", values, selection, selectionArgs);
            case 1037:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                return database.update("activities", values, selection, selectionArgs);
            case 1000:
                return database.update("servers", values, selection, selectionArgs);
            case 1001:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                return database.update("servers", values, selection, selectionArgs);
            case 1002:
                return database.update("server_settings", values, selection, selectionArgs);
            case 1003:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                return database.update("server_settings", values, selection, selectionArgs);
            case 1004:
                return database.update("singletons", values, selection, selectionArgs);
            case 1005:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                return database.update("singletons", values, selection, selectionArgs);
            case 1015:
                // The id clause is added before the join wrap. For groups/7 with
                // selection_with_joins=true and selection "name=?", the update runs WHERE _id IN
                // (SELECT _id FROM groups WHERE _id=7 AND (name=?)).
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1014:
                if (selectionWithJoins) {
                    selection = idInSubquery("groups", selection);
                }
                return database.update("groups", values, selection, selectionArgs);
            case 1017:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1016:
                if (selectionWithJoins) {
                    selection = idInSubquery(MembershipTables.TABLES, selection);
                }
                return database.update("memberships", values, selection, selectionArgs);
            case 1051:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1050:
                return database.update("session_properties", values, selection, selectionArgs);
            case 1019:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1018:
                return database.update("sponds", values, selection, selectionArgs);
            case 1025:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1024:
                if (selectionWithJoins) {
                    selection = idInSubquery("bellenor_profile_recipients", selection);
                }
                return database.update("bellenor_profile_recipients", values, selection, selectionArgs);
            case 1027:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1026:
                if (selectionWithJoins) {
                    selection = idInSubquery(BellenorGroupRecipientTables.TABLES, selection);
                }
                return database.update("bellenor_group_recipients", values, selection, selectionArgs);
            case 1029:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1028:
                return database.update("bellenor_comments", values, selection, selectionArgs);
            case 1031:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1030:
                if (selectionWithJoins) {
                    selection = idInSubquery(BellenorResponseTables.TABLES, selection);
                }
                return database.update("bellenor_responses", values, selection, selectionArgs);
            case 1048:
            case 1049:
                Logger.log("BellenorContentProvider", "update on bellenor_summaries is not permitted");
                return 0;
            case 1046:
                return database.update("calendar_events", values, selection, selectionArgs);
            case 1047:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                return database.update("calendar_events", values, selection, selectionArgs);
            case 1053:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1052:
                return database.update("group_walls", values, selection, selectionArgs);
            case 1100:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1099:
                return database.update("group_favorites", values, selection, selectionArgs);
            case 1056:
                return database.update("reusable_locations", values, selection, selectionArgs);
            case 1057:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                return database.update("reusable_locations", values, selection, selectionArgs);
            case 1058:
                return database.update("activity_summaries", values, selection, selectionArgs);
            case 1059:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                return database.update("activity_summaries", values, selection, selectionArgs);
            case 1060:
                return database.update("address_book_hashes", values, selection, selectionArgs);
            case 1061:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                return database.update("address_book_hashes", values, selection, selectionArgs);
            case 1065:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1064:
                if (selectionWithJoins) {
                    selection = idInSubquery(GuardianTables.TABLES, selection);
                }
                return database.update("guardians", values, selection, selectionArgs);
            case 1067:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1066:
                return database.update("bellenor_behalf_ofs", values, selection, selectionArgs);
            case 1073:
                return database.update("address_book_raw_contacts", values, selection, selectionArgs);
            case 1074:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                return database.update("address_book_raw_contacts", values, selection, selectionArgs);
            case 1075:
                return database.update("posts", values, selection, selectionArgs);
            case 1076:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                return database.update("posts", values, selection, selectionArgs);
            case 1077:
                return database.update("post_comments", values, selection, selectionArgs);
            case 1078:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                return database.update("post_comments", values, selection, selectionArgs);
            case 1079:
                return database.update("post_pictures", values, selection, selectionArgs);
            case 1080:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                return database.update("post_pictures", values, selection, selectionArgs);
            case 1082:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1081:
                if (selectionWithJoins) {
                    selection = idInSubquery(PostLikeTables.TABLES, selection);
                }
                return database.update("post_likes", values, selection, selectionArgs);
            case 1083:
            case 1084:
                Logger.log("BellenorContentProvider", "update on post_summaries is not permitted");
                return 0;
            case 1085:
                return database.update("reusable_images", values, selection, selectionArgs);
            case 1086:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                return database.update("reusable_images", values, selection, selectionArgs);
            case 1087:
                return database.update("series", values, selection, selectionArgs);
            case 1088:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                return database.update("series", values, selection, selectionArgs);
            case 1089:
                return database.update("bellenor_locations", values, selection, selectionArgs);
            case 1090:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                return database.update("bellenor_locations", values, selection, selectionArgs);
            case 1091:
                return database.update("series_locations", values, selection, selectionArgs);
            case 1092:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                return database.update("series_locations", values, selection, selectionArgs);
            case 1093:
                return database.update("bellenor_attachments", values, selection, selectionArgs);
            case 1094:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                return database.update("bellenor_attachments", values, selection, selectionArgs);
            case 1096:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1095:
                if (selectionWithJoins) {
                    selection = idInSubquery(SubgroupTables.TABLES, selection);
                }
                return database.update("subgroups", values, selection, selectionArgs);
            case 1097:
                return database.update("subgroup_membership_relations", values, selection, selectionArgs);
            case 1098:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                return database.update("subgroup_membership_relations", values, selection, selectionArgs);
            case 1101:
                return database.update("post_attachments", values, selection, selectionArgs);
            case 1102:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                return database.update("post_attachments", values, selection, selectionArgs);
            case 1103:
                return database.update("bellenor_seen", values, selection, selectionArgs);
            case 1104:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                return database.update("bellenor_seen", values, selection, selectionArgs);
            case 1105:
                return database.update("post_seen", values, selection, selectionArgs);
            case 1106:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                return database.update("post_seen", values, selection, selectionArgs);
            case 1107:
                return database.update("payout_accounts", values, selection, selectionArgs);
            case 1108:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                return database.update("payout_accounts", values, selection, selectionArgs);
            case 1109:
                return database.update("payment_accounts", values, selection, selectionArgs);
            case 1110:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                return database.update("payment_accounts", values, selection, selectionArgs);
            case 1113:
                return database.update("bellenor_payment_receipts", values, selection, selectionArgs);
            case 1114:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                return database.update("bellenor_payment_receipts", values, selection, selectionArgs);
            case 1116:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1115:
                if (selectionWithJoins) {
                    selection = idInSubquery(ChatThreadTables.TABLES, selection);
                }
                return database.update("chat_threads", values, selection, selectionArgs);
            case 1118:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1117:
                if (selectionWithJoins) {
                    selection = idInSubquery(ChatParticipantTables.TABLES, selection);
                }
                return database.update("chat_participants", values, selection, selectionArgs);
            case 1119:
                return database.update("chat_messages", values, selection, selectionArgs);
            case 1120:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                return database.update("chat_messages", values, selection, selectionArgs);
            case 1121:
                return database.update("chat_read_status", values, selection, selectionArgs);
            case 1122:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                return database.update("chat_read_status", values, selection, selectionArgs);
            case 1123:
                return database.update("dirty_entities", values, selection, selectionArgs);
            case 1124:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                return database.update("dirty_entities", values, selection, selectionArgs);
            case 1126:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1125:
                if (selectionWithJoins) {
                    selection = idInSubquery(BellenorGroupRecipientSubgroupTables.TABLES, selection);
                }
                return database.update("bellenor_group_recipient_subgroups", values, selection, selectionArgs);
            case 1128:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1127:
                if (selectionWithJoins) {
                    selection = idInSubquery(PostSubgroupTables.TABLES, selection);
                }
                return database.update("post_subgroups", values, selection, selectionArgs);
            case 1130:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1129:
                if (selectionWithJoins) {
                    selection = idInSubquery(SeriesSubgroupTables.TABLES, selection);
                }
                return database.update("series_subgroups", values, selection, selectionArgs);
            case 1132:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1131:
                return database.update("polls", values, selection, selectionArgs);
            case 1134:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1133:
                if (selectionWithJoins) {
                    selection = idInSubquery(PollBehalfOfTables.TABLES, selection);
                }
                return database.update("poll_behalf_ofs", values, selection, selectionArgs);
            case 1136:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1135:
                return database.update("poll_options", values, selection, selectionArgs);
            case 1138:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1137:
                if (selectionWithJoins) {
                    selection = idInSubquery(PollOptionVoteTables.TABLES, selection);
                }
                return database.update("poll_option_votes", values, selection, selectionArgs);
            case 1140:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1139:
                if (selectionWithJoins) {
                    selection = idInSubquery(PollBlankVoteTables.TABLES, selection);
                }
                return database.update("poll_blank_votes", values, selection, selectionArgs);
            case 1141:
            case 1142:
                Logger.log("BellenorContentProvider", "update on group_summaries is not permitted");
                return 0;
            case 1143:
                Logger.log("BellenorContentProvider", "update on view_post_memberships is not permitted");
                return 0;
            case 1145:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1144:
                if (selectionWithJoins) {
                    selection = idInSubquery(BellenorHostTables.TABLES, selection);
                }
                return database.update("bellenor_hosts", values, selection, selectionArgs);
            case 1147:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1146:
                if (selectionWithJoins) {
                    selection = idInSubquery(SeriesHostTables.TABLES, selection);
                }
                return database.update("series_hosts", values, selection, selectionArgs);
            case 1148:
                return database.update("bonus_sources", values, selection, selectionArgs);
            case 1149:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                return database.update("bonus_sources", values, selection, selectionArgs);
            case 1150:
                return database.update("bonus_group_payout_accounts", values, selection, selectionArgs);
            case 1151:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                return database.update("bonus_group_payout_accounts", values, selection, selectionArgs);
            case 1152:
                return database.update("bonus_group_balances", values, selection, selectionArgs);
            case 1153:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                return database.update("bonus_group_balances", values, selection, selectionArgs);
            case 1155:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1154:
                if (selectionWithJoins) {
                    selection = idInSubquery("membership_requests", selection);
                }
                return database.update("membership_requests", values, selection, selectionArgs);
            case 1156:
                return database.update("payments", values, selection, selectionArgs);
            case 1157:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                return database.update("payments", values, selection, selectionArgs);
            case 1158:
                return database.update("payment_products", values, selection, selectionArgs);
            case 1159:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                return database.update("payment_products", values, selection, selectionArgs);
            case 1160:
                return database.update("payment_behalf_ofs", values, selection, selectionArgs);
            case 1161:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                return database.update("payment_behalf_ofs", values, selection, selectionArgs);
            case 1163:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1162:
                if (selectionWithJoins) {
                    selection = idInSubquery(PaymentRespondentTables.TABLES, selection);
                }
                return database.update("payment_respondents", values, selection, selectionArgs);
            case 1164:
                return database.update("initiated_payments", values, selection, selectionArgs);
            case 1165:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                return database.update("initiated_payments", values, selection, selectionArgs);
            // member_field_defs lists its collection code first here. The order of case labels
            // matters only for fall-through, and neither of these cases falls through.
            case 1167:
                return database.update("member_field_defs", values, selection, selectionArgs);
            case 1166:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                return database.update("member_field_defs", values, selection, selectionArgs);
            case 1168:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1169:
                return database.update("group_signup_requests", values, selection, selectionArgs);
            case 1171:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1170:
                return database.update("group_roles", values, selection, selectionArgs);
            case 1173:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1172:
                return database.update("membership_role_relations", values, selection, selectionArgs);
            case 1174:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                // no break
            case 1175:
                if (selectionWithJoins) {
                    selection = idInSubquery(GroupInvitationTables.TABLES, selection);
                }
                return database.update("group_invitations", values, selection, selectionArgs);
            case 1176:
                return database.update("bellenor_registrations", values, selection, selectionArgs);
            case 1177:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                return database.update("bellenor_registrations", values, selection, selectionArgs);
            case 1178:
                return database.update("club_payments", values, selection, selectionArgs);
            case 1179:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                return database.update("club_payments", values, selection, selectionArgs);
            case 1180:
                // Updates on unsolved_changes are plain UPDATE statements; the forced
                // CONFLICT_REPLACE used by insertInternal does not apply to them.
                return database.update("unsolved_changes", values, selection, selectionArgs);
            case 1181:
                selection = appendIdClause(selection, "_id", "=", ContentUris.parseId(uri));
                return database.update("unsolved_changes", values, selection, selectionArgs);

            default:
                break;
        }
        throw new IllegalArgumentException("Unknown Uri: " + uri);
    }

    /**
     * Returns openDatabase's result when it completes, and false when it throws any
     * RuntimeException, including the ClassCastException from the helper cast. The value returned
     * by super.onCreate() is not used.
     */
    @Override
    public boolean onCreate() {
        super.onCreate();
        // Only a warning. The provider can start before crash reporting is initialized, and
        // exceptions are still passed to CrashReport below.
        if (!CrashReport.isInitialized()) {
            Log.w("BellenorContentProvider", "CrashReport is not initialized");
        }
        try {
            // Opening the writable database here means creation or migration happens while the
            // provider starts. If it fails, the database field stays unassigned, so the write
            // methods depend on this call having returned true.
            return openDatabase();
        } catch (RuntimeException e) {
            CrashReport.log(e);
            Log.e("BellenorContentProvider", "Cannot start provider", e);
        }
        // Reached only after the catch has run; a successful open returns from inside the try.
        return false;
    }

    /**
     * Builds the FROM clause from the matched table, table list or view, plus the optional joins
     * text. It adds an _id condition for item Uris, then passes the caller's projection,
     * selection, arguments and sort order on to queryWithBuilder. No Uri is refused here, so
     * summary and view Uris that every write rejects can still be read.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Read for every Uri and passed to appendJoins in every case, so each readable table
        // accepts extra join clauses.
        String joins = UriUtils.getQueryParameter(uri, "joins");
        // Obtained before the switch, so even an unmatched Uri opens the database before the
        // IllegalArgumentException is thrown. SQLiteOpenHelper normally returns its writable
        // database from getReadableDatabase.
        SQLiteDatabase db = helper.getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        String groupBy = getGroupBy(uri);
        // group_by and limit are resolved before dispatch. A bad limit has already been dropped to
        // null by getLimit, so the query runs unbounded instead of failing.
        String limit = getLimit(uri);

        switch (uriMatcher.match(uri)) {
            case 1010:
                qb.setTables(appendJoins("profiles", joins));
                break;
            case 1011:
                // SQLiteQueryBuilder joins the appendWhere text with the caller's selection as
                // (_id=42) AND (selection), so the id always narrows the result. parseId yields a
                // long, so the appended text is always _id= followed by digits.
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
                qb.setTables(appendJoins("profiles", joins));
                break;
            case 1036:
                qb.setTables(appendJoins("activities", joins));
                break;
            case 1037:
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
                qb.setTables(appendJoins("activities", joins));
                break;
            case 1000:
                // Reads of servers go through ServerTables.TABLES, while every write uses the
                // servers table by name.
                qb.setTables(appendJoins(ServerTables.TABLES, joins));
                break;
            case 1001:
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
                qb.setTables(appendJoins(ServerTables.TABLES, joins));
                break;
            case 1003:
                // Here appendWhere comes before setTables, while some cases do the reverse. The
                // builder only stores both until query runs, so the order does not change the SQL.
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
                // no break
            case 1002:
                qb.setTables(appendJoins("server_settings", joins));
                break;
            case 1005:
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
                // no break
            case 1004:
                qb.setTables(appendJoins("singletons", joins));
                break;
            case 1015:
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
                // no break
            case 1014:
                qb.setTables(appendJoins("groups", joins));
                break;
            case 1017:
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
                // no break
            case 1016:
                qb.setTables(appendJoins(MembershipTables.TABLES, joins));
                break;
            case 1051:
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
                // no break
            case 1050:
                qb.setTables(appendJoins("session_properties", joins));
                break;
            case 1019:
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
                // no break
            case 1018:
                qb.setTables(appendJoins("sponds", joins));
                break;
            case 1025:
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
                // no break
            case 1024:
                // Reads use BellenorProfileRecipientTables.TABLES, while the selection_with_joins
                // subquery in delete and update names only bellenor_profile_recipients.
                qb.setTables(appendJoins(BellenorProfileRecipientTables.TABLES, joins));
                break;
            case 1027:
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
                // no break
            case 1026:
                qb.setTables(appendJoins(BellenorGroupRecipientTables.TABLES, joins));
                break;
            case 1029:
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
                // no break
            case 1028:
                qb.setTables(appendJoins("bellenor_comments", joins));
                break;
            case 1031:
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
                // no break
            case 1030:
                qb.setTables(appendJoins(BellenorResponseTables.TABLES, joins));
                break;
            case 1049:
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
                // no break
            case 1048:
                // Reads come from view_bellenor_summaries. Insert, update and delete on
                // bellenor_summaries only log and report nothing done, so this Uri is read-only.
                qb.setTables(appendJoins("view_bellenor_summaries", joins));
                break;
            case 1046:
                // calendar_events is read through CalendarEventTables.TABLES, with item and
                // collection in separate cases that build the same FROM clause. Its writes use the
                // calendar_events table and take no selection_with_joins wrap.
                qb.setTables(appendJoins(CalendarEventTables.TABLES, joins));
                break;
            case 1047:
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
                qb.setTables(appendJoins(CalendarEventTables.TABLES, joins));
                break;
            case 1053:
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
                // no break
            case 1052:
                qb.setTables(appendJoins("group_walls", joins));
                break;
            case 1100:
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
                // no break
            case 1099:
                qb.setTables(appendJoins("group_favorites", joins));
                break;
            case 1057:
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
                // no break
            case 1056:
                qb.setTables(appendJoins("reusable_locations", joins));
                break;
            case 1059:
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
                // no break
            case 1058:
                qb.setTables(appendJoins("activity_summaries", joins));
                break;
            case 1061:
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
                // no break
            case 1060:
                // Reads use AddressBookHashTables.TABLES, while writes go to address_book_hashes
                // and ignore selection_with_joins.
                qb.setTables(appendJoins(AddressBookHashTables.TABLES, joins));
                break;
            case 1065:
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
                // no break
            case 1064:
                qb.setTables(appendJoins(GuardianTables.TABLES, joins));
                break;
            case 1067:
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
                // no break
            case 1066:
                qb.setTables(appendJoins("bellenor_behalf_ofs", joins));
                break;
            case 1073:
                qb.setTables(appendJoins("address_book_raw_contacts", joins));
                break;
            case 1074:
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
                qb.setTables(appendJoins("address_book_raw_contacts", joins));
                break;
            case 1075:
                qb.setTables(appendJoins("posts", joins));
                break;
            case 1076:
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
                qb.setTables(appendJoins("posts", joins));
                break;
            case 1077:
                qb.setTables(appendJoins("post_comments", joins));
                break;
            case 1078:
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
                qb.setTables(appendJoins("post_comments", joins));
                break;
            case 1079:
                qb.setTables(appendJoins("post_pictures", joins));
                break;
            case 1080:
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
                qb.setTables(appendJoins("post_pictures", joins));
                break;
            case 1082:
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
                // no break
            case 1081:
                qb.setTables(appendJoins(PostLikeTables.TABLES, joins));
                break;
            case 1084:
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
                // no break
            case 1083:
                // post_summaries is readable through PostSummaryTables.TABLES, but every write
                // path refuses it, as it does for bellenor_summaries.
                qb.setTables(appendJoins(PostSummaryTables.TABLES, joins));
                break;
            case 1086:
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
                // no break
            case 1085:
                qb.setTables(appendJoins("reusable_images", joins));
                break;
            case 1088:
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
                // no break
            case 1087:
                qb.setTables(appendJoins("series", joins));
                break;
            case 1090:
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
                // no break
            case 1089:
                qb.setTables(appendJoins("bellenor_locations", joins));
                break;
            case 1092:
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
                // no break
            case 1091:
                qb.setTables(appendJoins("series_locations", joins));
                break;
            case 1094:
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
                // no break
            case 1093:
                qb.setTables(appendJoins("bellenor_attachments", joins));
                break;
            case 1096:
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
                // no break
            case 1095:
                qb.setTables(appendJoins(SubgroupTables.TABLES, joins));
                break;
            case 1098:
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
                // no break
            case 1097:
                qb.setTables(appendJoins("subgroup_membership_relations", joins));
                break;
            case 1102:
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
                // no break
            case 1101:
                qb.setTables(appendJoins("post_attachments", joins));
                break;
            case 1104:
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
                // no break
            case 1103:
                qb.setTables(appendJoins("bellenor_seen", joins));
                break;
            case 1106:
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
                // no break
            case 1105:
                qb.setTables(appendJoins("post_seen", joins));
                break;
            case 1108:
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
                // no break
            case 1107:
                qb.setTables(appendJoins("payout_accounts", joins));
                break;
            case 1110:
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
                // no break
            case 1109:
                qb.setTables(appendJoins("payment_accounts", joins));
                break;
            case 1114:
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
                // no break
            case 1113:
                qb.setTables(appendJoins("bellenor_payment_receipts", joins));
                break;
            case 1116:
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
                // no break
            case 1115:
                qb.setTables(appendJoins(ChatThreadTables.TABLES, joins));
                break;
            case 1118:
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
                // no break
            case 1117:
                qb.setTables(appendJoins(ChatParticipantTables.TABLES, joins));
                break;
            case 1120:
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
                // no break
            case 1119:
                qb.setTables(appendJoins("chat_messages", joins));
                break;
            case 1122:
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
                // no break
            case 1121:
                qb.setTables(appendJoins("chat_read_status", joins));
                break;
            case 1124:
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
                // no break
            case 1123:
                qb.setTables(appendJoins("dirty_entities", joins));
                break;
            case 1126:
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
                // no break
            case 1125:
                qb.setTables(appendJoins(BellenorGroupRecipientSubgroupTables.TABLES, joins));
                break;
            case 1128:
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
                // no break
            case 1127:
                qb.setTables(appendJoins(PostSubgroupTables.TABLES, joins));
                break;
            case 1130:
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
                // no break
            case 1129:
                qb.setTables(appendJoins(SeriesSubgroupTables.TABLES, joins));
                break;
            case 1132:
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
                // no break
            case 1131:
                qb.setTables(appendJoins("polls", joins));
                break;
            case 1134:
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
                // no break
            case 1133:
                qb.setTables(appendJoins(PollBehalfOfTables.TABLES, joins));
                break;
            case 1136:
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
                // no break
            case 1135:
                qb.setTables(appendJoins("poll_options", joins));
                break;
            case 1138:
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
                // no break
            case 1137:
                qb.setTables(appendJoins(PollOptionVoteTables.TABLES, joins));
                break;
            case 1140:
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
                // no break
            case 1139:
                qb.setTables(appendJoins(PollBlankVoteTables.TABLES, joins));
                break;
            case 1142:
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
                // no break
            case 1141:
                // Both group_summaries forms read from GroupSummaryTables.TABLES. This is the only
                // access the provider gives them, since updates and deletes return 0 and the
                // collection insert returns null.
                qb.setTables(appendJoins(GroupSummaryTables.TABLES, joins));
                break;
            case 1143:
                // Only the collection code exists for this view, so no appendWhere case falls into
                // it and every read covers the whole view, filtered by the caller's selection.
                qb.setTables(appendJoins("view_post_memberships", joins));
                break;
            case 1145:
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
                // no break
            case 1144:
                qb.setTables(appendJoins(BellenorHostTables.TABLES, joins));
                break;
            case 1147:
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
                // no break
            case 1146:
                qb.setTables(appendJoins(SeriesHostTables.TABLES, joins));
                break;
            case 1149:
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
                // no break
            case 1148:
                qb.setTables(appendJoins("bonus_sources", joins));
                break;
            case 1151:
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
                // no break
            case 1150:
                qb.setTables(appendJoins("bonus_group_payout_accounts", joins));
                break;
            case 1153:
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
                // no break
            case 1152:
                qb.setTables(appendJoins("bonus_group_balances", joins));
                break;
            case 1155:
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
                // no break
            case 1154:
                qb.setTables(appendJoins("membership_requests", joins));
                break;
            case 1157:
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
                // no break
            case 1156:
                qb.setTables(appendJoins("payments", joins));
                break;
            case 1159:
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
                // no break
            case 1158:
                qb.setTables(appendJoins("payment_products", joins));
                break;
            case 1161:
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
                // no break
            case 1160:
                qb.setTables(appendJoins("payment_behalf_ofs", joins));
                break;
            case 1163:
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
                // no break
            case 1162:
                qb.setTables(appendJoins(PaymentRespondentTables.TABLES, joins));
                break;
            case 1165:
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
                // no break
            case 1164:
                qb.setTables(appendJoins("initiated_payments", joins));
                break;
            case 1166:
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
                // no break
            case 1167:
                qb.setTables(appendJoins("member_field_defs", joins));
                break;
            case 1168:
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
                // no break
            case 1169:
                qb.setTables(appendJoins("group_signup_requests", joins));
                break;
            case 1174:
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
                // no break
            case 1175:
                // Both invitation forms read from view_group_invitations. An item Uri therefore
                // matches the view's _id column, while updates and deletes for the same Uri target
                // the group_invitations table.
                qb.setTables(appendJoins("view_group_invitations", joins));
                break;
            case 1171:
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
                // no break
            case 1170:
                qb.setTables(appendJoins("group_roles", joins));
                break;
            case 1173:
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
                // no break
            case 1172:
                qb.setTables(appendJoins("membership_role_relations", joins));
                break;
            case 1177:
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
                // no break
            case 1176:
                qb.setTables(appendJoins("bellenor_registrations", joins));
                break;
            case 1179:
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
                // no break
            case 1178:
                qb.setTables(appendJoins("club_payments", joins));
                break;
            case 1181:
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
                // no break
            case 1180:
                qb.setTables(appendJoins("unsolved_changes", joins));
                break;

            default:
                // Unlike the write methods, query throws from inside the switch, so qb never
                // reaches queryWithBuilder without tables set.
                throw new IllegalArgumentException("Unknown Uri: " + uri);
        }

        // groupBy and limit come from the Uri parameters, not from the method arguments, because
        // ContentProvider.query has no slots for them.
        return queryWithBuilder(db, qb, uri, projection, selection, selectionArgs, sortOrder, groupBy, limit);
    }

    /**
     * Runs the assembled builder and registers the cursor for change notification. The _count
     * rewrite applies only to a projection of exactly one element, "_count". A projection such as
     * {"_count", "name"}, or a null projection meaning all columns, leaves the builder without a
     * projection map, so those columns pass through unchanged.
     */
    private Cursor queryWithBuilder(SQLiteDatabase db, SQLiteQueryBuilder qb, Uri uri,
                                      String[] projections, String selection, String[] selectionArgs,
                                      String sortOrder, String groupBy, String limit) {
        if (projections != null && projections.length == 1 && "_count".equals(projections[0])) {
            // Once a projection map is set, SQLiteQueryBuilder resolves each requested column
            // through it. This is why the map is installed only for the single-column count case.
            qb.setProjectionMap(projectionMap);
        }
        // HAVING is always null, so grouped results cannot be filtered on aggregates through this
        // provider. limit is null unless getLimit accepted a non-negative integer.
        Cursor c = qb.query(db, projections, selection, selectionArgs, groupBy, null, sortOrder, limit);
        if (c != null) {
            // The cursor is registered on the request Uri, so a ContentResolver.notifyChange for
            // that Uri tells the cursor's observers that its data changed.
            c.setNotificationUri(getContext().getContentResolver(), uri);
        }
        return c;
    }

    @Override
    protected void onShutdown() {
    }

    /**
     * Empty body. It is called only from onPostCreate, after the superclass step.
     */
    private void onPostOpenHook() {
    }
}

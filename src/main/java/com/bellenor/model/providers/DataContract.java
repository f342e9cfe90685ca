/*
 * Declares the schema contract for a content provider. Each nested table or view class pairs a
 * @Table or @View name with a column interface whose string constants carry @Column or @ViewColumn
 * annotations, and exposes a CONTENT_URI made by appending one path segment to BASE_URI. Nested
 * alias classes reuse a column interface under a @ViewAlias name, so one column set can serve
 * several views. Helper classes build join clauses and matching selections; mergeSelections
 * combines their fixed condition and arguments with the caller's, and the static Uri helpers pass
 * joins, grouping, limits and flags as query parameters. Static initialization order matters in
 * BellenorSummaries and Guardians, where later fields read values assigned earlier.
 */
package com.bellenor.model.providers;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.text.TextUtils;
import android.util.Pair;

import com.bellenor.model.Permission;
import com.bellenor.model.providers.annotations.Column;
import com.bellenor.model.providers.annotations.ContentUri;
import com.bellenor.model.providers.annotations.Table;
import com.bellenor.model.providers.annotations.View;
import com.bellenor.model.providers.annotations.ViewAlias;
import com.bellenor.model.providers.annotations.ViewColumn;
import com.bellenor.model.providers.types.AnswerType;
import com.bellenor.model.providers.types.ResponseType;
import com.bellenor.model.providers.types.Visibility;
import com.bellenor.utils.StringUtils;

import java.util.HashMap;
import java.util.Locale;

/**
 * The outer class only groups constants, nested types and static helpers. The nested table classes
 * get their column names from the interfaces they implement, so Groups.GID and GroupSummaries.GID
 * resolve to the same string.
 */
public final class DataContract {

    /**
     * Every CONTENT_URI in this contract appends a single segment to this base with
     * Uri.withAppendedPath, so the provider's authority is written only here; Groups, for example,
     * adds the segment groups.
     */
    public static final Uri BASE_URI = Uri.parse("content://com.bellenor.bellenor.data");
    /**
     * The single name matches BaseColumns._COUNT, which every table class inherits, so this
     * projection names only that one column.
     */
    public static final String[] COUNT_PROJECTION = { "_count" };

    /**
     * gid is the only column marked key, so a group row is identified by its gid alone.
     * contact_person_gid, the three perm_ columns and created_timestamp are NOT NULL with no
     * default, so every insert into groups must supply them. Flags such as primary_contact and
     * bonus_enabled fall back to 0.
     */
    public interface GroupsColumns {

        @Column(type = "TEXT") String ACTIVITY = "activity";
        @Column(key = true, notNull = true, type = "TEXT") String GID = "gid";
        @Column(type = "TEXT") String NAME = "name";
        @Column(type = "INTEGER") String TYPE = "type";
        @Column(type = "TEXT") String DESCRIPTION = "description";
        @Column(type = "TEXT") String IMAGE_URL = "image_url";
        @Column(notNull = true, type = "TEXT") String CONTACT_PERSON_GID = "contact_person_gid";
        @Column(type = "TEXT") String COUNTRY_CODE = "country_code";
        @Column(type = "TEXT") String ADDRESS_FORMAT = "address_format";
        @Column(type = "TEXT") String WELCOME_MSG = "welcome_msg";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String PRIMARY_CONTACT = "primary_contact";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String CONTACT_INFO_HIDDEN = "contact_info_hidden";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String SHARE_CONTACT_INFO = "share_contact_info";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String ALLOW_SMS_NAG = "allow_sms_nag";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String CLIENT_OUT_OF_DATE = "client_out_of_date";
        @Column(notNull = true, type = "INTEGER") String FIELD_PERMISSION_ADDRESS = "perm_addr";
        @Column(notNull = true, type = "INTEGER") String FIELD_PERMISSION_DOB = "perm_dob";
        @Column(notNull = true, type = "INTEGER") String FIELD_PERMISSION_GUARDIAN = "perm_guardian";
        @Column(type = "TEXT") String SIGNUP_URL = "signup_url";
        @Column(type = "TEXT") String SIGNUP_CODE = "signup_code";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String BONUS_ENABLED = "bonus_enabled";
        @Column(notNull = true, type = "INTEGER") String CREATED_TIMESTAMP = "created_timestamp";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String EVENT_VISIBILITY = "event_visibility";
        @Column(type = "TEXT") String CLUB_GID = "club_gid";
        @Column(type = "TEXT") String CLUB_NAME = "club_name";
        @Column(type = "INTEGER") String CHAT_AGE_LIMIT = "chat_age_limit";
    }

    @View(name = "view_group_summaries")
    public static class GroupSummaries implements BaseColumns, GroupSummariesColumns {

        @ContentUri public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "group_summaries");

        private GroupSummaries() {
        }
    }

    /**
     * Adds no constants of its own and only unites three column sets. None of the three parents
     * declares a constant with the same name as another, so every inherited name, such as GID or
     * SUBGROUPS_COUNT, can be used without qualification through GroupSummaries.
     */
    protected interface GroupSummariesColumns extends GroupsColumns, GroupStatisticsColumns, GroupPermissionsColumns {
    }

    /**
     * The stored groups table. It implements only GroupsColumns, so the statistics and permission
     * names are reachable through GroupSummaries and not through this class.
     */
    @Table(name = "groups")
    public static class Groups implements BaseColumns, GroupsColumns {

        @ContentUri public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "groups");

        private Groups() {
        }
    }

    protected interface GroupStatisticsColumns {

        @ViewColumn(type = "INTEGER") String SUBGROUPS_COUNT = "subgroups_count";
        @ViewColumn(type = "INTEGER") String ALL_MEMBERS_COUNT = "all_members_count";
        @ViewColumn(type = "INTEGER") String PENDING_MEMBERS_COUNT = "pending_members_count";
        @ViewColumn(type = "INTEGER") String ALL_ADMINS_COUNT = "all_admins_count";
        @ViewColumn(type = "INTEGER") String PENDING_ADMINS_COUNT = "pending_admins_count";
        @ViewColumn(type = "INTEGER") String MEMBERSHIP = "membership";
        @ViewColumn(type = "INTEGER") String ADMIN = "admin";
        @ViewColumn(type = "INTEGER") String GUARDIAN = "guardian";
        @ViewColumn(type = "TEXT") String MY_DOB = "my_dob";
    }

    /**
     * Three permission values, each defaulting to 0. group_roles stores them, and the post and
     * bellenor statistics expose them. The bellenor visibility rule picks one of the three per row.
     */
    protected interface GroupPermissionsColumns {

        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String MAIN_GROUP_PERMISSIONS = "mg_perm";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String JOINED_SUBGROUPS_PERMISSIONS = "js_perm";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String OTHER_SUBGROUPS_PERMISSIONS = "os_perm";
    }

    @Table(name = "group_roles")
    public static class GroupRoles implements BaseColumns, GroupRolesColumns {

        @ContentUri public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "group_roles");

        private GroupRoles() {
        }
    }

    /**
     * group_gid and role_gid are both marked key, so one group can hold many roles, and one role
     * gid can appear under several groups. type is NOT NULL with no default, so inserts must set
     * it; order_index and the inherited permission columns fall back to 0.
     */
    protected interface GroupRolesColumns extends GroupPermissionsColumns {

        @Column(key = true, notNull = true, type = "TEXT") String GROUP_GID = "group_gid";
        @Column(key = true, notNull = true, type = "TEXT") String ROLE_GID = "role_gid";
        @Column(notNull = true, type = "INTEGER") String TYPE = "type";
        @Column(type = "TEXT") String NAME = "name";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String ORDER_INDEX = "order_index";
    }

    @Table(name = "member_field_defs")
    public static class MemberFieldDefs implements BaseColumns, MemberFieldDefsColumns {

        @ContentUri public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "member_field_defs");

        private MemberFieldDefs() {
        }
    }

    /**
     * group_gid and field_gid together form the key. source, name, type, visibility and permission
     * are NOT NULL with no default and must be supplied on insert; order_index and locked default
     * to 0.
     */
    protected interface MemberFieldDefsColumns {

        @Column(key = true, notNull = true, type = "TEXT") String GROUP_GID = "group_gid";
        @Column(key = true, notNull = true, type = "TEXT") String FIELD_GID = "field_gid";
        @Column(notNull = true, type = "TEXT") String SOURCE = "source";
        @Column(notNull = true, type = "TEXT") String NAME = "name";
        @Column(notNull = true, type = "INTEGER") String TYPE = "type";
        @Column(notNull = true, type = "INTEGER") String VISIBILITY = "visibility";
        @Column(notNull = true, type = "INTEGER") String PERMISSION = "permission";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String ORDER_INDEX = "order_index";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String LOCKED = "locked";
    }

    @Table(name = "membership_role_relations")
    public static class MembershipRoleRelations implements BaseColumns, MembershipRoleRelationsColumns {

        @ContentUri public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "membership_role_relations");

        private MembershipRoleRelations() {
        }
    }

    /**
     * membership_gid and role_gid form the key. group_gid is stored NOT NULL beside them without
     * being part of the key, so a relation can be filtered by group without joining memberships.
     * self and pending have no default.
     */
    protected interface MembershipRoleRelationsColumns {

        @Column(key = true, notNull = true, type = "TEXT") String MEMBERSHIP_GID = "membership_gid";
        @Column(key = true, notNull = true, type = "TEXT") String ROLE_GID = "role_gid";
        @Column(notNull = true, type = "INTEGER") String SELF = "self";
        @Column(notNull = true, type = "INTEGER") String PENDING = "pending";
        @Column(notNull = true, type = "TEXT") String GROUP_GID = "group_gid";
    }

    /**
     * Declared as the memberships table with the view view_memberships. The join string and the
     * two qualify helpers belong together: once guardians is joined in, names present on both
     * sides, such as gid, first_name, email or ci_visible, must be written through
     * qualifyGuardians or qualifyMembershipsView to stay unambiguous.
     */
    @Table(name = "memberships", view = "view_memberships")
    public static class Memberships implements BaseColumns, MembershipsColumns {

        /**
         * The left side is qualified with the view name, so this clause only fits a query whose
         * source is view_memberships. It is an inner JOIN: a membership with no guardian row drops
         * out of the result, and a membership with two guardians appears twice.
         */
        public static String MEMBERSHIPS_JOIN = "JOIN guardians ON view_memberships.gid=guardians.membership_gid";
        @ContentUri public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "memberships");

        private Memberships() {
        }

        /**
         * Reads group_gid from the first row whose gid equals membershipGid. It returns null in
         * three cases the caller cannot tell apart: the resolver returns a null cursor, no row
         * matches, or anything in the query or read throws, because the empty catch swallows every
         * exception. The try-with-resources closes a non-null cursor on each of these paths.
         */
        public static String queryGroupGid(ContentResolver contentResolver, String membershipGid) {
            // The projection has one column, so the value is read at index 0. gid is left
            // unqualified because this URI carries no joins parameter.
            try (Cursor cursor = contentResolver.query(CONTENT_URI, new String[] {GROUP_GID}, "gid=?",
                    new String[] {membershipGid}, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(0);
                }
            } catch (Exception e) {
            }
            return null;
        }

        /**
         * Prefixes the table name, so qualifyGuardians("gid") gives guardians.gid. It pairs with
         * MEMBERSHIPS_JOIN, where guardians is joined under its own table name without an alias.
         */
        public static String qualifyGuardians(String columnName) {
            return "guardians." + columnName;
        }

        /**
         * Returns view_memberships.gid for "gid", naming the memberships side of MEMBERSHIPS_JOIN.
         */
        public static String qualifyMembershipsView(String columnName) {
            return "view_memberships." + columnName;
        }

        /**
         * Names the alias profile for view_memberships and reuses the profile column set, with _id
         * added through BaseViewColumns.
         */
        @ViewAlias(name = "profile")
        public static class MembershipsProfile implements BaseViewColumns, ProfilesColumns {
        }
    }

    /**
     * gid is the only key. group_gid, member and pending are NOT NULL without a default; self,
     * behalf_by_me, need_process and ci_visible default to 0. The constant NEEDS_PROCESSING maps
     * to the column need_process, so code should use the constant rather than spelling the column.
     */
    protected interface MembershipsColumns {

        @Column(key = true, notNull = true, type = "TEXT") String GID = "gid";
        @Column(notNull = true, type = "TEXT") String GROUP_GID = "group_gid";
        @Column(type = "TEXT") String PROFILE_GID = "profile_gid";
        @Column(notNull = true, type = "INTEGER") String MEMBER = "member";
        @Column(notNull = true, type = "INTEGER") String PENDING = "pending";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String SELF = "self";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String BEHALF_BY_ME = "behalf_by_me";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String NEEDS_PROCESSING = "need_process";
        @Column(type = "TEXT") String FIRST_NAME = "first_name";
        @Column(type = "TEXT") String LAST_NAME = "last_name";
        @Column(type = "TEXT") String IMAGE_URL = "image_url";
        @Column(type = "TEXT") String EMAIL = "email";
        @Column(type = "TEXT") String PHONE_NUMBER = "phone_number";
        @Column(type = "TEXT") String ADDRESS = "address";
        @Column(type = "INTEGER") String ADMIN = "admin";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String CONTACT_INFO_VISIBLE = "ci_visible";
        @Column(type = "TEXT") String DATE_OF_BIRTH = "date_of_birth";
        @Column(type = "INTEGER") String VERIFIED_DATE_OF_BIRTH = "verified_dob";
        @Column(type = "TEXT") String FIELDS = "fields";
        @Column(type = "INTEGER") String CREATED_TIME = "created_time";
    }

    /**
     * The guardians table with view view_guardians. GUARDIANS_JOIN runs the other way from
     * MEMBERSHIPS_JOIN: the guardians view is the source and the plain memberships table is joined
     * in.
     */
    @Table(name = "guardians", view = "view_guardians")
    public static class Guardians implements BaseColumns, GuardiansColumns {

        /**
         * Qualified with view_guardians on the left and with the memberships table, not its view,
         * on the right, so qualifyMemberships names columns of the stored table. As an inner JOIN,
         * it drops guardians whose membership row is missing.
         */
        public static String GUARDIANS_JOIN = "JOIN memberships ON view_guardians.membership_gid=memberships.gid";
        @ContentUri public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "guardians");
        /**
         * CONTENT_URI with a joins parameter holding GUARDIANS_JOIN. Static fields initialize in
         * textual order, and neither GUARDIANS_JOIN nor CONTENT_URI is a compile-time constant, so
         * both must stay declared above this line. If they were moved below, withJoins would run
         * before they are assigned and would see null.
         */
        public static Uri GUARDIANS_JOIN_URI = withJoins(CONTENT_URI, GUARDIANS_JOIN);

        private Guardians() {
        }

        /**
         * qualifyViewGuardians("gid") gives view_guardians.gid, the source side of GUARDIANS_JOIN.
         */
        public static String qualifyViewGuardians(String columnName) {
            return "view_guardians." + columnName;
        }

        /**
         * qualifyMemberships("gid") gives memberships.gid, the joined side of GUARDIANS_JOIN.
         */
        public static String qualifyMemberships(String columnName) {
            return "memberships." + columnName;
        }

        /**
         * Names the alias profile for view_guardians, reusing the profile column set plus _id.
         */
        @ViewAlias(name = "profile")
        public static class GuardiansProfile implements BaseViewColumns, ProfilesColumns {
        }
    }

    /**
     * gid and membership_gid are both marked key. self and ci_visible default to 0, and the name,
     * email and phone fields are nullable.
     */
    protected interface GuardiansColumns {

        @Column(key = true, notNull = true, type = "TEXT") String GID = "gid";
        @Column(key = true, notNull = true, type = "TEXT") String MEMBERSHIP_GID = "membership_gid";
        @Column(type = "TEXT") String PROFILE_GID = "profile_gid";
        @Column(type = "TEXT") String FIRST_NAME = "first_name";
        @Column(type = "TEXT") String LAST_NAME = "last_name";
        @Column(type = "TEXT") String EMAIL = "email";
        @Column(type = "TEXT") String PHONE_NUMBER = "phone_number";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String CONTACT_INFO_VISIBLE = "ci_visible";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String SELF = "self";
    }

    @Table(name = "subgroup_membership_relations")
    public static class SubgroupMembershipRelations implements BaseColumns,
            SubgroupMembershipRelationsColumns {

        @ContentUri public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI,
                "subgroup_membership_relations");

        private SubgroupMembershipRelations() {
        }
    }

    /**
     * subgroup_gid and membership_gid together form the key. group_gid is NOT NULL but sits
     * outside the key.
     */
    protected interface SubgroupMembershipRelationsColumns {

        @Column(key = true, notNull = true, type = "TEXT") String SUBGROUP_GID = "subgroup_gid";
        @Column(key = true, notNull = true, type = "TEXT") String MEMBERSHIP_GID = "membership_gid";
        @Column(notNull = true, type = "TEXT") String GROUP_GID = "group_gid";
    }

    @Table(name = "membership_requests")
    public static class MembershipRequests implements BaseColumns, MembershipRequestsColumns {

        @ContentUri public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "membership_requests");

        private MembershipRequests() {
        }
    }

    /**
     * gid is the only key, and every other column except group_gid is nullable. profile and
     * guardians are typed BLOB, while fields, address and date_of_birth are TEXT.
     */
    protected interface MembershipRequestsColumns {

        @Column(key = true, notNull = true, type = "TEXT") String GID = "gid";
        @Column(notNull = true, type = "TEXT") String GROUP_GID = "group_gid";
        @Column(type = "TEXT") String MEMBERSHIP_GID = "membership_gid";
        @Column(type = "BLOB") String PROFILE = "profile";
        @Column(type = "TEXT") String FIELDS = "fields";
        @Column(type = "BLOB") String GUARDIANS = "guardians";
        @Column(type = "TEXT") String ADDRESS = "address";
        @Column(type = "TEXT") String DATE_OF_BIRTH = "date_of_birth";
    }

    @Table(name = "subgroups", view = "view_subgroups")
    public static class Subgroups implements BaseColumns, SubgroupsColumns {

        @ContentUri public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "subgroups");

        private Subgroups() {
        }
    }

    protected interface SubgroupsColumns {

        @Column(key = true, notNull = true, type = "TEXT") String GID = "gid";
        @Column(notNull = true, type = "TEXT") String GROUP_GID = "group_gid";
        @Column(type = "TEXT") String NAME = "name";
        @Column(notNull = true, type = "INTEGER") String COLOR = "color";
        @Column(type = "TEXT") String IMAGE_URL = "image_url";
        @ViewColumn(type = "INTEGER") String JOINED = "joined";
    }

    @Table(name = "bellenor_locations")
    public static class BellenorLocations implements BaseColumns, BellenorLocationsColumns {

        @ContentUri public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "bellenor_locations");

        private BellenorLocations() {
        }
    }

    /**
     * bellenor_gid is marked key here, and the inherited gid is also marked key, so a location is
     * keyed by the pair.
     */
    protected interface BellenorLocationsColumns extends LocationsColumns {

        @Column(key = true, notNull = true, type = "TEXT") String BELLENOR_GID = "bellenor_gid";
    }

    @Table(name = "series_locations")
    public static class SeriesLocations implements BaseColumns, SeriesLocationsColumns {

        @ContentUri public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "series_locations");

        private SeriesLocations() {
        }
    }

    /**
     * series_gid and the inherited gid are both marked key, the same layout as
     * BellenorLocationsColumns with a series owner instead of a bellenor.
     */
    protected interface SeriesLocationsColumns extends LocationsColumns {

        @Column(key = true, notNull = true, type = "TEXT") String SERIES_GID = "series_gid";
    }

    /**
     * Shared by bellenor and series locations. gid is its only key column, and each subinterface
     * adds its owner gid to it. latitude and longitude are nullable DOUBLE columns, so a location
     * can be stored with an address and no coordinates.
     */
    public interface LocationsColumns {

        @Column(type = "TEXT") String PLACE_ID = "place_id";
        @Column(key = true, notNull = true, type = "TEXT") String GID = "gid";
        @Column(type = "TEXT") String ADDRESS = "address";
        @Column(type = "TEXT") String FEATURE = "feature";
        @Column(type = "DOUBLE") String LATITUDE = "latitude";
        @Column(type = "DOUBLE") String LONGITUDE = "longitude";
    }

    @Table(name = "bellenor_attachments")
    public static class BellenorAttachments implements BaseColumns, BellenorAttachmentsColumns {

        @ContentUri public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "bellenor_attachments");

        private BellenorAttachments() {
        }
    }

    protected interface BellenorAttachmentsColumns extends AttachmentsColumns {

        @Column(notNull = true, type = "TEXT") String BELLENOR_GID = "bellenor_gid";
    }

    @Table(name = "post_attachments")
    public static class PostAttachments implements BaseColumns, PostAttachmentsColumns {

        @ContentUri public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "post_attachments");

        private PostAttachments() {
        }
    }

    protected interface PostAttachmentsColumns extends AttachmentsColumns {

        @Column(notNull = true, type = "TEXT") String POST_GID = "post_gid";
    }

    /**
     * gid alone is the key. The owning bellenor_gid or post_gid is NOT NULL but is not part of the
     * key.
     */
    public interface AttachmentsColumns {

        @Column(type = "TEXT") String TITLE = "title";
        @Column(notNull = true, type = "INTEGER") String MEDIA_TYPE = "media_type";
        @Column(notNull = true, type = "TEXT") String MEDIA_URL = "media_url";
        @Column(key = true, notNull = true, type = "TEXT") String GID = "gid";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String ORDER_INDEX = "order_index";
        @Column(type = "INTEGER") String TIMESTAMP = "timestamp";
    }

    @Table(name = "bellenor_behalf_ofs")
    public static class BellenorBehalfOfs implements BaseColumns, BellenorBehalfOfsColumns {

        @ContentUri public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "bellenor_behalf_ofs");

        private BellenorBehalfOfs() {
        }
    }

    /**
     * The key combines bellenor_gid with the inherited responder_gid.
     */
    protected interface BellenorBehalfOfsColumns extends ResponderColumns {

        @Column(key = true, notNull = true, type = "TEXT") String BELLENOR_GID = "bellenor_gid";
    }

    /**
     * responder_gid is marked key, and responder_type defaults to 0. Both behalf-of rows and
     * responses extend this set, each adding its own bellenor_gid key, so a responder can appear
     * once per bellenor in each table.
     */
    protected interface ResponderColumns {

        @Column(key = true, notNull = true, type = "TEXT") String RESPONDER_GID = "responder_gid";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String RESPONDER_TYPE = "responder_type";
    }

    @Table(name = "bellenor_registrations")
    public static class BellenorRegistrations implements BaseColumns, BellenorRegistrationsColumns {

        @ContentUri public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "bellenor_registrations");

        private BellenorRegistrations() {
        }
    }

    /**
     * bellenor_gid and responder_gid together form the key. attendance_status defaults to 0.
     */
    protected interface BellenorRegistrationsColumns {

        @Column(key = true, notNull = true, type = "TEXT") String BELLENOR_GID = "bellenor_gid";
        @Column(key = true, notNull = true, type = "TEXT") String RESPONDER_GID = "responder_gid";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String ATTENDANCE_STATUS = "attendance_status";
    }

    @Table(name = "bellenor_seen")
    public static class BellenorSeen implements BaseColumns, SeenColumns {

        @ContentUri public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "bellenor_seen");

        private BellenorSeen() {
        }

        /**
         * Deletes the bellenor_seen rows whose gid equals bellenorGid and reports whether at least
         * one was removed. A return of false means only that the provider reported zero deleted
         * rows.
         */
        public static boolean deleteBellenorSeen(ContentResolver contentResolver, String bellenorGid) {
            return contentResolver.delete(CONTENT_URI, GID + "=?", new String[] {bellenorGid}) > 0;
        }
    }

    @Table(name = "post_seen")
    public static class PostSeen implements BaseColumns, SeenColumns {

        @ContentUri public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "post_seen");

        private PostSeen() {
        }
    }

    /**
     * gid is the key, so one row holds the seen state for one item. seen_count and seen_status
     * default to 0, and seen_by and fetch_timestamp stay NULL unless set. The same set backs
     * bellenor_seen and post_seen.
     */
    protected interface SeenColumns {

        @Column(key = true, notNull = true, type = "TEXT") String GID = "gid";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String SEEN_COUNT = "seen_count";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String SEEN_STATUS = "seen_status";
        @Column(type = "TEXT") String SEEN_BY = "seen_by";
        @Column(type = "INTEGER") String FETCH_TIMESTAMP = "fetch_timestamp";
    }

    protected interface ReadColumns {

        @Column(key = true, notNull = true, type = "TEXT") String GID = "gid";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String SYNCED = "synced";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String UNREAD = "unread";
    }

    @Table(name = "group_favorites")
    public static class GroupFavorites implements BaseColumns, GroupFavoritesColumns {

        @ContentUri public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "group_favorites");

        private GroupFavorites() {
        }
    }

    /**
     * group_gid and subgroup_gid together form the key, so each pair has at most one row.
     * timestamp defaults to 0 when it is not given.
     */
    protected interface GroupFavoritesColumns {

        @Column(key = true, notNull = true, type = "TEXT") String GROUP_GID = "group_gid";
        @Column(key = true, notNull = true, type = "TEXT") String SUBGROUP_GID = "subgroup_gid";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String TIMESTAMP = "timestamp";
    }

    /**
     * A table with the view view_bellenor_group_recipient_subgroups. Its nested alias subgroup
     * reuses SubgroupsColumns plus _id.
     */
    @Table(name = "bellenor_group_recipient_subgroups", view = "view_bellenor_group_recipient_subgroups")
    public static class BellenorGroupRecipientSubgroups implements BaseColumns,
            BellenorGroupRecipientSubgroupsColumns {

        @ContentUri
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "bellenor_group_recipient_subgroups");

        private BellenorGroupRecipientSubgroups() {
        }

        @ViewAlias(name = "subgroup")
        public static class BellenorGroupRecipientSubgroupsSubgroup implements BaseViewColumns,
                SubgroupsColumns {
        }
    }

    public interface BaseViewColumns {

        @Column(type = "INTEGER") String _ID = "_id";
    }

    protected interface BellenorGroupRecipientSubgroupsColumns {

        /**
         * This holds the _id of a bellenor_group_recipients row, which is the value the recipients
         * join matches against.
         */
        @Column(key = true, notNull = true, references = "bellenor_group_recipients", type = "INTEGER") String GROUP_RECIPIENT_ID = "group_recipient_id";
        /**
         * The second half of the key. Together with group_recipient_id, it lets one recipient row
         * list each subgroup once.
         */
        @Column(key = true, notNull = true, type = "TEXT") String SUBGROUP_GID = "subgroup_gid";
    }

    /**
     * bellenor_gid and group_gid together form the key. Subgroup recipients attach to this table's
     * _id.
     */
    @Table(name = "bellenor_group_recipients", view = "view_bellenor_group_recipients")
    public static class BellenorGroupRecipients implements BaseColumns, BellenorGroupRecipientsColumns {

        @ContentUri public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "bellenor_group_recipients");

        private BellenorGroupRecipients() {
        }

        /**
         * Reuses GroupSummariesColumns under the alias group_summary, so the recipients view can
         * carry the summary fields of the recipient's group.
         */
        @ViewAlias(name = "group_summary")
        public static class BellenorGroupRecipientsGroupSummary implements BaseViewColumns, GroupSummariesColumns {
        }

        /**
         * Joins a bellenor source with its group recipients. A {@code null} mode joins only the group recipients,
         * {@code true} left-joins the subgroup recipients and {@code false} inner-joins them.
         */
        public static class BellenorGroupRecipientsQuery {

            /**
             * Kept as a Boolean so that null can serve as a third mode. Every read of it checks
             * for null before unboxing.
             */
            private final Boolean GROUP_RECIPIENT_MODE;
            /**
             * All three join variants are built once in the constructor and never change
             * afterwards, so getJoinClause only has to pick one.
             */
            private final String BASE_JOIN;
            private final String JOIN_WITH_SUBGROUPS;
            private final String JOIN_WITH_LEFT_SUBGROUPS;

            /**
             * Builds all three variants whatever the mode. Example: with source sponds, BASE_JOIN
             * reads JOIN bellenor_group_recipients AS group_recipient ON
             * sponds.gid=group_recipient.bellenor_gid, and the two subgroup variants append their
             * join to that text.
             */
            BellenorGroupRecipientsQuery(String sourceTableName, Boolean groupRecipientMode) {
                this.GROUP_RECIPIENT_MODE = groupRecipientMode;
                // querySelection refers to the aliases group_recipient and subgroup_recipient, so
                // renaming them here means changing them there too. The source table must expose a
                // gid column, which is matched against the recipient's bellenor_gid.
                this.BASE_JOIN = "JOIN bellenor_group_recipients AS group_recipient ON " + sourceTableName + ".gid=group_recipient."
                        + BellenorGroupRecipients.BELLENOR_GID;
                // Subgroup rows hang off the recipient row's _id through group_recipient_id, not
                // off its bellenor or group gid. The inner join drops recipients that have no
                // subgroup row. The left join below keeps them, with the subgroup columns NULL.
                this.JOIN_WITH_SUBGROUPS = BASE_JOIN
                        + " JOIN bellenor_group_recipient_subgroups AS subgroup_recipient ON group_recipient."
                        + BellenorGroupRecipients._ID + "=subgroup_recipient." + BellenorGroupRecipientSubgroups.GROUP_RECIPIENT_ID;
                this.JOIN_WITH_LEFT_SUBGROUPS = BASE_JOIN
                        + " LEFT OUTER JOIN bellenor_group_recipient_subgroups AS subgroup_recipient ON group_recipient."
                        + BellenorGroupRecipients._ID + "=subgroup_recipient." + BellenorGroupRecipientSubgroups.GROUP_RECIPIENT_ID;
            }

            /**
             * Returns one of the prebuilt clauses. The result must be used with querySelection
             * from the same instance, because in either Boolean mode that selection names
             * subgroup_recipient columns, which exist only when a subgroup join is present.
             */
            public String getJoinClause() {
                // The null test must come first, because the ternary below unboxes the Boolean and
                // would throw a NullPointerException for null.
                if (GROUP_RECIPIENT_MODE == null) {
                    return BASE_JOIN;
                }
                return GROUP_RECIPIENT_MODE ? JOIN_WITH_LEFT_SUBGROUPS : JOIN_WITH_SUBGROUPS;
            }

            /**
             * Builds the recipient condition for the chosen mode and appends the caller's
             * selection after it. Example: in TRUE mode with groupGid g1, a null subgroupGid, and
             * the caller selection " AND deleted=0" with no args, the result is
             * group_recipient.group_gid=? AND subgroup_recipient.subgroup_gid IS NULL AND
             * deleted=0 with the arguments {g1}.
             */
            public Pair<String, String[]> querySelection(String groupGid, String subgroupGid, String selection,
                    String[] selectionArgs) {
                // Replaces null so that the argument array handed to the resolver never holds a
                // null entry.
                if (groupGid == null) {
                    groupGid = "";
                }
                String selection2;
                String[] selectionArgs2;
                // Without subgroup joins only the group can be tested, so subgroupGid is ignored
                // in this mode.
                if (GROUP_RECIPIENT_MODE == null) {
                    selection2 = "group_recipient." + BellenorGroupRecipients.GROUP_GID + "=?";
                    selectionArgs2 = new String[] {groupGid};
                } else if (GROUP_RECIPIENT_MODE && TextUtils.isEmpty(subgroupGid)) {
                    selection2 = "group_recipient." + BellenorGroupRecipients.GROUP_GID + "=?"
                            + " AND subgroup_recipient." + BellenorGroupRecipientSubgroups.SUBGROUP_GID + " IS NULL";
                    selectionArgs2 = new String[] {groupGid};
                } else {
                    selection2 = "group_recipient." + BellenorGroupRecipients.GROUP_GID + "=?"
                            + " AND subgroup_recipient." + BellenorGroupRecipientSubgroups.SUBGROUP_GID + "=?";
                    // Only the subgroup gid passes through StringUtils.normalize; the group gid is
                    // bound as given.
                    selectionArgs2 = new String[] {groupGid, StringUtils.normalize(subgroupGid)};
                }
                // The recipient condition goes first and its arguments lead the merged array, so
                // the ? placeholders and their values line up in order.
                return mergeSelections(selection2, selectionArgs2, selection, selectionArgs);
            }
        }
    }

    public interface BellenorRecipientsColumns {

        @Column(key = true, notNull = true, type = "TEXT") String BELLENOR_GID = "bellenor_gid";
    }

    protected interface BellenorGroupRecipientsColumns extends BellenorRecipientsColumns {

        @Column(key = true, notNull = true, type = "TEXT") String GROUP_GID = "group_gid";
    }

    @Table(name = "bellenor_profile_recipients", view = "view_bellenor_profile_recipients")
    public static class BellenorProfileRecipients implements BaseColumns, BellenorProfileRecipientsColumns {

        @ContentUri public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "bellenor_profile_recipients");

        private BellenorProfileRecipients() {
        }

        @ViewAlias(name = "profile")
        public static class BellenorProfileRecipientsProfile implements BaseViewColumns, ProfilesColumns {
        }
    }

    /**
     * bellenor_gid and gid together form the key. guardian and self default to 0.
     */
    protected interface BellenorProfileRecipientsColumns extends BellenorRecipientsColumns {

        @Column(key = true, notNull = true, type = "TEXT") String GID = "gid";
        @Column(type = "TEXT") String PROFILE_GID = "profile_gid";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String GUARDIAN = "guardian";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String SELF = "self";
        @Column(type = "TEXT") String FIRST_NAME = "first_name";
        @Column(type = "TEXT") String LAST_NAME = "last_name";
        @Column(type = "TEXT") String PHONE_NUMBER = "phone_number";
        @Column(type = "TEXT") String EMAIL = "email";
        @Column(type = "TEXT") String IMAGE_URL = "image_url";
    }

    @Table(name = "bellenor_hosts", view = "view_bellenor_hosts")
    public static class BellenorHosts implements BaseColumns, BellenorHostsColumns {

        @ContentUri public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "bellenor_hosts");

        private BellenorHosts() {
        }

        @ViewAlias(name = "profile")
        public static class BellenorHostsProfile implements BaseViewColumns, ProfilesColumns {
        }
    }

    /**
     * profile_gid and bellenor_gid together form the key. answer_type is NOT NULL without a default,
     * so inserts must set it.
     */
    protected interface BellenorHostsColumns {

        @Column(notNull = true, type = "INTEGER") String ANSWER_TYPE = "answer_type";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String ORDER_INDEX = "order_index";
        @Column(key = true, notNull = true, type = "TEXT") String PROFILE_GID = "profile_gid";
        @Column(key = true, notNull = true, type = "TEXT") String BELLENOR_GID = "bellenor_gid";
    }

    @Table(name = "sponds")
    public static class Sponds implements BaseColumns, SpondsColumns {

        /**
         * Uses the plain group-recipient join with no subgroup tables, built on the sponds table,
         * so the join refers to sponds.gid.
         */
        public static BellenorGroupRecipients.BellenorGroupRecipientsQuery SPONDS_QUERY =
                new BellenorGroupRecipients.BellenorGroupRecipientsQuery("sponds", null);
        /**
         * FALSE mode, which adds the inner subgroup join, so only recipients that have at least
         * one subgroup row can match.
         */
        public static BellenorGroupRecipients.BellenorGroupRecipientsQuery SPONDS_FALSE_QUERY =
                new BellenorGroupRecipients.BellenorGroupRecipientsQuery("sponds", Boolean.FALSE);
        @ContentUri public static final Uri CONTENT_URI;

        static {
            new BellenorGroupRecipients.BellenorGroupRecipientsQuery("sponds", Boolean.TRUE);
            CONTENT_URI = Uri.withAppendedPath(BASE_URI, "sponds");
        }

        private Sponds() {
        }

        /**
         * qualifySponds("gid") gives sponds.gid, the same source name SPONDS_QUERY uses in its
         * join.
         */
        public static String qualifySponds(String columnName) {
            return "sponds." + columnName;
        }

    }

    /**
     * A view over bellenor columns plus statistics and permission columns. The filters below rely on
     * its unqualified column names.
     */
    @View(name = "view_bellenor_summaries")
    public static class BellenorSummaries implements BaseColumns, SpondsColumns, BellenorStatisticsColumns {

        /**
         * A row passes when it is neither expired nor cancelled, has no invite_time, and either
         * its response_type is ResponseType.ACCEPTED_UNCONFIRMED or ResponseType.UNANSWERED, or
         * its answer_as_host is AnswerType.UNANSWERED. The parentheses matter: SQL binds AND
         * tighter than OR, so without them the expired and cancelled tests would guard only the
         * first alternative. Column names are unqualified.
         */
        public static final String PENDING_RESPONSE_FILTER = "expired=0 AND cancelled=0 AND (response_type="
                + ResponseType.ACCEPTED_UNCONFIRMED + "  OR response_type=" + ResponseType.UNANSWERED
                + "  OR answer_as_host=" + AnswerType.UNANSWERED + ") AND invite_time IS NULL";
        /**
         * Final and assigned once in the static block below. It is the visibility half of
         * DELETED_FILTER.
         */
        public static final String BELLENOR_SUMMARIES_VISIBILITY;
        /**
         * Built in the static block after the visibility filter. Its null mode joins group
         * recipients only.
         */
        public static BellenorSummariesQuery BELLENOR_SUMMARIES_QUERY;
        /**
         * FALSE mode, which adds the inner subgroup join, so a bellenor row appears once per
         * subgroup recipient row before the subgroup selection narrows it.
         */
        public static BellenorSummariesQuery BELLENOR_SUMMARIES_FALSE_QUERY;
        /**
         * Assigned last in the static block, after the query objects.
         */
        @ContentUri public static final Uri CONTENT_URI;

        static {
            // BELLENOR_SUMMARIES_VISIBILITY must be assigned before the first new BellenorSummariesQuery
            // below. That constructor call initializes BellenorSummariesQuery, whose DELETED_FILTER
            // copies this field at that moment. If the field were still unassigned, the filter
            // would capture the text "null".
            String visibilityAll = String.valueOf(Visibility.ALL);
            Permission viewContents = Permission.VIEW_CONTENTS;
            // A row is visible if any of these holds: its visibility equals Visibility.ALL,
            // behalf_count>0, answer_as_host is set, or the permission that applies grants
            // VIEW_CONTENTS. The CASE chooses that permission: mg_perm when the bellenor has no
            // subgroups, js_perm when at least one of its subgroups is joined, and os_perm
            // otherwise. Example: subgroups_count=2 with joined_subgroups_count=0 reads os_perm.
            // The column names are unqualified, so any join added next to this filter must not
            // bring columns with the same names.
            BELLENOR_SUMMARIES_VISIBILITY = "(visibility=" + visibilityAll
                    + " OR behalf_count>0 OR answer_as_host IS NOT NULL OR (CASE WHEN subgroups_count=0 THEN "
                    + viewContents.sqlExpression("mg_perm") + " WHEN joined_subgroups_count>0 THEN "
                    + viewContents.sqlExpression("js_perm") + " ELSE "
                    + viewContents.sqlExpression("os_perm") + " END)>0)";
            // The wrapped join reads JOIN bellenor_group_recipients AS group_recipient ON
            // view_bellenor_summaries.gid=group_recipient.bellenor_gid, so the view must keep
            // exposing gid.
            BELLENOR_SUMMARIES_QUERY = new BellenorSummariesQuery(
                    new BellenorGroupRecipients.BellenorGroupRecipientsQuery("view_bellenor_summaries", null));
            BELLENOR_SUMMARIES_FALSE_QUERY = new BellenorSummariesQuery(
                    new BellenorGroupRecipients.BellenorGroupRecipientsQuery("view_bellenor_summaries", Boolean.FALSE));
            Object deletedFilter = BellenorSummariesQuery.DELETED_FILTER;
            new BellenorGroupRecipients.BellenorGroupRecipientsQuery("view_bellenor_summaries", Boolean.TRUE);
            CONTENT_URI = Uri.withAppendedPath(BASE_URI, "bellenor_summaries");
        }

        private BellenorSummaries() {
        }

        /**
         * qualifyBellenorSummaries("deleted") returns view_bellenor_summaries.deleted, which is
         * how DELETED_FILTER names the deleted column.
         */
        public static String qualifyBellenorSummaries(String columnName) {
            return "view_bellenor_summaries." + columnName;
        }

        /**
         * Wraps one BellenorGroupRecipientsQuery and adds the deleted and visibility filter on
         * request. The join clause and the recipient condition both come unchanged from the
         * wrapped query.
         */
        public static class BellenorSummariesQuery {

            /**
             * The filter starts with " AND " because it is either appended to the caller's
             * selection or becomes that selection. mergeSelections then places it after the
             * recipient condition. The deleted column is qualified so it stays unambiguous once
             * the recipient tables are joined in. Its value is fixed when this class initializes,
             * so later changes to BellenorSummaries fields do not reach it.
             */
            static final String DELETED_FILTER = " AND " + BellenorSummaries.qualifyBellenorSummaries(SpondsColumns.DELETED) + "=0 AND " + BellenorSummaries.BELLENOR_SUMMARIES_VISIBILITY;

            /**
             * Fixed at construction. Both query methods forward to it after deciding whether to
             * add the filter.
             */
            protected final BellenorGroupRecipients.BellenorGroupRecipientsQuery QUERY;

            /**
             * Package-private, so only code in this package, such as the BellenorSummaries static
             * block, creates instances.
             */
            BellenorSummariesQuery(BellenorGroupRecipients.BellenorGroupRecipientsQuery query) {
                this.QUERY = query;
            }

            /**
             * Returns the same text as the wrapped query's getJoinClause, so the join and the
             * selection built below always refer to the same aliases.
             */
            public String getJoinClause() {
                return QUERY.getJoinClause();
            }

            /**
             * When deleted is true, DELETED_FILTER is appended; it holds both the deleted=0 test
             * and the visibility rule. When deleted is false, neither is applied, so the flag
             * turns visibility filtering off as well. Example: with a null selection and deleted
             * true in the null mode, the final text is group_recipient.group_gid=? followed by AND
             * view_bellenor_summaries.deleted=0 AND the visibility expression.
             */
            public Pair<String, String[]> queryWithDeletedFilter(String groupGid, String subgroupGid, String selection,
                    String[] selectionArgs, boolean deleted) {
                if (deleted) {
                    // The caller's selection comes first and the filter follows it. Because
                    // mergeSelections adds no separator, a non-null caller selection has to begin
                    // with its own connector, such as " AND ".
                    selection = selection != null ? selection + DELETED_FILTER : DELETED_FILTER;
                }
                return QUERY.querySelection(groupGid, subgroupGid, selection, selectionArgs);
            }

            /**
             * Behaves like queryWithDeletedFilter with a null subgroupGid. The group gid is still
             * bound, so in the null and TRUE modes the result is limited to one group, and TRUE
             * mode keeps only recipients without subgroup rows.
             */
            public Pair<String, String[]> queryWithDeletedFilterNoGroup(String groupGid, String selection, String[] selectionArgs,
                    boolean deleted) {
                if (deleted) {
                    selection = selection != null ? selection + DELETED_FILTER : DELETED_FILTER;
                }
                return QUERY.querySelection(groupGid, null, selection, selectionArgs);
            }

        }
    }

    @Table(name = "bellenor_payment_receipts")
    public static class BellenorPaymentReceipts implements BaseColumns, BellenorPaymentReceiptsColumns {

        @ContentUri public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "bellenor_payment_receipts");

        private BellenorPaymentReceipts() {
        }
    }

    /**
     * bellenor_gid and the inherited gid are both marked key, so a receipt is keyed by the pair.
     */
    public interface BellenorPaymentReceiptsColumns extends PaymentReceiptsColumns {

        @Column(key = true, notNull = true, type = "TEXT") String BELLENOR_GID = "bellenor_gid";
    }

    /**
     * gid is the only column marked key in this set. timestamp and total are NOT NULL without a
     * default, while fee, currency and the payer, recipient and payout fields are nullable. items
     * is a BLOB.
     */
    public interface PaymentReceiptsColumns {

        @Column(type = "TEXT") String BEHALF_OF_MEMBER_GID = "behalf_of_member_gid";
        @Column(type = "TEXT") String BEHALF_OF_NAME = "behalf_of_name";
        @Column(type = "TEXT") String BEHALF_OF_PROFILE_GID = "behalf_of_profile_gid";
        @Column(type = "TEXT") String CURRENCY = "currency";
        @Column(type = "INTEGER") String FEE = "fee";
        @Column(key = true, notNull = true, type = "TEXT") String GID = "gid";
        @Column(type = "TEXT") String GROUP_NAME = "group_name";
        @Column(type = "BLOB") String ITEMS = "items";
        @Column(type = "TEXT") String NAME = "name";
        @Column(type = "TEXT") String PAYER_EMAIL = "payer_email";
        @Column(type = "TEXT") String PAYER_NAME = "payer_name";
        @Column(type = "TEXT") String PAYER_PHONE_NUMBER = "payer_phone_number";
        @Column(type = "TEXT") String PAYMENT_SOURCE = "payment_source";
        @Column(type = "TEXT") String PAYOUT_METHOD_GID = "payout_method_gid";
        @Column(type = "TEXT") String PAYOUT_METHOD_NAME = "payout_method_name";
        @Column(type = "TEXT") String PAYOUT_PROVIDER = "payout_provider";
        @Column(type = "TEXT") String RECIPIENT_CLUB_NAME = "recipient_club_name";
        @Column(type = "TEXT") String RECIPIENT_EMAIL = "recipient_email";
        @Column(type = "TEXT") String RECIPIENT_NAME = "recipient_name";
        @Column(type = "TEXT") String RECIPIENT_PHONE_NUMBER = "recipient_phone_number";
        @Column(type = "TEXT") String SIMPLE_ID = "simple_id";
        @Column(type = "TEXT") String STATEMENT = "statement";
        @Column(type = "TEXT") String STATUS = "status";
        @Column(notNull = true, type = "INTEGER") String TIMESTAMP = "timestamp";
        @Column(notNull = true, type = "INTEGER") String TOTAL = "total";
    }

    /**
     * gid is the only key. heading, start_timestamp and creator_profile_gid are NOT NULL with no
     * default. open_ended is the one flag defaulting to 1, while the others default to 0. deleted
     * comes from DeletedColumns and is the column DELETED_FILTER tests.
     */
    public interface SpondsColumns extends DeletedColumns {

        @Column(key = true, notNull = true, type = "TEXT") String GID = "gid";
        @Column(notNull = true, type = "TEXT") String HEADING = "heading";
        @Column(type = "TEXT") String DESCRIPTION = "description";
        @Column(type = "TEXT") String IMAGE_URL = "image_url";
        @Column(type = "TEXT") String SERIES_GID = "series_gid";
        @Column(notNull = true, type = "INTEGER") String START_TIMESTAMP = "start_timestamp";
        @Column(type = "INTEGER") String END_TIMESTAMP = "end_timestamp";
        /**
         * Not annotated, so it is an SQL expression rather than a column; it can be used in a
         * projection, selection or sort order against a source that has both named columns.
         * Example: start_timestamp 1,000,000 with meet_prior_millis 600,000 evaluates to 400,000.
         */
        String BEGIN_TIMESTAMP = "(start_timestamp - meet_prior_millis)";
        @Column(defaultValue = "1", notNull = true, type = "INTEGER") String OPEN_ENDED = "open_ended";
        @Column(type = "TEXT") String PAYMENT_CURRENCY = "payment_currency";
        @Column(type = "INTEGER") String PAYMENT_TOTAL = "payment_total";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String AUTO_ACCEPT = "auto_accept";
        @Column(type = "INTEGER") String RESPONSE_TYPE = "response_type";
        @Column(type = "INTEGER") String MAX_JOIN = "max_join";
        @Column(type = "TEXT") String CANCEL_REASON = "cancel_reason";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String CANCELLED = "cancelled";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String CLIENT_OUT_OF_DATE = "client_out_of_date";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String COMMENTS_DISABLED = "comments_disabled";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String MUTED = "muted";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String CREATED_TIMESTAMP = "created_time";
        @Column(notNull = true, type = "TEXT") String CREATOR_PROFILE_GID = "creator_profile_gid";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String EXPIRED = "expired";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String HIDDEN = "hidden";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String HIDDEN_ACCEPTED_CONFIRMED_COUNT = "hidden_confirmed_count";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String HIDDEN_ACCEPTED_UNCONFIRMED_COUNT = "hidden_unconfirmed_count";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String HIDDEN_ACCEPTED_WAITING_COUNT = "hidden_waiting_count";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String HIDDEN_DECLINED_COUNT = "hidden_declined_count";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String HIDDEN_UNANSWERED_COUNT = "hidden_unanwsered_count";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String REGISTERED = "registered";
        @Column(type = "INTEGER") String DEADLINE = "deadline";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String MEET_PRIOR_MILLIS = "meet_prior_millis";
        @Column(type = "INTEGER") String AUTO_REMINDER_TIME = "auto_reminder_time";
        @Column(type = "INTEGER") String SERIES_ORDINAL = "series_ordinal";
        @Column(type = "INTEGER") String AUTO_REMINDER_TYPE = "auto_reminder_type";
        @Column(type = "INTEGER") String ANSWER_AS_HOST = "answer_as_host";
        @Column(type = "INTEGER") String INVITE_TIME = "invite_time";
        @Column(type = "INTEGER") String SYNCED_UPCOMING = "synced_upcoming";
        @Column(type = "INTEGER") String UPDATED_TIMESTAMP = "updated_timestamp";
        @Column(type = "INTEGER") String MODIFIED_FROM_SERIES = "modified_from_series";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String PARTICIPANTS_HIDDEN = "participants_hidden";
        /**
         * NOT NULL with default 0. BELLENOR_SUMMARIES_VISIBILITY compares it with Visibility.ALL.
         */
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String VISIBILITY = "visibility";
    }

    /**
     * visibility is nullable here, while the bellenor visibility column is NOT NULL with default 0.
     */
    public interface PostsColumns extends DeletedColumns, ReactionsColumns {

        @Column(key = true, notNull = true, type = "TEXT") String GID = "gid";
        @Column(notNull = true, type = "TEXT") String GROUP_GID = "group_gid";
        @Column(type = "INTEGER") String VISIBILITY = "visibility";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String POST_TYPE = "post_type";
        @Column(type = "TEXT") String TITLE = "title";
        @Column(type = "TEXT") String BODY = "body";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String TIMESTAMP = "timestamp";
        @Column(type = "TEXT") String CREATOR_PROFILE_GID = "creator_profile_gid";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String UNREAD = "unread";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String MUTED = "muted";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String COMMENTS_DISABLED = "comments_disabled";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String CLIENT_OUT_OF_DATE = "client_out_of_date";
        /**
         * The act_ columns and marking_read are all nullable INTEGERs, so a post row can exist
         * with none of them set.
         */
        @Column(type = "INTEGER") String ACTION_DUE_BY = "act_due_by";
        @Column(type = "INTEGER") String ACTION_RESPONSE_TYPE = "act_response_type";
        @Column(type = "INTEGER") String ACTION_MANDATORY = "act_mandatory";
        @Column(type = "INTEGER") String ACTION_EXPIRED = "act_expired";
        @Column(type = "INTEGER") String MARKING_AS_READ = "marking_read";

    }

    @View(name = "view_post_summaries")
    public static class PostSummaries implements BaseColumns, PostsColumns, PostStatisticsColumns {

        /**
         * Built once when the class loads. getJoinClause and subgroupSelection of this instance
         * must be used together, so that the SUBGROUP alias is defined wherever it is referenced.
         */
        public static PostSubgroups.PostSubgroupsJoin POST_SUMMARIES_SUBGROUP_JOIN = new PostSubgroups.PostSubgroupsJoin(
                "view_post_summaries");
        @ContentUri public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "post_summaries");

        private PostSummaries() {
        }

        /**
         * qualifyPostSummaries("gid") gives view_post_summaries.gid, the same name the subgroup
         * join uses on its left side.
         */
        public static String qualifyPostSummaries(String columnName) {
            return "view_post_summaries." + columnName;
        }
    }

    /**
     * A single nullable BLOB column, mixed into posts, comments and chat messages.
     */
    public interface ReactionsColumns {

        @Column(type = "BLOB") String REACTIONS = "reactions";
    }

    @Table(name = "posts")
    public static class Posts implements BaseColumns, PostsColumns {

        /**
         * The same join shape as POST_SUMMARIES_SUBGROUP_JOIN, built on the posts table: LEFT
         * OUTER JOIN post_subgroups AS SUBGROUP ON posts.gid=SUBGROUP.post_gid.
         */
        public static PostSubgroups.PostSubgroupsJoin POSTS_SUBGROUP_JOIN = new PostSubgroups.PostSubgroupsJoin(
                "posts");

        @ContentUri public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "posts");

        private Posts() {
        }

        /**
         * qualifyPosts("gid") returns posts.gid, matching the left side of POSTS_SUBGROUP_JOIN.
         */
        public static String qualifyPosts(String columnName) {
            return "posts." + columnName;
        }
    }

    /**
     * No column here is marked key. post_gid and image_url are marked critical and NOT NULL;
     * width, height and order_index are nullable.
     */
    protected interface PostPicturesColumns {

        @Column(critical = true, notNull = true, type = "TEXT") String POST_GID = "post_gid";
        @Column(critical = true, notNull = true, type = "TEXT") String IMAGE_URL = "image_url";
        @Column(type = "INTEGER") String WIDTH = "width";
        @Column(type = "INTEGER") String HEIGHT = "height";
        @Column(type = "INTEGER") String ORDER_INDEX = "order_index";
    }

    @Table(name = "post_pictures")
    public static class PostPictures implements BaseColumns, PostPicturesColumns {

        @ContentUri public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "post_pictures");

        private PostPictures() {
        }
    }

    /**
     * post_gid and profile_gid together form the key, so a profile appears once per post.
     * order_index has no default.
     */
    protected interface PostLikesColumns {

        @Column(key = true, notNull = true, type = "TEXT") String POST_GID = "post_gid";
        @Column(key = true, notNull = true, type = "TEXT") String PROFILE_GID = "profile_gid";
        @Column(type = "INTEGER") String ORDER_INDEX = "order_index";
    }

    @Table(name = "post_likes", view = "view_post_likes")
    public static class PostLikes implements BaseColumns, PostLikesColumns {

        @ContentUri public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "post_likes");

        private PostLikes() {
        }

        @ViewAlias(name = "profile")
        public static class PostLikesProfile implements BaseViewColumns, ProfilesColumns {
        }
    }

    /**
     * post_gid is NOT NULL but not part of the key, which stays the gid from CommentsColumns
     * alone.
     */
    protected interface PostCommentsColumns extends CommentsColumns {

        @Column(notNull = true, type = "TEXT") String POST_GID = "post_gid";
    }

    @Table(name = "post_comments")
    public static class PostComments implements BaseColumns, PostCommentsColumns {

        @ContentUri public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "post_comments");

        private PostComments() {
        }
    }

    /**
     * The same shape as PostCommentsColumns, with bellenor_gid as the owner instead of post_gid.
     */
    protected interface BellenorCommentsColumns extends CommentsColumns {

        @Column(notNull = true, type = "TEXT") String BELLENOR_GID = "bellenor_gid";
    }

    @Table(name = "bellenor_comments")
    public static class BellenorComments implements BaseColumns, BellenorCommentsColumns {

        @ContentUri public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "bellenor_comments");

        private BellenorComments() {
        }
    }

    /**
     * gid alone is the key. parent_gid is nullable; timestamp and from_profile_gid are NOT NULL
     * with no default, and edited defaults to 0. The text column is named txt.
     */
    public interface CommentsColumns extends ReactionsColumns {

        @Column(key = true, notNull = true, type = "TEXT") String GID = "gid";
        @Column(type = "TEXT") String PARENT_GID = "parent_gid";
        @Column(notNull = true, type = "TEXT") String FROM_PROFILE_GID = "from_profile_gid";
        @Column(type = "TEXT") String TEXT = "txt";
        @Column(type = "TEXT") String IMAGE_URL = "image_url";
        @Column(type = "INTEGER") String IMAGE_WIDTH = "image_width";
        @Column(type = "INTEGER") String IMAGE_HEIGHT = "image_height";
        @Column(notNull = true, type = "INTEGER") String TIMESTAMP = "timestamp";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String EDITED = "edited";
    }

    public interface PostStatisticsColumns extends GroupPermissionsColumns {

        @ViewColumn(type = "INTEGER") String ATTACHMENTS_COUNT = "attachments_count";
        @ViewColumn(type = "REAL") String FIRST_PIC_WH_RATIO = "first_pic_wh_ratio";
        @ViewColumn(type = "INTEGER") String PICTURES_COUNT = "pictures_count";
        @ViewColumn(type = "INTEGER") String LIKES_COUNT = "likes_count";
        @ViewColumn(type = "INTEGER") String ROOT_COMMENTS_COUNT = "root_comments_count";
        @ViewColumn(type = "INTEGER") String SUBGROUPS_COUNT = "subgroups_count";
        @ViewColumn(type = "INTEGER") String JOINED_SUBGROUPS_COUNT = "joined_subgroups_count";
        @ViewColumn(type = "INTEGER") String ADMIN_OF_GROUP = "admin_of_group";
        @ViewColumn(type = "INTEGER") String MEMBERSHIP_OF_GROUP = "membership_of_group";
        @ViewColumn(type = "INTEGER") String SELF_LIKED = "self_liked";
    }

    protected interface PostMembershipsColumns {

        @ViewColumn(type = "TEXT") String POST_GID = "post_gid";
        @ViewColumn(type = "TEXT") String MEMBERSHIP_GID = "membership_gid";
        @ViewColumn(type = "TEXT") String GROUP_GID = "group_gid";
        @ViewColumn(type = "TEXT") String SUBGROUP_GID = "subgroup_gid";
        @ViewColumn(type = "INTEGER") String MEMBER = "member";
        @ViewColumn(type = "INTEGER") String ADMIN = "admin";
    }

    /**
     * Unlike most entries, it implements no BaseColumns and declares no private constructor. Its
     * path segment keeps the view_ prefix, so the URI ends in view_post_memberships.
     */
    @View(name = "view_post_memberships")
    public static class PostMemberships implements PostMembershipsColumns {

        @ContentUri public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "view_post_memberships");
    }

    /**
     * post_gid and subgroup_gid together form the key, so a post lists each subgroup once.
     */
    protected interface PostSubgroupsColumns {

        @Column(key = true, notNull = true, type = "TEXT") String POST_GID = "post_gid";
        @Column(key = true, notNull = true, type = "TEXT") String SUBGROUP_GID = "subgroup_gid";
    }

    @Table(name = "post_subgroups", view = "view_post_subgroups")
    public static class PostSubgroups implements BaseColumns, PostSubgroupsColumns {

        @ContentUri public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "post_subgroups");

        private PostSubgroups() {
        }

        @ViewAlias(name = "subgroup")
        public static class PostSubgroupsSubgroup implements BaseViewColumns, SubgroupsColumns {
        }

        /**
         * Holds one LEFT OUTER JOIN string for a given source. Posts and PostSummaries each keep
         * an instance built on their own name.
         */
        public static class PostSubgroupsJoin {

            private final String JOIN_CLAUSE;

            /**
             * Built from the source name and Posts.GID. Example: the source posts gives LEFT OUTER
             * JOIN post_subgroups AS SUBGROUP ON posts.gid=SUBGROUP.post_gid. Because it is a left
             * join, a post with no post_subgroups rows still appears once, with its SUBGROUP
             * columns NULL.
             */
            PostSubgroupsJoin(String SOURCE_TABLE_NAME) {
                JOIN_CLAUSE = "LEFT OUTER JOIN post_subgroups AS SUBGROUP ON "
                        + SOURCE_TABLE_NAME + "." + Posts.GID + "=SUBGROUP." + PostSubgroups.POST_GID;
            }

            /**
             * The join with post_subgroups, aliased as SUBGROUP.
             */
            public String getJoinClause() {
                return JOIN_CLAUSE;
            }

            /**
             * @param subgroupGid The sub group to filter posts by, use {@code null} for main group.
             */
            public Pair<String, String[]> subgroupSelection(String subgroupGid, String selection,
                    String[] selectionArgs) {
                // A null or empty subgroupGid selects posts whose left join found no subgroup row;
                // any other value is bound as an equality on SUBGROUP.subgroup_gid. In both cases
                // the added condition comes first and the caller's selection and arguments follow.
                String addedSelection;
                String[] addedSelectionArgs;
                if (TextUtils.isEmpty(subgroupGid)) {

                    addedSelection = "SUBGROUP." + PostSubgroups.SUBGROUP_GID + " IS NULL";
                    // With no arguments of its own, mergeSelections passes the caller's
                    // selectionArgs through unchanged.
                    addedSelectionArgs = null;
                } else {
                    // Unlike BellenorGroupRecipientsQuery, this gid is bound as given, without
                    // normalizing. A post with several subgroups joins to one row per subgroup,
                    // and this condition keeps only the matching row.
                    addedSelection = "SUBGROUP." + PostSubgroups.SUBGROUP_GID + "=?";
                    addedSelectionArgs = new String[] {subgroupGid};
                }
                return mergeSelections(addedSelection, addedSelectionArgs, selection, selectionArgs);
            }
        }
    }

    /**
     * The bellenor_responses table with view view_bellenor_responses. Its aliases member_profile
     * and member reuse the profile and membership column sets.
     */
    @Table(name = "bellenor_responses", view = "view_bellenor_responses")
    public static class BellenorResponses implements BaseColumns, BellenorResponsesColumns {

        @ContentUri public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "bellenor_responses");

        private BellenorResponses() {
        }

        @ViewAlias(name = "member_profile")
        public static class BellenorResponsesMemberProfile implements BaseViewColumns, ProfilesColumns {
        }

        @ViewAlias(name = "member")
        public static class BellenorResponsesMember implements BaseViewColumns, MembershipsColumns {
        }
    }

    /**
     * bellenor_gid together with the inherited responder_gid forms the key. response_type and
     * order_index default to 0.
     */
    protected interface BellenorResponsesColumns extends ResponderColumns {

        @Column(key = true, notNull = true, type = "TEXT") String BELLENOR_GID = "bellenor_gid";
        @Column(type = "TEXT") String MESSAGE = "message";
        @Column(type = "TEXT") String MESSAGE_PROFILE_GID = "message_profile_gid";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String RESPONSE_TYPE = "response_type";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String ORDER_INDEX = "order_index";
    }

    public interface BellenorStatisticsColumns extends GroupPermissionsColumns {
        @ViewColumn(type = "INTEGER") String ACCEPTED_CONFIRMED_COUNT = "confirmed_count";
        @ViewColumn(type = "INTEGER") String ACCEPTED_UNCONFIRMED_COUNT = "unconfirmed_count";
        @ViewColumn(type = "INTEGER") String ACCEPTED_WAITING_COUNT = "waiting_count";
        @ViewColumn(type = "INTEGER") String DECLINED_COUNT = "declined_count";
        @ViewColumn(type = "INTEGER") String UNANSWERED_COUNT = "unanwsered_count";
        @ViewColumn(type = "INTEGER") String ROOT_COMMENTS_COUNT = "root_comments_count";
        @ViewColumn(type = "INTEGER") String ADHOC_RECIPIENTS_COUNT = "adhoc_recipients_count";
        @ViewColumn(type = "INTEGER") String GROUP_RECIPIENTS_COUNT = "group_recipients_count";
        @ViewColumn(type = "INTEGER") String GUARDIAN_RECIPIENTS_COUNT = "guardian_recipients_count";
        @ViewColumn(type = "INTEGER") String GROUPS_COUNT = "groups_count";
        @ViewColumn(type = "INTEGER") String SUBGROUPS_COUNT = "subgroups_count";
        @ViewColumn(type = "INTEGER") String JOINED_SUBGROUPS_COUNT = "joined_subgroups_count";
        @ViewColumn(type = "INTEGER") String ADMIN_OF_GROUP = "admin_of_group";
        @ViewColumn(type = "INTEGER") String MEMBERSHIP_OF_GROUP = "membership_of_group";
        @ViewColumn(type = "INTEGER") String BEHALF_COUNT = "behalf_count";
        @ViewColumn(type = "INTEGER") String HAS_LOCATION = "has_location";

    }

    /**
     * NOT NULL with default 0; DELETED_FILTER keeps only rows where it equals 0. SpondsColumns,
     * PostsColumns and PaymentProductsColumns extend this interface.
     */
    public interface DeletedColumns {

        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String DELETED = "deleted";

    }

    /**
     * gid is the only key. contact_person_gid is NOT NULL with no default, and contact_info_hidden
     * defaults to 0.
     */
    public interface GroupInvitationsColumns {
        @Column(key = true, notNull = true, type = "TEXT")
        String GID = "gid";
        @Column(type = "TEXT")
        String DESCRIPTION = "description";
        @Column(type = "TEXT")
        String IMAGE_URL = "image_url";
        @Column(type = "TEXT")
        String NAME = "name";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER")
        String CONTACT_INFO_HIDDEN = "contact_info_hidden";
        @Column(type = "TEXT")
        String ROLES = "roles";
        @Column(notNull = true, type = "TEXT")
        String CONTACT_PERSON_GID = "contact_person_gid";
        @Column(type = "INTEGER")
        String TYPE = "type";
    }

    /**
     * The view view_group_invitations carries an alias contact_person whose columns are the
     * profile set plus _id.
     */
    @Table(name = "group_invitations", view = "view_group_invitations")
    public static class GroupInvitations implements BaseColumns, GroupInvitationsColumns {
        @ContentUri
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "group_invitations");

        private GroupInvitations() {
        }

        @ViewAlias(name = "contact_person")
        public static class Profile implements BaseViewColumns, ProfilesColumns {
        }

    }

    /**
     * gid is the only column marked key or NOT NULL; all other fields may be NULL.
     */
    public interface GroupSignupRequestsColumns {
        @Column(key = true, notNull = true, type = "TEXT")
        String GID = "gid";
        @Column(type = "TEXT")
        String MEMBER_NAME = "member_name";
        @Column(type = "TEXT")
        String IMAGE_URL = "image_url";
        @Column(type = "TEXT")
        String NAME = "name";
        @Column(type = "TEXT")
        String SIGNUP_URL = "signup_url";
        @Column(type = "INTEGER")
        String TYPE = "type";
        @Column(type = "TEXT")
        String SIGNUP_CODE = "signup_code";
        @Column(type = "TEXT")
        String ACTIVITY = "activity";
    }

    @Table(name = "group_signup_requests")
    public static class GroupSignupRequests implements BaseColumns, GroupSignupRequestsColumns {
        @ContentUri
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "group_signup_requests");

        private GroupSignupRequests() {
        }

    }

    @Table(name = "profiles")
    public static class Profiles implements BaseColumns, ProfilesColumns {

        @ContentUri public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "profiles");

        private Profiles() {
        }
    }

    protected interface ProfilesColumns {

        @Column(key = true, notNull = true, type = "TEXT") String GID = "gid";
        @Column(type = "TEXT") String FIRST_NAME = "first_name";
        @Column(type = "TEXT") String LAST_NAME = "last_name";
        @Column(type = "TEXT") String PHONE_NUMBER = "phone_number";
        @Column(nocase = true, type = "TEXT") String EMAIL = "email";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String CONTACT_METHOD = "contact_method";
        @Column(type = "INTEGER") String LOCAL_CONTACT_ID = "local_contact_id";
        @Column(type = "TEXT") String LOCAL_NAME = "local_name";
        @Column(type = "INTEGER") String LOCAL_PHOTO_ID = "local_photo_id";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String LOCAL_SYNCED = "local_synced";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String UNABLE_TO_REACH = "unable_to_reach";
        @Column(type = "TEXT") String IMAGE_URL = "image_url";
    }

    @Table(name = "server_settings")
    public static class ServerSettings implements BaseColumns, ServerSettingsColumns {

        @ContentUri public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "server_settings");

        private ServerSettings() {
        }
    }

    @Table(name = "servers", view = "view_servers")
    public static class Servers implements BaseColumns, ServersColumns {

        @ContentUri public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "servers");

        private Servers() {
        }
    }

    /**
     * server_id and name together form the key. server_id is an INTEGER marked as referencing
     * servers, and value is nullable.
     */
    protected interface ServerSettingsColumns {

        @Column(key = true, notNull = true, references = "servers", type = "INTEGER") String SERVER_ID = "server_id";
        @Column(key = true, notNull = true, type = "TEXT") String NAME = "name";
        @Column(type = "TEXT") String VALUE = "value";
    }

    protected interface ServersColumns {

        @Column(key = true, notNull = true, type = "TEXT") String NAME = "name";
        @ViewColumn(type = "INTEGER") String IS_ACTIVE = "is_active";
    }

    @Table(name = "singletons")
    public static class Singletons implements BaseColumns, SingletonsColumns {

        @ContentUri public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "singletons");

        private Singletons() {
        }
    }

    /**
     * name is the key and value is NOT NULL with no default, so each row needs a value on insert.
     * session_properties has the same layout but with a nullable value.
     */
    protected interface SingletonsColumns {

        @Column(key = true, notNull = true, type = "TEXT") String NAME = "name";
        @Column(notNull = true, type = "TEXT") String VALUE = "value";
    }

    @Table(name = "session_properties")
    public static class SessionProperties implements BaseColumns, SessionPropertiesColumns {

        @ContentUri public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "session_properties");

        private SessionProperties() {
        }
    }

    protected interface SessionPropertiesColumns {

        @Column(key = true, notNull = true, type = "TEXT") String NAME = "name";
        @Column(type = "TEXT") String VALUE = "value";
    }

    /**
     * The parameter names that the Uri helpers below append. Values.TRUE is what the flag helpers
     * write, and FALSE is declared beside it.
     */
    public interface UriParameters {

        String GROUP_BY = "group_by";
        String JOINS = "joins";
        String REPLACE_ON_CONFLICT = "replace_on_conflict";
        String LIMIT = "limit";
        String SELECTION_WITH_JOINS = "selection_with_joins";

        public interface Values {

            String TRUE = "true";
            String FALSE = "false";
        }
    }

    /**
     * appendQueryParameter adds a parameter rather than replacing one, so calling groupBy twice
     * leaves two group_by values on the URI. The builder percent-encodes the expression, and it
     * travels as text.
     */
    public static Uri groupBy(Uri uri, String groupByExpression) {
        return uri.buildUpon().appendQueryParameter(UriParameters.GROUP_BY, groupByExpression).build();
    }

    /**
     * The join text, for example GUARDIANS_JOIN, is stored whole as the joins parameter, with
     * spaces and '=' signs encoded by the builder. Each call adds another joins parameter.
     */
    public static Uri withJoins(Uri uri, String stringJoins) {
        return uri.buildUpon().appendQueryParameter(UriParameters.JOINS, stringJoins).build();
    }

    /**
     * String.valueOf turns the int into text, so withLimit(uri, 20) adds limit=20. No range check
     * is made, so zero or negative values pass through as given.
     */
    public static Uri withLimit(Uri uri, int sqlLiteral) {
        return uri.buildUpon().appendQueryParameter(UriParameters.LIMIT, String.valueOf(sqlLiteral)).build();
    }

    /**
     * Adds replace_on_conflict=true; no helper here writes the false value.
     */
    public static Uri withReplaceOnConflict(Uri uri) {
        return uri.buildUpon().appendQueryParameter(UriParameters.REPLACE_ON_CONFLICT, UriParameters.Values.TRUE).build();
    }

    /**
     * Adds selection_with_joins=true in the same way.
     */
    public static Uri withSelectionWithJoins(Uri uri) {
        return uri.buildUpon().appendQueryParameter(UriParameters.SELECTION_WITH_JOINS, UriParameters.Values.TRUE).build();
    }

    /**
     * Appends the selection to the hardcoded selection as is and concatenates both argument arrays.
     */
    public static Pair<String, String[]> mergeSelections(String HARDCODED, String[] HARDCODED_ARGS,
            String selection, String[] selectionArgs) {
        // Example: HARDCODED "a=?" with args {g}, and selection " AND b=?" with args {x}, gives
        // "a=? AND b=?" and {g, x}. An empty or null fixed condition is replaced by the caller's
        // selection, which may itself be null.
        if (TextUtils.isEmpty(HARDCODED)) {
            HARDCODED = selection;
        } else if (!TextUtils.isEmpty(selection)) {
            // Plain concatenation with no separator. A caller selection without a leading
            // connector would run straight into the last token of the fixed condition.
            HARDCODED += selection;
        }
        // With no fixed arguments, the caller's array is returned as the same object, not a copy.
        if (HARDCODED_ARGS == null) {
            HARDCODED_ARGS = selectionArgs;
        } else if (selectionArgs != null) {
            // When both arrays are present, a new array of combined length holds the fixed
            // arguments first and then the caller's, matching the order of their placeholders in
            // the merged text. With 1 and 2 entries, the result has 3.
            String[] oldHardcodedArgs = HARDCODED_ARGS;
            HARDCODED_ARGS = new String[HARDCODED_ARGS.length + selectionArgs.length];
            for (int i = 0; i < oldHardcodedArgs.length; i++) {
                HARDCODED_ARGS[i] = oldHardcodedArgs[i];
            }
            for (int i = 0; i < selectionArgs.length; i++) {
                HARDCODED_ARGS[oldHardcodedArgs.length + i] = selectionArgs[i];
            }
        }
        return new Pair<>(HARDCODED, HARDCODED_ARGS);
    }

    @Table(name = "payments")
    public static class Payments implements BaseColumns, PaymentsColumns {

        @ContentUri public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "payments");

        private Payments() {
        }
    }

    /**
     * gid is the key. title, currency, due_by and mandatory are NOT NULL with no default, and
     * expired defaults to 0.
     */
    public interface PaymentsColumns {

        @Column(key = true, notNull = true, type = "TEXT") String GID = "gid";
        @Column(notNull = true, type = "TEXT") String TITLE = "title";
        @Column(type = "TEXT") String DESCRIPTION = "description";
        @Column(notNull = true, type = "TEXT") String CURRENCY = "currency";
        @Column(type = "INTEGER") String BASE_PRICE = "base_price";
        @Column(type = "INTEGER") String BASE_TOTAL = "base_total";
        @Column(notNull = true, type = "INTEGER") String DUE_BY = "due_by";
        @Column(notNull = true, type = "INTEGER") String MANDATORY = "mandatory";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String EXPIRED = "expired";
        @Column(type = "INTEGER") String PAYER_PAYS_FEE = "payer_pays_fee";
        @Column(type = "TEXT") String PROVIDER = "provider";
        @Column(type = "TEXT") String ACCOUNT_GID = "account_gid";
        @Column(type = "TEXT") String ACCOUNT_NAME = "account_name";
    }

    @Table(name = "club_payments")
    public static class ClubPayments implements BaseColumns, ClubPaymentsColumns {

        @ContentUri public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "club_payments");

        private ClubPayments() {
        }
    }

    /**
     * gid is the key. currency, title and unanswered are NOT NULL with no default; receipts and
     * respondents are BLOB columns.
     */
    public interface ClubPaymentsColumns {

        @Column(key = true, notNull = true, type = "TEXT") String GID = "gid";
        @Column(notNull = true, type = "TEXT") String CURRENCY = "currency";
        @Column(notNull = true, type = "TEXT") String TITLE = "title";
        @Column(type = "TEXT") String DESCRIPTION = "description";
        @Column(type = "INTEGER") String DUE_DATE = "due_date";
        @Column(notNull = true, type = "INTEGER") String UNANSWERED = "unanswered";
        @Column(type = "TEXT") String OWNER_EMAIL = "owner_email";
        @Column(type = "TEXT") String OWNER_NAME = "owner_name";
        @Column(type = "TEXT") String CLUB_NAME = "club_name";
        @Column(type = "INTEGER") String POTENTIAL_FAMILY_DISCOUNT = "pfd";
        @Column(type = "INTEGER") String FAMILY_DISCOUNT_RATE = "fdr";
        @Column(type = "INTEGER") String FAMILY_DISCOUNT_MAX_PRICE = "fdmp";
        @Column(type = "BLOB") String RECEIPTS = "receipts";
        @Column(type = "BLOB") String RESPONDENTS = "respondents";
    }

    @Table(name = "payment_products")
    public static class PaymentProducts implements BaseColumns, PaymentProductsColumns {

        @ContentUri public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "payment_products");

        private PaymentProducts() {
        }
    }

    /**
     * gid is the key, and payment_gid links a product to its payment without being part of the
     * key. name and total are NOT NULL with no default, and deleted comes from DeletedColumns.
     */
    protected interface PaymentProductsColumns extends DeletedColumns {

        @Column(key = true, notNull = true, type = "TEXT") String GID = "gid";
        @Column(notNull = true, type = "TEXT") String PAYMENT_GID = "payment_gid";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String ORDER_INDEX = "order_index";
        @Column(notNull = true, type = "TEXT") String NAME = "name";
        @Column(type = "INTEGER") String PRICE = "price";
        @Column(notNull = true, type = "INTEGER") String TOTAL = "total";
        @Column(type = "INTEGER") String MAX_QUANTITY = "max_quantity";
    }

    @Table(name = "payment_behalf_ofs")
    public static class PaymentBehalfOfs implements BaseColumns, PaymentBehalfOfsColumns {

        @ContentUri public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "payment_behalf_ofs");

        private PaymentBehalfOfs() {
        }
    }

    /**
     * payment_gid and member_gid together form the key. The constant MEMBERSHIP_GID maps to the
     * column member_gid, so code should use the constant.
     */
    protected interface PaymentBehalfOfsColumns {

        @Column(type = "TEXT", notNull = true, key = true) String PAYMENT_GID = "payment_gid";
        @Column(type = "TEXT", notNull = true, key = true) String MEMBERSHIP_GID = "member_gid";
    }

    @Table(name = "payment_respondents", view = "view_payment_respondents")
    public static class PaymentRespondents implements BaseColumns, PaymentRespondentsColumns {

        @ContentUri public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "payment_respondents");

        private PaymentRespondents() {
        }

        @ViewAlias(name = "member_profile")
        public static class PaymentRespondentsMemberProfile implements BaseViewColumns, ProfilesColumns {
        }

        @ViewAlias(name = "member")
        public static class PaymentRespondentsMember implements BaseViewColumns, MembershipsColumns {
        }
    }

    /**
     * Keyed by payment_gid and member_gid, like PaymentBehalfOfsColumns. order_index and
     * response_type default to 0, and summary is a BLOB.
     */
    protected interface PaymentRespondentsColumns {

        @Column(type = "TEXT", notNull = true, key = true) String PAYMENT_GID = "payment_gid";
        @Column(key = true, notNull = true, type = "TEXT") String MEMBERSHIP_GID = "member_gid";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String ORDER_INDEX = "order_index";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String RESPONSE_TYPE = "response_type";
        @Column(type = "BLOB") String SUMMARY = "summary";
        @Column(type = "INTEGER") String TOTAL_PAID = "total_paid";
    }

    @Table(name = "polls")
    public static class Polls implements BaseColumns, PollsColumns {

        @ContentUri public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "polls");

        private Polls() {
        }
    }

    /**
     * gid is the key. group_gid, question, multi_choice and due_by are NOT NULL with no default,
     * while type, votes_hidden and expired default to 0.
     */
    public interface PollsColumns {

        @Column(key = true, notNull = true, type = "TEXT") String GID = "gid";
        @Column(notNull = true, type = "TEXT") String GROUP_GID = "group_gid";
        @Column(type = "TEXT") String DESCRIPTION = "description";
        @Column(notNull = true, type = "TEXT") String QUESTION = "question";
        @Column(notNull = true, type = "INTEGER") String MULTIPLE_CHOICE = "multi_choice";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String TYPE = "type";
        @Column(notNull = true, type = "INTEGER") String DUE_BY = "due_by";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String VOTES_HIDDEN = "votes_hidden";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String EXPIRED = "expired";

    }

    @Table(name = "poll_options")
    public static class PollOptions implements BaseColumns, PollOptionsColumns {

        @ContentUri public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "poll_options");

        private PollOptions() {
        }
    }

    /**
     * gid is the key and poll_gid is NOT NULL. txt is NOT NULL with a text default from its
     * annotation, so it is never NULL even when an insert omits it.
     */
    protected interface PollOptionsColumns {

        @Column(key = true, notNull = true, type = "TEXT") String GID = "gid";
        @Column(notNull = true, type = "TEXT") String POLL_GID = "poll_gid";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String ORDER_INDEX = "order_index";
        @Column(defaultValue = "BLANK", notNull = true, type = "TEXT") String TEXT = "txt";
    }

    @Table(name = "poll_behalf_ofs", view = "view_poll_behalf_ofs")
    public static class PollBehalfOfs implements BaseColumns, PollBehalfOfsColumns {

        @ContentUri public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "poll_behalf_ofs");

        private PollBehalfOfs() {
        }

        @ViewAlias(name = "member_profile")
        public static class PollBehalfOfsMemberProfile implements BaseViewColumns, ProfilesColumns {
        }

        @ViewAlias(name = "member")
        public static class PollBehalfOfsMember implements BaseViewColumns, MembershipsColumns {
        }

    }

    /**
     * poll_gid and member_gid form the key. view_poll_behalf_ofs carries the aliases
     * member_profile and member.
     */
    protected interface PollBehalfOfsColumns {

        @Column(type = "TEXT", notNull = true, key = true) String POLL_GID = "poll_gid";
        @Column(type = "TEXT", notNull = true, key = true) String MEMBERSHIP_GID = "member_gid";
    }

    /**
     * Inherits member_gid from PollVotesColumns and adds option_gid as a static field annotated
     * directly on this class, so its key is member_gid together with option_gid.
     */
    @Table(name = "poll_option_votes", view = "view_poll_option_votes")
    public static class PollOptionVotes extends PollVotes {

        @Column(notNull = true, type = "TEXT", key = true) public static final String OPTION_GID = "option_gid";
        @ContentUri public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "poll_option_votes");

        private PollOptionVotes() {
        }
    }

    /**
     * Mirrors PollOptionVotes, but keys on member_gid together with poll_gid instead of an option.
     */
    @Table(name = "poll_blank_votes", view = "view_poll_blank_votes")
    public static class PollBlankVotes extends PollVotes {

        @Column(notNull = true, type = "TEXT", key = true) public static final String POLL_GID = "poll_gid";
        @ContentUri public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "poll_blank_votes");

        private PollBlankVotes() {
        }
    }

    public static class PollVotes implements BaseColumns, PollVotesColumns {

        @ViewAlias(name = "member_profile")
        public static class PollVotesMemberProfile implements BaseViewColumns, ProfilesColumns {
        }

        @ViewAlias(name = "member")
        public static class PollVotesMember implements BaseViewColumns, MembershipsColumns {
        }
    }

    /**
     * member_gid is the only column here; each vote subclass adds its second key column.
     */
    public interface PollVotesColumns {

        @Column(key = true, notNull = true, type = "TEXT") String MEMBERSHIP_GID = "member_gid";
    }

    @Table(name = "initiated_payments")
    public static class InitiatedPayments implements BaseColumns, InitiatedPaymentsColumns {

        @ContentUri public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "initiated_payments");

        private InitiatedPayments() {
        }

        /**
         * Deletes only rows that match all three values, so a paymentId that differs from the
         * stored one leaves the row in place even when post and respondent match. Returns true
         * when at least one row was removed.
         */
        public static boolean deleteInitiatedPayment(ContentResolver contentResolver, String postGid,
                String respondentGid, String paymentId) {
            // PAYMENT_ID is written in upper case, exactly as its constant's column name.
            return contentResolver.delete(CONTENT_URI, "post_gid=? AND respondent_gid=? AND PAYMENT_ID=?",
                    new String[] {postGid, respondentGid, paymentId}) > 0;
        }
    }

    /**
     * post_gid and respondent_gid form the key, while PAYMENT_ID is NOT NULL but outside it, so
     * each post and respondent pair holds one payment id at a time.
     */
    protected interface InitiatedPaymentsColumns {

        @Column(notNull = true, type = "TEXT") String PAYMENT_ID = "PAYMENT_ID";
        @Column(key = true, notNull = true, type = "TEXT") String POST_GID = "post_gid";
        @Column(key = true, notNull = true, type = "TEXT") String RESPONDENT_GID = "respondent_gid";
    }

    @Table(name = "bonus_group_balances")
    public static class BonusGroupBalances implements BaseColumns, BonusGroupBalancesColumns {

        @ContentUri public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "bonus_group_balances");

        private BonusGroupBalances() {
        }
    }

    /**
     * support_code is the only key. currency and support_url are NOT NULL with no default, and the
     * amount and flag columns default to 0. group_gid is nullable here.
     */
    protected interface BonusGroupBalancesColumns {

        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String BONUS_SUPPORTED = "bonus_supported";
        @Column(notNull = true, type = "TEXT") String CURRENCY = "currency";
        @Column(type = "TEXT") String FJORDKRAFT_SUPPORT_URL = "fjordkraft_support_url";
        @Column(type = "TEXT") String GROUP_GID = "group_gid";
        @Column(type = "TEXT") String IMAGE_URL = "image_url";
        @Column(type = "TEXT") String NAME = "name";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String PAID_OUT = "paid_out";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String STARTUP_BONUS = "startup_bonus";
        @Column(key = true, notNull = true, type = "TEXT") String SUPPORT_CODE = "support_code";
        @Column(notNull = true, type = "TEXT") String SUPPORT_URL = "support_url";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String TOTAL_COLLECTED = "total_collected";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String USER_COLLECTED = "user_collected";
    }

    @Table(name = "bonus_group_payout_accounts")
    public static class BonusGroupPayoutAccounts implements BaseColumns, BonusGroupPayoutAccountsColumns {

        @ContentUri public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "bonus_group_payout_accounts");

        private BonusGroupPayoutAccounts() {
        }
    }

    /**
     * group_gid is the key, so there is one row per group. account_number is NOT NULL with no
     * default, and business defaults to 0.
     */
    protected interface BonusGroupPayoutAccountsColumns {

        @Column(notNull = true, type = "TEXT") String ACCOUNT_NUMBER = "account_number";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String BUSINESS = "business";
        @Column(type = "TEXT") String COMPANY_NAME = "company_name";
        @Column(type = "TEXT") String DATE_OF_BIRTH = "date_of_birth";
        @Column(type = "TEXT") String FULL_NAME = "full_name";
        @Column(key = true, notNull = true, type = "TEXT") String GROUP_GID = "group_gid";
        @Column(type = "TEXT") String TAX_ID = "tax_id";
    }

    @Table(name = "bonus_sources")
    public static class BonusSources implements BaseColumns, BonusSourcesColumns {

        @ContentUri public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "bonus_sources");

        private BonusSources() {
        }
    }

    /**
     * gid is the key; type defaults to 0 and name is nullable.
     */
    protected interface BonusSourcesColumns {

        @Column(key = true, notNull = true, type = "TEXT") String GID = "gid";
        @Column(type = "TEXT") String NAME = "name";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String TYPE = "type";
    }

    @Table(name = "unsolved_changes")
    public static class UnsolvedChanges implements BaseColumns, UnsolvedChangesColumns {

        @ContentUri public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "unsolved_changes");

        private UnsolvedChanges() {
        }
    }

    /**
     * path and type together form the key. data1 to data5 are five nullable TEXT slots.
     */
    protected interface UnsolvedChangesColumns {

        @Column(type = "TEXT") String DATA1 = "data1";
        @Column(type = "TEXT") String DATA2 = "data2";
        @Column(type = "TEXT") String DATA3 = "data3";
        @Column(type = "TEXT") String DATA4 = "data4";
        @Column(type = "TEXT") String DATA5 = "data5";
        @Column(key = true, notNull = true, type = "TEXT") String PATH = "path";
        @Column(key = true, notNull = true, type = "TEXT") String TYPE = "type";
    }

    @Table(name = "dirty_entities")
    public static class DirtyEntities implements BaseColumns, DirtyEntitiesColumns {

        @ContentUri public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "dirty_entities");

        private DirtyEntities() {
        }
    }

    /**
     * gid and type together form the key, with type an INTEGER. error_code and failed_timestamp
     * default to 0.
     */
    protected interface DirtyEntitiesColumns {

        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String ERROR_CODE = "error_code";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String FAILED_TIMESTAMP = "failed_timestamp";
        @Column(key = true, notNull = true, type = "TEXT") String GID = "gid";
        @Column(key = true, notNull = true, type = "INTEGER") String TYPE = "type";
    }

    @Table(name = "chat_messages")
    public static class ChatMessages implements BaseColumns, ChatMessagesColumns {

        @ContentUri public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "chat_messages");

        private ChatMessages() {
        }
    }

    /**
     * thread_gid, msg_num and local_num together form the key. source, status, timestamp and type
     * are NOT NULL with no default; data is a BLOB, and the text column is txt.
     */
    protected interface ChatMessagesColumns extends ReactionsColumns {

        @Column(type = "TEXT") String BACKUP_FILE = "backup_file";
        @Column(type = "BLOB") String DATA = "data";
        @Column(key = true, notNull = true, type = "INTEGER") String LOCAL_NUM = "local_num";
        @Column(key = true, notNull = true, type = "INTEGER") String MSG_NUM = "msg_num";
        @Column(notNull = true, type = "INTEGER") String SOURCE = "source";
        @Column(notNull = true, type = "INTEGER") String STATUS = "status";
        @Column(type = "TEXT") String TEXT = "txt";
        @Column(key = true, notNull = true, type = "TEXT") String THREAD_GID = "thread_gid";
        @Column(notNull = true, type = "INTEGER") String TIMESTAMP = "timestamp";
        @Column(notNull = true, type = "INTEGER") String TYPE = "type";
        @Column(type = "TEXT") String USER_GID = "user_gid";
        @Column(type = "TEXT") String USER_IMAGE = "user_image";
    }

    @Table(name = "chat_read_status")
    public static class ChatReadStatus implements BaseColumns, ChatReadStatusColumns {

        @ContentUri public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "chat_read_status");

        private ChatReadStatus() {
        }

        /**
         * Returns the read message number of every participant of the thread, keyed by profile gid.
         */
        public static HashMap<String, Integer> queryReadNums(ContentResolver contentResolver, String threadGid) {
            // Maps each profile_gid to its read_num for one thread. Rows are read in cursor order,
            // so a later row with the same profile gid would overwrite the earlier entry. A null
            // cursor yields an empty map, and the finally block closes the cursor even if reading
            // throws.
            HashMap<String, Integer> readNums = new HashMap<>();
            Cursor cursor = contentResolver.query(CONTENT_URI, new String[] {PROFILE_GID, READ_NUM},
                    THREAD_GID + "=?", new String[] {threadGid}, null);
            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        // Column indexes follow the projection order: 0 is profile_gid and 1 is
                        // read_num.
                        readNums.put(cursor.getString(0), cursor.getInt(1));
                    }
                } finally {
                    cursor.close();
                }
            }
            return readNums;
        }

        /**
         * Sets read_num on an existing thread and profile pair and returns true only when the
         * provider reports at least one changed row. A null or empty gid skips the call and
         * returns false, and no row is inserted when none matches.
         */
        public static boolean updateReadNum(ContentResolver contentResolver, String threadGid, String profileGid,
                int readNum) {
            boolean updated = false;
            if (!TextUtils.isEmpty(threadGid) && !TextUtils.isEmpty(profileGid)) {
                // Capacity of one, matching the single read_num value written.
                ContentValues values = new ContentValues(1);
                values.put(READ_NUM, Integer.valueOf(readNum));
                if (contentResolver.update(CONTENT_URI, values, "thread_gid=? AND profile_gid=?",
                        new String[] {threadGid, profileGid}) > 0) {
                    updated = true;
                }
            }
            return updated;
        }
    }

    /**
     * profile_gid and thread_gid form the key. read_num defaults to -1 when an insert omits it.
     */
    protected interface ChatReadStatusColumns {

        @Column(key = true, notNull = true, type = "TEXT") String PROFILE_GID = "profile_gid";
        @Column(defaultValue = "-1", notNull = true, type = "INTEGER") String READ_NUM = "read_num";
        @Column(key = true, notNull = true, type = "TEXT") String THREAD_GID = "thread_gid";
    }

    @Table(name = "chat_participants", view = "view_chat_participants")
    public static class ChatParticipants implements BaseColumns, ChatParticipantsColumns {

        /**
         * The left side names view_chat_participants, so the clause fits a query on that view.
         * chat_threads is joined under its table name, which qualifyChatThreads produces. As an
         * inner JOIN, it drops participants whose thread row is missing.
         */
        public static String CHAT_THREADS_JOIN = "JOIN chat_threads ON view_chat_participants.thread_gid=chat_threads.gid";
        @ContentUri public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "chat_participants");

        private ChatParticipants() {
        }

        /**
         * qualifyChatThreads("gid") gives chat_threads.gid, the joined side of CHAT_THREADS_JOIN.
         */
        public static String qualifyChatThreads(String columnName) {
            return "chat_threads." + columnName;
        }

        /**
         * qualifyViewChatParticipants("thread_gid") gives view_chat_participants.thread_gid, the
         * source side of the same join.
         */
        public static String qualifyViewChatParticipants(String columnName) {
            return "view_chat_participants." + columnName;
        }

        @ViewAlias(name = "profile")
        public static class ChatParticipantsProfile implements BaseViewColumns, ProfilesColumns {
        }
    }

    /**
     * profile_gid and thread_gid form the key, and former defaults to 0.
     */
    protected interface ChatParticipantsColumns {

        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String FORMER = "former";
        @Column(key = true, notNull = true, type = "TEXT") String PROFILE_GID = "profile_gid";
        @Column(key = true, notNull = true, type = "TEXT") String THREAD_GID = "thread_gid";
    }

    @Table(name = "chat_threads", view = "view_chat_threads")
    public static class ChatThreads implements BaseColumns, ChatThreadsColumns {

        @ContentUri public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "chat_threads");

        private ChatThreads() {
        }

        /**
         * The msg alias reuses ChatMessagesColumns, so view_chat_threads can carry one message's
         * fields next to each thread.
         */
        @ViewAlias(name = "msg")
        public static class ChatThreadsMessage implements BaseViewColumns, ChatMessagesColumns {
        }
    }

    /**
     * gid is the key. last_msg_num, latest_msg_num, max_reached_msg_num, oldest_msg_num and
     * read_msg_num default to -1, while last_local_num, archived, muted, msg_sync_needed and
     * read_msg_num_reported default to 0. newest_timestamp and type have no default and must be
     * supplied.
     */
    protected interface ChatThreadsColumns {

        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String ARCHIVED = "archived";
        @Column(key = true, notNull = true, type = "TEXT") String GID = "gid";
        @Column(type = "TEXT") String GROUP_GID = "group_gid";
        @Column(type = "INTEGER") String GUARDIAN_ACCESS = "guardian_access";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String LAST_LOCAL_NUM = "last_local_num";
        @Column(defaultValue = "-1", notNull = true, type = "INTEGER") String LAST_MSG_NUM = "last_msg_num";
        @Column(defaultValue = "-1", notNull = true, type = "INTEGER") String LATEST_SYNC_MSG_NUM = "latest_msg_num";
        @Column(defaultValue = "-1", notNull = true, type = "INTEGER") String MAX_REACHED_MSG_NUM = "max_reached_msg_num";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String MSG_SYNC_NEEDED = "msg_sync_needed";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String MUTED = "muted";
        @Column(type = "TEXT") String NAME = "name";
        @Column(notNull = true, type = "INTEGER") String NEWEST_TIMESTAMP = "newest_timestamp";
        @Column(defaultValue = "-1", notNull = true, type = "INTEGER") String OLDEST_SYNC_MSG_NUM = "oldest_msg_num";
        @Column(defaultValue = "-1", notNull = true, type = "INTEGER") String READ_MSG_NUM = "read_msg_num";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String READ_MSG_NUM_REPORTED = "read_msg_num_reported";
        @Column(type = "INTEGER") String SELF_ACCESS = "self_access";
        @Column(notNull = true, type = "INTEGER") String TYPE = "type";
    }

    @Table(name = "payment_accounts")
    public static class PaymentAccounts implements BaseColumns, PaymentAccountsColumns {

        @ContentUri public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "payment_accounts");

        private PaymentAccounts() {
        }
    }

    /**
     * gid is the key. brand, exp_month, exp_year and last_digits are NOT NULL with no default.
     */
    protected interface PaymentAccountsColumns {

        @Column(notNull = true, type = "TEXT") String BRAND = "brand";
        @Column(notNull = true, type = "INTEGER") String EXP_MONTH = "exp_month";
        @Column(notNull = true, type = "INTEGER") String EXP_YEAR = "exp_year";
        @Column(key = true, notNull = true, type = "TEXT") String GID = "gid";
        @Column(notNull = true, type = "TEXT") String LAST_DIGITS = "last_digits";
    }

    @Table(name = "payout_accounts")
    public static class PayoutAccounts implements BaseColumns, PayoutAccountsColumns {

        @ContentUri public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "payout_accounts");

        private PayoutAccounts() {
        }
    }

    /**
     * gid is the key. business and created_timestamp default to 0, and last_digits and
     * payout_schedule are the only nullable columns.
     */
    protected interface PayoutAccountsColumns {

        @Column(notNull = true, type = "TEXT") String ACCOUNT_STATUS = "account_status";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String BUSINESS = "business";
        @Column(notNull = true, type = "TEXT") String COUNTRY_CODE = "country_code";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String CREATED_TIMESTAMP = "created_timestamp";
        @Column(notNull = true, type = "TEXT") String CURRENCY = "currency";
        @Column(key = true, notNull = true, type = "TEXT") String GID = "gid";
        @Column(type = "TEXT") String LAST_DIGITS = "last_digits";
        @Column(notNull = true, type = "TEXT") String NAME = "name";
        @Column(type = "TEXT") String PAYOUT_SCHEDULE = "payout_schedule";
        @Column(notNull = true, type = "TEXT") String STATUS = "status";
        @Column(notNull = true, type = "TEXT") String VERIFICATION_STATUS = "verification_status";
    }

    @Table(name = "reusable_images")
    public static class ReusableImages implements BaseColumns, ReusableImagesColumns {

        @ContentUri public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "reusable_images");

        private ReusableImages() {
        }
    }

    /**
     * local_key and remote_key together form the key. Every column is NOT NULL with no default, so
     * an insert must supply all ten; LOCAL_DATE_MODIFIED maps to the column date_modified.
     */
    protected interface ReusableImagesColumns {

        @Column(notNull = true, type = "INTEGER") String LOCAL_DATE_MODIFIED = "date_modified";
        @Column(notNull = true, type = "INTEGER") String LOCAL_HEIGHT = "local_height";
        @Column(key = true, notNull = true, type = "TEXT") String LOCAL_KEY = "local_key";
        @Column(notNull = true, type = "INTEGER") String LOCAL_ORIENTATION = "local_orientation";
        @Column(notNull = true, type = "TEXT") String LOCAL_URI = "local_uri";
        @Column(notNull = true, type = "INTEGER") String LOCAL_WIDTH = "local_width";
        @Column(notNull = true, type = "INTEGER") String REMOTE_HEIGHT = "remote_height";
        @Column(key = true, notNull = true, type = "TEXT") String REMOTE_KEY = "remote_key";
        @Column(notNull = true, type = "TEXT") String REMOTE_URL = "remote_url";
        @Column(notNull = true, type = "INTEGER") String REMOTE_WIDTH = "remote_width";
    }

    @Table(name = "address_book_hashes", view = "view_address_book_hashes")
    public static class AddressBookHashes implements BaseColumns, AddressBookHashColumns {

        @ContentUri public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "address_book_hashes");

        private AddressBookHashes() {
        }
    }

    protected interface AddressBookHashColumns {

        @Column(notNull = true, type = "TEXT") String ADDRESS = "address";
        @Column(notNull = true, type = "INTEGER") String ADDRESS_TYPE = "address_type";
        @Column(type = "INTEGER") String CONTACT_ID = "contact_id";
        @Column(type = "TEXT") String COUNTRY = "country";
        @Column(type = "TEXT") String DISPLAY_NAME = "display_name";
        @Column(type = "TEXT") String HASH_CODE = "hash_code";
        @Column(type = "TEXT") String NORMALIZED_ADDRESS = "normalized_address";
        @Column(type = "INTEGER") String PHOTO_ID = "photo_id";
        @ViewColumn(type = "INTEGER") String PROFILE_ID = "profile_id";
        @Column(notNull = true, type = "INTEGER") String RAW_CONTACT_ID = "raw_contact_id";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String UPLOADED = "uploaded";
    }

    @Table(name = "address_book_raw_contacts")
    public static class AddressBookRawContacts implements BaseColumns, AddressBookRawContactsColumns {

        @ContentUri public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "address_book_raw_contacts");

        private AddressBookRawContacts() {
        }
    }

    /**
     * raw_contact_id is the key, and version is NOT NULL.
     */
    protected interface AddressBookRawContactsColumns {

        @Column(key = true, notNull = true, type = "INTEGER") String RAW_CONTACT_ID = "raw_contact_id";
        @Column(notNull = true, type = "INTEGER") String VERSION = "version";
    }

    @Table(name = "reusable_locations")
    public static class ReusableLocations implements BaseColumns, ReusableLocationsColumns {

        @ContentUri public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "reusable_locations");

        private ReusableLocations() {
        }
    }

    /**
     * place_id is the key and caption is NOT NULL. latitude and longitude state notNull = false
     * explicitly.
     */
    protected interface ReusableLocationsColumns {

        @Column(type = "TEXT") String ADDRESS = "address";
        @Column(notNull = true, type = "TEXT") String CAPTION = "caption";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String LAST_USED = "last_used";
        @Column(notNull = false, type = "DOUBLE") String LATITUDE = "latitude";
        @Column(notNull = false, type = "DOUBLE") String LONGITUDE = "longitude";
        @Column(key = true, notNull = true, type = "TEXT") String PLACE_ID = "place_id";
    }

    @Table(name = "group_walls")
    public static class GroupWalls implements BaseColumns, GroupWallsColumns {

        @ContentUri public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "group_walls");

        private GroupWalls() {
        }
    }

    /**
     * group_gid and subgroup_gid together form the key, and subgroup_gid is the only key column in
     * this interface with a defaultValue. The payment, plain and poll post kinds each have a
     * cursor and version pair.
     */
    protected interface GroupWallsColumns {

        @Column(key = true, notNull = true, type = "TEXT") String GROUP_GID = "group_gid";
        @Column(type = "TEXT") String PAYMENT_POST_SYNC_CURSOR = "payment_post_cursor";
        @Column(type = "INTEGER") String PAYMENT_POST_SYNC_VERSION = "payment_post_version";
        @Column(type = "TEXT") String PLAIN_POST_SYNC_CURSOR = "plain_post_cursor";
        @Column(type = "INTEGER") String PLAIN_POST_SYNC_VERSION = "plain_post_version";
        @Column(type = "TEXT") String POLL_POST_SYNC_CURSOR = "poll_post_cursor";
        @Column(type = "INTEGER") String POLL_POST_SYNC_VERSION = "poll_post_version";
        @Column(defaultValue = "''", key = true, notNull = true, type = "TEXT") String SUBGROUP_GID = "subgroup_gid";
    }

    @Table(name = "calendar_events", view = "view_calendar_events")
    public static class CalendarEvents implements BaseColumns, CalendarEventsColumns {

        @ContentUri public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "calendar_events");

        private CalendarEvents() {
        }
    }

    /**
     * bellenor_gid is the key, so there is one calendar event per bellenor. calendar_id, event_id,
     * reminder_id and reminder_minutes default to -1.
     */
    protected interface CalendarEventsColumns {

        @Column(type = "TEXT") String ADDRESS = "address";
        @Column(notNull = true, type = "INTEGER") String BEGIN_TIMESTAMP = "begin_timestamp";
        @Column(defaultValue = "-1", notNull = true, type = "INTEGER") String CALENDAR_ID = "calendar_id";
        @Column(type = "INTEGER") String END_TIMESTAMP = "end_timestamp";
        @Column(defaultValue = "-1", notNull = true, type = "INTEGER") String EVENT_ID = "event_id";
        @Column(type = "TEXT") String NAME = "name";
        @Column(defaultValue = "-1", notNull = true, type = "INTEGER") String REMINDER_ID = "reminder_id";
        @Column(defaultValue = "-1", notNull = true, type = "INTEGER") String REMINDER_MINUTES = "reminder_minutes";
        @ViewColumn(type = "INTEGER") String BELLENOR_EXPIRED = "bellenor_expired";
        @Column(key = true, notNull = true, type = "TEXT") String BELLENOR_GID = "bellenor_gid";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String SYNCED_VERSION = "synced_version";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String VERSION = "version";
    }

    @Table(name = "activity_summaries")
    public static class ActivitySummaries implements BaseColumns, ActivitySummaryColumns {

        @ContentUri public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "activity_summaries");

        private ActivitySummaries() {
        }
    }

    /**
     * gid is the key. timestamp and type are NOT NULL with no default, ack_status and read default
     * to 0, and the group, membership, post, bellenor, subgroup and root comment gids are
     * nullable.
     */
    protected interface ActivitySummaryColumns {

        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String ACK_STATUS = "ack_status";
        @Column(type = "INTEGER") String ACK_TIMESTAMP = "ack_timestamp";
        @Column(key = true, notNull = true, type = "TEXT") String GID = "gid";
        @Column(type = "TEXT") String GROUP_GID = "group_gid";
        @Column(type = "TEXT") String IMAGE_URL = "image_url";
        @Column(type = "TEXT") String MEMBERSHIP_GID = "membership_gid";
        @Column(type = "TEXT") String POST_GID = "post_gid";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String READ = "read";
        @Column(type = "TEXT") String ROOT_COMMENT_GID = "root_comment_gid";
        @Column(type = "TEXT") String BELLENOR_GID = "bellenor_gid";
        @Column(type = "TEXT") String SUBGROUP_GID = "subgroup_gid";
        @Column(type = "TEXT") String TEXT = "txt";
        @Column(notNull = true, type = "INTEGER") String TIMESTAMP = "timestamp";
        @Column(notNull = true, type = "INTEGER") String TYPE = "type";
        @Column(type = "TEXT") String USER_GID = "user_gid";
    }

    @Table(name = "activities")
    public static class Activities implements BaseColumns, ActivitiesColumns {

        @ContentUri public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "activities");

        private Activities() {
        }
    }

    /**
     * gid is the key. timestamp and type are NOT NULL with no default, handled and read default to
     * 0, and every other column is nullable.
     */
    protected interface ActivitiesColumns {

        @Column(type = "TEXT") String ARGUMENT = "argument";
        @Column(type = "TEXT") String CHAT_GID = "chat_gid";
        @Column(type = "INTEGER") String CHAT_NUM = "chat_num";
        @Column(type = "INTEGER") String CLEAR_RESPONSES = "clear_responses";
        @Column(type = "TEXT") String COMMENT_GID = "comment_gid";
        @Column(type = "TEXT") String COMMENT_TEXT = "comment_text";
        @Column(key = true, notNull = true, type = "TEXT") String GID = "gid";
        @Column(type = "TEXT") String GROUP_GID = "group_gid";
        @Column(type = "TEXT") String GROUP_NAME = "group_name";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String HANDLED = "handled";
        @Column(type = "INTEGER") String HANDLE_FAILED_TIME = "handle_failed_time";
        @Column(type = "TEXT") String MEMBERSHIP_GID = "membership_gid";
        @Column(type = "INTEGER") String ORDINAL = "ordinal";
        @Column(type = "TEXT") String POST_GID = "post_gid";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String READ = "read";
        @Column(type = "TEXT") String SERIES_GID = "series_gid";
        @Column(type = "TEXT") String BELLENOR_GID = "bellenor_gid";
        @Column(type = "TEXT") String BELLENOR_HEADING = "bellenor_heading";
        @Column(type = "TEXT") String SUBGROUP_GID = "subgroup_gid";
        @Column(notNull = true, type = "INTEGER") String TIMESTAMP = "timestamp";
        @Column(notNull = true, type = "INTEGER") String TYPE = "type";
        @Column(type = "TEXT") String UPDATE_FROM = "update_from";
        @Column(type = "TEXT") String UPDATE_TO = "update_to";
        @Column(type = "TEXT") String USER_ALIAS = "user_alias";
        @Column(type = "TEXT") String USER_GID = "user_gid";
        @Column(type = "TEXT") String USER_NAME = "user_name";
    }

    @Table(name = "series")
    public static class Series implements BaseColumns, SeriesColumns {

        @ContentUri public static final Uri CONTENT_URI;

        static {
            new SeriesSubgroups.SeriesSubgroupsJoin("series");
            CONTENT_URI = Uri.withAppendedPath(BASE_URI, "series");
        }

        private Series() {
        }
    }

    /**
     * gid is the key. group_gid, heading, deadline_offset, duration, interval, invite_offset and
     * is_host are NOT NULL with no default, so an insert must set them. Several other columns
     * default to 0, and the rest are nullable.
     */
    protected interface SeriesColumns {

        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String AUTO_ACCEPT = "auto_accept";
        @Column(type = "INTEGER") String AUTO_REMINDER_TYPE = "auto_reminder_type";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String COMMENTS_DISABLED = "comments_disabled";
        @Column(notNull = true, type = "INTEGER") String DEADLINE_OFFSET = "deadline_offset";
        @Column(type = "TEXT") String DESCRIPTION = "description";
        @Column(notNull = true, type = "INTEGER") String DURATION = "duration";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String FIRST_START_TIME = "first_start_time";
        @Column(key = true, notNull = true, type = "TEXT") String GID = "gid";
        @Column(notNull = true, type = "TEXT") String GROUP_GID = "group_gid";
        @Column(notNull = true, type = "TEXT") String HEADING = "heading";
        @Column(type = "TEXT") String IMAGE_URL = "image_url";
        @Column(notNull = true, type = "INTEGER") String INTERVAL = "interval";
        @Column(notNull = true, type = "INTEGER") String INVITE_OFFSET = "invite_offset";
        @Column(notNull = true, type = "INTEGER") String IS_HOST = "is_host";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String LAST_START_TIME = "last_start_time";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String MAX_JOIN = "max_join";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String MEET_PRIOR_MILLIS = "meet_prior_millis";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String MUTED = "muted";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String PARTICIPANTS_HIDDEN = "participants_hidden";
        @Column(type = "TEXT") String PAYMENT_CURRENCY = "payment_currency";
        @Column(type = "INTEGER") String PAYMENT_TOTAL = "payment_total";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String SPONDS_SYNCED = "sponds_synced";
        @Column(type = "TEXT") String TIMEZONE = "timezone";
        @Column(defaultValue = "0", notNull = true, type = "INTEGER") String VISIBILITY = "visibility";
    }

    @Table(name = "series_hosts", view = "view_series_hosts")
    public static class SeriesHosts implements BaseColumns, SeriesHostsColumns {

        @ContentUri public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "series_hosts");

        private SeriesHosts() {
        }

        @ViewAlias(name = "profile")
        public static class SeriesHostsProfile implements BaseViewColumns, ProfilesColumns {
        }
    }

    /**
     * profile_gid and series_gid form the key. view_series_hosts carries the profile alias.
     */
    protected interface SeriesHostsColumns {

        @Column(key = true, notNull = true, type = "TEXT") String PROFILE_GID = "profile_gid";
        @Column(key = true, notNull = true, type = "TEXT") String SERIES_GID = "series_gid";
    }

    @Table(name = "series_subgroups", view = "view_series_subgroups")
    public static class SeriesSubgroups implements BaseColumns, SeriesSubgroupsColumns {

        @ContentUri public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "series_subgroups");

        private SeriesSubgroups() {
        }

        @ViewAlias(name = "subgroup")
        public static class SeriesSubgroupsSubgroup implements BaseViewColumns, SubgroupsColumns {
        }

        public static class SeriesSubgroupsJoin {

            SeriesSubgroupsJoin(String sourceTableName) {
                String joinClause = "LEFT OUTER JOIN series_subgroups AS SUBGROUP ON " + sourceTableName
                        + ".gid=SUBGROUP.series_gid";
            }
        }
    }

    /**
     * series_gid and subgroup_gid form the key. view_series_subgroups carries the subgroup alias.
     */
    protected interface SeriesSubgroupsColumns {

        @Column(key = true, notNull = true, type = "TEXT") String SERIES_GID = "series_gid";
        @Column(key = true, notNull = true, type = "TEXT") String SUBGROUP_GID = "subgroup_gid";
    }

    @Table(name = "proguard", view = "view_proguard")
    public static class Proguard implements BaseColumns, ProguardVerifyInterface {

        @ContentUri public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "proguard");

        private Proguard() {
        }
    }

    protected interface ProguardVerifyInterface {

        @Column(defaultValue = "0", notNull = true, type = "TEXT") String COLUMN1 = "column1";
        @ViewColumn(type = "INTEGER") String COLUMN2 = "column2";
    }

    /**
     * Builds column-name prefixes from the name ContractNames.nameOf returns for a contract class.
     * The name is lowercased with the English locale and followed by two underscores, so if that
     * name were Groups, the prefix would be groups__ and qualify("gid") would give groups__gid.
     */
    public static class KeyPrefixBuilder {

        /**
         * Set once by the private constructor and only read by qualify.
         */
        private String PREFIX;

        /**
         * Private, so instances come only from forClass.
         */
        private KeyPrefixBuilder(String prefixString) {
            this.PREFIX = lowercaseWithSuffix(prefixString);
        }

        /**
         * Looks up the name for the given class through ContractNames.nameOf and fixes the prefix
         * in the new builder.
         */
        public static KeyPrefixBuilder forClass(Class<?> entityClass) {
            return new KeyPrefixBuilder(ContractNames.nameOf(entityClass));
        }

        /**
         * Locale.ENGLISH keeps the lowercasing independent of the device locale, where rules such
         * as the Turkish dotless i would change letters. The input must not be null, or
         * toLowerCase throws.
         */
        private final static String lowercaseWithSuffix(String tableName) {
            return tableName.toLowerCase(Locale.ENGLISH) + "__";
        }

        /**
         * A static one-shot form of forClass(entityClass).qualify(columnName): it gives the same
         * text without keeping a builder.
         */
        public static String keyFor(Class<?> entityClass, String columnName) {
            return lowercaseWithSuffix(ContractNames.nameOf(entityClass)) + columnName;
        }

        /**
         * Plain concatenation; no separator is added beyond the two underscores already in the
         * prefix.
         */
        public String qualify(String columnName) {
            return PREFIX + columnName;
        }
    }

}

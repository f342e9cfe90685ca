/*
 * createSchema builds a fresh database by sending a fixed list of SQLite statements, one by one,
 * through the given SQLExecutor. Most tables take a text gid as their key and enforce it with a
 * UNIQUE constraint. Triggers turn a delete of a group, membership, subgroup, role, profile or raw
 * contact into deletes of the rows that depend on it. Views read the base tables and flatten joins
 * and counts for queries. The order of statements matters: view_subgroups comes after
 * view_subgroup_statistics, and view_group_summaries comes last because it joins
 * view_group_statistics and view_group_permissions.
 */
package com.bellenor.db.schema.generated

import com.bellenor.db.schema.SQLExecutor
import com.bellenor.db.schema.Schema

/**
 * Implements Schema by holding one schema version and one method that creates every table, index,
 * trigger and view.
 */
public class DatabaseSchema public constructor() : Schema {
  /**
   * The schema version that this DDL produces; createSchema itself never reads it.
   */
  public val `version`: Int = 522

  /**
   * Runs each statement in turn. Nothing here opens a transaction or catches errors, so if execSQL
   * fails, the sequence stops and the statements before it stay issued.
   */
  override public fun createSchema(sqlExecutor: SQLExecutor) {
    // At most one row per (gid, type) pair, so the same gid can be marked once as 'PROFILE' (the
    // default type) and once as 'GROUP'. groups_deleted and profiles_deleted clear rows by
    // matching both the type and the deleted gid.
    sqlExecutor.execSQL("CREATE TABLE dirty_entities (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
        + "gid TEXT NOT NULL,"
        + "type TEXT NOT NULL DEFAULT 'PROFILE',"
        + "failed_timestamp INTEGER NOT NULL DEFAULT 0,"
        + "error_code INTEGER NOT NULL DEFAULT 0, UNIQUE(gid,type));")
    // Leads with gid, so lookups by gid alone, as well as by gid plus type, can use this index.
    sqlExecutor.execSQL("CREATE INDEX dirty_entities_gid_type ON dirty_entities(gid,type);")
    // One card-like record per gid; the expiry month and year are stored as separate integers, and
    // every column is required.
    sqlExecutor.execSQL("CREATE TABLE payment_accounts (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
        + "gid TEXT NOT NULL,"
        + "last_digits TEXT NOT NULL,"
        + "brand TEXT NOT NULL,"
        + "exp_month INTEGER NOT NULL,"
        + "exp_year INTEGER NOT NULL, UNIQUE(gid));")
    sqlExecutor.execSQL("CREATE INDEX payment_accounts_gid ON payment_accounts(gid);")
    // Unique on the (gid, group_gid) pair, so one account gid may be stored under several groups.
    // groups_deleted does not touch this table, so these rows stay after their group is removed.
    sqlExecutor.execSQL("CREATE TABLE group_payout_accounts (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
        + "gid TEXT NOT NULL,"
        + "group_gid TEXT NOT NULL,"
        + "status TEXT NOT NULL,"
        + "account TEXT NOT NULL,"
        + "verification TEXT NOT NULL,"
        + "name TEXT NOT NULL,"
        + "country_code TEXT NOT NULL,"
        + "currency TEXT NOT NULL,"
        + "payout_schedule TEXT,"
        + "business INTEGER NOT NULL DEFAULT 0,"
        + "last_digits TEXT,"
        + "created_timestamp INTEGER NOT NULL DEFAULT 0, UNIQUE(gid,group_gid));")
    // This index and the next one serve lookups by either half of the unique pair.
    sqlExecutor.execSQL("CREATE INDEX group_payout_accounts_gid ON group_payout_accounts(gid);")
    sqlExecutor.execSQL("CREATE INDEX group_payout_accounts_group_gid ON "
        + "group_payout_accounts(group_gid);")
    // Has no unique constraint, so a raw contact can own many rows, one per address. uploaded
    // starts at 0, and normalized_address, country and hash_code are nullable, so they can be
    // filled in after the row is inserted.
    sqlExecutor.execSQL("CREATE TABLE address_book_hashes (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
        + "raw_contact_id INTEGER NOT NULL,"
        + "address TEXT NOT NULL,"
        + "address_type INTEGER NOT NULL,"
        + "normalized_address TEXT,"
        + "country TEXT,"
        + "hash_code TEXT,"
        + "uploaded INTEGER NOT NULL DEFAULT 0,"
        + "display_name TEXT,"
        + "contact_id INTEGER,"
        + "photo_id INTEGER);")
    // Serves matching on the normalized form of an address rather than the raw one.
    sqlExecutor.execSQL("CREATE INDEX address_book_hashes_normalized_address ON address_book_hashes"
        + "(normalized_address);")
    // Serves the per-contact delete done by address_book_raw_contacts_deleted.
    sqlExecutor.execSQL("CREATE INDEX address_book_hashes_raw_contact_id ON address_book_hashes"
        + "(raw_contact_id);")
    // One row per raw contact id, paired with a required integer version.
    sqlExecutor.execSQL("CREATE TABLE address_book_raw_contacts (_id INTEGER PRIMARY KEY "
        + "AUTOINCREMENT,"
        + "raw_contact_id INTEGER NOT NULL,"
        + "version INTEGER NOT NULL, UNIQUE(raw_contact_id));")
    sqlExecutor.execSQL("CREATE INDEX address_book_raw_contacts_raw_contact_id ON "
        + "address_book_raw_contacts(raw_contact_id);")
    // Deleting a raw contact first removes every address_book_hashes row with the same
    // raw_contact_id. The two tables are linked only through this trigger, not through a foreign
    // key.
    sqlExecutor.execSQL("CREATE TRIGGER address_book_raw_contacts_deleted "
        + "  BEFORE DELETE ON address_book_raw_contacts BEGIN"
        + "    DELETE FROM address_book_hashes"
        + "     WHERE raw_contact_id=old.raw_contact_id;"
        + " END;")
    // One row per request gid. The group_gid index below serves groups_deleted, which removes a
    // group's requests.
    sqlExecutor.execSQL("CREATE TABLE membership_requests (_id INTEGER PRIMARY KEY "
        + "AUTOINCREMENT,"
        + "gid TEXT NOT NULL,"
        + "group_gid TEXT NOT NULL,"
        + "membership_gid TEXT,"
        + "profile TEXT,"
        + "guardians TEXT,"
        + "date_of_birth TEXT,"
        + "address TEXT,"
        + "fields TEXT,"
        + "gender TEXT,"
        + "country TEXT,"
        + "nationality TEXT, UNIQUE(gid));")
    sqlExecutor.execSQL("CREATE INDEX membership_requests_gid ON membership_requests(gid);")
    sqlExecutor.execSQL("CREATE INDEX membership_requests_group_gid ON membership_requests"
        + "(group_gid);")
    // Links subgroups to memberships, with each pair stored at most once. group_gid is copied into
    // each row so that groups_deleted can clear a whole group's links without joining through
    // subgroups.
    sqlExecutor.execSQL("CREATE TABLE subgroup_membership_relations (_id INTEGER PRIMARY KEY "
        + "AUTOINCREMENT,"
        + "subgroup_gid TEXT NOT NULL,"
        + "membership_gid TEXT NOT NULL,"
        + "group_gid TEXT NOT NULL, UNIQUE(subgroup_gid,membership_gid));")
    sqlExecutor.execSQL("CREATE INDEX subgroup_membership_relations_group_gid ON "
        + "subgroup_membership_relations(group_gid);")
    // color is NOT NULL with no default, so every insert must supply it; name and image_url may be
    // NULL.
    sqlExecutor.execSQL("CREATE TABLE subgroups (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
        + "gid TEXT NOT NULL,"
        + "group_gid TEXT NOT NULL,"
        + "name TEXT,"
        + "color INTEGER NOT NULL,"
        + "image_url TEXT, UNIQUE(gid));")
    sqlExecutor.execSQL("CREATE INDEX subgroups_gid ON subgroups(gid);")
    sqlExecutor.execSQL("CREATE INDEX subgroups_group_gid ON subgroups(group_gid);")
    // Removing a subgroup drops its membership links by subgroup_gid. view_subgroup_statistics
    // counts those links, so this keeps a deleted subgroup's links from lingering.
    sqlExecutor.execSQL("CREATE TRIGGER subgroups_deleted   BEFORE DELETE ON subgroups BEGIN"
        + "    DELETE FROM subgroup_membership_relations"
        + "     WHERE subgroup_gid=old.gid;"
        + " END;")
    // Unique per (gid, membership_gid), so one guardian gid can appear under several memberships.
    // groups_deleted never deletes guardians itself. They go through memberships_deleted when
    // groups_deleted removes the group's memberships, because SQLite fires a table's triggers for
    // deletes made inside another trigger.
    sqlExecutor.execSQL("CREATE TABLE guardians (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
        + "gid TEXT NOT NULL,"
        + "membership_gid TEXT NOT NULL,"
        + "group_gid TEXT NOT NULL,"
        + "profile_gid TEXT,"
        + "first_name TEXT,"
        + "last_name TEXT,"
        + "email TEXT,"
        + "phone_number TEXT,"
        + "self INTEGER NOT NULL DEFAULT 0,"
        + "ci_visible INTEGER NOT NULL DEFAULT 0, UNIQUE(gid,membership_gid));")
    sqlExecutor.execSQL("CREATE INDEX guardians_gid ON guardians(gid);")
    // Serves the delete by membership_gid in memberships_deleted and the join in
    // view_group_statistics.
    sqlExecutor.execSQL("CREATE INDEX guardians_member_gid ON guardians(membership_gid);")
    sqlExecutor.execSQL("CREATE INDEX guardians_group_gid ON guardians(group_gid);")
    // Flags are integers read as truth values by the views: self, behalf_by_me, member, pending
    // and child. admin is nullable. NULL means the membership has no admin role at all, and 0
    // counts as a pending admin in view_group_statistics.
    sqlExecutor.execSQL("CREATE TABLE memberships (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
        + "gid TEXT NOT NULL,"
        + "group_gid TEXT NOT NULL,"
        + "profile_gid TEXT,"
        + "first_name TEXT,"
        + "last_name TEXT,"
        + "email TEXT,"
        + "phone_number TEXT,"
        + "image_url TEXT,"
        + "self INTEGER NOT NULL DEFAULT 0,"
        + "behalf_by_me INTEGER NOT NULL DEFAULT 0,"
        + "child INTEGER NOT NULL DEFAULT 0,"
        + "created_time INTEGER,"
        + "date_of_birth TEXT,"
        + "verified_dob INTEGER,"
        + "address TEXT,"
        + "fields TEXT,"
        + "member INTEGER NOT NULL,"
        + "admin INTEGER,"
        + "pending INTEGER NOT NULL,"
        + "ci_visible INTEGER NOT NULL DEFAULT 0,"
        + "need_process INTEGER NOT NULL DEFAULT 0,"
        + "has_club_membership_card INTEGER,"
        + "gender TEXT,"
        + "country TEXT,"
        + "nationality TEXT, UNIQUE(gid));")
    sqlExecutor.execSQL("CREATE INDEX memberships_gid ON memberships(gid);")
    sqlExecutor.execSQL("CREATE INDEX memberships_group_gid ON memberships(group_gid);")
    // This composite index and the next one lead with self, behalf_by_me and group_gid, which are
    // the filters the correlated subqueries in view_group_statistics apply per group.
    sqlExecutor.execSQL("CREATE INDEX memberships_self_group_gid ON memberships(self,group_gid);")
    sqlExecutor.execSQL("CREATE INDEX memberships_self_behalf_group_gid ON memberships(self,"
        + "behalf_by_me,group_gid);")
    // Covers the per-group count filters on member and admin.
    sqlExecutor.execSQL("CREATE INDEX memberships_group_gid_member_admin ON memberships"
        + "(group_gid,member,admin);")
    // Deleting a membership first removes its guardians, its subgroup links and its role links,
    // all matched on membership_gid = old.gid. membership_role_relations is created further down,
    // and the trigger names it only in its body.
    sqlExecutor.execSQL("CREATE TRIGGER memberships_deleted   BEFORE DELETE ON memberships BEGIN"
        + "    DELETE FROM guardians"
        + "     WHERE membership_gid=old.gid;"
        + "   DELETE FROM subgroup_membership_relations"
        + "     WHERE membership_gid=old.gid;"
        + "   DELETE FROM membership_role_relations"
        + "     WHERE membership_gid=old.gid;"
        + " END;")
    // One field-definition record per group; all four columns are required. groups_deleted removes
    // it.
    sqlExecutor.execSQL("CREATE TABLE member_fields_defs (_id INTEGER PRIMARY KEY "
        + "AUTOINCREMENT,"
        + "group_gid TEXT NOT NULL,"
        + "address_format TEXT NOT NULL,"
        + "default_fields TEXT NOT NULL,"
        + "custom_fields TEXT NOT NULL, UNIQUE(group_gid));")
    // Each (membership, role, group) triple is stored once. view_group_permissions counts a row
    // only when self is true and pending is false.
    sqlExecutor.execSQL("CREATE TABLE membership_role_relations (_id INTEGER PRIMARY KEY "
        + "AUTOINCREMENT,"
        + "membership_gid TEXT NOT NULL,"
        + "role_gid TEXT NOT NULL,"
        + "group_gid TEXT NOT NULL,"
        + "self INTEGER NOT NULL,"
        + "pending INTEGER NOT NULL, UNIQUE(membership_gid,role_gid,group_gid));")
    sqlExecutor.execSQL("CREATE INDEX membership_role_relations_group_gid ON "
        + "membership_role_relations(group_gid);")
    // Unique on (role_gid, group_gid), so the same role_gid can exist in several groups. Every
    // perm_ flag defaults to 0, and type defaults to 'SUPER_ADMIN'.
    sqlExecutor.execSQL("CREATE TABLE group_roles (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
        + "role_gid TEXT NOT NULL,"
        + "group_gid TEXT NOT NULL,"
        + "name TEXT,"
        + "type TEXT NOT NULL DEFAULT 'SUPER_ADMIN',"
        + "order_index INTEGER NOT NULL DEFAULT 0,"
        + "perm_view_all_content INTEGER NOT NULL DEFAULT 0,"
        + "perm_manage_members INTEGER NOT NULL DEFAULT 0,"
        + "perm_manage_admins INTEGER NOT NULL DEFAULT 0,"
        + "perm_manage_settings INTEGER NOT NULL DEFAULT 0,"
        + "perm_manage_posts INTEGER NOT NULL DEFAULT 0,"
        + "perm_manage_events INTEGER NOT NULL DEFAULT 0,"
        + "perm_manage_polls INTEGER NOT NULL DEFAULT 0,"
        + "perm_manage_payments INTEGER NOT NULL DEFAULT 0,"
        + "perm_manage_files INTEGER NOT NULL DEFAULT 0,"
        + "perm_manage_fundraisers INTEGER NOT NULL DEFAULT 0,"
        + "perm_publish_events INTEGER NOT NULL DEFAULT 0,"
        + "perm_publish_posts INTEGER NOT NULL DEFAULT 0,"
        + "perm_publish_polls INTEGER NOT NULL DEFAULT 0,"
        + "perm_publish_payments INTEGER NOT NULL DEFAULT 0,"
        + "perm_bypass_chat_age_limit INTEGER NOT NULL DEFAULT 0, UNIQUE(role_gid,group_gid));")
    sqlExecutor.execSQL("CREATE INDEX group_roles_gid ON group_roles(role_gid);")
    sqlExecutor.execSQL("CREATE INDEX group_roles_group_gid ON group_roles(group_gid);")
    // Matches on both role_gid and group_gid, because role_gid alone can repeat across groups.
    // Only the links of that one group lose the role.
    sqlExecutor.execSQL("CREATE TRIGGER group_roles_deleted   BEFORE DELETE ON group_roles BEGIN"
        + "    DELETE FROM membership_role_relations"
        + "     WHERE role_gid=old.role_gid AND group_gid=old.group_gid;"
        + " END;")
    // One row per group gid. Most flags default to 0, but admin_can_add_member defaults to 1, and
    // event_visibility defaults to 'INVITEES'.
    sqlExecutor.execSQL("CREATE TABLE groups (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
        + "gid TEXT NOT NULL,"
        + "name TEXT,"
        + "description TEXT,"
        + "welcome_msg TEXT,"
        + "image_url TEXT,"
        + "created_timestamp INTEGER NOT NULL,"
        + "client_out_of_date INTEGER NOT NULL DEFAULT 0,"
        + "primary_contact TEXT NOT NULL DEFAULT 'EMAIL',"
        + "contact_person_gid TEXT,"
        + "allow_sms_nag INTEGER NOT NULL DEFAULT 0,"
        + "bonus_enabled INTEGER NOT NULL DEFAULT 0,"
        + "activity TEXT,"
        + "signup_url TEXT,"
        + "signup_code TEXT,"
        + "country_code TEXT,"
        + "type TEXT,"
        + "organization_type TEXT,"
        + "chat_age_limit INTEGER,"
        + "contact_info_hidden INTEGER NOT NULL DEFAULT 0,"
        + "share_contact_info INTEGER NOT NULL DEFAULT 0,"
        + "club_gid TEXT,"
        + "club_name TEXT,"
        + "club_logo TEXT,"
        + "allow_private_payout_accounts INTEGER NOT NULL DEFAULT 0,"
        + "admin_can_add_member INTEGER NOT NULL DEFAULT 1,"
        + "event_visibility TEXT NOT NULL DEFAULT 'INVITEES', UNIQUE(gid));")
    sqlExecutor.execSQL("CREATE INDEX groups_gid ON groups(gid);")
    // Runs before the group row goes. Deleting memberships fires memberships_deleted, which takes
    // guardians and links with them, and deleting group_roles fires group_roles_deleted. The later
    // deletes by group_gid also catch links that belong to no membership or role still present.
    // group_payout_accounts, group_invites and the bonus tables are not touched.
    sqlExecutor.execSQL("CREATE TRIGGER groups_deleted   BEFORE DELETE ON groups BEGIN"
        + "    DELETE FROM memberships"
        + "     WHERE group_gid=old.gid;"
        + "   DELETE FROM subgroups"
        + "     WHERE group_gid=old.gid;"
        + "   DELETE FROM subgroup_membership_relations"
        + "     WHERE group_gid=old.gid;"
        + "   DELETE FROM dirty_entities"
        + "     WHERE type='GROUP'"
        + "     AND gid=old.gid;"
        + "   DELETE FROM membership_requests"
        + "     WHERE group_gid=old.gid;"
        + "   DELETE FROM member_fields_defs"
        + "     WHERE group_gid=old.gid;"
        + "   DELETE FROM group_roles"
        + "     WHERE group_gid=old.gid;"
        + "   DELETE FROM membership_role_relations"
        + "     WHERE group_gid=old.gid;"
        + " END;")
    // One invite per group_gid. contact_person_gid is required here, while it is nullable in
    // groups. groups_deleted does not remove invites.
    sqlExecutor.execSQL("CREATE TABLE group_invites (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
        + "group_gid TEXT NOT NULL,"
        + "group_name TEXT,"
        + "group_type TEXT,"
        + "description TEXT,"
        + "image_url TEXT,"
        + "activity TEXT,"
        + "country_code TEXT,"
        + "contact_person_gid TEXT NOT NULL,"
        + "contact_info_hidden INTEGER NOT NULL DEFAULT 0,"
        + "roles TEXT, UNIQUE(group_gid));")
    sqlExecutor.execSQL("CREATE INDEX group_invites_group_gid ON group_invites(group_gid);")
    // email uses COLLATE NOCASE, so comparisons against it ignore ASCII letter case; only gid is
    // unique. contact_method defaults to 'APP'.
    sqlExecutor.execSQL("CREATE TABLE profiles (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
        + "gid TEXT NOT NULL,"
        + "first_name TEXT,"
        + "last_name TEXT,"
        + "image_url TEXT,"
        + "unable_to_reach INTEGER NOT NULL DEFAULT 0,"
        + "contact_method TEXT NOT NULL DEFAULT 'APP',"
        + "phone_number TEXT,"
        + "email TEXT COLLATE NOCASE, UNIQUE(gid));")
    sqlExecutor.execSQL("CREATE INDEX profiles_gid ON profiles(gid);")
    // Removes only this profile's 'PROFILE' entries in dirty_entities. Memberships and guardians
    // that point to the profile are kept, and their p_ columns in the views become NULL.
    sqlExecutor.execSQL("CREATE TRIGGER profiles_deleted   BEFORE DELETE ON profiles BEGIN"
        + "    DELETE FROM dirty_entities"
        + "     WHERE type='PROFILE'"
        + "     AND gid=old.gid;"
        + " END;")
    // Name/value store where value may be NULL and each name appears once; the extra index is
    // keyed on name.
    sqlExecutor.execSQL("CREATE TABLE session_properties (_id INTEGER PRIMARY KEY "
        + "AUTOINCREMENT,"
        + "name TEXT NOT NULL,"
        + "value TEXT, UNIQUE(name));")
    sqlExecutor.execSQL("CREATE INDEX session_properties_name ON session_properties(name);")
    // Same name/value shape as session_properties, except that value is required.
    sqlExecutor.execSQL("CREATE TABLE singletons (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
        + "name TEXT NOT NULL,"
        + "value TEXT NOT NULL, UNIQUE(name));")
    // Has no unique constraint, so every display appends a row with its placement, zone and time.
    sqlExecutor.execSQL("CREATE TABLE advert_display_records (_id INTEGER PRIMARY KEY "
        + "AUTOINCREMENT,"
        + "ad_placement_id TEXT NOT NULL,"
        + "displayed_time INTEGER NOT NULL,"
        + "zone_id TEXT NOT NULL);")
    // One row per source gid, with verified starting at 0.
    sqlExecutor.execSQL("CREATE TABLE bonus_sources (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
        + "gid TEXT NOT NULL,"
        + "name TEXT,"
        + "type TEXT NOT NULL,"
        + "verified INTEGER NOT NULL DEFAULT 0, UNIQUE(gid));")
    // Keyed by support_code rather than by group_gid, and group_gid may be NULL. The amount
    // columns are integers that default to 0.
    sqlExecutor.execSQL("CREATE TABLE bonus_group_balances (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
        + "bonus_supported INTEGER NOT NULL DEFAULT 0,"
        + "currency TEXT NOT NULL,"
        + "group_gid TEXT,"
        + "image_url TEXT,"
        + "name TEXT,"
        + "paid_out INTEGER NOT NULL DEFAULT 0,"
        + "startup_bonus INTEGER NOT NULL DEFAULT 0,"
        + "support_code TEXT NOT NULL,"
        + "support_url TEXT NOT NULL,"
        + "total_collected INTEGER NOT NULL DEFAULT 0,"
        + "user_collected INTEGER NOT NULL DEFAULT 0, UNIQUE(support_code));")
    // One payout record per group_gid; account_number is required, and the personal or company
    // fields are optional.
    sqlExecutor.execSQL("CREATE TABLE bonus_group_payout_accounts (_id INTEGER PRIMARY KEY "
        + "AUTOINCREMENT,"
        + "account_number TEXT NOT NULL,"
        + "business INTEGER NOT NULL DEFAULT 0,"
        + "company_name TEXT,"
        + "date_of_birth TEXT,"
        + "full_name TEXT,"
        + "group_gid TEXT NOT NULL,"
        + "tax_id TEXT, UNIQUE(group_gid));")
    // Unique on (path, type), so storing a second change for the same path and type violates the
    // constraint rather than adding a row. data1 to data5 are untyped text slots.
    sqlExecutor.execSQL("CREATE TABLE unsolved_changes (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
        + "data1 TEXT,"
        + "data2 TEXT,"
        + "data3 TEXT,"
        + "data4 TEXT,"
        + "data5 TEXT,"
        + "path TEXT NOT NULL,"
        + "type TEXT NOT NULL, UNIQUE(path,type));")
    // The left outer join keeps every guardian; when profile_gid is NULL or has no matching
    // profile, all p_ columns are NULL. The p_ prefix keeps profile columns apart from guardian
    // columns of the same name, which is why the profile's _id appears as p__id.
    sqlExecutor.execSQL("CREATE VIEW view_guardians AS SELECT x._id AS _id,"
        + " x.gid AS gid,"
        + " x.membership_gid AS membership_gid,"
        + " x.group_gid AS group_gid,"
        + " x.profile_gid AS profile_gid,"
        + " x.first_name AS first_name,"
        + " x.last_name AS last_name,"
        + " x.email AS email,"
        + " x.phone_number AS phone_number,"
        + " x.self AS self,"
        + " x.ci_visible AS ci_visible,"
        + " p._id AS p__id,"
        + " p.gid AS p_gid,"
        + " p.first_name AS p_first_name,"
        + " p.last_name AS p_last_name,"
        + " p.image_url AS p_image_url,"
        + " p.unable_to_reach AS p_unable_to_reach,"
        + " p.contact_method AS p_contact_method,"
        + " p.phone_number AS p_phone_number,"
        + " p.email AS p_email"
        + " FROM guardians AS x"
        + " LEFT OUTER JOIN profiles AS p"
        + " ON x.profile_gid IS NOT NULL AND x.profile_gid=p.gid;")
    // Same join shape as view_guardians: every membership row appears once per matching profile,
    // and the p_ columns are NULL when no profile matches.
    sqlExecutor.execSQL("CREATE VIEW view_memberships AS SELECT x._id AS _id,"
        + " x.gid AS gid,"
        + " x.group_gid AS group_gid,"
        + " x.profile_gid AS profile_gid,"
        + " x.first_name AS first_name,"
        + " x.last_name AS last_name,"
        + " x.email AS email,"
        + " x.phone_number AS phone_number,"
        + " x.image_url AS image_url,"
        + " x.self AS self,"
        + " x.behalf_by_me AS behalf_by_me,"
        + " x.child AS child,"
        + " x.created_time AS created_time,"
        + " x.date_of_birth AS date_of_birth,"
        + " x.verified_dob AS verified_dob,"
        + " x.address AS address,"
        + " x.fields AS fields,"
        + " x.member AS member,"
        + " x.admin AS admin,"
        + " x.pending AS pending,"
        + " x.ci_visible AS ci_visible,"
        + " x.need_process AS need_process,"
        + " x.has_club_membership_card AS has_club_membership_card,"
        + " x.gender AS gender,"
        + " x.country AS country,"
        + " x.nationality AS nationality,"
        + " p._id AS p__id,"
        + " p.gid AS p_gid,"
        + " p.first_name AS p_first_name,"
        + " p.last_name AS p_last_name,"
        + " p.image_url AS p_image_url,"
        + " p.unable_to_reach AS p_unable_to_reach,"
        + " p.contact_method AS p_contact_method,"
        + " p.phone_number AS p_phone_number,"
        + " p.email AS p_email"
        + " FROM memberships AS x"
        + " LEFT OUTER JOIN profiles AS p"
        + " ON x.profile_gid IS NOT NULL AND x.profile_gid=p.gid;")
    // One row per group, built from correlated subqueries. Example with memberships A (member 1,
    // pending 1, admin NULL), B (member 1, pending 0, admin 0) and C (member 0, admin 1, pending
    // 0): all_members_count 2, all_admins_count 2, pending_members_count 1, pending_admins_count 1
    // (B only). member, admin, guardian and child are 0 or 1. my_dob takes one self membership's
    // date_of_birth, or NULL if there is none.
    sqlExecutor.execSQL("CREATE VIEW view_group_statistics AS SELECT groups._id AS _id,"
        + " groups.gid AS gid,"
        + " (SELECT COUNT(*) FROM memberships WHERE memberships.group_gid=groups.gid AND member) AS "
        + "all_members_count,"
        + " (SELECT COUNT(*) FROM memberships WHERE memberships.group_gid=groups.gid AND admin IS "
        + "NOT NULL) AS all_admins_count,"
        + " (SELECT COUNT(*) FROM memberships WHERE memberships.group_gid=groups.gid AND member AND"
        + " pending) AS pending_members_count,"
        + " (SELECT COUNT(*) FROM memberships WHERE memberships.group_gid=groups.gid AND admin IS "
        + "NOT NULL AND (pending OR admin=0)) AS pending_admins_count,"
        + " (SELECT COUNT(*) FROM subgroups WHERE group_gid=groups.gid) AS subgroups_count,"
        + " CASE WHEN (SELECT COUNT(*) FROM memberships WHERE member AND self AND "
        + "group_gid=groups.gid) > 0 THEN 1 ELSE 0 END AS member,"
        + " CASE WHEN (SELECT COUNT(*) FROM memberships WHERE admin AND self AND group_gid=groups"
        + ".gid) > 0 THEN 1 ELSE 0 END AS admin,"
        + " CASE WHEN (SELECT COUNT(*) FROM memberships WHERE behalf_by_me AND self=0 AND "
        + "group_gid=groups.gid) > 0 THEN 1 ELSE 0 END AS guardian,"
        + " CASE WHEN (SELECT COUNT(*) FROM guardians JOIN memberships ON guardians"
        + ".membership_gid=memberships.gid WHERE memberships.self AND memberships.group_gid="
        + "groups.gid) > 0 THEN 1 ELSE 0 END AS child,"
        + " (SELECT date_of_birth FROM memberships WHERE self AND group_gid=groups.gid) AS my_dob"
        + " FROM groups;")
    // memberships.behalf_by_me sits in the outer join, so every subgroup gets a row, and
    // COUNT(memberships.gid) makes joined 0 for a subgroup with no membership of mine.
    sqlExecutor.execSQL("CREATE VIEW view_subgroup_statistics AS SELECT subgroups._id AS _id,"
        + " subgroups.gid AS gid,"
        + " CASE WHEN COUNT(memberships.gid) > 0 THEN 1 ELSE 0 END AS joined"
        + " FROM subgroups"
        + " LEFT OUTER JOIN subgroup_membership_relations ON subgroups"
        + ".gid=subgroup_membership_relations.subgroup_gid"
        + " LEFT OUTER JOIN memberships ON subgroup_membership_relations"
        + ".membership_gid=memberships.gid"
        + " AND memberships.behalf_by_me"
        + " GROUP BY subgroups._id;")
    // For each group, a permission is the MAX over the roles linked to my memberships
    // (behalf_by_me, with link self true and not pending). Any single role granting it gives 1:
    // roles with manage_posts 1 and 0 yield 1. The inner joins drop groups with no such role, and
    // r.group_gid = g.gid keeps roles from another group with the same role_gid out.
    sqlExecutor.execSQL("CREATE VIEW view_group_permissions AS SELECT g._id AS _id,"
        + " g.gid AS gid,"
        + " MAX(r.perm_view_all_content) AS perm_view_all_content,"
        + " MAX(r.perm_manage_members) AS perm_manage_members,"
        + " MAX(r.perm_manage_admins) AS perm_manage_admins,"
        + " MAX(r.perm_manage_settings) AS perm_manage_settings,"
        + " MAX(r.perm_manage_posts) AS perm_manage_posts,"
        + " MAX(r.perm_manage_events) AS perm_manage_events,"
        + " MAX(r.perm_manage_polls) AS perm_manage_polls,"
        + " MAX(r.perm_manage_payments) AS perm_manage_payments,"
        + " MAX(r.perm_manage_files) AS perm_manage_files,"
        + " MAX(r.perm_manage_fundraisers) AS perm_manage_fundraisers,"
        + " MAX(r.perm_publish_events) AS perm_publish_events,"
        + " MAX(r.perm_publish_posts) AS perm_publish_posts,"
        + " MAX(r.perm_publish_polls) AS perm_publish_polls,"
        + " MAX(r.perm_publish_payments) AS perm_publish_payments,"
        + " MAX(r.perm_bypass_chat_age_limit) AS perm_bypass_chat_age_limit"
        + " FROM groups AS g"
        + " JOIN memberships AS m ON g.gid = m.group_gid"
        + " JOIN membership_role_relations AS mr ON m.gid = mr.membership_gid"
        + " JOIN group_roles AS r ON mr.role_gid = r.role_gid AND r.group_gid = g.gid"
        + " WHERE m.behalf_by_me AND mr.self AND NOT mr.pending"
        + " GROUP BY g._id;")
    // Every subgroup has a row in view_subgroup_statistics, so joined is 0 or 1.
    sqlExecutor.execSQL("CREATE VIEW view_subgroups AS SELECT x._id AS _id,"
        + " x.gid AS gid,"
        + " x.group_gid AS group_gid,"
        + " x.name AS name,"
        + " x.color AS color,"
        + " x.image_url AS image_url,"
        + " s.joined AS joined"
        + " FROM subgroups AS x"
        + " LEFT OUTER JOIN view_subgroup_statistics AS s"
        + " ON x._id=s._id;")
    // Joins every groups column with its statistics and permissions. The inner join to
    // view_group_statistics keeps every group because that view has one row per group. The left
    // join to view_group_permissions leaves every perm_ column NULL for groups where none of my
    // roles qualify.
    sqlExecutor.execSQL("CREATE VIEW view_group_summaries AS SELECT groups._id AS _id,"
        + " groups.gid AS gid,"
        + " groups.name AS name,"
        + " groups.description AS description,"
        + " groups.welcome_msg AS welcome_msg,"
        + " groups.image_url AS image_url,"
        + " groups.created_timestamp AS created_timestamp,"
        + " groups.client_out_of_date AS client_out_of_date,"
        + " groups.primary_contact AS primary_contact,"
        + " groups.contact_person_gid AS contact_person_gid,"
        + " groups.allow_sms_nag AS allow_sms_nag,"
        + " groups.bonus_enabled AS bonus_enabled,"
        + " groups.activity AS activity,"
        + " groups.signup_url AS signup_url,"
        + " groups.signup_code AS signup_code,"
        + " groups.country_code AS country_code,"
        + " groups.type AS type,"
        + " groups.organization_type AS organization_type,"
        + " groups.chat_age_limit AS chat_age_limit,"
        + " groups.contact_info_hidden AS contact_info_hidden,"
        + " groups.share_contact_info AS share_contact_info,"
        + " groups.club_gid AS club_gid,"
        + " groups.club_name AS club_name,"
        + " groups.club_logo AS club_logo,"
        + " groups.allow_private_payout_accounts AS allow_private_payout_accounts,"
        + " groups.admin_can_add_member AS admin_can_add_member,"
        + " groups.event_visibility AS event_visibility,"
        + " s.all_members_count AS all_members_count,"
        + " s.all_admins_count AS all_admins_count,"
        + " s.pending_members_count AS pending_members_count,"
        + " s.pending_admins_count AS pending_admins_count,"
        + " s.subgroups_count AS subgroups_count,"
        + " s.member AS member,"
        + " s.admin AS admin,"
        + " s.guardian AS guardian,"
        + " s.child AS child,"
        + " s.my_dob AS my_dob,"
        + " p.perm_view_all_content AS perm_view_all_content,"
        + " p.perm_manage_members AS perm_manage_members,"
        + " p.perm_manage_admins AS perm_manage_admins,"
        + " p.perm_manage_settings AS perm_manage_settings,"
        + " p.perm_manage_posts AS perm_manage_posts,"
        + " p.perm_manage_events AS perm_manage_events,"
        + " p.perm_manage_polls AS perm_manage_polls,"
        + " p.perm_manage_payments AS perm_manage_payments,"
        + " p.perm_manage_files AS perm_manage_files,"
        + " p.perm_manage_fundraisers AS perm_manage_fundraisers,"
        + " p.perm_publish_events AS perm_publish_events,"
        + " p.perm_publish_posts AS perm_publish_posts,"
        + " p.perm_publish_polls AS perm_publish_polls,"
        + " p.perm_publish_payments AS perm_publish_payments,"
        + " p.perm_bypass_chat_age_limit AS perm_bypass_chat_age_limit"
        + " FROM groups"
        + " JOIN view_group_statistics AS s ON groups._id=s._id"
        + " LEFT OUTER JOIN view_group_permissions AS p ON groups._id=p._id;")
  }
}

/*
 * Declares the database tables as nested classes, each tagged with @Table, extending Schema.Table
 * and implementing BaseColumns plus a per-table columns interface. Overrides of createExtraSchema
 * add indexes and delete triggers through the given SQLExecutor. The triggers chain deletes
 * downward: removing a group clears its memberships, subgroups, roles and related rows, and those
 * deletes fire the memberships, subgroups and group_roles triggers in turn. Some tables also
 * describe a companion view through @TableView, joining another table under a short alias that
 * nested JoinTable classes repeat as constants. Each top-level constant copies a nested
 * _TABLE_NAME so annotations and callers share one string.
 */
package com.bellenor.db.schema;

import com.bellenor.db.schema.annotation.Column;
import com.bellenor.db.schema.annotation.ExportColumn;
import com.bellenor.db.schema.annotation.Table;
import com.bellenor.db.schema.annotation.TableView;
import com.bellenor.db.schema.annotation.ViewColumn;
import com.bellenor.db.schema.column.AddressBookHashColumns;
import com.bellenor.db.schema.column.AddressBookRawContactsColumns;
import com.bellenor.db.schema.column.AdvertDisplayRecordsColumns;
import com.bellenor.db.schema.column.BaseColumns;
import com.bellenor.db.schema.column.BonusGroupBalancesColumns;
import com.bellenor.db.schema.column.BonusGroupPayoutAccountsColumns;
import com.bellenor.db.schema.column.BonusSourcesColumns;
import com.bellenor.db.schema.column.DirtyEntitiesColumns;
import com.bellenor.db.schema.column.GroupInvitesColumns;
import com.bellenor.db.schema.column.GroupPayoutAccountsColumns;
import com.bellenor.db.schema.column.GroupRolesColumns;
import com.bellenor.db.schema.column.GroupsColumns;
import com.bellenor.db.schema.column.GuardiansColumns;
import com.bellenor.db.schema.column.MemberFieldsDefsColumns;
import com.bellenor.db.schema.column.MembershipRequestsColumns;
import com.bellenor.db.schema.column.MembershipRoleRelationsColumns;
import com.bellenor.db.schema.column.MembershipsColumns;
import com.bellenor.db.schema.column.PaymentAccountsColumns;
import com.bellenor.db.schema.column.ProfilesColumns;
import com.bellenor.db.schema.column.SessionPropertiesColumns;
import com.bellenor.db.schema.column.SingletonsColumns;
import com.bellenor.db.schema.column.SubgroupMembershipRelationsColumns;
import com.bellenor.db.schema.column.SubgroupsColumns;
import com.bellenor.db.schema.column.UnsolvedChangesColumns;
import com.bellenor.db.schema.type.DirtyEntityType;

@SuppressWarnings("unused")
public final class Tables {

    public static final String ADDRESS_BOOK_HASHES = AddressBookHashes._TABLE_NAME;
    public static final String ADDRESS_BOOK_RAW_CONTACTS = AddressBookRawContacts._TABLE_NAME;
    public static final String ADVERT_DISPLAY_RECORDS = AdvertDisplayRecords._TABLE_NAME;
    public static final String BONUS_GROUP_BALANCES = BonusGroupBalances._TABLE_NAME;
    public static final String BONUS_GROUP_PAYOUT_ACCOUNTS = BonusGroupPayoutAccounts._TABLE_NAME;
    public static final String BONUS_SOURCES = BonusSources._TABLE_NAME;
    public static final String DIRTY_ENTITIES = DirtyEntities._TABLE_NAME;
    public static final String GROUPS = Groups._TABLE_NAME;
    public static final String GROUP_INVITES = GroupInvites._TABLE_NAME;
    public static final String GROUP_PAYOUT_ACCOUNTS = GroupPayoutAccounts._TABLE_NAME;
    public static final String GROUP_ROLES = GroupRoles._TABLE_NAME;
    public static final String GUARDIANS = Guardians._TABLE_NAME;
    public static final String MEMBERSHIPS = Memberships._TABLE_NAME;
    public static final String MEMBERSHIP_REQUESTS = MembershipRequests._TABLE_NAME;
    public static final String MEMBERSHIP_ROLE_RELATIONS = MembershipRoleRelations._TABLE_NAME;
    public static final String MEMBER_FIELDS_DEFS = MemberFieldsDefs._TABLE_NAME;
    public static final String PAYMENT_ACCOUNTS = PaymentAccounts._TABLE_NAME;
    public static final String PROFILES = Profiles._TABLE_NAME;
    public static final String SESSION_PROPERTIES = SessionProperties._TABLE_NAME;
    public static final String SINGLETONS = Singletons._TABLE_NAME;
    public static final String SUBGROUPS = Subgroups._TABLE_NAME;
    public static final String SUBGROUP_MEMBERSHIP_RELATIONS = SubgroupMembershipRelations._TABLE_NAME;
    public static final String UNSOLVED_CHANGES = UnsolvedChanges._TABLE_NAME;

    @Table(name = DIRTY_ENTITIES)
    public static class DirtyEntities
            extends Schema.Table
            implements BaseColumns, DirtyEntitiesColumns {

        public static final String _TABLE_NAME = "dirty_entities";

        @Override
        public void createExtraSchema(SQLExecutor executor) {
            // Composite index with gid first, so it serves lookups by gid alone or by gid with
            // type, such as the Groups and Profiles trigger deletes that filter on both type and
            // gid.
            createIndex(executor, "gid_type", "gid", "type");
        }
    }

    @Table(name = PAYMENT_ACCOUNTS)
    public static class PaymentAccounts
            extends Schema.Table
            implements BaseColumns, PaymentAccountsColumns {

        public static final String _TABLE_NAME = "payment_accounts";

        @Override
        public void createExtraSchema(SQLExecutor executor) {
            createIndex(executor, "gid", "gid");
        }
    }

    @Table(name = GROUP_PAYOUT_ACCOUNTS)
    public static class GroupPayoutAccounts
            extends Schema.Table
            implements BaseColumns, GroupPayoutAccountsColumns {

        public static final String _TABLE_NAME = "group_payout_accounts";

        @Override
        public void createExtraSchema(SQLExecutor executor) {
            // Two separate single-column indexes rather than one composite index, so lookups by
            // gid or by group_gid can each use one.
            createIndex(executor, "gid", "gid");
            createIndex(executor, "group_gid", "group_gid");
        }
    }

    @Table(name = ADDRESS_BOOK_HASHES)
    public static class AddressBookHashes
            extends Schema.Table
            implements BaseColumns, AddressBookHashColumns {

        public static final String _TABLE_NAME = "address_book_hashes";

        /**
         * Integer codes named for phone and email addresses; nothing in this class checks that a
         * stored value is one of them.
         */
        public static final int ADDRESS_TYPE_PHONE = 1;
        public static final int ADDRESS_TYPE_EMAIL = 2;

        @Override
        public void createExtraSchema(SQLExecutor executor) {
            createIndex(executor, "normalized_address", "normalized_address");
            // raw_contact_id is indexed because the AddressBookRawContacts trigger deletes hashes
            // by that column each time a raw contact row is deleted.
            createIndex(executor, "raw_contact_id", "raw_contact_id");
        }
    }

    @Table(name = ADDRESS_BOOK_RAW_CONTACTS)
    public static class AddressBookRawContacts
            extends Schema.Table
            implements BaseColumns, AddressBookRawContactsColumns {

        public static final String _TABLE_NAME = "address_book_raw_contacts";

        @Override
        public void createExtraSchema(SQLExecutor executor) {
            createIndex(executor, "raw_contact_id", "raw_contact_id");

            // Before a raw contact row is removed, every hash row with the same raw_contact_id is
            // deleted; old refers to the row being deleted. Without this trigger, hashes of a
            // removed contact would remain.
            executor.execSQL("CREATE TRIGGER address_book_raw_contacts_deleted " +
                    "  BEFORE DELETE ON address_book_raw_contacts BEGIN " +
                    "   DELETE FROM address_book_hashes " +
                    "    WHERE raw_contact_id=old.raw_contact_id; " +
                    "END;");
        }
    }

    public static class ResponderJoinTable {
        public static final String MEMBERSHIPS = "m";
        public static final String MEMBERSHIPS_PROFILES = "mp";
        public static final String PROFILE_RECIPIENTS = "pr";
        public static final String PROFILE_RECIPIENTS_PROFILES = "prp";

        public static String membershipsColumn(String column) {
            return SchemaUtils.columnAliasOfTableView(MEMBERSHIPS, column);
        }

        public static String membershipsProfilesColumn(String column) {
            return SchemaUtils.columnAliasOfTableView(MEMBERSHIPS_PROFILES, column);
        }

        public static String profileRecipientsColumn(String column) {
            return SchemaUtils.columnAliasOfTableView(PROFILE_RECIPIENTS, column);
        }

        public static String profileRecipientsProfilesColumn(String column) {
            return SchemaUtils.columnAliasOfTableView(PROFILE_RECIPIENTS_PROFILES, column);
        }
    }

    @Table(name = MEMBERSHIP_REQUESTS)
    public static class MembershipRequests
            extends Schema.Table
            implements BaseColumns, MembershipRequestsColumns {

        public static final String _TABLE_NAME = "membership_requests";

        @Override
        public void createExtraSchema(SQLExecutor executor) {
            createIndex(executor, "gid", "gid");
            // Same gid and group_gid index pair as GroupPayoutAccounts.
            createIndex(executor, "group_gid", "group_gid");
        }
    }

    @Table(name = SUBGROUP_MEMBERSHIP_RELATIONS)
    public static class SubgroupMembershipRelations
            extends Schema.Table
            implements BaseColumns, SubgroupMembershipRelationsColumns {

        public static final String _TABLE_NAME = "subgroup_membership_relations";

        @Override
        public void createExtraSchema(SQLExecutor executor) {
            // group_gid index backs the Groups trigger, which deletes these relations by
            // group_gid.
            createIndex(executor, "group_gid", "group_gid");
        }
    }

    /**
     * The companion view reads subgroups as x and left-joins view_subgroup_statistics as s on
     * equal _id, exporting s.joined as a Boolean column named joined. Because the join is outer, a
     * subgroup with no statistics row still appears, with joined null.
     */
    @Table(
            name = SUBGROUPS,
            view = @TableView(
                    name = Views.SUBGROUPS,
                    alias = "x",
                    join = @com.bellenor.db.schema.annotation.JoinTable(
                            alias = "s",
                            sql = "LEFT OUTER JOIN view_subgroup_statistics AS s ON x._id=s._id"
                    ),
                    exportColumn = @ExportColumn(
                            name = "joined",
                            sql = "s.joined",
                            type = Boolean.class
                    )
            )
    )
    public static class Subgroups
            extends Schema.Table
            implements BaseColumns, SubgroupsColumns {

        public static final String _TABLE_NAME = "subgroups";

        @Override
        public void createExtraSchema(SQLExecutor executor) {
            createIndex(executor, "gid", "gid");
            createIndex(executor, "group_gid", "group_gid");

            // Removing a subgroup also removes its membership relations, matched by comparing
            // their subgroup_gid with the deleted row's gid.
            executor.execSQL("CREATE TRIGGER subgroups_deleted " +
                    "  BEFORE DELETE ON subgroups BEGIN " +
                    "   DELETE FROM subgroup_membership_relations " +
                    "    WHERE subgroup_gid=old.gid; " +
                    "END;");
        }
    }

    /**
     * The view left-joins profiles as p only when profile_gid is set, so a guardian without a
     * profile still appears, with every p column null; tableClass names Profiles as the class
     * describing the joined table.
     */
    @Table(
            name = GUARDIANS,
            view = @TableView(
                    name = Views.GUARDIANS,
                    alias = "x",
                    join = @com.bellenor.db.schema.annotation.JoinTable(
                            alias = "p",
                            sql = "LEFT OUTER JOIN profiles AS p ON x.profile_gid IS NOT NULL AND x.profile_gid=p.gid",
                            tableClass = Profiles.class
                    )
            )
    )
    public static class Guardians
            extends Schema.Table
            implements BaseColumns, GuardiansColumns {

        public static final String _TABLE_NAME = "guardians";

        @Override
        public void createExtraSchema(SQLExecutor executor) {
            createIndex(executor, "gid", "gid");
            // The first argument member_gid differs from the indexed column membership_gid; that
            // column is what the Memberships trigger filters guardians by.
            createIndex(executor, "member_gid", "membership_gid");
            createIndex(executor, "group_gid", "group_gid");
        }

        // Repeats the join alias p from the @TableView above, so the two must stay equal;
        // profilesColumn passes that alias and a column name to
        // SchemaUtils.columnAliasOfTableView.
        public static class JoinTable {
            public static final String PROFILES = "p";

            public static String profilesColumn(String column) {
                return SchemaUtils.columnAliasOfTableView(PROFILES, column);
            }
        }
    }

    /**
     * Same profile join as Guardians, under alias p, for view_memberships.
     */
    @Table(
            name = MEMBERSHIPS,
            view = @TableView(
                    name = Views.MEMBERSHIPS,
                    alias = "x",
                    join = @com.bellenor.db.schema.annotation.JoinTable(
                            alias = "p",
                            sql = "LEFT OUTER JOIN profiles AS p ON x.profile_gid IS NOT NULL AND x.profile_gid=p.gid",
                            tableClass = Profiles.class
                    )
            )
    )
    public static class Memberships
            extends Schema.Table
            implements BaseColumns, MembershipsColumns {

        public static final String _TABLE_NAME = "memberships";

        @Override
        public void createExtraSchema(SQLExecutor executor) {
            createIndex(executor, "gid", "gid");
            createIndex(executor, "group_gid", "group_gid");
            // Column order in these composite indexes matters, since an index helps only for
            // filters on a leading prefix of its columns: for example, self_behalf_group_gid
            // serves self alone, self with behalf_by_me, or all three, but not group_gid alone,
            // which the plain group_gid index covers.
            createIndex(executor, "self_group_gid", "self", "group_gid");
            createIndex(executor, "self_behalf_group_gid", "self", "behalf_by_me", "group_gid");
            createIndex(executor, "group_gid_member_admin", "group_gid", "member", "admin");

            // Deleting a membership first clears its guardians, subgroup relations and role
            // relations, each matched by comparing membership_gid with the deleted row's gid. The
            // Groups trigger deletes memberships by group, so removing a group also reaches these
            // rows through this trigger.
            executor.execSQL("CREATE TRIGGER memberships_deleted " +
                    "  BEFORE DELETE ON memberships BEGIN " +
                    "   DELETE FROM guardians " +
                    "    WHERE membership_gid=old.gid; " +
                    "  DELETE FROM subgroup_membership_relations " +
                    "    WHERE membership_gid=old.gid; " +
                    "  DELETE FROM membership_role_relations " +
                    "    WHERE membership_gid=old.gid; " +
                    "END;");
        }

        // Holds only the alias p used in the annotation above; unlike Guardians.JoinTable it has
        // no column helper.
        public static class JoinTable {
            public static final String PROFILES = "p";
        }
    }

    @Table(name = MEMBER_FIELDS_DEFS)
    public static class MemberFieldsDefs
            extends Schema.Table
            implements BaseColumns, MemberFieldsDefsColumns {

        /**
         * No createExtraSchema override, so this table gets no extra index or trigger; the Groups
         * trigger removes its rows by group_gid.
         */
        public static final String _TABLE_NAME = "member_fields_defs";
    }

    @Table(name = MEMBERSHIP_ROLE_RELATIONS)
    public static class MembershipRoleRelations
            extends Schema.Table
            implements BaseColumns, MembershipRoleRelationsColumns {

        public static final String _TABLE_NAME = "membership_role_relations";

        @Override
        public void createExtraSchema(SQLExecutor executor) {
            // group_gid index backs the Groups trigger, which deletes role relations by group_gid.
            createIndex(executor, "group_gid", "group_gid");
        }
    }

    @Table(name = GROUP_ROLES)
    public static class GroupRoles
            extends Schema.Table
            implements BaseColumns, GroupRolesColumns {

        public static final String _TABLE_NAME = "group_roles";

        @Override
        public void createExtraSchema(SQLExecutor executor) {
            // The first argument gid labels an index on the column role_gid, which the trigger
            // below matches together with group_gid.
            createIndex(executor, "gid", "role_gid");
            createIndex(executor, "group_gid", "group_gid");

            // Removes only relations whose role_gid and group_gid both equal those of the deleted
            // role, so relations with the same role_gid in another group are kept.
            executor.execSQL("CREATE TRIGGER group_roles_deleted " +
                    "  BEFORE DELETE ON group_roles BEGIN " +
                    "   DELETE FROM membership_role_relations " +
                    "    WHERE role_gid=old.role_gid AND group_gid=old.group_gid; " +
                    "END;");
        }
    }

    @Table(name = GROUPS)
    public static class Groups
            extends Schema.Table
            implements BaseColumns, GroupsColumns {

        public static final String _TABLE_NAME = "groups";

        @Override
        public void createExtraSchema(SQLExecutor executor) {
            createIndex(executor, "gid", "gid");

            // Deleting a group removes its rows in seven tables matched by group_gid, plus the
            // dirty_entities rows of type GROUP with the group's gid. The deletes from
            // memberships, subgroups and group_roles fire those tables' own triggers, so nested
            // rows such as guardians go too. DirtyEntityType.GROUP is spliced inside single
            // quotes, so its value must contain no quote character.
            executor.execSQL("CREATE TRIGGER groups_deleted " +
                    "  BEFORE DELETE ON groups BEGIN " +
                    "   DELETE FROM memberships " +
                    "    WHERE group_gid=old.gid; " +
                    "  DELETE FROM subgroups " +
                    "    WHERE group_gid=old.gid; " +
                    "  DELETE FROM subgroup_membership_relations " +
                    "    WHERE group_gid=old.gid; " +
                    "  DELETE FROM dirty_entities " +
                    "    WHERE type='" + DirtyEntityType.GROUP + "' " +
                    "    AND gid=old.gid; " +
                    "  DELETE FROM membership_requests " +
                    "    WHERE group_gid=old.gid; " +
                    "  DELETE FROM member_fields_defs " +
                    "    WHERE group_gid=old.gid; " +
                    "  DELETE FROM group_roles " +
                    "    WHERE group_gid=old.gid; " +
                    "  DELETE FROM membership_role_relations " +
                    "    WHERE group_gid=old.gid; " +
                    "END;");
        }
    }

    @Table(name = GROUP_INVITES)
    public static class GroupInvites
            extends Schema.Table
            implements BaseColumns, GroupInvitesColumns {

        public static final String _TABLE_NAME = "group_invites";

        @Override
        public void createExtraSchema(SQLExecutor executor) {
            // group_gid index backs lookups of invites by group.
            createIndex(executor, "group_gid", "group_gid");
        }
    }

    @Table(name = PROFILES)
    public static class Profiles
            extends Schema.Table
            implements BaseColumns, ProfilesColumns {

        public static final String _TABLE_NAME = "profiles";

        @Override
        public void createExtraSchema(SQLExecutor executor) {
            createIndex(executor, "gid", "gid");

            // Removes only the dirty_entities rows of type PROFILE whose gid equals the deleted
            // profile's gid; as in the Groups trigger, the spliced constant must contain no single
            // quote.
            executor.execSQL("CREATE TRIGGER profiles_deleted " +
                    "  BEFORE DELETE ON profiles BEGIN " +
                    "   DELETE FROM dirty_entities " +
                    "    WHERE type='" + DirtyEntityType.PROFILE + "' " +
                    "    AND gid=old.gid; " +
                    "END;");
        }
    }

    @Table(name = SESSION_PROPERTIES)
    public static class SessionProperties
            extends Schema.Table
            implements BaseColumns, SessionPropertiesColumns {

        public static final String _TABLE_NAME = "session_properties";

        @Override
        public void createExtraSchema(SQLExecutor executor) {
            // Single index on name, the only extra schema for this table.
            createIndex(executor, "name", "name");
        }
    }

    @Table(name = SINGLETONS)
    public static class Singletons
            extends Schema.Table
            implements BaseColumns, SingletonsColumns {

        public static final String _TABLE_NAME = "singletons";

        public static final String SELF_PROFILE_GID = "self_profile_gid";
    }


    /**
     * This table and the advert and bonus tables below override no createExtraSchema, so they get
     * no indexes or triggers beyond what Schema.Table itself sets up.
     */
    @Table(name = UNSOLVED_CHANGES)
    public static class UnsolvedChanges
            extends Schema.Table
            implements BaseColumns, UnsolvedChangesColumns {

        public static final String _TABLE_NAME = "unsolved_changes";
    }

    @Table(name = ADVERT_DISPLAY_RECORDS)
    public static class AdvertDisplayRecords
            extends Schema.Table
            implements BaseColumns, AdvertDisplayRecordsColumns {

        public static final String _TABLE_NAME = "advert_display_records";
    }

    @Table(name = BONUS_SOURCES)
    public static class BonusSources
            extends Schema.Table
            implements BaseColumns, BonusSourcesColumns {

        public static final String _TABLE_NAME = "bonus_sources";
    }

    @Table(name = BONUS_GROUP_BALANCES)
    public static class BonusGroupBalances
            extends Schema.Table
            implements BaseColumns, BonusGroupBalancesColumns {

        public static final String _TABLE_NAME = "bonus_group_balances";
    }

    @Table(name = BONUS_GROUP_PAYOUT_ACCOUNTS)
    public static class BonusGroupPayoutAccounts
            extends Schema.Table
            implements BaseColumns, BonusGroupPayoutAccountsColumns {

        public static final String _TABLE_NAME = "bonus_group_payout_accounts";
    }

    @Table(name = "proguard", ignored = true, view = @TableView(name = "view_proguard"))
    public static class ProguardVerifyClass implements BaseColumns {

        /**
         * The default is given as the string "0" for a column whose type is String.
         */
        @Column(type = String.class, defaultValue = "0", notNull = true)
        public static final String COLUMN1 = "column1";

        @ViewColumn(type = Integer.class)
        public static final String COLUMN2 = "column2";
    }
}

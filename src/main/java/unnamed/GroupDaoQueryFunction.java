/*
 * Binds one string to one of thirty group-related database operations so the bound call can be
 * passed around as a Function1. Indices 0 to 16 call into GroupDao_Impl with a SQLiteConnection,
 * 17 to 28 call into GroupDbStoreImpl with a generated table object, and every other index calls
 * into GroupInviteDaoImpl with a GroupInvitesTable. The caller fixes the string and the index at
 * construction, and invoke then supplies only the connection or table.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.bellenor.db.schema.generated.tables.DirtyEntitiesTable;
import com.bellenor.db.schema.generated.tables.GroupInvitesTable;
import com.bellenor.db.schema.generated.tables.GroupRolesTable;
import com.bellenor.db.schema.generated.tables.GroupsTable;
import com.bellenor.db.schema.generated.tables.GuardiansTable;
import com.bellenor.db.schema.generated.tables.MembershipRequestsTable;
import com.bellenor.db.schema.generated.tables.MembershipRoleRelationsTable;
import com.bellenor.db.schema.generated.tables.MembershipsTable;
import com.bellenor.db.schema.generated.tables.SubgroupMembershipRelationsTable;
import com.bellenor.db.schema.generated.tables.SubgroupsTable;
import com.bellenor.sdk.data.database.GroupDbStoreImpl;
import com.bellenor.sdk.data.database.GroupInviteDaoImpl;
import com.bellenor.sdk.data.database.GroupDao_Impl;

import kotlin.jvm.functions.Function1;

public final class GroupDaoQueryFunction implements Function1 {
    /**
     * Chooses the operation and, with it, whether invoke expects a SQLiteConnection or a
     * particular table class.
     */
    public final int index;
    /**
     * Passed unchanged as the first argument of whichever method the index selects; what it means
     * depends on that method.
     */
    public final String value;

    public GroupDaoQueryFunction(String str, int i) {
        this.index = i;
        this.value = str;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        String str = this.value;
        // The argument type follows the index. For example, index 3 casts to SQLiteConnection and
        // calls deleteSubgroupById, while index 17 casts to SubgroupsTable. Passing the wrong kind
        // of object throws ClassCastException before any query or filter runs.
        switch (i) {
            case 0:
                return GroupDao_Impl.queryMembershipsColors(str, (SQLiteConnection) obj);
            case 1:
                return GroupDao_Impl.queryGroupActivity(str, (SQLiteConnection) obj);
            case 2:
                return GroupDao_Impl.queryGroupPermissions(str, (SQLiteConnection) obj);
            case 3:
                return GroupDao_Impl.deleteSubgroupById(str, (SQLiteConnection) obj);
            case 4:
                return GroupDao_Impl.deleteGroup$lambda$0(str, (SQLiteConnection) obj);
            case 5:
                return GroupDao_Impl.queryGuardianChildRelations(str, (SQLiteConnection) obj);
            case 6:
                return GroupDao_Impl.queryGuardiansByGroup(str, (SQLiteConnection) obj);
            case 7:
                return GroupDao_Impl.getRoleCount(str, (SQLiteConnection) obj);
            case 8:
                return GroupDao_Impl.getSubgroupMembershipRelations(str, (SQLiteConnection) obj);
            case 9:
                return GroupDao_Impl.deleteMemberships(str, (SQLiteConnection) obj);
            case 10:
                return GroupDao_Impl.deleteSubgroups(str, (SQLiteConnection) obj);
            case 11:
                return GroupDao_Impl.deleteDirtyGroupIdUsing(str, (SQLiteConnection) obj);
            case 12:
                return GroupDao_Impl.deleteSubgroupMembershipRelationsByMembershipId(str, (SQLiteConnection) obj);
            case 13:
                return GroupDao_Impl.getGroupImage(str, (SQLiteConnection) obj);
            case 14:
                return GroupDao_Impl.deleteMembershipRequestUsing(str, (SQLiteConnection) obj);
            case 15:
                return GroupDao_Impl.queryMembershipRoleRelations(str, (SQLiteConnection) obj);
            case 16:
                return GroupDao_Impl.queryFundraisersManagerProfileIds(str, (SQLiteConnection) obj);
            case 17:
                // From here on the argument is a table object rather than a connection, and each
                // case expects its own table class.
                return GroupDbStoreImpl.subgroupByGid$lambda$1(str, (SubgroupsTable) obj);
            case 18:
                return GroupDbStoreImpl.rolesByGroup$lambda$2(str, (GroupRolesTable) obj);
            case 19:
                return GroupDbStoreImpl.membershipByGid$lambda$3(str, (MembershipsTable) obj);
            case 20:
                return GroupDbStoreImpl.membershipRequestsByGroup$lambda$4(str, (MembershipRequestsTable) obj);
            case 21:
                return GroupDbStoreImpl.guardiansByGroup$lambda$5(str, (GuardiansTable) obj);
            case 22:
                return GroupDbStoreImpl.subgroupByGroupGid$lambda$6(str, (SubgroupsTable) obj);
            case 23:
                return GroupDbStoreImpl.membershipByGidFilter$lambda$7(str, (MembershipsTable) obj);
            case 24:
                return GroupDbStoreImpl.roleRelationsByGroup$lambda$8(str, (MembershipRoleRelationsTable) obj);
            case 25:
                return GroupDbStoreImpl.membershipRequestByGid$lambda$9(str, (MembershipRequestsTable) obj);
            case 26:
                return GroupDbStoreImpl.dirtyMarkForGroup$lambda$10(str, (DirtyEntitiesTable) obj);
            case 27:
                return GroupDbStoreImpl.subgroupRelationsByGroup$lambda$11(str, (SubgroupMembershipRelationsTable) obj);
            case 28:
                return GroupDbStoreImpl.groupByGid$lambda$12(str, (GroupsTable) obj);
            // Index 29, any larger index and any negative index all land here and need a
            // GroupInvitesTable.
            default:
                return GroupInviteDaoImpl.inviteGroupFilter$lambda$13(str, (GroupInvitesTable) obj);
        }
    }
}

/*
 * Looks up a record related to a captured membership by passing the membership and the table
 * argument of invoke to one of three GroupDbStoreImpl lookups, chosen by the selector. The
 * membership stays fixed while the argument varies, so the same instance can be applied to each
 * table argument it is given.
 */
package unnamed;

import com.bellenor.db.schema.generated.tables.GuardiansTable;
import com.bellenor.db.schema.generated.tables.MembershipRoleRelationsTable;
import com.bellenor.db.schema.generated.tables.SubgroupMembershipRelationsTable;
import com.bellenor.sdk.data.database.GroupDbStoreImpl;
import com.bellenor.sdk.data.database.model.DbMembershipWithRelations;

import kotlin.jvm.functions.Function1;

public final class MembershipRelationsMapper implements Function1 {
    /**
     * 0 expects a MembershipRoleRelationsTable, 1 a SubgroupMembershipRelationsTable, and any
     * other value a GuardiansTable. Passing another type throws ClassCastException before the
     * lookup runs.
     */
    public final int selector;
    public final DbMembershipWithRelations membership;

    public MembershipRelationsMapper(DbMembershipWithRelations dbMembershipWithRelations, int i) {
        this.selector = i;
        this.membership = dbMembershipWithRelations;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.selector;
        // Each lookup takes the membership first and the table argument second.
        DbMembershipWithRelations dbMembershipWithRelations = this.membership;
        switch (i) {
            case 0:
                MembershipRoleRelationsTable membershipRoleRelationsTable = (MembershipRoleRelationsTable) obj;
                return GroupDbStoreImpl.roleRelationsByMembership(dbMembershipWithRelations, membershipRoleRelationsTable);
            case 1:
                SubgroupMembershipRelationsTable subgroupMembershipRelationsTable = (SubgroupMembershipRelationsTable) obj;
                return GroupDbStoreImpl.subgroupRelationByMembership(dbMembershipWithRelations, subgroupMembershipRelationsTable);
            default:
                GuardiansTable guardiansTable = (GuardiansTable) obj;
                return GroupDbStoreImpl.guardianByMembership(dbMembershipWithRelations, guardiansTable);
        }
    }
}

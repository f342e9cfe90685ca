/*
 * Captures a guardians table, a memberships table and an identifier string as a no-argument
 * function for GroupDao. Variant 0 calls lambda$matchGuardian$6, and any other value calls
 * lambda$matchAdult$7. Both targets receive the same three arguments in the same order, so an
 * instance only ever runs the one match chosen when it was built.
 */
package unnamed;

import com.bellenor.db.schema.generated.tables.GuardiansBaseTable;
import com.bellenor.db.schema.generated.tables.MembershipsBaseTable;
import com.bellenor.model.dao.GroupDao;

import kotlin.jvm.functions.Function0;

public final class GroupDaoSupplier implements Function0 {
    public final int variant;
    public final GuardiansBaseTable guardiansTable;
    public final MembershipsBaseTable membershipsTable;
    /**
     * Passed through unchanged; this class does not check it for null or empty.
     */
    public final String identifier;

    public GroupDaoSupplier(GuardiansBaseTable guardiansTable, MembershipsBaseTable membershipsTable, String identifier, int variant) {
        this.variant = variant;
        this.guardiansTable = guardiansTable;
        this.membershipsTable = membershipsTable;
        this.identifier = identifier;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return GroupDao.lambda$matchGuardian$6(this.guardiansTable, this.membershipsTable, this.identifier);
            default:
                return GroupDao.lambda$matchAdult$7(this.guardiansTable, this.membershipsTable, this.identifier);
        }
    }
}

/*
 * Deferred, argument-free call that holds a memberships table and a string. When invoked, it
 * returns the result of one of two GroupDao lambdas: 0 matches a group gid, and any other value
 * matches a child.
 */
package unnamed;

import com.bellenor.db.schema.generated.tables.MembershipsBaseTable;
import com.bellenor.model.dao.GroupDao;

import kotlin.jvm.functions.Function0;

public final class GroupDaoFunction0 implements Function0 {
    public final int switching_field;
    public final MembershipsBaseTable table;
    /**
     * Handed to both targets unchanged, right after the table.
     */
    public final String value;

    public GroupDaoFunction0(MembershipsBaseTable membershipsBaseTable, String str, int i) {
        this.switching_field = i;
        this.table = membershipsBaseTable;
        this.value = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                return GroupDao.matchGroupGid$lambda$18(this.table, this.value);
            default:
                return GroupDao.matchChild$lambda$26(this.table, this.value);
        }
    }
}

/*
 * Reads and writes rows of the bonus group balance table through `BaseDao`, looking up one balance
 * by group gid or by support code and setting its bonus_supported flag. `syncSupportedGroups`
 * first clears the flag on every row, then saves each given balance and sets the flag again by its
 * support code, so only the listed balances end up marked. Each of these steps is a separate
 * update call.
 */
package com.bellenor.model.dao;

import android.content.ContentValues;

import com.bellenor.db.schema.Tables;
import com.bellenor.model.entities.BonusGroupBalance;
import com.bellenor.model.orm.BaseDao;

import java.util.List;

public class BonusGroupBalanceDao extends BaseDao<BonusGroupBalance> {

    private static final String SELECTION_SUPPORT_CODE = "support_code=?";
    private static final String SELECTION_GROUP_GID = "group_gid=?";

    public BonusGroupBalanceDao() {
        super(BonusGroupBalance.class, Tables.BonusGroupBalances.class);
    }

    /**
     * Returns the single row that `executeAsOne` yields for the given group gid.
     */
    public BonusGroupBalance getByGroupGid(String groupGid) {
        return query()
                .selection(SELECTION_GROUP_GID)
                .selectionArgs(new String[]{groupGid})
                .executeAsOne();
    }

    public BonusGroupBalance getBySupportCode(String supportCode) {
        return query()
                .selection(SELECTION_SUPPORT_CODE)
                .selectionArgs(new String[]{supportCode})
                .executeAsOne();
    }

    /**
     * Returns true when at least one row matched the group gid and was updated, and false when
     * none matched.
     */
    public boolean markAsSupportedByGroupGid(String groupGid, boolean bonusSupported) {
        ContentValues values = new ContentValues(1);
        values.put("bonus_supported", bonusSupported);
        return update(values, SELECTION_GROUP_GID, new String[]{groupGid}) > 0;
    }

    /**
     * Same as the group gid variant but matched on support_code, the table key, so at most one row
     * changes.
     */
    public boolean markAsSupportedBySupportCode(String supportCode, boolean bonusSupported) {
        ContentValues values = new ContentValues(1);
        values.put("bonus_supported", bonusSupported);
        return update(values, SELECTION_SUPPORT_CODE, new String[]{supportCode}) > 0;
    }

    public void syncSupportedGroups(List<BonusGroupBalance> balances) {
        ContentValues values = new ContentValues(1);
        values.put("bonus_supported", false);
        // A null selection updates every row, clearing the flag before the given list is applied.
        update(values, null, null);
        for (BonusGroupBalance balance : balances) {
            // The flag is set to true after saving, whatever the saved balance carried; e.g. rows
            // A, B, C with a list of A and B leave A and B true and C false.
            save(balance, 0);
            markAsSupportedBySupportCode(balance.getSupportCode(), true);
        }
    }

}

package com.bellenor.model.dao

import com.bellenor.annotation.orm.AssertKeyColumns
import com.bellenor.db.schema.Tables
import com.bellenor.model.entities.Subgroup
import com.bellenor.model.orm.BaseSingleKeyDao

/**
 * Allows access to the subgroups table.
 */
@AssertKeyColumns(
        table = "subgroups",
        keys = ["gid"],
)
class SubgroupDao : BaseSingleKeyDao<Subgroup>(Subgroup::class.java, Tables.Subgroups::class.java) {

    // region Simple queries

    /**
     * Returns the number of subgroups for the given group GID.
     *
     * @param groupGid The GID of the owner group
     * @return Returns the number of subgroups for the given group GID
     */
    fun getCount(groupGid: String?): Int {
        // Counts the rows whose group_gid equals the given GID, passed as a bound selection
        // argument.
        return getCount("group_gid=?", arrayOf(groupGid))
    }

    // endregion

}

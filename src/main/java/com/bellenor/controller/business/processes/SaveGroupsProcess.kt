package com.bellenor.controller.business.processes

import com.bellenor.model.dao.DaoManager
import com.bellenor.model.db.CoreDatabase
import com.bellenor.model.entities.Group

object SaveGroupsProcess {

    @JvmStatic
    fun saveGroup(group: Group): Boolean {
        // Each group gets its own transaction, so one failing save does not roll back the others.
        val succeeded = CoreDatabase.transaction<Boolean> {
            DaoManager.groupDao.save(group, 383)
        }
        return succeeded
    }

    @JvmStatic
    fun saveGroups(groups: List<Group>) {
        // saveGroup's result is not checked, so a failed group does not stop the loop.
        for (group in groups) {
            saveGroup(group)
        }
    }

    /**
     * How many of the user's groups have bonus enabled (run after groups are saved or removed).
     */
    @JvmStatic
    fun countBonusEnabledGroups(): Int =
        DaoManager.groupSummaryDao.getCount("(member OR admin OR guardian) AND bonus_enabled=1", null)

}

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

}

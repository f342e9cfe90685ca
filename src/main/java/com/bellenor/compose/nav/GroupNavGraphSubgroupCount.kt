/*
 * Counts the subgroup DAO's entries for this subgroup's group id on the IO dispatcher, off the
 * caller's thread.
 */
package com.bellenor.compose.nav

import com.bellenor.model.dao.DaoManager
import com.bellenor.sdk.domain.model.group.Subgroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun countSubgroup(subgroup: Subgroup): Int =
    withContext(Dispatchers.IO) {
        DaoManager.subgroupDao.getCount(subgroup.groupId)
    }

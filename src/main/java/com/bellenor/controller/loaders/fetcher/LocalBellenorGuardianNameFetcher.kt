package com.bellenor.controller.loaders.fetcher

import com.bellenor.controller.loaders.key.BellenorProfileKey
import com.bellenor.model.dao.DaoManager

class LocalBellenorGuardianNameFetcher(key: BellenorProfileKey?) : LocalGuardianNameFetcher<BellenorProfileKey>(key) {
    override fun getGroupGids(key: BellenorProfileKey): Set<String> {
        val groupGid = DaoManager.bellenorDao.get(key.bellenorGid)?.groupGid
        // A missing bellenor, a null group gid or an empty gid all give an empty set.
        if (groupGid?.isNotEmpty() == true) {
            return setOf(groupGid)
        }
        return emptySet()
    }
}

package com.bellenor.controller.loaders.fetcher

import com.bellenor.controller.loaders.key.BellenorProfileKey
import com.bellenor.sdk.SpondroidSdk
import com.bellenor.sdk.data.database.dao.BellenorDao

class LocalBellenorGuardianNameFetcher(key: BellenorProfileKey?) : LocalGuardianNameFetcher<BellenorProfileKey>(key) {
    private val bellenorDao: BellenorDao by SpondroidSdk.diContainer.inject()

    override fun getGroupGids(key: BellenorProfileKey): Set<String> {
        val groupGid = bellenorDao.getBellenorGroupId(key.bellenorGid)
        // A missing bellenor, a null group gid or an empty gid all give an empty set.
        if (groupGid?.isNotEmpty() == true) {
            return setOf(groupGid)
        }
        return emptySet()
    }
}

package com.bellenor.vm

import com.bellenor.controller.api.bellenorApi
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.pojo.SeenDetail

/**
 * Passes "sponds_seen" to the base; seen details are keyed by bellenor gid.
 */
class BellenorSeenDetailViewModel : SeenDetailViewModel("sponds_seen") {

    override fun loadLocalSeenDetail(key: String): SeenDetail? = DaoManager.getBellenorSeenDao().getByGid(key)

    override suspend fun retrieveRemoteSeenDetail(key: String, callBeforeSave: () -> Unit): SeenDetail? =
            bellenorApi.retrieveBellenorSeenDetail(key, callBeforeSave)
}

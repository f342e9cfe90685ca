/*
 * Adapts the shared seen-detail logic to posts, under the "posts_seen" key. Cached details come
 * from the post seen DAO and remote ones from the post API.
 */
package com.bellenor.vm

import com.bellenor.controller.api.postApi
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.pojo.SeenDetail

class PostSeenDetailViewModel : SeenDetailViewModel("posts_seen") {

    override fun loadLocalSeenDetail(key: String): SeenDetail? = DaoManager.postSeenDao.getByGid(key)

    override suspend fun retrieveRemoteSeenDetail(key: String, callBeforeSave: () -> Unit) =
        postApi.retrievePostSeenDetail(key, callBeforeSave)
}

/*
 * Glide model loader that turns an AvatarId into an image stream. buildLoadData only wraps the
 * model in a Fetcher, so the database reads happen in loadData when Glide fetches. The Fetcher
 * then picks either a fetcher from the GlideUrl loader or a local text-avatar fetcher, and
 * forwards cleanup, cancel and the data source to that chosen delegate.
 */
package com.bellenor.app.glide

import com.bellenor.model.dao.DaoManager
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import java.io.IOException
import java.io.InputStream

/**
 * Loads an [AvatarId]: the image at the stored avatar's URL, else (when the id allows it) a text
 * avatar of the name. The membership wins over the profile, as in the Coil fetcher.
 */
internal class AvatarIdLoader(
    private val urlLoader: ModelLoader<GlideUrl, InputStream>,
    private val generator: TextAvatarGenerator,
) : ModelLoader<AvatarId, InputStream> {

    private class Avatar(val imageUrl: String?, val firstName: String?, val lastName: String?)

    override fun buildLoadData(model: AvatarId, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream> =
        ModelLoader.LoadData(model, Fetcher(model, width, height, options))

    override fun handles(model: AvatarId): Boolean = true

    /**
     * Any other AvatarId subtype gives null and the load fails. For the combined id, a membership
     * that is missing or has an empty id falls back to the profile.
     */
    private fun loadAvatar(model: AvatarId): Avatar? = when (model) {
        is ProfileId -> loadProfileAvatar(model.value)
        is MembershipId -> loadMembershipAvatar(model.value)
        is MembershipOrProfileId -> loadMembershipAvatar(model.membershipId) ?: loadProfileAvatar(model.profileId)
        else -> null
    }

    private fun loadMembershipAvatar(membershipId: String?): Avatar? {
        if (membershipId.isNullOrEmpty()) return null
        // A missing row gives null so the caller can try the profile. The membership's own image
        // is used unless it is null or empty, then its profile's image.
        val m = DaoManager.membershipDao.get(membershipId, 2) ?: return null
        return Avatar(if (m.imageUrl.isNullOrEmpty()) m.profile?.imageUrl else m.imageUrl, m.firstName, m.lastName)
    }

    private fun loadProfileAvatar(profileId: String?): Avatar? {
        if (profileId.isNullOrEmpty()) return null
        val p = DaoManager.profileDao.get(profileId) ?: return null
        return Avatar(p.imageUrl, p.firstName, p.lastName)
    }

    private inner class Fetcher(
        private val model: AvatarId,
        private val width: Int,
        private val height: Int,
        private val options: Options,
    ) : DataFetcher<InputStream> {
        private var delegate: DataFetcher<InputStream>? = null

        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
            val avatar = loadAvatar(model)
            val imageUrl = avatar?.imageUrl
            // Joins whichever name parts exist: first "Ada" and last null gives "Ada". Both null
            // gives an empty name, which rules out the text fallback.
            val name = listOfNotNull(avatar?.firstName, avatar?.lastName).joinToString(" ").trim()
            val fetcher = when {
                // A non-empty URL always takes this branch. If the URL loader returns no load
                // data, the fetcher is null and the load fails; it does not fall back to the name.
                !imageUrl.isNullOrEmpty() -> urlLoader.buildLoadData(GlideUrl(imageUrl), width, height, options)?.fetcher
                model.isNameAsFallback && name.isNotEmpty() -> AvatarTextFetcher(generator, name)
                else -> null
            }
            // Stored before loading so cleanup, cancel and getDataSource reach the chosen fetcher.
            delegate = fetcher
            if (fetcher == null) {
                callback.onLoadFailed(IOException("No avatar for $model"))
            } else {
                fetcher.loadData(priority, callback)
            }
        }

        override fun cleanup() {
            delegate?.cleanup()
        }

        override fun cancel() {
            delegate?.cancel()
        }

        override fun getDataClass(): Class<InputStream> = InputStream::class.java

        /**
         * Before loadData, or when nothing was found, reports LOCAL.
         */
        override fun getDataSource(): DataSource = delegate?.dataSource ?: DataSource.LOCAL
    }

    internal class Factory : ModelLoaderFactory<AvatarId, InputStream> {
        /**
         * The GlideUrl loader comes from Glide's registry, so remote avatars go through whichever
         * GlideUrl loader is registered there.
         */
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<AvatarId, InputStream> =
            AvatarIdLoader(multiFactory.build(GlideUrl::class.java, InputStream::class.java), TextAvatarGenerator.instance)

        override fun teardown() {}
    }
}

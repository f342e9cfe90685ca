/*
 * Resolves a CoilAvatarId to image data for Coil. fetch looks up the membership or profile record
 * on the IO dispatcher. It then either hands the record's image URL to whichever fetcher the image
 * loader has registered for that URI, or builds a text avatar from the first and last names
 * through CoilAvatarTextFetcher. Factory supplies the shared TextAvatarGenerator instance, and a
 * null at any step ends as a null FetchResult.
 */
package com.bellenor.app.coil

import coil3.ImageLoader
import coil3.fetch.FetchResult
import coil3.fetch.Fetcher
import coil3.request.Options
import coil3.toUri

import com.bellenor.app.glide.AvatarText
import com.bellenor.app.glide.TextAvatarGenerator
import com.bellenor.model.dao.DaoManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** [Fetcher] for fetching an avatar image or text avatar from provided ID. */
class CoilAvatarIdFetcher(
    private val data: CoilAvatarId,
    private val options: Options,
    private val imageLoader: ImageLoader,
    private val generator: TextAvatarGenerator,
) : Fetcher {
    /** Helper class representing avatar properties. */
    data class Avatar(
        val imageUrl: String?,
        val firstName: String?,
        val lastName: String?,
    )

    /**
     * Registered with the image loader so that requests whose data is a CoilAvatarId reach this
     * fetcher; each create call builds a new fetcher bound to that request's data and options.
     */
    class Factory : Fetcher.Factory<CoilAvatarId> {
        override fun create(
            data: CoilAvatarId,
            options: Options,
            imageLoader: ImageLoader,
        ): Fetcher {
            return CoilAvatarIdFetcher(
                data,
                options,
                imageLoader,
                TextAvatarGenerator.Companion.instance,
            )
        }
    }

    override suspend fun fetch(): FetchResult? {
        // Invalid data returns null before any DAO access takes place.
        if (data.invalid) {
            return null
        }
        // The DAO lookups run on Dispatchers.IO, and the rest runs back in the caller's context;
        // if no Avatar is found, or the IDs are empty, fetch returns null.
        return withContext(Dispatchers.IO) { loadAvatar(data) }
            ?.let { avatar ->
                val resultFetcher: Fetcher?

                val imageUrl: String? = avatar.imageUrl
                // A null URL and an empty URL are treated alike, so both lead to the name
                // fallback.
                if (imageUrl.isNullOrEmpty()) {
                    // Image URL is empty, use name as fallback (if needed) for text avatar
                    resultFetcher =
                        if (data.isNameAsFallback) {
                            val firstName = avatar.firstName
                            val lastName = avatar.lastName
                            // A text avatar needs at least one non-empty name; for example,
                            // firstName "" and lastName null give no fetcher, so fetch returns
                            // null.
                            if (firstName.isNullOrEmpty().not() || lastName.isNullOrEmpty().not()) {
                                val text = AvatarText(firstName, lastName)
                                CoilAvatarTextFetcher(text, options, generator)
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                } else {
                    // Image URL is valid, delegate to the fetcher registered for it
                    val uri = imageUrl.toUri()
                    // Uses the fetcher from the first element of the pair that newFetcher returns
                    // for this URI; if no registered fetcher accepts the URI, the result stays
                    // null.
                    resultFetcher =
                        imageLoader.components
                            .newFetcher(uri, options, imageLoader)
                            ?.first
                }
                // The delegate's result is returned unchanged as this fetcher's result.
                resultFetcher?.fetch()
            }
    }

    private fun loadAvatar(model: CoilAvatarId): Avatar? {
        // For MembershipOrProfileId the membership is tried first, and the profile is tried only
        // when the membership ID is empty or no membership record comes back.
        return when (model) {
            is ProfileId -> loadProfileAvatar(model.value)
            is MembershipId -> loadMembershipAvatar(model.value)
            is MembershipOrProfileId ->
                loadMembershipAvatar(model.membershipId) ?: loadProfileAvatar(model.profileId)
        }
    }

    private fun loadMembershipAvatar(membershipId: String?): Avatar? {
        return if (membershipId.isNullOrEmpty()) {
            null
        } else {
            // If the membership's own image URL is null or empty, the linked profile's image URL
            // is used instead, while the names still come from the membership.
            DaoManager.membershipDao
                .get(membershipId, 2)
                ?.let { m ->
                    val imageUrl =
                        if (m.imageUrl.isNullOrEmpty()) {
                            m.profile?.imageUrl
                        } else {
                            m.imageUrl
                        }
                    Avatar(imageUrl, m.firstName, m.lastName)
                }
        }
    }

    private fun loadProfileAvatar(profileId: String?): Avatar? {
        // A null or empty ID skips the DAO call and yields no avatar.
        return if (profileId.isNullOrEmpty()) {
            null
        } else {
            DaoManager.profileDao.get(profileId)?.let { p ->
                Avatar(p.imageUrl, p.firstName, p.lastName)
            }
        }
    }
}

/*
 * Loads a group's image from its id. It reads the stored image URL from the groups table on the IO
 * dispatcher. It then draws the group default photo when no URL is stored, or hands the URL to
 * whichever registered Coil fetcher accepts it.
 */
package com.bellenor.app.coil

import coil3.ImageLoader
import coil3.fetch.FetchResult
import coil3.fetch.Fetcher
import coil3.request.Options
import coil3.toUri
import com.bellenor.app.glide.GroupDefaultPhoto
import com.bellenor.db.schema.generated.tables.GroupsTable
import com.bellenor.ktsql.dsl.eq
import com.bellenor.ktsql.dsl.select
import com.bellenor.ktsql.dsl.where
import com.bellenor.model.db.CoreDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CoilGroupIdFetcher(
    private val data: CoilGroupId,
    private val options: Options,
    private val imageLoader: ImageLoader,
) : Fetcher {
    override suspend fun fetch(): FetchResult? {
        val imageUrl =
            withContext(Dispatchers.IO) {
                // Only the first matching row is read; with no row the URL is null.
                CoreDatabase.from(GroupsTable).select(GroupsTable.imageUrl).where(GroupsTable.gid eq data.value).execute { cursor ->
                    if (cursor.moveToNext()) {
                        cursor.row[GroupsTable.imageUrl] as String?
                    } else {
                        null
                    }
                }
            }
        // Null and empty URLs both fall back to the default photo.
        return if (imageUrl.isNullOrEmpty()) {
            CoilGroupDefaultPhotoFetcher(GroupDefaultPhoto(data.value, false, true), options).fetch()
        } else {
            // If no registered fetcher accepts the parsed Uri, fetch returns null.
            with(imageLoader.components.newFetcher(imageUrl.toUri(), options, imageLoader)?.first ?: return null) {
                fetch()
            }
        }
    }

    /**
     * Lets Coil build one fetcher per CoilGroupId request.
     */
    class Factory : Fetcher.Factory<CoilGroupId> {
        override fun create(
            data: CoilGroupId,
            options: Options,
            imageLoader: ImageLoader,
        ): Fetcher = CoilGroupIdFetcher(data, options, imageLoader)
    }
}

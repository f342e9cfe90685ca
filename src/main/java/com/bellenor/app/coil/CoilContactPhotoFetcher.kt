/*
 * Loads a contact's photo from the Contacts provider for content URIs under the Contacts
 * authority. If the contact has no photo, it falls back to a text avatar built from the contact's
 * display name. The factory screens URIs first. The fetcher then returns a buffered source, or
 * throws when neither a photo nor a non-empty name is found.
 */
package com.bellenor.app.coil

import android.content.ContentResolver
import android.net.Uri
import android.provider.ContactsContract
import coil3.ImageLoader
import coil3.decode.DataSource
import coil3.decode.ImageSource
import coil3.fetch.FetchResult
import coil3.fetch.Fetcher
import coil3.fetch.SourceFetchResult
import coil3.request.Options
import com.bellenor.app.glide.TextAvatarGenerator
import okio.FileSystem
import okio.buffer
import okio.source
import java.io.InputStream

class CoilContactPhotoFetcher(
    private val contactUri: Uri,
    private val options: Options,
    private val generator: TextAvatarGenerator
) : Fetcher {

    /**
     * Returns null when the query throws, returns no cursor or finds no row.
     */
    private fun getContactName(contentResolver: ContentResolver, uri: Uri): String? {
        return try {
            val projection = arrayOf(ContactsContract.Contacts.DISPLAY_NAME)
            val cursor = contentResolver.query(uri, projection, null, null, null)
            cursor?.use {
                if (it.moveToFirst()) {
                    // Index 0 is safe because the projection asks only for DISPLAY_NAME; the use
                    // block closes the cursor on every path.
                    it.getString(0)
                } else null
            }
        } catch (e: Exception) {
            null
        }
    }

    private fun loadContactPhoto(): InputStream? {
        val contactUri = this.contactUri
        val contentResolver = options.context.contentResolver
        var ins = ContactsContract.Contacts.openContactPhotoInputStream(
            contentResolver,
            contactUri
        )
        // A null photo stream is the cue to try the generated avatar; a null or empty name leaves
        // the result null.
        if (ins == null) {
            val displayName = getContactName(contentResolver, contactUri)
            if (!displayName.isNullOrEmpty()) {
                ins = generator.generateInputStream(displayName)
            }
        }
        return ins
    }

    override suspend fun fetch(): FetchResult? {
        val ins = loadContactPhoto()
        if (ins != null) {
            // Both real photos and generated avatars are reported with the same MIME type and a
            // MEMORY data source.
            return SourceFetchResult(ImageSource(ins.source().buffer(), FileSystem.SYSTEM), "image/jpeg", DataSource.MEMORY)
        } else {
            throw IllegalStateException("Failed to load contact photo for: $contactUri")
        }
    }

    class Factory : Fetcher.Factory<Uri> {

        private fun isContactUri(uri: Uri): Boolean {
            return uri.scheme == "content" &&
                    uri.authority == ContactsContract.AUTHORITY
        }

        override fun create(
            data: Uri,
            options: Options,
            imageLoader: ImageLoader
        ): Fetcher? {
            // Returning null for non-contact URIs lets the loader try its other Uri factories.
            if (!isContactUri(data)) {
                return null
            }
            return CoilContactPhotoFetcher(data, options, TextAvatarGenerator.instance)
        }
    }
}

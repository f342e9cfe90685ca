/*
 * Local Glide fetcher for a contact URI: first the contacts provider's photo stream, then a
 * generated text avatar of the display name. Returning null lets the base class fail the load.
 */
package com.bellenor.app.glide

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.ContactsContract
import java.io.InputStream

/** The contact's own photo, else a text avatar of its display name (as CoilContactPhotoFetcher). */
internal class ContactPhotoFetcher(
    private val context: Context,
    private val contactUri: Uri,
    private val generator: TextAvatarGenerator,
) : LocalStreamFetcher() {

    /**
     * Any exception from the query is turned into null, so a failed lookup just ends the fallback.
     */
    private fun getContactName(contentResolver: ContentResolver): String? = try {
        contentResolver.query(contactUri, arrayOf(ContactsContract.Contacts.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        }
    } catch (e: Exception) {
        null
    }

    override fun openStream(): InputStream? {
        val contentResolver = context.contentResolver
        return ContactsContract.Contacts.openContactPhotoInputStream(contentResolver, contactUri)
            ?: getContactName(contentResolver)?.takeIf { it.isNotEmpty() }?.let { generator.generateInputStream(it) }
    }

    override fun failureMessage(): String = "Failed to load contact photo for: $contactUri"
}

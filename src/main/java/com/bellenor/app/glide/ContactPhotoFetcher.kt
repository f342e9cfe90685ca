package com.bellenor.app.glide

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.ContactsContract
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import java.io.IOException
import java.io.InputStream

/** The contact's own photo, else a text avatar of its display name (as CoilContactPhotoFetcher). */
internal class ContactPhotoFetcher(
    private val context: Context,
    private val contactUri: Uri,
    private val generator: TextAvatarGenerator,
) : DataFetcher<InputStream> {

    private var inputStream: InputStream? = null

    private fun getContactName(contentResolver: ContentResolver): String? = try {
        contentResolver.query(contactUri, arrayOf(ContactsContract.Contacts.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        }
    } catch (e: Exception) {
        null
    }

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
        val contentResolver = context.contentResolver
        val stream = ContactsContract.Contacts.openContactPhotoInputStream(contentResolver, contactUri)
            ?: getContactName(contentResolver)?.takeIf { it.isNotEmpty() }?.let { generator.generateInputStream(it) }
        inputStream = stream
        if (stream != null) {
            callback.onDataReady(stream)
        } else {
            callback.onLoadFailed(IOException("Failed to load contact photo for: $contactUri"))
        }
    }

    override fun cleanup() {
        try {
            inputStream?.close()
        } catch (e: IOException) {
        }
        inputStream = null
    }

    override fun cancel() {}

    override fun getDataClass(): Class<InputStream> = InputStream::class.java

    override fun getDataSource(): DataSource = DataSource.LOCAL
}

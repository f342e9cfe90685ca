/*
 * Registers a supplier that gives a fresh stream over the same bytes for a content URI.
 * UriFileContent's byteReadChannel is then read twice.
 */
package com.bellenor.sdk.util.http.content

import android.app.Application
import android.net.Uri
import com.bellenor.sdk.util.file.FileInfo
import io.ktor.utils.io.toByteArray
import java.io.ByteArrayInputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A picked file's content as an upload reads it: a resent request reads it again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UriFileContentTest {

    @Test
    fun eachReadGivesTheWholeFile() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val bytes = "photo bytes".toByteArray()
        val uri = Uri.parse("content://com.bellenor.test/photo.jpg")
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(bytes) }
        // The declared size is the byte count, which is 11 for "photo bytes".
        val content = UriFileContent(app, uri, FileInfo("image/jpeg", "photo.jpg", bytes.size.toLong()))

        // Both reads must return all the bytes, so each access of byteReadChannel has to open the
        // URI again rather than resume a stream that was already consumed.
        assertArrayEquals(bytes, content.byteReadChannel.toByteArray())
        assertArrayEquals(bytes, content.byteReadChannel.toByteArray())
    }
}

/*
 * Checks uploadAttachments on BasePostUploadUseCase through an anonymous subclass whose execute
 * does nothing. A RecordingStorage is registered as the StorageRepository in SdkKoin. It records
 * the usage and files of each uploadFiles call and the folder id, and returns one uploaded file
 * per input. The tests cover mixed remote and local attachments, a folder upload and a remote-only
 * list.
 */
package com.bellenor.sdk.domain.usecase.post

import android.app.Application
import android.net.Uri
import com.bellenor.sdk.di.SdkContext
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.attachment.Attachment
import com.bellenor.sdk.domain.model.attachment.AttachmentType
import com.bellenor.sdk.domain.model.upload.StorageContext
import com.bellenor.sdk.domain.model.upload.UploadContext
import com.bellenor.sdk.domain.model.upload.UploadFile
import com.bellenor.sdk.domain.model.upload.UploadType
import com.bellenor.sdk.domain.model.upload.UploadUsage
import com.bellenor.sdk.domain.model.upload.UploadedFile
import com.bellenor.sdk.domain.model.upload.UploadedImage
import com.bellenor.sdk.domain.repository.StorageRepository
import com.bellenor.sdk.util.http.content.FileContent
import io.ktor.client.content.ProgressListener
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BasePostUploadUseCaseTest {

    /**
     * Records uploadFiles calls. uploadImages and downloadFile throw, so a test fails if the use
     * case reaches either of them.
     */
    private class RecordingStorage : StorageRepository {
        /**
         * One entry per uploadFiles call, holding the usage and the files passed.
         */
        val uploads = mutableListOf<Pair<UploadUsage, List<UploadFile>>>()
        /**
         * Holds the folder id of the latest uploadFiles call, and is null until a call is made.
         */
        var folderId: String? = null

        override suspend fun uploadFiles(
            storageContext: StorageContext,
            uploadContext: UploadContext,
            uploadType: UploadType,
            uploadUsage: UploadUsage,
            files: List<UploadFile>,
            folderId: String?,
            progressListener: ProgressListener?,
            uploadedListener: (suspend (Int, UploadedFile, FileContent) -> Unit)?
        ): List<UploadedFile> {
            uploads += uploadUsage to files
            this.folderId = folderId
            // Ids and URLs are built from each file's position, so the first file uploaded gets
            // index 0 and a predictable URL.
            return files.mapIndexed { i, _ -> UploadedFile(id = "f$i", url = "https://cdn/f$i") }
        }

        override suspend fun uploadImages(
            storageContext: StorageContext,
            uploadContext: UploadContext,
            uploadType: UploadType,
            uploadUsage: UploadUsage,
            uris: List<Uri>,
            widthLimit: Int,
            heightLimit: Int,
            progressListener: ProgressListener?,
            uploadedListener: (suspend (Int, UploadedImage, FileContent) -> Unit)?
        ): List<UploadedImage> = error("not used")

        override suspend fun downloadFile(sourceUrl: String, destFile: File, progressListener: ProgressListener?) =
            error("not used")
    }

    /**
     * A new instance per test, so uploads starts empty in each test.
     */
    private val storage = RecordingStorage()
    /**
     * execute is a no-op, because only the inherited uploadAttachments is exercised.
     */
    private val useCase = object : BasePostUploadUseCase<Unit>() {
        override suspend fun execute() = Unit
    }

    @Before
    fun setUp() {
        // Koin is started with this storage before each test, so the use case can resolve it.
        SdkKoin.start(listOf(module { single<StorageRepository> { storage } }))
    }

    @After
    fun tearDown() {
        SdkContext.stopKoin()
    }

    /**
     * Builds a PDF attachment whose media URL decides whether it is local or remote. The title
     * simply repeats the URL.
     */
    private fun attachment(url: String) = Attachment(title = url, type = AttachmentType.PDF, mediaUrl = url, epochMillis = 1L)

    @Test
    fun onlyLocalAttachmentsAreUploadedAndTakeTheUploadedUrlInPlace() = runBlocking {
        val remote = attachment("https://example.org/a.pdf")
        val local = attachment("content://docs/b.pdf")

        // An https attachment and a content URI attachment are passed in together.
        val result = useCase.uploadAttachments("g1", listOf(remote, local))

        // Order is kept. The remote attachment comes back unchanged, and the local one takes the
        // URL of uploaded file 0 in place of its content URI.
        assertEquals(listOf(remote, local.copy(mediaUrl = "https://cdn/f0")), result)
        // One upload call carries only the local attachment, and the remote one is not sent.
        assertEquals(1, storage.uploads.size)
        // Without a folder id the files go up as POST_ATTACHMENT.
        assertEquals(UploadUsage.POST_ATTACHMENT, storage.uploads[0].first)
        assertEquals(listOf("content://docs/b.pdf"), storage.uploads[0].second.map { it.uri.toString() })
    }

    @Test
    fun aFolderSendsTheFilesAsGroupFiles() = runBlocking {
        // With folderId set, the upload switches to GROUP_FILE usage and passes the folder id
        // through to storage.
        useCase.uploadAttachments("g1", listOf(attachment("content://docs/c.pdf")), folderId = "folder1")

        assertEquals(UploadUsage.GROUP_FILE, storage.uploads.single().first)
        assertEquals("folder1", storage.folderId)
    }

    @Test
    fun remoteOnlyAttachmentsSkipStorage() = runBlocking {
        val remote = listOf(attachment("https://example.org/a.pdf"))
        // When every attachment is remote, the list comes back as is and uploadFiles is never
        // called.
        assertEquals(remote, useCase.uploadAttachments("g1", remote))
        assertEquals(0, storage.uploads.size)
    }
}

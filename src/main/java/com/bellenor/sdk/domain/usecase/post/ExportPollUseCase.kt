/*
 * Exports a post's poll results to a new .xlsx file and returns that file as a ShareableFile.
 * execute derives a file name, asks ShareableFile for a download destination, then has the
 * PostRepository write the export into it while reporting to the optional progress listener.
 */
package com.bellenor.sdk.domain.usecase.post

import android.content.Context
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import com.bellenor.sdk.util.file.FileUtil
import com.bellenor.sdk.util.file.ShareableFile
import io.ktor.client.content.ProgressListener
import org.koin.core.component.inject

class ExportPollUseCase(
    private val postId: String,
    private val pollName: String,
    private val progressListener: ProgressListener?,
) : ActionUseCase<ShareableFile>() {

    private val context by SdkKoin.inject<Context>()
    private val postRepository by SdkKoin.inject<PostRepository>()

    override suspend fun execute(): ShareableFile {
        // If safeFileName gives null, the post id becomes the name, so postId "p1" yields
        // "p1.xlsx".
        val fileName = (FileUtil.safeFileName(pollName) ?: postId) + ".xlsx"
        val file = ShareableFile.forDownload(context, fileName)
        postRepository.exportPoll(
            postId = postId,
            destFile = file.file,
            progressListener = progressListener,
        )
        // Returned only after exportPoll completes, so a thrown error yields no file.
        return file
    }
}

/*
 * Builds an Excel member export for one group: execute derives a file name, creates the file
 * through ShareableFile.forDownload, has the group repository write the export into it with
 * optional progress reporting, and returns that same file.
 */
package com.bellenor.sdk.domain.usecase.group

import android.content.Context
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import com.bellenor.sdk.util.file.FileUtil
import com.bellenor.sdk.util.file.ShareableFile
import io.ktor.client.content.ProgressListener
import org.koin.core.component.inject

internal class ExportMembersUseCase(
    private val groupId: String,
    private val groupName: String?,
    private val progressListener: ProgressListener?,
) : ActionUseCase<ShareableFile>() {

    private val context: Context by SdkKoin.inject()
    private val groupRepository: GroupRepository by SdkKoin.inject()

    /** @return File containing member list in Excel format */
    override suspend fun execute(): ShareableFile {
        // Uses groupId as the name stem whenever FileUtil.safeFileName returns null.
        val fileName = "${FileUtil.safeFileName(groupName) ?: groupId}_members.xlsx"
        val file = ShareableFile.forDownload(context, fileName)
        // The repository writes into the already created file, so the returned ShareableFile holds
        // the export once this call completes.
        groupRepository.exportMembers(groupId, file.file, progressListener)
        return file
    }
}

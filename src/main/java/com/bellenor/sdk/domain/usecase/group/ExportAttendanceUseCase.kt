/*
 * Exports a group's attendance to a spreadsheet: it picks a file name, creates a shareable
 * download file, has the repository write the export into it, then returns that file.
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

class ExportAttendanceUseCase(
    private val groupId: String,
    private val bellenorIds: Set<String>,
    private val groupName: String?,
    private val progressListener: ProgressListener?
) : ActionUseCase<ShareableFile>() {

    private val context: Context by SdkKoin.inject()
    private val groupRepository: GroupRepository by SdkKoin.inject()

    override suspend fun execute(): ShareableFile {
        // When safeFileName returns null, the group id is used instead, so id "g42" gives
        // "g42_attendance.xlsx".
        val safeName = FileUtil.safeFileName(groupName) ?: groupId
        val attendanceFileName = safeName + "_attendance.xlsx"
        val attendanceFile = ShareableFile.forDownload(context, attendanceFileName)
        // The file is returned only after this suspending call finishes; any exception it throws
        // propagates instead.
        groupRepository.exportAttendance(groupId, bellenorIds, attendanceFile.file, progressListener)
        return attendanceFile
    }
}

/*
 * Caches group folders as JSON files under the app cache's group/folders directory, one file per
 * group or per group-and-folder pair. getInstance maps the ids to a filename and gets its
 * FolderStorage through DirStorage.child. That storage decodes with JsonGroupResource and writes
 * back with its Gson.
 */
package com.bellenor.model.persist

import androidx.compose.runtime.internal.StabilityInferred
import com.bellenor.controller.business.json.JsonGroupResource
import com.bellenor.model.pojo.GroupFolder
import com.bellenor.utils.appContext
import java.io.File

@StabilityInferred(parameters = 0)
object GroupFoldersStorage : DirStorage<GroupFolder, GroupFoldersStorage.FolderStorage>() {

    override val dir: File by lazy {
        File(File(appContext().cacheDir, "group"), "folders")
    }

    override val parser = Parser { filename, jsonString ->
        JsonGroupResource.fromJsonFolder(jsonString)
    }

    private fun decodeFolder(filename: String, jsonString: String) = parser.parse(filename, jsonString)

    /**
     * Example: group "g1" with a null or empty folder gives "g1"; with folder "f2" it gives
     * "g1_f2".
     */
    private fun filenameOf(groupId: String, folderId: String?) = if (folderId.isNullOrEmpty()) groupId else "${groupId}_$folderId"

    @JvmStatic
    @Synchronized
    fun getInstance(groupId: String, folderId: String?) = child(filenameOf(groupId, folderId))

    override fun createFileStorage(filename: String, lock: Any) = FolderStorage(file(filename), { decodeFolder(filename, it) }, lock)

    fun exists(groupId: String, folderId: String) = exists(filenameOf(groupId, folderId))

    class FolderStorage(file: File, parser: FileStorage.Parser<GroupFolder>, lock: Any? = null)
        : GeneralFileStorage<GroupFolder>(file, parser, lock) {

        // A null folder or a serialization exception returns false without writing.
        fun saveValue(folder: GroupFolder?): Boolean = folder?.let {
            try {
                save(JsonGroupResource.gson().toJson(it))
            } catch (e: Exception) {
                false
            }
        } ?: false
    }
}

/*
 * Persists a group folder to its storage slot keyed by groupGid and folderGid, announces the
 * change, then mirrors the folder's name, visibility and item count into the copy held by its
 * parent folder. Both saveToCache overloads take the same path: they write first, and only after a
 * successful write do they dispatch GroupFolderChangedEvent and call updateParentFolder, which may
 * save and announce the parent as a second step.
 */
package com.bellenor.controller.business.processes

import android.text.TextUtils
import androidx.compose.runtime.internal.StabilityInferred
import com.bellenor.controller.business.EventDispatcher
import com.bellenor.controller.business.json.JsonGroupResource
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.controller.events.files.GroupFolderChangedEvent
import com.bellenor.model.persist.GroupFoldersStorage
import com.bellenor.model.pojo.GroupFolder
import com.bellenor.utils.Logger

@StabilityInferred(parameters = 1)
class SaveGroupFolderProcess(
    val groupGid: String,
    val folderGid: String,
) {
    /**
     * Does nothing for a folder with an empty or null parentId, or when the parent is not cached
     * or does not list this folder. The parent is rewritten only when one of the three mirrored
     * fields differs, so an unchanged child causes no extra save or event.
     */
    private fun updateParentFolder(folder: GroupFolder) {
        if (!TextUtils.isEmpty(folder.parentId)) {
            val parentStorage = GroupFoldersStorage.getInstance(groupGid, folder.parentId)
            val parentFolder = parentStorage.loadValue()
            val existingFolder =
                parentFolder?.folders?.find { it.id == folder.id }
            if (parentFolder != null && existingFolder != null) {
                if (
                    existingFolder.itemCount != folder.itemCount ||
                    existingFolder.visibility != folder.visibility ||
                    existingFolder.name != folder.name
                ) {
                    // keep the parent's copy of this folder in sync
                    existingFolder.itemCount = folder.itemCount
                    existingFolder.visibility = folder.visibility
                    existingFolder.name = folder.name
                    val success = parentStorage.saveValue(parentFolder)
                    if (success) {
                        EventDispatcher.dispatchEvent(GroupFolderChangedEvent(parentFolder))
                    }
                }
            }
        }
    }

    /**
     * The raw response text is stored before it is parsed, so a body that fails to parse still
     * stays cached. Parse errors are only logged, and in that case no event is sent and the parent
     * is not updated.
     */
    fun saveToCache(response: HttpResponse) {
        val folderStorage = GroupFoldersStorage.getInstance(groupGid, folderGid)
        val success = folderStorage.save(response.text())
        if (success) {
            try {
                val json = response.json()
                val folder = JsonGroupResource.fromJsonFolder(json)
                EventDispatcher.dispatchEvent(GroupFolderChangedEvent(folder))
                updateParentFolder(folder)
            } catch (e: Exception) {
                Logger.loge(
                    TAG,
                    "group: $groupGid, folder: $folderGid",
                    e,
                )
            }
        }
    }

    fun saveToCache(folder: GroupFolder) {
        val folderStorage = GroupFoldersStorage.getInstance(groupGid, folderGid)
        val success = folderStorage.saveValue(folder)
        if (success) {
            EventDispatcher.dispatchEvent(GroupFolderChangedEvent(folder))
            updateParentFolder(folder)
        }
    }

    private companion object {
        private const val TAG = "SaveGroupFolderProcess"
    }
}

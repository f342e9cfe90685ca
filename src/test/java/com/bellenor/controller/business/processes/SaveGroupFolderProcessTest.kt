/*
 * Seeds a parent folder holding one child copy in GroupFoldersStorage and saves a newer version of
 * that child through SaveGroupFolderProcess. Both cache entries are then read back. The folder
 * helper builds GroupFolder objects, all in group g1.
 */
package com.bellenor.controller.business.processes

import android.app.Application
import com.bellenor.Runtime
import com.bellenor.model.persist.GroupFoldersStorage
import com.bellenor.model.pojo.GroupFolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Saving a group's folder caches it and brings the parent folder's copy of it up to date. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SaveGroupFolderProcessTest {

    private fun folder(id: String, name: String, items: Int, parent: String? = null) = GroupFolder().apply {
        this.id = id
        this.name = name
        groupId = "g1"
        parentId = parent
        itemCount = items
    }

    @Test
    fun savedFolderUpdatesItsCopyInTheParent() {
        // Runtime is initialized before any storage is touched.
        Runtime.initialize(RuntimeEnvironment.getApplication())
        val parent = folder("p", "Parent", 1).apply { folders = arrayListOf(folder("f1", "Old", 1, "p")) }
        GroupFoldersStorage.getInstance("g1", "p").saveValue(parent)

        // The child's id f1 and its parentId p tell the process which cached parent copy to
        // update.
        SaveGroupFolderProcess("g1", "f1").saveToCache(folder("f1", "New", 3, "p"))

        assertEquals("New", GroupFoldersStorage.getInstance("g1", "f1").loadValue()!!.name)
        val copy = GroupFoldersStorage.getInstance("g1", "p").loadValue()!!.folders!!.single()
        // The parent's copy must take both the new name and the new item count, which goes from 1
        // to 3.
        assertEquals("New" to 3, copy.name to copy.itemCount)
    }
}

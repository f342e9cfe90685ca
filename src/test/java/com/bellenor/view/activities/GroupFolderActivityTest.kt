package com.bellenor.view.activities

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ListView
import com.bellenor.bellenor.R
import com.bellenor.compose.ScreenDriver
import com.bellenor.controller.api.FilesApi
import com.bellenor.controller.ServiceCore
import com.bellenor.controller.engine.HttpClient
import com.bellenor.model.pojo.GroupFolder
import com.bellenor.model.pojo.GroupResource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A group's files, opened on its root folder: the admin's add button > Create folder makes the folder on the server and the folder's list shows it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class GroupFolderActivityTest {
    /**
     * Every controller a test builds is recorded, so stop() can pause, stop and destroy it even if
     * the test fails midway.
     */
    private val started = mutableListOf<ActivityController<out Activity>>()

    @Before
    fun start() {
        ScreenDriver.signUpInStartedApp()
    }

    @After
    fun stop() {
        // Tears down in the reverse order of building, so the create screen goes before the folder
        // list that started it.
        started.reversed().forEach { it.pause().stop().destroy() }
        ScreenDriver.stopApp()
    }

    @Test
    fun createdFolderIsOnTheServerAndListed() {
        val group = GroupsOnStandIn.newAdminGroup()
        val app: Application = RuntimeEnvironment.getApplication()
        // The root folder's id is the group id, as the folder URL below and createGroupFolder's
        // parent argument also show.
        val intent = GroupFolderActivity.viewContent(app, GroupFolder.createRootFolder(group.id), null, null)
        val files = Robolectric.buildActivity(GroupFolderActivity::class.java, intent).setup().also { started += it }.get()
        val list = files.requireViewById<ListView>(android.R.id.list)
        val add = files.requireViewById<View>(R.id.fab_button)
        // Waits until the list has loaded empty and the admin's add button is visible, so the
        // folder check later compares against an empty start.
        GroupsOnStandIn.idleUntil { add.visibility == View.VISIBLE && files.requireViewById<View>(android.R.id.empty).visibility == View.VISIBLE }

        add.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.file_type_create_folder)!!.performClick()
        // Robolectric only records the started intent, so the create screen is built from it here.
        val create = Robolectric.buildActivity(CreateGroupFolderActivity::class.java, shadowOf(files).nextStartedActivity).setup().also { started += it }.get()
        GroupsOnStandIn.idleUntil { create.supportActionBar?.subtitle == group.name }  // the group loads
        // The name is typed with padding and expected back trimmed as "Training plans".
        create.requireViewById<EditText>(R.id.folder_name).setText(" Training plans ")
        create.requireViewById<View>(R.id.efab_button).performClick()
        GroupsOnStandIn.idleUntil { create.isFinishing }

        assertTrue("toast: " + ShadowToast.getTextOfLatestToast(), create.isFinishing)
        val root = runBlocking(Dispatchers.IO) {
            // Reads the root folder straight from the server, independent of what the screen
            // shows.
            HttpClient.call(ServiceCore.controller.httpGet("Test", "core/v1/group/${group.id}/resources/folders/${group.id}").build()).json().asJsonObject
        }
        // single() requires exactly one folder, so a duplicate created by the save would fail the
        // test.
        val folder = root["folders"].asJsonArray.single().asJsonObject
        assertEquals("Training plans" to "FOLDER", folder["name"].asString to folder["type"].asString)
        // Collects the ids of list items that are group resources; as? skips items of any other
        // type.
        val shown = { (0 until list.adapter.count).mapNotNull { (list.adapter.getItem(it) as? GroupResource)?.id } }
        // The list refreshes on its own after the create screen closes, so the test waits for it
        // to be non-empty.
        GroupsOnStandIn.idleUntil { shown().isNotEmpty() }
        assertEquals(listOf(folder["id"].asString), shown())
    }

    /**
     * A file created through FilesApi inside a new folder must report that folder as its parent.
     */
    @Test
    fun fileUploadedIntoAFolderIsLinkedToThatFolder() {
        val group = GroupsOnStandIn.newAdminGroup()
        // Writes a small CSV to a temporary file, so the upload has real content to send from a
        // file URI.
        val csv = File.createTempFile("plan", ".csv").apply { writeText("day,time\nMon,18:00\n") }
        val files = FilesApi(ServiceCore.controller, null)
        val uploaded = runBlocking(Dispatchers.IO) {
            // The new folder's parent is the group's root, whose id is the group id.
            val folder = files.createGroupFolder(group.id, group.id, "Plans", GroupFolder.Visibility.ALL)
            folder.id to files.createGroupFile(group.id, folder.id, "plan.csv", Uri.fromFile(csv))
        }
        assertEquals(uploaded.first, uploaded.second.parentId)
    }
}

/*
 * UI tests for task screens, each run against an app signed up fresh in the setup and stopped
 * afterwards. Events are built through the SDK's use cases or a test helper, then the test drives
 * real activities: taking a task, accepting one through a row's menu, saving templates and tasks
 * from their editors, and closing the open tasks screen. One activity that starts another is
 * linked to it by hand: the started intent is built into the next activity, and that activity's
 * result is fed back with receiveResult. Every outcome is checked against the server or the SDK
 * repository, not just the screen.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.bellenor.R
import com.bellenor.compose.ScreenDriver
import com.bellenor.controller.ServiceCore
import com.bellenor.controller.engine.HttpClient
import com.bellenor.sdk.data.network.api.BellenorApi
import com.bellenor.sdk.data.network.api.GroupApi
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.bellenor.EditableBellenor
import com.bellenor.sdk.domain.model.bellenor.EditedBellenor
import com.bellenor.sdk.domain.model.bellenor.EditableBellenorTask
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskResponseType
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskType
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.usecase.bellenor.CreateBellenorUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * An open task of an event I was invited to: its page shows it, and taking it makes me its taker on the server; a task
 * template made from the group's templates screen, and a task added in the event editor, are saved and listed; the open
 * tasks screen lets a host add one, and Done closes it. A task I was assigned opens from its row under "Your tasks" on the
 * event's page, and "Accepted" in my row's menu there makes me its taker.
 */
@RunWith(RobolectricTestRunner::class)
class BellenorTaskDetailActivityTest {

    /**
     * Each test starts signed up in a running app.
     */
    @Before
    fun start() {
        ScreenDriver.signUpInStartedApp()
        ScreenDriver.emojiWithoutFonts()
    }

    @After
    fun stop() = ScreenDriver.stopApp()

    @Test
    fun takingAnOpenTask() {
        // The task allows up to two takers; single() below requires the event to hold exactly that
        // one task.
        val event = runBlocking(Dispatchers.IO) { newEventInNewGroup("Match", EditableBellenorTask(name = "Drive", limitCount = 2)) }
        val task = event.tasks.single()
        val intent = BellenorTaskDetailActivity.createIntent(RuntimeEnvironment.getApplication(), event.id, task.id)
        val activity = Robolectric.buildActivity(BellenorTaskDetailActivity::class.java, intent).setup().get()
        // Everything the detail screen shows, including the take button, lives inside this
        // RecyclerView, so the test waits for its rows to bind.
        val list = activity.requireViewById<RecyclerView>(R.id.rv)
        // The take button is looked up inside the list, and is null until its row has been bound.
        waitFor(100) { texts(list).contains("Drive") && list.findViewById<View>(R.id.take_task_button)?.isShown == true }

        val takeButton = list.findViewById<View>(R.id.take_task_button)!!
        assertTrue(takeButton.isShown)
        takeButton.performClick()
        // Taking the task is saved in the background, so the test polls the server until some
        // respondent shows up as ACCEPTED.
        waitFor(100) { runBlocking(Dispatchers.IO) { taker(event.id) } != null }

        // The accepted respondent must be the signed-up user, not just anyone.
        assertTrue(runBlocking(Dispatchers.IO) { taker(event.id) }!!.isSelf)
    }

    @Test
    fun acceptedChosenInMyRowsMenuOfATaskOpenedFromTheEventPage() {
        // A group run by the signed-up user, who is its only member, as the single() call on the
        // next line requires.
        val group = GroupsOnStandIn.newAdminGroup()
        val event = runBlocking(Dispatchers.IO) {
            val me = SdkKoin.get<GroupApi>().getGroup(group.id).members!!.single().id
            CreateBellenorUseCase(EditableBellenor().apply {
                heading = "Match"; groupId = group.id; recipients = EditedBellenor.Recipients(memberIds = setOf(me))
                // The task is ASSIGNED to me up front. That is what places it under "Your tasks"
                // with a "You: Drive" row on the event page.
                tasks = listOf(EditableBellenorTask(name = "Drive", taskType = BellenorTaskType.ASSIGNED, newAssignmentMemberIds = setOf(me)))
            }.buildResult())().bellenor
        }
        // The flow starts from the event page, as a user would reach the task, not from a task
        // intent built by hand.
        val page = Robolectric.buildActivity(BellenorPageActivity::class.java,
            BellenorPageActivity.createIntent(RuntimeEnvironment.getApplication(), event.id)).setup().get()
        val list = page.requireViewById<RecyclerView>(android.R.id.list)
        val rows = ArrayList<View>()
        // Each failed pass scrolls the list down 200 px, so the RecyclerView binds rows further
        // down until the "You: Drive" row appears.
        waitFor { list.findViewsWithText(rows, "You: Drive", View.FIND_VIEWS_WITH_TEXT); rows.isNotEmpty().also { if (!it) list.scrollBy(0, 200) } }
        val title = rows.first()
        // Brings the whole row into view at once (the immediate flag), so the tap lands on it.
        title.requestRectangleOnScreen(Rect(0, 0, title.width, title.height), true)

        // The tap is expected to start the task's detail screen. That started intent is picked up
        // on the next line.
        fingerTap(title)  // the row's own words, not its answer buttons
        val detail = Robolectric.buildActivity(BellenorTaskDetailActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        // Waits until the menu button inside the detail list is shown, then keeps it for the tap.
        val menu = detail.requireViewById<RecyclerView>(R.id.rv).let { rv -> waitFor { rv.findViewById<View>(R.id.menu)?.isShown == true }; rv.findViewById<View>(R.id.menu)!! }
        fingerTap(menu)
        // The menu opens as a dialog. single() on the next line requires exactly one "Accepted"
        // entry in it.
        val accepted = ArrayList<View>().also { ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(it, "Accepted", View.FIND_VIEWS_WITH_TEXT) }
        fingerTap(accepted.single())
        // As in takingAnOpenTask, the answer is saved in the background, so the test polls the
        // server for an accepted respondent.
        waitFor(100) { runBlocking(Dispatchers.IO) { taker(event.id) } != null }

        assertTrue(runBlocking(Dispatchers.IO) { taker(event.id) }!!.isSelf)
    }

    @Test
    fun newTemplateFromTheTemplatesScreenIsSavedAndListed() {
        val group = GroupsOnStandIn.newAdminGroup()
        val activity = Robolectric.buildActivity(GroupTaskTemplatesActivity::class.java,
            GroupTaskTemplatesActivity.createIntent(RuntimeEnvironment.getApplication(), group.id)).setup().get()
        // The add button is only tapped once it is shown.
        waitFor(20) { activity.findViewById<View>(R.id.fab_button)?.isShown == true }
        activity.requireViewById<View>(R.id.fab_button).performClick()
        // The template editor counts as open once its title field exists.
        waitFor(20) { activity.findViewById<View>(R.id.heading_editor) != null }

        // The saved template should then appear in the screen's task_list.
        fillAndSaveOpenTask(activity, "Bake a cake")
        waitFor(100) { activity.findViewById<View>(R.id.task_list)?.let { texts(it).contains("Bake a cake") } == true }

        assertTrue(texts(activity.requireViewById(R.id.task_list)).contains("Bake a cake"))
        // Asks the server for the group's templates. The list of names must be exactly the one
        // just saved, with no defaults alongside it.
        val held = runBlocking(Dispatchers.IO) { HttpClient.call(ServiceCore.controller.httpGet("Test", "core/v1/tasks/templates/${group.id}").build()).json() }
            .asJsonArray.map { it.asJsonObject["name"].asString }
        assertEquals(listOf("Bake a cake"), held)
    }

    @Test
    fun taskAddedInTheEventEditorIsSavedAndListed() {
        // The event starts with no tasks, so the saved list can be compared with exactly the one
        // task added here.
        val event = runBlocking(Dispatchers.IO) { newEventInNewGroup("Match") }
        val editor = Robolectric.buildActivity(BellenorEditActivity::class.java,
            BellenorEditActivity.createIntent(RuntimeEnvironment.getApplication(), event)).setup().get()
        // Runs the editor's pending main-thread work before tapping, so the add button acts on a
        // fully loaded editor.
        ShadowLooper.idleMainLooper()
        editor.requireViewById<View>(R.id.button_add_task).performClick()
        // The editor starts the task editor for a result. The request is kept so the result can be
        // delivered back to the editor below.
        val opened = shadowOf(editor).nextStartedActivityForResult
        val taskEditor = Robolectric.buildActivity(FragmentContainerActivity::class.java, opened.intent).setup().get()
        fillAndSaveOpenTask(taskEditor, "Bring water")
        waitFor { taskEditor.isFinishing }
        // Both activities are built separately, so the task editor's result code and data are
        // handed to the event editor by hand.
        shadowOf(editor).receiveResult(opened.intent, shadowOf(taskEditor).resultCode, shadowOf(taskEditor).resultIntent)
        ShadowLooper.idleMainLooper()
        assertTrue(texts(editor.requireViewById(R.id.tasks)).contains("Bring water"))

        // A change of tasks alone is saved without asking whom to notify.
        editor.requireViewById<View>(R.id.efab_button).performClick()
        // The tap should close the editor with no notify dialog in between. If it doesn't, the
        // next assertion fails and shows the latest toast.
        waitFor { editor.isFinishing }

        assertTrue("toast: " + ShadowToast.getTextOfLatestToast(), editor.isFinishing)
        // The check reads the saved event straight from the API, not through the editor.
        val saved = runBlocking(Dispatchers.IO) { SdkKoin.get<BellenorApi>().getBellenor(event.id, null, false) }
        assertEquals(listOf("Bring water"), saved.tasks?.openTasks?.map { it.name })
    }

    @Test
    fun openTasksAreAddedByTheHostAndDoneClosesThem() {
        val group = GroupsOnStandIn.newAdminGroup()
        val event = runBlocking(Dispatchers.IO) {
            val me = SdkKoin.get<GroupApi>().getGroup(group.id).members!!.single().id
            CreateBellenorUseCase(EditableBellenor().apply {
                heading = "Match"; groupId = group.id; recipients = EditedBellenor.Recipients(memberIds = setOf(me))
                // The event already has the open task "Drive", so after one task is added the
                // server should hold exactly two.
                tasks = listOf(EditableBellenorTask(name = "Drive", limitCount = 2))
            }.buildResult())().bellenor
        }
        val activity = Robolectric.buildActivity(BellenorOpenTasksActivity::class.java,
            BellenorOpenTasksActivity.createIntent(RuntimeEnvironment.getApplication(), event.id)).setup().get()
        val list = activity.requireViewById<RecyclerView>(R.id.recycler_view)
        // Waits until the list shows both the task and the event's heading, and the add button is
        // visible to the host.
        waitFor(100) { texts(list).containsAll(listOf("Drive", "Match")) && activity.requireViewById<View>(R.id.button_add_task).isShown }
        assertTrue(texts(list).contains("Match"))
        val add = activity.requireViewById<View>(R.id.button_add_task)
        assertTrue(add.isShown)

        add.performClick()
        // Captures the intent the add button started. It is then built into the task editor and
        // used again to match the result.
        val opened = shadowOf(activity).nextStartedActivity
        val taskEditor = Robolectric.buildActivity(FragmentContainerActivity::class.java, opened).setup().get()
        fillAndSaveOpenTask(taskEditor, "Bake")
        waitFor { taskEditor.isFinishing }
        // As in the event editor test, the task editor's result is delivered back to this screen
        // by hand.
        shadowOf(activity).receiveResult(opened, shadowOf(taskEditor).resultCode, shadowOf(taskEditor).resultIntent)
        waitFor(100) { texts(list).contains("Bake") }

        assertTrue(texts(list).containsAll(listOf("Bake", "Drive")))
        val saved = runBlocking(Dispatchers.IO) { SdkKoin.get<BellenorApi>().getBellenor(event.id, null, false) }
        // The comparison uses sets, because only the names count, not the order the server lists
        // them in.
        assertEquals(setOf("Bake", "Drive"), saved.tasks?.openTasks?.map { it.name }?.toSet())
        activity.requireViewById<View>(R.id.button_done).performClick()
        // No wait here: Done is expected to finish the screen within the click itself.
        assertTrue(activity.isFinishing)
    }

    /** The task editor (fragment_task_edit) as a person fills it: a title, the open-task row, then Save once it shows. */
    private fun fillAndSaveOpenTask(activity: Activity, name: String) {
        // Fills the title first. The open-task row is tapped next, and only after that does the
        // test wait for the Save button to show.
        activity.requireViewById<EditText>(R.id.heading_editor).setText(name)
        activity.requireViewById<View>(R.id.open_task_item).performClick()
        waitFor(20) { activity.findViewById<View>(R.id.efab_button)?.isShown == true }
        activity.requireViewById<View>(R.id.efab_button).performClick()
    }

    /**
     * Refreshes the event from the server into the repository, then reads it back. The event must
     * be cached and hold exactly one task. Returns the first respondent who ACCEPTED, or null if
     * nobody has yet.
     */
    private suspend fun taker(eventId: String) = SdkKoin.get<BellenorRepository>().run { refreshBellenor(eventId); queryBellenor(eventId)!! }
        .tasks.single().respondents.firstOrNull { it.responseType == BellenorTaskResponseType.ACCEPTED }

    /**
     * Collects the texts of the view and all its descendants, depth first. EditTexts count too,
     * since they are TextViews. Other leaf views add nothing, and a RecyclerView gives only the
     * rows it has bound.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

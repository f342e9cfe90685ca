/*
 * Points the SDK at a freshly started BackendStandIn, signs up, creates a chess group directly
 * through GroupRepository, then opens the group-selection activity. The list fills over time, so
 * the test idles and sleeps in a loop until the row for that group id appears. It then clicks the
 * row and checks the intent this starts. All setup is in the test body, and only stopApp runs
 * afterwards.
 */
package com.bellenor.view.activities

import android.widget.ListView
import com.bellenor.backend.BackendStandIn
import com.bellenor.compose.ScreenDriver
import com.bellenor.sdk.SdkOnStandIn
import com.bellenor.sdk.domain.model.Server
import com.bellenor.sdk.config.SdkConfig
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.model.group.NewGroup
import com.bellenor.sdk.domain.model.group.OrganizationType
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.ui.model.UiGroupSummaryItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper

/** Starting a chat in the signed-in app: the first step lists the user's groups, and a tap on one opens its people. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CreateChatFlowSelectTopLevelGroupActivityTest {

    @After
    fun stop() = ScreenDriver.stopApp()

    @Test
    fun tappedGroupOpensItsPeople() {
        // The server is saved with the started backend's address before sign-up, so the sign-up
        // and group calls go to that backend.
        SdkConfig().savedServer(Server("standin", BackendStandIn.start().toString(), "core", "frc", "storage", "images"))
        val app = RuntimeEnvironment.getApplication()
        val group = runBlocking(Dispatchers.IO) {
            SdkOnStandIn.signUpInApp()
            SdkKoin.get<GroupRepository>().createGroup(NewGroup(GroupType.ADULTS, OrganizationType.GROUP, "Chess club", activity = "chess"))
        }
        val activity = Robolectric.buildActivity(CreateChatFlowSelectTopLevelGroupActivity::class.java,
            CreateChatFlowSelectTopLevelGroupActivity.createIntent(app)).setup().get()
        val list = activity.findViewById<ListView>(android.R.id.list)
        var row = -1
        // forAMinute bounds the polling. Each round runs pending main-thread work, looks for the
        // row, and waits 50 ms if it is not there.
        for (i in forAMinute()) {
            ShadowLooper.idleMainLooper()
            // The safe cast skips rows that are not UiGroupSummaryItem, and -1 means the row has
            // not been found yet.
            row = (0 until list.adapter.count).firstOrNull { (list.adapter.getItem(it) as? UiGroupSummaryItem)?.groupId == group.id } ?: -1
            if (row >= 0) break
            Thread.sleep(50)
        }
        // performItemClick needs the row's view, which the adapter builds here, along with its
        // position and id.
        list.performItemClick(list.adapter.getView(row, null, list), row, list.adapter.getItemId(row))

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(CreateChatFlowSelectGroupPeopleActivity::class.java.name, next.component!!.className)
        // The group id travels in the "group_gid" extra.
        assertEquals(group.id, next.getStringExtra("group_gid"))
    }
}

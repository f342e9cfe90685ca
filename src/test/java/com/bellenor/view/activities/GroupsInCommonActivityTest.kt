/*
 * Points the SDK at a freshly started backend, signs up and creates two groups. It then opens
 * GroupsInCommonActivity for the signed-in profile and reads the group names from its RecyclerView
 * rows. The list is polled until it holds three items, and position 0 is skipped when names are
 * read.
 */
package com.bellenor.view.activities

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.backend.BackendStandIn
import com.bellenor.bellenor.R
import com.bellenor.compose.ScreenDriver
import com.bellenor.sdk.SdkOnStandIn
import com.bellenor.sdk.config.SdkConfig
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.Server
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.model.group.NewGroup
import com.bellenor.sdk.domain.model.group.OrganizationType
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.session.Me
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
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper

/** Groups in common with a profile: the groups that profile is a member of show as rows, by name. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class GroupsInCommonActivityTest {

    @After
    fun stop() = ScreenDriver.stopApp()

    @Test
    fun profilesGroupsAreListed() {
        // The server is saved before sign-up so the SDK's calls go to the backend's address. The
        // other fields are passed as they stand.
        SdkConfig().savedServer(Server("standin", BackendStandIn.start().toString(), "core", "frc", "storage", "images"))
        val app = RuntimeEnvironment.getApplication()
        // Sign-up and both group creations finish on the IO dispatcher before the activity is
        // built.
        runBlocking(Dispatchers.IO) {
            SdkOnStandIn.signUpInApp()
            val groups = SdkKoin.get<GroupRepository>()
            groups.createGroup(NewGroup(GroupType.ADULTS, OrganizationType.GROUP, "Chess club", activity = "chess"))
            groups.createGroup(NewGroup(GroupType.ADULTS, OrganizationType.GROUP, "Rowers", activity = "rowing"))
        }
        val activity = Robolectric.buildActivity(GroupsInCommonActivity::class.java,
            GroupsInCommonActivity.createIntent(app, Me.profileId, "Ada Berg")).setup().get()
        val list = activity.findViewById<RecyclerView>(android.R.id.list)
        // Each round runs queued main-thread work, then measures and lays out the list at
        // 1080x1920 so its rows get bound. It stops at 3 items: one leading row plus the two
        // groups.
        for (i in forAMinute()) {
            ShadowLooper.idleMainLooper()
            list.measure(0, 0)
            list.layout(0, 0, 1080, 1920)
            if (list.adapter!!.itemCount == 3) break
            Thread.sleep(50)
        }

        // Reads positions 1 and 2 only. Comparing as sets ignores the order the groups come in.
        val names = (1 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.group_name)!!.text.toString()
        }
        assertEquals(setOf("Chess club", "Rowers"), names.toSet())
    }
}

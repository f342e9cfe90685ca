/*
 * Checks that a plain post published in a new group appears on the home's Posts tab the first time
 * it is shown. After sign-up with the sync flow, a group is created through GroupRepository and a
 * post is added with PostJobsOnStandIn. MainActivity is then built step by step, so that a
 * fragment lifecycle callback is registered between create and start. That callback blocks the
 * main thread on the posts list's first refresh until PostDao reports plain posts as up to date.
 * Only after that is the Posts tab clicked and the shown post counted.
 */
package com.bellenor.view.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.paging.LoadState
import com.bellenor.bellenor.R
import com.bellenor.compose.ScreenDriver
import com.bellenor.sdk.data.database.dao.PostDao
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.model.group.NewGroup
import com.bellenor.sdk.domain.model.group.OrganizationType
import com.bellenor.sdk.domain.model.post.PostTypeFilter
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.view.activities.MainActivity
import com.bellenor.view.activities.PostJobsOnStandIn
import com.bellenor.view.activities.forAMinute
import com.bellenor.view.activities.waitFor
import com.bellenor.view.widgets.CustomTabLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** Home (job 22): a post published in my group shows on the home's Posts tab when it first opens, with no pull to refresh. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HomePostPagingPlainFragmentTest {

    @After
    fun stop() {
        ScreenDriver.stopApp()
        ScreenDriver.renewWorkManager()
    }

    @Test
    fun aPublishedPostShowsOnThePostsTabsFirstOpening() {
        ScreenDriver.startApp()
        ScreenDriver.withSyncFlow()
        ScreenDriver.signUpInStartedApp()
        val group = runBlocking(Dispatchers.IO) {
            SdkKoin.get<GroupRepository>().createGroup(NewGroup(GroupType.ADULTS, OrganizationType.GROUP, "Rowers", activity = "rowing"))
        }
        PostJobsOnStandIn.plainPost(group.id, "Boats are in")

        // As the home's first frames do on a phone, its opening keeps the main thread busy from the moment the posts list starts
        // loading until the posts its sync fetched are saved (which marks the list up to date).
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        // Registered after create() and before start(), so it is in place before the fragments'
        // views are created. The true argument also reports child fragments, such as the posts
        // list inside the home fragment.
        controller.get().supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                if (f !is HomePostPagingPlainFragment) return
                // The flag makes the blocking run only once, on the first refresh that is loading.
                // Later load states pass straight through.
                var busy = true
                f.pagingAdapter!!.addLoadStateListener {
                    if (busy && it.source.refresh is LoadState.Loading) {
                        busy = false
                        // Polls at most forAMinute's iterations with a 20 ms sleep between checks.
                        // The first up-to-date result ends the block early.
                        for (i in forAMinute()) {
                            // The up-to-date check is asked for PLAIN posts with three empty
                            // strings, as the saved sync records them.
                            if (runBlocking(Dispatchers.IO) { SdkKoin.get<PostDao>().isSyncUpToDate(PostTypeFilter.PLAIN, "", "", "") }) break
                            Thread.sleep(20)
                        }
                    }
                }
            }
        }, true)
        val main = controller.start().postCreate(null).resume().visible().get()
        val home = main.supportFragmentManager.findFragmentById(R.id.container)!!
        val posts = home.childFragmentManager.fragments.filterIsInstance<HomePostPagingPlainFragment>().single()

        // The tab at index 1 is Posts. The width check shows the tab is laid out before it is
        // clicked.
        val postsTab = main.findViewById<CustomTabLayout>(R.id.tab_layout).tabContainer.getChildAt(1)
        assertTrue(postsTab.width > 0)
        postsTab.performClick()
        // Counts only views holding the post's text that are shown and have a height above 0, so a
        // bound but hidden row does not count.
        val shown = {
            ArrayList<View>().also { posts.requireView().findViewsWithText(it, "Boats are in", View.FIND_VIEWS_WITH_TEXT) }
                .filter { it.isShown && it.height > 0 }
        }
        waitFor { shown().isNotEmpty() }
        // Exactly one visible match, which rules out the post appearing twice.
        assertEquals(1, shown().size)
    }
}

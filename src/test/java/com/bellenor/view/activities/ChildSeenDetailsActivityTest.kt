/*
 * Checks that ChildSeenDetailsActivity, started through its launch helper, shows the child's full
 * name as its title and lists the child as seen. A plain Activity initializes Runtime and hosts
 * the launch. The Intent that launch starts is taken from the host's shadow and used to build the
 * screen. The list of ids passed holds the child's profile id p1, and the row is expected to read
 * Seen.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.app.Application
import android.widget.FrameLayout
import android.widget.ListView
import com.bellenor.Runtime
import com.bellenor.sdk.domain.model.group.CustomMemberFields
import com.bellenor.sdk.domain.model.group.DefaultMemberFields
import com.bellenor.sdk.domain.model.group.Membership
import com.bellenor.sdk.domain.model.profile.Profile
import com.bellenor.view.widgets.PersonItemView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChildSeenDetailsActivityTest {

    @Test
    fun showsTheChildWithItsSeenState() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Runtime.initialize(host)
        val child = Membership(
            "m1", "g1", Profile("p1", "Ada", "Lee"), "Ada", "Lee", null, null, null, 0L,
            false, false, true, false, false, false, false, false, false, false,
            DefaultMemberFields(), CustomMemberFields(), emptyList(), emptyList(), emptyList()
        )
        ChildSeenDetailsActivity.launch(host, child, arrayListOf("p1"))
        val intent = shadowOf(host).nextStartedActivity

        val activity = Robolectric.buildActivity(ChildSeenDetailsActivity::class.java, intent).setup().get()
        assertEquals("Ada Lee", activity.title.toString())
        val list = activity.findViewById<ListView>(android.R.id.list)
        // getView is called directly on the adapter with a throwaway FrameLayout parent, so the
        // first row is built without a layout pass; the cast fails if the row is not a
        // PersonItemView.
        val row = list.adapter.getView(0, null, FrameLayout(activity)) as PersonItemView
        assertEquals("Ada Lee", row.primaryNameView.text.toString())
        assertEquals("Seen", row.statusTextView.text.toString())
    }
}

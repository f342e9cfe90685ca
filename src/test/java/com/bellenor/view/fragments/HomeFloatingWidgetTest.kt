package com.bellenor.view.fragments

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.bellenor.bellenor.R
import com.bellenor.compose.ScreenDriver
import com.bellenor.sdk.domain.usecase.profile.UpdateMyBirthdayUseCase
import com.bellenor.view.activities.MainActivity
import com.bellenor.view.activities.fundraising.campaign.CampaignOnStandIn
import com.bellenor.view.activities.waitFor
import com.bellenor.view.widgets.FloatingWidgetIconView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The home of a user with a fundraiser running: it opens and its floating widget shows the fundraiser's icons on
 * screen, each on its circle (tinting an icon's background, which it lacked, threw on the main thread).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h731dp-420dpi")
class HomeFloatingWidgetTest {

    @After
    fun stop() {
        ScreenDriver.stopApp()
        ScreenDriver.renewWorkManager()  // the next tests' apps make their own, as without the sync flow
    }

    @Test
    fun homeWithAFundraiserShowsItsWidget() {
        ScreenDriver.startApp()
        ScreenDriver.withSyncFlow()  // the widget waits for the groups' sync
        ScreenDriver.signUpInStartedApp()
        runBlocking(Dispatchers.IO) { UpdateMyBirthdayUseCase("1990-05-17")() }  // fundraisers are shown to adults
        CampaignOnStandIn.create()
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().visible().get()
        val home = main.supportFragmentManager.findFragmentById(R.id.container)!!.requireView()
        val widget = home.requireViewById<View>(R.id.floating_widget)
        waitFor { widget.isShown }

        // Collapsed or expanded, the widget shows the fundraiser's icons, each on its tinted circle.
        val window = main.window.decorView
        val icons = ArrayList<View>()
        collect(widget, icons)
        val at = IntArray(2)
        assertTrue(icons.isNotEmpty())
        for (icon in icons) {
            icon.getLocationInWindow(at)
            assertTrue("icon ${icon.width}x${icon.height} at ${at.toList()}", icon.background != null && icon.width > 0 && icon.height > 0 &&
                at[0] >= 0 && at[1] >= 0 && at[0] + icon.width <= window.width && at[1] + icon.height <= window.height)
        }
    }

    /** The shown images of the widget's icon views. */
    private fun collect(view: View, into: MutableList<View>) {
        if (!view.isShown) return
        if (view.id == R.id.image && view.parent is FloatingWidgetIconView) into += view
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
    }
}

/*
 * Checks how MediaSlideActivity is launched and how it pages. A plain host activity calls
 * MediaSlideActivity.launch with three images, an aspect ratio of 4/3 and start index 1. The
 * started intent is captured and used to build the slide activity. That activity must open on the
 * second page, titled 2/3, with a ViewImageFragment there. Setup initializes Runtime and starts
 * SdkOnStandIn, and teardown stops it.
 */
package com.bellenor.feature.media.ui

import android.app.Activity
import android.app.Application
import androidx.viewpager2.widget.ViewPager2
import com.bellenor.Runtime
import com.bellenor.bellenor.R
import com.bellenor.sdk.SdkOnStandIn
import com.bellenor.sdk.domain.model.post.PostMedia
import com.bellenor.sdk.domain.model.post.PostMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** A post's pictures open in the slide viewer at the tapped one; the title counts the pages as the user swipes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaSlideActivityTest {

    @Before
    fun start() {
        Runtime.initialize(RuntimeEnvironment.getApplication())
        SdkOnStandIn.start()
    }

    @After
    fun stop() = SdkOnStandIn.stop()

    @Test
    fun theTappedPictureOpensAndSwipingRetitles() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val media = listOf("a", "b", "c").map { PostMedia(PostMediaType.IMAGE, "https://img.example.org/$it.jpg", width = 400, height = 300) }
        // Index 1 is zero-based, so the viewer should open on b, the second of three.
        MediaSlideActivity.launch(host, media, 4f / 3, 1, "post1", "group1")
        // The host never really starts the activity; its intent is taken from the shadow and built
        // by hand below.
        val intent = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(MediaSlideActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()

        val pager = activity.requireViewById<ViewPager2>(R.id.viewpager)
        assertEquals(3, pager.adapter!!.itemCount)
        assertEquals(1, pager.currentItem)
        // The title is the one-based page over the count, so index 1 of 3 reads 2/3.
        assertEquals("2/3", activity.title.toString())
        // ViewPager2's fragment adapter tags each page f plus its item id, so f1 is the fragment
        // showing b.
        assertEquals(ViewImageFragment::class.java, activity.supportFragmentManager.findFragmentByTag("f1")!!.javaClass)

        // With smoothScroll false the pager jumps straight to index 2, and the looper pass
        // delivers the page change that retitles to 3/3.
        pager.setCurrentItem(2, false)
        ShadowLooper.idleMainLooper()
        assertEquals("3/3", activity.title.toString())
    }
}

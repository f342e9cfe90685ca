/*
 * Checks that asking for a video records no longer than the caller's limit when the upload limit
 * is larger. Each test starts from reset Compose and file-root state and an initialized Runtime.
 * It composes the launcher inside a bare activity, launches it, and reads the camera intent the
 * activity started. CAMERA is granted first, so the run reaches the camera intent without stopping
 * at a permission request.
 */
package com.bellenor.compose.components.selectmedia

import android.Manifest
import android.app.Application
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.bellenor.Runtime
import com.bellenor.compose.ScreenDriver
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Taking a video through the Compose launcher: the camera gets the length its caller asks for, within the upload limit. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TakeVideoTest {

    @Before
    fun start() {
        // Compose globals and file roots are reset before Runtime.initialize, so no state from an
        // earlier test leaks into this one.
        ScreenDriver.renewComposeGlobals()
        ScreenDriver.forgetFileRoots()
        Runtime.initialize(RuntimeEnvironment.getApplication())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
    }

    @Test
    fun aShorterLimitAskedForIsTheCamerasLimit() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var launcher: SelectMediaLauncher? = null
        // The launcher is captured from the composition, so it stays null until the content has
        // been composed. That is why settle runs before launch and why `!!` is used.
        activity.setContent { launcher = takeVideo(continuousSecond = 15, maxDurationSeconds = 600) {} }
        val screen = ScreenDriver(activity)
        screen.settle()
        launcher!!.launch()
        // Peeking leaves the recorded start in place, so the next line can still take it.
        screen.until { shadowOf(activity).peekNextStartedActivityForResult() != null }

        val camera = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, camera.action)
        // 15 is the smaller of 15 and 600, so 15 is expected. The default of 0 makes a missing
        // extra fail the check.
        assertEquals(15, camera.getIntExtra(MediaStore.EXTRA_DURATION_LIMIT, 0))
    }
}

/*
 * Drives MediaSelectorActivity as a Robolectric activity, built from the intent
 * SelectMediaLauncher.buildIntent creates for images with photo taking allowed. Setup clears
 * ScreenDriver file roots, initializes Runtime, registers one camera and grants the camera
 * permission, so the take-photo button can start a capture. The test then plays the camera's part.
 * It catches the capture intent, writes a PNG to the file behind its output uri and makes the
 * content resolver serve the same bytes. Finally it returns RESULT_OK to the picker, waits until
 * the picker finishes, and checks the MediaInfo it returns.
 */
package com.bellenor.feature.media.ui

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.hardware.Camera
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.core.content.IntentCompat
import com.bellenor.Runtime
import com.bellenor.bellenor.R
import com.bellenor.compose.ScreenDriver
import com.bellenor.sdk.util.media.query.MediaQueryType
import com.bellenor.feature.media.ui.launcher.SelectMediaLauncher
import com.bellenor.feature.media.model.MediaInfo
import com.bellenor.view.activities.forAMinute
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowLooper

/** Picking a photo (job 86): the picker opens as a photo's host asks for it, and a photo taken from it comes back as the picked one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaSelectorActivityTest {

    @Before
    fun start() {
        // Cleared before Runtime is initialized, so no file roots from an earlier test remain.
        ScreenDriver.forgetFileRoots()
        Runtime.initialize(RuntimeEnvironment.getApplication())
        // a device with a back camera that the app may use
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
    }

    @Test
    fun aPhotoTakenInThePickerComesBack() {
        val app = RuntimeEnvironment.getApplication()
        // Photo capture is allowed and video capture is not, which makes fab_take_photo the way to
        // take a picture below.
        val intent = SelectMediaLauncher.buildIntent(app, MediaQueryType.IMAGE, 1, 0, canTakePhoto = true, canTakeVideo = false)
        val picker = Robolectric.buildActivity(MediaSelectorActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        // The picker is still open after its first looper pass, which the later wait relies on to
        // detect finishing.
        assertFalse(picker.isFinishing)
        // the album spinner is the toolbar's
        assertNotNull(picker.requireViewById<View>(R.id.toolbar).findViewById<View>(R.id.toolbar_spinner))

        picker.requireViewById<View>(R.id.fab_take_photo).performClick()
        ShadowLooper.idleMainLooper()
        // nextStartedActivity is the intent the picker tried to start; under Robolectric no camera
        // actually runs.
        val camera = shadowOf(picker).nextStartedActivity
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        val photo = IntentCompat.getParcelableExtra(camera, MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        // the camera writes its picture where it was asked to
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        // Written under the first external cache dir if there is one, else the cache dir, in
        // Pictures with the uri's last path segment as the name.
        File(app.externalCacheDirs.firstOrNull() ?: app.cacheDir, "Pictures/" + photo.lastPathSegment).writeBytes(png)
        // Reads of the photo uri through the content resolver return the same bytes as the file.
        shadowOf(app.contentResolver).registerInputStreamSupplier(photo) { ByteArrayInputStream(png) }
        // The result intent is empty, because the picture is found through the output uri given in
        // the request.
        shadowOf(picker).receiveResult(camera, Activity.RESULT_OK, Intent())
        // Polls until the picker finishes, idling the main looper and sleeping 20 ms each round,
        // for as many rounds as forAMinute yields.
        for (i in forAMinute()) {
            if (picker.isFinishing) break
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }

        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // The selection comes back as a serializable ArrayList under EXTRA_SELECTED_MEDIA_INFOS,
        // holding exactly one MediaInfo whose url is the photo uri.
        val picked = IntentCompat.getSerializableExtra(shadowOf(picker).resultIntent, MediaSelectorActivity.EXTRA_SELECTED_MEDIA_INFOS, ArrayList::class.java)!!
        val info = picked.single() as MediaInfo
        assertEquals(photo.toString(), info.url)
        assertEquals(40, info.width)
    }
}

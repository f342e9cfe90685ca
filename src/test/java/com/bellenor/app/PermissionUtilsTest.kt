/*
 * A single Robolectric test walks PermissionUtils through a real activity. It first checks that no
 * permission is held. It then reads back the requested permissions and request code from the
 * shadow activity. It checks the isGranted logic over result arrays, and checks hasPermission
 * again after the shadow application grants the permission.
 */
package com.bellenor.app

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The photo prompt asks for the media-images permission on this SDK; an answer counts only when every permission was granted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PermissionUtilsTest {

    @Test
    fun photoPromptAsksForMediaImagesAndIsGrantedOnlyWhenAllAre() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A freshly set-up Robolectric activity holds no runtime permissions, so the first check
        // must be false.
        assertFalse(PermissionUtils.hasPermission(activity))

        PermissionUtils.requestPermission(activity)
        val asked = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.READ_MEDIA_IMAGES), asked.requestedPermissions)
        // The request code is pinned here, so any change to it fails this test.
        assertEquals(10002, asked.requestCode)

        val granted = PackageManager.PERMISSION_GRANTED
        // Both entries must be granted; a single denied entry in any position makes the whole
        // answer false.
        assertTrue(PermissionUtils.isGranted(intArrayOf(granted, granted)))
        assertFalse(PermissionUtils.isGranted(intArrayOf(granted, PackageManager.PERMISSION_DENIED)))
        // An empty result array counts as not granted.
        assertFalse(PermissionUtils.isGranted(intArrayOf()))
        // Granting through the shadow application changes what hasPermission sees without any
        // dialog answer being delivered.
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        assertTrue(PermissionUtils.hasPermission(activity))
    }
}

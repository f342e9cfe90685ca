/*
 * Drives a camera permission request through PermissionManager on a Robolectric FragmentActivity
 * and checks the granted path from start to finish. Starting the request adds a
 * RequestPermissionFragment and issues the system request. The test then grants the permission in
 * the shadow application, delivers the result to the activity and idles the main looper. That lets
 * the callback run and the fragment remove itself.
 */
package com.bellenor.app.permission

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A permission request runs the system prompt in a RequestPermissionFragment, which hands the answer back and removes itself. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RequestPermissionFragmentTest {

    @Test
    fun grantedAnswerReachesTheCallerAndTheFragmentLeaves() {
        // setup() takes the activity through create, start and resume, so the fragment manager can
        // add the fragment when the request starts.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Both callbacks append here, so a wrong answer or a doubled answer shows up in the list.
        val outcome = mutableListOf<String>()
        PermissionManager.with(activity) {
            it.permissions(Manifest.permission.CAMERA)
            it.onGranted { outcome += "granted" }
            it.onDenied { outcome += "denied" }
        }.start()

        // The shadow keeps the last requestPermissions call; its requestCode is passed back below
        // so the result matches the pending request.
        val asked = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.CAMERA), asked.requestedPermissions)
        assertTrue(activity.supportFragmentManager.fragments.any { it is RequestPermissionFragment })

        // Granting in the shadow application makes the permission check agree with the result
        // array delivered next.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // Idling runs the posted work, including the callback and the fragment's removal.
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertEquals(listOf("granted"), outcome)
        assertTrue(activity.supportFragmentManager.fragments.none { it is RequestPermissionFragment })
    }
}

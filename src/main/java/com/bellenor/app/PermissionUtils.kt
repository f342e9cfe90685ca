/*
 * Wraps the runtime permission checks and prompts for fine location and for reading photos. The
 * request calls only start the system prompt, and the grant array that comes back later is what
 * isGranted judges.
 */
package com.bellenor.app

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * The request-code form of the runtime permission prompts: the activity hears the answer in its
 * onRequestPermissionsResult (10001 for location, 10002 for photos).
 */
object PermissionUtils {
  private const val LOCATION = Manifest.permission.ACCESS_FINE_LOCATION
  /**
   * Chosen once, when the object is first used: from API 33 the images-only media permission,
   * below it the broad storage read permission.
   */
  private val PHOTOS =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
    else Manifest.permission.READ_EXTERNAL_STORAGE

  /**
   * Delegates to Permissions.hasLocationAccess instead of checking LOCATION directly.
   */
  @JvmStatic
  fun hasLocationPermission(context: Context) = Permissions.hasLocationAccess(context)

  @JvmStatic
  fun shouldShowLocationRationale(activity: Activity) = ActivityCompat.shouldShowRequestPermissionRationale(activity, LOCATION)

  @JvmStatic
  fun requestLocationPermission(activity: Activity) = ActivityCompat.requestPermissions(activity, arrayOf(LOCATION), 10001)

  @JvmStatic
  fun hasPermission(context: Context) = ContextCompat.checkSelfPermission(context, PHOTOS) == PackageManager.PERMISSION_GRANTED

  @JvmStatic
  fun requestPermission(activity: Activity) = ActivityCompat.requestPermissions(activity, arrayOf(PHOTOS), 10002)

  /**
   * An empty array counts as denied; otherwise every entry must be granted, so one denial among
   * several fails the whole check.
   */
  @JvmStatic
  fun isGranted(grantResults: IntArray) = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
}

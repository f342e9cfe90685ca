/*
 * Wraps runtime permission requests for calendar, contacts, location, notifications, storage and
 * media around PermissionManager, and adds checks of granted state and shortcuts to the system
 * settings screens. Most request helpers pass through requestPermission. It registers explain and
 * rationale callbacks that either continue the request at once when no message is given, or show a
 * two-button dialog tied to the pending request's continueRequest or cancelRequest. Granted and
 * denied outcomes go to Runnables supplied by the caller. The notification and media paths build
 * their own configuration instead.
 */
package com.bellenor.app

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.POST_NOTIFICATIONS
import android.Manifest.permission.READ_CALENDAR
import android.Manifest.permission.READ_CONTACTS
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.READ_MEDIA_VIDEO
import android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
import android.Manifest.permission.WRITE_CALENDAR
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.provider.Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bellenor.app.permission.PermissionManager
import com.bellenor.app.permission.PermissionRequest
import com.bellenor.sdk.util.media.query.MediaQueryType
import com.bellenor.bellenor.R
import com.bellenor.utils.appContext

object Permissions {

  @JvmStatic
  fun requestCalendarPermission(activity: FragmentActivity, explainMessage: String?, accept: Runnable, denied: Runnable?) {
    // The same message is used for both the explain and the rationale step, and no never-ask
    // callback is registered.
    requestPermission(
      activity,
      arrayOf(WRITE_CALENDAR, READ_CALENDAR),
      explainMessage,
      explainMessage,
      accept,
      denied,
      null
    )
  }

  @JvmStatic
  fun hasCalendarAccess(activity: Context): Boolean {
    // Only write access is checked, so a grant of READ_CALENDAR alone still reports false.
    return hasAccess(activity, WRITE_CALENDAR)
  }

  @JvmStatic
  fun requestContactsPermission(activity: FragmentActivity, explainMessage: String?, accept: Runnable, denied: Runnable?) {
    requestPermission(
      activity,
      arrayOf(READ_CONTACTS),
      explainMessage,
      explainMessage,
      accept,
      denied,
      null
    )
  }

  @JvmStatic
  fun hasContactsAccess(activity: Context): Boolean {
    return hasAccess(activity, READ_CONTACTS)
  }

  @JvmStatic
  fun requestLocationPermission(activity: FragmentActivity, explainMessage: String?, accept: Runnable = Runnable { }, denied: Runnable? = null) {
    requestPermission(
      activity,
      arrayOf(ACCESS_FINE_LOCATION),
      explainMessage,
      explainMessage,
      accept,
      denied,
      null
    )
  }

  @JvmStatic
  fun hasLocationAccess(activity: Context): Boolean {
    return hasAccess(activity, ACCESS_FINE_LOCATION)
  }

  @JvmStatic
  fun requestNotificationPermission(activity: FragmentActivity, onFinal: () -> Unit) {
    // Below API 33 there is no runtime notification grant, so onFinal runs at once. On API 33 and
    // up it runs after either outcome, so callers cannot tell a grant from a denial this way.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      PermissionManager
        .with(activity) { configurationBuilder ->
          configurationBuilder.permissions("android.permission.POST_NOTIFICATIONS")
          configurationBuilder.onGranted { onFinal() }
          configurationBuilder.onDenied { onFinal() }
        }
        .start()
    } else {
      onFinal()
    }
  }

  @JvmStatic
  fun hasNotificationPermission(): Boolean {
    // Before API 33 this reports true, since no runtime grant exists to check there.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      ContextCompat.checkSelfPermission(appContext(), POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
    } else {
      true
    }
  }

  @Deprecated("you should not request these permissions, see [https://support.google.com/googleplay/android-developer/answer/14115180?hl=en-GB&sjid=17239880433548079941-NC]")
  @JvmStatic
  fun requestMediaPermission(
    activity: FragmentActivity,
    queryType: MediaQueryType,
    accept: Runnable,
    denied: Runnable,
    onExplainDialogCancelButtonClick: Runnable,
  ) {
    PermissionManager
      .with(activity) { configurationBuilder ->
        val permissions = when {
          // Below API 33 the single storage read permission is requested whatever queryType is.
          Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU -> {
            arrayOf("android.permission.READ_EXTERNAL_STORAGE")
          }

          else -> {
            val typePermissions = when (queryType) {
              MediaQueryType.IMAGE -> {
                arrayOf(READ_MEDIA_IMAGES)
              }

              MediaQueryType.VIDEO -> {
                arrayOf(READ_MEDIA_VIDEO)
              }

              MediaQueryType.BOTH -> {
                arrayOf(READ_MEDIA_IMAGES, READ_MEDIA_VIDEO)
              }
            }
            when {
              //add `READ_MEDIA_VISUAL_USER_SELECTED`
              Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
                // On API 34 and up the partial-selection permission is appended, so for example
                // IMAGE becomes READ_MEDIA_IMAGES plus READ_MEDIA_VISUAL_USER_SELECTED.
                typePermissions + READ_MEDIA_VISUAL_USER_SELECTED
              }
              else -> {
                typePermissions
              }
            }
          }
        }

        configurationBuilder.permissions(true, *permissions)
        val rationaleString = activity.getString(R.string.privacy_need_storage_permission_to_select_image_and_video)

        // The same dialog serves both the explain and the rationale step
        val explainAndRationale: (PermissionRequest) -> Unit = { request ->
          displayDialog(
            activity,
            rationaleString,
            {
              // Deny first cancels the pending request and then runs the caller's cancel callback,
              // in that order.
              request.cancelRequest()
              onExplainDialogCancelButtonClick.run()
            },
            { request.continueRequest() }
          )
        }
        configurationBuilder.onExplain(explainAndRationale)
        configurationBuilder.onRationale(explainAndRationale)
        configurationBuilder.onGranted { accept.run() }
        configurationBuilder.onDenied { denied.run() }
      }
      .start()
  }

  /**
   * rationaleMessage has a default, but accept comes after it, so Kotlin callers must use named
   * arguments to leave it out.
   */
  @JvmStatic
  fun requestPermission(
    activity: FragmentActivity,
    permissions: Array<String>,
    explainMessage: String?,
    rationaleMessage: String? = null,
    accept: Runnable,
    denied: Runnable?,
    neverAsk: Runnable?,
  ) {
    PermissionManager
      .with(activity) { configurationBuilder ->
        configurationBuilder.permissions(*permissions)
        configurationBuilder.onExplain { request ->
          if (explainMessage.isNullOrEmpty()) {
            request.continueRequest()
          } else {
            displayDialogWithRequest(activity, explainMessage, request)
          }
        }
        configurationBuilder.onRationale { request ->
          if (rationaleMessage.isNullOrEmpty()) {
            request.continueRequest()
          } else {
            displayDialogWithRequest(activity, rationaleMessage, request)
          }
        }
        configurationBuilder.onGranted { accept.run() }
        // denied is optional, and when it is null a denial does nothing.
        configurationBuilder.onDenied { denied?.run() }
        // onNeverAsk is registered only when a callback is given.
        neverAsk?.let { configurationBuilder.onNeverAsk { neverAsk.run() } }
      }
      .start()
  }

  @JvmStatic
  fun requestStoragePermissions(activity: FragmentActivity, explainMessage: String?, accept: Runnable, denied: Runnable?) {
    requestPermission(
      activity,
      arrayOf(WRITE_EXTERNAL_STORAGE),
      explainMessage,
      explainMessage,
      accept,
      denied,
      null
    )
  }

  @JvmStatic
  fun hasStorageAccess(activity: Context): Boolean {
    // As with the calendar check, only write access counts here.
    return hasAccess(activity, WRITE_EXTERNAL_STORAGE)
  }

  fun navigateToSystemSetting(context: Context, applicationId: String) {
    // Opens the details page for the given applicationId. If that launch throws, for example
    // because no activity handles it, it falls back to the general applications list.
    // FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity start either screen.
    try {
      Intent(ACTION_APPLICATION_DETAILS_SETTINGS)
        .apply { data = Uri.fromParts("package", applicationId, null) }
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        .run(context::startActivity)
    } catch (e: Exception) {
      Intent(ACTION_MANAGE_APPLICATIONS_SETTINGS)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        .run(context::startActivity)
    }
  }

  /**
   * The positive button runs confirmAction and the negative button runs cancelAction. Either one
   * may be null, and then that button only closes the dialog.
   */
  private fun displayDialog(context: Context, message: String, cancelAction: (() -> Unit)?, confirmAction: (() -> Unit)?) {
    MaterialAlertDialogBuilder(context).setMessage(message)
      .setPositiveButton(R.string.privacy_allow) { _, _ -> confirmAction?.invoke() }
      .setNegativeButton(R.string.privacy_deny) { _, _ -> cancelAction?.invoke() }
      .create().show()
  }

  private fun hasAccess(activity: Context, permission: String): Boolean {
    return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
  }

  private fun displayDialogWithRequest(activity: FragmentActivity, message: String, request: PermissionRequest) {
    // Allow continues the pending request and deny cancels it, so every dialog shown through this
    // path ends the request one way or the other.
    displayDialog(activity, message, { request.cancelRequest() }, { request.continueRequest() })
  }

  @JvmStatic
  fun enterAppDetailsSetting(context: Context) {
    // Unlike navigateToSystemSetting, this uses the context's own package and has no fallback, so
    // a failed launch throws back to the caller.
    val intent = Intent()
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    intent.data = Uri.fromParts("package", context.packageName, null)
    context.startActivity(intent)
  }
}

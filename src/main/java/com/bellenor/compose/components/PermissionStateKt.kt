/*
 * Tracks whether a set of runtime permissions is granted for a Compose screen and drives the
 * request flow. rememberPermissionState creates a PermissionState, keyed on the permissions'
 * contents, and sets its request and rationale callbacks to use a RequestMultiplePermissions
 * launcher. It checks the permissions once per key, optionally requests them, and re-checks on
 * every ON_RESUME. requestPermissionsOrShowRationale is the shared branch point: it marks the
 * state granted, or records the denied set and then either raises the rationale flag or launches
 * the system request. PermissionRationaleDialog shows while that flag is set and passes confirm,
 * deny and dismiss back to the state, and launcher results come back through onPermissionResult.
 */
@file:JvmName("PermissionStateKt")

package com.bellenor.compose.components

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.bellenor.compose.components.dialog.CommonDialog
import com.bellenor.bellenor.R

@Composable
fun PermissionRationaleDialog(state: PermissionState, message: String) {
  // Draws nothing while the flag is false, so the dialog appears only after
  // requestPermissionsOrShowRationale sets it.
  if (!state.showRationaleDialog) return

  CommonDialog(
      message = message,
      confirmText = stringResource(R.string.privacy_allow),
      onConfirm = { onRationaleConfirmedClick(state) },
      dismissText = stringResource(R.string.privacy_deny),
      onDismiss = { onRationaleDeniedClick(state) },
      onDismissRequest = { onDismissRationaleClick(state) },
  )
}

private fun onRationaleConfirmedClick(state: PermissionState) {
  state.onRationaleConfirmed()
}

private fun onRationaleDeniedClick(state: PermissionState) {
  state.onRationaleDenied()
}

private fun onDismissRationaleClick(state: PermissionState) {
  state.dismissRationaleDialog()
}

private fun DisposableEffectScope.addLifecycleObserver(
    owner: LifecycleOwner,
    context: Context,
    permissions: Array<String>,
    state: PermissionState,
): DisposableEffectResult {
  // The observer captures context, permissions and state, and passes the event source through to
  // handleLifecycleEvent, which ignores it.
  val observer = LifecycleEventObserver { source, event ->
    handleLifecycleEvent(context, permissions, state, source, event)
  }
  owner.lifecycle.addObserver(observer)
  // Disposing removes the same observer instance, so a re-keyed effect leaves no observer behind
  // on the previous owner.
  return object : DisposableEffectResult {
    override fun dispose() {
      owner.lifecycle.removeObserver(observer)
    }
  }
}

private fun handleLifecycleEvent(
    context: Context,
    permissions: Array<String>,
    state: PermissionState,
    @Suppress("UnusedParameter") owner: LifecycleOwner,
    event: Lifecycle.Event,
) {
  // Granted means the false bucket is missing or empty. For example, two granted permissions group
  // to {true=[a, b]}, so [false] is null, orEmpty gives an empty list, and isGranted becomes true.
  // This path updates only isGranted, not deniedPermissions.
  if (event == Lifecycle.Event.ON_RESUME) {
    // Re-check the permissions whenever the owner resumes
    state.isGranted = checkPermission(context, permissions)[false].orEmpty().isEmpty()
  }
}

/**
 * Check a list of permissions and return a map of granted and denied permissions.
 *
 * @param permissions Permissions to check
 * @return Map with granted permissions in [true] and denied permissions in [false]
 */
private fun checkPermission(
    context: Context,
    permissions: Array<String>,
): Map<Boolean, List<String>> =
    permissions.groupBy { ContextCompat.checkSelfPermission(context, it) == PERMISSION_GRANTED }

/**
 * A null activity yields an empty map, which shouldShowRationale treats as no rationale, so the
 * system request is launched directly.
 */
private fun checkRationale(
    activity: Activity?,
    permissions: Collection<String>,
): Map<String, Boolean> =
    activity
        ?.let { a ->
          permissions.associateWith { p -> ActivityCompat.shouldShowRequestPermissionRationale(a, p) }
        }
        .orEmpty()

private fun onRequestPermissionsClick(
    state: PermissionState,
    permissions: Array<String>,
    context: Context,
    activity: Activity?,
    launcher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
) {
  // Prefers the last recorded denied subset over the full list. The callee re-checks it, so
  // entries granted since then are dropped before launching.
  requestPermissionsOrShowRationale(
      context,
      state,
      activity,
      launcher,
      if (state.deniedPermissions.isNotEmpty()) {
        // Permission denied, request
        state.deniedPermissions.toTypedArray()
      } else {
        // Nothing denied yet, request all permissions
        permissions
      },
  )
}

private fun launchDeniedPermissions(
    launcher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    state: PermissionState,
) {
  // Relaunches the denied set that was recorded before the dialog opened.
  launcher.launch(state.deniedPermissions.toTypedArray())
}

private fun invokeStateCallback(state: State<() -> Unit>) {
  state.value.invoke()
}

private fun noOp() = Unit

private fun onPermissionResult(
    state: PermissionState,
    deniedState: State<() -> Unit>,
    deniedPermissionsState: State<(Set<String>) -> Unit>,
    map: Map<String, Boolean>,
) {
  // An empty result map counts as a denial and calls the latest onDenied without touching
  // isGranted or deniedPermissions.
  if (map.isEmpty()) {
    invokeStateCallback(deniedState)
  } else if (map.isNotEmpty() && map.entries.any { e -> !e.value }) {
    // Permission denied
    val deniedPermissions = map.filter { e -> !e.value }.keys
    state.deniedPermissions = deniedPermissions
    deniedPermissionsState.value.invoke(deniedPermissions)
  } else {
    // Permission granted
    state.isGranted = true
    state.deniedPermissions = emptySet()
  }
}

@Suppress("LongParameterList")
@Composable
fun rememberPermissionState(
    permissions: Array<String>,
    autoRequestPermission: Boolean = true,
    onDeniedPermissions: (Set<String>) -> Unit,
    onDenied: () -> Unit = { noOp() },
): PermissionState {
  val context = LocalContext.current
  val activity = LocalActivity.current
  val lifecycleOwner = LocalLifecycleOwner.current
  val isInspectionMode = LocalInspectionMode.current
  // rememberUpdatedState lets the launcher and rationale callbacks, which are captured once, still
  // call the newest lambdas the caller passed.
  val deniedPermissionsState = rememberUpdatedState(onDeniedPermissions)
  val deniedState = rememberUpdatedState(onDenied)

  // A new array with the same entries keeps the existing state, while different contents create a
  // fresh one.
  val permissionState = remember(permissions.contentHashCode()) { PermissionState() }

  val launcher =
      rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
          map ->
        onPermissionResult(permissionState, deniedState, deniedPermissionsState, map)
      }

  // Reassigned on every recomposition, so these callbacks capture the current context, activity
  // and launcher.
  permissionState.onRequestPermissions = {
    onRequestPermissionsClick(permissionState, permissions, context, activity, launcher)
  }

  permissionState.onRationaleConfirmedCallback = {
    launchDeniedPermissions(launcher, permissionState)
  }

  permissionState.onRationaleDeniedCallback = { invokeStateCallback(deniedState) }

  // Runs once per permission set rather than on each recomposition.
  LaunchedEffect(permissions.contentHashCode()) {
    if (isInspectionMode) {
      // If preview, mock the permission as granted.
      permissionState.isGranted = true
      return@LaunchedEffect
    }
    // The denied list is stored before any request so that onRequestPermissions targets only those
    // permissions.
    val deniedPermissions = checkPermission(context, permissions)[false].orEmpty()
    permissionState.isGranted = deniedPermissions.isEmpty()
    if (!permissionState.isGranted) {
      permissionState.deniedPermissions = deniedPermissions.toSet()
      // With auto-request off, the caller starts the flow through onRequestPermissions.
      if (autoRequestPermission) {
        requestPermissionsOrShowRationale(
            context,
            permissionState,
            activity,
            launcher,
            deniedPermissions.toTypedArray(),
        )
      }
    }
  }

  // Re-keyed on the owner and the state so the observer moves with them and is removed on dispose.
  // The ON_RESUME check picks up changes made outside the app.
  DisposableEffect(lifecycleOwner, permissionState) { addLifecycleObserver(lifecycleOwner, context, permissions, permissionState) }

  return permissionState
}

private fun requestPermissionsOrShowRationale(
    context: Context,
    state: PermissionState,
    activity: Activity?,
    launcher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    permissions: Array<String>,
) {
  // Re-checks at call time because the list passed in may be out of date.
  val deniedPermissions = checkPermission(context, permissions)[false].orEmpty()
  if (deniedPermissions.isEmpty()) {
    state.isGranted = true
    state.deniedPermissions = emptySet()
  } else {
    state.deniedPermissions = deniedPermissions.toSet()
    val rationaleMap = checkRationale(activity, deniedPermissions)
    when {
      // A single denied permission that needs a rationale is enough to show the dialog instead of
      // launching. For example, {A=false, B=true} shows it.
      rationaleMap.shouldShowRationale() -> {
        state.showRationaleDialog = true
      }

      else -> {
        // Request permissions
        launcher.launch(deniedPermissions.toTypedArray())
      }
    }
  }
}

/**
 * An empty map, as produced for a null activity, returns false.
 */
private fun Map<String, Boolean>.shouldShowRationale(): Boolean = isNotEmpty() && any { it.value }

package com.bellenor.compose.components

import android.Manifest
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.bellenor.compose.theme.BellenorTheme

/**
 * UI element to request permissions and show a rationale dialog for them.
 *
 * @param permissions Array of permissions to request for the view.
 * @param rationale Text describing why the permissions are needed.
 * @param onPermissionsResult Callback to inform about the result of the request.
 * @param onRationaleDenied Callback to inform when the rationale is denied, optional.
 * @param enabled Passed on to [rememberPermissionState], defaults to `true`.
 * @param content Composable content that receives the [PermissionState].
 */
@Composable
fun PermissionManagerView(
    permissions: Array<String>,
    rationale: String,
    onPermissionsResult: (Set<String>) -> Unit,
    onRationaleDenied: () -> Unit = {},
    enabled: Boolean = true,
    content: @Composable (PermissionState) -> Unit,
) {
    // One state object serves both the content and the rationale dialog; enabled and both
    // callbacks go to rememberPermissionState rather than being used here.
    val permissionState: PermissionState =
        rememberPermissionState(permissions, enabled, onPermissionsResult, onRationaleDenied)
    content(permissionState)
    // Emitted after the content and given the same state, so a request started by the content and
    // the dialog's confirm or deny act on one PermissionState.
    PermissionRationaleDialog(permissionState, rationale)
}

@Preview
@Composable
private fun PreviewPermissionManagerView() {
    BellenorTheme {
        PermissionManagerView(
            permissions = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION),
            rationale = "Please grant location permissions to use the functionality",
            onPermissionsResult = {},
            onRationaleDenied = {}
        ) {}
    }
}

/*
 * Provides composable factories that each return a SelectMediaLauncher: pickers for several items,
 * one image or one video, and camera capture of a photo or video. Each factory registers its
 * activity-result launchers during composition. The camera and crop flows save their output Uri in
 * saveable state before launching. On a successful result, MediaInfo is queried on the IO
 * dispatcher inside the remembered coroutine scope, and then the latest onResult is called. Image
 * flows can chain a second launch into a crop activity, and the camera flows go through
 * rememberCameraPermissionLauncher, which defers capture until the camera permission is granted.
 */
package com.bellenor.compose.components.selectmedia

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.contract.ActivityResultContracts.CaptureVideo
import androidx.activity.result.contract.ActivityResultContracts.PickMultipleVisualMedia
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.activity.result.contract.ActivityResultContracts.TakePicture
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.bellenor.app.Permissions
import com.bellenor.compose.components.PermissionManagerView
import com.bellenor.compose.components.PermissionState
import com.bellenor.compose.components.dialog.CommonDialog
import com.bellenor.feature.media.utils.FilePathUtils
import com.bellenor.model.persist.RemoteConfig
import com.bellenor.sdk.util.media.MediaInfo
import com.bellenor.sdk.util.media.query.ImageInfoQuery
import com.bellenor.sdk.util.media.query.VideoInfoQuery
import com.bellenor.bellenor.R
import com.bellenor.view.helper.ToastHelper
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Calling launch only starts the flow; results arrive later through the onResult given to the
 * factory that built it.
 */
fun interface SelectMediaLauncher {
    fun launch()
}

/**
 * Lets the user pick up to maxItems items of mediaType and reports all their MediaInfo in one
 * callback. The intent is built by PickMultipleVisualMedia(maxItems) but launched through
 * StartActivityForResult, and the raw result is parsed back with PickMultipleVisualMedia.
 */
@Composable
fun selectMultiMedias(
    maxItems: Int,
    mediaType: PickVisualMedia.VisualMediaType = PickVisualMedia.ImageOnly,
    imagePreCropPictureDuplicate: Boolean = false,
    onResult: (List<MediaInfo>) -> Unit,
): SelectMediaLauncher {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // rememberUpdatedState lets callbacks registered in the first composition call whichever
    // onResult the latest recomposition passed.
    val currentOnResult by rememberUpdatedState(onResult)

    val launcher =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult(),
        ) { activityResult ->
            val uris = PickMultipleVisualMedia().parseResult(activityResult.resultCode, activityResult.data)
            coroutineScope.launch {
                // Uris are queried one at a time in pick order, and a null query result is
                // dropped, so three picks with one unreadable item give a list of two.
                val mediaInfos =
                    uris.mapNotNull { uri ->
                        if (mediaType == PickVisualMedia.VideoOnly) {
                            loadVideoInfo(context, uri)
                        } else {
                            loadImageInfo(context, uri)
                        }
                    }
                currentOnResult(mediaInfos)
            }
        }

    // Remembered without keys, so this launcher keeps the context and maxItems of the first
    // composition.
    return remember {
        SelectMediaLauncher {
            launcher.safeLaunch(
                context,
                PickMultipleVisualMedia(maxItems).createIntent(context, PickVisualMediaRequest(mediaType)),
            )
        }
    }
}

/**
 * Picks one image and, when cropIfNeeded is set, sends it through the crop activity before
 * reporting; zero aspect values leave the crop ratio free.
 */
@Composable
fun selectSingleImage(
    cropIfNeeded: Boolean = false,
    outputX: Int = 0,
    outputY: Int = 0,
    aspectX: Int = 0,
    aspectY: Int = 0,
    onResult: (MediaInfo) -> Unit,
): SelectMediaLauncher {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Saveable so the crop target survives activity recreation while the crop screen is open;
    // Uri.EMPTY means no crop target has been set.
    val croppedImageUri = rememberSaveable { mutableStateOf(Uri.EMPTY) }
    val currentOnResult by rememberUpdatedState(onResult)

    // Reports the cropped file only on RESULT_OK with a crop target set; a cancelled crop reports
    // nothing, not even the picked original.
    val cropLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK && croppedImageUri.value != Uri.EMPTY) {
            coroutineScope.launch {
                loadImageInfo(context, croppedImageUri.value)?.let { currentOnResult(it) }
            }
        }
    }

    // A null Uri means the picker closed without a choice, and nothing is reported.
    val pickMediaLauncher = rememberLauncherForActivityResult(PickVisualMedia()) { uri ->
        if (uri != null) {
            if (cropIfNeeded) {
                // A fresh output Uri is created and saved before launching, so the crop callback
                // can read it back.
                croppedImageUri.value = newPictureUri(context)
                cropLauncher.launch(
                    createCropIntent(
                        context = context,
                        source = uri,
                        outputUri = croppedImageUri.value,
                        outputX = outputX,
                        outputY = outputY,
                        aspectX = aspectX,
                        aspectY = aspectY,
                    ),
                )
            } else {
                coroutineScope.launch {
                    loadImageInfo(context, uri)?.let { currentOnResult(it) }
                }
            }
        }
    }

    return remember {
        SelectMediaLauncher {
            // The picker is always image-only, whatever the crop settings.
            pickMediaLauncher.safeLaunch(context, PickVisualMediaRequest(PickVisualMedia.ImageOnly))
        }
    }
}

/**
 * Picks one video and reports its MediaInfo; a cancelled pick or a null query result reports
 * nothing.
 */
@Composable
fun selectSingleVideo(
    isGif: Boolean = false,
    onResult: (MediaInfo) -> Unit,
): SelectMediaLauncher {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val currentOnResult by rememberUpdatedState(onResult)

    val launcher =
        rememberLauncherForActivityResult(PickVisualMedia()) { uri ->
            if (uri != null) {
                coroutineScope.launch {
                    loadVideoInfo(context, uri)?.let { currentOnResult(it) }
                }
            }
        }
    return remember {
        SelectMediaLauncher {
            launcher.safeLaunch(context, PickVisualMediaRequest(PickVisualMedia.VideoOnly))
        }
    }
}

/**
 * Captures a photo with the camera app once the camera permission is granted, optionally crops it,
 * and reports the final file through onResult.
 */
@Composable
fun takePhoto(
    cropIfNeeded: Boolean = false,
    outputX: Int = 0,
    outputY: Int = 0,
    aspectX: Int = 0,
    aspectY: Int = 0,
    onResult: (MediaInfo) -> Unit,
): SelectMediaLauncher {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // imageUri is the file the camera writes to and croppedImageUri the crop output; both are
    // saveable because this activity can be recreated while the camera or crop screen is in front.
    val imageUri = rememberSaveable { mutableStateOf(Uri.EMPTY) }
    val croppedImageUri = rememberSaveable { mutableStateOf(Uri.EMPTY) }
    val currentOnResult by rememberUpdatedState(onResult)

    val cropLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK && croppedImageUri.value != null) {
            coroutineScope.launch {
                loadImageInfo(context, croppedImageUri.value)?.let { currentOnResult(it) }
            }
        }
    }

    // The camera intent is built by hand below, so success here is judged by RESULT_OK and a
    // non-empty saved Uri rather than by a parsed result.
    val takePhotoLauncher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && imageUri.value != Uri.EMPTY) {
                if (cropIfNeeded) {
                    croppedImageUri.value = newPictureUri(context)
                    cropLauncher.launch(
                        createCropIntent(
                            context = context,
                            source = imageUri.value,
                            outputUri = croppedImageUri.value,
                            outputX = outputX,
                            outputY = outputY,
                            aspectX = aspectX,
                            aspectY = aspectY,
                        ),
                    )
                } else {
                    coroutineScope.launch {
                        loadImageInfo(context, imageUri.value)?.let { currentOnResult(it) }
                    }
                }
            }
        }

    return rememberCameraPermissionLauncher {
        // Runs only after the permission check; the output Uri is created and saved before the
        // intent is built, so the result callback can find the file.
        imageUri.value = newPictureUri(context)
        val intent = TakePicture().createIntent(context, imageUri.value)
        // Grants the camera app read and write access to the output Uri so it can store the photo
        // there.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        // Any launch failure, including having no camera app, shows a toast instead of
        // propagating; imageUri stays set, but no result arrives.
        try {
            takePhotoLauncher.launch(intent)
        } catch (e: Throwable) {
            ToastHelper.toastText(context, R.string.error_could_not_take_picture)
        }
    }
}

/**
 * Records a video with the camera app after the permission check and reports the recorded file's
 * MediaInfo; by default the duration cap is the remote config maximum.
 */
@Composable
fun takeVideo(
    continuousSecond: Int = 0,
    // 1 = high quality for MediaStore.EXTRA_VIDEO_QUALITY
    videoQuality: Int = 1,
    maxDurationSeconds: Int = RemoteConfig.maxVideoUploadSeconds,
    onResult: (MediaInfo) -> Unit,
): SelectMediaLauncher {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val videoUri = rememberSaveable { mutableStateOf(Uri.EMPTY) }
    val currentOnResult by rememberUpdatedState(onResult)

    val captureVideoLauncher =
        rememberLauncherForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            val success = CaptureVideo().parseResult(result.resultCode, result.data)
            if (success && videoUri.value != Uri.EMPTY) {
                coroutineScope.launch {
                    loadVideoInfo(context, videoUri.value)?.let { currentOnResult(it) }
                }
            }
        }

    return rememberCameraPermissionLauncher {
        videoUri.value = newVideoUri(context)
        val captureVideoIntent =
            CaptureVideo().createIntent(context, videoUri.value).apply {
                if (continuousSecond > 0) {
                    putExtra(MediaStore.EXTRA_DURATION_LIMIT, continuousSecond)
                }
                putExtra(MediaStore.EXTRA_VIDEO_QUALITY, videoQuality)
                // Caps the file size at 1024 × 1024 × 1024 = 1,073,741,824 bytes.
                putExtra(MediaStore.EXTRA_SIZE_LIMIT, 1024L * 1024L * 1024L)
                // This is the duration limit the intent ends up with: with a 60-second maximum,
                // continuousSecond 30 gives 30, 90 gives 60, and 0 gives 60.
                putExtra(MediaStore.EXTRA_DURATION_LIMIT, if (continuousSecond > 0) minOf(continuousSecond, maxDurationSeconds) else maxDurationSeconds)
            }
        captureVideoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        try {
            captureVideoLauncher.launch(captureVideoIntent)
        } catch (e: Throwable) {
            ToastHelper.toastText(context, R.string.error_could_not_take_picture)
        }
    }
}

/**
 * Wraps onGranted in camera permission handling: launch runs it at once if the permission is
 * already granted. Otherwise launch requests the permission and runs it when the grant arrives,
 * and a denial shows CameraPermissionDeniedDialog.
 */
@Composable
private fun rememberCameraPermissionLauncher(onGranted: () -> Unit): SelectMediaLauncher {
    val currentOnGranted by rememberUpdatedState(onGranted)
    // pendingPermissionRequest marks a launch waiting on the permission, so a grant without a
    // launch does not run onGranted; it uses plain remember, so the wait is lost on recreation.
    var pendingPermissionRequest by remember { mutableStateOf(false) }
    // Copied out of PermissionManagerView's content after each composition, and null until that
    // content has composed.
    var cameraPermissionState by remember { mutableStateOf<PermissionState?>(null) }
    var showPermissionDeniedDialog by rememberSaveable { mutableStateOf(false) }

    // The first callback handles a denial by dropping the pending launch and showing the denied
    // dialog; the second only drops the pending launch.
    PermissionManagerView(
        arrayOf(Manifest.permission.CAMERA),
        stringResource(id = R.string.privacy_need_camera_permission),
        { _ ->
            pendingPermissionRequest = false
            showPermissionDeniedDialog = true
        },
        { pendingPermissionRequest = false },
        false,
    ) { permissionState ->
        SideEffect { cameraPermissionState = permissionState }
        // Runs the pending action once the requested permission has been granted
        LaunchedEffect(pendingPermissionRequest, permissionState.isGranted) {
            if (pendingPermissionRequest && permissionState.isGranted) {
                // Cleared before calling onGranted so the action runs once, even though the effect
                // restarts when this key changes.
                pendingPermissionRequest = false
                currentOnGranted()
            }
        }
    }

    val launcher = remember {
        SelectMediaLauncher {
            // Reads the latest state copied by the SideEffect, since this lambda is remembered
            // once.
            val permissionState = cameraPermissionState
            if (permissionState != null && permissionState.isGranted) {
                currentOnGranted()
                return@SelectMediaLauncher
            }
            // Set before requesting so the LaunchedEffect above runs onGranted when isGranted
            // turns true.
            pendingPermissionRequest = true
            if (permissionState != null) {
                permissionState.requestPermissions()
                return@SelectMediaLauncher
            }
            // No permission state available yet: treat as denied
            pendingPermissionRequest = false
            showPermissionDeniedDialog = true
        }
    }

    // The flag is saveable, so an open denied dialog reappears after recreation until it is
    // dismissed.
    if (showPermissionDeniedDialog) {
        CameraPermissionDeniedDialog { showPermissionDeniedDialog = false }
    }
    return launcher
}

/**
 * Offers to open the system settings so the camera permission can be granted there; cancelling or
 * dismissing only calls onDismiss.
 */
@Composable
fun CameraPermissionDeniedDialog(onDismiss: () -> Unit) {
    val context = LocalContext.current
    CommonDialog(
        message = stringResource(id = R.string.error_camera_permission_denied),
        confirmText = stringResource(id = R.string.general_ok),
        onConfirm = { Permissions.navigateToSystemSetting(context, "com.bellenor.bellenor") },
        dismissText = stringResource(id = R.string.general_action_cancel),
        onDismissRequest = onDismiss,
    )
}

/**
 * Builds the crop activity intent, which writes to outputUri with guidelines on. The ratio is
 * fixed only when both aspect values are positive, so 4 and 3 lock a 4:3 frame, while 0 on either
 * side leaves it free.
 */
private fun createCropIntent(
    context: Context,
    source: Uri,
    outputUri: Uri,
    outputX: Int = 0,
    outputY: Int = 0,
    aspectX: Int = 0,
    aspectY: Int = 0,
): Intent {
    return CropImage.activity(source)
        .apply { if (aspectX > 0 && aspectY > 0) setAspectRatio(aspectX, aspectY).setFixAspectRatio(true) }
        .setRequestedSize(outputX, outputY)
        .setOutputUri(outputUri)
        .setGuidelines(CropImageView.Guidelines.ON)
        .getIntent(context)
}

/**
 * Runs the blocking query on the IO dispatcher; callers drop a null result instead of reporting
 * it.
 */
internal suspend fun loadImageInfo(context: Context, uri: Uri) =
    withContext(Dispatchers.IO) {
        ImageInfoQuery(context, uri).query()
    }

internal suspend fun loadVideoInfo(context: Context, uri: Uri) =
    withContext(Dispatchers.IO) {
        VideoInfoQuery(context, uri).query()
    }

/**
 * Each call creates a new picture file and returns the Uri FilePathUtils gives for it, so every
 * capture or crop writes to its own file.
 */
private fun newPictureUri(context: Context): Uri =
    FilePathUtils.getOutputUri(context, FilePathUtils.newPictureFile(context))

private fun newVideoUri(context: Context): Uri =
    FilePathUtils.getOutputUri(context, FilePathUtils.newVideoFile(context))

/**
 * Only ActivityNotFoundException is caught and shown as a no-app toast; other launch errors
 * propagate to the caller.
 */
private fun <I> ActivityResultLauncher<I>.safeLaunch(context: Context, input: I) {
    try {
        launch(input)
    } catch (e: ActivityNotFoundException) {
        ToastHelper.toastText(context, R.string.error_no_app_to_open)
    }
}

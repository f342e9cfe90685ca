/*
 * Gives composables that register activity-result launchers for picking or capturing images and
 * videos, and returns a SelectMediaLauncher that starts the flow when invoked. A result is parsed
 * by the matching AndroidX contract and, for single images and photos, can first pass through a
 * crop activity. Each Uri is then turned into MediaInfo on the IO dispatcher and handed to the
 * latest callback. Target Uris are kept in rememberSaveable state and must be written before
 * launching, because the result callback reads the same state to find the file.
 */
package com.bellenor.compose.launchers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import com.bellenor.compose.components.selectmedia.SelectMediaLauncher
import com.bellenor.feature.media.model.MediaInfo
import com.bellenor.feature.media.model.queries.ImageInfoQuery
import com.bellenor.feature.media.model.queries.VideoInfoQuery
import com.bellenor.feature.media.utils.FilePathUtils
import com.bellenor.model.persist.RemoteConfig
import com.bellenor.model.pojo.FileSummary
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Builds the crop intent, which locks the aspect ratio only when both parts are positive. For
 * example, 16 and 9 fixes a 16:9 frame, while a 0 in either part leaves it free. The requested
 * size and output Uri are passed on unchanged.
 */
private fun createCropIntent(
    context: Context,
    source: Uri,
    outputUri: Uri,
    outputX: Int = 0,
    outputY: Int = 0,
    aspectX: Int = 0,
    aspectY: Int = 0,
): Intent = CropImage.activity(source)
    .apply { if (aspectX > 0 && aspectY > 0) setAspectRatio(aspectX, aspectY).setFixAspectRatio(true) }
    .setRequestedSize(outputX, outputY)
    .setOutputUri(outputUri)
    .setGuidelines(CropImageView.Guidelines.ON)
    .getIntent(context)

/**
 * Runs the query off the main thread and returns its result, which may be null. Every caller drops
 * a null result without calling back.
 */
private suspend fun loadImageInfo(uri: Uri): MediaInfo? = withContext(Dispatchers.IO) {
    ImageInfoQuery(uri).query()
}

private suspend fun loadVideoInfo(uri: Uri): MediaInfo? = withContext(Dispatchers.IO) {
    VideoInfoQuery(uri).query()
}

/**
 * Creates a new picture file and converts it to an output Uri, which may be null. takePhoto checks
 * for null, but the crop paths assert it.
 */
private fun newPictureUri(context: Context) =
    FilePathUtils.getOutputUri(context, FilePathUtils.newPictureFile(context))

private fun newVideoUri(context: Context) =
    FilePathUtils.getOutputUri(context, FilePathUtils.newVideoFile(context))

/**
 * Lets the user pick up to maxItems items and delivers them as one list. The launcher uses the
 * generic StartActivityForResult contract, while PickMultipleVisualMedia both builds the intent
 * and parses the result.
 */
@Composable
fun selectMultiMedias(
    maxItems: Int,
    visualMediaType: ActivityResultContracts.PickVisualMedia.VisualMediaType =
        ActivityResultContracts.PickVisualMedia.ImageOnly,
    longRunningWork: Boolean = false,
    onMediaSelected: (List<MediaInfo>) -> Unit,
): SelectMediaLauncher {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // The launcher callback is registered once, so it reads this state to reach the newest
    // onMediaSelected after recomposition.
    val onMediaSelectedState = rememberUpdatedState(onMediaSelected)
    val launcher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val uris = ActivityResultContracts.PickMultipleVisualMedia()
                .parseResult(result.resultCode, result.data)
            // Items are loaded one after another in the composition's scope. If the composable
            // leaves the composition, the scope is cancelled and no callback follows.
            coroutineScope.launch {
                val mediaInfo = mutableListOf<MediaInfo>()
                for (uri in uris) {
                    // Asks for a persistable read grant so the Uri stays readable later. Any
                    // failure is swallowed and the item is still loaded.
                    if (longRunningWork) {
                        runCatching {
                            context.contentResolver.takePersistableUriPermission(
                                uri,
                                Intent.FLAG_GRANT_READ_URI_PERMISSION
                            )
                        }
                    }
                    val info = when {
                        visualMediaType == ActivityResultContracts.PickVisualMedia.ImageOnly -> loadImageInfo(
                            uri
                        )
                        visualMediaType == ActivityResultContracts.PickVisualMedia.VideoOnly -> loadVideoInfo(
                            uri
                        )
                        else -> {
                            val mimeType = FileSummary.load(context, uri).mimeType.orEmpty()
                            if (mimeType.startsWith("image/")) {
                                loadImageInfo(uri)
                            } else {
                                loadVideoInfo(uri)
                            }
                        }
                    }
                    // Failed items are skipped, so picking 3 where one query returns null yields
                    // 2. A cancelled picker parses to no Uris, and the callback then gets an empty
                    // list.
                    if (info != null) {
                        mediaInfo.add(info)
                    }
                }
                onMediaSelectedState.value(mediaInfo)
            }
        }

    // remember has no keys, so the launcher keeps the maxItems and visualMediaType from the first
    // composition.
    return remember {
        SelectMediaLauncher {
            launcher.launch(
                ActivityResultContracts.PickMultipleVisualMedia(maxItems)
                    .createIntent(
                        context,
                        PickVisualMediaRequest(visualMediaType),
                    )
            )
        }
    }
}

/**
 * Picks one image and, when crop is set, sends it through the crop activity so the caller receives
 * the cropped file instead of the original.
 */
@Composable
fun selectSingleImage(
    crop: Boolean = false,
    outputX: Int = 0,
    outputY: Int = 0,
    aspectX: Int = 0,
    aspectY: Int = 0,
    onMediaSelected: (MediaInfo) -> Unit,
): SelectMediaLauncher {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Uri.EMPTY marks that no crop output is pending. Saving the value lets it survive activity
    // recreation while the crop screen is in front.
    val cropOutputUri = rememberSaveable { mutableStateOf(Uri.EMPTY) }
    val onMediaSelectedState = rememberUpdatedState(onMediaSelected)
    val cropImageLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && cropOutputUri.value != Uri.EMPTY) {
                coroutineScope.launch {
                    val info = loadImageInfo(cropOutputUri.value)
                    if (info != null) {
                        onMediaSelectedState.value(info)
                    }
                }
            }
        }
    // A null Uri means the picker was dismissed, and nothing happens.
    val launcher =
        rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                if (crop) {
                    // The output Uri is stored before the crop launch so the crop result callback
                    // can load the same file.
                    cropOutputUri.value = newPictureUri(context)!!
                    cropImageLauncher.launch(
                        createCropIntent(
                            context,
                            uri,
                            cropOutputUri.value,
                            outputX,
                            outputY,
                            aspectX,
                            aspectY,
                        )
                    )
                } else {
                    coroutineScope.launch {
                        val info = loadImageInfo(uri)
                        if (info != null) {
                            onMediaSelectedState.value(info)
                        }
                    }
                }
            }
        }

    return remember {
        SelectMediaLauncher {
            launcher.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            )
        }
    }
}

/**
 * Picks one video, optionally keeping long-term read access, and delivers its MediaInfo.
 */
@Composable
fun selectSingleVideo(
    longRunningWork: Boolean = false,
    onMediaSelected: (MediaInfo) -> Unit,
): SelectMediaLauncher {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val onMediaSelectedState = rememberUpdatedState(onMediaSelected)
    val launcher =
        rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                coroutineScope.launch {
                    // The grant is taken inside the coroutine, before the query, so a failure is
                    // ignored and loading still runs.
                    if (longRunningWork) {
                        runCatching {
                            context.contentResolver.takePersistableUriPermission(
                                uri,
                                Intent.FLAG_GRANT_READ_URI_PERMISSION
                            )
                        }
                    }
                    val info = loadVideoInfo(uri)
                    if (info != null) {
                        onMediaSelectedState.value(info)
                    }
                }
            }
        }

    return remember {
        SelectMediaLauncher {
            launcher.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly)
            )
        }
    }
}

/**
 * Captures a photo with the camera into a new file, then loads it directly or, when crop is set,
 * crops it into a second new file first.
 */
@Composable
fun takePhoto(
    crop: Boolean = false,
    outputX: Int = 0,
    outputY: Int = 0,
    aspectX: Int = 0,
    aspectY: Int = 0,
    onMediaSelected: (MediaInfo) -> Unit,
): SelectMediaLauncher {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // The camera app takes the foreground, so the target Uri is saved to survive recreation. The
    // result only reports success and carries no Uri of its own.
    val photoUri = rememberSaveable { mutableStateOf(Uri.EMPTY) }
    val cropOutputUri = rememberSaveable { mutableStateOf(Uri.EMPTY) }
    val onMediaSelectedState = rememberUpdatedState(onMediaSelected)
    val cropImageLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && cropOutputUri.value != null) {
                coroutineScope.launch {
                    val info = loadImageInfo(cropOutputUri.value!!)
                    if (info != null) {
                        onMediaSelectedState.value(info)
                    }
                }
            }
        }
    val launcher =
        rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (success && photoUri.value != Uri.EMPTY) {
                if (crop) {
                    cropOutputUri.value = newPictureUri(context)!!
                    cropImageLauncher.launch(
                        createCropIntent(
                            context,
                            photoUri.value,
                            cropOutputUri.value,
                            outputX,
                            outputY,
                            aspectX,
                            aspectY,
                        )
                    )
                } else {
                    coroutineScope.launch {
                        val info = loadImageInfo(photoUri.value)
                        if (info != null) {
                            onMediaSelectedState.value(info)
                        }
                    }
                }
            }
        }

    return remember {
        SelectMediaLauncher {
            // A new file is made for each launch. If no Uri can be created, the camera is not
            // started.
            val uri = newPictureUri(context)
            if (uri != null) {
                photoUri.value = uri
                launcher.launch(photoUri.value)
            }
        }
    }
}

/**
 * Records a video with the camera into a new file, passing quality, size and duration limits as
 * intent extras, then loads the file's MediaInfo.
 */
@Composable
fun takeVideo(
    durationLimit: Int = 0,
    videoQuality: Int = 1,
    maxDurationSeconds: Int = RemoteConfig.maxVideoUploadSeconds,
    onMediaSelected: (MediaInfo) -> Unit,
): SelectMediaLauncher {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val videoUri = rememberSaveable { mutableStateOf(Uri.EMPTY) }
    val onMediaSelectedState = rememberUpdatedState(onMediaSelected)
    val launcher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (ActivityResultContracts.CaptureVideo().parseResult(result.resultCode, result.data)) {
                if (videoUri.value != Uri.EMPTY) {
                    coroutineScope.launch {
                        val info = loadVideoInfo(videoUri.value)
                        if (info != null) {
                            onMediaSelectedState.value(info)
                        }
                    }
                }
            }
        }

    return remember {
        SelectMediaLauncher {
            // The target Uri is stored before launching so the result callback loads the file the
            // camera wrote to.
            videoUri.value = newVideoUri(context)
            val intent = ActivityResultContracts.CaptureVideo().createIntent(context, videoUri.value!!)
            if (durationLimit > 0) {
                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, durationLimit)
            }
            // videoQuality is passed through unchanged and defaults to 1.
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, videoQuality)
            // 1 GiB
            intent.putExtra(
                MediaStore.EXTRA_SIZE_LIMIT,
                1024 * 1024 * 1024L
            )
            // This reuses the key written above, and an Intent keeps only the last value put for a
            // key, so the camera receives a positive durationLimit capped at maxDurationSeconds,
            // or else maxDurationSeconds.
            intent.putExtra(
                MediaStore.EXTRA_DURATION_LIMIT,
                if (durationLimit > 0) minOf(durationLimit, maxDurationSeconds) else maxDurationSeconds
            )
            // Grants the camera app read and write access to the output Uri so it can write the
            // recording there.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            launcher.launch(intent)
        }
    }
}

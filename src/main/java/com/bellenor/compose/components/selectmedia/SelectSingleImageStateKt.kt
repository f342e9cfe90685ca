/*
 * Provides the composable entry points for choosing one image. A remembered state object holds a
 * gallery launcher and a camera launcher that both report to one callback. A chooser dialog is
 * composed only while that state marks it visible.
 */
@file:JvmName("SelectSingleImageStateKt")

package com.bellenor.compose.components.selectmedia

import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import com.bellenor.sdk.util.media.MediaInfo

@Composable
fun SelectSingleImageDialog(state: SelectSingleImageState) {
    // While the flag is false nothing is composed. Every dialog action clears the flag, which
    // removes the dialog.
    if (state.isDialogVisible) {
        SelectMediaDialog(
            ActivityResultContracts.PickVisualMedia.ImageOnly,
            onChooseFromLibrary = state::pickFromGallery,
            onTakePhoto = state::takePhoto,
            onDismiss = state::dismissDialog,
        )
    }
}

@Composable
fun rememberSelectSingleImageState(
    selectMediaLongRunningWork: Boolean = false,
    desiredImageWidth: Int = 0,
    desiredImageHeight: Int = 0,
    imageEncodingQuality: Int = 0,
    imageMaxUploadSizeBytes: Int = 0,
    onSelectSinglePhoto: (MediaInfo) -> Unit,
): SelectSingleImageState {
    // rememberUpdatedState lets the result lambdas call the latest onSelectSinglePhoto even when
    // the caller passes a new lambda on recomposition.
    val currentOnSelectSinglePhoto by rememberUpdatedState(onSelectSinglePhoto)
    // The arguments are passed under other names: selectMediaLongRunningWork goes to cropIfNeeded,
    // width and height go to outputX and outputY, and encoding quality and max upload size go to
    // aspectX and aspectY.
    val pickPhotoLauncher =
        selectSingleImage(
            cropIfNeeded = selectMediaLongRunningWork,
            outputX = desiredImageWidth,
            outputY = desiredImageHeight,
            aspectX = imageEncodingQuality,
            aspectY = imageMaxUploadSizeBytes,
            onResult = { mediaInfo: MediaInfo? ->
                if (mediaInfo != null) {
                    // Null results are dropped, so the caller only ever receives a non-null
                    // MediaInfo.
                    currentOnSelectSinglePhoto(mediaInfo)
                }
            },
        )
    val takePhotoLauncher =
        takePhoto(
            cropIfNeeded = selectMediaLongRunningWork,
            outputX = desiredImageWidth,
            outputY = desiredImageHeight,
            aspectX = imageEncodingQuality,
            aspectY = imageMaxUploadSizeBytes,
            onResult = { mediaInfo: MediaInfo? ->
                if (mediaInfo != null) {
                    currentOnSelectSinglePhoto(mediaInfo)
                }
            },
        )
    // A new state object is built when any key changes, including either launcher instance.
    // Otherwise the same object survives recomposition.
    return remember(
        selectMediaLongRunningWork,
        desiredImageWidth,
        desiredImageHeight,
        imageEncodingQuality,
        imageMaxUploadSizeBytes,
        pickPhotoLauncher,
        takePhotoLauncher,
    ) {
        SelectSingleImageState(
            pickPhotoLauncher = pickPhotoLauncher,
            takePhotoLauncher = takePhotoLauncher,
        )
    }
}

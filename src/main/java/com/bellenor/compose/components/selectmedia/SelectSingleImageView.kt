/*
 * Creates a remembered single-image selection state from the caller's arguments and hands it to
 * the caller's content; unless showDialog is false, it also shows the selection dialog.
 */
package com.bellenor.compose.components.selectmedia

import androidx.compose.runtime.Composable
import com.bellenor.sdk.util.media.MediaInfo

@Composable
fun SelectSingleImage(
    enabled: Boolean = false,
    minWidth: Int = 0,
    minHeight: Int = 0,
    maxWidth: Int = 0,
    maxHeight: Int = 0,
    showDialog: Boolean = true,
    onPicked: (MediaInfo) -> Unit,
    content: @Composable (SelectSingleImageState) -> Unit,
) {
    val state = rememberSelectSingleImageState(
        selectMediaLongRunningWork = enabled,
        desiredImageWidth = minWidth,
        desiredImageHeight = minHeight,
        imageEncodingQuality = maxWidth,
        imageMaxUploadSizeBytes = maxHeight,
        onSelectSinglePhoto = onPicked,
    )
    content(state)

    // The dialog receives the same state instance that was passed to content.
    if (showDialog) {
        SelectSingleImageDialog(state = state)
    }
}

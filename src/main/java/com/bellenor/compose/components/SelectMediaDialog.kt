/*
 * Shows a choice dialog for taking a photo, recording a video, picking from the library or an
 * extra custom action, where the entries offered depend on the requested media type. Each entry is
 * a code paired with a label, and the selection handler maps codes 0 to 3 back to the matching
 * optional callback.
 */
package com.bellenor.compose.components

import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.bellenor.R

@Composable
fun SelectMediaDialog(
    type: ActivityResultContracts.PickVisualMedia.VisualMediaType? = ActivityResultContracts.PickVisualMedia.ImageOnly,
    extraLabel: String? = null,
    onTakePhoto: (() -> Unit)? = null,
    onTakeVideo: (() -> Unit)? = null,
    onChooseFromLibrary: (() -> Unit)? = null,
    onCustom: (() -> Unit)? = null,
    onDismiss: () -> Unit,
) {
    // The Int in each pair is an action code, not a list position: 0 is take photo, 1 is take
    // video, 2 is library and 3 is custom. For example, ImageOnly with an extra label gives codes
    // 0, 2 and 3.
    val items: MutableList<Pair<Int, String>> = mutableListOf()
    // A null type matches no branch and returns, so no dialog is composed at all.
    when(type) {
        is ActivityResultContracts.PickVisualMedia.ImageOnly -> {
            items.addAll(
                listOf(
                    0 to stringResource(R.string.general_take_photo),
                    2 to stringResource(R.string.general_choose_photo),
                )
            )
        }
        is ActivityResultContracts.PickVisualMedia.VideoOnly -> {
            items.addAll(
                listOf(
                    1 to stringResource(R.string.general_take_video),
                    2 to stringResource(R.string.general_photo_video_library),
                )
            )
        }
        is ActivityResultContracts.PickVisualMedia.ImageAndVideo -> {
            items.addAll(
                listOf(
                    0 to stringResource(R.string.general_take_photo),
                    1 to stringResource(R.string.general_take_video),
                    2 to stringResource(R.string.general_photo_video_library),
                )
            )
        }
        else -> return
    }
    if (extraLabel != null) {
        items.add(3 to extraLabel)
    }
    CommonMenuDialog(
        items = items,
        onSelect = { index, _ ->
            when(index) {
                0 -> onTakePhoto?.invoke()
                1 -> onTakeVideo?.invoke()
                2 -> onChooseFromLibrary?.invoke()
                3 -> onCustom?.invoke()
            }
        },
        onDismiss = onDismiss,
    )
}

@Preview(showBackground = true)
@Composable
private fun SelectMediaDialogPreview() {
    BellenorTheme {
        SelectMediaDialog(
            onTakePhoto = {},
            onTakeVideo = {},
            onChooseFromLibrary = {},
            onDismiss = {},
        )
    }
}

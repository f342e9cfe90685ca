/*
 * Builds a menu of media actions from the requested media type and an optional custom label, shows
 * it through CommonMenuDialog, and routes a tapped item to the matching nullable callback. Each
 * option carries a fixed key from 0 to 3, and the click handler matches that key to a callback.
 */
package com.bellenor.compose.components.selectmedia

import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.bellenor.compose.components.dialog.CommonMenuDialog
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.bellenor.R

@Composable
fun SelectMediaDialog(
    type: ActivityResultContracts.PickVisualMedia.VisualMediaType = ActivityResultContracts.PickVisualMedia.ImageOnly,
    customText: String? = null,
    onTakePhoto: (() -> Unit)? = null,
    onTakeVideo: (() -> Unit)? = null,
    onChooseFromLibrary: (() -> Unit)? = null,
    onCustom: (() -> Unit)? = null,
    onDismiss: () -> Unit,
) {
    val options = mutableListOf<Pair<Int, String>>()
    // Any other media type returns before anything is composed, so no dialog appears and onDismiss
    // is never called from here.
    when (type) {
        is ActivityResultContracts.PickVisualMedia.ImageOnly -> {
            options.add(0 to stringResource(R.string.general_take_photo))
            options.add(2 to stringResource(R.string.general_choose_photo))
        }

        is ActivityResultContracts.PickVisualMedia.VideoOnly -> {
            options.add(1 to stringResource(R.string.general_take_video))
            options.add(2 to stringResource(R.string.general_photo_video_library))
        }

        is ActivityResultContracts.PickVisualMedia.ImageAndVideo -> {
            options.add(0 to stringResource(R.string.general_take_photo))
            options.add(1 to stringResource(R.string.general_take_video))
            options.add(2 to stringResource(R.string.general_photo_video_library))
        }

        else -> return
    }
    // The custom entry always takes key 3 and is added last, after the type-specific options.
    if (customText != null) {
        options.add(3 to customText)
    }

    CommonMenuDialog(
        items = options,
        onMenuItemClick = { ordinal, _ ->
            when (ordinal) {
                // A null callback turns its key into a no-op; for example, ImageOnly with no
                // onTakePhoto leaves the take-photo entry doing nothing.
                0 -> onTakePhoto?.invoke()
                1 -> onTakeVideo?.invoke()
                2 -> onChooseFromLibrary?.invoke()
                3 -> onCustom?.invoke()
            }
        },
        onDismiss = onDismiss,
    )
}

@Composable
@Preview(showBackground = true)
private fun SelectMediaDialogPreview() {
    BellenorTheme {
        // Relies on the defaults, so it shows ImageOnly's two entries and no custom one.
        SelectMediaDialog(
            onDismiss = { },
        )
    }
}

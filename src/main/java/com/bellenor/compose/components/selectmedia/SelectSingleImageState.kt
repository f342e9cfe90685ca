/*
 * Tracks whether the source chooser dialog is shown and sends each choice to the gallery or camera
 * launcher. The dialog is hidden before either launcher starts.
 */
package com.bellenor.compose.components.selectmedia

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

@Stable
class SelectSingleImageState(
    private val pickPhotoLauncher: SelectMediaLauncher,
    private val takePhotoLauncher: SelectMediaLauncher,
) {
    /**
     * Backed by Compose snapshot state, so composables that read it recompose on change, and only
     * this class can set it.
     */
    var isDialogVisible: Boolean by mutableStateOf(false)
        private set

    fun dismissDialog() {
        isDialogVisible = false
    }

    fun pickFromGallery() {
        dismissDialog()
        pickPhotoLauncher.launch()
    }

    fun showDialog() {
        isDialogVisible = true
    }

    fun takePhoto() {
        dismissDialog()
        takePhotoLauncher.launch()
    }
}

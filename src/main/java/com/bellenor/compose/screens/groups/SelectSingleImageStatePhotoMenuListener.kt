/*
 * Bridges photo-menu choices to one SelectSingleImageState: taking a photo starts camera capture,
 * choosing opens gallery picking, and removal is ignored.
 */
package com.bellenor.compose.screens.groups

import com.bellenor.compose.components.selectmedia.SelectSingleImageState
import com.bellenor.view.menus.PhotoMenu

class SelectSingleImageStatePhotoMenuListener(private val selectSingleImageState: SelectSingleImageState) :
    PhotoMenu.OnPhotoMenuSelectedListener {
    override fun onTakePhoto() {
        selectSingleImageState.takePhoto()
    }

    override fun onChoosePhoto() {
        selectSingleImageState.pickFromGallery()
    }

    /**
     * Removal never calls into selectSingleImageState, so the state is left unchanged.
     */
    override fun onRemovePhoto() {
        // Do nothing
    }
}

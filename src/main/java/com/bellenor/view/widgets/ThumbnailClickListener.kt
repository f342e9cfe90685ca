package com.bellenor.view.widgets

/**
 * Receives the tapped thumbnail's index together with its list of strings.
 */
interface ThumbnailClickListener {
    fun onThumbnailClick(index : Int, dataSet: List<String>)
}

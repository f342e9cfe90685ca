/*
 * Supplies the media pager with one fragment per MediaInfo: images become ViewImageFragment and
 * videos ViewVideoFragment. Every fragment gets the activity's ParentActivityUiCallback, and
 * videos also get the post and group ids.
 */
package com.bellenor.feature.media.ui

import androidx.annotation.OptIn
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.media3.common.util.UnstableApi
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.bellenor.sdk.util.media.MediaInfo

internal class MediaViewAdapter(
    activity: AppCompatActivity,
    private val mediaList: Array<MediaInfo>,
    private val cachedUrls: Set<String>?,
    private val toolbarListener: ParentActivityUiCallback,
    private val postGid: String?,
    private val groupGid: String?,
) : FragmentStateAdapter(activity) {

    @OptIn(UnstableApi::class)
    override fun createFragment(position: Int): Fragment {
        val mediaInfo = mediaList[position]
        return when (mediaInfo.type) {
            MediaInfo.Type.IMAGE -> {
                val fragment = ViewImageFragment()
                fragment.setImageInfo(mediaInfo)
                fragment.setOnToggleToolbarVisibilityListener(toolbarListener)
                fragment
            }
            MediaInfo.Type.VIDEO -> {
                // A video counts as locally cached only if its url is in cachedUrls; a null set
                // means no video does.
                val hasLocalVideoCache = cachedUrls?.contains(mediaInfo.url) ?: false
                val fragment = ViewVideoFragment.newInstance(mediaInfo, hasLocalVideoCache, postGid, groupGid)
                fragment.parentActivityUiCallback = toolbarListener
                fragment
            }
        }
    }

    /**
     * Matches the array size, which the activity's "n/count" title also relies on.
     */
    override fun getItemCount(): Int {
        return mediaList.size
    }
}

/*
 * Adapts the shared mention-people adapter to chat threads, passing true to its base constructor
 * and giving no secondary name or status text for any tag.
 */
package com.bellenor.feature.ait.ui.adapters

import android.view.LayoutInflater
import com.bellenor.app.glide.ImageLoader
import com.bellenor.feature.ait.tag.AitTag
import com.bellenor.model.entities.ChatThread

/**
 * Group chat adapter
 **/
class GroupChatAitPeopleAdapter(
    imageLoader: ImageLoader,
    inflater: LayoutInflater,
    callback: AitPeopleAdapter.Callback,
) : AitPeopleAdapter<ChatThread>(true, imageLoader, inflater, callback) {

    override fun buildSecondaryName(tag: AitTag): CharSequence? {
        return null
    }

    /**
     * Like the secondary name, the result is null whatever the tag holds.
     */
    override fun buildStatusText(item: AitTag): String? {
        return null
    }
}

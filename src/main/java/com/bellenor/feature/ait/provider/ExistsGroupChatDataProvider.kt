/*
 * Supplies mention tags for an existing group chat, one for each participant who has not left.
 * Each non-null thread emitted by the activity-scoped view model is cached and pushed through the
 * base class's load path, which ends in onLoadDataForCallback.
 */
package com.bellenor.feature.ait.provider

import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity

import com.bellenor.feature.ait.tag.AitTag
import com.bellenor.feature.ait.tag.ProfileAitTag
import com.bellenor.model.entities.ChatThread
import com.bellenor.vm.ChatThreadViewModel

class ExistsGroupChatDataProvider(
    activity: FragmentActivity,
    chatThreadGid: String,
) : BaseAitDataProvider<ChatThread>() {
    /**
     * Stays null until the first non-null emission, so onLoadDataForCallback delivers nothing
     * before then.
     */
    private var chatThread: ChatThread? = null
    private val viewModel: ChatThreadViewModel by activity.viewModels()

    init {
        viewModel.getData(chatThreadGid).observeData(activity) {
            if (it != null) {
                chatThread = it
                tryLoadDataForCallback()
            }
        }
    }

    private fun buildTagList(data: ChatThread): List<AitTag> {
        // Participants must be non-null here, and former members get no tag.
        return data.participants!!
            .filterNot { it.isFormer }
            .map { ProfileAitTag(it.profile) }
    }

    override fun onLoadDataForCallback() {
        val data = chatThread
        if (data != null) {
            callback(buildTagList(data), data, null)
        }
    }
}

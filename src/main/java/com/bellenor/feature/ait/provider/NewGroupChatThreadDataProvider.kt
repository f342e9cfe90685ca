/*
 * Builds mention tags for a group chat that does not exist yet, from a fixed set of participant
 * ids. Profiles are read from the database on the IO dispatcher inside the activity's lifecycle
 * scope, and the tags then go to the callback with no thread.
 */
package com.bellenor.feature.ait.provider

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.bellenor.feature.ait.tag.ProfileAitTag
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.ChatThread

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NewGroupChatThreadDataProvider(
    private val activity: FragmentActivity,
    private val participantGids: Set<String>,
) : AitDataProvider<ChatThread> {

    override fun loadData(callback: AitDataProvider.Callback<ChatThread>) {
        // An empty set answers at once, with no database read and no coroutine.
        if (participantGids.isEmpty()) {
            callback.onAitTagLoaded(emptyList(), null, null)
            return
        }
        activity.lifecycleScope.launch {
            val profiles = withContext(Dispatchers.IO) {
                DaoManager.profileDao.getProfiles(participantGids)
            }
            val tags = profiles!!.map { ProfileAitTag(it!!) }
            callback.onAitTagLoaded(tags, null, null)
        }
    }
}

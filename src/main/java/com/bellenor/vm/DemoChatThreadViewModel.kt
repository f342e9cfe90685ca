/*
 * Looks up a chat thread for a group and a set of profile ids through ChatThreadRepository,
 * wrapping the call in launchCatching.
 */
package com.bellenor.vm

import androidx.lifecycle.ViewModel
import com.bellenor.model.entities.ChatThread
import com.bellenor.repository.ChatThreadRepository
import com.bellenor.sdk.ui.viewmodel.launchCatching
import com.bellenor.sdk.util.coroutine.CoroutineResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class DemoChatThreadViewModel @Inject constructor(private val repository: ChatThreadRepository) : ViewModel() {

  fun findChatThread(groupId: String, profileIds: Set<String>): CoroutineResult<ChatThread?> {
    return launchCatching {
      // withContext runs the repository lookup on Dispatchers.IO and resumes with its result.
      withContext(Dispatchers.IO) {
        repository.findChatThread(groupId, profileIds)
      }
    }
  }
}

/*
 * Exposes the threads matching SELF_THREADS_SELECTION, newest first, merged with a group id to
 * name map as one LiveData, plus a flag for showing the child tab. Each source comes from
 * DataInvalidationTracker keyed on "chat_threads" or "groups".
 */
package com.bellenor.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.ChatThread
import com.bellenor.model.track.DataInvalidationTracker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class ChatThreadsViewModel : ViewModel() {

  companion object {

    private const val SELF_THREADS_SELECTION = "self_access AND NOT archived AND newest_timestamp>=?"
    private const val THREADS_ORDER = "newest_timestamp DESC"
  }

  data class Data(val syncTimestamp: Long, val chatThreads: ArrayList<ChatThread>, val groupNames: Map<String, String>)

  private val selfChatThreads: Flow<Pair<Long, ArrayList<ChatThread>>> by lazy {
    DataInvalidationTracker.createFlow("chat_threads") {
      // With no stored oldest timestamp, Long.MIN_VALUE makes the >= filter accept every thread's
      // timestamp.
      val sinceTimestamp = DaoManager.sessionPropertyDao.getLong("chat_threads_oldest_timestamp") ?: Long.MIN_VALUE
      val itemList = DaoManager.getChatThreadDao().query()
          .selection(SELF_THREADS_SELECTION)
          .selectionArgs(sinceTimestamp.toString())
          .order(THREADS_ORDER)
          .referencesMask(1)
          .executeAsList()
      // The bound is returned alongside the list so Data can report which timestamp the list was
      // filtered from.
      sinceTimestamp to itemList
    }
  }

  private val groupNames: Flow<Map<String, String>> by lazy {
    DataInvalidationTracker.createFlow("groups") {
      DaoManager.groupDao.query().executeAsList().associate {
        it.gid to it.name
      }
    }
  }

  /**
   * combine emits nothing until both flows have emitted, then builds a new Data from the latest
   * value of each whenever either one emits.
   */
  val selfChatThreadsData: LiveData<Data> = combine(groupNames, selfChatThreads) { names, threads ->
    Data(threads.first, threads.second, names)
  }.asLiveData()

  val shouldDisplayChildTab: LiveData<Boolean> by lazy {
    DataInvalidationTracker.createLiveData(viewModelScope, "groups") {
      DaoManager.groupSummaryDao.getCount("guardian", null) > 0
    }
  }

  val groupNamesLiveData: LiveData<Map<String, String>> by lazy { groupNames.asLiveData() }
}

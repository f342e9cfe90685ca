/*
 * Serves one ResourceLiveData per group gid and logs analytics when a group's posts or events tab
 * is entered. ResourceLiveDataProvider is given createGroupLiveData, which joins the tracker's
 * "groups" path for the gid, a GroupNetworkFetcher and a DAO load. For tab entries, the activity
 * comes from the caller or, when null or empty, from a cache filled by a database query, then goes
 * to the matching analytics function.
 */
package com.bellenor.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.bellenor.app.BellenorAnalytics
import com.bellenor.db.schema.generated.tables.GroupsTable
import com.bellenor.ktsql.dsl.eq
import com.bellenor.ktsql.dsl.select
import com.bellenor.ktsql.dsl.where
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.db.CoreDatabase
import com.bellenor.model.entities.Group
import com.bellenor.model.track.DataInvalidation
import com.bellenor.model.track.DataInvalidation.path
import com.bellenor.model.track.DataInvalidationTracker
import com.bellenor.model.track.NetworkFetcher
import com.bellenor.model.track.ResourceLiveData
import com.bellenor.sdk.domain.usecase.group.RefreshGroupUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GroupViewModel(private val requestNetwork: Boolean = false) : ViewModel() {
    /**
     * Maps gid to activity and is touched only inside viewModelScope coroutines. A group with no
     * row is stored as an empty string, so its query runs once per gid.
     */
    private val groupActivityMap = hashMapOf<String, String>()

    private val groupProvider = ResourceLiveDataProvider(::createGroupLiveData)

    /**
     * Builds the live data for one gid. It is scoped to viewModelScope, watches that gid's
     * "groups" path, reads the local group through the DAO and asks GroupNetworkFetcher whether to
     * refresh.
     */
    private fun createGroupLiveData(groupGid: String) =
        DataInvalidationTracker.createResourceLiveData(
            viewModelScope,
            "groups".path(groupGid),
            GroupNetworkFetcher(requestNetwork, groupGid),
            { loadGroupFromDao(groupGid) }
        )

    class GroupNetworkFetcher(
        private val requestNetwork: Boolean,
        private val groupGid: String
    ) : NetworkFetcher<Group> {
        // Fetches when no local group exists, or every time when requestNetwork is true. For
        // example, with requestNetwork false and a stored group, no fetch runs.
        override fun isNetworkFetchRequired(data: Group?): Boolean = data == null || requestNetwork

        override suspend fun fetchFromNetwork(callBeforeSave: () -> Unit): Group? {
            RefreshGroupUseCase(groupGid, callBeforeSave)()
            return null
        }
    }

    private fun trackEnterTabMixpanelEvent(
        groupGid: String, groupActivity: String?, listener: (String) -> Unit
    ) {
        if (groupActivity.isNullOrEmpty()) {
            // Activity unknown to the caller: use the cached value or read it from the database
            viewModelScope.launch {
                // getOrPut is inline, so the suspending IO query can run inside it. A gid already
                // in the map skips the database.
                val activity = groupActivityMap.getOrPut(groupGid) {
                    withContext(Dispatchers.IO) {
                        CoreDatabase.from(GroupsTable)
                            .select(GroupsTable.activity)
                            .where(GroupsTable.gid eq groupGid)
                            .execute {
                                if (it.moveToNext()) {
                                    // Takes column 0 of the first matching row, which is the
                                    // selected activity. No row gives null, which becomes ""
                                    // below.
                                    it.row.getString(0)
                                } else {
                                    null
                                }
                            }
                            ?: ""
                    }
                }
                // Runs after the coroutine resumes, so the listener may fire after enterPostsTab
                // or enterEventsTab has returned.
                listener(activity)
            }
        } else {
            // A caller-supplied activity is used as is and is never written to the cache.
            listener(groupActivity)
        }
    }

    fun enterPostsTab(groupGid: String, groupActivity: String?) {
        trackEnterTabMixpanelEvent(groupGid, groupActivity, ::logPostsTabEntry)
    }

    fun enterEventsTab(groupGid: String, groupActivity: String?) {
        trackEnterTabMixpanelEvent(groupGid, groupActivity, ::logEventsTabEntry)
    }

    val keys: Set<String>
        get() = groupProvider.keys

    /**
     * Unlike peekLiveData, whose result is nullable, this returns a non-null live data from the
     * provider.
     */
    fun getLiveData(key: String): ResourceLiveData<Group> = groupProvider[key]

    fun peekLiveData(key: String): ResourceLiveData<Group>? = groupProvider.peek(key)

    class Factory(private val requestNetwork: Boolean) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored, so a request for any class gets a GroupViewModel under an
            // unchecked cast.
            return GroupViewModel(requestNetwork) as T
        }
    }
}

/**
 * Serves as the local loader for every group live data built in createGroupLiveData.
 */
private fun loadGroupFromDao(groupGid: String): Group? =
    DaoManager.groupDao.get(groupGid, -1)

private fun logPostsTabEntry(groupActivity: String) = BellenorAnalytics.getInstance().enterGroupPosts(groupActivity)

private fun logEventsTabEntry( groupActivity: String) = BellenorAnalytics.getInstance().enterGroupEvents(groupActivity)

/*
 * Exposes all activity summaries as LiveData, newest first and by text on ties, built on first
 * read and run in viewModelScope.
 */
package com.bellenor.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.ActivitySummary

class ActivitiesViewModel : ViewModel() {

    val summaries: LiveData<ArrayList<ActivitySummary>?> by lazy {
        DaoManager.getActivitySummaryDao().query()
            .order("timestamp DESC, txt ASC")
            .asLiveData(viewModelScope, emptyArray<String>()) { executeAsList() }
    }
}

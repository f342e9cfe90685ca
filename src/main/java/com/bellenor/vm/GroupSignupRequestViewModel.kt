/*
 * Exposes group signup requests as LiveData built by DataInvalidationTracker in viewModelScope
 * under the "group_signup_requests" key. Each load reads the whole list from the signup request
 * DAO.
 */
package com.bellenor.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.GroupSignupRequest
import com.bellenor.model.track.DataInvalidationTracker

class GroupSignupRequestViewModel : ViewModel() {
    val requests: LiveData<ArrayList<GroupSignupRequest>> by lazy {
        DataInvalidationTracker.createLiveData(
            viewModelScope,
            "group_signup_requests"
        ) {
            DaoManager.getGroupSignupRequestDao().query().executeAsList()
        }
    }
}

/*
 * Exposes the e-mail contact points held in local storage as LiveData, first requesting a server
 * fetch and then reading the stored list filtered to the EMAIL type.
 */
package com.bellenor.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bellenor.controller.api.profileApi
import com.bellenor.model.persist.ContactPointStorage
import com.bellenor.model.pojo.ContactPoint
import com.bellenor.model.track.DataInvalidationTracker

class ManageEmailsViewModel : ViewModel() {
    // Triggers a refresh from the server and reloads the stored e-mails whenever "contact_points" is invalidated
    val contactPoints: LiveData<ArrayList<ContactPoint>> by lazy {
        // Runs once per view model, when the property is first read, because lazy caches the built
        // LiveData.
        profileApi.retrieveContactPoints()
        DataInvalidationTracker.createLiveData(
            viewModelScope,
            "contact_points"
        ) {
            return@createLiveData ContactPointStorage.getInstance().getContactPoints(ContactPoint.Type.EMAIL)
        }
    }
}

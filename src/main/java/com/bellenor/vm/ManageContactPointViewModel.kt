/*
 * Exposes the user's contact points to the UI as two lazily built StateFlows, both fed by
 * ObserveContactPointsUseCase and kept alive in viewModelScope only while collected. One flow
 * carries the raw list; the other passes each list through mapContactPoints into a grouped
 * ContactPoints value. The action methods run profile use cases through launchCatching and hand
 * back a CoroutineResult without touching either flow.
 */
package com.bellenor.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bellenor.model.sort.ContactPointComparator
import com.bellenor.model.ui.ContactPoints
import com.bellenor.sdk.domain.model.auth.Token
import com.bellenor.sdk.domain.model.profile.ContactPoint
import com.bellenor.sdk.domain.model.profile.ContactPointType
import com.bellenor.sdk.domain.sync.SyncManager
import com.bellenor.sdk.domain.usecase.profile.AddContactPointUseCase
import com.bellenor.sdk.domain.usecase.profile.MarkContactPointAsPrimaryUseCase
import com.bellenor.sdk.domain.usecase.profile.ObserveContactPointsUseCase
import com.bellenor.sdk.domain.usecase.profile.RemoveContactPointUseCase
import com.bellenor.sdk.ui.viewmodel.launchCatching
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.sdk.util.coroutine.CoroutineResult
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class ManageContactPointViewModel : ViewModel() {

    companion object {

        private fun createContactPointsFlow(model: ManageContactPointViewModel): StateFlow<List<ContactPoint>> {
            return ObserveContactPointsUseCase()()
                .filterNotNull()
                .stateIn(model.viewModelScope, SharingStarted.WhileSubscribed(), emptyList())
        }

        private fun createSortedContactPointsFlow(model: ManageContactPointViewModel): StateFlow<ContactPoints> {
            // Runs once, on the first read of sortedContactPoints, because the property is lazy;
            // reading contactPoints alone never triggers this sync.
            SyncManager.trigger("SyncContactPoints")
            // Null emissions are dropped, so subscribers see the empty ContactPoints() until the
            // first non-null list arrives.
            val flow = ObserveContactPointsUseCase()().filterNotNull().map { contactPoints ->
                model.mapContactPoints(contactPoints)
            }.stateIn(
                scope = model.viewModelScope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = ContactPoints()
            )
            return flow
        }
    }

    /**
     * Each lazy property starts its own ObserveContactPointsUseCase call rather than sharing one
     * upstream.
     */
    val contactPoints: StateFlow<List<ContactPoint>> by lazy { createContactPointsFlow(this) }

    val sortedContactPoints: StateFlow<ContactPoints> by lazy { createSortedContactPointsFlow(this) }

    /**
     * Only one phone survives and a verified one wins: for phones [unverified A, verified B,
     * verified C], verifiedPhone is B, unverifiedPhone is A, and the result holds B. If several
     * emails are primary, the last one seen is kept.
     */
    private fun mapContactPoints(contactPoints: List<ContactPoint>): ContactPoints {
        val emails = mutableListOf<ContactPoint>()
        var primaryEmail: ContactPoint? = null
        var verifiedPhone: ContactPoint? = null
        var unverifiedPhone: ContactPoint? = null
        contactPoints.forEach {
            when (it.type) {
                ContactPointType.EMAIL ->
                    if (it.isPrimary) {
                        primaryEmail = it
                    } else {
                        emails.add(it)
                    }
                // Keeps the first verified and the first unverified phone number
                ContactPointType.PHONE ->
                    if (verifiedPhone == null && it.isVerified) {
                        verifiedPhone = it
                    } else if (unverifiedPhone == null && !it.isVerified) {
                        unverifiedPhone = it
                    }
            }
        }
        // Only non-primary emails are ordered; the primary one stays separate.
        emails.sortWith(ContactPointComparator())
        return ContactPoints(primaryEmail, emails, verifiedPhone ?: unverifiedPhone)
    }

    /**
     * Identifies the contact point by type and raw value; the callback is optional.
     */
    fun removeEmail(email: String, startStopCallback: StartStopCallback? = null): CoroutineResult<Unit> {
        return launchCatching(startStopCallback = startStopCallback) { RemoveContactPointUseCase(ContactPointType.EMAIL, email)() }
    }

    fun removePhoneNumber(phone: String, startStopCallback: StartStopCallback? = null): CoroutineResult<Unit> {
        return launchCatching(startStopCallback = startStopCallback) { RemoveContactPointUseCase(ContactPointType.PHONE, phone)() }
    }

    /**
     * Registers the email as a new contact point and returns the Token the use case yields.
     */
    fun sendEmailVerification(email: String, startStopCallback: StartStopCallback? = null): CoroutineResult<Token> {
        return launchCatching(startStopCallback = startStopCallback) { AddContactPointUseCase(ContactPointType.EMAIL, email)() }
    }

    fun setPrimaryEmail(email: String, startStopCallback: StartStopCallback? = null): CoroutineResult<Unit> {
        return launchCatching(startStopCallback = startStopCallback) { MarkContactPointAsPrimaryUseCase(ContactPointType.EMAIL, email)() }
    }
}

/*
 * Stores per-group onboarding progress (wizard step, last-step flag, welcome-closed flag) in one
 * shared preferences store, with each key prefixed by the group id. Writes go through the
 * inherited edit, and reads map the whole store to one group's GroupOnboarding.
 */
package com.bellenor.sdk.data.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import com.bellenor.sdk.domain.model.group.GroupOnboarding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

object GroupOnboardingDataStore : BasePreferencesDataStore() {

    override val dataStore: DataStore<Preferences> by lazy {
        preferencesDataStore("group_onboarding")
    }

    /**
     * For group "g1" this gives the key "g1_step", and the other key builders follow the same
     * pattern.
     */
    private fun stepKey(groupId: String): Preferences.Key<Int> = intPreferencesKey("${groupId}_step")

    private fun lastStepKey(groupId: String): Preferences.Key<Boolean> = booleanPreferencesKey("${groupId}_is_last_step")

    private fun welcomeClosedKey(groupId: String): Preferences.Key<Boolean> = booleanPreferencesKey("${groupId}_welcome_closed")

    /**
     * Emits on any change to the store, including other groups' keys, so equal values may repeat.
     */
    fun observe(groupId: String): Flow<GroupOnboarding> = dataStore.data.map { preferences ->
        preferences.toGroupOnboarding(groupId)
    }

    /**
     * Returns defaults if the store emits nothing.
     */
    suspend fun query(groupId: String): GroupOnboarding = dataStore.data.firstOrNull()?.toGroupOnboarding(groupId)
        ?: GroupOnboarding()

    suspend fun clear() {
        // Wipes the entries of every group.
        edit { it.clear() }
    }

    suspend fun closeWelcome(groupId: String) {
        edit { it[welcomeClosedKey(groupId)] = true }
    }

    /**
     * Keeps the welcome-closed flag, so only the wizard fields fall back to their defaults.
     */
    suspend fun closeWizard(groupId: String) {
        edit {
            it.remove(stepKey(groupId))
            it.remove(lastStepKey(groupId))
        }
    }

    suspend fun setStep(groupId: String, step: Int, isLastStep: Boolean) {
        edit {
            it[stepKey(groupId)] = step
            it[lastStepKey(groupId)] = isLastStep
        }
    }

    /**
     * Absent keys fall back to WIZARD_NONE and false.
     */
    private fun Preferences.toGroupOnboarding(groupId: String) = GroupOnboarding(
        wizardStep = this[stepKey(groupId)] ?: GroupOnboarding.WIZARD_NONE,
        isLastStep = this[lastStepKey(groupId)] ?: false,
        welcomeMessageClosed = this[welcomeClosedKey(groupId)] ?: false
    )
}

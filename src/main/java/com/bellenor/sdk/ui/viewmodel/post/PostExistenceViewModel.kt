/*
 * Caches one existence StateFlow per post id, so repeated lookups for the same post share a single
 * upstream in viewModelScope.
 */
package com.bellenor.sdk.ui.viewmodel.post

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bellenor.sdk.domain.usecase.post.ObservePostExistenceUseCase

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class PostExistenceViewModel : ViewModel() {
    /**
     * Entries are never removed, so the map keeps one flow per distinct post id for the view
     * model's lifetime.
     */
    private val existenceFlowMap: MutableMap<String, StateFlow<Boolean>> = LinkedHashMap()

    fun getPostExistenceFlow(postId: String): StateFlow<Boolean> =
        existenceFlowMap.getOrPut(postId) {
            ObservePostExistenceUseCase(postId).invoke()
                .stateIn(
                    scope = viewModelScope,
                    started = SharingStarted.WhileSubscribed(),
                    initialValue = true,
                )
        }
}

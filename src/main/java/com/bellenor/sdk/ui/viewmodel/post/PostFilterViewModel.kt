/*
 * Holds the payment filter for post lists. It is written only through changePaymentFilter and
 * exposed read-only.
 */
package com.bellenor.sdk.ui.viewmodel.post

import androidx.lifecycle.ViewModel

import com.bellenor.sdk.domain.model.post.PostsFilter

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PostFilterViewModel : ViewModel() {
    private val mutablePaymentFilterFlow: MutableStateFlow<PostsFilter> = MutableStateFlow(PostsFilter.PAYMENT_DEFAULT)

    val paymentFilterFlow: StateFlow<PostsFilter> = mutablePaymentFilterFlow.asStateFlow()

    fun changePaymentFilter(newFilter: PostsFilter) {
        // StateFlow ignores a value equal to the current one, so setting the same filter again
        // does not notify collectors.
        mutablePaymentFilterFlow.value = newFilter
    }
}

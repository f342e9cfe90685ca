package com.bellenor.sdk.ui.viewmodel.group

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.repeatOnLifecycle

import com.bellenor.sdk.domain.model.group.Group

import kotlinx.coroutines.flow.collectLatest

/**
 * Collects [model]'s [GroupViewModel.group] only while [owner] is at least started, forwarding each
 * non-initial value to [observer].
 */
internal suspend fun observeGroupLifecycle(
  owner: LifecycleOwner,
  model: GroupViewModel,
  observer: Observer<Group?>,
) = owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
  // This block is cancelled below STARTED and runs again from the start on each return to STARTED.
  model.group.collectLatest { state ->
    if (state.isNotInitial()) {
      // A state without a value reaches the observer as null.
      observer.onChanged(state.getOrNull())
    }
  }
}

package com.bellenor.sdk.ui.viewmodel.group

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.repeatOnLifecycle

import com.bellenor.sdk.domain.model.group.MainGroupSummary

import kotlinx.coroutines.flow.collectLatest

/**
 * Collects [model]'s [GroupViewModel.summary] only while [owner] is at least started, forwarding
 * each non-initial value to [observer].
 */
internal suspend fun observeSummaryLifecycle(
  owner: LifecycleOwner,
  model: GroupViewModel,
  observer: Observer<MainGroupSummary?>,
) = owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
  // Collection stops below STARTED and starts over on every return to STARTED, so values may
  // arrive again.
  model.summary.collectLatest { state ->
    if (state.isNotInitial()) {
      // A state holding no summary is passed on as null.
      observer.onChanged(state.getOrNull())
    }
  }
}

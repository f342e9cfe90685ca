package com.bellenor.vm

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.bellenor.model.ui.FloatingWidget
import com.bellenor.sdk.domain.usecase.usertodo.CheckGroupHasTodoUseCase

/**
 * Checks whether the given group has TODOs and, if so, refreshes and observes widget updates while resumed.
 */
suspend fun observeGroupTodo(
    groupId: String,
    viewModel: FloatingWidgetViewModel,
    viewLifecycleOwner: LifecycleOwner,
    observer: FloatingWidget.Observer
) {
    val actionUseCase =
        CheckGroupHasTodoUseCase(groupId)
    val hasGroupTodoValue = actionUseCase.invoke()
    if (hasGroupTodoValue) {
        viewModel.logger.info("group has todo, refresh...")
        // The refresh runs once here, before the first resume, not again on later resumes.
        viewModel.refresh()
        // Collection starts on each resume and is cancelled on pause; this call suspends until the
        // owner is destroyed.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            observeFloatingWidget(viewModel, observer)
        }
    }
}

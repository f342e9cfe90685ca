package com.bellenor.vm

import com.bellenor.sdk.domain.usecase.usertodo.MarkCampaignTodoAsActiveUseCase
import com.bellenor.sdk.domain.usecase.usertodo.MarkCampaignTodoAsInactiveUseCase
import com.bellenor.sdk.domain.usecase.usertodo.MarkGroupTodoAsActiveUseCase
import com.bellenor.sdk.domain.usecase.usertodo.MarkGroupTodoAsInactiveUseCase
import com.bellenor.sdk.domain.usecase.usertodo.MarkPaymentTodoAsActiveUseCase
import com.bellenor.sdk.domain.usecase.usertodo.MarkPaymentTodoAsInactiveUseCase

/**
 * Marks the current TODOs as inactive when the widget is collapsed, or as active when it is expanded.
 */
suspend fun recordWidgetState(
    viewModel: FloatingWidgetViewModel,
    isCollapsed: Boolean
) {
    // Collapsing deactivates every kind unconditionally, while expanding reactivates only the
    // kinds present in the current list.
    if (isCollapsed) {
        MarkGroupTodoAsInactiveUseCase().invoke()
        MarkCampaignTodoAsInactiveUseCase(
            viewModel.currentTodoList.campaignTodo?.campaigns?.map { it.id } ?: emptyList()
        ).invoke()
        MarkPaymentTodoAsInactiveUseCase(
            viewModel.currentTodoList.paymentTodo?.pendingItems?.map { it.paymentId }
                ?: emptyList()
        ).invoke()
    } else {
        // Presence is read from currentTodoList at call time.
        if (viewModel.currentTodoList.groupTodo != null) {
            MarkGroupTodoAsActiveUseCase().invoke()
        }
        if (viewModel.currentTodoList.campaignTodo != null) {
            MarkCampaignTodoAsActiveUseCase().invoke()
        }
        if (viewModel.currentTodoList.paymentTodo != null) {
            MarkPaymentTodoAsActiveUseCase().invoke()
        }
    }
}

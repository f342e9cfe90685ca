package com.bellenor.vm

import com.bellenor.sdk.domain.model.usertodo.GroupTodo
import com.bellenor.sdk.domain.usecase.usertodo.CheckGroupTodoReadyUseCase
import com.bellenor.sdk.domain.usecase.usertodo.RetrieveGroupTodoUseCase

internal class RefreshGroupTriggerBlock(
    private val model: FloatingWidgetViewModel,
) {

    suspend operator fun invoke() {
        val useCase = CheckGroupTodoReadyUseCase()
        // A false readiness result logs a warning and returns before any model state changes.
        if (useCase.invoke().not()) {
            model.logger.warn(::groupNotReadyMessage)
            return
        }

        model.logger.info("refreshing group todo")

        val retrieveUseCase = RetrieveGroupTodoUseCase()
        val groupTodo = retrieveUseCase()
        model.pendingTodoList.groupTodo = groupTodo
        model.groupRefreshed = true
        model.groupMerged = false
        model.logger.info { groupRefreshedMessage(groupTodo) }

        model.mergeWidgets()
    }

    internal companion object {

        fun groupNotReadyMessage(): String {
            return "group todo not ready"
        }

        fun groupRefreshedMessage(groupTodo: GroupTodo?): String {
            return "refreshed group todo, state: ${groupTodo?.let { if (it.isActive) "active" else "inactive" }}"
        }

    }

}

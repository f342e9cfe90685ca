/*
 * Builds the task sections of a page and decides what each one shows for a bellenor. Seven section
 * adapters are appended in a fixed order to a parent ConcatAdapter. Each bindBellenor call
 * collects the user's tasks with findMyTasks and feeds them to isOpenTasksCardVisible. Both
 * results then set the visibility and content of the open-task card, the label, the my-tasks list
 * and the status row. currentBellenorId is the only mutable state, and the all-tasks click handler
 * reads it.
 */
package com.bellenor.view.adapters.spondpage.task

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTask
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskRespondent
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskResponseType
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskType
import com.bellenor.sdk.util.time.ServerTime
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.BellenorPageTasksLabelBinding
import com.bellenor.view.activities.BellenorTaskDetailActivity
import com.bellenor.view.adapters.BaseSingleViewAdapter
import com.bellenor.view.adapters.ViewBindingHolder

class BellenorTasksAdapterManager(private val context: Context, private val inflater: LayoutInflater) {

    /**
     * Null until the first bindBellenor call, and replaced on every later call.
     */
    private var currentBellenorId: String? = null
    /**
     * Each section adapter is built on first use, so whichever of addAdaptersToParentAdapter or
     * bindBellenor runs first creates it, and both then share that instance.
     */
    private val lazyOpenTasksCardAdapter by lazy { createOpenTaskCardAdapter() }
    private val lazyMyTasksLabelAdapter by lazy { createMyTasksLabelAdapter() }
    private val lazyTasksLabelAdapter by lazy { createTasksLabelAdapter() }
    private val lazyMyTasksAdapter by lazy { createMyTasksAdapter() }
    private val lazyTasksStatusAdapter by lazy { createTasksStatusAdapter() }
    private val lazyAllTasksAdapter by lazy { createAllTasksAdapter() }
    private val lazyAllTasksFooterAdapter by lazy { createAllTasksFooterAdapter() }

    private fun createOpenTaskCardAdapter(): BellenorOpenTaskCardAdapter {
        return BellenorOpenTaskCardAdapter(context, inflater)
    }

    private fun createMyTasksLabelAdapter(): TasksLabelAdapter {
        return TasksLabelAdapter(inflater, context.getString(R.string.general_your_tasks))
    }

    private fun createTasksLabelAdapter(): TasksLabelAdapter {
        return TasksLabelAdapter(inflater, context.getString(R.string.general_tasks))
    }

    private fun createMyTasksAdapter(): AssignedBellenorTasksAdapter {
        return AssignedBellenorTasksAdapter(context)
    }

    private fun createTasksStatusAdapter(): BellenorTasksStatusAdapter {
        return BellenorTasksStatusAdapter(context, inflater)
    }

    private fun createAllTasksAdapter(): AllBellenorTaskAdapter {
        // The click reads currentBellenorId when tapped, not when this adapter is built, so it opens
        // the task under the most recently bound bellenor.
        return AllBellenorTaskAdapter(context, inflater) { task ->
            context.startActivity(BellenorTaskDetailActivity.createIntent(context, currentBellenorId ?: "", task.id))
        }
    }

    private fun createAllTasksFooterAdapter(): AllTasksFooterAdapter {
        return AllTasksFooterAdapter(context, inflater)
    }

    // Unanswered assignments for the given recipients come with their respondent;
    // tasks already accepted by one of them are added without a respondent.
    private fun findMyTasks(bellenor: Bellenor, behalfIds: Set<String>): List<Pair<BellenorTask, BellenorTaskRespondent?>> {
        val list = mutableListOf<Pair<BellenorTask, BellenorTaskRespondent?>>()
        // With no ids the assigned pass is skipped, and the accepted pass below matches nothing,
        // so the result is empty.
        if (behalfIds.isNotEmpty()) {
            for (task in bellenor.tasks) {
                if (task.taskType == BellenorTaskType.ASSIGNED) {
                    task.respondents.filter {
                        // This test does not depend on the respondent. When the group is not of
                        // ADULTS type, the task is adultsOnly and the group is a child group, none
                        // of that task's respondents are listed.
                        val isChildGroup = (bellenor.group?.type != GroupType.ADULTS && task.adultsOnly && bellenor.group?.isChild == true)
                        !isChildGroup && it.responseType == BellenorTaskResponseType.UNANSWERED && behalfIds.contains(it.recipientId)
                    }.forEach {
                        // One pair is added per matching respondent, so a task assigned to two of
                        // the ids appears twice.
                        list.add(task to it)
                    }
                }
            }
        }
        // This pass covers every task type, and its entries always follow all unanswered ones.
        // Example: an ASSIGNED task with A UNANSWERED, B ACCEPTED and ids {A, B} yields (task, A)
        // and then (task, null).
        for (task in bellenor.tasks) {
            if (task.respondents.any { it.responseType == BellenorTaskResponseType.ACCEPTED && behalfIds.contains(it.recipientId) }) {
                list.add(task to null)
            }
        }

        return list
    }

    private fun isOpenTasksCardVisible(bellenor: Bellenor, myTasks: List<Pair<BellenorTask, BellenorTaskRespondent?>>, behalfIds: Set<String>): Boolean {
        val isInvited = bellenor.isInvited()
        val isHost = bellenor.answerAsHost != null
        val isExpired = bellenor.isExpired
        val isDeadlinePassed = bellenor.isDeadlinePassed()
        // Any task of the user's own hides the card outright.
        return if (myTasks.isNotEmpty()) {
            false
        } else {
            if (isInvited && !isExpired && !isDeadlinePassed) {
                // Counts the places still open to the user across tasks open to take. A task with
                // no respondents counts 1. Otherwise every respondent counts except those in
                // behalfIds who have answered. Example: A ACCEPTED in ids, B ACCEPTED not in ids,
                // C UNANSWERED in ids gives 2.
                val remainingCount = bellenor.tasks.sumOf { task ->
                    if (task.isOpenToTake()) {
                        if (task.respondents.isEmpty()) {
                            1
                        } else {
                            task.respondents.count { respondent ->
                                !(behalfIds.contains(respondent.recipientId) && respondent.responseType != BellenorTaskResponseType.UNANSWERED)
                            }
                        }
                    } else {
                        0
                    }
                }
                // Uses server time, so the card disappears once the bellenor's begin time is
                // reached.
                val beforeEventStart = ServerTime.currentMillis() < bellenor.beginTimeMillis

                beforeEventStart && remainingCount > 0 && !isHost
            } else {
                false
            }
        }
    }

    /**
     * The order of these calls is the display order of the sections. Call it once per parent,
     * before or after the first bindBellenor.
     */
    fun addAdaptersToParentAdapter(parentAdapter: ConcatAdapter) {
        parentAdapter.addAdapter(lazyOpenTasksCardAdapter)
        parentAdapter.addAdapter(lazyMyTasksLabelAdapter)
        parentAdapter.addAdapter(lazyMyTasksAdapter)
        parentAdapter.addAdapter(lazyTasksStatusAdapter)
        parentAdapter.addAdapter(lazyTasksLabelAdapter)
        parentAdapter.addAdapter(lazyAllTasksAdapter)
        parentAdapter.addAdapter(lazyAllTasksFooterAdapter)
    }

    fun bindBellenor(bellenor: Bellenor) {
        // Set first so the all-tasks click opens this bellenor's task.
        currentBellenorId = bellenor.id
        val isInvited = bellenor.isInvited()
        val isHost = bellenor.answerAsHost != null
        if (bellenor.tasks.isNotEmpty()) {
            val taskBehalfOfIds = bellenor.taskBehalfOfIds
            val myTasks = findMyTasks(bellenor, taskBehalfOfIds)
            val isMyTasksVisible = !myTasks.isEmpty()
            val isOpenTasksCardVisible = isOpenTasksCardVisible(bellenor, myTasks, taskBehalfOfIds)
            lazyOpenTasksCardAdapter.bindBellenor(bellenor, isOpenTasksCardVisible)
            lazyMyTasksLabelAdapter.apply {
                // A bellenor the user is not invited to gets the plain tasks title instead of the
                // your-tasks one.
                if (!isInvited) updateLabelText(context.getString(R.string.general_tasks)) else updateLabelText(context.getString(R.string.general_your_tasks))
                // The label shows only when there are own tasks and the open card does not replace
                // them.
                isActive = !isOpenTasksCardVisible && isMyTasksVisible
            }
            lazyMyTasksAdapter.bindBellenor(bellenor, myTasks)
            lazyTasksStatusAdapter.bindBellenor(bellenor, isOpenTasksCardVisible, isMyTasksVisible)
        } else {
            // Without tasks the first four sections are all hidden and the my-tasks list is
            // cleared.
            lazyOpenTasksCardAdapter.isActive = false
            lazyMyTasksLabelAdapter.isActive = false
            lazyMyTasksAdapter.submitList(null)
            lazyTasksStatusAdapter.isActive = false
        }
        // The second label shows only for an invited host on a bellenor that has tasks.
        lazyTasksLabelAdapter.isActive = isInvited && isHost && bellenor.tasks.isNotEmpty()
        // The all-tasks list and its footer are bound on every call, with or without tasks.
        lazyAllTasksAdapter.bindBellenor(bellenor)
        lazyAllTasksFooterAdapter.bindBellenor(bellenor)
    }

    /**
     * A single-row title section whose text can be swapped between binds.
     */
    class TasksLabelAdapter(private val inflater: LayoutInflater, private var labelText: String) : BaseSingleViewAdapter<ViewBindingHolder<BellenorPageTasksLabelBinding>>(false) {

        override fun onBindViewHolder(holder: ViewBindingHolder<BellenorPageTasksLabelBinding>, position: Int) {
            holder.binding.tasksSectionTitle.text = labelText
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<BellenorPageTasksLabelBinding> {
            return ViewBindingHolder(BellenorPageTasksLabelBinding.inflate(inflater, parent, false))
        }

        /**
         * Only stores the text and does not notify, so the new title appears the next time the row
         * is bound.
         */
        fun updateLabelText(text: String) {
            labelText = text
        }
    }
}

/*
 * Shows one status row under the tasks: a task summary line plus a button that opens the full task
 * list. bindBellenor must run first. It stores the bellenor, sets the row's visibility through
 * notifyChanged and records separately whether the summary line shows. onBindViewHolder then
 * builds the summary from the stored bellenor, with host-only counts added when the user is
 * invited.
 */
package com.bellenor.view.adapters.spondpage.task

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskResponseType
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskType
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.BellenorPageTasksStatusBinding
import com.bellenor.view.activities.BellenorTasksActivity
import com.bellenor.view.adapters.BaseSingleViewAdapter
import com.bellenor.view.adapters.ViewBindingHolder

/**
 * Single-row section that summarises the bellenor's tasks and links to the full task list.
 */
class BellenorTasksStatusAdapter(private val context: Context, private val inflater: LayoutInflater) : BaseSingleViewAdapter<ViewBindingHolder<BellenorPageTasksStatusBinding>>(false) {

    /**
     * Separate from the row's visibility, so the row can show with only the view-all button and no
     * summary.
     */
    private var isTasksStatusVisible = false
    private var bellenor: Bellenor? = null

    private fun onViewAllTasks() {
        bellenor?.let {
            context.startActivity(BellenorTasksActivity.createIntent(context, it))
        }
    }

    override fun onBindViewHolder(holder: ViewBindingHolder<BellenorPageTasksStatusBinding>, position: Int) {
        // Nothing is drawn until bindBellenor has supplied a bellenor.
        val bellenor = bellenor ?: return

        val isHost = bellenor.answerAsHost != null
        val isInvited = bellenor.isInvited()
        val totalTasks = bellenor.tasks.size

        holder.binding.let {
            it.tasksStatus.visibility = if (isTasksStatusVisible) View.VISIBLE else View.GONE
            if (isTasksStatusVisible) {
                val tasksCount = it.tasksStatus.resources.getQuantityString(R.plurals.event_tasks_count_total, totalTasks, totalTasks)
                if (isHost) {
                    // OPEN tasks that still have places left.
                    val needMorePeopleTasksCount = bellenor.tasks.count { it.taskType == BellenorTaskType.OPEN && it.remainingCount > 0 }
                    // ASSIGNED tasks where at least one respondent has not answered yet.
                    val pendingConfirmTasksCount = bellenor.tasks.count {
                        it.taskType == BellenorTaskType.ASSIGNED && it.respondents.any { r -> r.responseType == BellenorTaskResponseType.UNANSWERED }
                    }
                    // The total comes first. The need-more-people and pending parts follow, each
                    // after a space, and each appears only when its count is above zero. Example:
                    // 2 open tasks with places and 0 pending add only the first part.
                    val tasksInfo = StringBuilder(tasksCount)
                    // A host who is not invited gets the total alone.
                    if (isInvited) {
                        if (needMorePeopleTasksCount > 0) {
                            tasksInfo.append(" ").append(it.tasksStatus.resources.getQuantityString(R.plurals.event_tasks_count_need_more_people, needMorePeopleTasksCount, needMorePeopleTasksCount))
                        }
                        if (pendingConfirmTasksCount > 0) {
                            tasksInfo.append(" ").append(it.tasksStatus.resources.getQuantityString(R.plurals.event_tasks_count_pending_confirm, pendingConfirmTasksCount, pendingConfirmTasksCount))
                        }
                    }
                    it.tasksStatus.text = tasksInfo.toString()
                } else {
                    // Non-hosts see only the total count.
                    it.tasksStatus.text = tasksCount
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<BellenorPageTasksStatusBinding> {
        val binding = BellenorPageTasksStatusBinding.inflate(inflater, parent, false)
        // The listener reads the bellenor at tap time, so taps before any bindBellenor do nothing.
        binding.viewAllTasks.setOnClickListener { onViewAllTasks() }
        return ViewBindingHolder(binding)
    }

    fun bindBellenor(bellenor: Bellenor, isOpenTasksCardVisible: Boolean, haveTask: Boolean) {
        this.bellenor = bellenor

        val isInvited = bellenor.isInvited()
        val isHost = bellenor.isHost()

        if (isOpenTasksCardVisible) {
            // The open-task card takes this row's place, and the summary flag keeps its previous
            // value.
            notifyChanged(false)
        } else {
            if (!isInvited) {
                // When not invited, both the row and the summary line always show.
                isTasksStatusVisible = true
                notifyChanged(true)
            } else {
                // When invited, the row shows only for non-hosts, and the summary line shows only
                // if the user has no tasks of their own.
                isTasksStatusVisible = !isHost && !haveTask
                val show = !isHost
                notifyChanged(show)
            }
        }
    }
}

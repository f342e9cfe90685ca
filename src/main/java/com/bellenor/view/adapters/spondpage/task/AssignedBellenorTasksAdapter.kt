package com.bellenor.view.adapters.spondpage.task

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bellenor.model.sort.LocaleStringComparator
import com.bellenor.sdk.domain.eventbus.UserAcceptedTaskEvent
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTask
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskProfileRespondent
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskRespondent
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskResponseType
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskType
import com.bellenor.sdk.domain.usecase.bellenor.RespondToBellenorTaskUseCase
import com.bellenor.sdk.util.eventbus.EventBus
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.BellenorPageTaskItemViewBinding
import com.bellenor.utils.LocaleTextComparator
import com.bellenor.view.actions.DeclineBellenorTaskAction
import com.bellenor.view.actions.TestTaskAnswerableAction
import com.bellenor.view.activities.AbstractBellenorActivity
import com.bellenor.view.activities.BellenorTaskDetailActivity
import com.bellenor.view.adapters.ListRecyclerAdapter
import com.bellenor.view.helper.TextHelper
import com.bellenor.view.helper.ToastHelper

import kotlinx.coroutines.CoroutineScope

import java.util.Comparator

/**
 * Rows are (task, respondent) pairs. The respondent may be null, and every step below allows for
 * that.
 */
class AssignedBellenorTasksAdapter(private val context: Context) :
    ListRecyclerAdapter<Pair<BellenorTask, BellenorTaskRespondent?>, AssignedBellenorTasksAdapter.ViewHolder>() {

    private var bellenor: Bellenor? = null

    private val taskComparator = LocaleTextComparator<BellenorTask> { it.name }
    private val nameComparator = LocaleStringComparator()

    override val itemDiffCallback: DiffUtil.ItemCallback<Pair<BellenorTask, BellenorTaskRespondent?>>? = null
    override val coroutineScope: CoroutineScope? = null

    // Sorted by task, then own responses first, then by respondent name
    override val itemComparator = Comparator<Pair<BellenorTask, BellenorTaskRespondent?>> { item0, item1 ->
        val (task0, response0) = item0
        val (task1, response1) = item1

        val result = taskComparator.compare(task0, task1)
        if (result != 0) return@Comparator result

        // A null response never counts as own. Two own responses compare equal, and names are
        // compared only when neither response is own.
        val self0 = response0?.isSelf == true
        val self1 = response1?.isSelf == true
        if (self0 && self1) {
            return@Comparator 0
        } else if (self0) {
            return@Comparator -1
        } else if (self1) {
            return@Comparator 1
        }

        nameComparator.compare(response0?.displayName ?: "", response1?.displayName ?: "")
    }

    fun bindBellenor(bellenor: Bellenor, myTasks: List<Pair<BellenorTask, BellenorTaskRespondent?>>?) {
        this.bellenor = bellenor
        // No tasks or no invitation clears the list whatever myTasks holds. A null myTasks clears
        // it too.
        if (bellenor.tasks.isEmpty() || !bellenor.isInvited()) {
            submitList(null)
        } else {
            submitList(myTasks)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val (task, response) = getItem(position)

        // Kept on the holder because the click listeners are created once per holder and must act
        // on whichever row is bound now.
        holder.task = task
        holder.response = response

        val binding = holder.binding

        when {
            task.description.isNullOrEmpty() -> {
                binding.description.visibility = View.GONE
            }

            else -> {
                binding.description.visibility = View.VISIBLE
                binding.description.text = task.description
            }
        }

        val taskName = task.name
        // Only an unanswered response to an assigned-type task counts. A null response never does.
        val mine = task.taskType == BellenorTaskType.ASSIGNED && response?.responseType == BellenorTaskResponseType.UNANSWERED
        // A profile respondent or own response gets the "you" title and the answer buttons.
        val showAcceptTask = if (mine && (response is BellenorTaskProfileRespondent || response?.isSelf == true)) {
            val resources = binding.title.resources
            binding.title.text = TextHelper.getText(resources, R.string.event_task_you_assigned, taskName)
            true
        } else {
            // Other rows that are still mine also show the buttons, titled with the respondent's
            // name when it is present. Rows that are not mine get the bare task name and no
            // buttons.
            val onePart = if (mine) response?.displayName else null
            binding.title.text = if (onePart != null) {
                val resources = binding.title.resources
                TextHelper.getText(resources, R.string.event_task_person_assigned, onePart, taskName)
            } else {
                taskName
            }
            mine
        }
        binding.answerButtons.visibility = if (showAcceptTask) View.VISIBLE else View.GONE

        // With no bellenor bound, the buttons stay active. A cancelled or deleted bellenor deactivates
        // both.
        val statusDeactivated = bellenor?.let { it.isCancelled || it.isDeleted } ?: false
        binding.buttonAcceptTask.isDeactivated = statusDeactivated
        binding.buttonDeclineTask.isDeactivated = statusDeactivated
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = BellenorPageTaskItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding).apply {
            binding.buttonAcceptTask.setOnClickListener { answerTask(this@AssignedBellenorTasksAdapter::onAcceptTask) }
            binding.buttonDeclineTask.setOnClickListener { answerTask(this@AssignedBellenorTasksAdapter::onDeclineTask) }
            binding.root.setOnClickListener { task?.let { onTaskClick(it) } }
        }
    }

    class ViewHolder(val binding: BellenorPageTaskItemViewBinding) : RecyclerView.ViewHolder(binding.root) {
        var task: BellenorTask? = null
        var response: BellenorTaskRespondent? = null

        /**
         * Does nothing unless a task is bound and the response has a recipient id. This means a
         * row with a null respondent can never be answered.
         */
        fun answerTask(block: (task: BellenorTask, responderId: String) -> Unit) {
            val task = task
            val responderId = response?.recipientId
            if (task != null && responderId != null) {
                block(task, responderId)
            }
        }
    }

    private fun onTaskClick(task: BellenorTask) {
        context.startActivity(BellenorTaskDetailActivity.createIntent(context, task.bellenorId, task.id))
    }

    private fun onAcceptTask(task: BellenorTask, recipientId: String) {
        if (TestTaskAnswerableAction(context, bellenor).testAnswerable()) {
            val context = context
            // The accept request runs only from an AbstractBellenorActivity. From any other context,
            // nothing happens after the answerable check.
            if (context is AbstractBellenorActivity) {
                context.withSimpleProgress {
                    RespondToBellenorTaskUseCase(bellenor?.id ?: "", task.id, recipientId, true).invoke()
                }.onSuccess {
                    // Posted only after the request succeeds. A failure shows an error toast
                    // instead.
                    EventBus.post(UserAcceptedTaskEvent())
                }.onFailure {
                    ToastHelper.toastError(it)
                }
            }
        }
    }

    private fun onDeclineTask(task: BellenorTask, recipientId: String) {
        if (TestTaskAnswerableAction(context, bellenor).testAnswerable()) {
            DeclineBellenorTaskAction(context, task, recipientId).execute()
        }
    }
}

/*
 * Shows a bellenor's tasks as rows with a name and a one-line status summary, and passes row taps
 * to an optional callback. bindBellenor decides whether the task list is submitted or cleared, and
 * the class supplies a name-based comparator and an id-based diff callback to its
 * ListRecyclerAdapter base. onBindViewHolder builds each summary from the task type, the limit and
 * the respondents' answers. Taps go through the companion helper, which looks up the task by the
 * holder's position at the moment of the tap.
 */
package com.bellenor.view.adapters.spondpage.task

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTask
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskResponseType
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskType
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ItemTaskListBinding
import com.bellenor.utils.LocaleTextComparator
import com.bellenor.view.adapters.ListRecyclerAdapter
import com.bellenor.view.adapters.ViewBindingHolder
import kotlinx.coroutines.CoroutineScope
import java.util.Locale

class AllBellenorTaskAdapter(
        private val context: Context,
        private val inflater: LayoutInflater,
        private val itemClick: ((BellenorTask) -> Unit)?
) : ListRecyclerAdapter<BellenorTask, ViewBindingHolder<ItemTaskListBinding>>() {
    override val coroutineScope: CoroutineScope? = null
    /**
     * Rows match by id, and contents by equality, so a task whose fields change but whose id stays
     * the same is rebound in place rather than removed and added.
     */
    override val itemDiffCallback: DiffUtil.ItemCallback<BellenorTask> = object : DiffUtil.ItemCallback<BellenorTask>() {
        override fun areContentsTheSame(oldItem: BellenorTask, newItem: BellenorTask): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: BellenorTask, newItem: BellenorTask): Boolean {
            return oldItem.id == newItem.id
        }
    }
    /**
     * Sort key is the task name upper-cased in the device's default locale.
     */
    override val itemComparator: LocaleTextComparator<BellenorTask> = LocaleTextComparator<BellenorTask> { obj: BellenorTask ->
        obj.name.uppercase(Locale.getDefault())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<ItemTaskListBinding> {
        val binding = ItemTaskListBinding.inflate(inflater, parent, false)
        val holder: ViewBindingHolder<ItemTaskListBinding> = ViewBindingHolder(binding)
        // The listener is set once per holder, so the tapped item must be resolved from the
        // holder's position when the tap happens, not captured here.
        holder.binding.root.setOnClickListener { view -> onItemViewClick(this, holder, view) }
        return holder
    }

    override fun onBindViewHolder(holder: ViewBindingHolder<ItemTaskListBinding>, position: Int) {
        val item = getItem(position)
        holder.binding.taskName.text = item.name
        val remove = holder.binding.remove
        // The remove control is never shown in this list, so it is reset to hidden on every bind.
        remove.visibility = View.GONE
        val tvDes = holder.binding.taskDesc
        // A null or empty description hides the view, so there is no blank second line.
        val desc = getItemDescription(item)
        if (!desc.isNullOrEmpty()) {
            tvDes.visibility = View.VISIBLE
            tvDes.text = desc
        } else {
            tvDes.visibility = View.GONE
        }
    }

    /**
     * Only OPEN and ASSIGNED tasks get a description; every other type returns null.
     */
    private fun getItemDescription(item: BellenorTask): String? {
        return when (item.taskType) {
            BellenorTaskType.OPEN -> buildOpenTaskDesc(item)
            BellenorTaskType.ASSIGNED -> {
                val respondents = item.respondents
                val assignedCount = respondents.size
                if (assignedCount == 0) {
                    context.getString(R.string.tasks_no_one_has_been_assigned)
                } else {
                    buildAssignedTaskDesc(item, assignedCount)
                }
            }
            else -> null
        }
    }

    private fun buildOpenTaskDesc(item: BellenorTask): String {
        // A positive limit means the task is capped. For example, with limit 5 and remaining 5 the
        // text asks for 5 people, with remaining 2 it asks for 2 more, and with remaining 0 or
        // below it shows the check mark text.
        return if (item.limitCount > 0) {
            if (item.remainingCount <= 0) {
                "\u2713 " + context.getString(R.string.event_task_does_not_need_more_people)
            } else {
                val limitCount = item.limitCount
                if (limitCount == item.remainingCount) {
                    context.resources.getQuantityString(R.plurals.need_x_people,
                            item.remainingCount, item.remainingCount)
                } else {
                    context.resources.getQuantityString(R.plurals.need_x_more_people,
                            item.remainingCount, item.remainingCount)
                }
            }
        } else {
            // An uncapped task reports how many respondents have accepted it.
            val hasAcceptedCnt = item.respondents.count {
                it.responseType == BellenorTaskResponseType.ACCEPTED
            }
            if (hasAcceptedCnt == 0) {
                context.getString(R.string.event_task_no_one_has_taken_task)
            } else {
                context.resources.getQuantityString(R.plurals.event_task_x_people_have_taken,
                        hasAcceptedCnt, hasAcceptedCnt)
            }
        }
    }

    /**
     * Builds up to three parts, for accepted, unanswered and declined. For example, 2 accepted, 0
     * unanswered and 1 declined gives the accepted part, one separator and then the declined part.
     * Respondents with any other response type are not counted, so if none match, the result is
     * empty and the description view is hidden.
     */
    private fun buildAssignedTaskDesc(item: BellenorTask, assignedCount: Int): String {
        val respondents = item.respondents
        val acceptCnt = respondents.count {
            it.responseType == BellenorTaskResponseType.ACCEPTED
        }
        val unAnswerCnt = respondents.count {
            it.responseType == BellenorTaskResponseType.UNANSWERED
        }
        val declinedCnt = respondents.count {
            it.responseType == BellenorTaskResponseType.DECLINED
        }
        val sb: java.lang.StringBuilder = java.lang.StringBuilder()
        if (acceptCnt > 0) {
            sb.append(
                    context.getString(R.string.event_task_x_accepted,
                            acceptCnt))
            // A separator is added only when a later part will follow, so the text never ends with
            // one.
            if (unAnswerCnt > 0 || declinedCnt > 0) {
                sb.append(" \u2219 "); // "∙"
            }
        }
        if (unAnswerCnt > 0) {
            sb.append(context.resources
                    .getQuantityString(R.plurals.event_task_x_pending_confirmation,
                            unAnswerCnt, unAnswerCnt))
            if (declinedCnt > 0) {
                sb.append(" \u2219 "); // "∙"
            }
        }
        if (declinedCnt > 0) {
            sb.append(
                    context.getString(R.string.event_task_x_declined,
                            declinedCnt))
        }
        return sb.toString()
    }

    fun bindBellenor(bellenor: Bellenor) {
        val respondant = bellenor.isInvited()
        val newRespondant = bellenor.answerAsHost != null
        // Tasks are listed only when the bellenor is invited and answerAsHost is non-null. Otherwise
        // the list is cleared.
        if (respondant && newRespondant) {
            submitList(bellenor.tasks)
        } else {
            submitList(null)
        }
    }

    companion object {
        /**
         * The view argument is not used. The tap is ignored when no callback was given.
         */
        private fun onItemViewClick(adapter: AllBellenorTaskAdapter, holder: ViewBindingHolder<*>, @Suppress("UNUSED_PARAMETER") iv: View?) {
            val itemClick = adapter.itemClick
            if (itemClick != null) {
                val position = holder.bindingAdapterPosition
                // RecyclerView reports NO_POSITION when the holder is being removed or has not
                // been laid out yet, so there is no item to pass on.
                if (position == RecyclerView.NO_POSITION) return
                val bellenorComment = adapter.getItem(position)
                itemClick.invoke(bellenorComment)
            }
        }
    }
}

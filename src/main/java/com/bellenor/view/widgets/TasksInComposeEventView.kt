/*
 * Lists an event's tasks in one RecyclerView built from a ConcatAdapter of three parts: a label
 * row, one row per task, and an add-task button row. The caller passes task lists through update,
 * which hides tasks marked for deletion and refreshes all three parts. Taps on task rows or on the
 * button go to the Callback set on this view. The adapters are inner classes, so they read the
 * view's context and its current callback when they bind rows and handle taps.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.sdk.domain.model.bellenor.EditableBellenorTask
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskType
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.AddTaskItemBinding
import com.bellenor.utils.dp
import com.bellenor.view.adapters.BaseSingleViewAdapter
import com.bellenor.view.adapters.GenericViewHolder
import com.bellenor.view.adapters.ListRecyclerAdapter
import com.bellenor.view.adapters.SingleGenericViewAdapter
import com.bellenor.view.adapters.ViewBindingHolder
import kotlinx.coroutines.CoroutineScope

class TasksInComposeEventView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    private val tasksAdapter = TaskAdapter()
    private val taskLabel = TasksLabelAdapter()
    private val newTaskAdapter = AddTaskAdapter()

    var callback: Callback? = null

    /**
     * Adds 16 dp of vertical padding. The order of the addAdapter calls fixes the on-screen order
     * of label, tasks, then button.
     */
    init {
        setPadding(0, 16.dp(), 0, 16.dp())
        val adapter = ConcatAdapter()
        adapter.addAdapter(taskLabel)
        adapter.addAdapter(tasksAdapter)
        adapter.addAdapter(newTaskAdapter)
        layoutManager = LinearLayoutManager(context)
        this.adapter = adapter
    }

    /**
     * Task taps carry the position among the shown tasks only, which is not the same as the
     * position in the list passed to update.
     */
    interface Callback {
        fun onTaskClick(position: Int, task: EditableBellenorTask)
        fun onNewTaskClick()
    }

    fun update(tasks: List<EditableBellenorTask>?) {
        // Tasks with delete set are left out, and a null list gives size 0 and submits null. For
        // example, three tasks with one marked for deletion show two rows, and positions 0 and 1
        // refer to those two.
        val shownTasks = tasks?.filterTo(mutableListOf()) { !it.delete }
        val size = shownTasks?.size ?: 0
        // The label adapter and the button text are both driven by whether any task remains shown.
        taskLabel.notifyChanged(size > 0)
        tasksAdapter.submitList(shownTasks)
        newTaskAdapter.haveTask = size > 0
    }

    /**
     * A single row holding a plain TextView with the tasks heading, built in code and padded 16 dp
     * at the start and 8 dp at the top.
     */
    inner class TasksLabelAdapter :
        SingleGenericViewAdapter<TextView>(false, { _ ->
            TextView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                text = context.getString(R.string.general_tasks)
                setPadding(16.dp(), 8.dp(), 0, 0)
            }
        })

    inner class TaskAdapter :
        ListRecyclerAdapter<EditableBellenorTask, GenericViewHolder<PreferenceView>>() {
        override val coroutineScope: CoroutineScope? = null
        override val itemComparator: Nothing? = null
        override val itemDiffCallback: DiffUtil.ItemCallback<EditableBellenorTask>? = null

        override fun onBindViewHolder(
            holder: GenericViewHolder<PreferenceView>,
            position: Int,
        ) {
            val view = holder.rootView
            val task = getItem(position)
            view.setTitle(task.name)
            // The summary depends on the task type. For assigned tasks it adds new member ids and
            // new profiles, so 2 ids and 1 profile give the plural text for 3, and 0 gives the
            // no-one-assigned text. For open tasks it shows the plural for limitCount when
            // positive, otherwise the no-limit text. Any other type gets an empty summary.
            val data = when (task.taskType) {
                BellenorTaskType.ASSIGNED -> {
                    val size =
                        (task.newAssignmentMemberIds?.size ?: 0) +
                            (task.newAssignmentProfiles?.size ?: 0)
                    if (size > 0) {
                        context.resources.getQuantityString(R.plurals.assigned_x_people, size, size)
                    } else {
                        context.getString(R.string.tasks_no_one_has_been_assigned)
                    }
                }
                BellenorTaskType.OPEN -> {
                    val limit = task.limitCount
                    if (limit > 0) {
                        context.resources.getQuantityString(
                            R.plurals.task_x_people_needed,
                            limit,
                            limit
                        )
                    } else {
                        context.getString(R.string.general_no_limit)
                    }
                }
                else -> ""
            }
            view.setSummary(data)
            view.setIconInvisible(true)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): GenericViewHolder<PreferenceView> =
            GenericViewHolder(newPreferenceView()).also { holder ->
                holder.rootView.setOnClickListener {
                    // bindingAdapterPosition counts within this TaskAdapter, not the whole
                    // ConcatAdapter, so the label row before it does not offset getItem.
                    // NO_POSITION means the holder has no current position, and such taps are
                    // ignored.
                    val position = holder.bindingAdapterPosition
                    if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                    callback?.onTaskClick(position, getItem(position))
                }
            }
    }

    inner class AddTaskAdapter :
        BaseSingleViewAdapter<ViewBindingHolder<AddTaskItemBinding>>(true) {

        /**
         * Only changes the button text. The setter calls notifyChanged(true) on every assignment,
         * even when the value is the same.
         */
        var haveTask = false
            set(value) {
                field = value
                notifyChanged(true)
            }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): ViewBindingHolder<AddTaskItemBinding> =
            ViewBindingHolder(
                AddTaskItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
                .apply {
                    // Reads callback at tap time, so it can be set after the holder is created.
                    binding.buttonAddTask.setOnClickListener {
                        callback?.onNewTaskClick()
                    }
                }

        override fun onBindViewHolder(
            holder: ViewBindingHolder<AddTaskItemBinding>,
            position: Int,
        ) {
            // The text is chosen at bind time from haveTask, so it follows the latest value passed
            // in by update.
            holder.binding.root.context.let { context ->
                holder.binding.buttonAddTask.text =
                    if (haveTask) {
                        context.getString(R.string.event_add_another_task)
                    } else {
                        context.getString(R.string.event_add_task)
                    }
            }
        }
    }

    /**
     * Each task row is a full-width, wrap-height PreferenceView created in code.
     */
    private fun newPreferenceView() =
        PreferenceView(context)
            .apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
}

/*
 * Builds one RecyclerView from a ConcatAdapter of header, title, task rows and a view-all footer,
 * fed by a BellenorViewModel keyed to the gid from the launch intent. Each bellenor update keeps
 * only OPEN tasks sorted by name, marks the header and footer adapters active, and shows the add
 * button only to those allowed to add tasks. Taking a task runs TakeBellenorTaskUseCase under
 * modal progress, then shows confetti and refreshes the view model; coming back from the task
 * editor refreshes it too. An empty gid or a null bellenor finishes the screen.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityBellenorOpenTasksBinding
import com.bellenor.bellenor.databinding.BellenorOpenTaskItemViewBinding
import com.bellenor.bellenor.databinding.ItemTaskListSectionHeaderBinding
import com.bellenor.bellenor.databinding.OpenTasksTitleBinding
import com.bellenor.bellenor.databinding.TasksViewAllBinding
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.group.GroupPermission
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTask
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskResponseType
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskType
import com.bellenor.sdk.domain.usecase.bellenor.TakeBellenorTaskUseCase
import com.bellenor.sdk.ui.viewmodel.bellenor.BellenorViewModel
import com.bellenor.sdk.util.observeDataStateOnStarted
import com.bellenor.utils.LocaleTextComparator
import com.bellenor.view.adapters.SingleViewBindingAdapter
import com.bellenor.view.adapters.ViewBindingHolder
import com.bellenor.view.fragments.BellenorTaskEditFragment
import com.bellenor.view.helper.ActivityAnimation
import com.bellenor.view.helper.ToastHelper
import com.bellenor.view.ktx.show

/**
 * The bellenor's open tasks, each with a button to take it; taking one celebrates with confetti.
 * The header names the bellenor, the footer opens the full task list; a host adds open tasks here
 * (the task editor saves them to the bellenor), and Done closes the screen.
 */
class BellenorOpenTasksActivity : AbstractBellenorActivity() {

    private lateinit var binding: ActivityBellenorOpenTasksBinding
    /**
     * lazy defers reading the intent until its first use in onCreate; a missing extra becomes "",
     * which onCreate treats as no bellenor.
     */
    private val bellenorGid: String by lazy(::firstOpenTasksAction)
    /**
     * The provider key includes the gid, so each gid gets its own BellenorViewModel built by the
     * factory.
     */
    private val bellenorViewModel: BellenorViewModel by lazy(::secondOpenTasksAction)
    /**
     * The header reads bellenor when its view is created, not when the adapter is built.
     */
    private val headerAdapter by lazy(::thirdOpenTasksAction)
    private val viewAllAdapter by lazy(::fourthOpenTasksAction)
    private var bellenor: Bellenor? = null
    private val tasksAdapter = TasksAdapter()
    /**
     * Registered as a field because result launchers must be registered before the activity
     * starts; any result, even a cancel, refreshes the bellenor.
     */
    private val addTaskLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        bellenorViewModel.refreshBellenor()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBellenorOpenTasksBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Returning here skips all wiring, so the view model is never created for an empty gid.
        if (bellenorGid.isEmpty()) {
            finish()
            return
        }
        val titleAdapter = SingleViewBindingAdapter { parent -> createTitleBinding(parent) }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapters' order is the order on screen.
        binding.recyclerView.adapter = ConcatAdapter(headerAdapter, titleAdapter, tasksAdapter, viewAllAdapter)
        requireViewById<View>(R.id.button_add_task).setOnClickListener(::onAddTaskClick)
        requireViewById<View>(R.id.button_done).setOnClickListener(::onDoneClick)
        bellenorViewModel.bellenor.observeDataStateOnStarted(this) { handleBellenorUpdate(it) }
    }

    private fun firstOpenTasksAction(): String = intent.getStringExtra(EXTRA_BELLENOR_GID).orEmpty()

    private fun secondOpenTasksAction(): BellenorViewModel {
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = createBellenorViewModel(bellenorGid) as T
        }
        return ViewModelProvider(this, factory)["${BellenorViewModel::class.java.canonicalName}:$bellenorGid", BellenorViewModel::class.java]
    }

    private fun thirdOpenTasksAction(): SingleViewBindingAdapter<ItemTaskListSectionHeaderBinding> =
        SingleViewBindingAdapter(false) { parent -> createHeaderBinding(bellenor?.heading.orEmpty(), parent) }

    private fun fourthOpenTasksAction(): SingleViewBindingAdapter<TasksViewAllBinding> =
        SingleViewBindingAdapter(false) { parent -> createViewAllBinding(parent) }

    private fun createBellenorViewModel(bellenorGid: String) = BellenorViewModel(bellenorGid)

    private fun createHeaderBinding(heading: String, parent: ViewGroup) =
        ItemTaskListSectionHeaderBinding.inflate(layoutInflater, parent, false).apply {
            title.text = heading
            desc.setText(R.string.tasks_view_open_task_section_desc)
            divider.isVisible = false
        }

    private fun createTitleBinding(parent: ViewGroup) = OpenTasksTitleBinding.inflate(layoutInflater, parent, false)

    private fun createViewAllBinding(parent: ViewGroup) =
        TasksViewAllBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            viewAllTasks.setOnClickListener {
                // Does nothing until the first bellenor has arrived.
                bellenor?.let { startActivity(BellenorTasksActivity.createIntent(this@BellenorOpenTasksActivity, it)) }
            }
        }

    private fun handleBellenorUpdate(bellenor: Bellenor?) {
        // A deleted or missing bellenor closes the screen.
        if (bellenor == null) {
            finish()
            return
        }
        this.bellenor = bellenor
        // Only OPEN tasks are listed, ordered by name through LocaleTextComparator; submitList
        // diffs the new list against the old one with TaskDiff.
        tasksAdapter.submitList(bellenor.tasks.filter { it.taskType == BellenorTaskType.OPEN }.sortedWith(LocaleTextComparator { it.name }))
        // Set after this.bellenor is assigned, so the header and footer never become active while
        // bellenor is still null.
        headerAdapter.isActive = true
        viewAllAdapter.isActive = true
        // Adding tasks is for those who manage the bellenor, while it is still on.
        requireViewById<View>(R.id.button_add_task).isVisible = canAddTasks(bellenor)
    }

    private fun canAddTasks(bellenor: Bellenor): Boolean {
        // Cancelled or deleted always means no. Otherwise a host passes even without a group,
        // while a group admin who is not the host passes only when canManageEvents is true or the
        // group grants MANAGE_EVENTS.
        if (bellenor.isCancelled || bellenor.isDeleted) return false
        val group = bellenor.group
        return bellenor.isHost() || group?.canManageEvents == true ||
            (group?.isAdmin == true && group.hasPermission(GroupPermission.MANAGE_EVENTS) == true)
    }

    /** Opens the task editor for a new task that it saves to this bellenor; the list refreshes when it closes. */
    private fun onAddTaskClick(view: View) {
        // Nothing happens before the first bellenor has loaded.
        val bellenor = bellenor ?: return
        val fragment = BellenorTaskEditFragment.InstanceBuilder(bellenor).setSaveDirectly(true).build()
        ActivityAnimation.startFlowActivity(this, addTaskLauncher, FragmentContainerActivity.createIntent(this, fragment))
    }

    private fun onDoneClick(view: View) {
        finish()
    }

    private fun onTakeTask(task: BellenorTask) {
        // On success confetti and a refresh follow; on failure only an error toast, with no
        // refresh.
        withModalProgress {
            TakeBellenorTaskUseCase(bellenorGid, task.id).invoke()
        }.onSuccess {
            onTaskUpdated(task, it)
        }.onFailure {
            ToastHelper.toastError(it)
        }
    }

    private fun onTaskUpdated(task: BellenorTask, result: Unit) {
        // The refresh brings the new response back through handleBellenorUpdate, so the row can
        // show its taken state.
        binding.confetti.show()
        bellenorViewModel.refreshBellenor()
    }

    private inner class TasksAdapter :
        ListAdapter<BellenorTask, ViewBindingHolder<BellenorOpenTaskItemViewBinding>>(TaskDiff) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<BellenorOpenTaskItemViewBinding> =
            createItemView({ holder ->
                holder.binding.root.setOnClickListener {
                    // Listeners are set once per holder and read bindingAdapterPosition at click
                    // time, so a recycled holder acts on the task it currently shows.
                    val task = getItem(holder.bindingAdapterPosition)
                    startActivity(BellenorTaskDetailActivity.createIntent(this@BellenorOpenTasksActivity, bellenorGid, task.id))
                }
                holder.binding.buttonTake.setOnClickListener { onTakeTask(getItem(holder.bindingAdapterPosition)) }
            }, parent)

        override fun onBindViewHolder(holder: ViewBindingHolder<BellenorOpenTaskItemViewBinding>, position: Int) {
            val task = getItem(position)
            val binding = holder.binding
            // taken counts only the current user's own ACCEPTED response; other people's
            // acceptances don't set it.
            val taken = task.respondents.any { it.isSelf && it.responseType == BellenorTaskResponseType.ACCEPTED }
            binding.taskName.text = task.name
            binding.description.text = task.description
            binding.description.isVisible = !task.description.isNullOrEmpty()
            // A limit below 1 means any number of people may take the task.
            binding.taskStatus.text = if (task.limitCount > 0 && task.remainingCount > 0) {
                resources.getQuantityString(R.plurals.task_need_x_more_people, task.remainingCount, task.remainingCount)
            } else {
                val takenCount = task.respondents.count { it.responseType == BellenorTaskResponseType.ACCEPTED }
                resources.getQuantityString(R.plurals.event_task_x_people_have_taken, takenCount, takenCount)
            }
            binding.iconTaken.isVisible = taken
            // Exactly one of the taken icon, take button and full label shows: taken wins, then
            // isOpenToTake picks the button or the full label.
            binding.buttonTake.isVisible = !taken && task.isOpenToTake()
            binding.taskFull.isVisible = !taken && !task.isOpenToTake()
            // With three tasks, rows 0 and 1 get a divider and the last row none.
            binding.divider.isVisible = position < itemCount - 1
        }
    }

    /** A task row, handed to [setUp] for its listeners. */
    private fun createItemView(setUp: (ViewBindingHolder<BellenorOpenTaskItemViewBinding>) -> Unit, parent: ViewGroup) =
        ViewBindingHolder(BellenorOpenTaskItemViewBinding.inflate(layoutInflater, parent, false)).also(setUp)

    private object TaskDiff : DiffUtil.ItemCallback<BellenorTask>() {
        // Rows match by task id, and equals decides whether a matched row is rebound.
        override fun areItemsTheSame(oldItem: BellenorTask, newItem: BellenorTask) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: BellenorTask, newItem: BellenorTask) = oldItem == newItem
    }

    companion object {
        private const val EXTRA_BELLENOR_GID = "bellenor_gid"

        @JvmStatic
        fun createIntent(context: Context, bellenorGid: String): Intent =
            Intent(context, BellenorOpenTasksActivity::class.java).putExtra(EXTRA_BELLENOR_GID, bellenorGid)
    }
}

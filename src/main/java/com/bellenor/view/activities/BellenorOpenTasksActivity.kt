package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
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
import com.bellenor.bellenor.databinding.OpenTasksTitleBinding
import com.bellenor.bellenor.databinding.TasksViewAllBinding
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTask
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskResponseType
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskType
import com.bellenor.sdk.domain.usecase.bellenor.TakeBellenorTaskUseCase
import com.bellenor.sdk.ui.viewmodel.bellenor.BellenorViewModel
import com.bellenor.sdk.util.observeDataStateOnStarted
import com.bellenor.view.adapters.SingleViewBindingAdapter
import com.bellenor.view.adapters.ViewBindingHolder
import com.bellenor.view.helper.ToastHelper
import com.bellenor.view.ktx.show

/**
 * The bellenor's open tasks, each with a button to take it; taking one celebrates with confetti.
 * The footer opens the full task list.
 */
class BellenorOpenTasksActivity : AbstractBellenorActivity() {

    private lateinit var binding: ActivityBellenorOpenTasksBinding
    private val bellenorGid: String by lazy { intent.getStringExtra(EXTRA_BELLENOR_GID).orEmpty() }
    private val bellenorViewModel: BellenorViewModel by lazy {
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = BellenorViewModel(bellenorGid) as T
        }
        ViewModelProvider(this, factory)["${BellenorViewModel::class.java.canonicalName}:$bellenorGid", BellenorViewModel::class.java]
    }
    private var bellenor: Bellenor? = null
    private val tasksAdapter = TasksAdapter()
    private val viewAllAdapter = SingleViewBindingAdapter(false) { parent ->
        TasksViewAllBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            viewAllTasks.setOnClickListener {
                bellenor?.let { startActivity(BellenorTasksActivity.createIntent(this@BellenorOpenTasksActivity, it)) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBellenorOpenTasksBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (bellenorGid.isEmpty()) {
            finish()
            return
        }
        val titleAdapter = SingleViewBindingAdapter { parent -> OpenTasksTitleBinding.inflate(layoutInflater, parent, false) }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = ConcatAdapter(titleAdapter, tasksAdapter, viewAllAdapter)
        bellenorViewModel.bellenor.observeDataStateOnStarted(this) { onBellenorLoaded(it) }
    }

    private fun onBellenorLoaded(bellenor: Bellenor?) {
        // A deleted or missing bellenor closes the screen.
        if (bellenor == null) {
            finish()
            return
        }
        this.bellenor = bellenor
        tasksAdapter.submitList(bellenor.tasks.filter { it.taskType == BellenorTaskType.OPEN })
        viewAllAdapter.isActive = true
    }

    private fun onTakeTask(task: BellenorTask) {
        withModalProgress {
            TakeBellenorTaskUseCase(bellenorGid, task.id).invoke()
        }.onSuccess {
            binding.confetti.show()
            bellenorViewModel.refreshBellenor()
        }.onFailure {
            ToastHelper.toastError(it)
        }
    }

    private inner class TasksAdapter :
        ListAdapter<BellenorTask, ViewBindingHolder<BellenorOpenTaskItemViewBinding>>(TaskDiff) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<BellenorOpenTaskItemViewBinding> {
            val holder = ViewBindingHolder(BellenorOpenTaskItemViewBinding.inflate(layoutInflater, parent, false))
            holder.binding.root.setOnClickListener {
                val task = getItem(holder.bindingAdapterPosition)
                startActivity(BellenorTaskDetailActivity.createIntent(this@BellenorOpenTasksActivity, bellenorGid, task.id))
            }
            holder.binding.buttonTake.setOnClickListener { onTakeTask(getItem(holder.bindingAdapterPosition)) }
            return holder
        }

        override fun onBindViewHolder(holder: ViewBindingHolder<BellenorOpenTaskItemViewBinding>, position: Int) {
            val task = getItem(position)
            val binding = holder.binding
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
            binding.buttonTake.isVisible = !taken && task.isOpenToTake()
            binding.taskFull.isVisible = !taken && !task.isOpenToTake()
            binding.divider.isVisible = position < itemCount - 1
        }
    }

    private object TaskDiff : DiffUtil.ItemCallback<BellenorTask>() {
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

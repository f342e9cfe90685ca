/*
 * Shows one group's task templates in two sections, open and assigned, opens the create and edit
 * screens, and in selection mode deletes the templates the user has marked. onViewCreated first
 * checks the group gid argument, then observes the view model; each emitted list is grouped by
 * type, built into sections and diffed into the adapter. Navigation always goes through the parent
 * fragment manager, replacing fragment_container and adding to the back stack, so Back returns
 * here. The click handlers assert that the gid is non-null, which onViewCreated checks before
 * anything else runs.
 */
package com.bellenor.view.fragments

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskType
import com.bellenor.sdk.domain.model.bellenor.task.TaskTemplate
import com.bellenor.sdk.domain.usecase.bellenor.task.DeleteTaskTemplateUseCase
import com.bellenor.sdk.ui.viewmodel.bellenor.TaskTemplatesViewModel
import com.bellenor.bellenor.R
import com.bellenor.utils.LocaleTextComparator
import com.bellenor.utils.Logger
import com.bellenor.view.adapters.BaseTasksAdapter
import com.bellenor.view.adapters.SectionRecyclerAdapter
import com.bellenor.view.helper.ToastHelper
import java.util.Locale

class GroupTaskTemplatesFragment : BaseTasksFragment<TaskTemplate>() {

    /**
     * Read lazily and cached after the first access, so the arguments must already be set, as
     * newInstance does; null when there are no arguments or the key is absent.
     */
    private val groupGid: String? by lazy {
        arguments?.getString("group_gid")
    }

    // The view model is keyed by the group gid so each group gets its own instance.
    private val viewModel: TaskTemplatesViewModel by lazy {
        val store = viewModelStore
        val key = groupGid.orEmpty()
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return TaskTemplatesViewModel(key) as T
            }
        }
        // The store key joins the class name with the gid, for example
        // "…TaskTemplatesViewModel:g1", so a second group gets a separate entry in the same store.
        // The factory ignores modelClass and always builds a TaskTemplatesViewModel bound to this
        // key.
        val canonicalName = requireNotNull(TaskTemplatesViewModel::class.java.canonicalName) {
            "Local and anonymous classes can not be ViewModels"
        }
        ViewModelProvider(store, factory).get("$canonicalName:$key", TaskTemplatesViewModel::class.java)
    }

    /**
     * Opens the create screen for this group with open and close animations.
     */
    override fun onAddOptionClick() {
        parentFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                R.anim.fragment_open_enter,
                R.anim.fragment_open_exit,
                R.anim.fragment_close_enter,
                R.anim.fragment_close_exit,
            )
            replace(R.id.fragment_container, NewTaskTemplateFragment.newInstance(groupGid!!))
            addToBackStack(null)
            commit()
        }
    }

    private fun editTaskTemplate(template: TaskTemplate) {
        parentFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                R.anim.fragment_open_enter,
                R.anim.fragment_open_exit,
                R.anim.fragment_close_enter,
                R.anim.fragment_close_exit,
            )
            replace(R.id.fragment_container, EditTaskTemplateFragment.newInstance(groupGid!!, template))
            addToBackStack(null)
            commit()
        }
    }

    /**
     * Opens a second instance of this list in selection mode, without custom animations; the
     * current list stays underneath on the back stack.
     */
    override fun onEditOptionClick() {
        parentFragmentManager.beginTransaction().apply {
            replace(R.id.fragment_container, GroupTaskTemplatesFragment.newInstance(true, groupGid!!))
            addToBackStack(null)
            commit()
        }
    }

    /**
     * With templates marked for removal the button deletes them; with none it simply leaves the
     * screen.
     */
    override fun onExtendedFabClick() {
        if (pendingRemoveTasks.isNotEmpty()) {
            removeTaskTemplates()
        } else {
            parentFragmentManager.popBackStack()
        }
    }

    override fun createEmptyView(parent: ViewGroup): View? {
        return layoutInflater.inflate(R.layout.view_templates_empty, parent, false)
    }

    override fun onTaskItemClick(position: Int, item: TaskTemplate) {
        editTaskTemplate(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Leaves before the view model is touched, so the lazy view model is never built without a
        // gid.
        if (groupGid.isNullOrEmpty()) {
            Logger.default.loge("groupGid is null")
            parentFragmentManager.popBackStack()
            return
        }
        viewModel.observeTemplates(viewLifecycleOwner){ templates->
            onTemplatesLoaded(templates)
        }
        // A null result means no refresh was started, so the progress indicator is hidden at once;
        // otherwise it is hidden when the refresh completes, and any failure is shown as a toast.
        viewModel.refreshIfNeeded()?.apply {
            onFailure {
                ToastHelper.toastError(it)
            }
            onCompleted {
                setLoadingProgress(false)
            }
        } ?: setLoadingProgress(false)
    }

    override fun createTasksAdapter(editable: Boolean, listener: BaseTasksAdapter.Listener<TaskTemplate>): BaseTasksAdapter<TaskTemplate> {
        return object : BaseTasksAdapter<TaskTemplate>(requireContext(), null, listener) {

            /**
             * Items within a section are ordered by name, uppercased in the default locale so that
             * case does not affect the order.
             */
            override val sectionItemComparator: LocaleTextComparator<TaskTemplate> = LocaleTextComparator { item ->
                item.name.uppercase(Locale.getDefault())
            }

            /**
             * Identity is the template id and content is full equality, so an edited template with
             * the same id updates in place instead of being removed and re-added.
             */
            override val sectionItemDiffCallback: DiffUtil.ItemCallback<TaskTemplate> =
                object : DiffUtil.ItemCallback<TaskTemplate>() {
                    override fun areContentsTheSame(oldItem: TaskTemplate, newItem: TaskTemplate): Boolean {
                        return oldItem == newItem
                    }

                    override fun areItemsTheSame(oldItem: TaskTemplate, newItem: TaskTemplate): Boolean {
                        return oldItem.id == newItem.id
                    }
                }

            override fun onBindSectionItemViewHolder(holder: TasksItemViewHolder, position: Int, item: TaskTemplate) {
                holder.binding.taskName.text = item.name
                val taskDescription = getItemDescription(item)
                holder.binding.taskDesc.visibility = if (taskDescription.isNotEmpty()) View.VISIBLE else View.GONE
                holder.binding.taskDesc.text = taskDescription
                // The remove control is shown only in selection mode.
                holder.binding.remove.visibility = if (isSelectionMode) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Always returns exactly two sections in a fixed order, open then assigned; a header is hidden
     * when its section is empty. The assigned header shows a divider only when open items sit
     * above it. For example, with only assigned templates the open header is hidden and the
     * assigned header has no divider.
     */
    private fun buildSection(dataMap: Map<BellenorTaskType, List<TaskTemplate>>): List<SectionRecyclerAdapter.Section<BaseTasksAdapter.SectionHeader, TaskTemplate>> {
        val openTasks = dataMap[BellenorTaskType.OPEN] ?: listOf()
        val assigned = dataMap[BellenorTaskType.ASSIGNED] ?: listOf()
        val list = buildList<SectionRecyclerAdapter.Section<BaseTasksAdapter.SectionHeader, TaskTemplate>> {
            add(SectionRecyclerAdapter.Section(
                header = BaseTasksAdapter.SectionHeader(
                    title = requireNotNull(getString(R.string.event_open_tasks)),
                    description = requireNotNull(getString(R.string.tasks_view_open_task_section_desc)),
                    dividerVisible = false
                ),
                isHeaderVisible = openTasks.isNotEmpty(),
                items = openTasks
            ))
            add(SectionRecyclerAdapter.Section(
                header = BaseTasksAdapter.SectionHeader(
                    title = requireNotNull(getString(R.string.event_assigned_tasks)),
                    description = requireNotNull(getString(R.string.tasks_view_assign_task_section_desc)),
                    dividerVisible = openTasks.isNotEmpty(),
                ),
                isHeaderVisible = assigned.isNotEmpty(),
                items = assigned
            ))
        }
        return list.toList()
    }

    /**
     * Called on each emission from the view model; the adapter update is keyed by id so that
     * unchanged rows keep their views, and the base class is told that data has arrived.
     */
    private fun onTemplatesLoaded(list: List<TaskTemplate>) {
        val dataMap = list.groupBy { item ->
            item.type
        }
        val data = buildSection(dataMap)
        tasksAdapter.update { item -> item.id }.apply(data)
        onDataFilled()
    }

    /**
     * Open templates describe their people limit: a limitCount of 0 means no limit, and any other
     * value picks the plural form, so 3 gives the "need 3 people" quantity string. Assigned
     * templates return an empty string, which hides the description row.
     */
    fun getItemDescription(item: TaskTemplate): String {
        return when (item.type) {
            BellenorTaskType.OPEN -> {
                when (item.limitCount) {
                    0 -> {
                        getString(R.string.tasks_no_limit_on_people)
                    }

                    else -> {
                        resources.getQuantityString(
                            R.plurals.need_x_people,
                            item.limitCount,
                            item.limitCount
                        )
                    }
                }
            }

            BellenorTaskType.ASSIGNED -> {
                ""
            }
        }
    }

    private fun removeTaskTemplates() {
        // Does nothing when there is no gid.
        val groupGid = groupGid ?: return

        // Marked templates are reduced to a set of ids, so a template marked twice is deleted
        // once.
        val pendingRemoveGids = pendingRemoveTasks.map { it.id }.toSet()

        // The delete runs under the progress indicator. On success the screen returns to the
        // previous list; on failure it stays open and shows the error.
        withSimpleProgress {
            DeleteTaskTemplateUseCase(groupGid, pendingRemoveGids).invoke()
        }.onSuccess {
            parentFragmentManager.popBackStack()
        }.onFailure {
            ToastHelper.toastError(it)
        }
    }

    companion object {
        /**
         * The "is_selection_mode" flag is stored next to the gid; this class never reads it, but
         * the gid getter above reads "group_gid".
         */
        fun newInstance(isEditable: Boolean, groupGid: String): GroupTaskTemplatesFragment {
            return GroupTaskTemplatesFragment().apply {
                arguments = bundleOf(
                    "is_selection_mode" to isEditable,
                    "group_gid" to groupGid
                )
            }
        }
    }
}

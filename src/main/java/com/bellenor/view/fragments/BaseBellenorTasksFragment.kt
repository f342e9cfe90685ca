/*
 * Shows a group's tasks in two sections, open and then assigned, and sends the user on to a task
 * editor or to a selection-mode copy of this screen. The companion newInstance stores the ids and
 * heading in the arguments bundle, and the lazy properties read that bundle on first access.
 * fillData groups tasks by type, buildSection turns the groups into sections, and the adapter
 * diffs them using taskKey. When a row is bound, getItemDescription picks its text, mostly through
 * the abstract description builders that subclasses supply.
 */
package com.bellenor.view.fragments

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.recyclerview.widget.DiffUtil
import com.bellenor.sdk.domain.model.bellenor.EditableBellenorTask
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTask
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskType
import com.bellenor.sdk.ui.navigation.LargeDataHolder
import com.bellenor.bellenor.R
import com.bellenor.utils.LocaleTextComparator
import com.bellenor.view.adapters.BaseTasksAdapter
import com.bellenor.view.adapters.SectionRecyclerAdapter
import java.util.ArrayList
import java.util.Comparator
import java.util.Locale

abstract class BaseBellenorTasksFragment : BaseTasksFragment<BellenorTask>() {

    /**
     * Lazy, so the arguments are read on first use and cached; reading it before the arguments are
     * set caches an empty string for good.
     */
    val bellenorGid: String by lazy { bellenorGidOf(this) }
    /**
     * Null unless the host activity is a LargeDataHolder holding "tasks"; the cast is unchecked,
     * so a wrong element type fails only when an element is used.
     */
    val initialTasks: List<BellenorTask>? by lazy { initialTasksOf(this) }

    private fun buildSection(
        data: Map<BellenorTaskType, List<BellenorTask>>,
    ): List<SectionRecyclerAdapter.Section<BaseTasksAdapter.SectionHeader, BellenorTask>> {
        // Always two sections, open first. The boolean passed to each is true only when that
        // section has tasks. The assigned header's divider shows only when open tasks exist: with
        // 3 open and 0 assigned, the assigned section is flagged false but its header has a
        // divider.
        return buildList(2) {
            val openTasks = data[BellenorTaskType.OPEN].orEmpty()
            val assignedTasks = data[BellenorTaskType.ASSIGNED].orEmpty()
            add(
                SectionRecyclerAdapter.Section(
                    buildOpenTaskSectionHeader(false),
                    openTasks.isNotEmpty(),
                    openTasks
                )
            )
            add(
                SectionRecyclerAdapter.Section(
                    buildAssignedTaskSectionHeader(openTasks.isNotEmpty()),
                    assignedTasks.isNotEmpty(),
                    assignedTasks
                )
            )
        }.toList()
    }

    abstract val bellenorHeading: String?

    abstract val groupGid: String

    abstract val subgroupGids: ArrayList<String>?

    abstract val canSaveTaskDirectly: Boolean

    abstract fun newInstance(): BaseBellenorTasksFragment

    abstract fun buildOpenTaskDesc(item: BellenorTask): String?

    abstract fun buildAssignedTaskDesc(
        item: BellenorTask,
        assignedCount: Int,
    ): String?

    abstract fun removeTasks(tasks: Set<BellenorTask>)

    @CallSuper
    open fun fillData(tasks: List<BellenorTask>?) {
        // Null tasks give a null map, which orEmpty turns into two empty sections; task types
        // other than OPEN and ASSIGNED are grouped here but dropped by buildSection.
        val data = tasks?.groupBy(BellenorTask::taskType)
        val sections = buildSection(data.orEmpty())
        // Keys come from taskKey, so tasks without an id are still matched across updates;
        // onDataFilled runs only after the sections are applied.
        tasksAdapter.update { task -> taskKey(task) }.apply(sections)
        onDataFilled()
    }

    override fun createEmptyView(parent: ViewGroup): View? {
        return layoutInflater.inflate(R.layout.view_tasks_empty, parent, false)
    }

    override fun createTasksAdapter(editable: Boolean, listener: BaseTasksAdapter.Listener<BellenorTask>): BaseTasksAdapter<BellenorTask> {
        return object : BaseTasksAdapter<BellenorTask>(requireContext(), null, listener) {
            /**
             * Names are upper-cased in the default locale before comparing, so ordering within a
             * section ignores case.
             */
            private val nameComparator = LocaleTextComparator<BellenorTask> { task ->
                task.name.uppercase(Locale.getDefault())
            }

            override val sectionItemComparator: Comparator<BellenorTask> =
                Comparator { task, task1 -> nameComparator.compare(task, task1) }

            override val sectionItemDiffCallback: DiffUtil.ItemCallback<BellenorTask> =
                object : DiffUtil.ItemCallback<BellenorTask>() {
                    // Identity is the id, while content is compared with equals, so an edited task
                    // with the same id is updated in place.
                    override fun areItemsTheSame(oldItem: BellenorTask, newItem: BellenorTask): Boolean {
                        return oldItem.id == newItem.id
                    }

                    override fun areContentsTheSame(oldItem: BellenorTask, newItem: BellenorTask): Boolean {
                        return oldItem == newItem
                    }
                }

            override fun onBindSectionItemViewHolder(holder: TasksItemViewHolder, position: Int, item: BellenorTask) {
                val binding = holder.binding
                binding.taskName.text = item.name
                // The remove control shows only in an adapter created as editable.
                binding.remove.visibility = if (editable) View.VISIBLE else View.GONE
                val itemDesc = getItemDescription(item)
                // A null and an empty description both hide the view.
                val descVisible = !itemDesc.isNullOrEmpty()
                binding.taskDesc.run {
                    if (descVisible) {
                        visibility = View.VISIBLE
                        text = itemDesc
                    } else {
                        visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun onExtendedFabClick() {
        val removingTasks = pendingRemoveTasks
        // Tasks marked for removal go to the subclass's removeTasks; with none marked, the button
        // just acts as back.
        if (removingTasks.isNotEmpty()) {
            removeTasks(removingTasks)
        } else {
            parentFragmentManager.popBackStack()
        }
    }

    override fun setupToolbar() {
        super.setupToolbar()
        // Through the action bar (the text overload): a title set on the toolbar alone gives way to the
        // activity's label when the activity's onPostCreate passes it to the action bar.
        setTitle(getString(R.string.general_tasks))
    }

    override fun onEditOptionClick() {
        parentFragmentManager.commit {
            // The clone gets a copy of this fragment's bundle, so setting the selection flag there
            // leaves this fragment's arguments untouched; if the clone ends up with no bundle, the
            // flag is not set.
            val fragment = cloneInstance().apply {
                arguments?.putBoolean("is_selection_mode", true)
            }
            replace(R.id.fragment_container, fragment)
            addToBackStack(null)
        }
    }

    /**
     * If this fragment has no arguments, the clone keeps whatever arguments the subclass's
     * newInstance gave it.
     */
    fun cloneInstance(): BaseBellenorTasksFragment {
        return newInstance().also { fragment ->
            arguments?.run {
                val bundle = Bundle()
                bundle.putAll(this)
                fragment.arguments = bundle
            }
        }
    }

    private fun getItemDescription(item: BellenorTask): String? {
        return when (item.taskType) {
            BellenorTaskType.OPEN -> {
                buildOpenTaskDesc(item)
            }
            BellenorTaskType.ASSIGNED -> {
                // An assigned task with no respondents shows a fixed string instead of the
                // subclass text; otherwise the respondent count is passed along, and any other
                // type gets null, which hides the description.
                if (item.respondents.isEmpty()) {
                    getString(R.string.tasks_no_one_has_been_assigned)
                } else {
                    buildAssignedTaskDesc(item, item.respondents.size)
                }
            }
            else -> null
        }
    }

    /**
     * With no task this opens an empty editor. Otherwise it edits an EditableBellenorTask built from
     * the task.
     */
    fun gotoComposeTask(task: BellenorTask? = null) {
        // The editor receives this screen's ids, its heading and its direct-save setting, so it
        // works on the same group.
        gotoFragment(
            BellenorTaskEditFragment.InstanceBuilder()
                .bellenorGid(bellenorGid)
                .bellenorHeading(bellenorHeading)
                .groupGid(groupGid)
                .subgroupGids(subgroupGids)
                .setSaveDirectly(canSaveTaskDirectly)
                .apply {
                    if (task != null) {
                        task(EditableBellenorTask(task))
                    }
                }
                .build()
        )
    }

    private fun gotoFragment(fragment: Fragment) {
        // Replaces the container and adds the change to the back stack, so back returns to this
        // list; the four animations cover entering and leaving in both directions.
        parentFragmentManager.commit {
            setCustomAnimations(
                R.anim.fragment_open_enter,
                R.anim.fragment_open_exit,
                R.anim.fragment_close_enter,
                R.anim.fragment_close_exit
            )
            replace(R.id.fragment_container, fragment)
            addToBackStack(null)
        }
    }

    /**
     * The divider flag comes from buildSection, which makes it true only when the open section has
     * tasks.
     */
    open fun buildAssignedTaskSectionHeader(dividerVisible: Boolean): BaseTasksAdapter.SectionHeader {
        return BaseTasksAdapter.SectionHeader(
            requireNotNull(getString(R.string.tasks_assign_task_section_title)),
            requireNotNull(getString(R.string.tasks_view_assign_task_section_desc)),
            dividerVisible
        )
    }

    open fun buildOpenTaskSectionHeader(dividerVisible: Boolean): BaseTasksAdapter.SectionHeader {
        return BaseTasksAdapter.SectionHeader(
            requireNotNull(getString(R.string.tasks_open_task_section_title)),
            requireNotNull(getString(R.string.tasks_view_open_task_section_desc)),
            dividerVisible
        )
    }

    companion object {
        const val EXTRA_BELLENOR_HEADING = "bellenor_heading"

        @JvmStatic
        fun <T : BaseBellenorTasksFragment> newInstance(
            clazz: Class<T>,
            bellenorGid: String?,
            bellenorHeading: String?,
            groupGid: String?,
            subgroupGids: ArrayList<String>? = null
        ): T {
            // Built reflectively, so each subclass needs a public no-argument constructor; null
            // values are allowed in the bundle and come back as null.
            val fragment = clazz.newInstance().apply {
                arguments = bundleOf(
                    EXTRA_BELLENOR_HEADING to bellenorHeading,
                    "bellenor_gid" to bellenorGid,
                    "group_gid" to groupGid,
                    "subgroup_gids" to subgroupGids,
                )
            }
            return fragment
        }

        private fun bellenorGidOf(fragment: BaseBellenorTasksFragment): String {
            // A missing bellenor_gid becomes an empty string, never null.
            return fragment.arguments?.getString("bellenor_gid").orEmpty()
        }

        @Suppress("UNCHECKED_CAST")
        private fun initialTasksOf(fragment: BaseBellenorTasksFragment): List<BellenorTask>? {
            // Before the fragment is attached, activity is null and this yields null.
            return (fragment.activity as? LargeDataHolder)?.getLargeData("tasks") as List<BellenorTask>?
        }

        // Falls back to type and name when the task has no id.
        private fun taskKey(task: BellenorTask): String {
            // An empty id falls back to the type's string form followed by the name, so an id-less
            // OPEN task named Prep gets the key OPENPrep, and two id-less tasks with the same type
            // and name share a key.
            val taskId = task.id
            return taskId.ifEmpty {
                "${task.taskType}${task.name}"
            }
        }
    }
}

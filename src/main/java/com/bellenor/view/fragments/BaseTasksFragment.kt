/*
 * A base fragment that shows tasks of type T in a RecyclerView and runs in either a normal
 * browsing mode or a selection mode, chosen by a boolean in the fragment arguments. onViewCreated
 * sets up the toolbar, a ConcatAdapter holding the tasks adapter that a subclass builds, an
 * optional empty view and the add button. onDataFilled then refreshes the empty state, the options
 * menu and the add button from the adapter's item count. In selection mode, clicking an item
 * toggles its selection, and the extended FAB becomes a delete action whose enabled state follows
 * the number of selected items.
 */
package com.bellenor.view.fragments

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.forEachIndexed
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.FragmentBellenorTasksBinding
import com.bellenor.utils.FragmentViewBindingDelegate
import com.bellenor.view.adapters.BaseTasksAdapter

abstract class BaseTasksFragment<T : Any> : ToolbarFragment(
    R.layout.fragment_bellenor_tasks,
    false,
    false
) {

    val binding: FragmentBellenorTasksBinding by FragmentViewBindingDelegate(FragmentBellenorTasksBinding::class.java, this)

    /**
     * Read once, on first access; if the arguments or the key are missing, this is false and the
     * fragment runs in normal list mode.
     */
    val isSelectionMode: Boolean by lazy {
        arguments?.getBoolean(EXTRA_IS_SELECTION_MODE, false) ?: false
    }

    /**
     * Assigned in initAdapters during onViewCreated; onDataFilled and pendingRemoveTaskCount throw
     * UninitializedPropertyAccessException if they run before that.
     */
    lateinit var tasksAdapter: BaseTasksAdapter<T>

    /**
     * Starts as true, so the edit menu item stays hidden until onDataFilled sees a non-empty
     * adapter.
     */
    private var isTaskEmpty = true

    private var emptyView: View? = null

    /**
     * The empty view is never shown in selection mode, even when there are no tasks.
     */
    open val isEmptyViewVisible: Boolean
        get() = isTaskEmpty && !isSelectionMode

    open val isOptionsMenuEnable: Boolean
        get() = !isSelectionMode

    abstract fun createEmptyView(parent: ViewGroup): View?

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()

        val adapter = ConcatAdapter()
        // Setup Recycler view
        val taskRecyclerView = binding.taskList
        taskRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        taskRecyclerView.adapter = adapter

        // The ConcatAdapter was created just above, so this check passes and the adapters are
        // built again for every new view.
        if (adapter.adapters.isEmpty()) {
            initAdapters(adapter)
        }

        if (isSelectionMode) {
            destroyExtendedFab()
            setHasExtendedFab()
        }

        // The empty view is added to the list container, and its visibility is only adjusted
        // later, in onDataFilled.
        createEmptyView(binding.listContainer)?.let {
            emptyView = it
            binding.listContainer.addView(it)
        }

        binding.fabButton.setOnClickListener { onAddOptionClick() }

        updateAddButton()
    }

    open fun setupToolbar() {
        initSupportActionBar(true)
    }

    fun setLoadingProgress(visible: Boolean) {
        binding.progressLoading.isVisible = visible
    }

    /**
     * For example, 0 items in normal mode shows the empty view, and the menu refresh then hides
     * edit_task in onPrepareOptionsMenu.
     */
    open fun onDataFilled() {

        isTaskEmpty = tasksAdapter.itemCount == 0

        emptyView?.isVisible = isEmptyViewVisible

        invalidateOptionsMenu()

        updateAddButton()
    }

    fun updateAddButton() {
        // The add button is visible only when the options menu is enabled, which by default means
        // outside selection mode.
        binding.fabButton.isVisible = isOptionsMenuEnable
    }

    open fun initAdapters(concatAdapter: ConcatAdapter) {

        val listener = object : BaseTasksAdapter.Listener<T> {
            override fun onItemClick(position: Int, task: T) {
                // Re-evaluating the FAB after each toggle keeps its enabled state in step with
                // pendingRemoveTaskCount.
                if (isSelectionMode) {
                    tasksAdapter.toggle(position)
                    invalidateExtendedFab()
                } else {
                    this@BaseTasksFragment.onTaskItemClick(position, task)
                }
            }
        }

        // The selection-mode flag is passed as the editable argument.
        tasksAdapter = createTasksAdapter(isSelectionMode, listener)

        concatAdapter.addAdapter(tasksAdapter)
    }

    abstract fun createTasksAdapter(editable: Boolean, listener: BaseTasksAdapter.Listener<T>): BaseTasksAdapter<T>

    abstract fun onTaskItemClick(position: Int, item: T)

    @Deprecated("Deprecated in Java")
    override fun onPrepareOptionsMenu(menu: Menu) {

        // In normal mode, only edit_task changes and it is hidden while the list is empty;
        // otherwise every menu item is hidden.
        if (isOptionsMenuEnable) {
            menu.forEachIndexed { _, menuItem ->
                if (menuItem.itemId == R.id.edit_task) {
                    menuItem.isVisible = !isTaskEmpty
                }
            }
        } else {
            menu.forEachIndexed { _, menu ->
                menu.isVisible = false
            }
        }

        super.onPrepareOptionsMenu(menu)
    }

    override fun onPrepareExtendedFab(fab: ExtendedFloatingActionButton) {
        if (isSelectionMode) {
            // For example, 2 selected items with no modal progress enables the delete button,
            // while 0 selected items disables it.
            fab.isEnabled = !isInModalProgress && pendingRemoveTaskCount > 0
        } else {
            super.onPrepareExtendedFab(fab)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_task_list, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.edit_task) {
            onEditOptionClick()
        }

        // The result still comes from super, so handling edit_task here does not mark the event as
        // consumed.
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateExtendedFab(): ExtendedFloatingActionButton? {
        return inflateExtendedFab(R.layout.efab_done)?.apply {
            if (isSelectionMode) {
                setText(R.string.general_action_delete)
            }
        }
    }

    abstract override fun onExtendedFabClick()

    abstract fun onEditOptionClick()

    abstract fun onAddOptionClick()

    val pendingRemoveTaskCount: Int
        get() = tasksAdapter.selectedCount

    /**
     * toSet returns a new set, so later changes to the selection do not change a value already
     * read, and duplicate entries collapse.
     */
    val pendingRemoveTasks: Set<T>
        get() = tasksAdapter.selectedItems.toSet()

    companion object {

        // The argument key read by isSelectionMode.
        const val EXTRA_IS_SELECTION_MODE = "is_selection_mode"
    }
}

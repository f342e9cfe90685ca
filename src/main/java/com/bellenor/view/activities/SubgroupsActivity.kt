/*
 * Base screen that lists the subgroups of one group, whose gid comes from the launching intent,
 * and leaves filtering, selection and click handling to subclasses. onCreate reads the gid and an
 * optional list of disabled gids, inflates the layout, attaches the inner adapter and observes the
 * group view model. Each summary goes through updateGroup, which keeps the subgroups that pass
 * isValidSubgroup, sorts them and hands them to the adapter. Rows are drawn from the shared
 * disabled set, isListDisabled and the subclass selection callbacks, so any change to those needs
 * a data-set notification before it shows.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.CallSuper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bellenor.app.glide.ImageLoader
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.group.MainGroupSummary
import com.bellenor.sdk.domain.model.group.Subgroup
import com.bellenor.sdk.domain.model.group.SubgroupNameComparator
import com.bellenor.sdk.ui.navigation.putStringListSmart
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivitySubgroupsBinding
import com.bellenor.bellenor.databinding.SubgroupListItemBinding
import com.bellenor.view.adapters.ViewBindingHolder
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet

abstract class SubgroupsActivity : AbstractBellenorListActivity() {

    companion object {
        private const val EXTRA_DISABLED_SUBGROUPS = "disabled_subgroups"

        @JvmStatic
        fun createIntent(context: Context, clazz: Class<*>, groupGid: String, disabledSubgroups: ArrayList<String>? = null): Intent {
            return Intent(context, clazz).also {
                it.putExtra("group_gid", groupGid)
                if (disabledSubgroups != null && disabledSubgroups.isNotEmpty()) {
                    it.putStringListSmart(EXTRA_DISABLED_SUBGROUPS, disabledSubgroups)
                }
            }
        }
    }

    /**
     * Falls back to an empty string when the extra is absent, and onCreate then finishes the
     * activity.
     */
    val groupGid: String by lazy { intent.getStringExtra("group_gid") ?: "" }

    // View model stored under a key built from the class name and the group gid.
    private val viewModel: GroupViewModel by lazy {
        val store = viewModelStore
        val key = groupGid
        val canonicalName = requireNotNull(GroupViewModel::class.java.canonicalName) {
            "Local and anonymous classes can not be ViewModels"
        }
        // The factory ignores modelClass and always builds a GroupViewModel for this gid. Because
        // the gid is part of the key, models for different gids are kept apart in the same store.
        ViewModelProvider(store,
            object : ViewModelProvider.Factory {
                override fun <T1 : ViewModel> create(modelClass: Class<T1>): T1 {
                    @Suppress("UNCHECKED_CAST")
                    return GroupViewModel(key) as T1
                }
            })["$canonicalName:$key", GroupViewModel::class.java]
    }
    private lateinit var binding: ActivitySubgroupsBinding
    private val imageLoader: ImageLoader by lazy { ImageLoader.from(this@SubgroupsActivity) }
    private val comparator: SubgroupNameComparator = SubgroupNameComparator()
    /**
     * Assigned in onCreate. Calling startToCreateSubgroup before that throws
     * UninitializedPropertyAccessException once a group is set.
     */
    private lateinit var createSubgroupLauncher: ActivityResultLauncher<Intent>

    private var adapter: SubgroupsAdapter? = null

    var subgroups: List<Subgroup> = emptyList()
    var group: Group? = null
    /**
     * Gids of subgroups shown greyed out and not clickable. Null means no subgroup is disabled.
     */
    private var _disabledSubgroups: HashSet<String>? = null
    val disabledSubgroups: Set<String>?
        get() = _disabledSubgroups
    /**
     * The setter redraws rows only when the value actually changes. While this is true, every row
     * shows its overlay.
     */
    var isListDisabled: Boolean = false
        set(disabled) {
            if (field != disabled) {
                field = disabled
                notifyAdapterChanged()
            }
        }

    /**
     * Filter applied in updateGroup: only subgroups that return true are listed.
     */
    abstract fun isValidSubgroup(group: Group, subgroup: Subgroup): Boolean

    /**
     * Note shown under disabled rows. A null or empty value hides the note.
     */
    abstract fun getSubgroupDisabledText(): CharSequence?

    abstract fun isSubgroupSelected(subgroup: Subgroup): Boolean

    /**
     * Check state for disabled rows when multiple selection is on. Enabled rows use
     * isSubgroupSelected instead.
     */
    abstract fun isDisabledSubgroupSelected(subgroup: Subgroup): Boolean

    /**
     * Read once per inflated row to set the check icon's visibility, and on every bind to decide
     * whether the check state is set.
     */
    abstract fun supportMultipleSelection(): Boolean

    abstract fun onSubgroupClick(subgroup: Subgroup)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing gid leaves nothing to load, so the screen closes before any view or observer
        // is set up.
        if (groupGid.isEmpty()) {
            finish()
            return
        }

        // Check for disabled subgroups
        if (hasStringList(EXTRA_DISABLED_SUBGROUPS)) {
            // Copied into a HashSet so the per-row lookup in isSubgroupDisabled stays cheap.
            getStringList(EXTRA_DISABLED_SUBGROUPS)?.let {
                _disabledSubgroups = HashSet(it)
            }
        }

        binding = ActivitySubgroupsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initializeBaseViews(true, true)

        listView?.emptyView = binding.empty

        // Set adapter.
        adapter = SubgroupsAdapter(this).also { setListAdapter(it) }

        // Each summary re-filters and re-sorts the whole list. A null summary, a missing group or
        // an invisible group closes the screen instead.
        viewModel.observeSummary(this) { summary -> updateGroup(summary) }

        createSubgroupLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == RESULT_OK) {
                // Only a successful result that carries a subgroup extra is forwarded. Cancelled
                // results are ignored.
                activityResult.data?.getParcelableExtra<Subgroup>("subgroup")?.let {
                    onSubgroupCreated(it)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the adapter makes subgroupGids return an empty set and turns later notify calls
        // into no-ops.
        adapter = null
    }

    override fun onListItemClick(l: ListView, v: View, position: Int, id: Long) {
        super.onListItemClick(l, v, position, id)

        // Items that are not Subgroups are ignored, and clicks on disabled subgroups never reach
        // onSubgroupClick.
        val item = l.getItemAtPosition(position)
        if (item is Subgroup) {
            val subgroup = item
            if (!isSubgroupDisabled(subgroup)) {
                onSubgroupClick(subgroup)
            }
        }
    }

    private fun updateGroup(summary: MainGroupSummary?) {
        val group = summary?.group
        if (summary == null || group == null || !group.isVisible) {
            finish()
        } else {
            this.group = group

            val displaySubgroups = ArrayList<Subgroup>()

            for (subgroup in summary.subgroups) {
                if (isValidSubgroup(group, subgroup)) {
                    displaySubgroups.add(subgroup)
                }
            }

            // Sorted before being stored, so the subgroups property and the adapter hold the same
            // order.
            this.subgroups = displaySubgroups.sortedWith(comparator)
            this.adapter?.update(subgroups)

            onGroupUpdated(summary)
        }
    }

    /**
     * Overrides must call super. It runs after the list is refreshed, so group and subgroups
     * already hold the new state.
     */
    @CallSuper
    open fun onGroupUpdated(summary: MainGroupSummary) {
    }

    open fun onSubgroupCreated(subgroup: Subgroup) {
    }

    /**
     * Collected from the adapter's rows rather than the subgroups property, so duplicate ids
     * collapse and the result is empty after onDestroy.
     */
    val subgroupGids: Set<String>
        get() = adapter?.let { adapter ->
            (0 until adapter.count).map { adapter.getItem(it).id }.toSet()
        } ?: emptySet()

    fun startToCreateSubgroup() {
        val group = group ?: return

        // Does nothing until a group has loaded, or when the group does not allow managing
        // settings.
        if (!group.canManageSettings) {
            return
        }

        val numSubgroups = group.subgroupsCount
        val color = resources.getIntArray(R.array.subgroup_colors)
        // Cycles through the palette by subgroup count. With an 8-colour array, 5 existing
        // subgroups give index 5 and 8 wrap back to 0.
        val colorIndex = numSubgroups % color.size

        createSubgroupLauncher.launch(CreateSubgroupActivity.createIntent(this, groupGid, group.activity, color[colorIndex]))
    }

    fun notifyAdapterChanged() {
        adapter?.notifyDataSetChanged()
    }

    /**
     * Null clears the set entirely. Otherwise the existing set is reused and its contents
     * replaced, so passing ["a"] after ["b","c"] leaves only "a" disabled; rows are redrawn either
     * way.
     */
    fun updateDisabledSubgroups(subgroupGids: Collection<String>?) {
        if (subgroupGids == null) {
            _disabledSubgroups = null
        } else {
            if (_disabledSubgroups == null) {
                _disabledSubgroups = HashSet(subgroupGids.size)
            } else {
                _disabledSubgroups!!.clear()
            }

            _disabledSubgroups!!.addAll(subgroupGids)
        }

        adapter?.notifyDataSetChanged()
    }

    /**
     * Keeps its own copy of the list, filled through update. getItem indexes that copy, so
     * positions match what the ListView shows.
     */
    inner class SubgroupsAdapter(private val context: Context): BaseAdapter() {
        private val subgroups = ArrayList<Subgroup>()

        private val normalTextColor: Int = getColor(R.color.text_primary)
        private val disabledTextColor: Int = getColor(R.color.text_tertiary)

        override fun getCount(): Int {
            return subgroups.size
        }

        override fun getItem(position: Int): Subgroup {
            return subgroups[position]
        }

        override fun getItemId(position: Int): Long {
            // Position doubles as the id, so an id does not follow a subgroup when the list
            // changes.
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            var convertView = convertView

            // A new row gets a binding holder stored in its tag, and recycled views reuse it. The
            // check icon's visibility is fixed here at inflation.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.subgroup_list_item, parent, false)
                val listItemHolder = ViewBindingHolder(SubgroupListItemBinding.bind(convertView))
                with(listItemHolder.binding) {
                    iconCheck.visibility = if (supportMultipleSelection()) View.VISIBLE else View.GONE
                }
                convertView.tag = listItemHolder
            }

            val subgroup = getItem(position)
            @Suppress("UNCHECKED_CAST")
            with((convertView!!.tag as ViewBindingHolder<SubgroupListItemBinding>).binding) {
                groupColorSmall.color = subgroup.color
                subgroupName.text = subgroup.name
                root.setOverlayVisible(isListDisabled)
                val isDisabled = isSubgroupDisabled(subgroup)
                // Both branches set the text colour because a recycled view may still carry the
                // previous row's colour.
                val text = if (isDisabled) {
                    subgroupName.setTextColor(disabledTextColor)
                    getSubgroupDisabledText()
                } else {
                    subgroupName.setTextColor(normalTextColor)
                    null
                }
                if (TextUtils.isEmpty(text)) {
                    subgroupNote.visibility = View.GONE
                } else {
                    subgroupNote.visibility = View.VISIBLE
                    subgroupNote.text = text
                }

                if (supportMultipleSelection()) {
                    val checked = if (isDisabled) {
                        isDisabledSubgroupSelected(subgroup)
                    } else {
                        isSubgroupSelected(subgroup)
                    }
                    // Disabled rows still show their check state, but with the icon disabled.
                    iconCheck.isEnabled = !isDisabled
                    iconCheck.setChecked(checked)
                }

                imageLoader.displayGroupImage(groupImage, subgroup.imageUrl, subgroup.id,
                    true, true, subgroup.color)
            }

            return convertView
        }

        /**
         * Reports empty only once the main group is loaded, so the empty view stays hidden while loading.
         */
        override fun isEmpty() = super.isEmpty() && group != null

        fun update(newSubgroups: List<Subgroup>?) {
            subgroups.clear()
            if (newSubgroups != null) {
                subgroups.addAll(newSubgroups)
                Collections.sort(newSubgroups, comparator)
            }
            notifyDataSetChanged()
        }
    }

    /**
     * A null set means nothing is disabled.
     */
    fun isSubgroupDisabled(subgroup: Subgroup): Boolean = _disabledSubgroups?.contains(subgroup.id) ?: false
}

/*
 * Wraps a vertical RecyclerView of subgroups with a title. It forwards check changes and create
 * taps from a SubgroupsPickerAdapter to listeners set on this view. The adapter is wired up in
 * onFinishInflate. Every list change ends in the overload of setSubgroups that takes a set of
 * gids, which also picks the title.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.model.entities.Subgroup
import com.bellenor.bellenor.R
import com.bellenor.view.adapters.SubgroupsPickerAdapter
import java.util.Collections

class SubgroupsPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    fun interface OnCheckedChangeListener {
        fun onCheckedChange(subgroup: Subgroup, checked: Boolean)
    }

    fun interface OnCreateClickListener {
        fun onCreateClick()
    }

    private var titleView: TextView? = null
    private var subgroupsView: RecyclerView? = null

    private val adapter = SubgroupsPickerAdapter()

    private var onCheckedChangeListener: OnCheckedChangeListener? = null
    private var onCreateClickListener: OnCreateClickListener? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        titleView = findViewById(R.id.title)
        subgroupsView = findViewById(R.id.subgroups)
        subgroupsView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Relays through this view's own listener fields, so listeners set before or after
        // inflation are both used.
        adapter.setOnCheckedChangeListener { subgroup, checked ->
            onCheckedChangeListener?.onCheckedChange(subgroup, checked)
        }
        adapter.setOnCreateClickListener {
            onCreateClickListener?.onCreateClick()
        }
        subgroupsView?.adapter = adapter
    }

    val selectedSubgroups: List<Subgroup>
        get() = adapter.checkedSubgroups

    /**
     * Appends to the adapter's current list, sorts it if a comparator is given, and submits it
     * again with the current checked subgroups. When checked is true, the new subgroup is added to
     * those. Without a comparator the new subgroup ends up last.
     */
    fun addSubgroup(subgroup: Subgroup?, comparator: Comparator<Subgroup>?, checked: Boolean) {
        val allSubgroups = adapter.allSubgroups
        allSubgroups.add(subgroup)
        comparator?.let { Collections.sort(allSubgroups, it) }
        val checkedSubgroups = adapter.checkedSubgroups
        if (checked) {
            checkedSubgroups.add(subgroup)
        }
        setSubgroups(allSubgroups, checkedSubgroups)
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        onCheckedChangeListener = listener
    }

    fun setOnCreateClickListener(listener: OnCreateClickListener?) {
        onCreateClickListener = listener
        // Whether the adapter offers creation depends only on a listener being present, so passing
        // null turns it off.
        adapter.setCreatable(listener != null)
    }

    fun setSubgroups(allSubgroups: List<Subgroup>?, selectedSubgroups: List<Subgroup>?) {
        // Turns the selection into a set of gids, so subgroups with gids a and b give {a, b}. A
        // null or empty selection is passed on as null rather than as an empty set.
        setSubgroups(
            allSubgroups,
            if (selectedSubgroups.isNullOrEmpty()) {
                null
            } else {
                selectedSubgroups.mapTo(HashSet<String>(selectedSubgroups.size)) { it.gid }
            },
        )
    }

    fun setSubgroups(allSubgroups: List<Subgroup>?, selectedSubgroups: Set<String>?) {
        adapter.update(allSubgroups, selectedSubgroups)
        // The title follows the adapter's item count after the update. It shows the select prompt
        // when the count is above zero and the empty-state title otherwise.
        if (adapter.itemCount > 0) {
            titleView?.setText(R.string.group_title_select_subgroups)
        } else {
            titleView?.setText(R.string.empty_states_subgroups_title)
        }
    }
}

/*
 * Backs a list of a group's folders and files: it inflates or recycles row views and binds each
 * resource's icon, title and summary through ViewHolder. update merges folders and files into one
 * list, sorts it with comparator (folders first, then by name) and redraws once at the end.
 * Selection mode keeps a set of chosen ids that is emptied whenever the mode flips. Rows show a
 * check box only in that mode, and the base adapter hides the row menu there. Menu taps go through
 * the holder's current resource to the listener set by setOnItemMenuClickListener.
 */
package com.bellenor.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.bellenor.model.GroupResourceType
import com.bellenor.model.pojo.GroupFolder
import com.bellenor.model.pojo.GroupResource
import com.bellenor.bellenor.R
import com.bellenor.text.GroupResourceName
import com.bellenor.utils.DatetimeFormatter
import com.bellenor.utils.LocaleTextComparator
import com.bellenor.view.widgets.CheckView
import java.util.Date
import java.util.LinkedHashSet

open class GroupResourcesAdapter(
    context: Context,
    private val layoutInflater: LayoutInflater,
) : SimpleArrayAdapter<GroupResource>(context) {

    /**
     * Any change of mode clears the selections, so ids chosen in one session never carry into the
     * next. Setting the same value again keeps them and does not redraw.
     */
    var isSelectionMode: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                selections.clear()
                if (mNotifyOnChange) {
                    notifyDataSetChanged()
                }
            }
        }

    private var itemMenuClickListener: OnItemMenuClickListener? = null

    /**
     * Insertion-ordered ids of selected rows. selectedItemsCount reads this set's size directly,
     * while selectedItems matches the ids against the adapter's items.
     */
    private val selections: MutableSet<String> = LinkedHashSet()

    var comparator: Comparator<GroupResource> = GroupResourceComparator()

    override fun getItemName(item: GroupResource): String = GroupResourceName.get(item)

    val selectedItemIds: Set<String>
        get() = selections.toSet()

    val selectedItems: ArrayList<GroupResource>
        get() = select { selections.contains(it.id) }

    val selectedItemsCount: Int
        get() = selections.size

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val holder: ViewHolder
        if (convertView == null) {
            view = layoutInflater.inflate(R.layout.group_resource_list_item, parent, false)
            holder = ViewHolder(view)
            view.tag = holder
            // The click listener is attached only when a row is first inflated. It reads
            // holder.resource when the tap happens, so a recycled row reports the item it was last
            // bound to.
            holder.menu.setOnClickListener { v -> handleMenuClick(holder, this, v) }
        } else {
            holder = convertView.tag as ViewHolder
            view = convertView
        }
        val item = getItem(position)!!
        holder.bind(item)
        holder.menu.isVisible = isItemMenuVisible(item)
        if (isSelectionMode) {
            holder.check.isVisible = true
            holder.check.setChecked(isItemSelected(item.id))
        } else {
            holder.check.isVisible = false
        }
        // Rows for which isEnabled returns false are dimmed to 40% opacity but are still drawn.
        holder.view.alpha = if (isEnabled(position)) 1f else 0.4f
        return view
    }

    /**
     * Open so subclasses can decide per item. The base version hides every menu while in selection
     * mode.
     */
    open fun isItemMenuVisible(item: GroupResource): Boolean {
        return !isSelectionMode
    }

    fun isItemSelected(id: String): Boolean {
        return selections.contains(id)
    }

    fun setItemSelected(id: String, selected: Boolean) {
        // add and remove report whether the set actually changed, so selecting an id that is
        // already selected, or deselecting one that is not, causes no redraw.
        val changed = if (selected) {
            selections.add(id)
        } else {
            selections.remove(id)
        }
        if (changed && mNotifyOnChange) {
            notifyDataSetChanged()
        }
    }

    fun setOnItemMenuClickListener(listener: OnItemMenuClickListener) {
        itemMenuClickListener = listener
    }

    fun update(files: List<GroupResource>?, folders: List<GroupFolder>?) {
        // Notifications are off so that clear and addAll do not each trigger a redraw; the single
        // notifyDataSetChanged at the end replaces them.
        setNotifyOnChange(false)
        clear()
        val items: MutableList<GroupResource> = mutableListOf()
        // A null list counts as empty. Folders are added before files, but the sort below decides
        // the final order.
        if (folders != null) {
            items.addAll(folders)
        }
        if (files != null) {
            items.addAll(files)
        }
        items.sortWith(comparator)
        addAll(items)
        notifyDataSetChanged()
    }

    inner class ViewHolder(val view: View) {

        val check: CheckView = view.findViewById(R.id.check)!!

        val icon: ImageView = view.findViewById(R.id.icon)!!
        val title: TextView = view.findViewById(R.id.title)!!
        val summary: TextView = view.findViewById(R.id.summary)!!

        val menu: View = view.findViewById(R.id.menu)!!

        var resource: GroupResource? = null

        fun bind(resource: GroupResource) {
            this.resource = resource
            if (resource.type == GroupResourceType.FOLDER) {
                // Folder rows get a lock icon when the folder is visible only to group admins.
                // Other types use the icon their type supplies.
                val isLockIcon =
                    (resource as GroupFolder).visibility == GroupFolder.Visibility.GROUP_ADMINS
                icon.setImageResource(
                    if (isLockIcon) R.drawable.icon_folder_lock else R.drawable.icon_folder
                )
            } else {
                icon.setImageResource(resource.type.iconResId)
            }
            title.text = GroupResourceName.get(resource)
            // The summary is chosen in order: the location path when parentNames is set, otherwise
            // the folder's item count as a plural string, otherwise the creation time. createdAt
            // is passed to Date, so it is read as epoch milliseconds.
            val summary =
                if (resource.parentNames != null) {
                    GroupResourceName.getLocation(resource.parentNames)
                } else if (resource is GroupFolder) {
                    context.resources.getQuantityString(
                        R.plurals.file_x_items,
                        resource.itemCount,
                        resource.itemCount
                    )
                } else {
                    DatetimeFormatter.getDefault()
                        .formatDefault(Date(resource.createdAt), true, true)
                }
            this.summary.text = summary
        }
    }

    // Folders are listed before files; items of the same kind are sorted by name.
    class GroupResourceComparator : Comparator<GroupResource> {

        private val delegate = LocaleTextComparator<GroupResource> { item -> getSortKey(item) }

        /**
         * When only one of the two is a folder, that one sorts first. For example, a file against
         * a folder returns 1, so the folder comes ahead; two items of the same kind fall through
         * to the name comparison.
         */
        override fun compare(o1: GroupResource, o2: GroupResource): Int {
            val isFolder1 = o1.type == GroupResourceType.FOLDER
            val isFolder2 = o2.type == GroupResourceType.FOLDER
            return if (isFolder1 == isFolder2) {
                delegate.compare(o1, o2)
            } else if (isFolder1) {
                -1
            } else {
                1
            }
        }

        companion object {
            private fun getSortKey(item: GroupResource): String {
                // An item with no name sorts with an empty key.
                return item.name ?: ""
            }
        }
    }

    interface OnItemMenuClickListener {
        fun onItemMenuClick(anchorView: View, item: GroupResource)
    }

    companion object {
        private fun handleMenuClick(holder: ViewHolder, adapter: GroupResourcesAdapter, v: View) {
            // Does nothing if the row has not been bound yet or if no listener is registered.
            val item: GroupResource = holder.resource ?: return
            adapter.itemMenuClickListener?.onItemMenuClick(holder.menu, item)
        }
    }
}

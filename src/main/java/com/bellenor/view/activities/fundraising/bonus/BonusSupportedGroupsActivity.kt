/*
 * Shows the BonusGroupBalance list passed in the intent as a serializable extra and reports each
 * tapped group to the subclass through onGroupClick. The activity closes at once if the extra is
 * missing or empty. GroupListAdapter copies the list and sorts it by name with a collator for the
 * default locale, so the caller's list keeps its order. Rows reuse recycled GroupPickerItemView
 * instances.
 */
package com.bellenor.view.activities.fundraising.bonus

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView
import com.bellenor.app.glide.ImageLoader
import com.bellenor.model.entities.BonusGroupBalance
import com.bellenor.bellenor.R
import com.bellenor.view.activities.AbstractBellenorListActivity
import com.bellenor.view.widgets.GroupPickerItemView
import java.text.Collator
import java.util.Collections
import java.util.Locale

abstract class BonusSupportedGroupsActivity : AbstractBellenorListActivity() {

    companion object {

        const val EXTRA_SUPPORTED_GROUPS = "supported_groups"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bonus_supported_groups)
        initializeBaseViews(true, false)

        // The extra must hold an ArrayList of BonusGroupBalance. If the extra is absent, this is
        // null and the activity finishes.
        val groups = intent.getSerializableExtra(EXTRA_SUPPORTED_GROUPS) as ArrayList<BonusGroupBalance>?
        if (groups.isNullOrEmpty()) {
            finish()
            return
        }
        val imageLoader = ImageLoader.from(this)
        setListAdapter(GroupListAdapter(this, imageLoader, groups))
    }

    class GroupComparator : Comparator<BonusGroupBalance> {

        /**
         * The collator is taken once per comparator, so names are ordered by the default locale's
         * rules rather than by raw character codes.
         */
        private val cmp = Collator.getInstance(Locale.getDefault())

        override fun compare(lhs: BonusGroupBalance, rhs: BonusGroupBalance): Int {
            // A null name is compared as an empty string, so unnamed groups sort ahead of named
            // ones.
            val leftName = lhs.name ?: ""
            val rightName = rhs.name ?: ""
            return cmp.compare(leftName, rightName)
        }
    }

    class GroupListAdapter(
        private val context: Context,
        private val imageLoader: ImageLoader,
        balances: ArrayList<BonusGroupBalance>?
    ) : BaseAdapter() {

        /**
         * The adapter keeps its own list, so the sort in init does not reorder the list passed in.
         */
        private val balances: ArrayList<BonusGroupBalance> = ArrayList()

        init {
            // A null list leaves the adapter empty, and getCount returns 0.
            balances?.let {
                this.balances.addAll(it)
                Collections.sort(this.balances, GroupComparator())
            }
        }

        override fun getCount(): Int {
            return balances.size
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // A recycled view is reused as-is, which assumes every row was inflated from
            // group_picker_item_view.
            val view = if (convertView != null) {
                convertView as GroupPickerItemView
            } else {
                val inflater = LayoutInflater.from(context)
                (inflater.inflate(R.layout.group_picker_item_view, parent, false) as GroupPickerItemView).apply {
                    // The colors are cleared only when a view is newly inflated. Recycled views
                    // keep whatever colors they already have.
                    setColor(null)
                    setColors(null)
                }
            }
            val item = getItem(position)
            view.setName(item.name)
            view.setImage(imageLoader, item.imageUrl, item.supportCode, false, null);
            return view
        }

        override fun getItem(position: Int): BonusGroupBalance {
            return balances[position]
        }

        override fun getItemId(position: Int): Long {
            // Each row's id is its position in the sorted list.
            return position.toLong()
        }
    }

    override fun onListItemClick(l: ListView, v: View, position: Int, id: Long) {
        // Only BonusGroupBalance items are passed to onGroupClick, and any other item is ignored.
        val item = l.getItemAtPosition(position)
        if (item is BonusGroupBalance) {
            onGroupClick(item)
        }
    }

    protected abstract fun onGroupClick(balance: BonusGroupBalance)
}

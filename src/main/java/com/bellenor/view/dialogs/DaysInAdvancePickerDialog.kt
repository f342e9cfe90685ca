/*
 * Dialog listing 15 rows, the same day up to 14 days before, and reporting the chosen number of
 * days. A row's adapter position is its day count: the adapter checks the row equal to daysPicked,
 * and a tap stores the tapped position there and rebinds all rows. OK passes the current
 * daysPicked to the listener, Cancel only closes, and touches outside do not close it.
 */
package com.bellenor.view.dialogs

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.DaysInAdvanceListItemBinding
import com.bellenor.view.adapters.ViewBindingHolder

class DaysInAdvancePickerDialog(
    context: Context,
    title: CharSequence?,
    daysPicked: Int,
    listener: OnDaysInAdvancePickedListener?
) : AlertDialog(context) {

    /**
     * Selection as a row index, 0 meaning the same day; OK reads it when clicked, so it reflects
     * the last tapped row.
     */
    private var daysPicked: Int = 0

    init {
        setTitle(title)
        this.daysPicked = daysPicked
        setButton(BUTTON_POSITIVE, context.getString(R.string.general_ok)) { _, _ ->
            listener?.onDaysInAdvancePicked(this.daysPicked)
        }
        setButton(BUTTON_NEGATIVE, context.getString(R.string.general_action_cancel)) { _, _ -> dismiss() }
        setCanceledOnTouchOutside(false)

        val res = this.context.resources

        val recyclerView = RecyclerView(this.context)
        recyclerView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        recyclerView.layoutManager = LinearLayoutManager(this.context, LinearLayout.VERTICAL, false)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = DaysAdapter()

        val linearLayout = LinearLayout(this.context)
        linearLayout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        linearLayout.orientation = LinearLayout.VERTICAL
        linearLayout.setPadding(0, res.getDimensionPixelSize(R.dimen.c16), 0, 1)
        linearLayout.showDividers = LinearLayout.SHOW_DIVIDER_BEGINNING or LinearLayout.SHOW_DIVIDER_END
        linearLayout.dividerDrawable = ContextCompat.getDrawable(this.context, R.drawable.divider_line)
        linearLayout.addView(recyclerView)

        setView(linearLayout)
    }

    interface OnDaysInAdvancePickedListener {
        fun onDaysInAdvancePicked(days: Int)
    }

    inner class DaysAdapter : RecyclerView.Adapter<ViewBindingHolder<DaysInAdvanceListItemBinding>>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<DaysInAdvanceListItemBinding> {
            val binding = DaysInAdvanceListItemBinding.inflate(layoutInflater, parent, false)
            val holder = ViewBindingHolder(binding)
            holder.binding.root.setOnClickListener {
                // Tapping the fourth row stores 3; notifyDataSetChanged then rebinds every row so
                // the earlier check mark clears.
                daysPicked = holder.bindingAdapterPosition
                notifyDataSetChanged()
            }
            return holder
        }

        override fun onBindViewHolder(holder: ViewBindingHolder<DaysInAdvanceListItemBinding>, position: Int) {
            holder.binding.run {
                // Only the row equal to daysPicked is checked; an initial value outside 0 to 14
                // leaves none checked.
                checkIcon.isChecked = position == daysPicked
                text.run {
                    if (position == 0) {
                        setText(R.string.general_same_day)
                    } else {
                        val res = resources
                        // Row 3 calls getQuantityString with quantity 3 and format argument 3,
                        // giving the plural text for three days before.
                        text = res.getQuantityString(R.plurals.general_time_interval_days_before, position, position)
                    }
                }
            }
        }

        override fun getItemCount(): Int {
            // Rows 0 to 14, so the largest choice is 14 days.
            return 15
        }
    }
}

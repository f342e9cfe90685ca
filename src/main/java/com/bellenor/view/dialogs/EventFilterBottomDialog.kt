/*
 * Shows a bottom sheet for choosing upcoming or past events and switching event kinds on or off,
 * then hands the resulting SpondsFilter to the subclass through onFilterChanged and closes. The
 * filter field holds the state that updateView copies into the radios, switches and reset button.
 * Each switch shows the inverse of one exclude flag in the filter.
 */
package com.bellenor.view.dialogs

import android.content.Context
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bellenor.sdk.domain.model.bellenor.SpondsFilter
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.BottomDialogButtonsBinding
import com.bellenor.bellenor.databinding.EventFilterBinding

abstract class EventFilterBottomDialog(context: Context, filter: SpondsFilter, private val supportDeclinedOption: Boolean) : BottomSheetDialog(context) {

    private lateinit var binding: EventFilterBinding
    private lateinit var buttonsBinding: BottomDialogButtonsBinding
    private var filter: SpondsFilter = filter

    abstract fun onFilterChanged(filter: SpondsFilter)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = EventFilterBinding.inflate(layoutInflater)
        // The buttons layout is bound from a view inside the inflated root; the non-null assertion
        // throws if the layout has no bottom_buttons view.
        buttonsBinding = BottomDialogButtonsBinding.bind(binding.root.findViewById<View>(R.id.bottom_buttons)!!)
        setContentView(binding.root)

        // The sheet opens fully expanded, and skipping the collapsed state means dragging it down
        // hides it rather than stopping halfway.
        behavior.skipCollapsed = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        binding.showDeclined.visibility = if (supportDeclinedOption) View.VISIBLE else View.GONE
        binding.upcoming.setOnClickListener { onUpcomingClick() }
        binding.past.setOnClickListener { onPastClick() }
        // Tapping anywhere on the row flips its switch; the filter field stays unchanged, and Done
        // reads the switch directly.
        binding.showRepeating.setOnClickListener { binding.switchRepeating.isChecked = !binding.switchRepeating.isChecked }
        binding.showDeclined.setOnClickListener { binding.switchDeclined.isChecked = !binding.switchDeclined.isChecked }
        binding.showAvailability.visibility = View.VISIBLE
        binding.showAvailability.setOnClickListener { binding.switchAvailability.isChecked = !binding.switchAvailability.isChecked }
        buttonsBinding.buttonNegative.apply {
            setText(R.string.general_action_reset)
            setOnClickListener { onResetClick() }
        }
        buttonsBinding.buttonPositive.apply {
            setText(R.string.general_done)
            setOnClickListener { onDoneClick() }
        }

        updateView()
    }

    private fun onDoneClick() {
        // The result is read from the views rather than from the filter field, so switch flips
        // made since the last redraw are kept.
        val type = if (binding.radioUpcoming.isChecked) SpondsFilter.Type.UPCOMING else SpondsFilter.Type.PAST
        onFilterChanged(SpondsFilter(type, !binding.switchRepeating.isChecked, !binding.switchAvailability.isChecked, !binding.switchDeclined.isChecked))
        dismiss()
    }

    private fun onUpcomingClick() {
        // The filter is rebuilt from the current switches because updateView rewrites every
        // switch. Example: with repeating turned off, pressing Upcoming gives excludeRepeating
        // true, and the switch stays off.
        if (!binding.radioUpcoming.isChecked) {
            filter = SpondsFilter(SpondsFilter.Type.UPCOMING, !binding.switchRepeating.isChecked, !binding.switchAvailability.isChecked, !binding.switchDeclined.isChecked)
            updateView()
        }
    }

    private fun onPastClick() {
        if (!binding.radioPast.isChecked) {
            filter = SpondsFilter(SpondsFilter.Type.PAST, !binding.switchRepeating.isChecked, !binding.switchAvailability.isChecked, !binding.switchDeclined.isChecked)
            updateView()
        }
    }

    private fun onResetClick() {
        filter = SpondsFilter.DEFAULT
        updateView()
    }

    private fun updateView() {
        val upCommingChecked = filter.type == SpondsFilter.Type.UPCOMING
        binding.radioUpcoming.isChecked = upCommingChecked
        binding.radioPast.isChecked = !upCommingChecked
        binding.switchRepeating.isChecked = !filter.excludeRepeating
        binding.switchAvailability.isChecked = !filter.excludeAvailability
        // Without the option, the declined switch is hidden and keeps whatever state it already
        // has.
        if (supportDeclinedOption) {
            binding.switchDeclined.isChecked = !filter.excludeDeclined
        }

        // Reset is disabled and drawn at 40% opacity only while the filter equals DEFAULT.
        val filterIsDefault = filter == SpondsFilter.DEFAULT
        buttonsBinding.buttonNegative.apply {
            isEnabled = !filterIsDefault
            alpha = if (filterIsDefault) .4f else 1f
        }
    }
}

/*
 * Lets the user edit a payments PostsFilter in a bottom sheet by tapping rows for status, sort
 * field and sort order, keeping the edited copy in the filter property. Each tap replaces the
 * filter with a copy only when the choice differs, then calls updateView. updateView re-derives
 * every radio's checked state and the Reset button's enabled state from that copy. Done passes the
 * current filter to the subclass's onFilterChanged and dismisses; closing the sheet any other way
 * reports nothing.
 */
package com.bellenor.view.dialogs

import android.content.Context
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bellenor.sdk.domain.model.SortOrder
import com.bellenor.sdk.domain.model.post.PostsFilter
import com.bellenor.sdk.domain.model.post.PostsFilter.SortBy
import com.bellenor.sdk.domain.model.post.PostsFilter.Status
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.BottomDialogButtonsBinding
import com.bellenor.bellenor.databinding.PaymentFilterBinding

/**
 * An abstract bottom dialog for setting a payments filter.
 *
 */
abstract class PaymentFilterBottomDialog(context: Context, private var filter: PostsFilter) : BottomSheetDialog(context) {

	/**
	 * Both bindings are set in onCreate, and the click handlers and updateView rely on them being
	 * initialized first.
	 */
	private lateinit var binding: PaymentFilterBinding

	private lateinit var buttonsBinding: BottomDialogButtonsBinding

	abstract fun onFilterChanged(filter: PostsFilter)

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		this.binding = PaymentFilterBinding.inflate(layoutInflater)
		// The shared buttons layout sits inside the filter layout under bottom_buttons, so it is
		// bound from there rather than inflated separately.
		buttonsBinding = BottomDialogButtonsBinding.bind(binding.root.findViewById<android.view.View>(R.id.bottom_buttons)!!)
		setContentView(binding.root)

		// Make sure we always expand to full size
		behavior.skipCollapsed = true
		// With skipCollapsed, dragging the sheet down hides it instead of stopping at the peek
		// height.
		behavior.state = BottomSheetBehavior.STATE_EXPANDED
		// Each row's click handler, not the radio itself, changes the filter. The radios are only
		// redrawn from the filter in updateView.
		binding.statusActive.setOnClickListener { onStatusClick(Status.ACTIVE) }
		binding.statusCompleted.setOnClickListener { onStatusClick(Status.COMPLETED) }
		binding.sortDue.setOnClickListener { onSortClick(SortBy.DUE_AT) }
		binding.sortSend.setOnClickListener { onSortClick(SortBy.SENT_AT) }
		binding.orderOldest.setOnClickListener { onOrderClick(SortOrder.ASC) }
		binding.orderNewest.setOnClickListener { onOrderClick(SortOrder.DESC) }
		buttonsBinding.buttonNegative.setText(R.string.general_action_reset)
		buttonsBinding.buttonNegative.setOnClickListener { onResetClick() }
		buttonsBinding.buttonPositive.setText(R.string.general_done)
		buttonsBinding.buttonPositive.setOnClickListener { onDoneClick() }
		updateView()
	}

	private fun onDoneClick() {
		onFilterChanged(filter)
		dismiss()
	}

	private fun onOrderClick(order: SortOrder) {
		if (filter.sortOrder != order) {
			filter = filter.copy(sortOrder = order)
			updateView()
		}
	}

	private fun onResetClick() {
		// Reset swaps in the default without reporting it; the caller only sees it after Done.
		filter = PostsFilter.PAYMENT_DEFAULT
		updateView()
	}

	private fun onSortClick(sortBy: SortBy) {
		if (filter.sortBy != sortBy) {
			filter = filter.copy(sortBy = sortBy)
			updateView()
		}
	}

	private fun onStatusClick(status: Status) {
		if (filter.status != status) {
			filter = filter.copy(status = status)
			updateView()
		}
	}

	private fun updateView() {
		// Identity comparison works because each enum constant is a single instance.
		binding.radioActive.isChecked = filter.status === Status.ACTIVE
		binding.radioCompleted.isChecked = filter.status === Status.COMPLETED
		binding.radioSortDue.isChecked = filter.sortBy === SortBy.DUE_AT
		binding.radioSortSend.isChecked = filter.sortBy === SortBy.SENT_AT
		binding.radioOrderOldest.isChecked = filter.sortOrder === SortOrder.ASC
		binding.radioOrderNewest.isChecked = filter.sortOrder === SortOrder.DESC
		// Reset is enabled only while the edited filter is not == PAYMENT_DEFAULT. Changing the
		// order away from the default and back therefore disables it again.
		val isDefault = filter == PostsFilter.PAYMENT_DEFAULT
		buttonsBinding.buttonNegative.isEnabled = !isDefault
	}
}

/*
 * Base class for the payout-account creation steps. All of them share one
 * CreatingPayoutAccountViewModel scoped to the host activity, so each step reads and edits the
 * same account bundle. Once the view exists, the action bar is set up and the subclass gets the
 * current account through onPayoutAccountLoaded.
 */
package com.bellenor.view.fragments

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import androidx.annotation.LayoutRes
import androidx.fragment.app.activityViewModels
import com.bellenor.model.pojo.PayoutAccountBundle
import com.bellenor.bellenor.R
import com.bellenor.view.helper.UiHelper
import com.bellenor.vm.CreatingPayoutAccountViewModel

abstract class BaseCreatePayoutAccountFlowFragment(@LayoutRes layoutId: Int) : ToolbarFragment(layoutId, true, true) {
    protected val creatingViewModel: CreatingPayoutAccountViewModel by activityViewModels()

    protected abstract fun onPayoutAccountLoaded(account: PayoutAccountBundle)

    /**
     * Read from the view model on each access, so it always reflects the latest update.
     */
    protected val account: PayoutAccountBundle get() = creatingViewModel.payoutAccount

    protected fun updatePayoutAccount(action: (PayoutAccountBundle) -> Unit) {
        creatingViewModel.updatePayoutAccountBundle(action)
    }

    /**
     * Looked up on each call, and null when the extra is absent.
     */
    val entrance: String? get() = intent.getStringExtra("entrance")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initSupportActionBar(true)
        onPayoutAccountLoaded(account)
    }

    protected fun validateNotEmpty(editText: EditText): Boolean {
        // The text is trimmed, so input made only of spaces counts as empty, gets the error and
        // takes focus; valid input clears any earlier error.
        val text = editText.text.toString().trim()
        if (TextUtils.isEmpty(text)) {
            UiHelper.setTextInputLayoutError(editText, getString(R.string.error_field_required))
            editText.requestFocus()
            return false
        }
        UiHelper.setTextInputLayoutError(editText, null)
        return true
    }

}

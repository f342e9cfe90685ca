/*
 * Bottom sheet fragment whose dialog is a ViewPagerBottomSheetDialog rather than the default
 * dialog.
 */
package com.bellenor.view.widgets.vpbs

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ViewPagerBottomSheetDialogFragment : BottomSheetDialogFragment() {

    override
    fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Passes the fragment's theme so the dialog uses the same styling.
        return ViewPagerBottomSheetDialog(requireContext(), theme)
    }
}

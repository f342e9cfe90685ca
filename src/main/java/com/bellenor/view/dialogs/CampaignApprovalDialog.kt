/*
 * Alert dialog that shows a title and a message from string resources, and closes on the OK button
 * or on a tap outside.
 */
package com.bellenor.view.dialogs

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.bellenor.bellenor.databinding.DialogFrcApprovalBinding
import com.bellenor.utils.ScreenUtils
import com.bellenor.utils.dp

class CampaignApprovalDialog(context: Context, @StringRes title: Int, @StringRes message: Int) : AlertDialog(context) {

    private val binding = DialogFrcApprovalBinding.inflate(layoutInflater)

    init {
        setView(binding.root)
        setCanceledOnTouchOutside(true)
        binding.btnOk.setOnClickListener {
            dismiss()
        }
        binding.title.setText(title)
        binding.message.setText(message)
    }

    override fun show() {
        // Window attributes are edited only after super.show() has set up the window.
        super.show()
        window?.apply {
            attributes?.dimAmount = 0.7f
            // The dialog width is the screen width less 32.dp(), and the dim behind it is 0.7.
            attributes?.width = ScreenUtils.getScreenWidth() - 32.dp()
            // Reassigning attributes hands the edited values back to the window; changing the
            // object alone does not apply them.
            attributes = attributes
        }
    }
}

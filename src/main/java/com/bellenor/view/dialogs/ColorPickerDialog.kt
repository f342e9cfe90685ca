/*
 * Shows a color picker inside a platform AlertDialog and reports through Callback: OK passes the
 * picker's selected color to onColorPicked, Cancel only closes, and a neutral remove button
 * calling onRemoveColor exists only when a starting color was given.
 */
package com.bellenor.view.dialogs

import android.app.AlertDialog
import android.content.Context
import androidx.annotation.ColorInt
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.DialogColorPickerBinding

class ColorPickerDialog(
    context: Context,
    @ColorInt initColor: Int?,
    private val callback: Callback
) : AlertDialog(context) {

    private val binding = DialogColorPickerBinding.inflate(layoutInflater)

    init {
        binding.apply {
            setView(root)
            if (initColor != null) {
                // Posted to the root's message queue, so the initial color is applied after
                // construction, once the content set by setView is attached.
                root.post {
                    colorPickerView.setColor(initColor, true)
                }
                setButton(BUTTON_NEUTRAL, context.getString(R.string.general_action_remove)) { _, _ ->
                    callback.onRemoveColor()
                    dismiss()
                }
            }
            setButton(BUTTON_NEGATIVE, context.getString(R.string.general_action_cancel)) { _, _ -> dismiss() }
            setButton(BUTTON_POSITIVE, context.getString(R.string.general_ok)) { _, _ ->
                val color = colorPickerView.selectedColor
                callback.onColorPicked(color)
                dismiss()
            }
        }
    }


    interface Callback {
        fun onColorPicked(@ColorInt color: Int)

        fun onRemoveColor()
    }
}

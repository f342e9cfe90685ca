/*
 * Shows an alert for an activated promo code. Everything is set up once in init: it displays the
 * code and description, colors the OK button and loads the promo image.
 */
package com.bellenor.view.dialogs

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.bellenor.app.glide.ImageLoader
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.DialogPromoCodeActivedBinding

class PromoCodeActivatedDialog(context: Context, private val code: String?, private val color: String?, private val currency: String?, private val description: String?, private val image: String?) : AlertDialog(context) {
    private val binding: DialogPromoCodeActivedBinding
    private val imageLoader: ImageLoader

    init {
        binding = DialogPromoCodeActivedBinding.inflate(layoutInflater)
        setView(binding.getRoot())
        imageLoader = ImageLoader.from(context)
        setCanceledOnTouchOutside(true)
        // If the color string cannot be parsed for any reason, the button uses the bellenor_orange
        // resource color.
        val parseColor = try {
            Color.parseColor(color)
        } catch (e: Exception) {
            context.resources.getColor(R.color.bellenor_orange)
        }
        binding.btnOk.setBackgroundColor(parseColor)
        binding.btnOk.setOnClickListener(View.OnClickListener { dismiss() })
        binding.code.setText(code)
        binding.description.setText(description)
        // If the image cannot be loaded, the empty-state drawable is shown instead.
        imageLoader.load(image).error(R.drawable.image_fc_empty_state).into(binding.image)
    }
}

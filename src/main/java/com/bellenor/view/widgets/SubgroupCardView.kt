/*
 * Card that shows a subgroup's name and image. onFinishInflate looks up the child views. bind then
 * stores the subgroup, which callers can read but not set, fills in the name and asks the
 * ImageLoader for the group image.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bellenor.app.glide.ImageLoader
import com.bellenor.model.entities.Subgroup
import com.bellenor.bellenor.R

class SubgroupCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var imageView: ImageView? = null
    private var nameView: TextView? = null

    var subgroup: Subgroup? = null
        private set

    fun bind(imageLoader: ImageLoader, subgroup: Subgroup?) {
        // A null subgroup leaves the card showing whatever was bound before.
        if (subgroup == null) {
            return
        }

        this.subgroup = subgroup
        val name = subgroup.name
        val imageUrl = subgroup.imageUrl
        if (nameView != null) {
            nameView!!.text = name
        }
        // Image loading is skipped in the layout editor preview, where isInEditMode is true.
        if (!isInEditMode) {
            imageLoader.displayGroupImage(imageView, imageUrl, subgroup.gid, true, true, subgroup.color)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        imageView = findViewById(R.id.image)
        nameView = findViewById(R.id.name)
    }
}

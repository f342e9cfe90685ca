/*
 * Shows one group row in calendar settings: the group image, group name, calendar name and a small
 * color dot. Child views are looked up in onFinishInflate. bind fills them through null-safe
 * calls, so any view not yet found is skipped.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bellenor.app.glide.ImageLoader
import com.bellenor.bellenor.R

class GroupCalendarSettingsItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var imageView: ImageView? = null
    private var groupNameView: TextView? = null
    private var calendarNameView: TextView? = null
    private var smallColorView: CircularColorView? = null

    /**
     * Resolved once from resources when the view is constructed and reused by every bind call.
     */
    private var defaultGroupColor = 0

    init {
        defaultGroupColor = context.resources.getColor(R.color.bellenor_cyan)
    }

    fun bind(
        imageLoader: ImageLoader,
        gid: String?,
        isSubgroup: Boolean,
        groupName: CharSequence?,
        imageUrl: String?,
        groupColor: Int?,
        calendarName: String?
    ) {
        groupNameView?.text = groupName
        calendarNameView?.text = calendarName
        // A null color hides the small dot, and the image falls back to bellenor_cyan.
        if (groupColor != null) {
            smallColorView?.visibility = View.VISIBLE
            smallColorView?.color = groupColor
        } else {
            smallColorView?.visibility = View.GONE
        }
        // The loader is called even while imageView is still null, and it gets the group color or
        // the default one.
        imageLoader.displayGroupImage(imageView, imageUrl, gid, isSubgroup, true, groupColor ?: defaultGroupColor)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // These lookups have to run before bind for the texts and the dot to appear.
        imageView = findViewById(R.id.group_image)
        smallColorView = findViewById(R.id.group_color_small)
        groupNameView = findViewById(R.id.group_name)
        calendarNameView = findViewById(R.id.calendar_name)
    }
}

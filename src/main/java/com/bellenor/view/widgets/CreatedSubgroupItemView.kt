/*
 * A subgroup row that shows the user's role as admin or member text, next to a disclosure icon, in
 * one of four display modes chosen by setRoleMode. The admin setter writes the role label.
 * onFinishInflate looks up both child views and then reassigns admin, so a value set before
 * inflation finished still reaches the label.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bellenor.bellenor.R

@Deprecated("no use")
class CreatedSubgroupItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SubgroupItemView(context, attrs, defStyleAttr) {

    /**
     * Null until onFinishInflate runs. Every use is null-safe, so earlier calls change no view.
     */
    private var adminTextView: TextView? = null

    @get:JvmName("isAdmin")
    var admin = false
        set(value) {
            field = value
            adminTextView?.text = resources.getString(if (field) R.string.general_admin else R.string.general_member)
        }

    private var spinnerIcon: ImageView? = null

    enum class RoleMode {
        INVISIBLE,
        TEXT_READONLY,
        SPINNER_READONLY,
        EDITABLE
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        adminTextView = findViewById<View>(R.id.admin_text) as TextView
        spinnerIcon = findViewById<View>(R.id.admin_disclosure) as ImageView
        // Re-apply the current state now that the text view exists
        admin = admin
    }

    fun setRoleMode(roleMode: RoleMode?) {
        when (roleMode) {
            RoleMode.TEXT_READONLY -> {
                spinnerIcon?.visibility = View.GONE
                adminTextView?.visibility = View.VISIBLE
                adminTextView?.setTextColor(resources.getColor(R.color.text_tertiary))
            }
            RoleMode.SPINNER_READONLY -> {
                // INVISIBLE hides the icon but keeps its space in the layout, while TEXT_READONLY
                // removes it with GONE.
                spinnerIcon?.visibility = View.INVISIBLE
                adminTextView?.visibility = View.VISIBLE
                adminTextView?.setTextColor(resources.getColor(R.color.text_primary))
            }
            RoleMode.EDITABLE -> {
                spinnerIcon?.visibility = View.VISIBLE
                adminTextView?.visibility = View.VISIBLE
                adminTextView?.setTextColor(resources.getColor(R.color.text_primary))
            }
            else -> {
                spinnerIcon?.visibility = View.GONE
                adminTextView?.visibility = View.GONE
            }
        }
    }
}

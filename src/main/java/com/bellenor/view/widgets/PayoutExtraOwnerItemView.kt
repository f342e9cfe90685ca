/*
 * Shows an extra owner's full name read from a Bundle, and can hide a divider. Child views are
 * found in onFinishInflate, so bind called before inflation stores the bundle but sets no text.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bellenor.bellenor.R
import com.bellenor.utils.NameUtils

class PayoutExtraOwnerItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var nameView: TextView? = null
    private var dividerView: View? = null
    var extraOwnerBundle: Bundle? = null
        private set

    fun bind(extraOwnerBundle: Bundle?) {
        this.extraOwnerBundle = extraOwnerBundle
        // A null bundle leaves the name text from the previous bind in place.
        extraOwnerBundle?.let {
            val firstName = it.getString("firstName")
            val lastName = it.getString("lastName")
            nameView?.text = NameUtils.fullName(firstName, lastName)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The name child must exist and be a TextView, or this cast throws during inflation,
        // unlike the nullable divider lookup.
        nameView = findViewById<View>(R.id.name) as TextView
        dividerView = findViewById(R.id.divider)
    }

    fun setDividerVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden divider takes up no layout space.
        dividerView?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}

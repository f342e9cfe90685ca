/*
 * A subgroup row type that adds nothing to SubgroupItemView and gives the creating list its own
 * item class.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet

class CreatingSubgroupItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SubgroupItemView(context, attrs, defStyleAttr)

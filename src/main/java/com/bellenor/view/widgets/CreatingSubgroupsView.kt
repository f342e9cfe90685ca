/*
 * Lists subgroups through the SubgroupsView base, which builds each row as a
 * CreatingSubgroupItemView from the layout returned below.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import com.bellenor.bellenor.R

class CreatingSubgroupsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SubgroupsView<CreatingSubgroupItemView>(context, attrs, defStyleAttr) {
    override fun getItemResourceId(): Int {
        return R.layout.creating_subgroup_item_view
    }
}

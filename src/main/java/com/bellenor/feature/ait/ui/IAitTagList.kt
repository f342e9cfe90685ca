/*
 * Contract for a tag list UI: it supplies an adapter factory, filters by a key, loads tags with
 * extra data and the current text, shows at an anchor, and dismisses.
 */
package com.bellenor.feature.ait.ui

import android.view.View
import com.bellenor.feature.ait.tag.AitTag

interface IAitTagList<T> {
    val factory: AitTagAdapterFactory<T>
    /**
     * 自动把符合条件的数据展示出来
     */
    fun filterData(key: String?)

    fun setData(
        tags: List<AitTag>?,
        extra: T?,
        extraMap: Map<String, Any?>?,
        currentText: String?
    )

    /**
     * 在锚点 view 处显示
     */
    fun show(view: View)

    fun dismiss()
}

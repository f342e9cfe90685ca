/*
 * Shows a screen-wide popup list of AitTag entries above or below an anchor view. Its height is
 * measured once from a sample row: three and a half rows plus the card's vertical margins. The
 * adapter comes from the factory with a callback: clicks go to onTagClick, enabled tags close the
 * popup, and an empty match closes it too. When shown above, the list is laid out in reverse and
 * scrolled to its last item. setData reloads the adapter and re-applies the last filter key.
 */
package com.bellenor.feature.ait.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupWindow
import androidx.core.widget.PopupWindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.feature.ait.tag.AitTag
import com.bellenor.feature.ait.ui.adapters.AitPeopleAdapter
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.PopupAitPeopleBinding
import com.bellenor.utils.ScreenUtils
import com.bellenor.utils.dp

class AitTagListPopupWindow<T>(
    context: Context,
    override val factory: AitTagAdapterFactory<T>,
    private val isAbove: Boolean,
    /**
     * 点击[AitTag]时的回调
     */
    private var onTagClick: ((AitTag) -> Unit)? = null
) : PopupWindow(context), IAitTagList<T> {
    /**
     * Last key given to filterData, re-applied whenever setData loads new tags.
     */
    private var lastFilterText: String? = null
    // 弹窗布局
    private val binding = PopupAitPeopleBinding.inflate(LayoutInflater.from(context))
    // 默认最大高度 240dp
    private var maxHeight: Int = 240.dp()
    // 能显示3.5个完整条目的标签列表时高度，超过这个值就可滚动
    private val maxShowItemCount = 3.5
    private val adapter: AitPeopleAdapter<T>

    init {
        // 如果标签弹窗想在光标上面 则添加动画弹出
        if (isAbove) {
            animationStyle = com.google.android.material.R.style.Animation_Design_BottomSheetDialog
        }
        contentView = binding.root
        width = ScreenUtils.getScreenWidth()
        // Must follow setting contentView, whose context it reads, and come before height is
        // assigned.
        calculateMaxHeight()
        height = maxHeight
        isTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        adapter = factory.createAitPeopleAdapter(createCallback())
        binding.recycler.apply {
            setHasFixedSize(true)
            // Reverse layout when above puts the first items next to the anchor, at the popup's
            // bottom.
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, isAbove)
            adapter = this@AitTagListPopupWindow.adapter
        }
    }

    private fun calculateMaxHeight() {
        val child = LayoutInflater.from(contentView.context)
            .inflate(R.layout.person_item_view, binding.root, false)
            .apply {
                measure(
                    // 因为限定了 PopupWindow 宽度与屏幕同宽 所以这里使用 ScreenUtils 获取测量模式
                    View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST)
                )
            }
        val params = binding.cardView.layoutParams as ViewGroup.MarginLayoutParams
        val margin = params.topMargin + params.bottomMargin
        val itemHeight = child.measuredHeight
        // E.g. a 56px row and 16px of margins give 56 × 3.5 = 196, plus 16, so 212.
        maxHeight = (itemHeight * maxShowItemCount).toInt() + margin
    }

    private fun createCallback() = object : AitPeopleAdapter.Callback {
        override fun onItemClick(aitSpan: AitTag) {
            onTagClick?.invoke(aitSpan)
            // Disabled tags still reach onTagClick but leave the popup open.
            if (aitSpan.isEnable) {
                dismiss()
            }
        }

        override fun onNoDataHit() {
            dismiss()
        }
    }

    private fun scrollToLast() {
        binding.recycler.scrollToPosition(adapter.itemCount - 1)
    }

    private fun showAbove(view: View) {
        var anchorHeight = view.measuredHeight
        // 多行输入框按单行文字高度加内边距计算偏移
        if (view is EditText && view.lineCount > 2) {
            // Past two lines, only one text line plus vertical padding is used, so the popup sits
            // lower than the top of a tall field.
            anchorHeight = (view.paint.textSize.toInt() + view.paddingTop + view.paddingBottom)
        }
        // A negative offset of the popup height plus the anchor height lifts the popup from below
        // the anchor to above it.
        showAsDropDown(view, 0, -(maxHeight + anchorHeight), Gravity.NO_GRAVITY)
    }

    override fun show(view: View) {
        if (isShowing) return
        if (isAbove) {
            showAbove(view)
        } else {
            PopupWindowCompat.showAsDropDown(this, view, 0, 0, Gravity.AXIS_SPECIFIED)
        }
        // 延迟滚动到列表首条或末条
        binding.recycler.postDelayed({
            if (isAbove) {
                scrollToLast()
            } else {
                binding.recycler.scrollToPosition(0)
            }
        }, 100L)
    }

    override fun filterData(key: String?) {
        lastFilterText = key
        adapter.filterData(key)
    }

    override fun setData(
        tags: List<AitTag>?, extra: T?, extraMap: Map<String, Any?>?, currentText: String?
    ) {
        adapter.setRawData(tags, extra, extraMap)
        // 尚无过滤词时，取当前文本最后一个@之后的内容
        if (lastFilterText.isNullOrEmpty()
            && !currentText.isNullOrEmpty()
            && currentText.contains("@")
        ) {
            // E.g. "hi @bo" gives index 4 and the filter "bo"; "hi @" gives index 4, equal to the
            // length, so null.
            val index = currentText.lastIndexOf("@") + 1
            lastFilterText = if (index < currentText.length) {
                currentText.substring(index, currentText.length)
            } else {
                null
            }
        }
        filterData(lastFilterText)
        if (isAbove) scrollToLast()
    }
}

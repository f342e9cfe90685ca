/*
 * Hosts a Compose navigation bar inside a classic FrameLayout so it can be placed in view layouts.
 * The selected index and fundraising visibility are Compose state, so setting them from outside
 * recomposes the bar without calling setContent again. A tap reaches onNavigationItemSelected,
 * which first updates the selection and then notifies the registered listener.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import com.bellenor.compose.theme.BellenorTheme

/**
 * Navigation bar rendered with Jetpack Compose inside a [ComposeView].
 */
class MainNavigationBar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnItemClickListener {

        fun onItemClick(index: Int)
    }

    /**
     * Created on first access, which is the addView call in init; it fills the width and wraps its
     * content height.
     */
    private val composeView: ComposeView by lazy { createComposeView(context) }

    /**
     * Public and backed by Compose state, so callers can change the highlighted item directly, and
     * the change recomposes the bar.
     */
    var selectedIndex by mutableIntStateOf(0)
    private var _fundraisingVisible by mutableStateOf(false)

    private var onItemClickListener: OnItemClickListener? = null

    init {
        addView(composeView)
        // Content is set once; later changes reach the UI only through the state fields read
        // during composition.
        updateComposeContent()
    }

    fun setFundraisingVisible(visible: Boolean) {
        _fundraisingVisible = visible
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    private fun createComposeView(context: Context): ComposeView {
        val composeView = ComposeView(context)
        composeView.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return composeView
    }

    private fun updateComposeContent() {
        composeView.setContent {
            composeBellenorTheme()
        }
    }

    @Composable
    private fun composeBellenorTheme() {
        BellenorTheme {
            composeNavigationBarContent()
        }
    }

    @Composable
    private fun composeNavigationBarContent() {
        // Keyed on this view, so the same function reference is passed on every recomposition.
        val onItemClick = remember(this) { ::onNavigationItemSelected }
        NavigationBarContent(
                selectedIndex = selectedIndex,
                showAll = _fundraisingVisible,
                onSelected = onItemClick
        )
    }

    private fun onNavigationItemSelected(index: Int) {
        // Updated before the callback, so a listener that reads selectedIndex sees the new value;
        // the listener may be null, in which case only the selection changes.
        selectedIndex = index
        onItemClickListener?.onItemClick(index)
    }
}

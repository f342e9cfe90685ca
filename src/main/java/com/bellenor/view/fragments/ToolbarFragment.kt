/*
 * Base fragment that finds the toolbar, and an optional collapsing toolbar layout, in
 * onViewCreated. It then routes title and subtitle calls to whichever of those, or the support
 * action bar, is present. When the constructor flag asks for it, a progress bar tinted with
 * getToolbarProgressColor is placed in the toolbar. onWorkStateChanged shows that bar while work
 * runs. initSupportActionBar does nothing until onViewCreated has set a toolbar.
 */
package com.bellenor.view.fragments

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.bellenor.app.AppConfig
import com.bellenor.bellenor.R
import com.bellenor.utils.ResourceUtils

abstract class ToolbarFragment : AppBarFragment {

    /**
     * Both constructors only store the progress flag; it cannot change afterwards.
     */
    constructor(listenOnWorkState: Boolean, toolbarProgressEnabled: Boolean) : super(listenOnWorkState) {
        this.toolbarProgressEnabled = toolbarProgressEnabled
    }

    constructor(@LayoutRes layoutId: Int, listenOnWorkState: Boolean, toolbarProgressEnabled: Boolean) : super(layoutId, listenOnWorkState) {
        this.toolbarProgressEnabled = toolbarProgressEnabled
    }

    private val toolbarProgressEnabled: Boolean
    private var collapsingToolbarLayout: CollapsingToolbarLayout? = null
    private var toolbar: Toolbar? = null
    private var toolbarProgressBar: ProgressBar? = null

    override fun getToolbar(): Toolbar? {
        return toolbar
    }

    /**
     * Subclasses may override this; by default it resolves the theme attribute colorToolbarAccent.
     */
    open fun getToolbarProgressColor(): Int {
        return ResourceUtils.getReferencedColor(requireContext(), R.attr.colorToolbarAccent)
    }

    fun initSupportActionBar(homeAsUpEnabled: Boolean) {
        // Called before a toolbar exists, this returns without enabling the options menu either.
        if (getToolbar() == null) return
        setHasOptionsMenu(true)

        (activity as? AppCompatActivity)?.let { activity ->
            activity.setSupportActionBar(getToolbar())
            activity.supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(homeAsUpEnabled)
                setHomeButtonEnabled(homeAsUpEnabled)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collapsingToolbarLayout = view.findViewById(R.id.collapsing_toolbar_layout)
        setToolbar(view.findViewById(R.id.toolbar))
        // Only when a collapsing layout, a toolbar and an AppCompatActivity host are all present
        // is the action bar's own title hidden, leaving the collapsing layout to draw it.
        collapsingToolbarLayout
            ?.let { getToolbar() }
            ?.let { activity as? AppCompatActivity }
            ?.supportActionBar
            ?.setDisplayShowTitleEnabled(false)

        if (toolbarProgressEnabled) {
            // A progress bar already in the toolbar's layout is reused. Otherwise one is inflated
            // without attaching it and then appended to the toolbar.
            toolbarProgressBar = getToolbar()?.findViewById(R.id.toolbar_progress)
            if (toolbarProgressBar == null) {
                toolbarProgressBar = LayoutInflater.from(context)
                    .inflate(R.layout.bellenor_toolbar_progress, getToolbar(), false) as ProgressBar
                getToolbar()?.addView(toolbarProgressBar)
            }
            toolbarProgressBar?.apply {
                // mutate() gives this bar its own drawable state, so the color filter does not
                // tint other views built from the same resource.
                indeterminateDrawable = indeterminateDrawable.mutate().apply {
                    setColorFilter(getToolbarProgressColor(), PorterDuff.Mode.SRC_IN)
                }
            }
        }
    }

    /**
     * For text titles the support action bar wins over the toolbar; the resource-id overload below
     * checks the toolbar first.
     */
    override fun setTitle(title: CharSequence?) {
        if (collapsingToolbarLayout != null) {
            collapsingToolbarLayout?.title = title
        } else {
            val supportActionBar = (activity as? AppCompatActivity)?.supportActionBar
            if (supportActionBar != null) {
                supportActionBar.title = title
            } else {
                getToolbar()?.title = title
            }
        }
    }

    /**
     * With neither a collapsing layout, a toolbar nor an AppCompatActivity action bar, the title
     * is silently dropped.
     */
    override fun setTitle(titleId: Int) {
        if (collapsingToolbarLayout != null) {
            collapsingToolbarLayout?.title = getString(titleId)
        } else {
            val toolbar = getToolbar()
            if (toolbar != null) {
                toolbar.setTitle(titleId)
            } else {
                (activity as? AppCompatActivity)?.supportActionBar?.setTitle(titleId)
            }
        }
    }

    override fun setSubtitle(subtitle: CharSequence?) {
        if (collapsingToolbarLayout != null) {
            collapsingToolbarLayout?.subtitle = subtitle
        } else {
            val toolbar = getToolbar()
            if (toolbar != null) {
                toolbar.subtitle = subtitle
            } else {
                (activity as? AppCompatActivity)?.supportActionBar?.subtitle = subtitle
            }
        }
    }

    override fun setSubtitle(subtitleId: Int) {
        if (collapsingToolbarLayout != null) {
            collapsingToolbarLayout?.subtitle = getString(subtitleId)
        } else {
            val toolbar = getToolbar()
            if (toolbar != null) {
                toolbar.setSubtitle(subtitleId)
            } else {
                (activity as? AppCompatActivity)?.supportActionBar?.setSubtitle(subtitleId)
            }
        }
    }

    override fun onWorkStateChanged(working: Boolean) {
        setToolbarProgressVisible(working)
    }

    /**
     * onViewCreated passes the raw findViewById result here, so the toolbar may be null.
     */
    open fun setToolbar(toolbar: Toolbar?) {
        this.toolbar = toolbar
    }

    override fun setToolbarProgressVisible(visible: Boolean) {
        // In FOR_AUTO_TEST builds the bar's visibility is never changed. When hidden, INVISIBLE
        // keeps its space in the toolbar.
        if (!AppConfig.FOR_AUTO_TEST) {
            toolbarProgressBar?.apply {
                visibility = if (visible) View.VISIBLE else View.INVISIBLE
            }
        }
    }
}

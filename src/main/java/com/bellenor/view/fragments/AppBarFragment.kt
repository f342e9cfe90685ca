package com.bellenor.view.fragments

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bellenor.sdk.data.network.HttpSentinel
import com.bellenor.sdk.data.network.HttpTrafficMonitor
import com.bellenor.bellenor.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** Base fragment that shows a server offline bar and can observe the network work state. */
abstract class AppBarFragment : BaseFragment {

    private val listenOnWorkState: Boolean
    private var serverOfflineView: View? = null

    /**
     * Creates a `AppBarFragment` object.
     *
     * @param listenOnWorkState `true` if `onWorkStateChanged` should be called when the
     *          work state changes, `false` otherwise
     */
    constructor(listenOnWorkState: Boolean) {
        this.listenOnWorkState = listenOnWorkState
    }

    /**
     * Creates a `AppBarFragment` object.
     *
     * @param layoutId the layout ID passed to the base fragment
     * @param listenOnWorkState `true` if `onWorkStateChanged` should be called when the
     *          work state changes, `false` otherwise
     */
    constructor(@LayoutRes layoutId: Int, listenOnWorkState: Boolean) : super(layoutId) {
        this.listenOnWorkState = listenOnWorkState
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val offlineView = view.findViewById<View>(R.id.server_offline_bar)
        // Kept even when null, so setServerOffline does nothing for layouts without the bar.
        serverOfflineView = offlineView
        if (offlineView != null) {
            val textView = offlineView.findViewById<TextView>(R.id.server_offline_text)!!
            val spannable = SpannableStringBuilder(getString(R.string.maintenance_title))
            // The bold span is set before the description is appended, and
            // SPAN_INCLUSIVE_EXCLUSIVE does not grow at its end, so only the title is bold.
            spannable.setSpan(StyleSpan(Typeface.BOLD), 0, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannable.append(" ").append(getString(R.string.maintenance_description))
            textView.text = spannable
            // Tied to the view lifecycle, so collection is cancelled when the view is destroyed;
            // repeatOnLifecycle restarts it each time the fragment reaches STARTED and suspends it
            // below that.
            viewLifecycleOwner.lifecycleScope.launch {
                this@AppBarFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    HttpSentinel.serverOfflineState.collectLatest {
                        setServerOffline(it)
                    }
                }
            }
        }
        if (listenOnWorkState) {
            viewLifecycleOwner.lifecycleScope.launch {
                this@AppBarFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    HttpTrafficMonitor.trafficState.collectLatest {
                        // Only BUSY counts as work in progress; every other traffic state reports
                        // false.
                        onWorkStateChanged(it == HttpTrafficMonitor.TrafficState.BUSY)
                    }
                }
            }
        }
    }

    fun setServerOffline(offline: Boolean) {
        // Does nothing before onViewCreated has stored the bar.
        serverOfflineView?.apply { visibility = if (offline) View.VISIBLE else View.GONE }
    }

    abstract fun onWorkStateChanged(workInProgress: Boolean)
}

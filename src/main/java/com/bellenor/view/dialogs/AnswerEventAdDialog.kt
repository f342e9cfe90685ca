/*
 * Bottom-sheet ad dialog: show(isMatch, isAccepted, placement) fills the view's title, message,
 * gif and icons from the flags and the CustomAd, then expands the sheet and vibrates. When the ad
 * image reports it has loaded, a DismissTimer counts down and closes the dialog, unless a touch
 * has already cleared canAutoDismiss. The close, info and body clicks all go through safeDismiss,
 * and any dismissal cancels the timer.
 */
package com.bellenor.view.dialogs

import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.RestrictTo
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bellenor.ad.CustomAd
import com.bellenor.app.AppConfig
import com.bellenor.bellenor.R
import com.bellenor.utils.DeviceUtil
import com.bellenor.view.widgets.ad.AnswerEventAdView
import com.bellenor.view.widgets.ad.BaseCustomAdView

@SuppressLint("ClickableViewAccessibility")
class AnswerEventAdDialog(context: Context) : BottomSheetDialog(context, R.style.Bellenor_Theme_BottomSheetDialog_Transparent),
    BaseCustomAdView.OnImageLoadedListener {

    private val adView: AnswerEventAdView = AnswerEventAdView(context)

    /**
     * Auto-dismiss delay in milliseconds: 10 s when FOR_AUTO_TEST is set, otherwise 2.5 s.
     */
    private val timeout = if (AppConfig.FOR_AUTO_TEST) 10 * 1000L else 2500L

    /**
     * Lazy, so calling cancel from the dismiss listener creates the timer if it was never started.
     */
    private val dismissTimer by lazy {
        DismissTimer(this, timeout)
    }

    /**
     * Read by DismissTimer before it closes the dialog, and cleared by the first touch on the ad
     * view.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    var canAutoDismiss = true

    init {
        setContentView(adView)

        setOnDismissListener {
            dismissTimer.cancel()
        }

        adView.setInfoClickListener {
            // Dismisses this dialog first, then shows an AdInfoDialog in the same context.
            safeDismiss()
            AdInfoDialog(context).show()
        }

        adView.setCloseClickListener {
            safeDismiss()
        }

        adView.onImageLoadedListener = this
        // Any touch turns auto-dismiss off for the rest of this dialog's life. Returning false
        // leaves the touch event for the click listener.
        adView.setOnTouchListener { _, _ ->
            if (canAutoDismiss) {
                canAutoDismiss = false
            }
            false
        }

        // Dismisses first, then passes the click on to the ad view's own onClick.
        adView.setOnClickListener {
            safeDismiss()
            adView.onClick(it)
        }
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun safeDismiss() {
        // Any Throwable from dismiss is swallowed, so callers, including DismissTimer, never see
        // it.
        try {
            dismiss()
        } catch (ignored: Throwable) {
        }
    }

    /**
     * The countdown starts when the image has loaded, not when the dialog is shown.
     */
    override fun onImageLoaded() {
        dismissTimer.start()
    }

    fun show(
        isMatch: Boolean,
        isAccepted: Boolean,
        placement: CustomAd
    ) {
        val title = if (isAccepted) context.getString(R.string.event_attending) else {
            context.getString(R.string.event_not_attending)
        }
        adView.setTitle(title)

        // accepted with match uses bodyText3, accepted alone uses bodyText, declined with match
        // uses bodyText4, declined alone uses bodyText2.
        val description = if (isAccepted) {
            if (isMatch) placement.bodyText3 else placement.bodyText
        } else {
            if (isMatch) placement.bodyText4 else placement.bodyText2
        }

        adView.setMessage(
            if (description.isNullOrEmpty()) {
                context.getString(if (isAccepted) R.string.bp_ad_attending_event_body_text else R.string.bp_ad_not_attending_event_body_text)
            } else {
                description
            }
        )
        adView.setGif(if (isAccepted) R.drawable.accept_gif else R.drawable.cross_gif)
        // Internal placements hide both the ad icon and the info icon.
        adView.setAdIconVisibility(!placement.isInternal)
        adView.setInfoIconVisibility(!placement.isInternal)

        adView.ad = placement
        show()
        // Set after show() so the sheet opens fully expanded rather than at its peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        DeviceUtil.vibrateShortly(context)
    }
}

/*
 * Attaches enter/exit animation resource pairs to an Intent as Parcelable extras, then starts
 * activities with them. Each start helper does the same three steps in order: it puts the open
 * pair and the close pair on the intent, starts the activity (directly, from a fragment, for a
 * result, or through a launcher), and then applies the open pair as the caller's pending
 * transition. That last step runs only below API 34. The extras are added before starting so that
 * they travel with the launched intent to the new activity.
 */
package com.bellenor.view.helper

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import com.bellenor.bellenor.R
import kotlinx.parcelize.Parcelize

/**
 * Parcelable activity animation class, used to handle activity open/close time animation.
 *
 * The animation data is passed to the started activity as an Intent extra under
 * [INTENT_EXTRA_OPEN_ANIMATION] or [INTENT_EXTRA_CLOSE_ANIMATION].
 */
@Parcelize
class ActivityAnimation(
    val overrideType: OverrideType,
    val enterAnim: Int,
    val exitAnim: Int,
) : Parcelable {

    /**
     * OPEN tags a pair stored under INTENT_EXTRA_OPEN_ANIMATION and CLOSE a pair under
     * INTENT_EXTRA_CLOSE_ANIMATION, as set by the two override helpers below.
     */
    enum class OverrideType { OPEN, CLOSE }

    fun overrideTransition(activity: Activity) {
        // Intentionally does nothing.
    }

    companion object {

        /**
         * putExtra replaces any earlier value under the same key, so a second call to the same
         * helper keeps only the last pair.
         */
        const val INTENT_EXTRA_OPEN_ANIMATION = "open_animation"
        const val INTENT_EXTRA_CLOSE_ANIMATION = "close_animation"

        @JvmStatic
        fun overrideOpenTransition(intent: Intent, enterAnim: Int, exitAnim: Int): Intent {
            // putExtra returns the same Intent, so the caller's intent is modified in place and
            // the result can also be chained.
            return intent.putExtra(INTENT_EXTRA_OPEN_ANIMATION, ActivityAnimation(OverrideType.OPEN, enterAnim, exitAnim))
        }

        @JvmStatic
        fun overrideCloseTransition(intent: Intent, enterAnim: Int, exitAnim: Int): Intent {
            return intent.putExtra(INTENT_EXTRA_CLOSE_ANIMATION, ActivityAnimation(OverrideType.CLOSE, enterAnim, exitAnim))
        }

        @JvmStatic
        fun overrideTransition(intent: Intent, openEnterAnim: Int, openExitAnim: Int, closeEnterAnim: Int, closeExitAnim: Int): Intent {
            // Both helpers mutate the same intent, so their return values can be ignored here.
            overrideOpenTransition(intent, openEnterAnim, openExitAnim)
            overrideCloseTransition(intent, closeEnterAnim, closeExitAnim)
            return intent
        }

        @JvmStatic
        fun overrideFlowOpenTransition(intent: Intent): Intent {
            // Flow close uses the mirrored pair, slide_in_left/slide_out_right, in
            // overrideFlowCloseTransition.
            return overrideOpenTransition(intent, R.anim.slide_in_right, R.anim.slide_out_left)
        }

        @JvmStatic
        fun overrideFlowCloseTransition(intent: Intent): Intent {
            return overrideCloseTransition(intent, R.anim.slide_in_left, R.anim.slide_out_right)
        }

        @JvmStatic
        fun overridePendingTransition(activity: Activity?, enterAnim: Int, exitAnim: Int) {
            // This is a no-op when the activity is null, as with a fragment not attached to one,
            // or on API 34 and above.
            if (activity != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // Only applied below API 34.
                activity.overridePendingTransition(enterAnim, exitAnim)
            }
        }

        @JvmStatic
        fun startFlowActivity(activity: Activity, intent: Intent) {
            // The extras must be added before startActivity, or the launched intent would not
            // carry them.
            overrideFlowOpenTransition(intent)
            overrideFlowCloseTransition(intent)
            activity.startActivity(intent)
            // This is called right after starting, because overridePendingTransition affects the
            // transition that was just requested.
            ActivityAnimation.overridePendingTransition(activity, R.anim.slide_in_right, R.anim.slide_out_left)
        }

        @JvmStatic
        fun startFlowActivity(fragment: Fragment, intent: Intent) {
            overrideFlowOpenTransition(intent)
            overrideFlowCloseTransition(intent)
            fragment.startActivity(intent)
            // fragment.activity may be null here, and overridePendingTransition skips that case.
            ActivityAnimation.overridePendingTransition(fragment.activity, R.anim.slide_in_right, R.anim.slide_out_left)
        }

        @JvmStatic
        fun startFlowActivityForResult(activity: Activity, intent: Intent, requestCode: Int) {
            overrideFlowOpenTransition(intent)
            overrideFlowCloseTransition(intent)
            // The result is delivered to the caller's onActivityResult with this requestCode.
            activity.startActivityForResult(intent, requestCode)
            ActivityAnimation.overridePendingTransition(activity, R.anim.slide_in_right, R.anim.slide_out_left)
        }

        @JvmStatic
        fun startFlowActivityForResult(fragment: Fragment, intent: Intent, requestCode: Int) {
            overrideFlowOpenTransition(intent)
            overrideFlowCloseTransition(intent)
            fragment.startActivityForResult(intent, requestCode)
            ActivityAnimation.overridePendingTransition(fragment.activity, R.anim.slide_in_right, R.anim.slide_out_left)
        }

        @JvmStatic
        fun startFlowActivity(activity: Activity, launcher: ActivityResultLauncher<Intent>?, intent: Intent) {
            overrideFlowOpenTransition(intent)
            overrideFlowCloseTransition(intent)
            // With no launcher, this falls back to a plain start with no result callback.
            if (launcher != null) {
                launcher.launch(intent)
            } else {
                activity.startActivity(intent)
            }
            overridePendingTransition(activity, R.anim.slide_in_right, R.anim.slide_out_left)
        }

        @JvmStatic
        fun startModalActivity(activity: Activity, intent: Intent) {
            // A modal uses the same fade pair for both opening and closing.
            overrideOpenTransition(intent, R.anim.fade_in_fast, R.anim.fade_out_fast)
            overrideCloseTransition(intent, R.anim.fade_in_fast, R.anim.fade_out_fast)
            activity.startActivity(intent)
            ActivityAnimation.overridePendingTransition(activity, R.anim.fade_in_fast, R.anim.fade_out_fast)
        }
    }
}

/*
 * Shows a celebration over the calling screen, built with Compose, on a window that is blurred
 * behind on Android S and later. isNeverShown reports from boolean flags in the default shared
 * preferences whether a celebration type still counts as unseen. launch passes the enum name as an
 * extra, and onCreate turns it back into a CelebrationType, passing null to the screen when the
 * extra is missing or unknown.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.preference.PreferenceManager
import com.bellenor.compose.screens.CelebrationScreen
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.utils.Logger

class CelebrationActivity : AbstractBellenorActivity() {

    companion object {
        /**
         * Pixel radius given to the window's blurBehindRadius; it is applied only on Android S and
         * later.
         */
        private const val BLUR_BEHIND_RADIUS_PX = 50
        private const val KEY_BELLENOR_CELEBRATION_SHOWN = "bellenor_celebration_shown"
        private const val KEY_GROUP_CELEBRATION_SHOWN = "group_celebration_shown"
        private const val EXTRA_CELEBRATION_TYPE = "celebration_type"

        @JvmStatic
        fun isNeverShown(context: Context, type: CelebrationType?): Boolean {
            val preferences = PreferenceManager.getDefaultSharedPreferences(context)
            if (preferences != null && type != null) {
                when (type) {
                    CelebrationType.BELLENOR_ADHOC,
                    CelebrationType.BELLENOR_PARTIAL_GROUP,
                    CelebrationType.BELLENOR_WHOLE_GROUP -> {
                        if (!preferences.getBoolean(KEY_BELLENOR_CELEBRATION_SHOWN, false)) {
                            return true
                        }
                    }
                    CelebrationType.GROUP -> {
                        return !preferences.getBoolean(KEY_GROUP_CELEBRATION_SHOWN, false)
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun launch(context: Context, type: CelebrationType) {
            val intent = Intent(context, CelebrationActivity::class.java)
            // The name is stored instead of the enum so onCreate can recover it with valueOf.
            intent.putExtra(EXTRA_CELEBRATION_TYPE, type.name)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableBlurBehindWindow()

        // A missing extra yields null without logging; an unknown name makes valueOf throw, which
        // is logged and also turned into null.
        val type = intent.getStringExtra(EXTRA_CELEBRATION_TYPE)
            ?.let {
                try {
                    CelebrationType.valueOf(it)
                } catch (e: Exception) {
                    Logger.loge("CelebrationActivity", "invalid type", e)
                    null
                }
            }
        // The backdrop alpha is 0.6 below Android S, where no blur is applied, and 0.3 otherwise.
        val isLowerThanS = Build.VERSION.SDK_INT < Build.VERSION_CODES.S
        setContent {
            BellenorTheme {
                CelebrationScreen(
                    type = type,
                    onOkClick = ::finish,
                    alpha = if (isLowerThanS) 0.6f else 0.3f
                )
            }
        }
    }

    private fun enableBlurBehindWindow() {
        // FLAG_BLUR_BEHIND and blurBehindRadius are only used from API 31 (S), so older versions
        // return with the window unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return
        val windowParams = window.attributes
        windowParams.flags = windowParams.flags or WindowManager.LayoutParams.FLAG_BLUR_BEHIND
        windowParams.blurBehindRadius = BLUR_BEHIND_RADIUS_PX
        // Assigning the edited attributes back is what applies the blur flag and radius to the
        // window.
        window.attributes = windowParams
    }
}

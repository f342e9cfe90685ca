/*
 * Decides whether to show a dialog prompting the user to support bonus groups, and shows it again
 * at most once every 60 days. show requires canShow, at least one bonus source, at least one
 * enabled group and no supported group. It then builds the dialog through create, attaches an
 * optional dismiss callback and displays it. onCreate records the device time, and canShow
 * compares that time against the device clock for the cooldown. canShow uses server time for the
 * delay after bonus activation.
 */
package com.bellenor.view.dialogs

import android.content.Context
import com.bellenor.compose.components.button.BellenorButtonType
import com.bellenor.compose.components.button.BellenorButtonVariant
import android.content.DialogInterface
import android.os.Bundle

import com.bellenor.Runtime
import com.bellenor.app.AppConfig
import com.bellenor.app.BellenorAnalytics
import com.bellenor.app.BellenorApp
import com.bellenor.model.persist.BonusActivatedTimestampPreferences
import com.bellenor.bellenor.R
import com.bellenor.utils.DateUtils
import com.bellenor.view.helper.IntentHelper

class PromptSupportBonusGroupDialog private constructor(
        context: Context,
        options: Array<OptionDialog.Option?>?,
        callBack: DialogInterface.OnClickListener
) : OptionDialog(
        context, R.drawable.icon_bonus_tips_modal, null,
        context.getString(R.string.bonus_support_groups_title),
        context.getString(R.string.bonus_support_groups_description),
        options, callBack
) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This uses the device clock, matching the cooldown comparison in canShow, while the
        // activation delay in canShow uses server time.
        BellenorApp.sharedPreferences.edit()
                .putLong(PREF_KEY_SHOWN_TIME, System.currentTimeMillis())
                .apply()
    }

    companion object {
        private const val PREF_KEY_SHOWN_TIME = "prompt_support_bonus_group_shown_time"
        private fun getShownTimestamp(): Long? {
            val timestamp = BellenorApp.sharedPreferences
                    .getLong(PREF_KEY_SHOWN_TIME, 0)
            return if (timestamp > 0) timestamp else null
        }

        fun canShow(): Boolean {
            // Don't show it again within 60 days of the last time it was shown
            val shownTimestamp = getShownTimestamp()
            // For example, a showing 59 days ago returns false, while 60 days or more falls
            // through to the activation check. If the device clock has moved back behind the
            // stored time, the difference is negative and also returns false.
            if (shownTimestamp != null && System.currentTimeMillis() - shownTimestamp < 60 * DateUtils.DAY_IN_MILLIS) {
                return false
            }

            // If it doesn't reach the shown time from the bonus being activated, don't show it
            val bonusActivatedTimestamp = BonusActivatedTimestampPreferences.instance.bonusActivatedTimestamp
            // The wait is 14 * DAY_IN_MILLIS in production builds and one MINUTE_IN_MILLIS
            // otherwise.
            val elapsedTime = if (AppConfig.PRODUCTION) 14 * DateUtils.DAY_IN_MILLIS else DateUtils.MINUTE_IN_MILLIS
            return Runtime.serverTimeMillis() - bonusActivatedTimestamp >= elapsedTime
        }

        fun create(context: Context): PromptSupportBonusGroupDialog {
            val options = arrayOf<OptionDialog.Option?>(
                    OptionDialog.Option(context.getString(R.string.bonus_support_groups_action), BellenorButtonType.Primary, BellenorButtonVariant.Filled),
                    OptionDialog.Option(context.getString(R.string.general_not_now), BellenorButtonType.Primary, BellenorButtonVariant.Plain)
            )
            return PromptSupportBonusGroupDialog(context, options) { _, itemIndex ->
                when (itemIndex) {
                    // Only the first option acts: it opens home at the bonus distribution view and
                    // logs the analytics event. "Not now" does nothing here.
                    0 -> {
                        IntentHelper.goHomeToViewBonusDistribution(context)
                        BellenorAnalytics.getInstance().showedPickCashbackGroup()
                    }
                    else -> {}
                }
            }
        }

        fun show(context: Context,
                 bonusSourcesCount: Int,
                 bonusEnabledGroupsCount: Int,
                 bonusSupportedGroupsCount: Int,
                 onDismiss: Runnable?): Boolean {
            // All four checks must pass. For example, 2 sources, 1 enabled group and 0 supported
            // groups shows the dialog, but a single supported group suppresses it.
            return if (canShow() && bonusSourcesCount > 0 && bonusEnabledGroupsCount > 0
                    && bonusSupportedGroupsCount == 0) {
                val dialog = create(context)
                onDismiss?.let { runnable ->
                    dialog.setOnDismissListener { runnable.run() }
                }
                dialog.show()
                true
            } else false
        }
    }
}

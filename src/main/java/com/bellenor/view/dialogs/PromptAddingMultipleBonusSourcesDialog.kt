/*
 * Decides whether to show a dialog urging the user to add more bank cards for bonuses, and shows
 * it at most once per stored preferences. show checks canShow and that the source count is 1 or 2,
 * then builds the dialog through create, attaches an optional dismiss callback and displays it.
 * onCreate stores the server time under a preferences key. Once that key holds a positive value,
 * canShow always returns false. Until then, canShow waits for a set delay after the bonus was
 * activated.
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
import com.bellenor.view.activities.fundraising.bonus.BonusBankCardVerifiersActivity
import com.bellenor.view.helper.IntentHelper

class PromptAddingMultipleBonusSourcesDialog private constructor(
        context: Context,
        options: Array<OptionDialog.Option?>?,
        callBack: DialogInterface.OnClickListener?
) : OptionDialog(
        context, R.drawable.icon_bonus_tips_modal, null,
        context.getString(R.string.bonus_add_more_bank_cards_tip_title),
        context.getString(R.string.bonus_add_more_bank_cards_tip_description),
        options, callBack
) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs when the dialog is created, not when a button is pressed, so merely displaying
        // the dialog marks it as shown. apply writes in the background.
        BellenorApp.sharedPreferences.edit()
                .putLong(PREF_KEY_SHOWN_TIME, Runtime.serverTimeMillis())
                .apply()
    }

    companion object {
        private const val PREF_KEY_SHOWN_TIME = "prompt_adding_multiple_cashback_cards_shown_time"
        /**
         * The default of 0 covers a missing key, and a stored 0 or negative value is treated the
         * same way and gives null.
         */
        private fun getShownTimestamp(): Long? {
            val timestamp = BellenorApp.sharedPreferences
                    .getLong(PREF_KEY_SHOWN_TIME, 0)
            return if (timestamp > 0) timestamp else null
        }

        fun canShow(): Boolean {
            val shownTimestamp = getShownTimestamp()
            // Any recorded showing blocks the dialog for good, unlike the cooldown in the
            // support-group prompt.
            if (shownTimestamp != null) {
                return false
            }

            // If it doesn't reach the shown time from the bonus being activated, don't show it
            val bonusActivatedTimestamp = BonusActivatedTimestampPreferences.instance.bonusActivatedTimestamp
            // The wait is 14 * DAY_IN_MILLIS in production builds and one MINUTE_IN_MILLIS
            // otherwise, measured on server time from the stored activation timestamp.
            val elapsedTime = if (AppConfig.PRODUCTION) 14 * DateUtils.DAY_IN_MILLIS else DateUtils.MINUTE_IN_MILLIS
            return Runtime.serverTimeMillis() - bonusActivatedTimestamp >= elapsedTime
        }

        fun create(context: Context): PromptAddingMultipleBonusSourcesDialog {
            val options = arrayOf<OptionDialog.Option?>(
                    OptionDialog.Option(context.getString(R.string.bonus_add_more_bank_cards_action), BellenorButtonType.Primary, BellenorButtonVariant.Filled),
                    OptionDialog.Option(context.getString(R.string.general_not_now), BellenorButtonType.Primary, BellenorButtonVariant.Plain)
            )
            // Index 0 is the first option, the add-cards action. Every other index, including the
            // "not now" option, does nothing here.
            return PromptAddingMultipleBonusSourcesDialog(context, options) { _, itemIndex ->
                when (itemIndex) {
                    0 -> {
                        IntentHelper.goHome(context, IntentHelper.HomePageType.BONUS)
                        // Home opens on the bonus page first, and then the card verifiers activity
                        // is started over it, with false as the flag passed to createIntent.
                        context.startActivity(BonusBankCardVerifiersActivity.createIntent(context, false))
                        BellenorAnalytics.getInstance().showedAddMultipleCashbackCards()
                    }
                    else -> {}
                }
            }
        }

        fun show(context: Context, bonusSourcesCount: Int, onDismiss: Runnable?): Boolean {
            // A count of 0, or of 3 or more, returns false without creating the dialog. The method
            // returns true only when the dialog is actually shown.
            return if (canShow() && bonusSourcesCount > 0 && bonusSourcesCount < 3) {
                val dialog = create(context)
                // The dismiss listener is attached before show, so the callback also fires for
                // this first dismissal.
                onDismiss?.let { runnable ->
                    dialog.setOnDismissListener { runnable.run() }
                }
                dialog.show()
                true
            } else false
        }
    }
}

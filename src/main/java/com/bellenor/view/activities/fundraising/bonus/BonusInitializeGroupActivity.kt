/*
 * Shows a confirmation screen for turning on the bonus for one group, whose gid arrives as the
 * "group_gid" extra set by createIntent. onCreate closes the screen when that gid is null or empty
 * and otherwise wires the two buttons. Turning on calls bonusApi.enableGroupBonus inside
 * withModalProgress; on success it opens the group's bonus history and closes this screen, on
 * failure it shows an error toast.
 */
package com.bellenor.view.activities.fundraising.bonus

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.bellenor.controller.api.bonusApi
import com.bellenor.bellenor.databinding.ActivityBonusInitializeGroupBinding
import com.bellenor.view.activities.AbstractBellenorActivity
import com.bellenor.view.helper.ToastHelper

class BonusInitializeGroupActivity : AbstractBellenorActivity() {
    companion object {
        @JvmStatic
        fun createIntent(context: Context, groupGid: String?): Intent {
            val intent = Intent(context, BonusInitializeGroupActivity::class.java)
            intent.putExtra("group_gid", groupGid)
            return intent
        }
    }

    /**
     * Read lazily on first access, so the intent is in place by then; it is null when the extra is
     * missing.
     */
    private val groupGid by lazy {
        intent.getStringExtra("group_gid")
    }
    private lateinit var binding: ActivityBonusInitializeGroupBinding

    private fun eCancel(view: View) {
        finish()
    }

    private fun eTurnOnBonus(view: View) {
        withModalProgress {
            bonusApi.enableGroupBonus(groupGid, false)
        }.onSuccess {
            ToastHelper.toastCheckmark()
            val intent = BonusGroupHistoryActivity.createIntent(
                this@BonusInitializeGroupActivity,
                groupGid
            )
            startActivity(intent)
            // Finishing after starting the history screen keeps this confirmation out of the back
            // stack.
            finish()
        }.onFailure {
            ToastHelper.toastError(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBonusInitializeGroupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews(true)
        title = ""

        // Returning here leaves both buttons without listeners, since the screen is closing
        // anyway.
        if (TextUtils.isEmpty(groupGid)) {
            finish()
            return
        }

        binding.buttonTurnOnBonus.setOnClickListener(this::eTurnOnBonus)
        binding.buttonCancel.setOnClickListener(this::eCancel)
    }

    override fun onModalProgressStateChanged(inProgress: Boolean) {
        super.onModalProgressStateChanged(inProgress)
        // Keeps repeated taps from sending a second enable request while one is still running.
        binding.buttonTurnOnBonus.isEnabled = !inProgress
    }
}

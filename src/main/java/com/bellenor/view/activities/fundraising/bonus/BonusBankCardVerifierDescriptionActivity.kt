/*
 * Shows a description screen for one bank account verifier, using either the Vipps or the Tink
 * layout. Its Next button sends the user on to that verifier's initiation URL. The verifier
 * arrives as a parcelable extra set by createIntent, and onCreate finishes when it is absent. In
 * auto-test builds the web step is skipped by launching the app's cashback verify deep link with a
 * test code. A broadcast with the close action ends the screen through onClose.
 */
package com.bellenor.view.activities.fundraising.bonus

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import com.bellenor.app.AppConfig
import com.bellenor.model.pojo.BankAccountVerifier
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityBankVerifierTinkBinding
import com.bellenor.bellenor.databinding.ActivityBankVerifierVippsBinding
import com.bellenor.view.activities.AbstractBellenorActivity
import com.bellenor.view.helper.IntentHelper
import com.bellenor.view.helper.TextHelper
import kotlin.properties.Delegates

class BonusBankCardVerifierDescriptionActivity : AbstractBellenorActivity() {

    companion object {
        private const val EXTRA_TYPE = "type"

        fun createIntent(context: Context, verifier: BankAccountVerifier): Intent {
            return Intent(context, BonusBankCardVerifierDescriptionActivity::class.java)
                .putExtra(EXTRA_TYPE, verifier)
        }
    }

    /**
     * The notNull delegate throws if the field is read before onCreate assigns it.
     */
    private var verifier: BankAccountVerifier by Delegates.notNull()

    /**
     * The base filter is extended once, at construction, with the close action, and
     * getBroadcastIntentFilter returns this same instance on every call.
     */
    private val broadcastIntentFilter: IntentFilter = super.getBroadcastIntentFilter().apply {
        addAction("ACTION_CLOSE_CASHBACK_VERIFY_FLOW_ACTIVITY")
    }

    override fun getBroadcastIntentFilter(): IntentFilter {
        return broadcastIntentFilter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The return inside run leaves onCreate, so no layout is inflated after finish.
        verifier = intent.getParcelableExtra(EXTRA_TYPE) ?: run { finish(); return }
        if (verifier.isVipps) initVippsView()
        else if (verifier.isTink) initTinkView()
        initializeBaseViews()
    }

    private fun initTinkView() {
        val binding = ActivityBankVerifierTinkBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnNext.setOnClickListener { onPickBtnClick() }
        // Tapping the highlighted part of the tip opens the Tink site in a browser.
        TextHelper.setHighlightText(binding.tvTips, R.string.bonus_add_bankcard_from_tink_tips) {
            IntentHelper.openInBrowser(this, "www.tink.com")
        }
    }

    private fun initVippsView() {
        val binding = ActivityBankVerifierVippsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnNext.setOnClickListener { onPickBtnClick() }
    }

    private fun onPickBtnClick() {
        val initiationUrl = verifier.initiationUrl
        val uri = Uri.parse(initiationUrl)
        if (AppConfig.FOR_AUTO_TEST) {
            // 把 Tink/Vipps 的 H5 关掉
            val state = uri.getQueryParameter("state") ?: return
            if (state.isEmpty()) return
            uri.run {
                val url = "bellenor://fundraising/cashback/verify?code=test&state=$state"
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
            return
        }

        // The URL's host is passed first and becomes empty when the URL has none.
        BonusWebViewActivity.start(this, uri.host.orEmpty(), initiationUrl)
    }

    override fun onReceiveBroadcast(intent: Intent) {
        // Actions other than the close action go to the base handler.
        when (intent.action) {
            "ACTION_CLOSE_CASHBACK_VERIFY_FLOW_ACTIVITY" -> onClose()
            else -> super.onReceiveBroadcast(intent)
        }
    }

}

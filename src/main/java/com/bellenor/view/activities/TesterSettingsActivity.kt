/*
 * Shows tester diagnostics (the active server, device and app identifiers, stored auth tokens, the
 * current ad consent state and the server time offset) and lets a tester trigger consent actions,
 * open the localization test screen and override the server time. onCreate assigns the binding
 * first, because every click handler and coroutine below writes to its views. It then starts two
 * lifecycleScope coroutines: one fills the token labels once, and the other re-renders the consent
 * JSON on every emission. The server time offset goes from the text dialog through parseTime into
 * ServerTime, and then the label is redrawn.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.lifecycleScope

import com.bellenor.Runtime
import com.bellenor.sdk.SpondroidSdk
import com.bellenor.sdk.config.ServerConfig
import com.bellenor.sdk.domain.model.ad.AdConsent
import com.bellenor.sdk.domain.usecase.ad.CheckConsentUseCase
import com.bellenor.sdk.domain.usecase.ad.ObserveConsentUseCase
import com.bellenor.sdk.domain.usecase.ad.ResetConsentUseCase
import com.bellenor.sdk.domain.usecase.ad.UpdateConsentUseCase
import com.bellenor.sdk.util.time.ServerTime
import com.bellenor.bellenor.databinding.ActivityTesterSettingsBinding
import com.bellenor.view.dialogs.TextInputDialog
import com.bellenor.view.helper.ToastHelper

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/**
 * The settings for testers
 */
class TesterSettingsActivity : AbstractBellenorActivity() {
    private lateinit var binding: ActivityTesterSettingsBinding
    /**
     * Built on first use and reused for every consent emission, so that each one is rendered as
     * indented JSON.
     */
    private val json by lazy { Json { prettyPrint = true } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTesterSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initializeBaseViews(true, false)

        // Server info
        binding.textServer.text = getServerInfo()
        binding.deviceIdText.text = Runtime.deviceId
        binding.deviceCodeText.text = Runtime.appId

        // Over the air localization test
        binding.testOverTheAirLocalization.setOnClickListener { onTestOverTheAirClicked() }

        // About ads
        binding.checkAdConsent.setOnClickListener { onCheckAdConsentClicked() }
        binding.updateAdConsent.setOnClickListener { onUpdateAdConsentClicked() }
        binding.resetAdConsent.setOnClickListener { onResetAdConsentClicked() }

        // Adjust server time
        binding.serverTimeOffset.setOnClickListener { onServerTimeOffsetClicked() }
        // Fills the label at start-up; otherwise it would stay empty until the tester first uses
        // the dialog.
        updateServerTimeView()

        // Show current access token and refresh token
        lifecycleScope.launch {
            // When no auth info is stored for the core base URL, the token labels keep whatever
            // the layout gave them.
            SpondroidSdk.diContainer.coreTokenManager.getAuthInfo(ServerConfig.coreBaseUrl)?.let { authInfo ->
                binding.textAccessToken.text = authInfo.accessToken.token
                binding.textRefreshToken.text = authInfo.refreshToken.token
            }
        }

        // Show ad consent
        lifecycleScope.launch {
            val observeConsentUseCase = ObserveConsentUseCase()
            // collectLatest drops an unfinished render when a newer consent value arrives, and
            // lifecycleScope ends the collection when the activity is destroyed.
            observeConsentUseCase().collectLatest { adConsent ->
                binding.textAdConsent.text = json.encodeToString(AdConsent.serializer(), adConsent)
            }
        }
    }

    private fun getServerInfo(): String {
        val server = ServerConfig.activeServer
        return "${server.name}: ${server.hostUrl}"
    }

    private fun onTestOverTheAirClicked() {
        Intent(this, TestOverTheAirLocalizationActivity::class.java).run {
            startActivity(this)
        }
    }

    private fun onCheckAdConsentClicked() {
        lifecycleScope.launch {
            val checkConsentUseCase = CheckConsentUseCase(this@TesterSettingsActivity)
            checkConsentUseCase()
            // The toast appears only after the use case returns normally; if it throws, the toast
            // is skipped.
            ToastHelper.toastText("Check ad consent succeed")
        }
    }

    private fun onUpdateAdConsentClicked() {
        lifecycleScope.launch {
            val updateConsentUseCase = UpdateConsentUseCase(this@TesterSettingsActivity)
            // Unlike the check and reset handlers, this one shows no toast afterwards.
            updateConsentUseCase()
        }
    }

    private fun onResetAdConsentClicked() {
        lifecycleScope.launch {
            val resetConsentUseCase = ResetConsentUseCase()
            resetConsentUseCase()
            ToastHelper.toastText("Reset ad consent succeed")
        }
    }

    private fun onServerTimeOffsetClicked() {
        TextInputDialog(
            this,
            "Server Time",
            "Input offset milliseconds",
            null,
            object : TextInputDialog.OnTextInputtedListener {
                override fun onTextInputted(text: String) {
                    // Blank or unreadable input gives null, which clears the offset through
                    // ServerTime.reset() instead of keeping the previous value.
                    val offsetMillis = parseTime(text)
                    if (offsetMillis != null) {
                        ServerTime.offsetMillis = offsetMillis
                    } else {
                        ServerTime.reset()
                    }
                    updateServerTimeView()
                }
            },
            true
        ).show()
    }

    private fun updateServerTimeView() {
        binding.serverTimeOffsetText.text = ServerTime.let {
            // While ServerTime is not synced, the stored offset is not shown.
            if (it.isSynced) "${it.offsetMillis} MS" else "Not synced"
        }
    }

    companion object {

        /**
         * Turns text such as "2h" into "2" times 3,600,000, which is 7,200,000, and "-5m" into
         * -300,000; input without a unit suffix, such as "1500", is read as plain milliseconds.
         * Case and surrounding spaces are ignored.
         */
        private fun parseTime(text: String): Long? {
            val normalized = text.trim().lowercase()
            if (normalized.isEmpty()) return null

            // 解析时间单位
            val multiplier: Long = when {
                normalized.endsWith("w") -> 7L * 24 * 60 * 60 * 1000  // 周
                normalized.endsWith("d") -> 24L * 60 * 60 * 1000   // 天
                normalized.endsWith("h") -> 60L * 60 * 1000  // 小时

                // "m" means minutes, so "500ms" matches "s", leaves "500m" as the number, fails to
                // parse and returns null.
                normalized.endsWith("m") -> 60L * 1000  // 分钟
                normalized.endsWith("s") -> 1000L  // 秒
                else -> return normalized.toLongOrNull()
            }

            // Input that is only a unit letter, such as "h", has no number part and returns null.
            if (normalized.length < 2) {
                return null
            }
            // 去掉单位，解析数字
            val numberPart = normalized.substring(0, normalized.length - 1).toLongOrNull()
            return numberPart?.let { it * multiplier }
        }

        /**
         * Lets other screens open this activity from any Context.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, TesterSettingsActivity::class.java))
        }

    }
}

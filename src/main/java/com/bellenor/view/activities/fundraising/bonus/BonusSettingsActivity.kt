/*
 * Shows two promotion switches seeded from the session profile and sends each user toggle to a use
 * case inside a progress wrapper. If the call fails, the switch is flipped back while the
 * reverting flag is set, so the listener ignores that change and sends no second request. Tapping
 * either row flips its switch, which goes through the same listener.
 */
package com.bellenor.view.activities.fundraising.bonus

import android.os.Bundle
import android.widget.CompoundButton
import com.bellenor.sdk.domain.session.SessionManager
import com.bellenor.sdk.domain.usecase.profile.ToggleCashbackPromotionsUseCase
import com.bellenor.sdk.domain.usecase.profile.TogglePartnerPromotionsUseCase
import com.bellenor.bellenor.databinding.ActivityBonusSettingsBinding
import com.bellenor.view.activities.AbstractBellenorActivity
import com.bellenor.view.helper.ToastHelper

class BonusSettingsActivity : AbstractBellenorActivity() {

    private lateinit var binding: ActivityBonusSettingsBinding

    // hack: to avoid checkedChanged triggered on revert use this var
    private var reverting = false

    /**
     * The use case gets the inverse of the new switch state, mirroring how the switch is seeded
     * from the profile's disabled flag: checking the switch passes false.
     */
    private fun eToggleCashbackPromo(b: CompoundButton, value: Boolean) {
        withSimpleProgress {
            ToggleCashbackPromotionsUseCase(!value)()
        }.onFailure {
            ToastHelper.toastError(it)
            // revert, will cause another checkedChanged
            reverting = true
            // Restores the state from before the failed toggle; the flag must be set first because
            // this assignment fires the listener synchronously.
            b.isChecked = !value
            reverting = false
        }
    }

    private fun eTogglePartnerPromo(b: CompoundButton, value: Boolean) {
        withSimpleProgress {
            TogglePartnerPromotionsUseCase(!value)()
        }.onFailure {
            ToastHelper.toastError(it)
            // revert, will cause another checkedChanged
            reverting = true
            b.isChecked = !value
            reverting = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBonusSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews(true, true)

        val myProfile = SessionManager.myProfile

        // The state is set before the listener is attached, so seeding from the profile does not
        // trigger a request.
        binding.switchCashbackPromotions.isChecked = !myProfile.isCashbackPromoDisabled
        binding.switchCashbackPromotions.setOnCheckedChangeListener { button, checked ->
            if (!reverting) {
                eToggleCashbackPromo(button, checked)
            }
        }

        binding.switchPartnerPromotions.isChecked = !myProfile.isPartnerPromoDisabled
        binding.switchPartnerPromotions.setOnCheckedChangeListener { button, checked ->
            if (!reverting) {
                eTogglePartnerPromo(button, checked)
            }
        }

        // Row taps only flip the switch; the request is sent from the switch's listener.
        binding.cashbackPromotions.setOnClickListener {
            binding.switchCashbackPromotions.isChecked = !binding.switchCashbackPromotions.isChecked
        }

        binding.partnerPromotions.setOnClickListener {
            binding.switchPartnerPromotions.isChecked = !binding.switchPartnerPromotions.isChecked
        }
    }
}

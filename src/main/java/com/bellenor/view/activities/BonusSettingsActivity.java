/*
 * Lets the user turn three kinds of promotional content on or off with switches, and saves each
 * change through AccountController. Each switch starts as the inverse of the matching "disabled"
 * flag in SettingsStorage. A user flip, either on the switch itself or by tapping its row, sends
 * the inverted value to the server through ActionRunner. If the request fails,
 * SwitchUpdateCallback shows the error and puts the switch back. While it does so, the shared
 * updatingSwitches flag is set so that the revert does not send a new request.
 */
package com.bellenor.view.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.bellenor.controller.ActionResult;
import com.bellenor.controller.AccountController;
import com.bellenor.controller.engine.RequestError;
import com.bellenor.model.storages.SettingsStorage;
import com.bellenor.bellenor.R;
import com.bellenor.view.helper.ToastHelper;

import core.common.ui.helpers.ActionRunner;

public class BonusSettingsActivity extends BaseActivity {

    /**
     * True only while onError puts a switch back. The three listeners check it so that a
     * programmatic setChecked sends no request.
     */
    private boolean updatingSwitches;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bonus_settings);
        setupToolbar(true, true);

        SwitchCompat targetedAddsSwitch = (SwitchCompat) findViewById(R.id.switch_targeted_adds);
        // Storage keeps "disabled" flags and the switch shows "enabled", so the value is negated.
        // The listener is attached after this call, so setting the initial state sends no request.
        targetedAddsSwitch.setChecked(!SettingsStorage.getInstance().isTargetedAdsDisabled());
        targetedAddsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Skips changes made by SwitchUpdateCallback.onError. Without this check, a failed
                // request would trigger a second request with the old value.
                if (!updatingSwitches) {
                    updateTargetedAdds(buttonView, isChecked);
                }
            }
        });

        SwitchCompat cashbackSwitch = (SwitchCompat) findViewById(R.id.switch_cashback_promotions);
        cashbackSwitch.setChecked(!SettingsStorage.getInstance().isCashbackPromotionsDisabled());
        cashbackSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!updatingSwitches) {
                    updateCashbackPromotions(buttonView, isChecked);
                }
            }
        });

        SwitchCompat partnerSwitch = (SwitchCompat) findViewById(R.id.switch_partner_promotions);
        partnerSwitch.setChecked(!SettingsStorage.getInstance().isPartnerPromotionsDisabled());
        partnerSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!updatingSwitches) {
                    updatePartnerPromotions(buttonView, isChecked);
                }
            }
        });

        // Tapping the whole row flips the switch. That fires the switch's change listener, so a
        // row tap sends the same update as tapping the switch itself.
        setClickListener(R.id.targeted_adds, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                targetedAddsSwitch.setChecked(!targetedAddsSwitch.isChecked());
            }
        });

        setClickListener(R.id.cashback_promotions, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cashbackSwitch.setChecked(!cashbackSwitch.isChecked());
            }
        });

        setClickListener(R.id.partner_promotions, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                partnerSwitch.setChecked(!partnerSwitch.isChecked());
            }
        });
    }

    /**
     * The argument is the switch's new checked state. The controller receives its negation as
     * "disabled": turning the switch on (checked=true) sends setTargetedAdsDisabled(false).
     */
    private void updateTargetedAdds(final CompoundButton switchView, final boolean checked) {
        // !checked is the state to go back to on failure, which is the state the switch had before
        // the user flipped it.
        ActionRunner.execute(this, new SwitchUpdateCallback(switchView, !checked) {
            @Override
            public void onUpdate(ActionResult callback) {
                AccountController.getInstance().setTargetedAdsDisabled(!checked, callback);
            }
        });
    }

    private void updateCashbackPromotions(final CompoundButton switchView, final boolean checked) {
        ActionRunner.execute(this, new SwitchUpdateCallback(switchView, !checked) {
            @Override
            public void onUpdate(ActionResult callback) {
                AccountController.getInstance().setCashbackPromotionsDisabled(!checked, callback);
            }
        });
    }

    private void updatePartnerPromotions(final CompoundButton switchView, final boolean checked) {
        ActionRunner.execute(this, new SwitchUpdateCallback(switchView, !checked) {
            @Override
            public void onUpdate(ActionResult callback) {
                AccountController.getInstance().setPartnerPromotionsDisabled(!checked, callback);
            }
        });
    }

    /**
     * Holds the switch and the state it should return to. onUpdate is left to each caller and
     * issues the controller request with the ActionResult it is given. The outcome then arrives in
     * onSuccess or onError.
     */
    private abstract class SwitchUpdateCallback implements ActionRunner.Callback {

        private final CompoundButton switchView;
        private final boolean targetChecked;

        SwitchUpdateCallback(CompoundButton switchView, boolean targetChecked) {
            this.switchView = switchView;
            this.targetChecked = targetChecked;
        }

        /**
         * The user's flip already shows the new state, so success needs no UI change.
         */
        @Override
        public void onSuccess(ActionResult.Response result) {
            // nothing to do here
        }

        @Override
        public void onError(RequestError error) {
            ToastHelper.toastError(error);

            // Revert the switch without triggering another update
            updatingSwitches = true;
            // Example: the user turns cashback promotions on and the request fails, so
            // targetChecked is false and the switch goes back to off. The flag is set around this
            // call and cleared after it.
            switchView.setChecked(targetChecked);
            updatingSwitches = false;
        }
    }
}

/*
 * Shows a prompt to switch on cashback for the group given in the intent. Confirming sends the
 * turn-on request and, through OpenHistoryCallback, opens the group's history; cancel just closes
 * the screen.
 */
package com.bellenor.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.bellenor.controller.AccountController;
import com.bellenor.bellenor.R;

public class BonusInitializeGroupActivity extends BaseActivity {

    /**
     * Package-private so OpenHistoryCallback can read it when it builds the history intent.
     */
    String groupGid;

    private Button turnOnButton;

    public static Intent createIntent(Context context, String groupGid) {

        Intent i = new Intent(context, BonusInitializeGroupActivity.class);

        i.putExtra("group_gid", groupGid);
        return i;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bonus_initialize_group);

        setHomeEnabled(true);
        setTitle("");

        groupGid = getIntent().getStringExtra("group_gid");
        // Closes right away when launched without a gid, before any button is wired.
        if (TextUtils.isEmpty(groupGid)) {
            finish();
            return;
        }

        turnOnButton = (Button) findViewById(R.id.button_turn_on_bonus);
        turnOnButton.setOnClickListener(view -> onTurnOnClicked(view));


        setClickListener(R.id.button_cancel, view -> onCancelClicked(view));
    }

    private void onTurnOnClicked(View view) {
        eTurnOnBonus(view);
    }


    private void onCancelClicked(View view) {
        eCancel(view);
    }

    @Override
    public void setLoading(boolean loading) {
        super.setLoading(loading);
        // Disabling the button while loading blocks repeated taps, in addition to the isBusy
        // check.
        turnOnButton.setEnabled(!loading);
    }

    public void eCancel(View view) {
        finish();
    }

    public void eTurnOnBonus(View view) {

        // While a request is in flight, further taps do nothing.
        if (isBusy()) {
            return;
        }
        setLoading(true);
        AccountController.getInstance().turnOnBonus(groupGid, false, new OpenHistoryCallback(this));
    }
}

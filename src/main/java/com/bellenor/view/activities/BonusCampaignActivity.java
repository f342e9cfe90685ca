/*
 * Campaign screen for bonus payment, plus the static checks that decide whether to show it.
 * shouldShowCampaign requires bonus and campaign availability, a stored campaign version of 1 or
 * 2, and no recorded shown time. onDestroy then sets the version to 3 and records the current
 * time, so after one showing both conditions fail.
 */
package com.bellenor.view.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.preference.PreferenceManager;

import com.bellenor.app.BellenorAnalytics;
import com.bellenor.app.BellenorApp;
import com.bellenor.bellenor.R;
import com.bellenor.view.helper.BonusHelper;

/**
 * Campaign page for bonus payment.
 */
public class BonusCampaignActivity extends BaseActivity {

    /**
     * A fixed key, read by getShownTime and written in onDestroy.
     */
    private static String shownTimeKey() {
        return "bonus_campaign_shown_time_3";
    }

    public static boolean shouldShowCampaign(Context context) {
        if (!BonusHelper.isBonusAvailable()) {
            return false;
        }
        if (!BonusHelper.isCampaignAvailable()) {
            return false;
        }
        // Example: an unset version reads as 1 and passes this check; after markVersionUpgraded it
        // reads 3 and fails.
        int version = getCampaignVersion(context);
        // 3 is the current campaign version
        return version > 0 && version < 3 && getShownTime(context) == null;
    }

    public static int getCampaignVersion(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getInt("bonus_campaign_version", 1);
    }

    /**
     * Reads BellenorApp's preferences, a different store from the version. Zero or negative means
     * never shown and is returned as null.
     */
    public static Long getShownTime(Context context) {
        SharedPreferences prefs = BellenorApp.getPreferences();
        long value = prefs.getLong(shownTimeKey(), 0);
        return value > 0 ? value : null;
    }

    public static void markVersionUpgraded(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putInt("bonus_campaign_version", 3).apply();
    }

    @Override
    protected void onCreate(Bundle savedInstancesState) {
        super.onCreate(savedInstancesState);
        setContentView(R.layout.activity_bonus_campaign);
        setupActionBar(false, false);
        findViewById(R.id.button_select_groups).setOnClickListener(v -> onSelectGroupsClicked(v));
        findViewById(R.id.button_close).setOnClickListener(v -> onCloseClicked(v));
        BellenorAnalytics.getInstance().showedActivateCashbackInGroupCampaign();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both marks are written on every destroy, whichever button or back press closed the
        // screen.
        markVersionUpgraded(this);
        SharedPreferences prefs = BellenorApp.getPreferences();
        prefs.edit().putLong(shownTimeKey(), System.currentTimeMillis()).apply();
    }

    private void onSelectGroupsClicked(View v) {
        eSelectGroups(v);
    }

    private void onCloseClicked(View v) {
        eClose(v);
    }

    public void eClose(View view) {
        finish();
    }

    /**
     * Reports the press, opens the cashback activation screen and finishes with RESULT_OK, whereas
     * eClose finishes without setting a result.
     */
    public void eSelectGroups(View view) {
        BellenorAnalytics.getInstance().pressedSelectGroupsAndActivateCashback("INCREMENTAL_INTRO");
        Intent intent = new Intent(this, BonusEnableCashbackActivity.class);
        startActivity(intent);
        setResult(Activity.RESULT_OK);
        finish();
    }
}

/*
 * Lets the user choose between two supporter links for a group and then opens the link-sharing
 * screen for that choice. onCreate closes unless both link extras are non-empty; each option view
 * calls startBonusLink with a flag that picks which stored link to pass along.
 */
package com.bellenor.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bellenor.bellenor.R;
import com.bellenor.utils.StringUtils;

public class BonusLinkOptionsActivity extends BaseActivity {
    private String supportUrl;
    private String fjordkraftSupportUrl;
    private String groupName;

    private void onFjordkraftClick(View view) {
        startBonusLink(true);
    }

    private void onRetailClick(View view) {
        startBonusLink(false);
    }

    /**
     * The flag both selects the link and is forwarded, so the next screen shows the matching
     * texts; finishing takes this screen off the back stack, so back returns to the caller.
     */
    private void startBonusLink(boolean fjordkraft) {
        startActivity(BonusLinkActivity.createIntent(this, fjordkraft ? this.fjordkraftSupportUrl : this.supportUrl, this.groupName, fjordkraft));
        finish();
    }

    public static Intent createIntent(Context context, String supportUrl, String fjordkraftSupportUrl, String groupName) {
        Intent intent = new Intent(context, BonusLinkOptionsActivity.class);
        intent.putExtra("support_url", supportUrl);
        intent.putExtra("fjordkraft_support_url", fjordkraftSupportUrl);
        intent.putExtra("group_name", groupName);
        return intent;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_bonus_link_options);
        setupToolbar();
        this.supportUrl = getIntent().getStringExtra("support_url");
        this.fjordkraftSupportUrl = getIntent().getStringExtra("fjordkraft_support_url");
        if (TextUtils.isEmpty(this.supportUrl) || TextUtils.isEmpty(this.fjordkraftSupportUrl)) {
            finish();
            return;
        }
        this.groupName = StringUtils.normalize(getIntent().getStringExtra("group_name"));
        setSubtitle(this.groupName);
        setClickListener(R.id.option_fjordkraft, view -> onFjordkraftClick(view));
        setClickListener(R.id.option_retail, view -> onRetailClick(view));
    }
}

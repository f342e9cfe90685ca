/*
 * Shows a one-time screen inviting the user into a cashback group, with the group's name and image
 * taken from the intent. shouldShowCampaign decides whether to show it from the app's install age
 * and a stored shown time, which this screen writes on resume and on destroy. Back is disabled, so
 * the user leaves through the Next flow, whose result closes this screen.
 */
package com.bellenor.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellenor.app.BellenorApp;
import com.bellenor.app.BellenorAnalytics;
import com.bellenor.app.glide.ImageLoader;
import com.bellenor.model.entities.Group;
import com.bellenor.bellenor.R;
import com.bellenor.utils.StringUtils;
import com.bellenor.view.helper.ActivityAnimation;

public class BonusJoinGroupCampaignActivity extends BaseActivity {

    public static boolean shouldShowCampaign(Context context) {
        // True only if the app was installed more than 7 days ago (7*24*60*60*1000 = 604,800,000
        // ms, which fits in an int) and no shown time has been stored.
        return ((System.currentTimeMillis() - BellenorApp.getInstallTime()) > 7 * 24 * 60 * 60 * 1000) && (getLastShownTime(context) == null);
    }

    public static Intent createIntent(Context context, Group group) {

        Intent i = new Intent(context, BonusJoinGroupCampaignActivity.class);

        i.putExtra("group_gid", group.getGid());
        i.putExtra("group_name", group.getName());
        i.putExtra("group_image_url", group.getImageUrl());

        return i;
    }

    public static Long getLastShownTime(Context context) {
        // A stored value of zero or less is reported as never shown (null).
        long shownProhibitTime = BellenorApp.getPreferences().getLong("bonus_join_group_campaign_shown_time2", 0);
        return (shownProhibitTime > 0) ? shownProhibitTime : null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bonus_join_group_campaign);

        setupToolbar(false, false);

        configureWindow();

        String groupName = getIntent().getStringExtra("group_name");
        String groupImageURL = getIntent().getStringExtra("group_image_url");

        ((TextView)findViewById(R.id.title)).setText(getString(R.string.bonus_promote_intro_title, StringUtils.notNull(groupName)));

        setClickListener(R.id.button_next, view -> onNextClicked(view));

        // A missing or empty URL skips the image load and leaves the image view as the layout
        // defines it.
        if (!TextUtils.isEmpty(groupImageURL)) {

            ImageView imageView = (ImageView)findViewById(R.id.image);
            ImageLoader.with(this).load(groupImageURL).S0()
                    .b0(R.drawable.icon_join_cashback_group_placeholder)
                    .k(R.drawable.icon_join_cashback_group_placeholder)
                    .i(R.drawable.icon_join_cashback_group_placeholder)
                    .C0(imageView);
        }

        BellenorAnalytics.getInstance().showedJoinCashback("after_user_action");
    }

    @Override
    public void onBackPressed() {
        // Disable back button.
    }

    /**
     * Writing the time on resume as well as on destroy marks the campaign as shown once it is
     * visible, so shouldShowCampaign returns false afterwards even if onDestroy never runs.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Remember when the campaign was shown.
        BellenorApp.getPreferences().edit().putLong("bonus_join_group_campaign_shown_time2", System.currentTimeMillis()).apply();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Remember when the campaign was shown.
        BellenorApp.getPreferences().edit().putLong("bonus_join_group_campaign_shown_time2", System.currentTimeMillis()).apply();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result from the flow started with request code 1001, success or cancel, closes this
        // screen.
        if (requestCode == 1001) {
            finish();
        }
    }

    private void onNextClicked(View view) {
        eNext(view);
    }

    public void eNext(View view) {

        Intent i = new Intent(this, BonusPaymentIntro1Activity.class);
        i.putExtra("title", getTitle());
        // The next screen is started as non-cancelable and is given this screen's title.
        i.putExtra("cancelable", false);

        ActivityAnimation.startFlowActivityForResult(this, i, 1001);
    }
}

/*
 * Shows a single fundraising tip as an article: a header image, title and subtitle, with the body
 * rendered in a WebView through ArticleActivity's setupWebView and setBody. The screen finishes
 * when no tip was passed. Optional buttons lead either to the campaign create menus or to picking
 * a group to share a tip with. Opening the page logs an analytics view event with the tip's id and
 * title.
 */
package com.bellenor.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellenor.app.BellenorAnalytics;
import com.bellenor.app.glide.ImageLoader;
import com.bellenor.model.pojo.CampaignTip;
import com.bellenor.bellenor.R;

public class CampaignTipPageActivity extends ArticleActivity {

    public static Intent createIntent(Context context, CampaignTip campaignTip) {
        Intent intent = new Intent(context, CampaignTipPageActivity.class);
        intent.putExtra("campaign_tip", campaignTip);
        return intent;
    }

    //region Setup
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campaign_tip_page);
        setupToolbar(true, false);

        // createIntent always sets this extra, but another caller might not, and the screen closes
        // when it is missing.
        CampaignTip campaignTip = (CampaignTip) getIntent().getSerializableExtra("campaign_tip");
        if (campaignTip == null) {
            finish();
            return;
        }

        ImageView imageView = (ImageView) findViewById(R.id.image);
        TextView titleView = (TextView) findViewById(R.id.title);
        TextView subtitleView = (TextView) findViewById(R.id.subtitle);

        // createIntent never sets "can_create_campaign", so the default of true applies and both
        // create actions are shown unless a caller explicitly passes false.
        boolean canCreateCampaign = getIntent().getBooleanExtra("can_create_campaign", true);
        findViewById(R.id.new_campaign).setVisibility(canCreateCampaign ? View.VISIBLE : View.GONE);
        if (canCreateCampaign) {
            findViewById(R.id.new_campaign_action).setOnClickListener(this::onNewCampaignClick);
            findViewById(R.id.new_campaign_tip).setOnClickListener(this::onNewTipClick);
        }

        ImageLoader.with(this).load(campaignTip.getImage()).into(imageView);
        titleView.setText(campaignTip.getTitle());
        subtitleView.setText(campaignTip.getSubtitle());

        WebView bodyWebView = (WebView) findViewById(R.id.body);
        // Gives setupWebView the coordinator view and the container returned as
        // fullscreenContainer; each view is looked up on every call rather than cached.
        FullscreenHost fullscreenHost = new FullscreenHost() {
            @Override
            public View coordinatorView() {
                return findViewById(R.id.coordinator);
            }

            @Override
            public ViewGroup fullscreenContainer() {
                return (ViewGroup) findViewById(R.id.fullscreen);
            }
        };
        setupWebView(bodyWebView, fullscreenHost);
        setBody(campaignTip.getBody());

        BellenorAnalytics.getInstance().showedFrcArticle(campaignTip.getId(), campaignTip.getTitle());
    }
    //endregion


    //region Actions
    private void onNewCampaignClick(View view) {
        openCreateMenus();
    }

    private void onNewTipClick(View view) {
        openSelectGroup();
    }

    private void openCreateMenus() {
        // Opening the create menus also logs the event with a label naming this article screen as
        // the source.
        startActivity(new Intent(this, CampaignCreateMenusActivity.class));
        BellenorAnalytics.getInstance().showedCreateFRC("Fundraising article", false);
    }

    private void openSelectGroup() {
        startActivity(new Intent(this, CampaignTipSelectGroupActivity.class));
    }
    //endregion
}

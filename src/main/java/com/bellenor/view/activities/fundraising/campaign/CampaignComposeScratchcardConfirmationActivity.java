/*
 * Shows a confirmation screen for a scratchcard campaign passed in the intent, with a preview of
 * the campaign, a terms link and a save button. onCreate reads the campaign and chooses one of two
 * previews: a remote page loaded through WebPageActivity when the theme has a preview URL, or a
 * local layout filled from the campaign otherwise. In the local preview the avatar arrives later,
 * when the member profile loader delivers to profileTarget. Subclasses decide what saving does in
 * onSaveButtonClick and can read the campaign through getCampaign.
 */
package com.bellenor.view.activities.fundraising.campaign;

import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bellenor.app.glide.ImageLoader;
import com.bellenor.controller.loaders.SharedLoaders;
import com.bellenor.controller.loaders.key.GroupProfileKey;
import com.bellenor.loader.DataTarget;
import com.bellenor.loader.SimpleDataTarget;
import com.bellenor.model.Self;
import com.bellenor.model.entities.Profile;
import com.bellenor.model.pojo.MemberProfile;
import com.bellenor.model.pojo.campaign.Campaign;
import com.bellenor.model.pojo.campaign.CampaignTemplate;
import com.bellenor.bellenor.R;
import com.bellenor.view.activities.WebPageActivity;
import com.bellenor.view.helper.IntentHelper;
import com.bellenor.view.helper.TextHelper;

import java.util.Locale;

public abstract class CampaignComposeScratchcardConfirmationActivity extends WebPageActivity {

    public static final String EXTRA_CAMPAIGN = "campaign";

    private View previewView;
    private View loadingView;
    private WebView webView;
    private Campaign campaign;

    private ImageLoader imageLoader;

    /**
     * Creates the loader on first use and reuses it afterwards, both for the theme image and for
     * the avatar callback.
     */
    private ImageLoader getImageLoader() {
        if (imageLoader == null) {
            imageLoader = ImageLoader.from(this);
        }
        return imageLoader;
    }

    protected Campaign getCampaign() {
        return campaign;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campaign_compose_scratchcard_confirmation);
        initializeBaseViews();

        // A missing campaign or group id finishes the screen and returns before any views are
        // looked up, so nothing below runs with a null campaign.
        campaign = (Campaign) getIntent().getSerializableExtra(EXTRA_CAMPAIGN);
        if (campaign == null || TextUtils.isEmpty(campaign.getGroupId())) {
            finish();
            return;
        }

        setSubtitle(R.string.fc_campaign_confirmation_navigation_subtitle);
        previewView = findViewById(com.bellenor.libx.R.id.preview);
        loadingView = findViewById(R.id.progress_loading);
        webView = findViewById(R.id.web_view);

        // A null theme and an empty preview URL both lead to the local preview.
        String previewUrl = (campaign.getTheme() != null) ? campaign.getTheme().getPreviewUrl() : null;
        if (TextUtils.isEmpty(previewUrl)) {
            previewInLocalView();
        } else {
            previewInWebView(previewUrl);
        }

        TextView termsTextView = findViewById(R.id.campaign_terms_text);
        Button saveButton = findViewById(R.id.button_save);

        // Tapping the highlighted part of the terms text opens the terms page in the browser.
        TextHelper.setHighlightText(termsTextView, R.string.fc_terms, i -> showTermsOfUse());
        saveButton.setOnClickListener((View v) -> onSaveButtonClick());
    }

    @Override
    protected void onPageFinished() {
        webView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
    }

    protected void showTermsOfUse() {
        // A null payout account counts as non-business, so the group terms page opens.
        boolean business = (campaign.getPayoutAccount() != null) && campaign.getPayoutAccount().isBusiness();
        String url;
        if (business) {
            url = "https://www.vendor.example/no/fundraising-terms-organisation/";
        } else {
            url = "https://www.vendor.example/no/fundraising-terms-group/";
        }
        IntentHelper.openInBrowser(this, url);
    }

    // Preview

    private void previewInLocalView() {
        loadingView.setVisibility(View.GONE);
        webView.setVisibility(View.GONE);
        previewView.setVisibility(View.VISIBLE);

        TextView groupNameView = findViewById(R.id.campaign_group_name);
        TextView descriptionView = findViewById(R.id.campaign_description);
        ImageView themeImageView = findViewById(R.id.campaign_theme_image);

        // The key pairs the campaign's group with the user's own profile id; the result comes
        // through profileTarget, possibly after this method returns.
        SharedLoaders.getGroupMemberProfileLoader()
                .load(new GroupProfileKey(campaign.getGroupId(), Self.getProfileGid()))
                .into(profileTarget);
        groupNameView.setText(campaign.getGroupName());
        descriptionView.setText(campaign.getDescription());

        if (campaign.getTheme() != null) {
            getImageLoader()
                    .load(campaign.getTheme().getPreview())
                    .into(themeImageView);
        } else {
            // With no theme, the whole theme section is hidden rather than left empty.
            findViewById(R.id.campaign_theme).setVisibility(View.GONE);
        }
    }

    /**
     * The false argument goes to the SimpleDataTarget constructor. The avatar uses the member
     * profile photo, and falls back to the user's own profile photo when that is empty or the data
     * is null.
     */
    private final DataTarget<MemberProfile> profileTarget = new SimpleDataTarget<MemberProfile>(false) {
        @Override
        protected void onDataUpdated(MemberProfile data) {
            ImageView avatarView = findViewById(R.id.campaign_avatar);
            if (avatarView != null) {
                String photoUrl = (data != null) ? data.getPhotoUrl() : null;
                if (TextUtils.isEmpty(photoUrl)) {
                    Profile selfProfile = Self.getProfile();
                    if (selfProfile != null) {
                        photoUrl = selfProfile.getPhotoUri();
                    }
                }
                getImageLoader().displayProfileImage(avatarView, photoUrl);
            }
        }
    };

    private void previewInWebView(String previewUrl) {
        previewView.setVisibility(View.GONE);
        // INVISIBLE keeps the web view in the layout while loading; onPageFinished makes it
        // visible.
        webView.setVisibility(View.INVISIBLE);
        loadingView.setVisibility(View.VISIBLE);

        // Only the night bits of uiMode are kept, so the dark parameter is "true" just for
        // UI_MODE_NIGHT_YES.
        int uiModeNight = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        int colorBackground = ContextCompat.getColor(this, R.color.background_bottom);
        // The bkg value is the background color as six lowercase hex digits without alpha, e.g.
        // 0xFF1A2B3C gives "1a2b3c"; Locale.US keeps the digits ASCII.
        Uri.Builder uriBuilder = Uri.parse(previewUrl).buildUpon()
                .appendQueryParameter("name", campaign.getGroupName())
                .appendQueryParameter("description", campaign.getDescription())
                .appendQueryParameter("dark", String.valueOf(uiModeNight == Configuration.UI_MODE_NIGHT_YES))
                .appendQueryParameter("bkg", String.format(Locale.US, "%02x%02x%02x",
                        Color.red(colorBackground), Color.green(colorBackground), Color.blue(colorBackground)));
        // Template and price parameters are added only when present, so the page can receive none,
        // only a template, or both.
        if (campaign.getTemplate() != null) {
            CampaignTemplate template = campaign.getTemplate();
            uriBuilder.appendQueryParameter("template", template.getId());
            if (template.getScratchCardInfo() != null) {
                uriBuilder.appendQueryParameter("price", String.valueOf(template.getScratchCardInfo().getPrice()));
            }
        }

        Uri uri = uriBuilder.build();
        // The web view is set up before the URL is loaded.
        initializeWebView(webView);
        loadWebUrl(uri.toString());
    }

    // Click handlers

    protected abstract void onSaveButtonClick();
}

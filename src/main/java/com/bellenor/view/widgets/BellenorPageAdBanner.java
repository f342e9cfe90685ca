/*
 * Shows one of two panels in a frame layout: a local prompt asking the user to select groups, or a
 * remote bonus ad whose layout depends on its variation. Callers inject an image loader and a
 * click listener, then push AdBannerViewModel.Data through update, which derives a visibility
 * state, switches panels with an animated reveal, and fills the remote views. The click handlers
 * and onScroll all read the same stored data, so they act on the most recent update. onScroll
 * reports a single ad impression once the visible banner is on screen, and the views bound in
 * onFinishInflate must exist before update runs.
 */
package com.bellenor.view.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.target.Target;
import com.bellenor.app.BellenorAnalytics;
import com.bellenor.app.glide.ImageLoader;
import com.bellenor.controller.UiCompletionCallback;
import com.bellenor.controller.api.APIs;
import com.bellenor.model.persist.AdBannerPreferences;
import com.bellenor.model.pojo.bonus.BonusAd;
import com.bellenor.bellenor.R;
import com.bellenor.text.Html;
import com.bellenor.view.activities.fundraising.bonus.BonusDistributionActivity;
import com.bellenor.view.helper.Confirmations;
import com.bellenor.view.helper.HelpCenter;
import com.bellenor.view.helper.IntentHelper;
import com.bellenor.view.widgets.fundraising.bonus.BonusAdImageView;
import com.bellenor.vm.AdBannerViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A banner that can show both local state (eg pending group selection) and remotely acquired Bellenor state (eg
 * Bellenor ads).
 *
 */
public class BellenorPageAdBanner extends FrameLayout implements View.OnClickListener {

    /**
     * GONE hides both panels and the divider; each of the other two values shows exactly one
     * panel, as applied by setAdVisibility.
     */
    public enum AdVisibility {
        GONE,
        LOCAL_VISIBLE,
        REMOTE_VISIBLE
    }

    private View localView;
    private View remoteView;
    private View remoteBannerContentView;
    private BonusAdImageView remoteBannerImageView;
    private ImageView remoteFullImageView;
    private TextView localTextView;
    private TextView remoteTextView;
    private TextView remoteButton1;
    private TextView remoteButton2;
    private TextView localButton1;
    private TextView localButton2;
    private View divider;

    /**
     * Reused by onScroll for each visibility check, so scrolling allocates no new Rect.
     */
    private final Rect tmpRect = new Rect();

    /**
     * Starts null, so the first setAdVisibility call always applies the panel visibilities, even
     * when that call passes GONE.
     */
    private AdVisibility adVisibility;

    /**
     * Latest snapshot from update, or null after disable; the click handlers and onScroll re-read
     * it rather than keeping their own copies.
     */
    private AdBannerViewModel.Data data;

    /**
     * Set once an impression is sent; nothing in this class resets it, so each banner instance
     * reports at most one impression.
     */
    private boolean seen;

    private InAppClickListener inAppClickListener;
    private ImageLoader imageLoader;

    public BellenorPageAdBanner(Context context) {
        super(context);
    }

    public BellenorPageAdBanner(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BellenorPageAdBanner(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BellenorPageAdBanner(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // These lookups assume the inflated layout contains every id, because the listener wiring
        // below and update dereference the results without null checks.
        remoteView = findViewById(R.id.ad_banner_remote);
        remoteBannerContentView = findViewById(R.id.ad_banner_remote_content);
        remoteBannerImageView = findViewById(R.id.ad_banner_remote_image);
        remoteFullImageView = findViewById(R.id.ad_banner_remote_full_image);
        remoteTextView = findViewById(R.id.ad_banner_remote_text);
        remoteButton1 = findViewById(R.id.ad_banner_remote_button1);
        remoteButton2 = findViewById(R.id.ad_banner_remote_button2);

        localView = findViewById(R.id.ad_banner_local);
        localTextView = findViewById(R.id.ad_banner_local_text);
        localButton1 = findViewById(R.id.ad_banner_local_button1);
        localButton2 = findViewById(R.id.ad_banner_local_button2);

        // The full image shares this listener, and onClick routes its taps to onLink1Click.
        remoteFullImageView.setOnClickListener(this);
        remoteButton1.setOnClickListener(this);
        remoteButton2.setOnClickListener(this);
        localButton1.setOnClickListener(this);
        localButton2.setOnClickListener(this);

        divider = findViewById(R.id.divider);
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setInAppClickListener(InAppClickListener inAppClickListener) {
        this.inAppClickListener = inAppClickListener;
    }

    public void update(AdBannerViewModel.Data data) {
        this.data = data;
        // Null data is treated as DISABLED, which matches no case in the switch and leaves the
        // banner GONE; disable relies on this.
        AdBannerViewModel.LocalState localState = data != null ? data.getLocalState() : AdBannerViewModel.LocalState.DISABLED;
        BonusAd bonusAd = data != null ? data.getBonusAd() : null;
        AdVisibility adVisibility = AdVisibility.GONE;
        // ENABLED shows only a non-join ad, PENDING_JOIN shows only a join ad, and
        // PENDING_SELECT_GROUPS shows the local prompt whatever the ad is. For example,
        // PENDING_JOIN with a non-join ad stays GONE.
        switch(localState) {
            case ENABLED:
                if (bonusAd != null && !bonusAd.isForJoin()) {
                    adVisibility = AdVisibility.REMOTE_VISIBLE;
                }
                break;
            case PENDING_JOIN:
                if (bonusAd != null && bonusAd.isForJoin()) {
                    adVisibility = AdVisibility.REMOTE_VISIBLE;
                }
                break;
            case PENDING_SELECT_GROUPS:
                adVisibility = AdVisibility.LOCAL_VISIBLE;
                break;
        }
        setAdVisibility(adVisibility);
        switch(adVisibility) {
            case LOCAL_VISIBLE:
                localTextView.setText(R.string.bonus_ad_select_groups);
                localButton1.setText(R.string.bonus_pending_distribution_select_groups_action);
                // The local prompt uses only the first button.
                localButton2.setVisibility(GONE);
                break;
            case REMOTE_VISIBLE:
                updateRemoteViews();
                break;
        }
    }

    /**
     * Repeats update's state check, so it never fills remote views for an ad that update would
     * hide. It returns early on null data, a null ad or a mismatched state.
     */
    private void updateRemoteViews() {
        if (data == null) {
            return;
        }
        BonusAd bonusAd = data.getBonusAd();
        if (bonusAd == null) {
            return;
        }
        AdBannerViewModel.LocalState localState = data.getLocalState();

        boolean remotePendingJoin = localState == AdBannerViewModel.LocalState.PENDING_JOIN && bonusAd.isForJoin();
        boolean remoteNoJoin = localState == AdBannerViewModel.LocalState.ENABLED && !bonusAd.isForJoin();

        if (!remoteNoJoin && !remotePendingJoin) {
            return;
        }
        BonusAd.Variation variation = bonusAd.getVariation();
        // Full-image variations replace the text-and-image content with a single image. Button1
        // appears only when the variation has a link and link1 text is non-empty, and button2 is
        // hidden in this branch.
        if (variation.fullImage()) {
            remoteBannerContentView.setVisibility(View.GONE);
            remoteBannerImageView.setVisibility(View.GONE);
            remoteFullImageView.setVisibility(View.VISIBLE);
            boolean clickable = variation.withLink();
            // Clickability follows withLink, so taps on the image only reach onLink1Click for
            // linked variations.
            remoteFullImageView.setClickable(clickable);
            if (clickable && !TextUtils.isEmpty(bonusAd.getLink1Text())) {
                remoteButton1.setVisibility(View.VISIBLE);
                remoteButton1.setText(bonusAd.getLink1Text());
            } else {
                remoteButton1.setVisibility(View.GONE);
            }
            remoteButton2.setVisibility(View.GONE);

            imageLoader.forBitmap()
                .load(bonusAd.getImageUrl())
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .into(remoteFullImageView);
        } else {
            remoteFullImageView.setVisibility(View.GONE);
            remoteBannerContentView.setVisibility(View.VISIBLE);
            remoteBannerImageView.setVisibility(View.VISIBLE);
            // A non-empty description is rendered as HTML; otherwise the plain title is shown.
            if (!TextUtils.isEmpty(bonusAd.getDescription())) {
                remoteTextView.setText(Html.fromHtml(bonusAd.getDescription(), 0));
            } else {
                remoteTextView.setText(bonusAd.getTitle());
            }
            remoteBannerImageView.setAlignment(bonusAd.getImageAlignment());
            // Join ads show both buttons: a learn-more link, and the join action that
            // onRemoteButton2Click handles.
            if (bonusAd.isForJoin()) {
                imageLoader
                    .load(bonusAd.getImageUrl())
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .into(remoteBannerImageView);

                remoteButton1.setVisibility(View.VISIBLE);
                remoteButton2.setVisibility(View.VISIBLE);

                CharSequence text1;
                // Custom text is used only when both link1 text and URL are present; if either is
                // empty, the default learn-more label is shown. When the URL is empty,
                // onRemoteButton1Click then opens a help center category instead.
                if (!TextUtils.isEmpty(bonusAd.getLink1Text()) && !TextUtils.isEmpty(bonusAd.getLink1Url())) {
                    text1 = bonusAd.getLink1Text();
                } else {
                    text1 = getContext().getResources().getText(R.string.bonus_ad_learn_more_action);
                }
                remoteButton1.setText(text1);
                remoteButton2.setText(R.string.bonus_ad_join_action);
            } else {
                imageLoader
                    .forBitmap()
                    .load(bonusAd.getImageUrl())
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .into(remoteBannerImageView);

                remoteButton2.setVisibility(View.GONE);

                // Non-join ads show button1 only when a link URL exists, and its label comes from
                // link1 text.
                if (!TextUtils.isEmpty(bonusAd.getLink1Url())) {
                    remoteButton1.setVisibility(View.VISIBLE);
                    remoteButton1.setText(bonusAd.getLink1Text());
                } else {
                    remoteButton1.setVisibility(View.GONE);
                }
            }
        }

        // When reached from update, the state is already REMOTE_VISIBLE, and setAdVisibility
        // ignores unchanged states.
        setAdVisibility(AdVisibility.REMOTE_VISIBLE);
    }

    /**
     * Clears the stored data and hides the banner through update's null handling.
     */
    public void disable() {
        update(null);
    }

    /**
     * Acts only on a change, so repeated updates with the same state neither toggle views nor
     * replay the animation.
     */
    private void setAdVisibility(@NotNull AdVisibility adVisibility) {
        if (this.adVisibility != adVisibility) {
            this.adVisibility = adVisibility;
            localView.setVisibility(adVisibility == AdVisibility.LOCAL_VISIBLE ? View.VISIBLE : View.GONE);
            remoteView.setVisibility(adVisibility == AdVisibility.REMOTE_VISIBLE ? View.VISIBLE : View.GONE);

            // The divider shows whenever either panel is visible.
            divider.setVisibility(adVisibility == AdVisibility.GONE ? View.GONE : View.VISIBLE);

            if (adVisibility != AdVisibility.GONE) {
                // The reveal fades in from transparent and scales height from 0 to full over 300
                // ms while width stays unchanged, with one shared decelerate interpolator. Hiding
                // has no animation and happens at once.
                AnimationSet set = new AnimationSet(true);
                Animation fade = new AlphaAnimation(0f, 1f);
                fade.setDuration(300L);
                Animation scale = new ScaleAnimation(1f, 1f, 0f, 1f);
                scale.setDuration(300L);
                fade.setInterpolator(new DecelerateInterpolator());
                set.addAnimation(fade);
                set.addAnimation(scale);
                set.setInterpolator(new DecelerateInterpolator());
                startAnimation(set);
            }
        }
    }

    public AdVisibility getAdVisibility() {
        return adVisibility;
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id, because one listener serves all five clickable views.
        int id = v.getId();
        if (id == R.id.ad_banner_remote_button1) {
            onRemoteButton1Click();
        } else if (id == R.id.ad_banner_remote_button2) {
            onRemoteButton2Click();
        } else if (id == R.id.ad_banner_local_button1) {
            onLocalButton1Click();
        } else if (id == R.id.ad_banner_local_button2) {
            onLocalButton2Click();
        } else if (id == R.id.ad_banner_remote_full_image) {
            onLink1Click();
        }
    }

    /**
     * For an enabled non-join ad, this behaves like tapping the full image. For a pending join ad,
     * it shows the bonus link warning, then opens link1 or, when there is no URL, a fixed help
     * center category. Other combinations do nothing.
     */
    private void onRemoteButton1Click() {
        if (data == null) {
            return;
        }
        AdBannerViewModel.LocalState localState = data.getLocalState();
        BonusAd bonusAd = data.getBonusAd();
        if (localState == AdBannerViewModel.LocalState.ENABLED && bonusAd != null && !bonusAd.isForJoin()) {
            onLink1Click();
        } else if (localState == AdBannerViewModel.LocalState.PENDING_JOIN && bonusAd != null && bonusAd.isForJoin()) {
            // Captured before the dialog, so the callback opens the URL from the data present at
            // click time even if update replaces data meanwhile.
            final String link1Url = bonusAd.getLink1Url();
            Confirmations.showBonusLinkWarning(getContext(), () -> {
                if (TextUtils.isEmpty(link1Url)) {
                    HelpCenter.openCategoryInBrowser(getContext(), "k7n9lo88ma");
                } else {
                    IntentHelper.openInBrowser(getContext(), link1Url);
                }
            });
        }
    }

    /**
     * Delegates the join action to the listener only while the local state is PENDING_JOIN;
     * without a listener, the tap is ignored.
     */
    private void onRemoteButton2Click() {
        if (data == null) {
            return;
        }
        AdBannerViewModel.LocalState localState = data.getLocalState();
        if (localState == AdBannerViewModel.LocalState.PENDING_JOIN) {
            if (inAppClickListener != null) {
                inAppClickListener.onJoinBonusClick();
            }
        }
    }

    /**
     * Records the press in analytics before checking the URL, so a tap counts even when there is
     * no link to open. The affiliate full-image-with-link variation opens the browser directly,
     * and every other variation shows the bonus link warning first.
     */
    private void onLink1Click() {
        BonusAd bonusAd = data != null ? data.getBonusAd() : null;
        if (bonusAd == null) {
            return;
        }
        BellenorAnalytics.getInstance().pressedAd(bonusAd.getId());
        final String url = bonusAd.getLink1Url();
        if (!TextUtils.isEmpty(url)) {
            if (bonusAd.getVariation() == BonusAd.Variation.AFFILIATE_FULL_IMAGE_WITH_LINK) {
                IntentHelper.openInBrowser(getContext(), url);
            } else {
                Confirmations.showBonusLinkWarning(getContext(), () -> IntentHelper.openInBrowser(getContext(), url));
            }
        }
    }


    /**
     * Opens the bonus distribution screen, but only while the local state is still
     * PENDING_SELECT_GROUPS.
     */
    private void onLocalButton1Click() {
        if (data == null) {
            return;
        }
        AdBannerViewModel.LocalState localState = data.getLocalState();
        if (localState == AdBannerViewModel.LocalState.PENDING_SELECT_GROUPS) {
            getContext().startActivity(new Intent(getContext(), BonusDistributionActivity.class));
        }
    }

    private void onLocalButton2Click() {

    }

    /**
     * Intended for scroll events. It reports the impression the first time the remote panel is
     * showing, the view has a parent, and getLocalVisibleRect reports some part of it on screen.
     */
    public void onScroll() {
        if (!seen && data != null) {
            BonusAd bonusAd = data.getBonusAd();

            if (adVisibility == AdVisibility.REMOTE_VISIBLE && bonusAd != null && getParent() != null && getLocalVisibleRect(tmpRect)) {
                seen = true;
                // The result goes to an empty completion callback, and seen is already set, so a
                // failed send is not retried.
                APIs.utilityApi().sendAdImpressions(bonusAd.getId(), UiCompletionCallback.empty());
                // Delay the next display of the join bonus ad by 36 hours
                if (bonusAd.isForJoin()) {
                    // 36 h × 60 min × 60 s × 1000 ms adds 129,600,000 ms to the current time; the
                    // long literals keep the product in long arithmetic.
                    long nextShowTime = System.currentTimeMillis() + 36L * 60L * 60L * 1000L;
                    AdBannerPreferences.INSTANCE.setJoinBonusNextDisplayTime(nextShowTime);
                }
            }
        }
    }

    /**
     * Implemented by the host to start the join flow, which this view does not perform itself.
     */
    public interface InAppClickListener {
        void onJoinBonusClick();
    }
}

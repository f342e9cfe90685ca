/*
 * Binds the campaign settings compose layout to typed fields. bind looks up sixteen views under
 * the root, in a fixed order. Three of them are included sub-layouts whose views are wrapped by
 * their own binding classes' bind methods, and the rest are cast directly to project or framework
 * widget types. The binding is built only when every lookup succeeds. The inflate overloads
 * inflate the layout and route through bind, and the root, cast to RelativeLayout, fills both
 * rootView and contentRootView.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.PreferenceGroupView;
import com.bellenor.view.widgets.PreferenceView;
import com.bellenor.view.widgets.fundraising.campaign.CampaignPromoCodeView;
import com.bellenor.view.widgets.fundraising.campaign.CampaignSalesGoalView;
import com.bellenor.view.widgets.fundraising.campaign.SelectCampaignThemeView;

import unnamed.DispatchCallbacks;

public final class ActivityCampaignComposeSettingsBinding implements ViewBinding {

    /**
     * Private and exposed through getRoot. It is the same object as contentRootView.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final PreferenceView administrators;

    /**
     * A nested binding, not a view. Its own fields, built by CampaignComposeHelpNoteBinding.bind,
     * hold the views inside the included sub-layout.
     */
    @NonNull
    public final CampaignComposeHelpNoteBinding campaignComposeHelpNote;

    /**
     * Nested binding for the included super-draw-prize sub-layout, produced by
     * CampaignViewSuperDrawPrizeBinding.bind.
     */
    @NonNull
    public final CampaignViewSuperDrawPrizeBinding campaignViewSuperDrawPrize;

    /**
     * Not looked up by id. bind passes the root itself, so this field and getRoot() point to one
     * view.
     */
    @NonNull
    public final RelativeLayout contentRootView;

    @NonNull
    public final PreferenceView creator;

    /**
     * Nested binding for the included intro sub-layout, built by CampaignIntroViewBinding.bind
     * from the view found under intro_view.
     */
    @NonNull
    public final CampaignIntroViewBinding introView;

    @NonNull
    public final PreferenceView participants;

    @NonNull
    public final PreferenceView period;

    /**
     * Plain TextView among otherwise project-specific widgets; its text is set by whatever code
     * uses the binding.
     */
    @NonNull
    public final TextView profitNote;

    @NonNull
    public final CampaignPromoCodeView promoCodeView;

    @NonNull
    public final CampaignSalesGoalView salesGoal;

    /**
     * The ScrollView found under the root. Callers scroll through this reference, not through
     * rootView.
     */
    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final PreferenceView stbActivity;

    /**
     * Typed as PreferenceGroupView, unlike the neighbouring PreferenceView fields, so the cast in
     * bind must match the layout's element type.
     */
    @NonNull
    public final PreferenceGroupView stbInfo;

    @NonNull
    public final PreferenceView stbPrize;

    @NonNull
    public final SelectCampaignThemeView themes;

    @NonNull
    public final PreferenceView viewPrizesOrProducts;

    /**
     * Private, so bind is the only creator, and every field comes from a successful lookup or
     * nested bind. The argument list in bind must follow this parameter order, with rootView first
     * and fifth.
     */
    private ActivityCampaignComposeSettingsBinding(
            @NonNull RelativeLayout rootView,
            @NonNull PreferenceView administrators,
            @NonNull CampaignComposeHelpNoteBinding campaignComposeHelpNote,
            @NonNull CampaignViewSuperDrawPrizeBinding campaignViewSuperDrawPrize,
            @NonNull RelativeLayout contentRootView,
            @NonNull PreferenceView creator,
            @NonNull CampaignIntroViewBinding introView,
            @NonNull PreferenceView participants,
            @NonNull PreferenceView period,
            @NonNull TextView profitNote,
            @NonNull CampaignPromoCodeView promoCodeView,
            @NonNull CampaignSalesGoalView salesGoal,
            @NonNull ScrollView scrollView,
            @NonNull PreferenceView stbActivity,
            @NonNull PreferenceGroupView stbInfo,
            @NonNull PreferenceView stbPrize,
            @NonNull SelectCampaignThemeView themes,
            @NonNull PreferenceView viewPrizesOrProducts) {
        this.rootView = rootView;
        this.administrators = administrators;
        this.campaignComposeHelpNote = campaignComposeHelpNote;
        this.campaignViewSuperDrawPrize = campaignViewSuperDrawPrize;
        this.contentRootView = contentRootView;
        this.creator = creator;
        this.introView = introView;
        this.participants = participants;
        this.period = period;
        this.profitNote = profitNote;
        this.promoCodeView = promoCodeView;
        this.salesGoal = salesGoal;
        this.scrollView = scrollView;
        this.stbActivity = stbActivity;
        this.stbInfo = stbInfo;
        this.stbPrize = stbPrize;
        this.themes = themes;
        this.viewPrizesOrProducts = viewPrizesOrProducts;
    }

    @NonNull
    public static ActivityCampaignComposeSettingsBinding bind(@NonNull View root) {
        // id is reassigned before each lookup and every later step is nested inside the previous
        // non-null check. At the failure path, id names the first missing view. For example, with
        // administrators found and campaign_compose_help_note absent, the message names
        // campaign_compose_help_note.
        int id = R.id.administrators;
        PreferenceView administrators = (PreferenceView) ViewBindings.findChildViewById(root, id);
        if (administrators != null) {
            id = R.id.campaign_compose_help_note;
            // Kept as a plain View because the included sub-layout's root type is not fixed here;
            // only the nested binding's bind interprets it.
            View campaignComposeHelpNoteView = ViewBindings.findChildViewById(root, id);
            if (campaignComposeHelpNoteView != null) {
                // Wrapping happens immediately after the null check. A missing include is reported
                // by this method, while the views inside it are handled by the nested bind.
                CampaignComposeHelpNoteBinding campaignComposeHelpNote = CampaignComposeHelpNoteBinding.bind(campaignComposeHelpNoteView);
                id = R.id.campaign_view_super_draw_prize;
                View campaignViewSuperDrawPrizeView = ViewBindings.findChildViewById(root, id);
                if (campaignViewSuperDrawPrizeView != null) {
                    CampaignViewSuperDrawPrizeBinding campaignViewSuperDrawPrize = CampaignViewSuperDrawPrizeBinding.bind(campaignViewSuperDrawPrizeView);
                    // The cast runs only after the first three lookups succeed. A root that is not
                    // a RelativeLayout raises ClassCastException at this point.
                    RelativeLayout rootView = (RelativeLayout) root;
                    id = R.id.creator;
                    PreferenceView creator = (PreferenceView) ViewBindings.findChildViewById(root, id);
                    if (creator != null) {
                        id = R.id.intro_view;
                        // Third included sub-layout. As with the other two, the raw view is
                        // null-checked here before being handed to its binding class.
                        View introViewView = ViewBindings.findChildViewById(root, id);
                        if (introViewView != null) {
                            CampaignIntroViewBinding introView = CampaignIntroViewBinding.bind(introViewView);
                            id = R.id.participants;
                            PreferenceView participants = (PreferenceView) ViewBindings.findChildViewById(root, id);
                            if (participants != null) {
                                id = R.id.period;
                                PreferenceView period = (PreferenceView) ViewBindings.findChildViewById(root, id);
                                if (period != null) {
                                    id = R.id.profit_note;
                                    TextView profitNote = (TextView) ViewBindings.findChildViewById(root, id);
                                    if (profitNote != null) {
                                        id = R.id.promo_code_view;
                                        // CampaignPromoCodeView, CampaignSalesGoalView and
                                        // SelectCampaignThemeView are cast directly, not wrapped,
                                        // so each layout element must be exactly that widget class
                                        // or a subclass.
                                        CampaignPromoCodeView promoCodeView = (CampaignPromoCodeView) ViewBindings.findChildViewById(root, id);
                                        if (promoCodeView != null) {
                                            id = R.id.sales_goal;
                                            CampaignSalesGoalView salesGoal = (CampaignSalesGoalView) ViewBindings.findChildViewById(root, id);
                                            if (salesGoal != null) {
                                                id = R.id.scroll_view;
                                                ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(root, id);
                                                if (scrollView != null) {
                                                    id = R.id.stb_activity;
                                                    PreferenceView stbActivity = (PreferenceView) ViewBindings.findChildViewById(root, id);
                                                    if (stbActivity != null) {
                                                        id = R.id.stb_info;
                                                        PreferenceGroupView stbInfo = (PreferenceGroupView) ViewBindings.findChildViewById(root, id);
                                                        if (stbInfo != null) {
                                                            id = R.id.stb_prize;
                                                            PreferenceView stbPrize = (PreferenceView) ViewBindings.findChildViewById(root, id);
                                                            if (stbPrize != null) {
                                                                id = R.id.themes;
                                                                SelectCampaignThemeView themes = (SelectCampaignThemeView) ViewBindings.findChildViewById(root, id);
                                                                if (themes != null) {
                                                                    id = R.id.view_prizes_or_products;
                                                                    // Last in the chain, so it is reported missing only
                                                                    // after fifteen earlier lookups succeeded.
                                                                    PreferenceView viewPrizesOrProducts = (PreferenceView) ViewBindings.findChildViewById(root, id);
                                                                    if (viewPrizesOrProducts != null) {
                                                                        // rootView fills both the rootView and
                                                                        // contentRootView parameters. The three nested
                                                                        // bindings are passed as binding objects, not views.
                                                                        return new ActivityCampaignComposeSettingsBinding(
                                                                                rootView,
                                                                                administrators,
                                                                                campaignComposeHelpNote,
                                                                                campaignViewSuperDrawPrize,
                                                                                rootView,
                                                                                creator,
                                                                                introView,
                                                                                participants,
                                                                                period,
                                                                                profitNote,
                                                                                promoCodeView,
                                                                                salesGoal,
                                                                                scrollView,
                                                                                stbActivity,
                                                                                stbInfo,
                                                                                stbPrize,
                                                                                themes,
                                                                                viewPrizesOrProducts
                                                                        );
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName gives the readable name of the
        // failing id for the message.
        DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        return null;
    }

    @NonNull
    public static ActivityCampaignComposeSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is false so inflate returns the layout root that bind expects, not
        // parent. parent still provides layout parameters, and the root is attached below only on
        // request.
        View root = inflater.inflate(R.layout.activity_campaign_compose_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCampaignComposeSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root gets no container layout parameters and is not attached; the
        // caller places getRoot().
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the bound root, the same object as contentRootView. The included sub-layouts are
        // reachable through the nested binding fields.
        return rootView;
    }
}

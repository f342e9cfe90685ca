/*
 * Shows a step-by-step wizard card for a group, with pages for inviting members, setting up events
 * and a closing page, plus a leading subgroup page when the organization is a club. The page views
 * come from the inflated layout in onFinishInflate, but the wizard cannot navigate until
 * initialize has built the pageViews array. initialize also wires the back, next and done buttons,
 * fills each page's texts and tappable options, and shows the requested page. Option taps are
 * forwarded to an ActionListener, while page changes and the final Done go to a PageListener. Page
 * changes go through setCurrentPage(int, boolean), which either cross-fades or fades out and then
 * resizes the new page, using the shared animating flag to drop requests made while a transition
 * runs.
 */
package com.bellenor.view.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.cardview.widget.CardView;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.SubjectKt;
import androidx.compose.material.icons.filled.EmailKt;
import androidx.core.content.ContextCompat;

import com.bellenor.model.GroupActivity;
import com.bellenor.sdk.domain.model.group.GroupType;
import com.bellenor.sdk.domain.model.group.OrganizationType;
import com.bellenor.bellenor.R;
import com.bellenor.utils.ScreenUtils;
import com.bellenor.view.helper.HelpCenter;
import com.bellenor.view.helper.IntentHelper;
import com.bellenor.view.helper.TextHelper;

import org.jetbrains.annotations.Nullable;

/**
 * A CardView holding the wizard pages, found as children with ids page0 to page3; navigation
 * toggles visibility so that the current page is the one shown.
 */
public class GroupWizardView extends CardView {
    /**
     * page0View is used only for clubs; the other three page fields are used for every
     * organization type.
     */
    private GroupWizardPageView page0View;
    private GroupWizardPageView page1View;
    private GroupWizardPageView page2View;
    private GroupWizardPageView page3View;
    /**
     * Pages in display order, assigned by initialize: four entries starting at page0View for
     * clubs, three starting at page1View otherwise; null before initialize, which is why
     * getPageCount checks it.
     */
    private GroupWizardPageView[] pageViews;
    /**
     * Index into pageViews, not into the page0..page3 fields, so index 1 means page1View for clubs
     * but page2View otherwise.
     */
    private int currentPage;
    /**
     * Set when an animated page change starts and cleared when its last animation ends; while set,
     * setCurrentPage(int, boolean), gotoPage and the subgroup skip notice do nothing.
     */
    private boolean animating;
    /**
     * Becomes true at the end of initialize and is never cleared in this class.
     */
    private boolean initialized;
    /**
     * True only for clubs; it makes page 0 the subgroup step for the viewed and skipped notices.
     */
    private boolean hasCreateSubgroupStep;
    /**
     * Keeps onSkipCreateSubgroupStep to at most one call per view instance, since initialize does
     * not reset it.
     */
    private boolean createSubgroupStepSkipped;

    private PageListener pageListener;
    private ActionListener actionListener;

    /**
     * Receives the new pageViews index after each change made through setCurrentPage, or -1 when
     * Done on the last page is tapped; gotoPage and the page restore in initialize do not call it.
     */
    public interface PageListener {
        void onPageSelected(int position);
    }

    /**
     * Receives one call per tapped option, each forwarded by a private wrapper that does nothing
     * while no listener is set.
     */
    public interface ActionListener {
        void onAddSingleEvent();

        void onAddRepeatingEvents();

        void onAddScheduledEvents();

        void onInviteViaWhatsApp();

        void onInviteViaLink();

        void onInviteViaExcel();

        void onInviteViaEmail();

        void onUpdateGroupDesc();

        void onCreateSubgroup();

        /**
         * Called at most once per view, when Next is tapped on the club subgroup page while no
         * transition runs.
         */
        void onSkipCreateSubgroupStep();

        /**
         * Called each time page 0 becomes current in club mode, including at the end of initialize
         * and on every return to it, so it can fire many times.
         */
        void onCreateSubgroupStepViewed();
    }

    public GroupWizardView(final Context context) {
        super(context);
    }

    public GroupWizardView(final Context context, final @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GroupWizardView(final Context context, final @Nullable AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // initialize must run after this, since it builds pageViews from these four fields.
        page0View = findViewById(R.id.page0);
        page1View = findViewById(R.id.page1);
        page2View = findViewById(R.id.page2);
        page3View = findViewById(R.id.page3);
    }

    public void setPageListener(final PageListener pageListener) {
        this.pageListener = pageListener;
    }

    public void setActionListener(final ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * A key that GroupActivity.fromKey does not resolve counts as not sports, so the default
     * labels and option order are used.
     */
    private boolean isSports(final String group_activity) {
        final GroupActivity activity;

        activity = GroupActivity.fromKey(group_activity);
        return activity != null && activity.isSport();
    }

    /**
     * Null and any code other than the five listed three-letter country codes give false, which
     * selects the invite order with Excel first.
     */
    private static boolean isWhatsappPopular(final String country_code) {
        if (country_code != null) {
            switch (country_code) {
            case "DEU":
            case "FRA":
            case "ESP":
            case "ITA":
            case "NLD":
                return true;
            default:
                break;
            }
        }

        return false;
    }

    /**
     * Each add* helper adds one option to the given page, so the call order in initialize decides
     * the order in which options are added; sports picks the sports-specific label text.
     */
    private void addEventOptionSingle(final GroupWizardPageView page, final boolean optional, final boolean sports) {
        final ColorStateList tint;

        tint = ContextCompat.getColorStateList(getContext(), R.color.icon_primary);

        page.addOption(
            R.drawable.icon_create_bellenor_one_specific_date,
            tint,
            (sports) ? R.string.group_intro_add_single_sports : R.string.group_intro_add_single_default,
            optional,
            new OnClickListener() {
                @Override
                public void onClick(final View v) {
                    onAddSingleEvent();
                }
            }
        );
    }

    private void addEventOptionRepeating(final GroupWizardPageView page, final boolean optional, final boolean sports) {
        final ColorStateList tint;

        tint = ContextCompat.getColorStateList(getContext(), R.color.icon_primary);

        page.addOption(
            R.drawable.icon_create_bellenor_repeating,
            tint,
            (sports) ? R.string.group_intro_repeating_sports : R.string.group_intro_repeating_default,
            optional,
            new OnClickListener() {
                @Override
                public void onClick(final View v) {
                    onAddRepeatingEvents();
                }
            }
        );
    }

    private void addEventOptionSchedule(final GroupWizardPageView page, final boolean optional, final boolean sports) {
        final ColorStateList tint;

        tint = ContextCompat.getColorStateList(getContext(), R.color.icon_primary);

        page.addOption(
            R.drawable.icon_create_bellenor_schedule,
            tint,
            (sports) ? R.string.group_intro_schedule_sports : R.string.group_intro_schedule_default,
            optional,
            new OnClickListener() {
                @Override
                public void onClick(final View v) {
                    onAddScheduledEvents();
                }
            }
        );
    }

    /**
     * Unlike the link option, the WhatsApp and Excel options use the addOption overload without a
     * tint.
     */
    private void addInviteOptionViaWhatsApp(final GroupWizardPageView page, final boolean optional) {
        page.addOption(
            R.drawable.icon_share_group_whatsapp,
            R.string.group_intro_invite_via_whats_app,
            optional,
            new OnClickListener() {
                @Override
                public void onClick(final View v) {
                    onInviteViaWhatsApp();
                }
            }
        );
    }

    private void addInviteOptionViaLink(final GroupWizardPageView page, final boolean optional) {
        final ColorStateList tint;

        tint = ContextCompat.getColorStateList(getContext(), R.color.icon_primary);

        page.addOption(
            R.drawable.icon_group_settings_share_group_link,
            tint,
            R.string.group_intro_invite_via_link,
            optional,
            new OnClickListener() {
                @Override
                public void onClick(final View v) {
                    onInviteViaLink();
                }
            }
        );
    }

    private void addInviteOptionViaExcel(final GroupWizardPageView page, final boolean optional) {
        page.addOption(
            R.drawable.icon_import_from_excel,
            R.string.group_intro_invite_via_excel_import,
            optional,
            new OnClickListener() {
                @Override
                public void onClick(final View v) {
                    onInviteViaExcel();
                }
            }
        );
    }

    /**
     * The email and description options pass Compose material icon vectors instead of drawable
     * resource ids.
     */
    private void addInviteOptionViaEmail(final GroupWizardPageView page, final boolean optional) {
        page.addOption(
            EmailKt.getEmail(Icons.Filled.INSTANCE),
            R.string.group_intro_invite_via_email,
            optional,
            new OnClickListener() {
                @Override
                public void onClick(final View v) {
                    onInviteViaEmail();
                }
            }
        );
    }

    private void addUpdateGroupDescOption(final GroupWizardPageView page, final boolean optional) {
        page.addOption(
            SubjectKt.getSubject(Icons.AutoMirrored.Filled.INSTANCE),
            R.string.group_intro_update_description,
            optional,
            new OnClickListener() {
                @Override
                public void onClick(final View v) {
                    onUpdateGroupDesc();
                }
            }
        );
    }

    /**
     * Each wrapper below forwards to actionListener only if one is set, so taps before
     * setActionListener are dropped.
     */
    private void onInviteViaWhatsApp() {
        if (actionListener != null) {
            actionListener.onInviteViaWhatsApp();
        }
    }

    private void onInviteViaLink() {
        if (actionListener != null) {
            actionListener.onInviteViaLink();
        }
    }

    private void onInviteViaExcel() {
        if (actionListener != null) {
            actionListener.onInviteViaExcel();
        }
    }

    private void onInviteViaEmail() {
        if (actionListener != null) {
            actionListener.onInviteViaEmail();
        }
    }

    private void onAddSingleEvent() {
        if (actionListener != null) {
            actionListener.onAddSingleEvent();
        }
    }

    private void onAddRepeatingEvents() {
        if (actionListener != null) {
            actionListener.onAddRepeatingEvents();
        }
    }

    private void onAddScheduledEvents() {
        if (actionListener != null) {
            actionListener.onAddScheduledEvents();
        }
    }

    private void onUpdateGroupDesc() {
        if (actionListener != null) {
            actionListener.onUpdateGroupDesc();
        }
    }

    private void onCreateSubgroup() {
        if (actionListener != null) {
            actionListener.onCreateSubgroup();
        }
    }

    private void onSkipCreateSubgroupStep() {
        if (actionListener != null) {
            actionListener.onSkipCreateSubgroupStep();
        }
    }

    /**
     * Returns 0 until initialize has built pageViews.
     */
    public int getPageCount() {
        return (pageViews != null) ? pageViews.length : 0;
    }

    /**
     * The field is updated first, then PageListener hears the new index, then the club-only viewed
     * notice is checked; this method neither changes visibility nor checks the range.
     */
    private void setCurrentPage(final int position) {
        currentPage = position;
        if (pageListener != null) {
            pageListener.onPageSelected(currentPage);
        }
        notifyCreateSubgroupStepViewedIfVisible();
    }

    /**
     * Jumps straight to position without animation and without calling PageListener; out-of-range
     * positions, the current page and calls during a transition are ignored. It reads pageViews,
     * so initialize must have run.
     */
    public void gotoPage(int position) {
        if (position >= 0 && position < pageViews.length) {
            if (position != currentPage && !animating) {
                final GroupWizardPageView pageViewOld;
                pageViewOld = pageViews[currentPage];
                pageViewOld.setVisibility(View.GONE);

                currentPage = position;

                pageViews[currentPage].setVisibility(View.VISIBLE);
                notifyCreateSubgroupStepViewedIfVisible();
            }
        }
    }

    /**
     * With animate false, visibility is swapped at once. If the measured new height differs from
     * the old page's height by more than 5 px, the old page fades out for 200 ms and the new one
     * then grows or shrinks into place over 300 ms. Otherwise the old page fades out over 300 ms
     * while the new one fades in over 400 ms. For example, heights 480 and 483 differ by 3 and
     * cross-fade, while 480 and 620 differ by 140 and resize.
     */
    private void setCurrentPage(final int page, final boolean animate) {
        final GroupWizardPageView pageViewOld;
        final GroupWizardPageView pageViewNew;
        int heightOld;
        int heightNew;

        if (page >= 0 && page < pageViews.length) {
            if (page != currentPage) {
                if (!animating) {
                    if (animate) {
                        pageViewOld = pageViews[currentPage];
                        pageViewNew = pageViews[page];
                        heightOld = pageViewOld.getHeight();
                        // The new page is usually GONE, so its getHeight would be 0; measuring
                        // gives the height it will need.
                        heightNew = measurePageHeight(pageViewNew);

                        // Set before either path starts so taps during it are ignored; only
                        // fadeInPage or the final fade-in listener clear it.
                        animating = true;
                        // The threshold also keeps fadeInPage from dividing by a zero height
                        // difference.
                        if (Math.abs(heightNew - heightOld) > 5) {
                            Animation animation;

                            animation = new AlphaAnimation(1.0f, 0.0f);
                            animation.setDuration(200);
                            animation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(final Animation animation) {
                                }

                                @Override
                                public void onAnimationEnd(final Animation animation) {
                                    // The old page's height is read before hiding it and becomes
                                    // the starting height of the new page, so the card keeps its
                                    // size at the switch.
                                    final int height = pageViewOld.getHeight();

                                    pageViewOld.setVisibility(View.GONE);
                                    // On this path currentPage and PageListener change only after
                                    // the fade-out, while the cross-fade path updates them before
                                    // animating.
                                    setCurrentPage(page);

                                    fadeInPage(pageViewNew, height, heightNew, 300);
                                }

                                @Override
                                public void onAnimationRepeat(final Animation animation) {
                                }
                            });
                            pageViewOld.startAnimation(animation);
                        }
                        else {
                            Animation animation;

                            setCurrentPage(page);

                            // Fade
                            animation = new AlphaAnimation(1.0f, 0.0f);
                            animation.setDuration(300);
                            animation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(final Animation animation) {
                                }

                                @Override
                                public void onAnimationEnd(final Animation animation) {
                                    pageViewOld.setVisibility(View.GONE);
                                }

                                @Override
                                public void onAnimationRepeat(final Animation animation) {
                                }
                            });
                            pageViewOld.startAnimation(animation);

                            // INVISIBLE keeps the page from showing at full opacity before its
                            // fade-in starts; the start listener then makes it visible.
                            pageViewNew.setVisibility(View.INVISIBLE);

                            animation = new AlphaAnimation(0.0f, 1.0f);
                            animation.setDuration(400);
                            animation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(final Animation animation) {
                                    pageViewNew.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onAnimationEnd(final Animation animation) {
                                    // The 400 ms fade-in outlasts the 300 ms fade-out, so the old
                                    // page is already GONE when the flag clears.
                                    animating = false;
                                }

                                @Override
                                public void onAnimationRepeat(final Animation animation) {
                                }
                            });
                            pageViewNew.startAnimation(animation);
                        }
                    }
                    else {
                        final GroupWizardPageView pageView;

                        pageViews[currentPage].setVisibility(View.GONE);
                        // setCurrentPage runs between hiding and showing, so currentPage already
                        // holds the new index when pageViews[currentPage] is read next.
                        setCurrentPage(page);

                        pageView = pageViews[currentPage];
                        pageView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Forces WRAP_CONTENT and measures at the full screen width with unbounded height, returning
     * the natural height; the layout params stay at WRAP_CONTENT afterwards.
     */
    private int measurePageHeight(final View view) {
        view.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        view.measure(
            MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenWidth(), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenHeight(), MeasureSpec.UNSPECIFIED)
        );
        return view.getMeasuredHeight();
    }

    /**
     * Shows pageView transparent at heightOld and animates its layout height to heightNew,
     * deriving alpha from progress. Growing from 400 to 600, a value of 500 gives
     * (500-400)/(600-400)=0.5; shrinking from 600 to 400, 500 gives (-100)/(-200)=0.5, so alpha
     * rises from 0 to 1 either way.
     */
    private void fadeInPage(final View pageView, final int heightOld, final int heightNew, final long duration) {
        final ViewGroup.LayoutParams layoutParams;
        ValueAnimator animator;

        animator = ValueAnimator.ofFloat(heightOld, heightNew);

        layoutParams = pageView.getLayoutParams();
        // The height is pinned before the page becomes visible so it starts at the old page's
        // size.
        layoutParams.height = heightOld;

        pageView.setVisibility(View.VISIBLE);
        pageView.setAlpha(0.0f);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animation) {
                final float height;

                height = (float)animation.getAnimatedValue();
                layoutParams.height = (int)height;
                pageView.setAlpha((height - heightOld) / (float)(heightNew - heightOld));
                // requestLayout is needed because changing the height field of the layout params
                // alone does not lay the view out again.
                pageView.requestLayout();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(final Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(final Animator animation) {
                super.onAnimationEnd(animation);

                // Restoring WRAP_CONTENT lets the page follow later content changes instead of
                // keeping the last animated pixel height.
                layoutParams.height = LayoutParams.WRAP_CONTENT;
                pageView.setAlpha(1.0f);
                pageView.requestLayout();

                // The resize path clears animating only here.
                animating = false;
            }
        });
        animator.setDuration(duration);
        animator.start();
    }

    /**
     * Fires only for clubs while page 0, the subgroup page, is current; gotoPage,
     * setCurrentPage(int) and initialize call it, so it can repeat.
     */
    private void notifyCreateSubgroupStepViewedIfVisible() {
        if (hasCreateSubgroupStep && actionListener != null && currentPage == 0) {
            actionListener.onCreateSubgroupStepViewed();
        }
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Must run after onFinishInflate and before any navigation. The currentPage parameter shadows
     * the field, hence this.currentPage for the field. It can run again because options are
     * cleared first, though the skip flag persists.
     */
    public void initialize(final GroupType groupType, final OrganizationType organizationType, final String groupActivityKey, final String organizationAddressCountry, final int currentPage) {
        final GroupWizardPageView page1;
        final GroupWizardPageView page2;
        final GroupWizardPageView page3;
        final boolean whatsAppPopular;
        final boolean sports;
        final int pageOffset;

        // Clubs get an extra first page for creating subgroups
        pageOffset = (organizationType == OrganizationType.CLUB) ? 1 : 0;
        hasCreateSubgroupStep = organizationType == OrganizationType.CLUB;

        if (pageOffset != 0) {
            pageViews = new GroupWizardPageView[] {
                page0View,
                page1View,
                page2View,
                page3View
            };
            // The subgroup page starts hidden here and is shown again by the state restore below.
            pageViews[0].setVisibility(View.GONE);
        }
        else {
            pageViews = new GroupWizardPageView[] {
                page1View,
                page2View,
                page3View
            };
        }

        // Setup buttons
        setupButtons();

        // Clearing first keeps repeated initialize calls from adding the same options twice.
        for (final GroupWizardPageView pageView : pageViews) {
            pageView.clearOptions();
        }

        if (pageOffset != 0) {
            final GroupWizardPageView page;
            final ColorStateList tint;

            page = pageViews[0];
            page.setTitle(R.string.in_app_club_creation_group_intro_club_structure_title);
            page.setDescription(R.string.in_app_club_creation_group_intro_club_structure_description);

            tint = ContextCompat.getColorStateList(getContext(), R.color.icon_primary);
            pageViews[0].addOption(
                R.drawable.baseline_add_circle_black_24,
                tint,
                R.string.general_create_subgroup,
                false,
                new OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        onCreateSubgroup();
                    }
                }
            );
        }

        // pageOffset shifts the three common pages past the subgroup page, so page1 is
        // pageViews[1] for clubs and pageViews[0] otherwise.
        page1 = pageViews[pageOffset + 0];
        page1.setTitle(R.string.group_intro_invite_members_title);
        // Adult groups get a different invite description.
        page1.setDescription((groupType == GroupType.ADULTS) ? R.string.group_intro_invite_members_description_adults_only : R.string.group_intro_invite_members_description);

        page2 = pageViews[pageOffset + 1];
        page2.setTitle(R.string.group_intro_set_up_events_title);
        page2.setDescription(R.string.group_intro_set_up_events_description);

        page3 = pageViews[pageOffset + 2];
        page3.setTitle(getResources().getString(R.string.group_intro_complete_title));
        page3.setDescription(
            TextHelper.getHighlightText(
                getResources(),
                R.string.group_intro_complete_description,
                new TextHelper.OnHighlightClickListener() {
                    @Override
                    public void onHighlightClick(final int position) { HelpCenter.openArticleInBrowser(getContext()); }
                }
            )
        );
        // LinkMovementMethod lets the highlighted part of the description receive taps, which open
        // the help center article in a browser.
        page3.setDescriptionMovementMethod(LinkMovementMethod.getInstance());

        // "Invite members" page
        // Variant 1: WhatsApp (if installed), invite link, Excel, email
        // Variant 2: Excel, invite link, email
        whatsAppPopular = isWhatsappPopular(organizationAddressCountry);
        // WhatsApp is offered only when isWhatsappPopular is true and the package is installed;
        // without it, variant 1 starts with the link option.
        if (whatsAppPopular) {
            if (IntentHelper.isAppInstalled(getContext(), "com.whatsapp")) {
                addInviteOptionViaWhatsApp(page1, true);
            }
            addInviteOptionViaLink(page1, true);
            addInviteOptionViaExcel(page1, true);
            addInviteOptionViaEmail(page1, true);
        }
        else {
            addInviteOptionViaExcel(page1, true);
            addInviteOptionViaLink(page1, true);
            addInviteOptionViaEmail(page1, true);
        }
        // The description option is added in both variants and is the only invite-page option
        // added with optional false.
        addUpdateGroupDescOption(page1, false);

        // "Set up events" page
        // Sports: repeating events, scheduled events, single event
        // Other: single event, repeating events, scheduled events
        sports = isSports(groupActivityKey);
        // In both branches the last option added is the one with optional false.
        if (sports) {
            addEventOptionRepeating(page2, true, true);
            addEventOptionSchedule(page2, true, true);
            addEventOptionSingle(page2, false, true);
        }
        else {
            addEventOptionSingle(page2, true, false);
            addEventOptionRepeating(page2, true, false);
            addEventOptionSchedule(page2, false, false);
        }

        // Restore screen state
        if (pageOffset != 0) {
            // For clubs, page1View (pageViews[1]) and the previously current page are hidden and
            // page 0 is shown, resetting to the subgroup step before the requested page is
            // applied.
            page1View.setVisibility(View.GONE);
            pageViews[this.currentPage].setVisibility(View.GONE);
            pageViews[0].setVisibility(View.VISIBLE);
            this.currentPage = 0;
        }

        // Uses the parameter: an out-of-range value leaves the page as it is, which is 0 for
        // clubs; otherwise the page is shown without animation or a PageListener call. For
        // example, a club passing 2 ends on pageViews[2], the events page.
        if (currentPage >= 0 && currentPage < pageViews.length) {
            if (this.currentPage != currentPage) {
                pageViews[this.currentPage].setVisibility(View.GONE);
                this.currentPage = currentPage;
                pageViews[this.currentPage].setVisibility(View.VISIBLE);
            }
        }

        // Mark initialized
        initialized = true;
        // Reports the subgroup step as viewed when a club ends initialization on page 0.
        notifyCreateSubgroupStepViewedIfVisible();
    }

    /**
     * Wires a back action on every page but the first and a next action on all but the last, which
     * gets Done; Done reports -1 to PageListener instead of changing page.
     */
    private void setupButtons() {
        final int pageCount;

        pageCount = pageViews.length;

        for (int page = 0; page < pageViews.length; page++) {
            final GroupWizardPageView pageView;
            final int nextPage;
            final int prevPage;

            pageView = pageViews[page];
            // prevPage and nextPage are captured per iteration, so each listener targets its
            // neighbouring index.
            prevPage = page - 1;
            nextPage = page + 1;

            if (page == 0) {
                pageView.setButton1Text(null);
            }
            else {
                pageView.setButton1Text(getResources().getString(R.string.general_action_back));
                pageView.setButton1Listener(new OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        setCurrentPage(prevPage, true);
                    }
                });
            }

            if (page == pageCount - 1) {
                pageView.setButton2Text(getResources().getString(R.string.general_done));
                pageView.setButton2Listener(new OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        if (pageListener != null) {
                            pageListener.onPageSelected(-1);
                        }
                    }
                });
            }
            else {
                pageView.setButton2Text(getResources().getString(R.string.general_next));
                // Only the club's first page gets the skip notice; the animating check mirrors
                // setCurrentPage ignoring taps during a transition, so no notice goes out for a
                // move that does not happen.
                final boolean skipSubgroupStep = hasCreateSubgroupStep && page == 0;
                pageView.setButton2Listener(new OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        if (skipSubgroupStep && !animating && !createSubgroupStepSkipped) {
                            createSubgroupStepSkipped = true;
                            onSkipCreateSubgroupStep();
                        }
                        setCurrentPage(nextPage, true);
                    }
                });
            }
        }
    }

    /**
     * On the last page, currentPage + 1 is out of range and the call does nothing.
     */
    public void animateToNextPage() {
        setCurrentPage(currentPage + 1, true);
    }
}

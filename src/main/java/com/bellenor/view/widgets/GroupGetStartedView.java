/*
 * Drives a three-page, card-based setup guide for a group: page 0 offers ways to invite members,
 * page 1 offers ways to create events, and page 2 shows a closing message with a help-center link.
 * onFinishInflate must run first, because it looks up the three page views from the layout and
 * wires their back, next and done buttons. initialize then fills in titles, descriptions and
 * option rows based on the group type, activity and country, and can jump to a starting page.
 * Option taps go through private forwarders to the ActionListener, while page changes reach the
 * PageListener. The fields currentPage and animating are shared by every page-switching path, and
 * no switch is accepted while animating is true.
 */
package com.bellenor.view.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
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

import com.bellenor.sdk.domain.model.group.GroupType;
import com.bellenor.bellenor.R;
import com.bellenor.utils.ScreenUtils;
import com.bellenor.view.helper.HelpCenter;
import com.bellenor.view.helper.IntentHelper;
import com.bellenor.view.helper.TextHelper;

import org.jetbrains.annotations.Nullable;

public class GroupGetStartedView extends CardView {
    /**
     * Filled from the ids page1, page2 and page3 in onFinishInflate, so every entry is null before
     * that; indexes 0 to 2 follow the guide's order.
     */
    private final GroupGetStartedPageView[] pageViews = new GroupGetStartedPageView[3];

    private ActionListener actionListener;
    private PageListener pageListener;
    /**
     * Becomes true only at the very end of initialize, so callers can use isInitialized to tell
     * whether options have been built.
     */
    private boolean initialized;
    /**
     * True from the start of an animated transition until its last animation ends; while it is
     * set, gotoPage and setCurrentPage(int, boolean) ignore requests.
     */
    private boolean animating;
    /**
     * Starts at 0, so page 0 is taken as the visible page until a switch hides it and shows
     * another.
     */
    private int currentPage;

    public GroupGetStartedView(Context context) {
        super(context);
    }

    public GroupGetStartedView(Context context, @Nullable  AttributeSet attrs) {
        super(context, attrs);
    }

    public GroupGetStartedView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each callback fires when its matching option row is tapped; if no listener is set, the tap
     * does nothing.
     */
    public interface ActionListener {
        void onAddRepeatingEvents();

        void onAddScheduledEvents();

        void onAddSingleEvent();

        void onInviteViaEmail();

        void onInviteViaExcel();

        void onInviteViaLink();

        void onInviteViaWhatsApp();

        void onUpdateGroupDesc();
    }

    public void setActionListener(ActionListener listener) {
        this.actionListener = listener;
    }

    /**
     * Receives the new index when setCurrentPage(int) changes pages, and -1 when Done is tapped on
     * the last page; gotoPage and initialize switch pages without calling it.
     */
    public interface PageListener {
        void onPageSelected(int pageIndex);
    }

    public void setPageListener(PageListener listener) {
        this.pageListener = listener;
    }

    /**
     * Only records the index and notifies the listener; the caller is responsible for hiding and
     * showing the page views.
     */
    private void setCurrentPage(int page) {
        currentPage = page;
        if (pageListener != null) {
            pageListener.onPageSelected(page);
        }
    }

    /**
     * Swaps pages instantly by visibility, without notifying pageListener. A request is dropped if
     * it is out of range, targets the current page, or comes mid-animation.
     */
    public void gotoPage(int page) {
        if (page >= 0 && page < pageViews.length && page != currentPage && !animating) {
            pageViews[currentPage].setVisibility(GONE);
            currentPage = page;
            pageViews[currentPage].setVisibility(VISIBLE);
        }
    }

    /**
     * Works out the target page's natural height before it is shown. It forces WRAP_CONTENT, which
     * is left in its layout params, then measures at exactly the screen width with unbounded
     * height.
     */
    private int measurePageHeight(View page) {
        page.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        page.measure(View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenHeight(), View.MeasureSpec.UNSPECIFIED));
        return page.getMeasuredHeight();
    }

    /**
     * Grows or shrinks the page's height from startHeight to endHeight while its alpha follows the
     * same fraction. For example, with start 200 and end 400, a value of 300 gives alpha 0.5. The
     * only caller uses it when the heights differ by more than 5, so the divisor is never zero.
     */
    private void fadeInPage(View page, int startHeight, int endHeight, long duration) {
        ValueAnimator va = ValueAnimator.ofFloat(startHeight, endHeight);
        final ViewGroup.LayoutParams lp = page.getLayoutParams();
        // The start height is applied before the page is made visible, so it never shows at full
        // size for a frame.
        lp.height = startHeight;
        page.setVisibility(VISIBLE);
        page.setAlpha(0f);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                lp.height = (int) value;
                page.setAlpha((value - startHeight) / (endHeight - startHeight));
                page.requestLayout();
            }
        });
        va.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Returning to WRAP_CONTENT lets later content changes resize the page again.
                // Clearing animating here ends the transition begun in setCurrentPage(int,
                // boolean).
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                page.setAlpha(1f);
                page.requestLayout();
                animating = false;
            }
        });
        va.setDuration(duration);
        va.start();
    }

    /**
     * Switches pages with animation, or instantly when animated is false. The same guard as
     * gotoPage applies, and the animated path picks one of two styles based on how much the card
     * height would change.
     */
    private void setCurrentPage(final int page, boolean animated) {
        if (page < 0 || page >= pageViews.length || page == currentPage || animating) {
            return;
        }
        if (!animated) {
            pageViews[currentPage].setVisibility(GONE);
            setCurrentPage(page);
            pageViews[currentPage].setVisibility(VISIBLE);
            return;
        }
        final View fadeOutPage = pageViews[currentPage];
        final View fadeInPage = pageViews[page];
        // Used only to compare against endHeight; the fade-out callback reads the height again
        // when it runs.
        int startHeight = fadeOutPage.getHeight();
        final int endHeight = measurePageHeight(fadeInPage);
        // Set before any animation starts so that button taps during the transition are ignored.
        animating = true;
        // If the heights differ by more than 5 pixels, the old page fades out over 200 ms and then
        // the new page grows in over 300 ms. Otherwise the two pages cross-fade. For example,
        // heights 180 and 420 differ by 240, giving the sequential path, while 300 and 303 differ
        // by 3, giving the cross-fade.
        if (Math.abs(endHeight - startHeight) > 5) {
            Animation anim = new AlphaAnimation(1f, 0f);
            anim.setDuration(200);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Read again once the fade-out has finished, so the height animation starts
                    // from the outgoing page's height at that moment.
                    int startHeight = fadeOutPage.getHeight();
                    fadeOutPage.setVisibility(GONE);
                    // On this path the listener hears of the new page only after the fade-out
                    // ends. On the cross-fade path it hears immediately.
                    setCurrentPage(page);
                    fadeInPage(fadeInPage, startHeight, endHeight, 300);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            fadeOutPage.startAnimation(anim);
        }
        else {
            // Reports the new page before either animation starts.
            setCurrentPage(page);

            Animation anim = new AlphaAnimation(1f, 0f);
            anim.setDuration(300);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    fadeOutPage.setVisibility(GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            fadeOutPage.startAnimation(anim);
            // INVISIBLE keeps the incoming page from being drawn until the fade-in's
            // onAnimationStart makes it VISIBLE.
            fadeInPage.setVisibility(INVISIBLE);

            // The fade-in takes 400 ms, longer than the 300 ms fade-out, and its end is what
            // clears animating. The transition therefore lasts until the longer animation is done.
            anim = new AlphaAnimation(0f, 1f);
            anim.setDuration(400);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    fadeInPage.setVisibility(VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    animating = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            fadeInPage.startAnimation(anim);
        }
    }

    /**
     * Each private on* forwarder calls the matching ActionListener method only when a listener is
     * set; the option rows' click handlers call these.
     */
    private void onUpdateGroupDesc() {
        if (actionListener != null) {
            actionListener.onUpdateGroupDesc();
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

    private void onInviteViaLink() {
        if (actionListener != null) {
            actionListener.onInviteViaLink();
        }
    }

    private void onInviteViaWhatsApp() {
        if (actionListener != null) {
            actionListener.onInviteViaWhatsApp();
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

    /**
     * Each add* builder appends one row to the given page, made of an icon, a label, the needsHelp
     * flag and a click handler that forwards to the matching on* method. The WhatsApp row passes
     * no tint colors.
     */
    private void addInviteOptionViaWhatsApp(GroupGetStartedPageView page, boolean needsHelp) {
        page.addOption(R.drawable.icon_share_group_whatsapp, R.string.group_intro_invite_via_whats_app, needsHelp, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onInviteViaWhatsApp();
            }
        });
    }

    private void addInviteOptionViaLink(GroupGetStartedPageView page, boolean needsHelp) {
        // The share-link icon is tinted with the icon_primary color state list.
        ColorStateList iconColors = ContextCompat.getColorStateList(getContext(), R.color.icon_primary);
        page.addOption(R.drawable.icon_group_settings_share_group_link, iconColors, R.string.group_intro_invite_via_link, needsHelp, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onInviteViaLink();
            }
        });
    }

    private void addInviteOptionViaEmail(GroupGetStartedPageView page, boolean needsHelp) {
        // Uses a Compose material vector icon instead of a drawable resource, so it goes through
        // the addOption overload that takes that icon type.
        page.addOption(EmailKt.getEmail(Icons.Filled.INSTANCE), R.string.group_intro_invite_via_email, needsHelp, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onInviteViaEmail();
            }
        });
    }

    private void addInviteOptionViaExcel(GroupGetStartedPageView page, boolean needsHelp) {
        page.addOption(R.drawable.icon_import_from_excel,  R.string.group_intro_invite_via_excel_import, needsHelp, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onInviteViaExcel();
            }
        });
    }

    private void addUpdateGroupDescOption(GroupGetStartedPageView page, boolean needsHelp) {
        page.addOption(SubjectKt.getSubject(Icons.AutoMirrored.Filled.INSTANCE), R.string.group_intro_update_description, needsHelp, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUpdateGroupDesc();
            }
        });
    }

    /**
     * isSports chooses between the sports and the default label, and the same switch is used by
     * the repeating and schedule builders.
     */
    private void addEventOptionSingle(GroupGetStartedPageView page, boolean needsHelp, boolean isSports) {
        ColorStateList iconColors = ContextCompat.getColorStateList(getContext(), R.color.icon_primary);
        page.addOption(R.drawable.icon_create_bellenor_one_specific_date, iconColors,
                isSports ? R.string.group_intro_add_single_sports : R.string.group_intro_add_single_default,
                needsHelp, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddSingleEvent();
            }
        });
    }

    private void addEventOptionRepeating(GroupGetStartedPageView page, boolean needsHelp, boolean isSports) {
        ColorStateList iconColors = ContextCompat.getColorStateList(getContext(), R.color.icon_primary);
        page.addOption(R.drawable.icon_create_bellenor_repeating, iconColors,
                isSports ? R.string.group_intro_repeating_sports : R.string.group_intro_repeating_default,
                needsHelp, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddRepeatingEvents();
            }
        });
    }

    private void addEventOptionSchedule(GroupGetStartedPageView page, boolean needsHelp, boolean isSports) {
        ColorStateList iconColors = ContextCompat.getColorStateList(getContext(), R.color.icon_primary);
        page.addOption(R.drawable.icon_create_bellenor_schedule, iconColors,
                isSports ? R.string.group_intro_schedule_sports: R.string.group_intro_schedule_default,
                needsHelp, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddScheduledEvents();
            }
        });
    }

    /**
     * Returns true only for the five three-letter country codes listed; null or any other code
     * gives false.
     */
    private static boolean isWhatsappPopular(String countryCode) {
        if (countryCode != null) {
            switch (countryCode) {
                case "DEU":
                case "ITA":
                case "ESP":
                case "FRA":
                case "NLD":
                    return true;
            }
        }
        return false;
    }

    /**
     * Matches the activity against the group_activities_sports string array by exact,
     * case-sensitive string equality.
     */
    private boolean isSports(String activity) {
        String[] sports = getResources().getStringArray(R.array.group_activities_sports);
        for (String sport : sports) {
            if (TextUtils.equals(sport, activity)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Options are cleared first so that calling this again does not duplicate rows. It needs
     * onFinishInflate to have filled pageViews, and it does not check animating.
     */
    public void initialize(GroupType groupType, String activity, String countryCode, int initialPageIndex) {
        for (GroupGetStartedPageView page : pageViews) {
            page.clearOptions();
        }

        pageViews[0].setTitle(R.string.group_intro_invite_members_title);
        // ADULTS groups get the adults-only wording; every other type gets the general
        // description.
        pageViews[0].setDescription(groupType == GroupType.ADULTS ?
                R.string.group_intro_invite_members_description_adults_only :
                R.string.group_intro_invite_members_description);

        pageViews[1].setTitle(R.string.group_intro_set_up_events_title);
        pageViews[1].setDescription(R.string.group_intro_set_up_events_description);

        // The closing description's highlighted span opens the help-center article in a browser;
        // the span index passed to the listener is not used.
        pageViews[2].setTitle(getResources().getString(R.string.group_intro_complete_title));
        pageViews[2].setDescription(TextHelper.getHighlightText(getResources(), R.string.group_intro_complete_description,
                new TextHelper.OnHighlightClickListener() {
                    @Override
                    public void onHighlightClick(int index) {
                        HelpCenter.openArticleInBrowser(getContext());
                    }
                }));
        // Without LinkMovementMethod, the clickable span in the description would not receive
        // taps.
        pageViews[2].setDescriptionMovementMethod(LinkMovementMethod.getInstance());

        GroupGetStartedPageView page = pageViews[0];
        // In the listed countries the order is WhatsApp (only if installed), link, Excel, email.
        // Elsewhere it is Excel, link, email, and WhatsApp is never offered. Every invite row
        // passes needsHelp true.
        if (isWhatsappPopular(countryCode)) {
            // Checks whether the app with the package name com.whatsapp is installed on the
            // device.
            if (IntentHelper.isAppInstalled(getContext(), "com.whatsapp")) {
                addInviteOptionViaWhatsApp(page, true);
            }
            addInviteOptionViaLink(page, true);
            addInviteOptionViaExcel(page, true);
            addInviteOptionViaEmail(page, true);
        }
        else {
            addInviteOptionViaExcel(page, true);
            addInviteOptionViaLink(page, true);
            addInviteOptionViaEmail(page, true);
        }

        // The description option comes last on page 0 in both branches and is the only row there
        // with needsHelp false.
        addUpdateGroupDescOption(page, false);

        page = pageViews[1];
        // For sports, repeating and schedule come first with needsHelp true and single comes last
        // without it. Otherwise, single and repeating come first with needsHelp true and schedule
        // comes last without it.
        final boolean isGroupActivitySport = isSports(activity);
        if (isGroupActivitySport) {
            addEventOptionRepeating(page, true, true);
            addEventOptionSchedule(page, true, true);
            addEventOptionSingle(page, false, true);
        }
        else {
            addEventOptionSingle(page, true, false);
            addEventOptionRepeating(page, true, false);
            addEventOptionSchedule(page, false, false);
        }

        // Shows the requested starting page using the same range and same-page checks as gotoPage,
        // without animating or notifying pageListener.
        if (initialPageIndex >= 0 && initialPageIndex < pageViews.length && initialPageIndex != currentPage) {
            pageViews[currentPage].setVisibility(GONE);
            currentPage = initialPageIndex;
            pageViews[currentPage].setVisibility(VISIBLE);
        }

        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Binds the three pages and wires their navigation: next buttons move forward with animation,
     * back buttons move back with animation, and Done on page 2 reports -1.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        pageViews[0] = findViewById(R.id.page1);
        // Page 0 has no earlier page, so its first button gets null text and no listener.
        pageViews[0].setButton1Text(null);
        pageViews[0].setButton2Text(getResources().getString(R.string.general_next));
        pageViews[0].setButton2Listener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrentPage(1, true);
            }
        });

        pageViews[1] = findViewById(R.id.page2);
        pageViews[1].setButton1Text(getResources().getString(R.string.general_action_back));
        pageViews[1].setButton1Listener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrentPage(0, true);
            }
        });
        pageViews[1].setButton2Text(getResources().getString(R.string.general_next));
        pageViews[1].setButton2Listener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrentPage(2, true);
            }
        });

        pageViews[2] = findViewById(R.id.page3);
        pageViews[2].setButton1Text(getResources().getString(R.string.general_action_back));
        pageViews[2].setButton1Listener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrentPage(1, true);
            }
        });
        pageViews[2].setButton2Text(getResources().getString(R.string.general_done));
        pageViews[2].setButton2Listener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Done does not change pages; it only signals the listener with the index -1.
                if (pageListener != null) {
                    pageListener.onPageSelected(-1);
                }
            }
        });
    }
}

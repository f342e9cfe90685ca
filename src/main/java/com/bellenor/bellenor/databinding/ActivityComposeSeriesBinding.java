/*
 * Binds the view tree of the activity_compose_series layout to typed fields: the event title view,
 * the repeat and stop-repeating rows, the more-settings sections and button, a progress bar and a
 * NestedScrollView. inflate creates the tree from the layout resource and passes its root to bind.
 * bind looks up each required child by id in a fixed order and throws, naming the id, at the first
 * one that is missing. Only a complete lookup reaches the private constructor, and the root
 * RelativeLayout is exposed both through getRoot and as contentRootView.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.ComposeEventTitleView;
import com.bellenor.view.widgets.PreferenceView;

/**
 * Every field is final and set once in the constructor, so a binding keeps pointing at the same
 * view objects; inflating the layout again needs a new binding.
 */
public final class ActivityComposeSeriesBinding implements ViewBinding {
    @NonNull
    public final MaterialButton buttonViewMore;
    @NonNull
    public final RelativeLayout contentRootView;
    @NonNull
    public final ComposeEventTitleView eventTitleView;
    @NonNull
    public final LinearLayout moreSettingsBasic;
    @NonNull
    public final TextView moreSettingsLabel;
    @NonNull
    public final LinearLayout moreSettingsVisibility;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final PreferenceView repeat;
    /**
     * Private and reachable only through getRoot; it is the same object as contentRootView.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Typed as NestedScrollView; the cast in bind fails with ClassCastException if the scroll_view
     * child in this layout is another class.
     */
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final LinearLayout sectionRepeat;
    @NonNull
    public final PreferenceView stopRepeating;

    /**
     * Arguments are matched by position, and three pairs share a type (two LinearLayouts for the
     * more-settings sections, two PreferenceViews, and the root with contentRootView), so a
     * swapped argument would compile but bind the wrong views.
     */
    private ActivityComposeSeriesBinding(@NonNull RelativeLayout relativeLayout, @NonNull MaterialButton materialButton, @NonNull RelativeLayout relativeLayout2, @NonNull ComposeEventTitleView composeEventTitleView, @NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull LinearLayout linearLayout2, @NonNull ProgressBar progressBar, @NonNull PreferenceView preferenceView, @NonNull NestedScrollView nestedScrollView, @NonNull LinearLayout linearLayout3, @NonNull PreferenceView preferenceView2) {
        this.rootView = relativeLayout;
        this.buttonViewMore = materialButton;
        this.contentRootView = relativeLayout2;
        this.eventTitleView = composeEventTitleView;
        this.moreSettingsBasic = linearLayout;
        this.moreSettingsLabel = textView;
        this.moreSettingsVisibility = linearLayout2;
        this.progress = progressBar;
        this.repeat = preferenceView;
        this.scrollView = nestedScrollView;
        this.sectionRepeat = linearLayout3;
        this.stopRepeating = preferenceView2;
    }

    /**
     * Looks up the ten required children under view with ViewBindings.findChildViewById, which
     * searches inside the given view only. Each hit is cast to its field's class, and the first
     * miss skips the remaining lookups and falls through to the throw.
     */
    @NonNull
    public static ActivityComposeSeriesBinding bind(@NonNull View view) {
        // i starts at the first id so the message names R.id.button_view_more if that lookup
        // fails.
        int i = R.id.button_view_more;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.button_view_more);
        if (materialButton != null) {
            // The root is cast only after the first lookup succeeds, so a missing button is
            // reported ahead of a wrong root type.
            RelativeLayout relativeLayout = (RelativeLayout) view;
            // i2 is reassigned before each later lookup, so when a check fails it holds that
            // view's id; for example, a missing section_repeat leaves i2 at R.id.section_repeat.
            int i2 = R.id.event_title_view;
            ComposeEventTitleView composeEventTitleView = (ComposeEventTitleView) ViewBindings.findChildViewById(view, R.id.event_title_view);
            if (composeEventTitleView != null) {
                i2 = R.id.more_settings_basic;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.more_settings_basic);
                if (linearLayout != null) {
                    i2 = R.id.more_settings_label;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.more_settings_label);
                    if (textView != null) {
                        i2 = R.id.more_settings_visibility;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.more_settings_visibility);
                        if (linearLayout2 != null) {
                            i2 = R.id.progress;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress);
                            if (progressBar != null) {
                                i2 = R.id.repeat;
                                PreferenceView preferenceView = (PreferenceView) ViewBindings.findChildViewById(view, R.id.repeat);
                                if (preferenceView != null) {
                                    i2 = R.id.scroll_view;
                                    NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.scroll_view);
                                    if (nestedScrollView != null) {
                                        i2 = R.id.section_repeat;
                                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.section_repeat);
                                        if (linearLayout3 != null) {
                                            i2 = R.id.stop_repeating;
                                            PreferenceView preferenceView2 = (PreferenceView) ViewBindings.findChildViewById(view, R.id.stop_repeating);
                                            if (preferenceView2 != null) {
                                                // Reached only when every lookup returned non-null;
                                                // the root is passed first and third, filling
                                                // rootView and contentRootView.
                                                return new ActivityComposeSeriesBinding(relativeLayout, materialButton, relativeLayout, composeEventTitleView, linearLayout, textView, linearLayout2, progressBar, preferenceView, nestedScrollView, linearLayout3, preferenceView2);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Runs only when the button was found but a later lookup failed, copying the failed id
            // into i; otherwise i still holds the button's id.
            i = i2;
        }
        // getResourceName turns the id into its full resource name, so the message names the
        // missing view instead of a number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityComposeSeriesBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityComposeSeriesBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false so inflate returns the layout root; when z is true it is
        // added to viewGroup afterwards, so viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.activity_compose_series, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}

/*
 * Binds the campaign theme selection views: a section title, a dot indicator, a recycler of header
 * image cards, a content area, a failure area with its action button, and a progress bar. inflate
 * adds the layout into a parent supplied by the caller and then binds that parent, making it the
 * root. bind resolves seven ids in a fixed order and constructs the binding only when every one is
 * present.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.DotView;

import unnamed.DispatchCallbacks;

public final class ViewSelectCampaignThemeBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final DotView dotsView;

    @NonNull
    public final RecyclerView headerImagesCards;

    /**
     * headerImagesContent and headerImagesFailure are two separate LinearLayouts found by their
     * own ids; the failure action button is a further child looked up on its own.
     */
    @NonNull
    public final LinearLayout headerImagesContent;

    @NonNull
    public final LinearLayout headerImagesFailure;

    @NonNull
    public final MaterialButton headerImagesFailureAction;

    @NonNull
    public final ProgressBar headerImagesProgress;

    @NonNull
    public final TextView headerImagesSectionTitle;

    /**
     * Private, so a binding exists only after bind has found all seven views.
     */
    private ViewSelectCampaignThemeBinding(@NonNull View rootView, @NonNull DotView dotsView, @NonNull RecyclerView headerImagesCards, @NonNull LinearLayout headerImagesContent, @NonNull LinearLayout headerImagesFailure, @NonNull MaterialButton headerImagesFailureAction, @NonNull ProgressBar headerImagesProgress, @NonNull TextView headerImagesSectionTitle) {
        this.rootView = rootView;
        this.dotsView = dotsView;
        this.headerImagesCards = headerImagesCards;
        this.headerImagesContent = headerImagesContent;
        this.headerImagesFailure = headerImagesFailure;
        this.headerImagesFailureAction = headerImagesFailureAction;
        this.headerImagesProgress = headerImagesProgress;
        this.headerImagesSectionTitle = headerImagesSectionTitle;
    }

    @NonNull
    public static ViewSelectCampaignThemeBinding bind(@NonNull View view) {
        // i is updated before each lookup; if dots_view and header_images_cards exist but
        // header_images_content does not, i is R.id.header_images_content when the chain stops and
        // that name appears in the error.
        int i = R.id.dots_view;
        DotView dotView = ViewBindings.findChildViewById(view, i);
        if (dotView != null) {
            i = R.id.header_images_cards;
            // The generic lookup result is assigned to RecyclerView, so the view under
            // header_images_cards must be a RecyclerView or a subclass, or this line throws
            // ClassCastException.
            RecyclerView cardsView = ViewBindings.findChildViewById(view, i);
            if (cardsView != null) {
                i = R.id.header_images_content;
                LinearLayout contentLayout = ViewBindings.findChildViewById(view, i);
                if (contentLayout != null) {
                    i = R.id.header_images_failure;
                    LinearLayout failureLayout = ViewBindings.findChildViewById(view, i);
                    if (failureLayout != null) {
                        i = R.id.header_images_failure_action;
                        MaterialButton failureActionButton = ViewBindings.findChildViewById(view, i);
                        if (failureActionButton != null) {
                            i = R.id.header_images_progress;
                            ProgressBar progressBar = ViewBindings.findChildViewById(view, i);
                            if (progressBar != null) {
                                i = R.id.header_images_section_title;
                                TextView sectionTitleView = ViewBindings.findChildViewById(view, i);
                                if (sectionTitleView != null) {
                                    // All seven were found; the root is kept as a plain View, so
                                    // no cast of the root is needed.
                                    return new ViewSelectCampaignThemeBinding(view, dotView, cardsView, contentLayout, failureLayout, failureActionButton, progressBar, sectionTitleView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name of the
        // id left in i.
        DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    @NonNull
    public static ViewSelectCampaignThemeBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        if (viewGroup != null) {
            // With a non-null parent this overload attaches the content to it; bind then searches
            // all of the parent's children, so existing children of the parent with the same ids
            // could be matched instead.
            layoutInflater.inflate(R.layout.view_select_campaign_theme, viewGroup);
            return bind(viewGroup);
        }
        // A null parent skips inflation and is reported with the message "parent".
        DispatchCallbacks.throwNullPointer("parent");
        return null;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // After inflate this is the parent passed in, since bind was called on it.
        return this.rootView;
    }
}

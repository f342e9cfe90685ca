/*
 * Binds the floating widget layout: a floating action button, a close image, collapsed and
 * expanded FrameLayouts and CardViews, three FloatingWidgetIconView fields with a collapsed-icons
 * FrameLayout, and a LinearLayout for the expanded list. bind resolves these twelve required views
 * by id under a root, in declaration order, and builds the holder only if all of them are present.
 * inflate attaches the layout to a parent and binds that parent, so getRoot returns it. Showing,
 * hiding or switching between the collapsed and expanded parts is left to callers.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.FloatingWidgetIconView;

import unnamed.DispatchCallbacks;

/**
 * All twelve view fields are final and set once by the private constructor, so a binding never
 * points at different views later. Inflating again needs a new binding.
 */
public final class ViewFloatingWidgetLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final FloatingActionButton fabButton;

    @NonNull
    public final FrameLayout floatingWidget;

    @NonNull
    public final AppCompatImageView floatingWidgetClose;

    @NonNull
    public final FrameLayout floatingWidgetCollapsed;

    @NonNull
    public final CardView floatingWidgetCollapsedCard;

    @NonNull
    public final FloatingWidgetIconView floatingWidgetCollapsedIcon1;

    @NonNull
    public final FloatingWidgetIconView floatingWidgetCollapsedIcon2;

    @NonNull
    public final FloatingWidgetIconView floatingWidgetCollapsedIcon3;

    @NonNull
    public final FrameLayout floatingWidgetCollapsedIcons;

    @NonNull
    public final FrameLayout floatingWidgetExpanded;

    @NonNull
    public final CardView floatingWidgetExpandedCard;

    @NonNull
    public final LinearLayout floatingWidgetExpandedList;

    private ViewFloatingWidgetLayoutBinding(@NonNull View rootView,
            @NonNull FloatingActionButton fabButton, @NonNull FrameLayout floatingWidget,
            @NonNull AppCompatImageView floatingWidgetClose,
            @NonNull FrameLayout floatingWidgetCollapsed,
            @NonNull CardView floatingWidgetCollapsedCard,
            @NonNull FloatingWidgetIconView floatingWidgetCollapsedIcon1,
            @NonNull FloatingWidgetIconView floatingWidgetCollapsedIcon2,
            @NonNull FloatingWidgetIconView floatingWidgetCollapsedIcon3,
            @NonNull FrameLayout floatingWidgetCollapsedIcons,
            @NonNull FrameLayout floatingWidgetExpanded,
            @NonNull CardView floatingWidgetExpandedCard,
            @NonNull LinearLayout floatingWidgetExpandedList) {
        this.rootView = rootView;
        this.fabButton = fabButton;
        this.floatingWidget = floatingWidget;
        this.floatingWidgetClose = floatingWidgetClose;
        this.floatingWidgetCollapsed = floatingWidgetCollapsed;
        this.floatingWidgetCollapsedCard = floatingWidgetCollapsedCard;
        this.floatingWidgetCollapsedIcon1 = floatingWidgetCollapsedIcon1;
        this.floatingWidgetCollapsedIcon2 = floatingWidgetCollapsedIcon2;
        this.floatingWidgetCollapsedIcon3 = floatingWidgetCollapsedIcon3;
        this.floatingWidgetCollapsedIcons = floatingWidgetCollapsedIcons;
        this.floatingWidgetExpanded = floatingWidgetExpanded;
        this.floatingWidgetExpandedCard = floatingWidgetExpandedCard;
        this.floatingWidgetExpandedList = floatingWidgetExpandedList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFloatingWidgetLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fab_button;
            FloatingActionButton fabButton = ViewBindings.findChildViewById(rootView, id);
            if (fabButton == null) {
                break missingId;
            }

            id = R.id.floating_widget;
            FrameLayout floatingWidget = ViewBindings.findChildViewById(rootView, id);
            if (floatingWidget == null) {
                break missingId;
            }

            id = R.id.floating_widget_close;
            AppCompatImageView floatingWidgetClose = ViewBindings.findChildViewById(rootView, id);
            if (floatingWidgetClose == null) {
                break missingId;
            }

            id = R.id.floating_widget_collapsed;
            FrameLayout floatingWidgetCollapsed = ViewBindings.findChildViewById(rootView, id);
            if (floatingWidgetCollapsed == null) {
                break missingId;
            }

            id = R.id.floating_widget_collapsed_card;
            CardView floatingWidgetCollapsedCard = ViewBindings.findChildViewById(rootView, id);
            if (floatingWidgetCollapsedCard == null) {
                break missingId;
            }

            id = R.id.floating_widget_collapsed_icon1;
            FloatingWidgetIconView floatingWidgetCollapsedIcon1 = ViewBindings.findChildViewById(rootView, id);
            if (floatingWidgetCollapsedIcon1 == null) {
                break missingId;
            }

            id = R.id.floating_widget_collapsed_icon2;
            FloatingWidgetIconView floatingWidgetCollapsedIcon2 = ViewBindings.findChildViewById(rootView, id);
            if (floatingWidgetCollapsedIcon2 == null) {
                break missingId;
            }

            id = R.id.floating_widget_collapsed_icon3;
            FloatingWidgetIconView floatingWidgetCollapsedIcon3 = ViewBindings.findChildViewById(rootView, id);
            if (floatingWidgetCollapsedIcon3 == null) {
                break missingId;
            }

            id = R.id.floating_widget_collapsed_icons;
            FrameLayout floatingWidgetCollapsedIcons = ViewBindings.findChildViewById(rootView, id);
            if (floatingWidgetCollapsedIcons == null) {
                break missingId;
            }

            id = R.id.floating_widget_expanded;
            FrameLayout floatingWidgetExpanded = ViewBindings.findChildViewById(rootView, id);
            if (floatingWidgetExpanded == null) {
                break missingId;
            }

            id = R.id.floating_widget_expanded_card;
            CardView floatingWidgetExpandedCard = ViewBindings.findChildViewById(rootView, id);
            if (floatingWidgetExpandedCard == null) {
                break missingId;
            }

            id = R.id.floating_widget_expanded_list;
            LinearLayout floatingWidgetExpandedList = ViewBindings.findChildViewById(rootView, id);
            if (floatingWidgetExpandedList == null) {
                break missingId;
            }

            // Reached only when no lookup broke out of missingId, so every argument passed here is
            // non-null.
            return new ViewFloatingWidgetLayoutBinding(rootView, fabButton, floatingWidget,
                    floatingWidgetClose, floatingWidgetCollapsed, floatingWidgetCollapsedCard,
                    floatingWidgetCollapsedIcon1, floatingWidgetCollapsedIcon2,
                    floatingWidgetCollapsedIcon3, floatingWidgetCollapsedIcons, floatingWidgetExpanded,
                    floatingWidgetExpandedCard, floatingWidgetExpandedList);
        }
        // getResourceName turns the int id back into a readable name using rootView's resources.
        // An id unknown to those resources would raise Resources.NotFoundException here instead of
        // producing the message.
        DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    @NonNull
    public static ViewFloatingWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is reported before inflating, since there would be no root to attach the
        // layout to or to search.
        if (parent == null) {
            DispatchCallbacks.throwNullPointer("parent");
            return null;
        }
        // The two-argument inflate attaches the views to parent, so bind searches parent. Views
        // already in parent that carry the same ids could be matched first.
        inflater.inflate(R.layout.view_floating_widget_layout, parent);
        return bind(parent);
    }
}

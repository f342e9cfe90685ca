/*
 * Keeps final references to the nine views of the ad_message_item_view layout, found by id under
 * one root view. inflate adds the layout to the caller's parent and then binds that same parent,
 * so getRoot returns the parent. bind searches in field order, and at the first missing id it
 * passes that id's resource name to DispatchCallbacks.throwNullPointer instead of building an
 * instance.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.AdChoicesView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.CircleImageView;

import unnamed.DispatchCallbacks;

public final class AdMessageItemViewBinding implements ViewBinding {
    /**
     * This is the view bind was given; through inflate it is the parent that received the layout.
     */
    @NonNull 
    private final View rootView;

    @NonNull 
    public final AppCompatTextView action;

    @NonNull 
    public final AdChoicesView adChoices;

    @NonNull 
    public final LinearLayout adContent;

    @NonNull 
    public final CircleImageView avatar;

    @NonNull 
    public final AppCompatImageView choiceIcon;

    @NonNull 
    public final AppCompatTextView desc;

    /**
     * Typed only as View, so any kind of view carrying the divider id satisfies the lookup.
     */
    @NonNull 
    public final View divider;

    @NonNull 
    public final NativeAdView nativeAdView;

    @NonNull 
    public final AppCompatTextView title;

    /**
     * Private, so instances come only from bind after every lookup has succeeded. action, desc and
     * title share the AppCompatTextView type, so the argument order must match the parameter order
     * by hand.
     */
    private AdMessageItemViewBinding(@NonNull View rootView, @NonNull AppCompatTextView action,
        @NonNull AdChoicesView adChoices, @NonNull LinearLayout adContent,
        @NonNull CircleImageView avatar, @NonNull AppCompatImageView choiceIcon,
        @NonNull AppCompatTextView desc, @NonNull View divider, @NonNull NativeAdView nativeAdView,
        @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.action = action;
        this.adChoices = adChoices;
        this.adContent = adContent;
        this.avatar = avatar;
        this.choiceIcon = choiceIcon;
        this.desc = desc;
        this.divider = divider;
        this.nativeAdView = nativeAdView;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AdMessageItemViewBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id being searched, so the failure path knows which view was absent.
        // For example, if ad_content is missing, the break happens with id equal to
        // R.id.ad_content, and the message names ad_content even though action and ad_choices were
        // already found.
        missingId: {
            id = R.id.action;
            AppCompatTextView action = ViewBindings.findChildViewById(rootView, id);
            if (action == null) {
                break missingId;
            }

            id = R.id.ad_choices;
            AdChoicesView adChoices = ViewBindings.findChildViewById(rootView, id);
            if (adChoices == null) {
                break missingId;
            }

            id = R.id.ad_content;
            LinearLayout adContent = ViewBindings.findChildViewById(rootView, id);
            if (adContent == null) {
                break missingId;
            }

            id = R.id.avatar;
            CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.choice_icon;
            AppCompatImageView choiceIcon = ViewBindings.findChildViewById(rootView, id);
            if (choiceIcon == null) {
                break missingId;
            }

            id = R.id.desc;
            AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.native_ad_view;
            NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdView == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all nine views were found.
            return new AdMessageItemViewBinding(rootView, action, adChoices, adContent, avatar,
                choiceIcon, desc, divider, nativeAdView, title);
        }
        // The id is converted to its resource name, so the message identifies the missing view by
        // name instead of by number.
        DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    @NonNull
    public static AdMessageItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The parent must exist, because the layout is inflated into it and bind then searches it.
        if (parent == null) { 
            DispatchCallbacks.throwNullPointer("parent");
            return null;
        }
        // With a non-null parent, this inflate overload attaches the new views to parent. That is
        // why bind is given parent rather than the inflate result.
        inflater.inflate(R.layout.ad_message_item_view, parent);
        return bind(parent);
    }
}

/*
 * Holds final references to the ten views of the ad_in_comment_view layout, each found once by id
 * so callers don't repeat lookups. inflate adds the layout straight into a caller-supplied parent
 * and then binds that parent, so the parent becomes the root. bind checks the ids in a fixed order
 * and stops at the first one it cannot find, handing a message with that id's resource name to
 * DispatchCallbacks.throwNullPointer. Every field is set once in the private constructor, so a
 * binding never changes after creation.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.AdChoicesView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.CircleImageView;

import unnamed.DispatchCallbacks;

public final class AdInCommentViewBinding implements ViewBinding {
    /**
     * This is the view that bind searched; when the binding comes from inflate, it is the parent
     * the layout was added to, not a view created from the layout.
     */
    @NonNull 
    private final View rootView;

    @NonNull 
    public final TextView action;

    @NonNull 
    public final AdChoicesView adChoices;

    @NonNull 
    public final CircleImageView avatar;

    @NonNull 
    public final TextView desc;

    @NonNull 
    public final AppCompatImageView image;

    @NonNull 
    public final AppCompatImageView infoIcon;

    @NonNull 
    public final MediaView media;

    @NonNull 
    public final NativeAdView nativeAdView;

    @NonNull 
    public final TextView sender;

    @NonNull 
    public final TextView title;

    /**
     * Private, so instances come only from bind, which has already found every argument. Four
     * parameters are TextViews, so swapping two of them in the call would still compile and wire
     * the wrong views.
     */
    private AdInCommentViewBinding(@NonNull View rootView, @NonNull TextView action,
        @NonNull AdChoicesView adChoices, @NonNull CircleImageView avatar, @NonNull TextView desc,
        @NonNull AppCompatImageView image, @NonNull AppCompatImageView infoIcon,
        @NonNull MediaView media, @NonNull NativeAdView nativeAdView, @NonNull TextView sender,
        @NonNull TextView title) {
        this.rootView = rootView;
        this.action = action;
        this.adChoices = adChoices;
        this.avatar = avatar;
        this.desc = desc;
        this.image = image;
        this.infoIcon = infoIcon;
        this.media = media;
        this.nativeAdView = nativeAdView;
        this.title = title;
        this.sender = sender;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AdInCommentViewBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break out of this labeled block leaves
        // id naming the view that was missing; for example, if media is absent the search stops
        // there, and native_ad_view, sender and title are never looked up.
        missingId: {
            id = R.id.action;
            TextView action = ViewBindings.findChildViewById(rootView, id);
            if (action == null) {
                break missingId;
            }

            id = R.id.ad_choices;
            AdChoicesView adChoices = ViewBindings.findChildViewById(rootView, id);
            if (adChoices == null) {
                break missingId;
            }

            id = R.id.avatar;
            CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.desc;
            TextView desc = ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.info_icon;
            AppCompatImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
            if (infoIcon == null) {
                break missingId;
            }

            id = R.id.media;
            MediaView media = ViewBindings.findChildViewById(rootView, id);
            if (media == null) {
                break missingId;
            }

            id = R.id.native_ad_view;
            NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdView == null) {
                break missingId;
            }

            id = R.id.sender;
            TextView sender = ViewBindings.findChildViewById(rootView, id);
            if (sender == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned a view.
            return new AdInCommentViewBinding(rootView, action, adChoices, avatar, desc, image,
                infoIcon, media, nativeAdView, sender, title);
        }
        // getResourceName turns the numeric id into its resource name, so the message names an
        // entry such as id/desc rather than a bare integer.
        DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    @NonNull
    public static AdInCommentViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The parent is checked before inflating, because the layout is added to it and bind
        // searches it; the message passed on names the argument.
        if (parent == null) { 
            DispatchCallbacks.throwNullPointer("parent");
            return null;
        }
        // The two-argument inflate with a non-null parent attaches the inflated views to parent.
        // No separate addView is needed, and bind then receives parent itself rather than a
        // freshly created root.
        inflater.inflate(R.layout.ad_in_comment_view, parent);
        return bind(parent);
    }
}

/*
 * Turns a bellenor_paging_item_simple_view hierarchy into an object holding a typed reference to
 * each required child. Both inflate overloads create the views and then hand the layout root to
 * bind. bind looks the children up by ID, one at a time, inside a labeled block. The first lookup
 * that comes back null breaks out of the block with id still set to that child's ID, and the code
 * after the block turns that ID into a message. The root is not looked up but cast, since it is
 * also exposed as simpleBellenorItem.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.DateCardView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.bellenor.view.widgets.BellenorPagingItemView;

import unnamed.DispatchCallbacks;

/**
 * Typed view references for bellenor_paging_item_simple_view. Every field is set once, by bind, and
 * is non-null whenever bind returns normally.
 */
public final class BellenorPagingItemSimpleViewBinding implements ViewBinding {
    /**
     * Returned by getRoot; typed as the custom item view because bind casts the root to that class
     * before building the binding.
     */
    @NonNull
    private final BellenorPagingItemView rootView;

    @NonNull
    public final FrameLayout cardFrame;

    @NonNull
    public final RelativeLayout contentRootView;

    @NonNull
    public final DateCardView eventDateCard;

    @NonNull
    public final RoundedImageView image;

    @NonNull
    public final BellenorPagingItemView simpleBellenorItem;

    @NonNull
    public final TextView bellenorHeading;

    @NonNull
    public final LinearLayout supportedContent;

    @NonNull
    public final TextView textLine1;

    @NonNull
    public final LinearLayout unsupportedContent;

    @NonNull
    public final AppCompatImageView unsupportedIcon;

    @NonNull
    public final TextView unsupportedText;

    private BellenorPagingItemSimpleViewBinding(@NonNull BellenorPagingItemView rootView,
            @NonNull FrameLayout cardFrame, @NonNull RelativeLayout contentRootView,
            @NonNull DateCardView eventDateCard, @NonNull RoundedImageView image,
            @NonNull BellenorPagingItemView simpleBellenorItem, @NonNull TextView bellenorHeading,
            @NonNull LinearLayout supportedContent, @NonNull TextView textLine1,
            @NonNull LinearLayout unsupportedContent, @NonNull AppCompatImageView unsupportedIcon,
            @NonNull TextView unsupportedText) {
        this.rootView = rootView;
        this.cardFrame = cardFrame;
        this.contentRootView = contentRootView;
        this.eventDateCard = eventDateCard;
        this.image = image;
        this.simpleBellenorItem = simpleBellenorItem;
        this.bellenorHeading = bellenorHeading;
        this.supportedContent = supportedContent;
        this.textLine1 = textLine1;
        this.unsupportedContent = unsupportedContent;
        this.unsupportedIcon = unsupportedIcon;
        this.unsupportedText = unsupportedText;
    }

    @Override
    @NonNull
    public BellenorPagingItemView getRoot() {
        return rootView;
    }

    @NonNull
    public static BellenorPagingItemSimpleViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and does not attach, so the returned root is detached and the caller
        // must add it to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BellenorPagingItemSimpleViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, because with attach true it would return the
        // parent instead of this layout's root, and bind needs the root. The parent still supplies
        // layout params for the root; attaching happens in the next step.
        View root = inflater.inflate(R.layout.bellenor_paging_item_simple_view, parent, false);
        // Precondition: parent must be non-null whenever attachToParent is true, because addView
        // is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BellenorPagingItemSimpleViewBinding bind(@NonNull View rootView) {
        // Declared outside the block so that the value assigned before the failing lookup survives
        // the break and identifies the missing view.
        int id;
        missingId: {
            // Order matters only for which ID is reported. If card_frame exists but
            // content_root_view does not, the break leaves id equal to R.id.content_root_view and
            // the later lookups never run.
            id = R.id.card_frame;
            FrameLayout cardFrame = ViewBindings.findChildViewById(rootView, id);
            if (cardFrame == null) {
                break missingId;
            }

            id = R.id.content_root_view;
            RelativeLayout contentRootView = ViewBindings.findChildViewById(rootView, id);
            if (contentRootView == null) {
                break missingId;
            }

            id = R.id.event_date_card;
            DateCardView eventDateCard = ViewBindings.findChildViewById(rootView, id);
            if (eventDateCard == null) {
                break missingId;
            }

            id = R.id.image;
            RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // Taken straight from the root with no null check; a root of another class makes this
            // cast throw ClassCastException instead of reaching the missing-ID message.
            BellenorPagingItemView simpleBellenorItem = (BellenorPagingItemView) rootView;

            id = R.id.bellenor_heading;
            TextView bellenorHeading = ViewBindings.findChildViewById(rootView, id);
            if (bellenorHeading == null) {
                break missingId;
            }

            id = R.id.supported_content;
            LinearLayout supportedContent = ViewBindings.findChildViewById(rootView, id);
            if (supportedContent == null) {
                break missingId;
            }

            id = R.id.text_line1;
            TextView textLine1 = ViewBindings.findChildViewById(rootView, id);
            if (textLine1 == null) {
                break missingId;
            }

            id = R.id.unsupported_content;
            LinearLayout unsupportedContent = ViewBindings.findChildViewById(rootView, id);
            if (unsupportedContent == null) {
                break missingId;
            }

            id = R.id.unsupported_icon;
            AppCompatImageView unsupportedIcon = ViewBindings.findChildViewById(rootView, id);
            if (unsupportedIcon == null) {
                break missingId;
            }

            id = R.id.unsupported_text;
            TextView unsupportedText = ViewBindings.findChildViewById(rootView, id);
            if (unsupportedText == null) {
                break missingId;
            }

            // simpleBellenorItem and the root are the same object, so getRoot() and simpleBellenorItem
            // are interchangeable.
            return new BellenorPagingItemSimpleViewBinding((BellenorPagingItemView) rootView, cardFrame,
                    contentRootView, eventDateCard, image, simpleBellenorItem, bellenorHeading,
                    supportedContent, textLine1, unsupportedContent, unsupportedIcon,
                    unsupportedText);
        }
        // Reached only by a break. getResourceName gives the full name in the form
        // package:type/entry, so the message names the view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
        // The compiler needs a return here because it cannot see that the call above ends the
        // method; null reaches a caller only if throwNullPointer returns normally.
        return null;
    }
}

/*
 * Turns an inflated bellenor_list_item_simple_view layout into typed references for its root and
 * ten child views. inflate inflates the layout, attaches it to the parent only when asked, and
 * then calls bind; bind can also be called directly on a view inflated elsewhere. bind looks up
 * each child id in a fixed order and keeps the id being sought in a local, so a failed lookup can
 * be named in the thrown exception. The finished binding holds only final references and is built
 * in a single constructor call.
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
import com.bellenor.view.widgets.BellenorListItemView;

/**
 * Binding for R.layout.bellenor_list_item_simple_view: ten child views plus the root. The root is
 * exposed both through getRoot() and as simpleBellenorItem.
 */
public final class BellenorListItemSimpleViewBinding implements ViewBinding {

    /**
     * Same object as simpleBellenorItem; it is private, so callers reach it through getRoot().
     */
    @NonNull
    private final BellenorListItemView rootView;

    @NonNull
    public final FrameLayout cardFrame;

    @NonNull
    public final RelativeLayout contentRootView;

    @NonNull
    public final DateCardView eventDateCard;

    @NonNull
    public final RoundedImageView image;

    @NonNull
    public final BellenorListItemView simpleBellenorItem;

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

    /**
     * Only bind calls this, after every lookup has returned non-null, which is what lets the
     * fields be marked NonNull.
     */
    private BellenorListItemSimpleViewBinding(@NonNull BellenorListItemView rootView, @NonNull FrameLayout cardFrame,
            @NonNull RelativeLayout contentRootView, @NonNull DateCardView eventDateCard,
            @NonNull RoundedImageView image, @NonNull BellenorListItemView simpleBellenorItem, @NonNull TextView bellenorHeading,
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
    public BellenorListItemView getRoot() {
        return rootView;
    }

    @NonNull
    public static BellenorListItemSimpleViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout's root is inflated without layout params derived from a
        // parent and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BellenorListItemSimpleViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false keeps the inflater from attaching while the parent still supplies layout
        // params. With attachToParent true, parent must not be null or addView throws
        // NullPointerException.
        final View root = inflater.inflate(R.layout.bellenor_list_item_simple_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BellenorListItemSimpleViewBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        // Each failed lookup breaks out of this labeled block and skips the return, so control
        // reaches the throw below with id still holding the view that was not found. For example,
        // if card_frame and content_root_view are found but event_date_card is not, id is
        // R.id.event_date_card at the break.
        missingId: {
            id = R.id.card_frame;
            // findChildViewById searches the root's descendants, not the root itself; a view found
            // with this id but of another class fails the assignment with ClassCastException.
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

            // simpleBellenorItem is the root itself, not a child, so it is the same object returned
            // by getRoot(). This cast runs after four lookups. A missing card_frame,
            // content_root_view, event_date_card or image is reported before a root that is not a
            // BellenorListItemView throws ClassCastException.
            BellenorListItemView simpleBellenorItem = (BellenorListItemView) rootView;

            // Lookups resume after the root cast in the same labeled block, so the remaining six
            // still report their ids.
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

            // rootView is cast again here; the earlier cast has already succeeded by this point,
            // so this one cannot fail.
            return new BellenorListItemSimpleViewBinding((BellenorListItemView) rootView, cardFrame, contentRootView,
                    eventDateCard, image, simpleBellenorItem, bellenorHeading, supportedContent, textLine1,
                    unsupportedContent, unsupportedIcon, unsupportedText);
        }
        // getResourceName gives the id's full name in package:type/entry form, so the message
        // names the missing view rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the attachment_simple_item_view layout, whose root is an AttachmentSimpleItemView holding
 * a RoundedImageView attachment_icon and a TextView attachment_text. inflate creates the layout
 * detached, adds it to a parent when asked, and then passes the root to bind. bind finds the two
 * children in order and builds the binding only if both exist. Otherwise it reports the first
 * missing id's resource name to DispatchCallbacks.throwNullPointer.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.AttachmentSimpleItemView;
import com.makeramen.roundedimageview.RoundedImageView;

import unnamed.DispatchCallbacks;

public final class AttachmentSimpleItemViewBinding implements ViewBinding {
    /**
     * Typed as the custom AttachmentSimpleItemView, so getRoot gives callers that type without a
     * cast.
     */
    @NonNull 
    private final AttachmentSimpleItemView rootView;

    @NonNull 
    public final RoundedImageView attachmentIcon;

    @NonNull 
    public final TextView attachmentText;

    private AttachmentSimpleItemViewBinding(@NonNull AttachmentSimpleItemView rootView,
        @NonNull RoundedImageView attachmentIcon, @NonNull TextView attachmentText) {
        this.rootView = rootView;
        this.attachmentIcon = attachmentIcon;
        this.attachmentText = attachmentText;
    }

    @Override
    @NonNull
    public AttachmentSimpleItemView getRoot() {
        return rootView;
    }

    @NonNull
    public static AttachmentSimpleItemViewBinding bind(@NonNull View rootView) {
        int id;
        // attachment_icon is searched before attachment_text, so with both missing, only
        // attachment_icon is named.
        missingId: {
            id = R.id.attachment_icon;
            RoundedImageView attachmentIcon = ViewBindings.findChildViewById(rootView, id);
            if (attachmentIcon == null) {
                break missingId;
            }

            id = R.id.attachment_text;
            TextView attachmentText = ViewBindings.findChildViewById(rootView, id);
            if (attachmentText == null) {
                break missingId;
            }

            // The cast requires the layout root to be an AttachmentSimpleItemView; any other root
            // type raises ClassCastException here.
            return new AttachmentSimpleItemViewBinding((AttachmentSimpleItemView) rootView,
                attachmentIcon, attachmentText);
        }
        // The id left by the failed lookup is turned into its resource name for the message.
        DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    @NonNull
    public static AttachmentSimpleItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and does not attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AttachmentSimpleItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so parent gives only layout parameters. addView below runs
        // only on request and then needs a non-null parent.
        View root = inflater.inflate(R.layout.attachment_simple_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

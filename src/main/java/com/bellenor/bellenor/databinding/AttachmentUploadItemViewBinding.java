/*
 * Binds one upload item whose root is an AttachmentUploadItemView and exposes its icon, text,
 * failure image and progress bar as fields. Both inflate methods end in bind. bind looks each
 * child up by id in a fixed order and builds the binding only when all four are found. Otherwise
 * the resource name of the first missing id goes into the message passed to
 * DispatchCallbacks.throwNullPointer.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.AttachmentUploadItemView;
import com.bellenor.view.widgets.CircularProgressBar;
import com.makeramen.roundedimageview.RoundedImageView;

import unnamed.DispatchCallbacks;

/**
 * Java class defining views to be bound to ({@link AttachmentUploadItemView}).
 */
public final class AttachmentUploadItemViewBinding implements ViewBinding {
    @NonNull
    private final AttachmentUploadItemView rootView;

    @NonNull
    public final RoundedImageView attachmentIcon;

    @NonNull
    public final TextView attachmentText;

    @NonNull
    public final AppCompatImageView uploadFailed;

    @NonNull
    public final CircularProgressBar uploadingProgress;

    private AttachmentUploadItemViewBinding(@NonNull AttachmentUploadItemView rootView,
            @NonNull RoundedImageView attachmentIcon, @NonNull TextView attachmentText,
            @NonNull AppCompatImageView uploadFailed,
            @NonNull CircularProgressBar uploadingProgress) {
        this.rootView = rootView;
        this.attachmentIcon = attachmentIcon;
        this.attachmentText = attachmentText;
        this.uploadFailed = uploadFailed;
        this.uploadingProgress = uploadingProgress;
    }

    @Override
    @NonNull
    public AttachmentUploadItemView getRoot() {
        return rootView;
    }

    @NonNull
    public static AttachmentUploadItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AttachmentUploadItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is handed to the inflater while attaching is always false, so parent's layout
        // parameters can shape the root without adding it; the add happens separately below.
        View root = inflater.inflate(R.layout.attachment_upload_item_view, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, since addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AttachmentUploadItemViewBinding bind(@NonNull View rootView) {
        // Each step stores its id here before searching, so when a lookup yields null, id already
        // holds the id of exactly that view.
        int id;
        // A break leaves this block and skips the later lookups and the constructor, so only a
        // full set of four children reaches the return inside it.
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

            id = R.id.upload_failed;
            AppCompatImageView uploadFailed = ViewBindings.findChildViewById(rootView, id);
            if (uploadFailed == null) {
                break missingId;
            }

            id = R.id.uploading_progress;
            CircularProgressBar uploadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (uploadingProgress == null) {
                break missingId;
            }

            // The cast requires the root itself to be an AttachmentUploadItemView; a root of any
            // other type fails here even when all four children were found.
            return new AttachmentUploadItemViewBinding((AttachmentUploadItemView) rootView,
                    attachmentIcon, attachmentText, uploadFailed, uploadingProgress);
        }
        // Turns the numeric id into a qualified name for the message, for example
        // "com.bellenor.bellenor:id/attachment_text".
        String missingId = rootView.getResources().getResourceName(id);
        DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
        // Reached only if throwNullPointer returns instead of throwing, in which case the caller
        // receives null.
        return null;
    }
}

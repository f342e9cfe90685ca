/*
 * Binds a collapsed attachments list made of a LinearLayout root, three attachment rows, a footer
 * with its text, and a header text. Both inflate methods end in bind. bind looks up six ids in
 * order and turns each found row into an AttachmentSimpleItemViewBinding before moving on. So a
 * nested binding is built for the first rows even if a later id is then found missing. On the
 * first missing id, its resource name is reported through DispatchCallbacks.throwNullPointer and
 * no binding is returned.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

/**
 * Java class defining views to be bound to ({@link R.layout#attachments_collapsed_view}).
 */
public final class AttachmentsCollapsedViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds a nested binding rather than a plain view, so the row's own children are reached
     * through it, for example attachment1.getRoot().
     */
    @NonNull
    public final AttachmentSimpleItemViewBinding attachment1;

    @NonNull
    public final AttachmentSimpleItemViewBinding attachment2;

    @NonNull
    public final AttachmentSimpleItemViewBinding attachment3;

    @NonNull
    public final FrameLayout attachmentsFooter;

    @NonNull
    public final TextView attachmentsFooterText;

    @NonNull
    public final TextView attachmentsHeaderText;

    private AttachmentsCollapsedViewBinding(@NonNull LinearLayout rootView,
            @NonNull AttachmentSimpleItemViewBinding attachment1,
            @NonNull AttachmentSimpleItemViewBinding attachment2,
            @NonNull AttachmentSimpleItemViewBinding attachment3,
            @NonNull FrameLayout attachmentsFooter, @NonNull TextView attachmentsFooterText,
            @NonNull TextView attachmentsHeaderText) {
        this.rootView = rootView;
        this.attachment1 = attachment1;
        this.attachment2 = attachment2;
        this.attachment3 = attachment3;
        this.attachmentsFooter = attachmentsFooter;
        this.attachmentsFooterText = attachmentsFooterText;
        this.attachmentsHeaderText = attachmentsHeaderText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AttachmentsCollapsedViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AttachmentsCollapsedViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater; parent only supplies layout parameters here,
        // and the explicit addView below does the attaching.
        View root = inflater.inflate(R.layout.attachments_collapsed_view, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AttachmentsCollapsedViewBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so after a break it names the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.attachment1;
            // The rows are looked up as plain Views because only their roots are needed here; the
            // row's own children are resolved by the nested bind call.
            View attachment1 = ViewBindings.findChildViewById(rootView, id);
            if (attachment1 == null) {
                break missingId;
            }
            // Runs before attachment2 is looked up, so this row is bound even when a later id
            // fails. Any failure inside AttachmentSimpleItemViewBinding.bind comes from that
            // method, not from this block's error path.
            AttachmentSimpleItemViewBinding binding_attachment1 = AttachmentSimpleItemViewBinding.bind(attachment1);

            id = R.id.attachment2;
            View attachment2 = ViewBindings.findChildViewById(rootView, id);
            if (attachment2 == null) {
                break missingId;
            }
            AttachmentSimpleItemViewBinding binding_attachment2 = AttachmentSimpleItemViewBinding.bind(attachment2);

            id = R.id.attachment3;
            View attachment3 = ViewBindings.findChildViewById(rootView, id);
            if (attachment3 == null) {
                break missingId;
            }
            AttachmentSimpleItemViewBinding binding_attachment3 = AttachmentSimpleItemViewBinding.bind(attachment3);

            id = R.id.attachments_footer;
            FrameLayout attachmentsFooter = ViewBindings.findChildViewById(rootView, id);
            if (attachmentsFooter == null) {
                break missingId;
            }

            id = R.id.attachments_footer_text;
            TextView attachmentsFooterText = ViewBindings.findChildViewById(rootView, id);
            if (attachmentsFooterText == null) {
                break missingId;
            }

            id = R.id.attachments_header_text;
            TextView attachmentsHeaderText = ViewBindings.findChildViewById(rootView, id);
            if (attachmentsHeaderText == null) {
                break missingId;
            }

            // Requires the root to be a LinearLayout. The arguments follow the constructor's
            // parameter order, so reordering one side alone would put a view in the wrong field.
            return new AttachmentsCollapsedViewBinding((LinearLayout) rootView,
                    binding_attachment1, binding_attachment2, binding_attachment3,
                    attachmentsFooter, attachmentsFooterText, attachmentsHeaderText);
        }
        // Reports the missing view by resource name, for example
        // "com.bellenor.bellenor:id/attachments_footer", rather than by numeric id.
        String missingId = rootView.getResources().getResourceName(id);
        DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
        // Only reached if throwNullPointer returns normally, leaving the caller with null.
        return null;
    }
}

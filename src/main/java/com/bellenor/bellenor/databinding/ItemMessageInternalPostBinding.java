/*
 * Holds typed references to the views of item_message_internal_post, including a nested
 * PostInternalChatItemViewBinding for the included post layout. inflate creates the tree and
 * passes its root to bind. bind checks seven IDs in order, builds the nested binding as soon as
 * the include's root is found, and constructs the instance only after the frame and text view are
 * also found. The first missing ID is passed, by resource name, to
 * DispatchCallbacks.throwNullPointer. The layout shape matches the bellenor item, with the post
 * include in place of the bellenor one.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.AutoLinkTextView;

import unnamed.DispatchCallbacks;

public final class ItemMessageInternalPostBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout itemMessageBody;

    @NonNull
    public final AppCompatImageView messageErrorIcon;

    @NonNull
    public final LinearLayout messageUserBubble;

    @NonNull
    public final LinearLayout messageUserContent;

    /**
     * Wraps the view found under R.id.message_user_post. This binding locates only that one view
     * and leaves its children to PostInternalChatItemViewBinding.bind.
     */
    @NonNull
    public final PostInternalChatItemViewBinding messageUserPost;

    @NonNull
    public final FrameLayout messageUserPostFrame;

    @NonNull
    public final AutoLinkTextView messageUserText;

    private ItemMessageInternalPostBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout itemMessageBody, @NonNull AppCompatImageView messageErrorIcon,
            @NonNull LinearLayout messageUserBubble, @NonNull LinearLayout messageUserContent,
            @NonNull PostInternalChatItemViewBinding messageUserPost,
            @NonNull FrameLayout messageUserPostFrame, @NonNull AutoLinkTextView messageUserText) {
        this.rootView = rootView;
        this.itemMessageBody = itemMessageBody;
        this.messageErrorIcon = messageErrorIcon;
        this.messageUserBubble = messageUserBubble;
        this.messageUserContent = messageUserContent;
        this.messageUserPost = messageUserPost;
        this.messageUserPostFrame = messageUserPostFrame;
        this.messageUserText = messageUserText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessageInternalPostBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_* attributes are dropped by the inflater.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMessageInternalPostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflated root is returned even when attaching. parent must
        // be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.item_message_internal_post, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageInternalPostBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it names the ID that failed, and earlier
        // IDs take precedence in the report.
        missingId: {
            id = R.id.item_message_body;
            // The search covers descendants of rootView only, and a view of another class under
            // this ID throws ClassCastException at the assignment.
            LinearLayout itemMessageBody = ViewBindings.findChildViewById(rootView, id);
            if (itemMessageBody == null) {
                break missingId;
            }

            id = R.id.message_error_icon;
            AppCompatImageView messageErrorIcon = ViewBindings.findChildViewById(rootView, id);
            if (messageErrorIcon == null) {
                break missingId;
            }

            id = R.id.message_user_bubble;
            LinearLayout messageUserBubble = ViewBindings.findChildViewById(rootView, id);
            if (messageUserBubble == null) {
                break missingId;
            }

            id = R.id.message_user_content;
            LinearLayout messageUserContent = ViewBindings.findChildViewById(rootView, id);
            if (messageUserContent == null) {
                break missingId;
            }

            id = R.id.message_user_post;
            // Found as a plain View because its concrete type belongs to the included layout.
            View messageUserPost = ViewBindings.findChildViewById(rootView, id);
            if (messageUserPost == null) {
                break missingId;
            }
            // The nested bind runs before the frame and text IDs are checked, so anything it
            // raises comes first.
            PostInternalChatItemViewBinding binding_messageUserPost = PostInternalChatItemViewBinding.bind(messageUserPost);

            id = R.id.message_user_post_frame;
            FrameLayout messageUserPostFrame = ViewBindings.findChildViewById(rootView, id);
            if (messageUserPostFrame == null) {
                break missingId;
            }

            id = R.id.message_user_text;
            AutoLinkTextView messageUserText = ViewBindings.findChildViewById(rootView, id);
            if (messageUserText == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ItemMessageInternalPostBinding((LinearLayout) rootView, itemMessageBody,
                    messageErrorIcon, messageUserBubble, messageUserContent,
                    binding_messageUserPost, messageUserPostFrame, messageUserText);
        }
        // getResourceName returns the package:type/entry form of the failed ID.
        String missingId = rootView.getResources().getResourceName(id);
        DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}

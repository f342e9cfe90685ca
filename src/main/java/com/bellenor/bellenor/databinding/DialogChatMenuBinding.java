/*
 * Inflates the dialog_chat_menu layout and exposes fifteen required descendant views of its
 * FrameLayout root as final typed fields. These are text actions, six emoji picker items with a
 * more button, and two containers. Both inflate overloads lead into bind, which finds every ID in
 * a fixed order and calls the private constructor only once all are present, so no field is null
 * on a returned binding. A failed lookup stops the scan at that ID and hands a message with its
 * resource name to DispatchCallbacks.throwNullPointer. The object holds only references assigned
 * once, and getRoot returns the root that bind received.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.EmojiPickerItemView;
import com.bellenor.view.widgets.ImageActionButton;

import unnamed.DispatchCallbacks;

/**
 * <p>This class provides direct access to the view elements with IDs
 * in the view.</p>
 *
 * @see #inflate(LayoutInflater, ViewGroup, boolean)
 */
public final class DialogChatMenuBinding implements ViewBinding {
    /** The root view of the inflated layout. */
    @NonNull
    private final FrameLayout rootView;

    /** The view associated with R.id.copy. */
    @NonNull
    public final TextView copy;

    /** The view associated with R.id.default_content. */
    @NonNull
    public final LinearLayout defaultContent;

    /** The view associated with R.id.delete. */
    @NonNull
    public final TextView delete;

    /** The view associated with R.id.emoji_1. */
    @NonNull
    public final EmojiPickerItemView emoji1;

    /** The view associated with R.id.emoji_2. */
    @NonNull
    public final EmojiPickerItemView emoji2;

    /** The view associated with R.id.emoji_3. */
    @NonNull
    public final EmojiPickerItemView emoji3;

    /** The view associated with R.id.emoji_4. */
    @NonNull
    public final EmojiPickerItemView emoji4;

    /** The view associated with R.id.emoji_5. */
    @NonNull
    public final EmojiPickerItemView emoji5;

    /** The view associated with R.id.emoji_6. */
    @NonNull
    public final EmojiPickerItemView emoji6;

    /** The view associated with R.id.emoji_more. */
    @NonNull
    public final ImageActionButton emojiMore;

    /** The view associated with R.id.forward. */
    @NonNull
    public final TextView forward;

    /** The view associated with R.id.reactions. */
    @NonNull
    public final ConstraintLayout reactions;

    /** The view associated with R.id.resend. */
    @NonNull
    public final TextView resend;

    /** The view associated with R.id.save. */
    @NonNull
    public final TextView save;

    /**
     * Only bind calls this, after checking every view for null, so the constructor stores
     * references without further checks. Its parameter order must match the argument order in
     * bind.
     */
    private DialogChatMenuBinding(
            @NonNull FrameLayout rootView,
            @NonNull TextView copy,
            @NonNull LinearLayout defaultContent,
            @NonNull TextView delete,
            @NonNull EmojiPickerItemView emoji1,
            @NonNull EmojiPickerItemView emoji2,
            @NonNull EmojiPickerItemView emoji3,
            @NonNull EmojiPickerItemView emoji4,
            @NonNull EmojiPickerItemView emoji5,
            @NonNull EmojiPickerItemView emoji6,
            @NonNull ImageActionButton emojiMore,
            @NonNull TextView forward,
            @NonNull ConstraintLayout reactions,
            @NonNull TextView resend,
            @NonNull TextView save) {
        this.rootView = rootView;
        this.copy = copy;
        this.defaultContent = defaultContent;
        this.delete = delete;
        this.emoji1 = emoji1;
        this.emoji2 = emoji2;
        this.emoji3 = emoji3;
        this.emoji4 = emoji4;
        this.emoji5 = emoji5;
        this.emoji6 = emoji6;
        this.emojiMore = emojiMore;
        this.forward = forward;
        this.reactions = reactions;
        this.resend = resend;
        this.save = save;
    }

    /**
     * Returns the root as a FrameLayout, a narrower type than the View declared by ViewBinding.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root gets no parent-derived LayoutParams and is left detached
     * for the caller to place.
     */
    @NonNull
    public static DialogChatMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches by itself, so the View handed to bind is the layout root and not
     * parent. parent only supplies LayoutParams. addView runs only when attachToParent is true,
     * which then requires parent to be non-null.
     */
    @NonNull
    public static DialogChatMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_chat_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the fifteen required views with ViewBindings.findChildViewById, which searches
     * below rootView, not rootView itself. It can bind a root inflated by other means, provided
     * that root is a FrameLayout containing every ID.
     */
    @NonNull
    public static DialogChatMenuBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks to the code after this block with id still holding the ID that
        // failed. For instance, if copy, default_content and delete are present but emoji_1 is
        // absent, the scan stops at R.id.emoji_1 and the remaining ten IDs are never searched.
        missingId: {
            id = R.id.copy;
            TextView copy = ViewBindings.findChildViewById(rootView, id);
            if (copy == null) {
                break missingId;
            }

            id = R.id.default_content;
            LinearLayout defaultContent = ViewBindings.findChildViewById(rootView, id);
            if (defaultContent == null) {
                break missingId;
            }

            id = R.id.delete;
            TextView delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            // The resource ID emoji_1 is bound to the field emoji1, with the underscore dropped.
            // The same holds for emoji_2 through emoji_6 and for emoji_more, which maps to
            // emojiMore.
            id = R.id.emoji_1;
            EmojiPickerItemView emoji1 = ViewBindings.findChildViewById(rootView, id);
            if (emoji1 == null) {
                break missingId;
            }

            id = R.id.emoji_2;
            EmojiPickerItemView emoji2 = ViewBindings.findChildViewById(rootView, id);
            if (emoji2 == null) {
                break missingId;
            }

            id = R.id.emoji_3;
            EmojiPickerItemView emoji3 = ViewBindings.findChildViewById(rootView, id);
            if (emoji3 == null) {
                break missingId;
            }

            id = R.id.emoji_4;
            EmojiPickerItemView emoji4 = ViewBindings.findChildViewById(rootView, id);
            if (emoji4 == null) {
                break missingId;
            }

            id = R.id.emoji_5;
            EmojiPickerItemView emoji5 = ViewBindings.findChildViewById(rootView, id);
            if (emoji5 == null) {
                break missingId;
            }

            id = R.id.emoji_6;
            EmojiPickerItemView emoji6 = ViewBindings.findChildViewById(rootView, id);
            if (emoji6 == null) {
                break missingId;
            }

            id = R.id.emoji_more;
            ImageActionButton emojiMore = ViewBindings.findChildViewById(rootView, id);
            if (emojiMore == null) {
                break missingId;
            }

            id = R.id.forward;
            TextView forward = ViewBindings.findChildViewById(rootView, id);
            if (forward == null) {
                break missingId;
            }

            id = R.id.reactions;
            ConstraintLayout reactions = ViewBindings.findChildViewById(rootView, id);
            if (reactions == null) {
                break missingId;
            }

            id = R.id.resend;
            TextView resend = ViewBindings.findChildViewById(rootView, id);
            if (resend == null) {
                break missingId;
            }

            id = R.id.save;
            TextView save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeed. rootView is cast to FrameLayout,
            // which throws ClassCastException for any other root type.
            return new DialogChatMenuBinding((FrameLayout) rootView, copy, defaultContent, delete,
                    emoji1, emoji2, emoji3, emoji4, emoji5, emoji6, emojiMore, forward, reactions,
                    resend, save);
        }
        // Converts the failed ID to a name like com.bellenor.bellenor:id/emoji_1 for the message,
        // which then goes to DispatchCallbacks.throwNullPointer. null is returned only if that
        // call comes back.
        String missingId = rootView.getResources().getResourceName(id);
        DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}

/*
 * Builds a bottom-sheet menu for a chat message: an optional row of emoji reactions and action
 * rows for copy, delete, save, resend and forward, each shown only if its MenuId is in the set
 * passed in. create inflates the layout, and the private constructor wires every view. show then
 * attaches the menu and emoji listeners before displaying the sheet. A tapped action row dismisses
 * the sheet and reports its MenuId to the menu listener, while emoji taps and the more button are
 * handed to the inherited onEmojiClick and showAllEmojis.
 */
package com.bellenor.view.dialogs;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bellenor.sdk.domain.model.reaction.Reactions;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.EmojiPickerItemView;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public class ChatMenuDialog extends BaseEmojiBottomSheetDialog {

    /**
     * One listener instance is shared by every emoji view set up in setupEmojiView, so each emoji
     * tap goes through onInternalEmojiClick.
     */
    private final View.OnClickListener internalEmojiClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onInternalEmojiClick(v);
        }
    };

    /**
     * Set after construction by show or setOnMenuItemClickListener; while it is null, tapping an
     * action still dismisses the sheet but reports nothing.
     */
    private OnMenuItemClickListener menuItemClickListener;

    private ChatMenuDialog(@NotNull Context context, View layout, Set<MenuId> availableIds, boolean showReactions, String primaryEmoji, String flagOfEmoji) {
        super(context, (ViewGroup) layout, flagOfEmoji);

        if (showReactions) {
            layout.findViewById(R.id.reactions).setVisibility(View.VISIBLE);
            layout.findViewById(R.id.emoji_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onShowAllEmojisClick(v);
                }
            });
            EmojiPickerItemView[] views = new EmojiPickerItemView[]{
                layout.findViewById(R.id.emoji_1),
                layout.findViewById(R.id.emoji_2),
                layout.findViewById(R.id.emoji_3),
                layout.findViewById(R.id.emoji_4),
                layout.findViewById(R.id.emoji_5),
                layout.findViewById(R.id.emoji_6)
            };
            // Fills at most the six slots even if more defaults exist; with, say, four defaults
            // only emoji_1 to emoji_4 are set up here and the other two keep their state from the
            // layout.
            int shownDefaults = Math.min(6, Reactions.getDEFAULT_EMOJIS().length);
            for (int i = 0; i < shownDefaults; i++) {
                setupEmojiView(views[i], Reactions.getDEFAULT_EMOJIS()[i], flagOfEmoji);
            }
            // A non-empty primary emoji always lands in the sixth slot, made visible here, and it
            // replaces the sixth default when there are six or more defaults.
            if (!TextUtils.isEmpty(primaryEmoji)) {
                views[5].setVisibility(View.VISIBLE);
                setupEmojiView(views[5], primaryEmoji, flagOfEmoji);
            }
        } else {
            layout.findViewById(R.id.reactions).setVisibility(View.GONE);
        }

        // Maps each action view to the MenuId that controls its visibility; HashMap iteration
        // order does not matter because every entry is handled on its own.
        Map<Integer, MenuId> viewToId = new HashMap<>();
        viewToId.put(R.id.copy, MenuId.COPY);
        viewToId.put(R.id.delete, MenuId.DELETE);
        viewToId.put(R.id.save, MenuId.SAVE);
        viewToId.put(R.id.resend, MenuId.RESEND);
        viewToId.put(R.id.forward, MenuId.FORWARD);

        for (Map.Entry<Integer, MenuId> entry : viewToId.entrySet()) {
            View view = layout.findViewById(entry.getKey());
            // A null set hides every action row.
            boolean enabled = availableIds != null && availableIds.contains(entry.getValue());
            view.setVisibility(enabled ? View.VISIBLE : View.GONE);

            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet is closed before the callback runs, and the MenuId is worked out
                    // again from the clicked view's id rather than taken from the loop entry.
                    dismiss();
                    MenuId id = null;
                    int viewId = v.getId();
                    if (viewId == R.id.copy) {
                        id = MenuId.COPY;
                    } else if (viewId == R.id.delete) {
                        id = MenuId.DELETE;
                    } else if (viewId == R.id.save) {
                        id = MenuId.SAVE;
                    } else if (viewId == R.id.resend) {
                        id = MenuId.RESEND;
                    } else if (viewId == R.id.forward) {
                        id = MenuId.FORWARD;
                    }
                    if (id != null && menuItemClickListener != null) {
                        menuItemClickListener.onMenuItemClick(id);
                    }
                }
            };
            // Hidden rows get no click listener.
            if (enabled) {
                view.setOnClickListener(listener);
            }
        }
        setContentView(layout);
    }

    public static ChatMenuDialog create(@NotNull Context context, Set<MenuId> availableIds, boolean showReactions, String latestEmoji, String flagOfEmoji) {
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_chat_menu, null);
        return new ChatMenuDialog(context, layout, availableIds, showReactions, latestEmoji, flagOfEmoji);
    }

    /**
     * Clicks from any other view type are ignored; the emoji and its current checked state go to
     * the inherited onEmojiClick.
     */
    private void onInternalEmojiClick(View v) {
        if (v instanceof EmojiPickerItemView) {
            EmojiPickerItemView view = (EmojiPickerItemView) v;
            onEmojiClick(view.getEmoji(), view.isChecked());
        }
    }

    private void onShowAllEmojisClick(View v) {
        showAllEmojis();
    }

    /**
     * Marks the view as checked only when it shows the flagged emoji; with an empty or null flag
     * the view's checked state is left untouched.
     */
    private void setupEmojiView(EmojiPickerItemView view, String emoji, String flagOfEmoji) {
        view.setEmoji(emoji);
        view.setOnClickListener(internalEmojiClickListener);
        if (!TextUtils.isEmpty(flagOfEmoji)) {
            view.setChecked(flagOfEmoji.equals(view.getEmoji()));
        }
    }

    public static void show(@NotNull Context context, Set<MenuId> availableIds, OnMenuItemClickListener menuItemClickListener, boolean showReactions, String latestEmoji, String flagOfEmoji, OnEmojiPickedListener emojiPickedListener) {
        ChatMenuDialog dialog = create(context, availableIds, showReactions, latestEmoji, flagOfEmoji);
        dialog.setOnMenuItemClickListener(menuItemClickListener);
        dialog.setOnEmojiPickedListener(emojiPickedListener);
        dialog.show();
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener menuItemClickListener) {
        this.menuItemClickListener = menuItemClickListener;
    }

    public enum MenuId {
        COPY, DELETE, SAVE, RESEND, FORWARD
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(MenuId id);
    }
}

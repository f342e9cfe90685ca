/*
 * Bridges two emoji listener interfaces back to one EmojiView. A click reported through the
 * variant delegate (with its image view) and one from the search dialog each forward to a static
 * EmojiView helper, with the stored view as the first argument.
 */
package unnamed;

import com.vanniktech.emoji.Emoji;
import com.vanniktech.emoji.EmojiView;
import com.vanniktech.emoji.internal.EmojiImageView;
import com.vanniktech.emoji.internal.EmojiSearchDialogDelegate;
import com.vanniktech.emoji.internal.EmojiVariantDelegate;

public final class EmojiViewDelegate implements EmojiVariantDelegate, EmojiSearchDialogDelegate {
    public final EmojiView emojiView;

    public EmojiViewDelegate(EmojiView emojiView) {
        this.emojiView = emojiView;
    }

    @Override
    public void onEmojiClick(EmojiImageView emojiImageView, Emoji emoji) {
        EmojiView.b(this.emojiView, emojiImageView, emoji);
    }

    @Override
    public void onSearchEmojiClick(Emoji emoji) {
        EmojiView.e(this.emojiView, emoji);
    }
}

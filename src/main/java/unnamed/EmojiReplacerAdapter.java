/*
 * Implements EmojiReplacer by passing the context, the spannable, the float and the given replacer
 * unchanged to EmojiManagers.a, and keeps no state of its own.
 */
package unnamed;

import android.content.Context;
import android.text.Spannable;

import com.vanniktech.emoji.EmojiManagers;
import com.vanniktech.emoji.EmojiReplacer;

public final class EmojiReplacerAdapter implements EmojiReplacer {
    @Override
    public final void replaceWithImages(Context context, Spannable spannable, float f, EmojiReplacer emojiReplacer) {
        EmojiManagers.a(context, spannable, f, emojiReplacer);
    }
}

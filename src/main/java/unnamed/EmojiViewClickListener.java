/*
 * Routes a click to one of two static EmojiView methods, passing the stored EmojiView and the
 * clicked View. Kind 0 calls EmojiView.a, and any other value calls EmojiView.d.
 */
package unnamed;

import android.view.View;

import com.vanniktech.emoji.EmojiView;

public final class EmojiViewClickListener implements View.OnClickListener {

    public final int kind;

    public final EmojiView emojiView;

    public EmojiViewClickListener(EmojiView emojiView, int i) {
        this.kind = i;
        this.emojiView = emojiView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 is tested, so every other kind, negatives included, takes the second call.
        int i = this.kind;
        EmojiView emojiView = this.emojiView;
        switch (i) {
            case 0:
                EmojiView.a(emojiView, view);
                break;
            default:
                EmojiView.d(emojiView, view);
                break;
        }
    }
}

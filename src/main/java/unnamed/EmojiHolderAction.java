/*
 * Defers a call on a captured EmojiViewHolder. Kind 0 invokes EmojiViewHolder.b with the holder,
 * and any other kind, negatives included, invokes EmojiViewHolder.a. invoke returns whatever that
 * call returns.
 */
package unnamed;

import com.vanniktech.emoji.internal.EmojiViewHolder;

import kotlin.jvm.functions.Function0;

// Shared lambda over an emoji view holder; the kind picks the target.
public final class EmojiHolderAction implements Function0<Object> {
    public final int kind;
    public final EmojiViewHolder holder;

    public EmojiHolderAction(EmojiViewHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return EmojiViewHolder.b(holder);
            default:
                return EmojiViewHolder.a(holder);
        }
    }
}

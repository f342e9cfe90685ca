/*
 * Holds the arguments of one avatar icon call so Compose can run it again: invoke receives the
 * Composer and a boxed Integer of flags, then passes them with every captured field to
 * AvatarIconKt.d or AvatarIconKt.g, depending on the type fixed at construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import io.intercom.android.sdk.m5.components.avatar.AvatarIconKt;
import io.intercom.android.sdk.m5.components.avatar.AvatarWrapper;

import kotlin.jvm.functions.Function2;

// Recomposes one of two avatar icon composables, chosen by type.
public final class AvatarIconComposable2 implements Function2 {
    public final int type;
    public final AvatarWrapper avatarWrapper;
    public final Modifier modifier;
    public final float size;
    public final int changedFlags;
    public final int defaultFlags;

    public AvatarIconComposable2(AvatarWrapper avatarWrapper, Modifier modifier, float size, int changedFlags, int defaultFlags, int type) {
        this.type = type;
        this.avatarWrapper = avatarWrapper;
        this.modifier = modifier;
        this.size = size;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        int type = this.type;
        // The flags arrive boxed, so a null here throws on unboxing and a non-Integer throws on
        // the cast, both before any branch runs.
        int intValue = ((Integer) flagsArg).intValue();
        // Only 0 selects d; any other value selects g.
        switch (type) {
            case 0:
                return AvatarIconKt.d(this.avatarWrapper, this.modifier, this.size, this.changedFlags, this.defaultFlags, (Composer) composerArg, intValue);
            default:
                return AvatarIconKt.g(this.avatarWrapper, this.modifier, this.size, this.changedFlags, this.defaultFlags, (Composer) composerArg, intValue);
        }
    }
}

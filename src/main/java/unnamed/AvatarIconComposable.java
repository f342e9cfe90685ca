/*
 * Holds the arguments for one of two avatar composables in AvatarIconKt and replays them when
 * Compose invokes it with a Composer and an int. The two constructors take the same values in a
 * different parameter order, and that order alone fixes kind: the AvatarWrapper-first constructor
 * sets 0 and the Modifier-first one sets 1. invoke passes all eight stored values to either target
 * in the same order, then adds the composer and the int from the call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;

import io.intercom.android.sdk.m5.components.avatar.AvatarIconKt;
import io.intercom.android.sdk.m5.components.avatar.AvatarWrapper;

import kotlin.jvm.functions.Function2;

public final class AvatarIconComposable implements Function2 {

    /**
     * Set by the constructor that was used and never passed in. 0 routes to e and any other value
     * routes to j.
     */
    public final int kind;
    public final Modifier modifier;
    public final AvatarWrapper avatarWrapper;
    public final Shape shape;
    public final boolean borderEnabled;
    public final long colorValue;
    public final Color tint;
    public final int sizeFlags;
    public final int iconFlags;

    public AvatarIconComposable(AvatarWrapper avatarWrapper, Modifier modifier, Shape shape, boolean z, long j, Color color, int i, int i2) {
        this.kind = 0;
        this.avatarWrapper = avatarWrapper;
        this.modifier = modifier;
        this.shape = shape;
        this.borderEnabled = z;
        this.colorValue = j;
        this.tint = color;
        this.sizeFlags = i;
        this.iconFlags = i2;
    }

    public AvatarIconComposable(Modifier modifier, AvatarWrapper avatarWrapper, Shape shape, boolean z, long j, Color color, int i, int i2) {
        this.kind = 1;
        this.modifier = modifier;
        this.avatarWrapper = avatarWrapper;
        this.shape = shape;
        this.borderEnabled = z;
        this.colorValue = j;
        this.tint = color;
        this.sizeFlags = i;
        this.iconFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // obj2 must be a non-null Integer, because unboxing null throws
                // NullPointerException.
                int intValue = ((Integer) obj2).intValue();
                return AvatarIconKt.e(this.modifier, this.avatarWrapper, this.shape, this.borderEnabled, this.colorValue, this.tint, this.sizeFlags, this.iconFlags, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return AvatarIconKt.j(this.modifier, this.avatarWrapper, this.shape, this.borderEnabled, this.colorValue, this.tint, this.sizeFlags, this.iconFlags, composer2, intValue2);
        }
    }
}

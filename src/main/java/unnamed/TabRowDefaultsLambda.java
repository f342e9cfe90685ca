/*
 * Holds a target, a modifier, a fraction, a color and two integer masks. On invoke it forwards
 * them, with the Composer and update mask, to one of three drawing functions chosen by kind. Kinds
 * 0 and 1 treat the target as TabRowDefaults, and any other kind treats it as a List for
 * AvatarGroupKt.a.
 */
package unnamed;

import androidx.compose.material3.TabRowDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import io.intercom.android.sdk.m5.components.AvatarGroupKt;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class TabRowDefaultsLambda implements Function2 {
    public final int kind;
    public final int changed;
    public final int changed1;
    public final long color;
    public final float fraction;
    public final Modifier modifier;
    /**
     * Typed as Object because its class depends on the kind; the cast in invoke must match the
     * kind given at construction.
     */
    public final Object target;

    /**
     * Apart from kind, which comes last, the values reach each target in this same order. Keeping
     * that order avoids mixing up the two int masks.
     */
    public TabRowDefaultsLambda(Object target, Modifier modifier, float fraction, long color, int changed, int changed1, int kind) {
        this.kind = kind;
        this.target = target;
        this.modifier = modifier;
        this.fraction = fraction;
        this.color = color;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composer, Object updateFlags) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                return TabRowDefaults.c((TabRowDefaults) target, modifier, fraction, color, changed, changed1, (Composer) composer, (Integer) updateFlags);
            case 1:
                return TabRowDefaults.b((TabRowDefaults) target, modifier, fraction, color, changed, changed1, (Composer) composer, (Integer) updateFlags);
            default:
                return AvatarGroupKt.a((List) target, modifier, fraction, color, changed, changed1, (Composer) composer, (Integer) updateFlags);
        }
    }
}

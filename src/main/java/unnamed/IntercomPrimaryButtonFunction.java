/*
 * Captures the arguments of one of two IntercomPrimaryButtonKt functions so they can run as a
 * two-argument Compose lambda; invoke appends the Composer and unboxed int it receives after the
 * six captured values and returns the target's result.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import io.intercom.android.sdk.m5.components.IntercomPrimaryButtonKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IntercomPrimaryButtonFunction implements Function2 {
    public final Integer count;
    public final int flags1;
    public final int flags2;
    public final Modifier modifier;
    public final Function0 onClick;
    public final String text;
    public final int methodId;

    /**
     * count is kept as an Integer object and never unboxed here, so a null count reaches the
     * target unchanged.
     */
    public IntercomPrimaryButtonFunction(String text, Modifier modifier, Integer count, Function0 onClick, int flags1, int flags2, int methodId) {
        this.methodId = methodId;
        this.text = text;
        this.modifier = modifier;
        this.count = count;
        this.onClick = onClick;
        this.flags1 = flags1;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (methodId) {
            case 0:
                return IntercomPrimaryButtonKt.d(this.text, this.modifier, this.count, this.onClick, this.flags1, this.flags2, (Composer) obj, ((Number) obj2).intValue());
            // Any id other than 0 calls c with the same eight arguments.
            default:
                return IntercomPrimaryButtonKt.c(this.text, this.modifier, this.count, this.onClick, this.flags1, this.flags2, (Composer) obj, ((Number) obj2).intValue());
        }
    }
}

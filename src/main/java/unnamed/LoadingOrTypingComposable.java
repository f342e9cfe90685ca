/*
 * Packs one of two composable calls into a Function2 over a Composer and an Integer. Index 0 makes
 * a Stripe loading content call with a Brush, and index 1 makes an Intercom typing indicator call
 * with a typing state. The chosen constructor fixes both the index and what the shared style slot
 * holds.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;

import com.stripe.android.financialconnections.features.common.LoadingContentKt;

import io.intercom.android.sdk.m5.conversation.states.CurrentlyTypingState;
import io.intercom.android.sdk.m5.conversation.ui.components.row.TypingIndicatorKt;

import kotlin.jvm.functions.Function2;

public final class LoadingOrTypingComposable implements Function2 {
    public final int index;
    public final float size;
    public final int changedBits;
    public final int changedBits2;
    public final Modifier modifier;
    /**
     * Holds a Brush when index is 0 and a CurrentlyTypingState when index is 1. Its real type is
     * known only through the index.
     */
    public final Object style;

    public LoadingOrTypingComposable(Modifier modifier, float f, Brush brush, int i, int i2) {
        this.index = 0;
        this.modifier = modifier;
        this.size = f;
        this.style = brush;
        this.changedBits = i;
        this.changedBits2 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object intValue) {
        switch (this.index) {
            case 0:
                // This cast matches what the index-0 constructor stored.
                Brush brush = (Brush) this.style;
                Composer composer2 = (Composer) composer;
                int intValue2 = ((Integer) intValue).intValue();
                return LoadingContentKt.e(this.modifier, this.size, brush, this.changedBits, this.changedBits2, composer2, intValue2);
            default:
                // Here the typing state goes before size, while the Brush branch passes size
                // before the brush.
                CurrentlyTypingState currentlyTypingState = (CurrentlyTypingState) this.style;
                int intValue3 = ((Integer) intValue).intValue();
                return TypingIndicatorKt.a(this.modifier, currentlyTypingState, this.size, this.changedBits, this.changedBits2, (Composer) composer, intValue3);
        }
    }

    /**
     * This constructor is the only way to get index 1, so style holds a CurrentlyTypingState on
     * that branch.
     */
    public LoadingOrTypingComposable(Modifier modifier, CurrentlyTypingState currentlyTypingState, float f, int i, int i2) {
        this.index = 1;
        this.modifier = modifier;
        this.style = currentlyTypingState;
        this.size = f;
        this.changedBits = i;
        this.changedBits2 = i2;
    }
}

/*
 * Packs the arguments for one of two unrelated composable calls, a face pile of avatars or a
 * bottom-sheet layout, into one Function2 taking a Composer and an int. Each constructor sets the
 * selector itself and stores its values into shared Object fields. invoke then casts those fields
 * back to the types that constructor stored. The fields therefore mean different things by
 * variant, and their types line up only when set through the matching constructor.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.stripe.android.common.ui.ElementsBottomSheetLayoutKt;
import com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetState;

import io.intercom.android.sdk.m5.components.BotAndHumansFacePileKt;
import io.intercom.android.sdk.models.Avatar;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SheetOrFacePileContent implements Function2 {
    /**
     * Set only by the constructors: 1 by the bottom-sheet constructor, 0 by the face-pile one.
     */
    public final int variant;
    public final Modifier modifier;
    /**
     * Holds an Avatar when variant is 0 and a StripeBottomSheetState when it is 1. pairOrDismiss
     * (Pair or Function0) and textOrContent (String or Function2) follow the same pattern.
     */
    public final Object avatarOrState;
    public final Object pairOrDismiss;
    public final float dimension;
    public final Object textOrContent;
    public final int flags;
    public final int defaultFlags;

    /**
     * Bottom-sheet constructor: it fixes variant to 1, which invoke handles in its default branch.
     */
    public SheetOrFacePileContent(StripeBottomSheetState stripeBottomSheetState, Modifier modifier, float f, Function0 onDismiss, Function2 bodyContent, int i, int i2) {
        this.variant = 1;
        this.avatarOrState = stripeBottomSheetState;
        this.modifier = modifier;
        this.dimension = f;
        this.pairOrDismiss = onDismiss;
        this.textOrContent = bodyContent;
        this.flags = i;
        this.defaultFlags = i2;
    }

    /**
     * Face-pile constructor: it fixes variant to 0, matching the first case in invoke.
     */
    public SheetOrFacePileContent(Modifier modifier, Avatar avatar, Pair pair, float f, String text, int i, int i2) {
        this.variant = 0;
        this.modifier = modifier;
        this.avatarOrState = avatar;
        this.pairOrDismiss = pair;
        this.dimension = f;
        this.textOrContent = text;
        this.flags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        switch (this.variant) {
            case 0:
                // These casts match only what the face-pile constructor stored. modifier is the
                // first argument here but the second in the bottom-sheet call below.
                return BotAndHumansFacePileKt.d(this.modifier, (Avatar) this.avatarOrState, (Pair) this.pairOrDismiss, this.dimension, (String) this.textOrContent, this.flags, this.defaultFlags, (Composer) composer, ((Integer) num).intValue());
            default:
                return ElementsBottomSheetLayoutKt.a((StripeBottomSheetState) this.avatarOrState, this.modifier, this.dimension, (Function0) this.pairOrDismiss, (Function2) this.textOrContent, this.flags, this.defaultFlags, (Composer) composer, ((Integer) num).intValue());
        }
    }
}

/*
 * Picks, by an integer kind fixed at construction, one of thirty static functions that each take a
 * Composer and an Integer change mask, and calls it with the two invoke arguments. Kinds 0 through
 * 28 each map to one case. Every other value, including negatives, reaches the default branch. The
 * object holds no state beyond the kind, so one instance can serve any number of calls.
 */
package unnamed;

import androidx.compose.material.ComposableSingletons$TabRowKt;
import androidx.compose.runtime.Composer;

import com.bellenor.compose.components.ComposableSingletons$BellenorListImageKt;
import com.bellenor.compose.components.ComposableSingletons$BellenorTopBarKt;
import com.bellenor.compose.components.ComposableSingletons$SubgroupItemViewKt;
import com.bellenor.compose.components.button.ComposableSingletons$BellenorIconButtonKt;
import com.bellenor.compose.components.menus.ComposableSingletons$BellenorRespondentOptionMenuKt;
import com.bellenor.compose.screens.ComposableSingletons$BellenorRecipientsDetailScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$TipMembersStep1ScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$TipMembersStep2ScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$TipMembersStep3ScreenKt;
import com.stripe.android.common.taptoadd.ui.ComposableSingletons$TapToAddDelayScreenKt;
import com.stripe.android.financialconnections.ui.components.ComposableSingletons$TestModeBannerKt;
import com.stripe.android.financialconnections.ui.components.ComposableSingletons$TextFieldKt;
import com.stripe.android.financialconnections.ui.components.ComposableSingletons$TopAppBarKt;
import com.stripe.android.financialconnections.ui.theme.ComposableSingletons$TypeKt;
import com.stripe.android.uicore.elements.ComposableSingletons$TextFieldUIKt;
import com.stripe.android.uicore.elements.bottomsheet.ComposableSingletons$StripeBottomSheetLayoutKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletonDispatcher3 implements Function2 {
    /**
     * Decides which target every invoke reaches. Values 0..28 pick a listed case, and anything
     * else goes to the TypeKt default.
     */
    public final int kind;

    public ComposableSingletonDispatcher3(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        // Both casts run before the switch, so a wrong argument type throws ClassCastException for
        // every kind before any target is reached.
        Composer composer = (Composer) first;
        Integer changed = (Integer) second;
        switch (kind) {
            case 0:
                return ComposableSingletons$BellenorIconButtonKt.l(composer, changed);
            case 1:
                return ComposableSingletons$BellenorListImageKt.a(composer, changed);
            case 2:
                // Cases 2 to 7 all call the same holder and differ only in the member chosen. The
                // member letters do not follow the case order (b, f, a, h, e, i), so match a kind
                // to its target by number, not by position.
                return ComposableSingletons$BellenorRecipientsDetailScreenKt.b(composer, changed);
            case 3:
                return ComposableSingletons$BellenorRecipientsDetailScreenKt.f(composer, changed);
            case 4:
                return ComposableSingletons$BellenorRecipientsDetailScreenKt.a(composer, changed);
            case 5:
                return ComposableSingletons$BellenorRecipientsDetailScreenKt.h(composer, changed);
            case 6:
                return ComposableSingletons$BellenorRecipientsDetailScreenKt.e(composer, changed);
            case 7:
                return ComposableSingletons$BellenorRecipientsDetailScreenKt.i(composer, changed);
            case 8:
                return ComposableSingletons$BellenorRespondentOptionMenuKt.a(composer, changed);
            case 9:
                return ComposableSingletons$BellenorTopBarKt.d(composer, changed);
            case 10:
                return ComposableSingletons$BellenorTopBarKt.e(composer, changed);
            case 11:
                return ComposableSingletons$StripeBottomSheetLayoutKt.a(composer, changed);
            case 12:
                return ComposableSingletons$SubgroupItemViewKt.a(composer, changed);
            case 13:
                // Kinds 13 and 14 are the only entries drawn from androidx.compose.material; the
                // other holders come from the com.bellenor, Stripe and material3-free component
                // packages imported above.
                return ComposableSingletons$TabRowKt.a(composer, changed);
            case 14:
                return ComposableSingletons$TabRowKt.b(composer, changed);
            case 15:
                return ComposableSingletons$TapToAddDelayScreenKt.a(composer, changed);
            case 16:
                return ComposableSingletons$TestModeBannerKt.a(composer, changed);
            case 17:
                return ComposableSingletons$TestModeBannerKt.b(composer, changed);
            case 18:
                return ComposableSingletons$TextFieldKt.a(composer, changed);
            case 19:
                return ComposableSingletons$TextFieldUIKt.a(composer, changed);
            case 20:
                return ComposableSingletons$TipMembersStep1ScreenKt.a(composer, changed);
            case 21:
                return ComposableSingletons$TipMembersStep2ScreenKt.b(composer, changed);
            case 22:
                return ComposableSingletons$TipMembersStep2ScreenKt.a(composer, changed);
            case 23:
                return ComposableSingletons$TipMembersStep3ScreenKt.b(composer, changed);
            case 24:
                // Kinds 24 to 28 share one holder in the order i, d, g, e, a, so kind 24 calls i
                // and kind 28 calls a.
                return ComposableSingletons$TopAppBarKt.i(composer, changed);
            case 25:
                return ComposableSingletons$TopAppBarKt.d(composer, changed);
            case 26:
                return ComposableSingletons$TopAppBarKt.g(composer, changed);
            case 27:
                return ComposableSingletons$TopAppBarKt.e(composer, changed);
            case 28:
                return ComposableSingletons$TopAppBarKt.a(composer, changed);
            // Reached for kind 29 and also for any out-of-range code such as -1 or 100. A bad code
            // therefore renders this entry silently instead of failing.
            default:
                return ComposableSingletons$TypeKt.a(composer, changed);
        }
    }
}

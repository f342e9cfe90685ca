/*
 * Routes a two-argument Compose call to one of thirty static composable singletons, with kind
 * fixed at construction choosing the target. The targets span app screens and components, Stripe
 * financial-connections and Link UI, and the Material exposed dropdown popup. Each case casts both
 * arguments and returns the target's result directly, so no state is kept between calls and
 * instances differ only in kind.
 */
package unnamed;

import androidx.compose.material.internal.ComposableSingletons$ExposedDropdownMenuPopup_androidKt;
import androidx.compose.runtime.Composer;

import com.bellenor.compose.components.ComposableSingletons$EditableAvatarViewKt;
import com.bellenor.compose.components.ComposableSingletons$GroupCodeEditorKt;
import com.bellenor.compose.screens.ComposableSingletons$EditPayoutExtraOwnerScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$EditProfileScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$EditSecurityScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$EnableTfaScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$EnterGroupCodeScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$EventVisibilitySelectionScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$ExportPayoutsScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$ForgotPasswordScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$GlobalNotificationSettingScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$GroupCalendarSettingsScreenKt;
import com.bellenor.compose.screens.groups.ComposableSingletons$EnterGroupCodeViewKt;
import com.bellenor.compose.screens.onboarding.ComposableSingletons$GetStartedScreenKt;
import com.bellenor.sdk.domain.model.group.GroupSummary;
import com.stripe.android.financialconnections.features.common.ComposableSingletons$ErrorContentKt;
import com.stripe.android.financialconnections.features.exit.ComposableSingletons$ExitModalKt;
import com.stripe.android.link.ui.ComposableSingletons$ErrorTextKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletonsDispatcher3 implements Function2 {
    /**
     * Values 0 to 28 have their own case, and every other value, including negatives, reaches
     * GroupCodeEditorKt.c through the default.
     */
    public final int kind;

    public ComposableSingletonsDispatcher3(int kind) {
        this.kind = kind;
    }

    /**
     * Arguments are cast before each call, so a composer that is not a Composer, or a changed
     * value that is not an Integer, throws ClassCastException in every case except 27.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        // Arguments are cast per case: case 27 receives a GroupSummary and a Long instead
        switch (kind) {
            case 0:
                return ComposableSingletons$EditPayoutExtraOwnerScreenKt.a((Composer) composer, (Integer) changed);
            case 1:
                return ComposableSingletons$EditProfileScreenKt.a((Composer) composer, (Integer) changed);
            case 2:
                return ComposableSingletons$EditSecurityScreenKt.a((Composer) composer, (Integer) changed);
            case 3:
                return ComposableSingletons$EditableAvatarViewKt.c((Composer) composer, (Integer) changed);
            // Cases 4 to 6 reach three members of the same EnableTfaScreenKt singletons (c, a, b
            // in that order), so only the kind value tells them apart; swapping these numbers
            // swaps which composable is produced.
            case 4:
                return ComposableSingletons$EnableTfaScreenKt.c((Composer) composer, (Integer) changed);
            case 5:
                return ComposableSingletons$EnableTfaScreenKt.a((Composer) composer, (Integer) changed);
            case 6:
                return ComposableSingletons$EnableTfaScreenKt.b((Composer) composer, (Integer) changed);
            case 7:
                return ComposableSingletons$EnterGroupCodeScreenKt.b((Composer) composer, (Integer) changed);
            case 8:
                return ComposableSingletons$EnterGroupCodeViewKt.a((Composer) composer, (Integer) changed);
            // Cases 9 to 12 all use ErrorContentKt and pick d, e, i and a in that order.
            case 9:
                return ComposableSingletons$ErrorContentKt.d((Composer) composer, (Integer) changed);
            case 10:
                return ComposableSingletons$ErrorContentKt.e((Composer) composer, (Integer) changed);
            case 11:
                return ComposableSingletons$ErrorContentKt.i((Composer) composer, (Integer) changed);
            case 12:
                return ComposableSingletons$ErrorContentKt.a((Composer) composer, (Integer) changed);
            case 13:
                return ComposableSingletons$ErrorTextKt.a((Composer) composer, (Integer) changed);
            case 14:
                return ComposableSingletons$EventVisibilitySelectionScreenKt.a((Composer) composer, (Integer) changed);
            // Cases 15 and 16 share ExitModalKt and choose e and a respectively.
            case 15:
                return ComposableSingletons$ExitModalKt.e((Composer) composer, (Integer) changed);
            case 16:
                return ComposableSingletons$ExitModalKt.a((Composer) composer, (Integer) changed);
            // Cases 17 and 18 share ExportPayoutsScreenKt and choose b and a respectively.
            case 17:
                return ComposableSingletons$ExportPayoutsScreenKt.b((Composer) composer, (Integer) changed);
            case 18:
                return ComposableSingletons$ExportPayoutsScreenKt.a((Composer) composer, (Integer) changed);
            case 19:
                return ComposableSingletons$ExposedDropdownMenuPopup_androidKt.a((Composer) composer, (Integer) changed);
            // Cases 20 to 24 all go to ForgotPasswordScreenKt and pick e, d, b, c and a in that
            // order, so the member letters do not follow the kind order.
            case 20:
                return ComposableSingletons$ForgotPasswordScreenKt.e((Composer) composer, (Integer) changed);
            case 21:
                return ComposableSingletons$ForgotPasswordScreenKt.d((Composer) composer, (Integer) changed);
            case 22:
                return ComposableSingletons$ForgotPasswordScreenKt.b((Composer) composer, (Integer) changed);
            case 23:
                return ComposableSingletons$ForgotPasswordScreenKt.c((Composer) composer, (Integer) changed);
            case 24:
                return ComposableSingletons$ForgotPasswordScreenKt.a((Composer) composer, (Integer) changed);
            case 25:
                return ComposableSingletons$GetStartedScreenKt.c((Composer) composer, (Integer) changed);
            case 26:
                return ComposableSingletons$GlobalNotificationSettingScreenKt.e((Composer) composer, (Integer) changed);
            // Here the usual Composer and Integer pair throws ClassCastException, so callers that
            // build this dispatcher with kind 27 must invoke it with the other argument types.
            case 27:
                return ComposableSingletons$GroupCalendarSettingsScreenKt.c((GroupSummary) composer, (Long) changed);
            case 28:
                return ComposableSingletons$GroupCalendarSettingsScreenKt.f((Composer) composer, (Integer) changed);
            // Reached by kind 29 and any value outside 0 to 28.
            default:
                return ComposableSingletons$GroupCodeEditorKt.c((Composer) composer, (Integer) changed);
        }
    }
}

/*
 * Stores the arguments of one of two screen composables so Compose can rerun it, and forwards them
 * with the runtime's Composer and Integer when invoke runs. Variant 0 renders a contact profile
 * screen and any other value a reset password screen. The three Object fields and the two Function
 * fields change meaning with the variant. action, changed and changed1 pass through in the same
 * position for both. No type checks happen at construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.compose.nav.BellenorRoute;
import com.bellenor.compose.screens.membership.ViewContactProfileScreenKt;
import com.bellenor.compose.screens.verify.VerifyToResetPwdScreenKt;
import com.bellenor.sdk.domain.model.auth.UserIdentifier;
import com.bellenor.sdk.ui.viewmodel.chat.ChatEligibilityViewModel;
import com.bellenor.vm.ProfileViewModel;
import com.bellenor.vm.ResetPasswordViewModel;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ProfileOrResetComposable implements Function2 {
    public final int variant;
    /**
     * changed and changed1 go unchanged as the last two int arguments before the Composer in both
     * branches.
     */
    public final int changed;
    public final int changed1;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    /**
     * firstCallback is a Function2 for the profile screen but a Function3 for the reset screen,
     * and secondCallback a Function2 or a Function1, hence the shared Function type.
     */
    public final Function firstCallback;
    public final Function secondCallback;
    /**
     * action is the one callback whose type, Function0, is the same in both variants, so it is
     * stored typed rather than as Object.
     */
    public final Function0 action;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Variant 0 expects a BellenorRoute.ViewIProfile, ProfileViewModel, ChatEligibilityViewModel
        // and two Function2 callbacks. Any other value expects a ResetPasswordViewModel,
        // UserIdentifier, String, Function3 and Function1. A mismatched set throws
        // ClassCastException only on invoke.
        switch (this.variant) {
            case 0:
                BellenorRoute.ViewIProfile viewIProfile = (BellenorRoute.ViewIProfile) this.primary;
                ProfileViewModel profileViewModel = (ProfileViewModel) this.secondary;
                ChatEligibilityViewModel chatEligibilityViewModel = (ChatEligibilityViewModel) this.tertiary;
                Function2 firstHandler = (Function2) this.firstCallback;
                Function2 secondHandler = (Function2) this.secondCallback;
                // obj2 is unboxed here, so a null throws NullPointerException before the screen is
                // called.
                return ViewContactProfileScreenKt.recomposeContactProfileScreen(viewIProfile, profileViewModel, chatEligibilityViewModel, firstHandler, secondHandler, this.action, this.changed, this.changed1, (Composer) obj, ((Integer) obj2).intValue());
            default:
                ResetPasswordViewModel resetPasswordViewModel = (ResetPasswordViewModel) this.primary;
                UserIdentifier userIdentifier = (UserIdentifier) this.secondary;
                String str = (String) this.tertiary;
                Function3 function3 = (Function3) this.firstCallback;
                Function1 function1 = (Function1) this.secondCallback;
                return VerifyToResetPwdScreenKt.renderResetPasswordScreen(resetPasswordViewModel, userIdentifier, str, function3, function1, this.action, this.changed, this.changed1, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * The final parameter i becomes variant, and all other parameters are stored as given.
     */
    public ProfileOrResetComposable(Object primary, Object secondary, Object tertiary, Function firstCallback, Function secondCallback, Function0 action, int changed, int changed1, int i) {
        this.variant = i;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.action = action;
        this.changed = changed;
        this.changed1 = changed1;
    }
}

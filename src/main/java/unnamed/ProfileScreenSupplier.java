/*
 * Bundles a flag, a Context and a String so that a profile screen action can run later as a
 * no-argument lambda. Kind picks one of six actions spread across the contact, guardian and
 * membership screens. Each action receives the three values in the order flag, context, text.
 */
package unnamed;

import android.content.Context;

import com.bellenor.compose.screens.membership.ViewContactProfileScreenKt;
import com.bellenor.compose.screens.membership.ViewGuardianProfileScreenKt;
import com.bellenor.compose.screens.membership.ViewMembershipProfileScreenKt;

import kotlin.jvm.functions.Function0;

public final class ProfileScreenSupplier implements Function0 {
    // Selects which profile screen action this lambda forwards to.
    public final int kind;
    public final boolean flag;
    public final String text;
    public final Context context;

    /**
     * Values are stored as given; the constructor takes text before context, but the actions
     * receive context before text.
     */
    public ProfileScreenSupplier(int kind, boolean flag, String text, Context context) {
        this.kind = kind;
        this.flag = flag;
        this.context = context;
        this.text = text;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        String text = this.text;
        boolean flag = this.flag;
        Context context = this.context;
        // Kinds 0 and 1 go to the contact screen, 2 and 3 to the guardian screen, and 4 to the
        // membership action; 5 or any other value goes to the membership secondary action.
        switch (kind) {
            case 0:
                return ViewContactProfileScreenKt.onContactProfileAction(flag, context, text);
            case 1:
                return ViewContactProfileScreenKt.onContactProfileSecondaryAction(flag, context, text);
            case 2:
                return ViewGuardianProfileScreenKt.onGuardianProfileAction(flag, context, text);
            case 3:
                return ViewGuardianProfileScreenKt.onGuardianProfileSecondaryAction(flag, context, text);
            case 4:
                return ViewMembershipProfileScreenKt.onMembershipProfileAction(flag, context, text);
            default:
                return ViewMembershipProfileScreenKt.onMembershipProfileSecondaryAction(flag, context, text);
        }
    }
}

/*
 * Turns an integer id into a deferred call to one of thirty static accessors on Compose singleton
 * holders from the app and from the Stripe financial connections and Link UI, so one Function0
 * class can stand for many. invoke switches on the id fixed at construction and returns the
 * accessor's result unchanged. Nothing is cached, so each invoke calls the accessor again.
 */
package unnamed;

import com.bellenor.compose.components.ComposableSingletons$BellenorTopBarKt;
import com.bellenor.compose.components.button.ComposableSingletons$BellenorIconButtonKt;
import com.bellenor.compose.screens.ComposableSingletons$BellenorRecipientsDetailScreenKt;
import com.stripe.android.financialconnections.ui.components.ComposableSingletons$TestModeBannerKt;
import com.stripe.android.financialconnections.ui.components.ComposableSingletons$TopAppBarKt;
import com.stripe.android.link.ui.updatecard.ComposableSingletons$UpdateCardScreenKt;
import com.stripe.android.link.ui.verification.ComposableSingletons$VerificationBodyKt;
import com.stripe.android.link.ui.verification.ComposableSingletons$VerificationDialogKt;
import com.stripe.android.link.ui.verification.ComposableSingletons$VerificationScreenKt;

import kotlin.jvm.functions.Function0;

public final class ComposableSingletonAccessor2 implements Function0 {
    /**
     * Ids 0 to 28 each have their own case; 29 and every other value, including negatives, reach
     * the default branch.
     */
    public final int id;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                // Ids 0 to 4 read from the app's own icon button, recipients detail screen and top
                // bar holders.
                return ComposableSingletons$BellenorIconButtonKt.previewOnClick();
            case 1:
                return ComposableSingletons$BellenorRecipientsDetailScreenKt.previewOnBack();
            case 2:
                return ComposableSingletons$BellenorRecipientsDetailScreenKt.previewOnRecipientClick();
            case 3:
                return ComposableSingletons$BellenorRecipientsDetailScreenKt.previewOnDismiss();
            case 4:
                return ComposableSingletons$BellenorTopBarKt.previewOnNavigationClick();
            case 5:
                // Ids 5 to 9 read from the Stripe financial connections test mode banner and top
                // app bar holders.
                return ComposableSingletons$TestModeBannerKt.c();
            case 6:
                return ComposableSingletons$TestModeBannerKt.d();
            case 7:
                return ComposableSingletons$TopAppBarKt.b();
            case 8:
                return ComposableSingletons$TopAppBarKt.f();
            case 9:
                return ComposableSingletons$TopAppBarKt.c();
            case 10:
                // Ids 10 to 29 read from Stripe Link holders: update card 10 to 11, verification
                // body 12 to 17, dialog 18 to 23, screen 24 to 29.
                return ComposableSingletons$UpdateCardScreenKt.b();
            case 11:
                return ComposableSingletons$UpdateCardScreenKt.a();
            case 12:
                return ComposableSingletons$VerificationBodyKt.d();
            case 13:
                return ComposableSingletons$VerificationBodyKt.a();
            case 14:
                return ComposableSingletons$VerificationBodyKt.k();
            case 15:
                return ComposableSingletons$VerificationBodyKt.j();
            case 16:
                return ComposableSingletons$VerificationBodyKt.g();
            case 17:
                return ComposableSingletons$VerificationBodyKt.c();
            case 18:
                return ComposableSingletons$VerificationDialogKt.h();
            case 19:
                return ComposableSingletons$VerificationDialogKt.a();
            case 20:
                return ComposableSingletons$VerificationDialogKt.g();
            case 21:
                return ComposableSingletons$VerificationDialogKt.b();
            case 22:
                return ComposableSingletons$VerificationDialogKt.d();
            case 23:
                return ComposableSingletons$VerificationDialogKt.c();
            case 24:
                return ComposableSingletons$VerificationScreenKt.b();
            case 25:
                return ComposableSingletons$VerificationScreenKt.a();
            case 26:
                return ComposableSingletons$VerificationScreenKt.f();
            case 27:
                return ComposableSingletons$VerificationScreenKt.d();
            case 28:
                return ComposableSingletons$VerificationScreenKt.g();
            // Also catches ids outside 0 to 29, so a wrong id returns this accessor's value
            // instead of throwing.
            default:
                return ComposableSingletons$VerificationScreenKt.e();
        }
    }

    /**
     * The id is stored without a range check, and renumbering the cases silently changes what
     * every existing id returns.
     */
    public ComposableSingletonAccessor2(int id) {
        this.id = id;
    }
}

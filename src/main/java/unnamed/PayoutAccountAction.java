/*
 * A one-argument function that binds a captured UiEditingPayoutAccount and is later called with
 * another one. mode picks one of four screen helpers, and each receives the captured account first
 * and the call argument second.
 */
package unnamed;

public final class PayoutAccountAction implements kotlin.jvm.functions.Function1 {
    public final int mode;
    public final com.bellenor.sdk.ui.model.UiEditingPayoutAccount account;

    /**
     * mode is taken as given. Values 0, 1 and 2 select their own cases, and every other value
     * selects CreatePayoutAccountFlow3ScreenKt.K.
     */
    public PayoutAccountAction(com.bellenor.sdk.ui.model.UiEditingPayoutAccount uiEditingPayoutAccount, int mode) {
        this.mode = mode;
        this.account = uiEditingPayoutAccount;
    }

    @Override // kotlin.jvm.functions.Function1
    public final java.lang.Object invoke(java.lang.Object updated) {
        switch (this.mode) {
            case 0:
                return com.bellenor.compose.screens.AddPayoutAccountMissingInfoScreenKt.a(this.account, (com.bellenor.sdk.ui.model.UiEditingPayoutAccount) updated);
            case 1:
                return com.bellenor.compose.screens.CreatePayoutAccountFlow2ScreenKt.v0(this.account, (com.bellenor.sdk.ui.model.UiEditingPayoutAccount) updated);
            case 2:
                return com.bellenor.compose.screens.CreatePayoutAccountFlow3ScreenKt.c(this.account, (com.bellenor.sdk.ui.model.UiEditingPayoutAccount) updated);
            // Reached for mode 3 and for any value outside 0 to 2, including negatives.
            default:
                return com.bellenor.compose.screens.CreatePayoutAccountFlow3ScreenKt.K(this.account, (com.bellenor.sdk.ui.model.UiEditingPayoutAccount) updated);
        }
    }
}

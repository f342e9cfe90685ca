/*
 * Finishes a step of the signup group flow when invoked. Kind 0 finishes member binding and any
 * other kind finishes the extra info step; both receive the view model and the nav controller.
 */
package unnamed;

public final class SignupGroupFlowSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public final androidx.navigation.NavController navController;

    public final com.bellenor.sdk.ui.viewmodel.group.SignupGroupFlowViewModel viewModel;

    @Override // kotlin.jvm.functions.Function0
    public final java.lang.Object invoke() {
        switch (kind) {
            case 0:
                return com.bellenor.compose.nav.SignupGroupFlowNavGraphKt.finishBindMember(viewModel, navController);
            default:
                return com.bellenor.compose.nav.SignupGroupFlowNavGraphKt.finishExtraInfo(viewModel, navController);
        }
    }

    /**
     * The constructor takes the view model before the nav controller, matching the order the
     * callees take them.
     */
    public SignupGroupFlowSupplier(com.bellenor.sdk.ui.viewmodel.group.SignupGroupFlowViewModel signupGroupFlowViewModel, androidx.navigation.NavController navController, int i) {
        this.kind = i;
        this.viewModel = signupGroupFlowViewModel;
        this.navController = navController;
    }
}

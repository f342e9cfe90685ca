/*
 * Builds one of four form-field states for the first account-creation screen from a stored route.
 * The constructor stores the route and a caseId. invoke then calls the matching
 * CreateAccountStep1ScreenKt factory: 0 for last name, 1 for email, 2 for password, and any other
 * value for first name.
 */
package unnamed;

import com.bellenor.compose.nav.BellenorRoute;
import com.bellenor.compose.screens.onboarding.CreateAccountStep1ScreenKt;

import kotlin.jvm.functions.Function0;

public final class CreateAccountStep1Action implements Function0 {

    /**
     * There is no range check. Any value other than 0, 1 or 2 produces the first-name state.
     */
    public final int caseId;
    public final BellenorRoute.CreateAccountStep1 route;

    public CreateAccountStep1Action(BellenorRoute.CreateAccountStep1 createAccountStep1, int caseId) {
        this.caseId = caseId;
        this.route = createAccountStep1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int caseId = this.caseId;
        // The same route object is passed to every factory. Each call to invoke creates its state
        // from this route again.
        BellenorRoute.CreateAccountStep1 createAccountStep1 = this.route;
        switch (caseId) {
            case 0:
                return CreateAccountStep1ScreenKt.createLastNameState(createAccountStep1);
            case 1:
                return CreateAccountStep1ScreenKt.createEmailState(createAccountStep1);
            case 2:
                return CreateAccountStep1ScreenKt.createPasswordState(createAccountStep1);
            default:
                return CreateAccountStep1ScreenKt.createFirstNameState(createAccountStep1);
        }
    }
}

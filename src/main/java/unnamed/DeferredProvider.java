/*
 * Maps a variant number to one zero-argument factory or placeholder call and returns that call's
 * result. The targets include Ktor cookie date parser calls, a database invalidation tracker
 * factory, member-field serializers, coroutine start and stop no-ops, and Stripe country address
 * data. They also cover state holders and empty actions for account, chat, group and
 * payout-account screens. Cases 0 to 28 each call one method, and the default handles 29 and any
 * other value, giving 30 outcomes. Nothing is cached, so each invoke call runs its target again
 * and returns whatever that call yields that time.
 */
package unnamed;

import com.bellenor.compose.screens.CreateChatStep1ScreenKt;
import com.bellenor.compose.screens.CreatePayoutAccountFlow1ScreenKt;
import com.bellenor.compose.screens.onboarding.CreateAccountStep1ScreenKt;
import com.bellenor.compose.screens.onboarding.CreateGroupAlmostDoneScreenKt;
import com.bellenor.model.db.CoreDatabase;
import com.bellenor.sdk.domain.model.group.CoreMemberFieldDef;
import com.bellenor.sdk.util.coroutine.CoroutineResultKt;
import com.bellenor.view.activities.flows.CreateGroupFlow;
import com.stripe.android.ui.core.elements.CountrySpec;
import com.stripe.android.uicore.address.CountryAddressSchema;

import io.ktor.http.CookieDateParser;

import kotlin.jvm.functions.Function0;

public final class DeferredProvider implements Function0 {

    /**
     * Chosen once at construction, and the only input invoke uses. Out-of-range values fall into
     * the default branch.
     */
    public final int variant;

    public DeferredProvider(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return CookieDateParser.g();
            case 1:
                return CookieDateParser.a();
            case 2:
                return CookieDateParser.i();
            case 3:
                return CookieDateParser.e();
            case 4:
                return CookieDateParser.d();
            case 5:
                return CoreDatabase.createInvalidationTracker();
            case 6:
                return CoreMemberFieldDef.visibilitySerializer();
            case 7:
                return CoreMemberFieldDef.permissionSerializer();
            case 8:
                return CoroutineResultKt.doNothingOnStart();
            case 9:
                return CoroutineResultKt.doNothingOnStop();
            case 10:
                return CountryAddressSchema.a();
            case 11:
                return CountrySpec.c();
            case 12:
                // Cases 12 to 19 all call CreateAccountStep1ScreenKt, but their order does not
                // group the state factories apart from the action providers: case 16 is
                // provideDefault and case 18 is emptyAction.
                return CreateAccountStep1ScreenKt.createDisabledFlagState();
            case 13:
                return CreateAccountStep1ScreenKt.createLoadingState();
            case 14:
                return CreateAccountStep1ScreenKt.createEmptyStringState();
            case 15:
                return CreateAccountStep1ScreenKt.createHiddenFlagState();
            case 16:
                return CreateAccountStep1ScreenKt.provideDefault();
            case 17:
                return CreateAccountStep1ScreenKt.createEnabledFlagState();
            case 18:
                return CreateAccountStep1ScreenKt.emptyAction();
            case 19:
                return CreateAccountStep1ScreenKt.createNotifyFlagState();
            case 20:
                return CreateChatStep1ScreenKt.onNoOpDefault();
            case 21:
                return CreateChatStep1ScreenKt.onNoOpPlaceholder();
            case 22:
                return CreateChatStep1ScreenKt.onNoOpAction();
            case 23:
                return CreateGroupAlmostDoneScreenKt.doNothing();
            case 24:
                // The only case that calls a method on a nested type, CreateGroupFlow.Entrance.
                return CreateGroupFlow.Entrance.createSerializer();
            case 25:
                return CreatePayoutAccountFlow1ScreenKt.newFalseBooleanState2();
            case 26:
                return CreatePayoutAccountFlow1ScreenKt.newNullCountryState();
            case 27:
                return CreatePayoutAccountFlow1ScreenKt.emptyUnitAction2();
            case 28:
                return CreatePayoutAccountFlow1ScreenKt.emptyUnitAction();
            default:
                // Covers 29 and every number not matched above, returning a new empty-string state
                // holder from the payout screen.
                return CreatePayoutAccountFlow1ScreenKt.newEmptyStringState();
        }
    }
}

/*
 * Turns one two-argument Kotlin Function2 call into one of thirty fixed calls, chosen by an
 * integer id given at construction. invoke casts both arguments to the types the chosen helper
 * expects and returns that helper's result unchanged. Ids 15 upward all take a Koin Scope and
 * ParametersHolder, the pair Koin hands to a definition lambda, so those instances can act as Koin
 * definitions producing DAOs or a transaction manager. Ids 0 to 28 have their own branches, and
 * every other value falls to the default branch.
 */
package unnamed;

import com.bellenor.compose.screens.ContactInformationScreenKt;
import com.bellenor.compose.screens.CreatePayoutAccountFlow2ScreenKt;
import com.bellenor.compose.screens.CreatePayoutAccountFlow3ScreenKt;
import com.bellenor.compose.screens.onboarding.CreateAccountStep1ScreenKt;
import com.bellenor.sdk.di.module.DatabaseModuleKt;
import com.bellenor.sdk.domain.model.auth.RegistrationRequest;
import com.bellenor.sdk.domain.model.auth.RegistrationResponse;
import com.bellenor.sdk.ui.model.UiEditingPayoutAccount;
import com.stripe.android.financialconnections.features.consent.ConsentState;
import com.stripe.android.financialconnections.features.consent.ConsentViewModel;
import com.stripe.android.financialconnections.presentation.Async;
import com.stripe.android.ui.core.elements.CvcController;
import com.stripe.android.uicore.elements.TextFieldState;

import io.intercom.android.sdk.m5.conversation.ui.ConversationScreenKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.TextInputSource;
import io.ktor.http.cio.ConnectionOptions;

import kotlin.Pair;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineContextKt;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Holds nothing but the id, so instances with equal ids are interchangeable.
 */
public final class DispatchingFunction2 implements Function2 {

    /**
     * Chooses the branch in invoke. It is fixed at construction, so an instance always makes the
     * same call.
     */
    public final int id;

    /**
     * There is no range check. Ids above 28 or below 0 are accepted and handled by the default
     * branch.
     */
    public DispatchingFunction2(int id) {
        this.id = id;
    }

    /**
     * Each cast must match the runtime type of its argument, or a ClassCastException is raised
     * before the helper is called. For example, id 3 needs a ConsentState first and an Async
     * second.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.id) {
            // The Integer cast keeps the second value boxed. Whether it is unboxed later depends
            // on the helper's parameter type.
            case 0:
                return ConnectionOptions.b((Pair) first, (Integer) second);
            case 1:
                return ((ConnectionOptions.Companion) null).b((Character) first, (Integer) second);
            case 2:
                return ((ConnectionOptions.Companion) null).a((Character) first, (Integer) second);
            case 3:
                // Cases 3 and 4 take the same argument pair but reach different ConsentViewModel
                // helpers.
                return ConsentViewModel.b((ConsentState) first, (Async) second);
            case 4:
                return ConsentViewModel.a((ConsentState) first, (Async) second);
            case 5:
                return ContactInformationScreenKt.noOpStringPair((String) first, (String) second);
            case 6:
                return ConversationScreenKt.j((String) first, (TextInputSource) second);
            case 7:
                return CoroutineContext.DefaultImpls.a((CoroutineContext) first, (CoroutineContext.Element) second);
            case 8:
                return CoroutineContextKt.c((Boolean) first, (CoroutineContext.Element) second);
            case 9:
                return CoroutineContextKt.b((CoroutineContext) first, (CoroutineContext.Element) second);
            case 10:
                return CreateAccountStep1ScreenKt.ignoreRegistrationResult((RegistrationRequest) first, (RegistrationResponse) second);
            case 11:
                return CreatePayoutAccountFlow2ScreenKt.onAccountChanged((UiEditingPayoutAccount) first, (Boolean) second);
            case 12:
                return CreatePayoutAccountFlow3ScreenKt.ignoreAccountToggle((UiEditingPayoutAccount) first, (Boolean) second);
            case 13:
                return CvcController.j((Boolean) first, (TextFieldState) second);
            // Here the boolean is unboxed explicitly, so a null first argument throws a
            // NullPointerException. The arguments are also swapped for the helper: invoke(true,
            // "123") becomes CvcController.d("123", true).
            case 14: {
                boolean flag = (Boolean) first;
                return CvcController.d((String) second, flag);
            }
            // Cases 15 through 28 and the default all take (Scope, ParametersHolder) and differ
            // only in which provider function builds the returned object.
            case 15:
                return DatabaseModuleKt.provideGroupPayoutAccountDao((Scope) first, (ParametersHolder) second);
            case 16:
                return DatabaseModuleKt.providePayoutCountryDao((Scope) first, (ParametersHolder) second);
            case 17:
                return DatabaseModuleKt.provideGroupFavoriteDao((Scope) first, (ParametersHolder) second);
            case 18:
                return DatabaseModuleKt.provideGroupInviteDao((Scope) first, (ParametersHolder) second);
            case 19:
                return DatabaseModuleKt.provideGroupSignupDao((Scope) first, (ParametersHolder) second);
            case 20:
                return DatabaseModuleKt.provideMatchConfirmationRequestDao((Scope) first, (ParametersHolder) second);
            case 21:
                return DatabaseModuleKt.provideAdFrequencyRecordDao((Scope) first, (ParametersHolder) second);
            case 22:
                return DatabaseModuleKt.provideSearchedLocationDao((Scope) first, (ParametersHolder) second);
            case 23:
                return DatabaseModuleKt.provideChatMessageDao((Scope) first, (ParametersHolder) second);
            case 24:
                return DatabaseModuleKt.provideChatThreadDao((Scope) first, (ParametersHolder) second);
            case 25:
                return DatabaseModuleKt.provideChatPagingBoundDao((Scope) first, (ParametersHolder) second);
            case 26:
                return DatabaseModuleKt.provideChatParticipantDao((Scope) first, (ParametersHolder) second);
            case 27:
                return DatabaseModuleKt.provideTransactionManager((Scope) first, (ParametersHolder) second);
            case 28:
                return DatabaseModuleKt.provideChatReadReceiptDao((Scope) first, (ParametersHolder) second);
            // Serves id 29 and every unlisted id, so an out-of-range id silently yields the
            // chat-my-last-read provider rather than an error.
            default:
                return DatabaseModuleKt.provideChatMyLastReadDao((Scope) first, (ParametersHolder) second);
        }
    }
}

/*
 * Packs thirty different one-argument callbacks into one Function1 class. Each instance is bound
 * to an index when it is built, and invoke uses that index to cast its argument to the type the
 * chosen static method takes, then returns that method's result. The index is the only state and
 * never changes after construction, so an instance always forwards to the same target. A caller
 * must pair an index with the argument type that branch expects; a wrong pairing surfaces as a
 * ClassCastException inside invoke, not when the object is created.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;

import androidx.compose.foundation.text.input.internal.ComposeInputMethodManager_androidKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.bellenor.compose.components.ComposeMemberFieldsViewKt;
import com.bellenor.compose.screens.ComposableSingletons$SignupGroupFlowEditCustomFieldScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$SignupGroupFlowEditDateOfBirthScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$SignupGroupFlowEditNameScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$SignupGroupFlowExistingMembersScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$BellenorRecipientsDetailScreenKt;
import com.bellenor.compose.screens.membership.ComposableSingletons$ViewMemberRequestProfileScreenKt;
import com.bellenor.compose.screens.verify.ComposableSingletons$VerifyTfaToLoginScreenKt;
import com.bellenor.compose.screens.verify.ComposableSingletons$VerifyTfaToRegisterScreenKt;
import com.bellenor.compose.screens.verify.ComposableSingletons$VerifyTfaToResetPwdScreenKt;
import com.bellenor.compose.screens.verify.ComposableSingletons$VerifyToEnableDisableTfaScreenKt;
import com.bellenor.compose.screens.verify.ComposableSingletons$VerifyToRegisterScreenKt;
import com.bellenor.compose.screens.verify.ComposableSingletons$VerifyToResetPwdScreenKt;
import com.bellenor.model.ui.ResponderPlayer;
import com.bellenor.sdk.domain.model.auth.ExpiableToken;
import com.bellenor.sdk.domain.model.auth.RegistrationResult;
import com.bellenor.sdk.domain.model.auth.UserIdentifier;
import com.bellenor.sdk.domain.model.lineup.LineupFormation;
import com.bellenor.sdk.domain.model.bellenor.BellenorRespondent;
import com.bellenor.sdk.util.StartStopCallback;
import com.bellenor.sdk.util.persist.ConfigPreferences;
import com.bellenor.view.activities.ComposeLineupActivity;
import com.stripe.android.financialconnections.ui.components.ComposableSingletons$TextFieldKt;
import com.stripe.android.financialconnections.ui.components.ComposableSingletons$TopAppBarKt;
import com.stripe.android.link.ui.updatecard.ComposableSingletons$UpdateCardScreenKt;
import com.stripe.android.model.CardBrand;
import com.stripe.android.paymentsheet.CardUpdateParams;

import io.ktor.serialization.Configuration;
import io.ktor.serialization.ContentConverter;

import kotlin.jvm.functions.Function1;

/**
 * Implements the raw Function1 type, so invoke takes and returns Object and callers get no
 * compile-time check on the argument.
 */
public final class ComposableSingletonDispatcher1 implements Function1 {
    /**
     * Chooses the branch in invoke: 0 to 28 each have their own case, and 29 or any other value,
     * negative ones included, reaches the default branch.
     */
    public final int index;

    public ComposableSingletonDispatcher1(int i) {
        // No range check is made, so an index such as 40 is accepted here and later behaves
        // exactly like 29.
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument passes every reference cast unchanged, so null reaches the target method
        // as null rather than failing here.
        switch (this.index) {
            case 0:
                return ComposableSingletons$SignupGroupFlowEditCustomFieldScreenKt.b((String) obj);
            case 1:
                return ComposableSingletons$SignupGroupFlowEditCustomFieldScreenKt.o((Long) obj);
            case 2:
                return ComposableSingletons$SignupGroupFlowEditDateOfBirthScreenKt.e((Long) obj);
            case 3:
                return ComposableSingletons$SignupGroupFlowEditNameScreenKt.b((String) obj);
            case 4:
                return ComposableSingletons$SignupGroupFlowEditNameScreenKt.e((String) obj);
            case 5:
                return ComposableSingletons$SignupGroupFlowExistingMembersScreenKt.c((Integer) obj);
            case 6:
                return ComposableSingletons$BellenorRecipientsDetailScreenKt.j((BellenorRespondent) obj);
            case 7:
                return ComposableSingletons$TextFieldKt.b((String) obj);
            case 8:
                return ComposableSingletons$TopAppBarKt.h((SemanticsPropertyReceiver) obj);
            case 9:
                return ComposableSingletons$UpdateCardScreenKt.c((CardBrand) obj);
            case 10:
                return ComposableSingletons$UpdateCardScreenKt.e((CardUpdateParams) obj);
            // Cases 11, 13, 14 and 15 forward the argument without any cast, so at this point they
            // accept an object of any type.
            case 11:
                return ComposableSingletons$VerifyTfaToLoginScreenKt.b(obj);
            case 12:
                return ComposableSingletons$VerifyTfaToLoginScreenKt.d((UserIdentifier) obj);
            case 13:
                return ComposableSingletons$VerifyTfaToRegisterScreenKt.c(obj);
            case 14:
                return ComposableSingletons$VerifyTfaToResetPwdScreenKt.b(obj);
            case 15:
                return ComposableSingletons$VerifyToEnableDisableTfaScreenKt.b(obj);
            case 16:
                return ComposableSingletons$VerifyToRegisterScreenKt.c((RegistrationResult) obj);
            case 17:
                return ComposableSingletons$VerifyToResetPwdScreenKt.a((ExpiableToken) obj);
            case 18:
                return ComposableSingletons$ViewMemberRequestProfileScreenKt.e((StartStopCallback) obj);
            case 19:
                return ComposableSingletons$ViewMemberRequestProfileScreenKt.a((StartStopCallback) obj);
            // Cases 5 and 20 both cast to Integer yet target different methods, so swapping their
            // indices changes behavior without any type error.
            case 20:
                return ComposableSingletons$ViewMemberRequestProfileScreenKt.j((Integer) obj);
            case 21:
                return ComposeInputMethodManager_androidKt.a((View) obj);
            // Cases 22 to 26 all route to static methods of ComposeLineupActivity, each with a
            // distinct argument type: LineupFormation, String, Throwable, View and
            // ResponderPlayer.
            case 22:
                return ComposeLineupActivity.Z((LineupFormation) obj);
            case 23:
                return ComposeLineupActivity.T((String) obj);
            case 24:
                return ComposeLineupActivity.O((Throwable) obj);
            case 25:
                return ComposeLineupActivity.S((View) obj);
            case 26:
                return ComposeLineupActivity.p0((ResponderPlayer) obj);
            case 27:
                return ComposeMemberFieldsViewKt.b((String) obj);
            case 28:
                return ConfigPreferences.g((SharedPreferences.Editor) obj);
            // The default branch serves index 29 and every unlisted index, and each of these must
            // pass a ContentConverter.
            default:
                return Configuration.DefaultImpls.a((ContentConverter) obj);
        }
    }
}

/*
 * Stands in for thirty single-argument functions spread over Kotlin time, Stripe, Intercom,
 * kotlinx.serialization, Ktor, Koin, Compose lazy layouts and app activities, chosen by the
 * integer fixed at construction. invoke casts its argument to the type the chosen target expects
 * and returns that target's result as Object. Because each branch expects a different argument
 * type, an instance must only be handed values matching its id.
 */
package unnamed;

import android.content.Context;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.foundation.lazy.LazyListMeasureKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent;
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;
import androidx.compose.foundation.lazy.grid.LazyGridMeasureKt;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.grid.LazyGridStateKt;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.bellenor.di.KoinModuleKt;
import com.bellenor.sdk.util.json.JsonKt;
import com.bellenor.view.activities.InvitePaymentFlowSelectMembersActivity;
import com.bellenor.view.activities.InviteSeriesFlowSelectSubgroupsActivity;
import com.bellenor.view.activities.InviteBellenorFlowSelectContactsActivity;
import com.stripe.android.challenge.confirmation.IntentConfirmationChallengeUIKt;
import com.stripe.android.challenge.confirmation.IntentConfirmationChallengeWebView;
import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerScreenKt;
import com.stripe.android.financialconnections.model.FinancialConnectionsInstitution;

import io.intercom.android.sdk.api.KotlinXConvertorFactory;
import io.intercom.android.sdk.m5.conversation.states.ReplySuggestion;
import io.intercom.android.sdk.m5.conversation.ui.components.LazyMessageListKt;
import io.intercom.android.sdk.m5.navigation.IntercomTransitionsKt;
import io.intercom.android.sdk.views.compose.IntercomOutlinedTextFieldKt;
import io.ktor.serialization.kotlinx.json.JsonSupportKt;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.time.InstantKt;

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonObject;

public final class LibraryDispatch1 implements Function1 {

    /** Selects which single-argument function {@link #invoke(Object)} calls. */
    public final int lambdaId;

    /**
     * The id is the only state; every other input arrives as the argument to invoke.
     */
    public LibraryDispatch1(int i) {
        this.lambdaId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // A wrong argument type for the selected branch throws ClassCastException at the cast,
        // before the target runs.
        switch (this.lambdaId) {
            case 0:
                // Ids 0 to 2 take a Character; unboxing is not performed, so the object is passed
                // as is.
                return InstantKt.a((Character) obj);
            case 1:
                return InstantKt.f((Character) obj);
            case 2:
                return InstantKt.d((Character) obj);
            case 3:
                return InstitutionPickerScreenKt.k((String) obj);
            case 4:
                return InstitutionPickerScreenKt.F((FinancialConnectionsInstitution) obj);
            case 5:
                return InstitutionPickerScreenKt.p((FinancialConnectionsInstitution) obj);
            case 6:
                return InstitutionPickerScreenKt.C((SemanticsPropertyReceiver) obj);
            case 7:
                return IntentConfirmationChallengeUIKt.b((Context) obj);
            case 8:
                return IntentConfirmationChallengeUIKt.d((IntentConfirmationChallengeWebView) obj);
            case 9:
                return IntercomOutlinedTextFieldKt.b((SemanticsPropertyReceiver) obj);
            case 10:
                return IntercomTransitionsKt.b((AnimatedContentTransitionScope) obj);
            case 11:
                return IntercomTransitionsKt.a((AnimatedContentTransitionScope) obj);
            case 12:
                // Ids 12 to 14 each turn a String into a view model for one invite flow activity.
                return InvitePaymentFlowSelectMembersActivity.createPostViewModel((String) obj);
            case 13:
                return InviteSeriesFlowSelectSubgroupsActivity.createSeriesViewModel((String) obj);
            case 14:
                return InviteBellenorFlowSelectContactsActivity.createInviteViewModel((String) obj);
            case 15:
                // Ids 16, 18 and 20 all receive a JsonBuilder but go to three different
                // configurers, so swapping these ids changes which JSON setup is applied.
                return JsonElementSerializer.a((ClassSerialDescriptorBuilder) obj);
            case 16:
                return JsonKt.configureJson((JsonBuilder) obj);
            case 17:
                return JsonObject.a((Map.Entry) obj);
            case 18:
                return JsonSupportKt.a((JsonBuilder) obj);
            case 19:
                // Fully qualified because no Module type is imported.
                return KoinModuleKt.defineKoinBindings((org.koin.core.module.Module) obj);
            case 20:
                return KotlinXConvertorFactory.a((JsonBuilder) obj);
            case 21:
                return LazyGridIntervalContent.g((LazyGridItemSpanScope) obj);
            case 22:
                return LazyGridMeasureKt.c((Placeable.PlacementScope) obj);
            case 23:
                // Ids 23 and 28 accept a raw List, so element types are not checked here.
                return LazyGridState.d((List) obj);
            case 24:
                // Ids 24, 25 and 27 take a boxed Integer rather than an int.
                return LazyGridStateKt.d((Integer) obj);
            case 25:
                return LazyGridStateKt.b((Integer) obj);
            case 26:
                return LazyListMeasureKt.a((Placeable.PlacementScope) obj);
            case 27:
                return LazyListScope.a((Integer) obj);
            case 28:
                return LazyListState.a((List) obj);
            // Reached by id 29 and by any id outside 0 to 29; the argument must be a
            // ReplySuggestion.
            default:
                return LazyMessageListKt.l((ReplySuggestion) obj);
        }
    }
}

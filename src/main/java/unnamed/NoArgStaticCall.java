/*
 * Turns thirty distinct no-argument static calls into Function0 values without a separate class
 * for each. The only state is kind, fixed at construction. Each invoke runs the matching case and
 * returns that call's result, so the call is repeated on every invoke rather than cached. Codes 0
 * to 28 map to the cases in order, and any other code falls to FileContentTypeKt.c.
 */
package unnamed;

import androidx.compose.material.ExposedDropdownMenuDefaults;
import androidx.compose.material.internal.ExposedDropdownMenuPopup_androidKt;

import com.otaliastudios.transcoder.internal.codec.Encoder;
import com.bellenor.compose.screens.EnableTfaScreenKt;
import com.bellenor.compose.screens.EnterGroupCodeScreenKt;
import com.bellenor.compose.screens.EventVisibilitySelectionScreenKt;
import com.bellenor.compose.screens.ExportPayoutsScreenKt;
import com.bellenor.compose.screens.groups.EnterGroupCodeViewKt;
import com.bellenor.feature.FeatureDates;
import com.bellenor.sdk.data.featuretoggle.FeatureToggleServiceImpl;
import com.bellenor.sdk.domain.featuretoggle.FeatureToggleContext;
import com.bellenor.sdk.util.eventbus.EventBus;
import com.stripe.android.EphemeralKeyManager;
import com.stripe.android.financialconnections.features.error.ErrorScreenKt;
import com.stripe.android.ui.core.elements.EmptyFormSpec;
import com.stripe.android.uicore.address.FieldSchema;
import com.stripe.android.uicore.address.FieldType;
import com.stripe.android.view.ExpiryDateEditText;

import io.intercom.android.sdk.m5.conversation.usecase.FallbackPollingUseCase;
import io.intercom.android.sdk.survey.ui.components.ErrorComponentKt;
import io.ktor.http.FileContentTypeKt;

import kotlin.jvm.functions.Function0;

public final class NoArgStaticCall implements Function0 {
    /**
     * The target is chosen by this number alone; reordering the cases silently changes what every
     * existing code runs.
     */
    public final /* synthetic */ int kind;

    public /* synthetic */ NoArgStaticCall(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return EmptyFormSpec.c();
            case 1:
                return EnableTfaScreenKt.noOpAction();
            case 2:
                return Encoder.a();
            case 3:
                // Codes 3, 4 and 5 all go to EnterGroupCodeScreenKt: two empty actions and then
                // createGroupCodeState.
                return EnterGroupCodeScreenKt.emptyAction();
            case 4:
                return EnterGroupCodeScreenKt.emptyTopBarAction();
            case 5:
                return EnterGroupCodeScreenKt.createGroupCodeState();
            case 6:
                return EnterGroupCodeViewKt.emptyAction();
            case 7:
                return EphemeralKeyManager.a();
            case 8:
                return EphemeralKeyManager.Factory.Default.a();
            case 9:
                // Codes 9 to 12 span two classes: 9 uses ErrorComponentKt.d, then 10, 11 and 12
                // use ErrorScreenKt.d, h and g, in that order rather than alphabetical.
                return ErrorComponentKt.d();
            case 10:
                return ErrorScreenKt.d();
            case 11:
                return ErrorScreenKt.h();
            case 12:
                return ErrorScreenKt.g();
            case 13:
                // Codes 13 and 14 forward to two EventBus checks, and their value becomes the
                // Function0 result as is.
                return EventBus.isAlwaysValid();
            case 14:
                return EventBus.isAlwaysReady();
            case 15:
                return EventVisibilitySelectionScreenKt.emptyAction();
            case 16:
                return ExpiryDateEditText.c();
            case 17:
                return ExportPayoutsScreenKt.emptyAction();
            case 18:
                return ExposedDropdownMenuDefaults.d();
            case 19:
                return ExposedDropdownMenuPopup_androidKt.b();
            case 20:
                return ExposedDropdownMenuPopup_androidKt.a();
            case 21:
                return FallbackPollingUseCase.a();
            case 22:
                // Codes 22 and 23 call FeatureDates again on each invoke, so a caller that needs
                // one fixed value must keep the first result.
                return FeatureDates.computeLineupPromotionDeadline();
            case 23:
                return FeatureDates.computeMatchOppositionCoachPromotionDeadline();
            case 24:
                return FeatureToggleContext.groupIdsSerializer();
            case 25:
                return FeatureToggleServiceImpl.buildFeatureToggleContextStore();
            case 26:
                return FieldSchema.b();
            case 27:
                return FieldSchema.a();
            case 28:
                return FieldType.a();
            // Catches 29 and any unmapped code, including negatives, so an unknown code does not
            // throw here but runs FileContentTypeKt.c.
            default:
                return FileContentTypeKt.c();
        }
    }
}

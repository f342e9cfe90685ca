/*
 * Acts as a zero-argument supplier whose result depends only on the index given at construction.
 * Invoke switches on that index and calls one static, argument-free method from screen,
 * view-model, typography, Room invalidation, HTTP cache storage or payment UI code. Most cases
 * return the callee's result directly; cases 4 to 7 and 15 receive a primitive boolean, which is
 * boxed once after the switch. Only the index is stored, so one instance gives the same dispatch
 * on every call.
 */
package unnamed;

import androidx.compose.animation.core.TransitionKt;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.material3.TypographyKt;
import androidx.room.TriggerBasedInvalidationTracker;

import coil3.disk.UtilsKt;

import com.bellenor.compose.screens.TipMembersStep3ScreenKt;
import com.bellenor.compose.theme.TypeKt;
import com.bellenor.sdk.domain.model.auth.UserIdentifier;
import com.bellenor.sdk.ui.viewmodel.group.TipMembersViewModel;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormKt;
import com.stripe.android.paymentsheet.ui.UpdatePaymentMethodUIKt;
import com.stripe.android.ui.core.elements.TranslationId;
import com.stripe.android.ui.core.elements.UpiConfig;

import io.intercom.android.sdk.m5.components.TopActionBarKt;
import io.intercom.android.sdk.m5.conversation.ui.components.UploadSizeLimitDialogKt;
import io.intercom.android.sdk.m5.conversation.usecase.TrackLastReceivedPartsUseCase;
import io.ktor.client.plugins.cache.storage.UnlimitedCacheStorage;
import io.ktor.client.plugins.cache.storage.UnlimitedStorage;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class ConstantProvider implements Function0 {
    public final /* synthetic */ int index;

    public /* synthetic */ ConstantProvider(int i) {
        this.index = i;
    }

    public final Object invoke() {
        // Holds the primitive result of the boolean cases, so that a single Boolean.valueOf after
        // the switch can produce invoke's Object return value.
        boolean d;
        switch (this.index) {
            case 0:
                return TipMembersStep3ScreenKt.NopOnCopy();
            case 1:
                return TipMembersViewModel.createTargetProfilesFlow();
            case 2:
                return TipMembersViewModel.createInvitationStatisticsFlow();
            case 3:
                return TopActionBarKt.j();
            // Cases 4 through 7 read four TopAppBarDefaults values and break rather than return,
            // so they reach the boxing step at the end.
            case 4:
                d = TopAppBarDefaults.d();
                break;
            case 5:
                d = TopAppBarDefaults.a();
                break;
            case 6:
                d = TopAppBarDefaults.c();
                break;
            case 7:
                d = TopAppBarDefaults.b();
                break;
            case 8:
                return TrackLastReceivedPartsUseCase.a();
            case 9:
                return TransitionKt.a();
            case 10:
                return TranslationId.a();
            case 11:
                return TriggerBasedInvalidationTracker.e();
            case 12:
                return TriggerBasedInvalidationTracker.b();
            case 13:
                return TriggerBasedInvalidationTracker.a();
            case 14:
                return TriggerBasedInvalidationTracker.f();
            // Case 15 is the only TriggerBasedInvalidationTracker call stored in d; cases 11 to 14
            // return their results unchanged.
            case 15:
                d = TriggerBasedInvalidationTracker.d();
                break;
            case 16:
                return TypeKt.createDefaultExtendedTypography();
            case 17:
                return TypographyKt.a();
            case 18:
                return androidx.compose.material.TypographyKt.a();
            case 19:
                return USBankAccountFormKt.h();
            case 20:
                return UnlimitedCacheStorage.c();
            case 21:
                return UnlimitedCacheStorage.b();
            case 22:
                return UnlimitedStorage.c();
            case 23:
                return UnlimitedStorage.b();
            case 24:
                return UpdatePaymentMethodUIKt.j();
            case 25:
                return UpdatePaymentMethodUIKt.n();
            case 26:
                return UpiConfig.a();
            case 27:
                return UploadSizeLimitDialogKt.c();
            case 28:
                return UserIdentifier.sealedSerializer();
            // Every index outside 0 to 28, including negative ones, falls to this default and
            // yields UtilsKt.a() rather than failing.
            default:
                return UtilsKt.a();
        }
        // Only the break cases (4, 5, 6, 7 and 15) reach this line. For example, index 5 stores
        // TopAppBarDefaults.a() in d and returns it as a Boolean.
        return Boolean.valueOf(d);
    }
}

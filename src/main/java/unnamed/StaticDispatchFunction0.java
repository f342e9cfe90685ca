/*
 * Turns one stored object into a no-argument Function0 whose result comes from one of thirty
 * static calls, chosen by kind. The constructor fixes both the target and the kind, and every
 * invoke re-runs the chosen call on that same target. Each branch casts the target to the type its
 * call takes, so the kind and the target's class have to be chosen together.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.saveable.SaveableStateRegistryWrapper;
import androidx.room.RoomDatabase;

import com.bellenor.controller.api.RetrofitApi;
import com.bellenor.controller.engine.MultipartContent;
import com.bellenor.controller.engine.RequestBodiesKt;
import com.bellenor.model.track.ProgressObserver;
import com.bellenor.sdk.domain.model.profile.ProfileContext;
import com.bellenor.sdk.domain.model.push.PushType;
import com.bellenor.sdk.domain.push.PushManager;
import com.bellenor.sdk.ui.viewmodel.payout.PayoutAccountsViewModel;
import com.bellenor.sdk.ui.viewmodel.payout.PayoutCountriesViewModel;
import com.bellenor.sdk.ui.viewmodel.post.PostCommentThreadViewModel;
import com.bellenor.sdk.ui.viewmodel.profile.ProfilesViewModel;
import com.bellenor.view.activities.PickPostVisibilityActivity;
import com.bellenor.view.activities.PromotionMessageActivity;
import com.bellenor.view.activities.RegisterBellenorAttendanceActivity;
import com.bellenor.view.activities.ReportChatActivity;
import com.bellenor.view.fragments.PostPagingFragment;
import com.bellenor.vm.PrivacyAndTermsViewModel;
import com.stripe.android.challenge.passive.warmer.activity.PassiveChallengeWarmerActivity;
import com.stripe.android.challenge.passive.warmer.activity.PassiveChallengeWarmerArgs;
import com.stripe.android.challenge.passive.warmer.activity.PassiveChallengeWarmerViewModel;
import com.stripe.android.core.networking.RealAnalyticsRequestV2Storage;
import com.stripe.android.core.reactnative.ReactNativeSdkActivityResultRegistryKt;
import com.stripe.android.payments.paymentlauncher.PaymentLauncherContract;
import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen;
import com.stripe.android.view.PaymentAuthWebViewActivity;
import com.stripe.android.view.PaymentAuthWebViewActivityViewModel;
import com.stripe.android.view.PaymentAuthWebViewClient;

import io.intercom.android.sdk.survey.QuestionState;
import io.intercom.android.sdk.ui.preview.model.PreviewUiState;
import io.intercom.android.sdk.ui.preview.ui.PreviewRootScreenKt;

import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.PolymorphicSerializer;

import okio.internal.ResourceFileSystem;

public final class StaticDispatchFunction0 implements Function0 {
    /**
     * Values 0 to 28 have their own case; any other value, such as 29 or -1, uses the default.
     */
    public final int kind;
    /**
     * Held as Object because the branches need different types; its class is checked only by the
     * cast in the selected branch.
     */
    public final Object target;

    /**
     * Arguments come target first and kind second, the reverse of the field order.
     */
    public StaticDispatchFunction0(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        // A wrong target type surfaces as ClassCastException from invoke, not from the
        // constructor, so a bad pairing goes unnoticed until the function is first called.
        switch (kind) {
            case 0:
                return PassiveChallengeWarmerActivity.r((PassiveChallengeWarmerActivity) target);
            case 1:
                return PassiveChallengeWarmerViewModel.a((PassiveChallengeWarmerArgs) target);
            case 2:
                // The target here is a PaymentAuthWebViewClient, not the activity whose static
                // method is called.
                return PaymentAuthWebViewActivity.r((PaymentAuthWebViewClient) target);
            case 3:
                return PaymentAuthWebViewActivityViewModel.a((PaymentAuthWebViewActivityViewModel) target);
            case 4:
                return PaymentLauncherContract.Args.HashedPaymentIntentNextActionArgs.c((PaymentLauncherContract.Args.HashedPaymentIntentNextActionArgs) target);
            case 5:
                return PaymentSheet.BillingDetailsCollectionConfiguration.c((PaymentSheet.BillingDetailsCollectionConfiguration) target);
            case 6:
                return PaymentSheetScreen.SelectSavedPaymentMethods.a((PaymentSheetScreen.SelectSavedPaymentMethods) target);
            // Fourteen kinds (7, 8, 9, 11, 12, 14 to 18, 23, 24, 25 and 27) call a provideValue
            // method that takes the target as its sole argument.
            case 7:
                return PayoutAccountsViewModel.provideValue((PayoutAccountsViewModel) target);
            case 8:
                return PayoutCountriesViewModel.provideValue((PayoutCountriesViewModel) target);
            case 9:
                return PickPostVisibilityActivity.provideValue((PickPostVisibilityActivity) target);
            case 10:
                return PolymorphicSerializer.a((PolymorphicSerializer) target);
            case 11:
                return PostCommentThreadViewModel.provideValue((PostCommentThreadViewModel) target);
            case 12:
                return PostPagingFragment.provideValue((PostPagingFragment) target);
            case 13:
                return PreviewRootScreenKt.d((PreviewUiState) target);
            case 14:
                return PrivacyAndTermsViewModel.provideValue((PrivacyAndTermsViewModel) target);
            case 15:
                return ProfileContext.provideValue((ProfileContext) target);
            case 16:
                return ProfilesViewModel.provideValue((ProfilesViewModel) target);
            case 17:
                return ProgressObserver.provideValue((ProgressObserver) target);
            case 18:
                return PromotionMessageActivity.provideValue((PromotionMessageActivity) target);
            // Unlike its provideValue neighbours, kind 19 expects a PushType value and calls
            // provideForPushType.
            case 19:
                return PushManager.provideForPushType((PushType) target);
            case 20:
                return QuestionState.a((QuestionState) target);
            case 21:
                return ReactNativeSdkActivityResultRegistryKt.a((ActivityResultLauncher) target);
            case 22:
                return RealAnalyticsRequestV2Storage.a((RealAnalyticsRequestV2Storage) target);
            case 23:
                return RegisterBellenorAttendanceActivity.provideValue((RegisterBellenorAttendanceActivity) target);
            case 24:
                return ReportChatActivity.provideValue((ReportChatActivity) target);
            case 25:
                return RequestBodiesKt.provideValue((MultipartContent) target);
            case 26:
                return ResourceFileSystem.a((ResourceFileSystem) target);
            case 27:
                return RetrofitApi.provideValue((RetrofitApi) target);
            // Kind 28 accepts any Callable, so the target need not be a Room type.
            case 28:
                return RoomDatabase.b((Callable) target);
            // Reached for kind 29 and every value outside 0 to 28; the target must then be a
            // SaveableStateRegistryWrapper.
            default:
                return SaveableStateRegistryWrapper.a((SaveableStateRegistryWrapper) target);
        }
    }
}

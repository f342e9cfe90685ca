/*
 * Turns thirty no-argument lookups and actions into one Kotlin Function0. An instance keeps a
 * target and a case index. invoke casts the target to the type that index's branch expects, passes
 * it to that branch's static helper and returns the result. Targets range from activities and view
 * models to text field state, drawer states and a coroutine job. The cast only happens at call
 * time, so an instance built with a mismatched pair compiles and then fails with
 * ClassCastException when invoked. Indexes 0 to 28 each name a helper, and all others share the
 * last.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.TwoRowsTopAppBarOverrideScope;
import androidx.lifecycle.CoroutineLiveData;

import com.bellenor.compose.components.ContactButton;
import com.bellenor.compose.screens.CreatePayoutAccountFlow2ScreenKt;
import com.bellenor.feature.media.ui.launcher.CropImageLauncher;
import com.bellenor.sdk.ui.cache.DataCache;
import com.bellenor.sdk.ui.model.UiEditingPayoutAccount;
import com.bellenor.view.activities.ConfirmGroupInviteActivity;
import com.bellenor.view.activities.CreateEventFlowSelectGroupRecipientsActivity;
import com.bellenor.view.activities.CreatePostFlowSelectMainOrSubgroupsActivity;
import com.bellenor.view.activities.CreateSubgroupFromPaymentActivity;
import com.bellenor.view.activities.DeletePollConfirmationActivity;
import com.stripe.android.cards.DefaultCardAccountRangeRepositoryFactory;
import com.stripe.android.cards.DefaultCardAccountRangeStore;
import com.stripe.android.common.taptoadd.DefaultCreateCardPresentSetupIntentCallbackRetriever;
import com.stripe.android.common.taptoadd.ui.DefaultTapToAddConfirmationInteractor;
import com.stripe.android.customersheet.CustomerSheetViewModel;
import com.stripe.android.financialconnections.navigation.Destination;
import com.stripe.android.googlepaylauncher.DefaultGooglePayRepository;
import com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedConfigurationHandler;
import com.stripe.android.paymentelement.embedded.manage.DefaultEmbeddedUpdateScreenInteractorFactory;
import com.stripe.android.paymentsheet.DefaultPrefsRepository;
import com.stripe.android.paymentsheet.ui.DefaultUpdatePaymentMethodInteractor;
import com.stripe.android.uicore.image.DrawablePainter;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CompletableJob;

public final class ZeroArgDispatcher3 implements Function0 {
    /**
     * Chosen once at construction. Both fields are final, so giving an instance different behavior
     * means building a new one.
     */
    public final int caseIndex;
    /**
     * The helper's only argument. Case 11 passes it on without any cast, so any object, or null,
     * reaches DataCache.loadErrorMessage.
     */
    public final Object target;

    public ZeroArgDispatcher3(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int caseIndex = this.caseIndex;
        Object target = this.target;
        // Example: a DefaultPrefsRepository target with index 19 returns
        // DefaultPrefsRepository.a(target). With index 40 or -1 the same target would run the
        // default branch instead and hit its cast.
        switch (caseIndex) {
            case 0: return ConfirmGroupInviteActivity.createImageLoader((ConfirmGroupInviteActivity)target);
            case 1: return ContactButton.performButtonClick((ContactButton)target);
            // Cases 2 and 3 both call CoreTextFieldKt helpers but need different targets: an
            // Orientation and a LegacyTextFieldState.
            case 2: return CoreTextFieldKt.l((Orientation)target);
            case 3: return CoreTextFieldKt.i((LegacyTextFieldState)target);
            case 4: return CoroutineLiveData.a((CoroutineLiveData)target);
            case 5: return CreateEventFlowSelectGroupRecipientsActivity.readBellenorType((CreateEventFlowSelectGroupRecipientsActivity)target);
            case 6: return CreatePayoutAccountFlow2ScreenKt.createAccountState((UiEditingPayoutAccount)target);
            case 7: return CreatePostFlowSelectMainOrSubgroupsActivity.initLazyValue((CreatePostFlowSelectMainOrSubgroupsActivity)target);
            case 8: return CreateSubgroupFromPaymentActivity.readGroupGid((CreateSubgroupFromPaymentActivity)target);
            case 9: return CropImageLauncher.getDefaultPrefs((CropImageLauncher)target);
            case 10: return CustomerSheetViewModel.a((CustomerSheetViewModel)target);
            case 11: return DataCache.loadErrorMessage(target);
            case 12: return DatePickerColors.a((DatePickerColors)target);
            case 13: return DefaultCardAccountRangeRepositoryFactory.b((DefaultCardAccountRangeRepositoryFactory)target);
            case 14: return DefaultCardAccountRangeStore.a((DefaultCardAccountRangeStore)target);
            case 15: return DefaultCreateCardPresentSetupIntentCallbackRetriever.a((DefaultCreateCardPresentSetupIntentCallbackRetriever)target);
            // The target here is a CompletableJob, not an instance of the handler class that owns
            // the helper.
            case 16: return DefaultEmbeddedConfigurationHandler.a((CompletableJob)target);
            case 17: return DefaultEmbeddedUpdateScreenInteractorFactory.b((DefaultEmbeddedUpdateScreenInteractorFactory)target);
            case 18: return DefaultGooglePayRepository.a((DefaultGooglePayRepository)target);
            case 19: return DefaultPrefsRepository.a((DefaultPrefsRepository)target);
            case 20: return DefaultTapToAddConfirmationInteractor.Factory.a((DefaultTapToAddConfirmationInteractor.Factory)target);
            case 21: return DefaultTextContextMenuDropdownProvider_androidKt.g((TextContextMenuSession)target);
            case 22: return DefaultTwoRowsTopAppBarOverride.j((TwoRowsTopAppBarOverrideScope)target);
            case 23: return DefaultUpdatePaymentMethodInteractor.c((DefaultUpdatePaymentMethodInteractor)target);
            case 24: return DeletePollConfirmationActivity.readPostGid((DeletePollConfirmationActivity)target);
            case 25: return Destination.c((Destination)target);
            // Cases 26 and 27 call helpers on two distinct DrawablePainter classes: the imported
            // one and the fully qualified accompanist one. The target must belong to the package
            // that matches the index.
            case 26: return DrawablePainter.a((DrawablePainter)target);
            case 27: return com.google.accompanist.drawablepainter.DrawablePainter.a((com.google.accompanist.drawablepainter.DrawablePainter)target);
            // Case 28 and the default likewise split over two DrawerState classes with the same
            // simple name. Case 28 casts to the imported material3 type and the default to
            // androidx.compose.material.DrawerState, so a material3 drawer state needs index 28.
            case 28: return DrawerState.c((DrawerState)target);
            default: return androidx.compose.material.DrawerState.b((androidx.compose.material.DrawerState)target);
        }
    }
}

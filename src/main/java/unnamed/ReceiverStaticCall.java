/*
 * Turns thirty single-argument static calls into Function0 values by capturing the one argument at
 * construction and passing it in when invoke runs. The kind code picks the target and also fixes
 * the type the argument must have, because invoke casts it to that target's parameter type.
 * Pairing a code with the wrong object therefore throws ClassCastException only when invoke is
 * called, not when the instance is built. The chosen call runs again on each invoke, and its
 * result is returned unchanged.
 */
package unnamed;

import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;
import androidx.window.embedding.ExtensionEmbeddingBackend;

import coil.decode.GifDecoder;

import com.bellenor.model.persist.FileStorage;
import com.bellenor.sdk.data.database.model.DbGroupWithRelations;
import com.bellenor.sdk.data.repository.GroupRepositoryImpl;
import com.bellenor.sdk.domain.model.usertodo.CampaignSplash;
import com.bellenor.sdk.ui.viewmodel.consent.EcbConsentViewModel;
import com.bellenor.sdk.ui.viewmodel.fundraising.FundraisingAvailabilityViewModel;
import com.bellenor.sdk.ui.viewmodel.group.GroupRolesViewModel;
import com.bellenor.sdk.ui.viewmodel.group.GroupSignupsViewModel;
import com.bellenor.view.activities.FragmentContainerActivity;
import com.bellenor.view.fragments.EditTaskTemplateFragment;
import com.bellenor.view.fragments.GroupPostPagingPaymentFragment;
import com.bellenor.view.fragments.GroupResourcesFragment;
import com.bellenor.view.fragments.GroupRootResourcesFragment;
import com.bellenor.view.fragments.GroupSearchResourcesFragment;
import com.bellenor.view.fragments.GroupBellenorPagingFragment;
import com.bellenor.vm.EditMemberFieldValueViewModel;
import com.bellenor.vm.FloatingWidgetViewModel;
import com.stripe.android.financialconnections.FinancialConnectionsSheetActivity;
import com.stripe.android.financialconnections.presentation.FinancialConnectionsSheetNativeState;
import com.stripe.android.financialconnections.presentation.FinancialConnectionsSheetNativeViewModel;
import com.stripe.android.paymentelement.EmbeddedPaymentElement;
import com.stripe.android.paymentelement.embedded.EmbeddedFormHelperFactory;
import com.stripe.android.paymentelement.embedded.content.EmbeddedConfirmationStateHolder;
import com.stripe.android.paymentelement.embedded.content.EmbeddedPaymentElementViewModelModule;
import com.stripe.android.paymentelement.embedded.form.EmbeddedFormInteractorFactory;
import com.stripe.android.paymentelement.embedded.form.FormScreen;
import com.stripe.android.paymentsheet.paymentdatacollection.FormArguments;
import com.stripe.android.paymentsheet.ui.GooglePayButtonKt;
import com.stripe.android.paymentsheet.ui.PrimaryButton;
import com.vanniktech.emoji.google.GoogleEmoji;
import com.vanniktech.emoji.googlecompat.GoogleCompatEmoji;
import com.vanniktech.emoji.internal.EmojiSpan;

import kotlin.jvm.functions.Function0;

public final class ReceiverStaticCall implements Function0 {
    public final /* synthetic */ int kind;
    /**
     * Declared as Object because its type varies by kind. For most codes it is an instance of the
     * class that declares the target. Some codes take a different value instead, such as an
     * EmbeddedConfirmationStateHolder for 6, a CampaignSplash for 12 or a DbGroupWithRelations for
     * 23.
     */
    public final Object argument;

    public /* synthetic */ ReceiverStaticCall(Object argument, int kind) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Read once into a local; each case only casts it before the call.
        Object value = this.argument;
        switch (this.kind) {
            case 0:
                return EcbConsentViewModel.marketingVisibleFlow((EcbConsentViewModel) value);
            case 1:
                return EditMemberFieldValueViewModel.buildFieldDefFlow((EditMemberFieldValueViewModel) value);
            case 2:
                return EditTaskTemplateFragment.readExistingTemplate((EditTaskTemplateFragment) value);
            case 3:
                return EmbeddedFormHelperFactory.a((EmbeddedFormHelperFactory) value);
            case 4:
                return EmbeddedFormInteractorFactory.b((EmbeddedFormInteractorFactory) value);
            case 5:
                return EmbeddedPaymentElement.PaymentOptionDisplayData.a((EmbeddedPaymentElement.PaymentOptionDisplayData) value);
            // The argument type follows the target's parameter, not the declaring class. Case 6 is
            // declared on the module's Companion yet receives a state holder, and case 11 is on
            // the view model yet receives a FinancialConnectionsSheetNativeState.
            case 6:
                return EmbeddedPaymentElementViewModelModule.Companion.b((EmbeddedConfirmationStateHolder) value);
            case 7:
                // Codes 7, 19 and 20 each pass an instance of their own class: EmojiSpan,
                // GoogleCompatEmoji and GoogleEmoji.
                return EmojiSpan.a((EmojiSpan) value);
            case 8:
                return ExtensionEmbeddingBackend.a((ExtensionEmbeddingBackend) value);
            case 9:
                return FileStorage.parentDirOf((FileStorage) value);
            case 10:
                return FinancialConnectionsSheetActivity.u((FinancialConnectionsSheetActivity) value);
            case 11:
                return FinancialConnectionsSheetNativeViewModel.j((FinancialConnectionsSheetNativeState) value);
            // Case 12 takes a CampaignSplash rather than a FloatingWidgetViewModel, and likewise
            // case 21 takes a PrimaryButton.State.
            case 12:
                return FloatingWidgetViewModel.campaignSplashUpdateMessage((CampaignSplash) value);
            case 13:
                return FormArguments.a((FormArguments) value);
            case 14:
                return FormScreen.d((FormScreen) value);
            case 15:
                // Returns the activity check's result directly as the Function0 value.
                return FragmentContainerActivity.isActivityFullScreen((FragmentContainerActivity) value);
            case 16:
                return FrameworkSQLiteOpenHelper.a((FrameworkSQLiteOpenHelper) value);
            case 17:
                return FundraisingAvailabilityViewModel.createAvailabilityStateFlow((FundraisingAvailabilityViewModel) value);
            case 18:
                return GifDecoder.a((GifDecoder) value);
            case 19:
                return GoogleCompatEmoji.a((GoogleCompatEmoji) value);
            case 20:
                return GoogleEmoji.a((GoogleEmoji) value);
            case 21:
                return GooglePayButtonKt.b((PrimaryButton.State) value);
            // Codes 22, 24, 26 and the default each call a group id helper on a different fragment
            // class, so the code must match the fragment's exact class. GroupResourcesFragment
            // uses groupIdFor, while the others use groupIdOf.
            case 22:
                return GroupPostPagingPaymentFragment.groupIdOf((GroupPostPagingPaymentFragment) value);
            case 23:
                // Takes a DbGroupWithRelations rather than the repository, so no
                // GroupRepositoryImpl instance is needed for this code.
                return GroupRepositoryImpl.mapGroupWithRelations((DbGroupWithRelations) value);
            case 24:
                return GroupResourcesFragment.groupIdFor((GroupResourcesFragment) value);
            case 25:
                return GroupRolesViewModel.createRoles((GroupRolesViewModel) value);
            case 26:
                return GroupRootResourcesFragment.groupIdOf((GroupRootResourcesFragment) value);
            case 27:
                return GroupSearchResourcesFragment.searcherOf((GroupSearchResourcesFragment) value);
            case 28:
                return GroupSignupsViewModel.accessSignupsState((GroupSignupsViewModel) value);
            // Handles 29 and any code outside 0 to 28, so an unexpected code casts the argument to
            // GroupBellenorPagingFragment and throws there if it is something else.
            default:
                return GroupBellenorPagingFragment.groupIdOf((GroupBellenorPagingFragment) value);
        }
    }
}

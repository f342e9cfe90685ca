/*
 * Lets one class stand for thirty different callbacks, each taking two arguments: every instance
 * captures a single target and kind, and invoke casts the target and both arguments to the types
 * the selected static method expects. The constructor accepts any Object, so a kind and target
 * that do not match surface only when invoke runs, as ClassCastException. Casts to Integer or
 * Boolean do not unbox, so null arguments pass through to the callee.
 */
package unnamed;

import android.graphics.RectF;
import android.view.View;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.CommonContextMenuAreaKt;
import androidx.compose.foundation.text.TextContextMenuItems;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.selection.SelectionRegistrar;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RememberManager;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.AndroidParagraph;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextInclusionStrategy;
import androidx.compose.ui.unit.IntSize;
import androidx.lifecycle.LifecycleOwner;

import com.bellenor.compose.components.item.BaseListItemKt;
import com.bellenor.compose.screens.CreatePayoutAccountFlow2ScreenKt;
import com.bellenor.model.ui.ResponderPlayer;
import com.bellenor.sdk.domain.model.fundraising.CampaignProduct;
import com.bellenor.sdk.domain.model.payout.BusinessStructure;
import com.bellenor.view.activities.ComposeLineupActivity;
import com.bellenor.view.activities.fundraising.campaign.CampaignPrizesActivity;
import com.bellenor.view.fragments.BaseTaskEditFragment;
import com.bellenor.view.widgets.ad.BaseCustomAdView;
import com.stripe.android.common.taptoadd.ui.DefaultTapToAddCardAddedInteractor;
import com.stripe.android.core.strings.ResolvableString;
import com.stripe.android.customersheet.CustomerSheetViewModel;
import com.stripe.android.customersheet.util.CustomerSheetUtilsKt;
import com.stripe.android.financialconnections.features.accountpicker.AccountPickerScreenKt;
import com.stripe.android.financialconnections.features.accountpicker.AccountPickerState;
import com.stripe.android.financialconnections.features.consent.ConsentPreviewParameterProvider;
import com.stripe.android.financialconnections.features.consent.ConsentScreenKt;
import com.stripe.android.financialconnections.ui.theme.ComposableSingletons$LayoutKt;
import com.stripe.android.link.ui.inline.UserInput;
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;
import com.stripe.android.model.CardBrand;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedContentHelper;
import com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedWalletsHelper;
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity;
import com.stripe.android.paymentsheet.model.PaymentSelection;
import com.stripe.android.paymentsheet.ui.CardDetailsUIKt;
import com.stripe.android.paymentsheet.verticalmode.DefaultManageScreenInteractor;
import com.stripe.android.ui.core.elements.BsbElement;
import com.stripe.android.ui.core.elements.CvcController;
import com.stripe.android.uicore.elements.CheckboxFieldController;
import com.stripe.android.uicore.elements.CheckboxFieldUIKt;
import com.stripe.android.view.CardFormView;
import com.stripe.android.view.CardInputWidget;
import com.stripe.android.view.CardMultilineWidget;
import com.stripe.android.view.CardNumberEditText;
import com.stripe.android.view.CardWidgetViewModel;

import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

// Dispatches to one of several two-argument callbacks, selected by kind.
public final class MultiTargetFunction2 implements Function2 {
    public final int kind;
    public final Object target;

    public MultiTargetFunction2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            // Kinds 0, 1, 4, 9, 14, 16, 20 and 21 share the argument shape (Composer, Integer) and
            // differ only in the target type they cast to.
            case 0:
                return AccountPickerScreenKt.m((AccountPickerState) this.target, (Composer) obj, (Integer) obj2);
            case 1:
                return AddressElementActivity.r((AddressElementActivity) this.target, (Composer) obj, (Integer) obj2);
            // Here the target is a TextInclusionStrategy and both arguments are RectF.
            case 2:
                return AndroidParagraph.a((TextInclusionStrategy) this.target, (RectF) obj, (RectF) obj2);
            // The target is the BaseCustomAdView and the first argument a View, followed by a
            // Boolean.
            case 3:
                return BaseCustomAdView.onViewToggled((BaseCustomAdView) this.target, (View) obj, (Boolean) obj2);
            case 4:
                return BaseListItemKt.annotatedTextContent((AnnotatedString) this.target, (Composer) obj, (Integer) obj2);
            // Argument order is Integer then String; swapping them fails at the Integer cast.
            case 5:
                return BaseTaskEditFragment.onValueSelected((BaseTaskEditFragment) this.target, (Integer) obj, (String) obj2);
            // obj2 is cast to Long, not Integer, so a boxed Integer here throws
            // ClassCastException.
            case 6:
                return BasicTextKt.u((SelectionRegistrar) this.target, (SaverScope) obj, (Long) obj2);
            // BsbElement is both the target type and the owning class; the arguments come as
            // Boolean then String.
            case 7:
                return BsbElement.a((BsbElement) this.target, (Boolean) obj, (String) obj2);
            // The arguments are the clicked View and a CampaignProduct.
            case 8:
                return CampaignPrizesActivity.onPrizeProductClicked((CampaignPrizesActivity) this.target, (View) obj, (CampaignProduct) obj2);
            case 9:
                return CardDetailsUIKt.b((CardBrand) this.target, (Composer) obj, (Integer) obj2);
            // Kinds 10 to 13 take the same (LifecycleOwner, CardWidgetViewModel) pair but each
            // casts the target to a different widget class, so kind 11 with a CardFormView target
            // throws ClassCastException at the CardInputWidget cast.
            case 10:
                return CardFormView.b((CardFormView) this.target, (LifecycleOwner) obj, (CardWidgetViewModel) obj2);
            case 11:
                return CardInputWidget.h((CardInputWidget) this.target, (LifecycleOwner) obj, (CardWidgetViewModel) obj2);
            case 12:
                return CardMultilineWidget.l((CardMultilineWidget) this.target, (LifecycleOwner) obj, (CardWidgetViewModel) obj2);
            case 13:
                return CardNumberEditText.i((CardNumberEditText) this.target, (LifecycleOwner) obj, (CardWidgetViewModel) obj2);
            case 14:
                return CheckboxFieldUIKt.g((CheckboxFieldController) this.target, (Composer) obj, (Integer) obj2);
            // The target is a CoroutineScope rather than a UI object.
            case 15:
                return CommonContextMenuAreaKt.f((CoroutineScope) this.target, (TextFieldSelectionState) obj, (TextContextMenuItems) obj2);
            case 16:
                return ComposableSingletons$LayoutKt.g((LazyListState) this.target, (Composer) obj, (Integer) obj2);
            case 17:
                return ComposeLineupActivity.onPlayerSelected((ComposeLineupActivity) this.target, (Integer) obj, (ResponderPlayer) obj2);
            // Kinds 17 and 18 take the same (Integer, ResponderPlayer) arguments but capture
            // different targets: the activity for 17, a List for 18.
            case 18:
                return ComposeLineupActivity.onPlayerSelectedFromList((List) this.target, (Integer) obj, (ResponderPlayer) obj2);
            // obj2 is passed uncast, so a value of any type reaches ComposerKt.a here.
            case 19:
                return ComposerKt.a((RememberManager) this.target, (Integer) obj, obj2);
            case 20:
                return ConsentScreenKt.q((ConsentPreviewParameterProvider.ConsentPreviewState) this.target, (Composer) obj, (Integer) obj2);
            case 21:
                return CreatePayoutAccountFlow2ScreenKt.businessStructureItem((BusinessStructure) this.target, (Composer) obj, (Integer) obj2);
            // All three values are PaymentMethod: the captured one and both arguments.
            case 22:
                return CustomerSheetUtilsKt.b((PaymentMethod) this.target, (PaymentMethod) obj, (PaymentMethod) obj2);
            case 23:
                return CustomerSheetViewModel.d((CustomerSheetViewModel) this.target, (ResolvableString) obj, (Boolean) obj2);
            case 24:
                return CvcController.e((CvcController) this.target, (CardBrand) obj, (String) obj2);
            // The target is a FiniteAnimationSpec and both arguments are IntSize.
            case 25:
                return DatePickerKt.j((FiniteAnimationSpec) this.target, (IntSize) obj, (IntSize) obj2);
            case 26:
                return DefaultEmbeddedContentHelper.d((DefaultEmbeddedContentHelper) this.target, (PaymentSelection) obj, (Boolean) obj2);
            // Unlike kind 26, the target is PaymentMethodMetadata rather than the helper instance.
            case 27:
                return DefaultEmbeddedWalletsHelper.a((PaymentMethodMetadata) this.target, (Boolean) obj, (String) obj2);
            // The List comes first and the String second.
            case 28:
                return DefaultManageScreenInteractor.b((DefaultManageScreenInteractor) this.target, (List) obj, (String) obj2);
            // Covers kind 29 and every value outside 0 to 28, so an unexpected kind lands here and
            // the target is cast to Factory, which throws ClassCastException for any other
            // non-null target.
            default:
                return DefaultTapToAddCardAddedInteractor.Factory.a((DefaultTapToAddCardAddedInteractor.Factory) this.target, (PaymentMethod) obj, (UserInput) obj2);
        }
    }
}

/*
 * Bundles one captured argument, an int and a selector so that a single Function2 class can stand
 * in for thirty different screen and widget calls from several libraries. The constructor stores
 * the three values once and performs no checks. Each invoke call picks the target by kind, casts
 * the stored argument to the type that target takes, and forwards it with the stored int, the
 * Composer and the caller's unboxed Integer. Nothing is cached between calls, so every invoke
 * repeats the forwarded call and returns its result unchanged.
 */
package unnamed;

import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.material3.ClickableAppBarItem;
import androidx.compose.material3.CustomAppBarItem;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.navigation.compose.DialogHostKt;
import androidx.navigation.compose.DialogNavigator;

import com.bellenor.compose.screens.ActivitiesScreenKt;
import com.bellenor.compose.screens.membership.GroupsInCommonScreenKt;
import com.bellenor.sdk.util.DataState;
import com.bellenor.view.widgets.CheckableButton;
import com.bellenor.view.widgets.InlineAlertView;
import com.stripe.android.customersheet.CustomerSheetViewModel;
import com.stripe.android.customersheet.ui.CustomerSheetScreenKt;
import com.stripe.android.financialconnections.FinancialConnectionsSheetActivity;
import com.stripe.android.financialconnections.features.accountpicker.AccountPickerScreenKt;
import com.stripe.android.financialconnections.features.accountpicker.AccountPickerState;
import com.stripe.android.financialconnections.features.consent.ConsentPreviewParameterProvider;
import com.stripe.android.financialconnections.features.consent.ConsentScreenKt;
import com.stripe.android.financialconnections.features.consent.ui.ConsentLogoHeaderKt;
import com.stripe.android.financialconnections.features.error.ErrorScreenKt;
import com.stripe.android.financialconnections.features.error.ErrorState;
import com.stripe.android.financialconnections.features.generic.GenericScreenKt;
import com.stripe.android.financialconnections.features.generic.GenericScreenState;
import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerPreviewParameterProvider;
import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerScreenKt;
import com.stripe.android.financialconnections.features.linkaccountpicker.LinkAccountPickerScreenKt;
import com.stripe.android.financialconnections.features.linkaccountpicker.LinkAccountPickerState;
import com.stripe.android.financialconnections.ui.components.ButtonKt;
import com.stripe.android.financialconnections.ui.theme.Theme;
import com.stripe.android.link.ui.LinkButtonKt;
import com.stripe.android.paymentelement.embedded.content.EmbeddedContent;
import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.addresselement.InputAddressScreenKt;
import com.stripe.android.paymentsheet.flowcontroller.DefaultFlowController;
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionInteractor;
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionScreenKt;

import io.intercom.android.sdk.m5.components.IntercomPrimaryButton;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterLoadingScreen;
import io.intercom.android.sdk.m5.home.data.HomeCards;
import io.intercom.android.sdk.m5.home.ui.components.ExternalLinkCardKt;
import io.intercom.android.sdk.m5.inbox.ui.InboxScreenKt;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.files.FileActionSheetKt;

import java.util.List;

import javax.inject.Provider;

import kotlin.jvm.functions.Function2;

public final class ComposableScreenFunction2 implements Function2 {
  /**
   * Held as Object so one class can carry every argument type. Its runtime type must match the
   * cast in the branch that kind selects, or invoke throws ClassCastException. For example, kind
   * 15 needs a financial-connections ErrorState and kind 20 needs a DataState. A null value passes
   * any cast and reaches the target as null.
   */
  public final Object arg;

  /**
   * Passed to the target exactly as stored; invoke never reads or changes it. For kind 6 it goes
   * before the argument rather than after it.
   */
  public final int changed;

  /**
   * Selects the target in invoke. Values 0 through 28 each have their own branch, and any other
   * value, negatives included, goes to the default branch.
   */
  public final int kind;

  /**
   * No pairing of kind and argument is checked here, so a mismatch only shows up when invoke runs.
   */
  public ComposableScreenFunction2(Object arg, int changed, int kind) {
    this.kind = kind;
    this.arg = arg;
    this.changed = changed;
  }

  /**
   * Expects a Composer as the first value and a boxed Integer as the second. All casts and the
   * unboxing happen while the arguments are evaluated, so a wrong type or a null second value
   * throws before any target runs.
   */
  @Override
  public final Object invoke(Object composer, Object flags) {
    int kind = this.kind, changed = this.changed;
    Object arg = this.arg;
    // Kinds 1 to 28 return inside their own case, kind 0 breaks out to the call after the switch,
    // and every other value returns through default.
    switch (kind) {
      // Reached by any kind outside 0 to 28, e.g. 29 or -1. It then needs a LinkButtonTheme
      // argument; no exception marks the unknown kind.
      default:
        return LinkButtonKt.d((PaymentSheet.ButtonThemes.LinkButtonTheme)arg, changed, (Composer)composer, ((Integer)flags).intValue());
      case 28:
        return LinkAccountPickerScreenKt.p((LinkAccountPickerState)arg, changed, (Composer)composer, ((Integer)flags).intValue());
      case 27:
        return IntercomPrimaryButton.b((IntercomPrimaryButton)arg, changed, (Composer)composer, ((Integer)flags).intValue());
      case 26:
        return InstitutionPickerScreenKt.B((InstitutionPickerPreviewParameterProvider.InstitutionPreviewState)arg, changed, (Composer)composer, ((Integer)flags).intValue());
      case 25:
        return InputAddressScreenKt.m((Provider)arg, changed, (Composer)composer, ((Integer)flags).intValue());
      case 24:
        return InlineAlertView.recomposeInlineAlertContent((InlineAlertView)arg, changed, (Composer)composer, ((Integer)flags).intValue());
      case 23:
        return InfiniteTransition.a((InfiniteTransition)arg, changed, (Composer)composer, ((Integer)flags).intValue());
      // Uses the Intercom components ErrorState, written with its full package because the
      // imported ErrorState is the financial-connections one used by kind 15.
      case 22:
        return InboxScreenKt.d((io.intercom.android.sdk.m5.components.ErrorState)arg, changed, (Composer)composer, ((Integer)flags).intValue());
      case 21:
        return HelpCenterLoadingScreen.a((HelpCenterLoadingScreen)arg, changed, (Composer)composer, ((Integer)flags).intValue());
      case 20:
        return GroupsInCommonScreenKt.recomposeGroupsInCommonPreview((DataState)arg, changed, (Composer)composer, ((Integer)flags).intValue());
      case 19:
        return GenericScreenKt.d((GenericScreenState)arg, changed, (Composer)composer, ((Integer)flags).intValue());
      case 18:
        return FinancialConnectionsSheetActivity.s((FinancialConnectionsSheetActivity)arg, changed, (Composer)composer, ((Integer)flags).intValue());
      case 17:
        return FileActionSheetKt.f((Answer.MediaAnswer.FileUploadStatus)arg, changed, (Composer)composer, ((Integer)flags).intValue());
      case 16:
        return ExternalLinkCardKt.b((HomeCards.HomeExternalLinkData)arg, changed, (Composer)composer, ((Integer)flags).intValue());
      case 15:
        return ErrorScreenKt.i((ErrorState)arg, changed, (Composer)composer, ((Integer)flags).intValue());
      case 14:
        return EmbeddedContent.b((EmbeddedContent)arg, changed, (Composer)composer, ((Integer)flags).intValue());
      case 13:
        return DialogHostKt.b((DialogNavigator)arg, changed, (Composer)composer, ((Integer)flags).intValue());
      case 12:
        return DefaultFlowController.e((DefaultFlowController)arg, changed, (Composer)composer, ((Integer)flags).intValue());
      case 11:
        return CvcRecollectionScreenKt.q((CvcRecollectionInteractor)arg, changed, (Composer)composer, ((Integer)flags).intValue());
      case 10:
        return CustomerSheetScreenKt.f((CustomerSheetViewModel)arg, changed, (Composer)composer, ((Integer)flags).intValue());
      case 9:
        return CustomAppBarItem.b((CustomAppBarItem)arg, changed, (Composer)composer, ((Integer)flags).intValue());
      case 8:
        return CoreTextFieldKt.j((TextFieldSelectionManager)arg, changed, (Composer)composer, ((Integer)flags).intValue());
      case 7:
        return ConsentScreenKt.f((ConsentPreviewParameterProvider.ConsentPreviewState)arg, changed, (Composer)composer, ((Integer)flags).intValue());
      // This is the only branch that passes the int ahead of the argument, and here the argument
      // must be a List.
      case 6:
        return ConsentLogoHeaderKt.f(changed, (List)arg, (Composer)composer, ((Integer)flags).intValue());
      // Shares ConsentLogoHeaderKt with kind 6 but calls a different method that takes an
      // ImageBitmap in the usual argument-first order.
      case 5:
        return ConsentLogoHeaderKt.a((ImageBitmap)arg, changed, (Composer)composer, ((Integer)flags).intValue());
      case 4:
        return ClickableAppBarItem.a((ClickableAppBarItem)arg, changed, (Composer)composer, ((Integer)flags).intValue());
      case 3:
        return CheckableButton.recomposeContent((CheckableButton)arg, changed, (Composer)composer, ((Integer)flags).intValue());
      case 2:
        return ButtonKt.f((Theme)arg, changed, (Composer)composer, ((Integer)flags).intValue());
      case 1:
        return ActivitiesScreenKt.showEmptyNotificationsView((BoxScope)arg, changed, (Composer)composer, ((Integer)flags).intValue());
      // Kind 0 leaves the switch instead of returning inside it.
      case 0:
        break;
    } 
    // Only kind 0 reaches this call, because every other branch has already returned.
    return AccountPickerScreenKt.c((AccountPickerState)arg, changed, (Composer)composer, ((Integer)flags).intValue());
  }
}

/*
 * Wraps one captured object and an int so that a Compose caller can later invoke them with a
 * Composer and a changed-flags Integer. The four values are forwarded to one of thirty functions
 * that take a Composer. caseIndex picks the callee and also fixes the type that target is cast to,
 * so whoever builds an instance must pair each index with an object of the matching class. Most
 * callees take target first and index second; case 22 swaps that order. Nothing changes after
 * construction, so repeated invocations replay the same arguments.
 */
package unnamed;

import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider;
import androidx.compose.material3.SegmentedButtonDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;

import com.bellenor.compose.components.selectmedia.SelectSingleImageState;
import com.bellenor.compose.components.selectmedia.SelectSingleImageStateKt;
import com.bellenor.compose.screens.BellenorRecipientsDetailScreenKt;
import com.bellenor.sdk.domain.model.bellenor.AttendanceStatus;
import com.stripe.android.financialconnections.features.common.ListItemKt;
import com.stripe.android.financialconnections.features.common.SharedPartnerAuthKt;
import com.stripe.android.financialconnections.features.manualentry.ManualEntryPreviewParameterProvider;
import com.stripe.android.financialconnections.features.manualentry.ManualEntryScreenKt;
import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupScreenKt;
import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupState;
import com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupScreenKt;
import com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupState;
import com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationScreenKt;
import com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationState;
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationScreenKt;
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationState;
import com.stripe.android.financialconnections.features.notice.NoticeSheetKt;
import com.stripe.android.financialconnections.features.notice.NoticeSheetState;
import com.stripe.android.financialconnections.model.Entry;
import com.stripe.android.financialconnections.ui.ImageResource;
import com.stripe.android.link.ui.PrimaryButtonKt;
import com.stripe.android.link.ui.oauth.OAuthConsentScreenKt;
import com.stripe.android.link.ui.paymentmenthod.PaymentMethodScreenKt;
import com.stripe.android.link.ui.paymentmenthod.PaymentMethodViewModel;
import com.stripe.android.link.ui.signup.SignUpScreenKt;
import com.stripe.android.link.ui.signup.SignUpViewModel;
import com.stripe.android.model.ConsentUi;
import com.stripe.android.paymentelement.embedded.manage.ManageNavigator;
import com.stripe.android.paymentsheet.PaymentOptionsViewModel;
import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.PaymentSheetViewModel;
import com.stripe.android.paymentsheet.ui.PaymentSheetScreenKt;
import com.stripe.android.paymentsheet.ui.SavedPaymentMethodTabKt;
import com.stripe.android.paymentsheet.verticalmode.ManageScreenInteractor;
import com.stripe.android.paymentsheet.verticalmode.ManageScreenUIKt;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodEmbeddedLayoutUIKt;
import com.stripe.android.paymentsheet.verticalmode.SavedPaymentMethodConfirmInteractor;
import com.stripe.android.paymentsheet.verticalmode.SavedPaymentMethodConfirmUIKt;
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel;

import io.intercom.android.sdk.helpcenter.articles.ArticleViewState;
import io.intercom.android.sdk.m5.helpcenter.ui.components.TeamPresenceComponent;
import io.intercom.android.sdk.m5.helpcenter.ui.components.TeamPresenceComponentKt;

import kotlin.jvm.functions.Function2;

public final class ComposeSlotDispatcher implements Function2 {
   // Selects which composable the invoke call is routed to.
   public final int caseIndex;
   /**
    * Forwarded as the int argument of the chosen callee: second parameter in every branch except
    * 22, where it is the first.
    */
   public final int index;
   /**
    * Held as Object and cast only inside invoke, so a target of the wrong class is not caught at
    * construction but throws ClassCastException on the first invoke.
    */
   public final Object target;

   /**
    * Hardwires caseIndex 22, the only branch that casts target to Color, so an instance built here
    * always reaches that branch.
    */
   public ComposeSlotDispatcher(int index, Color color) {
      this.caseIndex = 22;
      this.index = index;
      this.target = color;
   }

   /**
    * General constructor with no checks: the caller must match caseIndex to the class of target,
    * e.g. caseIndex 16 needs a PaymentMethodViewModel and caseIndex 20 an Integer.
    */
   public ComposeSlotDispatcher(Object target, int index, int caseIndex) {
      this.caseIndex = caseIndex;
      this.target = target;
      this.index = index;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      switch (this.caseIndex) {
         case 0:
            return ListItemKt.d((ImageResource)this.target, this.index, (Composer)composer, (Integer)changed);
         case 1:
            // Cases 1 and 2 call static helpers declared on nested navigator screen types, passing
            // the screen instance itself as the first argument.
            return ManageNavigator.Screen.All.c((ManageNavigator.Screen.All)this.target, this.index, (Composer)composer, (Integer)changed);
         case 2:
            return ManageNavigator.Screen.Update.a((ManageNavigator.Screen.Update)this.target, this.index, (Composer)composer, (Integer)changed);
         case 3:
            return ManageScreenUIKt.a((ManageScreenInteractor)this.target, this.index, (Composer)composer, (Integer)changed);
         case 4:
            return ManualEntryScreenKt.l((ManualEntryPreviewParameterProvider.PreviewState)this.target, this.index, (Composer)composer, (Integer)changed);
         case 5:
            // Case 5 captures a Throwable as target, so an error object travels through the same
            // dispatch path as the state objects around it.
            return ManualEntryScreenKt.a((Throwable)this.target, this.index, (Composer)composer, (Integer)changed);
         case 6:
            return NetworkingLinkLoginWarmupScreenKt.q((NetworkingLinkLoginWarmupState)this.target, this.index, (Composer)composer, (Integer)changed);
         case 7:
            return NetworkingLinkSignupScreenKt.h((NetworkingLinkSignupState)this.target, this.index, (Composer)composer, (Integer)changed);
         case 8:
            return NetworkingLinkVerificationScreenKt.i((NetworkingLinkVerificationState)this.target, this.index, (Composer)composer, (Integer)changed);
         case 9:
            // Cases 8 and 9 call two functions of one class, one given the whole state and the
            // other only its nested Payload; cases 10 and 11 follow the same split in reverse
            // order.
            return NetworkingLinkVerificationScreenKt.a((NetworkingLinkVerificationState.Payload)this.target, this.index, (Composer)composer, (Integer)changed);
         case 10:
            return NetworkingSaveToLinkVerificationScreenKt.e((NetworkingSaveToLinkVerificationState.Payload)this.target, this.index, (Composer)composer, (Integer)changed);
         case 11:
            return NetworkingSaveToLinkVerificationScreenKt.f((NetworkingSaveToLinkVerificationState)this.target, this.index, (Composer)composer, (Integer)changed);
         case 12:
            return NoticeSheetKt.g((NoticeSheetState.NoticeSheetContent)this.target, this.index, (Composer)composer, (Integer)changed);
         case 13:
            return OAuthConsentScreenKt.l((ConsentUi.ConsentPane.ScopesSection)this.target, this.index, (Composer)composer, (Integer)changed);
         case 14:
            return PagerLazyLayoutItemProvider.a((PagerLazyLayoutItemProvider)this.target, this.index, (Composer)composer, (Integer)changed);
         case 15:
            return PaymentMethodEmbeddedLayoutUIKt.q((PaymentSheet.Appearance.Embedded.RowStyle)this.target, this.index, (Composer)composer, (Integer)changed);
         case 16:
            return PaymentMethodScreenKt.e((PaymentMethodViewModel)this.target, this.index, (Composer)composer, (Integer)changed);
         case 17:
            // Cases 17 to 19 all go to the same screen class, each with a different view-model
            // type, so the view model captured must match the index exactly.
            return PaymentSheetScreenKt.t((BaseSheetViewModel)this.target, this.index, (Composer)composer, (Integer)changed);
         case 18:
            return PaymentSheetScreenKt.h((PaymentSheetViewModel)this.target, this.index, (Composer)composer, (Integer)changed);
         case 19:
            return PaymentSheetScreenKt.o((PaymentOptionsViewModel)this.target, this.index, (Composer)composer, (Integer)changed);
         case 20:
            // Case 20 expects target to be a boxed Integer rather than a domain object; because
            // the general constructor takes Object, an int passed there is autoboxed and satisfies
            // this cast.
            return PrimaryButtonKt.c((Integer)this.target, this.index, (Composer)composer, (Integer)changed);
         case 21:
            return SavedPaymentMethodConfirmUIKt.b((SavedPaymentMethodConfirmInteractor)this.target, this.index, (Composer)composer, (Integer)changed);
         case 22:
            // The only branch whose callee takes index before target; it is the one the
            // two-argument Color constructor selects.
            return SavedPaymentMethodTabKt.d(this.index, (Color)this.target, (Composer)composer, (Integer)changed);
         case 23:
            // Cases 14, 23 and 28 pass an instance of the declaring class itself as the first
            // argument, the same pattern as cases 1 and 2.
            return SegmentedButtonDefaults.b((SegmentedButtonDefaults)this.target, this.index, (Composer)composer, (Integer)changed);
         case 24:
            return SelectSingleImageStateKt.f((SelectSingleImageState)this.target, this.index, (Composer)composer, (Integer)changed);
         case 25:
            return SharedPartnerAuthKt.x((Entry.Image)this.target, this.index, (Composer)composer, (Integer)changed);
         case 26:
            return SignUpScreenKt.y((SignUpViewModel)this.target, this.index, (Composer)composer, (Integer)changed);
         case 27:
            return BellenorRecipientsDetailScreenKt.f((AttendanceStatus)this.target, this.index, (Composer)composer, (Integer)changed);
         case 28:
            return TeamPresenceComponent.a((TeamPresenceComponent)this.target, this.index, (Composer)composer, (Integer)changed);
         default:
            // Every caseIndex outside 0 to 28, including negatives, reaches this branch and casts
            // target to the team presence state type; a mismatched target then throws
            // ClassCastException.
            return TeamPresenceComponentKt.g((ArticleViewState.TeamPresenceState)this.target, this.index, (Composer)composer, (Integer)changed);
      }
   }
}

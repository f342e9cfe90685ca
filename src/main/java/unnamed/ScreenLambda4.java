/*
 * Stores the arguments of one composable call in a single Function2 object so that the call can be
 * replayed later with a new Composer and Integer flag. A constructor records a kind number, up to
 * six object slots and two ints. invoke switches on kind, casts each slot back to the type the
 * chosen callee expects, and passes them on with the two invoke arguments. All fields are final,
 * so one instance can be invoked many times with the same captured values. The slot names are only
 * storage positions. Each constructor's parameter order matches the argument order of the branch
 * or branches whose slot layout it fits, so values reach the callee in the order they were passed
 * in.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material.DismissState;
import androidx.compose.material.SwipeToDismissKt;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.bellenor.calendar.CalendarViewModel;
import com.bellenor.compose.components.ActionCardViewKt;
import com.bellenor.compose.nav.BellenorRoute;
import com.bellenor.compose.screens.ActivitiesScreenKt;
import com.bellenor.compose.screens.CreatePayoutAccountFlow2ScreenKt;
import com.bellenor.compose.screens.GroupPushSettingsDetailScreenKt;
import com.bellenor.compose.screens.GroupRoleAndPermissionScreenKt;
import com.bellenor.compose.screens.PaymentSettingsScreenKt;
import com.bellenor.compose.screens.SelectCalendarScreenKt;
import com.bellenor.compose.screens.TipMembersStep1ScreenKt;
import com.bellenor.compose.screens.membership.ProfileFieldsViewKt;
import com.bellenor.compose.screens.onboarding.SelectGroupActivityTypeScreenKt;
import com.bellenor.compose.screens.onboarding.SetupProfileTimeZoneScreenKt;
import com.bellenor.compose.screens.verify.VerifyTfaToResetPwdScreenKt;
import com.bellenor.sdk.domain.model.auth.UserIdentifier;
import com.bellenor.sdk.domain.model.group.CoreMemberFieldDef;
import com.bellenor.sdk.domain.model.group.Group;
import com.bellenor.sdk.domain.model.group.GroupMemberFieldsDef;
import com.bellenor.sdk.domain.model.group.Membership;
import com.bellenor.sdk.domain.model.payout.PayoutCountry;
import com.bellenor.sdk.ui.model.UiEditingPayoutAccount;
import com.bellenor.sdk.ui.viewmodel.activity.ActivitiesViewModel;
import com.bellenor.sdk.ui.viewmodel.group.GroupRolesViewModel;
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel;
import com.bellenor.sdk.ui.viewmodel.group.MembershipsViewModel;
import com.bellenor.sdk.ui.viewmodel.group.TipMembersViewModel;
import com.bellenor.sdk.ui.viewmodel.payout.EditingPayoutAccountViewModel;
import com.bellenor.sdk.ui.viewmodel.profile.ProfilesViewModel;
import com.bellenor.vm.AdViewModel;
import com.bellenor.vm.GroupActivityViewModel;
import com.bellenor.vm.GroupPushSettingsViewModel;
import com.bellenor.vm.OnboardingViewModel;
import com.bellenor.vm.PaymentSettingsViewModel;
import com.bellenor.vm.TfaViewModel;
import com.stripe.android.core.strings.ResolvableString;
import com.stripe.android.financialconnections.features.common.ModalBottomSheetContentKt;
import com.stripe.android.financialconnections.ui.TextResource;
import com.stripe.android.link.ui.oauth.OAuthConsentScreenKt;
import com.stripe.android.model.ConsentUi;

import io.intercom.android.sdk.m5.conversation.states.TopAppBarUiState;
import io.intercom.android.sdk.m5.conversation.ui.components.ConversationTopAppBarKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.CameraInputButtonKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.CameraInputType;
import io.intercom.android.sdk.m5.conversation.ui.components.row.TicketStatusRowKt;
import io.intercom.android.sdk.survey.SurveyUiColors;
import io.intercom.android.sdk.survey.model.SurveyData;
import io.intercom.android.sdk.survey.ui.components.SurveyCtaButtonComponentKt;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.choice.MultipleChoiceQuestionKt;
import io.intercom.android.sdk.survey.ui.questiontype.choice.SingleChoiceQuestionKt;
import io.intercom.android.sdk.survey.ui.questiontype.dropdown.DropDownQuestionKt;
import io.intercom.android.sdk.survey.ui.questiontype.files.UploadFileQuestionKt;
import io.intercom.android.sdk.survey.ui.questiontype.numericscale.NumericRatingQuestionKt;
import io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel;
import io.intercom.android.sdk.tickets.create.ui.CreateTicketContentScreenKt;
import io.intercom.android.sdk.ui.preview.data.IntercomPreviewArgs;
import io.intercom.android.sdk.ui.preview.ui.PreviewRootScreenKt;
import io.intercom.android.sdk.ui.preview.viewmodel.PreviewViewModel;

import java.util.List;
import java.util.Set;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Shared recomposition callback for several composables; kind selects which one is invoked.
public final class ScreenLambda4 implements Function2 {
   /**
    * Set once by a constructor and read only by invoke. The values 0 through 27 each select their
    * own branch, and any other value, including negatives, falls to the default branch. The five
    * constructors without a kind parameter fix it to 25, 21, 10, 18 or 24.
    */
   public final int kind;
   /**
    * first through sixth hold the callee's non-Composer arguments, and the type in each slot
    * depends on kind. invoke casts them without checking, so a slot whose type is wrong for its
    * kind fails with ClassCastException only when invoke runs, not at construction. A null slot
    * passes through any cast unchanged.
    */
   public final Object first;
   public final Object second;
   /**
    * third most often holds a Modifier or a view model, because the Modifier-first and
    * view-model-first constructors store their leading parameter here.
    */
   public final Object third;
   public final Object fourth;
   public final Object fifth;
   public final Object sixth;
   /**
    * firstInt and secondInt are passed on unchanged. In every branch but 18 they sit, firstInt
    * then secondInt, just before the Composer. In kind 18 firstInt moves to the front of the
    * argument list while secondInt keeps its place.
    */
   public final int firstInt;
   public final int secondInt;

   /**
    * General constructor for branches that read first through sixth in slot order: 0, 1, 3, 4, 5,
    * 8, 9, 13, 14, 20 and 26. Declaring fifth and sixth as Function limits only those two slots,
    * and each of those branches casts both to some Function type. The first four slots depend on
    * the caller passing types that match the kind.
    */
   public ScreenLambda4(Object first, Object second, Object third, Object fourth, Function fifth, Function sixth, int firstInt, int secondInt, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.sixth = sixth;
      this.firstInt = firstInt;
      this.secondInt = secondInt;
   }

   /**
    * Builds kind 25. The String parameter named fourth comes third in the list and the Modifier
    * fourth, and branch 25 reads first, second, fourth, third, fifth, sixth, so the order
    * round-trips. For example, passing "a", "b", "c", m, "d", "e" gives the callee exactly "a",
    * "b", "c", m, "d", "e".
    */
   public ScreenLambda4(String first, String second, String fourth, Modifier third, String fifth, String sixth, int firstInt, int secondInt) {
      this.kind = 25;
      this.first = first;
      this.second = second;
      this.fourth = fourth;
      this.third = third;
      this.fifth = fifth;
      this.sixth = sixth;
      this.firstInt = firstInt;
      this.secondInt = secondInt;
   }

   /**
    * Modifier-first layout: the modifier is stored in third and the rest go into first, second,
    * fourth, fifth and sixth in order. That is the order branches 6, 15, 16, 17 and 23 read after
    * taking third as their first argument.
    */
   public ScreenLambda4(Modifier modifier, Object first, Object second, Object fourth, Object fifth, Object sixth, int firstInt, int secondInt, int kind) {
      this.kind = kind;
      this.third = modifier;
      this.first = first;
      this.second = second;
      this.fourth = fourth;
      this.fifth = fifth;
      this.sixth = sixth;
      this.firstInt = firstInt;
      this.secondInt = secondInt;
   }

   /**
    * Same Modifier-first layout, but the last two parameters are stored crosswise: the fifth
    * parameter goes into sixth and the Function2 sixth parameter goes into fifth. Branches 2, 7,
    * 11, 12, 22 and 27 read third, first, second, fourth, sixth, fifth, so the callee still gets
    * the constructor order with the Function2 last.
    */
   public ScreenLambda4(Modifier modifier, Object first, Object second, Function fourth, Object sixth, Function2 fifth, int firstInt, int secondInt, int kind) {
      this.kind = kind;
      this.third = modifier;
      this.first = first;
      this.second = second;
      this.fourth = fourth;
      this.sixth = sixth;
      this.fifth = fifth;
      this.firstInt = firstInt;
      this.secondInt = secondInt;
   }

   /**
    * View-model-first layout: the view model is stored in third, and the order third, fourth,
    * first, second, fifth, sixth is the order branch 19 and the default branch read. Both of those
    * branches cast sixth to Function0, which matches its declared type here.
    */
   public ScreenLambda4(ViewModel viewModel, Object fourth, String first, String second, Object fifth, Function0 sixth, int firstInt, int secondInt, int kind) {
      this.kind = kind;
      this.third = viewModel;
      this.fourth = fourth;
      this.first = first;
      this.second = second;
      this.fifth = fifth;
      this.sixth = sixth;
      this.firstInt = firstInt;
      this.secondInt = secondInt;
   }

   /**
    * Builds kind 21. The route parameter comes first but is stored in second, and branch 21 reads
    * second, first, third, fourth, fifth, sixth, so the route is still the callee's first
    * argument.
    */
   public ScreenLambda4(BellenorRoute.SetupProfileTimeZone second, String first, OnboardingViewModel third, Function1 fourth, Function0 fifth, Function0 sixth, int firstInt, int secondInt) {
      this.kind = 21;
      this.second = second;
      this.first = first;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.sixth = sixth;
      this.firstInt = firstInt;
      this.secondInt = secondInt;
   }

   /**
    * Builds kind 10. Branch 10 reads second, first, fourth, fifth, third, sixth, which is exactly
    * this parameter order, so the Function1 goes first and the Modifier fifth.
    */
   public ScreenLambda4(Function1 second, String first, TextResource fourth, Function0 fifth, Modifier third, Function3 sixth, int firstInt, int secondInt) {
      this.kind = 10;
      this.second = second;
      this.first = first;
      this.fourth = fourth;
      this.fifth = fifth;
      this.third = third;
      this.sixth = sixth;
      this.firstInt = firstInt;
      this.secondInt = secondInt;
   }

   /**
    * Builds kind 18, the only layout that starts with an int. The six objects are stored so that
    * branch 18 reads them as fifth, first, sixth, second, third, fourth, which is the order they
    * are passed in here.
    */
   public ScreenLambda4(int firstInt, Function2 fifth, Function3 first, Function2 sixth, Function2 second, WindowInsets third, Function2 fourth, int secondInt) {
      this.kind = 18;
      this.firstInt = firstInt;
      this.fifth = fifth;
      this.first = first;
      this.sixth = sixth;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.secondInt = secondInt;
   }

   /**
    * Builds kind 24. The DismissState, Modifier and Set go into first, third and second, and
    * branch 24 reads them in that same order before fourth, fifth and sixth.
    */
   public ScreenLambda4(DismissState first, Modifier third, Set second, Function1 fourth, Function3 fifth, Function3 sixth, int firstInt, int secondInt) {
      this.kind = 24;
      this.first = first;
      this.third = third;
      this.second = second;
      this.fourth = fourth;
      this.fifth = fifth;
      this.sixth = sixth;
      this.firstInt = firstInt;
      this.secondInt = secondInt;
   }

   /**
    * Replays the captured call. rawComposer is cast to Composer and rawChanged to Integer, and in
    * every branch both go last, after the captured values. Neither argument is stored, so each
    * call may pass a different Composer or flag while the slots stay the same. The result is
    * whatever the chosen callee returns.
    */
   @Override
   public final Object invoke(Object rawComposer, Object rawChanged) {
      // The dispatch has no range check, so a kind with no case label, such as 28 or -1, runs the
      // default branch instead of failing.
      switch(this.kind) {
      case 0:
         return ActionCardViewKt.restartActionCardView((String)this.first, (String)this.second, (Modifier)this.third, (Shape)this.fourth, (Function2)this.fifth, (Function2)this.sixth, this.firstInt, this.secondInt, (Composer)rawComposer, (Integer)rawChanged);
      case 1:
         return ActivitiesScreenKt.restartActivitiesScreen((ActivitiesViewModel)this.first, (ProfilesViewModel)this.second, (AdViewModel)this.third, (Function0)this.fourth, (Function0)this.fifth, (Function1)this.sixth, this.firstInt, this.secondInt, (Composer)rawComposer, (Integer)rawChanged);
      case 2:
         // Branches 2, 7, 11, 12, 22 and 27 all read third, first, second, fourth, sixth, fifth,
         // and always cast fifth to Function2. Only the slot types vary: sixth is Function0 here,
         // SurveyUiColors in 7, 11, 12 and 22, and Function1 in 27.
         return CameraInputButtonKt.a((Modifier)this.third, (CameraInputType)this.first, (Function1)this.second, (Function0)this.fourth, (Function0)this.sixth, (Function2)this.fifth, this.firstInt, this.secondInt, (Composer)rawComposer, (Integer)rawChanged);
      case 3:
         return ConversationTopAppBarKt.a((TopAppBarUiState)this.first, (Function0)this.second, (Function0)this.third, (Function0)this.fourth, (Function1)this.fifth, (Function1)this.sixth, this.firstInt, this.secondInt, (Composer)rawComposer, (Integer)rawChanged);
      case 4:
         return CreatePayoutAccountFlow2ScreenKt.restartPayoutAccountForm((PayoutCountry)this.first, (UiEditingPayoutAccount)this.second, (Function1)this.third, (Function0)this.fourth, (Function2)this.fifth, (Function0)this.sixth, this.firstInt, this.secondInt, (Composer)rawComposer, (Integer)rawChanged);
      case 5:
         return CreatePayoutAccountFlow2ScreenKt.restartPayoutAccountScreen((String)this.first, (EditingPayoutAccountViewModel)this.second, (Function0)this.third, (Function0)this.fourth, (Function0)this.fifth, (Function0)this.sixth, this.firstInt, this.secondInt, (Composer)rawComposer, (Integer)rawChanged);
      case 6:
         // Branches 6, 15, 16, 17 and 23 pass the Modifier from third first, then first, second,
         // fourth, fifth and sixth in order.
         return CreateTicketContentScreenKt.d((Modifier)this.third, (CreateTicketViewModel.CreateTicketFormUiState.Content)this.first, (Function0)this.second, (Function0)this.fourth, (Function1)this.fifth, (Function1)this.sixth, this.firstInt, this.secondInt, (Composer)rawComposer, (Integer)rawChanged);
      case 7:
         return DropDownQuestionKt.e((Modifier)this.third, (SurveyData.Step.Question.DropDownQuestionModel)this.first, (Answer)this.second, (Function1)this.fourth, (SurveyUiColors)this.sixth, (Function2)this.fifth, this.firstInt, this.secondInt, (Composer)rawComposer, (Integer)rawChanged);
      case 8:
         return GroupPushSettingsDetailScreenKt.restartGroupPushSettingsDetailScreen((String)this.first, (String)this.second, (String)this.third, (GroupPushSettingsViewModel)this.fourth, (Function2)this.fifth, (Function0)this.sixth, this.firstInt, this.secondInt, (Composer)rawComposer, (Integer)rawChanged);
      case 9:
         return GroupRoleAndPermissionScreenKt.restartGroupRoleAndPermissionScreen((BellenorRoute.GroupRoleAndPermission)this.first, (GroupRolesViewModel)this.second, (GroupViewModel)this.third, (Function1)this.fourth, (Function2)this.fifth, (Function0)this.sixth, this.firstInt, this.secondInt, (Composer)rawComposer, (Integer)rawChanged);
      case 10:
         return ModalBottomSheetContentKt.j((Function1)this.second, (String)this.first, (TextResource)this.fourth, (Function0)this.fifth, (Modifier)this.third, (Function3)this.sixth, this.firstInt, this.secondInt, (Composer)rawComposer, (Integer)rawChanged);
      case 11:
         return MultipleChoiceQuestionKt.d((Modifier)this.third, (SurveyData.Step.Question.MultipleChoiceQuestionModel)this.first, (Answer)this.second, (Function1)this.fourth, (SurveyUiColors)this.sixth, (Function2)this.fifth, this.firstInt, this.secondInt, (Composer)rawComposer, (Integer)rawChanged);
      case 12:
         return NumericRatingQuestionKt.e((Modifier)this.third, (SurveyData.Step.Question.NumericRatingQuestionModel)this.first, (Answer)this.second, (Function1)this.fourth, (SurveyUiColors)this.sixth, (Function2)this.fifth, this.firstInt, this.secondInt, (Composer)rawComposer, (Integer)rawChanged);
      case 13:
         return OAuthConsentScreenKt.p((String)this.first, (String)this.second, (ConsentUi.ConsentPane)this.third, (ResolvableString)this.fourth, (Function0)this.fifth, (Function0)this.sixth, this.firstInt, this.secondInt, (Composer)rawComposer, (Integer)rawChanged);
      case 14:
         return PaymentSettingsScreenKt.restartPaymentSettingsScreen((PaymentSettingsViewModel)this.first, (SavedStateHandle)this.second, (Function0)this.third, (Function1)this.fourth, (Function0)this.fifth, (Function0)this.sixth, this.firstInt, this.secondInt, (Composer)rawComposer, (Integer)rawChanged);
      case 15:
         return PreviewRootScreenKt.f((Modifier)this.third, (IntercomPreviewArgs)this.first, (PreviewViewModel)this.second, (Function0)this.fourth, (Function1)this.fifth, (Function1)this.sixth, this.firstInt, this.secondInt, (Composer)rawComposer, (Integer)rawChanged);
      case 16:
         return ProfileFieldsViewKt.restartProfileFieldsView((Modifier)this.third, (Group)this.first, (Membership)this.second, (GroupMemberFieldsDef)this.fourth, (Function1)this.fifth, (Function1)this.sixth, this.firstInt, this.secondInt, (Composer)rawComposer, (Integer)rawChanged);
      case 17:
         // Kinds 16 and 17 read the same Modifier, Group, Membership and GroupMemberFieldsDef
         // slots. They differ only in fifth and sixth, which kind 16 casts to two Function1 values
         // and kind 17 casts to a CoreMemberFieldDef.Type and a Function0.
         return ProfileFieldsViewKt.restartCoreMemberField((Modifier)this.third, (Group)this.first, (Membership)this.second, (GroupMemberFieldsDef)this.fourth, (CoreMemberFieldDef.Type)this.fifth, (Function0)this.sixth, this.firstInt, this.secondInt, (Composer)rawComposer, (Integer)rawChanged);
      case 18:
         // Here firstInt is the first argument rather than part of the trailing int pair, and
         // secondInt is the only int just before the Composer.
         return ScaffoldKt.a(this.firstInt, (Function2)this.fifth, (Function3)this.first, (Function2)this.sixth, (Function2)this.second, (WindowInsets)this.third, (Function2)this.fourth, this.secondInt, (Composer)rawComposer, (Integer)rawChanged);
      case 19:
         // fifth is cast to the raw List type, so the types of its elements are not checked at
         // this point.
         return SelectCalendarScreenKt.restartSelectCalendarScreen((CalendarViewModel)this.third, (Long)this.fourth, (String)this.first, (String)this.second, (List)this.fifth, (Function0)this.sixth, this.firstInt, this.secondInt, (Composer)rawComposer, (Integer)rawChanged);
      case 20:
         return SelectGroupActivityTypeScreenKt.restartSelectGroupActivityTypeScreen((BellenorRoute.SelectGroupActivity)this.first, (GroupActivityViewModel)this.second, (Function0)this.third, (Function1)this.fourth, (Function0)this.fifth, (Function0)this.sixth, this.firstInt, this.secondInt, (Composer)rawComposer, (Integer)rawChanged);
      case 21:
         // The route comes from second even though it is the callee's first argument, matching the
         // kind 21 constructor.
         return SetupProfileTimeZoneScreenKt.restartSetupProfileTimeZoneScreen((BellenorRoute.SetupProfileTimeZone)this.second, (String)this.first, (OnboardingViewModel)this.third, (Function1)this.fourth, (Function0)this.fifth, (Function0)this.sixth, this.firstInt, this.secondInt, (Composer)rawComposer, (Integer)rawChanged);
      case 22:
         return SingleChoiceQuestionKt.d((Modifier)this.third, (SurveyData.Step.Question.SingleChoiceQuestionModel)this.first, (Answer)this.second, (Function1)this.fourth, (SurveyUiColors)this.sixth, (Function2)this.fifth, this.firstInt, this.secondInt, (Composer)rawComposer, (Integer)rawChanged);
      case 23:
         // second is cast to the raw List type, so, as in branch 19, its elements are not checked
         // here.
         return SurveyCtaButtonComponentKt.c((Modifier)this.third, (String)this.first, (List)this.second, (Function0)this.fourth, (Function1)this.fifth, (SurveyUiColors)this.sixth, this.firstInt, this.secondInt, (Composer)rawComposer, (Integer)rawChanged);
      case 24:
         return SwipeToDismissKt.f((DismissState)this.first, (Modifier)this.third, (Set)this.second, (Function1)this.fourth, (Function3)this.fifth, (Function3)this.sixth, this.firstInt, this.secondInt, (Composer)rawComposer, (Integer)rawChanged);
      case 25:
         // Every object slot in this branch is a String except third, the Modifier, which the
         // callee receives as its fourth argument.
         return TicketStatusRowKt.b((String)this.first, (String)this.second, (String)this.fourth, (Modifier)this.third, (String)this.fifth, (String)this.sixth, this.firstInt, this.secondInt, (Composer)rawComposer, (Integer)rawChanged);
      case 26:
         // Three view models fill second, third and fourth, which fit the general slot-order
         // constructor's untyped first four parameters.
         return TipMembersStep1ScreenKt.restartTipMembersStep1Screen((BellenorRoute.TipMembersStep1)this.first, (GroupViewModel)this.second, (MembershipsViewModel)this.third, (TipMembersViewModel)this.fourth, (Function1)this.fifth, (Function0)this.sixth, this.firstInt, this.secondInt, (Composer)rawComposer, (Integer)rawChanged);
      case 27:
         return UploadFileQuestionKt.c((Modifier)this.third, (SurveyData.Step.Question.UploadFileQuestionModel)this.first, (Answer)this.second, (Function1)this.fourth, (Function1)this.sixth, (Function2)this.fifth, this.firstInt, this.secondInt, (Composer)rawComposer, (Integer)rawChanged);
      default:
         // Also runs for every kind outside 0 to 27. If such a kind was built with other slot
         // types, the call fails with ClassCastException at the first cast whose slot holds a
         // non-null object of a different type.
         return VerifyTfaToResetPwdScreenKt.restartVerifyTfaToResetPwdScreen((TfaViewModel)this.third, (UserIdentifier)this.fourth, (String)this.first, (String)this.second, (Function1)this.fifth, (Function0)this.sixth, this.firstInt, this.secondInt, (Composer)rawComposer, (Integer)rawChanged);
      }
   }
}

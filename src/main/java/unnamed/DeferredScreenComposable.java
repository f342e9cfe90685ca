/*
 * Holds up to eight captured arguments and two int bit sets for one deferred call of a composable
 * function, and makes that call when invoked with a Composer and an int. A screenIndex chosen at
 * construction picks one of sixteen cases, 0 to 15, or WideNavigationRailKt.g for any other index.
 * Each specialised constructor fixes its own index and stores its parameters into slots D to K in
 * the exact layout its switch case casts them back from. The two general constructors take the
 * index from the caller. Nothing is checked until invoke, where a misplaced value fails its cast.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.WideNavigationRailColors;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.material3.WideNavigationRailState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.navigation.NavGraph;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import com.bellenor.calendar.CalendarViewModel;
import com.bellenor.compose.components.MainTabContentViewKt;
import com.bellenor.compose.components.item.PersonItemViewKt;
import com.bellenor.compose.screens.AddPayoutAccountMissingInfoScreenKt;
import com.bellenor.compose.screens.ContactInformationScreenKt;
import com.bellenor.compose.screens.DeleteGroupConfirmationScreenKt;
import com.bellenor.compose.screens.PostRecipientsDetailScreenKt;
import com.bellenor.compose.screens.SelectCalendarScreenKt;
import com.bellenor.compose.screens.ViewPayoutAccountScreenKt;
import com.bellenor.compose.screens.onboarding.LoginScreenKt;
import com.bellenor.compose.screens.verify.VerifyToRegisterScreenKt;
import com.bellenor.model.OnBoardingEntrance;
import com.bellenor.sdk.domain.model.Currency;
import com.bellenor.sdk.domain.model.auth.UserIdentifier;
import com.bellenor.sdk.domain.model.post.PaymentPost;
import com.bellenor.sdk.domain.model.post.Post;
import com.bellenor.sdk.domain.model.post.PostRespondent;
import com.bellenor.sdk.ui.viewmodel.currency.CurrencyViewModel;
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel;
import com.bellenor.sdk.ui.viewmodel.group.SubgroupViewModel;
import com.bellenor.sdk.ui.viewmodel.payout.EditingPayoutAccountViewModel;
import com.bellenor.sdk.ui.viewmodel.payout.PayoutCountriesViewModel;
import com.bellenor.sdk.ui.viewmodel.payout.PrivatePayoutAccountViewModel;
import com.bellenor.sdk.ui.viewmodel.session.SessionViewModel;
import com.bellenor.vm.ManageContactPointViewModel;
import com.bellenor.vm.OnboardingViewModel;
import com.bellenor.vm.VerifyPhoneViewModel;
import com.stripe.android.paymentsheet.ui.BillingDetailsForm;
import com.stripe.android.paymentsheet.ui.CardDetailsUIKt;
import com.stripe.android.paymentsheet.ui.EditCardDetailsInteractor;
import com.stripe.android.paymentsheet.ui.EditCardPayload;
import com.stripe.android.uicore.FormInsets;
import com.stripe.android.uicore.IconStyle;
import com.stripe.android.uicore.SectionStyle;
import com.stripe.android.uicore.StripeColors;
import com.stripe.android.uicore.StripeShapes;
import com.stripe.android.uicore.StripeThemeKt;
import com.stripe.android.uicore.StripeTypography;
import com.stripe.android.uicore.elements.SectionFieldElement;

import io.intercom.android.sdk.survey.SurveyUiColors;
import io.intercom.android.sdk.survey.ValidationError;
import io.intercom.android.sdk.survey.model.SurveyData;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.text.LongTextQuestionKt;
import io.intercom.android.sdk.survey.ui.questiontype.text.ShortTextQuestionKt;

import java.util.List;
import java.util.Set;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DeferredScreenComposable implements Function2 {
    /**
     * Passed unchanged to the target, and in most cases placed just before defaultBits; case 1 is
     * the exception and places it fourth.
     */
    public final int changedBits;
    /**
     * Passed unchanged as the argument directly before the Composer in every case, case 1
     * included.
     */
    public final int defaultBits;
    /**
     * Selects the switch case in invoke; any value outside 0 to 15 falls to the default
     * WideNavigationRailKt.g call.
     */
    public final int screenIndex;
    /**
     * The slots D to K hold different types for each screenIndex. Only the cast in the matching
     * case fixes what a slot must contain, so a value stored in the wrong slot compiles but fails
     * when invoked.
     */
    public final Object capturedD;
    public final Object capturedE;
    public final Object capturedF;
    public final Object capturedG;
    public final Object capturedH;
    public final Object capturedI;
    public final Object capturedJ;
    public final Object capturedK;

    /**
     * Fixes index 11. Case 11 reads the slots in the order E, F, D, G, I, J, K, H, so the slot
     * letters, not the parameter positions, must line up with
     * SelectCalendarScreenKt.showSubgroupCalendarScreen.
     */
    public DeferredScreenComposable(final CalendarViewModel capturedE, final Long capturedF, final String capturedD, final String capturedG, final Integer capturedI, final String capturedJ, final String capturedK, final Function0 capturedH, final int changedBits, final int defaultBits) {
        this.screenIndex = 11;
        this.capturedE = capturedE;
        this.capturedF = capturedF;
        this.capturedD = capturedD;
        this.capturedG = capturedG;
        this.capturedI = capturedI;
        this.capturedJ = capturedJ;
        this.capturedK = capturedK;
        this.capturedH = capturedH;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Fixes index 8. capturedE is kept as a plain Object and handed to
     * PersonItemViewKt.invokePersonItemView without a cast, so any value is accepted there, while
     * D and F to K are cast to String, Modifier, Painter, String, String, String and Function3.
     */
    public DeferredScreenComposable(final Object capturedE, final String capturedD, final Modifier capturedF, final Painter capturedG, final String capturedH, final String capturedI, final String capturedJ, final Function3 capturedK, final int changedBits, final int defaultBits) {
        screenIndex = 8;
        this.capturedE = capturedE;
        this.capturedD = capturedD;
        this.capturedF = capturedF;
        this.capturedG = capturedG;
        this.capturedH = capturedH;
        this.capturedI = capturedI;
        this.capturedJ = capturedJ;
        this.capturedK = capturedK;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Fixes index 3. Case 3 reads D, E, F, G, J, K, H, I, so the SubgroupViewModel lives in J and
     * the two Function0 callbacks in H and I.
     */
    public DeferredScreenComposable(final String capturedD, final String capturedE, final String capturedF, final GroupViewModel capturedG, final SubgroupViewModel capturedJ, final Function1 capturedK, final Function0 capturedH, final Function0 capturedI, final int changedBits, final int defaultBits) {
        this.screenIndex = 3;
        this.capturedD = capturedD;
        this.capturedE = capturedE;
        this.capturedF = capturedF;
        this.capturedG = capturedG;
        this.capturedJ = capturedJ;
        this.capturedK = capturedK;
        this.capturedH = capturedH;
        this.capturedI = capturedI;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * General form that stores the given index with no range check, so 16 or -1 reaches the
     * default call. Every slot is untyped except K, which must be a kotlin Function. This shape
     * fits cases such as 0, 5, 7, 10, 12, 13 and the default, where H or the other slots hold
     * something a Function0-typed H would reject.
     */
    public DeferredScreenComposable(final Object capturedD, final Object capturedE, final Object capturedF, final Object capturedG, final Object capturedH, final Object capturedI, final Object capturedJ, final Function capturedK, final int changedBits, final int defaultBits, final int screenIndex) {
        this.screenIndex = screenIndex;
        this.capturedD = capturedD;
        this.capturedE = capturedE;
        this.capturedF = capturedF;
        this.capturedG = capturedG;
        this.capturedH = capturedH;
        this.capturedI = capturedI;
        this.capturedJ = capturedJ;
        this.capturedK = capturedK;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Fixes index 2. Case 2 reads D, E, H, I, F, J, K, G, so the Function2 sits in F and the last
     * Function0 parameter goes to G.
     */
    public DeferredScreenComposable(final ManageContactPointViewModel capturedD, final VerifyPhoneViewModel capturedE, final Function0 capturedH, final Function0 capturedI, final Function2 capturedF, final Function0 capturedJ, final Function0 capturedK, final Function0 capturedG, final int changedBits, final int defaultBits) {
        this.screenIndex = 2;
        this.capturedD = capturedD;
        this.capturedE = capturedE;
        this.capturedH = capturedH;
        this.capturedI = capturedI;
        this.capturedF = capturedF;
        this.capturedJ = capturedJ;
        this.capturedK = capturedK;
        this.capturedG = capturedG;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Fixes index 4. Case 4 reads E, D, F, H, G, K, I, J, putting the UserIdentifier in E, the
     * String in D, the Function3 in G and the Function2 in K.
     */
    public DeferredScreenComposable(final UserIdentifier capturedE, final String capturedD, final SessionViewModel capturedF, final Function0 capturedH, final Function3 capturedG, final Function2 capturedK, final Function0 capturedI, final Function0 capturedJ, final int changedBits, final int defaultBits) {
        this.screenIndex = 4;
        this.capturedE = capturedE;
        this.capturedD = capturedD;
        this.capturedF = capturedF;
        this.capturedH = capturedH;
        this.capturedG = capturedG;
        this.capturedK = capturedK;
        this.capturedI = capturedI;
        this.capturedJ = capturedJ;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Fixes index 6. Case 6 reads D, H, E, F, G, I, J, K, so the Function0 passed second is stored
     * in H and the Modifier in E.
     */
    public DeferredScreenComposable(final String capturedD, final Function0 capturedH, final Modifier capturedE, final Function3 capturedF, final TopAppBarColors capturedG, final Function3 capturedI, final Function1 capturedJ, final Function2 capturedK, final int changedBits, final int defaultBits) {
        this.screenIndex = 6;
        this.capturedD = capturedD;
        this.capturedH = capturedH;
        this.capturedE = capturedE;
        this.capturedF = capturedF;
        this.capturedG = capturedG;
        this.capturedI = capturedI;
        this.capturedJ = capturedJ;
        this.capturedK = capturedK;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Fixes index 1. Unlike the other constructors, it takes changedBits fourth and defaultBits
     * last. Case 1 passes them to CardDetailsUIKt.a in those same positions, with the MutableState
     * in H and the State in I.
     */
    public DeferredScreenComposable(final BillingDetailsForm capturedD, final EditCardDetailsInteractor.CardDetailsState capturedE, final EditCardPayload capturedF, final int changedBits, final Function1 capturedG, final MutableState capturedH, final State capturedI, final Function1 capturedJ, final SectionFieldElement capturedK, final int defaultBits) {
        this.screenIndex = 1;
        this.capturedD = capturedD;
        this.capturedE = capturedE;
        this.capturedF = capturedF;
        this.changedBits = changedBits;
        this.capturedG = capturedG;
        this.capturedH = capturedH;
        this.capturedI = capturedI;
        this.capturedJ = capturedJ;
        this.capturedK = capturedK;
        this.defaultBits = defaultBits;
    }

    /**
     * Fixes index 14. Case 14 reads E, F, D, G, H, J, K, I, so the OnboardingViewModel sits in E,
     * the String in D and the trailing Function0 in I.
     */
    public DeferredScreenComposable(final OnboardingViewModel capturedE, final UserIdentifier capturedF, final String capturedD, final OnBoardingEntrance capturedG, final Function0 capturedH, final Function3 capturedJ, final Function1 capturedK, final Function0 capturedI, final int changedBits, final int defaultBits) {
        this.screenIndex = 14;
        this.capturedE = capturedE;
        this.capturedF = capturedF;
        this.capturedD = capturedD;
        this.capturedG = capturedG;
        this.capturedH = capturedH;
        this.capturedJ = capturedJ;
        this.capturedK = capturedK;
        this.capturedI = capturedI;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    public DeferredScreenComposable(final Object capturedD, final Object capturedE, final Object capturedF, final Object capturedG, final Function1 capturedI, final Function capturedJ, final Function1 capturedK, final Function0 capturedH, final int changedBits, final int defaultBits, final int screenIndex) {
        this.screenIndex = screenIndex;
        this.capturedD = capturedD;
        this.capturedE = capturedE;
        this.capturedF = capturedF;
        this.capturedG = capturedG;
        this.capturedI = capturedI;
        this.capturedJ = capturedJ;
        this.capturedK = capturedK;
        this.capturedH = capturedH;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    // Calls the composable selected by screenIndex with the captured arguments.
    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The int argument is unboxed by the (int) cast inside each case. A null therefore throws
        // NullPointerException and a non-Integer throws ClassCastException when the call's
        // arguments are built, after the switch. The result is whatever the selected target
        // returns.
        switch (this.screenIndex) {
            // Reached for any index outside 0 to 15. Here the slots become Modifier, rail state,
            // Shape, colors, Function2, WindowInsets, vertical Arrangement and Function2.
            default: {
                return WideNavigationRailKt.g((Modifier)this.capturedD, (WideNavigationRailState)this.capturedE, (Shape)this.capturedF, (WideNavigationRailColors)this.capturedG, (Function2)this.capturedH, (WindowInsets)this.capturedI, (Arrangement.Vertical)this.capturedJ, (Function2)this.capturedK, this.changedBits, this.defaultBits, (Composer)o, (int)o2);
            }
            case 0: {
                return AddPayoutAccountMissingInfoScreenKt.recomposeAddPayoutAccountMissingInfoScreen((String)this.capturedD, (PayoutCountriesViewModel)this.capturedE, (PrivatePayoutAccountViewModel)this.capturedF, (EditingPayoutAccountViewModel)this.capturedG, (Function0)this.capturedH, (Function0)this.capturedI, (Function0)this.capturedJ, (Function0)this.capturedK, this.changedBits, this.defaultBits, (Composer)o, (int)o2);
            }
            case 1: {
                // The only case where changedBits does not sit next to defaultBits; it keeps the
                // fourth position taken by the index 1 constructor.
                return CardDetailsUIKt.a((BillingDetailsForm)this.capturedD, (EditCardDetailsInteractor.CardDetailsState)this.capturedE, (EditCardPayload)this.capturedF, this.changedBits, (Function1)this.capturedG, (MutableState)this.capturedH, (State)this.capturedI, (Function1)this.capturedJ, (SectionFieldElement)this.capturedK, this.defaultBits, (Composer)o, (int)o2);
            }
            case 2: {
                return ContactInformationScreenKt.recomposeContactInformationScreen((ManageContactPointViewModel)this.capturedD, (VerifyPhoneViewModel)this.capturedE, (Function0)this.capturedH, (Function0)this.capturedI, (Function2)this.capturedF, (Function0)this.capturedJ, (Function0)this.capturedK, (Function0)this.capturedG, this.changedBits, this.defaultBits, (Composer)o, (int)o2);
            }
            case 3: {
                return DeleteGroupConfirmationScreenKt.recomposeDeleteGroupConfirmationScreen((String)this.capturedD, (String)this.capturedE, (String)this.capturedF, (GroupViewModel)this.capturedG, (SubgroupViewModel)this.capturedJ, (Function1)this.capturedK, (Function0)this.capturedH, (Function0)this.capturedI, this.changedBits, this.defaultBits, (Composer)o, (int)o2);
            }
            case 4: {
                return LoginScreenKt.recomposeLoginScreen((UserIdentifier)this.capturedE, (String)this.capturedD, (SessionViewModel)this.capturedF, (Function0)this.capturedH, (Function3)this.capturedG, (Function2)this.capturedK, (Function0)this.capturedI, (Function0)this.capturedJ, this.changedBits, this.defaultBits, (Composer)o, (int)o2);
            }
            case 5: {
                return LongTextQuestionKt.c((Modifier)this.capturedD, (SurveyData.Step.Question.LongTextQuestionModel)this.capturedE, (Answer)this.capturedF, (Function1)this.capturedG, (SurveyUiColors)this.capturedH, (ValidationError)this.capturedI, (Function1)this.capturedJ, (Function2)this.capturedK, this.changedBits, this.defaultBits, (Composer)o, (int)o2);
            }
            case 6: {
                return MainTabContentViewKt.invokeMainTabContentView((String)this.capturedD, (Function0)this.capturedH, (Modifier)this.capturedE, (Function3)this.capturedF, (TopAppBarColors)this.capturedG, (Function3)this.capturedI, (Function1)this.capturedJ, (Function2)this.capturedK, this.changedBits, this.defaultBits, (Composer)o, (int)o2);
            }
            case 7: {
                return NavHostKt.l((NavHostController)this.capturedD, (NavGraph)this.capturedE, (Modifier)this.capturedF, (androidx.compose.ui.Alignment)this.capturedG, (Function1)this.capturedH, (Function1)this.capturedI, (Function1)this.capturedJ, (Function1)this.capturedK, this.changedBits, this.defaultBits, (Composer)o, (int)o2);
            }
            case 8: {
                return PersonItemViewKt.invokePersonItemView(this.capturedE, (String)this.capturedD, (Modifier)this.capturedF, (Painter)this.capturedG, (String)this.capturedH, (String)this.capturedI, (String)this.capturedJ, (Function3)this.capturedK, this.changedBits, this.defaultBits, (Composer)o, (int)o2);
            }
            case 9: {
                // Cases 9 and 10 call different functions of PostRecipientsDetailScreenKt. Case 9
                // takes a PaymentPost, a List and a Set, while case 10 takes a Post, one
                // PostRespondent, a Set and a Currency.
                return PostRecipientsDetailScreenKt.paymentUnansweredTabContent((PaymentPost)this.capturedD, (List)this.capturedE, (Set)this.capturedF, (Function1)this.capturedG, (Function1)this.capturedI, (Function1)this.capturedJ, (Function1)this.capturedK, (Function0)this.capturedH, this.changedBits, this.defaultBits, (Composer)o, (int)o2);
            }
            case 10: {
                return PostRecipientsDetailScreenKt.renderRespondentItem((Post)this.capturedD, (PostRespondent)this.capturedE, (Set)this.capturedF, (Currency)this.capturedG, (Function1)this.capturedH, (Function1)this.capturedI, (Function1)this.capturedJ, (Function1)this.capturedK, this.changedBits, this.defaultBits, (Composer)o, (int)o2);
            }
            case 11: {
                return SelectCalendarScreenKt.showSubgroupCalendarScreen((CalendarViewModel)this.capturedE, (Long)this.capturedF, (String)this.capturedD, (String)this.capturedG, (Integer)this.capturedI, (String)this.capturedJ, (String)this.capturedK, (Function0)this.capturedH, this.changedBits, this.defaultBits, (Composer)o, (int)o2);
            }
            case 12: {
                return ShortTextQuestionKt.a((Modifier)this.capturedD, (SurveyData.Step.Question.ShortTextQuestionModel)this.capturedE, (Answer)this.capturedF, (Function1)this.capturedG, (SurveyUiColors)this.capturedH, (ValidationError)this.capturedI, (Function1)this.capturedJ, (Function2)this.capturedK, this.changedBits, this.defaultBits, (Composer)o, (int)o2);
            }
            case 13: {
                // Slot G must hold a boxed Float here; a Double or Integer in that slot throws
                // ClassCastException.
                return StripeThemeKt.f((StripeColors)this.capturedD, (StripeShapes)this.capturedE, (StripeTypography)this.capturedF, (Float)this.capturedG, (SectionStyle)this.capturedH, (FormInsets)this.capturedI, (IconStyle)this.capturedJ, (Function2)this.capturedK, this.changedBits, this.defaultBits, (Composer)o, (int)o2);
            }
            case 14: {
                return VerifyToRegisterScreenKt.renderVerifyToRegisterScreen((OnboardingViewModel)this.capturedE, (UserIdentifier)this.capturedF, (String)this.capturedD, (OnBoardingEntrance)this.capturedG, (Function0)this.capturedH, (Function3)this.capturedJ, (Function1)this.capturedK, (Function0)this.capturedI, this.changedBits, this.defaultBits, (Composer)o, (int)o2);
            }
            case 15: {
                return ViewPayoutAccountScreenKt.renderPayoutAccountScreen((String)this.capturedD, (PayoutCountriesViewModel)this.capturedE, (PrivatePayoutAccountViewModel)this.capturedF, (CurrencyViewModel)this.capturedG, (Function1)this.capturedI, (Function2)this.capturedJ, (Function1)this.capturedK, (Function0)this.capturedH, this.changedBits, this.defaultBits, (Composer)o, (int)o2);
            }
        }
    }
}

/*
 * Holds four captured operands, two ints and a case number. When invoked with a Composer and an
 * Integer, it forwards them to one of twenty-one screen or component functions, casting each
 * operand to the type that target needs. Three constructors fill the same fields from differently
 * shaped argument lists, so the field an argument ends up in depends on which constructor built
 * the instance. invoke returns whatever the chosen target returns, and the final fields mean
 * repeated calls reach the same target with the same values.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.bellenor.compose.components.payout.PayoutExtraOwnersViewKt;
import com.bellenor.compose.components.verifycode.ValidateCodeAlertKt;
import com.bellenor.compose.components.verifycode.VerificationType;
import com.bellenor.compose.nav.BellenorRoute;
import com.bellenor.compose.screens.PickNewPrimaryEmailScreenKt;
import com.bellenor.compose.screens.PostRecipientsDetailScreenKt;
import com.bellenor.compose.screens.PrivacyAndTermsScreenKt;
import com.bellenor.compose.screens.SelectGenderForResultScreenKt;
import com.bellenor.compose.screens.SelectPayoutCountryScreenKt;
import com.bellenor.compose.screens.SignupGroupFlowStartScreenKt;
import com.bellenor.compose.screens.BellenorRecipientsDetailScreenKt;
import com.bellenor.compose.screens.ViewGroupRolePermissionScreenKt;
import com.bellenor.compose.screens.membership.ProfileGuardiansViewKt;
import com.bellenor.compose.screens.onboarding.SelectOrganizationTypeScreenKt;
import com.bellenor.compose.screens.onboarding.SetupProfileBirthDateScreenKt;
import com.bellenor.compose.screens.onboarding.SetupProfilePhotoScreenKt;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.sdk.domain.model.Gender;
import com.bellenor.sdk.domain.model.group.SharedGroupInfo;
import com.bellenor.sdk.domain.model.post.PollPost;
import com.bellenor.sdk.domain.model.bellenor.BellenorResponseType;
import com.bellenor.sdk.ui.viewmodel.consent.EcbConsentViewModel;
import com.bellenor.sdk.ui.viewmodel.group.GroupRolesViewModel;
import com.bellenor.sdk.ui.viewmodel.payout.PayoutCountriesViewModel;
import com.bellenor.vm.ManageContactPointViewModel;
import com.bellenor.vm.OnboardingViewModel;
import com.bellenor.vm.PrivacyAndTermsViewModel;
import com.stripe.android.financialconnections.features.common.IconSize;
import com.stripe.android.financialconnections.features.common.ShapedIconKt;
import com.stripe.android.link.ui.PrimaryButtonKt;
import com.stripe.android.link.ui.PrimaryButtonState;
import com.stripe.android.paymentsheet.ui.PaymentSheetFlowType;
import com.stripe.android.paymentsheet.ui.PaymentSheetScreenKt;
import com.stripe.android.paymentsheet.ui.PrimaryButtonColors;
import com.stripe.android.paymentsheet.ui.PrimaryButtonShape;
import com.stripe.android.paymentsheet.ui.PrimaryButtonThemeKt;
import com.stripe.android.paymentsheet.ui.PrimaryButtonTypography;
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel;

import io.intercom.android.sdk.ui.preview.model.PreviewUiState;
import io.intercom.android.sdk.ui.preview.ui.PreviewBottomBarKt;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Implements the raw Function2, so all operand type checks wait for the casts in invoke. A
 * mismatch appears only as a ClassCastException when the lambda runs.
 */
public final class ScreenLambdaDispatcher2
implements Function2 {
    // Selects which composable call this lambda forwards to.
    public final int selector;
    /**
     * Leading argument in most targets; in cases 16, 13 and 4 it moves to second position, behind
     * the Modifier held in fourth.
     */
    public final Object model;
    /**
     * Holds the Modifier in cases 16, 13, 8, 4 and 1, and is filled from the first parameter of
     * the two Modifier-typed constructors. In the other cases it carries a callback or value
     * passed as the third argument.
     */
    public final Object fourth;
    /**
     * Passed second in most cases, but third where the Modifier or model comes before it, as in
     * cases 16, 13, 8, 4 and 1.
     */
    public final Object second;
    /**
     * The fourth argument of every target, usually a Function0, Function1 or Function2. In cases
     * 8, 5 and 0 it is cast instead to Color, Integer or ScrollState.
     */
    public final Object third;
    /**
     * This int and changedBits1 are forwarded unchanged as the fifth and sixth arguments of every
     * target, ahead of the Composer and Integer from invoke.
     */
    public final int changedBits;
    public final int changedBits1;

    /**
     * The Composer and Integer are cast and appended as the last two arguments of every target.
     * The case labels run downward, but that order has no effect: each value from 1 to 19 returns
     * from its own case.
     */
    public Object invoke(Object object, Object object2) {
        switch (this.selector) {
            // Though written first, it is taken only when no label matches, such as 20 and above
            // or any negative value; selector 0 never reaches it.
            default: {
                return ViewGroupRolePermissionScreenKt.invokeRolePermissionScreen((BellenorRoute.ViewGroupRolePermission)this.model, (GroupRolesViewModel)this.second, (Function0)this.fourth, (Function0)this.third, this.changedBits, this.changedBits1, (Composer)object, (Integer)object2);
            }
            case 19: {
                return ValidateCodeAlertKt.errorAlert((VerificationType)this.model, (BellenorError)this.second, (Function0)this.fourth, (Function1)this.third, this.changedBits, this.changedBits1, (Composer)object, (Integer)object2);
            }
            case 18: {
                return BellenorRecipientsDetailScreenKt.recipientsDetailScreen((String)this.model, (BellenorResponseType)this.second, (Boolean)this.fourth, (Function0)this.third, this.changedBits, this.changedBits1, (Composer)object, (Integer)object2);
            }
            case 17: {
                return SignupGroupFlowStartScreenKt.invokeScreenContent((SharedGroupInfo)this.model, (Function0)this.second, (Function0)this.fourth, (Function0)this.third, this.changedBits, this.changedBits1, (Composer)object, (Integer)object2);
            }
            case 16: {
                // The Modifier goes first here, matching the field layout of the Modifier-first
                // constructors, which store it in fourth.
                return ShapedIconKt.c((Modifier)this.fourth, (IconSize)this.model, (Shape)this.second, (Function2)this.third, this.changedBits, this.changedBits1, (Composer)object, (Integer)object2);
            }
            case 15: {
                return SetupProfilePhotoScreenKt.recomposeSetupProfilePhotoScreen((BellenorRoute.SetupProfilePhoto)this.model, (OnboardingViewModel)this.second, (Function1)this.fourth, (Function0)this.third, this.changedBits, this.changedBits1, (Composer)object, (Integer)object2);
            }
            case 14: {
                return SetupProfileBirthDateScreenKt.callSetupProfileBirthDateScreen((BellenorRoute.SetupProfileBirthDate)this.model, (OnboardingViewModel)this.second, (Function2)this.fourth, (Function0)this.third, this.changedBits, this.changedBits1, (Composer)object, (Integer)object2);
            }
            case 13: {
                return SelectionContainerKt.i((Modifier)this.fourth, (Selection)this.model, (Function1)this.second, (Function2)this.third, this.changedBits, this.changedBits1, (Composer)object, (Integer)object2);
            }
            case 12: {
                // Same operand layout as case 11, except that second is a PayoutCountriesViewModel
                // here and a List there.
                return SelectPayoutCountryScreenKt.updateSelectPayoutCountryScreenModel((String)this.model, (PayoutCountriesViewModel)this.second, (Function1)this.fourth, (Function0)this.third, this.changedBits, this.changedBits1, (Composer)object, (Integer)object2);
            }
            case 11: {
                return SelectPayoutCountryScreenKt.updateSelectPayoutCountryScreenList((String)this.model, (List)this.second, (Function1)this.fourth, (Function0)this.third, this.changedBits, this.changedBits1, (Composer)object, (Integer)object2);
            }
            case 10: {
                return SelectOrganizationTypeScreenKt.rerenderSelectOrganizationTypeScreen((BellenorRoute.SelectOrganizationType)this.model, (Function1)this.second, (Function0)this.fourth, (Function0)this.third, this.changedBits, this.changedBits1, (Composer)object, (Integer)object2);
            }
            case 9: {
                return SelectGenderForResultScreenKt.recomposeSelectGenderForResultScreen((Gender)this.model, (String)this.second, (Function1)this.fourth, (Function0)this.third, this.changedBits, this.changedBits1, (Composer)object, (Integer)object2);
            }
            case 8: {
                // The Modifier is the second argument here, between the String model and the
                // ImageVector in second. With the general constructor, that means passing the
                // Modifier as its third argument.
                return ProfileGuardiansViewKt.invokeGuardianItemView((String)this.model, (Modifier)this.fourth, (ImageVector)this.second, (Color)this.third, this.changedBits, this.changedBits1, (Composer)object, (Integer)object2);
            }
            case 7: {
                return PrivacyAndTermsScreenKt.renderPrivacyAndTermsScreen((PrivacyAndTermsViewModel)this.model, (EcbConsentViewModel)this.second, (Function0)this.fourth, (Function0)this.third, this.changedBits, this.changedBits1, (Composer)object, (Integer)object2);
            }
            case 6: {
                return PrimaryButtonThemeKt.e((PrimaryButtonColors)this.model, (PrimaryButtonShape)this.second, (PrimaryButtonTypography)this.fourth, (Function2)this.third, this.changedBits, this.changedBits1, (Composer)object, (Integer)object2);
            }
            case 5: {
                return PrimaryButtonKt.j((PrimaryButtonState)this.model, (String)this.second, (Integer)this.fourth, (Integer)this.third, this.changedBits, this.changedBits1, (Composer)object, (Integer)object2);
            }
            case 4: {
                return PreviewBottomBarKt.a((Modifier)this.fourth, (PreviewUiState)this.model, (Function1)this.second, (Function0)this.third, this.changedBits, this.changedBits1, (Composer)object, (Integer)object2);
            }
            case 3: {
                return PostRecipientsDetailScreenKt.renderPollOptionTab((PollPost)this.model, (List)this.second, (String)this.fourth, (Function1)this.third, this.changedBits, this.changedBits1, (Composer)object, (Integer)object2);
            }
            case 2: {
                return PickNewPrimaryEmailScreenKt.recomposePickNewPrimaryEmailScreen((ManageContactPointViewModel)this.model, (Function0)this.second, (Function0)this.fourth, (Function0)this.third, this.changedBits, this.changedBits1, (Composer)object, (Integer)object2);
            }
            case 1: {
                return PayoutExtraOwnersViewKt.recomposeExtraOwnersView((List)this.model, (Modifier)this.fourth, (Function1)this.second, (Function0)this.third, this.changedBits, this.changedBits1, (Composer)object, (Integer)object2);
            }
            // Case 0 has no body and falls out of the switch to the return below. It is the only
            // path there, since every other value returns inside the switch.
            case 0: 
        }
        return PaymentSheetScreenKt.f((BaseSheetViewModel)this.model, (PaymentSheetFlowType)this.second, (Modifier)this.fourth, (ScrollState)this.third, this.changedBits, this.changedBits1, (Composer)object, (Integer)object2);
    }

    /**
     * Maps (modifier, a, b, c) to fourth, model, second and third, which is the exact argument
     * order of cases 16, 13 and 4. As in the other constructors, the case number comes last. For
     * example, new ScreenLambdaDispatcher2(mod, selection, onChange, content, c, d, 13) later
     * calls SelectionContainerKt.i(mod, selection, onChange, content, c, d, composer, changed).
     */
    public ScreenLambdaDispatcher2(Modifier modifier, Object object, Object object2, Object object3, int n, int n2, int n3) {
        this.selector = n3;
        this.model = object;
        this.fourth = modifier;
        this.second = object2;
        this.third = object3;
        this.changedBits = n;
        this.changedBits1 = n2;
    }

    /**
     * Same field mapping as the constructor above; only the declared type of the last operand
     * differs, requiring a Function for third.
     */
    public ScreenLambdaDispatcher2(Modifier object, Object object2, Object object3, Function function, int n, int n2, int n3) {
        this.selector = n3;
        this.fourth = object;
        this.model = object2;
        this.second = object3;
        this.third = function;
        this.changedBits = n;
        this.changedBits1 = n2;
    }

    /**
     * Arguments land in model, second, fourth and third, so for most cases they are given in the
     * callee's own order. For example, (viewModel, flowType, modifier, scrollState, c, d, 0)
     * reaches PaymentSheetScreenKt.f with those values in that order.
     */
    public ScreenLambdaDispatcher2(Object object, Object object2, Object object3, Object object4, int n, int n2, int n3) {
        this.selector = n3;
        this.model = object;
        this.second = object2;
        this.fourth = object3;
        this.third = object4;
        this.changedBits = n;
        this.changedBits1 = n2;
    }
}

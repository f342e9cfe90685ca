/*
 * Packs up to four object values, one boolean and two ints into a single Function2, and on invoke
 * casts those values back to the parameter types of one composable-style function chosen by the
 * integer variant, then calls it with the Composer and int the caller supplies. Each constructor
 * only stores its arguments into the shared slots first, second, third, fourth, flag, firstNumber
 * and secondNumber. The fixed-variant constructors also set variant themselves, while the general
 * ones take it as an argument. Only the agreement between the variant and the types stored in each
 * slot ties construction to invoke, so a constructor call and its switch case must match slot by
 * slot. All fields are final, so the slots never change after construction.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.IconButtonKt;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.LabelKt;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

import com.bellenor.compose.components.verifycode.CommonSendVerificationCodeDialogKt;
import com.bellenor.compose.screens.DeleteAccountScreenKt;
import com.bellenor.compose.screens.DeleteGroupConfirmationScreenKt;
import com.bellenor.compose.screens.GroupOverallContactInfoSettingsScreenKt;
import com.bellenor.compose.screens.ManageMemberFieldsScreenKt;
import com.bellenor.compose.screens.PaymentHistoryScreenKt;
import com.bellenor.compose.screens.PaymentReceiptDetailScreenKt;
import com.bellenor.compose.screens.PickContactPersonScreenKt;
import com.bellenor.compose.screens.SetNewPasswordScreenKt;
import com.bellenor.compose.screens.groups.GroupsBottomBarKt;
import com.bellenor.compose.screens.membership.ProfileGuardiansViewKt;
import com.bellenor.sdk.domain.model.auth.UserIdentifier;
import com.bellenor.sdk.domain.model.group.Group;
import com.bellenor.sdk.ui.viewmodel.currency.CurrencyViewModel;
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel;
import com.bellenor.sdk.ui.viewmodel.payment.PaymentReceiptsViewModel;
import com.bellenor.vm.ResetPasswordViewModel;
import com.stripe.android.core.strings.ResolvableString;
import com.stripe.android.financialconnections.features.manualentry.ManualEntryScreenKt;
import com.stripe.android.link.ui.LinkButtonKt;
import com.stripe.android.link.ui.LinkButtonState;
import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.ui.ExpiryDateState;
import com.stripe.android.paymentsheet.ui.ExpiryTextFieldKt;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodEmbeddedLayoutUIKt;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutInteractor;
import com.stripe.android.ui.core.FormUIKt;
import com.stripe.android.ui.core.elements.CardDetailsController;
import com.stripe.android.ui.core.elements.CardDetailsElementUIKt;
import com.stripe.android.ui.core.elements.CardDetailsSectionController;
import com.stripe.android.ui.core.elements.CardDetailsSectionElementUIKt;
import com.stripe.android.uicore.elements.AddressController;
import com.stripe.android.uicore.elements.AddressElementUIKt;
import com.stripe.android.uicore.elements.FieldValidationMessage;
import com.stripe.android.uicore.elements.IdentifierSpec;
import com.stripe.android.uicore.elements.RowController;
import com.stripe.android.uicore.elements.RowElementUIKt;
import com.stripe.android.uicore.elements.SectionElement;
import com.stripe.android.uicore.elements.SectionElementUIKt;
import com.stripe.android.uicore.elements.SectionFieldElement;
import com.stripe.android.uicore.elements.SectionFieldElementUIKt;
import com.stripe.android.uicore.elements.SectionUIKt;

import io.intercom.android.sdk.blocks.lib.models.Block;
import io.intercom.android.sdk.m5.components.ConversationItemKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.BottomBarButtonComponentKt;
import io.intercom.android.sdk.models.Conversation;
import io.intercom.android.sdk.survey.block.ImageBlockKt;
import io.intercom.android.sdk.survey.block.ImageRenderType;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import sh.calvin.reorderable.ReorderableCollectionItemScope;

/** Shared composable lambda; the variant selects which function is invoked with the captured values. */
public final class SlotLambda implements Function2 {
    /**
     * Picks the switch case in invoke. Values 0 to 28 have their own cases, and every other value
     * falls to the default branch, including the 29 set by the slider constructor.
     */
    public final int variant;
    /**
     * Holds a Modifier for most variants, a Function0 for 4, 10, 16, 19, 21, 22 and 28, and a
     * Function1 for 6 and 17, as the casts in invoke show.
     */
    public final Object fourth;
    /**
     * Typed per variant, and not always the first argument of the target call: case 0 passes flag
     * ahead of it, and case 9 passes it third.
     */
    public final Object first;
    /**
     * Passed to every case, at a position that differs per target, such as first in case 0 and
     * third in case 1.
     */
    public final boolean flag;
    /**
     * Holds a Set in the form cases 0, 2, 3, 9, 24, 25 and 26, and other types elsewhere; case 17
     * reads it as a nullable Integer.
     */
    public final Object second;
    /**
     * Typed per variant like the other object slots. It is an IdentifierSpec in all the form and
     * section cases.
     */
    public final Object third;
    /**
     * Forwarded unchanged together with secondNumber. Every case passes the pair just before the
     * composer, except case 17, where firstNumber sits fourth in the call.
     */
    public final int firstNumber;
    public final int secondNumber;

    /**
     * Fixes variant 20 for the embedded payment-method layout case. The embedded appearance goes
     * into third and the modifier into fourth, because case 20 reads them from those slots.
     */
    public SlotLambda(ColumnScope columnScope, PaymentMethodVerticalLayoutInteractor interactor, boolean flag,
            Modifier modifier, PaymentSheet.Appearance.Embedded embedded, int firstNumber, int secondNumber) {
        this.variant = 20;
        this.first = columnScope;
        this.second = interactor;
        this.flag = flag;
        this.fourth = modifier;
        this.third = embedded;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
    }

    /**
     * Returns whatever the selected target returns. obj must be a Composer and obj2 an Integer: a
     * null obj2 throws NullPointerException when unboxed, and a value of another type throws
     * ClassCastException.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each case casts the four object slots to the types its target expects. A slot holding
        // null passes any cast, so a variant that does not match the stored values fails only when
        // a non-null slot has the wrong type.
        switch (this.variant) {
            case 0:
                {
                    // Case 0 takes flag as the first argument, then the controller, hidden
                    // identifiers, row type and modifier in slot order.
                    AddressController addressController = (AddressController) first;
                    Set hiddenIdentifiers = (Set) second;
                    IdentifierSpec rowType = (IdentifierSpec) third;
                    Modifier modifier = (Modifier) fourth;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return AddressElementUIKt.a(flag, addressController, hiddenIdentifiers, rowType, modifier,
                            firstNumber, secondNumber, composer, intValue);
                }
            case 1:
                {
                    // The modifier stored in fourth goes first here, and flag sits between the
                    // card list and the two Function0 callbacks.
                    Modifier modifier = (Modifier) fourth;
                    List cards = (List) first;
                    Function0 onCardSelected = (Function0) second;
                    Function0 onAddCardPressed = (Function0) third;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return BottomBarButtonComponentKt.h(modifier, cards, flag, onCardSelected, onAddCardPressed,
                            firstNumber, secondNumber, composer, intValue);
                }
            case 2:
                {
                    // Same slot layout as case 0, with a card-details controller in place of the
                    // address controller.
                    CardDetailsController controller = (CardDetailsController) first;
                    Set hiddenIdentifiers = (Set) second;
                    IdentifierSpec rowType = (IdentifierSpec) third;
                    Modifier modifier = (Modifier) fourth;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return CardDetailsElementUIKt.a(flag, controller, hiddenIdentifiers, rowType, modifier,
                            firstNumber, secondNumber, composer, intValue);
                }
            case 3:
                {
                    // Same layout again, but the controller is cast to the section controller type
                    // rather than the plain card-details one.
                    CardDetailsSectionController controller = (CardDetailsSectionController) first;
                    Set hiddenIdentifiers = (Set) second;
                    IdentifierSpec rowType = (IdentifierSpec) third;
                    Modifier modifier = (Modifier) fourth;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return CardDetailsSectionElementUIKt.c(flag, controller, hiddenIdentifiers, rowType, modifier,
                            firstNumber, secondNumber, composer, intValue);
                }
            case 4:
                {
                    // The identifier comes from first, flag follows it, and the three Function0
                    // values from second, third and fourth follow in that order.
                    UserIdentifier identifier = (UserIdentifier) first;
                    Function0 function = (Function0) second;
                    Function0 function1 = (Function0) third;
                    Function0 function2 = (Function0) fourth;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return CommonSendVerificationCodeDialogKt.recomposeSendVerificationCodeDialog(identifier, flag,
                            function, function1, function2, firstNumber, secondNumber, composer, intValue);
                }
            case 5:
                {
                    // The conversation comes first, and the modifier from fourth is passed second,
                    // ahead of the padding from second.
                    Conversation conversation = (Conversation) first;
                    Modifier modifier = (Modifier) fourth;
                    PaddingValues paddingValues = (PaddingValues) second;
                    Function0 function = (Function0) third;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return ConversationItemKt.b(conversation, modifier, paddingValues, flag, function, firstNumber,
                            secondNumber, composer, intValue);
                }
            case 6:
                {
                    // Three strings from first to third, then flag, then the Function1 stored in
                    // fourth. This matches the constructor that fixes variant 6.
                    String str = (String) first;
                    String str2 = (String) second;
                    String str3 = (String) third;
                    Function1 function = (Function1) fourth;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return DeleteAccountScreenKt.recomposeDeleteAccountScreen(str, str2, str3, flag, function,
                            firstNumber, secondNumber, composer, intValue);
                }
            case 7:
                {
                    // The second string is read from third but passed after the Function1 from
                    // second, so the call order differs from slot order.
                    String str = (String) first;
                    Function1 function = (Function1) second;
                    String str2 = (String) third;
                    Modifier modifier = (Modifier) fourth;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return DeleteGroupConfirmationScreenKt.recomposeDeleteGroupConfirmationScreen(str, flag, function,
                            str2, modifier, firstNumber, secondNumber, composer, intValue);
                }
            case 8:
                {
                    // The modifier comes first and flag is third, after the expiry state from
                    // first.
                    Modifier modifier = (Modifier) fourth;
                    ExpiryDateState state = (ExpiryDateState) first;
                    Function1 function = (Function1) second;
                    MutableInteractionSource source = (MutableInteractionSource) third;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return ExpiryTextFieldKt.a(modifier, state, flag, function, source, firstNumber, secondNumber,
                            composer, intValue);
                }
            case 9:
                {
                    // Hidden identifiers are read from second but passed first, and the element
                    // list from first is passed third. This matches the variant-9 constructor,
                    // which stores the set in second and the list in first.
                    Set hiddenIdentifiers = (Set) second;
                    List elements = (List) first;
                    IdentifierSpec rowType = (IdentifierSpec) third;
                    Modifier modifier = (Modifier) fourth;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return FormUIKt.a(hiddenIdentifiers, flag, elements, rowType, modifier, firstNumber, secondNumber,
                            composer, intValue);
                }
            case 10:
                {
                    // The group view model comes from third and the Function0 callback from
                    // fourth; flag sits second in the call.
                    String str = (String) first;
                    String str2 = (String) second;
                    GroupViewModel groupViewModel = (GroupViewModel) third;
                    Function0 function = (Function0) fourth;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return GroupOverallContactInfoSettingsScreenKt.recomposeGroupOverallContactInfoSettingsScreen(str,
                            flag, str2, groupViewModel, function, firstNumber, secondNumber, composer, intValue);
                }
            case 11:
                {
                    // flag and the modifier lead the call, and the Function1 stored in first comes
                    // third, matching the variant-11 constructor.
                    Modifier modifier = (Modifier) fourth;
                    Function1 function = (Function1) first;
                    Function0 function1 = (Function0) second;
                    Function0 function2 = (Function0) third;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return GroupsBottomBarKt.recomposeGroupsBottomBar(flag, modifier, function, function1, function2,
                            firstNumber, secondNumber, composer, intValue);
                }
            case 12:
                {
                    // The Function0 click callback from first is passed ahead of the modifier, and
                    // a nested Function2 from third is passed as content.
                    Function0 function = (Function0) first;
                    Modifier modifier = (Modifier) fourth;
                    MutableInteractionSource source = (MutableInteractionSource) second;
                    Function2 function1 = (Function2) third;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return IconButtonKt.b(function, modifier, flag, source, function1, firstNumber, secondNumber,
                            composer, intValue);
                }
            case 13:
                {
                    // The Function1 in second and the ImageRenderType in third frame flag, which
                    // is passed fourth.
                    Block block = (Block) first;
                    Modifier modifier = (Modifier) fourth;
                    Function1 function = (Function1) second;
                    ImageRenderType renderType = (ImageRenderType) third;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return ImageBlockKt.a(block, modifier, function, flag, renderType, firstNumber, secondNumber,
                            composer, intValue);
                }
            case 14:
                {
                    // first is cast to a Function3 here, and flag is passed after the interaction
                    // source.
                    Function3 function = (Function3) first;
                    Modifier modifier = (Modifier) fourth;
                    MutableInteractionSource source = (MutableInteractionSource) second;
                    Function2 function1 = (Function2) third;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return LabelKt.a(function, modifier, source, flag, function1, firstNumber, secondNumber, composer,
                            intValue);
                }
            case 15:
                {
                    // Built by the variant-15 constructor, which stores the theme in third and the
                    // modifier in fourth.
                    LinkButtonState linkButtonState = (LinkButtonState) first;
                    Function0 function = (Function0) second;
                    Modifier modifier = (Modifier) fourth;
                    PaymentSheet.ButtonThemes.LinkButtonTheme linkButtonTheme =
                            (PaymentSheet.ButtonThemes.LinkButtonTheme) third;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return LinkButtonKt.p(linkButtonState, flag, function, modifier, linkButtonTheme, firstNumber,
                            secondNumber, composer, intValue);
                }
            case 16:
                {
                    // The reorderable item scope and the string key come first, and flag is passed
                    // third ahead of the haptic feedback.
                    ReorderableCollectionItemScope scope = (ReorderableCollectionItemScope) first;
                    String str = (String) second;
                    HapticFeedback feedback = (HapticFeedback) third;
                    Function0 function = (Function0) fourth;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return ManageMemberFieldsScreenKt.recomposeMemberFieldRow(scope, str, flag, feedback, function,
                            firstNumber, secondNumber, composer, intValue);
                }
            case 17:
                {
                    // second is cast to a boxed Integer, so it may be null. firstNumber is passed
                    // fourth, between that Integer and the second string, rather than next to
                    // secondNumber.
                    String str = (String) first;
                    Integer num = (Integer) second;
                    String str2 = (String) third;
                    Function1 function = (Function1) fourth;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return ManualEntryScreenKt.b(flag, str, num, firstNumber, str2, function, secondNumber, composer,
                            intValue);
                }
            case 18:
                {
                    // Two Function2 values come from first and third, with the drawer state from
                    // second between them.
                    Function2 function = (Function2) first;
                    Modifier modifier = (Modifier) fourth;
                    DrawerState drawerState = (DrawerState) second;
                    Function2 function1 = (Function2) third;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return NavigationDrawerKt.g(function, modifier, drawerState, flag, function1, firstNumber,
                            secondNumber, composer, intValue);
                }
            case 19:
                {
                    // Both view models come from the first two slots; a Function2 from third and a
                    // Function0 from fourth follow flag.
                    PaymentReceiptsViewModel receiptsViewModel = (PaymentReceiptsViewModel) first;
                    CurrencyViewModel currencyViewModel = (CurrencyViewModel) second;
                    Function2 function = (Function2) third;
                    Function0 function1 = (Function0) fourth;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return PaymentHistoryScreenKt.recomposePaymentHistoryScreen(receiptsViewModel, currencyViewModel,
                            flag, function, function1, firstNumber, secondNumber, composer, intValue);
                }
            case 20:
                {
                    // Built by the constructor that fixes variant 20; the column scope is passed
                    // as the first argument.
                    ColumnScope columnScope = (ColumnScope) first;
                    PaymentMethodVerticalLayoutInteractor interactor = (PaymentMethodVerticalLayoutInteractor) second;
                    Modifier modifier = (Modifier) fourth;
                    PaymentSheet.Appearance.Embedded embedded = (PaymentSheet.Appearance.Embedded) third;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return PaymentMethodEmbeddedLayoutUIKt.r(columnScope, interactor, flag, modifier, embedded,
                            firstNumber, secondNumber, composer, intValue);
                }
            case 21:
                {
                    // flag is passed third, between the second string and the string from third.
                    String str = (String) first;
                    String str2 = (String) second;
                    String str3 = (String) third;
                    Function0 function = (Function0) fourth;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return PaymentReceiptDetailScreenKt.recomposePaymentReceiptDetailScreen(str, str2, flag, str3,
                            function, firstNumber, secondNumber, composer, intValue);
                }
            case 22:
                {
                    // flag leads the call, followed by the group, the list, a Function2 and a
                    // Function0.
                    Group group = (Group) first;
                    List list = (List) second;
                    Function2 function = (Function2) third;
                    Function0 function1 = (Function0) fourth;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return PickContactPersonScreenKt.recomposePickContactPersonScreen(flag, group, list, function,
                            function1, firstNumber, secondNumber, composer, intValue);
                }
            case 23:
                {
                    // Built by the variant-23 constructor. The modifier comes first and flag
                    // second, ahead of the Function0 stored in first.
                    Modifier modifier = (Modifier) fourth;
                    Function0 function = (Function0) first;
                    List list = (List) second;
                    Function1 function1 = (Function1) third;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return ProfileGuardiansViewKt.recomposeProfileGuardiansView(modifier, flag, function, list,
                            function1, firstNumber, secondNumber, composer, intValue);
                }
            case 24:
                {
                    // Same flag-first layout as cases 0, 2, 3 and 25, with a RowController in
                    // first.
                    RowController controller = (RowController) first;
                    Set hiddenIdentifiers = (Set) second;
                    IdentifierSpec rowType = (IdentifierSpec) third;
                    Modifier modifier = (Modifier) fourth;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return RowElementUIKt.b(flag, controller, hiddenIdentifiers, rowType, modifier, firstNumber,
                            secondNumber, composer, intValue);
                }
            case 25:
                {
                    // Same layout, with a SectionElement in first.
                    SectionElement element = (SectionElement) first;
                    Set hiddenIdentifiers = (Set) second;
                    IdentifierSpec rowType = (IdentifierSpec) third;
                    Modifier modifier = (Modifier) fourth;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return SectionElementUIKt.a(flag, element, hiddenIdentifiers, rowType, modifier, firstNumber,
                            secondNumber, composer, intValue);
                }
            case 26:
                {
                    // Unlike case 25, the modifier is passed third, right after the element and
                    // before the identifier set.
                    SectionFieldElement element = (SectionFieldElement) first;
                    Modifier modifier = (Modifier) fourth;
                    Set hiddenIdentifiers = (Set) second;
                    IdentifierSpec rowType = (IdentifierSpec) third;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return SectionFieldElementUIKt.a(flag, element, modifier, hiddenIdentifiers, rowType, firstNumber,
                            secondNumber, composer, intValue);
                }
            case 27:
                {
                    // Built by the variant-27 constructor, which stores the trailing Function2 in
                    // third and the modifier in fourth.
                    ResolvableString resolvableString = (ResolvableString) first;
                    FieldValidationMessage validationMessage = (FieldValidationMessage) second;
                    Modifier modifier = (Modifier) fourth;
                    Function2 function = (Function2) third;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return SectionUIKt.f(resolvableString, validationMessage, modifier, flag, function, firstNumber,
                            secondNumber, composer, intValue);
                }
            case 28:
                {
                    // The reset-password view model comes from second, and flag is passed second,
                    // ahead of it.
                    String str = (String) first;
                    ResetPasswordViewModel resetPasswordViewModel = (ResetPasswordViewModel) second;
                    Function1 function = (Function1) third;
                    Function0 function1 = (Function0) fourth;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return SetNewPasswordScreenKt.recomposeSetNewPasswordScreen(str, flag, resetPasswordViewModel,
                            function, function1, firstNumber, secondNumber, composer, intValue);
                }
            default:
                {
                    // Reached for variant 29 and for any value without its own case. A general
                    // constructor given an unhandled variant lands here, and first is then cast to
                    // SliderDefaults. The SliderDefaults instance is also passed as an explicit
                    // first argument to the static call.
                    SliderDefaults sliderDefaults = (SliderDefaults) first;
                    SliderState sliderState = (SliderState) second;
                    Modifier modifier = (Modifier) fourth;
                    SliderColors sliderColors = (SliderColors) third;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return SliderDefaults.f(sliderDefaults, sliderState, modifier, sliderColors, flag, firstNumber,
                            secondNumber, composer, intValue);
                }
        }
    }

    /**
     * Takes the variant as its third argument and stores the function in second and the modifier
     * in fourth. That layout fits cases such as 1, 7, 8 and 13, whose second slot is cast to a
     * function.
     */
    public SlotLambda(int firstNumber, int secondNumber, int variant, Modifier modifier, Object firstValue,
            Object thirdValue, Function function, boolean flag) {
        this.variant = variant;
        this.fourth = modifier;
        this.first = firstValue;
        this.flag = flag;
        this.second = function;
        this.third = thirdValue;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
    }

    /**
     * Fixes variant 29, which has no case of its own and so always runs the default slider branch.
     */
    public SlotLambda(SliderDefaults sliderDefaults, SliderState sliderState, Modifier modifier,
            SliderColors sliderColors, boolean flag, int firstNumber, int secondNumber) {
        this.variant = 29;
        this.first = sliderDefaults;
        this.second = sliderState;
        this.fourth = modifier;
        this.third = sliderColors;
        this.flag = flag;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
    }

    /**
     * Fixes variant 23. The Function0 goes into first, the list into second and the Function1 into
     * third, as case 23 reads them.
     */
    public SlotLambda(Modifier modifier, boolean flag, Function0 function0, List list, Function1 function1,
            int firstNumber, int secondNumber) {
        this.variant = 23;
        this.fourth = modifier;
        this.flag = flag;
        this.first = function0;
        this.second = list;
        this.third = function1;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
    }

    /**
     * Fixes variant 27. The Function2 is stored in third even though it is the fifth parameter
     * here.
     */
    public SlotLambda(ResolvableString resolvableString, FieldValidationMessage fieldValidationMessage,
            Modifier modifier, boolean flag, Function2 function2, int firstNumber, int secondNumber) {
        this.variant = 27;
        this.first = resolvableString;
        this.second = fieldValidationMessage;
        this.fourth = modifier;
        this.flag = flag;
        this.third = function2;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
    }

    /**
     * Fixes variant 15, keeping the Function0 in second and the theme in third.
     */
    public SlotLambda(LinkButtonState linkButtonState, boolean flag, Function0 function0, Modifier modifier,
            PaymentSheet.ButtonThemes.LinkButtonTheme linkButtonTheme, int firstNumber, int secondNumber) {
        this.variant = 15;
        this.first = linkButtonState;
        this.flag = flag;
        this.second = function0;
        this.fourth = modifier;
        this.third = linkButtonTheme;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
    }

    /**
     * Takes the variant last and types only the modifier, stored in fourth. It suits any case
     * whose fourth slot is cast to Modifier.
     */
    public SlotLambda(Object firstValue, Modifier modifier, Object secondValue, boolean flag, Object thirdValue,
            int firstNumber, int secondNumber, int variant) {
        this.variant = variant;
        this.first = firstValue;
        this.fourth = modifier;
        this.second = secondValue;
        this.flag = flag;
        this.third = thirdValue;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
    }

    /**
     * Takes the variant last and stores a Function0 in fourth. That matches cases 4, 10, 16, 19,
     * 21, 22 and 28, the only ones that cast fourth to Function0.
     */
    public SlotLambda(Object firstValue, Object secondValue, boolean flag, Object thirdValue, Function0 function0,
            int firstNumber, int secondNumber, int variant) {
        this.variant = variant;
        this.first = firstValue;
        this.second = secondValue;
        this.flag = flag;
        this.third = thirdValue;
        this.fourth = function0;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
    }

    /**
     * Fully untyped apart from flag and the numbers, so nothing checks the slot types until invoke
     * casts them.
     */
    public SlotLambda(Object firstValue, boolean flag, Object secondValue, Object thirdValue, Object fourthValue,
            int firstNumber, int secondNumber, int variant) {
        this.variant = variant;
        this.first = firstValue;
        this.flag = flag;
        this.second = secondValue;
        this.third = thirdValue;
        this.fourth = fourthValue;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
    }

    /**
     * Fixes variant 6 for three strings and a Function1 stored in fourth.
     */
    public SlotLambda(String str, String str2, String str3, boolean flag, Function1 function1, int firstNumber,
            int secondNumber) {
        this.variant = 6;
        this.first = str;
        this.second = str2;
        this.third = str3;
        this.flag = flag;
        this.fourth = function1;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
    }

    /**
     * Fixes variant 9. The set goes into second and the list into first, which is swapped relative
     * to the parameter order.
     */
    public SlotLambda(Set set, boolean flag, List list, IdentifierSpec identifierSpec, Modifier modifier,
            int firstNumber, int secondNumber) {
        this.variant = 9;
        this.second = set;
        this.flag = flag;
        this.first = list;
        this.third = identifierSpec;
        this.fourth = modifier;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
    }

    /**
     * Fixes variant 12. The Function0 goes into first, the interaction source into second and the
     * content Function2 into third.
     */
    public SlotLambda(Function0 function0, Modifier modifier, boolean flag,
            MutableInteractionSource mutableInteractionSource, Function2 function2, int firstNumber,
            int secondNumber) {
        this.variant = 12;
        this.first = function0;
        this.fourth = modifier;
        this.flag = flag;
        this.second = mutableInteractionSource;
        this.third = function2;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
    }

    /**
     * Fixes variant 11. The Function1 is stored in first, then the two Function0 callbacks in
     * second and third.
     */
    public SlotLambda(boolean flag, Modifier modifier, Function1 function1, Function0 function0,
            Function0 function02, int firstNumber, int secondNumber) {
        this.variant = 11;
        this.flag = flag;
        this.fourth = modifier;
        this.first = function1;
        this.second = function0;
        this.third = function02;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
    }

    /**
     * Fixes variant 26. The set goes into second and the IdentifierSpec into third, as case 26
     * casts them.
     */
    public SlotLambda(boolean flag, SectionFieldElement sectionFieldElement, Modifier modifier, Set set,
            IdentifierSpec identifierSpec, int firstNumber, int secondNumber) {
        this.variant = 26;
        this.flag = flag;
        this.first = sectionFieldElement;
        this.fourth = modifier;
        this.second = set;
        this.third = identifierSpec;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
    }

    /**
     * Types second as a Collection, so it fits cases whose second slot is cast to a Set or List,
     * such as 0, 2, 3, 22, 24 and 25.
     */
    public SlotLambda(boolean flag, Object firstValue, Collection collection, Object thirdValue, Object fourthValue,
            int firstNumber, int secondNumber, int variant) {
        this.variant = variant;
        this.flag = flag;
        this.first = firstValue;
        this.second = collection;
        this.third = thirdValue;
        this.fourth = fourthValue;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
    }

    /**
     * Fixes variant 17. firstNumber is the fourth parameter here, mirroring its position in the
     * case 17 call.
     */
    public SlotLambda(boolean flag, String str, Integer num, int firstNumber, String str2, Function1 function1,
            int secondNumber) {
        this.variant = 17;
        this.flag = flag;
        this.first = str;
        this.second = num;
        this.firstNumber = firstNumber;
        this.third = str2;
        this.fourth = function1;
        this.secondNumber = secondNumber;
    }
}

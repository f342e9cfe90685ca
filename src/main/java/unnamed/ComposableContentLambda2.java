/*
 * Packs the arguments of one composable call into untyped slots so the call can be replayed later.
 * Each constructor stores its parameters in a fixed slot layout and either sets classId itself or
 * receives it. invoke then switches on that id, casts every slot back to the type its target
 * expects, and calls the target with the composer and an int supplied at invoke time. The
 * constructor and the classId must agree, because invoke relies on the slot layout without
 * checking it. Several constructors take classId as a parameter because two or more targets share
 * one layout.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DatePickerState;
import androidx.compose.material3.DateRangePickerKt;
import androidx.compose.material3.DateRangePickerState;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.state.ToggleableState;
import androidx.compose.ui.text.AnnotatedString;

import com.bellenor.compose.components.InlineAlertColors;
import com.bellenor.compose.components.InlineAlertKt;
import com.bellenor.compose.components.InlineAlertType;
import com.bellenor.compose.components.item.GroupItemViewKt;
import com.bellenor.compose.screens.CalendarSettingsScreenKt;
import com.bellenor.compose.screens.EditGroupNameScreenKt;
import com.bellenor.compose.screens.ForgotPasswordScreenKt;
import com.bellenor.compose.screens.membership.ViewMembershipProfileScreenKt;
import com.bellenor.sdk.ui.viewmodel.chat.ChatEligibilityViewModel;
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel;
import com.bellenor.sdk.ui.viewmodel.group.MembershipViewModel;
import com.bellenor.sdk.ui.viewmodel.group.SubgroupViewModel;
import com.bellenor.vm.ResetPasswordViewModel;
import com.stripe.android.challenge.confirmation.ConfirmationChallengeBridgeHandler;
import com.stripe.android.challenge.confirmation.IntentConfirmationChallengeUIKt;
import com.stripe.android.link.LinkConfiguration;
import com.stripe.android.link.LinkConfigurationCoordinator;
import com.stripe.android.link.ui.PrimaryButtonKt;
import com.stripe.android.link.ui.PrimaryButtonState;
import com.stripe.android.link.ui.inline.LinkElementKt;
import com.stripe.android.link.ui.inline.LinkSignupMode;
import com.stripe.android.link.ui.inline.UserInput;
import com.stripe.android.paymentsheet.ui.PaymentMethodFormKt;
import com.stripe.android.uicore.elements.IdentifierSpec;

import io.intercom.android.sdk.m5.conversation.ui.components.row.FinAnswerRowKt;
import io.intercom.android.sdk.models.AiAnswerInfo;

import java.util.List;
import java.util.Set;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.Flow;

/**
 * Recomposition callback that re-invokes one of several composables, chosen by {@link #classId},
 * with the captured arguments.
 */
public final class ComposableContentLambda2 implements Function2 {
    /**
     * Selects the target in invoke: 0 to 17 each pick a specific case, and every other value falls
     * to the membership-profile call in the default branch.
     */
    public final int classId;
    /**
     * The seven slots have no fixed meaning; what each holds depends on classId and on the
     * constructor that filled it. For example, first is a String for case 0 but a Modifier for
     * cases 1, 9, 13 and 14.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * The one boolean every target takes. invoke passes it wherever that target needs it: second
     * for case 16 and the default, seventh for cases 3 and 4.
     */
    public final boolean flag;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    /**
     * Passed through untouched, together with defaultFlags, as the two ints that come just before
     * the composer in every target call.
     */
    public final int changed;
    /**
     * The second forwarded int; the int handed to invoke is a separate value and always goes last.
     */
    public final int defaultFlags;

    /**
     * Builds case 17. Slots are filled out of parameter order (label in first, modifier in second,
     * onClick in seventh). Case 17 reads them back as second, first, third, seventh, flag, fourth,
     * fifth, sixth, which restores this constructor's parameter order.
     */
    public ComposableContentLambda2(Modifier modifier, String label, PrimaryButtonState state, Function0 onClick,
            boolean flag, Function0 function, Integer firstIcon, Integer secondIcon, int changed, int defaultFlags) {
        this.classId = 17;
        this.second = modifier;
        this.first = label;
        this.third = state;
        this.seventh = onClick;
        this.flag = flag;
        this.fourth = function;
        this.fifth = firstIcon;
        this.sixth = secondIcon;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Every branch casts obj to Composer and unboxes obj2 from Integer, so obj2 must be a non-null
     * Integer; both follow changed and defaultFlags as the last two arguments.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each case needs slots holding the types it casts to. A slot filled by another case's
        // layout throws ClassCastException, while a null slot passes the cast and reaches the
        // target as null.
        switch (this.classId) {
            case 0:
                // Case 0 passes sixth (a Color) before fifth (a String). The case 0 constructor
                // puts the color in sixth and the text in fifth, so the call keeps that
                // constructor's parameter order.
                return CalendarSettingsScreenKt.recomposeCalendarSetting((String) this.first, (String) this.second, (String) this.third, (String) this.fourth, this.flag, (Color) this.sixth, (String) this.fifth, (Function0) this.seventh, this.changed, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                // Cases 1 and 9 share the onClick-first layout: seventh is the click callback,
                // first the modifier, second the shape. They differ in third (card colors or
                // icon-button colors), fourth (elevation or border stroke) and sixth (a Function3
                // or a Function2 content).
                return CardKt.f((Function0) this.seventh, (Modifier) this.first, this.flag, (Shape) this.second, (CardColors) this.third, (CardElevation) this.fourth, (MutableInteractionSource) this.fifth, (Function3) this.sixth, this.changed, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return CheckboxKt.c((ToggleableState) this.first, (Function0) this.seventh, (Stroke) this.second, (Stroke) this.third, (Modifier) this.fourth, this.flag, (CheckboxColors) this.fifth, (MutableInteractionSource) this.sixth, this.changed, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                // Cases 3 and 4 share the date-picker constructor. first must be a DatePickerState
                // for 3 and a DateRangePickerState for 4, which is why that constructor accepts it
                // as Object.
                return DatePickerKt.D((DatePickerState) this.first, (Modifier) this.second, (DatePickerFormatter) this.third, (DatePickerColors) this.fourth, (Function2) this.fifth, (Function2) this.sixth, this.flag, (FocusRequester) this.seventh, this.changed, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return DateRangePickerKt.e((DateRangePickerState) this.first, (Modifier) this.second, (DatePickerFormatter) this.third, (DatePickerColors) this.fourth, (Function2) this.fifth, (Function2) this.sixth, this.flag, (FocusRequester) this.seventh, this.changed, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                // No constructor sets classId 5 itself, and case 5 reads all seven slots in
                // straight order, the layout the all-Object constructor produces.
                return EditGroupNameScreenKt.recomposeEditGroupName((String) this.first, (String) this.second, (String) this.third, (String) this.fourth, this.flag, (GroupViewModel) this.fifth, (SubgroupViewModel) this.sixth, (Function0) this.seventh, this.changed, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                // Case 6 reads the list from third and the first text from first, then passes flag
                // after sixth, matching the order of the case 6 constructor's parameters.
                return FinAnswerRowKt.a((List) this.third, (String) this.first, (Modifier) this.fourth, (String) this.second, (Long) this.fifth, (AiAnswerInfo) this.sixth, this.flag, (Function0) this.seventh, this.changed, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                // Case 7 reads the view model from fourth, leaving first to third for the strings.
                // The call restores the constructor's order, with flag in fourth position and the
                // Function3 read from fifth.
                return ForgotPasswordScreenKt.recomposeForgotPassword((ResetPasswordViewModel) this.fourth, (String) this.first, (String) this.second, this.flag, (String) this.third, (Function0) this.seventh, (Function3) this.fifth, (Function0) this.sixth, this.changed, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 8:
                // Case 8 reads the annotated text and the modifier from fourth and fifth and the
                // third text from third, as its constructor stored them.
                return GroupItemViewKt.recomposeGroupItemView((String) this.first, (String) this.second, (AnnotatedString) this.fourth, (Modifier) this.fifth, (String) this.third, this.flag, (Color) this.sixth, (Function3) this.seventh, this.changed, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 9:
                return IconButtonKt.s((Function0) this.seventh, (Modifier) this.first, this.flag, (Shape) this.second, (IconButtonColors) this.third, (BorderStroke) this.fourth, (MutableInteractionSource) this.fifth, (Function2) this.sixth, this.changed, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 10:
                // Cases 10 and 11 both pass the alert text first and the title fourth. The text
                // sits in first for the String variant (10) and in second for the AnnotatedString
                // variant (11), with the title in the other slot. fifth is forwarded as a plain
                // Object with no cast.
                return InlineAlertKt.recomposeInlineAlert((String) this.first, (Modifier) this.third, (InlineAlertType) this.fourth, (String) this.second, this.flag, this.fifth, (InlineAlertColors) this.sixth, (Function0) this.seventh, this.changed, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 11:
                return InlineAlertKt.recomposeAnnotatedInlineAlert((AnnotatedString) this.second, (Modifier) this.third, (InlineAlertType) this.fourth, (String) this.first, this.flag, this.fifth, (InlineAlertColors) this.sixth, (Function0) this.seventh, this.changed, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 12:
                // Case 12 reads the modifier from third and its three callbacks from seventh,
                // fifth and sixth, which is the parameter order of its constructor.
                return IntentConfirmationChallengeUIKt.c((Modifier) this.third, (String) this.first, (String) this.second, (ConfirmationChallengeBridgeHandler) this.fourth, this.flag, (Function0) this.seventh, (Function0) this.fifth, (Function1) this.sixth, this.changed, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 13:
                // Cases 13 and 14 share one constructor and differ only in fourth and fifth: 13
                // takes a vertical arrangement with a horizontal alignment, and 14 the reverse.
                // Giving 13 a horizontal arrangement fails with ClassCastException here.
                return LazyDslKt.d((Modifier) this.first, (LazyListState) this.second, (PaddingValues) this.third, this.flag, (Arrangement.Vertical) this.fourth, (Alignment.Horizontal) this.fifth, (FlingBehavior) this.sixth, (Function1) this.seventh, this.changed, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 14:
                return LazyDslKt.a((Modifier) this.first, (LazyListState) this.second, (PaddingValues) this.third, this.flag, (Arrangement.Horizontal) this.fourth, (Alignment.Vertical) this.fifth, (FlingBehavior) this.sixth, (Function1) this.seventh, this.changed, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 15:
                // Case 15 reads every slot in straight order. It casts seventh to a boxed Boolean,
                // so a null there reaches the target as null instead of failing the cast.
                return LinkElementKt.b((UserInput) this.first, (LinkConfigurationCoordinator) this.second, (LinkConfiguration) this.third, (LinkSignupMode) this.fourth, this.flag, (Function1) this.fifth, (Modifier) this.sixth, (Boolean) this.seventh, this.changed, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 16:
                // Case 16 and the default both take the text from first and flag second, the
                // layout of the String-and-boolean constructor; here seventh holds a Modifier, not
                // a callback.
                return PaymentMethodFormKt.b((String) this.first, this.flag, (Function1) this.second, (Flow) this.third, (Set) this.fourth, (List) this.fifth, (IdentifierSpec) this.sixth, (Modifier) this.seventh, this.changed, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 17:
                return PrimaryButtonKt.f((Modifier) this.second, (String) this.first, (PrimaryButtonState) this.third, (Function0) this.seventh, this.flag, (Function0) this.fourth, (Integer) this.fifth, (Integer) this.sixth, this.changed, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // Reached for classId 18 and any other value outside 0 to 17, negatives included,
                // so an unexpected id still calls the membership-profile target and fails only if
                // its casts do.
                return ViewMembershipProfileScreenKt.recomposeViewMembershipProfile((String) this.first, this.flag, (MembershipViewModel) this.second, (ChatEligibilityViewModel) this.third, (Function2) this.fourth, (Function3) this.fifth, (Function2) this.sixth, (Function0) this.seventh, this.changed, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Fills the layout read by cases 13 and 14. arrangement and alignment are typed Object because
     * the two cases cast them to different arrangement and alignment types, and classId decides
     * which.
     */
    public ComposableContentLambda2(Modifier modifier, LazyListState state, PaddingValues contentPadding, boolean flag,
            Object arrangement, Object alignment, FlingBehavior flingBehavior, Function1 content, int changed,
            int defaultFlags, int classId) {
        this.classId = classId;
        this.first = modifier;
        this.second = state;
        this.third = contentPadding;
        this.flag = flag;
        this.fourth = arrangement;
        this.fifth = alignment;
        this.sixth = flingBehavior;
        this.seventh = content;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Builds case 12. The modifier goes to third and the three callbacks to seventh, fifth and
     * sixth, so invoke reads them back in exactly this parameter order.
     */
    public ComposableContentLambda2(Modifier modifier, String firstText, String secondText,
            ConfirmationChallengeBridgeHandler handler, boolean flag, Function0 function, Function0 function1,
            Function1 function2, int changed, int defaultFlags) {
        this.classId = 12;
        this.third = modifier;
        this.first = firstText;
        this.second = secondText;
        this.fourth = handler;
        this.flag = flag;
        this.seventh = function;
        this.fifth = function1;
        this.sixth = function2;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Builds case 2. onClick goes to seventh, the same slot cases 1, 2 and 9 use for their click
     * callback.
     */
    public ComposableContentLambda2(ToggleableState state, Function0 onClick, Stroke firstStroke, Stroke secondStroke,
            Modifier modifier, boolean flag, CheckboxColors colors, MutableInteractionSource interactionSource,
            int changed, int defaultFlags) {
        this.classId = 2;
        this.first = state;
        this.seventh = onClick;
        this.second = firstStroke;
        this.third = secondStroke;
        this.fourth = modifier;
        this.flag = flag;
        this.fifth = colors;
        this.sixth = interactionSource;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Builds case 11. The annotated text lands in second and the title in first, the swap that
     * lets case 10 keep its plain text in first.
     */
    public ComposableContentLambda2(AnnotatedString text, Modifier modifier, InlineAlertType type, String title,
            boolean flag, Object value, InlineAlertColors colors, Function0 function, int changed, int defaultFlags) {
        this.classId = 11;
        this.second = text;
        this.third = modifier;
        this.fourth = type;
        this.first = title;
        this.flag = flag;
        this.fifth = value;
        this.sixth = colors;
        this.seventh = function;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Builds case 7. The three strings take first, second and third, and the view model moves to
     * fourth.
     */
    public ComposableContentLambda2(ResetPasswordViewModel viewModel, String firstText, String secondText, boolean flag,
            String thirdText, Function0 function, Function3 function1, Function0 function2, int changed,
            int defaultFlags) {
        this.classId = 7;
        this.fourth = viewModel;
        this.first = firstText;
        this.second = secondText;
        this.flag = flag;
        this.third = thirdText;
        this.seventh = function;
        this.fifth = function1;
        this.sixth = function2;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Builds case 3 or 4 depending on classId. state is typed Object because the two cases cast it
     * to different picker-state types.
     */
    public ComposableContentLambda2(Object state, Modifier modifier, DatePickerFormatter formatter,
            DatePickerColors colors, Function2 function, Function2 function1, boolean flag,
            FocusRequester focusRequester, int changed, int defaultFlags, int classId) {
        this.classId = classId;
        this.first = state;
        this.second = modifier;
        this.third = formatter;
        this.fourth = colors;
        this.fifth = function;
        this.sixth = function1;
        this.flag = flag;
        this.seventh = focusRequester;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Stores each argument in the slot of the same name with no reordering. Its layout matches
     * what cases 5 and 15 read, and it can build any case if the caller orders the arguments to
     * that case's slot layout.
     */
    public ComposableContentLambda2(Object first, Object second, Object third, Object fourth, boolean flag,
            Object fifth, Object sixth, Object seventh, int changed, int defaultFlags, int classId) {
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flag = flag;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Builds case 10, storing the text in first and the title in second.
     */
    public ComposableContentLambda2(String text, Modifier modifier, InlineAlertType type, String title, boolean flag,
            Object value, InlineAlertColors colors, Function0 function, int changed, int defaultFlags) {
        this.classId = 10;
        this.first = text;
        this.third = modifier;
        this.fourth = type;
        this.second = title;
        this.flag = flag;
        this.fifth = value;
        this.sixth = colors;
        this.seventh = function;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Builds case 8. The third text goes to third, while the annotated text and the modifier move
     * to fourth and fifth.
     */
    public ComposableContentLambda2(String firstText, String secondText, AnnotatedString annotatedText,
            Modifier modifier, String thirdText, boolean flag, Color color, Function3 content, int changed,
            int defaultFlags) {
        this.classId = 8;
        this.first = firstText;
        this.second = secondText;
        this.fourth = annotatedText;
        this.fifth = modifier;
        this.third = thirdText;
        this.flag = flag;
        this.sixth = color;
        this.seventh = content;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Builds case 0. The color is stored in sixth and the fifth text in fifth, the reverse of
     * their slot numbering in the parameter list.
     */
    public ComposableContentLambda2(String firstText, String secondText, String thirdText, String fourthText,
            boolean flag, Color color, String fifthText, Function0 function, int changed, int defaultFlags) {
        this.classId = 0;
        this.first = firstText;
        this.second = secondText;
        this.third = thirdText;
        this.fourth = fourthText;
        this.flag = flag;
        this.sixth = color;
        this.fifth = fifthText;
        this.seventh = function;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Takes the text first and flag second, the order in which case 16 and the default pass them,
     * so classId alone picks between the payment form and the membership profile.
     */
    public ComposableContentLambda2(String text, boolean flag, Object second, Object third, Object fourth,
            Object fifth, Object sixth, Object seventh, int changed, int defaultFlags, int classId) {
        this.classId = classId;
        this.first = text;
        this.flag = flag;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Builds case 6. The list goes to third and the modifier to fourth, so that both texts can sit
     * in first and second.
     */
    public ComposableContentLambda2(List items, String firstText, Modifier modifier, String secondText, Long number,
            AiAnswerInfo aiAnswerInfo, boolean flag, Function0 function, int changed, int defaultFlags) {
        this.classId = 6;
        this.third = items;
        this.first = firstText;
        this.fourth = modifier;
        this.second = secondText;
        this.fifth = number;
        this.sixth = aiAnswerInfo;
        this.flag = flag;
        this.seventh = function;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Serves cases 1 and 9. colors, style and content are loosely typed (Object and
     * kotlin.Function) because the card and icon-button targets cast them to different types.
     */
    public ComposableContentLambda2(Function0 onClick, Modifier modifier, boolean flag, Shape shape, Object colors,
            Object style, MutableInteractionSource interactionSource, Function content, int changed,
            int defaultFlags, int classId) {
        this.classId = classId;
        this.seventh = onClick;
        this.first = modifier;
        this.flag = flag;
        this.second = shape;
        this.third = colors;
        this.fourth = style;
        this.fifth = interactionSource;
        this.sixth = content;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }
}

/*
 * Lets many different composable functions share one Function2 class by storing a selector and one
 * int argument. Each invoke call receives a Composer and a boxed int. It unboxes the int and
 * passes the stored flag, the composer and that int to the static function picked by kind. Both
 * fields are final and set once, so an instance always calls the same target with the same first
 * argument. Only the composer and the per-call int vary from call to call.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.compose.components.MainTabContentViewKt;
import com.bellenor.compose.components.MainTabTopBarKt;
import com.bellenor.compose.components.MemberBasicInfoKt;
import com.bellenor.compose.components.calendar.MonthViewKt;
import com.bellenor.compose.screens.ManageMemberFieldsScreenKt;
import com.bellenor.compose.screens.MeScreenKt;
import com.bellenor.compose.screens.groups.LookingForGroupViewKt;
import com.bellenor.compose.screens.onboarding.LoginScreenKt;
import com.bellenor.view.widgets.MainNavigationBarKt;
import com.stripe.android.financialconnections.features.common.LoadingContentKt;
import com.stripe.android.financialconnections.features.manualentry.ManualEntryScreenKt;
import com.stripe.android.financialconnections.features.manualentrysuccess.ManualEntrySuccessScreenKt;

import io.intercom.android.sdk.m5.components.LoadingScreenKt;
import io.intercom.android.sdk.m5.conversation.ui.components.MessageListKt;
import io.intercom.android.sdk.m5.conversation.ui.components.MessageMetadataKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.MessageComposerKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.MergedConversationRowKt;
import io.intercom.android.sdk.survey.ui.questiontype.choice.MultipleChoiceQuestionKt;
import io.intercom.android.sdk.survey.ui.questiontype.text.LongTextQuestionKt;
import io.intercom.android.sdk.ui.component.MediaPickerButtonKt;

import kotlin.jvm.functions.Function2;

/** Runs one of several composable restart functions, chosen by {@code kind}. */
public final class ComposableIndexInvoker implements Function2 {
    /**
     * Selects the call target. Values 0 through 28 each name one function, and any other value,
     * negative or above 28, falls through to the default branch.
     */
    public final int kind;
    /**
     * Passed unchanged as the first argument of whichever target kind selects. Nothing else reads
     * it.
     */
    public final int flag;

    /**
     * Returns whatever the selected static function returns, without inspecting it, so the result
     * type is set by that target and not by this class.
     */
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // The raw Function2 interface hands both parameters in as Object. A first argument that is
        // not a Composer, or a second that is not an Integer, throws ClassCastException here, and
        // a null second argument throws NullPointerException when unboxed.
        int changed = ((Integer) changedObject).intValue();
        Composer composer = (Composer) composerObject;
        // Each case copies the field into a local and makes exactly one call. For example, kind 11
        // with flag 0 runs ManualEntryScreenKt.m(0, composer, changed), while kind 29 or -1
        // reaches default and runs MultipleChoiceQuestionKt.c.
        switch (kind) {
            case 0: {
                int flag = this.flag;
                return LoadingContentKt.h(flag, composer, changed);
            }
            case 1: {
                int flag = this.flag;
                return LoadingScreenKt.a(flag, composer, changed);
            }
            case 2: {
                int flag = this.flag;
                return LoginScreenKt.restartLoginScreen(flag, composer, changed);
            }
            case 3: {
                int flag = this.flag;
                return LongTextQuestionKt.b(flag, composer, changed);
            }
            case 4: {
                int flag = this.flag;
                return LookingForGroupViewKt.restartLookingForGroupView(flag, composer, changed);
            }
            case 5: {
                int flag = this.flag;
                return MainNavigationBarKt.restartMainNavigationBar(flag, composer, changed);
            }
            case 6: {
                int flag = this.flag;
                return MainNavigationBarKt.restartMainNavigationBarPreview(flag, composer, changed);
            }
            case 7: {
                int flag = this.flag;
                return MainTabContentViewKt.restartMainTabContentView(flag, composer, changed);
            }
            case 8: {
                int flag = this.flag;
                return MainTabTopBarKt.restartMainTabTopBar(flag, composer, changed);
            }
            case 9: {
                int flag = this.flag;
                return ManageMemberFieldsScreenKt.restartManageMemberFieldsScreen(flag, composer, changed);
            }
            // Kinds 10, 11 and 12 call three distinct functions of the same class, f, m and h in
            // that order. Swapping these numbers changes which one runs, and the compiler does not
            // catch it.
            case 10: {
                int flag = this.flag;
                return ManualEntryScreenKt.f(flag, composer, changed);
            }
            case 11: {
                int flag = this.flag;
                return ManualEntryScreenKt.m(flag, composer, changed);
            }
            case 12: {
                int flag = this.flag;
                return ManualEntryScreenKt.h(flag, composer, changed);
            }
            case 13: {
                int flag = this.flag;
                return ManualEntrySuccessScreenKt.a(flag, composer, changed);
            }
            case 14: {
                int flag = this.flag;
                return MeScreenKt.restartMeScreen(flag, composer, changed);
            }
            case 15: {
                int flag = this.flag;
                return MediaPickerButtonKt.b(flag, composer, changed);
            }
            case 16: {
                int flag = this.flag;
                return MemberBasicInfoKt.restartMemberBasicInfo(flag, composer, changed);
            }
            case 17: {
                int flag = this.flag;
                return MemberBasicInfoKt.restartMemberBasicInfoPreview(flag, composer, changed);
            }
            case 18: {
                int flag = this.flag;
                return MergedConversationRowKt.c(flag, composer, changed);
            }
            // Kinds 19 through 22 likewise pick four distinct MessageComposerKt functions, d, a, i
            // and e. The kind number is the only thing tying each value to its function.
            case 19: {
                int flag = this.flag;
                return MessageComposerKt.d(flag, composer, changed);
            }
            case 20: {
                int flag = this.flag;
                return MessageComposerKt.a(flag, composer, changed);
            }
            case 21: {
                int flag = this.flag;
                return MessageComposerKt.i(flag, composer, changed);
            }
            case 22: {
                int flag = this.flag;
                return MessageComposerKt.e(flag, composer, changed);
            }
            case 23: {
                int flag = this.flag;
                return MessageListKt.i(flag, composer, changed);
            }
            case 24: {
                int flag = this.flag;
                return MessageListKt.m(flag, composer, changed);
            }
            case 25: {
                int flag = this.flag;
                return MessageMetadataKt.e(flag, composer, changed);
            }
            case 26: {
                int flag = this.flag;
                return MessageMetadataKt.b(flag, composer, changed);
            }
            case 27: {
                int flag = this.flag;
                return MonthViewKt.restartMonthView(flag, composer, changed);
            }
            case 28: {
                int flag = this.flag;
                return MultipleChoiceQuestionKt.e(flag, composer, changed);
            }
            // Covers kind 29 and every value outside 0 to 28, so a mistyped kind quietly calls
            // this function instead of failing.
            default: {
                int flag = this.flag;
                return MultipleChoiceQuestionKt.c(flag, composer, changed);
            }
        }
    }

    /**
     * Parameters come in (flag, kind) order. For example, new ComposableIndexInvoker(0, 5) stores
     * flag 0 and kind 5, which selects MainNavigationBarKt.restartMainNavigationBar.
     */
    public ComposableIndexInvoker(final int flag, final int kind) {
        this.kind = kind;
        this.flag = flag;
    }
}

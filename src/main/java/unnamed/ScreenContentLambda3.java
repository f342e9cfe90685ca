/*
 * Holds the arguments of one composable call so it can be replayed later as a two-argument Kotlin
 * function of a `Composer` and a boxed `Integer`. `invoke` unboxes the `Integer` and casts the
 * four object slots to the parameter types the chosen case needs. It then calls that composable
 * with the slots, the two stored ints, the `Composer` and the unboxed value, returning its result.
 * The nine constructors differ only in how their parameters map onto the slots, and three of them
 * fix the code themselves. Nothing changes after construction, so one instance can be invoked
 * again and again with different Composers.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.lazy.layout.LazyLayoutKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.material.Colors;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.window.PopupPositionProvider;
import androidx.navigation.NavHostController;

import com.bellenor.calendar.CalendarViewModel;
import com.bellenor.compose.components.calendar.MonthViewKt;
import com.bellenor.compose.nav.BellenorRoute;
import com.bellenor.compose.screens.ChangePasswordScreenKt;
import com.bellenor.compose.screens.ChangeProfileGenderScreenKt;
import com.bellenor.compose.screens.EditGroupDescriptionScreenKt;
import com.bellenor.compose.screens.EditGroupRoleScreenKt;
import com.bellenor.compose.screens.EditPayoutExtraOwnerScreenKt;
import com.bellenor.compose.screens.GroupCalendarSettingsScreenKt;
import com.bellenor.compose.screens.ManageMemberFieldsScreenKt;
import com.bellenor.compose.screens.groups.EditCoreMemberFieldScreenKt;
import com.bellenor.sdk.domain.model.Gender;
import com.bellenor.sdk.domain.model.group.CoreMemberFieldDef;
import com.bellenor.sdk.domain.model.payout.PayoutCountry;
import com.bellenor.sdk.ui.viewmodel.group.GroupRolesViewModel;
import com.bellenor.sdk.ui.viewmodel.group.GroupSummaryWithFieldsDefViewModel;
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel;
import com.bellenor.vm.ChangePasswordViewModel;
import com.bellenor.vm.EditProfileViewModel;
import com.stripe.android.common.ui.BottomSheetScaffoldKt;
import com.stripe.android.core.strings.ResolvableString;
import com.stripe.android.customersheet.CustomerSheetViewState;
import com.stripe.android.customersheet.ui.CustomerSheetScreenKt;
import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerScreenKt;
import com.stripe.android.financialconnections.ui.components.BottomSheetKt;
import com.stripe.android.link.ui.ErrorTextKt;
import com.stripe.android.link.ui.ErrorTextStyle;
import com.stripe.android.link.ui.LinkNavHostKt;
import com.stripe.android.link.ui.oauth.OAuthConsentScreenKt;
import com.stripe.android.link.ui.verification.VerificationViewState;
import com.stripe.android.link.ui.wallet.LinkInline2FASectionKt;
import com.stripe.android.model.ConsentUi;
import com.stripe.android.uicore.elements.OTPElement;
import com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetState;

import io.intercom.android.sdk.m5.components.FooterNoticeKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.GifGridKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.MergedConversationRowKt;
import io.intercom.android.sdk.m5.helpcenter.HelpCenterViewModel;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterCollectionDetailsScreenKt;
import io.intercom.android.sdk.ui.theme.IntercomColors;
import io.intercom.android.sdk.ui.theme.IntercomThemeKt;
import io.intercom.android.sdk.ui.theme.IntercomTypography;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.List;
import java.util.Map;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function6;

// Shared restart lambda: classId selects which composable is re-invoked with the captured arguments.
public final class ScreenContentLambda3 implements Function2 {
    /**
     * Values 0 to 28 name a case; anything else, such as 29, calls `OAuthConsentScreenKt.r`.
     */
    public final int classId;
    /**
     * Slot names describe the usual role only: several cases read this slot as something else,
     * such as a `Function0` in case 2, a `Gender` in case 3 or a `Map` in case 9.
     */
    public final Object modifier;
    /**
     * Usually the first argument of the target call that is not a `Modifier`. Its type varies by
     * case, from a view model to a `String`, a `List` or a `Function2`.
     */
    public final Object receiver;
    /**
     * Its type depends on the case, from a `Function0` or `Function1` to a `ScrollState`,
     * `String`, `ColorProducer`, `Shapes`, `Typography`, `LocalDate` or `ConsentPane`; only the
     * cast in that case decides it.
     */
    public final Object callback;
    /**
     * Often a `Function2`, but depending on the case also a `List`, a view model, a `String`, an
     * `Arrangement.Horizontal`, an `OTPElement`, a `LazyLayoutMeasurePolicy`, a `Function6` or a
     * `ResolvableString`.
     */
    public final Object content;
    /**
     * Passed as-is as the first of the two ints ahead of the `Composer` in every case. `invoke`
     * never alters it, so the value fixed at construction is reused on every replay.
     */
    public final int changed;
    /**
     * Passed as-is as the second int ahead of the `Composer` in every case, and likewise fixed for
     * the life of the instance.
     */
    public final int defaults;

    /**
     * Fixes code 11, whose call to `FooterNoticeKt.g` takes a modifier, a `String`, a `List` and a
     * `Function0` in exactly this parameter order.
     */
    public ScreenContentLambda3(Modifier modifier, String receiver, List content, Function0 callback, int changed, int defaults) {
        this.classId = 11;
        this.modifier = modifier;
        this.receiver = receiver;
        this.content = content;
        this.callback = callback;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        // Each case reads the four slots in its own order. A slot holding the wrong type for the
        // stored code fails only here, at the first `invoke`, not at construction.
        switch (this.classId) {
            case 0:
                return BottomSheetKt.b((StripeBottomSheetState) this.receiver, (Modifier) this.modifier, (Function0) this.callback, (Function2) this.content, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            case 1:
                return BottomSheetScaffoldKt.a((Function2) this.content, (Function2) this.receiver, (Modifier) this.modifier, (ScrollState) this.callback, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            case 2:
                // Case 2 reads the modifier slot as a `Function0`, so the object stored there must
                // be a `Function0` rather than a `Modifier`.
                return ChangePasswordScreenKt.recomposeChangePasswordScreen((ChangePasswordViewModel) this.receiver, (Function0) this.callback, (Function0) this.modifier, (Function0) this.content, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            case 3:
                // Case 3 reads the modifier slot as a `Gender`.
                return ChangeProfileGenderScreenKt.recomposeChangeProfileGenderScreen((EditProfileViewModel) this.receiver, (Gender) this.modifier, (Function0) this.callback, (Function0) this.content, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            case 4:
                return ContextMenuUiKt.b((PopupPositionProvider) this.receiver, (Function0) this.callback, (Modifier) this.modifier, (Function1) this.content, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            case 5:
                return CustomerSheetScreenKt.r((CustomerSheetViewState.SelectPaymentMethod) this.receiver, (Function1) this.callback, (Function1) this.content, (Modifier) this.modifier, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            case 6:
                // Case 6 reads the modifier slot as a `CoreMemberFieldDef.Type` and the content
                // slot as a view model.
                return EditCoreMemberFieldScreenKt.recomposeEditCoreMemberFieldScreen((String) this.receiver, (CoreMemberFieldDef.Type) this.modifier, (GroupSummaryWithFieldsDefViewModel) this.content, (Function0) this.callback, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            case 7:
                return EditGroupDescriptionScreenKt.recomposeEditGroupDescriptionScreen((String) this.receiver, (String) this.modifier, (GroupViewModel) this.content, (Function0) this.callback, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            case 8:
                return EditGroupRoleScreenKt.recomposeEditGroupRoleScreen((BellenorRoute.EditGroupRole) this.receiver, (GroupRolesViewModel) this.modifier, (GroupViewModel) this.content, (Function0) this.callback, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            case 9:
                // Case 9 reads the modifier slot as a `Map` and the content slot as a `Function1`.
                return EditPayoutExtraOwnerScreenKt.recomposeEditPayoutExtraOwnerScreen((PayoutCountry) this.receiver, (Map) this.modifier, (Function1) this.content, (Function0) this.callback, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            case 10:
                return ErrorTextKt.a((String) this.receiver, (Modifier) this.modifier, (ErrorTextStyle) this.callback, (Arrangement.Horizontal) this.content, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            case 11:
                return FooterNoticeKt.g((Modifier) this.modifier, (String) this.receiver, (List) this.content, (Function0) this.callback, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            case 12:
                return FooterNoticeKt.c((Modifier) this.modifier, (String) this.receiver, (String) this.callback, (List) this.content, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            case 13:
                return GifGridKt.c((Modifier) this.modifier, (List) this.receiver, (Function1) this.callback, (Function1) this.content, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            case 14:
                return GroupCalendarSettingsScreenKt.recomposeGroupCalendarSettingsScreen((CalendarViewModel) this.receiver, (String) this.modifier, (Function2) this.content, (Function0) this.callback, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            case 15:
                return HelpCenterCollectionDetailsScreenKt.a((HelpCenterViewModel) this.receiver, (String) this.modifier, (Function1) this.callback, (Function1) this.content, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            case 16:
                return IconKt.f((Painter) this.receiver, (ColorProducer) this.callback, (String) this.content, (Modifier) this.modifier, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            case 17:
                return InstitutionPickerScreenKt.A((Modifier) this.modifier, (FocusRequester) this.receiver, (String) this.callback, (Function1) this.content, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            case 18:
                return IntercomThemeKt.b((IntercomColors) this.receiver, (IntercomTypography) this.modifier, (Shapes) this.callback, (Function2) this.content, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            case 19:
                // Cases 19 and 20 read callback, modifier and receiver alike; they differ only in
                // reading content as a `Function2` or as a `LazyLayoutMeasurePolicy`.
                return LazyLayoutKt.c((Function0) this.callback, (Modifier) this.modifier, (LazyLayoutPrefetchState) this.receiver, (Function2) this.content, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            case 20:
                return LazyLayoutKt.d((Function0) this.callback, (Modifier) this.modifier, (LazyLayoutPrefetchState) this.receiver, (LazyLayoutMeasurePolicy) this.content, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            case 21:
                // Matches the constructor that fixes code 21, which stores its
                // `VerificationViewState`, `OTPElement`, `Function0` and `Modifier` in this call's
                // order.
                return LinkInline2FASectionKt.h((VerificationViewState) this.receiver, (OTPElement) this.content, (Function0) this.callback, (Modifier) this.modifier, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            case 22:
                return LinkNavHostKt.e((NavHostController) this.receiver, (String) this.callback, (Modifier) this.modifier, (Function1) this.content, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            case 23:
                return ManageMemberFieldsScreenKt.recomposeManageMemberFieldsScreen((String) this.receiver, (Function3) this.modifier, (String) this.content, (Function0) this.callback, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            case 24:
                return MaterialThemeKt.d((ColorScheme) this.receiver, (Shapes) this.modifier, (Typography) this.callback, (Function2) this.content, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            case 25:
                // Case 25 uses the `androidx.compose.material` theme, whose `Colors`, `Typography`
                // and `Shapes` types differ from the material3 ones in case 24.
                return androidx.compose.material.MaterialThemeKt.a((Colors) this.receiver, (androidx.compose.material.Typography) this.modifier, (androidx.compose.material.Shapes) this.callback, (Function2) this.content, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            case 26:
                return MergedConversationRowKt.d((Modifier) this.modifier, (String) this.receiver, (String) this.callback, (Function1) this.content, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            case 27:
                // Case 27 reads the callback slot as a `LocalDate` and the content slot as a
                // `Function6`.
                return MonthViewKt.recomposeMonthView((YearMonth) this.receiver, (LocalDate) this.callback, (Modifier) this.modifier, (Function6) this.content, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            case 28:
                return OAuthConsentScreenKt.h((String) this.receiver, (String) this.modifier, (ConsentUi.ConsentPane) this.callback, (ResolvableString) this.content, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            // Code 29 and every unlisted code reach this call, which reads both callback and
            // content as `Function0`.
            default:
                return OAuthConsentScreenKt.r((String) this.receiver, (String) this.modifier, (Function0) this.callback, (Function0) this.content, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
        }
    }

    /**
     * Takes a `Modifier` first. The code comes last and is not checked, so an out-of-range value
     * quietly selects the default case.
     */
    public ScreenContentLambda3(Modifier modifier, Object receiver, Object callback, Object content, int changed, int defaults, int classId) {
        this.classId = classId;
        this.modifier = modifier;
        this.receiver = receiver;
        this.callback = callback;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes code 21; its parameter order matches the `LinkInline2FASectionKt.h` call, so no slot
     * is reordered on replay.
     */
    public ScreenContentLambda3(VerificationViewState receiver, OTPElement content, Function0 callback, Modifier modifier, int changed, int defaults) {
        this.classId = 21;
        this.receiver = receiver;
        this.content = content;
        this.callback = callback;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Overload resolution picks this one when the fourth argument's static type is `Modifier`, and
     * that argument then goes to the modifier slot.
     */
    public ScreenContentLambda3(Object receiver, Object callback, Object content, Modifier modifier, int changed, int defaults, int classId) {
        this.classId = classId;
        this.receiver = receiver;
        this.callback = callback;
        this.content = content;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The general form: with a fourth argument typed only as `Object`, it stores the second
     * argument into modifier and the third into callback, the reverse of the `Function` form
     * below.
     */
    public ScreenContentLambda3(Object receiver, Object modifier, Object callback, Object content, int changed, int defaults, int classId) {
        this.classId = classId;
        this.receiver = receiver;
        this.modifier = modifier;
        this.callback = callback;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Picked when the fourth argument is statically a kotlin `Function` but not a `Function0`. The
     * second argument goes to callback, the third to modifier and the fourth to content.
     */
    public ScreenContentLambda3(Object receiver, Object callback, Object modifier, Function content, int changed, int defaults, int classId) {
        this.classId = classId;
        this.receiver = receiver;
        this.callback = callback;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Wins over the `Function` overload when the fourth argument is statically a `Function0`,
     * since that type is more specific. That argument then lands in callback rather than content,
     * and the third argument goes to content.
     */
    public ScreenContentLambda3(Object receiver, Object modifier, Object content, Function0 callback, int changed, int defaults, int classId) {
        this.classId = classId;
        this.receiver = receiver;
        this.modifier = modifier;
        this.content = content;
        this.callback = callback;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fits cases 19 and 20, matching their call order of callback, modifier, prefetch state and
     * content.
     */
    public ScreenContentLambda3(Function0 callback, Modifier modifier, LazyLayoutPrefetchState receiver, Object content, int changed, int defaults, int classId) {
        this.classId = classId;
        this.callback = callback;
        this.modifier = modifier;
        this.receiver = receiver;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes code 1. `BottomSheetScaffoldKt.a` takes the two `Function2` values first, then the
     * `Modifier` and the `ScrollState`, the same order as here.
     */
    public ScreenContentLambda3(Function2 content, Function2 receiver, Modifier modifier, ScrollState callback, int changed, int defaults) {
        this.classId = 1;
        this.content = content;
        this.receiver = receiver;
        this.modifier = modifier;
        this.callback = callback;
        this.changed = changed;
        this.defaults = defaults;
    }
}

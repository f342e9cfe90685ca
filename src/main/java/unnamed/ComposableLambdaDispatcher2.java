/*
 * Adapts many different composable calls to one two-argument function type. Each instance captures
 * up to two operands, an int and a case number. When it is invoked with a Composer and an Integer,
 * it casts the operands to the types one target expects and calls that target. Construction fixes
 * the target; invoke does all the work and returns whatever the target returns. The fields never
 * change after construction, so an instance can be invoked any number of times with the same
 * captured values.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.text.AnnotatedStringResolveInlineContentKt;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.material3.AppBarMenuState;
import androidx.compose.material3.BasicAlertDialogOverrideScope;
import androidx.compose.material3.ClickableAppBarItem;
import androidx.compose.material3.CustomAppBarItem;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DefaultBasicAlertDialogOverride;
import androidx.compose.material3.DefaultModalWideNavigationRailOverride;
import androidx.compose.material3.DefaultNavigationBarOverride;
import androidx.compose.material3.DefaultNavigationRailOverride;
import androidx.compose.material3.DefaultShortNavigationBarOverride;
import androidx.compose.material3.DefaultSingleRowTopAppBarOverride;
import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride;
import androidx.compose.material3.DefaultWideNavigationRailOverride;
import androidx.compose.material3.ModalWideNavigationRailOverrideScope;
import androidx.compose.material3.NavigationBarOverrideScope;
import androidx.compose.material3.NavigationRailOverrideScope;
import androidx.compose.material3.ShortNavigationBarOverrideScope;
import androidx.compose.material3.SingleRowTopAppBarOverrideScope;
import androidx.compose.material3.TwoRowsTopAppBarOverrideScope;
import androidx.compose.material3.WideNavigationRailOverrideScope;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalContext;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaNImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.lifecycle.LifecycleOwner;

import com.bellenor.compose.components.PermissionState;
import com.bellenor.compose.screens.CalendarSettingsScreenKt;
import com.bellenor.compose.screens.CreateChatStep1ScreenKt;
import com.bellenor.sdk.ui.model.UiGroupSummaryItem;
import com.stripe.android.financialconnections.navigation.bottomsheet.BackstackSafeContentKt;
import com.stripe.android.financialconnections.navigation.bottomsheet.BottomSheetNavigator;
import com.stripe.android.financialconnections.ui.components.BottomSheetKt;
import com.stripe.android.model.CardBrand;
import com.stripe.android.paymentelement.WalletButtonsViewClickHandler;
import com.stripe.android.paymentsheet.addresselement.AutocompleteAppearanceContext;
import com.stripe.android.paymentsheet.flowcontroller.DefaultFlowController;
import com.stripe.android.paymentsheet.ui.BillingDetailsForm;
import com.stripe.android.paymentsheet.ui.BillingDetailsFormUIKt;
import com.stripe.android.paymentsheet.ui.CardDetailsUIKt;

import io.intercom.android.sdk.identity.AppConfig;
import io.intercom.android.sdk.m5.ConfigurableIntercomThemeKt;
import io.intercom.android.sdk.m5.notification.ChatFullNotificationKt;
import io.intercom.android.sdk.models.Conversation;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Implements the raw Function2, so callers see only Object parameters. Type checks happen through
 * the casts inside invoke, and a captured operand of the wrong type shows up as a
 * ClassCastException when the lambda runs, not at construction.
 */
public final class ComposableLambdaDispatcher2
implements Function2 {
    // Selects which composable call this lambda forwards to.
    public final int selector;
    /**
     * Operand passed as the first argument of most targets; case 11 expects an Object array here
     * instead.
     */
    public final Object first;
    /**
     * Operand passed as the second argument of most targets. Case 10 forwards it uncast as a plain
     * Object, and case 11 passes it after flags.
     */
    public final Object second;
    /**
     * Int captured at construction and forwarded unchanged as the third argument of every target
     * except case 11, where it sits between the array and the lambda.
     */
    public final int flags;

    /**
     * Both arguments are cast and forwarded as the final two parameters of every target, Composer
     * first and Integer second. A non-Composer first argument or a non-Integer second argument
     * fails with a ClassCastException. The selector is final, so one instance always reaches the
     * same target.
     */
    public Object invoke(Object o, Object object) {
        switch (this.selector) {
            case 0: {
                // Most cases share this shape: first, second and flags, then the Composer and
                // Integer received by invoke.
                return AnnotatedStringResolveInlineContentKt.a((AnnotatedString)this.first, (List)this.second, this.flags, (Composer)o, (Integer)object);
            }
            case 1: {
                return AutocompleteAppearanceContext.Link.e((AutocompleteAppearanceContext.Link)this.first, (Function2)this.second, this.flags, (Composer)o, (Integer)object);
            }
            case 2: {
                return AutocompleteAppearanceContext.PaymentElement.d((AutocompleteAppearanceContext.PaymentElement)this.first, (Function2)this.second, this.flags, (Composer)o, (Integer)object);
            }
            case 3: {
                return BackstackSafeContentKt.a((LifecycleOwner)this.first, (Function2)this.second, this.flags, (Composer)o, (Integer)object);
            }
            case 4: {
                return BillingDetailsFormUIKt.a((BillingDetailsForm)this.first, (Function1)this.second, this.flags, (Composer)o, (Integer)object);
            }
            case 5: {
                return BottomSheetKt.a((BottomSheetNavigator)this.first, (Function2)this.second, this.flags, (Composer)o, (Integer)object);
            }
            case 6: {
                return CalendarSettingsScreenKt.updateNoCalendarPermissionView((PermissionState)this.first, (Function0)this.second, this.flags, (Composer)o, (Integer)object);
            }
            case 7: {
                return CardDetailsUIKt.k((CardBrand)this.first, (Modifier)this.second, this.flags, (Composer)o, (Integer)object);
            }
            case 8: {
                return ChatFullNotificationKt.e((Conversation)this.first, (Context)this.second, this.flags, (Composer)o, (Integer)object);
            }
            case 9: {
                return ClickableAppBarItem.b((ClickableAppBarItem)this.first, (AppBarMenuState)this.second, this.flags, (Composer)o, (Integer)object);
            }
            case 10: {
                // The only case that leaves second uncast, because the call passes it as a plain
                // Object.
                return ComposableLambdaImpl.o((ComposableLambdaImpl)this.first, this.second, this.flags, (Composer)o, (Integer)object);
            }
            case 11: {
                // Argument order differs from every other case: the captured array comes first,
                // then flags, then the ComposableLambdaNImpl held in second. This matches the
                // layout set by the array constructor.
                return ComposableLambdaNImpl.a((Object[])this.first, this.flags, (ComposableLambdaNImpl)this.second, (Composer)o, (Integer)object);
            }
            case 12: {
                return CompositionLocalKt.a((ProvidedValue)this.first, (Function2)this.second, this.flags, (Composer)o, (Integer)object);
            }
            case 13: {
                // Differs from case 12 only in that first holds an array of ProvidedValue rather
                // than a single one, and in the target called.
                return CompositionLocalKt.c((ProvidedValue[])this.first, (Function2)this.second, this.flags, (Composer)o, (Integer)object);
            }
            case 14: {
                return CompositionLocalKt.b((CompositionLocalContext)this.first, (Function2)this.second, this.flags, (Composer)o, (Integer)object);
            }
            case 15: {
                return ConfigurableIntercomThemeKt.a((AppConfig)this.first, (Function2)this.second, this.flags, (Composer)o, (Integer)object);
            }
            case 16: {
                return ContextMenuScope.b((ContextMenuScope)this.first, (ContextMenuColors)this.second, this.flags, (Composer)o, (Integer)object);
            }
            case 17: {
                return CreateChatStep1ScreenKt.groupItemTailingView((RowScope)this.first, (UiGroupSummaryItem)this.second, this.flags, (Composer)o, (Integer)object);
            }
            case 18: {
                return CustomAppBarItem.a((CustomAppBarItem)this.first, (AppBarMenuState)this.second, this.flags, (Composer)o, (Integer)object);
            }
            case 19: {
                return DatePickerKt.G((DatePickerColors)this.first, (CalendarModel)this.second, this.flags, (Composer)o, (Integer)object);
            }
            case 20: {
                return DefaultBasicAlertDialogOverride.a((DefaultBasicAlertDialogOverride)this.first, (BasicAlertDialogOverrideScope)this.second, this.flags, (Composer)o, (Integer)object);
            }
            case 21: {
                return DefaultFlowController.i((DefaultFlowController)this.first, (WalletButtonsViewClickHandler)this.second, this.flags, (Composer)o, (Integer)object);
            }
            case 22: {
                return DefaultModalWideNavigationRailOverride.b((DefaultModalWideNavigationRailOverride)this.first, (ModalWideNavigationRailOverrideScope)this.second, this.flags, (Composer)o, (Integer)object);
            }
            case 23: {
                return DefaultNavigationBarOverride.a((DefaultNavigationBarOverride)this.first, (NavigationBarOverrideScope)this.second, this.flags, (Composer)o, (Integer)object);
            }
            case 24: {
                return DefaultNavigationRailOverride.a((DefaultNavigationRailOverride)this.first, (NavigationRailOverrideScope)this.second, this.flags, (Composer)o, (Integer)object);
            }
            case 25: {
                return DefaultShortNavigationBarOverride.a((DefaultShortNavigationBarOverride)this.first, (ShortNavigationBarOverrideScope)this.second, this.flags, (Composer)o, (Integer)object);
            }
            case 26: {
                return DefaultSingleRowTopAppBarOverride.a((DefaultSingleRowTopAppBarOverride)this.first, (SingleRowTopAppBarOverrideScope)this.second, this.flags, (Composer)o, (Integer)object);
            }
            case 27: {
                return DefaultTextContextMenuDropdownProvider_androidKt.b((TextContextMenuSession)this.first, (TextContextMenuData)this.second, this.flags, (Composer)o, (Integer)object);
            }
            case 28: {
                return DefaultTwoRowsTopAppBarOverride.b((DefaultTwoRowsTopAppBarOverride)this.first, (TwoRowsTopAppBarOverrideScope)this.second, this.flags, (Composer)o, (Integer)object);
            }
            default: {
                // Taken for 29 and for any selector outside 0 to 28, including negatives. An
                // out-of-range selector does not fail at the switch; it lands on this target and
                // fails only if the operands do not fit these casts.
                return DefaultWideNavigationRailOverride.a((DefaultWideNavigationRailOverride)this.first, (WideNavigationRailOverrideScope)this.second, this.flags, (Composer)o, (Integer)object);
            }
        }
    }

    /**
     * General constructor whose parameters arrive as first, second, flags, then selector. For
     * example, new ComposableLambdaDispatcher2(value, content, 5, 12) later invokes
     * CompositionLocalKt.a(value, content, 5, composer, changed).
     */
    public ComposableLambdaDispatcher2(Object object, Object object2, int n, int n2) {
        this.selector = n2;
        this.first = object;
        this.second = object2;
        this.flags = n;
    }

    /**
     * Fixes the selector to 11, so an instance built this way can only reach the case that expects
     * an array and a ComposableLambdaNImpl. Its parameter order (array, flags, lambda) mirrors the
     * call in case 11 rather than the general constructor.
     */
    public ComposableLambdaDispatcher2(Object[] objectArray, int n, ComposableLambdaNImpl composableLambdaNImpl) {
        this.selector = 11;
        this.first = objectArray;
        this.flags = n;
        this.second = composableLambdaNImpl;
    }
}

/*
 * Turns a fixed int into a two-argument callback that runs one of thirty composable functions,
 * chosen by kind. Each function gets that int, the Composer and an int flag, and its result is
 * returned unchanged. The callback expects its first argument to be a Composer and its second a
 * boxed Integer. The stored int stays the same for the life of an instance, while the Composer and
 * the flag come in with each invoke.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.compose.components.InlineAlertKt;
import com.bellenor.compose.screens.onboarding.InputGroupNameScreenKt;
import com.stripe.android.financialconnections.features.streamlinedconsent.IDConsentContentKt;

import io.intercom.android.sdk.m5.components.HomeItemKt;
import io.intercom.android.sdk.m5.components.IntercomErrorScreenKt;
import io.intercom.android.sdk.m5.components.IntercomPrimaryButtonKt;
import io.intercom.android.sdk.m5.conversation.ui.components.InlineSourcesSheetContentKt;
import io.intercom.android.sdk.m5.inbox.ui.InboxContentScreenItemsKt;
import io.intercom.android.sdk.m5.inbox.ui.InboxEmptyScreenKt;
import io.intercom.android.sdk.m5.inbox.ui.InboxErrorScreenKt;
import io.intercom.android.sdk.m5.inbox.ui.InboxLoadingScreenKt;
import io.intercom.android.sdk.m5.inbox.ui.InboxScreenKt;
import io.intercom.android.sdk.m5.notification.InAppNotificationCardKt;
import io.intercom.android.sdk.ui.component.IntercomButtonKt;
import io.intercom.android.sdk.ui.component.IntercomTopBarKt;

import kotlin.jvm.functions.Function2;

public final class InboxComposableFunction2 implements Function2 {
    /**
     * Picks the target function: 0 through 28 each map to their own case, and every other value,
     * negatives included, falls to IntercomTopBarKt.f.
     */
    public final int kind;
    /**
     * Passed unchanged as the first argument to whichever function kind selects, and the same on
     * every invoke of this instance.
     */
    public final int value;

    /**
     * The argument order is value first and kind second, so new InboxComposableFunction2(0, 14)
     * calls InlineAlertKt.previewTypes with 0.
     */
    public InboxComposableFunction2(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object value1, Object value2) {
        int kind = this.kind;
        // The casts are unchecked: a first argument that is not a Composer throws
        // ClassCastException, and a null second argument throws NullPointerException when it is
        // unboxed, before any case runs.
        Composer composer = (Composer) value1;
        int intValue = (Integer) value2;
        int value = this.value;
        // The case numbers are what constructors pass in as kind, so renumbering or inserting a
        // case changes the target of every existing instance.
        switch (kind) {
            case 0:
                return HomeItemKt.g(value, composer, intValue);
            case 1:
                return IDConsentContentKt.c(value, composer, intValue);
            case 2:
                return InAppNotificationCardKt.c(value, composer, intValue);
            case 3:
                return InAppNotificationCardKt.b(value, composer, intValue);
            case 4:
                return InboxContentScreenItemsKt.a(value, composer, intValue);
            case 5:
                return InboxEmptyScreenKt.c(value, composer, intValue);
            case 6:
                return InboxEmptyScreenKt.e(value, composer, intValue);
            case 7:
                return InboxEmptyScreenKt.b(value, composer, intValue);
            case 8:
                return InboxEmptyScreenKt.d(value, composer, intValue);
            case 9:
                return InboxErrorScreenKt.c(value, composer, intValue);
            case 10:
                return InboxErrorScreenKt.a(value, composer, intValue);
            case 11:
                return InboxLoadingScreenKt.b(value, composer, intValue);
            case 12:
                return InboxLoadingScreenKt.a(value, composer, intValue);
            case 13:
                return InboxScreenKt.b(value, composer, intValue);
            case 14:
                return InlineAlertKt.previewTypes(value, composer, intValue);
            case 15:
                return InlineAlertKt.previewRichText(value, composer, intValue);
            case 16:
                return InlineAlertKt.previewNoIcon(value, composer, intValue);
            case 17:
                return InlineAlertKt.previewNotCloseable(value, composer, intValue);
            case 18:
                return InlineSourcesSheetContentKt.c(value, composer, intValue);
            case 19:
                return InputGroupNameScreenKt.previewScreen(value, composer, intValue);
            case 20:
                return IntercomButtonKt.a(value, composer, intValue);
            case 21:
                return IntercomButtonKt.d(value, composer, intValue);
            case 22:
                return IntercomButtonKt.c(value, composer, intValue);
            case 23:
                return IntercomErrorScreenKt.b(value, composer, intValue);
            case 24:
                return IntercomErrorScreenKt.a(value, composer, intValue);
            case 25:
                return IntercomPrimaryButtonKt.a(value, composer, intValue);
            case 26:
                return IntercomPrimaryButtonKt.e(value, composer, intValue);
            case 27:
                return IntercomTopBarKt.e(value, composer, intValue);
            case 28:
                return IntercomTopBarKt.b(value, composer, intValue);
            // Reached for kind 29 and for any value outside 0 to 28, so an out-of-range kind
            // quietly runs IntercomTopBarKt.f instead of failing.
            default:
                return IntercomTopBarKt.f(value, composer, intValue);
        }
    }
}

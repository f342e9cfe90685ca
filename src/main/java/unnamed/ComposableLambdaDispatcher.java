/*
 * Routes one three-argument Kotlin function to any of thirty static targets, chosen by the int
 * fixed at construction. Each invoke casts its three untyped arguments to the shape that target
 * expects and returns the target's result unchanged. Two shapes occur: layout measure calls taking
 * a MeasureScope, a Measurable and Constraints, and composable calls taking a receiver or
 * parameter, a Composer and an unboxed int. Because the casts happen inside invoke, arguments of
 * the wrong type for the chosen kind fail with ClassCastException at call time rather than at
 * construction.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.text.AndroidCursorHandle_androidKt;
import androidx.compose.foundation.text.ComposableSingletons$BasicTextFieldKt;
import androidx.compose.material.ComposableSingletons$AppBarKt;
import androidx.compose.material.ComposableSingletons$BackdropScaffoldKt;
import androidx.compose.material.ComposableSingletons$BottomSheetScaffoldKt;
import androidx.compose.material.SnackbarHostState;
import androidx.compose.material3.BadgeKt;
import androidx.compose.material3.internal.AccessibilityUtilKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.unit.Constraints;

import com.bellenor.compose.components.ComposableSingletons$CollapsableTopBarKt;
import com.bellenor.compose.screens.ComposableSingletons$ActivitiesScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$CalendarSettingsScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$ChangePasswordScreenKt;
import com.bellenor.compose.screens.onboarding.ComposableSingletons$AcceptTermsScreenKt;
import com.stripe.android.financialconnections.features.accountpicker.ComposableSingletons$AccountPickerScreenKt;
import com.stripe.android.financialconnections.features.common.ComposableSingletons$AccountItemKt;
import com.stripe.android.financialconnections.ui.components.ComposableSingletons$ButtonKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Holds no state besides the kind, so two instances built with the same kind behave the same way.
 */
public final class ComposableLambdaDispatcher implements Function3 {
    // Selects which composable or measure lambda is invoked.
    public final int kind;

    /**
     * The value is not checked; numbers outside 0 to 28 are accepted and end up in the default
     * branch.
     */
    public ComposableLambdaDispatcher(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // In the composable cases the third argument is unboxed with intValue, so a null there
        // throws NullPointerException before the target runs.
        switch (this.kind) {
            case 0:
                // Kinds 0, 1 and 3 take measure-phase arguments in the order scope, measurable,
                // constraints, matching the Function3 argument order one to one.
                return AccessibilityUtilKt.f((MeasureScope) obj, (Measurable) obj2, (Constraints) obj3);
            case 1:
                return AccessibilityUtilKt.d((MeasureScope) obj, (Measurable) obj2, (Constraints) obj3);
            case 2:
                // Kind 2 passes a Modifier first, whereas most other composable cases pass a scope
                // or value object as the first argument.
                return AndroidCursorHandle_androidKt.c((Modifier) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 3:
                return BadgeKt.c((MeasureScope) obj, (Measurable) obj2, (Constraints) obj3);
            case 4:
                // Kinds 4, 8 and 28 take an AnnotatedString first, and others take a RowScope,
                // LazyItemScope, PaddingValues, Brush or SnackbarHostState; the first argument
                // must be of that exact type for the chosen kind.
                return ComposableSingletons$AcceptTermsScreenKt.descriptionText((AnnotatedString) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 5:
                return ComposableSingletons$AcceptTermsScreenKt.logoutLabel((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 6:
                return ComposableSingletons$AccountItemKt.i((PaddingValues) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 7:
                return ComposableSingletons$AccountPickerScreenKt.b((Brush) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 8:
                return ComposableSingletons$ActivitiesScreenKt.annotatedText((AnnotatedString) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 9:
                return ComposableSingletons$ActivitiesScreenKt.rowContent((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 10:
                return ComposableSingletons$AppBarKt.b((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 11:
                return ComposableSingletons$AppBarKt.a((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 12:
                return ComposableSingletons$BackdropScaffoldKt.a((SnackbarHostState) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 13:
                // Kinds 13 to 16 reorder the arguments: the Composer and unboxed int come first
                // and the first Function3 argument, cast to Function2, is passed last, so a caller
                // must put the content lambda in the first slot.
                return ComposableSingletons$BasicTextFieldKt.c((Composer) obj2, ((Integer) obj3).intValue(), (Function2) obj);
            case 14:
                return ComposableSingletons$BasicTextFieldKt.d((Composer) obj2, ((Integer) obj3).intValue(), (Function2) obj);
            case 15:
                return ComposableSingletons$BasicTextFieldKt.a((Composer) obj2, ((Integer) obj3).intValue(), (Function2) obj);
            case 16:
                return ComposableSingletons$BasicTextFieldKt.b((Composer) obj2, ((Integer) obj3).intValue(), (Function2) obj);
            case 17:
                return ComposableSingletons$BottomSheetScaffoldKt.c((SnackbarHostState) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 18:
                return ComposableSingletons$ButtonKt.f((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 19:
                return ComposableSingletons$ButtonKt.g((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 20:
                return ComposableSingletons$ButtonKt.d((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 21:
                return ComposableSingletons$ButtonKt.h((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 22:
                return ComposableSingletons$ButtonKt.a((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 23:
                return ComposableSingletons$ButtonKt.j((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 24:
                return ComposableSingletons$CalendarSettingsScreenKt.groupCalendarSettingsHeaderItem((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 25:
                return ComposableSingletons$CalendarSettingsScreenKt.dontSyncText((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 26:
                return ComposableSingletons$CalendarSettingsScreenKt.forwardArrowEndRow((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 27:
                return ComposableSingletons$CalendarSettingsScreenKt.forwardArrowRow((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 28:
                return ComposableSingletons$ChangePasswordScreenKt.reminderText((AnnotatedString) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                // Every kind not listed, including 29 and any negative value, composes
                // emptyRowContent with a RowScope receiver.
                return ComposableSingletons$CollapsableTopBarKt.emptyRowContent((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}

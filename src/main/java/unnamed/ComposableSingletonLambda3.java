/*
 * Routes one three-argument Compose lambda slot to a fixed static function, chosen by an integer
 * fixed at construction. invoke casts the first argument to the type that branch expects: a row,
 * column, lazy item, box-with-constraints or animated visibility scope, an annotated string, a
 * snackbar host state or snackbar data. It then passes the Composer and the changed-flags int
 * through unchanged. The caller must supply a first argument that matches the kind; a mismatch
 * fails with ClassCastException only when invoke runs. Kinds from 29 upward and negative kinds all
 * land in the default branch.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material.ComposableSingletons$ScaffoldKt;
import androidx.compose.material.ComposableSingletons$SnackbarHostKt;
import androidx.compose.material.SnackbarData;
import androidx.compose.material.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.AnnotatedString;

import com.bellenor.compose.components.button.ComposableSingletons$SecondaryButtonKt;
import com.bellenor.compose.components.button.ComposableSingletons$BellenorButtonKt;
import com.bellenor.compose.screens.ComposableSingletons$SelectCalendarAlertScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$SelectCalendarScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$SelectCountryScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$SelectPayoutCountryScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$ShareGroupLinkScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$SignupGroupFlowFieldRowsKt;
import com.bellenor.compose.screens.onboarding.ComposableSingletons$SelectGroupActivityTypeScreenKt;
import com.bellenor.compose.screens.onboarding.ComposableSingletons$SelectGroupAgeScreenKt;
import com.bellenor.compose.screens.onboarding.ComposableSingletons$SetupProfilePhotoScreenKt;
import com.stripe.android.financialconnections.features.common.ComposableSingletons$SharedPartnerAuthKt;
import com.stripe.android.paymentsheet.ui.ComposableSingletons$SepaMandateActivityKt;
import com.stripe.android.shoppay.ComposableSingletons$ShopPayButtonKt;
import com.stripe.android.uicore.elements.ComposableSingletons$SelectorKt;

import kotlin.jvm.functions.Function3;

public final class ComposableSingletonLambda3 implements Function3 {
    // Selects which composable lambda this instance forwards to.
    public final int kind;

    /**
     * The kind is stored without a range check. For example, new ComposableSingletonLambda3(35)
     * behaves exactly like kind 29 and runs the success disabled row.
     */
    public ComposableSingletonLambda3(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (this.kind) {
            // Kind 0 is the only branch whose first argument is a SnackbarHostState.
            case 0:
                return ComposableSingletons$ScaffoldKt.c((SnackbarHostState) p0, (Composer) p1, (Integer) p2);
            case 1:
                return ComposableSingletons$SecondaryButtonKt.secondaryButtonIconContent((RowScope) p0, (Composer) p1, (Integer) p2);
            // Kinds 2 through 9 and 11 all receive a LazyItemScope, so they match item content in
            // a lazy list. Passing a RowScope to any of them fails the cast.
            case 2:
                return ComposableSingletons$SelectCalendarAlertScreenKt.invokeAlertDescriptionItem((LazyItemScope) p0, (Composer) p1, (Integer) p2);
            case 3:
                return ComposableSingletons$SelectCalendarAlertScreenKt.invokeDividerItem((LazyItemScope) p0, (Composer) p1, (Integer) p2);
            case 4:
                return ComposableSingletons$SelectCalendarScreenKt.invokeNoteItem((LazyItemScope) p0, (Composer) p1, (Integer) p2);
            case 5:
                return ComposableSingletons$SelectCountryScreenKt.dividerItem((LazyItemScope) p0, (Composer) p1, (Integer) p2);
            case 6:
                return ComposableSingletons$SelectGroupActivityTypeScreenKt.headerTitleContent((LazyItemScope) p0, (Composer) p1, (Integer) p2);
            case 7:
                return ComposableSingletons$SelectGroupActivityTypeScreenKt.smallSpacerContent((LazyItemScope) p0, (Composer) p1, (Integer) p2);
            case 8:
                return ComposableSingletons$SelectGroupActivityTypeScreenKt.largeSpacerContent((LazyItemScope) p0, (Composer) p1, (Integer) p2);
            case 9:
                return ComposableSingletons$SelectGroupAgeScreenKt.invokeStepIndicator((LazyItemScope) p0, (Composer) p1, (Integer) p2);
            // Kinds 10, 12 and 17 receive an AnnotatedString instead of a scope, so the caller
            // provides already-built text as the first argument.
            case 10:
                return ComposableSingletons$SelectGroupAgeScreenKt.invokeAgeNote((AnnotatedString) p0, (Composer) p1, (Integer) p2);
            case 11:
                return ComposableSingletons$SelectPayoutCountryScreenKt.spacerItem((LazyItemScope) p0, (Composer) p1, (Integer) p2);
            case 12:
                return ComposableSingletons$SelectPayoutCountryScreenKt.payoutNoticeText((AnnotatedString) p0, (Composer) p1, (Integer) p2);
            case 13:
                return ComposableSingletons$SelectorKt.a((AnimatedVisibilityScope) p0, (Composer) p1, (Integer) p2);
            case 14:
                return ComposableSingletons$SepaMandateActivityKt.a((RowScope) p0, (Composer) p1, (Integer) p2);
            case 15:
                return ComposableSingletons$SetupProfilePhotoScreenKt.primaryButtonContent((RowScope) p0, (Composer) p1, (Integer) p2);
            case 16:
                return ComposableSingletons$SetupProfilePhotoScreenKt.secondaryButtonContent((RowScope) p0, (Composer) p1, (Integer) p2);
            case 17:
                return ComposableSingletons$ShareGroupLinkScreenKt.shareLinkNoteText((AnnotatedString) p0, (Composer) p1, (Integer) p2);
            case 18:
                return ComposableSingletons$SharedPartnerAuthKt.a((BoxWithConstraintsScope) p0, (Composer) p1, (Integer) p2);
            case 19:
                return ComposableSingletons$ShopPayButtonKt.a((RowScope) p0, (Composer) p1, (Integer) p2);
            case 20:
                return ComposableSingletons$SignupGroupFlowFieldRowsKt.previewForwardArrow((RowScope) p0, (Composer) p1, (Integer) p2);
            // Kind 21 expects a SnackbarData as its first argument.
            case 21:
                return ComposableSingletons$SnackbarHostKt.a((SnackbarData) p0, (Composer) p1, (Integer) p2);
            // Kind 22 takes a RowScope, while kinds 23 to 28 and the default take a ColumnScope.
            // All of them call functions in ComposableSingletons$BellenorButtonKt.
            case 22:
                return ComposableSingletons$BellenorButtonKt.loadingRowContent((RowScope) p0, (Composer) p1, (Integer) p2);
            case 23:
                return ComposableSingletons$BellenorButtonKt.secondaryRow((ColumnScope) p0, (Composer) p1, (Integer) p2);
            case 24:
                return ComposableSingletons$BellenorButtonKt.destructiveRow((ColumnScope) p0, (Composer) p1, (Integer) p2);
            case 25:
                return ComposableSingletons$BellenorButtonKt.successRow((ColumnScope) p0, (Composer) p1, (Integer) p2);
            case 26:
                return ComposableSingletons$BellenorButtonKt.primaryDisabledRow((ColumnScope) p0, (Composer) p1, (Integer) p2);
            case 27:
                return ComposableSingletons$BellenorButtonKt.secondaryDisabledRow((ColumnScope) p0, (Composer) p1, (Integer) p2);
            case 28:
                return ComposableSingletons$BellenorButtonKt.destructiveDisabledRow((ColumnScope) p0, (Composer) p1, (Integer) p2);
            // Default covers kind 29 and any unlisted value.
            default:
                return ComposableSingletons$BellenorButtonKt.successDisabledRow((ColumnScope) p0, (Composer) p1, (Integer) p2);
        }
    }
}

/*
 * Adapts thirty pieces of Compose content to the three-argument Function3 interface, chosen by the
 * index set at construction. Each call receives a receiver or scope value, the current Composer
 * and a boxed Integer. It casts the first two to what the chosen target expects, unboxes the third
 * and forwards all three. Indexes 0 to 28 pick one target each, and every other value, negative
 * ones included, falls to the default branch. The receiver type differs by index, so an instance
 * must only be handed to a content slot whose scope matches its index.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.AnnotatedString;

import com.bellenor.compose.components.ComposableSingletons$MainTabContentViewKt;
import com.bellenor.compose.components.ComposableSingletons$MainTabTopBarKt;
import com.bellenor.compose.screens.ComposableSingletons$LicensesScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$ManageMemberFieldsScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$OwnedClubMembershipsScreenKt;
import com.bellenor.compose.screens.groups.ComposableSingletons$LookingForGroupViewKt;
import com.bellenor.compose.screens.onboarding.ComposableSingletons$LoginScreenKt;
import com.stripe.android.financialconnections.features.common.ComposableSingletons$LoadingContentKt;
import com.stripe.android.financialconnections.features.linkaccountpicker.ComposableSingletons$LinkAccountPickerScreenKt;
import com.stripe.android.financialconnections.features.manualentry.ComposableSingletons$ManualEntryScreenKt;
import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.ComposableSingletons$NetworkingLinkLoginWarmupScreenKt;
import com.stripe.android.financialconnections.features.networkinglinkverification.ComposableSingletons$NetworkingLinkVerificationScreenKt;
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.ComposableSingletons$NetworkingSaveToLinkVerificationScreenKt;
import com.stripe.android.financialconnections.ui.theme.ComposableSingletons$LayoutKt;

import kotlin.jvm.functions.Function3;

public final class ComposableSingletonDispatcher implements Function3 {

    /**
     * Fixed per instance; it alone decides the target, regardless of the argument types.
     */
    public final int index;

    public ComposableSingletonDispatcher(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1, final Object p2) {
        // Every branch unboxes the third argument, so a null there fails with a
        // NullPointerException before any content runs.
        switch (this.index) {
            case 0: {
                // Indexes 0 and 1 expect a RowScope, as supplied by row-shaped slots such as
                // button or bar content.
                return ComposableSingletons$LayoutKt.m((RowScope) p0, (Composer) p1, ((Integer) (p2)).intValue());
            }
            case  1: {
                return ComposableSingletons$LayoutKt.i((RowScope)p0, (Composer) p1, ((Integer) (p2)).intValue());
            }
            case  2: {
                // Indexes 2 and 3 both take a LazyItemScope, so they fit single items of a lazy
                // list, here a header and a footer.
                return ComposableSingletons$LicensesScreenKt.headerItemContent((LazyItemScope) p0, (Composer) p1, ((Integer) (p2)).intValue());
            }
            case  3: {
                return ComposableSingletons$LicensesScreenKt.footerItemContent((LazyItemScope) p0, (Composer) p1, ((Integer) (p2)).intValue());
            }
            case  4: {
                // Index 4 receives PaddingValues, the argument of a scaffold body slot, which
                // carries the insets the content must respect.
                return ComposableSingletons$LicensesScreenKt.scaffoldContent((PaddingValues) p0, (Composer) p1, ((Integer) (p2)).intValue());
            }
            case  5: {
                return ComposableSingletons$LinkAccountPickerScreenKt.b((LazyItemScope) p0, (Composer) p1, ((Integer) (p2)).intValue());
            }
            case  6: {
                // Index 6, and indexes 7, 8, 11 and 12 below, take a Brush as the first argument
                // rather than a layout scope.
                return ComposableSingletons$LinkAccountPickerScreenKt.c((Brush) p0, (Composer) p1, ((Integer) (p2)).intValue());
            }
            case  7: {
                return ComposableSingletons$LoadingContentKt.h((Brush) p0, (Composer) p1, ((Integer) (p2)).intValue());
            }
            case  8: {
                return ComposableSingletons$LoadingContentKt.k((Brush) p0, (Composer) p1, ((Integer) (p2)).intValue());
            }
            case  9: {
                return ComposableSingletons$LoadingContentKt.g((PaddingValues) p0, (Composer) p1, ((Integer) (p2)).intValue());
            }
            case  10: {
                // Index 10 is the only one that takes an AnimatedVisibilityScope, so it belongs
                // inside an animated visibility block.
                return ComposableSingletons$LoadingContentKt.q((AnimatedVisibilityScope) p0, (Composer) p1, ((Integer) (p2)).intValue());
            }
            case  11: {
                return ComposableSingletons$LoadingContentKt.e((Brush) p0, (Composer) p1, ((Integer) (p2)).intValue());
            }
            case  12: {
                return ComposableSingletons$LoadingContentKt.n((Brush) p0, (Composer) p1, ((Integer) (p2)).intValue());
            }
            case  13: {
                return ComposableSingletons$LoadingContentKt.m((PaddingValues) p0, (Composer) p1, ((Integer) (p2)).intValue());
            }
            case  14: {
                return ComposableSingletons$LoadingContentKt.c((PaddingValues) p0, (Composer) p1, ((Integer) (p2)).intValue());
            }
            case  15: {
                return ComposableSingletons$LoginScreenKt.rowContent((RowScope) p0, (Composer) p1, ((Integer) (p2)).intValue());
            }
            case  16: {
                // Index 16 passes an AnnotatedString instead of a scope, so its slot supplies the
                // text to render.
                return ComposableSingletons$LookingForGroupViewKt.annotatedTextContent((AnnotatedString) p0, (Composer) p1, ((Integer) (p2)).intValue());
            }
            case  17: {
                return ComposableSingletons$MainTabContentViewKt.rowContent((RowScope) p0, (Composer) p1, ((Integer) (p2)).intValue());
            }
            case  18: {
                // Index 18 is the only ColumnScope receiver; handing it a row or lazy item scope
                // throws ClassCastException at invoke.
                return ComposableSingletons$MainTabContentViewKt.columnContent((ColumnScope) p0, (Composer) p1, ((Integer) (p2)).intValue());
            }
            case  19: {
                return ComposableSingletons$MainTabTopBarKt.actionsContent((RowScope) p0, (Composer) p1, ((Integer) (p2)).intValue());
            }
            case  20: {
                // Indexes 20 to 22 cover the header, divider and footer items of one screen's lazy
                // list; each caller must store the index of the item it wants.
                return ComposableSingletons$ManageMemberFieldsScreenKt.headerItemContent((LazyItemScope) p0, (Composer) p1, ((Integer) (p2)).intValue());
            }
            case  21: {
                return ComposableSingletons$ManageMemberFieldsScreenKt.dividerItemContent((LazyItemScope) p0, (Composer) p1, ((Integer) (p2)).intValue());
            }
            case  22: {
                return ComposableSingletons$ManageMemberFieldsScreenKt.footerItemContent((LazyItemScope) p0, (Composer) p1, ((Integer) (p2)).intValue());
            }
            case  23: {
                // From here to index 28 the receivers alternate between RowScope and
                // LazyItemScope, so each index must be checked against its own cast.
                return ComposableSingletons$ManualEntryScreenKt.a((RowScope) p0, (Composer) p1, ((Integer) (p2)).intValue());
            }
            case  24: {
                return ComposableSingletons$NetworkingLinkLoginWarmupScreenKt.a((LazyItemScope) p0, (Composer) p1, ((Integer) (p2)).intValue());
            }
            case  25: {
                return ComposableSingletons$NetworkingLinkLoginWarmupScreenKt.b((RowScope) p0, (Composer) p1, ((Integer) (p2)).intValue());
            }
            case  26: {
                return ComposableSingletons$NetworkingLinkVerificationScreenKt.a((LazyItemScope) p0, (Composer) p1, ((Integer) (p2)).intValue());
            }
            case  27: {
                return ComposableSingletons$NetworkingSaveToLinkVerificationScreenKt.a((RowScope) p0, (Composer) p1, ((Integer) (p2)).intValue());
            }
            case  28: {
                return ComposableSingletons$NetworkingSaveToLinkVerificationScreenKt.b((LazyItemScope) p0, (Composer) p1, ((Integer) (p2)).intValue());
            }
            default: {
                // Reached for index 29 and for any other value outside 0 to 28.
                return ComposableSingletons$OwnedClubMembershipsScreenKt.itemContent((LazyItemScope) p0, (Composer) p1, ((Integer) (p2)).intValue());
            }
        }
    }
}

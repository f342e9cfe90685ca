/*
 * Reads a Compose State through one of many static helpers and exposes the read as a no-argument
 * Kotlin function. Kind chooses the helper, and the stored State is its only input. Because the
 * helper runs on every invoke rather than at construction, each call reads through the State
 * again.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListItemProviderKt;
import androidx.compose.foundation.lazy.grid.LazyGridItemProviderKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutKt;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemProviderKt;
import androidx.compose.foundation.text.selection.SelectionMagnifierKt;
import androidx.compose.material.ripple.RippleIndicationInstance;
import androidx.compose.material3.AppBarColumnKt;
import androidx.compose.material3.AppBarRowKt;
import androidx.compose.material3.DefaultModalWideNavigationRailOverride;
import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.runtime.State;
import androidx.navigation.compose.NavHostKt;

import com.bellenor.compose.components.PermissionStateKt;
import com.bellenor.compose.screens.EditCustomMemberFieldScreenKt;
import com.bellenor.compose.screens.ShareInfoWithEcbScreenKt;
import com.bellenor.compose.screens.groups.EditCoreMemberFieldScreenKt;

import io.intercom.android.sdk.survey.ui.components.SurveyTopBarComponentKt;

import kotlin.jvm.functions.Function0;

// Dispatches to one of several state readers, selected by kind.
public final class StateReaderAction implements Function0 {

    /**
     * Values 0 to 23 select named helpers; 24 and every other value, negatives included, select
     * TextFieldImplKt.f.
     */
    public final int kind;
    /**
     * Declared as a raw State, so the value's type is left to the chosen helper; the same final
     * instance is passed on every call.
     */
    public final State state;

    /**
     * In this constructor kind comes first in the parameter list, before the captured value.
     */
    public StateReaderAction(int kind, State state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Several classes appear more than once with different helpers:
        // DefaultModalWideNavigationRailOverride, NavigationBarKt, NavigationRailKt and
        // TextFieldImplKt twice each, and NavigationItemKt three times. The kind value, not the
        // class, identifies the reader.
        return switch (this.kind) {
            case 0 -> AppBarColumnKt.b(this.state);
            case 1 -> AppBarRowKt.b(this.state);
            case 2 -> DefaultModalWideNavigationRailOverride.d(this.state);
            case 3 -> DefaultModalWideNavigationRailOverride.a(this.state);
            // Kinds 4, 5, 18 and 21 go to app screen helpers; the rest go to Compose, navigation
            // or Intercom code.
            case 4 -> EditCoreMemberFieldScreenKt.readStateValue(this.state);
            case 5 -> EditCustomMemberFieldScreenKt.readStateValue(this.state);
            case 6 -> LazyGridItemProviderKt.a(this.state);
            case 7 -> LazyLayoutKt.b(this.state);
            case 8 -> LazyListItemProviderKt.a(this.state);
            case 9 -> LazyStaggeredGridItemProviderKt.b(this.state);
            case 10 -> NavHostKt.D(this.state);
            case 11 -> NavigationBarKt.b(this.state);
            case 12 -> NavigationBarKt.i(this.state);
            case 13 -> NavigationItemKt.k(this.state);
            case 14 -> NavigationItemKt.e(this.state);
            case 15 -> NavigationItemKt.m(this.state);
            case 16 -> NavigationRailKt.e(this.state);
            case 17 -> NavigationRailKt.h(this.state);
            case 18 -> PermissionStateKt.readStateValue(this.state);
            case 19 -> RippleIndicationInstance.a(this.state);
            case 20 -> SelectionMagnifierKt.c(this.state);
            case 21 -> ShareInfoWithEcbScreenKt.readStateValue(this.state);
            case 22 -> SurveyTopBarComponentKt.b(this.state);
            case 23 -> TextFieldImplKt.k(this.state);
            default -> TextFieldImplKt.f(this.state);
        };
    }
}

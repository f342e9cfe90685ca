/*
 * Captures everything one tab-row layout pass needs and replays it later as a one-argument
 * function that receives the Placeable.PlacementScope. That pass needs the tabs, measure scope,
 * tab content, selected index, constraints, tab count, indicator, measurables and a layout index.
 * invoke adds only the placement scope and passes all nine captured values, in constructor order,
 * to TabRowKt.f.
 */
package unnamed;

import androidx.compose.material.TabRowKt;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.SubcomposeMeasureScope;
import androidx.compose.ui.unit.Constraints;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TabRowPlacementLambda implements Function1 {
    public final ArrayList tabs;
    public final SubcomposeMeasureScope measureScope;
    public final Function2 tabContent;
    public final int selectedIndex;
    public final Constraints constraints;
    public final int tabCount;
    public final Function3 indicator;
    public final ArrayList measurables;
    public final int layoutIndex;

    /**
     * Each parameter is stored as given. The two ArrayList fields therefore refer to the caller's
     * own lists, and any change to those lists before placement is visible when invoke runs.
     */
    public TabRowPlacementLambda(ArrayList tabs, SubcomposeMeasureScope measureScope,
                                       Function2 tabContent, int selectedIndex, Constraints constraints,
                                       int tabCount, Function3 indicator,
                                       ArrayList measurables, int layoutIndex) {
        this.tabs = tabs;
        this.measureScope = measureScope;
        this.tabContent = tabContent;
        this.selectedIndex = selectedIndex;
        this.constraints = constraints;
        this.tabCount = tabCount;
        this.indicator = indicator;
        this.measurables = measurables;
        this.layoutIndex = layoutIndex;
    }

    @Override
    public final Object invoke(Object scopeObject) {
        int layoutIndex = this.layoutIndex;
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) scopeObject;
        return TabRowKt.f(tabs, measureScope, tabContent, selectedIndex, constraints, tabCount, indicator, measurables, layoutIndex, placementScope);
    }
}

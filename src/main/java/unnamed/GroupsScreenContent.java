/*
 * Holds everything the groups grid needs and hands it to GroupsScreenKt.groupsGrid when Compose
 * calls it as a two-argument function with a Composer and an integer change mask. The constructor
 * stores twelve values: the list content, item and section lists, refresh, back, item-click,
 * section-select and select callbacks, three flags and a Context. invoke only unpacks its two
 * arguments and forwards the stored values unchanged.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.Composer;

import com.bellenor.compose.screens.groups.GroupsScreenKt;
import com.bellenor.sdk.ui.model.UiGroupScopedListContent;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GroupsScreenContent implements Function2 {

    public final Context context;

    public final boolean isLoading;

    public final List items;
    public final UiGroupScopedListContent listContent;
    public final Function0 onBack;
    public final Function1 onItemClick;
    public final Function0 onRefresh;
    public final Function1 onSelect;
    public final Function1 onSelectSection;
    public final List sections;
    public final boolean showFooter;
    public final boolean showHeader;

    /**
     * Parameter order here differs from the order groupsGrid receives them in invoke, so adding or
     * reordering a value means updating both places.
     */
    public GroupsScreenContent(Context context, UiGroupScopedListContent listContent, List items, List sections, Function0 onRefresh, Function0 onBack, Function1 onItemClick, Function1 onSelectSection, Function1 onSelect, boolean showHeader, boolean showFooter, boolean isLoading) {
        this.items = items;
        this.onItemClick = onItemClick;
        this.sections = sections;
        this.onSelectSection = onSelectSection;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.onRefresh = onRefresh;
        this.onBack = onBack;
        this.listContent = listContent;
        this.onSelect = onSelect;
        this.isLoading = isLoading;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Unboxing means a null second argument throws NullPointerException instead of reaching
        // groupsGrid.
        int changed = (Integer) obj2;
        // The Composer and change mask always come last, after the twelve stored values.
        return GroupsScreenKt.groupsGrid(this.items, this.onItemClick, this.sections, this.onSelectSection, this.showHeader, this.showFooter, this.onRefresh, this.onBack, this.listContent, this.onSelect, this.isLoading, this.context, composer, changed);
    }
}

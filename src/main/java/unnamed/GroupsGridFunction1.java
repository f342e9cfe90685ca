/*
 * Content lambda for a lazy vertical grid. invoke receives the LazyGridScope and hands it,
 * together with twelve captured values, to GroupsScreenKt.populateGroupsGrid$lambda$54, then
 * returns that result. Every value is captured once at construction. The grid content is therefore
 * built from whatever lists, flags and callbacks existed when this object was created.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.lazy.grid.LazyGridScope;

import com.bellenor.compose.screens.groups.GroupsScreenKt;
import com.bellenor.sdk.ui.model.UiGroupScopedListContent;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class GroupsGridFunction1 implements Function1 {
    public final Context context;
    public final UiGroupScopedListContent content;
    public final List primaryItems;
    public final List secondaryItems;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final Function1 thirdCallback;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;

    /**
     * The parameter order differs from the target's argument order. invoke passes them as
     * primaryItems, secondaryItems, firstFlag, secondFlag, content, thirdFlag, firstCallback,
     * secondCallback, firstAction, secondAction, thirdCallback and then context. A change to
     * either signature must keep this mapping intact, because the flags and callbacks share types
     * and a swap would still compile.
     */
    public GroupsGridFunction1(Context context, UiGroupScopedListContent content, List primaryItems, List secondaryItems, Function0 firstAction, Function0 secondAction, Function1 firstCallback, Function1 secondCallback, Function1 thirdCallback, boolean firstFlag, boolean secondFlag, boolean thirdFlag) {
        this.primaryItems = primaryItems;
        this.secondaryItems = secondaryItems;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.content = content;
        this.thirdFlag = thirdFlag;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdCallback = thirdCallback;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // An argument that is not a LazyGridScope throws ClassCastException here.
        LazyGridScope LazyVerticalGrid = (LazyGridScope) obj;
        return GroupsScreenKt.populateGroupsGrid$lambda$54(this.primaryItems, this.secondaryItems, this.firstFlag, this.secondFlag, this.content, this.thirdFlag, this.firstCallback, this.secondCallback, this.firstAction, this.secondAction, this.thirdCallback, this.context, LazyVerticalGrid);
    }
}

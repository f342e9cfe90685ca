/*
 * One-argument function that holds a selection set and a callback. Given a list item, it forwards
 * the set, the callback and the item to a ChoiceRecyclerAdapter or SectionChoiceRecyclerAdapter
 * helper, chosen by kind, and returns that helper's result.
 */
package unnamed;

import com.bellenor.view.adapters.ChoiceRecyclerAdapter;
import com.bellenor.view.adapters.SectionChoiceRecyclerAdapter;

import java.util.HashSet;

import kotlin.jvm.functions.Function1;

public final class ChoiceFilterFunction implements Function1 {
    public final int kind;
    public final Function1 callback;
    public final HashSet selection;

    /**
     * The set is the first argument. The same HashSet instance is stored here, so changes made
     * through any other reference to it are seen on the next invoke.
     */
    public ChoiceFilterFunction(HashSet hashSet, Function1 function1, int i) {
        this.kind = i;
        this.selection = hashSet;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Function1 function1 = this.callback;
        HashSet selection = this.selection;
        switch (i) {
            case 0:
                return ChoiceRecyclerAdapter.l(selection, function1, (ChoiceRecyclerAdapter.ItemWrapper)obj);
            default:
                return SectionChoiceRecyclerAdapter.f(selection, function1, (SectionChoiceRecyclerAdapter.ChoiceListItem)obj);
        }
    }
}

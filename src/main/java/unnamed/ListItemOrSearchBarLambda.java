/*
 * Holds the arguments of either a material3 list item call or a search bar call, and replays them
 * when Compose invokes it with a Composer and an Integer. Each constructor sets the selector
 * itself, 0 for the list item and 1 for the search bar. Five Object fields are shared between the
 * two layouts, and invoke casts them back to the types its branch expects.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.ListItemColors;
import androidx.compose.material3.ListItemKt;
import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarScrollBehavior;
import androidx.compose.material3.SearchBarState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;

public final class ListItemOrSearchBarLambda implements Function2 {
    /**
     * Never passed in by callers. 0 means list item, and any other value is treated as search bar.
     */
    public final int selector;
    // List item: first slot content; search bar: state
    public final Object stateOrSlot;
    /**
     * Used by both branches without a cast, like modifier.
     */
    public final Function2 content;
    public final Modifier modifier;
    // List item: second slot content; search bar: shape
    public final Object shapeOrSlot;
    // List item: third slot content; search bar: colors
    public final Object colorsOrSlot;
    /**
     * In both branches the two floats are passed in this order, right after the colors argument.
     */
    public final float firstDimension;
    public final float secondDimension;
    // List item: fourth slot content; search bar: window insets
    public final Object insetsOrSlot;
    // List item: colors; search bar: scroll behavior
    public final Object colorsOrScrollBehavior;
    /**
     * Both flag ints are forwarded unchanged after the last object argument and before the
     * Composer and Integer from invoke.
     */
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Sets selector 1 and stores the search bar values in the shared Object fields, which the
     * default branch casts back.
     */
    public ListItemOrSearchBarLambda(SearchBarState searchBarState, Function2 content, Modifier modifier, Shape shape, SearchBarColors searchBarColors, float firstDimension, float secondDimension, WindowInsets windowInsets, SearchBarScrollBehavior searchBarScrollBehavior, int changedFlags, int defaultFlags) {
        this.selector = 1;
        this.stateOrSlot = searchBarState;
        this.content = content;
        this.modifier = modifier;
        this.shapeOrSlot = shape;
        this.colorsOrSlot = searchBarColors;
        this.firstDimension = firstDimension;
        this.secondDimension = secondDimension;
        this.insetsOrSlot = windowInsets;
        this.colorsOrScrollBehavior = searchBarScrollBehavior;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.selector) {
            case 0:
                // These casts hold because only the list item constructor sets selector 0, and it
                // stores values of exactly these types.
                Function2 firstSlot = (Function2) this.stateOrSlot;
                Function2 secondSlot = (Function2) this.shapeOrSlot;
                Function2 thirdSlot = (Function2) this.colorsOrSlot;
                Function2 fourthSlot = (Function2) this.insetsOrSlot;
                ListItemColors listItemColors = (ListItemColors) this.colorsOrScrollBehavior;
                // obj is the Composer and obj2 the Integer supplied by Compose; a null obj2 throws
                // NullPointerException on unboxing.
                return ListItemKt.c(content, modifier, firstSlot, secondSlot, thirdSlot, fourthSlot, listItemColors, firstDimension, secondDimension, changedFlags, defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // These casts likewise match what the search bar constructor stored, since it is
                // the one constructor setting selector 1.
                SearchBarState searchBarState = (SearchBarState) this.stateOrSlot;
                Shape shape = (Shape) this.shapeOrSlot;
                SearchBarColors searchBarColors = (SearchBarColors) this.colorsOrSlot;
                WindowInsets windowInsets = (WindowInsets) this.insetsOrSlot;
                SearchBarScrollBehavior searchBarScrollBehavior = (SearchBarScrollBehavior) this.colorsOrScrollBehavior;
                return SearchBarKt.s(searchBarState, content, modifier, shape, searchBarColors, firstDimension, secondDimension, windowInsets, searchBarScrollBehavior, changedFlags, defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * The argument order differs from the search bar constructor: content comes first here.
     */
    public ListItemOrSearchBarLambda(Function2 content, Modifier modifier, Function2 firstSlot, Function2 secondSlot, Function2 thirdSlot, Function2 fourthSlot, ListItemColors listItemColors, float firstDimension, float secondDimension, int changedFlags, int defaultFlags) {
        this.selector = 0;
        this.content = content;
        this.modifier = modifier;
        this.stateOrSlot = firstSlot;
        this.shapeOrSlot = secondSlot;
        this.colorsOrSlot = thirdSlot;
        this.insetsOrSlot = fourthSlot;
        this.colorsOrScrollBehavior = listItemColors;
        this.firstDimension = firstDimension;
        this.secondDimension = secondDimension;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}

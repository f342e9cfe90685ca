/*
 * Holds twelve captured values, from a SearchBarState through a Modifier, a shape, colors, two
 * floats, dialog properties, three functions and two ints, and replays them as a two-argument
 * Kotlin function. The function takes a Composer and an Integer. invoke forwards all twelve in
 * constructor order, followed by the Composer and the unboxed Integer, to one of two static
 * SearchBarKt methods chosen by the selector. Both targets therefore receive one identical
 * parameter list.
 */
package unnamed;

import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SearchBarFunction implements Function2 {
    // Selects which lambda body invoke runs.
    public final int id;
    public final SearchBarState state;
    public final Function2 function;
    public final Modifier modifier;
    public final Shape shape;
    public final SearchBarColors colors;
    public final float firstFloat;
    public final float secondFloat;
    public final Function2 otherFunction;
    public final DialogProperties properties;
    public final Function3 threeArgFunction;
    public final int firstInt;
    public final int secondInt;

    /**
     * id is the last of three trailing ints, after firstInt and secondInt. Mixing them up still
     * compiles but changes both routing and forwarded data: passing (..., 5, 0, 1) forwards 5 and
     * 0 and selects the default branch, while (..., 5, 1, 0) forwards 5 and 1 and selects case 0.
     */
    public SearchBarFunction(SearchBarState searchBarState, Function2 function2, Modifier modifier, Shape shape, SearchBarColors searchBarColors, float firstFloat, float secondFloat, Function2 otherFunction, DialogProperties dialogProperties, Function3 threeArgFunction, int firstInt, int secondInt, int id) {
        this.id = id;
        this.state = searchBarState;
        this.function = function2;
        this.modifier = modifier;
        this.shape = shape;
        this.colors = searchBarColors;
        this.firstFloat = firstFloat;
        this.secondFloat = secondFloat;
        this.otherFunction = otherFunction;
        this.properties = dialogProperties;
        this.threeArgFunction = threeArgFunction;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int id = this.id;
        // Only the state and the three-argument function are copied into locals; the other values
        // are read from fields inside each call. This gives the same values because every field is
        // final.
        SearchBarState searchBarState = this.state;
        Function3 threeArgFunction = this.threeArgFunction;
        switch (id) {
            case 0:
                Composer composer = (Composer) p1;
                // Unboxing p2 throws NullPointerException for a null argument before either target
                // runs.
                int intValue = (Integer) p2;
                return SearchBarKt.b(searchBarState, this.function, this.modifier, this.shape, this.colors, this.firstFloat, this.secondFloat, this.otherFunction, this.properties, threeArgFunction, this.firstInt, this.secondInt, composer, intValue);
            // Every selector but 0 calls j with exactly the arguments case 0 gives b.
            default:
                Composer composer2 = (Composer) p1;
                int intValue2 = (Integer) p2;
                return SearchBarKt.j(searchBarState, this.function, this.modifier, this.shape, this.colors, this.firstFloat, this.secondFloat, this.otherFunction, this.properties, threeArgFunction, this.firstInt, this.secondInt, composer2, intValue2);
        }
    }
}

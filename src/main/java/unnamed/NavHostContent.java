/*
 * Captures a navigation controller, graph, modifier, alignment, five single-argument functions and
 * two ints, and replays them into one of three NavHostKt functions when invoked with a Composer
 * and an Integer. The variant, fixed at construction, picks the function. Every branch forwards
 * the same eleven captured values in the same order, then appends the Composer and the unboxed
 * Integer. No captured value changes between calls, so repeated invocations differ only in the two
 * supplied arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavGraph;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NavHostContent implements Function2 {
    // Selects which NavHost body invoke() renders.
    public final int variant;
    public final NavHostController controller;
    public final NavGraph graph;
    public final Modifier modifier;
    public final Alignment alignment;
    /**
     * The five Function1 fields and two int fields are forwarded by position; their meaning is set
     * by the order of the NavHostKt parameters, not by these field names.
     */
    public final Function1 content;
    public final Function1 content2;
    public final Function1 content3;
    public final Function1 content4;
    public final Function1 content5;
    /**
     * content6 and content7 are plain ints, stored as given and never adjusted here.
     */
    public final int content6;
    public final int content7;

    /**
     * Takes the eleven captured values first and the variant last; every field is final and
     * assigned once.
     */
    public NavHostContent(NavHostController controller, NavGraph graph, Modifier modifier, Alignment alignment,
            Function1 content, Function1 content2, Function1 content3, Function1 content4, Function1 content5,
            int content6, int content7, int variant) {
        this.variant = variant;
        this.controller = controller;
        this.graph = graph;
        this.modifier = modifier;
        this.alignment = alignment;
        this.content = content;
        this.content2 = content2;
        this.content3 = content3;
        this.content4 = content4;
        this.content5 = content5;
        this.content6 = content6;
        this.content7 = content7;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Only 0 and 1 have cases; 2 or any other value renders through NavHostKt.e after the
        // switch.
        switch (this.variant) {
            case 0: {
                NavHostController controller = this.controller;
                NavGraph graph = this.graph;
                Modifier modifier = this.modifier;
                Alignment alignment = this.alignment;
                Function1 content = this.content;
                Function1 content2 = this.content2;
                Function1 content3 = this.content3;
                Function1 content4 = this.content4;
                Function1 content5 = this.content5;
                int content6 = this.content6;
                int content7 = this.content7;
                // p1 must be a Composer and p2 a non-null Integer, otherwise the cast or the
                // unboxing throws before NavHostKt is reached.
                Composer composer = (Composer) p1;
                // This call-supplied int becomes the last argument, after content6 and content7,
                // so the three ints must stay in this order.
                int content8 = (Integer) p2;
                return NavHostKt.i(controller, graph, modifier, alignment, content, content2, content3, content4, content5, content6, content7, composer, content8);
            }
            case 1: {
                NavHostController controller = this.controller;
                NavGraph graph = this.graph;
                Modifier modifier = this.modifier;
                Alignment alignment = this.alignment;
                Function1 content = this.content;
                Function1 content2 = this.content2;
                Function1 content3 = this.content3;
                Function1 content4 = this.content4;
                Function1 content5 = this.content5;
                int content6 = this.content6;
                int content7 = this.content7;
                Composer composer = (Composer) p1;
                int content8 = (Integer) p2;
                return NavHostKt.f(controller, graph, modifier, alignment, content, content2, content3, content4, content5, content6, content7, composer, content8);
            }
        }
        // Fallback body for every variant other than 0 and 1.
        NavHostController controller = this.controller;
        NavGraph graph = this.graph;
        Modifier modifier = this.modifier;
        Alignment alignment = this.alignment;
        Function1 content = this.content;
        Function1 content2 = this.content2;
        Function1 content3 = this.content3;
        Function1 content4 = this.content4;
        Function1 content5 = this.content5;
        int content6 = this.content6;
        int content7 = this.content7;
        Composer composer = (Composer) p1;
        int content8 = (Integer) p2;
        return NavHostKt.e(controller, graph, modifier, alignment, content, content2, content3, content4, content5, content6, content7, composer, content8);
    }
}

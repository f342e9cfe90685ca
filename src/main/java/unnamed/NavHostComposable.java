/*
 * Captures every argument of a NavHostKt call in final fields and replays them when invoked as a
 * two-argument function, adding the Composer from the first argument and the int unboxed from the
 * second. classId 0 calls NavHostKt.g, and any other value calls NavHostKt.h. Each constructor
 * fixes one classId, and the two variants differ only in what the second and fifth positions hold,
 * so the same fields serve both.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

public final class NavHostComposable implements Function2 {
    public final int classId;
    public final NavHostController navController;
    /**
     * In the classId 0 variant, target may be any object and kClass is a KClass. In the classId 1
     * variant both hold KClass values: kClass is passed second, and target is cast back to KClass
     * and passed fifth.
     */
    public final Object target;
    public final Modifier modifier;
    public final Alignment alignment;
    public final KClass kClass;
    public final Map map;
    public final Function1 firstFunction;
    public final Function1 secondFunction;
    public final Function1 thirdFunction;
    public final Function1 fourthFunction;
    public final Function1 fifthFunction;
    public final Function1 sixthFunction;
    /**
     * The three ints are forwarded unchanged after the six functions, in the order they were
     * stored.
     */
    public final int firstInt;
    public final int secondInt;
    public final int thirdInt;

    /**
     * The two constructors differ only in the type of their second parameter. Java overload
     * resolution picks this one only when that argument is not statically a KClass; a KClass-typed
     * argument selects the more specific classId 1 constructor instead.
     */
    public NavHostComposable(NavHostController navController, Object target, Modifier modifier, Alignment alignment, KClass kClass, Map map, Function1 firstFunction, Function1 secondFunction, Function1 thirdFunction, Function1 fourthFunction, Function1 fifthFunction, Function1 sixthFunction, int firstInt, int secondInt, int thirdInt) {
        this.classId = 0;
        this.navController = navController;
        this.target = target;
        this.modifier = modifier;
        this.alignment = alignment;
        this.kClass = kClass;
        this.map = map;
        this.firstFunction = firstFunction;
        this.secondFunction = secondFunction;
        this.thirdFunction = thirdFunction;
        this.fourthFunction = fourthFunction;
        this.fifthFunction = fifthFunction;
        this.sixthFunction = sixthFunction;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        this.thirdInt = thirdInt;
    }

    public NavHostComposable(NavHostController navController, KClass kClass, Modifier modifier, Alignment alignment, KClass target, Map map, Function1 firstFunction, Function1 secondFunction, Function1 thirdFunction, Function1 fourthFunction, Function1 fifthFunction, Function1 sixthFunction, int firstInt, int secondInt, int thirdInt) {
        // target arrives here as a KClass, which is what lets the default branch of invoke cast it
        // back without failing.
        this.classId = 1;
        this.navController = navController;
        this.kClass = kClass;
        this.modifier = modifier;
        this.alignment = alignment;
        this.target = target;
        this.map = map;
        this.firstFunction = firstFunction;
        this.secondFunction = secondFunction;
        this.thirdFunction = thirdFunction;
        this.fourthFunction = fourthFunction;
        this.fifthFunction = fifthFunction;
        this.sixthFunction = sixthFunction;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        this.thirdInt = thirdInt;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.classId) {
            case 0:
                return NavHostKt.g(this.navController, this.target, this.modifier, this.alignment, this.kClass, this.map, this.firstFunction, this.secondFunction, this.thirdFunction, this.fourthFunction, this.fifthFunction, this.sixthFunction, this.firstInt, this.secondInt, this.thirdInt, (Composer) p1, ((Integer) p2).intValue());
            default:
                // The (KClass) cast on target succeeds for instances from the classId 1
                // constructor. The Map and all six functions are passed in the same positions as
                // in the classId 0 call.
                return NavHostKt.h(this.navController, this.kClass, this.modifier, this.alignment, (KClass) this.target, this.map, this.firstFunction, this.secondFunction, this.thirdFunction, this.fourthFunction, this.fifthFunction, this.sixthFunction, this.firstInt, this.secondInt, this.thirdInt, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}

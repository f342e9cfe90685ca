/*
 * No-argument Kotlin function that returns one route from RoutingMap_ktKt, chosen by a selector
 * stored at construction. Selectors 0 through 28 each call the createRoute function with the same
 * number, and any other value, whether 29, 30 or negative, calls createRoute29. The only state is
 * the selector and nothing is cached here, so each invoke calls the chosen createRoute function
 * again and an instance can be invoked repeatedly.
 */
package unnamed;

import com.bellenor.router.RoutingMap_ktKt;

import kotlin.jvm.functions.Function0;

public final class RoutingMapGetter implements Function0 {
    public final int $className;

    /**
     * The value is not range checked: new RoutingMapGetter(12) reaches createRoute12, and new
     * RoutingMapGetter(99) reaches createRoute29.
     */
    public RoutingMapGetter(int i) {
        this.$className = i;
    }

    @Override
    public final Object invoke() {
        switch (this.$className) {
            case 0:
                return RoutingMap_ktKt.createRoute0();
            case 1:
                return RoutingMap_ktKt.createRoute1();
            case 2:
                return RoutingMap_ktKt.createRoute2();
            case 3:
                return RoutingMap_ktKt.createRoute3();
            case 4:
                return RoutingMap_ktKt.createRoute4();
            case 5:
                return RoutingMap_ktKt.createRoute5();
            case 6:
                return RoutingMap_ktKt.createRoute6();
            case 7:
                return RoutingMap_ktKt.createRoute7();
            case 8:
                return RoutingMap_ktKt.createRoute8();
            case 9:
                return RoutingMap_ktKt.createRoute9();
            case 10:
                return RoutingMap_ktKt.createRoute10();
            case 11:
                return RoutingMap_ktKt.createRoute11();
            case 12:
                return RoutingMap_ktKt.createRoute12();
            case 13:
                return RoutingMap_ktKt.createRoute13();
            case 14:
                return RoutingMap_ktKt.createRoute14();
            case 15:
                return RoutingMap_ktKt.createRoute15();
            case 16:
                return RoutingMap_ktKt.createRoute16();
            case 17:
                return RoutingMap_ktKt.createRoute17();
            case 18:
                return RoutingMap_ktKt.createRoute18();
            case 19:
                return RoutingMap_ktKt.createRoute19();
            case 20:
                return RoutingMap_ktKt.createRoute20();
            case 21:
                return RoutingMap_ktKt.createRoute21();
            case 22:
                return RoutingMap_ktKt.createRoute22();
            case 23:
                return RoutingMap_ktKt.createRoute23();
            case 24:
                return RoutingMap_ktKt.createRoute24();
            case 25:
                return RoutingMap_ktKt.createRoute25();
            case 26:
                return RoutingMap_ktKt.createRoute26();
            case 27:
                return RoutingMap_ktKt.createRoute27();
            case 28:
                return RoutingMap_ktKt.createRoute28();
            // Catches 29 and every value outside 0 to 28, so createRoute29 is also the result for
            // out-of-range selectors.
            default:
                return RoutingMap_ktKt.createRoute29();
        }
    }
}

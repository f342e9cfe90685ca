/*
 * Stateless zero-argument callback that returns the result of the static exitRoute call on each
 * invocation.
 */
package com.bellenor.compose.nav;

import kotlin.jvm.functions.Function0;

public final class RouteExitAction implements Function0 {

    public RouteExitAction() {
    }

    @Override
    public final Object invoke() {
        return NavExtKt$rememberRouteUserIdentifierOrExit$1$1.exitRoute();
    }
}

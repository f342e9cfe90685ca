/*
 * Carries the navigation controller, activity, coroutine scope and root-activity arguments into a
 * Function1 that receives a NavGraphBuilder. There is no selector, so every invoke makes the same
 * call to IntercomRootNavHost$2.a.
 */
package io.intercom.android.sdk.m5.navigation;

import androidx.activity.ComponentActivity;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class k implements Function1 {
    public final ComponentActivity b;
    public final IntercomRootActivityArgs d;
    public final NavHostController a;
    public final CoroutineScope c;

    /**
     * The constructor takes its arguments in a different order from the call in invoke. That call
     * passes the controller, activity, scope and args, then the builder, so changing either order
     * means checking the other.
     */
    public k(NavHostController navHostController, IntercomRootActivityArgs intercomRootActivityArgs, ComponentActivity componentActivity, CoroutineScope coroutineScope) {
        this.a = navHostController;
        this.b = componentActivity;
        this.c = coroutineScope;
        this.d = intercomRootActivityArgs;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        IntercomRootActivityArgs intercomRootActivityArgs = this.d;
        NavGraphBuilder navGraphBuilder = (NavGraphBuilder) obj;
        return IntercomRootNavHostKt$IntercomRootNavHost$2.a(this.a, this.b, this.c, intercomRootActivityArgs, navGraphBuilder);
    }
}

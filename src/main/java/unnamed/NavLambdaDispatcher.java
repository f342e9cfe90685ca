/*
 * Stands in for many one-argument callbacks. Its only state is selector, fixed at construction;
 * invoke casts the single argument to the type that case expects and returns the chosen target's
 * result. The targets are static helpers on Compose bottom-sheet, navigation-rail and text classes
 * and on Navigation classes such as NavController, NavControllerImpl, NavDeepLinkBuilder and
 * NavHostKt. Because nothing else is captured, two instances with the same selector behave alike.
 */
package unnamed;

import android.content.Context;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.material.ModalBottomSheetKt;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.material.ModalBottomSheetValue;
import androidx.compose.material3.ModalWideNavigationRailState;
import androidx.compose.ui.text.MultiParagraphKt;
import androidx.compose.ui.text.ParagraphInfo;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.AnimBuilder;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavControllerViewModelKt;
import androidx.navigation.NavDeepLinkBuilder;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;
import androidx.navigation.compose.NavBackStackEntryProviderKt;
import androidx.navigation.compose.NavHostKt;
import androidx.navigation.internal.NavBackStackEntryImpl;
import androidx.navigation.internal.NavControllerImpl;
import androidx.navigation.internal.NavGraphImpl;

import com.bellenor.compose.nav.NavExtKt;

import kotlin.jvm.functions.Function1;

/**
 * One-argument function that forwards to the lambda body chosen by {@code selector}.
 */
public final class NavLambdaDispatcher implements Function1 {
    /**
     * Values 0 through 28 have explicit cases; 29 and every other value go to the default branch.
     */
    public final int selector;

    public NavLambdaDispatcher(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object input) {
        switch (selector) {
            case 0:
                return ModalBottomSheetKt.n((ModalBottomSheetValue) input);
            case 1:
                return ModalBottomSheetState.c((ModalBottomSheetValue) input);
            case 2:
                // The only case whose argument is a boxed Float rather than an object type.
                return ModalWideNavigationRailState.a((Float) input);
            case 3:
                return MultiParagraphKt.a((ParagraphInfo) input);
            case 4:
                return NavBackStackEntryImpl.a((CreationExtras) input);
            case 5:
                return NavBackStackEntryProviderKt.a((CreationExtras) input);
            case 6:
                // Cases 6, 7 and 14 receive a builder object (AnimBuilder, PopUpToBuilder,
                // NavOptionsBuilder) as their argument.
                return NavController.f((AnimBuilder) input);
            case 7:
                return NavController.d((PopUpToBuilder) input);
            case 8:
                return NavController.a((Context) input);
            case 9:
                return NavControllerImpl.d((NavBackStackEntry) input);
            case 10:
                return NavControllerImpl.j((NavDestination) input);
            case 11:
                return NavControllerImpl.k((NavDestination) input);
            case 12:
                return NavControllerImpl.m((NavDestination) input);
            case 13:
                return NavControllerImpl.e((NavBackStackEntry) input);
            case 14:
                return NavControllerImpl.l((NavOptionsBuilder) input);
            case 15:
                return NavControllerViewModelKt.a((CreationExtras) input);
            case 16:
                return NavDeepLinkBuilder.b((Context) input);
            case 17:
                return NavDeepLinkBuilder.a((Context) input);
            case 18:
                return ((NavDestination.Companion) null).a((NavDestination) input);
            case 19:
                return NavExtKt.unwrapContext((Context) input);
            case 20:
                return ((NavGraph.Companion) null).a((NavDestination) input);
            case 21:
                return NavGraphBuilder.a((NavDestination) input);
            case 22:
                return NavGraphImpl.a((NavDestination) input);
            case 23:
                // Cases 23 through 28 all take an AnimatedContentTransitionScope and each calls a
                // different NavHostKt helper.
                return NavHostKt.t((AnimatedContentTransitionScope) input);
            case 24:
                return NavHostKt.s((AnimatedContentTransitionScope) input);
            case 25:
                return NavHostKt.q((AnimatedContentTransitionScope) input);
            case 26:
                return NavHostKt.j((AnimatedContentTransitionScope) input);
            case 27:
                return NavHostKt.y((AnimatedContentTransitionScope) input);
            case 28:
                return NavHostKt.A((AnimatedContentTransitionScope) input);
            default:
                // Takes a NavBackStackEntry, unlike the transition cases above, so an out-of-range
                // selector given a transition scope fails its cast here.
                return NavHostKt.c((NavBackStackEntry) input);
        }
    }
}

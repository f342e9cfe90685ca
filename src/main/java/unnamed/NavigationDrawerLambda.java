/*
 * Captures every argument of a navigation drawer call, including two changed-flag ints. When
 * invoked with a Composer and an int, it calls one of two drawer functions with the same
 * twelve-argument list; kind 0 selects the first and every other value the second.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class NavigationDrawerLambda implements Function2 {

  @Override
  public Object invoke(final Object arg1, final Object arg2) {
      switch (kind) {
          case 0:
              // The argument order matches the constructor's parameter order, from drawer state
              // through the second flags value, so the order of the field declarations below has
              // no bearing on the call.
              return NavigationDrawerKt.E(
                      drawerState,
                      modifier,
                      shape,
                      containerColor,
                      contentColor,
                      elevation,
                      windowInsets,
                      content,
                      changedFlags,
                      changedFlags2,
                      (Composer) arg1,
                      (int) arg2
              );
          default:
              return NavigationDrawerKt.y(
                      drawerState,
                      modifier,
                      shape,
                      containerColor,
                      contentColor,
                      elevation,
                      windowInsets,
                      content,
                      changedFlags,
                      changedFlags2,
                      (Composer) arg1,
                      (int) arg2
              );
      }
  }

  // Selects which drawer composable is called.
  public final int kind;
  public final DrawerState drawerState;
  public final int changedFlags;
  /**
   * The colors are held as long values and the elevation as a float, all copied once at
   * construction, so every invocation passes the same values.
   */
  public final long containerColor;
  public final float elevation;
  public final Modifier modifier;
  /**
   * Second changed-flags value, passed right after the first and before the call-time Composer.
   */
  public final int changedFlags2;
  public final long contentColor;
  public final Shape shape;
  /**
   * Drawer content lambda taking three arguments; it is passed eighth in both calls.
   */
  public final Function3 content;
  public final WindowInsets windowInsets;

  public NavigationDrawerLambda(
      final DrawerState drawerState,
      final Modifier modifier,
      final Shape shape,
      final long containerColor,
      final long contentColor,
      final float elevation,
      final WindowInsets windowInsets,
      final Function3 function3,
      final int changedFlags,
      final int changedFlags2,
      final int kind) {
      this.kind = kind;
      this.drawerState = drawerState;
      this.modifier = modifier;
      this.shape = shape;
      this.containerColor = containerColor;
      this.contentColor = contentColor;
      this.elevation = elevation;
      this.windowInsets = windowInsets;
      this.content = function3;
      this.changedFlags = changedFlags;
      this.changedFlags2 = changedFlags2;
  }

}

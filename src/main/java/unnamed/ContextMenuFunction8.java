/*
 * Adapts one static call to the eight-argument function interface: the six item arguments, a
 * Composer and the changed flags are cast to their expected types and forwarded in the same order
 * to a context-menu item function.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ComposableSingletons$ContextMenuUiKt;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function8;

public final class ContextMenuFunction8 implements Function8 {
   @Override
   public final Object invoke(Object modifier, Object label, Object enabled, Object colors, Object leadingIcon, Object onClick, Object composer, Object changed) {
      return ComposableSingletons$ContextMenuUiKt.b((Modifier)modifier, (String)label, (Boolean)enabled, (ContextMenuColors)colors, (Function3)leadingIcon, (Function0)onClick, (Composer)composer, (Integer)changed);
   }
}

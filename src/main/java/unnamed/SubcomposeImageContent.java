/*
 * Captures every argument of an image content composable and forwards them, together with the
 * Composer and change flags, to the content function of either coil's or coil3's
 * SubcomposeAsyncImageKt. The scope is stored as a BoxScope and cast to the scope type of the
 * chosen library on each invoke. The object passed in must therefore implement the scope interface
 * that matches the selected index.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

import coil.compose.SubcomposeAsyncImageScope;

import kotlin.jvm.functions.Function2;

// Subcompose image content for coil (case 0) or coil3 (otherwise).
public final class SubcomposeImageContent implements Function2 {
   public final BoxScope scope;
   public final Modifier modifier;
   public final Painter painter;
   public final String contentDescription;
   public final Alignment alignment;
   public final ContentScale contentScale;
   public final float alpha;
   public final ColorFilter colorFilter;
   public final boolean clipToBounds;
   /**
    * Both ints are passed straight through as the last two captured arguments, after clipToBounds
    * and before the Composer.
    */
   public final int intArgOne;
   public final int intArgTwo;
   /**
    * 0 selects coil, and any other value selects coil3.
    */
   public final int caseIndex;

   public SubcomposeImageContent(BoxScope scope, Modifier modifier, Painter painter, String contentDescription, Alignment alignment, ContentScale contentScale, float alpha, ColorFilter colorFilter, boolean clipToBounds, int intArgOne, int intArgTwo, int caseIndex) {
      this.caseIndex = caseIndex;
      this.scope = scope;
      this.modifier = modifier;
      this.painter = painter;
      this.contentDescription = contentDescription;
      this.alignment = alignment;
      this.contentScale = contentScale;
      this.alpha = alpha;
      this.colorFilter = colorFilter;
      this.clipToBounds = clipToBounds;
      this.intArgOne = intArgOne;
      this.intArgTwo = intArgTwo;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      switch (this.caseIndex) {
         case 0:
            // changed is unboxed, so a null value throws NullPointerException. A scope that is not
            // a coil SubcomposeAsyncImageScope throws ClassCastException here.
            return coil.compose.SubcomposeAsyncImageKt.c((SubcomposeAsyncImageScope)this.scope, this.modifier, this.painter, this.contentDescription, this.alignment, this.contentScale, this.alpha, this.colorFilter, this.clipToBounds, this.intArgOne, this.intArgTwo, (Composer)composer, ((Integer)changed).intValue());
         default:
            // A scope that is not a coil3 SubcomposeAsyncImageScope fails at this cast, even
            // though it was accepted as a BoxScope at construction.
            return coil3.compose.SubcomposeAsyncImageKt.d((coil3.compose.SubcomposeAsyncImageScope)this.scope, this.modifier, this.painter, this.contentDescription, this.alignment, this.contentScale, this.alpha, this.colorFilter, this.clipToBounds, this.intArgOne, this.intArgTwo, (Composer)composer, ((Integer)changed).intValue());
      }
   }
}

/*
 * Captures a float and one target object. When invoked with a single receiver, it forwards them to
 * one of three static functions chosen by caseIndex. The receiver type differs per branch (a
 * keyline list scope, a content draw scope or an upload listener), so each instance only accepts
 * the receiver its branch expects.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.material.TextFieldKt;
import androidx.compose.material3.carousel.KeylineList;
import androidx.compose.material3.carousel.KeylineListScope;
import androidx.compose.material3.carousel.StrategyKt;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

import com.bellenor.sdk.data.video.VideoUploadJob;
import com.bellenor.sdk.data.video.VideoUploadListener;
import com.bellenor.sdk.data.video.VideoUploadManager;

import kotlin.jvm.functions.Function1;

public final class DrawScopeDispatcher implements Function1 {
   // Selects which target method the invoke call is routed to.
   public final int caseIndex;
   public final Object target;
   public final float size;

   /**
    * Fixes caseIndex to 1, the branch that casts target to BorderStroke.
    */
   public DrawScopeDispatcher(float size, BorderStroke border) {
      this.caseIndex = 1;
      this.size = size;
      this.target = border;
   }

   public DrawScopeDispatcher(float size, int caseIndex, Object target) {
      this.caseIndex = caseIndex;
      this.target = target;
      this.size = size;
   }

   @Override
   public final Object invoke(Object receiver) {
      // Argument order differs per branch: case 1 passes size before target, while the other two
      // pass target before size.
      switch (this.caseIndex) {
         case 0:
            return StrategyKt.b((KeylineList)this.target, this.size, (KeylineListScope)receiver);
         case 1:
            return TextFieldKt.h(this.size, (BorderStroke)this.target, (ContentDrawScope)receiver);
         default:
            return VideoUploadManager.m((VideoUploadJob)this.target, this.size, (VideoUploadListener)receiver);
      }
   }
}

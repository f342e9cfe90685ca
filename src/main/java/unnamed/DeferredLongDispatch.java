/*
 * Packages a target object and a long time value as a Runnable so the call can be posted and run
 * later. Selector 0 hands them to AudioRendererEventListener.EventDispatcher.e, and any other
 * value hands them to PreloadMediaSource.e, with the target cast to match.
 */
package unnamed;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.source.preload.PreloadMediaSource;

public final class DeferredLongDispatch implements Runnable {

 public final int selector;

 public final java.lang.Object target;

 public final long timeUs;

 public DeferredLongDispatch(java.lang.Object target, long timeUs, int selector) {
  this.selector = selector;
  this.target = target;
  this.timeUs = timeUs;
 }

 @Override
 public final void run() {
  int i = this.selector;
  long j = this.timeUs;
  java.lang.Object target = this.target;
  switch (i) {
   case 0:
    AudioRendererEventListener.EventDispatcher.e((AudioRendererEventListener.EventDispatcher) target, j);
    return;
   default:
    PreloadMediaSource.e((PreloadMediaSource) target, j);
    return;
   }
 }
}

/*
 * Runs one of two decoder event reports on a captured event dispatcher with captured decoder
 * counters. Kind 0 picks the first report and any other value the second.
 */
package unnamed;

import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class VideoDecoderEventRunnable implements Runnable {
  @Override
  public void run() {
      switch(kind) {
          case 0:
              VideoRendererEventListener.EventDispatcher.e(
                      dispatcher,
                      counters
              );
              // The return here and the break in the other branch both end run, so only one report
              // is made per call.
              return;

          default:
              VideoRendererEventListener.EventDispatcher.d(
                      dispatcher,
                      counters
              );
              break;
      }
  }

  // Selects which decoder event is dispatched.
  public final int kind;
  public final DecoderCounters counters;
  public final VideoRendererEventListener.EventDispatcher dispatcher;

  public VideoDecoderEventRunnable(
      final VideoRendererEventListener.EventDispatcher dispatcher,
      final DecoderCounters counters,
      final int kind) {
      this.kind = kind;
      this.dispatcher = dispatcher;
      this.counters = counters;
  }

}

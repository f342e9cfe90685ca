/*
 * Defers a call that passes a count and a time value to either a video renderer event dispatcher
 * or a breadcrumbs integration, so the call can be posted and run later as a Runnable.
 */
package unnamed;

import androidx.media3.exoplayer.video.VideoRendererEventListener;

import io.sentry.android.core.AppComponentsBreadcrumbsIntegration;

public final class EventDispatchRunnable implements Runnable {
  public final Object target;
  public final long time;
  public final int count;
  public final int variant;

  /**
   * Fixes variant 0, so run calls the dispatcher's c routine.
   */
  public EventDispatchRunnable(int count, long time, VideoRendererEventListener.EventDispatcher target) {
    this.variant = 0;
    this.target = target;
    this.count = count;
    this.time = time;
  }

  /**
   * Variants 0 and 1 need a VideoRendererEventListener.EventDispatcher target, and any other value
   * needs an AppComponentsBreadcrumbsIntegration. The cast happens only in run.
   */
  public EventDispatchRunnable(Object target, int count, int variant, long time) {
    this.variant = variant;
    this.target = target;
    this.time = time;
    this.count = count;
  }

  @Override
  public final void run() {
    switch(variant) {
      case 0:
        VideoRendererEventListener.EventDispatcher.c(this.count, this.time, (VideoRendererEventListener.EventDispatcher)target);
        return;
      case 1:
        VideoRendererEventListener.EventDispatcher.g(this.count, this.time, (VideoRendererEventListener.EventDispatcher)target);
        return;
      default:
        // This branch passes time before count, the reverse of the dispatcher calls.
        AppComponentsBreadcrumbsIntegration.b((AppComponentsBreadcrumbsIntegration)target, this.time, this.count);
    }
  }
}

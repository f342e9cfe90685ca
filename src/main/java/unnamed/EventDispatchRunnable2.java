/*
 * Defers one of three event calls by capturing a target object, a second value and a timestamp,
 * then dispatching on kind when run. Kind 0 goes to VideoRendererEventListener.EventDispatcher.j,
 * kind 1 to AppComponentsBreadcrumbsIntegration.a, and any other value to BufferCaptureStrategy.a.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.media3.exoplayer.video.VideoRendererEventListener;

import io.sentry.android.core.AppComponentsBreadcrumbsIntegration;
import io.sentry.android.replay.capture.BufferCaptureStrategy;

import kotlin.jvm.functions.Function2;

public final class EventDispatchRunnable2 implements Runnable {
	public final long timestamp;
	public final Object config;
	public final Object component;
	public final int kind;

	/**
	 * The fields are typed Object, so the caller must pair component and config with the types
	 * that the chosen kind casts to; a mismatch shows up only in run, as ClassCastException.
	 */
	public EventDispatchRunnable2(Object component, Object config, long timestamp, int kind) {
		this.kind = kind;
		this.component = component;
		this.config = config;
		this.timestamp = timestamp;
	}

	public EventDispatchRunnable2(AppComponentsBreadcrumbsIntegration component, long timestamp, Configuration config) {
		this.kind = 1;
		this.component = component;
		this.timestamp = timestamp;
		this.config = config;
	}

	@Override
	public final void run() {
		int kind = this.kind;
		long timestamp = this.timestamp;
		Object config = this.config;
		Object component = this.component;
		switch (kind) {
			default: {
				BufferCaptureStrategy.a((BufferCaptureStrategy)component, (Function2)config, timestamp);
				return;
			}
			case 0: {
				VideoRendererEventListener.EventDispatcher.j((VideoRendererEventListener.EventDispatcher)component, config, timestamp);
				return;
			}
			case 1: {
				AppComponentsBreadcrumbsIntegration.a((AppComponentsBreadcrumbsIntegration)component, timestamp, (Configuration)config);
				return;
			}
		}
	}
}

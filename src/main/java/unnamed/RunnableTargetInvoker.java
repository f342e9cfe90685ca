/*
 * Adapts sixteen different one-argument static calls to Runnable. The constructor stores an
 * untyped target and a selector, and run casts the target to the type the chosen branch needs and
 * passes it on. run returns nothing, so results of the called methods are dropped.
 */
package unnamed;

import androidx.webkit.WebViewCompat;
import androidx.window.area.WindowAreaControllerImpl;
import androidx.window.area.WindowAreaPresentationSessionCallback;
import androidx.window.area.WindowAreaSessionCallback;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.bellenor.sdk.data.video.VideoUploadManager;
import com.bellenor.view.widgets.VideoEnabledWebView;

import io.intercom.android.sdk.blocks.views.VideoPreviewView;
import io.sentry.android.core.anr.AnrProfilingIntegration;
import io.sentry.android.core.internal.modules.AssetsModulesLoader;
import io.sentry.android.ndk.NdkScopeObserver;
import io.sentry.android.replay.ReplayIntegration;
import io.sentry.android.replay.RootViewsSpy;
import io.sentry.android.replay.screenshot.PixelCopyStrategy;
import io.sentry.logger.LoggerBatchProcessor;
import io.sentry.metrics.MetricsBatchProcessor;

public final class RunnableTargetInvoker implements Runnable {
    public final int selector;
    public final Object target;

    /**
     * The target type is not checked here. A mismatch with the selector surfaces only when run
     * casts it, as a ClassCastException on whichever thread runs this Runnable.
     */
    public RunnableTargetInvoker(Object t, int s) { this.selector = s; this.target = t; }

    @Override
    public final void run() {
        // The selector is final, so a given instance always makes the same call on every run.
        switch (selector) {
            case 0 -> VideoEnabledWebView.JavascriptInterface.runAction((VideoEnabledWebView.JavascriptInterface) target);
            case 1 -> VideoPreviewView.a((VideoPreviewView) target);
            case 2 -> VideoUploadManager.runInitialization((VideoUploadManager) target);
            case 3 -> WebViewCompat.a((WebViewCompat.WebViewStartUpCallback) target);
            case 4 -> WindowAreaControllerImpl.c((WindowAreaPresentationSessionCallback) target);
            case 5 -> WindowAreaControllerImpl.b((WindowAreaSessionCallback) target);
            case 6 -> WindowAreaControllerImpl.RearDisplaySessionConsumer.b((WindowAreaControllerImpl.RearDisplaySessionConsumer) target);
            case 7 -> WorkInitializer.b((WorkInitializer) target);
            case 8 -> AnrProfilingIntegration.a((AnrProfilingIntegration) target);
            case 9 -> AssetsModulesLoader.a((AssetsModulesLoader) target);
            case 10 -> NdkScopeObserver.a((NdkScopeObserver) target);
            case 11 -> ReplayIntegration.b((ReplayIntegration) target);
            case 12 -> ((RootViewsSpy.Companion) null).a((RootViewsSpy) target);
            case 13 -> PixelCopyStrategy.d((PixelCopyStrategy) target);
            case 14 -> LoggerBatchProcessor.a((LoggerBatchProcessor) target);
            // Selector 15 and any value outside 0 to 14 reach MetricsBatchProcessor.a. An
            // out-of-range selector therefore fails only if target is not a MetricsBatchProcessor.
            default -> MetricsBatchProcessor.a((MetricsBatchProcessor) target);
        }
    }
}

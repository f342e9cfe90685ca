/*
 * Produces a value from one of thirty no-argument static methods, chosen by the selector stored at
 * construction, so a single class can stand in for many parameterless factories and actions. The
 * targets range from inline alert actions and image loader builders to Ktor HTTP and cache helpers
 * and Intercom home screen helpers. An instance holds only the selector and no other object.
 */
package unnamed;

import androidx.activity.ImmLeaksCleaner;
import androidx.compose.foundation.IndicationKt;

import coil.compose.ImageLoaderProvidableCompositionLocal;

import coil3.ImageLoader;

import com.bellenor.compose.components.InlineAlertKt;
import com.bellenor.controller.engine.HttpClient;
import com.bellenor.sdk.data.network.HttpSentinel;
import com.bellenor.sdk.data.network.HttpTrafficMonitor;
import com.bellenor.view.adapters.spondpage.ImageFrameAdapter;
import com.bellenor.view.fragments.HomeFailedPlainPostsFragment;
import com.stripe.android.financialconnections.features.streamlinedconsent.IDConsentContentKt;
import com.stripe.android.uicore.elements.IdentifierSpec;
import com.stripe.android.uicore.text.HtmlKt;

import io.intercom.android.sdk.m5.components.HomeItemKt;
import io.intercom.android.sdk.m5.home.reducers.HomeReducer;
import io.intercom.android.sdk.m5.home.ui.HomeContentScreenKt;
import io.ktor.client.HttpClientConfig;
import io.ktor.client.plugins.cache.HttpCacheEntryKt;
import io.ktor.client.plugins.cache.storage.HttpCacheStorage;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.http.HttpHeaderValueParserKt;

import kotlin.jvm.functions.Function0;

public final class StaticFactoryFunction0
implements Function0 {
    // selects which static factory is called
    public final int classId;

    /**
     * No range check is done here. A selector outside 0..28 is not rejected but takes the default
     * branch.
     */
    public StaticFactoryFunction0(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke() {
        int classId = this.classId;
        // Selector 0 falls through its empty case to HomeContentScreenKt.f at the end, and 1 to 28
        // each name their own call. Any other value returns InlineAlertKt.noOpUnitAction.
        switch (classId) {
            default: {
                // Default branch, covering 29 upward and all negative selectors, e.g. -1.
                return InlineAlertKt.noOpUnitAction();
            }
            case 28: {
                // Cases 28 to 26 and the default all call InlineAlertKt, so selectors 26 through
                // 28 and any out-of-range value yield inline alert actions.
                return InlineAlertKt.noOpDismissAction();
            }
            case 27: {
                return InlineAlertKt.noOpAction();
            }
            case 26: {
                return InlineAlertKt.noOpClickAction();
            }
            case 25: {
                return IndicationKt.a();
            }
            case 24: {
                return ImmLeaksCleaner.a();
            }
            case 23: {
                return ImageLoaderProvidableCompositionLocal.a();
            }
            case 22: {
                // This is the coil Builder, written fully qualified because the imported
                // ImageLoader is the coil3 one used in cases 21 and 20.
                return coil.ImageLoader.Builder.a();
            }
            case 21: {
                return ImageLoader.Builder.h();
            }
            case 20: {
                return ImageLoader.Builder.f();
            }
            case 19: {
                return ImageFrameAdapter.pickRandomAdFlag();
            }
            case 18: {
                return IdentifierSpec.c();
            }
            case 17: {
                return IDConsentContentKt.a();
            }
            case 16: {
                return HttpTrafficMonitor.exposeTrafficState();
            }
            case 15: {
                return HttpSentinel.createDefault();
            }
            case 14: {
                return HttpRequestBuilder.a();
            }
            case 13: {
                return HttpHeaderValueParserKt.b();
            }
            case 12: {
                return HttpHeaderValueParserKt.a();
            }
            case 11: {
                return HttpClientConfig.d();
            }
            case 10: {
                return HttpClient.getScope();
            }
            case 9: {
                return HttpCacheStorage.a();
            }
            case 8: {
                return HttpCacheEntryKt.a();
            }
            case 7: {
                return HtmlKt.g();
            }
            case 6: {
                return HomeReducer.a();
            }
            case 5: {
                return HomeItemKt.b();
            }
            case 4: {
                return HomeFailedPlainPostsFragment.createVideoStateQuerier();
            }
            case 3: {
                return HomeContentScreenKt.b();
            }
            case 2: {
                // Cases 3, 2, 1 and 0 all call HomeContentScreenKt, each a different method.
                return HomeContentScreenKt.c();
            }
            case 1: {
                return HomeContentScreenKt.d();
            }
            case 0: 
        }
        return HomeContentScreenKt.f();
    }
}

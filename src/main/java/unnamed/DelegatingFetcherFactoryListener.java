/*
 * Lets one Function2 act both as a fetcher factory for the data loader and as a fragment result
 * listener. Each interface method forwards its arguments, with the stored function, to a static
 * helper.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentResultListener;

import com.bellenor.loader.DataLoader;
import com.bellenor.loader.fetch.Fetcher;

import kotlin.jvm.functions.Function2;

public final class DelegatingFetcherFactoryListener implements Fetcher.Factory, FragmentResultListener {
    /**
     * Both interface methods pass this same function object, so one instance behaves identically
     * in either role.
     */
    public final Function2 callback;

    public DelegatingFetcherFactoryListener(Function2 builder) {
        this.callback = builder;
    }

    @Override
    public Fetcher create(Object params) {
        return DataLoader.Builder.a(this.callback, params);
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        FragmentKt.a(this.callback, requestKey, result);
    }
}

/*
 * Lazily creates request headers from captured ApiRequest.Options, acting as a Function0 whose
 * invoke() calls one of two header factory entry points chosen by kind.
 */
package unnamed;

import com.stripe.android.core.networking.ApiRequest;
import com.stripe.android.core.networking.RequestHeadersFactory;

import kotlin.jvm.functions.Function0;

public final class RequestHeadersSupplier implements Function0 {
    // 0 uses the API headers factory, anything else the file upload one.
    public final int kind;
    public final ApiRequest.Options options;

    public RequestHeadersSupplier(ApiRequest.Options options, int i) {
        this.kind = i;
        this.options = options;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each invoke() calls the factory anew with the same options.
        switch (this.kind) {
            case 0:
                return RequestHeadersFactory.Api.a(this.options);
            default:
                return RequestHeadersFactory.FileUpload.a(this.options);
        }
    }
}

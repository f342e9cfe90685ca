/*
 * Defers one of three CIOMultipartDataBase calls on a captured multipart part until invoke runs,
 * exposing the call as a Function0.
 */
package unnamed;

import io.ktor.http.cio.CIOMultipartDataBase;
import io.ktor.http.cio.MultipartEvent;

import kotlin.jvm.functions.Function0;

public final class MultipartPartThunk implements Function0 {

    public final int variant;

    public final MultipartEvent.MultipartPart part;

    public MultipartPartThunk(MultipartEvent.MultipartPart multipartPart, int variant) {
        this.variant = variant;
        this.part = multipartPart;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int variant = this.variant;
        MultipartEvent.MultipartPart multipartPart = this.part;
        // 0 calls b, 1 calls c, and any other variant calls a. Each receives the same part, and
        // the return value is passed back unchanged.
        switch (variant) {
            case 0:
                return CIOMultipartDataBase.b(multipartPart);
            case 1:
                return CIOMultipartDataBase.c(multipartPart);
            default:
                return CIOMultipartDataBase.a(multipartPart);
        }
    }
}

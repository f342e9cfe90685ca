/*
 * Carries one string and a selector, and on invoke passes that string plus the single argument to
 * one of thirty static targets. The targets are spread over several DAO implementations, a series
 * repository, a Stripe web view helper, a Shop Pay button and two slider libraries. The argument
 * type depends on the selector: most cases take an SQLiteConnection, case 17 takes an
 * EventBusEvent, case 20 a WebView and cases 21 to 25 a SemanticsPropertyReceiver. Callers must
 * pair each selector with the matching argument type, or the cast throws ClassCastException.
 */
package unnamed;

import android.webkit.WebView;

import androidx.compose.material3.SliderKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.sqlite.SQLiteConnection;

import com.bellenor.sdk.SearchedLocationDao_Impl;
import com.bellenor.sdk.SeriesDao_Impl;
import com.bellenor.sdk.SessionPropertyDao_Impl;
import com.bellenor.sdk.BellenorDao_Impl;
import com.bellenor.sdk.data.repository.SeriesRepositoryImpl;
import com.bellenor.sdk.util.eventbus.EventBusEvent;
import com.stripe.android.financialconnections.features.common.SharedPartnerAuthKt;
import com.stripe.android.shoppay.ShopPayButtonKt;

import kotlin.jvm.functions.Function1;

public final class DaoStringConnectionRouter implements Function1 {
    public final int switching_field;
    /**
     * Passed unchanged as the first argument of every target, whatever the selector. Nothing in
     * this class reads or checks it.
     */
    public final String fileName;

    public DaoStringConnectionRouter(String str, int i) {
        this.switching_field = i;
        this.fileName = str;
    }

    @Override
    public final Object invoke(Object obj) {
        // Cases 0 and 1 go to SearchedLocationDao_Impl, 2 to 16 to SeriesDao_Impl, 18 and 19 to
        // SessionPropertyDao_Impl, and 26 to 28 plus the default to BellenorDao_Impl. Any selector
        // above 28 or below 0 lands on j0.
        switch (this.switching_field) {
            case 0:
                return SearchedLocationDao_Impl.c(this.fileName, (SQLiteConnection) obj);
            case 1:
                return SearchedLocationDao_Impl.e(this.fileName, (SQLiteConnection) obj);
            case 2:
                return SeriesDao_Impl.u(this.fileName, (SQLiteConnection) obj);
            case 3:
                return SeriesDao_Impl.s(this.fileName, (SQLiteConnection) obj);
            case 4:
                return SeriesDao_Impl.j(this.fileName, (SQLiteConnection) obj);
            case 5:
                return SeriesDao_Impl.x(this.fileName, (SQLiteConnection) obj);
            case 6:
                return SeriesDao_Impl.p(this.fileName, (SQLiteConnection) obj);
            case 7:
                return SeriesDao_Impl.d(this.fileName, (SQLiteConnection) obj);
            case 8:
                return SeriesDao_Impl.g(this.fileName, (SQLiteConnection) obj);
            case 9:
                return SeriesDao_Impl.y(this.fileName, (SQLiteConnection) obj);
            case 10:
                return SeriesDao_Impl.m(this.fileName, (SQLiteConnection) obj);
            case 11:
                return SeriesDao_Impl.o(this.fileName, (SQLiteConnection) obj);
            case 12:
                return SeriesDao_Impl.l(this.fileName, (SQLiteConnection) obj);
            case 13:
                return SeriesDao_Impl.a(this.fileName, (SQLiteConnection) obj);
            case 14:
                return SeriesDao_Impl.e(this.fileName, (SQLiteConnection) obj);
            case 15:
                return SeriesDao_Impl.r(this.fileName, (SQLiteConnection) obj);
            case 16:
                return SeriesDao_Impl.f(this.fileName, (SQLiteConnection) obj);
            case 17:
                // This is the one case that hands the string to a repository rather than a DAO,
                // and its argument must be an EventBusEvent, not a connection.
                return SeriesRepositoryImpl.f(this.fileName, (EventBusEvent) obj);
            case 18:
                return SessionPropertyDao_Impl.f(this.fileName, (SQLiteConnection) obj);
            case 19:
                return SessionPropertyDao_Impl.b(this.fileName, (SQLiteConnection) obj);
            case 20:
                return SharedPartnerAuthKt.h(this.fileName, (WebView) obj);
            case 21:
                return ShopPayButtonKt.a(this.fileName, (SemanticsPropertyReceiver) obj);
            case 22:
                return SliderKt.k(this.fileName, (SemanticsPropertyReceiver) obj);
            case 23:
                return SliderKt.l(this.fileName, (SemanticsPropertyReceiver) obj);
            case 24:
                // Cases 22 and 23 call the Material3 SliderKt imported above. Cases 24 and 25 name
                // androidx.compose.material.SliderKt by full path because the simple name is
                // already bound by the import.
                return androidx.compose.material.SliderKt.n(this.fileName, (SemanticsPropertyReceiver) obj);
            case 25:
                return androidx.compose.material.SliderKt.j(this.fileName, (SemanticsPropertyReceiver) obj);
            case 26:
                return BellenorDao_Impl.I(this.fileName, (SQLiteConnection) obj);
            case 27:
                return BellenorDao_Impl.Z0(this.fileName, (SQLiteConnection) obj);
            case 28:
                return BellenorDao_Impl.b1(this.fileName, (SQLiteConnection) obj);
            default:
                return BellenorDao_Impl.j0(this.fileName, (SQLiteConnection) obj);
        }
    }
}

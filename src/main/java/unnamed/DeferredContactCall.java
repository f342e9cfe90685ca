/*
 * Provides a zero-argument callback that makes one fixed static call chosen by the variant number
 * and returns that call's result as an Object. The switch has 30 outcomes: cases 0 to 28, plus a
 * default that covers 29 and any other value. The calls span contact-information screen helpers, a
 * ContactMethod serializer factory, and functions in Compose, Intercom conversation UI and Ktor
 * cookie classes. No state other than the variant is kept, and every invoke repeats the call
 * rather than reusing an earlier result.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ContextMenuAreaKt;
import androidx.compose.material.ContentAlphaKt;

import com.bellenor.compose.components.item.ContactPointViewKt;
import com.bellenor.compose.screens.ContactInformationScreenKt;
import com.bellenor.sdk.domain.model.ContactMethod;

import io.intercom.android.sdk.m5.conversation.reducers.ConversationReducer;
import io.intercom.android.sdk.m5.conversation.ui.ConversationScreenKt;
import io.intercom.android.sdk.m5.conversation.ui.components.ConversationTopAppBarKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.ConversationBottomBarKt;
import io.ktor.http.Cookie;

import kotlin.jvm.functions.Function0;

public final class DeferredContactCall implements Function0 {

    /**
     * Fixed for the life of the object. A number outside 0 to 28 still runs the default branch
     * instead of failing.
     */
    public final int variant;

    public DeferredContactCall(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            // Variant numbers do not follow the method name suffixes: 0 maps to First, 1 to Third,
            // 2 to Second and 3 to Fourth.
            case 0:
                return ContactInformationScreenKt.noOpUnitFirst();
            case 1:
                return ContactInformationScreenKt.noOpUnitThird();
            case 2:
                return ContactInformationScreenKt.noOpUnitSecond();
            case 3:
                return ContactInformationScreenKt.noOpUnitFourth();
            case 4:
                return ContactMethod.createSerializer();
            case 5:
                return ContactPointViewKt.emptyUnitAction();
            case 6:
                return ContentAlphaKt.a();
            case 7:
                return ContextMenuAreaKt.a();
            case 8:
                return ConversationBottomBarKt.a();
            case 9:
                return ConversationReducer.a();
            case 10:
                return ConversationReducer.b();
            case 11:
                return ConversationScreenKt.C();
            case 12:
                return ConversationScreenKt.L();
            case 13:
                return ConversationScreenKt.g();
            case 14:
                return ConversationScreenKt.c0();
            case 15:
                return ConversationScreenKt.R();
            case 16:
                return ConversationScreenKt.T();
            case 17:
                return ConversationScreenKt.W();
            case 18:
                return ConversationScreenKt.b();
            case 19:
                return ConversationScreenKt.K();
            case 20:
                return ConversationScreenKt.y();
            case 21:
                return ConversationScreenKt.D();
            case 22:
                return ConversationScreenKt.J();
            case 23:
                return ConversationScreenKt.e();
            case 24:
                return ConversationScreenKt.h0();
            case 25:
                return ConversationScreenKt.f0();
            case 26:
                return ConversationTopAppBarKt.b();
            case 27:
                return ConversationTopAppBarKt.c();
            case 28:
                return Cookie.a();
            // Reached by 29 and by any other number not listed above.
            default:
                return Cookie.b();
        }
    }
}

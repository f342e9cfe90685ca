/*
 * Binds one MutableState to one of thirty static two-argument functions and acts as a one-argument
 * function. The state becomes the first argument, and the invoke argument, cast to the branch's
 * type, becomes the second. The selector picks both the callee and the cast: String for the text
 * setters, Throwable for 26, and LayoutCoordinates, IntSize, FocusState, TextLayoutResult,
 * Boolean, Integer and other types elsewhere. A value of the wrong type throws ClassCastException
 * inside invoke before the callee runs. Cases 0 through 28 have their own branches, and any other
 * selector reaches the default.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.internal.PlatformDefaultTextContextMenuProviders_androidKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.unit.IntSize;

import com.bellenor.compose.components.MemberBasicInfoKt;
import com.bellenor.compose.screens.ExportPayoutsScreenKt;
import com.bellenor.compose.screens.ForgotPasswordScreenKt;
import com.bellenor.compose.screens.ForgotPasswordTab;
import com.bellenor.compose.screens.PickContactPersonScreenKt;
import com.bellenor.compose.screens.onboarding.InputGroupNameScreenKt;
import com.bellenor.compose.screens.onboarding.LoginScreenKt;
import com.bellenor.compose.screens.onboarding.NewGroupsDisabledScreenKt;
import com.bellenor.sdk.domain.model.group.NewGroup;
import com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupScreenKt;
import com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationScreenKt;
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationScreenKt;
import com.stripe.android.link.ui.FullScreenContentKt;
import com.stripe.android.link.ui.LinkNavHostKt;
import com.stripe.android.paymentsheet.ui.PrimaryButtonNewKt;
import com.stripe.android.ui.core.elements.HyperlinkedTextKt;
import com.stripe.android.uicore.elements.RowElementUIKt;

import io.intercom.android.sdk.m5.conversation.ui.components.MessageListKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.FinStreamingRowKt;
import io.intercom.android.sdk.m5.home.ui.header.HomeHeaderKt;
import io.intercom.android.sdk.views.compose.ListAttributeCollectorKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class StateUpdateFunction1 implements Function1 {
    // Chooses which state update the argument is passed to
    public final int selector;
    /**
     * Passed as the first argument to every callee. The value that invoke receives is never
     * stored, only forwarded.
     */
    public final MutableState state;

    public StateUpdateFunction1(MutableState mutableState, int n) {
        this.selector = n;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.selector) {
            default: {
                // Reached by 29 or any value outside 0 through 28, so the argument must then be an
                // IntSize.
                return RowElementUIKt.a(this.state, (IntSize)object);
            }
            case 28: {
                return PrimaryButtonNewKt.h(this.state, (Float)object);
            }
            case 27: {
                return PlatformDefaultTextContextMenuProviders_androidKt.b(this.state, (LayoutCoordinates)object);
            }
            case 26: {
                // For example, selector 26 given an exception e calls
                // PickContactPersonScreenKt.setLoadError(state, e). Given a String instead, the
                // cast throws.
                return PickContactPersonScreenKt.setLoadError(this.state, (Throwable)object);
            }
            case 25: {
                return NewGroupsDisabledScreenKt.setInputText(this.state, (String)object);
            }
            case 24: {
                return NetworkingSaveToLinkVerificationScreenKt.c(this.state, (LayoutCoordinates)object);
            }
            case 23: {
                return NetworkingLinkVerificationScreenKt.n(this.state, (LayoutCoordinates)object);
            }
            case 22: {
                return NetworkingLinkSignupScreenKt.D(this.state, (FocusState)object);
            }
            case 21: {
                return NetworkingLinkSignupScreenKt.o(this.state, (FocusState)object);
            }
            case 20: {
                return MessageListKt.o(this.state, (LayoutCoordinates)object);
            }
            case 19: {
                return MemberBasicInfoKt.setPhoneNumber(this.state, (String)object);
            }
            case 18: {
                // Selectors 16 through 19 set the first name, last name, email and phone number of
                // the member form, and each expects a String.
                return MemberBasicInfoKt.setEmail(this.state, (String)object);
            }
            case 17: {
                return MemberBasicInfoKt.setLastName(this.state, (String)object);
            }
            case 16: {
                return MemberBasicInfoKt.setFirstName(this.state, (String)object);
            }
            case 15: {
                // The argument must be an Integer object; a Long or another Number fails the cast
                // even if its value fits.
                return LoginScreenKt.setSelectedIndex(this.state, (Integer)object);
            }
            case 14: {
                return ListAttributeCollectorKt.g(this.state, (Boolean)object);
            }
            case 13: {
                return LinkNavHostKt.a(this.state, (IntSize)object);
            }
            case 12: {
                return InputGroupNameScreenKt.setGroupName(this.state, (String)object);
            }
            case 11: {
                return InputGroupNameScreenKt.setNewGroup(this.state, (NewGroup)object);
            }
            case 10: {
                // Selectors 10 and 1 both expect a TextLayoutResult, just as 27, 24, 23 and 20 all
                // expect LayoutCoordinates. Sharing an argument type does not make these selectors
                // interchangeable, because each calls a different function.
                return HyperlinkedTextKt.b(this.state, (TextLayoutResult)object);
            }
            case 9: {
                return HomeHeaderKt.e(this.state, (Boolean)object);
            }
            case 8: {
                return HomeHeaderKt.g(this.state, (Boolean)object);
            }
            case 7: {
                // Here the argument is itself a three-argument function, cast from the raw Object.
                return FullScreenContentKt.d(this.state, (Function3)object);
            }
            case 6: {
                return ForgotPasswordScreenKt.setCodeText(this.state, (String)object);
            }
            case 5: {
                return ForgotPasswordScreenKt.setLoading(this.state, (Boolean)object);
            }
            case 4: {
                return ForgotPasswordScreenKt.setSelectedTab(this.state, (ForgotPasswordTab)object);
            }
            case 3: {
                return ForgotPasswordScreenKt.setPhoneText(this.state, (String)object);
            }
            case 2: {
                // Selectors 2 through 6 all call ForgotPasswordScreenKt, setting email text, phone
                // text, selected tab, loading flag and code text in that order.
                return ForgotPasswordScreenKt.setEmailText(this.state, (String)object);
            }
            case 1: {
                return FinStreamingRowKt.b(this.state, (TextLayoutResult)object);
            }
            case 0: 
        }
        // Selector 0 falls out of the empty last case to here and expects a String.
        return ExportPayoutsScreenKt.setExportText(this.state, (String)object);
    }
}

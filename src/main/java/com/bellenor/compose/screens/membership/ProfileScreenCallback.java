/*
 * One-argument callback that passes a captured MutableState and the received value to one of six
 * success or failure handlers chosen by a fixed index. Indices 0, 2 and 4 expect a Boolean result.
 * Indices 1, 3 and any other value expect a Throwable.
 */
package com.bellenor.compose.screens.membership;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public final class ProfileScreenCallback implements Function1 {
    public final int index;
    public final MutableState state;

    public ProfileScreenCallback(MutableState mutableState, int i) {
        this.index = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cases come in success and failure pairs: 0 and 1, 2 and 3, then 4 and every other
        // index. Each pair calls the same helper class.
        switch (this.index) {
            case 0:
                {
                    // Unboxing to boolean throws NullPointerException if the argument is null, and
                    // ClassCastException if it is not a Boolean.
                    boolean b = (Boolean) obj;
                    return ViewContactProfileScreenKt$ViewContactProfileScreen$4$1.onChatEligibilitySuccess(this.state, b);
                }
            case 1:
                return ViewContactProfileScreenKt$ViewContactProfileScreen$4$1.onChatEligibilityFailure(this.state, (Throwable) obj);
            case 2:
                {
                    boolean b = (Boolean) obj;
                    return ViewGuardianProfileScreenKt$ViewGuardianProfileScreen$5$1.onChatEligibilitySuccess(this.state, b);
                }
            case 3:
                return ViewGuardianProfileScreenKt$ViewGuardianProfileScreen$5$1.onChatEligibilityFailure(this.state, (Throwable) obj);
            case 4:
                {
                    boolean b = (Boolean) obj;
                    return ViewMembershipProfileScreenKt$ViewMembershipProfileScreen$7$1.onEligibilityChecked(this.state, b);
                }
            default:
                // This default catches every index other than 0 to 4, so a stray index is treated
                // as an eligibility failure and the argument must be a Throwable.
                return ViewMembershipProfileScreenKt$ViewMembershipProfileScreen$7$1.onEligibilityCheckFailed(this.state, (Throwable) obj);
        }
    }

}

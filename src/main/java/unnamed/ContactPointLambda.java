/*
 * Wraps one of two contact-editing callbacks from ContactInformationScreenKt as a no-argument
 * function, capturing the ContactPoint and MutableState that the chosen callback receives; index 0
 * picks the email variant and any other index the phone variant.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.bellenor.compose.screens.ContactInformationScreenKt;
import com.bellenor.sdk.domain.model.profile.ContactPoint;

import kotlin.jvm.functions.Function0;

public final class ContactPointLambda implements Function0 {
    public final int index;
    public final ContactPoint point;
    public final MutableState state;

    /**
     * Stores both captured values for later; nothing is read until invoke runs.
     */
    public ContactPointLambda(ContactPoint point, MutableState state, int index) {
        this.index = index;
        this.point = point;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return ContactInformationScreenKt.selectEmailForEdit$lambda$18(this.point, this.state);
            default:
                return ContactInformationScreenKt.selectPhoneForEdit$lambda$19(this.point, this.state);
        }
    }
}

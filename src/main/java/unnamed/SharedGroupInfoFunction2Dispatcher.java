/*
 * Captures shared group info and a callback so a composable can be rendered later from a Composer
 * and an int, the two arguments of a composable lambda. Variant 0 draws the basic-info screen's
 * title bar and any other value the extra-info screen's group-info content; both receive the same
 * two captured values. The int argument is unboxed from Integer, so it must not be null.
 */
package unnamed;

import com.bellenor.compose.screens.SignupGroupFlowBasicInfoScreenKt;
import com.bellenor.compose.screens.SignupGroupFlowExtraInfoScreenKt;
import com.bellenor.sdk.domain.model.group.SharedGroupInfo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SharedGroupInfoFunction2Dispatcher implements Function2 {
    public final int variant;
    public final SharedGroupInfo groupInfo;
    public final Function0 callback;

    public SharedGroupInfoFunction2Dispatcher(SharedGroupInfo groupInfo, Function0 callback, int i) {
        this.variant = i;
        this.groupInfo = groupInfo;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                return SignupGroupFlowBasicInfoScreenKt.signupGroupTitleBar(this.groupInfo, this.callback, (androidx.compose.runtime.Composer) p1, ((Integer) p2).intValue());
            default:
                return SignupGroupFlowExtraInfoScreenKt.sharedGroupInfoContent(this.groupInfo, this.callback, (androidx.compose.runtime.Composer) p1, ((Integer) p2).intValue());
        }
    }
}

/*
 * Gives deferred access to values of one MessageTaskInviteesFlow2Activity. Each invoke passes the
 * captured activity to one of four static readers on that class, selected by index, so each lookup
 * runs when the function is called rather than when it is built.
 */
package unnamed;

import com.bellenor.view.activities.MessageTaskInviteesFlow2Activity;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class MessageTaskInviteesAccessor implements Function0 {
    public final /* synthetic */ MessageTaskInviteesFlow2Activity activity;
    public final /* synthetic */ int index;

    public /* synthetic */ MessageTaskInviteesAccessor(MessageTaskInviteesFlow2Activity messageTaskInviteesFlow2Activity, int i) {
        this.index = i;
        this.activity = messageTaskInviteesFlow2Activity;
    }

    public final Object invoke() {
        int i = this.index;
        MessageTaskInviteesFlow2Activity messageTaskInviteesFlow2Activity = this.activity;
        // Index 0 calls readBellenorGidExtra, 1 calls bellenorGidOf and 2 calls imageLoaderOf; 3
        // and any other index call readTaskGidExtra.
        switch (i) {
            case 0:
                return MessageTaskInviteesFlow2Activity.readBellenorGidExtra(messageTaskInviteesFlow2Activity);
            case 1:
                return MessageTaskInviteesFlow2Activity.bellenorGidOf(messageTaskInviteesFlow2Activity);
            case 2:
                return MessageTaskInviteesFlow2Activity.imageLoaderOf(messageTaskInviteesFlow2Activity);
            default:
                return MessageTaskInviteesFlow2Activity.readTaskGidExtra(messageTaskInviteesFlow2Activity);
        }
    }
}

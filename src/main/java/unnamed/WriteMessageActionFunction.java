/*
 * Turns one of two static calls on WriteMessageActivity into a no-argument Function0 bound to a
 * given activity. Number 0 calls K and any other value calls L, and invoke returns that call's
 * result.
 */
package unnamed;

import com.bellenor.view.activities.WriteMessageActivity;

import kotlin.jvm.functions.Function0;

public final class WriteMessageActionFunction implements Function0 {

    public final int number;
    public final WriteMessageActivity activity;


    public WriteMessageActionFunction(WriteMessageActivity writeMessageActivity, int number) {
        this.number = number;
        this.activity = writeMessageActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.number) {
            case 0:
                return WriteMessageActivity.K(this.activity);
            default:
                return WriteMessageActivity.L(this.activity);
        }
    }
}

/*
 * Wraps one of two static DefaultHeartBeatController helpers as a Callable, so it can run wherever
 * a Callable is accepted. Opcode 0 calls a and any other value calls d, and each is given the
 * captured controller.
 */
package unnamed;

import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;

import java.util.concurrent.Callable;

public final class HeartBeatTask implements Callable {
    public final int opcode;
    public final DefaultHeartBeatController controller;

    public HeartBeatTask(DefaultHeartBeatController controller, int opcode) {
        this.opcode = opcode;
        this.controller = controller;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int opcode = this.opcode;
        DefaultHeartBeatController controller = this.controller;
        // Only 0 is checked; every other opcode, including negatives, reaches d.
        switch (opcode) {
            case 0:
                return DefaultHeartBeatController.a(controller);
            default:
                return DefaultHeartBeatController.d(controller);
        }
    }
}

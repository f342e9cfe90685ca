/*
 * Adapts one captured target object to java.util.function.Consumer, with kind deciding how each
 * accepted value reaches it. The value is passed to an Apache Commons helper, added to a
 * collection or handed to an AndroidX consumer. The target's runtime type must match the kind,
 * because each branch casts it.
 */
package unnamed;

import android.location.Location;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;
import java.util.function.Consumer;

import org.apache.commons.lang3.ArchUtils;
import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.arch.Processor;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableConsumer;

public final class TargetConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public TargetConsumer(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        Object input = obj;
        // Kind 0 needs a Processor target and a String input, kinds 2 and 3 need the two different
        // FailableConsumer types, and kind 4 needs a Location input.
        switch (this.kind) {
            case 0:
                ArchUtils.a((Processor) this.target, (String) input);
                return;
            case 1:
                ((Collection) this.target).add(input);
                return;
            case 2:
                Failable.c((FailableConsumer) this.target, input);
                return;
            case 3:
                Functions.i((Functions.FailableConsumer) this.target, input);
                return;
            case 4:
                ((androidx.core.util.Consumer) this.target).accept((Location) input);
                return;
            default:
                ((List) this.target).add((Method) input);
                return;
        }
    }
}

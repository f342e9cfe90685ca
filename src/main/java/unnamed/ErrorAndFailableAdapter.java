/*
 * Gathers a failure callback, two image-request listener factories and many Apache Commons Lang
 * failable primitive functions into one object. Only invoke(Throwable) reads variant; every other
 * override ignores it and forwards its arguments to a static method on the interface it
 * implements, returning that result unchanged. The overloads share names such as apply, accept,
 * applyAsInt and applyAsLong and differ only in parameter types, so which forwarding target runs
 * depends on the parameter types of the call. Two unrelated static helpers sit alongside them.
 */
package unnamed;

import android.view.WindowMetrics;

import coil.request.ImageRequest;

import coil3.EventListener;

import com.bellenor.utils.CatchingHandle;
import com.bellenor.view.actions.EnableGroupLinkAction;
import com.bellenor.view.activities.EventPaymentEditActivity;

import org.apache.commons.lang3.function.FailableDoubleFunction;
import org.apache.commons.lang3.function.FailableDoubleToIntFunction;
import org.apache.commons.lang3.function.FailableDoubleToLongFunction;
import org.apache.commons.lang3.function.FailableIntFunction;
import org.apache.commons.lang3.function.FailableIntToDoubleFunction;
import org.apache.commons.lang3.function.FailableIntToLongFunction;
import org.apache.commons.lang3.function.FailableLongFunction;
import org.apache.commons.lang3.function.FailableLongToDoubleFunction;
import org.apache.commons.lang3.function.FailableLongToIntFunction;
import org.apache.commons.lang3.function.FailableObjDoubleConsumer;
import org.apache.commons.lang3.function.FailableObjIntConsumer;
import org.apache.commons.lang3.function.FailableObjLongConsumer;
import org.apache.commons.lang3.function.FailableToDoubleBiFunction;
import org.apache.commons.lang3.function.FailableToDoubleFunction;
import org.apache.commons.lang3.function.FailableToIntBiFunction;
import org.apache.commons.lang3.function.FailableToIntFunction;
import org.apache.commons.lang3.function.FailableToLongBiFunction;
import org.apache.commons.lang3.function.FailableToLongFunction;

public final class ErrorAndFailableAdapter implements CatchingHandle.FailureCallback, EventListener.Factory,
        coil.EventListener.Factory, FailableDoubleFunction, FailableDoubleToIntFunction, FailableDoubleToLongFunction,
        FailableIntFunction, FailableIntToDoubleFunction, FailableIntToLongFunction, FailableLongFunction,
        FailableLongToDoubleFunction, FailableLongToIntFunction, FailableObjDoubleConsumer, FailableObjIntConsumer,
        FailableObjLongConsumer, FailableToDoubleBiFunction, FailableToDoubleFunction, FailableToIntBiFunction,
        FailableToIntFunction, FailableToLongBiFunction, FailableToLongFunction {
    // Selects which failure handler invoke() dispatches to.
    public final int variant;

    public ErrorAndFailableAdapter(int i) {
        variant = i;
    }

    /**
     * Appends s, then o, o1, o2, o3 and o4 to a StringBuilder and throws with that text, so it
     * never returns normally; StringBuilder.append writes a null object as null, so s = "id=" with
     * o = 7 and the rest null gives id=7nullnullnullnull.
     */
    public static void throwIllegalState(Object o, String s, Object o1, Object o2, Object o3, Object o4) {
        throw new IllegalStateException(new StringBuilder(s).append(o).append(o1).append(o2).append(o3).append(o4)
                .toString());
    }

    /**
     * Returns the class object for android.view.WindowMetrics; no instance is created and no
     * argument is read.
     */
    public static Class windowMetricsClass() {
        return WindowMetrics.class;
    }

    @Override
    public void accept(Object obj, double d) {
        FailableObjDoubleConsumer.j(obj, d);
    }

    @Override
    public Object apply(double d) {
        return FailableDoubleFunction.r(d);
    }

    @Override
    public double applyAsDouble(int i) {
        return FailableIntToDoubleFunction.b(i);
    }

    @Override
    public int applyAsInt(double d) {
        return FailableDoubleToIntFunction.e(d);
    }

    @Override
    public long applyAsLong(double d) {
        return FailableDoubleToLongFunction.n(d);
    }

    /**
     * This overload takes coil.request.ImageRequest and returns coil.EventListener; the create
     * below takes the coil3 types, letting one instance serve both listener factory interfaces.
     */
    @Override
    public coil.EventListener create(ImageRequest request) {
        return coil.EventListener.Factory.g(request);
    }

    /**
     * Only 6 and 9 have their own branches; every other variant, such as 0 or 7, reaches
     * EventPaymentEditActivity.onFailure, so an unlisted value still selects a handler rather than
     * failing.
     */
    @Override
    public void invoke(Throwable e) {
        switch (variant) {
            case 6:
                EnableGroupLinkAction.onFailure(e);
                return;
            case 9:
                EventPaymentEditActivity.onRequestFailed(e);
                return;
            default:
                EventPaymentEditActivity.onFailure(e);
                return;
        }
    }

    /**
     * The forwarded call takes the int first and the object second, the reverse of this method's
     * order; the long overload below does the same.
     */
    @Override
    public void accept(Object obj, int i) {
        FailableObjIntConsumer.a(i, obj);
    }

    @Override
    public void accept(Object obj, long l) {
        FailableObjLongConsumer.k(l, obj);
    }

    @Override
    public Object apply(int i) {
        return FailableIntFunction.l(i);
    }

    @Override
    public double applyAsDouble(long l) {
        return FailableLongToDoubleFunction.d(l);
    }

    @Override
    public int applyAsInt(long l) {
        return FailableLongToIntFunction.p(l);
    }

    @Override
    public long applyAsLong(int i) {
        return FailableIntToLongFunction.s(i);
    }

    @Override
    public EventListener create(coil3.request.ImageRequest request) {
        return EventListener.Factory.m(request);
    }

    @Override
    public Object apply(long l) {
        return FailableLongFunction.f(l);
    }

    @Override
    public double applyAsDouble(Object obj) {
        return FailableToDoubleFunction.o(obj);
    }

    @Override
    public int applyAsInt(Object obj) {
        return FailableToIntFunction.t(obj);
    }

    @Override
    public long applyAsLong(Object obj) {
        return FailableToLongFunction.h(obj);
    }

    @Override
    public double applyAsDouble(Object obj, Object obj2) {
        return FailableToDoubleBiFunction.c(obj, obj2);
    }

    @Override
    public int applyAsInt(Object obj, Object obj2) {
        return FailableToIntBiFunction.i(obj, obj2);
    }

    @Override
    public long applyAsLong(Object obj, Object obj2) {
        return FailableToLongBiFunction.q(obj, obj2);
    }
}

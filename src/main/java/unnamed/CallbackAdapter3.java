/*
 * Provides small static helpers that return Android graphics constants, read or write
 * Configuration fields, cast untyped objects to framework types, or throw. One instance also
 * serves as four callbacks: a failure handler, a success handler, a text getter for a locale-aware
 * comparator, and a time source for AutoCloser. Only the failure handler reads control. The other
 * three callbacks always forward to the same static method, whatever control holds.
 */
package unnamed;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BlendMode;
import android.graphics.Shader;
import android.media.AudioFocusRequest;
import android.media.AudioProfile;
import android.window.OnBackInvokedDispatcher;

import androidx.room.support.AutoCloser;

import com.bellenor.sdk.domain.model.bellenor.task.BellenorTask;
import com.bellenor.utils.CatchingHandle;
import com.bellenor.utils.LocaleTextComparator;
import com.bellenor.view.activities.ApproveMemberRequestToSubgroupsActivity;
import com.bellenor.view.adapters.spondpage.task.AssignedBellenorTasksAdapter;

import java.util.ConcurrentModificationException;

import kotlin.Unit;

public final class CallbackAdapter3 implements CatchingHandle.FailureCallback, CatchingHandle.SuccessCallback, LocaleTextComparator.TextGetter, AutoCloser.Watch {
    /**
     * Chooses the failure route in invoke(Throwable): 22 goes to
     * ApproveMemberRequestToSubgroupsActivity.S and any other value goes to
     * AssignedBellenorTasksAdapter.b.
     */
    public final int control;

    /**
     * Bitmap.Config.HARDWARE exists only from API 26, so call this only behind a version check.
     */
    public static Bitmap.Config hardwareConfig() {
        return Bitmap.Config.HARDWARE;
    }

    /**
     * Configuration.fontWeightAdjustment exists only from API 31.
     */
    public static int getFontWeightAdjustment(Configuration configuration) {
        return configuration.fontWeightAdjustment;
    }

    /**
     * BlendMode and its constants exist only from API 29, which also applies to every BlendMode
     * helper below.
     */
    public static BlendMode xorBlendMode() {
        return BlendMode.XOR;
    }

    /**
     * Shader.TileMode.DECAL exists only from API 31.
     */
    public static Shader.TileMode decalTileMode() {
        return Shader.TileMode.DECAL;
    }

    /**
     * This is an unchecked cast: a non-matching object throws ClassCastException and null passes
     * through as null, as in the two casts below.
     */
    public static AudioFocusRequest asAudioFocusRequest(Object obj) {
        return (AudioFocusRequest) obj;
    }

    public static AudioProfile asAudioProfile(Object obj) {
        return (AudioProfile) obj;
    }

    public static OnBackInvokedDispatcher asOnBackInvokedDispatcher(Object obj) {
        return (OnBackInvokedDispatcher) obj;
    }

    /**
     * This never returns normally; it always throws.
     */
    public static void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    /**
     * This changes the passed Configuration in place rather than returning a copy, so callers
     * sharing that object see the new mode.
     */
    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }

    public static int getColorMode(Configuration configuration) {
        return configuration.colorMode;
    }

    public static Bitmap.Config rgbaF16Config() {
        return Bitmap.Config.RGBA_F16;
    }

    public static BlendMode plusBlendMode() {
        return BlendMode.PLUS;
    }

    public static BlendMode modulateBlendMode() {
        return BlendMode.MODULATE;
    }

    public static BlendMode screenBlendMode() {
        return BlendMode.SCREEN;
    }

    public static BlendMode overlayBlendMode() {
        return BlendMode.OVERLAY;
    }

    public static BlendMode darkenBlendMode() {
        return BlendMode.DARKEN;
    }

    public static BlendMode lightenBlendMode() {
        return BlendMode.LIGHTEN;
    }

    public static BlendMode colorDodgeBlendMode() {
        return BlendMode.COLOR_DODGE;
    }

    public CallbackAdapter3(int control) {
        this.control = control;
    }

    @Override // androidx.room.support.AutoCloser.Watch
    public long getMillis() {
        // The watch ignores control and defers entirely to AutoCloser.a().
        return AutoCloser.a();
    }

    @Override // com.bellenor.utils.LocaleTextComparator.TextGetter
    public String getText(Object task) {
        // Items handed to the comparator must be BellenorTask instances; anything else throws
        // ClassCastException here.
        return AssignedBellenorTasksAdapter.e((BellenorTask) task);
    }

    @Override // com.bellenor.utils.CatchingHandle.FailureCallback
    public void invoke(Throwable error) {
        // For example, control 22 routes an error to the activity's handler, while 0 or 23 routes
        // it to the adapter's handler.
        switch (this.control) {
            case 22:
                ApproveMemberRequestToSubgroupsActivity.S(error);
                return;
            default:
                AssignedBellenorTasksAdapter.b(error);
                return;
        }
    }

    @Override // com.bellenor.utils.CatchingHandle.SuccessCallback
    public void invoke(Object value) {
        // The success value must be Unit, and control plays no part here.
        AssignedBellenorTasksAdapter.d((Unit) value);
    }
}

/*
 * Holds a target object, an int value and a selector, and implements four callback interfaces so
 * one class can serve as any of them. invoke casts the target to MediaItem when the selector is 2
 * and to SimpleBasePlayer.State otherwise, then passes it with the value and the listener to
 * SimpleBasePlayer.A or V. onTracksSelected, perform and run cast the target to Player,
 * SideSheetBehavior and FailableIntConsumer respectively, so the target's real type must match the
 * interface method that will be called.
 */
package unnamed;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.ui.TrackSelectionDialogBuilder;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.Map;

import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableIntConsumer;
import org.apache.commons.lang3.function.FailableRunnable;

public final class ListenerCallbackDispatcher implements FailableRunnable, AccessibilityViewCommand, ListenerSet.Event, TrackSelectionDialogBuilder.DialogCallback {
    public final int className;
    public final Object target;
    public final int value;

    /**
     * The first argument is the target, the second is the forwarded value and the third is the
     * selector.
     */
    public ListenerCallbackDispatcher(Object obj, int i, int i2) {
        this.className = i2;
        this.target = obj;
        this.value = i;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        final var i = this.value;

        if (className == 2) {
            // A target of the wrong type for this branch throws ClassCastException before any
            // listener code runs.
            SimpleBasePlayer.A((MediaItem) this.target, i, (Player.Listener) listener);
            return;
        }

        SimpleBasePlayer.V((SimpleBasePlayer.State) this.target, i, (Player.Listener) listener);
    }

    @Override
    public final void onTracksSelected(boolean z, Map map) {
        TrackSelectionDialogBuilder.a((Player) this.target, this.value, z, map);
    }

    @Override
    public final boolean perform(View view, CommandArguments arguments) {
        switch (this.className) {
            default:
                return SideSheetBehavior.a((SideSheetBehavior) this.target, this.value, view, arguments);
        }
    }

    @Override
    public final void run() {
        Failable.k((FailableIntConsumer) this.target, this.value);
    }
}

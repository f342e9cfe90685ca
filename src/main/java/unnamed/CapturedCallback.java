/*
 * One holder of a kind code, an int and two objects, implementing several unrelated callback
 * interfaces; each interface method casts the two objects to the types its target needs and
 * forwards them with the int. Only invoke reads kind: kind 0 feeds the analytics collector, kind 2
 * the invite success handler, and any other kind the player listener path. The remaining three
 * methods ignore kind, so an instance is meaningful only for the interface whose casts match the
 * objects stored.
 */
package unnamed;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.bellenor.sdk.domain.model.bellenor.Bellenor;
import com.bellenor.utils.CatchingHandle;
import com.bellenor.view.activities.GroupDetailsActivity;
import com.bellenor.view.activities.InviteBellenorFlowSelectContactsActivity;
import com.vanniktech.emoji.Emoji;
import com.vanniktech.emoji.internal.EmojiSearchDelegate;
import com.vanniktech.emoji.traits.SearchInPlaceTrait$install$watcher$1;

import kotlin.Unit;

public final class CapturedCallback implements ListenerSet.Event, OnApplyWindowInsetsListener, CatchingHandle.SuccessCallback, EmojiSearchDelegate, SynchronizationGuard.CriticalSection {

    public final int kind;
    public final int index;
    public final Object first;
    public final Object second;

    /**
     * Stores two player positions with kind 4, which invoke sends through its default branch to
     * SimpleBasePlayer.F along with the index.
     */
    public CapturedCallback(Player.PositionInfo firstPosition, Player.PositionInfo secondPosition, int index) {
        this.kind = 4;
        this.index = index;
        this.first = firstPosition;
        this.second = secondPosition;
    }

    /**
     * Ignores kind and casts first to Uploader and second to TransportContext; any other stored
     * types make this cast throw ClassCastException.
     */
    @Override
    public final Object execute() {
        return Uploader.f((Uploader) this.first, (TransportContext) this.second, this.index);
    }

    @Override
    public final void invoke(Object obj) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        int index = this.index;
        switch (kind) {
            default: {
                SimpleBasePlayer.F(index, (Player.PositionInfo) first, (Player.PositionInfo) second, (Player.Listener) obj);
                return;
            }
            case 2: {
                // The arguments are not in field order: the Bellenor, then index, then the activity,
                // then the Unit result.
                InviteBellenorFlowSelectContactsActivity.handleInviteSuccess((Bellenor) first, index, (InviteBellenorFlowSelectContactsActivity) second, (Unit) obj);
                return;
            }
            // Kind 0 breaks out here to the analytics call below; kinds 1, 3, 4 and any other
            // value take the default branch.
            case 0:
        }
        DefaultAnalyticsCollector.n0((AnalyticsListener.EventTime) first, (MediaItem) second, index, (AnalyticsListener) obj);
    }

    /**
     * Forwards the stored view, collapsing toolbar and index together with the incoming view and
     * insets, and returns whatever insets applyEdgeInsets returns.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return GroupDetailsActivity.applyEdgeInsets((View) this.first, (CollapsingToolbarLayout) this.second, this.index, view, windowInsetsCompat);
    }

    /**
     * Passes the stored EditText, the index and the stored Editable to b together with the clicked
     * emoji, in that order.
     */
    @Override
    public final void onEmojiClicked(Emoji emoji) {
        EditText editText = (EditText) this.first;
        Editable editable = (Editable) this.second;
        SearchInPlaceTrait$install$watcher$1.b(editText, this.index, editable, emoji);
    }

    /**
     * Takes the index between the two objects; the fields it sets are the same as with the
     * constructor below.
     */
    public CapturedCallback(Object first, int index, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.index = index;
        this.second = second;
    }

    /**
     * Same fields as the constructor above, with the index given after both objects instead of
     * between them.
     */
    public CapturedCallback(Object first, Object second, int index, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.index = index;
    }
}

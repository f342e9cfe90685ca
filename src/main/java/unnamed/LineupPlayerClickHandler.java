/*
 * Carries five untyped values that serve two unrelated callbacks: a context menu click on a lineup
 * player, and a future resolver that hands its completer to OperationKt.a. Each method casts the
 * fields to its own types. The constructor's arguments must therefore be objects of the types that
 * the method actually called will cast them to.
 */
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.work.OperationKt;
import androidx.work.Tracer;

import com.bellenor.model.ui.ResponderPlayer;
import com.bellenor.view.activities.ComposeLineupActivity;
import com.bellenor.view.dialogs.ContextMenuDialog;
import com.bellenor.view.widgets.lineup.LineupPlayerView;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

/**
 * Shared holder for two callbacks: the fields are read as different types
 * depending on which interface method is invoked.
 */
public final class LineupPlayerClickHandler
implements ContextMenuDialog.OnClickListener,
CallbackToFutureAdapter.Resolver {
    /**
     * Each field name gives its resolver meaning first and its menu meaning second.
     */
    public final Object executorOrCallback;
    public final Object tracerOrActivity;
    public final Object blockOrPlayer;
    public final Object labelOrView;
    public final Object liveDataOrThunk;

    @Override
    public void onClick(int n) {
        // The menu path reorders the slots on the way out: the view comes before the player, and
        // the clicked option index n goes last.
        ComposeLineupActivity.handleSelectedPlayerMenuOption((BoundFlagFunction0)this.executorOrCallback, (ComposeLineupActivity)this.tracerOrActivity, (LineupPlayerView)this.labelOrView, (ResponderPlayer)this.blockOrPlayer, (DispatchingThunk)this.liveDataOrThunk, n);
    }

    /**
     * Arguments are stored in slot order. The third goes to labelOrView and the fourth to
     * blockOrPlayer, even though the fields are declared the other way round.
     */
    public LineupPlayerClickHandler(Object object, Object object2, Object object3, Object object4, Object object5) {
        this.executorOrCallback = object;
        this.tracerOrActivity = object2;
        this.labelOrView = object3;
        this.blockOrPlayer = object4;
        this.liveDataOrThunk = object5;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // The resolver path returns whatever OperationKt.a returns. For this path, the label slot
        // must hold a String and the block slot a Function0.
        return OperationKt.a((Executor)this.executorOrCallback, (Tracer)this.tracerOrActivity, (String)this.labelOrView, (Function0)this.blockOrPlayer, (MutableLiveData)this.liveDataOrThunk, completer);
    }
}

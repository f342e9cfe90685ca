/*
 * Long-click listener shared by chat message images, drag start handling and the lineup player
 * list. Kind selects the target's type, and the boolean returned tells the view whether the long
 * press was consumed.
 */
package unnamed;

import android.view.View;

import androidx.core.view.DragStartHelper;

import com.bellenor.view.adapters.lineup.LineupPlayerAdapter;
import com.bellenor.view.widgets.ChatMessageImagesView;

public final class LongClickDispatcher implements View.OnLongClickListener {
    public final int kind;
    public final Object target;

    public LongClickDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean onLongClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                return ChatMessageImagesView.b((ChatMessageImagesView)obj, view);
            case 1:
                // Kind 1 calls the DragStartHelper's own handler directly, so its result is
                // returned unchanged.
                return ((DragStartHelper)obj).onLongClick(view);
            default:
                return LineupPlayerAdapter.b((LineupPlayerAdapter)obj, view);
        }
    }
}

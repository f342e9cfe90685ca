/*
 * Holds a receiver object and an int index, and when called with one argument forwards all three
 * to one of eleven static targets chosen by kind. The two constructors differ only in parameter
 * order, so callers can pass index and receiver either way, and both produce the same state.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.layout.NestedPrefetchScope;
import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.focus.FocusManager;
import androidx.room.AmbiguousColumnResolver;
import androidx.sqlite.SQLiteConnection;

import com.otaliastudios.transcoder.internal.codec.Decoder;
import com.bellenor.compose.screens.SelectGroupChatAgeLimitScreenKt;
import com.bellenor.sdk.LineupDao_Impl;
import com.bellenor.view.activities.SelectLocationActivity;
import com.stripe.android.shoppay.ShopPayActivity;
import com.stripe.android.uicore.elements.TextFieldUIKt;

import io.ktor.websocket.RawWebSocketCommonKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.io.Source;

public final class DispatchFunction13 implements Function1 {

  @Override
  public Object invoke(final Object arg1) {
    // Targets disagree on argument order: kinds 4, 5 and 9 take the index first and the receiver
    // second, and the rest take the receiver first.
    switch (kind) {
      case 0:
        return AmbiguousColumnResolver.a((ArrayList) receiver, index, (List) arg1);

      case 1:
        return Decoder.a((Decoder) receiver, index, (Boolean) arg1);

      case 2:
        return LazyGridState.b((LazyGridState) receiver, index, (NestedPrefetchScope) arg1);

      case 3:
        return LazyListState.d((LazyListState) receiver, index, (NestedPrefetchScope) arg1);

      case 4:
        return LineupDao_Impl.executeWithConnection(index, (LineupDao_Impl) receiver, (SQLiteConnection) arg1);

      case 5:
        return RawWebSocketCommonKt.a(index, (Source) receiver, (byte[]) arg1);

      case 6:
        // Here the receiver is a Function1 and the argument a Unit; no other kind uses a function
        // as its receiver.
        return SelectGroupChatAgeLimitScreenKt.selectAgeLimit(
                (Function1) receiver, index, (Unit) arg1);

      case 7:
        return SelectLocationActivity.bindLocationView(
                (SelectLocationActivity) receiver, index, (ViewGroup) arg1);

      case 8:
        return ShopPayActivity.t((WebView) receiver, index, (Context) arg1);

      case 9:
        return SnapshotStateList.c(index, (Collection) receiver, (List) arg1);

      default:
      // Default shares case 10, so an unknown kind is treated as 10 and requires a FocusManager
      // receiver.
      case 10:
        return TextFieldUIKt.z((FocusManager) receiver, index, (KeyboardActionScope) arg1);
    }
  }

  /**
   * Each case casts this to its own type, so a non-null receiver built for one kind fails with
   * ClassCastException under another.
   */
  public final Object receiver;
  public final int index;
  // Selects which target the captured receiver and index are passed to.
  public final int kind;

  /**
   * Index-first variant; it assigns the same three fields as the other constructor.
   */
  public DispatchFunction13(final int index, final Object receiver, final int kind) {
    this.kind = kind;
    this.index = index;
    this.receiver = receiver;
  }

  public DispatchFunction13(final Object receiver, final int index, final int kind) {
    this.kind = kind;
    this.receiver = receiver;
    this.index = index;
  }

}

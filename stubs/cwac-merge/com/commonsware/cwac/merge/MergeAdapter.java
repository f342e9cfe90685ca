// Stand-in for cwac-merge (com.commonsware.cwac:merge), which no registry here serves: a list adapter that shows its
// pieces one after another. A piece is a list adapter or a single view; a piece made inactive is left out until it
// is made active again. Changes in a piece adapter are passed on.
package com.commonsware.cwac.merge;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

public class MergeAdapter extends BaseAdapter {
    private static final class Piece {
        final ListAdapter adapter;
        final View view;
        final boolean enabled;
        boolean active = true;

        Piece(ListAdapter adapter, View view, boolean enabled) {
            this.adapter = adapter;
            this.view = view;
            this.enabled = enabled;
        }

        int count() {
            return !active ? 0 : adapter != null ? adapter.getCount() : 1;
        }
    }

    private final List<Piece> pieces = new ArrayList<>();
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            notifyDataSetInvalidated();
        }
    };

    public void addAdapter(ListAdapter adapter) {
        pieces.add(new Piece(adapter, null, true));
        adapter.registerDataSetObserver(observer);
        notifyDataSetChanged();
    }

    public void addView(View view, boolean enabled) {
        pieces.add(new Piece(null, view, enabled));
        notifyDataSetChanged();
    }

    public void setActive(View view, boolean active) {
        for (Piece piece : pieces) if (piece.view == view) piece.active = active;
        notifyDataSetChanged();
    }

    /** The piece holding position, with position made relative to it in offset[0]. */
    private Piece pieceAt(int position, int[] offset) {
        int rest = position;
        for (Piece piece : pieces) {
            int count = piece.count();
            if (rest < count) {
                offset[0] = rest;
                return piece;
            }
            rest -= count;
        }
        // An out-of-range position throws here, and so does any position when there are no pieces,
        // so every lookup in this class throws for it. The library's getItem and getView return
        // null there instead.
        throw new IndexOutOfBoundsException("No item at " + position);
    }

    @Override
    public int getCount() {
        int total = 0;
        for (Piece piece : pieces) total += piece.count();
        return total;
    }

    @Override
    public Object getItem(int position) {
        int[] at = new int[1];
        Piece piece = pieceAt(position, at);
        return piece.adapter != null ? piece.adapter.getItem(at[0]) : piece.view;
    }

    @Override
    public long getItemId(int position) {
        int[] at = new int[1];
        Piece piece = pieceAt(position, at);
        return piece.adapter != null ? piece.adapter.getItemId(at[0]) : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int[] at = new int[1];
        Piece piece = pieceAt(position, at);
        return piece.adapter != null ? piece.adapter.getView(at[0], convertView, parent) : piece.view;
    }

    /** Each adapter's view types follow the types of the adapters before it; single views are not recycled. */
    @Override
    public int getViewTypeCount() {
        int total = 0;
        for (Piece piece : pieces) if (piece.adapter != null) total += piece.adapter.getViewTypeCount();
        return Math.max(total, 1);
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = new int[1];
        Piece target = pieceAt(position, at);
        if (target.adapter == null) return AdapterView.ITEM_VIEW_TYPE_IGNORE;
        int base = 0;
        for (Piece piece : pieces) {
            if (piece == target) break;
            if (piece.adapter != null) base += piece.adapter.getViewTypeCount();
        }
        int type = target.adapter.getItemViewType(at[0]);
        return type < 0 ? type : base + type;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        int[] at = new int[1];
        Piece piece = pieceAt(position, at);
        return piece.adapter != null ? piece.adapter.isEnabled(at[0]) : piece.enabled;
    }
}

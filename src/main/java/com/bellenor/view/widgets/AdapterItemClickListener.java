/*
 * Routes a click on a RecyclerView item to one of three static handlers, chosen by the integer
 * code given at construction. The stored adapter and holder are cast to the types that handler
 * expects, so the code must match the adapter and holder passed in, or onClick throws
 * ClassCastException.
 */
package com.bellenor.view.widgets;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bellenor.view.adapters.ViewBindingHolder;

public final class AdapterItemClickListener implements View.OnClickListener {
    public final int kind;

    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;

    public AdapterItemClickListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int code) {
        kind = code;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Codes 0 and 1 go to the file row and its remove action; any other value, negative ones
        // included, falls to the thumbnail handler.
        switch (kind) {
            case 0 -> MessageComposerBar.FilesAdapter.handleFileRowClick(
                    (MessageComposerBar.FilesAdapter) adapter,
                    (MessageComposerBar.FileViewHolder) holder,
                    view);
            case 1 -> MessageComposerBar.FilesAdapter.handleFileRemoveClick(
                    (MessageComposerBar.FilesAdapter) adapter,
                    (MessageComposerBar.FileViewHolder) holder,
                    view);
            default -> ThumbnailAdapter.handleThumbnailClick(
                    (ThumbnailAdapter) adapter,
                    (ViewBindingHolder) holder,
                    view);
        }
    }
}

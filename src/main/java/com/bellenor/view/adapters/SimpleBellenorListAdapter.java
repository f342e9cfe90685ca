package com.bellenor.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.Nullable;

import com.bellenor.app.glide.ImageLoader;
import com.bellenor.controller.loaders.LocalBellenorLoader;
import com.bellenor.loader.DataLoader;
import com.bellenor.loader.DataTarget;
import com.bellenor.loader.SimpleDataTarget;
import com.bellenor.model.entities.Bellenor;
import com.bellenor.model.pojo.BellenorBasic;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.BellenorListItemView;

/**
 * Each row first shows the basic bellenor data, then switches to the full Bellenor once the local loader
 * delivers it.
 */
public abstract class SimpleBellenorListAdapter extends BaseAdapter {

    private final Context context;
    private final ImageLoader imageLoader;

    private final DataLoader<String, Bellenor> bellenorLoader;

    public SimpleBellenorListAdapter(Context context, ImageLoader imageLoader, int feedType) {
        this.context = context;
        this.imageLoader = imageLoader;

        bellenorLoader = LocalBellenorLoader.create(feedType, 200);
    }

    @Override
    public abstract BellenorBasic getItem(int position);

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BellenorListItemView bellenorView;
        BellenorViewHolder viewHolder;
        if (convertView == null) {
            bellenorView = (BellenorListItemView) LayoutInflater.from(context)
                    .inflate(R.layout.bellenor_list_item_view, parent, false);
            onCreateItemView(bellenorView);
            viewHolder = new BellenorViewHolder(bellenorView);
            bellenorView.setTag(viewHolder);
        } else {
            bellenorView = (BellenorListItemView) convertView;
            // Recycled views must come from this adapter so that they carry a BellenorViewHolder tag.
            viewHolder = (BellenorViewHolder) bellenorView.getTag();
        }

        viewHolder.bind(getItem(position), position);
        return bellenorView;
    }

    protected abstract void onCreateItemView(BellenorListItemView bellenorView);

    /**
     * Called with detailBound false for basic data and with true once the full Bellenor is bound. If
     * the full Bellenor arrives during bind, only the true call happens.
     */
    protected abstract void onBoundItemView(BellenorListItemView bellenorView, BellenorBasic bellenor, int position, boolean detailBound);

    class BellenorViewHolder {
        private final BellenorListItemView bellenorView;
        private BellenorBasic basic;
        private boolean detailBound;
        private int position;

        public BellenorViewHolder(BellenorListItemView bellenorView) {
            this.bellenorView = bellenorView;
        }

        private void onBind(BellenorBasic bellenor) {
            bellenorView.bind(bellenor);
            onBound(false);
        }

        private void onBind(Bellenor bellenor) {
            // A null result keeps whatever the row already shows.
            if (bellenor == null) {
                return;
            }
            bellenorView.bind(imageLoader, bellenor);
            onBound(true);
        }

        private void onBound(boolean detailBound) {
            this.detailBound = detailBound;
            onBoundItemView(bellenorView, basic, position, detailBound);
        }

        /**
         * detailBound is reset before loading. If the loader delivers a Bellenor before load()
         * returns, the basic bind is skipped.
         */
        public void bind(BellenorBasic bellenor, int position) {
            this.basic = bellenor;
            detailBound = false;
            this.position = position;
            bellenorLoader.load(bellenor.getGid())
                    .into(bellenorTarget);
            if (!detailBound) {
                onBind(basic);
            }
        }

        private final DataTarget<Bellenor> bellenorTarget = new SimpleDataTarget<Bellenor>() {
            @Override
            protected void onDataUpdated(@Nullable Bellenor bellenor) {
                onBind(bellenor);
            }
        };
    }
}

/*
 * Feeds a media picker grid: an optional leading take-photo tile, then one thumbnail cell per
 * MediaInfo with a checked or unchecked overlay, a checkbox in multi-choice mode and a duration
 * badge for videos. Mode and selection state are read from the Callback on every call, so the
 * adapter itself keeps only the item list, which update replaces. The same Glide request that
 * binds thumbnails is handed to ListPreloader, which sizes its loads from the cell dimensions
 * captured on the first draw.
 */
package com.bellenor.feature.media.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bellenor.app.glide.ImageLoader;
import com.bellenor.feature.media.model.MediaInfo;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.OverlayImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

class MediaInfoListAdapter extends BaseAdapter implements
        ListPreloader.PreloadSizeProvider<MediaInfo>,
        ListPreloader.PreloadModelProvider<MediaInfo> {

    /**
     * Holds the adapter's own copy of the items; update clears and refills it rather than keeping
     * the caller's list.
     */
    private final List<MediaInfo> items = new ArrayList<>();
    private final LayoutInflater inflater;
    private final Callback callback;
    private final Drawable uncheckedItemOverlayDrawable;
    private final Drawable checkedItemOverlayDrawable;
    /**
     * Width and height of the first inflated item cell, null until that cell's first pre-draw
     * pass.
     */
    private int[] actualDimensions;

    MediaInfoListAdapter(Context context, Callback callback) {
        this.inflater = LayoutInflater.from(context);
        this.callback = callback;
        uncheckedItemOverlayDrawable = new ColorDrawable(ContextCompat.getColor(context, R.color.translucent_foreground_4));
        checkedItemOverlayDrawable = new ColorDrawable(ContextCompat.getColor(context, R.color.translucent_foreground_2));
    }

    @Override
    public int getCount() {
        int count = items.size();
        // Adds one slot for the take-photo tile, so 5 items with the camera enabled gives a count
        // of 6.
        return callback.canTakePhoto() ? count + 1 : count;
    }

    @Override
    public Object getItem(int position) {
        if (callback.canTakePhoto()) {
            // Shifts adapter positions onto the list, so position 0 becomes -1 (the camera tile)
            // and position 3 reads items index 2.
            position = position - 1;
        }
        if (position < 0) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two types only while the camera tile exists, matching type 0 from getItemViewType, so a
        // recycled camera view is never handed back for a thumbnail cell.
        return callback.canTakePhoto() ? 2 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (callback.canTakePhoto() && position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        boolean takePhotoMode = callback.canTakePhoto();
        boolean isSingleChoice = callback.isSingleChoice();
        if (takePhotoMode) {
            position = position - 1;
        }
        // Only the camera tile lands here; its layout has no holder, and a recycled view of its
        // type is returned unchanged.
        if (position < 0) {
            if (view == null) {
                view = inflater.inflate(R.layout.image_selector_take_photo, viewGroup, false);
            }
            return view;
        }
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.image_selector_item, viewGroup, false);
            holder = new ViewHolder();
            holder.imageView = (OverlayImageView) view.findViewById(R.id.image);
            holder.checkBox = (ImageView) view.findViewById(R.id.checkbox);
            holder.video = view.findViewById(R.id.video);
            holder.videoDuration = (TextView) view.findViewById(R.id.video_duration);
            view.setTag(holder);

            if (actualDimensions == null) {
                // Capture the measured item size once, for use as the preload size
                final View currentView = view;
                // The cell size is unknown until layout runs, so it is read just before drawing
                // and the listener removes itself after that one pass.
                view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Several new cells can register listeners before any fires; this check
                        // keeps the first measured size.
                        if (actualDimensions == null) {
                            actualDimensions = new int[]{currentView.getWidth(), currentView.getHeight()};
                        }
                        currentView.getViewTreeObserver().removeOnPreDrawListener(this);
                        return true;
                    }
                });
            }
        } else {
            holder = (ViewHolder) view.getTag();
        }
        MediaInfo item = items.get(position);
        if (item != null) {
            getPreloadRequestBuilder(item).into(holder.imageView);
        } else {
            // Clearing cancels a load still pending from the cell's previous item, so a stale
            // image cannot land in a recycled cell.
            callback.getImageLoader().clear(holder.imageView);
            holder.imageView.setImageDrawable(null);
        }

        // In single-choice mode every cell gets the unchecked overlay and the checkbox is hidden.
        boolean isChecked = !isSingleChoice && callback.isItemChecked(item);
        holder.imageView.setOverlayDrawable(isChecked ? checkedItemOverlayDrawable : uncheckedItemOverlayDrawable);
        if (item != null && item.getType() == MediaInfo.Type.VIDEO) {
            holder.video.setVisibility(View.VISIBLE);
            // The duration is divided by 1000 before formatting, so 95000 becomes 95 seconds,
            // shown as 01:35.
            holder.videoDuration.setText(formatVideoTime(item.getDuration() / 1000L));
        } else {
            holder.video.setVisibility(View.GONE);
        }

        holder.checkBox.setVisibility(isSingleChoice ? View.GONE : View.VISIBLE);
        if (!isSingleChoice) {
            holder.checkBox.setImageResource(isChecked ? R.drawable.baseline_check_box_black_24 : R.drawable.baseline_check_box_outline_blank_black_24);
        }
        return view;
    }

    /**
     * Hours appear only from 3600 seconds up: 45 gives 00:45, 95 gives 01:35, 3725 gives 01:02:05.
     */
    private static String formatVideoTime(long seconds) {
        if (seconds <= 0) {
            return "00:00";
        } else if (seconds < 60) {
            return String.format(Locale.getDefault(), "00:%02d", seconds % 60);
        } else if (seconds < 3600) {
            return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
        } else {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, (seconds % 3600) / 60, seconds % 60);
        }
    }

    @Override
    public int[] getPreloadSize(@NotNull MediaInfo item, int adapterPosition, int perItemPosition) {
        // Every item uses the same size, and this is null until the first cell has been measured.
        return actualDimensions;
    }

    @NotNull
    @Override
    public List<MediaInfo> getPreloadItems(int position) {
        // Uses the same position shift as getItem; the camera tile yields an empty list, so
        // nothing is preloaded for it.
        if (callback.canTakePhoto()) {
            position--;
        }
        if (position < 0) {
            return new ArrayList<>(0);
        } else {
            return Collections.singletonList(items.get(position));
        }
    }

    @NotNull
    @Override
    public RequestBuilder<Bitmap> getPreloadRequestBuilder(MediaInfo item) {
        // getView and the preloader both build their requests here, so both carry the same center
        // crop and no disk caching.
        return callback.getImageLoader().forBitmap().centerCrop().clone()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .load(item.getUrl());
    }

    /**
     * A null argument leaves the list empty; either way the view is told to redraw.
     */
    public void update(List<MediaInfo> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * Answers are read on every call, so canTakePhoto changing without a refresh shifts the
     * positions that getCount and getView agree on.
     */
    public interface Callback {
        boolean canTakePhoto();

        boolean isSingleChoice();

        boolean isItemChecked(MediaInfo mediaInfo);

        ImageLoader getImageLoader();
    }

    /**
     * Stored in each item view's tag so recycled cells skip the findViewById lookups.
     */
    static class ViewHolder {
        OverlayImageView imageView;
        ImageView checkBox;
        View video;
        TextView videoDuration;
    }
}

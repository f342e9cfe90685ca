/*
 * Shows a grid of media items and tracks the user's selection, with separate caps for images and
 * videos. The adapter's callback reads this view's fields on every call, so setter changes apply
 * at the next redraw. Clicks go through onItemClick, which consults the optional listener before
 * adding or removing an item and reports caps through onMaxChoiceCount. A click on a position
 * without an item goes to the take-photo listener. The grid shows nothing until setImageLoader
 * attaches the adapter.
 */
package com.bellenor.feature.media.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ProgressBar;

import com.bumptech.glide.ListPreloader;
import com.bellenor.app.glide.ImageLoader;
import com.bellenor.feature.media.model.MediaInfo;
import com.bellenor.bellenor.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MediaSelectorView extends FrameLayout implements AdapterView.OnItemClickListener {

    private final MediaInfoListAdapter adapter;
    private final ProgressBar progressBar;
    private final GridView gridView;
    /**
     * Keyed by URL, so two items with the same URL count as one selection. Insertion order is
     * kept, which fixes the order returned by getSelectedMediaInfos.
     */
    private final Map<String, MediaInfo> selectedMediaMap = new LinkedHashMap<>();
    private OnTakePhotoListener onTakePhotoListener;
    private boolean canTakePhoto;
    /**
     * Sum of both per-type caps, held as a long so two large int caps cannot overflow; for
     * example, caps of Integer.MAX_VALUE and 1 give 2147483648 rather than a negative number.
     */
    private long maxChoiceCount;
    private int imageMaxChoiceCount = 0;
    private int videoMaxChoiceCount = 0;
    private OnMediaSelectingListener onMediaSelectingListener;
    private ImageLoader imageLoader;

    public MediaSelectorView(Context context) {
        this(context, null);
    }

    public MediaSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.media_selector_view, this, true);
        progressBar = findViewById(R.id.progress);
        gridView = findViewById(R.id.grid);
        adapter = new MediaInfoListAdapter(getContext(), new MediaInfoListAdapter.Callback() {
            @Override
            public ImageLoader getImageLoader() {
                return imageLoader;
            }

            @Override
            public boolean isItemChecked(MediaInfo item) {
                return isMediaSelected(item);
            }

            @Override
            public boolean isSingleChoice() {
                // Single choice applies when the combined cap is 0 or 1, for example with caps of
                // 1 image and 0 videos.
                return maxChoiceCount < 2;
            }

            @Override
            public boolean canTakePhoto() {
                return canTakePhoto;
            }
        });
        gridView.setOnItemClickListener(this);
        // The progress bar starts visible and the grid hidden until a caller calls
        // showProgressBar(false). In the layout editor the grid shows instead.
        showProgressBar(!isInEditMode());
    }

    private void addSelectedMedia(MediaInfo item) {
        selectedMediaMap.put(item.getUrl(), item);
        adapter.notifyDataSetChanged();
    }

    private boolean isMediaSelected(MediaInfo item) {
        return selectedMediaMap.containsKey(item.getUrl());
    }

    private void removeSelectedMedia(MediaInfo item) {
        selectedMediaMap.remove(item.getUrl());
        adapter.notifyDataSetChanged();
    }

    public int getSelectedMediaCount() {
        return selectedMediaMap.size();
    }

    public int getSelectedMediaCount(MediaInfo.Type type) {
        int count = 0;
        for (MediaInfo mediaInfo : selectedMediaMap.values()) {
            if (mediaInfo.getType() == type) {
                count++;
            }
        }
        return count;
    }

    public ArrayList<MediaInfo> getSelectedMediaInfos() {
        return new ArrayList<>(selectedMediaMap.values());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MediaInfo item = (MediaInfo) adapter.getItem(position);
        // A null item is handled as the take-photo cell rather than as media.
        if (item != null) {
            MediaInfo.Type type = item.getType();
            if (isMediaSelected(item)) {
                // Deselection goes ahead when no listener is set or the listener returns true; a
                // false return leaves the item selected.
                if (onMediaSelectingListener == null || onMediaSelectingListener.onMediaSelecting(this, item, false)) {
                    removeSelectedMedia(item);
                }
            } else if (getSelectedMediaCount() >= maxChoiceCount){
                // With a combined cap of 0, clicks on unselected items are ignored without any
                // notification.
                if (maxChoiceCount > 0 && onMediaSelectingListener != null) {
                    onMediaSelectingListener.onMaxChoiceCount(imageMaxChoiceCount, getSelectedMediaCount(MediaInfo.Type.IMAGE), videoMaxChoiceCount, getSelectedMediaCount(MediaInfo.Type.VIDEO));
                }
            } else if ((type == MediaInfo.Type.VIDEO && getSelectedMediaCount(MediaInfo.Type.VIDEO) < videoMaxChoiceCount)
                    || (type == MediaInfo.Type.IMAGE && getSelectedMediaCount(MediaInfo.Type.IMAGE) < imageMaxChoiceCount)) {
                // Example: caps are 3 images and 1 video, and 1 video is already chosen. A second
                // video passes the combined check (1 < 4) but fails 1 < 1, so it reaches
                // onMaxChoiceCount below instead of this branch.
                if (onMediaSelectingListener == null || onMediaSelectingListener.onMediaSelecting(this, item, true)) {
                    addSelectedMedia(item);
                }
            } else if (onMediaSelectingListener != null) {
                // Per-type limit reached (or type without a limit)
                onMediaSelectingListener.onMaxChoiceCount(imageMaxChoiceCount, getSelectedMediaCount(MediaInfo.Type.IMAGE), videoMaxChoiceCount, getSelectedMediaCount(MediaInfo.Type.VIDEO));
            }
        } else if (onTakePhotoListener != null) {
            onTakePhotoListener.onTakePhoto(this);
        }
    }

    public void setCanTakePhoto(boolean canTakePhoto) {
        this.canTakePhoto = canTakePhoto;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        // Preloads images for six items beyond the visible range using the loader's Glide
        // requests, then attaches the adapter, which lets the grid show items.
        gridView.setOnScrollListener(new ListPreloader<>(imageLoader.getGlideRequests(), adapter, adapter, 6));
        gridView.setAdapter(adapter);
    }

    public void setMaxChoiceCount(int imageMaxChoiceCount, int videoMaxChoiceCount) {
        this.imageMaxChoiceCount = imageMaxChoiceCount;
        this.videoMaxChoiceCount = videoMaxChoiceCount;
        maxChoiceCount = ((long) imageMaxChoiceCount) + videoMaxChoiceCount;
    }

    public void setOnMediaSelectingListener(OnMediaSelectingListener onMediaSelectingListener) {
        this.onMediaSelectingListener = onMediaSelectingListener;
    }

    public void setOnTakePhotoListener(OnTakePhotoListener onTakePhotoListener) {
        this.onTakePhotoListener = onTakePhotoListener;
    }

    /**
     * Replaces the whole selection without checking either cap or asking the listener. Entries
     * with an empty URL are dropped, and a null list simply clears the selection.
     */
    public void setSelectedMediaInfos(List<MediaInfo> selectedMediaInfos) {
        selectedMediaMap.clear();
        if (selectedMediaInfos != null) {
            for (MediaInfo selectedMediaInfo : selectedMediaInfos) {
                if (!TextUtils.isEmpty(selectedMediaInfo.getUrl())) {
                    selectedMediaMap.put(selectedMediaInfo.getUrl(), selectedMediaInfo);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void showProgressBar(boolean visible) {
        if (visible) {
            progressBar.setVisibility(VISIBLE);
            gridView.setVisibility(GONE);
        } else {
            progressBar.setVisibility(GONE);
            gridView.setVisibility(VISIBLE);
        }
    }

    public void stop() {
        // Detaching the adapter empties the grid; setImageLoader attaches it again.
        gridView.setAdapter(null);
    }

    public void updateMediaInfos(List<MediaInfo> mediaInfos) {
        adapter.update(mediaInfos);
    }

    public interface OnMediaSelectingListener {
        /**
         * Return true to allow the change; selected is true for an add and false for a removal.
         */
        boolean onMediaSelecting(MediaSelectorView sender, MediaInfo mediaInfo, boolean selected);
        void onMaxChoiceCount(int maxImageCount, int count, int maxVideoCount, int videoCount);
    }

    public interface OnTakePhotoListener {
        void onTakePhoto(MediaSelectorView sender);
    }

}

/*
 * Shows a grid of device images from the media store, optionally filtered to one bucket, with a
 * take-photo cell first, and tracks which images the user picks up to a limit. A background task
 * queries external image content, newest modified first, and hands the list to an adapter that
 * shifts every position by one to make room for the take-photo cell. Clicks pass through an
 * optional listener that may veto the change, then update a selection list and a map keyed by
 * image id, which are kept in step. attachRequestManager must run before images appear, since it
 * sets the grid's adapter, the preloader and the request builder that drawing cells relies on.
 */
package com.bellenor.view.widgets;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bellenor.app.glide.GlideRequestBuilder;
import com.bellenor.app.glide.GlidePreloader;
import com.bellenor.app.glide.ImageLoader;
import com.bellenor.app.Permissions;
import com.bellenor.model.entities.SelectedImage;
import com.bellenor.model.pojo.MediaImage;
import com.bellenor.model.pojo.MediaSource;
import com.bellenor.bellenor.R;
import com.bellenor.utils.WeakAsyncTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageSelectorView extends FrameLayout implements AdapterView.OnItemClickListener {

    public interface ImageSelectionListener {
        /**
         * Invoked after a click has occurred, before changing the selection state.
         * @return true to allow changing the selection state, false to prevent it.
         */
        public boolean onSelectionChange(ImageSelectorView view, MediaSource media, boolean selected);
    }

    public interface TakePhotoListener {
        /**
         * Invoked when the take-photo item is clicked.
         */
        public void onTakePhoto(ImageSelectorView view);
    }

    /**
     * queryImages reads columns by index, so _ID must stay at 0, ORIENTATION at 1, and WIDTH and
     * HEIGHT at 2 and 3.
     */
    @SuppressLint("InlinedApi")
    private static final String[] PROJECTION_WITH_SIZE = new String[] {
        MediaStore.Images.Media._ID,
        MediaStore.Images.Media.ORIENTATION,
        MediaStore.Images.Media.WIDTH,
        MediaStore.Images.Media.HEIGHT
    };

    /**
     * Used below Jelly Bean; only id and orientation are read, so width and height stay unset on
     * those items.
     */
    private static final String[] PROJECTION_BASIC = new String[] {
        MediaStore.Images.Media._ID, MediaStore.Images.Media.ORIENTATION,
    };

    /**
     * Maps an image URI to an image id, used to give ids to selected images that arrived without
     * one.
     */
    private Map<String, String> reusableImageMap;
    private ProgressBar progressBar;
    private GridView gridView;
    private Drawable selectedOverlay;
    private Drawable unselectedOverlay;
    private ImageAdapter adapter;
    private String bucketId;
    private ImageLoadTask loadTask;
    private GlidePreloader preloader;
    private GlideRequestBuilder<Bitmap> imageRequests;
    /**
     * When this is 1 or less the grid shows no checkboxes and no selected overlay, since
     * isMultipleChoice in getView is false.
     */
    private int maxChoiceCount = 1;
    /**
     * Holds only selections with a non-empty id; the grid asks this map whether a cell is
     * selected, so a selection without an id shows as unselected.
     */
    private HashMap<String, SelectedImage> selectedImageMap = new HashMap<>();
    /**
     * Ordered list of all selections, with or without id; its size, not the map's, is what clicks
     * compare against maxChoiceCount.
     */
    private ArrayList<SelectedImage> selectedImages = new ArrayList<>();

    private ImageSelectionListener selectionListener;
    private TakePhotoListener takePhotoListener;

    public ImageSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.image_selector_view, this, true);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        gridView = (GridView) findViewById(R.id.grid);
        adapter = new ImageAdapter(getContext());
        gridView.setOnItemClickListener(this);
        unselectedOverlay = new ColorDrawable(ContextCompat.getColor(context, R.color.translucent_foreground_4));
        selectedOverlay = new ColorDrawable(ContextCompat.getColor(context, R.color.translucent_foreground_2));
        // The grid stays hidden behind the progress bar until the first load finishes; in the
        // layout editor the grid is shown at once.
        showProgress(!isInEditMode());
    }

    /**
     * An image with an empty id goes into the list only, so it counts toward the limit but the
     * grid cannot mark it.
     */
    private void addSelectedImage(SelectedImage image) {
        selectedImages.add(image);
        if (!TextUtils.isEmpty(image.getImageId())) {
            selectedImageMap.put(image.getImageId(), image);
        }
        adapter.notifyDataSetChanged();
    }

    private void selectMediaItem(MediaImage item) {
        SelectedImage image = new SelectedImage();
        image.setImageId(item.getImageId());
        image.setUri(item.getUri());
        image.setWidth(item.getWidth());
        image.setHeight(item.getHeight());
        addSelectedImage(image);
    }

    private boolean isItemSelected(MediaImage item) {
        return selectedImageMap.containsKey(item.getImageId());
    }

    /**
     * Removes by id from the map, then the same object from the list, keeping both collections in
     * step.
     */
    private void deselectItem(MediaImage item) {
        SelectedImage image = selectedImageMap.remove(item.getImageId());
        if (image != null) {
            selectedImages.remove(image);
        }
        adapter.notifyDataSetChanged();
    }

    private void showProgress(boolean show) {
        if (show) {
            progressBar.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * For each selection with a URI but no id, looks the URI up in reusableImageMap and, on a hit,
     * sets the id and indexes it. Example: a selection with URI u and no id, and a map u to "42",
     * gains id "42" and selectedImageMap gains key "42".
     */
    private void applyReusableImages() {
        if (reusableImageMap != null) {
            for (SelectedImage image: selectedImages) {
                if (TextUtils.isEmpty(image.getImageId()) && (!TextUtils.isEmpty(image.getUri()))) {
                    String imageId = reusableImageMap.get(image.getUri());
                    if (!TextUtils.isEmpty(imageId)) {
                        image.setImageId(imageId);
                        selectedImageMap.put(imageId, image);
                    }
                }
            }
        }
        // Runs even when the map is null so a replaced selection is still redrawn.
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns the list of currently selected images.
     */
    public ArrayList<SelectedImage> getSelectedImages() {
        // Returns the field itself, so a caller changing it changes the view's list without
        // touching selectedImageMap.
        return selectedImages;
    }

    /**
     * Returns the number of currently selected images.
     */
    public int getSelectedImagesCount() {
        return selectedImages.size();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItem returns null for position 0, which is how the take-photo cell is told apart from
        // images.
        MediaImage item = (MediaImage) adapter.getItem(position);
        if (item != null) {
            // Deselecting is allowed at any count, but selecting only below maxChoiceCount; at the
            // limit a click on an unselected image is ignored without calling the listener.
            // Example: with a limit of 3 and three chosen, a fourth click does nothing.
            if (isItemSelected(item)) {
                if (selectionListener == null ||
                        selectionListener.onSelectionChange(this, item.getMediaSource(), false)) {
                    deselectItem(item);
                }
            } else if (getSelectedImagesCount() < maxChoiceCount) {
                if (selectionListener == null ||
                        selectionListener.onSelectionChange(this, item.getMediaSource(), true)) {
                    selectMediaItem(item);
                }
            }
        } else if (takePhotoListener != null) {
            takePhotoListener.onTakePhoto(this);
        }
    }

    /**
     * Stored on each image cell with setTag so recycled cells skip findViewById.
     */
    static class ViewHolder {
        OverlayImageView imageView;
        ImageView checkBox;
    }

    /**
     * Position p shows items[p - 1]; position 0 is always the take-photo cell.
     */
    private class ImageAdapter extends BaseAdapter
            implements ListPreloader.PreloadModelProvider<MediaImage>,
            ListPreloader.PreloadSizeProvider<MediaImage> {
        private ArrayList<MediaImage> items;
        private LayoutInflater inflater;
        /**
         * Null until the first image cell has been laid out; the preloader receives this size, so
         * it stays null for early preload calls.
         */
        private int[] imageSize;

        ImageAdapter(Context context) {
            inflater = LayoutInflater.from(context);
            items = new ArrayList<>();
        }

        /**
         * Copies into the adapter's own list, so later changes to the caller's list do not affect
         * the grid.
         */
        public void setItems(List<MediaImage> items) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public List<MediaImage> getPreloadItems(int position) {
            // The take-photo cell has nothing to preload.
            if (position == 0) {
                return new ArrayList<>(0);
            } else {
                return Collections.singletonList(items.get(position - 1));
            }
        }

        @Override
        public int[] getPreloadSize(MediaImage item, int adapterPosition, int itemPosition) {
            return imageSize;
        }

        @Override
        public RequestBuilder<Bitmap> getPreloadRequestBuilder(MediaImage item) {
            return imageRequests.clone()
                    .diskCacheStrategy(DiskCacheStrategy.b)
                    .F0(item.getMediaSource().getUri());
        }

        @Override
        public int getCount() {
            // The extra cell is the take-photo item, so an empty query result still shows one
            // cell.
            return items.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // Position 0 is the take-photo item.
            if (position == 0) {
                return null;
            } else {
                return items.get(position - 1);
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Separate view types keep the grid from recycling a take-photo view into an image
            // position or the reverse.
            return position == 0 ? 0 : 1;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position == 0) {
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.image_selector_take_photo, parent, false);
                }
            } else {
                ViewHolder holder;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.image_selector_item, parent, false);
                    holder = new ViewHolder();
                    holder.imageView = (OverlayImageView) convertView.findViewById(R.id.image);
                    holder.checkBox = (ImageView) convertView.findViewById(R.id.checkbox);
                    convertView.setTag(holder);
                    // A new cell has no size until laid out, so a pre-draw listener records its
                    // width and height on first draw and then removes itself, firing once per
                    // view.
                    if (imageSize == null) {
                        final View rootView = convertView;
                        convertView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                            @Override
                            public boolean onPreDraw() {
                                if (imageSize == null) {
                                    imageSize = new int[] { rootView.getWidth(), rootView.getHeight() };
                                }
                                rootView.getViewTreeObserver().removeOnPreDrawListener(this);
                                return true;
                            }
                        });
                    }
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                boolean isMultipleChoice = maxChoiceCount > 1;
                MediaImage item = items.get(position - 1);
                if (item != null) {
                    imageRequests.clone()
                            .diskCacheStrategy(DiskCacheStrategy.b)
                            .F0(item.getMediaSource().getUri())
                            .into(holder.imageView);
                } else {
                    preloader.clear(holder.imageView);
                    holder.imageView.setImageDrawable(null);
                }
                // In single-choice mode the selection is never drawn, so every image gets the
                // unselected overlay.
                boolean isSelected = isMultipleChoice && isItemSelected(item);
                holder.imageView.setOverlayDrawable(isSelected ? selectedOverlay : unselectedOverlay);
                // Visibility is only changed when it differs from the wanted state.
                boolean showCheckBox = holder.checkBox.getVisibility() == View.VISIBLE;
                if (showCheckBox != isMultipleChoice) {
                    holder.checkBox.setVisibility(isMultipleChoice ? View.VISIBLE : View.GONE);
                }
                if (isMultipleChoice) {
                    int drawableId = isSelected ? R.drawable.baseline_check_box_black_24
                            : R.drawable.baseline_check_box_outline_blank_black_24;
                    holder.checkBox.setImageResource(drawableId);
                }
            }
            return convertView;
        }
    }

    /**
     * Holds the view weakly through its base class and keeps the bucket id it was started for, so
     * the result can later be checked against the view's current bucket.
     */
    private static class ImageLoadTask extends WeakAsyncTask<ArrayList<MediaImage>, ImageSelectorView> {
        private String bucketId;

        public ImageLoadTask(ImageSelectorView activity, String bucketId) {
            super(activity);
            this.bucketId = bucketId;
        }

        /**
         * Filters on BUCKET_ID only when bucketId is non-empty, else returns every image; rows
         * come sorted by DATE_MODIFIED descending. A null cursor yields an empty list, and the
         * cursor is closed in finally even if a read throws.
         */
        private ArrayList<MediaImage> queryImages(ContentResolver resolver, boolean external) {
            String selection = null;
            String[] selectionArgs = null;
            if (!TextUtils.isEmpty(bucketId)) {
                selection = MediaStore.Images.Media.BUCKET_ID + "=?";
                selectionArgs = new String[] { bucketId };
            }
            boolean queryWithSize = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
            ArrayList<MediaImage> items = new ArrayList<MediaImage>();
            Cursor cursor = resolver.query(
                    external ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            : MediaStore.Images.Media.INTERNAL_CONTENT_URI,
                    queryWithSize ? PROJECTION_WITH_SIZE : PROJECTION_BASIC,
                    selection,
                    selectionArgs,
                    MediaStore.Images.Media.DATE_MODIFIED + " DESC");
            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(0);
                        MediaImage item = new MediaImage(external, id);
                        item.setOrientation(cursor.getInt(1));
                        if (queryWithSize) {
                            item.setWidth(cursor.getInt(2));
                            item.setHeight(cursor.getInt(3));
                        }
                        items.add(item);
                    }
                } finally {
                    cursor.close();
                }
            }
            return items;
        }

        @Override
        public ArrayList<MediaImage> doInBackground() {
            ImageSelectorView param = getReferent();
            ArrayList<MediaImage> items = new ArrayList<MediaImage>();
            // If the view has already been collected, returns an empty list.
            if (param == null) {
                return items;
            }
            // Only external image content is queried; the internal branch of queryImages is not
            // used here.
            items.addAll(queryImages(param.getContext().getContentResolver(), true));
            return items;
        }

        @Override
        public void onPostExecute(ImageSelectorView param, ArrayList<MediaImage> result) {
            // Cleared before the bucket check so the loadImages call below is not refused.
            param.loadTask = null;
            param.showProgress(false);
            // If the bucket changed while loading, the result is dropped and a new load starts.
            // Example: a load for bucket A is running, setBucketId("B") calls loadImages, which
            // does nothing because loadTask is set; on finish A differs from B, so B is loaded.
            if (TextUtils.equals(param.bucketId, bucketId)) {
                param.adapter.setItems(result);
            } else {
                param.loadImages();
            }
        }

        @Override
        public void onPreExecute(ImageSelectorView param) {
            super.onPreExecute(param);
            // Set here so loadImages refuses to start a second task while this one runs.
            param.loadTask = this;
            param.showProgress(true);
        }
    }

    /**
     * Does nothing while a load is running or without storage access; a new bucket requested
     * mid-load is picked up by onPostExecute.
     */
    public void loadImages() {
        if (loadTask == null && Permissions.hasStorageAccess(getContext())) {
            new ImageLoadTask(this, bucketId).execute();
        }
    }

    /**
     * getView and getPreloadRequestBuilder use imageRequests, so this must run before the grid
     * draws. The adapter serves as both model and size provider for the ListPreloader, which
     * preloads up to 6 items ahead.
     */
    public void attachRequestManager(ImageLoader imageLoader) {
        this.preloader = imageLoader.getRequestManager();
        this.imageRequests = imageLoader.getRequestBuilder().O0();
        this.gridView.setOnScrollListener(
                new ListPreloader<MediaImage>(imageLoader.getRequestManager(), adapter, this.adapter, 6));
        this.gridView.setAdapter(adapter);
        loadImages();
    }

    /**
     * Reloads only when the id really changes; TextUtils.equals treats two nulls as equal.
     */
    public void setBucketId(String bucketId) {
        if (!TextUtils.equals(this.bucketId, bucketId)) {
            this.bucketId = bucketId;
            loadImages();
        }
    }

    /**
     * Existing selections are neither trimmed nor redrawn; a lower limit only blocks new
     * selections.
     */
    public void setMaxChoiceCount(int count) {
        this.maxChoiceCount = count;
    }

    public void setOnImageSelectedListener(ImageSelectionListener listener) {
        this.selectionListener = listener;
    }

    public void setOnTakePhotoListener(TakePhotoListener listener) {
        this.takePhotoListener = listener;
    }

    /**
     * Sets the map from image URIs to reusable image IDs and applies it to the selection.
     */
    public void setReusableImageMap(Map<String, String> imageMap) {
        this.reusableImageMap = imageMap;
        applyReusableImages();
    }

    /**
     * Replaces the whole selection: copies entries into the view's own list, indexes those with
     * ids, then fills missing ids from reusableImageMap and redraws. A null argument clears the
     * selection.
     */
    public void setSelectedImages(ArrayList<SelectedImage> images) {
        selectedImages.clear();
        selectedImageMap.clear();
        if (images != null) {
            selectedImages.addAll(images);
            for (SelectedImage image: images) {
                if (!TextUtils.isEmpty(image.getImageId())) {
                    selectedImageMap.put(image.getImageId(), image);
                }
            }
        }
        applyReusableImages();
    }

    /**
     * Detaches the adapter from the grid.
     */
    public void clearAdapter() {
        // The grid no longer shows cells after this; attachRequestManager sets the adapter again.
        gridView.setAdapter(null);
    }
}

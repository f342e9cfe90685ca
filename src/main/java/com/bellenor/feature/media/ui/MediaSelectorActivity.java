/*
 * Lets the user pick images, videos or both from device albums, or capture new ones with the
 * camera, optionally cropping a single image, and returns the picks as a list of MediaInfo in the
 * result intent. onCreate reads the launch extras, wires the selector view, camera buttons and
 * album spinner, then requests media permission; on grant it loads album buckets and the media of
 * the current bucket. With a combined limit above one, picks accumulate until the extended done
 * button is pressed; otherwise one pick finishes at once or goes to the cropper first. Camera and
 * crop results go through returnMediaResult, which checks the URI opens and queries its metadata
 * before finishing.
 */
package com.bellenor.feature.media.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;
import androidx.preference.PreferenceManager;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bellenor.app.Permissions;
import com.bellenor.app.glide.ImageLoader;
import com.bellenor.feature.media.model.MediaBucket;
import com.bellenor.feature.media.model.MediaInfo;
import com.bellenor.feature.media.model.queries.AlbumQuery;
import com.bellenor.feature.media.model.queries.ImageInfoQuery;
import com.bellenor.feature.media.model.queries.MediaInfosQuery;
import com.bellenor.feature.media.model.queries.MediaQuery;
import com.bellenor.sdk.util.media.query.MediaQueryType;
import com.bellenor.feature.media.model.queries.VideoInfoQuery;
import com.bellenor.feature.media.ui.launcher.TakePhotoLauncher;
import com.bellenor.feature.media.ui.launcher.TakeVideoLauncher;
import com.bellenor.feature.media.utils.VideoUtils;
import com.bellenor.model.persist.RemoteConfig;
import com.bellenor.model.queries.DataQuery;
import com.bellenor.bellenor.R;
import com.bellenor.utils.Logger;
import com.bellenor.utils.SysUtils;
import com.bellenor.view.activities.AbstractBellenorActivity;
import com.bellenor.view.helper.DialogUtils;
import com.bellenor.view.helper.ToastHelper;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

/**
 * 从媒体库中选择图像或者视频的Activity, 集成了相机拍照/拍视频功能.
 */
@Deprecated
public class MediaSelectorActivity extends AbstractBellenorActivity {

    /* input args */
    public static final String EXTRA_QUERY_TYPE = "select_media_type";
    /**
     * When true, onCreate launches the camera and returns early, so the spinner, camera buttons,
     * permission request and done button are never set up.
     */
    public static final String EXTRA_TAKE_PHOTO = "take_photo";
    public static final String EXTRA_TAKE_VIDEO = "take_video";
    /**
     * Camera buttons also depend on queryType; photo capture defaults to allowed, video capture
     * defaults to not allowed.
     */
    public static final String EXTRA_CAN_TAKE_PHOTO = "can_take_photo";
    public static final String EXTRA_CAN_TAKE_VIDEO = "can_take_video";

    /**
     * Both limits default to 0 and are summed into maxChoiceCount, which picks single-pick or
     * multi-pick mode.
     */
    public static final String EXTRA_IMAGE_CHOICE_COUNT = "image_max_choice_count";
    public static final String EXTRA_VIDEO_MAX_CHOICE_COUNT = "video_max_choice_count";
    /**
     * Read as a preselection only in multi-pick mode, and written back as the result list by
     * finishWithResult.
     */
    public static final String EXTRA_SELECTED_MEDIA_INFOS = "selected_media_infos";

    /**
     * Aspect values apply only when both are positive; output size is passed to the cropper as its
     * requested size.
     */
    public static final String EXTRA_CROP = "crop";
    public static final String EXTRA_OUTPUTX = "outputX";
    public static final String EXTRA_OUTPUTY = "outputY";
    public static final String EXTRA_ASPECTX = "aspectX";
    public static final String EXTRA_ASPECTY = "aspectY";

    /* output args */
    public static final String EXTRA_IS_TAKEN = "is_taken";


    private static final String TAG = "ImageSelectorActivity";
    /**
     * onActivityResult compares against this to recognise results coming back from the cropper.
     */
    private static final int REQUEST_CROP_IMAGE = 203;
    private static final String PREFERENCE_RECENT_CROP_URI = "recent_crop_uri";
    /**
     * Static so it outlives one instance; set by generateCropOutputUri and also saved to
     * preferences, which getRecentCropOutputUri reads when this is null.
     */
    private static Uri recentCropUri;

    /**
     * Spinner adapter over album buckets: the closed view shows only the bucket name, the
     * drop-down rows show a cover thumbnail and name through the activity's imageLoader.
     */
    class BucketsAdapter extends BaseAdapter {

        private final Context context;
        private final List<MediaBucket> buckets;

        public BucketsAdapter(Context context) {
            this.context = context;
            this.buckets = new ArrayList<>();
        }

        /**
         * Replaces the whole list; a null argument just empties it, then the spinner is told to
         * redraw.
         */
        public void update(List<MediaBucket> newBuckets) {
            buckets.clear();
            if (newBuckets != null) {
                buckets.addAll(newBuckets);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return buckets.size();
        }

        @Override
        public MediaBucket getItem(int position) {
            return buckets.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is the row position, not the bucket id; the spinner listener reads the real
            // id from the item.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView;
            // Reuses the recycled view when given, otherwise builds a styled single-line text view
            // that ellipsizes at the end.
            if (convertView == null) {
                textView = new AppCompatTextView(context);
                textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                TextViewCompat.setTextAppearance(textView, R.style.Bellenor_TextAppearance_Widget_Toolbar_Title);
                textView.setEllipsize(TextUtils.TruncateAt.END);
            } else {
                textView = (TextView) convertView;
            }
            MediaBucket info = getItem(position);
            textView.setText(info.getDisplayName());
            return textView;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // Holder is created once per inflated row and kept in the tag; null checks tolerate a
            // layout lacking either view.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.album_list_item, parent, false);
                ViewHolder holder = new ViewHolder();
                holder.thumbView = (ImageView) convertView.findViewById(R.id.thumbnail);
                holder.nameView = (TextView) convertView.findViewById(R.id.name);
                convertView.setTag(holder);
            }
            ViewHolder holder = (ViewHolder) convertView.getTag();
            if (holder != null) {
                MediaBucket info = getItem(position);
                if (holder.nameView != null) {
                    holder.nameView.setText(info.getDisplayName());
                }
                if (holder.thumbView != null) {
                    imageLoader.forBitmap().centerCrop().load(info.getCoverUri()).into(holder.thumbView);
                }
            }
            return convertView;
        }
    }

    private MediaQueryType queryType;

    private Spinner toolbarSpinner;
    private TextView textNoStoragePermission;
    private MediaSelectorView mediaSelectorView;
    private BucketsAdapter bucketsAdapter;
    private ImageLoader imageLoader;

    private TakePhotoLauncher takePhotoLauncher;
    private TakeVideoLauncher takeVideoLauncher;

    /**
     * Starts at -1 until the spinner reports a selection, and is passed as is to MediaQuery.
     */
    private long bucketId = -1;
    /**
     * Held as long so the sum of two int limits cannot overflow; above 1 means multi-pick,
     * otherwise a pick is handled at once.
     */
    private long maxChoiceCount;
    private int imageMaxChoiceCount;
    private int videoMaxChoiceCount;

    private boolean crop;
    /**
     * Set when a camera photo goes to the cropper, so the cropped result is still reported as
     * taken.
     */
    private boolean cropTakenPhoto;
    private int outputX;
    private int outputY;
    private int aspectX;
    private int aspectY;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_media_selector);

        initializeBaseViews(true);

        // Both launchers are built before any early return, since the take-photo and take-video
        // extras launch them right away.
        takePhotoLauncher = new TakePhotoLauncher(this, uri -> {
            onPhotoTaken(uri);
            return Unit.INSTANCE;
        });

        takeVideoLauncher = new TakeVideoLauncher(this, uri -> {
            onVideoTaken(uri);
            return Unit.INSTANCE;
        });

        toolbarSpinner = (Spinner) getToolbar().findViewById(R.id.toolbar_spinner);

        imageLoader = ImageLoader.from(this);

        Intent intent = getIntent();

        crop = intent.getBooleanExtra(EXTRA_CROP, false);
        outputX = intent.getIntExtra(EXTRA_OUTPUTX, 0);
        outputY = intent.getIntExtra(EXTRA_OUTPUTY, 0);
        aspectX = intent.getIntExtra(EXTRA_ASPECTX, 0);
        aspectY = intent.getIntExtra(EXTRA_ASPECTY, 0);

        videoMaxChoiceCount = intent.getIntExtra(EXTRA_VIDEO_MAX_CHOICE_COUNT, 0);
        imageMaxChoiceCount = intent.getIntExtra(EXTRA_IMAGE_CHOICE_COUNT, 0);
        // Example: 3 images and 2 videos give a combined limit of 5, so multi-pick mode.
        maxChoiceCount = (long) videoMaxChoiceCount + (long) imageMaxChoiceCount;

        queryType = (MediaQueryType) intent.getSerializableExtra(EXTRA_QUERY_TYPE);
        if (queryType == null) {
            queryType = MediaQueryType.IMAGE;
        }

        // view
        textNoStoragePermission = findViewById(R.id.text_no_storage_permission);

        mediaSelectorView = findViewById(R.id.image_selector);
        mediaSelectorView.setMaxChoiceCount(imageMaxChoiceCount, videoMaxChoiceCount);

        mediaSelectorView.setOnMediaSelectingListener(new MediaSelectorView.OnMediaSelectingListener() {
            @Override
            public boolean onMediaSelecting(MediaSelectorView view, MediaInfo info, boolean selected) {

                // Only newly selected items are validated; deselecting is always accepted.
                // Returning false rejects the selection.
                if (selected && !validateMedia(info)) {
                    return false;
                }
                // In single-pick mode the item is handed to onMediaPicked and false is returned,
                // so the view does not keep it selected.
                boolean support = maxChoiceCount > 1;
                if (support) {
                    invalidateExtendedFab();
                } else {
                    // Handle info selected immediately if we can only finish with one image
                    onMediaPicked(info);
                }
                return support;
            }

            @Override
            public void onMaxChoiceCount(int imageCount, int maxImageCount, int videoCount, int maxVideoCount) {
                // A zero combined limit shows no dialog.
                if (maxChoiceCount == 0) {
                    // disable selection
                    return;
                }
                String message;

                // For BOTH, the message names whichever limit was hit; example: images 3 of 3 and
                // videos 1 of 2 gives the too-many-images message with 3.
                if (queryType == MediaQueryType.IMAGE) {
                    // image
                    message = getString(R.string.error_too_many_images, imageCount);
                } else if (queryType == MediaQueryType.VIDEO) {
                    // video
                    message = getString(R.string.error_too_many_videos, videoCount);
                } else if (imageCount == maxImageCount && videoCount == maxVideoCount) {
                    message = getString(R.string.error_too_many_videos_or_images, imageCount + videoCount);
                } else if (imageCount == maxImageCount) {
                    message = getString(R.string.error_too_many_images, imageCount);
                } else {
                    // overtake max video count
                    message = getString(R.string.error_too_many_videos, videoCount);
                }
                DialogUtils.showAlertDialog(MediaSelectorActivity.this, message);
            }
        });

        mediaSelectorView.setImageLoader(imageLoader);

        // Extras are read again from getIntent(), the same intent as above.
        if (getIntent().getBooleanExtra(EXTRA_TAKE_PHOTO, false)) {
            takePhotoLauncher.launch();
            return;
        }

        if (getIntent().getBooleanExtra(EXTRA_TAKE_VIDEO, false)) {
            takeVideoLauncher.launch();
            return;
        }

        // Example: queryType VIDEO with no can-take-video extra hides both buttons and their
        // container.
        boolean showTakePhoto = (queryType == MediaQueryType.IMAGE || queryType == MediaQueryType.BOTH) && intent.getBooleanExtra(EXTRA_CAN_TAKE_PHOTO, true);
        boolean showTakeVideo = (queryType == MediaQueryType.VIDEO || queryType == MediaQueryType.BOTH) && intent.getBooleanExtra(EXTRA_CAN_TAKE_VIDEO, false);

        View cameraButton = findViewById(R.id.camera_buttons);
        FloatingActionButton takePhotoButton = cameraButton.findViewById(R.id.fab_take_photo);
        FloatingActionButton takeVideoButton = cameraButton.findViewById(R.id.fab_take_video);
        cameraButton.setVisibility((showTakePhoto || showTakeVideo) ? View.VISIBLE : View.GONE);
        if (showTakePhoto) {
            takePhotoButton.setOnClickListener(v -> onTakePhotoClick());
        } else {
            takePhotoButton.setVisibility(View.GONE);
        }

        if (showTakeVideo) {
            takeVideoButton.setOnClickListener(v -> onTakeVideoClick());
        } else {
            takeVideoButton.setVisibility(View.GONE);
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }

        bucketsAdapter = new BucketsAdapter(this);
        toolbarSpinner.setAdapter(bucketsAdapter);
        // Each spinner selection stores the bucket id and reloads the grid for that bucket.
        toolbarSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                final MediaBucket info = (MediaBucket) parent.getItemAtPosition(position);
                if (info == null) {
                    return;
                }
                bucketId = info.getId();
                reloadMediaInfos();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Grant loads buckets and media; denial cancels the result and shows the no-permission
        // text; the third callback only shows that text.
        Permissions.requestMediaPermission(this, queryType, () -> {
                    // granted
                    loadBuckets();
                    reloadMediaInfos();
                }, () -> {
                    // denied
                    if (!isFinishing()) {
                        setResult(Activity.RESULT_CANCELED, null);
                        displayNoStoragePermissionView();
                    }
                },
                () -> {
                    if (!isFinishing()) {
                        displayNoStoragePermissionView();
                    }
                });

        // Preselection and the done button exist only in multi-pick mode.
        if (maxChoiceCount > 1) {
            if (getIntent().hasExtra(EXTRA_SELECTED_MEDIA_INFOS)) {
                ArrayList<MediaInfo> selected = (ArrayList<MediaInfo>) getIntent().getSerializableExtra(EXTRA_SELECTED_MEDIA_INFOS);
                mediaSelectorView.setSelectedMediaInfos(selected);
            }
            setHasExtendedFab();
        }
    }

    @Override
    public ExtendedFloatingActionButton onCreateExtendedFab() {
        return inflateExtendedFab(R.id.content_root_view, R.layout.efab_done);
    }

    @Override
    public void onPrepareExtendedFab(ExtendedFloatingActionButton button) {
        // deal with the visibility.
        button.setEnabled(mediaSelectorView != null && mediaSelectorView.getSelectedMediaCount() > 0);
        button.setVisibility(textNoStoragePermission.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onExtendedFabClick() {
        // Guards against a click after onDestroy cleared the view or with nothing selected.
        if (mediaSelectorView == null || mediaSelectorView.getSelectedMediaCount() <= 0) {
            return;
        }
        ArrayList<MediaInfo> selectedMediaInfos = mediaSelectorView.getSelectedMediaInfos();
        // Query extra video parameters if needed
        for (MediaInfo info : selectedMediaInfos) {
            // The first local video triggers one MediaInfosQuery over all picks under a modal
            // progress, and the loop returns so only one query runs.
            if (info.isLocal() && info.getType() == MediaInfo.Type.VIDEO) {
                setInModalProgress(true);
                MediaInfosQuery query = new MediaInfosQuery(selectedMediaInfos);
                query.query(this, (infos) -> {
                    finishWithResult(infos, false);
                    return Unit.INSTANCE;
                });
                return;
            }
        }
        finishWithResult(selectedMediaInfos, false);
    }

    /**
     * Handle selection of one info immediately
     */
    private void onMediaPicked(MediaInfo info) {
        // Only images are cropped; videos, or images without the crop flag, finish right away.
        if (crop && info.getType() == MediaInfo.Type.IMAGE) {
            cropImage(Uri.parse(info.getUrl()));
        } else {
            finishWithResult(info, false);
        }
    }

    private void cropImage(Uri sourceUri) {
        // Clears Glide's in-memory cache before the cropper starts.
        Glide.get(this).clearMemory();     // clear glide cache
        CropImage.ActivityBuilder builder = CropImage.activity(sourceUri);
        // Example: aspect 1 and 1 locks a square crop frame; a zero on either side leaves the
        // frame free.
        if (aspectX > 0 && aspectY > 0) {
            builder.setAspectRatio(aspectX, aspectY).setFixAspectRatio(true);
        }
        builder.setRequestedSize(outputX, outputY)
                .setOutputUri(generateCropOutputUri())
                .setGuidelines(CropImageView.Guidelines.ON)
                .start(this);
    }

    /**
     * Each call creates a new file name in the cache directory and records it both in the static
     * field and in preferences.
     */
    public Uri generateCropOutputUri() {
        File file = getCropOutputFile();
        recentCropUri = Uri.fromFile(file);
        if (recentCropUri != null) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
            if (preferences != null) {
                preferences.edit().putString(PREFERENCE_RECENT_CROP_URI, recentCropUri.toString()).apply();
            }
        }
        return recentCropUri;
    }

    private File getCropOutputFile() {
        return getOutputImageFile(getCacheDir());
    }

    /**
     * Prefers the static value and falls back to the saved preference; returns null if neither is
     * set.
     */
    public Uri getRecentCropOutputUri() {
        if (recentCropUri == null) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            if (prefs != null) {
                String text = prefs.getString(PREFERENCE_RECENT_CROP_URI, null);
                if (!TextUtils.isEmpty(text)) {
                    recentCropUri = Uri.parse(text);
                }
            }
            Logger.loge(TAG, "get most recent crop uri from preference: " + recentCropUri);
        }
        return recentCropUri;
    }

    private void returnMediaResult(Uri uri, boolean isVideo, boolean isTaken) {
        // A null URI means capture or crop failed, so the activity finishes with a cancelled
        // result.
        if (uri == null) {
            // indicate error
            setResult(Activity.RESULT_CANCELED, null);
            finish();
            return;
        }

        // need to query info
        InputStream in = null;
        // The stream is opened only to check the URI is readable and is closed in finally; if it
        // cannot be opened the user sees an error toast and the result is cancelled.
        try {
            in = getContentResolver().openInputStream(uri);
        } catch (FileNotFoundException e) {
            SysUtils.closeSilently(in);
            ToastHelper.toastText(MediaSelectorActivity.this, R.string.error_general, Toast.LENGTH_LONG);
            setResult(Activity.RESULT_CANCELED, null);
            finish();
            return;
        } finally {
            SysUtils.closeSilently(in);
        }

        // Metadata is queried by media kind and the activity finishes in the query callback.
        DataQuery<MediaInfo> query = isVideo ? new VideoInfoQuery(uri) : new ImageInfoQuery(uri);
        query.query(this, info -> {
            finishWithResult(info, isTaken);
            return Unit.INSTANCE;
        });
    }

    private void finishWithResult(ArrayList<MediaInfo> selected, boolean isTaken) {
        // Copies the launch intent so its extras travel back with the selection and the taken
        // flag.
        Intent intent = new Intent(getIntent());
        intent.putExtra(EXTRA_SELECTED_MEDIA_INFOS, selected);
        intent.putExtra(EXTRA_IS_TAKEN, isTaken);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Wraps one item in a one-element list so callers always receive a list.
     */
    private void finishWithResult(MediaInfo selected, boolean isTaken) {
        ArrayList<MediaInfo> selectedMedia = new ArrayList<>(1);
        selectedMedia.add(selected);
        finishWithResult(selectedMedia, isTaken);
    }

    private void onPhotoTaken(Uri uri) {
        // A null photo URI skips cropping and ends as a cancelled result through
        // returnMediaResult.
        if (uri != null && crop) {
            cropTakenPhoto = true;
            cropImage(uri);
        } else {
            returnMediaResult(uri, false, true);
        }
    }

    private void onVideoTaken(Uri uri) {
        returnMediaResult(uri, true, true);
    }

    private void onTakePhotoClick() {
        // Capture starts only while under the per-type limit; example: limit 2 with 2 images
        // selected does nothing, and a limit of 0 never launches.
        if (mediaSelectorView.getSelectedMediaCount(MediaInfo.Type.IMAGE) < imageMaxChoiceCount) {
            takePhotoLauncher.launch();
        }
    }

    private void onTakeVideoClick() {
        if (mediaSelectorView.getSelectedMediaCount(MediaInfo.Type.VIDEO) < videoMaxChoiceCount) {
            takeVideoLauncher.launch();
        }
    }

    private void loadBuckets() {
        AlbumQuery.INSTANCE.create(queryType, getContentResolver()).query(this, buckets -> {
            onBucketsLoad(buckets);
            return Unit.INSTANCE;
        });
    }

    /**
     * The first bucket is relabelled with the all-photos string.
     */
    private void onBucketsLoad(List<MediaBucket> buckets) {
        if (!buckets.isEmpty()) {
            // 'All photos'
            buckets.get(0).setDisplayName(getString(R.string.pick_photo_all_photos));
        }
        if (bucketsAdapter != null) {
            bucketsAdapter.update(buckets);
        }
    }

    private void reloadMediaInfos() {
        // Async callbacks recheck the view because onDestroy may null it before the query returns.
        if (mediaSelectorView == null) {
            return;
        }
        mediaSelectorView.showProgressBar(true);
        MediaQuery.INSTANCE.create(queryType, getContentResolver(), bucketId).query(this, list -> {
            if (mediaSelectorView != null) {
                mediaSelectorView.showProgressBar(false);
                mediaSelectorView.updateMediaInfos(list);
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Only videos are checked, against remote limits for duration, byte size and MIME type; images
     * always pass.
     */
    private boolean validateMedia(MediaInfo info) {
        if (info.getType() == MediaInfo.Type.VIDEO) {
            RemoteConfig remoteConfig = RemoteConfig.INSTANCE;
            long maxDuration = remoteConfig.getMaxVideoUploadSeconds();
            // Duration is divided by 1000 before comparing to the limit in seconds; example: 95000
            // gives 95, over a limit of 90, and the message shows 90 / 60 = 1 minute.
            if (info.getDuration() / 1000 > maxDuration) {
                String message = getString(R.string.video_duration_limit_alert_description, maxDuration / 60);
                DialogUtils.showAlertDialog(this, R.string.video_duration_limit_alert_title, message);
                return false;
            }
            long maxFileSize = remoteConfig.getMaxVideoUploadSize();
            if (info.getSize() > maxFileSize) {
                String maxFileSizeStr;
                // Decimal units with integer division; example: 1500000 bytes shows as "1 MB",
                // 250000000 as "250 MB".
                if (maxFileSize < 1000L) {
                    maxFileSizeStr = maxFileSize + " B";
                } else if (maxFileSize < 1000000L) {
                    maxFileSizeStr = maxFileSize / 1000 + " KB";
                } else if (maxFileSize < 1000000000L) {
                    maxFileSizeStr = maxFileSize / 1000000 + " MB";
                } else {
                    maxFileSizeStr = maxFileSize / 1000000000 + " GB";
                }
                String message = getString(R.string.video_size_limit_alert_description, maxFileSizeStr);
                DialogUtils.showAlertDialog(this, R.string.video_size_limit_alert_title, message);
                return false;
            }
            // Videos with no MIME type skip the format check.
            if (info.getMimeType() != null) {
                // check mimeType if exist
                if (!VideoUtils.INSTANCE.supportMimeType(info.getMimeType())) {
                    DialogUtils.showAlertDialog(this, R.string.video_format_alert_title, R.string.video_format_alert_description);
                    return false;
                }
            }
        }
        return true;
    }

    private void displayNoStoragePermissionView() {
        if (mediaSelectorView != null) {
            mediaSelectorView.showProgressBar(false);
        }
        textNoStoragePermission.setVisibility(View.VISIBLE);
        toolbarSpinner.setVisibility(View.GONE);
        // Invalidating makes onPrepareExtendedFab hide the done button while the no-permission
        // text is shown.
        invalidateExtendedFab();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CROP_IMAGE) {
            if (resultCode == Activity.RESULT_OK) {
                // A successful crop returns the remembered output URI as an image, taken only if
                // it came from the camera.
                returnMediaResult(getRecentCropOutputUri(), false, cropTakenPhoto);
            } else {
                // indicate error
                returnMediaResult(null, false, false);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stopping and clearing the view lets pending query callbacks see null and do nothing.
        if (mediaSelectorView != null) {
            mediaSelectorView.stop();
            mediaSelectorView = null;
        }
        bucketsAdapter = null;
    }

    static class ViewHolder {
        ImageView thumbView;
        TextView nameView;
    }

    private File getOutputImageFile(File parentDir) {
        // The name is built from the current local time down to the millisecond field, prefixed
        // IMG_ with a .jpg extension.
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss_S", Locale.getDefault()).format(new Date());
        return new File(parentDir, "IMG_" + time + ".jpg");
    }

}

/*
 * Lets the user pick images from the device's MediaStore (one image that may then be cropped, or
 * several in multi-choice mode) or take a new photo with the camera, and hands the choice back
 * through setResult. The static factories encode the mode in intent extras, and onCreate reads
 * them once to configure the selector view, the album spinner and the floating button. Camera and
 * crop results return through onActivityResult, which finds the target uris in static fields or,
 * if those were lost, in default shared preferences. Album buckets and the reusable-image map load
 * on background tasks whose callbacks check for fields that onDestroy nulls.
 */
package com.bellenor.view.activities;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.hardware.Camera;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.FileProvider;
import androidx.core.widget.TextViewCompat;
import androidx.preference.PreferenceManager;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.bellenor.app.PermissionUtils;
import com.bellenor.app.glide.ImageLoader;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.pojo.MediaSource;
import com.bellenor.model.providers.DataContract;
import com.bellenor.bellenor.R;
import com.bellenor.utils.WeakAsyncTask;
import com.bellenor.utils.SysUtils;
import com.bellenor.utils.Logger;
import com.bellenor.view.helper.DialogUtils;
import com.bellenor.view.helper.ToastHelper;
import com.bellenor.view.widgets.ImageSelectorView;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class ImageSelectorActivity extends BaseActivity {
    private static final int REQUEST_CAPTURE = 3212;
    /**
     * onActivityResult compares against this to recognize the result of startCrop, so it has to
     * equal the request code that the crop builder's start(this) reports.
     */
    private static final int REQUEST_CROP = 203;

    /**
     * Static, so one pending camera uri is shared by every instance of this activity;
     * createCaptureUri also writes it to preferences, because the static value is gone if the
     * process dies while the camera app is in front.
     */
    private static Uri captureUri;
    private static Uri cropUri;

    /**
     * The columns read by queryBuckets: index 0 is the bucket id and index 1 is its display name.
     */
    @SuppressLint("InlinedApi")
    private static final String[] bucketProjection = {
        MediaStore.Images.Media.BUCKET_ID,
        MediaStore.Images.Media.BUCKET_DISPLAY_NAME
    };

    private static final String[] idProjection = {MediaStore.Images.Media._ID};

    private ImageLoader imageLoader;
    private ImageSelectorView imageSelector;
    private BucketAdapter bucketAdapter;
    private boolean cropEnabled;
    private int outputX;
    private int outputY;
    private int aspectX;
    private int aspectY;
    private int maxChoiceCount;
    /**
     * Column order matters: queryReusableImageMap reads index 0 as the local uri and index 1 as
     * the remote URL.
     */
    private String[] reusableMapColumns = {"local_uri", "remote_url"};

    /**
     * A count of zero or less adds no extra, so onCreate falls back to 1 and the picker runs
     * single-choice. No "crop" extra is set, so cropping stays off.
     */
    public static Intent createMultiChoiceIntent(Context context, int maxChoiceCount) {
        Intent intent = new Intent(context, ImageSelectorActivity.class);
        if (maxChoiceCount > 0) {
            intent.putExtra("max_choice_count", maxChoiceCount);
        }
        return intent;
    }

    /**
     * Create an intent to launch this photo picker activity.
     *
     * @param context current context
     * @param crop whether to enable cropping
     * @param startTakePhoto not used
     * @param outputX the width to output a cropped image
     * @param outputY the height to output a cropped image
     * @param aspectX the aspect ratio x of the cropped image
     * @param aspectY the aspect ratio y of the cropped image
     * @param takeNewPhoto start capture immediately
     * @return an intent to launch this activity, with the underlying picker mode applied
     */
    public static Intent createCropIntent(Context context, boolean crop, boolean startTakePhoto, int outputX, int outputY, int aspectX, int aspectY, boolean takeNewPhoto) {
        Intent intent = new Intent(context, ImageSelectorActivity.class);
        intent.putExtra("crop", crop);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("take_photo", takeNewPhoto);
        return intent;
    }

    /**
     * Memory caches are cleared before the crop screen opens. The fixed aspect ratio and requested
     * size come straight from the launch extras, which default to 0 when absent. A fresh file uri
     * is made on each call and also saved to preferences, so onActivityResult can find it later.
     */
    private void startCrop(Uri uri) {
        Glide.get(this).clearMemory();
        CropImage.ActivityBuilder b = CropImage.activity(uri);
        b.setAspectRatio(aspectX, aspectY);
        b.setFixAspectRatio(true);
        b.setRequestedSize(outputX, outputY);
        b.setOutputUri(createCropUri());
        b.setGuidelines(CropImageView.Guidelines.ON);
        b.start(this);
    }

    /**
     * The all-photos entry leaves bucketId null and coverId at -1. loadBuckets later fills in its
     * cover, while onCreate shows it alone until buckets arrive.
     */
    private Bucket createAllPhotosBucket() {
        Bucket allBucket = new Bucket();
        allBucket.bucketName = getString(R.string.pick_photo_all_photos);
        return allBucket;
    }

    /**
     * Despite its name, this returns the file the camera should write, not the directory. On API
     * 19 and later it uses the first external cache dir. A failed mkdirs is ignored, and null
     * comes back when no external cache is available, which createCaptureUri passes on as a null
     * uri.
     */
    private File getCaptureDirectory() {
        File cacheDir;
        if (Build.VERSION.SDK_INT >= 19) {
            File[] cacheDirs = getExternalCacheDirs();
            cacheDir = cacheDirs != null && cacheDirs.length > 0 ? cacheDirs[0] : null;
        } else {
            cacheDir = getExternalCacheDir();
        }
        if (cacheDir != null) {
            File picturesDir = new File(cacheDir, "Pictures");
            try {
                if (!picturesDir.exists()) {
                    picturesDir.mkdirs();
                }
            } catch (Throwable ignore) {
            }
            // use external cache dir as camera capture dir
            return createTimestampedFile(picturesDir);
        }
        return null;
    }

    /**
     * The crop output goes to internal cache, unlike captures, which go to external cache so the
     * camera app can write there through the granted uri.
     */
    private File createCropFile() {
        // use internal cache dir as crop dir
        return createTimestampedFile(getCacheDir());
    }

    /**
     * The trailing S pattern letter is milliseconds, so two files made in the same second still
     * get different names, such as IMG_<date>_<time>_7.jpg and IMG_<date>_<time>_512.jpg.
     */
    private File createTimestampedFile(File parent) {
        String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss_S", Locale.getDefault()).format(new Date());
        return new File(parent, "IMG_" + timestamp + ".jpg");
    }

    /**
     * Returns the _ID of the most recently taken image, across all buckets when bucketId is empty
     * or null, or -1 when nothing matches. The LIMIT 1 is appended to the sort order string
     * because the query call takes no separate limit argument.
     */
    private long queryLatestImageId(String bucketId) {
        Uri query = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String where = TextUtils.isEmpty(bucketId) ? null : MediaStore.Images.Media.BUCKET_ID + "=?";
        String[] whereArgs = TextUtils.isEmpty(bucketId) ? null : new String[]{bucketId};
        Cursor cursor = DaoManager.o().query(query, idProjection, where, whereArgs, MediaStore.Images.Media.DATE_TAKEN + " DESC LIMIT 1");
        try {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return -1;
    }

    /**
     * The anonymous task keeps an implicit reference to the activity until it completes, and its
     * result is dropped when onDestroy has already nulled bucketAdapter.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadBuckets() {
        new AsyncTask<Void, Void, ArrayList<Bucket>>() {
            // Built on the calling thread when the task object is created. Only its cover id is
            // filled in the background.
            Bucket allBucket = createAllPhotosBucket();

            @Override
            protected ArrayList<Bucket> doInBackground(Void... nothing) {
                ArrayList<Bucket> buckets = new ArrayList<>();
                // The all-photos entry always comes first, with the newest image overall as its
                // cover, followed by the real buckets.
                allBucket.coverId = queryLatestImageId(null);
                buckets.add(allBucket);
                buckets.addAll(queryBuckets());
                return buckets;
            }

            @Override
            protected void onPostExecute(ArrayList<Bucket> buckets) {
                super.onPostExecute(buckets);
                if (bucketAdapter != null) {
                    bucketAdapter.setBuckets(buckets);
                }
            }
        }.execute();
    }

    /**
     * Walks every image newest first, so buckets appear in the order of their latest photo, and
     * the HashSet keeps only the first row of each bucket id. Each new bucket runs one more query
     * for its cover. An exception is logged and whatever was collected so far is returned.
     */
    private ArrayList<Bucket> queryBuckets() {
        ArrayList<Bucket> buckets = new ArrayList<>();
        Cursor cursor = null;
        try {
            Uri allImagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            cursor = DaoManager.o().query(allImagesUri, bucketProjection, null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC");
            if (cursor != null) {
                Set<String> bucketIds = new HashSet<>();
                while (cursor.moveToNext()) {
                    String bucketId = cursor.getString(0);
                    if (bucketIds.add(bucketId)) {
                        Bucket bucket = new Bucket();
                        bucket.bucketId = bucketId;
                        bucket.bucketName = cursor.getString(1);
                        bucket.coverId = queryLatestImageId(bucketId);
                        buckets.add(bucket);
                    }
                }
            }
        } catch (Exception e) {
            Logger.error("ImageSelectorActivity", "fail to load buckets", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return buckets;
    }

    /**
     * Maps remote URL to local uri, the reverse of the column order. When two rows share a remote
     * URL, the later row wins. A null cursor gives an empty map.
     */
    private Map<String, String> queryReusableImageMap() {
        Map<String, String> result = new HashMap<>();
        Cursor cursor = DaoManager.o().query(DataContract.ReusableImages.CONTENT_URI, reusableMapColumns, null, null, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String localUri = cursor.getString(0);
                    String remoteUrl = cursor.getString(1);
                    result.put(remoteUrl, localUri);
                }
            } finally {
                cursor.close();
            }
        }
        return result;
    }

    private void loadReusableImageMap() {
        new ReusableImageMapLoader(this).execute();
    }

    /**
     * Shared by camera results and single-choice taps in the grid. Cropping applies only when
     * enabled and the uri is non-null; otherwise the uri, possibly null, goes straight to
     * returnImage.
     */
    private void handleCapturedUri(Uri capturedUri) {
        if (capturedUri != null && cropEnabled) {
            startCrop(capturedUri);
        } else {
            returnImage(capturedUri);
        }
    }

    /**
     * Runs on the main thread after the background load, and skips the update if the activity is
     * finishing or onDestroy has already cleared imageSelector.
     */
    private void applyReusableImageMap(Map<String, String> reusableImageMap) {
        if (!isFinishing() && imageSelector != null) {
            imageSelector.setReusableImageMap(reusableImageMap);
        }
    }

    /**
     * A null uri cancels. Otherwise the uri is opened once only to check that it is readable, and
     * the stream is closed at once. An unreadable uri shows an error toast and cancels. Every path
     * finishes the activity.
     */
    private void returnImage(Uri imageUri) {
        if (imageUri == null) {
            setResult(RESULT_CANCELED, null);
        } else {
            boolean streamOpened = false;
            InputStream in = null;
            try {
                in = getContentResolver().openInputStream(imageUri);
                streamOpened = true;
            } catch (FileNotFoundException ignore) {
            } finally {
                SysUtils.closeSilently(in);
            }
            if (streamOpened) {
                // The reply copies the launching intent, so the caller gets back its own extras,
                // such as the crop settings, along with the image uri as data.
                Intent result = new Intent(getIntent());
                result.setData(imageUri);
                setResult(RESULT_OK, result);
            } else {
                ToastHelper.toastText(this, R.string.error_general, 1);
                setResult(RESULT_CANCELED, null);
            }
        }
        finish();
    }

    /**
     * Checks run in order: a camera must exist, a capture uri must be creatable, then some app
     * must handle the capture intent. Each failure shows its own error. The read and write grant
     * flags let the camera app write to a FileProvider uri.
     */
    private void dispatchTakePhoto() {
        PackageManager pm = getPackageManager();
        if (Camera.getNumberOfCameras() > 0) {
            Uri uri = createCaptureUri();
            if (uri != null) {
                Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                if (captureIntent.resolveActivity(pm) != null) {
                    startActivityForResult(captureIntent, REQUEST_CAPTURE);
                } else {
                    DialogUtils.displayError(this, getString(R.string.error_could_not_take_picture));
                }
            } else {
                ToastHelper.toastText(this, R.string.error_general, 1);
            }
        } else {
            DialogUtils.displayError(this, getString(R.string.error_no_camera));
        }
    }

    /**
     * The done button is only shown in multi-choice mode (see onCreate).
     */
    @Override
    protected ExtendedFloatingActionButton createFloatingActionButton() {
        return inflateFloatingActionButton(R.id.content_root_view, R.layout.efab_done);
    }

    @Override
    protected void onSelectionConfirmed() {
        // Confirming with nothing selected does nothing, which matches updateFabState keeping the
        // button disabled in that case.
        if (imageSelector != null && imageSelector.getSelectedImagesCount() > 0) {
            Intent result = new Intent(getIntent());
            result.putExtra("selected_images", imageSelector.getSelectedImages());
            setResult(RESULT_OK, result);
            finish();
        }
    }

    @Override
    protected void updateFabState(ExtendedFloatingActionButton fab) {
        fab.setEnabled(imageSelector != null && imageSelector.getSelectedImagesCount() > 0);
    }

    /**
     * Below API N the camera gets a plain file uri. From N on it gets a content uri from
     * FileProvider with this authority. The uri is kept both in the static field and in
     * preferences, and stays there until the next call replaces it.
     */
    public Uri createCaptureUri() {
        File file = getCaptureDirectory();
        if (file != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                captureUri = Uri.fromFile(file);
            } else {
                captureUri = FileProvider.getUriForFile(this, "com.bellenor.bellenor.file", file);
            }
            if (captureUri != null) {
                // save the uri to restore after onActivityResult(), until a new camera uri is to be saved
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
                if (prefs != null) {
                    prefs.edit().putString("recent_capture_uri", captureUri.toString()).apply();
                }
            }
            return captureUri;
        }
        return null;
    }

    /**
     * Always a file uri into internal cache, handed to the crop library as its output. As with
     * captures, it is persisted so getRecentCropUri can recover it after the process restarts.
     */
    public Uri createCropUri() {
        File file = createCropFile();
        cropUri = Uri.fromFile(file);
        if (cropUri != null) {
            // save the uri to restore after onActivityResult(), until a new crop uri is to be saved
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            if (prefs != null) {
                prefs.edit().putString("recent_crop_uri", cropUri.toString()).apply();
            }
        }
        return cropUri;
    }

    /**
     * Prefers the in-memory value. After process death the static field is null, so the last uri
     * saved by createCaptureUri is read back from preferences. Null when neither source has one.
     */
    public Uri getRecentCaptureUri() {
        if (captureUri != null) {
            return captureUri;
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        if (prefs != null) {
            String uriString = prefs.getString("recent_capture_uri", null);
            if (!TextUtils.isEmpty(uriString)) {
                captureUri = Uri.parse(uriString);
            }
        }
        Logger.debug("ImageSelectorActivity", "get most recent capture uri from preference: " + captureUri);
        return captureUri;
    }

    /**
     * Same lookup as getRecentCaptureUri, for the crop output saved by createCropUri.
     */
    public Uri getRecentCropUri() {
        if (cropUri != null) {
            return cropUri;
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        if (prefs != null) {
            String uriString = prefs.getString("recent_crop_uri", null);
            if (!TextUtils.isEmpty(uriString)) {
                cropUri = Uri.parse(uriString);
            }
        }
        Logger.debug("ImageSelectorActivity", "get most recent crop uri from preference: " + cropUri);
        return cropUri;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A successful capture may lead on to cropping, while a successful crop ends the activity.
        // Any other result, such as a cancelled camera, closes the activity only in take-photo
        // mode, where the album list was never set up; otherwise the user stays in the picker.
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK) {
            // got a camera capture
            handleCapturedUri(getRecentCaptureUri());
        } else if (requestCode == REQUEST_CROP && resultCode == RESULT_OK) {
            // got a cropped image
            returnImage(getRecentCropUri());
        } else if (getIntent().getBooleanExtra("take_photo", false)) {
            // return immediately for taking photo
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_selector);

        setupToolbar(true);

        Spinner albumSpinner = (Spinner) getToolbar().findViewById(R.id.toolbar_spinner);

        imageLoader = ImageLoader.with(this);

        Intent intent = getIntent();
        // Missing extras give crop off, zero sizes and aspect, and a choice count of 1, meaning
        // single-choice.
        cropEnabled = intent.getBooleanExtra("crop", false);
        outputX = intent.getIntExtra("outputX", 0);
        outputY = intent.getIntExtra("outputY", 0);
        aspectX = intent.getIntExtra("aspectX", 0);
        aspectY = intent.getIntExtra("aspectY", 0);
        maxChoiceCount = intent.getIntExtra("max_choice_count", 1);

        imageSelector = (ImageSelectorView) findViewById(R.id.image_selector);
        imageSelector.setMaxChoiceCount(maxChoiceCount);
        imageSelector.setOnImageSelectedListener(new ImageSelectorView.ImageSelectionListener() {
            @Override
            public boolean onSelectionChange(ImageSelectorView view, MediaSource imageSource, boolean selected) {
                // With a count above 1, a tap only updates the done button. With 1 or less, the
                // first tap returns (or crops) that image at once.
                boolean isMultiChoice = maxChoiceCount > 1;
                if (isMultiChoice) {
                    refreshFloatingActionButton();
                } else {
                    handleCapturedUri(imageSource.getUri());
                }
                return isMultiChoice;
            }
        });

        imageSelector.setOnTakePhotoListener(new ImageSelectorView.TakePhotoListener() {
            @Override
            public void onTakePhoto(ImageSelectorView view) {
                dispatchTakePhoto();
            }
        });
        imageSelector.attachRequestManager(ImageLoader.with(this));

        // Take-photo mode goes straight to the camera and skips the spinner, adapter and
        // permission setup, so bucketAdapter stays null there.
        if (getIntent().getBooleanExtra("take_photo", false)) {
            dispatchTakePhoto();
        } else {
            getSupportActionBar().A(false);
            bucketAdapter = new BucketAdapter(this);
            // The spinner starts with only the all-photos entry, so something is shown before
            // loadBuckets returns the full list.
            ArrayList<Bucket> buckets = new ArrayList<>();
            buckets.add(createAllPhotosBucket());
            bucketAdapter.setBuckets(buckets);
            albumSpinner.setAdapter(bucketAdapter);
            albumSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    Bucket bucket = (Bucket) parent.getItemAtPosition(position);
                    if (bucket != null && imageSelector != null) {
                        // Selecting all-photos passes a null bucket id to the view.
                        imageSelector.setBucketId(bucket.bucketId);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            // Without permission, buckets are loaded later from onRequestPermissionsResult once
            // access is granted.
            if (PermissionUtils.hasPermission(this)) {
                loadBuckets();
            } else {
                PermissionUtils.requestPermission(this);
            }
            // Restores an earlier selection handed in by the caller, then loads the reusable-image
            // map in the background for the view.
            if (maxChoiceCount > 0 && getIntent().hasExtra("selected_images")) {
                ArrayList<MediaSource> selectedImages = (ArrayList<MediaSource>) getIntent().getSerializableExtra("selected_images");
                imageSelector.setSelectedImages(selectedImages);
                loadReusableImageMap();
            }
            if (maxChoiceCount > 1) {
                showFloatingActionButton();
            }
        }
    }

    /**
     * Clearing these fields makes the late callbacks of loadBuckets and ReusableImageMapLoader
     * skip their updates.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (imageSelector != null) {
            imageSelector.clearAdapter();
            imageSelector = null;
        }
        bucketAdapter = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // photo access permission request
        if (requestCode == 10002) {
            // A grant loads both the album list and the grid images. A denial cancels with a toast
            // and closes, since the picker cannot work without access.
            if (PermissionUtils.isGranted(grantResults)) {
                loadBuckets();
                imageSelector.loadImages();
            } else {
                setResult(RESULT_CANCELED, null);
                ToastHelper.toastText(this, getString(R.string.settings_photo_missing_access), 1);
                finish();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * One album entry. Equality uses bucketId only, so two entries with the same id compare equal
     * whatever their names. A coverId of -1 means no cover image was found.
     */
    static class Bucket {
        String bucketId;
        String bucketName;
        long coverId = -1;

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof Bucket) {
                return TextUtils.equals(this.bucketId, ((Bucket) obj).bucketId);
            }
            return false;
        }

        @Override
        public int hashCode() {
            return bucketId != null ? bucketId.hashCode() : super.hashCode();
        }
    }

    static class ViewHolder {
        ImageView thumbnail;
        TextView nameView;
    }

    /**
     * Serves the album spinner. The collapsed view shows only the bucket name styled as a toolbar
     * title, while the drop-down rows add a cover thumbnail.
     */
    class BucketAdapter extends BaseAdapter {
        private Context context;
        private ArrayList<Bucket> buckets = new ArrayList<>();

        public BucketAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return buckets.size();
        }

        @Override
        public Bucket getItem(int position) {
            return buckets.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as ids, since bucket ids are strings and the all-photos entry has
            // none.
            return position;
        }

        @Override
        public View getView(int spinnerPosition, View convertView, ViewGroup parent) {
            // Recycled views are reused as plain TextViews, because this method only ever creates
            // that type.
            TextView titleView;
            if (convertView == null) {
                titleView = new AppCompatTextView(context);
                titleView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                TextViewCompat.setTextAppearance(titleView, R.style.Bellenor_TextAppearance_Widget_Toolbar_Title);
                titleView.setEllipsize(TextUtils.TruncateAt.END);
            } else {
                titleView = (TextView) convertView;
            }
            titleView.setText(getItem(spinnerPosition).bucketName);
            return titleView;
        }

        @Override
        public View getDropDownView(int listPosition, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.album_list_item, parent, false);
                ViewHolder holder = new ViewHolder();
                holder.thumbnail = (ImageView) convertView.findViewById(R.id.thumbnail);
                holder.nameView = (TextView) convertView.findViewById(R.id.name);
                convertView.setTag(holder);
            }
            ViewHolder holder = (ViewHolder) convertView.getTag();
            if (holder != null) {
                Bucket bucket = getItem(listPosition);
                if (holder.nameView != null) {
                    holder.nameView.setText(bucket.bucketName);
                }
                if (holder.thumbnail != null) {
                    // Ids of 0 or less, including the default -1, clear any pending load and blank
                    // the thumbnail, so a recycled row never keeps another album's cover.
                    if (bucket.coverId > 0) {
                        Uri coverUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, bucket.coverId);
                        imageLoader.getRequestManager().O0().F0(coverUri).C0(holder.thumbnail);
                    } else {
                        imageLoader.clear(holder.thumbnail);
                        holder.thumbnail.setImageDrawable(null);
                    }
                }
            }
            return convertView;
        }

        /**
         * Copies the given list into the adapter's own list, so the caller's list can change
         * afterwards without affecting the spinner.
         */
        public void setBuckets(List<Bucket> buckets) {
            this.buckets.clear();
            this.buckets.addAll(buckets);
            notifyDataSetChanged();
        }
    }

    /**
     * Being a static nested class, this holds no implicit reference to the activity. The activity
     * reaches it only through the WeakAsyncTask base.
     */
    private static class ReusableImageMapLoader extends WeakAsyncTask<Map<String, String>, ImageSelectorActivity> {
        public ReusableImageMapLoader(ImageSelectorActivity activity) {
            super(activity);
        }

        @Override
        public Map<String, String> doInBackground() {
            // Runs off the main thread and queries through the activity held by the base class.
            return getReferent().queryReusableImageMap();
        }

        @Override
        public void onPostExecute(ImageSelectorActivity activity, Map<String, String> data) {
            activity.applyReusableImageMap(data);
        }
    }
}

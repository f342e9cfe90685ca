/*
 * Implements a chat composer bar that collects typed text with mentions, attached photos and
 * attached files, and hands them to a host Callback when the send button is tapped. Photos and
 * files are held in two RecyclerView adapters. Any change to the adapters or to the text goes
 * through onContentChanged, which decides whether the notify-everyone row is shown. Picking,
 * taking photos and renaming files are started through the Callback; the host then feeds the
 * results back through onPickingPhotoResult, onPickingFileResult and onEditingFileNameResult. The
 * updateSendButton and updateAddButton methods recompute button state from the adapter counts
 * after each attachment change.
 */
package com.bellenor.view.widgets;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.bellenor.app.AppConfig;
import com.bellenor.app.glide.ImageLoader;
import com.bellenor.feature.mention.view.MentionEditText;
import com.bellenor.model.persist.FileUploadRestrictions;
import com.bellenor.model.pojo.FileSummary;
import com.bellenor.sdk.domain.model.attachment.AttachmentType;
import com.bellenor.sdk.domain.model.mention.Mention;
import com.bellenor.sdk.util.media.MediaInfo;
import com.bellenor.bellenor.R;
import com.bellenor.utils.FormatUtils;
import com.bellenor.utils.KeyboardUtil;
import com.bellenor.utils.StringUtils;
import com.bellenor.view.activities.TextInputDialogActivity;
import com.bellenor.view.dialogs.ContextMenuDialog;
import com.bellenor.view.helper.DialogUtils;
import com.bellenor.view.helper.FileOpener;
import com.bellenor.view.helper.IntentHelper;
import com.bellenor.view.helper.ResourceHelper;
import com.bellenor.view.helper.UiHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

public class MessageComposerBar extends FrameLayout {

    /**
     * Used when no maxPhotos XML attribute is given; setMaxPhotoCount can replace it later.
     */
    private static final int DEFAULT_MAX_PHOTOS = 12;
    private static final int DEFAULT_MAX_FILES = 10;

    /**
     * Intent extra key that carries the edited file's adapter position to the rename screen and
     * back, so onEditingFileNameResult knows which row to rename.
     */
    private static final String EXTRA_FILE_POSITION = "file_position";

    /**
     * Callback that we use when sending comments/messages. See {@link MessageComposerBar#setCallback(Callback)}.
     */
    public interface Callback {
        /**
         * textMessage is the raw editor text and richTextMessage is the mention-encoded form;
         * images and files are fresh copies, or null when nothing of that kind was attached.
         */
        void sendMessage(CharSequence textMessage, String richTextMessage, List<Mention> mentions, List<MediaInfo> images, List<FileSummary> files);

        void startActivityForEditingFileName(Intent intent);

        void startActivityForPickingFile(Intent intent);

        /**
         * Receives the current limit and the list already attached, so the picker can account for
         * photos that are already chosen.
         */
        void startActivityForPickingPhoto(int maxCount, List<MediaInfo> images);

        void startActivityForTakingPhoto();

        /**
         * Fired from the question icon next to the notify-everyone checkbox.
         */
        void onNotifyEveryoneQuestionIconClick();
    }

    /**
     * @param context a {@link Context} to use.
     * @constructor Creates a new {@link MessageComposerBar}.
     */
    public MessageComposerBar(@NonNull Context context) throws Exception {
        super(context);
        init(context, null);
    }

    /**
     * @param context a {@link Context} to use.
     * @param attrs   the attributes of the XML tag that is inflating the view.
     * @constructor Creates a new {@link MessageComposerBar}.
     */
    public MessageComposerBar(@NonNull Context context, @Nullable AttributeSet attrs) throws Exception {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * @param context      a {@link Context} to use.
     * @param attrs        the attributes of the XML tag that is inflating the view.
     * @param defStyleAttr an attribute in the current theme that contains a reference to a style resource that supplies
     *                     default values for the view. Can be 0 to not look for defaults.
     * @constructor Creates a new {@link MessageComposerBar}.
     */
    public MessageComposerBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) throws Exception {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * @param context      a {@link Context} to use.
     * @param attrs        the attributes of the XML tag that is inflating the view.
     * @param defStyleAttr an attribute in the current theme that contains a reference to a style resource that supplies
     *                     default values for the view. Can be 0 to not look for defaults.
     * @param defStyleRes  a resource identifier of a style resource that supplies default values for the view, used
     *                     only if defStyleAttr is 0 or can not be found in the theme. Can be 0 to not look for defaults.
     * @constructor Creates a new {@link MessageComposerBar}.
     */
    public MessageComposerBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) throws Exception {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * The maximum photos to allow pick at the same time.
     */
    private int mMaxPhotoCount = DEFAULT_MAX_PHOTOS;

    /**
     * The maximum files to allow pick at the same time.
     */
    private int mMaxFileCount = DEFAULT_MAX_FILES;

    private MentionEditText mEditText;

    private View mSendButton;

    private View mAddButton;

    private RoundedFrameView mFileComposerView;

    private RecyclerView mFileRecyclerView;

    private RoundedFrameView mImageComposerView;

    private RecyclerView mImageRecyclerView;

    private FilesAdapter mFilesAdapter;

    private ImagesAdapter mImagesAdapter;

    private ImageLoader mImageLoader;

    /**
     * Reference to the callback that should be notified when we submit the comment/message. See
     * {@link #setCallback(MessageComposerBar.Callback)}.
     */
    private Callback mCallback;
    /**
     * The notify-everyone row, its checkbox, help icon and divider are looked up in init and shown
     * or hidden together by displayNotifyMenu.
     */
    private View llNotifyEveryone;
    private MaterialCheckBox radioNotifyEveryone;
    private View questionNotifyEveryone;
    private View dividerNotifyEveryone;
    /**
     * Starts false, so the notify row stays hidden until setCommentNotifySectionEnabled(true) is
     * called.
     */
    private boolean commentNotifySectionEnabled = false;

    /**
     * Read from the autoHideKeyboard XML attribute; when true, sending a message also hides the
     * keyboard.
     */
    private boolean mAutoHideKeyboard;

    /**
     * By default only photos can be attached; files need setAllowToSelectFiles or
     * setAllowToSelectFilesAndImages.
     */
    private boolean allowToSelectFiles = false;
    private boolean allowToSelectImages = true;

    private void editFileTitle(int position, String fileTitle) {
        // A negative position means the file was no longer found in the adapter, and without a
        // callback there is no way to start the rename screen.
        if (position < 0 || mCallback == null) {
            return;
        }
        Intent intent = TextInputDialogActivity.createIntent(getContext(),
                getResources().getString(R.string.chat_edit_file_name_title),
                null,
                fileTitle,
                false);
        // The position travels inside the intent because the rename result comes back
        // asynchronously through onEditingFileNameResult.
        intent.putExtra(EXTRA_FILE_POSITION, position);
        mCallback.startActivityForEditingFileName(intent);
    }

    private void closeFileComposer() {
        // clear() notifies the adapter, which also triggers onContentChanged through
        // contentChangeListener; updateFileComposer then hides the empty panel and recomputes the
        // buttons.
        mFilesAdapter.clear();
        updateFileComposer();
    }

    private void closePhotoComposer() {
        mImagesAdapter.clear();
        updatePhotoComposer();
    }

    private void displayNotifyMenu(boolean display) {
        // The row appears only when the section is enabled and the caller asks for it; any other
        // combination hides it.
        if (commentNotifySectionEnabled && display) {
            // Visibility is written only when it actually differs, so repeated calls from every
            // text or adapter change do nothing.
            if (llNotifyEveryone.getVisibility() != View.VISIBLE) {
                llNotifyEveryone.setVisibility(VISIBLE);
                dividerNotifyEveryone.setVisibility(VISIBLE);
            }
        } else {
            if (llNotifyEveryone.getVisibility() != View.GONE) {
                llNotifyEveryone.setVisibility(GONE);
                dividerNotifyEveryone.setVisibility(GONE);
            }
        }
    }

    public static class FileViewHolder extends RecyclerView.ViewHolder {

        /**
         * Set on each bind and read by the row's click handlers, so taps act on the file the
         * holder currently shows; it is null until the first bind.
         */
        FileSummary file;

        TextView fileView;

        public FileViewHolder(View itemView) {
            super(itemView);
            fileView = itemView.findViewById(R.id.file);
        }
    }

    private void init(Context context, @Nullable AttributeSet attrs) throws Exception {
        // Attaching to this FrameLayout makes the inflated views its children, which the
        // findViewById calls below depend on.
        LayoutInflater.from(context).inflate(R.layout.message_composer_bar, this, true);
        String textHint = null;
        if (attrs != null) {
            // The TypedArray is closed when the block ends; missing attributes fall back to the
            // defaults given here.
            try (TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MessageComposerBar)) {
                mMaxPhotoCount = typedArray.getInt(R.styleable.MessageComposerBar_maxPhotos, DEFAULT_MAX_PHOTOS);
                mMaxFileCount = typedArray.getInt(R.styleable.MessageComposerBar_maxFiles, DEFAULT_MAX_FILES);
                mAutoHideKeyboard = typedArray.getBoolean(R.styleable.MessageComposerBar_autoHideKeyboard, false);
                textHint = typedArray.getString(R.styleable.MessageComposerBar_textHint);
            }
        }

        mEditText = findViewById(R.id.edit_text);
        mSendButton = findViewById(R.id.button_send);
        mAddButton = findViewById(R.id.button_add);

        mImageComposerView = findViewById(R.id.image_composer);
        mImageRecyclerView = findViewById(R.id.image_recycler_view);

        mFileComposerView = findViewById(R.id.file_composer);
        mFileRecyclerView = findViewById(R.id.file_recycler_view);

        llNotifyEveryone = findViewById(R.id.ll_notify_everyone);
        radioNotifyEveryone = findViewById(R.id.radio_notify_everyone);
        questionNotifyEveryone = findViewById(R.id.icon_notify_everyone);
        dividerNotifyEveryone = findViewById(R.id.divider_notify_everyone);

        if (textHint != null) {
            mEditText.setHint(textHint);
        }
        if (AppConfig.FOR_AUTO_TEST) {
            // Hide the text cursor in automated test builds.
            mEditText.setCursorVisible(false);
        }
        // Each edit re-evaluates whether sending is possible and whether the notify row should
        // show.
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This can run before the adapters are created further down, which is why
                // updateSendButton tolerates null adapters.
                updateSendButton();
                onContentChanged();
            }
        });
        questionNotifyEveryone.setOnClickListener(this::onNotifyEveryoneIconClick);
        mSendButton.setOnClickListener(this::onSendButtonTapped);
        mAddButton.setOnClickListener(this::onAddButtonTapped);

        // Set up the horizontal photo list
        mImageRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mImageRecyclerView.setFocusable(false);
        mImageRecyclerView.setLayoutManager(layoutManager);
        mImageRecyclerView.addItemDecoration(new PhotoItemDecoration(context));
        mImagesAdapter = new ImagesAdapter();
        // The same observer is registered on both adapters, so any insert, removal or refresh of
        // photos or files reaches onContentChanged.
        mImagesAdapter.registerAdapterDataObserver(contentChangeListener);
        mImageRecyclerView.setAdapter(mImagesAdapter);

        mFileRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mFilesAdapter = new FilesAdapter();
        mFilesAdapter.registerAdapterDataObserver(contentChangeListener);
        mFileRecyclerView.setAdapter(mFilesAdapter);

        // Update the widgets
        updateSendButton();
        updateAddButton();
    }

    private boolean isContentNotEmpty() {
        // Unlike updateSendButton, this treats whitespace-only text as content, so typing only
        // spaces still keeps the notify row visible.
        return mFilesAdapter.getItemCount() != 0
                || mImagesAdapter.getItemCount() != 0
                || !TextUtils.isEmpty(mEditText.getText());
    }

    private void onAddButtonClick() {
        // With both kinds of attachment disallowed the button does nothing, even if it is still on
        // screen.
        if (!allowToSelectFiles && !allowToSelectImages) {
            return;
        }
        final boolean photoButtonDisabled = (mImagesAdapter.getItemCount() > 0 || mMaxFileCount < 1);
        final boolean fileButtonDisabled = (mFilesAdapter.getItemCount() > 0 || mMaxPhotoCount < 1);

        // Nothing is attached yet
        final boolean images = (mImagesAdapter.getItemCount() < 1 && mFilesAdapter.getItemCount() < 1);

        // When files are allowed and a file is already attached, the menu is skipped and the file
        // picker flow starts directly, still subject to the file limit in onPickFileClick.
        if (allowToSelectFiles && fileButtonDisabled) {
            onPickFileClick();
            return;
        }

        ContextMenuDialog dialog = new ContextMenuDialog(getContext());

        if (allowToSelectImages && (images || photoButtonDisabled)) {
            // Item ids 0, 1 and 2 are the ones that onAddMenuItemSelected maps back to the camera,
            // photo picker and file picker.
            dialog.addItem(0, R.string.general_take_photo);
            dialog.addItem(1, R.string.general_choose_photo);
        }
        if (allowToSelectFiles) {
            if (images || fileButtonDisabled) {
                dialog.addItem(2, R.string.chat_add_file);
            }
        }
        // The selection listener is attached only when show() reports true.
        if (dialog.show()) {
            dialog.listener(this::onAddMenuItemSelected);
        }
    }

    private void onAddMenuItemSelected(int item) {
        if (item == 0) {
            onTakePhotoClick();
        } else if (item == 1) {
            onPickPhotoClick();
        } else if (item == 2) {
            onPickFileClick();
        }
    }

    private void onNotifyEveryoneIconClick(View v) {
        if (mCallback != null) {
            mCallback.onNotifyEveryoneQuestionIconClick();
        }
    }

    private void onAddButtonTapped(View view) {
        onAddButtonClick();
    }

    //region Handling the content layout changes

    private final RecyclerView.AdapterDataObserver contentChangeListener = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            onContentChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            super.onItemRangeChanged(positionStart, itemCount);
            onContentChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
            super.onItemRangeChanged(positionStart, itemCount, payload);
            onContentChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            onContentChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            onContentChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount);
            onContentChanged();
        }

        @Override
        public void onStateRestorationPolicyChanged() {
            super.onStateRestorationPolicyChanged();
            onContentChanged();
        }
    };

    /**
     * Text changes and adapter changes share this single entry point for reacting to content
     * changes.
     */
    private void onContentChanged() {
        refreshNotifySection();
    }
    //endregion

    private void onFileNameEdited(int position, String filename) {
        // FilesAdapter.setFileName ignores the -1 default that onEditingFileNameResult uses when
        // the extra is missing.
        mFilesAdapter.setFileName(position, filename);
    }

    public class FilesAdapter extends RecyclerView.Adapter<FileViewHolder> {

        /**
         * Order matches the rows on screen and the order handed to sendMessage.
         */
        private final ArrayList<FileSummary> files = new ArrayList<>();

        public void addFile(FileSummary file) {
            // Duplicates are not filtered here, unlike ImagesAdapter.addImage; the same file
            // picked twice gives two rows.
            files.add(file);
            notifyItemInserted(files.size() - 1);
        }

        @SuppressLint("NotifyDataSetChanged")
        public void clear() {
            files.clear();
            notifyDataSetChanged();
        }

        /**
         * Compares by reference, so it finds only the exact FileSummary object held in the list,
         * not an equal copy.
         */
        public int getFilePosition(FileSummary file) {
            final int itemCount = files.size();
            for (int i = 0; i < itemCount; ++i) {
                if (file == files.get(i)) {
                    return i;
                }
            }
            return -1;
        }

        /**
         * Returns the backing list itself, so onSendButtonClick copies it before clear() empties
         * it.
         */
        public ArrayList<FileSummary> getFiles() {
            return files;
        }

        private void onRemoveClick(FileSummary file) {
            Iterator<FileSummary> it = files.iterator();
            // The index is tracked by hand because the iterator does not expose it and
            // notifyItemRemoved needs the removed position.
            for (int i = 0; it.hasNext(); ++i) {
                FileSummary candidate = it.next();
                if (candidate == file) {
                    it.remove();
                    notifyItemRemoved(i);
                    // Updating the composer after the removal hides the panel when the last file
                    // goes and re-enables the add button.
                    updateFileComposer();
                    return;
                }
            }
        }

        private void onFileClick(FileSummary file) {
            List<String> items = new ArrayList<>();
            items.add(getResources().getString(R.string.chat_file_option_view_title));
            items.add(getResources().getString(R.string.chat_file_option_edit_title));

            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext());
            builder.setTitle(file.getFilename())
                    .setItems(items.toArray(new String[0]), (dialog, which) -> {
                        dialog.dismiss();
                        // Choice indexes follow the order of the items list above: 0 opens the
                        // file, 1 renames it.
                        switch (which) {
                            case 1:
                                // The current position is looked up at click time, because earlier
                                // removals may have shifted the row since the dialog opened.
                                editFileTitle(getFilePosition(file), file.getFilenameWithoutExtension());
                                return;
                            case 0:
                                FileOpener.open(getContext(), file.getUri(), file.getMimeType());
                                return;
                            default:
                        }
                    });
            builder.show().setCanceledOnTouchOutside(true);
        }

        @Override
        public int getItemCount() {
            return files.size();
        }

        @Override
        public void onBindViewHolder(FileViewHolder holder, int position) {
            FileSummary file = files.get(position);
            holder.file = file;
            holder.fileView.setText(file.getFilename());
            // The leading icon is picked from the file's MIME type; the other three drawable slots
            // are left empty.
            int icon = ResourceHelper.getAttachmentFileIcon(file.getMimeType());
            holder.fileView.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        }

        @NonNull
        @Override
        public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_composed_file, parent, false);
            FileViewHolder holder = new FileViewHolder(itemView);
            // Listeners are set once per holder and read holder.file at tap time, so recycled
            // holders act on their current file.
            holder.fileView.setOnClickListener(v -> onFileRowTapped(holder, v));
            itemView.findViewById(R.id.button_remove).setOnClickListener(v -> onFileRemoveTapped(holder, v));
            return holder;
        }

        private void onFileRowTapped(FileViewHolder holder, View v) {
            FileSummary file = holder.file;
            if (file == null) {
                return;
            }
            onFileClick(file);
        }

        private void onFileRemoveTapped(FileViewHolder holder, View v) {
            FileSummary file = holder.file;
            if (file == null) {
                return;
            }
            onRemoveClick(file);
        }

        public void setFileName(int position, String filename) {
            // Guards against stale positions, for example a file removed while the rename screen
            // was open.
            if (position < 0 || position >= files.size()) {
                return;
            }
            files.get(position).setFilename(filename);
            notifyItemChanged(position);
        }

        @SuppressLint("NotifyDataSetChanged")
        public void update(ArrayList<FileSummary> files) {
            this.files.clear();
            this.files.addAll(files);
            notifyDataSetChanged();
        }
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {

        MediaInfo image;

        ChatMessageImageView imageView;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
        }
    }

    public class ImagesAdapter extends RecyclerView.Adapter<PhotoViewHolder> {

        private final ArrayList<MediaInfo> images = new ArrayList<>();
        /**
         * Mirrors the URLs of the images list to reject duplicates; it must be updated together
         * with images on add, remove and clear.
         */
        private final HashSet<String> imageUris = new HashSet<>();

        public void addImage(MediaInfo media) {
            // HashSet.add returns false for a URL already present, so picking the same photo twice
            // adds a single row and sends no notification.
            if (imageUris.add(media.getUrl())) {
                images.add(media);
                notifyItemInserted(images.size() - 1);
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        public void clear() {
            images.clear();
            imageUris.clear();
            notifyDataSetChanged();
        }

        public List<MediaInfo> getImages() {
            return images;
        }

        @Override
        public int getItemCount() {
            return images.size();
        }

        private void onRemoveClick(MediaInfo media) {
            Iterator<MediaInfo> it = images.iterator();
            for (int i = 0; it.hasNext(); ++i) {
                MediaInfo candidate = it.next();
                // Uses equals here, unlike FilesAdapter, and then drops the URL so the same photo
                // can be attached again later.
                if (candidate.equals(media)) {
                    it.remove();
                    imageUris.remove(media.getUrl());
                    notifyItemRemoved(i);
                    updatePhotoComposer();
                    return;
                }
            }
        }

        @Override
        public void onBindViewHolder(PhotoViewHolder holder, int position) {
            MediaInfo image = images.get(position);
            String thumbnailUrl = image.getUrl();
            int width = 0;
            int height = 0;
            // Oriented dimensions are passed only when both raw sizes are known; otherwise 0 by 0
            // is passed to ChatMessageImageView.load.
            if (image.getWidth() > 0 && image.getHeight() > 0) {
                width = image.getOrientedWidth();
                height = image.getOrientedHeight();
            }
            holder.image = image;
            // The loader comes from setImageLoader; it is read at bind time, so it should be set
            // before images are shown.
            holder.imageView.load(mImageLoader, thumbnailUrl, width, height);
        }

        @Override
        public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_composed_image, parent, false);
            PhotoViewHolder holder = new PhotoViewHolder(itemView);
            itemView.findViewById(R.id.button_remove).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MediaInfo image = holder.image;
                    if (image == null) {
                        return;
                    }
                    onRemoveClick(image);
                }
            });
            return holder;
        }

        /**
         * Appends only images whose URL is new; for example, attaching A and B and then receiving
         * a picker result of B and C adds just C.
         */
        public void update(List<MediaInfo> images) {
            for (MediaInfo image : images) {
                if (imageUris.add(image.getUrl())) {
                    this.images.add(image);
                }
            }
            notifyDataSetChanged();
        }
    }

    private void onPhotoPicked(@Nullable final MediaInfo media) {
        if (media == null) {
            return;
        }
        mImagesAdapter.addImage(media);
        updatePhotoComposer();
        // Scrolls to the last row after the add; this is also the last row when the photo was a
        // duplicate and nothing was added.
        mImageRecyclerView.smoothScrollToPosition(mImagesAdapter.getItemCount() - 1);
    }

    private void onPhotosPicked(List<MediaInfo> images) {
        mImagesAdapter.update(images);
        updatePhotoComposer();
    }

    private void onPickFileClick() {
        // With the default limit of 10, the eleventh file is silently refused.
        if (mFilesAdapter.getItemCount() >= mMaxFileCount) {
            // Reached the maximum file count
            return;
        }
        pickFile();
    }

    private void onPickPhotoClick() {
        // We must not have reached our maximum photo count
        if (mImagesAdapter.getItemCount() < mMaxPhotoCount) {
            if (mCallback != null) {
                mCallback.startActivityForPickingPhoto(mMaxPhotoCount, mImagesAdapter.getImages());
            }
        }
    }

    private void onSendButtonTapped(View view) {
        onSendButtonClick();
    }

    /**
     * Call send button action
     *
     */
    private void onSendButtonClick() {
        // The encoded text and mentions are read before anything is cleared, because the editor is
        // only reset at the very end.
        Pair<String, List<Mention>> encodedTextResult = mEditText.getEncodedText();
        String encodedText = encodedTextResult.getFirst();
        List<Mention> mentions = encodedTextResult.getSecond();

        ArrayList<MediaInfo> images = null;
        // The adapter list is copied before closePhotoComposer clears it, so the callback receives
        // the photos rather than an empty list.
        if (mImagesAdapter.getItemCount() > 0) {
            images = new ArrayList<>(mImagesAdapter.getImages());
            closePhotoComposer();
        }

        ArrayList<FileSummary> files = null;
        if (mFilesAdapter.getItemCount() > 0) {
            files = new ArrayList<>(mFilesAdapter.getFiles());
            closeFileComposer();
        }

        if (mAutoHideKeyboard) {
            UiHelper.hideKeyboard(mEditText);
        }
        if (mCallback != null) {
            mCallback.sendMessage(mEditText.getText(), encodedText, mentions, images, files);
        }
        // Cleared after the callback so sendMessage still sees the typed text; this edit then runs
        // the text watcher, which disables the send button once nothing is left attached.
        mEditText.setText("");
    }

    private void onTakePhotoClick() {
        // We must not have reached our maximum photo count
        if (mImagesAdapter.getItemCount() < mMaxPhotoCount) {
            if (mCallback != null) {
                mCallback.startActivityForTakingPhoto();
            }
        }
    }

    /**
     * Also called from onStoragePermissionsGranted, which skips the file-count check done in
     * onPickFileClick.
     */
    private void pickFile() {
        if (mCallback == null) {
            return;
        }
        Intent intent = IntentHelper.createFilePickerIntent(getResources().getString(R.string.chat_add_file));
        mCallback.startActivityForPickingFile(intent);
    }

    private void refreshNotifySection() {
        // Falls back to the runtime's active activity when the view's context is not an Activity
        // itself, for example a wrapped theme context.
        Activity activity = getContext() instanceof Activity
                ? (Activity) getContext()
                : com.bellenor.Runtime.getActiveActivity();
        // Without an activity the keyboard state cannot be read, so the notify row is left as it
        // is.
        if (activity == null) {
            return;
        }
        displayNotifyMenu(KeyboardUtil.isKeyboardVisible(activity) || isContentNotEmpty());
    }

    private void setAddButtonVisible(boolean visible) {
        if (mAddButton != null) {
            mAddButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private void updateAddButton() {
        // When both limits are zero or less, the button is hidden outright instead of just
        // disabled.
        boolean visible = mMaxPhotoCount > 0 || mMaxFileCount > 0;
        if (!visible) {
            mAddButton.setVisibility(View.GONE);
            return;
        }
        mAddButton.setVisibility(View.VISIBLE);
        int photoCount = mImagesAdapter != null ? mImagesAdapter.getItemCount() : 0;
        int fileCount = mFilesAdapter != null ? mFilesAdapter.getItemCount() : 0;
        // Enabled when nothing is attached or either kind is still under its limit; for example,
        // with a photo limit of 12, 3 photos keep it enabled and 12 photos disable it.
        visible = (photoCount < 1 && fileCount < 1)
                || (photoCount > 0 && photoCount < mMaxPhotoCount)
                || (fileCount > 0 && fileCount < mMaxFileCount);
        mAddButton.setClickable(visible);
        mAddButton.setEnabled(visible);
    }

    private void updateFileComposer() {
        // The panel is shown only while at least one file is attached; the buttons are recomputed
        // because both depend on the counts.
        mFileComposerView.setVisibility(mFilesAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        updateSendButton();
        updateAddButton();
    }

    private void updatePhotoComposer() {
        mImageComposerView.setVisibility(mImagesAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        updateSendButton();
        updateAddButton();
    }

    private void updateSendButton() {
        // Adapters may still be null when the text watcher fires during init, so missing adapters
        // count as zero.
        int photoCount = (mImagesAdapter != null) ? mImagesAdapter.getItemCount() : 0;
        int fileCount = (mFilesAdapter != null) ? mFilesAdapter.getItemCount() : 0;
        Editable messageText = mEditText.getText();
        // The text counts as blank when it is missing or consists of whitespace only
        boolean isMessageBlank = true;
        if (messageText != null) {
            String text = messageText.toString();
            int length = text.length();
            // Steps by code point so a surrogate pair such as an emoji is checked as one
            // character; any non-whitespace character ends the scan.
            for (int i = 0; i < length; ) {
                int codePoint = text.codePointAt(i);
                if (!Character.isWhitespace(codePoint)) {
                    isMessageBlank = false;
                    break;
                }
                i += Character.charCount(codePoint);
            }
        }
        // For example, text of three spaces with no attachments leaves the button disabled, while
        // the same text plus one photo enables it.
        boolean active = (!TextUtils.isEmpty(messageText) && !isMessageBlank) || photoCount > 0 || fileCount > 0;
        mSendButton.setClickable(active);
        mSendButton.setEnabled(active);
    }

    /**
     * Returns a FileSummary only for a readable URI of a supported type within the upload size
     * limit; otherwise it shows an error where one applies and returns null.
     */
    private FileSummary validateAttachment(@Nullable final Uri uri) {
        if (uri == null) {
            return null;
        }
        Context context = getContext();
        try {
            // The persistable flag is tried first; when the platform rejects that combination with
            // IllegalArgumentException, the grant is retried with read access only.
            context.grantUriPermission(context.getPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        } catch (IllegalArgumentException e) {
            context.grantUriPermission(context.getPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } catch (SecurityException e) {
        }
        try {
            // Asks the content resolver to keep read access to the picked URI; a SecurityException
            // here does not stop loading the file.
            context.getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } catch (SecurityException e) {

        }
        FileSummary fileSummary = FileSummary.load(getContext(), uri);
        if (fileSummary != null) {
            AttachmentType type = AttachmentType.fromMimeType(fileSummary.getMimeType());

            // A MIME type that AttachmentType cannot map is rejected with an error dialog before
            // the size is checked.
            if (type == null) {
                // Unsupported attachment type
                DialogUtils.displayError(getContext(), null, context.getString(R.string.attachment_unsupported_type_alert_description), null);
                return null;
            }

            // The size limit comes from FileUploadRestrictions and is shown to the user in
            // formatted form.
            if (fileSummary.getFileSize() > FileUploadRestrictions.getMaxSize()) {
                // Attachment is too big
                DialogUtils.displayError(getContext(), null, context.getString(R.string.attachment_too_big_alert, StringUtils.notNull(fileSummary.getFilename()), FormatUtils.formatFileSize(FileUploadRestrictions.getMaxSize())), null);
                return null;
            }
            return fileSummary;
        }
        return null;
    }

    /**
     * Entry point for hosts that already hold a FileSummary; no limit or type check is applied
     * here, unlike onPickingFileResult.
     */
    public void addFile(FileSummary file) {
        if (file != null) {
            mFilesAdapter.addFile(file);
            updateFileComposer();
        }
    }

    /**
     * Goes through addImage, so a photo whose URL is already attached is ignored.
     */
    public void addPhoto(MediaInfo media) {
        if (media != null) {
            mImagesAdapter.addImage(media);
            updatePhotoComposer();
        }
    }

    public void focusOnText() {
        mEditText.requestFocus();
        UiHelper.showKeyboard(mEditText);
    }

    /**
     * Gets a reference to the {@link MentionEditText} used by the composer bar.
     *
     * @return a reference to the {@link MentionEditText} used by the composer bar.
     */
    public MentionEditText getEditText() {
        return mEditText;
    }

    public int getFileCount() {
        return mFilesAdapter.getItemCount();
    }

    public List<Mention> getMentions() {
        return mEditText.getMentions();
    }

    public int getPhotoCount() {
        return mImagesAdapter.getItemCount();
    }

    public CharSequence getTextMessage() {
        // Returns the mention-encoded form, not the raw text shown in the editor.
        Pair<String, List<Mention>> encodedTextResult = mEditText.getEncodedText();
        return encodedTextResult.getFirst();
    }

    /**
     * Gets whether or not the notify everyone radio is checked.
     *
     * @return a {@link boolean} equals true if the notify everyone radio is checked; false otherwise.
     */
    public boolean isNotifyEveryoneChecked() {
        return radioNotifyEveryone.isChecked();
    }

    public boolean isEmpty() {
        // Whitespace-only text counts as content here, unlike the send button check.
        return TextUtils.isEmpty(mEditText.getText()) && getPhotoCount() < 1 && getFileCount() < 1;
    }

    public void onKeyboardVisibilityChange(boolean isVisible) {
        // Lets the host report keyboard changes directly; this is the same rule that
        // refreshNotifySection applies.
        displayNotifyMenu(isVisible || isContentNotEmpty());
    }

    /**
     * Handles the result of the file name editing screen.
     *
     * @param resultCode the result code of the editing screen.
     * @param data       the result data of the editing screen.
     */
    public void onEditingFileNameResult(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // The new name is read from the "text" extra of the rename screen's result, and the
        // position from the extra stored in editFileTitle.
        String filename = data.getStringExtra("text");
        int position = data.getIntExtra(EXTRA_FILE_POSITION, -1);
        onFileNameEdited(position, filename);
    }

    /**
     * Handles the result of the file picker.
     *
     * @param resultCode the result code of the file picker.
     * @param data       the result data of the file picker.
     */
    public void onPickingFileResult(int resultCode, Intent data) {
        // Cancelled picks and results without a URI are ignored.
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        FileSummary file = validateAttachment(data.getData());
        if (file != null) {
            // Success
            IntentHelper.takeFilePersistable(getContext(), data);
            // The stored name loses its extension, so the row and the rename dialog both show the
            // bare name.
            file.setFilename(file.getFilenameWithoutExtension());
            onFilePicked(file);
        }
    }

    private void onFilePicked(FileSummary file) {
        mFilesAdapter.addFile(file);
        updateFileComposer();
        // Scrolls so the newly added file is in view.
        mFileRecyclerView.smoothScrollToPosition(mFilesAdapter.getItemCount() - 1);
    }

    /**
     * Handles the result of taking or picking photos.
     *
     * @param isTakePhotoResult a {@link boolean} equals true if the result comes from taking a photo; otherwise, false.
     * @param images            a list of {@link com.bellenor.sdk.util.media.MediaInfo} that picked.
     */
    public void onPickingPhotoResult(boolean isTakePhotoResult, List<MediaInfo> images) {
        if (images == null || images.isEmpty()) {
            return;
        }
        // A camera result uses only the first image; a picker result may add several.
        if (isTakePhotoResult) {
            onPhotoPicked(images.get(0));
        } else {
            onPhotosPicked(images);
        }
    }

    /**
     * Opens the file picker once the storage permissions are granted.
     */
    public void onStoragePermissionsGranted() {
        pickFile();
    }

    /**
     * Sets the callback that is notified during certain events.
     *
     * @param callback - the {@link MessageComposerBar.Callback} that is triggered during certain events.
     */
    public void setCallback(Callback callback) {
        // Until this is set, picking, taking photos, renaming and sending run their local steps
        // but reach no host.
        mCallback = callback;
    }

    public void setCommentNotifySectionEnabled(boolean enabled) {
        this.commentNotifySectionEnabled = enabled;
        // Re-evaluates at once so the row appears immediately when content or the keyboard is
        // already present.
        refreshNotifySection();
    }

    public void setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    /**
     * Sets the maximum number of files user can picked at the same time.
     */
    public void setMaxFileCount(int mMaxFileCount) {
        // Does not refresh the add button; the new limit shows up at the next attachment change.
        this.mMaxFileCount = mMaxFileCount;
    }

    /**
     * Sets the maximum number of photos user can picked at the same time.
     */
    public void setMaxPhotoCount(int mMaxPhotoCount) {
        this.mMaxPhotoCount = mMaxPhotoCount;
    }

    /**
     * Sets whether or not the notify everyone radio button is checked.
     *
     * @param checked a {@link boolean} equals true to checked the notify everyone radio; false to uncheck it.
     */
    public void setNotifyEveryoneChecked(boolean checked) {
        radioNotifyEveryone.setChecked(checked);
    }

    public void setAllowToSelectFiles(boolean enabled) {
        // The add button stays visible as long as either kind of attachment is allowed.
        if (allowToSelectFiles != enabled) {
            allowToSelectFiles = enabled;
            setAddButtonVisible(allowToSelectFiles || allowToSelectImages);
        }
    }

    public void setAllowToSelectImages(boolean enabled) {
        if (allowToSelectImages != enabled) {
            allowToSelectImages = enabled;
            setAddButtonVisible(allowToSelectFiles || allowToSelectImages);
        }
    }

    public void setAllowToSelectFilesAndImages(boolean enabled) {
        // Returns early only when both flags already equal the requested value.
        if (allowToSelectFiles == enabled && allowToSelectImages == enabled) {
            return;
        }
        allowToSelectFiles = enabled;
        allowToSelectImages = enabled;
        setAddButtonVisible(enabled);
    }

    public void setTextHint(String hint) {
        mEditText.setHint(hint);
    }

    public void setTextMessage(CharSequence message) {
        mEditText.setText(message);
        // Ensure cursor is last in text field
        if (mEditText.length() > 0) {
            mEditText.setSelection(mEditText.length());
        }
    }

    /**
     * Adds left spacing to each photo in the horizontal list: the wider margin before the first
     * photo and the narrower one between the others.
     */
    public static class PhotoItemDecoration extends RecyclerView.ItemDecoration {

        private final int marginBegin;
        private final int marginMiddle;

        public PhotoItemDecoration(Context context) {
            Resources resources = context.getResources();
            marginBegin = resources.getDimensionPixelSize(R.dimen.c16);
            marginMiddle = resources.getDimensionPixelSize(R.dimen.c8);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                   @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Only the left offset is set; position 0 gets marginBegin and every later position
            // gets marginMiddle.
            outRect.set(parent.getChildAdapterPosition(view) == 0 ? marginBegin : marginMiddle, 0, 0, 0);
        }
    }
}

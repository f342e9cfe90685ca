/*
 * Manages a vertical list of attachment rows and starts uploading each local file as soon as its
 * row is added. addAttachment gives each row a string upload id from a counter, stores the upload
 * settings on the row and calls autoUpload, which hands a FileProgressUpdater to the files API.
 * That listener's progress and completion callbacks find the row again by matching both upload id
 * and source URL, then update its progress bar, its attachment fields or its failed state. Tapping
 * a row opens a menu to view, retry, rename or delete it, and adding, removing or clearing rows
 * notifies a listener unless notifications are switched off.
 */
package com.bellenor.view.widgets;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.bellenor.controller.CancelHandle;
import com.bellenor.controller.FileUploadListener;
import com.bellenor.controller.UiCompletionCallback;
import com.bellenor.controller.api.APIs;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.model.entities.BaseAttachment;
import com.bellenor.model.entities.PostAttachment;
import com.bellenor.model.pojo.GroupFolder;
import com.bellenor.model.pojo.UploadedFile;
import com.bellenor.sdk.domain.model.attachment.AttachmentType;
import com.bellenor.sdk.domain.model.upload.StorageContext;
import com.bellenor.sdk.domain.model.upload.UploadContext;
import com.bellenor.sdk.domain.model.upload.UploadType;
import com.bellenor.sdk.domain.model.upload.UploadUsage;
import com.bellenor.bellenor.R;
import com.bellenor.utils.StringUtils;
import com.bellenor.view.actions.ViewPostAttachmentAction;
import com.bellenor.view.dialogs.TextInputDialog;
import com.bellenor.view.helper.DialogUtils;
import com.bellenor.view.helper.FileOpener;
import com.bellenor.view.helper.ToastHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * A list view to add attachments, which are uploaded as they are added.
 */
public class AttachmentsComposeView extends ListLinearLayout<AttachmentItemView> {
    /**
     * Menu action ids; the menu maps list positions to these because the retry entry is not always
     * present.
     */
    private static final int MENU_VIEW_ATTACHMENT = 1;
    private static final int MENU_RESEND_ATTACHMENT = 2;
    private static final int MENU_EDIT_ATTACHMENT = 3;
    private static final int MENU_DELETE_ATTACHMENT = 4;

    public interface OnAttachmentsChangedListener {
        public void onAttachmentsChanged();
    }

    /**
     * Upload listener bound to one row's source URI; it forwards callbacks to the outer view's
     * lookup methods, so a row removed before its callback arrives is simply not found.
     */
    class FileProgressUpdater implements FileUploadListener {
        private final Uri sourceUri;

        public FileProgressUpdater(Uri sourceUri) {
            this.sourceUri = sourceUri;
        }

        @Override
        public void onComplete(String uploadId, int progress, Uri sourceUri, UploadedFile file, BellenorError error) {
            // A missing uploaded file leaves url and MIME type null, which the completion step
            // treats as keeping the current values.
            String url = file != null ? file.url : null;
            String mimeType = file != null ? file.mediaType : null;
            setAttachmentUploadingComplete(uploadId, sourceUri, url, mimeType, error);
        }

        @Override
        public void onProgressUpdate(String uploadId, long doneBytes, Long totalBytes) {
            // Skips the update when the total size is unknown or zero, which also avoids dividing
            // by zero. Example: 512 of 2048 bytes gives 25; 1023 of 2048 gives 49.95, which the
            // cast truncates to 49.
            if (totalBytes != null && totalBytes > 0) {
                updateAttachmentProgress(uploadId, sourceUri.toString(), (int) ((double) doneBytes / totalBytes * 100));
            }
        }
    }

    private OnAttachmentsChangedListener onAttachmentsChangedListener;
    /**
     * Source of per-row upload ids, starting at 1 in every constructor; ids are unique only within
     * this view.
     */
    private int nextUploadId;
    /**
     * When false, add, remove and clear skip the change listener; notifyAttachmentsChanged
     * switches it back on.
     */
    private boolean notifyOnChanges;
    /**
     * Empty or null sends uploads without a folder to personal storage and keeps viewing from
     * using the post-attachment action.
     */
    private String groupGid;
    /**
     * Shared by every row; only AttachmentItemView clicks open the action menu.
     */
    private final View.OnClickListener attachmentClickListener = v -> {
        if (v instanceof AttachmentItemView) {
            onAttachmentItemClick((AttachmentItemView) v);
        }
    };

    /**
     * Each constructor sets the same defaults before init: ids start at 1 and notifications are
     * on.
     */
    public AttachmentsComposeView(Context context) {
        super(context);

        nextUploadId = 1;
        notifyOnChanges = true;

        init(context, null);
    }

    public AttachmentsComposeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        nextUploadId = 1;
        notifyOnChanges = true;

        init(context, attrs);
    }

    public AttachmentsComposeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        nextUploadId = 1;
        notifyOnChanges = true;

        init(context, attrs);
    }

    public AttachmentsComposeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        nextUploadId = 1;
        notifyOnChanges = true;

        init(context, attrs);
    }

    /**
     * Uploads only rows that have a local source URL and no media URL yet; a row whose media URL
     * is already set just has its progress bar turned off, and a row without a source URL is left
     * as it is.
     */
    private void autoUpload(AttachmentItemView attachmentView) {
        String sourceUrl = attachmentView.getSourceUrl();
        if (!TextUtils.isEmpty(sourceUrl)) {
            if (TextUtils.isEmpty(attachmentView.getMediaUrl())) {
                // Progress is zeroed first so the bar starts at 0 once enabled instead of showing
                // a stale value; enabling also clears any earlier failure.
                attachmentView.setUploadingProgress(0);
                attachmentView.setProgressEnabled(true);

                Uri sourceUri = Uri.parse(sourceUrl);
                GroupFolder saveFolder = attachmentView.getFolderToSave();
                FileUploadListener uploadListener = new FileProgressUpdater(sourceUri);
                CancelHandle cancelHandle;
                if (saveFolder == null) {
                    // Without a target folder the file goes to group storage when a group id is
                    // set, otherwise to personal storage.
                    StorageContext context = TextUtils.isEmpty(groupGid) ? StorageContext.personal() : StorageContext.group(groupGid);
                    cancelHandle = APIs.filesApi().uploadFile(sourceUri, context, attachmentView.getUploadId(),
                            attachmentView.getUploadType(), attachmentView.getUploadContext(), attachmentView.getUploadUsage(), uploadListener, UiCompletionCallback.empty());
                } else {
                    // With a folder, the file is created in that group folder under the
                    // attachment's title.
                    cancelHandle = APIs.filesApi().createGroupFile(saveFolder.getGroupId(), saveFolder.getId(),
                            attachmentView.getTitle(), sourceUri, attachmentView.getUploadId(), uploadListener, null, null, UiCompletionCallback.empty());
                }
                // Kept on the row so deleting the row or clearing the list can cancel the upload;
                // completion clears it again.
                attachmentView.setUploadCancelHandle(cancelHandle);
            } else {
                attachmentView.setProgressEnabled(false);
            }
        }
    }

    public AttachmentItemView addAttachment(BaseAttachment attachment, UploadType uploadType, UploadUsage uploadUsage, UploadContext uploadContext) {
        return addAttachment(attachment, null, uploadType, uploadUsage, uploadContext);
    }

    public AttachmentItemView addAttachment(BaseAttachment attachment, GroupFolder saveFolder, UploadType uploadType, UploadUsage uploadUsage, UploadContext uploadContext) {
        // A new row starts at 0 percent when there is no media URL yet and at 100 when the
        // attachment is already uploaded.
        int progress = TextUtils.isEmpty(attachment.getMediaUrl()) ? 0 : 100;
        AttachmentItemView attachmentView = addItemView();
        // Each call takes the next counter value, so the first row gets 1 and the second 2; the
        // id, folder and upload settings must be set before autoUpload, which reads them from the
        // row.
        attachmentView.setUploadId(String.valueOf(nextUploadId++));
        attachmentView.setAttachment(attachment, true, progress);
        attachmentView.setFolderToSave(saveFolder);
        attachmentView.setUploadContext(uploadContext);
        attachmentView.setUploadType(uploadType);
        attachmentView.setUploadUsage(uploadUsage);
        autoUpload(attachmentView);

        if (notifyOnChanges) {
            notifyAttachmentsChanged();
        }

        return attachmentView;
    }

    /**
     * Cancels running uploads before dropping the rows, and notifies only when at least one row
     * existed.
     */
    public void clearAttachments() {
        int count = getItemViewCount();

        for (int i = 0; i < count; i++) {
            AttachmentItemView attachmentView = getItemViewAt(i);
            attachmentView.cancelIfUploading();
        }
        clearItemViews();

        if (count > 0 && notifyOnChanges) {
            notifyAttachmentsChanged();
        }
    }

    /**
     * The row is removed, and its upload cancelled, only if the user confirms; cancelling the
     * dialog leaves it untouched.
     */
    private void eDeleteAttachment(final AttachmentItemView attachmentView) {
        DialogUtils.queryDangerousConfirm(getContext(),
                getResources().getString(R.string.attachment_option_delete_title),
                getResources().getString(R.string.attachment_delete_confirm),
                getResources().getString(R.string.general_yes),
                getResources().getString(R.string.general_action_cancel),
                new Runnable() {
                    @Override
                    public void run() {
                        removeAttachmentView(attachmentView);
                    }
                }, null);
    }

    /**
     * Renames in place: the title is written into the same attachment object that getAttachments
     * returns, then the row redraws.
     */
    private void eEditAttachment(final AttachmentItemView attachmentView) {
        final BaseAttachment attachment = attachmentView.getAttachment();

        TextInputDialog dialog = new TextInputDialog(getContext(), getResources().getString(R.string.attachment_option_edit_title), null, attachment.getTitle(),
                new TextInputDialog.OnTextInputtedListener() {
                    @Override
                    public void onTextInputted(String inputted) {
                        attachment.setTitle(inputted);
                        attachmentView.refresh();
                    }
                });

        dialog.show();
    }

    /**
     * Retries with the row's existing upload id and source URL, so the new upload's callbacks
     * still match this row.
     */
    private void eResendAttachment(AttachmentItemView attachmentView) {
        autoUpload(attachmentView);
    }

    /**
     * Prefers opening the local source when both its URL and MIME type are known; otherwise opens
     * the uploaded media, through the post-attachment action when a group id is set and the
     * attachment is a PostAttachment. With neither URL nothing happens.
     */
    private void eViewAttachment(AttachmentItemView attachmentView) {
        BaseAttachment attachment = attachmentView.getAttachment();

        if (!TextUtils.isEmpty(attachment.getSourceUrl()) && !TextUtils.isEmpty(attachment.getMimeType())) {
            FileOpener.open(getContext(), Uri.parse(attachment.getSourceUrl()), attachment.getMimeType());
        } else if (!TextUtils.isEmpty(attachment.getMediaUrl())) {
            if (!TextUtils.isEmpty(groupGid) && (attachment instanceof PostAttachment)) {
                new ViewPostAttachmentAction(getContext(), groupGid, (PostAttachment) attachment).execute();
            } else {
                FileOpener.open(getContext(), attachment.getTitle(), attachment.getMediaUrl(), attachment.getMimeType());
            }
        }
    }

    public BaseAttachment getAttachment(int index) {
        AttachmentItemView attachmentView = getAttachmentItemView(index);
        return attachmentView.getAttachment();
    }

    public AttachmentItemView getAttachmentItemView(int index) {
        return getItemViewAt(index);
    }

    /**
     * Returns the attachments in row order, one per row, including rows whose upload has not
     * finished or has failed.
     */
    public ArrayList<BaseAttachment> getAttachments() {
        int count = getItemViewCount();
        ArrayList<BaseAttachment> list = new ArrayList<BaseAttachment>(count);

        BaseAttachment attachment = null;
        for (int i = 0; i < count; i++) {
            AttachmentItemView attachmentView = getItemViewAt(i);
            attachment = attachmentView.getAttachment();
            list.add(attachment);
        }
        return list;
    }

    public int getAttachmentsCount(){
        return getItemViewCount();
    }

    public String getGroupGid() {
        return groupGid;
    }

    @Override
    public int getItemResourceId() {
        return R.layout.attachment_item_view;
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(LinearLayout.VERTICAL);

        // Add two item views in edit mode for preview.
        if (isInEditMode()) {
            addItemView();
            addItemView();
        }
    }

    //--------------------------------------------------------------- Event handlers

    public void notifyAttachmentsChanged() {
        // Also switches notifications back on, so after a batch done with
        // setNotifyOnChanges(false) one call fires the listener and restores normal behaviour.
        notifyOnChanges = true;

        if (onAttachmentsChangedListener != null) {
            onAttachmentsChangedListener.onAttachmentsChanged();
        }
    }

    /**
     * Builds labels and action ids in parallel lists so a tapped position maps to its action: for
     * a failed row position 1 is retry, otherwise position 1 is edit.
     */
    protected void onAttachmentItemClick(final AttachmentItemView attachmentView) {
        final List<String> actionTexts = new ArrayList<>();
        final List<Integer> actionIds = new ArrayList<>();
        final BaseAttachment attachment = attachmentView.getAttachment();

        actionTexts.add(getResources().getString(R.string.attachment_option_view_title));
        actionIds.add(MENU_VIEW_ATTACHMENT);

        // Retry is offered only after a failed upload.
        if (attachmentView.isUploadingFailed()) {
            actionTexts.add(getResources().getString(R.string.general_try_again));
            actionIds.add(MENU_RESEND_ATTACHMENT);
        }

        actionTexts.add(getResources().getString(R.string.attachment_option_edit_title));
        actionIds.add(MENU_EDIT_ATTACHMENT);

        actionTexts.add(getResources().getString(R.string.attachment_option_delete_title));
        actionIds.add(MENU_DELETE_ATTACHMENT);


        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext());
        builder.setTitle(attachment.getTitle());
        builder.setItems(actionTexts.toArray(new String[actionTexts.size()]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                int actionId = actionIds.get(which);
                switch (actionId) {
                    case MENU_VIEW_ATTACHMENT:
                        eViewAttachment(attachmentView);
                        break;
                    case MENU_RESEND_ATTACHMENT:
                        eResendAttachment(attachmentView);
                        break;
                    case MENU_EDIT_ATTACHMENT:
                        eEditAttachment(attachmentView);
                        break;
                    case MENU_DELETE_ATTACHMENT:
                        eDeleteAttachment(attachmentView);
                        break;
                }
            }
        });

        // Touching outside the dialog dismisses it without choosing an action.
        builder.show().setCanceledOnTouchOutside(true);
    }

    /**
     * Gives each row the shared click listener that opens the action menu.
     */
    @Override
    public void initItemView(AttachmentItemView itemView) {
        itemView.setOnClickListener(attachmentClickListener);
    }

    /**
     * Cancels any running upload before the row goes; a callback that still arrives finds no
     * matching row and is ignored.
     */
    protected void removeAttachmentView(AttachmentItemView attachmentView) {
        attachmentView.cancelIfUploading();
        removeItemView(attachmentView);
        if (notifyOnChanges) {
            notifyAttachmentsChanged();
        }
    }

    /**
     * Updates only the first row whose upload id and source URL both match the callback, then
     * returns; if no row matches, the result is dropped.
     */
    private void setAttachmentUploadingComplete(String uploadId, Uri sourceUri, String mediaUrl, String mimeType, BellenorError error) {
        int count = getItemViewCount();
        AttachmentItemView attachmentView = null;

        for (int i = 0; i < count; i++) {
            attachmentView = getItemViewAt(i);

            // Make sure we are updating the correct view, though there is no obvious way to verify.
            if (TextUtils.equals(uploadId, attachmentView.getUploadId()) && TextUtils.equals(sourceUri.toString(), attachmentView.getSourceUrl())) {
                // First remove the cancel handler.
                attachmentView.setUploadCancelHandle(null);

                BaseAttachment attachment = attachmentView.getAttachment();
                // On success only non-null values overwrite the attachment, and a new MIME type
                // also resets the attachment type, so the icon drawn by setProgressEnabled(false)
                // reflects the uploaded file.
                if (error == null) {
                    if (mediaUrl != null) {
                        attachment.setMediaUrl(mediaUrl);
                    }
                    if (mimeType != null) {
                        attachment.setMimeType(mimeType);
                        attachment.setAttachmentType(AttachmentType.fromMimeType(mimeType));
                    }
                    if (uploadId != null) {
                        attachment.setUploadId(uploadId);
                    }
                    attachmentView.setProgressEnabled(false);
                } else {
                    // Marks the row failed, which hides the progress bar and adds the retry entry
                    // to its menu.
                    attachmentView.setUploadingFailed();

                    // Tell the user that the upload failed.
                    String message = getResources().getString(R.string.attachment_failed_to_upload_alert_title, StringUtils.notNull(attachment.getTitle()));
                    ToastHelper.toastText(getContext(), message, Toast.LENGTH_LONG);
                }

                return;
            }
        }
    }

    /**
     * Affects both where new uploads without a folder are stored and how uploaded attachments are
     * opened, so it must be set before adding attachments meant for group storage.
     */
    public void setGroupGid(String groupGid) {
        this.groupGid = groupGid;
    }

    public void setNotifyOnChanges(boolean notify) {
        this.notifyOnChanges = notify;
    }

    public void setOnAttachmentsChangedListener(OnAttachmentsChangedListener listener) {
        this.onAttachmentsChangedListener = listener;
    }

    /**
     * Same lookup as completion; progress for a row that no longer exists is ignored, and the row
     * clamps the value to 0..100.
     */
    private void updateAttachmentProgress(String uploadId, String sourceUrl, int progress) {
        int count = getItemViewCount();
        for (int i = 0; i < count; i++) {
            AttachmentItemView attachmentView = getItemViewAt(i);

            // Make sure we are updating the correct view, though there is no obvious way to verify.
            if (TextUtils.equals(uploadId, attachmentView.getUploadId()) && TextUtils.equals(sourceUrl, attachmentView.getSourceUrl())) {
                attachmentView.setUploadingProgress(progress);
                return;
            }
        }
    }

}

/*
 * Displays one attachment row: a title, an option button, and a single slot that shows the
 * file-type icon, an upload progress bar or a failed marker. Child views are looked up in
 * onFinishInflate, so refresh, updateIcon and the setters that call them must run only after
 * inflation. Each setter stores state in fields and then redraws through refresh or updateIcon,
 * which derive the visible parts from those fields. The upload type, usage, context, id and cancel
 * handle are held here for the owning list to set and read; this view never starts an upload
 * itself.
 */
package com.bellenor.view.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellenor.controller.CancelHandle;
import com.bellenor.model.entities.BaseAttachment;
import com.bellenor.model.pojo.GroupFolder;
import com.bellenor.sdk.domain.model.upload.UploadContext;
import com.bellenor.sdk.domain.model.upload.UploadType;
import com.bellenor.sdk.domain.model.upload.UploadUsage;
import com.bellenor.bellenor.R;
import com.bellenor.view.helper.ResourceHelper;

/**
 * A view to show attachment title, type icon, and uploading progress.
 */
public class AttachmentItemView extends LinearLayout implements View.OnClickListener {

    /**
     * Callback for the option button only; clicks on the row as a whole go to whatever listener
     * the parent sets on the view.
     */
    public static interface OnOptionClickListener {
        /**
         * When option button clicked.
         *
         * @param itemView the item view whose option button was clicked
         */
        public void onOptionClick(AttachmentItemView itemView);
    }

    private CircularProgressBar progressBar;
    private ImageView iconView;
    private View failedView;
    private TextView textView;
    private View optionView;

    private OnOptionClickListener optionClickListener;
    private BaseAttachment attachment;
    /**
     * Last upload percentage; setUploadingProgress clamps it to 0..100, while setAttachment stores
     * it as given, and updateIcon applies it whenever progress is enabled.
     */
    private int progress;
    /**
     * When true the progress bar replaces the icon; setProgressEnabled clears the failed flag and
     * setUploadingFailed clears this one, so those calls never leave both set.
     */
    private boolean progressEnabled;
    private boolean optionEnabled;
    /**
     * The option button is shown only when both this flag and optionEnabled are true.
     */
    private boolean owner;
    private boolean uploadFailed;
    private GroupFolder folderToSave;

    // Info used for uploading a new attachment.
    private UploadType uploadType;
    private UploadUsage uploadUsage;
    private UploadContext uploadContext;
    private String uploadId;
    /**
     * Set while an upload started for this row may still be running; cancelIfUploading cancels it
     * and drops it.
     */
    private CancelHandle uploadCancelHandle;

    public AttachmentItemView(Context context) {
        super(context);
    }

    public AttachmentItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AttachmentItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The four-argument LinearLayout constructor exists only from API 21, hence the target
     * annotation.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AttachmentItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Shows exactly one of three states: progress bar while uploading, failed marker after a
     * failed upload, otherwise the file-type icon, which is set once an attachment is.
     */
    private void updateIcon() {
        if (progressEnabled) {
            failedView.setVisibility(View.GONE);
            iconView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            // Reapplies the stored value, so progress recorded while the bar was hidden shows as
            // soon as it is enabled.
            progressBar.setProgress(progress);
        } else {
            progressBar.setVisibility(View.GONE);

            if (uploadFailed) {
                failedView.setVisibility(View.VISIBLE);
                iconView.setVisibility(View.GONE);
            } else {
                failedView.setVisibility(View.GONE);
                iconView.setVisibility(View.VISIBLE);
                // Without an attachment only the visibility changes and the icon keeps whatever
                // image it had.
                if (attachment != null) {
                    iconView.setImageResource(ResourceHelper.getAttachmentFileIcon(attachment.getAttachmentType(), attachment.getMimeType()));
                }
            }
        }
    }

    /**
     * Clears the handle after cancelling, so a second call does nothing; the list calls this
     * before removing or clearing rows.
     */
    public void cancelIfUploading() {
        if (uploadCancelHandle != null) {
            uploadCancelHandle.cancel();
            uploadCancelHandle = null;
        }
    }

    public BaseAttachment getAttachment() {
        return attachment;
    }

    public GroupFolder getFolderToSave() {
        return folderToSave;
    }

    /**
     * These attachment getters return null until an attachment has been set.
     */
    public String getMediaUrl() {
        return attachment != null ? attachment.getMediaUrl() : null;
    }

    public String getSourceUrl() {
        return attachment != null ? attachment.getSourceUrl() : null;
    }

    public TextView getTextView() {
        return textView;
    }

    public String getTitle() {
        return attachment != null ? attachment.getTitle() : null;
    }

    public CancelHandle getUploadCancelHandle() {
        return uploadCancelHandle;
    }

    public UploadContext getUploadContext() {
        return uploadContext;
    }

    public String getUploadId() {
        return uploadId;
    }

    public UploadType getUploadType() {
        return uploadType;
    }

    public UploadUsage getUploadUsage() {
        return uploadUsage;
    }

    public boolean isUploadingFailed() {
        return uploadFailed;
    }

    @Override
    public void onClick(View v) {
        // onFinishInflate wires only the option child to this listener, and this id check selects
        // it.
        if (v.getId() == R.id.attachment_option) {
            if (optionClickListener != null) {
                optionClickListener.onOptionClick(this);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // All five ids must exist in the inflated layout; a missing one leaves a null field that
        // the first refresh or updateIcon dereferences.
        iconView = findViewById(R.id.attachment_icon);
        failedView = findViewById(R.id.upload_failed);
        progressBar = findViewById(R.id.uploading_progress);
        textView = findViewById(R.id.attachment_text);
        optionView = findViewById(R.id.attachment_option);

        optionView.setOnClickListener(this);
    }

    public void refresh() {
        if (attachment != null) {
            textView.setText(attachment.getTitle());
        }

        // Example: an owned row with options disabled hides the button; it appears only after
        // setOptionEnabled(true).
        boolean showOption = owner && optionEnabled;
        optionView.setVisibility(showOption ? VISIBLE : GONE);

        updateIcon();
    }

    public void setAttachment(BaseAttachment attachment, boolean owned) {
        // Defaults progress to 100, treating the attachment as already uploaded.
        setAttachment(attachment, owned, 100);
    }

    public void setAttachment(BaseAttachment attachment, boolean owned, int progress) {
        // A null attachment is ignored entirely, leaving the previous attachment, owner flag and
        // progress unchanged and skipping the redraw.
        if (attachment == null) {
            return;
        }
        this.attachment = attachment;
        this.owner = owned;
        this.progress = progress;
        refresh();
    }

    public void setFolderToSave(GroupFolder folder) {
        this.folderToSave = folder;
    }

    public void setOnOptionClickListener(OnOptionClickListener optionClickListener) {
        this.optionClickListener = optionClickListener;
    }

    public void setOptionEnabled(boolean optionEnabled) {
        this.optionEnabled = optionEnabled;
        refresh();
    }

    /**
     * Redraws only the icon slot, not the title or option button.
     */
    public void setProgressEnabled(boolean enabled) {
        this.progressEnabled = enabled;
        // Turning progress on or off clears an earlier failure, so a retry starts without the
        // failed marker.
        uploadFailed = false;
        updateIcon();
    }

    public void setUploadCancelHandle(CancelHandle cancelHandle) {
        this.uploadCancelHandle = cancelHandle;
    }

    public void setUploadContext(UploadContext uploadContext) {
        this.uploadContext = uploadContext;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }

    public void setUploadType(UploadType uploadType) {
        this.uploadType = uploadType;
    }

    public void setUploadUsage(UploadUsage uploadUsage) {
        this.uploadUsage = uploadUsage;
    }

    public void setUploadingFailed() {
        this.uploadFailed = true;
        progressEnabled = false;
        updateIcon();
    }

    public void setUploadingProgress(int progress) {
        // Clamps to 0..100: 130 becomes 100 and -4 becomes 0; an unchanged value causes no redraw.
        if (progress < 0) {
            progress = 0;
        } else if (progress > 100) {
            progress = 100;
        }

        if (this.progress != progress) {
            this.progress = progress;
            // While the bar is hidden the value is only stored; updateIcon applies it once
            // progress is enabled.
            if (progressEnabled) {
                progressBar.setProgress(progress);
            }
        }
    }
}

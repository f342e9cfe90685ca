/*
 * Base for post lists that overlays video upload state onto posts. It builds a PlainPostsAdapter
 * wired to the upload manager's progress and state recorders. While the view exists, it redraws
 * the list whenever any video bundle state changes. A click on a post with a recorded video state
 * opens a dialog chosen by that state, offering delete, resume or duplicate; other posts go to
 * onPostClick. Duplicating clones the post, strips its videos and opens the composer with the
 * clone.
 */
package com.bellenor.view.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.bellenor.controller.ServiceCore;
import com.bellenor.controller.UiCompletionCallback;
import com.bellenor.controller.api.APIs;
import com.bellenor.controller.browsers.DataSetBrowser;
import com.bellenor.db.schema.type.EntityState;
import com.bellenor.db.schema.type.PostMediaType;
import com.bellenor.feature.media.controller.VideoStateRecorder;
import com.bellenor.feature.media.controller.VideoUploadManager;
import com.bellenor.feature.media.model.VideoBundleState;
import com.bellenor.feature.media.model.entities.VideoBundle;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.BasePost;
import com.bellenor.model.entities.Post;
import com.bellenor.model.entities.PostMedia;
import com.bellenor.model.entities.PostSummary;
import com.bellenor.bellenor.R;
import com.bellenor.view.activities.ComposePlainPostActivity;
import com.bellenor.view.adapters.PlainPostsAdapter;
import com.bellenor.view.adapters.PostListAdapter;
import com.bellenor.view.dialogs.OptionDialog;
import com.bellenor.view.dialogs.SimpleProgressDialog;

import java.util.Iterator;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public abstract class PlainPostsFragment extends PostListFragment {

    protected static final int DETAIL_REF_MASK = 400;

    /**
     * Taken once from the ServiceCore singleton when the fragment is constructed.
     */
    private final VideoUploadManager uploadManager = ServiceCore.getInstance().getVideoUploadManager();

    private final VideoStateRecorder.BundleStateListener videoStateListener = new VideoStateRecorder.BundleStateListener() {
        @Override
        public void onStateChanged(@NonNull String bundleId, @Nullable VideoBundleState state) {
            // Every state change, for any bundle, redraws the whole list rather than one row.
            notifyPostsChanged();
        }

        @Override
        public void onStatesChanged() {
            notifyPostsChanged();
        }
    };

    /**
     * A null post, such as an empty DAO query result, is ignored. The group gid and subgroups are
     * copied onto the clone explicitly from the source post.
     */
    private void eDuplicatePost(@Nullable Post post) {
        if (post == null) {
            return;
        }

        Context context = requireContext();
        final Post conversionPost = post.clone(true);
        conversionPost.setGroupGid(post.getGroupGid());
        conversionPost.setSubgroups(post.getSubgroups());

        // Videos are not carried over into the duplicated post
        if (conversionPost.getMediaCount() > 0) {
            // Removal goes through the iterator so items can be dropped during the loop without a
            // ConcurrentModificationException.
            Iterator<PostMedia> medias = conversionPost.getMedias().iterator();

            while (medias.hasNext()) {
                if (medias.next().getType() == PostMediaType.VIDEO) {
                    medias.remove();
                }
            }
        }

        Intent intent = ComposePlainPostActivity.createIntent(context, conversionPost);
        startActivity(intent);
    }

    @Override
    protected PostListAdapter createPostListAdapter(DataSetBrowser.DataSet<PostSummary> dataSet) {
        return new PlainPostsAdapter(requireContext(), getImageLoader(), dataSet, uploadManager.getProgressRecorder(), uploadManager.getStateRecorder(), DETAIL_REF_MASK);
    }

    /**
     * Looks up state by gid and entity state; null means no tracked upload, and the click is
     * handled as an ordinary post.
     */
    private @Nullable VideoBundleState getPostVideoState(@NonNull BasePost post) {
        return uploadManager.getStateRecorder().getPostState(post.getGid(), post.getState());
    }

    @Override
    protected CharSequence getFailedLabel(int count) {
        return getResources().getQuantityString(R.plurals.x_failed_posts, count, count);
    }

    @Override
    protected CharSequence getUnhandledLabel() {
        return getResources().getString(R.string.unread_posts_navigation_title);
    }

    /**
     * True exactly when the recorder's single-argument lookup has no state for this gid.
     */
    private boolean isPostUploadOnOtherDevice(@NonNull String postGid) {
        return uploadManager.getStateRecorder().getPostState(postGid) == null;
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_plain_posts, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Matches the registration in onViewCreated, so the listener no longer redraws an adapter
        // after its view is gone.
        uploadManager.getStateRecorder().removeBundleStateListener(videoStateListener);
    }

    @Override
    protected void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Items that are not PostSummary are ignored.
        Object item = parent.getItemAtPosition(position);
        if (item instanceof PostSummary) {
            final PostSummary post = (PostSummary) item;
            final VideoBundleState videoState = getPostVideoState(post);
            if (videoState != null) {
                onUploadingPostClick(post, videoState);
            } else {
                onPostClick(post);
            }
        }
    }

    private void notifyPostsChanged() {
        // The adapter may not exist yet; in that case nothing is redrawn.
        BaseAdapter adapter = getPostListAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void onDeleteUploading(@NonNull String postGid) {
        // Runs the delete under a progress dialog; the callback given to the API completes it.
        SimpleProgressDialog.run(requireContext(), new SimpleProgressDialog.DefaultCallback<Unit>() {
            @Override
            public void onExecute(UiCompletionCallback<Unit> callback) {
                APIs.postApi().deletePost(postGid, callback);
            }
        });
    }

    private void onDuplicateUploading(@NonNull String postGid) {
        // Uses the detail the adapter already holds when present; otherwise the post is queried
        // from the DAO asynchronously, scoped to the view's lifecycle owner, and duplicated when
        // it loads.
        PostListAdapter adapter = getPostListAdapter();
        final Post post = adapter.getDetail(postGid);
        if (post == null) {
            DaoManager.getPostDao().query(postGid).referencesMask(4016).executeAsOne(getViewLifecycleOwner(), loaded -> eDuplicatePost(loaded));
        } else {
            eDuplicatePost(post);
        }
    }

    private void onRetryUploading(@NonNull String postGid, @NonNull String groupGid) {
        // Uploads are retried by a bundle id derived from the post gid, together with the target
        // group.
        uploadManager.retryBundle(VideoBundle.Companion.bundleIdForPost(postGid), groupGid);
    }

    /**
     * The branches are checked in order and each returns after showing its dialog, so the
     * pending-elsewhere case takes priority over the FAILED and ERROR cases.
     */
    private void onUploadingPostClick(@NotNull PostSummary post, @NotNull VideoBundleState state) {
        String postGid = post.getGid();
        String groupGid = post.getGroupGid();
        if ((post.getState() == EntityState.PENDING) && isPostUploadOnOtherDevice(post.getGid())) {
            // Pending post without a local upload state
            new OptionDialog.Builder(requireContext())
                    .title(R.string.post_video_uploading_on_other_device_title)
                    .message(R.string.post_video_uploading_on_other_device_description)
                    .riskyOption(R.string.post_delete_post)
                    .secondaryOption(R.string.general_close)
                    .callback((dialog, option) -> {
                        // No primary option is added here, so index 0 is the delete option and
                        // close does nothing.
                        if (option == 0) {
                            onDeleteUploading(postGid);
                        }
                    })
                    .show();
            return;
        }

        if (state == VideoBundleState.FAILED) {
            // Computed once and shared by the dialog's options and its callback, so the buttons
            // shown and the index handling agree.
            boolean otherDevice = isPostUploadOnOtherDevice(post.getGid());
            OptionDialog.Builder builder = new OptionDialog.Builder(requireContext())
                    .title(R.string.post_video_uploading_failed_title)
                    .message(R.string.post_video_uploading_failed_description);
            if (!otherDevice) {
                builder.primaryOption(R.string.video_resume_uploading);
            }
            builder.riskyOption(R.string.post_delete_post)
                    .secondaryOption(R.string.general_close)
                    .callback((dialog, option) -> {
                        // Indices shift with the options present: with resume shown, 0 is resume
                        // and 1 is delete; without it, delete moves to 0.
                        if (otherDevice) {
                            if (option == 0) {
                                onDeleteUploading(postGid);
                            }
                        } else {
                            if (option == 0) {
                                onRetryUploading(postGid, groupGid);
                            } else if (option == 1) {
                                onDeleteUploading(postGid);
                            }
                        }
                    })
                    .show();
            return;
        }

        if (state == VideoBundleState.ERROR) {
            // Failed to process -> Let user decide what to do next
            new OptionDialog.Builder(requireContext())
                    .title(R.string.post_video_processing_failed_title)
                    .message(R.string.post_video_processing_failed_description)
                    .primaryOption(R.string.post_duplicate)
                    .riskyOption(R.string.post_delete_post)
                    .secondaryOption(R.string.general_close)
                    .callback((dialog, option) -> {
                        // Index 0 is duplicate and 1 is delete; any other index, such as close,
                        // does nothing.
                        if (option == 0) {
                            onDuplicateUploading(postGid);
                        } else if (option == 1) {
                            onDeleteUploading(postGid);
                        }
                    })
                    .show();
            return;
        }

        // Any other state gets a one-item list whose only entry deletes the post, so the clicked
        // index is not checked.
        String[] options = {getString(R.string.general_action_delete)};
        new MaterialAlertDialogBuilder(requireContext())
                .setItems(options, (dialog, which) -> onDeleteUploading(postGid))
                .show();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registered here and removed in onDestroyView, so refreshes happen only while the view is
        // alive.
        uploadManager.getStateRecorder().addBundleStateListener(videoStateListener);
    }
}

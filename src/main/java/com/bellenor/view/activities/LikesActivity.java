/*
 * Lists the group members and users who liked one post, identified by the "post_gid" extra. A
 * background loader fetches the post with its relations and its group. showLikes then maps each
 * like to the group's Membership for the liker's profile gid, or to the like's own UserProfile
 * when no membership matches, and hands the list to the adapter. While the activity is alive it
 * listens on the ControllerHub and reloads on matching post, profile and group events. Tapping a
 * row opens the matching profile screen, and a missing or deleted post closes the screen.
 */
package com.bellenor.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.bellenor.app.glide.ImageLoader;
import com.bellenor.controller.ControllerHub;
import com.bellenor.controller.events.ControllerEvent;
import com.bellenor.controller.events.ControllerEventListener;
import com.bellenor.controller.events.PostEvents;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.Group3;
import com.bellenor.model.entities.Membership;
import com.bellenor.model.entities.Post;
import com.bellenor.model.entities.PostLike;
import com.bellenor.model.entities.UserProfile;
import com.bellenor.bellenor.R;
import com.bellenor.utils.AsyncLoader;
import com.bellenor.utils.Loaders;

import ext.kit.view.adapters.LikesAdapter;

import java.util.ArrayList;

public class LikesActivity extends BaseActivity2 implements ControllerEventListener {

    /**
     * Required: onCreate finishes when the extra is empty, and every load and event match uses it.
     */
    private String postGid;
    private final Loaders.LoadController loader = new Loaders.LoadController();
    private LikesAdapter adapter;
    /**
     * The like count last shown in the title. It starts at -1 so that the first loaded count,
     * unless it is -1, updates the title.
     */
    private int likeCount = -1;

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        Object item = l.getItemAtPosition(position);
        if (item instanceof Membership) {
            Intent intent = ViewMembershipProfileActivity.createIntent(this, ((Membership) item).getGid());
            startActivity(intent);
        } else if (item instanceof UserProfile) {
            Intent intent = ViewContactProfileActivity.createIntent(this, ((UserProfile) item).getGid(), null);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_likes);
        showHomeAsUp(true);

        postGid = getIntent().getStringExtra("post_gid");
        if (TextUtils.isEmpty(postGid)) {
            finish();
            return;
        }
        // The callback must be bound before load(true) runs below, or the first load would have no
        // callback to deliver to.
        getLoaders().bind(loader, new LikesLoaderCallback());

        adapter = new LikesAdapter(this, ImageLoader.with(this));
        adapter.setCallback(null);
        setListAdapter(adapter);
        loader.load(true);
        // The listener is registered after the first load starts, so events before this point are
        // not seen; the initial load covers that state.
        ControllerHub.getInstance().addListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering means later hub events no longer trigger reloads for a destroyed activity.
        ControllerHub.getInstance().removeListener(this);
        if (null != adapter) {
            adapter.release();
            adapter = null;
        }
    }

    @Override
    public void onEvent(ControllerEvent event) {
        if (null == loader) return;
        // POST_CHANGED and POST_DELETED reload only when the event's gid is this post. Post-list,
        // profile and group events reload for any gid. Other event types are ignored.
        switch (event.getType()) {
            case POST_CHANGED:
                if (TextUtils.equals(postGid, ((PostEvents.PostEvent) event).getGid())) {
                    loader.reload();
                }
                break;
            case POSTS_CHANGED:
            case PROFILES_CHANGED:
            case PROFILE_CHANGED:
            case GROUPS_CHANGED:
            case GROUP_CHANGED:
                loader.reload();
                break;
            case POST_DELETED:
                if (TextUtils.equals(postGid, ((PostEvents.PostDeletedEvent) event).getGid())) {
                    loader.reload();
                }
                break;
        }
    }

    private void showLikes(Post post) {
        // A load that finishes after finish() has been requested is dropped.
        if (isFinishing()) {
            return;
        }
        // A null post means the gid was not found by the loader; either that or a deleted post
        // closes the screen.
        if (null == post || post.isDeleted()) {
            finish();
            return;
        }
        int count = post.getLikeCount();
        // The title is set only when the count changes; for example, a reload that still gives 4
        // leaves "Likes (4)" as it is.
        if (likeCount != count) {
            likeCount = count;
            setTitle(getString(R.string.general_likes) + " (" + likeCount + ")");
        }
        // A raw list is used because it holds mixed Membership and UserProfile rows; its capacity
        // is preset to the like count.
        ArrayList items = new ArrayList<>(count);
        // With null likes or a group that is not a Group3, the adapter receives an empty list. A
        // like with neither a matching membership nor a profile is dropped, so the rows can number
        // fewer than the count in the title.
        if (null != post.getLikes() && post.getGroup() instanceof Group3) {
            Group3 group = (Group3) post.getGroup();
            for (PostLike like : post.getLikes()) {
                Membership m = group.findMembership(like.getProfileGid());
                if (null != m) {
                    items.add(m);
                } else if (null != like.getProfile()) {
                    items.add(like.getProfile());
                }
            }
        }
        adapter.setItems(items);
    }

    class LikesLoaderCallback extends AsyncLoader<Post> {

        @Override
        public Post loadInBackground() {
            // Runs in the background. The group is fetched by the post's group gid and attached to
            // the post so that showLikes can resolve memberships without more lookups.
            Post post = DaoManager.getPostDao().findByGid(postGid, 32);
            if (null != post) {
                DaoManager.getPostDao().loadRelations(post);
                Group3 group = DaoManager.getGroupDao().findByGid(post.getGroupGid(), -1);
                DaoManager.getGroupDao().loadRelations(group);
                post.setGroup(group);
            }
            return post;
        }

        @Override
        public void onLoaded(Post post) {
            showLikes(post);
        }
    }
}

/*
 * Replaces the subgroup list of a post with a PUT and stores the post the server returns. The
 * request carries only the subgroup ids and a header set to "false", and it runs inside a
 * SessionTransaction. Success requires both a parseable post and a successful smartSavePost, after
 * which a PostChangedEvent is dispatched.
 */
package com.bellenor.controller.business.commands.post;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.json.JsonPost;
import com.bellenor.controller.business.processes.SavePostsProcess;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.posts.PostChangedEvent;
import com.bellenor.model.entities.Post;

import java.util.Collection;
import java.util.HashSet;

public class ShareSubgroupsToPostCommand extends BaseCommand<Void> {
    private final String mPostGid;
    /**
     * Copied into a HashSet, so duplicate gids are sent once and the JSON array follows the set's
     * iteration order, not the caller's order.
     */
    private final HashSet<String> mSubgroupGids;

    public ShareSubgroupsToPostCommand(SessionController controller, String postGid, Collection<String> subgroupGids) {
        super(controller);
        mPostGid = postGid;
        mSubgroupGids = new HashSet<>(subgroupGids);
    }

    private HttpRequest buildRequest() {
        HttpRequest.Builder req = httpPut("UpdatePost", "core/v1/posts/" + mPostGid);

        req.header("X-Bellenor-SendUpdate", "false");

        JsonArray subgroupIds = new JsonArray();
        for (String subgroupGid : mSubgroupGids) {
            subgroupIds.add(subgroupGid);
        }
        JsonObject body = new JsonObject();
        // This is the only field in the body; for example gids "a", "b", "a" produce
        // {"subGroupIds":["a","b"]} in some order.
        body.add("subGroupIds", subgroupIds);

        req.body(body);

        return req.build();
    }

    @Override
    protected void onExecute() {
        HttpRequest req = buildRequest();

        new SessionTransaction(req) {
            @Override
            protected void onResponseError(BellenorError error) {
                notifyFailure(error);
            }

            @Override
            protected void onResponseOk(HttpResponse resp) {
                Post post = JsonPost.toEntity(resp.json());
                if (post != null && SavePostsProcess.smartSavePost(resp.json())) {
                    // The event uses the gid from the reply rather than mPostGid.
                    dispatchEvent(new PostChangedEvent(post.getGid()));
                    notifySuccess();
                } else {
                    // A parse failure and a failed save both end up here with code 8.
                    notifyFailure(new BellenorError(8, "unknown error"));
                }
            }
        }.deliver();
    }
}

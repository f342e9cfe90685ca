/*
 * Converts polls in both directions between the server JSON and the Poll entity. The element
 * overload parses with Gson and delegates to the mapping overload, which also takes the owning
 * group gid. Mapping builds behalf-of and blank-vote entries keyed by poll gid, and options in
 * array order. Each option has its own votes keyed by that option's gid. toJsonObject writes only
 * the question settings and the option texts and ids, with no votes, behalf-ofs or expiry.
 */
package com.bellenor.controller.business.json;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.bellenor.db.schema.type.PollType;
import com.bellenor.model.entities.Poll;
import com.bellenor.model.entities.PollBehalfOf;
import com.bellenor.model.entities.PollBlankVote;
import com.bellenor.model.entities.PollOption;
import com.bellenor.model.entities.PollOptionVote;
import com.bellenor.utils.DateUtils;
import com.bellenor.utils.JsonUtils;
import com.bellenor.utils.Logger;

import java.util.ArrayList;

@Keep
public class JsonPoll {
    private static final String TAG = "JsonPoll";

    /**
     * Outgoing JSON does not include these two fields. Incoming, the timestamp is converted the
     * same way as dueBy.
     */
    public String bellenorId;
    public String timestamp;

    public String question;
    public String description;
    public String dueBy;
    public boolean multipleChoice;
    public boolean expired;
    public boolean hideVotes;
    public String type;

    public String[] behalfOfIds;

    public JsonOption[] options;
    public String[] blankVotes;

    @Keep
    public static class JsonOption {

        public String id;
        public String entityId;
        public String text;
        public String[] votes;
    }

    /**
     * Returns null for a null element and for any Throwable during parsing or mapping, after
     * logging it.
     */
    public static Poll toEntity(JsonElement element, String gid, String groupGid) {
        Poll res = null;

        if (element != null) {
            try {
                JsonPoll json = JsonUtils.gson().fromJson(element, JsonPoll.class);
                res = toEntity(json, gid, groupGid);
            }
            catch (Throwable ex) {
                Logger.loge(TAG, "invalid json", ex);
            }
        } else {
            Logger.logw(TAG, "json element is null");
        }

        return res;
    }

    /**
     * A null poll gives null. getType() must not be null, because its enum name is written as
     * "type".
     */
    public static JsonObject toJsonObject(Poll poll) {
        if (poll == null) {
            return null;
        }
        JsonObject res = new JsonObject();
        res.addProperty("question", poll.getQuestion());
        res.addProperty("description", poll.getDescription());
        res.addProperty("dueBy", DateUtils.utcTimestampToUtcString(poll.getDueByTimestamp()));
        res.addProperty("multipleChoice", poll.isMultipleChoice());
        res.addProperty("type", poll.getType().name());
        res.addProperty("hideVotes", poll.isVotesHidden());
        
        JsonArray options = new JsonArray();
        if (poll.getOptions() != null) {
            for (PollOption entity : poll.getOptions()) {
                JsonObject option = new JsonObject();
                // The id and entityId keys are written only when non-empty, so an option without
                // them carries just its text.
                if (!TextUtils.isEmpty(entity.getGid())) {
                    option.addProperty("id", entity.getGid());
                }
                if (!TextUtils.isEmpty(entity.getEntityId())) {
                    option.addProperty("entityId", entity.getEntityId());
                }
                option.addProperty("text", entity.getText());
                options.add(option);
            }
        }
        res.add("options", options);
        
        return res;
    }

    /**
     * The json argument must not be null. Behalf-ofs, blank votes and options are always set, as
     * empty lists when their arrays are missing.
     */
    public static Poll toEntity(JsonPoll json, String gid, String groupGid) {
        Poll res = new Poll();
        res.setGid(gid);
        res.setGroupGid(groupGid);
        res.setQuestion(json.question);
        res.setDescription(json.description);
        res.setDueByTimestamp(DateUtils.utcStringToUtcTimestamp(json.dueBy));
        res.setMultipleChoice(json.multipleChoice);
        res.setExpired(json.expired);
        res.setVotesHidden(json.hideVotes);
        // The type string is converted through fromProtocolString, while toJsonObject writes the
        // enum's name().
        res.setType(PollType.fromProtocolString(json.type));

        res.setBellenorGid(json.bellenorId);
        res.setTimestamp(DateUtils.utcStringToUtcTimestamp(json.timestamp));

        // Behalf of's.
        int cntBehalfOfs = json.behalfOfIds != null ? json.behalfOfIds.length : 0;
        ArrayList<PollBehalfOf> behalfOfs = new ArrayList<>(cntBehalfOfs);
        if (cntBehalfOfs > 0) {
            for (String behalfOfId : json.behalfOfIds) {
                PollBehalfOf behalfOf = new PollBehalfOf();
                behalfOf.setPollGid(gid);
                behalfOf.setMembershipGid(behalfOfId);
                behalfOfs.add(behalfOf);
            }
        }
        res.setBehalfOfs(behalfOfs);

        // Blank votes.
        int cntBlankVotes = json.blankVotes != null ? json.blankVotes.length : 0;
        // Each membership id in blankVotes becomes one PollBlankVote tied to this poll's gid.
        ArrayList<PollBlankVote> blankVotes = new ArrayList<>(cntBlankVotes);
        if (cntBlankVotes > 0) {
            for (String blankVoteId : json.blankVotes) {
                PollBlankVote blankVote = new PollBlankVote();
                blankVote.setPollGid(gid);
                blankVote.setMembershipGid(blankVoteId);
                blankVotes.add(blankVote);
            }
        }
        res.setBlankVotes(blankVotes);

        // Options.
        int cntOptions = json.options != null ? json.options.length : 0;
        ArrayList<PollOption> options = new ArrayList<>(cntOptions);
        if (cntOptions > 0) {
            for (int i = 0; i < cntOptions; i++) {
                JsonOption jsonOption = json.options[i];

                PollOption option = new PollOption();
                option.setPollGid(gid);
                option.setGid(jsonOption.id);
                option.setText(jsonOption.text);
                option.setEntityId(jsonOption.entityId);
                // The order index is the option's position in the JSON array. For example, the
                // first option gets 0.
                option.setOrderIndex(i);

                int cntVotes = jsonOption.votes != null ? jsonOption.votes.length : 0;
                ArrayList<PollOptionVote> votes = new ArrayList<>(cntVotes);
                if (cntVotes > 0) {
                    for (String voteId : jsonOption.votes) {
                        PollOptionVote vote = new PollOptionVote();
                        // Votes are linked to the option through the gid just copied from the JSON
                        // id, not through the poll gid.
                        vote.setOptionGid(option.getGid());
                        vote.setMembershipGid(voteId);
                        votes.add(vote);
                    }
                }
                option.setVotes(votes);

                options.add(option);
            }
        }
        res.setOptions(options);

        return res;
    }

}

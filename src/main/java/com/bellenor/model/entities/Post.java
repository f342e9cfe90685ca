/*
 * Models a post together with its poll, payment, club payment, subgroups, comments, medias, likes
 * and attachments. Each relation is mapped by an ORM annotation whose id is one of the REF_ bit
 * flags, and the masks built from those flags choose which relations to handle. Most helpers read
 * the in-memory lists and treat a null list as empty. Likes are added and removed in place, and
 * updateSubgroups resolves subgroup links before the joined count can see them. clone either
 * builds an unsaved copy or delegates to a full deep copy.
 */
package com.bellenor.model.entities;

import android.text.TextUtils;

import com.bellenor.annotation.orm.OneToMany;
import com.bellenor.annotation.orm.OneToOne;
import com.bellenor.db.schema.type.PaymentResponseType;
import com.bellenor.db.schema.type.PostMediaType;
import com.bellenor.model.Self;
import com.bellenor.sdk.domain.model.group.GroupPermission;
import com.bellenor.sdk.domain.model.post.PostType;
import com.bellenor.utils.DeepCopy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Lombok's equals and hashCode include the superclass result and every instance field here, so two
 * posts are equal only when their loaded relation lists also match.
 */
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class Post extends BasePost {

    private static final long serialVersionUID = 7227858789718185902L;

    /**
     * Equal to ~8 in two's complement, so every bit is set except REF_COMMENTS (bit 3).
     */
    public static final int REF_ALL_EXCEPT_COMMENTS = -9;
    /**
     * Equal to ~1, so every bit is set except bit 0.
     */
    public static final int REF_ALL_EXCEPT_GROUP = -2;
    /**
     * Equal to ~9, so every bit is set except bit 0 and REF_COMMENTS.
     */
    public static final int REF_ALL_EXCEPT_GROUP_COMMENTS = -10;

    /**
     * Each relation below takes one of these single-bit ids, so masks are built by OR-ing them and
     * tested bit by bit.
     */
    public static final int REF_COMMENTS = 0x1 << 3;
    public static final int REF_MEDIAS = 0x1 << 4;
    public static final int REF_LIKES = 0x1 << 5;
    public static final int REF_ATTACHMENTS = 0x1 << 7;
    public static final int REF_SUBGROUPS = 0x1 << 8;
    public static final int REF_POLL = 0x1 << 9;
    public static final int REF_PAYMENT = 0x1 << 10;
    public static final int REF_CLUB_PAYMENT = 0x1 << 11;

    /**
     * Works out to 4016; adding REF_COMMENTS (8) below gives 4024.
     */
    public static final int REF_MAINTAINED_EXCEPT_COMMENTS = REF_MEDIAS | REF_ATTACHMENTS
            | REF_LIKES | REF_SUBGROUPS | REF_POLL | REF_PAYMENT | REF_CLUB_PAYMENT;
    public static final int REF_MAINTAINED = REF_COMMENTS | REF_MAINTAINED_EXCEPT_COMMENTS;

    /**
     * The one-to-one relations match the related row's gid to the post's own gid, while the lists
     * below match on the child's post_gid.
     */
    @OneToOne(id = REF_POLL, sourceColumn = "gid", targetColumn = "gid",
            cascadeLoadRefMask = 7,
            cascadeSaveRefMask = 7,
            dependent = false)
    private Poll poll;

    @OneToOne(id = REF_PAYMENT, sourceColumn = "gid", targetColumn = "gid",
            cascadeLoadRefMask = 15,
            cascadeSaveRefMask = 7,
            dependent = false)
    private Payment payment;

    @OneToOne(id = REF_CLUB_PAYMENT, sourceColumn = "gid", targetColumn = "gid",
            cascadeLoadRefMask = 0,
            cascadeSaveRefMask = 0,
            dependent = false)
    private ClubPayment clubPayment;

    @OneToMany(id = REF_SUBGROUPS, sourceColumn = "gid", targetColumn = "post_gid",
            cascadeLoadRefMask = 2,
            cascadeSaveRefMask = 0)
    private ArrayList<PostSubgroup> subgroups;

    @OneToMany(id = REF_COMMENTS, sourceColumn = "gid", targetColumn = "post_gid",
            cascadeLoadRefMask = 0,
            cascadeSaveRefMask = 0,
            loadOrder = "timestamp ASC")
    private ArrayList<PostComment> comments;

    /**
     * Loaded in ascending order_index, so the first entry is the one
     * getFirstPictureWidthHeightRatio reads.
     */
    @OneToMany(id = REF_MEDIAS, sourceColumn = "gid", targetColumn = "post_gid",
            cascadeLoadRefMask = 0,
            cascadeSaveRefMask = 0,
            loadOrder = "order_index ASC")
    private ArrayList<PostMedia> medias;

    /**
     * Loading likes also cascades PostLike.REF_PROFILE to each like, and the list comes back
     * highest order_index first.
     */
    @OneToMany(id = REF_LIKES, sourceColumn = "gid", targetColumn = "post_gid",
            cascadeLoadRefMask = PostLike.REF_PROFILE,
            cascadeSaveRefMask = 0,
            loadOrder = "order_index DESC")
    private ArrayList<PostLike> likes;

    @OneToMany(id = REF_ATTACHMENTS, sourceColumn = "gid", targetColumn = "post_gid",
            cascadeLoadRefMask = 0,
            cascadeSaveRefMask = 0,
            loadOrder = "timestamp ASC, order_index ASC")
    private ArrayList<PostAttachment> attachments;

    public Post() {
    }

    /**
     * For example, a first media of 1920 by 1080 gives about 1.78. A null or empty list, or a
     * first media without a positive width and height, gives 0 even when later medias have sizes.
     */
    public float getFirstPictureWidthHeightRatio() {
        if (null == medias || medias.isEmpty()) {
            return 0;
        }
        // only the first media is considered
        for (PostMedia media : medias) {
            if (media.getWidth() > 0 && media.getHeight() > 0) {
                // Multiplying by 1.0F makes the division floating-point, so the ratio keeps its
                // fraction.
                return media.getWidth() * 1.0F / media.getHeight();
            }
            break;
        }
        return 0;
    }

    /**
     * Appends a like with the next order index. A null profile is ignored, and there is no
     * duplicate check, so two calls for one profile add two likes.
     */
    public void addLike(Profile profile) {
        if (null == profile) {
            return;
        }

        PostLike like = new PostLike();
        like.setProfile(profile);
        like.setPostGid(getGid());
        // With no likes the max is -1, so the first like gets 0; with indices 0 and 3 present, the
        // new one gets 4.
        like.setOrderIndex(getMaxLikeOrderIndex() + 1);
        // The list may be null when the relation was never loaded, so it is created on first use.
        if (null == likes) {
            likes = new ArrayList<>();
        }
        likes.add(like);
    }

    /**
     * Removes only the first like whose profileGid matches; a null list or a null or empty gid
     * does nothing.
     */
    public void removeLike(String profileGid) {
        if (likes != null && !TextUtils.isEmpty(profileGid)) {
            Iterator<PostLike> iterator = likes.iterator();
            while (iterator.hasNext()) {
                PostLike like = iterator.next();
                if (profileGid.equals(like.getProfileGid())) {
                    // Removing through the iterator avoids the ConcurrentModificationException
                    // that likes.remove would raise mid-iteration.
                    iterator.remove();
                    break;
                }
            }
        }
    }

    @Override
    public int getSubgroupsCount() {
        return subgroups != null ? subgroups.size() : 0;
    }

    /**
     * Counts only links whose Subgroup object is set and joined, so the result depends on
     * updateSubgroups having filled them in.
     */
    @Override
    public int getJoinedSubgroupsCount() {
        int count = 0;
        if (subgroups != null) {
            for (PostSubgroup sg : subgroups) {
                if (sg.getSubgroup() != null && sg.getSubgroup().isJoined()) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * TextUtils.equals treats two nulls as equal, so a null gid matches a link with a null
     * subgroup gid.
     */
    public boolean containsSubgroup(String subgroupGid) {
        if (subgroups != null && !subgroups.isEmpty()) {
            for (PostSubgroup subgroup : subgroups) {
                if (TextUtils.equals(subgroupGid, subgroup.getSubgroupGid())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int getMediaCount() {
        return medias != null ? medias.size() : 0;
    }

    /**
     * Compares enum constants by identity; a null type counts the medias whose type is null.
     */
    public int getMediaCount(PostMediaType type) {
        int count = 0;
        if (medias != null) {
            for (PostMedia pm : medias) {
                if (pm.getType() == type) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Returns null when the media list is null, but an empty list when medias exist and none
     * match, so callers must handle both.
     */
    public List<PostMedia> getMedias(PostMediaType type) {
        if (null == medias) {
            return null;
        }

        List<PostMedia> listMedias = new ArrayList<>();
        for (PostMedia pm : medias) {
            if (pm.getType() == type) {
                listMedias.add(pm);
            }
        }

        return listMedias;
    }

    /**
     * A root comment has a null or empty parent gid; replies are counted only by getCommentsCount.
     */
    public int getRootCommentsCount() {
        int rootCount = 0;
        if (null != comments) {
            for (PostComment entry : comments) {
                if (TextUtils.isEmpty(entry.getParentGid())) {
                    ++rootCount;
                }
            }
        }
        return rootCount;
    }

    public int getCommentsCount() {
        return comments != null ? comments.size() : 0;
    }

    public int getLikesCount() {
        return likes != null ? likes.size() : 0;
    }

    /**
     * Returns the first like matching Self.getProfileGid(); if that gid is null, a like with a
     * null profile gid matches.
     */
    public PostLike getSelfLike() {
        if (likes != null) {
            String selfProfileGid = Self.getProfileGid();
            for (PostLike like : likes) {
                if (TextUtils.equals(like.getProfileGid(), selfProfileGid)) {
                    return like;
                }
            }
        }
        return null;
    }

    /**
     * Uses the same match as getSelfLike but only reports whether one exists.
     */
    public boolean isSelfLiked() {
        if (likes != null) {
            String selfProfileGid = Self.getProfileGid();
            for (PostLike like : likes) {
                if (TextUtils.equals(like.getProfileGid(), selfProfileGid)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns -1 for a null or empty list, so addLike numbers the first like 0.
     */
    public int getMaxLikeOrderIndex() {
        int maxOrderIndex = -1;
        if (likes !=  null) {
            for (PostLike like : likes) {
                if (maxOrderIndex < like.getOrderIndex()) {
                    maxOrderIndex = like.getOrderIndex();
                }
            }
        }
        return maxOrderIndex;
    }

    @Override
    public int getAttachmentsCount() {
        return attachments != null ? attachments.size() : 0;
    }

    /**
     * False whenever group is null, as are the role checks below.
     */
    @Override
    public boolean hasGroupPermission(GroupPermission perm) {
        return group != null && group.hasPermission(perm);
    }

    /**
     * Each clonable type needs its own publish permission; any other type cannot be cloned.
     */
    public boolean canCloneInGroup() {
        if (getType() == PostType.PAYMENT) {
            return hasGroupPermission(GroupPermission.PUBLISH_PAYMENTS);
        } else if (getType() == PostType.POLL) {
            return hasGroupPermission(GroupPermission.PUBLISH_POLLS);
        } else if (getType() == PostType.PLAIN) {
            return hasGroupPermission(GroupPermission.PUBLISH_POSTS);
        }
        return false;
    }

    public boolean isAdminOfGroup() {
        return group != null && group.isAdmin();
    }

    public boolean isChildOfGroup() {
        return group != null && group.isRealChild();
    }

    public boolean isGuardianOfGroup() {
        return group != null && group.isGuardian();
    }

    public boolean isMemberOfGroup() {
        return group != null && group.isMember();
    }

    /**
     * Sets each link's Subgroup from the map by gid. A gid missing from the map leaves a null
     * Subgroup that getJoinedSubgroupsCount skips. The map must be non-null whenever this post has
     * subgroups.
     */
    public void updateSubgroups(Map<String, Subgroup> subgroups) {
        if (this.subgroups != null) {
            for (PostSubgroup ps : this.subgroups) {
                ps.setSubgroup(subgroups.get(ps.getSubgroupGid()));
            }
        }
    }

    /**
     * With asNewOne, only title, body, type, comment setting, visibility, the poll or payment,
     * medias and attachments carry over, with ids set to -1L and gids cleared. Comments, likes,
     * subgroups and club payment are left out. Otherwise it delegates to DeepCopy.copy with none
     * of these resets.
     */
    public Post clone(boolean asNewOne) {
        if (asNewOne) {
            Post post = new Post();
            post.setTitle(getTitle());
            post.setBody(getBody());
            post.setType(getType());
            post.setCommentsDisabled(isCommentsDisabled());
            post.setVisibility(getVisibility());

            // The poll is copied only for a POLL post and the payment only for a PAYMENT post,
            // even if the other object is present.
            if (getType() == PostType.POLL && getPoll() != null) {
                Poll poll = (Poll) getPoll().clone();
                poll.setId(-1L);
                poll.setGid(null);
                poll.setGroupGid(null);
                // Clearing behalfOfs, blank votes and each option's votes starts the copied poll
                // with no answers.
                poll.setBehalfOfs(null);
                poll.setBlankVotes(null);

                post.setPoll(poll);

                if (poll.getOptions() != null) {
                    for (PollOption option : poll.getOptions()) {
                        option.setId(-1L);
                        option.setGid(null);
                        option.setPollGid(null);
                        option.setVotes(null);
                    }
                }
            } else if (getType() == PostType.PAYMENT && getPayment() != null) {
                Payment payment = (Payment) getPayment().clone();
                payment.setId(-1L);
                payment.setGid(null);
                payment.setBehalfOfs(null);

                post.setPayment(payment);

                if (payment.getProductsCount(false) > 0) {
                    for (PaymentProduct product : payment.getProducts(false)) {
                        product.setId(-1L);
                        product.setGid(null);
                    }
                }

                // Respondents stay on the copy but are reset to UNANSWERED with no summary.
                if (payment.getRespondents() != null) {
                    for (PaymentRespondent respondent : payment.getRespondents()) {
                        respondent.setId(-1L);
                        respondent.setResponseType(PaymentResponseType.UNANSWERED);
                        respondent.setSummary(null);
                    }
                }
            }

            // Medias and attachments are cloned one by one in their current order and pointed at
            // the new post's gid.
            if (getMedias() != null) {
                ArrayList<PostMedia> medias = new ArrayList<PostMedia>(getMediaCount());
                for (PostMedia media : getMedias()) {
                    media = (PostMedia) media.clone();
                    media.setId(-1L);
                    media.setPostGid(post.getGid());
                    medias.add(media);
                }
                post.setMedias(medias);
            }

            if (getAttachments() != null) {
                ArrayList<PostAttachment> attachments = new ArrayList<PostAttachment>(getAttachmentsCount());
                for (PostAttachment attachment : getAttachments()) {
                    attachment = (PostAttachment) attachment.clone();
                    attachment.setId(-1L);
                    attachment.setPostGid(post.getGid());
                    attachments.add(attachment);
                }
                post.setAttachments(attachments);
            }

            return post;
        } else {
            return DeepCopy.copy(this);
        }
    }
}

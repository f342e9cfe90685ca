/*
 * Collects a chat thread's display name and up to two participant profiles, each a gid paired with
 * an avatar URL. addProfile fills the two slots in order. The has methods report whether a slot
 * holds a non-empty gid. The setters write a slot directly and bypass that order.
 */
package com.bellenor.model.pojo;

import android.text.TextUtils;

public class ChatThreadSummary {

    private String firstAvatarUrl;

    private String firstProfileGid;

    private String name;

    private String secondAvatarUrl;

    private String secondProfileGid;

    /**
     * Fills the first slot whose gid is null or empty, so a profile added with an empty gid leaves
     * its slot open for the next call. Once both slots hold gids, it returns false and changes
     * nothing. Nothing stops the same gid from taking both slots.
     */
    public boolean addProfile(String profileGid, String avatarUrl) {
        if (TextUtils.isEmpty(firstProfileGid)) {
            firstProfileGid = profileGid;
            firstAvatarUrl = avatarUrl;
            return true;
        } else if (TextUtils.isEmpty(secondProfileGid)) {
            secondProfileGid = profileGid;
            secondAvatarUrl = avatarUrl;
            return true;
        } else {
            return false;
        }
    }

    public String getName() {
        return name;
    }

    public boolean hasFirstProfile() {
        return !TextUtils.isEmpty(firstProfileGid);
    }

    public boolean hasSecondProfile() {
        return !TextUtils.isEmpty(secondProfileGid);
    }

    public String getFirstAvatarUrl() {
        return firstAvatarUrl;
    }

    public void setFirstAvatarUrl(String firstAvatarUrl) {
        this.firstAvatarUrl = firstAvatarUrl;
    }

    public String getFirstProfileGid() {
        return firstProfileGid;
    }

    public void setFirstProfileGid(String firstProfileGid) {
        this.firstProfileGid = firstProfileGid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSecondAvatarUrl() {
        return secondAvatarUrl;
    }

    public void setSecondAvatarUrl(String secondAvatarUrl) {
        this.secondAvatarUrl = secondAvatarUrl;
    }

    public String getSecondProfileGid() {
        return secondProfileGid;
    }

    public void setSecondProfileGid(String secondProfileGid) {
        this.secondProfileGid = secondProfileGid;
    }

}

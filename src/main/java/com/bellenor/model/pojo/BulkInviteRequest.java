/*
 * A serializable request for one bulk invite. It holds a member gid, two collections of gids and a
 * flag for marking the request processed. create fills all four through the setters in one call.
 */
package com.bellenor.model.pojo;

import java.io.Serializable;
import java.util.Collection;

public class BulkInviteRequest implements Serializable {

    private static final long serialVersionUID = 2507015320349082550L;

    private String memberGid;

    private Collection<String> bellenorGids;
    
    private Collection<String> seriesGids;
    
    private boolean markProcessed;
    
    /**
     * Arguments are stored as given, with no null checks and no copying. Later changes the caller
     * makes to the collections therefore show through the getters.
     */
    public static BulkInviteRequest create(String memberGid, Collection<String> bellenorGids, Collection<String> seriesGids, boolean markProcessed) {
        BulkInviteRequest req = new BulkInviteRequest();
        req.setMemberGid(memberGid);
        req.setBellenorGids(bellenorGids);
        req.setSeriesGids(seriesGids);
        req.setMarkProcessed(markProcessed);
        return req;
    }

    public String getMemberGid() {
        return memberGid;
    }

    public Collection<String> getSeriesGids() {
        return seriesGids;
    }

    public Collection<String> getBellenorGids() {
        return bellenorGids;
    }

    public boolean isMarkProcessed() {
        return markProcessed;
    }

    public void setMarkProcessed(boolean markProcessed) {
        this.markProcessed = markProcessed;
    }

    public void setMemberGid(String memberGid) {
        this.memberGid = memberGid;
    }

    public void setSeriesGids(Collection<String> seriesGids) {
        this.seriesGids = seriesGids;
    }

    public void setBellenorGids(Collection<String> bellenorGids) {
        this.bellenorGids = bellenorGids;
    }
    
}

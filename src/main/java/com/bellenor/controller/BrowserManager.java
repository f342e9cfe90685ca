/*
 * Builds the list browsers for sponds, attendance and posts, and hands each one the
 * SessionController given at construction. The sponds factories choose a past or an upcoming
 * implementation from the filter type and forward the filter's flags. The posts factories forward
 * a post type, cache limit and auto-sync flag. Every factory except the attendance one passes the
 * same fixed 10 right after the controller or post type, plus the caller's observers.
 */
package com.bellenor.controller;

import com.bellenor.controller.browsers.AllPostsBrowser;
import com.bellenor.controller.browsers.DataSetBrowser;
import com.bellenor.controller.browsers.GroupPostsBrowser;
import com.bellenor.controller.browsers.GroupPastSpondsBrowser;
import com.bellenor.controller.browsers.GroupUpcomingSpondsBrowser;
import com.bellenor.controller.browsers.PastSpondsBrowser;
import com.bellenor.controller.browsers.PostsBrowser;
import com.bellenor.controller.browsers.BellenorAttendanceBrowser;
import com.bellenor.controller.browsers.SpondsBrowser;
import com.bellenor.controller.browsers.UnansweredSpondsBrowser;
import com.bellenor.controller.browsers.UpcomingSpondsBrowser;
import com.bellenor.controller.business.SessionController;
import com.bellenor.model.BellenorFilter;
import com.bellenor.model.entities.PostSummary;
import com.bellenor.model.pojo.BellenorBasic;
import com.bellenor.sdk.domain.model.post.PostType;

import org.jetbrains.annotations.NotNull;

public class BrowserManager {

    private final SessionController mSessionController;

    /**
     * Package-private, so only classes in com.bellenor.controller can create a manager.
     */
    BrowserManager(SessionController sessionController) {
        mSessionController = sessionController;
    }

    @NotNull
    public SpondsBrowser createGroupSpondsBrowser(String groupId, String groupName, BellenorFilter filter, int maxPduCount,
                                                  DataSetBrowser.BrowserObserver browserObserver,
                                                  DataSetBrowser.DataSetObserver<BellenorBasic> dataSetObserver) {
        // Only PAST selects the past browser; every other filter type gets the upcoming one. The
        // group variants take groupId and groupName but, unlike createSpondsBrowser, do not
        // receive the filter's include-declined flag.
        if (filter.getType() == BellenorFilter.Type.PAST) {
            return new GroupPastSpondsBrowser(mSessionController, 10, maxPduCount, browserObserver, dataSetObserver,
                    filter.isExcludeRepeating(), filter.isExcludeAvailability(), groupId, groupName);
        } else {
            return new GroupUpcomingSpondsBrowser(mSessionController, 10, maxPduCount, browserObserver, dataSetObserver,
                    filter.isExcludeRepeating(), filter.isExcludeAvailability(), groupId, groupName);
        }
    }

    /**
     * This is the only factory without the fixed 10 or a data-set observer. The observer comes
     * first here and the session controller second, and attendanceView is passed through
     * unchanged.
     */
    public BellenorAttendanceBrowser createBellenorAttendanceBrowser(String bellenorId, DataSetBrowser.BrowserObserver browserObserver, boolean attendanceView) {

        return new BellenorAttendanceBrowser(browserObserver, mSessionController, bellenorId, attendanceView);
    }

    @NotNull
    public SpondsBrowser createSpondsBrowser(BellenorFilter filter, int maxPduCount,
                                             DataSetBrowser.BrowserObserver browserObserver, DataSetBrowser.DataSetObserver<BellenorBasic> dataSetObserver) {
        // Uses the same PAST-versus-other split as the group version, but forwards
        // isIncludeDeclined() in place of group identifiers.
        if (filter.getType() == BellenorFilter.Type.PAST) {
            return new PastSpondsBrowser(mSessionController, 10, maxPduCount, browserObserver, dataSetObserver,
                    filter.isExcludeRepeating(), filter.isExcludeAvailability(), filter.isIncludeDeclined());
        } else {
            return new UpcomingSpondsBrowser(mSessionController, 10, maxPduCount, browserObserver, dataSetObserver,
                    filter.isExcludeRepeating(), filter.isExcludeAvailability(), filter.isIncludeDeclined());
        }
    }

    @NotNull
    public SpondsBrowser createUnansweredSpondsBrowser(int maxPduCount, DataSetBrowser.BrowserObserver browserObserver, DataSetBrowser.DataSetObserver<BellenorBasic> dataSetObserver) {
        // Takes no filter, so there is no past or upcoming choice and no exclusion flags are
        // passed.
        return new UnansweredSpondsBrowser(mSessionController, 10, maxPduCount, browserObserver, dataSetObserver);
    }

    @NotNull
    public PostsBrowser createPostsBrowser(PostType postType, int cacheLimited, boolean autoSync,
                                           DataSetBrowser.BrowserObserver browserObserver, DataSetBrowser.DataSetObserver<PostSummary> dataSetObserver) {
        // cacheLimited and autoSync are forwarded unchanged and sit after the fixed 10 in the
        // argument list.
        return new AllPostsBrowser(mSessionController, postType, 10, cacheLimited, autoSync, browserObserver, dataSetObserver);
    }

    @NotNull
    public PostsBrowser createGroupPostsBrowser(String groupGid, String subgroupGid, PostType postType, int cacheLimited, boolean autoSync,
                                                DataSetBrowser.BrowserObserver browserObserver, DataSetBrowser.DataSetObserver<PostSummary> dataSetObserver) {
        // Uses the same arguments as createPostsBrowser, with groupGid and subgroupGid appended at
        // the end.
        return new GroupPostsBrowser(mSessionController, postType, 10, cacheLimited, autoSync, browserObserver, dataSetObserver, groupGid, subgroupGid);
    }
}

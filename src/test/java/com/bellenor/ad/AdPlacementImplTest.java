/*
 * Robolectric tests for ad placements and their display records. CoreDatabase is opened before
 * each test and closed after it. The first test drives AdPlacementImpl.onViewed against a local
 * BackendStandIn server and polls until the background result is visible. The second writes
 * records through the DAO directly, then checks counts by zone and hour window and pruning by
 * timestamp.
 */
package com.bellenor.ad;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.bellenor.Runtime;
import com.bellenor.backend.BackendStandIn;
import com.bellenor.model.dao.AdvertDisplayRecordsDao;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.db.CoreDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import okhttp3.OkHttpClient;

/** A viewed ad is recorded in its zone once its viewable url answers; the zone's display count reads those records. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdPlacementImplTest {

    @Before
    public void open() {
        Runtime.initialize(RuntimeEnvironment.getApplication());
        CoreDatabase.INSTANCE.open(RuntimeEnvironment.getApplication(), null);
    }

    @After
    public void close() {
        CoreDatabase.INSTANCE.close();
    }

    /**
     * Only the viewable url varies between placements; the zone id zone1 is the one the DAO
     * queries below count.
     */
    private static AdPlacementImpl placement(String viewableUrl) {
        return new AdPlacementImpl(new OkHttpClient(), new AdPlacementImpl.Data("", viewableUrl, "", "", "ad1", "b1", null, "",
                "Sale", "", "", "", "", "", "", false, "", "", "zone1", "Shop", System.currentTimeMillis()));
    }

    /**
     * The loop polls every 50 ms for up to 60 seconds and returns quietly on timeout, so the
     * assertion that follows reports any failure.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (long deadline = System.nanoTime() + 60_000_000_000L; !done.getAsBoolean() && System.nanoTime() < deadline; ) Thread.sleep(50);
    }

    @Test
    public void viewedAdIsRecordedOnlyWhenItsViewableUrlAnswers() throws Exception {
        String server = BackendStandIn.start().toString();
        AdvertDisplayRecordsDao dao = DaoManager.getAdvertDisplayRecordsDao();

        AdPlacementImpl refused = placement(server + "core/v1/no/such/route");
        refused.onViewed();
        waitFor(() -> !refused.isViewed());
        assertEquals(0, dao.getDisplayedCount("zone1", 1));

        // The clock route answers, so the wait ends once a record appears, and exactly one is
        // expected.
        placement(server + "core/v1/clock").onViewed();
        waitFor(() -> dao.getDisplayedCount("zone1", 1) > 0);
        assertEquals(1, dao.getDisplayedCount("zone1", 1));
    }

    @Test
    public void displayCountReadsTheZoneWithinTheWindowAndPruningKeepsTheBoundary() {
        AdvertDisplayRecordsDao dao = DaoManager.getAdvertDisplayRecordsDao();
        long now = System.currentTimeMillis();
        // Trace: p1 lies two hours back, so a 1-hour window counts only p2 and a 3-hour window
        // counts p1 and p2; p3 is in zone2 and is never counted for zone1.
        dao.record("zone1", "p1", now - 2 * 3600_000L);
        dao.record("zone1", "p2", now);
        dao.record("zone2", "p3", now);

        assertEquals(1, dao.getDisplayedCount("zone1", 1));
        assertEquals(2, dao.getDisplayedCount("zone1", 3));

        // The cutoff is exclusive: a cutoff equal to p1's time removes nothing, and cutoff now
        // removes only p1, leaving p2 and p3 stamped at now.
        assertEquals(0, dao.deleteItemBefore(now - 2 * 3600_000L));
        assertEquals(1, dao.deleteItemBefore(now));
        assertEquals(1, dao.getDisplayedCount("zone1", 3));
    }
}

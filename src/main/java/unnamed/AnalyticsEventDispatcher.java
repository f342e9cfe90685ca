/*
 * Deferred listener call that stores up to three objects and an int, then replays them into a
 * DefaultAnalyticsCollector or MediaSourceEventListener.EventDispatcher helper once the listener
 * is supplied. Used as a ListenerSet.Event it runs through invoke, where kind picks the helper.
 * Used as a Consumer it runs through accept, which ignores kind.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

public final class AnalyticsEventDispatcher implements ListenerSet.Event, Consumer {
    /**
     * Declared as Object because the constructors store different types here. The first stores an
     * EventTime, and accept casts whatever the second constructor stored to an EventDispatcher.
     */
    public final Object eventTime;
    public final int windowIndex;
    public final Object loadEventInfo;
    public final Object loadData;
    public final int kind;

    @Override
    public final void invoke(Object object) {
        switch (this.kind) {
            default: {
                DefaultAnalyticsCollector.p((AnalyticsListener.EventTime)this.eventTime, (LoadEventInfo)this.loadEventInfo, (MediaLoadData)this.loadData, this.windowIndex, (AnalyticsListener)object);
                return;
            }
            case 0: 
        }
        DefaultAnalyticsCollector.P((AnalyticsListener.EventTime)this.eventTime, this.windowIndex, (Player.PositionInfo)this.loadEventInfo, (Player.PositionInfo)this.loadData, (AnalyticsListener)object);
    }

    /**
     * Always sets kind 0, so invoke reads loadEventInfo and loadData back as the two PositionInfo
     * values, in the order they were passed.
     */
    public AnalyticsEventDispatcher(AnalyticsListener.EventTime eventTime, Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2, int n) {
        this.kind = 0;
        this.eventTime = eventTime;
        this.windowIndex = n;
        this.loadEventInfo = positionInfo;
        this.loadData = positionInfo2;
    }

    /**
     * Stores kind as given. A non-zero kind makes invoke cast the stored values to EventTime,
     * LoadEventInfo and MediaLoadData.
     */
    public AnalyticsEventDispatcher(Object object, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int n, int n2) {
        this.kind = n2;
        this.eventTime = object;
        this.loadEventInfo = loadEventInfo;
        this.loadData = mediaLoadData;
        this.windowIndex = n;
    }

    @Override
    public void accept(Object object) {
        MediaSourceEventListener.EventDispatcher.c((MediaSourceEventListener.EventDispatcher)this.eventTime, (LoadEventInfo)this.loadEventInfo, (MediaLoadData)this.loadData, this.windowIndex, (MediaSourceEventListener)object);
    }
}

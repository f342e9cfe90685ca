/*
 * Implements the engine's push service on Android. It keeps the listeners, fans incoming messages
 * and refreshed tokens out to them, and answers registration queries from the session property
 * push, an encoded protocol:token string read through Push.decodeToken and Push.decodeType. Token
 * retrieval goes through OemPushTokenRetriever, and a non-empty result is saved with
 * Push.saveToken before BellenorService is told.
 */
package com.bellenor.platform;

import android.text.TextUtils;

import com.bellenor.controller.BellenorService;
import com.bellenor.controller.engine.SystemService;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.utils.Logger;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class BellenorPushService implements SystemService.PushService {

    private static final String TAG = "BellenorPushService";

    /**
     * Copy-on-write lets the notify loops run over a snapshot while listeners are added or
     * removed, even from inside a callback.
     */
    private final CopyOnWriteArrayList<PushListener> listeners = new CopyOnWriteArrayList<>();

    private final OemPushTokenRetriever tokenRetriever = new OemPushTokenRetriever();

    @Override
    public void addListener(PushListener listener) {
        // A listener that is already present is not added twice; a stack trace is logged instead
        // when logging is on.
        if (listeners.contains(listener)) {
            if (Logger.isEnabled()) {
                Logger.loge(TAG, "PushListener already existed!", new Exception());
            }
        } else {
            listeners.add(listener);
        }
    }

    @Override
    public String getPreferredType() {
        return Push.getPreferredType().protocol();
    }

    @Override
    public String getRegisteredToken() {
        return Push.decodeToken(DaoManager.getSessionPropertyDao().getString("push"));
    }

    @Override
    public String getRegisteredType() {
        return Push.decodeType(DaoManager.getSessionPropertyDao().getString("push"));
    }

    @Override
    public boolean isAvailable(String protocol) {
        return Push.isAvailable(Push.Type.from(protocol));
    }

    @Override
    public boolean isRegistered() {
        // Only checks that the stored value is non-empty, so an encoded pair such as gcm: with no
        // token still counts as registered.
        return !TextUtils.isEmpty(DaoManager.getSessionPropertyDao().getString("push"));
    }

    public void notifyMessage(String type, Map<String, String> message) {
        for (PushListener listener : listeners) {
            listener.onMessage(type, message);
        }
    }

    public void notifyTokenRefreshed(String protocol, String token) {
        if (!TextUtils.isEmpty(token)) {
            for (PushListener listener : listeners) {
                listener.onRegistered(protocol, token);
            }
        }
    }

    @Override
    public void removeListener(PushListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void retrieveToken(String protocol) {
        // Any protocol other than hms becomes FCM here. For HMS the retriever answers with a null
        // token, so nothing is saved or forwarded.
        tokenRetriever.retrievePushToken(Push.Type.from(protocol), (type, pushToken) -> {
            if (!TextUtils.isEmpty(pushToken)) {
                // The token is saved locally before BellenorService is told, so later reads see the
                // new value.
                Push.saveToken(type, pushToken);
                BellenorService.getInstance().handleOnPushTokenRefreshed(type.protocol(), pushToken);
            }
        });
    }
}

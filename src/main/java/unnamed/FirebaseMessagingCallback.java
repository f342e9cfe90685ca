package unnamed;

import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import com.google.firebase.messaging.FirebaseMessaging;

public final class FirebaseMessagingCallback implements FirebaseInstanceIdInternal.NewTokenListener,
OnSuccessListener {
    public final int mode;
    public final FirebaseMessaging messaging;

    public FirebaseMessagingCallback(FirebaseMessaging firebaseMessaging, int n) {
        this.mode = n;
        this.messaging = firebaseMessaging;
    }

    @Override
    public void onNewToken(String string) {
        // Ignores mode and always passes the stored instance and the token to FirebaseMessaging.d.
        FirebaseMessaging.d(this.messaging, string);
    }

    @Override
    public void onSuccess(Object object) {
        // Mode 1 leaves the switch and passes the result as Void to FirebaseMessaging.a. Any other
        // mode casts it to CloudMessage and calls FirebaseMessaging.j.
        switch (this.mode) {
            default: {
                FirebaseMessaging.j(this.messaging, (CloudMessage)object);
                return;
            }
            case 1: 
        }
        FirebaseMessaging.a(this.messaging, (Void)object);
    }
}

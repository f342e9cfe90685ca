/*
 * Defers a two-value call as a java.util.concurrent.Callable by storing a receiver, an argument
 * and a kind. call casts both values to the types the selected static method needs and returns
 * that method's result. The fifteen targets span Guava, Media3, Firebase Messaging, Lottie, Apache
 * Commons Lang and the app's own view models and data classes. Any kind other than 0 to 13 runs
 * the contacts query.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.media3.datasource.DataSourceBitmapLoader;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.google.common.base.Supplier;
import com.google.common.util.concurrent.Callables;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.bellenor.sdk.data.database.GroupPayoutAccountDaoImpl;
import com.bellenor.sdk.data.database.ProfileDbStoreImpl;
import com.bellenor.vm.GroupFolderViewModel;
import com.bellenor.vm.OwnedClubViewModel;

import java.io.InputStream;
import java.util.concurrent.Callable;

import okio.Source;

import org.apache.commons.lang3.concurrent.Memoizer;
import org.json.JSONObject;

public final class SwitchCallable implements Callable {
    public final int switching_field;
    public final Object receiver;
    public final Object argument;

    /**
     * Receiver and argument are untyped, and their order matters per kind. For example, kind 7
     * expects an okio Source and then a String, while kind 12 passes the argument through uncast.
     */
    public SwitchCallable(Object receiver, Object argument, int kind) {
        this.switching_field = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Exceptions thrown by a target, or a ClassCastException from a mismatched kind and value,
     * propagate out of call to whoever runs it.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() {
        int kind = this.switching_field;
        Object argument = this.argument;
        Object receiver = this.receiver;
        switch (kind) {
            case 0:
                return Callables.c((Supplier) receiver, (Callable) argument);
            case 1:
                return DataSourceBitmapLoader.a((DataSourceBitmapLoader) receiver, (byte[]) argument);
            case 2:
                return DataSourceBitmapLoader.c((DataSourceBitmapLoader) receiver, (Uri) argument);
            case 3:
                return FcmBroadcastProcessor.b((Context) receiver, (Intent) argument);
            // Kinds 4, 5, 13 and the default each pair an app object as receiver with a String
            // argument and call that object's static method.
            case 4:
                return GroupFolderViewModel.loadFolders((GroupFolderViewModel) receiver, (String) argument);
            case 5:
                return GroupPayoutAccountDaoImpl.getPayoutAccounts((GroupPayoutAccountDaoImpl) receiver, (String) argument);
            case 6:
                return LottieAnimationView.a((LottieAnimationView) receiver, (String) argument);
            // Kinds 7 to 11 all pass a String as the second value to LottieCompositionFactory.
            // They differ only in the first value's type: Source, String, JsonReader, InputStream
            // or JSONObject.
            case 7:
                return LottieCompositionFactory.n((Source) receiver, (String) argument);
            case 8:
                return LottieCompositionFactory.f((String) receiver, (String) argument);
            case 9:
                return LottieCompositionFactory.h((JsonReader) receiver, (String) argument);
            case 10:
                return LottieCompositionFactory.l((InputStream) receiver, (String) argument);
            case 11:
                return LottieCompositionFactory.t((JSONObject) receiver, (String) argument);
            // Kind 12 is the only case that leaves the argument as Object, so a value of any type
            // is handed to Memoizer.
            case 12:
                return Memoizer.a((Memoizer) receiver, argument);
            case 13:
                return OwnedClubViewModel.getClubs((OwnedClubViewModel) receiver, (String) argument);
            default:
                return ProfileDbStoreImpl.getContacts((ProfileDbStoreImpl) receiver, (String) argument);
        }
    }
}

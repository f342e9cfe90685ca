/*
 * Bundles four callback interfaces into one object that holds only a Context: a link-click
 * listener, a display-string mapper for a selectable input, a network cache directory provider and
 * a SQLite open-helper factory. Each method passes the stored context, plus its own arguments, to
 * a static helper and returns that helper's result unchanged.
 */
package unnamed;

import android.content.Context;
import android.text.style.URLSpan;
import android.view.View;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.work.impl.WorkDatabase;

import com.airbnb.lottie.L;
import com.airbnb.lottie.network.LottieNetworkCacheProvider;
import com.bellenor.view.helper.TextHelper;
import com.bellenor.view.widgets.CommentItemView;
import com.bellenor.view.widgets.ComposeMemberFieldsView;
import com.bellenor.view.widgets.SelectableInputLayout;

import java.io.File;

public final class AppCallbacks implements TextHelper.OnLinkClickListener, SelectableInputLayout.DataMapper,
        LottieNetworkCacheProvider, SupportSQLiteOpenHelper.Factory {
    /**
     * Passed as the first argument to every delegate below; it is final, so an instance always
     * serves the context it was built with.
     */
    public final Context context;

    public AppCallbacks(Context context) {
        this.context = context;
    }

    @Override
    public File getCacheDir() {
        return L.a(this.context);
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return ((WorkDatabase.Companion) null).a(this.context, configuration);
    }

    @Override
    public String getDisplayString(Object value) {
        return ComposeMemberFieldsView.genderLabel(this.context, value);
    }

    @Override
    public void onClick(View widget, URLSpan urlSpan) {
        CommentItemView.openLink(this.context, widget, urlSpan);
    }
}

/*
 * Packages a call on HelpCenterWebViewInterface as a Runnable: the interface and a parameter map
 * are fixed at construction and handed to one of two static methods, picked by id, when run
 * executes; any id other than 0 calls a.
 */
package unnamed;

import io.intercom.android.sdk.helpcenter.webview.HelpCenterWebViewInterface;

import java.util.Map;

public final class HelpCenterWebViewRunnable implements Runnable {
    public final int methodId;
    public final HelpCenterWebViewInterface webView;
    public final Map params;

    public HelpCenterWebViewRunnable(HelpCenterWebViewInterface webView, Map map, int methodId) {
        this.methodId = methodId;
        this.webView = webView;
        this.params = map;
    }

    @Override
    public final void run() {
        switch (this.methodId) {
            case 0: HelpCenterWebViewInterface.b(this.webView, this.params); break;
            default: HelpCenterWebViewInterface.a(this.webView, this.params); break;
        }
    }
}

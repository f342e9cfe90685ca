/*
 * Runs one of two static actions on an HCaptchaJSInterface as a Runnable, so the action can be
 * handed to anything that accepts one. Selector 0 calls e and every other value calls b.
 */
package unnamed;

import com.stripe.hcaptcha.webview.HCaptchaJSInterface;

public final class HCaptchaJsRunnable implements Runnable {
    public final int switching_field;
    public final HCaptchaJSInterface jsInterface;

    public HCaptchaJsRunnable(HCaptchaJSInterface hCaptchaJSInterface, int i) {
        this.switching_field = i;
        this.jsInterface = hCaptchaJSInterface;
    }

    @Override
    public final void run() {
        switch (this.switching_field) {
            case 0:
                HCaptchaJSInterface.e(this.jsInterface);
                return;
            default:
                HCaptchaJSInterface.b(this.jsInterface);
                return;
        }
    }
}

package unnamed;

/**
 * Deferred action for the checkout success dialogs. Kind 0 reports the bellenor success confirmation
 * and any other kind reports the post success confirmation, both with the captured launcher and
 * intent.
 */
public final class CheckoutLaunchTask implements java.lang.Runnable {
    public final int kind;

    public final com.bellenor.feature.checkout.CheckoutLauncher launcher;

    public final android.content.Intent intent;

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        android.content.Intent intent = this.intent;
        com.bellenor.feature.checkout.CheckoutLauncher checkoutLauncher = this.launcher;
        switch (i) {
            case 0:
                com.bellenor.feature.checkout.CheckoutLauncher.notifyBellenorSuccessDialogOk(checkoutLauncher, intent);
                break;
            default:
                com.bellenor.feature.checkout.CheckoutLauncher.notifyPostSuccessDialogOk(checkoutLauncher, intent);
                break;
        }
    }

    public CheckoutLaunchTask(com.bellenor.feature.checkout.CheckoutLauncher checkoutLauncher, android.content.Intent intent, int i) {
        this.kind = i;
        this.launcher = checkoutLauncher;
        this.intent = intent;
    }
}

// Stand-in for Google Pay (com.google.android.gms:play-services-wallet), which no registry here serves; Stripe's
// Google Pay launcher and the pay button call it. Google Pay is a service that is not rebuilt:
// the look and payment methods of a pay button.
package com.google.android.gms.wallet.button;

public final class ButtonOptions {
    String allowedPaymentMethods;
    int buttonTheme;
    int buttonType;
    int cornerRadius;

    private ButtonOptions() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final ButtonOptions options = new ButtonOptions();

        public Builder setAllowedPaymentMethods(String allowedPaymentMethods) {
            options.allowedPaymentMethods = allowedPaymentMethods;
            return this;
        }

        public Builder setButtonTheme(int buttonTheme) {
            options.buttonTheme = buttonTheme;
            return this;
        }

        public Builder setButtonType(int buttonType) {
            options.buttonType = buttonType;
            return this;
        }

        public Builder setCornerRadius(int cornerRadius) {
            options.cornerRadius = cornerRadius;
            return this;
        }

        public ButtonOptions build() {
            return options;
        }
    }
}

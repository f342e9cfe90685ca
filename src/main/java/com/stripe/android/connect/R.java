package com.stripe.android.connect;

public final class R {

    private R() {
    }

    public static final class attr {
        public static int stripeFullTermsOfServiceUrl = 2130970279;
        public static int stripePrivacyPolicyUrl = 2130970280;
        public static int stripeRecipientTermsOfServiceUrl = 2130970281;
        public static int stripeWebViewCacheKey = 2130970282;

        private attr() {
        }
    }

    public static final class color {
        public static int stripe_connect_background = 2131101218;
        public static int stripe_connect_border = 2131101219;
        public static int stripe_connect_text = 2131101220;

        private color() {
        }
    }

    public static final class dimen {
        public static int stripe_web_view_spinner_size = 2131166577;
        public static int stripe_web_view_spinner_top_margin = 2131166578;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int stripe_connect_close = 2131231878;
        public static int stripe_web_spinner = 2131232099;

        private drawable() {
        }
    }

    public static final class id {
        public static int close_button = 2131362350;
        public static int divider = 2131362572;
        public static int image = 2131363080;
        public static int title_text = 2131364398;
        public static int toolbar = 2131364415;

        private id() {
        }
    }

    public static final class layout {
        public static int stripe_full_screen_component = 2131559214;
        public static int stripe_web_view_spinner = 2131559230;

        private layout() {
        }
    }

    public static final class string {
        public static int stripe_download_complete = 2131956479;
        public static int stripe_downloading_file = 2131956480;
        public static int stripe_failed_to_open_url = 2131956510;
        public static int stripe_not_yet_built = 2131956613;
        public static int stripe_unable_to_download_file = 2131956811;

        private string() {
        }
    }

    public static final class style {
        public static int StripeConnectFullScreenDialogStyle = 2132017855;

        private style() {
        }
    }

    public static final class styleable {
        public static int StripeAccountOnboardingView_stripeFullTermsOfServiceUrl;
        public static int StripeAccountOnboardingView_stripePrivacyPolicyUrl = 1;
        public static int StripeAccountOnboardingView_stripeRecipientTermsOfServiceUrl = 2;
        public static int StripeConnectWebViewContainer_stripeWebViewCacheKey;
        public static int[] StripeAccountOnboardingView = {2130970279, 2130970280, 2130970281};
        public static int[] StripeConnectWebViewContainer = {2130970282};

        private styleable() {
        }
    }
}

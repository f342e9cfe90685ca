package com.bellenor.googlepay;

public final class R {
    private R() {
        super();
    }

    public static final class drawable {
        public static int add_to_googlepay_button_content = 2131230880;
        public static int googlepay_button_background = 2131231324;
        public static int googlepay_button_background_image = 2131231325;
        public static int googlepay_button_content = 2131231326;
        public static int googlepay_button_overlay = 2131231327;
        public static int pay_with_googlepay_button_content = 2131231786;

        private drawable() {
            super();
        }
    }

    public static final class layout {
        public static int pay_with_googlepay_button = 2131559052;

        private layout() {
            super();
        }
    }

    public static final class string {
        public static int add_to_googlepay_button_content_description = 2131951693;
        public static int book_with_googlepay_button_content_description = 2131952023;
        public static int buy_with_googlepay_button_content_description = 2131952038;
        public static int checkout_with_googlepay_button_content_description = 2131952229;
        public static int donate_with_googlepay_button_content_description = 2131952514;
        public static int googlepay_button_content_description = 2131953687;
        public static int order_with_googlepay_button_content_description = 2131955258;
        public static int overlay_content_description = 2131955262;
        public static int pay_with_googlepay_button_content_description = 2131955278;
        public static int subscribe_with_googlepay_button_content_description = 2131956873;
        public static int text_content_description = 2131956948;

        private string() {
            super();
        }
    }

}

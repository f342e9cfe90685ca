package com.bellenor.bellenor;

public final class R {

    public static final class anim {
        public static int accelerate_quart = 2130771980;
        public static int accelerate_quint = 2130771981;
        public static int decelerate_quart = 2130771994;
        public static int decelerate_quint = 2130771995;
        public static int fade_in_fast = 2130772000;
        public static int fade_out_fast = 2130772001;
        public static int fast_out_slow_in = 2130772002;
        public static int fragment_close_enter = 2130772003;
        public static int fragment_close_exit = 2130772004;
        public static int fragment_open_enter = 2130772006;
        public static int fragment_open_exit = 2130772007;
        public static int linear_out_slow_in = 2130772019;
        public static int slide_in_bottom_fast = 2130772031;
        public static int slide_in_left = 2130772032;
        public static int slide_in_right = 2130772033;
        public static int slide_out_bottom_fast = 2130772034;
        public static int slide_out_left = 2130772035;
        public static int slide_out_right = 2130772036;

        private anim() {
        }
    }

    public static final class animator {
        public static int appbar_elevation = 2130837506;
        public static int bellenor_btn_plain_elevation = 2130837547;

        private animator() {
        }
    }

    public static final class array {
        public static int group_folder_visibilities = 2130903044;
        public static int license_summaries = 2130903045;
        public static int license_titles = 2130903046;
        public static int license_urls = 2130903047;
        public static int subgroup_colors = 2130903048;
        public static int weather_icon_keys = 2130903049;
        public static int weather_icon_keys_day = 2130903050;
        public static int weather_icon_keys_night = 2130903051;

        private array() {
        }
    }

    public static final class attr {
        public static int acceptedColor = 2130968578;
        public static int acceptedCount = 2130968579;
        public static int addable = 2130968628;
        public static int alert_closeable = 2130968634;
        public static int alert_icon = 2130968635;
        public static int alert_message = 2130968636;
        public static int alert_type = 2130968637;
        public static int alignment = 2130968640;
        public static int autoHideKeyboard = 2130968671;
        public static int avatarSmaller = 2130968687;
        public static int backgroundColor = 2130968690;
        public static int bgColor = 2130968738;
        public static int boarderColor = 2130968740;
        public static int boarderWidth = 2130968741;
        public static int borderColor = 2130968743;
        public static int borderWidth = 2130968746;
        public static int bottomLeftCornerRadius = 2130968750;
        public static int bottomRightCornerRadius = 2130968752;
        public static int checkColor = 2130968826;
        public static int checkable = 2130968830;
        public static int checked = 2130968832;
        public static int checkedColor = 2130968835;
        public static int checked_type = 2130968845;
        public static int checked_variant = 2130968846;
        public static int circular = 2130968869;
        public static int civ_max_height = 2130968880;
        public static int civ_max_width = 2130968881;
        public static int click_remove_id = 2130968885;
        public static int collapsed_height = 2130968908;
        public static int color = 2130968914;
        public static int colorAlpha = 2130968916;
        public static int colorBadge = 2130968918;
        public static int colorBadgeContainer = 2130968919;
        public static int colorBrand = 2130968920;
        public static int colorBrandContainer = 2130968921;
        public static int colorDestructive = 2130968929;
        public static int colorDestructiveContainer = 2130968930;
        public static int colorInfo = 2130968933;
        public static int colorInfoContainer = 2130968934;
        public static int colorMyMessage = 2130968935;
        public static int colorMyMessageContainer = 2130968936;
        public static int colorOnBadge = 2130968938;
        public static int colorOnBadgeContainer = 2130968939;
        public static int colorOnBrand = 2130968940;
        public static int colorOnBrandContainer = 2130968941;
        public static int colorOnDestructive = 2130968945;
        public static int colorOnDestructiveContainer = 2130968946;
        public static int colorOnInfo = 2130968949;
        public static int colorOnInfoContainer = 2130968950;
        public static int colorOnMyMessage = 2130968951;
        public static int colorOnMyMessageContainer = 2130968952;
        public static int colorOnOthersMessage = 2130968953;
        public static int colorOnOthersMessageContainer = 2130968954;
        public static int colorOnPurple = 2130968960;
        public static int colorOnPurpleContainer = 2130968961;
        public static int colorOnSuccess = 2130968966;
        public static int colorOnSuccessContainer = 2130968967;
        public static int colorOnWarning = 2130968975;
        public static int colorOnWarningContainer = 2130968976;
        public static int colorOnYellow = 2130968977;
        public static int colorOnYellowContainer = 2130968978;
        public static int colorOthersMessage = 2130968979;
        public static int colorOthersMessageContainer = 2130968980;
        public static int colorPrimaryBackground = 2130968984;
        public static int colorPurple = 2130968992;
        public static int colorPurpleContainer = 2130968993;
        public static int colorSecondaryBackground = 2130968996;
        public static int colorSize = 2130969001;
        public static int colorSuccess = 2130969002;
        public static int colorSuccessContainer = 2130969003;
        public static int colorToolbarAccent = 2130969019;
        public static int colorToolbarBackground = 2130969020;
        public static int colorToolbarControlNormal = 2130969021;
        public static int colorToolbarPrimary = 2130969022;
        public static int colorToolbarSubtitle = 2130969023;
        public static int colorToolbarTitle = 2130969024;
        public static int colorWarning = 2130969025;
        public static int colorWarningContainer = 2130969026;
        public static int colorYellow = 2130969027;
        public static int colorYellowContainer = 2130969028;
        public static int containerColor = 2130969039;
        public static int content_padding = 2130969073;
        public static int cornerIconSize = 2130969084;
        public static int cornerRadius = 2130969085;
        public static int cpb_backgroundColor = 2130969099;
        public static int cpb_backgroundStrokeWidth = 2130969100;
        public static int cpb_hasShadow = 2130969101;
        public static int cpb_progressColor = 2130969102;
        public static int cpb_progressStrokeWidth = 2130969103;
        public static int cpb_subtitle = 2130969104;
        public static int cpb_subtitleColor = 2130969105;
        public static int cpb_subtitleTextSize = 2130969106;
        public static int cpb_title = 2130969107;
        public static int cpb_titleColor = 2130969108;
        public static int cpb_titleTextSize = 2130969109;
        public static int csa_emoji = 2130969143;
        public static int csa_src = 2130969144;
        public static int csa_type = 2130969145;
        public static int csa_widget_bg_color = 2130969146;
        public static int dayOnTop = 2130969166;
        public static int dayShown = 2130969168;
        public static int dayTextBold = 2130969170;
        public static int dayTextColor = 2130969171;
        public static int dayTextSize = 2130969172;
        public static int deactivated = 2130969174;
        public static int declinedColor = 2130969176;
        public static int declinedCount = 2130969177;
        public static int diagonalColor = 2130969191;
        public static int diagonalDirection = 2130969192;
        public static int diagonalHeight = 2130969193;
        public static int dimensionRatio = 2130969202;
        public static int disabledAlpha = 2130969204;
        public static int disabledBoarderColor = 2130969205;
        public static int disabledColor = 2130969206;
        public static int disabledContainerColor = 2130969207;
        public static int disabledTintColor = 2130969208;
        public static int disclosureVisible = 2130969209;
        public static int display_icon_when_checked = 2130969211;
        public static int divider = 2130969212;
        public static int dividerHeight = 2130969217;
        public static int dividerVisible = 2130969224;
        public static int dividerWidth = 2130969225;
        public static int dot_bg_color = 2130969228;
        public static int dot_count = 2130969229;
        public static int dot_radius = 2130969230;
        public static int dot_selected_color = 2130969231;
        public static int dot_spacing = 2130969232;
        public static int drag_enabled = 2130969238;
        public static int drag_handle_id = 2130969239;
        public static int drag_scroll_start = 2130969240;
        public static int drag_start_mode = 2130969241;
        public static int drop_animation_duration = 2130969257;
        public static int editable = 2130969266;
        public static int emoji = 2130969274;
        public static int emojiSize = 2130969282;
        public static int enabled = 2130969288;
        public static int endDate = 2130969289;
        public static int fabContentDescription = 2130969356;
        public static int fabDisabled = 2130969361;
        public static int fabSrc = 2130969363;
        public static int fixed_on = 2130969374;
        public static int fling_handle_id = 2130969377;
        public static int float_alpha = 2130969378;
        public static int float_background_color = 2130969379;
        public static int format = 2130969433;
        public static int headerVisible = 2130969463;
        public static int hgap = 2130969469;
        public static int hideResponseButton = 2130969475;
        public static int hint = 2130969478;
        public static int icSize = 2130969492;
        public static int icon = 2130969493;
        public static int iconChecked = 2130969494;
        public static int iconInvisible = 2130969497;
        public static int iconMargin = 2130969499;
        public static int iconPadding = 2130969500;
        public static int iconPressedColor = 2130969501;
        public static int iconSize = 2130969502;
        public static int iconTint = 2130969505;
        public static int iconUnchecked = 2130969507;
        public static int iconVisible = 2130969508;
        public static int imageDisabled = 2130969515;
        public static int indicator = 2130969527;
        public static int indicatorTint = 2130969533;
        public static int indicatorVisible = 2130969535;
        public static int info = 2130969536;
        public static int initDate = 2130969537;
        public static int isCircle = 2130969548;
        public static int itemBackground = 2130969557;
        public static int itemClickable = 2130969558;
        public static int itemDrawableBottom = 2130969559;
        public static int itemDrawableLeft = 2130969560;
        public static int itemDrawablePadding = 2130969561;
        public static int itemDrawableRight = 2130969562;
        public static int itemDrawableTint = 2130969563;
        public static int itemDrawableTop = 2130969564;
        public static int itemPadding = 2130969575;
        public static int itemPaddingBottom = 2130969576;
        public static int itemPaddingLeft = 2130969577;
        public static int itemPaddingRight = 2130969578;
        public static int itemPaddingTop = 2130969579;
        public static int itemTextColor = 2130969595;
        public static int itemTextSize = 2130969596;
        public static int label = 2130969605;
        public static int labelBold = 2130969607;
        public static int labelTextColor = 2130969612;
        public static int labelTextSize = 2130969613;
        public static int labelWeight = 2130969615;
        public static int maxColors = 2130969840;
        public static int maxFiles = 2130969842;
        public static int maxHeight = 2130969843;
        public static int maxPhotos = 2130969848;
        public static int max_drag_scroll_speed = 2130969851;
        public static int minHeight = 2130969860;
        public static int monthTextBold = 2130969871;
        public static int monthTextColor = 2130969872;
        public static int monthTextSize = 2130969873;
        public static int moreIconColor = 2130969874;
        public static int moreTextColor = 2130969875;
        public static int moreTextSize = 2130969876;
        public static int msv_shirtSize = 2130969929;
        public static int msv_teamColor = 2130969930;
        public static int msv_textSize = 2130969931;
        public static int nameTextSize = 2130969933;
        public static int nestedEnabled = 2130969942;
        public static int normalColor = 2130969947;
        public static int note = 2130969948;
        public static int noteChecked = 2130969949;
        public static int noteColor = 2130969950;
        public static int noteSize = 2130969951;
        public static int noteUnchecked = 2130969952;
        public static int other_checked_type = 2130969967;
        public static int other_checked_variant = 2130969968;
        public static int overlayDrawable = 2130969971;
        public static int padded = 2130969972;
        public static int placeholderText = 2130970012;
        public static int prefixText = 2130970042;
        public static int priceTextColor = 2130970048;
        public static int priceTextSize = 2130970049;
        public static int progressColor = 2130970053;
        public static int progressValue = 2130970054;
        public static int radioSide = 2130970062;
        public static int radius = 2130970063;
        public static int red_dot_visible = 2130970073;
        public static int remove_animation_duration = 2130970079;
        public static int remove_enabled = 2130970080;
        public static int remove_mode = 2130970081;
        public static int rippleAlpha = 2130970090;
        public static int rippleColor = 2130970091;
        public static int riv_border_color = 2130970092;
        public static int riv_border_overlay = 2130970093;
        public static int riv_border_width = 2130970094;
        public static int riv_corner_radius = 2130970095;
        public static int riv_corner_radius_bottom_left = 2130970096;
        public static int riv_corner_radius_bottom_right = 2130970097;
        public static int riv_corner_radius_top_left = 2130970098;
        public static int riv_corner_radius_top_right = 2130970099;
        public static int riv_mutate_background = 2130970100;
        public static int riv_oval = 2130970101;
        public static int riv_tile_mode = 2130970102;
        public static int riv_tile_mode_x = 2130970103;
        public static int riv_tile_mode_y = 2130970104;
        public static int selectable = 2130970130;
        public static int selected = 2130970133;
        public static int showCounter = 2130970187;
        public static int slide_shuffle_speed = 2130970223;
        public static int sort_enabled = 2130970228;
        public static int square = 2130970250;
        public static int startDate = 2130970254;
        public static int suffixText = 2130970311;
        public static int summary = 2130970315;
        public static int summaryColor = 2130970316;
        public static int summaryHint = 2130970317;
        public static int summaryMode = 2130970318;
        public static int tabColor = 2130970332;
        public static int tabIcon = 2130970335;
        public static int tabIconTint = 2130970336;
        public static int tabLayout = 2130970346;
        public static int tabText = 2130970360;
        public static int text = 2130970370;
        public static int textAppearance = 2130970372;
        public static int textBold = 2130970430;
        public static int textCaps = 2130970431;
        public static int textChecked = 2130970433;
        public static int textHint = 2130970438;
        public static int textMargin = 2130970448;
        public static int textTextColor = 2130970454;
        public static int textTextSize = 2130970455;
        public static int textUnchecked = 2130970456;
        public static int text_checked = 2130970457;
        public static int text_unchecked = 2130970458;
        public static int tintColor = 2130970492;
        public static int title = 2130970495;
        public static int titleColor = 2130970498;
        public static int titleHint = 2130970500;
        public static int topLeftCornerRadius = 2130970524;
        public static int topRightCornerRadius = 2130970525;
        public static int touchableOnOverlay = 2130970530;
        public static int track_drag_sort = 2130970555;
        public static int type = 2130970566;
        public static int unansweredColor = 2130970575;
        public static int unansweredCount = 2130970576;
        public static int unchecked_type = 2130970577;
        public static int unchecked_variant = 2130970578;
        public static int use_default_controller = 2130970590;
        public static int vgap = 2130970594;
        public static int widthToHeightRatio = 2130970620;

        private attr() {
        }
    }

    public static final class color {
        public static int accept_button_text_color_selector = 2131099675;
        public static int active_color = 2131099676;
        public static int ad_icon_bg = 2131099677;
        public static int ad_icon_text = 2131099678;
        public static int background_bottom = 2131099681;
        public static int background_elevated_primary = 2131099682;
        public static int background_gray = 2131099685;
        public static int background_image = 2131099686;
        public static int background_primary = 2131099689;
        public static int background_secondary = 2131099690;
        public static int blue03_base_primary = 2131099691;
        public static int blue03_base_secondary = 2131099692;
        public static int blue03_base_tertiary = 2131099693;
        public static int blue03_elevated_primary = 2131099694;
        public static int blue03_elevated_secondary = 2131099695;
        public static int blue03_elevated_tertiary = 2131099696;
        public static int blue04_base_primary = 2131099697;
        public static int blue04_base_secondary = 2131099698;
        public static int blue04_base_tertiary = 2131099699;
        public static int blue04_elevated_primary = 2131099700;
        public static int blue04_elevated_secondary = 2131099701;
        public static int blue04_elevated_tertiary = 2131099702;
        public static int blue09_base_secondary = 2131099703;
        public static int blue09_elevated_secondary = 2131099704;
        public static int blue_translucent1 = 2131099705;
        public static int blue_translucent2 = 2131099706;
        public static int blue_translucent3 = 2131099707;
        public static int border_gray = 2131099708;
        public static int brand_color = 2131099709;
        public static int btn_icon_color_selector = 2131099720;
        public static int btn_risky_stroke_color_selector = 2131099721;
        public static int btn_text_color_selector_primary = 2131099722;
        public static int btn_text_color_selector_risky = 2131099723;
        public static int btn_text_color_selector_secondary = 2131099724;
        public static int clickable_internal_message_link = 2131099733;
        public static int clickable_text_primary = 2131099734;
        public static int clickable_text_secondary = 2131099735;
        public static int create_event_icon_color = 2131099747;
        public static int decline_button_text_color_selector = 2131099748;
        public static int default_ad_color = 2131099749;
        public static int default_group_color = 2131099750;
        public static int disabled_overlay = 2131099793;
        public static int divider_gray = 2131099794;
        public static int efab_background_color_selector = 2131099795;
        public static int efab_text_color_selector = 2131099796;
        public static int event_accepted = 2131099807;
        public static int event_declined = 2131099808;
        public static int event_unanswered = 2131099809;
        public static int foreground_gray = 2131099817;
        public static int gray00_base_primary = 2131099820;
        public static int gray00_base_secondary = 2131099821;
        public static int gray00_base_tertiary = 2131099822;
        public static int gray00_elevated_primary = 2131099823;
        public static int gray00_elevated_secondary = 2131099824;
        public static int gray00_elevated_tertiary = 2131099825;
        public static int gray00_translucent1 = 2131099826;
        public static int gray00_translucent2 = 2131099827;
        public static int gray00_translucent3 = 2131099828;
        public static int gray00_translucent4 = 2131099829;
        public static int gray01_base_primary = 2131099830;
        public static int gray01_base_secondary = 2131099831;
        public static int gray01_base_tertiary = 2131099832;
        public static int gray01_elevated_primary = 2131099833;
        public static int gray01_elevated_secondary = 2131099834;
        public static int gray01_elevated_tertiary = 2131099835;
        public static int gray03_base_primary = 2131099836;
        public static int gray03_base_secondary = 2131099837;
        public static int gray03_base_tertiary = 2131099838;
        public static int gray03_elevated_primary = 2131099839;
        public static int gray03_elevated_secondary = 2131099840;
        public static int gray03_elevated_tertiary = 2131099841;
        public static int gray04_base_primary = 2131099842;
        public static int gray04_base_secondary = 2131099843;
        public static int gray04_base_tertiary = 2131099844;
        public static int gray04_elevated_primary = 2131099845;
        public static int gray04_elevated_secondary = 2131099846;
        public static int gray04_elevated_tertiary = 2131099847;
        public static int gray05_base_primary = 2131099848;
        public static int gray05_base_secondary = 2131099849;
        public static int gray05_base_tertiary = 2131099850;
        public static int gray05_elevated_primary = 2131099851;
        public static int gray05_elevated_secondary = 2131099852;
        public static int gray05_elevated_tertiary = 2131099853;
        public static int gray06_base_primary = 2131099854;
        public static int gray06_base_secondary = 2131099855;
        public static int gray06_base_tertiary = 2131099856;
        public static int gray06_elevated_primary = 2131099857;
        public static int gray06_elevated_secondary = 2131099858;
        public static int gray06_elevated_tertiary = 2131099859;
        public static int gray07_base_primary = 2131099860;
        public static int gray07_base_secondary = 2131099861;
        public static int gray07_base_tertiary = 2131099862;
        public static int gray07_elevated_primary = 2131099863;
        public static int gray07_elevated_secondary = 2131099864;
        public static int gray07_elevated_tertiary = 2131099865;
        public static int gray09_base_primary = 2131099866;
        public static int gray09_base_secondary = 2131099867;
        public static int gray09_base_tertiary = 2131099868;
        public static int gray09_elevated_primary = 2131099869;
        public static int gray09_elevated_secondary = 2131099870;
        public static int gray09_elevated_tertiary = 2131099871;
        public static int gray10_base_primary = 2131099872;
        public static int gray10_base_secondary = 2131099873;
        public static int gray10_base_tertiary = 2131099874;
        public static int gray10_elevated_primary = 2131099875;
        public static int gray10_elevated_secondary = 2131099876;
        public static int gray10_elevated_tertiary = 2131099877;
        public static int gray10_translucent1 = 2131099878;
        public static int gray10_translucent2 = 2131099879;
        public static int gray10_translucent3 = 2131099880;
        public static int gray10_translucent4 = 2131099881;
        public static int gray10_translucent5 = 2131099882;
        public static int green04_base_primary = 2131099883;
        public static int green04_base_secondary = 2131099884;
        public static int green04_base_tertiary = 2131099885;
        public static int green04_elevated_primary = 2131099886;
        public static int green04_elevated_secondary = 2131099887;
        public static int green04_elevated_tertiary = 2131099888;
        public static int icon_gray = 2131099891;
        public static int icon_primary = 2131099892;
        public static int match_lineup_guide_line = 2131100546;
        public static int md_theme_background = 2131100711;
        public static int md_theme_background_secondary = 2131100712;
        public static int md_theme_error = 2131100713;
        public static int md_theme_errorContainer = 2131100714;
        public static int md_theme_extended_badge = 2131100715;
        public static int md_theme_extended_beige = 2131100716;
        public static int md_theme_extended_beigeContainer = 2131100717;
        public static int md_theme_extended_brand = 2131100718;
        public static int md_theme_extended_brandContainer = 2131100719;
        public static int md_theme_extended_destructive = 2131100720;
        public static int md_theme_extended_destructiveContainer = 2131100721;
        public static int md_theme_extended_info = 2131100722;
        public static int md_theme_extended_infoContainer = 2131100723;
        public static int md_theme_extended_myMessage = 2131100724;
        public static int md_theme_extended_myMessageContainer = 2131100725;
        public static int md_theme_extended_onBadge = 2131100726;
        public static int md_theme_extended_onBeige = 2131100727;
        public static int md_theme_extended_onBeigeContainer = 2131100728;
        public static int md_theme_extended_onBrand = 2131100729;
        public static int md_theme_extended_onBrandContainer = 2131100730;
        public static int md_theme_extended_onDestructive = 2131100731;
        public static int md_theme_extended_onDestructiveContainer = 2131100732;
        public static int md_theme_extended_onInfo = 2131100733;
        public static int md_theme_extended_onInfoContainer = 2131100734;
        public static int md_theme_extended_onMyMessage = 2131100735;
        public static int md_theme_extended_onMyMessageContainer = 2131100736;
        public static int md_theme_extended_onOthersMessage = 2131100737;
        public static int md_theme_extended_onOthersMessageContainer = 2131100738;
        public static int md_theme_extended_onPurple = 2131100739;
        public static int md_theme_extended_onPurpleContainer = 2131100740;
        public static int md_theme_extended_onSuccess = 2131100741;
        public static int md_theme_extended_onSuccessContainer = 2131100742;
        public static int md_theme_extended_onWarning = 2131100743;
        public static int md_theme_extended_onWarningContainer = 2131100744;
        public static int md_theme_extended_onYellow = 2131100745;
        public static int md_theme_extended_onYellowContainer = 2131100746;
        public static int md_theme_extended_othersMessage = 2131100747;
        public static int md_theme_extended_othersMessageContainer = 2131100748;
        public static int md_theme_extended_purple = 2131100749;
        public static int md_theme_extended_purpleContainer = 2131100750;
        public static int translucent_foreground_4 = 0x7f06067b;
        public static int transparent = 0x7f06067c;
        public static int warning_orange_background = 0x7f06068c;

        private color() {}
    }

    public static final class dimen {
        public static int app_create_menu_level1_item_height = 0x7f070051;
        public static int app_create_menu_level2_item_height = 0x7f070052;
        public static int assume_keyboard_height = 0x7f070054;
        public static int attachment_icon_size = 0x7f070055;
        public static int attendance_history_list_padding_bottom = 0x7f070056;
        public static int button_elevation = 0x7f07005a;
        public static int c10 = 0x7f07005b;
        public static int c12 = 0x7f07005c;
        public static int c14 = 0x7f07005d;
        public static int c16 = 0x7f07005e;
        public static int c18 = 0x7f07005f;
        public static int c2 = 0x7f070060;
        public static int c20 = 0x7f070061;
        public static int c22 = 0x7f070062;
        public static int c24 = 0x7f070063;
        public static int c32 = 0x7f070064;
        public static int c4 = 0x7f070065;
        public static int c40 = 0x7f070066;
        public static int c48 = 0x7f070067;
        public static int c5 = 0x7f070068;
        public static int c56 = 0x7f070069;
        public static int c6 = 0x7f07006a;
        public static int c72 = 0x7f07006b;
        public static int c8 = 0x7f07006c;
        public static int campaign_logo_size = 0x7f07006d;
        public static int card_radius = 0x7f07006e;
        public static int comment_avatar_size_large = 0x7f070073;
        public static int comment_avatar_size_small = 0x7f070074;
        public static int comment_padding_nested = 0x7f070075;
        public static int comment_thread_replies_padding = 0x7f070076;
        public static int compose_profile_padding = 0x7f07007e;
        public static int custom_action_bar_size = 0x7f07007f;
        public static int date_card_day_text_size_large = 0x7f070080;
        public static int date_card_month_text_size_large = 0x7f070081;
        public static int default_button_height_with_margin = 0x7f070083;
        public static int default_button_width = 0x7f070084;
        public static int emoji_frame_size_large = 0x7f0700c1;
        public static int emoji_frame_size_small = 0x7f0700c2;
        public static int emoji_size_large = 0x7f0700c7;
        public static int emoji_size_small = 0x7f0700c8;
        public static int estimate_chat_list_ad_height = 0x7f0700c9;
        public static int estimate_event_list_ad_height = 0x7f0700ca;
        public static int estimate_event_list_item_height = 0x7f0700cb;
        public static int estimate_event_list_section_height = 0x7f0700cc;
        public static int estimate_notification_list_ad_height = 0x7f0700cd;
        public static int fc_thanks_email_header_image_height = 0x7f0700f4;
        public static int fc_themes_height = 0x7f0700f5;
        public static int file_icon_size = 0x7f0700f6;
        public static int font_avatar_medium = 0x7f0700f7;
        public static int font_body1 = 0x7f0700f8;
        public static int font_body2 = 0x7f0700f9;
        public static int font_caption = 0x7f0700fa;
        public static int font_emoticon = 0x7f0700fb;
        public static int font_h4 = 0x7f0700fc;
        public static int font_h5 = 0x7f0700fd;
        public static int font_h6 = 0x7f0700fe;
        public static int font_h7 = 0x7f0700ff;
        public static int font_micro = 0x7f070100;
        public static int font_micro_dp = 0x7f070101;
        public static int font_subtitle1 = 0x7f070102;
        public static int font_subtitle2 = 0x7f070103;
        public static int font_time_card_large = 0x7f070104;
        public static int font_time_card_small = 0x7f070105;
        public static int group_card_image_size = 0x7f070106;
        public static int image_selector_item_height = 0x7f07010e;
        public static int launch_logo_size = 0x7f07013f;
        public static int list_card_section_padding_bottom = 0x7f070140;
        public static int list_card_section_padding_horizontal = 0x7f070141;
        public static int list_card_section_padding_top = 0x7f070142;
        public static int list_image_size_large = 0x7f070143;
        public static int list_image_size_medium = 0x7f070144;
        public static int list_image_size_small = 0x7f070145;
        public static int margin_list_card = 0x7f0703ac;
        public static int max_comment_image_height = 0x7f0703d3;
        public static int medium_indicator_circle = 0x7f0703d4;
        public static int message_bubble_padding_horizontal = 0x7f0703d5;
        public static int message_bubble_padding_vertical = 0x7f0703d6;
        public static int message_corner_radius = 0x7f0703d7;
        public static int message_corner_radius_cover = 0x7f0703d8;
        public static int message_deliver_failed_icon_size = 0x7f0703d9;
        public static int message_external_left_margin = 0x7f0703da;
        public static int message_external_right_margin = 0x7f0703db;
        public static int message_gap = 0x7f0703dc;
        public static int message_image_composer_height = 0x7f0703dd;
        public static int message_internal_left_margin = 0x7f0703de;
        public static int message_internal_right_margin = 0x7f0703df;
        public static int message_text_size_medium = 0x7f0703e0;
        public static int message_text_size_small = 0x7f0703e1;
        public static int padding_list_card = 0x7f0704b6;
        public static int padding_scroll_bottom = 0x7f0704b7;
        public static int poll_option_height = 0x7f0704c1;
        public static int post_list_pic_height = 0x7f0704c2;
        public static int post_pic_corner_radius = 0x7f0704c3;
        public static int post_picture_divider_width = 0x7f0704c4;
        public static int profile_picture_size_huge = 0x7f0704cc;
        public static int profile_picture_size_large = 0x7f0704cd;
        public static int profile_picture_size_medium = 0x7f0704ce;
        public static int profile_picture_size_micro = 0x7f0704cf;
        public static int profile_picture_size_small = 0x7f0704d0;
        public static int round_full_radius = 0x7f0704d1;
        public static int round_rectangle_radius = 0x7f0704d2;
        public static int settings_row_height = 0x7f0704d3;
        public static int spacing0 = 0x7f0704df;
        public static int spacing0dot5 = 0x7f0704e0;
        public static int spacing1 = 0x7f0704e1;
        public static int spacing10 = 0x7f0704e2;
        public static int spacing11 = 0x7f0704e3;
        public static int spacing12 = 0x7f0704e4;
        public static int spacing13 = 0x7f0704e5;
        public static int spacing14 = 0x7f0704e6;
        public static int spacing15 = 0x7f0704e7;
        public static int spacing18 = 0x7f0704e8;
        public static int spacing1dot5 = 0x7f0704e9;
        public static int spacing2 = 0x7f0704ea;
        public static int spacing22 = 0x7f0704eb;
        public static int spacing26 = 0x7f0704ec;
        public static int spacing3 = 0x7f0704ed;
        public static int spacing30 = 0x7f0704ee;
        public static int spacing4 = 0x7f0704ef;
        public static int spacing5 = 0x7f0704f0;
        public static int spacing6 = 0x7f0704f1;
        public static int spacing6dot5 = 0x7f0704f2;
        public static int spacing7 = 0x7f0704f3;
        public static int spacing8 = 0x7f0704f4;
        public static int spacing8dot5 = 0x7f0704f5;
        public static int spacing9 = 0x7f0704f6;
        public static int spacing9dot5 = 0x7f0704f7;
        public static int spacingRound = 0x7f0704f8;
        public static int bellenor_btn_large_corner_radius = 0x7f070500;
        public static int bellenor_btn_large_icon_size = 0x7f070501;
        public static int bellenor_btn_large_icon_spacing = 0x7f070502;
        public static int bellenor_btn_large_padding_horizontal = 0x7f070503;
        public static int bellenor_btn_large_padding_vertical = 0x7f070504;
        public static int bellenor_btn_large_text_size = 0x7f070505;
        public static int bellenor_btn_medium_corner_radius = 0x7f070506;
        public static int bellenor_btn_medium_icon_size = 0x7f070507;
        public static int bellenor_btn_medium_icon_spacing = 0x7f070508;
        public static int bellenor_btn_medium_padding_horizontal = 0x7f070509;
        public static int bellenor_btn_medium_padding_vertical = 0x7f07050a;
        public static int bellenor_btn_medium_text_size = 0x7f07050b;
        public static int bellenor_btn_plain_border_width = 0x7f07050c;
        public static int bellenor_btn_small_corner_radius = 0x7f07050d;
        public static int bellenor_btn_small_icon_size = 0x7f07050e;
        public static int bellenor_btn_small_icon_spacing = 0x7f07050f;
        public static int bellenor_btn_small_padding_horizontal = 0x7f070510;
        public static int bellenor_btn_small_padding_vertical = 0x7f070511;
        public static int bellenor_btn_small_text_size = 0x7f070512;
        public static int bellenor_card_divider_height = 0x7f070513;
        public static int bellenor_card_image_size = 0x7f070514;
        public static int bellenor_common_divider_height = 0x7f070515;
        public static int bellenor_page_icon_padding = 0x7f070516;
        public static int subgroup_color_padding_medium = 0x7f070573;
        public static int subgroup_color_padding_small = 0x7f070574;
        public static int subgroup_color_size_medium = 0x7f070575;
        public static int subgroup_color_size_with_padding_medium = 0x7f070576;
        public static int subgroup_color_size_with_padding_small = 0x7f070577;
        public static int text_size_body_large = 0x7f07057c;
        public static int text_size_body_large_emphasized = 0x7f07057d;
        public static int text_size_body_medium = 0x7f07057e;
        public static int text_size_body_medium_emphasized = 0x7f07057f;
        public static int text_size_body_small = 0x7f070580;
        public static int text_size_body_small_emphasized = 0x7f070581;
        public static int text_size_display_large = 0x7f070582;
        public static int text_size_display_large_emphasized = 0x7f070583;
        public static int text_size_display_medium = 0x7f070584;
        public static int text_size_display_medium_emphasized = 0x7f070585;
        public static int text_size_display_small = 0x7f070586;
        public static int text_size_display_small_emphasized = 0x7f070587;
        public static int text_size_headline_large = 0x7f070588;
        public static int text_size_headline_large_emphasized = 0x7f070589;
        public static int text_size_headline_medium = 0x7f07058a;
        public static int text_size_headline_medium_emphasized = 0x7f07058b;
        public static int text_size_headline_small = 0x7f07058c;
        public static int text_size_headline_small_emphasized = 0x7f07058d;
        public static int text_size_label_large = 0x7f07058e;
        public static int text_size_label_large_emphasized = 0x7f07058f;
        public static int text_size_label_medium = 0x7f070590;
        public static int text_size_label_medium_emphasized = 0x7f070591;
        public static int text_size_label_small = 0x7f070592;
        public static int text_size_label_small_emphasized = 0x7f070593;
        public static int text_size_title_large = 0x7f070594;
        public static int text_size_title_large_emphasized = 0x7f070595;
        public static int text_size_title_medium = 0x7f070596;
        public static int text_size_title_medium_emphasized = 0x7f070597;
        public static int text_size_title_small = 0x7f070598;
        public static int text_size_title_small_emphasized = 0x7f070599;
        public static int tips_box_corner_radius = 0x7f07059a;
        public static int tips_box_stroke_size = 0x7f07059b;
        public static int toolbar_elevation = 0x7f07059c;
        public static int toolbar_progress_size = 0x7f07059d;
        public static int unanswered_indicator_margin = 0x7f0705cb;
        public static int unanswered_indicator_width = 0x7f0705cc;

        private dimen() {}
    }

    public static final class drawable {
        public static int accept_button = 0x7f080097;
        public static int accept_gif = 0x7f080098;
        public static int ad_icon_jd = 0x7f080099;
        public static int ad_info_sheet_heart = 0x7f08009a;
        public static int ad_splash_image = 0x7f08009b;
        public static int ad_weather_1 = 0x7f08009c;
        public static int ad_weather_2 = 0x7f08009d;
        public static int ad_weather_4 = 0x7f08009e;
        public static int ad_weather_5 = 0x7f08009f;
        public static int app_bar_image_gradient_overlay = 0x7f0800a4;
        public static int arrow_back_24dp = 0x7f0800a5;
        public static int arrow_forward_24dp = 0x7f0800a6;
        public static int arrow_upward_24dp = 0x7f0800a7;
        public static int auto_awesome_mosaic_40px = 0x7f0800a8;
        public static int avatar_club = 0x7f0800aa;
        public static int baseline_account_circle_black_24 = 0x7f0800ad;
        public static int baseline_add_black_24 = 0x7f0800ae;
        public static int baseline_add_circle_black_24 = 0x7f0800af;
        public static int baseline_air_black_24 = 0x7f0800b0;
        public static int baseline_archive_black_24 = 0x7f0800b1;
        public static int baseline_arrow_drop_down_black_24 = 0x7f0800b2;
        public static int baseline_arrow_forward_black_24 = 0x7f0800b3;
        public static int baseline_arrow_forward_ios_black_14 = 0x7f0800b4;
        public static int baseline_av_timer_black_24 = 0x7f0800b5;
        public static int baseline_block_black_18 = 0x7f0800b6;
        public static int baseline_block_black_24 = 0x7f0800b7;
        public static int baseline_cached_black_36 = 0x7f0800b8;
        public static int baseline_calendar_month_black_24 = 0x7f0800b9;
        public static int baseline_calendar_today_black_24 = 0x7f0800ba;
        public static int baseline_calendar_view_month_black_24 = 0x7f0800bb;
        public static int baseline_campaign_black_24 = 0x7f0800bc;
        public static int baseline_cancel_black_24 = 0x7f0800bd;
        public static int baseline_check_black_18 = 0x7f0800be;
        public static int baseline_check_black_64 = 0x7f0800bf;
        public static int baseline_check_box_black_24 = 0x7f0800c0;
        public static int baseline_check_box_multiple_marked_outline_black_24 = 0x7f0800c1;
        public static int baseline_check_box_outline_blank_black_24 = 0x7f0800c2;
        public static int baseline_check_circle_black_24 = 0x7f0800c3;
        public static int baseline_check_circle_black_56 = 0x7f0800c4;
        public static int baseline_check_circle_outline_black_24 = 0x7f0800c5;
        public static int baseline_clear_black_18 = 0x7f0800c6;
        public static int baseline_clear_black_24 = 0x7f0800c7;
        public static int baseline_close_black_24 = 0x7f0800c8;
        public static int baseline_cloud_black_18 = 0x7f0800c9;
        public static int baseline_comment_black_24 = 0x7f0800ca;
        public static int baseline_credit_card_black_24 = 0x7f0800cb;
        public static int baseline_domain_verification_black_24 = 0x7f0800cc;
        public static int baseline_drive_file_move_black_18 = 0x7f0800cd;
        public static int baseline_edit_black_24 = 0x7f0800ce;
        public static int baseline_email_black_24 = 0x7f0800cf;
        public static int baseline_event_black_24 = 0x7f0800d0;
        public static int baseline_event_black_36 = 0x7f0800d1;
        public static int baseline_group_black_24 = 0x7f0800d2;
        public static int baseline_groups_black_24 = 0x7f0800d3;
        public static int baseline_help_black_24 = 0x7f0800d4;
        public static int baseline_help_outline_black_18 = 0x7f0800d5;
        public static int baseline_help_outline_black_24 = 0x7f0800d6;
        public static int baseline_highlight_off_black_24 = 0x7f0800d7;
        public static int baseline_history_black_24 = 0x7f0800d8;
        public static int baseline_how_to_reg_black_36 = 0x7f0800d9;
        public static int baseline_indeterminate_check_box_black_24 = 0x7f0800da;
        public static int baseline_info_black_24 = 0x7f0800db;
        public static int baseline_ios_share_black_24 = 0x7f0800dc;
        public static int baseline_language_black_24 = 0x7f0800dd;
        public static int baseline_lock_black_24 = 0x7f0800de;
        public static int baseline_loop_black_36 = 0x7f0800df;
        public static int baseline_message_black_24 = 0x7f0800e0;
        public static int baseline_more_horiz_black_24 = 0x7f0800e1;
        public static int baseline_north_east_black_24 = 0x7f0800e2;
        public static int baseline_notifications_black_24 = 0x7f0800e3;
        public static int baseline_notifications_off_black_24 = 0x7f0800e4;
        public static int baseline_open_in_full_black_24 = 0x7f0800e5;
        public static int baseline_people_black_24 = 0x7f0800e6;
        public static int baseline_person_add_black_24 = 0x7f0800e7;
        public static int baseline_person_black_24 = 0x7f0800e8;
        public static int baseline_person_question_black_24 = 0x7f0800e9;
        public static int baseline_phone_black_24 = 0x7f0800ea;
        public static int baseline_photo_camera_black_24 = 0x7f0800eb;
        public static int baseline_push_pin_black_24 = 0x7f0800ec;
        public static int baseline_radio_button_checked_black_24 = 0x7f0800ed;
        public static int baseline_radio_button_unchecked_black_24 = 0x7f0800ee;
        public static int baseline_remove_black_24 = 0x7f0800ef;
        public static int baseline_remove_circle_black_24 = 0x7f0800f0;
        public static int baseline_remove_circle_outline_black_24 = 0x7f0800f1;
        public static int baseline_replay_black_24 = 0x7f0800f2;
        public static int baseline_room_black_24 = 0x7f0800f3;
        public static int baseline_schedule_black_24 = 0x7f0800f4;
        public static int baseline_schedule_black_48 = 0x7f0800f5;
        public static int baseline_send_black_24 = 0x7f0800f6;
        public static int baseline_settings_black_24 = 0x7f0800f7;
        public static int baseline_share_black_24 = 0x7f0800f8;
        public static int baseline_shield_black_24 = 0x7f0800f9;
        public static int baseline_shopping_basket_black_24 = 0x7f0800fa;
        public static int baseline_star_black_24 = 0x7f0800fb;
        public static int baseline_star_border_black_24 = 0x7f0800fc;
        public static int baseline_stars_black_24 = 0x7f0800fd;
        public static int baseline_sunny_black_18 = 0x7f0800fe;
        public static int baseline_system_update_alt_black_24 = 0x7f0800ff;
        public static int baseline_text_fields_black_24 = 0x7f080100;
        public static int baseline_thermostat_black_24 = 0x7f080101;
        public static int baseline_thumb_up_black_24 = 0x7f080102;
        public static int baseline_tune_black_24 = 0x7f080103;
        public static int baseline_unfold_more_black_24 = 0x7f080104;
        public static int baseline_update_black_24 = 0x7f080105;
        public static int baseline_visibility_off_black_24 = 0x7f080106;
        public static int baseline_volume_off_black_24 = 0x7f080107;
        public static int baseline_volume_up_black_24 = 0x7f080108;
        public static int bg_ad_icon = 0x7f080109;
        public static int bg_availability_request_label = 0x7f08010a;
        public static int bg_bottom_sheet_top_conner = 0x7f08010b;
        public static int bg_brand_c8 = 0x7f08010c;
        public static int bg_circle_with_white_border = 0x7f08010d;
        public static int bg_confetti = 0x7f08010e;
        public static int bg_corner24_clickable = 0x7f08010f;
        public static int bg_declined_round = 0x7f080110;
        public static int bg_dialog_corner_24 = 0x7f080111;
        public static int bg_emoji_picker_item = 0x7f080112;
        public static int bg_estimated_profit = 0x7f080113;
        public static int bg_event_type_radio = 0x7f080114;
        public static int bg_filter_highlight = 0x7f080115;
        public static int bg_filter_selected = 0x7f080116;
        public static int bg_filter_transparent = 0x7f080117;
        public static int bg_filter_unselected = 0x7f080118;
        public static int bg_gradient_share_match_result = 0x7f080119;
        public static int bg_gray_outlined_clickable = 0x7f08011a;
        public static int bg_group_header_button = 0x7f08011b;
        public static int bg_group_header_icon = 0x7f08011c;
        public static int bg_info_c6 = 0x7f08011d;
        public static int bg_info_icon = 0x7f08011e;
        public static int bg_inline_alert_info = 0x7f08011f;
        public static int bg_message_composer = 0x7f080120;
        public static int bg_message_composer_notify_cell = 0x7f080121;
        public static int bg_message_content_arch_bottom_external = 0x7f080122;
        public static int bg_message_content_arch_bottom_internal = 0x7f080123;
        public static int bg_message_content_arch_top_external = 0x7f080124;
        public static int bg_message_content_arch_top_internal = 0x7f080125;
        public static int bg_message_content_external = 0x7f080126;
        public static int bg_message_content_internal = 0x7f080127;
        public static int bg_message_external = 0x7f080128;
        public static int bg_message_internal = 0x7f080129;
        public static int bg_message_reaction = 0x7f08012a;
        public static int bg_message_reaction_clickable = 0x7f08012b;
        public static int bg_message_transparent_clickable = 0x7f08012c;
        public static int bg_notification_badge = 0x7f08012d;
        public static int bg_oval_primary = 0x7f08012e;
        public static int bg_oval_secondary = 0x7f08012f;
        public static int bg_picture = 0x7f080130;
        public static int bg_picture_border = 0x7f080131;
        public static int bg_progress = 0x7f080132;
        public static int bg_reaction_large = 0x7f080133;
        public static int bg_reaction_large_clickable = 0x7f080134;
        public static int bg_rectangle_dark_border = 0x7f080135;
        public static int bg_rectangle_dark_border_clickable = 0x7f080136;
        public static int bg_round_brand = 0x7f080137;
        public static int bg_round_error = 0x7f080138;
        public static int bg_secondary_corner = 0x7f080139;
        public static int bg_section_white = 0x7f08013a;
        public static int bg_section_white_clickable = 0x7f08013b;
        public static int bg_splash_avatar = 0x7f08013c;
        public static int bg_stroke_box_corner12 = 0x7f08013d;
        public static int bg_stroke_box_corner8 = 0x7f08013e;
        public static int bg_success_round = 0x7f08013f;
        public static int bg_switch_tab_center_selected = 0x7f080140;
        public static int bg_switch_tab_left_selected = 0x7f080141;
        public static int bg_switch_tab_right_selected = 0x7f080142;
        public static int bg_tab_selected = 0x7f080143;
        public static int bg_tab_unselected = 0x7f080144;
        public static int bg_text_input = 0x7f080145;
        public static int bg_thumbnail_more = 0x7f080146;
        public static int bg_toast = 0x7f080147;
        public static int bg_toolbar = 0x7f080148;
        public static int bg_warning_round = 0x7f080149;
        public static int bg_white_clickable = 0x7f08014a;
        public static int bg_white_corner_10 = 0x7f08014b;
        public static int bg_white_dark_border_round = 0x7f08014c;
        public static int bg_white_stroke_c4 = 0x7f08014d;
        public static int calendar_apps_script_24px = 0x7f080156;
        public static int cancel_16dp = 0x7f080157;
        public static int cc_avatar_1 = 0x7f080158;
        public static int cc_avatar_2 = 0x7f080159;
        public static int cc_avatar_3 = 0x7f08015a;
        public static int cc_sign_up_to_club = 0x7f08015b;
        public static int check_box_24px = 0x7f08015c;
        public static int check_box_outline_blank_24px = 0x7f08015d;
        public static int check_circle_16dp = 0x7f08015e;
        public static int check_circle_24px = 0x7f08015f;
        public static int check_circle_36dp = 0x7f080160;
        public static int checklist_24px = 0x7f080161;
        public static int circle_background_cyan_light = 0x7f080162;
        public static int circle_background_primary = 0x7f080163;
        public static int circle_background_secondary = 0x7f080164;
        public static int circle_gray = 0x7f080165;
        public static int circle_text_primary = 0x7f080166;
        public static int circle_white_stroke = 0x7f080167;
        public static int clearsky_day = 0x7f080168;
        public static int clearsky_night = 0x7f080169;
        public static int clearsky_polartwilight = 0x7f08016a;
        public static int cloudy = 0x7f08016b;
        public static int club_logo_1 = 0x7f08016c;
        public static int club_logo_2 = 0x7f08016d;
        public static int club_logo_3 = 0x7f08016e;
        public static int coaches_corner_default_image1 = 0x7f08016f;
        public static int coaches_corner_default_image2 = 0x7f080170;
        public static int coaches_corner_default_image3 = 0x7f080171;
        public static int coaches_corner_default_image4 = 0x7f080172;
        public static int coaches_corner_default_image5 = 0x7f080173;
        public static int coaches_corner_intro = 0x7f080174;
        public static int content_copy_24 = 0x7f08018a;
        public static int cover_image_default = 0x7f08018b;
        public static int cross_gif = 0x7f08018f;
        public static int cursor_primary = 0x7f080190;
        public static int decline_button = 0x7f080191;
        public static int discover_banner = 0x7f080197;
        public static int divider_line = 0x7f080198;
        public static int divider_line_inner = 0x7f080199;
        public static int divider_line_inner_4_widget = 0x7f08019a;
        public static int divider_line_list_content = 0x7f08019b;
        public static int divider_line_padding = 0x7f08019c;
        public static int divider_transparent_c10 = 0x7f08019d;
        public static int divider_transparent_c16 = 0x7f08019e;
        public static int divider_transparent_c2 = 0x7f08019f;
        public static int divider_transparent_c24 = 0x7f0801a0;
        public static int divider_transparent_c32 = 0x7f0801a1;
        public static int divider_transparent_c4 = 0x7f0801a2;
        public static int divider_transparent_c8 = 0x7f0801a3;
        public static int event_invite_guardians_tip_image = 0x7f0801fd;
        public static int event_type_radio_text_color = 0x7f0801fe;
        public static int fair_day = 0x7f080250;
        public static int fair_night = 0x7f080251;
        public static int fair_polartwilight = 0x7f080252;
        public static int fc_default_campaign_logo = 0x7f080253;
        public static int fc_default_campaign_logo_tint = 0x7f080254;
        public static int fc_empty_state_card_uk = 0x7f080255;
        public static int fg_post_picture = 0x7f080256;
        public static int filter_list_24px = 0x7f080257;
        public static int fog = 0x7f080258;
        public static int gift_card_image = 0x7f080259;
        public static int graph_2_24px = 0x7f080262;
        public static int group_add_36dp = 0x7f080263;
        public static int group_default_image = 0x7f080264;
        public static int group_default_image_small = 0x7f080265;
        public static int group_default_image_subgroup_small = 0x7f080266;
        public static int group_intro_1 = 0x7f080267;
        public static int group_intro_2 = 0x7f080268;
        public static int group_intro_3 = 0x7f080269;
        public static int group_todo_guide_coach_large = 0x7f08026a;
        public static int group_todo_guide_coach_small = 0x7f08026b;
        public static int group_todo_guide_kid1 = 0x7f08026c;
        public static int group_todo_guide_kid2 = 0x7f08026d;
        public static int group_todo_guide_member = 0x7f08026e;
        public static int heavyrain = 0x7f08026f;
        public static int heavyrainandthunder = 0x7f080270;
        public static int heavyrainshowers_day = 0x7f080271;
        public static int heavyrainshowers_night = 0x7f080272;
        public static int heavyrainshowers_polartwilight = 0x7f080273;
        public static int heavyrainshowersandthunder_day = 0x7f080274;
        public static int heavyrainshowersandthunder_night = 0x7f080275;
        public static int heavyrainshowersandthunder_polartwilight = 0x7f080276;
        public static int heavysleet = 0x7f080277;
        public static int heavysleetandthunder = 0x7f080278;
        public static int heavysleetshowers_day = 0x7f080279;
        public static int heavysleetshowers_night = 0x7f08027a;
        public static int heavysleetshowers_polartwilight = 0x7f08027b;
        public static int heavysleetshowersandthunder_day = 0x7f08027c;
        public static int heavysleetshowersandthunder_night = 0x7f08027d;
        public static int heavysleetshowersandthunder_polartwilight = 0x7f08027e;
        public static int heavysnow = 0x7f08027f;
        public static int heavysnowandthunder = 0x7f080280;
        public static int heavysnowshowers_day = 0x7f080281;
        public static int heavysnowshowers_night = 0x7f080282;
        public static int heavysnowshowers_polartwilight = 0x7f080283;
        public static int heavysnowshowersandthunder_day = 0x7f080284;
        public static int heavysnowshowersandthunder_night = 0x7f080285;
        public static int heavysnowshowersandthunder_polartwilight = 0x7f080286;
        public static int help_16dp = 0x7f080287;
        public static int ic_ad_choices = 0x7f080288;
        public static int ic_alert_outline_black_24dp = 0x7f080289;
        public static int ic_arrow_right_circle_outline_black_24 = 0x7f08028c;
        public static int ic_check_circle_outline_black_24 = 0x7f080293;
        public static int ic_close_light = 0x7f080296;
        public static int ic_close_svg = 0x7f080297;
        public static int ic_close_x = 0x7f080298;
        public static int ic_cross_circle_outline_black_24 = 0x7f080299;
        public static int ic_horn_svg = 0x7f08029c;
        public static int ic_i = 0x7f08029d;
        public static int ic_info_svg = 0x7f08029e;
        public static int ic_launcher_background = 0x7f0802a0;
        public static int ic_launcher_foreground = 0x7f0802a1;
        public static int ic_launcher_monochrome = 0x7f0802a2;
        public static int ic_lightbulb_outline_black_36dp = 0x7f0802a3;
        public static int ic_nav_fundraising_selected = 0x7f0802ac;
        public static int ic_nav_fundraising_unselected = 0x7f0802ad;
        public static int ic_nav_groups_selected = 0x7f0802ae;
        public static int ic_nav_groups_unselected = 0x7f0802af;
        public static int ic_nav_home_selected = 0x7f0802b0;
        public static int ic_nav_home_unselected = 0x7f0802b1;
        public static int ic_nav_messages_selected = 0x7f0802b2;
        public static int ic_nav_messages_unselected = 0x7f0802b3;
        public static int ic_nav_notifications_selected = 0x7f0802b4;
        public static int ic_nav_notifications_unselected = 0x7f0802b5;
        public static int ic_outline_report_18 = 0x7f0802b6;
        public static int ic_outline_report_48 = 0x7f0802b7;
        public static int ic_question_circle_outline_black_24 = 0x7f0802b8;
        public static int ic_small_email = 0x7f0802ba;
        public static int ic_star_circle_outline_black_24 = 0x7f0802bb;
        public static int ic_status_declined = 0x7f0802bc;
        public static int ic_status_removed = 0x7f0802bd;
        public static int ic_team_shirt_bordered = 0x7f0802be;
        public static int ic_team_shirt_filled = 0x7f0802bf;
        public static int ic_thumb_down_fill = 0x7f0802c0;
        public static int ic_thumb_down_outline = 0x7f0802c1;
        public static int ic_thumb_up_fill = 0x7f0802c2;
        public static int ic_thumb_up_outline = 0x7f0802c3;
        public static int icon_accepted_empty_state = 0x7f0802c4;
        public static int icon_add_attachment = 0x7f0802c5;
        public static int icon_add_reaction_large = 0x7f0802c6;
        public static int icon_add_reaction_small = 0x7f0802c7;
        public static int icon_add_to_calender_background = 0x7f0802c8;
        public static int icon_attachment_excel = 0x7f0802c9;
        public static int icon_attachment_gpx = 0x7f0802ca;
        public static int icon_attachment_gpx_tint = 0x7f0802cb;
        public static int icon_attachment_image = 0x7f0802cc;
        public static int icon_attachment_pdf = 0x7f0802cd;
        public static int icon_attachment_power_default = 0x7f0802ce;
        public static int icon_attachment_power_point = 0x7f0802cf;
        public static int icon_attachment_spreadsheet = 0x7f0802d0;
        public static int icon_attachment_text_document = 0x7f0802d1;
        public static int icon_attachment_upload_failed = 0x7f0802d2;
        public static int icon_attachment_word = 0x7f0802d3;
        public static int icon_camera_box = 0x7f0802d5;
        public static int icon_campaign_intro = 0x7f0802d6;
        public static int icon_cc_group = 0x7f0802d7;
        public static int icon_chat_new = 0x7f0802d8;
        public static int icon_check_circle_63 = 0x7f0802d9;
        public static int icon_child_group_import_excel = 0x7f0802da;
        public static int icon_circle_more = 0x7f0802db;
        public static int icon_club_event_flag = 0x7f0802dc;
        public static int icon_comment_notify_setting = 0x7f0802dd;
        public static int icon_create_fc = 0x7f0802de;
        public static int icon_create_sheet_event = 0x7f0802df;
        public static int icon_create_sheet_fc = 0x7f0802e0;
        public static int icon_create_sheet_payment = 0x7f0802e1;
        public static int icon_create_sheet_poll = 0x7f0802e2;
        public static int icon_create_sheet_post = 0x7f0802e3;
        public static int icon_create_bellenor_one_specific_date = 0x7f0802e4;
        public static int icon_create_bellenor_repeating = 0x7f0802e5;
        public static int icon_create_bellenor_schedule = 0x7f0802e6;
        public static int icon_create_subgroup = 0x7f0802e7;
        public static int icon_create_text_poll = 0x7f0802e8;
        public static int icon_create_time_poll = 0x7f0802e9;
        public static int icon_declined_empty_state = 0x7f0802ea;
        public static int icon_disabled_new_groups = 0x7f0802eb;
        public static int icon_ecb_logo = 0x7f0802ec;
        public static int icon_empty_state_file = 0x7f0802ed;
        public static int icon_empty_state_messages = 0x7f0802ee;
        public static int icon_empty_state_notifications = 0x7f0802ef;
        public static int icon_empty_state_payments = 0x7f0802f0;
        public static int icon_empty_state_polls = 0x7f0802f1;
        public static int icon_empty_state_posts = 0x7f0802f2;
        public static int icon_excel_import_modal = 0x7f0802f3;
        public static int icon_export_attending_list_excel = 0x7f0802f4;
        public static int icon_file_link = 0x7f0802f5;
        public static int icon_folder = 0x7f0802f6;
        public static int icon_folder_lock = 0x7f0802f7;
        public static int icon_folder_locked_small = 0x7f0802f8;
        public static int icon_gift = 0x7f0802f9;
        public static int icon_group_activity_more = 0x7f0802fa;
        public static int icon_group_member_add = 0x7f0802fb;
        public static int icon_group_member_edit = 0x7f0802fc;
        public static int icon_group_settings_activity = 0x7f0802fd;
        public static int icon_group_settings_age_group = 0x7f0802fe;
        public static int icon_group_settings_calendar = 0x7f0802ff;
        public static int icon_group_settings_club = 0x7f080300;
        public static int icon_group_settings_contact_information = 0x7f080301;
        public static int icon_group_settings_contact_person = 0x7f080302;
        public static int icon_group_settings_cover_image = 0x7f080303;
        public static int icon_group_settings_description = 0x7f080304;
        public static int icon_group_settings_export_attendance_history = 0x7f080305;
        public static int icon_group_settings_name = 0x7f080306;
        public static int icon_group_settings_received_payments = 0x7f080307;
        public static int icon_group_settings_roles_and_permissions = 0x7f080308;
        public static int icon_group_settings_share_group_link = 0x7f080309;
        public static int icon_group_settings_subgroups = 0x7f08030a;
        public static int icon_import_from_excel = 0x7f08030b;
        public static int icon_info = 0x7f08030c;
        public static int icon_intro_arrow_down = 0x7f08030d;
        public static int icon_maintenance = 0x7f08030e;
        public static int icon_match_field = 0x7f08030f;
        public static int icon_member_profile_guardians = 0x7f080310;
        public static int icon_message_remove_image = 0x7f080311;
        public static int icon_missing_groups = 0x7f080312;
        public static int icon_new_feature_alert_bellenor = 0x7f080313;
        public static int icon_not_answered_empty_state = 0x7f080314;
        public static int icon_onboarding_add_profile_picture = 0x7f080315;
        public static int icon_part_of_logo = 0x7f080316;
        public static int icon_payment_method_amex = 0x7f080317;
        public static int icon_payment_method_mastercard = 0x7f080318;
        public static int icon_payment_method_visa = 0x7f080319;
        public static int icon_payout_method_fallback = 0x7f08031a;
        public static int icon_play = 0x7f08031b;
        public static int icon_player_of_match = 0x7f08031c;
        public static int icon_post_compose_remove_image = 0x7f08031d;
        public static int icon_quick_view_accepted = 0x7f08031e;
        public static int icon_quick_view_declined = 0x7f08031f;
        public static int icon_quick_view_not_answered = 0x7f080320;
        public static int icon_quick_view_waiting_list = 0x7f080321;
        public static int icon_recipient_type_email = 0x7f080322;
        public static int icon_recipient_type_not_accepted = 0x7f080323;
        public static int icon_recipient_type_sms = 0x7f080324;
        public static int icon_recipient_type_sponder = 0x7f080325;
        public static int icon_security_locked = 0x7f080326;
        public static int icon_settings_security = 0x7f080327;
        public static int icon_share_group_email = 0x7f080328;
        public static int icon_share_group_facebook = 0x7f080329;
        public static int icon_share_group_messenger = 0x7f08032a;
        public static int icon_share_group_sms = 0x7f08032b;
        public static int icon_share_group_whatsapp = 0x7f08032c;
        public static int icon_bellenor_contact_club = 0x7f08032d;
        public static int icon_spotlight_empty = 0x7f08032e;
        public static int icon_thumb_up_alt = 0x7f08032f;
        public static int icon_thumb_up_alt_filled_42 = 0x7f080330;
        public static int icon_toolbar_club = 0x7f080331;
        public static int icon_toolbar_discount = 0x7f080332;
        public static int icon_view_products = 0x7f080333;
        public static int icon_view_superdraw_prize = 0x7f080334;
        public static int icon_welcome_message_note = 0x7f080335;
        public static int icon_winner_cup = 0x7f080336;
        public static int id_card_24 = 0x7f080337;
        public static int image_empty_bellenor_tasks = 0x7f080338;
        public static int image_events_empty_state = 0x7f080339;
        public static int image_fc_empty_state = 0x7f08033a;
        public static int image_gradient_overlay = 0x7f08033b;
        public static int image_round_overlay_dark = 0x7f08033c;
        public static int info_16dp = 0x7f08033d;
        public static int keep_18px = 0x7f0803a2;
        public static int lightrain = 0x7f0803a3;
        public static int lightrainandthunder = 0x7f0803a4;
        public static int lightrainshowers_day = 0x7f0803a5;
        public static int lightrainshowers_night = 0x7f0803a6;
        public static int lightrainshowers_polartwilight = 0x7f0803a7;
        public static int lightrainshowersandthunder_day = 0x7f0803a8;
        public static int lightrainshowersandthunder_night = 0x7f0803a9;
        public static int lightrainshowersandthunder_polartwilight = 0x7f0803aa;
        public static int lightsleet = 0x7f0803ab;
        public static int lightsleetandthunder = 0x7f0803ac;
        public static int lightsleetshowers_day = 0x7f0803ad;
        public static int lightsleetshowers_night = 0x7f0803ae;
        public static int lightsleetshowers_polartwilight = 0x7f0803af;
        public static int lightsnow = 0x7f0803b0;
        public static int lightsnowandthunder = 0x7f0803b1;
        public static int lightsnowshowers_day = 0x7f0803b2;
        public static int lightsnowshowers_night = 0x7f0803b3;
        public static int lightsnowshowers_polartwilight = 0x7f0803b4;
        public static int lightssleetshowersandthunder_day = 0x7f0803b5;
        public static int lightssleetshowersandthunder_night = 0x7f0803b6;
        public static int lightssleetshowersandthunder_polartwilight = 0x7f0803b7;
        public static int lightssnowshowersandthunder_day = 0x7f0803b8;
        public static int lightssnowshowersandthunder_night = 0x7f0803b9;
        public static int lightssnowshowersandthunder_polartwilight = 0x7f0803ba;
        public static int link_24 = 0x7f0803bb;
        public static int lock_open_right_24px = 0x7f0803bc;
        public static int logo_symbol_colored = 0x7f0803bd;
        public static int logo_symbol_colored_medium_padding = 0x7f0803be;
        public static int logo_symbol_large_padding = 0x7f0803bf;
        public static int logo_symbol_medium_padding = 0x7f0803c0;
        public static int logo_symbol_no_padding = 0x7f0803c1;
        public static int logo_text_based = 0x7f0803c2;
        public static int mark_chat_read_24 = 0x7f0803d1;
        public static int mark_chat_unread_24 = 0x7f0803d2;
        public static int onboarding_image1 = 0x7f080412;
        public static int onboarding_image2 = 0x7f080413;
        public static int onboarding_image3 = 0x7f080414;
        public static int outline_account_balance_black_24 = 0x7f080415;
        public static int outline_account_circle_black_24 = 0x7f080416;
        public static int outline_expand_more_black_24 = 0x7f080417;
        public static int outline_import_contacts_black_24 = 0x7f080418;
        public static int outline_info_black_24 = 0x7f080419;
        public static int outline_lightbulb_black_36 = 0x7f08041a;
        public static int outline_notifications_black_24 = 0x7f08041b;
        public static int outline_notifications_off_black_24 = 0x7f08041c;
        public static int outline_pan_tool_alt_black_24 = 0x7f08041d;
        public static int outline_people_outline_black_24 = 0x7f08041e;
        public static int outline_person_black_24 = 0x7f08041f;
        public static int outline_play_circle_black_24 = 0x7f080420;
        public static int outline_radio_button_unchecked_black_18 = 0x7f080421;
        public static int pageless = 0x7f080422;
        public static int partlycloudy_day = 0x7f080423;
        public static int partlycloudy_night = 0x7f080424;
        public static int partlycloudy_polartwilight = 0x7f080425;
        public static int payment_intro_1 = 0x7f08042b;
        public static int payment_intro_2 = 0x7f08042c;
        public static int payment_intro_3 = 0x7f08042d;
        public static int payment_intro_4 = 0x7f08042e;
        public static int person_add_36dp = 0x7f08042f;
        public static int person_check_24dp = 0x7f080430;
        public static int poll_decoration = 0x7f080432;
        public static int preview_24 = 0x7f080434;
        public static int profile_placeholder_square = 0x7f080435;
        public static int radio_button_checkmark_small = 0x7f080436;
        public static int rain = 0x7f080437;
        public static int rainandthunder = 0x7f080438;
        public static int rainshowers_day = 0x7f080439;
        public static int rainshowers_night = 0x7f08043a;
        public static int rainshowers_polartwilight = 0x7f08043b;
        public static int rainshowersandthunder_day = 0x7f08043c;
        public static int rainshowersandthunder_night = 0x7f08043d;
        public static int rainshowersandthunder_polartwilight = 0x7f08043e;
        public static int red_dot_with_white_ring = 0x7f08043f;
        public static int register_attendance_absent = 0x7f080440;
        public static int register_attendance_late = 0x7f080441;
        public static int register_attendance_valid_absence = 0x7f080442;
        public static int repeating_event_intro_1 = 0x7f080443;
        public static int repeating_event_intro_2 = 0x7f080444;
        public static int repeating_event_intro_3 = 0x7f080445;
        public static int round_add_black_48 = 0x7f080446;
        public static int round_check_circle_black_18 = 0x7f080447;
        public static int round_create_new_folder_black_24 = 0x7f080448;
        public static int round_delete_black_18 = 0x7f080449;
        public static int round_description_black_24 = 0x7f08044a;
        public static int round_drive_file_rename_outline_black_18 = 0x7f08044b;
        public static int round_help_black_24 = 0x7f08044c;
        public static int round_history_black_48 = 0x7f08044d;
        public static int round_info_black_18 = 0x7f08044e;
        public static int round_insert_link_black_24 = 0x7f08044f;
        public static int round_more_vert_black_24 = 0x7f080450;
        public static int round_open_in_new_black_24 = 0x7f080451;
        public static int round_photo_camera_black_24 = 0x7f080452;
        public static int round_photo_camera_black_36 = 0x7f080453;
        public static int round_photo_library_black_24 = 0x7f080454;
        public static int round_report_black_18 = 0x7f080455;
        public static int round_report_black_24 = 0x7f080456;
        public static int round_search_black_18 = 0x7f080457;
        public static int round_search_black_24 = 0x7f080458;
        public static int round_share_black_18 = 0x7f080459;
        public static int round_upload_file_black_24 = 0x7f08045a;
        public static int round_visibility_black_18 = 0x7f08045b;
        public static int round_visibility_black_24 = 0x7f08045c;
        public static int round_warning_amber_black_36 = 0x7f08045d;
        public static int round_warning_black_24 = 0x7f08045e;
        public static int round_watch_later_black_24 = 0x7f08045f;
        public static int scheduled_event_illustration = 0x7f080460;
        public static int search_edit_text = 0x7f080461;
        public static int secondary_button = 0x7f080462;
        public static int sleet = 0x7f080467;
        public static int sleetandthunder = 0x7f080468;
        public static int sleetshowers_day = 0x7f080469;
        public static int sleetshowers_night = 0x7f08046a;
        public static int sleetshowers_polartwilight = 0x7f08046b;
        public static int sleetshowersandthunder_day = 0x7f08046c;
        public static int sleetshowersandthunder_night = 0x7f08046d;
        public static int sleetshowersandthunder_polartwilight = 0x7f08046e;
        public static int snow = 0x7f08046f;
        public static int snowandthunder = 0x7f080470;
        public static int snowshowers_day = 0x7f080471;
        public static int snowshowers_night = 0x7f080472;
        public static int snowshowers_polartwilight = 0x7f080473;
        public static int snowshowersandthunder_day = 0x7f080474;
        public static int snowshowersandthunder_night = 0x7f080475;
        public static int snowshowersandthunder_polartwilight = 0x7f080476;
        public static int splashscreen = 0x7f080477;
        public static int subgroup_color = 0x7f080564;
        public static int switch_tab_divider = 0x7f080565;
        public static int table_24px = 0x7f080566;
        public static int tv_options_edit_channels = 0x7f08056a;
        public static int unknown_image = 0x7f080575;
        public static int unread_dot = 0x7f080576;
        public static int widget_type_campaign = 0x7f080577;
        public static int widget_type_payment = 0x7f080578;

        private drawable() {
        }
    }

    public static final class font {
        public static int agrandir_tight_bold = 0x7f090000;

        private font() {
        }
    }

    public static final class id {
        public static int COMMENT_ID = 0x7f0a0004;
        public static int EMAIL_TAG = 0x7f0a0008;
        public static int GROUPID_TAG = 0x7f0a000b;
        public static int IDENTITY_TAG = 0x7f0a000c;
        public static int PROFILE_ID = 0x7f0a0010;
        public static int a1 = 0x7f0a0018;
        public static int accepted = 0x7f0a001b;
        public static int accepted_count = 0x7f0a001c;
        public static int access_token = 0x7f0a001d;
        public static int account_1_avatar = 0x7f0a003f;
        public static int account_1_email = 0x7f0a0040;
        public static int account_1_name = 0x7f0a0041;
        public static int account_1_phone = 0x7f0a0042;
        public static int account_2_avatar = 0x7f0a0043;
        public static int account_2_email = 0x7f0a0044;
        public static int account_2_name = 0x7f0a0045;
        public static int account_2_phone = 0x7f0a0046;
        public static int account_icon = 0x7f0a0047;
        public static int account_name = 0x7f0a0048;
        public static int account_number = 0x7f0a0049;
        public static int account_type = 0x7f0a004c;
        public static int action = 0x7f0a004d;
        public static int action_button_left = 0x7f0a005a;
        public static int action_button_right = 0x7f0a005b;
        public static int action_cancel = 0x7f0a005c;
        public static int action_discover = 0x7f0a0060;
        public static int action_more = 0x7f0a0068;
        public static int action_search = 0x7f0a006a;
        public static int action_select = 0x7f0a006b;
        public static int action_text = 0x7f0a006c;
        public static int action_title_bar = 0x7f0a006d;
        public static int activity_content = 0x7f0a0070;
        public static int activity_icon = 0x7f0a0071;
        public static int ad_choices = 0x7f0a0072;
        public static int ad_consent = 0x7f0a0073;
        public static int ad_content = 0x7f0a0074;
        public static int ad_icon = 0x7f0a0075;
        public static int ad_image = 0x7f0a0076;
        public static int ad_text = 0x7f0a0077;
        public static int ad_view = 0x7f0a0078;
        public static int adaptableIcon = 0x7f0a0079;
        public static int add = 0x7f0a007a;
        public static int add_participants = 0x7f0a007b;
        public static int add_payout_account_detail = 0x7f0a007d;
        public static int add_payout_account_detail_text = 0x7f0a007e;
        public static int add_people = 0x7f0a007f;
        public static int address_city = 0x7f0a0080;
        public static int address_collapsed = 0x7f0a0081;
        public static int address_collapsed_clickable = 0x7f0a0082;
        public static int address_collapsed_editor = 0x7f0a0083;
        public static int address_collapsed_input = 0x7f0a0084;
        public static int address_detail = 0x7f0a0085;
        public static int address_expanded = 0x7f0a0086;
        public static int address_name = 0x7f0a0087;
        public static int address_state = 0x7f0a0088;
        public static int address_street = 0x7f0a0089;
        public static int address_text = 0x7f0a008a;
        public static int address_zip = 0x7f0a008b;
        public static int adhoc_note = 0x7f0a008c;
        public static int admin_disclosure = 0x7f0a0090;
        public static int admin_text = 0x7f0a0091;
        public static int administrators = 0x7f0a0092;
        public static int age_limit = 0x7f0a0094;
        public static int age_limit_bypass = 0x7f0a0095;
        public static int age_limit_bypass_switch = 0x7f0a0096;
        public static int age_limit_help = 0x7f0a0097;
        public static int age_limit_note = 0x7f0a0098;
        public static int allow_children_accept = 0x7f0a009d;
        public static int amount = 0x7f0a00a2;
        public static int answer_buttons = 0x7f0a00ab;
        public static int answer_status_note = 0x7f0a00ac;
        public static int app_bar = 0x7f0a00af;
        public static int appbar = 0x7f0a00b1;
        public static int approval_buttons = 0x7f0a00b2;
        public static int approve = 0x7f0a00b3;
        public static int ar_create_event_note = 0x7f0a00b4;
        public static int ar_how_it_works_tip = 0x7f0a00b5;
        public static int ar_view_all_created_events = 0x7f0a00b6;
        public static int archive = 0x7f0a00b8;
        public static int arrow = 0x7f0a00b9;
        public static int arrow_icon = 0x7f0a00ba;
        public static int assign_task_item = 0x7f0a00bd;
        public static int assign_task_radio = 0x7f0a00be;
        public static int assigned_people = 0x7f0a00bf;
        public static int attachment1 = 0x7f0a00c1;
        public static int attachment2 = 0x7f0a00c2;
        public static int attachment3 = 0x7f0a00c3;
        public static int attachment_count = 0x7f0a00c4;
        public static int attachment_icon = 0x7f0a00c5;
        public static int attachment_text = 0x7f0a00c6;
        public static int attachments = 0x7f0a00c7;
        public static int attachments_footer = 0x7f0a00c8;
        public static int attachments_footer_text = 0x7f0a00c9;
        public static int attachments_header_text = 0x7f0a00ca;
        public static int auto_accept = 0x7f0a00d2;
        public static int auto_accept_off_desc = 0x7f0a00d3;
        public static int auto_accept_off_title = 0x7f0a00d4;
        public static int auto_accept_on_desc = 0x7f0a00d5;
        public static int auto_accept_on_title = 0x7f0a00d6;
        public static int auto_reminder = 0x7f0a00d8;
        public static int availability_request_label = 0x7f0a00de;
        public static int avatar = 0x7f0a00e0;
        public static int avatar1 = 0x7f0a00e1;
        public static int avatar2 = 0x7f0a00e2;
        public static int avatar3 = 0x7f0a00e3;
        public static int avatar4 = 0x7f0a00e4;
        public static int avatar5 = 0x7f0a00e5;
        public static int avatar6 = 0x7f0a00e6;
        public static int avatar7 = 0x7f0a00e7;
        public static int avatar8 = 0x7f0a00e8;
        public static int avatar9 = 0x7f0a00e9;
        public static int avatar_container = 0x7f0a00ea;
        public static int avatar_corner = 0x7f0a00eb;
        public static int avatar_corner_icon = 0x7f0a00ec;
        public static int avatar_empty = 0x7f0a00ed;
        public static int avatar_frame = 0x7f0a00ee;
        public static int avatar_image = 0x7f0a00ef;
        public static int avatars = 0x7f0a00f0;
        public static int away_layout = 0x7f0a00f1;
        public static int away_match = 0x7f0a00f2;
        public static int away_match_radio = 0x7f0a00f3;
        public static int away_match_title = 0x7f0a00f4;
        public static int away_team_color = 0x7f0a00f5;

        public static int floating_widget_collapsed = 0x7f0a0430;

        public static int floating_widget_collapsed_card = 0x7f0a0431;

        public static int floating_widget_collapsed_icon1 = 0x7f0a0432;

        public static int floating_widget_collapsed_icon2 = 0x7f0a0433;

        public static int floating_widget_collapsed_icon3 = 0x7f0a0434;

        public static int floating_widget_collapsed_icons = 0x7f0a0435;

        public static int floating_widget_expanded = 0x7f0a0436;

        public static int floating_widget_expanded_card = 0x7f0a0437;

        public static int floating_widget_expanded_list = 0x7f0a0438;

        public static int floating_widget_item = 0x7f0a0439;

        public static int floating_widget_layout = 0x7f0a043a;

        public static int folder_icon = 0x7f0a043b;

        public static int folder_location = 0x7f0a043c;

        public static int folder_name = 0x7f0a043d;

        public static int folder_stat = 0x7f0a043e;

        public static int folder_visibility = 0x7f0a043f;

        public static int footer = 0x7f0a0441;

        public static int footer_divider = 0x7f0a0442;

        public static int formation = 0x7f0a0444;

        public static int forward = 0x7f0a0445;

        public static int fragment_container = 0x7f0a0446;

        public static int friendly_match = 0x7f0a0448;

        public static int friendly_match_radio = 0x7f0a0449;

        public static int full = 0x7f0a044b;

        public static int full_name = 0x7f0a044d;

        public static int full_name_container = 0x7f0a044e;

        public static int full_name_overlay = 0x7f0a044f;

        public static int fullscreen = 0x7f0a0450;

        public static int fundraiser_approved_view = 0x7f0a0452;

        public static int gender_view = 0x7f0a0453;

        public static int ghost = 0x7f0a0454;

        public static int gif_view = 0x7f0a0457;

        public static int gift_card_info = 0x7f0a0458;

        public static int gift_card_percent_1 = 0x7f0a0459;

        public static int gift_card_percent_2 = 0x7f0a045a;

        public static int gift_card_percent_3 = 0x7f0a045b;

        public static int gift_card_percent_4 = 0x7f0a045c;

        public static int gift_card_percent_5 = 0x7f0a045d;

        public static int group = 0x7f0a046b;

        public static int group_chat_name = 0x7f0a046c;

        public static int group_color = 0x7f0a046d;

        public static int group_color_small = 0x7f0a046e;

        public static int group_description = 0x7f0a046f;

        public static int group_image = 0x7f0a0471;

        public static int group_invite_roles = 0x7f0a0472;

        public static int group_invite_roles_root = 0x7f0a0473;

        public static int group_link_text = 0x7f0a0474;

        public static int group_link_view = 0x7f0a0475;

        public static int group_name = 0x7f0a0476;

        public static int group_name_editor = 0x7f0a0477;

        public static int group_profit = 0x7f0a0478;

        public static int group_profit_value = 0x7f0a0479;

        public static int group_sales_max = 0x7f0a047a;

        public static int group_sales_min = 0x7f0a047b;

        public static int group_sales_progress = 0x7f0a047c;

        public static int group_sales_target = 0x7f0a047d;

        public static int group_sales_total = 0x7f0a047e;

        public static int group_seller_sales = 0x7f0a047f;

        public static int group_seller_sales_1 = 0x7f0a0480;

        public static int group_seller_sales_2 = 0x7f0a0481;

        public static int group_seller_sales_3 = 0x7f0a0482;

        public static int group_seller_sales_4 = 0x7f0a0483;

        public static int group_seller_sales_list = 0x7f0a0484;

        public static int group_seller_sales_show_all = 0x7f0a0485;

        public static int group_team = 0x7f0a0486;

        public static int group_team_radio = 0x7f0a0487;

        public static int group_type_main_group = 0x7f0a0488;

        public static int group_type_main_group_description = 0x7f0a0489;

        public static int group_type_subgroups = 0x7f0a048a;

        public static int group_type_subgroups_description = 0x7f0a048b;

        public static int group_types = 0x7f0a048c;

        public static int groups_in_common = 0x7f0a048f;

        public static int groups_in_common_count = 0x7f0a0490;

        public static int guardian_for = 0x7f0a0491;

        public static int guardians = 0x7f0a0492;

        public static int guardians_access = 0x7f0a0493;

        public static int guardians_name = 0x7f0a0494;

        public static int guardians_root = 0x7f0a0495;

        public static int guide_image1 = 0x7f0a0496;

        public static int guide_image2 = 0x7f0a0497;

        public static int guide_image3 = 0x7f0a0498;

        public static int guide_images = 0x7f0a0499;

        public static int harassment = 0x7f0a049b;

        public static int has_been_selected = 0x7f0a049d;

        public static int have_assigned_label = 0x7f0a049e;

        public static int have_taken_icon = 0x7f0a049f;

        public static int have_taken_task = 0x7f0a04a0;

        public static int header = 0x7f0a04a1;

        public static int header_check = 0x7f0a04a2;

        public static int header_container = 0x7f0a04a3;

        public static int header_desc = 0x7f0a04a4;

        public static int header_description = 0x7f0a04a5;

        public static int header_details = 0x7f0a04a6;

        public static int header_divider = 0x7f0a04a7;

        public static int header_image = 0x7f0a04a8;

        public static int header_images = 0x7f0a04a9;

        public static int header_images_cards = 0x7f0a04aa;

        public static int header_images_content = 0x7f0a04ab;

        public static int header_images_dots = 0x7f0a04ac;

        public static int header_images_failure = 0x7f0a04ad;

        public static int header_images_failure_action = 0x7f0a04ae;

        public static int header_images_progress = 0x7f0a04af;

        public static int header_images_section_note = 0x7f0a04b0;

        public static int header_images_section_title = 0x7f0a04b1;

        public static int header_items = 0x7f0a04b2;

        public static int header_paid_by = 0x7f0a04b3;

        public static int header_paid_to = 0x7f0a04b4;

        public static int header_text = 0x7f0a04b5;

        public static int header_title = 0x7f0a04b6;

        public static int heading = 0x7f0a04b7;

        public static int heading_editor = 0x7f0a04b8;

        public static int heading_input = 0x7f0a04b9;

        public static int height = 0x7f0a04ba;

        public static int help = 0x7f0a04bb;

        public static int help_note = 0x7f0a04bc;

        public static int help_note_text = 0x7f0a04bd;

        public static int hidden_status_note = 0x7f0a04c1;

        public static int hide_contact_info = 0x7f0a04c2;

        public static int hide_contact_info_clickable = 0x7f0a04c3;

        public static int hide_contact_info_note = 0x7f0a04c4;

        public static int hide_contact_info_switch = 0x7f0a04c5;

        public static int hide_contact_note = 0x7f0a04c6;

        public static int hide_fundraiser_widget = 0x7f0a04c7;

        public static int history_title = 0x7f0a04cc;

        public static int home_layout = 0x7f0a04d1;

        public static int home_match = 0x7f0a04d2;

        public static int home_match_radio = 0x7f0a04d3;

        public static int home_match_title = 0x7f0a04d4;

        public static int home_team_color = 0x7f0a04d5;

        public static int home_team_editor = 0x7f0a04d6;

        public static int home_team_input = 0x7f0a04d7;

        public static int home_team_name = 0x7f0a04d8;

        public static int home_team_name_line = 0x7f0a04d9;

        public static int home_team_score = 0x7f0a04da;

        public static int home_team_shirt = 0x7f0a04db;

        public static int home_team_title = 0x7f0a04dc;

        public static int horizontal_divider = 0x7f0a04df;

        public static int host_header_label = 0x7f0a04e1;

        public static int host_header_text = 0x7f0a04e2;

        public static int hosts = 0x7f0a04e3;

        public static int hosts_count = 0x7f0a04e4;

        public static int hours_picker = 0x7f0a04e5;

        public static int icon = 0x7f0a04e7;

        public static int icon1 = 0x7f0a04e8;

        public static int icon2 = 0x7f0a04e9;

        public static int icon3 = 0x7f0a04ea;

        public static int icon_accept = 0x7f0a04eb;

        public static int icon_check = 0x7f0a04ec;

        public static int icon_close_welcome_message = 0x7f0a04ed;

        public static int icon_club_email = 0x7f0a04ee;

        public static int icon_contact_type = 0x7f0a04ef;

        public static int icon_container = 0x7f0a04f0;

        public static int icon_decline = 0x7f0a04f1;

        public static int icon_disclosure = 0x7f0a04f2;

        public static int icon_discount_tip = 0x7f0a04f3;

        public static int icon_favorite = 0x7f0a04f4;

        public static int icon_formation = 0x7f0a04f5;

        public static int icon_frame = 0x7f0a04f6;

        public static int icon_group = 0x7f0a04f7;

        public static int icon_lineup_visibility = 0x7f0a04f8;

        public static int icon_notify_everyone = 0x7f0a04f9;

        public static int icon_option = 0x7f0a04fb;

        public static int icon_radio = 0x7f0a04fc;

        public static int icon_remove = 0x7f0a04fd;

        public static int icon_taken = 0x7f0a04fe;

        public static int icon_tips = 0x7f0a04ff;

        public static int icon_vote_check = 0x7f0a0500;

        public static int icon_warning = 0x7f0a0501;

        public static int icon_weather = 0x7f0a0502;

        public static int icons = 0x7f0a0503;

        public static int illicit_sales = 0x7f0a0507;

        public static int image = 0x7f0a0508;

        public static int image_card = 0x7f0a0509;

        public static int image_composer = 0x7f0a050a;

        public static int image_container = 0x7f0a050b;

        public static int image_dots = 0x7f0a050c;

        public static int image_frame = 0x7f0a050d;

        public static int image_recycler_view = 0x7f0a0510;

        public static int immediately = 0x7f0a0512;

        public static int import_excel_view = 0x7f0a0513;

        public static int import_export = 0x7f0a0514;

        public static int import_text = 0x7f0a0515;

        public static int imposter = 0x7f0a0516;

        public static int in_instalments = 0x7f0a0518;

        public static int in_instalments_text = 0x7f0a0519;

        public static int inaccessible_state = 0x7f0a051a;

        public static int inappropriate = 0x7f0a051b;

        public static int increase = 0x7f0a051d;

        public static int indicator = 0x7f0a051f;

        public static int info = 0x7f0a0520;

        public static int info_icon = 0x7f0a0521;

        public static int information = 0x7f0a0522;

        public static int input_text = 0x7f0a0526;

        public static int instalment_desc = 0x7f0a0528;

        public static int instalment_num = 0x7f0a0529;

        public static int instalment_progress = 0x7f0a052a;

        public static int instalment_title = 0x7f0a052b;

        public static int instalments = 0x7f0a052c;

        public static int intro_button = 0x7f0a0553;

        public static int intro_content = 0x7f0a0554;

        public static int intro_description = 0x7f0a0555;

        public static int intro_heading = 0x7f0a0556;

        public static int intro_image = 0x7f0a0557;

        public static int intro_title = 0x7f0a0558;

        public static int intro_view = 0x7f0a0559;

        public static int invite = 0x7f0a055b;

        public static int invite_admin = 0x7f0a055c;

        public static int invite_admin_arrow = 0x7f0a055d;

        public static int invite_admin_icon = 0x7f0a055e;

        public static int invite_admin_icon_done = 0x7f0a055f;

        public static int invite_admin_icon_todo = 0x7f0a0560;

        public static int invite_admin_subtitle = 0x7f0a0561;

        public static int invite_admin_title = 0x7f0a0562;

        public static int invite_member = 0x7f0a0563;

        public static int invite_member_arrow = 0x7f0a0564;

        public static int invite_member_icon = 0x7f0a0565;

        public static int invite_member_icon_done = 0x7f0a0566;

        public static int invite_member_icon_todo = 0x7f0a0567;

        public static int invite_member_subtitle = 0x7f0a0568;

        public static int invite_member_title = 0x7f0a0569;

        public static int invite_note = 0x7f0a056a;

        public static int invitees_count = 0x7f0a056b;

        public static int item_message_body = 0x7f0a0570;

        public static int label = 0x7f0a0575;

        public static int label_new = 0x7f0a0576;

        public static int last_4_digits = 0x7f0a0578;

        public static int last_name_editor = 0x7f0a0579;

        public static int last_name_input = 0x7f0a057a;

        public static int last_sent_time = 0x7f0a057b;

        public static int last_winner = 0x7f0a057c;

        public static int layout_add_payout_account = 0x7f0a0581;

        public static int layout_bank_account = 0x7f0a0582;

        public static int layout_documentation = 0x7f0a0583;

        public static int layout_instalment = 0x7f0a0584;

        public static int layout_pay_now = 0x7f0a0585;

        public static int layout_substitute = 0x7f0a0586;

        public static int layout_winner_info = 0x7f0a0587;

        public static int learn_more = 0x7f0a0588;

        public static int learn_more_icon = 0x7f0a0589;

        public static int learn_more_text = 0x7f0a058a;

        public static int left = 0x7f0a058b;

        public static int level1 = 0x7f0a058f;

        public static int level2 = 0x7f0a0590;

        public static int line1 = 0x7f0a0592;

        public static int line1_action_button = 0x7f0a0593;

        public static int line1_desc = 0x7f0a0594;

        public static int line1_icon = 0x7f0a0595;

        public static int line1_red_dot = 0x7f0a0596;

        public static int line1_title = 0x7f0a0597;

        public static int line2 = 0x7f0a0598;

        public static int line2_action_button = 0x7f0a0599;

        public static int line2_desc = 0x7f0a059a;

        public static int line2_icon = 0x7f0a059b;

        public static int line2_icon2 = 0x7f0a059c;

        public static int line2_red_dot = 0x7f0a059d;

        public static int line2_title = 0x7f0a059e;

        public static int line3 = 0x7f0a059f;

        public static int lineup_assets = 0x7f0a05a1;

        public static int lineup_preference = 0x7f0a05a2;

        public static int lineup_view = 0x7f0a05a3;

        public static int link = 0x7f0a05a4;

        public static int link_address = 0x7f0a05a5;

        public static int link_icon = 0x7f0a05a6;

        public static int link_location = 0x7f0a05a7;

        public static int link_name = 0x7f0a05a8;

        public static int list = 0x7f0a05a9;

        public static int list_container = 0x7f0a05ab;

        public static int list_grid = 0x7f0a05ac;

        public static int ll_notify_everyone = 0x7f0a05ae;

        public static int ll_top = 0x7f0a05af;

        public static int loading_bar = 0x7f0a05b1;

        public static int loading_more_content = 0x7f0a05b2;

        public static int location_card = 0x7f0a05b5;

        public static int location_name = 0x7f0a05b6;

        public static int login_progress = 0x7f0a05b8;

        public static int login_status_message = 0x7f0a05b9;

        public static int logo = 0x7f0a05ba;

        public static int logo_icon = 0x7f0a05bb;

        public static int main_group_name = 0x7f0a05c0;

        public static int main_tabs_bar = 0x7f0a05c1;

        public static int manage_tasks = 0x7f0a05c2;

        public static int mandatory_products = 0x7f0a05c4;

        public static int mandatory_products_header = 0x7f0a05c5;

        public static int map_address_text = 0x7f0a05c6;

        public static int map_view = 0x7f0a05c7;

        public static int mark_all_as_read = 0x7f0a05c8;

        public static int mark_as_read = 0x7f0a05c9;

        public static int mark_as_unread = 0x7f0a05ca;

        public static int match_confirmation = 0x7f0a05ce;

        public static int match_confirmation_arrow = 0x7f0a05cf;

        public static int match_confirmation_new_label = 0x7f0a05d0;

        public static int match_confirmation_recipient = 0x7f0a05d1;

        public static int match_confirmation_status = 0x7f0a05d2;

        public static int match_extra_line = 0x7f0a05d4;

        public static int match_info = 0x7f0a05d5;

        public static int match_start_time = 0x7f0a05d7;

        public static int match_time = 0x7f0a05d8;

        public static int match_type = 0x7f0a05d9;

        public static int match_type_layout = 0x7f0a05da;

        public static int max_limit = 0x7f0a05f1;

        public static int max_quantity_count = 0x7f0a05f2;

        public static int max_quantity_row = 0x7f0a05f3;

        public static int max_quantity_switch = 0x7f0a05f4;

        public static int max_quantity_switch_frame = 0x7f0a05f5;

        public static int max_quantity_switch_overlay = 0x7f0a05f6;

        public static int max_sales_goal = 0x7f0a05f7;

        public static int media = 0x7f0a05f8;

        public static int media_layout = 0x7f0a05fa;

        public static int medium = 0x7f0a05fb;

        public static int meet_time = 0x7f0a05fc;

        public static int member_field_options_picker = 0x7f0a05fd;

        public static int member_fields = 0x7f0a05fe;

        public static int member_fields_root = 0x7f0a05ff;

        public static int member_name = 0x7f0a0600;

        public static int member_request_description = 0x7f0a0601;

        public static int members = 0x7f0a0602;

        public static int menu = 0x7f0a0603;

        public static int message = 0x7f0a0604;

        public static int message_attachments = 0x7f0a0605;

        public static int message_body = 0x7f0a0606;

        public static int message_composer_bar = 0x7f0a0607;

        public static int message_editor = 0x7f0a0608;

        public static int message_error_frame = 0x7f0a0609;

        public static int message_error_icon = 0x7f0a060a;

        public static int message_general_text = 0x7f0a060b;

        public static int message_header = 0x7f0a060c;

        public static int message_header_margin = 0x7f0a060d;

        public static int message_header_timestamp = 0x7f0a060e;

        public static int message_host = 0x7f0a060f;

        public static int message_input = 0x7f0a0610;

        public static int message_invitees = 0x7f0a0611;

        public static int message_reactions = 0x7f0a0612;

        public static int message_reactions_add = 0x7f0a0613;

        public static int message_reactions_text = 0x7f0a0614;

        public static int message_reactions_text_frame = 0x7f0a0615;

        public static int message_scout_avatar = 0x7f0a0616;

        public static int message_scout_avatar_reactions_padding = 0x7f0a0617;

        public static int message_scout_bubble = 0x7f0a0618;

        public static int message_scout_campaign = 0x7f0a0619;

        public static int message_scout_campaign_frame = 0x7f0a061a;

        public static int message_scout_content = 0x7f0a061b;

        public static int message_scout_emoticons = 0x7f0a061c;

        public static int message_scout_extra_note = 0x7f0a061d;

        public static int message_scout_file = 0x7f0a061e;

        public static int message_scout_file_frame = 0x7f0a061f;

        public static int message_scout_image = 0x7f0a0620;

        public static int message_scout_image_frame = 0x7f0a0621;

        public static int message_scout_images = 0x7f0a0622;

        public static int message_scout_link = 0x7f0a0623;

        public static int message_scout_link1 = 0x7f0a0624;

        public static int message_scout_link_frame = 0x7f0a0625;

        public static int message_scout_name = 0x7f0a0626;

        public static int message_scout_post = 0x7f0a0627;

        public static int message_scout_post_frame = 0x7f0a0628;

        public static int message_scout_bellenor = 0x7f0a0629;

        public static int message_scout_bellenor_frame = 0x7f0a062a;

        public static int message_scout_text = 0x7f0a062b;

        public static int message_sender = 0x7f0a062c;

        public static int message_status_align = 0x7f0a062d;

        public static int message_status_frame = 0x7f0a062e;

        public static int message_status_text = 0x7f0a062f;

        public static int message_subject = 0x7f0a0630;

        public static int message_text = 0x7f0a0631;

        public static int message_time = 0x7f0a0632;

        public static int message_user_bubble = 0x7f0a0633;

        public static int message_user_campaign = 0x7f0a0634;

        public static int message_user_campaign_frame = 0x7f0a0635;

        public static int message_user_content = 0x7f0a0636;

        public static int message_user_emoticons = 0x7f0a0637;

        public static int message_user_file = 0x7f0a0638;

        public static int message_user_file_frame = 0x7f0a0639;

        public static int message_user_image = 0x7f0a063a;

        public static int message_user_image_frame = 0x7f0a063b;

        public static int message_user_images = 0x7f0a063c;

        public static int message_user_link = 0x7f0a063d;

        public static int message_user_post = 0x7f0a063e;

        public static int message_user_post_frame = 0x7f0a063f;

        public static int message_user_bellenor = 0x7f0a0640;

        public static int message_user_bellenor_frame = 0x7f0a0641;

        public static int message_user_text = 0x7f0a0642;

        public static int messaging_recycler_view = 0x7f0a0643;

        public static int method_name = 0x7f0a0644;

        public static int method_summary = 0x7f0a0645;

        public static int min_sales_goal = 0x7f0a0647;

        public static int minutes_picker = 0x7f0a0649;

        public static int mirror = 0x7f0a064a;

        public static int month_picker = 0x7f0a0651;

        public static int monthly = 0x7f0a0653;

        public static int more = 0x7f0a0654;

        public static int more_settings_basic = 0x7f0a0655;

        public static int more_settings_label = 0x7f0a0656;

        public static int more_settings_visibility = 0x7f0a0657;

        public static int multi_image = 0x7f0a0670;

        public static int mute_button = 0x7f0a0672;

        public static int my_action = 0x7f0a0673;

        public static int name = 0x7f0a0674;

        public static int name_editor = 0x7f0a0676;

        public static int name_input = 0x7f0a0677;

        public static int nationality_view = 0x7f0a0679;

        public static int native_ad_view = 0x7f0a067a;

        public static int need_people = 0x7f0a0686;

        public static int need_people_layout = 0x7f0a0687;

        public static int need_people_progress = 0x7f0a0688;

        public static int need_people_text = 0x7f0a0689;

        public static int negative = 0x7f0a068a;

        public static int negative_progress = 0x7f0a068b;

        public static int nested_comment_1 = 0x7f0a068c;

        public static int nested_comment_2 = 0x7f0a068d;

        public static int nested_comment_3 = 0x7f0a068e;

        public static int nested_comments = 0x7f0a068f;

        public static int nested_divider = 0x7f0a0690;

        public static int nested_previous_replies = 0x7f0a0691;

        public static int nested_reply = 0x7f0a0692;

        public static int nested_reply_avatar = 0x7f0a0693;

        public static int neutral = 0x7f0a0694;

        public static int neutral_progress = 0x7f0a0696;

        public static int new_task = 0x7f0a069a;

        public static int no_access_buttons = 0x7f0a069d;

        public static int no_access_note = 0x7f0a069e;

        public static int no_match_hint = 0x7f0a069f;

        public static int no_match_root = 0x7f0a06a0;

        public static int no_match_text = 0x7f0a06a1;

        public static int note = 0x7f0a06a6;

        public static int notifications = 0x7f0a06b0;

        public static int notify_all = 0x7f0a06b1;

        public static int notify_all_checkbox = 0x7f0a06b2;

        public static int notify_all_icon = 0x7f0a06b3;

        public static int notify_all_text = 0x7f0a06b4;

        public static int notify_attendees_text = 0x7f0a06b5;

        public static int notify_attendees_view = 0x7f0a06b6;

        public static int notify_host_checkbox = 0x7f0a06b7;

        public static int notify_host_desc = 0x7f0a06b8;

        public static int notify_host_icon = 0x7f0a06b9;

        public static int notify_host_text = 0x7f0a06ba;

        public static int notify_hosts = 0x7f0a06bb;

        public static int number_picker = 0x7f0a06bd;

        public static int o1 = 0x7f0a06be;

        public static int onDown = 0x7f0a06c4;

        public static int onLongPress = 0x7f0a06c6;

        public static int onMove = 0x7f0a06c7;

        public static int on_time = 0x7f0a06c9;

        public static int only_adults = 0x7f0a06cb;

        public static int only_allow_adults_note = 0x7f0a06cc;

        public static int only_products = 0x7f0a06cd;

        public static int only_products_text = 0x7f0a06ce;

        public static int open_task_item = 0x7f0a06e0;

        public static int open_task_radio = 0x7f0a06e1;

        public static int open_tasks_card = 0x7f0a06e2;

        public static int open_tasks_description = 0x7f0a06e3;

        public static int option = 0x7f0a06e4;

        public static int option_auto_accept_false = 0x7f0a06e5;

        public static int option_auto_accept_true = 0x7f0a06e6;

        public static int option_cancel_with_notification = 0x7f0a06e7;

        public static int option_cancel_without_notification = 0x7f0a06e8;

        public static int option_dialog_title = 0x7f0a06e9;

        public static int option_female = 0x7f0a06ea;

        public static int option_group_message = 0x7f0a06eb;

        public static int option_hidden = 0x7f0a06ec;

        public static int option_hidden_check_icon = 0x7f0a06ed;

        public static int option_male = 0x7f0a06ee;

        public static int option_never = 0x7f0a06ef;

        public static int option_on_date = 0x7f0a06f0;

        public static int option_optional = 0x7f0a06f1;

        public static int option_optional_check_icon = 0x7f0a06f2;

        public static int option_other = 0x7f0a06f3;

        public static int option_progress_text = 0x7f0a06f4;

        public static int option_required = 0x7f0a06f5;

        public static int option_required_check_icon = 0x7f0a06f6;

        public static int option_separate_message = 0x7f0a06f7;

        public static int option_simple_text = 0x7f0a06f8;

        public static int option_visible = 0x7f0a06f9;

        public static int option_visible_check_icon = 0x7f0a06fa;

        public static int optional_products = 0x7f0a06fb;

        public static int optional_products_empty = 0x7f0a06fc;

        public static int optional_products_header = 0x7f0a06fd;

        public static int optional_quantity_help_tip = 0x7f0a06fe;

        public static int options = 0x7f0a06ff;

        public static int options_divider = 0x7f0a0700;

        public static int options_panel = 0x7f0a0701;

        public static int order_newest = 0x7f0a0702;

        public static int order_oldest = 0x7f0a0703;

        public static int organisation = 0x7f0a0704;

        public static int organisation_note = 0x7f0a0705;

        public static int organisation_radio = 0x7f0a0706;

        public static int organiser = 0x7f0a0707;

        public static int other = 0x7f0a0708;

        public static int overall_contact_info = 0x7f0a070c;

        public static int overview = 0x7f0a070e;

        public static int overview_description = 0x7f0a070f;

        public static int overview_title = 0x7f0a0710;

        public static int padded_toolbar = 0x7f0a0712;

        public static int page0 = 0x7f0a0713;

        public static int page1 = 0x7f0a0714;

        public static int page2 = 0x7f0a0715;

        public static int page3 = 0x7f0a0716;

        public static int paid = 0x7f0a0717;

        public static int paid_fee = 0x7f0a0718;

        public static int paid_net = 0x7f0a0719;

        public static int paid_total = 0x7f0a071a;

        public static int pair_chat_avatar_1 = 0x7f0a071b;

        public static int pair_chat_avatar_2 = 0x7f0a071c;

        public static int pair_chat_avatar_frame = 0x7f0a071d;

        public static int parent_ar = 0x7f0a0722;

        public static int parent_ar_link = 0x7f0a0723;

        public static int participant_fee = 0x7f0a0726;

        public static int participant_sales_1 = 0x7f0a0727;

        public static int participant_sales_2 = 0x7f0a0728;

        public static int participant_sales_3 = 0x7f0a0729;

        public static int participant_sales_4 = 0x7f0a072a;

        public static int participant_sales_list = 0x7f0a072b;

        public static int participant_sales_show_all = 0x7f0a072c;

        public static int participants = 0x7f0a072d;

        public static int participants_visibility = 0x7f0a072e;

        public static int past = 0x7f0a0730;

        public static int payer_email = 0x7f0a0736;

        public static int payer_name = 0x7f0a0737;

        public static int payer_pays_fee_help_tip = 0x7f0a0738;

        public static int payer_pays_fee_label = 0x7f0a0739;

        public static int payer_pays_fee_switch = 0x7f0a073a;

        public static int payer_pays_fee_switch_frame = 0x7f0a073b;

        public static int payer_pays_fee_switch_overlay = 0x7f0a073c;

        public static int payer_phone_number = 0x7f0a073d;

        public static int paying_progress_bar = 0x7f0a073e;

        public static int payment = 0x7f0a073f;

        public static int payment_action_view_receipt = 0x7f0a0740;

        public static int payment_charge_fail_view = 0x7f0a0741;

        public static int payment_content = 0x7f0a0742;

        public static int payment_date = 0x7f0a0743;

        public static int payment_date_layout = 0x7f0a0744;

        public static int payment_declined = 0x7f0a0745;

        public static int payment_declined_amount = 0x7f0a0746;

    }

    public static final class plurals {
        private plurals() {
        }

        public static int alert_description_adult_joined_waiting_list = 2131820544;
        public static int alert_description_child_joined_waiting_list = 2131820545;
        public static int app_invitation_x_members_using_app = 2131820546;
        public static int app_invitation_x_members_using_email = 2131820547;
        public static int app_invitation_x_members_using_sms = 2131820548;
        public static int ar_host_x_of_x_hosts_available = 2131820549;
        public static int ar_x_available = 2131820550;
        public static int ar_x_unavailable = 2131820551;
        public static int assigned_x_people = 2131820552;
        public static int bonus_group_people_contributing = 2131820553;
        public static int bonus_to_verify_cards_title = 2131820554;
        public static int bonus_verify_your_bankcards_still_needs_verification = 2131820555;
        public static int chat_excerpt_sent_image_other_2 = 2131820556;
        public static int chat_excerpt_sent_image_you_2 = 2131820557;
        public static int chat_mark_as_unread_confirmation_description = 2131820558;
        public static int chat_mark_as_unread_confirmation_title = 2131820559;
        public static int chat_received_x_new_messages = 2131820560;
        public static int chat_x_guardians_have_access = 2131820561;
        public static int comment_setting_notify_hosts_only = 2131820562;
        public static int comment_setting_notifying_hosts_only = 2131820563;
        public static int compose_event_hosts_value_more_than_2 = 2131820564;
        public static int compose_event_hosts_value_you_and_more_than_2 = 2131820565;
        public static int date_x_days_in_advance_at_time_repeating = 2131820566;
        public static int delete_account_lose_access_groups_summary = 2131820567;
        public static int event_create_group_chat_none_members_note = 2131820568;
        public static int event_deadline_expired_dialog_message_host_action = 2131820569;
        public static int event_expired_dialog_message_host_action = 2131820570;
        public static int event_host_x_of_x_hosts_attending = 2131820571;
        public static int event_host_x_of_x_hosts_attending_2 = 2131820572;
        public static int event_host_x_of_x_hosts_attending_scheduled = 2131820573;
        public static int event_import_time_interval_days_before = 2131820574;
        public static int event_import_time_interval_weeks_before = 2131820575;
        public static int event_invite_members_with_x_guardians_note = 2131820576;
        public static int event_invite_x_recipients_selected = 2131820577;
        public static int event_open_tasks_section_description = 2131820578;
        public static int event_selected_x_guardians = 2131820579;
        public static int event_selected_x_members = 2131820580;
        public static int event_selected_x_people = 2131820581;
        public static int event_send_seperate_messages_none_members_note = 2131820582;
        public static int event_task_x_pending_confirmation = 2131820583;
        public static int event_task_x_people_have_been_assigned = 2131820584;
        public static int event_task_x_people_have_taken = 2131820585;
        public static int event_tasks_count_need_more_people = 2131820586;
        public static int event_tasks_count_pending_confirm = 2131820587;
        public static int event_tasks_count_total = 2131820588;
        public static int event_x_attended = 2131820589;
        public static int event_x_attending = 2131820590;
        public static int event_x_declined = 2131820591;
        public static int event_x_guardians = 2131820592;
        public static int event_x_members = 2131820593;
        public static int event_x_not_attended = 2131820594;
        public static int event_x_on_waiting_list = 2131820595;
        public static int event_x_others = 2131820596;
        public static int event_x_people_invited = 2131820597;
        public static int event_x_people_invited_scheduled = 2131820598;
        public static int event_x_unanswered = 2131820599;

        public static int fc_admin_sales_page_sales_goal_x_scratchcards = 2131820602;
        public static int fc_campaign_widget_active_fundraisers = 2131820603;
        public static int fc_date_information_ongoing = 2131820604;
        public static int fc_date_information_ongoing_tomorrow = 2131820605;
        public static int fc_home_days_left_to_activate = 2131820606;
        public static int fc_sales_link_members_with_x_guardians_note = 2131820607;
        public static int fc_scratchcards_average_sales_note = 2131820608;
        public static int fc_select_participants_description = 2131820609;
        public static int fc_x_tickets = 2131820610;
        public static int file_x_items = 2131820611;
        public static int general_time_interval_days = 2131820612;
        public static int general_time_interval_days_before = 2131820613;
        public static int general_time_interval_hours = 2131820614;
        public static int general_time_interval_minutes = 2131820615;
        public static int general_time_interval_weeks = 2131820616;
        public static int general_time_interval_weeks_before = 2131820617;
        public static int general_x_events = 2131820618;
        public static int general_x_matches = 2131820619;
        public static int general_x_selected = 2131820620;
        public static int general_x_years = 2131820621;
        public static int group_membership_request_waiting_for_approval = 2131820622;
        public static int group_review_x_members = 2131820623;
        public static int group_x_members = 2131820624;
        public static int groups_confirm_email_description = 2131820625;
        public static int groups_confirm_phonenumber_description = 2131820626;
        public static int member_request_found_x_existing_members_description = 2131820627;
        public static int member_request_found_x_existing_members_self_description = 2131820628;
        public static int move_x_items = 2131820629;

        public static int need_x_more_people = 2131820631;
        public static int need_x_people = 2131820632;
        public static int payment_detail_cancel_subscription_note = 2131820633;
        public static int payment_detail_subscription_cancelled_description = 2131820634;
        public static int payment_request_optional_reminder_x_people_have_not_answered = 2131820635;
        public static int payment_request_optional_x_people_have_not_answered = 2131820636;
        public static int payment_request_required_reminder_x_people_have_not_answered = 2131820637;
        public static int payment_request_required_x_people_have_not_answered = 2131820638;
        public static int payment_request_x_optional_products = 2131820639;
        public static int payment_request_x_people_declined = 2131820640;
        public static int payment_request_x_people_have_paid = 2131820641;
        public static int payment_x_mandatory_products = 2131820642;
        public static int payment_x_members_declined = 2131820643;
        public static int payment_x_members_not_paid = 2131820644;
        public static int payment_x_members_paid = 2131820645;
        public static int payment_x_members_unanswered = 2131820646;
        public static int payment_x_optional_products = 2131820647;
        public static int payments_recipients_x_overdue = 2131820648;
        public static int poll_show_x_more_options = 2131820649;
        public static int post_seen_by_child_and_guardian = 2131820650;
        public static int post_seen_by_guardian = 2131820651;
        public static int post_seen_by_member_and_guardian = 2131820652;
        public static int post_seen_by_x_people_with_highlight = 2131820653;
        public static int public_event_guests_invite_confirmation_note = 2131820654;
        public static int bellenor_comment_message_host_action = 2131820655;
        public static int bellenor_declined_message_button_label = 2131820656;
        public static int bellenor_message_host = 2131820657;
        public static int bellenor_reminder_x_people_have_not_answered = 2131820658;
        public static int bellenor_title_view_x_other_events = 2131820659;
        public static int bellenor_title_x_unanswered_events = 2131820660;
        public static int bellenor_x_votes = 2131820661;
        public static int task_need_x_more_people = 2131820662;
        public static int task_x_people_needed = 2131820663;
        public static int test_over_the_air_plurals_rich_text = 2131820664;
        public static int toast_availability_request_invite_confirmation = 2131820665;
        public static int toast_bellenor_invite_successfully = 2131820666;
        public static int toast_x_group_members_added_successfully = 2131820667;
        public static int update_bellenor = 2131820668;
        public static int view_x_more_attachments = 2131820669;
        public static int x_active_subscriptions = 2131820670;
        public static int x_administrators = 2131820671;
        public static int x_attachments = 2131820672;
        public static int x_attachments_not_uploaded = 2131820673;
        public static int x_attachments_uploading = 2131820674;
        public static int x_chats_archived = 2131820675;
        public static int x_comments = 2131820676;
        public static int x_contacts = 2131820677;
        public static int x_dates = 2131820678;
        public static int x_due_payments = 2131820679;
        public static int x_failed_posts = 2131820680;
        public static int x_files = 2131820681;
        public static int x_files_attached = 2131820682;
        public static int x_folders = 2131820683;
        public static int x_groups = 2131820684;
        public static int x_guardians = 2131820685;
        public static int x_hosts_not_answered = 2131820686;
        public static int x_hours_ago = 2131820687;
        public static int x_likes = 2131820688;
        public static int x_links = 2131820689;
        public static int x_members_invited = 2131820690;
        public static int x_members_will_be_invited = 2131820691;
        public static int x_minutes_ago = 2131820692;
        public static int x_months = 2131820693;
        public static int x_not_answered = 2131820694;
        public static int x_of_x_spots_taken = 2131820695;
        public static int x_overdue_payments = 2131820696;
        public static int x_people_declined = 2131820697;
        public static int x_people_going = 2131820698;
        public static int x_people_invited = 2131820699;
        public static int x_people_not_answered = 2131820700;
        public static int x_people_on_waiting_list = 2131820701;
        public static int x_persons = 2131820702;
        public static int x_persons_and_you_like = 2131820703;
        public static int x_persons_and_you_like_with_highlight = 2131820704;
        public static int x_persons_like = 2131820705;
        public static int x_persons_like_with_highlight = 2131820706;
        public static int x_recipients = 2131820707;
        public static int x_subgroups = 2131820708;
        public static int x_tasks = 2131820709;
        public static int x_unanswered_events = 2131820710;
        public static int x_unanswered_payments = 2131820711;
        public static int x_unanswered_polls = 2131820712;
        public static int x_unconfirmed_events = 2131820713;
        public static int x_unread_posts = 2131820714;
    }

    public static final class raw {
        private raw() {
        }

        public static int confetti_explode = 2131886081;
        public static int confirmation_bellenor = 2131886082;

        public static int tick = 2131886089;
    }

    public static final class string {
        public static int Release_note_4_13 = 2131951616;
        public static int Release_note_4_14 = 2131951617;
        public static int Release_note___4_12___Android = 2131951618;
        public static int Release_note___4_18_0 = 2131951619;
        public static int Release_note___4_20_0 = 2131951620;

        public static int accept_bellenor = 2131951648;
        public static int accept_bellenor_ar = 2131951649;
        public static int accept_bellenor_shared = 2131951650;
        public static int accept_bellenor_shared_ar = 2131951651;
        public static int accept_task = 2131951652;
        public static int accept_task_shared = 2131951653;
        public static int accessibility_hint_double_tap_to_play = 2131951654;
        public static int accessibility_label_qr_code_image = 2131951655;
        public static int account_delete_extra_confirm_title = 2131951656;
        public static int account_merge_account_1 = 2131951657;
        public static int account_merge_account_2 = 2131951658;
        public static int account_merge_button_label = 2131951659;
        public static int account_merge_confirmation_description = 2131951660;
        public static int account_merge_confirmation_title = 2131951661;
        public static int account_merge_description = 2131951662;
        public static int account_merge_phone_number_tfa_error_description = 2131951663;
        public static int account_merge_phone_number_tfa_error_title = 2131951664;
        public static int account_merge_title = 2131951665;
        public static int account_merge_warning_note = 2131951666;
        public static int account_merged_successfully_description = 2131951667;
        public static int account_merged_successfully_title = 2131951668;
        public static int accounts_merge_description = 2131951669;
        public static int accounts_merge_title = 2131951670;
        public static int action_add_ar_photo = 2131951671;
        public static int action_change_ar_photo = 2131951672;
        public static int action_do_not_create_group = 2131951673;
        public static int add_assign_task_allow_children_accept_note = 2131951674;
        public static int add_assign_task_summary = 2131951675;
        public static int add_group_image = 2131951676;
        public static int add_group_members_title = 2131951677;
        public static int add_member_from_contacts = 2131951678;
        public static int add_member_manually = 2131951679;
        public static int add_open_task_allow_children_accept_note = 2131951680;
        public static int add_open_task_summary = 2131951681;
        public static int add_people_to_group_chat_deprecation_description = 2131951682;
        public static int add_people_to_group_chat_deprecation_title = 2131951683;
        public static int add_bellenor_recipients_title = 2131951684;
        public static int add_task_allow_children_accept = 2131951685;
        public static int add_task_navigation_title = 2131951686;
        public static int add_task_note = 2131951687;
        public static int add_task_people_required = 2131951688;
        public static int add_task_save_as_template = 2131951689;
        public static int add_task_save_as_template_note = 2131951690;
        public static int add_task_select_assignee_tips = 2131951691;
        public static int add_task_select_from_templates = 2131951692;

        public static int alert_confirm_resend_code_title = 2131951694;
        public static int alert_description_decline_with_spot = 2131951695;
        public static int alert_description_decline_with_waiting_list_spot = 2131951696;
        public static int alert_description_first_adult_joined_waiting_list = 2131951697;
        public static int alert_description_first_child_joined_waiting_list = 2131951698;
        public static int alert_not_registered_email_description = 2131951699;
        public static int alert_not_registered_email_use_phone_number_action = 2131951700;
        public static int alert_not_registered_phone_number_description = 2131951701;
        public static int alert_not_registered_phone_number_use_email_action = 2131951702;
        public static int alert_not_registered_user_title = 2131951703;
        public static int alert_request_verification_code_too_soon_description = 2131951704;
        public static int alert_request_verification_code_too_soon_title = 2131951705;
        public static int alert_resend_code_sms_description = 2131951706;
        public static int alert_send_code_email_description = 2131951707;
        public static int alert_send_code_email_title = 2131951708;
        public static int alert_send_code_sms_description = 2131951709;
        public static int alert_send_code_sms_title = 2131951710;
        public static int alert_throttle_email_code_description = 2131951711;
        public static int alert_throttle_email_code_title = 2131951712;
        public static int alert_throttle_sms_code_action_use_email = 2131951713;
        public static int alert_throttle_sms_code_description = 2131951714;
        public static int alert_throttle_sms_code_description_2 = 2131951715;
        public static int alert_throttle_sms_code_title = 2131951716;
        public static int alert_throttle_sms_code_title_2 = 2131951717;
        public static int alert_title_adult_joined_waiting_list = 2131951718;
        public static int alert_title_child_joined_waiting_list = 2131951719;
        public static int alert_title_decline_after_deadline = 2131951720;
        public static int alert_wrong_verification_code_SMS_description = 2131951721;
        public static int alert_wrong_verification_code_email_description = 2131951722;
        public static int alert_wrong_verification_code_title = 2131951723;

        public static int allow_tracking = 2131951724;
        public static int allow_tracking_note = 2131951725;
        public static int allow_tracking_prompt_disallow = 2131951726;
        public static int allow_tracking_prompt_message = 2131951727;
        public static int allow_tracking_prompt_title = 2131951728;
        public static int answer_deadline_added = 2131951732;
        public static int answer_deadline_modified = 2131951733;
        public static int answer_deadline_removed = 2131951734;
        public static int answer_bellenor = 2131951735;
        public static int answer_bellenor_shared = 2131951736;
        public static int app_invitation_action_never = 2131951737;
        public static int app_invitation_action_now = 2131951738;
        public static int app_invitation_heading = 2131951739;
        public static int app_invitation_message_note = 2131951740;
        public static int app_invitation_message_note_no_sms = 2131951741;
        public static int app_invitation_message_text = 2131951742;
        public static int app_invitation_message_text_note = 2131951743;
        public static int app_invitation_message_text_title = 2131951744;
        public static int app_invitation_message_title = 2131951745;
        public static int app_invitation_subheading = 2131951746;
        public static int app_invitation_title = 2131951747;

        public static int app_name = 2131951748;
        public static int app_recommend_action_recommend = 2131951749;
        public static int app_recommend_content = 2131951750;
        public static int app_recommend_description = 2131951751;
        public static int app_recommend_description_2 = 2131951752;
        public static int app_recommend_dialog_description = 2131951753;
        public static int app_recommend_dialog_description2 = 2131951754;
        public static int app_recommend_dialog_title = 2131951755;
        public static int app_recommend_subject = 2131951756;
        public static int app_recommend_subtitle = 2131951757;
        public static int app_recommend_title = 2131951758;
        public static int app_recommend_title_2 = 2131951759;
        public static int app_review_action_could_be_better = 2131951760;
        public static int app_review_action_give_feedback = 2131951761;
        public static int app_review_action_not_satisfied = 2131951762;
        public static int app_review_action_rate_us = 2131951763;
        public static int app_review_action_works_great = 2131951764;
        public static int app_review_action_write_review = 2131951765;
        public static int app_review_description_android = 2131951766;
        public static int app_review_dialog_title_help_to_get_better = 2131951767;
        public static int app_review_dialog_title_like_bellenor_or_not = 2131951768;
        public static int app_review_dialog_title_works_great = 2131951769;
        public static int app_review_dialog_title_works_great_or_not = 2131951770;
        public static int app_review_give_feedback_description = 2131951771;
        public static int app_review_give_feedback_placeholder = 2131951772;
        public static int app_review_give_feedback_title = 2131951773;
        public static int app_update = 2131951774;

        public static int ar_already_selected = 2131951776;
        public static int ar_already_selected_note = 2131951777;
        public static int ar_available = 2131951778;
        public static int ar_create_another_event_action = 2131951779;
        public static int ar_create_event_help_note = 2131951780;
        public static int ar_create_event_no_permission_alert_title = 2131951781;
        public static int ar_created_events = 2131951782;
        public static int ar_created_events_description = 2131951783;
        public static int ar_created_events_empty_state_description = 2131951784;
        public static int ar_created_events_empty_state_title = 2131951785;
        public static int ar_deadline_expired_dialog_change_answer_warning = 2131951786;
        public static int ar_deadline_expired_dialog_join_warning = 2131951787;
        public static int ar_deadline_expired_invitation_alert_body = 2131951788;
        public static int ar_decline_message_navigation_title = 2131951789;
        public static int ar_decline_message_placeholder = 2131951790;
        public static int ar_decline_message_placeholder_on_behalf = 2131951791;
        public static int ar_declined_message_button_label = 2131951792;
        public static int ar_declined_message_description_on_behalf = 2131951793;
        public static int ar_declined_message_title = 2131951794;
        public static int ar_declined_without_reason = 2131951795;
        public static int ar_delete_confirmation_action = 2131951796;
        public static int ar_delete_confirmation_description = 2131951797;
        public static int ar_delete_confirmation_title = 2131951798;
        public static int ar_expired_dialog_change_answer_warning_description = 2131951799;
        public static int ar_expired_dialog_title = 2131951800;
        public static int ar_host_last_description = 2131951801;
        public static int ar_host_last_title = 2131951802;
        public static int ar_how_it_works_tip = 2131951803;
        public static int ar_import_heading_nothing_to_import_message = 2131951804;
        public static int ar_import_heading_nothing_to_import_title = 2131951805;
        public static int ar_import_invite_individually_body = 2131951806;
        public static int ar_import_invite_individually_submit = 2131951807;
        public static int ar_message_non_selected_action = 2131951808;
        public static int ar_message_non_selected_list_empty_state_title = 2131951809;
        public static int ar_pick_hosts_navigation_title = 2131951810;
        public static int ar_pick_people_action = 2131951811;
        public static int ar_pick_people_navigation_title = 2131951812;
        public static int ar_reminder_default_text = 2131951813;
        public static int ar_require_attendance_confirmation = 2131951814;
        public static int ar_require_attendance_confirmation_tip = 2131951815;
        public static int ar_bellenor_declined_message_description = 2131951816;
        public static int ar_unavailable = 2131951817;
        public static int ar_view_all_created_events_action = 2131951818;
        public static int archive_chat_action = 2131951819;
        public static int archive_chat_confirmation_action = 2131951820;
        public static int archive_chat_confirmation_description = 2131951821;
        public static int archive_chat_confirmation_title = 2131951822;
        public static int assigned_task = 2131951823;
        public static int assigned_task_shared = 2131951824;
        public static int assigned_tasks = 2131951825;
        public static int assigned_tasks_shared = 2131951826;
        public static int attachment_delete_confirm = 2131951827;
        public static int attachment_failed_to_upload_alert_title = 2131951828;
        public static int attachment_option_delete_title = 2131951829;
        public static int attachment_option_edit_title = 2131951830;
        public static int attachment_option_view_title = 2131951831;
        public static int attachment_pick_from_device = 2131951832;
        public static int attachment_pick_from_group_files = 2131951833;
        public static int attachment_save_in_group_files = 2131951834;
        public static int attachment_too_big_alert = 2131951835;
        public static int attachment_unsupported_type_alert_description = 2131951836;
        public static int attachment_unsupported_type_alert_title = 2131951837;
        public static int attachments_added = 2131951838;
        public static int attachments_modified = 2131951839;
        public static int attachments_removed = 2131951840;
        public static int bonus_account_owner = 2131951842;
        public static int bonus_ad_join_action = 2131951843;
        public static int bonus_ad_learn_more_action = 2131951844;
        public static int bonus_ad_select_groups_action = 2131951845;
        public static int bonus_add_bankcard_already_registered_title = 2131951846;
        public static int bonus_add_bankcard_from_tink = 2131951847;
        public static int bonus_add_bankcard_from_tink_access_tips = 2131951848;
        public static int bonus_add_bankcard_from_tink_action = 2131951849;
        public static int bonus_add_bankcard_from_tink_description = 2131951850;
        public static int bonus_add_bankcard_from_tink_subtitle = 2131951851;
        public static int bonus_add_bankcard_from_tink_tips = 2131951852;
        public static int bonus_add_bankcard_from_tink_title = 2131951853;
        public static int bonus_add_bankcard_from_vipps = 2131951854;
        public static int bonus_add_bankcard_from_vipps_action = 2131951855;
        public static int bonus_add_bankcard_from_vipps_description = 2131951856;
        public static int bonus_add_bankcard_from_vipps_subtitle = 2131951857;
        public static int bonus_add_bankcard_from_vipps_title = 2131951858;
        public static int bonus_add_bankcard_invalid_description = 2131951859;
        public static int bonus_add_bankcard_invalid_title = 2131951860;
        public static int bonus_add_bankcard_navigation_title = 2131951861;
        public static int bonus_add_more_bank_cards_action = 2131951862;
        public static int bonus_bankcard_added_choose_group_action = 2131951863;
        public static int bonus_bankcard_type_bank_axept = 2131951864;
        public static int bonus_bankcards_add_bankcard_action = 2131951865;
        public static int bonus_bankcards_add_bankcard_note = 2131951866;
        public static int bonus_bankcards_navigation_title = 2131951867;
        public static int bonus_card_not_found_from_tink_dialog_title = 2131951868;
        public static int bonus_card_not_found_from_tink_message = 2131951869;
        public static int bonus_card_not_found_from_vipps_dialog_title = 2131951870;
        public static int bonus_card_not_found_from_vipps_message = 2131951871;
        public static int bonus_cards_remove_action = 2131951872;
        public static int bonus_category_all = 2131951873;
        public static int bonus_decommissioning_warning_description = 2131951874;
        public static int bonus_decommissioning_warning_title = 2131951875;
        public static int bonus_delete_cards = 2131951876;
        public static int bonus_disable_message_promotions_action = 2131951877;
        public static int bonus_edit_groups = 2131951878;
    }

    public static final class styleable {
        private styleable() {}

        public static int[] ActionFrameLayout = {
                2130968690, 2130968869, 2130969085, 2130969204, 2130969206, 2130969288,
                2130970090, 2130970091
        };
        public static int[] AdaptableIcon = {
                2130968740, 2130968741, 2130969039, 2130969205, 2130969207, 2130969208,
                2130969492, 2130969493, 2130969548, 2130970063, 2130970492
        };
        public static int[] AttachmentsCollapsedView = { 2130969463 };
        public static int[] CampaignSplashAvatarView = { 2130969143, 2130969144, 2130969145, 2130969146 };
        public static int[] ChatMessageImageView = {
                2130968750, 2130968752, 2130969085, 2130969374, 2130970524,
                2130970525
        };
        public static int[] ChatMessageImagesView = { 2130969085, 2130969225 };
        public static int[] CheckView = { 16842766, 2130968832, 2130968835, 2130969947 };
        public static int[] CheckableButton = {
                2130968832, 2130968845, 2130968846, 2130969174, 2130969211, 2130969288,
                2130969493, 2130969967, 2130969968, 2130970457, 2130970458, 2130970577, 2130970578
        };
        public static int[] CheckableImageButton = { 2130968832, 2130969288, 2130969493, 2130969502, 2130969505 };
        public static int[] CheckableLinearLayout = { 2130968832 };
        public static int[] CheckableRelativeLayout = { 2130968832 };
        public static int[] CheckableTextButton = {
                16842901, 16842904, 16843087, 16843660, 2130968832, 2130969174,
                2130969288, 2130969493, 2130969500, 2130969502, 2130969505, 2130969948, 2130969949, 2130969950,
                2130969951, 2130969952, 2130970372, 2130970433, 2130970456
        };
        public static int[] CircleImageView = { 2130968876, 2130968877, 2130968878, 2130968879, 2130968880, 2130968881 };
        public static int[] CircularColorView = { 2130968743, 2130968746, 2130968914, 2130970250 };
        public static int[] CircularColorsView = { 2130969001, 2130969840 };
        public static int[] CircularProgressBar = {
                2130969099, 2130969100, 2130969101, 2130969102, 2130969103,
                2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109
        };
        public static int[] ClubPaymentProductsView = { 2130968830 };
        public static int[] CommentItemView = { 2130968687, 2130969224, 2130969942 };
        public static int[] CommentNestedView = { 2130969224 };
        public static int[] CommentView = { 2130968687, 2130969224 };
        public static int[] ComposeOptionGroupView = { 2130969266 };
        public static int[] ComposeOptionView = { 2130968832, 2130969266 };
        public static int[] ContactButton = { 16842766, 2130970495, 2130970566 };
        public static int[] CurrencyTextView = { 2130969433 };
        public static int[] DateCardView = {
                2130969166, 2130969170, 2130969171, 2130969172, 2130969871, 2130969872,
                2130969873, 2130970431, 2130970448
        };
        public static int[] DotView = { 2130969228, 2130969229, 2130969230, 2130969231, 2130969232 };
        public static int[] DragSortListView = {
                2130968885, 2130968908, 2130969238, 2130969239, 2130969240, 2130969241,
                2130969257, 2130969377, 2130969378, 2130969379, 2130969851, 2130970079, 2130970080, 2130970081,
                2130970223, 2130970228, 2130970555, 2130970590
        };
        public static int[] EditInputView = { 16842901, 16843087, 16843104, 16843296 };
        public static int[] EditableAvatarView = { 16842901, 2130969084 };
        public static int[] EmojiPickerItemView = { 2130968832, 2130969274, 2130969282 };
        public static int[] EventCardDetailView = { 2130969475 };
        public static int[] FixedAspectRatioFrameLayout = { 2130969202, 2130970620 };
        public static int[] FixedAspectRatioImageView = { 2130969202, 2130970620 };
        public static int[] FixedAspectRatioRoundedImageView = { 2130969202, 2130970620 };
        public static int[] FixedAspectRatioShapeableImageView = { 2130969202, 2130970620 };
        public static int[] FixedAspectRatioViewPager = { 2130969202, 2130970620 };
        public static int[] FloatingWidgetIconView = { 2130969274, 2130969493, 2130970073 };
        public static int[] FloatingWidgetLayout = { 2130969356, 2130969361, 2130969363 };
        public static int[] FlowLayout = {
                16842927, 16842948, 2130969175, 2130969469, 2130969486, 2130969626,
                2130969717, 2130969860, 2130970594, 2130970616
        };
        public static int[] GuardiansView = { 2130969576, 2130969577, 2130969578, 2130969579 };
        public static int[] HomeTabLayout = { 2130970346 };
        public static int[] HomeTabView = { 2130970133 };
        public static int[] HorizontalLabeledTextView = {
                2130969478, 2130969605, 2130969607, 2130969612, 2130969613,
                2130969615, 2130970370, 2130970430, 2130970454, 2130970455
        };
        public static int[] ImageActionButton = { 2130969493, 2130969502, 2130969505 };
        public static int[] InlineAlertView = { 2130968634, 2130968635, 2130968636, 2130968637 };
        public static int[] MatchScoreView = { 2130969929, 2130969930, 2130969931 };
        public static int[] MaxHeightRecyclerView = { 2130969843 };
        public static int[] MessageComposerBar = { 2130968671, 2130969842, 2130969848, 2130970438 };
        public static int[] OptionCardGroupView = { 2130970318 };
        public static int[] OverlayFrameLayout = { 2130969971, 2130970530 };
        public static int[] OverlayImageView = { 2130969971 };
        public static int[] OverlayLinearLayout = { 2130969971, 2130970530 };
        public static int[] OverlayRelativeLayout = { 2130969971, 2130970530 };
        public static int[] PaddedToolbar = { 2130969972 };
        public static int[] Padding = { 16842966, 16842967, 16842968, 16842969 };
        public static int[] PaymentAccountsView = { 2130968628 };
        public static int[] PaymentProductListView = { 2130969508, 2130969558, 2130969933, 2130970048, 2130970049 };
        public static int[] PostPagingAttachmentsView = {
                2130969085, 2130969225, 2130969501, 2130969874, 2130969875,
                2130969876
        };
        public static int[] PostPagingPicturesView = {
                2130968690, 2130969085, 2130969225, 2130969501, 2130969874,
                2130969875, 2130969876
        };
        public static int[] PostPicturesView = { 2130969225 };
        public static int[] PreferenceGroupView = { 2130969212 };
        public static int[] PreferenceView = {
                2130968832, 2130969073, 2130969209, 2130969493, 2130969497, 2130969499,
                2130969502, 2130969505, 2130969527, 2130969533, 2130969535, 2130969536, 2130970315, 2130970316,
                2130970317, 2130970495, 2130970498, 2130970500
        };
        public static int[] ProgressTextView = { 2130970053, 2130970054 };
        public static int[] RadioView = { 16842766, 2130968832, 2130969494, 2130969507 };
        public static int[] RecipientsTabButton = { 2130970332, 2130970335, 2130970336, 2130970360 };
        public static int[] RoundedFrameLayout = { 2130968690, 2130968916, 2130969085 };
        public static int[] RoundedFrameView = { 2130969085 };
        public static int[] RoundedImageView = {
                16843037, 2130970092, 2130970093, 2130970094, 2130970095, 2130970096,
                2130970097, 2130970098, 2130970099, 2130970100, 2130970101, 2130970102, 2130970103, 2130970104
        };
        public static int[] RoundedLinearLayout = { 2130968690, 2130969085 };
        public static int[] SelectableColorView = { 2130968826, 2130968832 };
        public static int[] SplashImageView = { 2130969191, 2130969192, 2130969193 };
        public static int[] BellenorDatePicker = { 2130969168, 2130969289, 2130969537, 2130970254 };
        public static int[] BellenorListItemView = { 2130969515 };
        public static int[] BellenorPageRecipientsStatusView = { 2130969493, 2130969505, 2130970315, 2130970495 };
        public static int[] Sporcle = {
                2130968578, 2130968579, 2130968738, 2130969176, 2130969177, 2130970187,
                2130970575, 2130970576
        };
        public static int[] TextInputView = {
                16843087, 16843104, 16843296, 2130969266, 2130969605, 2130970012,
                2130970042, 2130970311
        };
        public static int[] TextItemView = { 2130969209, 2130969536, 2130970315, 2130970317, 2130970495, 2130970500 };
        public static int[] TextListLinearLayoutView = {
                2130969559, 2130969560, 2130969561, 2130969562, 2130969563,
                2130969564, 2130969575, 2130969576, 2130969577, 2130969578, 2130969579, 2130969595, 2130969596
        };
        public static int[] TextRadioView = { 16842766, 2130968832, 2130970062, 2130970315, 2130970495 };

        public static int CircularColorsView_maxColors = 1;

        public static int CircularProgressBar_cpb_backgroundColor = 0;
        public static int CircularProgressBar_cpb_backgroundStrokeWidth = 1;
        public static int CircularProgressBar_cpb_hasShadow = 2;
        public static int CircularProgressBar_cpb_progressColor = 3;
        public static int CircularProgressBar_cpb_progressStrokeWidth = 4;
        public static int CircularProgressBar_cpb_subtitle = 5;
        public static int CircularProgressBar_cpb_subtitleColor = 6;
        public static int CircularProgressBar_cpb_subtitleTextSize = 7;
        public static int CircularProgressBar_cpb_title = 8;
        public static int CircularProgressBar_cpb_titleColor = 9;
        public static int CircularProgressBar_cpb_titleTextSize = 10;

        public static int ClubPaymentProductsView_checkable = 0;

        public static int CommentItemView_avatarSmaller = 0;
        public static int CommentItemView_dividerVisible = 1;
        public static int CommentItemView_nestedEnabled = 2;

        public static int CommentNestedView_dividerVisible = 0;

        public static int CommentView_avatarSmaller = 0;
        public static int CommentView_dividerVisible = 1;

        public static int ComposeOptionGroupView_editable = 0;

        public static int ComposeOptionView_checked = 0;
        public static int ComposeOptionView_editable = 1;

        public static int ContactButton_android_enabled = 0;
        public static int ContactButton_title = 1;
        public static int ContactButton_type = 2;

        public static int CurrencyTextView_format = 0;

        public static int DateCardView_dayOnTop = 0;
        public static int DateCardView_dayTextBold = 1;
        public static int DateCardView_dayTextColor = 2;
        public static int DateCardView_dayTextSize = 3;
        public static int DateCardView_monthTextBold = 4;
        public static int DateCardView_monthTextColor = 5;
        public static int DateCardView_monthTextSize = 6;
        public static int DateCardView_textCaps = 7;
        public static int DateCardView_textMargin = 8;

        public static int DotView_dot_bg_color = 0;
        public static int DotView_dot_count = 1;
        public static int DotView_dot_radius = 2;
        public static int DotView_dot_selected_color = 3;
        public static int DotView_dot_spacing = 4;

        public static int DragSortListView_click_remove_id = 0;
        public static int DragSortListView_collapsed_height = 1;
        public static int DragSortListView_drag_enabled = 2;
        public static int DragSortListView_drag_handle_id = 3;
        public static int DragSortListView_drag_scroll_start = 4;
        public static int DragSortListView_drag_start_mode = 5;
        public static int DragSortListView_drop_animation_duration = 6;
        public static int DragSortListView_fling_handle_id = 7;
        public static int DragSortListView_float_alpha = 8;
        public static int DragSortListView_float_background_color = 9;
        public static int DragSortListView_max_drag_scroll_speed = 10;
        public static int DragSortListView_remove_animation_duration = 11;
        public static int DragSortListView_remove_enabled = 12;
        public static int DragSortListView_remove_mode = 13;
        public static int DragSortListView_slide_shuffle_speed = 14;
        public static int DragSortListView_sort_enabled = 15;
        public static int DragSortListView_track_drag_sort = 16;
        public static int DragSortListView_use_default_controller = 17;

        public static int EditInputView_android_inputType = 3;
        public static int EditInputView_android_maxLength = 2;
        public static int EditInputView_android_text = 1;
        public static int EditInputView_android_textSize = 0;

        public static int EditableAvatarView_android_textSize = 0;
        public static int EditableAvatarView_cornerIconSize = 1;

        public static int EmojiPickerItemView_checked = 0;
        public static int EmojiPickerItemView_emoji = 1;
        public static int EmojiPickerItemView_emojiSize = 2;

        public static int EventCardDetailView_hideResponseButton = 0;

        public static int FixedAspectRatioFrameLayout_dimensionRatio = 0;
        public static int FixedAspectRatioFrameLayout_widthToHeightRatio = 1;

        public static int FixedAspectRatioImageView_dimensionRatio = 0;
        public static int FixedAspectRatioImageView_widthToHeightRatio = 1;

        public static int FixedAspectRatioRoundedImageView_dimensionRatio = 0;
        public static int FixedAspectRatioRoundedImageView_widthToHeightRatio = 1;

        public static int FixedAspectRatioShapeableImageView_dimensionRatio = 0;
        public static int FixedAspectRatioShapeableImageView_widthToHeightRatio = 1;

        public static int FixedAspectRatioViewPager_dimensionRatio = 0;
        public static int FixedAspectRatioViewPager_widthToHeightRatio = 1;

        public static int FloatingWidgetIconView_emoji = 0;
        public static int FloatingWidgetIconView_icon = 1;
        public static int FloatingWidgetIconView_red_dot_visible = 2;

        public static int FloatingWidgetLayout_fabContentDescription = 0;
        public static int FloatingWidgetLayout_fabDisabled = 1;
        public static int FloatingWidgetLayout_fabSrc = 2;

        public static int FlowLayout_android_gravity = 0;
        public static int FlowLayout_android_orientation = 1;
        public static int FlowLayout_debugDraw = 2;
        public static int FlowLayout_hgap = 3;
        public static int FlowLayout_horizontalItemSpacing = 4;
        public static int FlowLayout_layoutDirection = 5;
        public static int FlowLayout_lineSpacing = 6;
        public static int FlowLayout_minHeight = 7;
        public static int FlowLayout_vgap = 8;
        public static int FlowLayout_weightDefault = 9;

        public static int GuardiansView_itemPaddingBottom = 0;
        public static int GuardiansView_itemPaddingLeft = 1;
        public static int GuardiansView_itemPaddingRight = 2;
        public static int GuardiansView_itemPaddingTop = 3;

        public static int HomeTabLayout_tabLayout = 0;

        public static int HomeTabView_selected = 0;

        public static int HorizontalLabeledTextView_hint = 0;
        public static int HorizontalLabeledTextView_label = 1;
        public static int HorizontalLabeledTextView_labelBold = 2;
        public static int HorizontalLabeledTextView_labelTextColor = 3;
        public static int HorizontalLabeledTextView_labelTextSize = 4;
        public static int HorizontalLabeledTextView_labelWeight = 5;
        public static int HorizontalLabeledTextView_text = 6;
        public static int HorizontalLabeledTextView_textBold = 7;
        public static int HorizontalLabeledTextView_textTextColor = 8;
        public static int HorizontalLabeledTextView_textTextSize = 9;

        public static int ImageActionButton_icon = 0;
        public static int ImageActionButton_iconSize = 1;
        public static int ImageActionButton_iconTint = 2;

        public static int InlineAlertView_alert_closeable = 0;
        public static int InlineAlertView_alert_icon = 1;
        public static int InlineAlertView_alert_message = 2;
        public static int InlineAlertView_alert_type = 3;

        public static int MatchScoreView_msv_shirtSize = 0;
        public static int MatchScoreView_msv_teamColor = 1;
        public static int MatchScoreView_msv_textSize = 2;

        public static int MaxHeightRecyclerView_maxHeight = 0;

        public static int MessageComposerBar_autoHideKeyboard = 0;
        public static int MessageComposerBar_maxFiles = 1;
        public static int MessageComposerBar_maxPhotos = 2;
        public static int MessageComposerBar_textHint = 3;

        public static int OptionCardGroupView_summaryMode = 0;

        public static int OverlayFrameLayout_overlayDrawable = 0;
        public static int OverlayFrameLayout_touchableOnOverlay = 1;

        public static int OverlayImageView_overlayDrawable = 0;

        public static int OverlayLinearLayout_overlayDrawable = 0;
        public static int OverlayLinearLayout_touchableOnOverlay = 1;

        public static int OverlayRelativeLayout_overlayDrawable = 0;
        public static int OverlayRelativeLayout_touchableOnOverlay = 1;

        public static int PaddedToolbar_padded = 0;

        public static int Padding_android_paddingBottom = 3;
        public static int Padding_android_paddingLeft = 0;
        public static int Padding_android_paddingRight = 2;
        public static int Padding_android_paddingTop = 1;

        public static int PaymentAccountsView_addable = 0;

        public static int PaymentProductListView_iconVisible = 0;
        public static int PaymentProductListView_itemClickable = 1;
        public static int PaymentProductListView_nameTextSize = 2;
        public static int PaymentProductListView_priceTextColor = 3;
        public static int PaymentProductListView_priceTextSize = 4;

        public static int PostPagingAttachmentsView_cornerRadius = 0;
        public static int PostPagingAttachmentsView_dividerWidth = 1;
        public static int PostPagingAttachmentsView_iconPressedColor = 2;
        public static int PostPagingAttachmentsView_moreIconColor = 3;
        public static int PostPagingAttachmentsView_moreTextColor = 4;
        public static int PostPagingAttachmentsView_moreTextSize = 5;

        public static int PostPagingPicturesView_backgroundColor = 0;
        public static int PostPagingPicturesView_cornerRadius = 1;
        public static int PostPagingPicturesView_dividerWidth = 2;
        public static int PostPagingPicturesView_iconPressedColor = 3;
        public static int PostPagingPicturesView_moreIconColor = 4;
        public static int PostPagingPicturesView_moreTextColor = 5;
        public static int PostPagingPicturesView_moreTextSize = 6;

        public static int PostPicturesView_dividerWidth = 0;

        public static int PreferenceGroupView_divider = 0;

        public static int PreferenceView_checked = 0;
        public static int PreferenceView_content_padding = 1;
        public static int PreferenceView_disclosureVisible = 2;
        public static int PreferenceView_icon = 3;
        public static int PreferenceView_iconInvisible = 4;
        public static int PreferenceView_iconMargin = 5;
        public static int PreferenceView_iconSize = 6;
        public static int PreferenceView_iconTint = 7;
        public static int PreferenceView_indicator = 8;
        public static int PreferenceView_indicatorTint = 9;
        public static int PreferenceView_indicatorVisible = 10;
        public static int PreferenceView_info = 11;
        public static int PreferenceView_summary = 12;
        public static int PreferenceView_summaryColor = 13;
        public static int PreferenceView_summaryHint = 14;
        public static int PreferenceView_title = 15;
        public static int PreferenceView_titleColor = 16;
        public static int PreferenceView_titleHint = 17;

        public static int ProgressTextView_progressColor = 0;
        public static int ProgressTextView_progressValue = 1;

        public static int RadioView_android_enabled = 0;
        public static int RadioView_checked = 1;
        public static int RadioView_iconChecked = 2;
        public static int RadioView_iconUnchecked = 3;

        public static int RecipientsTabButton_tabColor = 0;
        public static int RecipientsTabButton_tabIcon = 1;
        public static int RecipientsTabButton_tabIconTint = 2;
        public static int RecipientsTabButton_tabText = 3;

        public static int RoundedFrameLayout_backgroundColor = 0;
        public static int RoundedFrameLayout_colorAlpha = 1;
        public static int RoundedFrameLayout_cornerRadius = 2;

        public static int RoundedFrameView_cornerRadius = 0;

        public static int RoundedImageView_android_scaleType = 0;
        public static int RoundedImageView_riv_border_color = 1;
        public static int RoundedImageView_riv_border_overlay = 2;
        public static int RoundedImageView_riv_border_width = 3;
        public static int RoundedImageView_riv_corner_radius = 4;
        public static int RoundedImageView_riv_corner_radius_bottom_left = 5;
        public static int RoundedImageView_riv_corner_radius_bottom_right = 6;
        public static int RoundedImageView_riv_corner_radius_top_left = 7;
        public static int RoundedImageView_riv_corner_radius_top_right = 8;
        public static int RoundedImageView_riv_mutate_background = 9;
        public static int RoundedImageView_riv_oval = 10;
        public static int RoundedImageView_riv_tile_mode = 11;
        public static int RoundedImageView_riv_tile_mode_x = 12;
        public static int RoundedImageView_riv_tile_mode_y = 13;

        public static int RoundedLinearLayout_backgroundColor = 0;
        public static int RoundedLinearLayout_cornerRadius = 1;

        public static int SelectableColorView_checkColor = 0;
        public static int SelectableColorView_checked = 1;

        public static int SplashImageView_diagonalColor = 0;
        public static int SplashImageView_diagonalDirection = 1;
        public static int SplashImageView_diagonalHeight = 2;

        public static int BellenorDatePicker_dayShown = 0;
        public static int BellenorDatePicker_endDate = 1;
        public static int BellenorDatePicker_initDate = 2;
        public static int BellenorDatePicker_startDate = 3;

        public static int BellenorListItemView_imageDisabled = 0;

        public static int BellenorPageRecipientsStatusView_icon = 0;
        public static int BellenorPageRecipientsStatusView_iconTint = 1;
        public static int BellenorPageRecipientsStatusView_summary = 2;
        public static int BellenorPageRecipientsStatusView_title = 3;

        public static int Sporcle_acceptedColor = 0;
        public static int Sporcle_acceptedCount = 1;
        public static int Sporcle_bgColor = 2;
        public static int Sporcle_declinedColor = 3;
        public static int Sporcle_declinedCount = 4;
        public static int Sporcle_showCounter = 5;
        public static int Sporcle_unansweredColor = 6;
        public static int Sporcle_unansweredCount = 7;

        public static int TextInputView_android_inputType = 2;
        public static int TextInputView_android_maxLength = 1;
        public static int TextInputView_android_text = 0;
        public static int TextInputView_editable = 3;
        public static int TextInputView_label = 4;
        public static int TextInputView_placeholderText = 5;
        public static int TextInputView_prefixText = 6;
        public static int TextInputView_suffixText = 7;

        public static int TextItemView_disclosureVisible = 0;
        public static int TextItemView_info = 1;
        public static int TextItemView_summary = 2;
        public static int TextItemView_summaryHint = 3;
        public static int TextItemView_title = 4;
        public static int TextItemView_titleHint = 5;

        public static int TextListLinearLayoutView_itemDrawableBottom = 0;
        public static int TextListLinearLayoutView_itemDrawableLeft = 1;
        public static int TextListLinearLayoutView_itemDrawablePadding = 2;
        public static int TextListLinearLayoutView_itemDrawableRight = 3;
        public static int TextListLinearLayoutView_itemDrawableTint = 4;
        public static int TextListLinearLayoutView_itemDrawableTop = 5;
        public static int TextListLinearLayoutView_itemPadding = 6;
        public static int TextListLinearLayoutView_itemPaddingBottom = 7;
        public static int TextListLinearLayoutView_itemPaddingLeft = 8;
        public static int TextListLinearLayoutView_itemPaddingRight = 9;
        public static int TextListLinearLayoutView_itemPaddingTop = 10;
        public static int TextListLinearLayoutView_itemTextColor = 11;
        public static int TextListLinearLayoutView_itemTextSize = 12;

        public static int TextRadioView_android_enabled = 0;
        public static int TextRadioView_checked = 1;
        public static int TextRadioView_radioSide = 2;
        public static int TextRadioView_summary = 3;
        public static int TextRadioView_title = 4;
    }

    public static final class xml {
        private xml() {}

        public static int ad_services_config = 2132148224;
        public static int compose_event_title_desc_scene = 2132148225;
        public static int data_extraction_rules = 2132148226;
        public static int file_paths = 2132148227;
    }

    private R() {
    }
}

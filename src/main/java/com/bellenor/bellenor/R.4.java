package com.bellenor.bellenor;

public final class R {

    public static final class id {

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

}

package com.bellenor.bellenor;

public final class R {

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
}

/*
 * Holds numeric identifiers as plain int values, sorted into nested holder classes by kind, so
 * callers write AppResources.kind.field instead of a bare number. The outer class only groups the
 * holders and keeps no state of its own; all data lives in static fields of the nested classes.
 * Every field is public, static and not final, so each is one shared slot that any code may read
 * or overwrite, and a write is seen by every later reader. The only computed state is in
 * styleable, whose static initializer copies values out of attr into arrays and sets index fields
 * that point into them. Each holder's literals fall in their own numeric band, and the bands rise
 * in the order the holders are declared, so a value from one kind is not reused by another.
 */
package com.almefen.translator.translate.all.languages.translator.app;

/** Идентификаторы ресурсов приложения. */
public final class AppResources {

	/**
	 * The single constructor is private and empty, so no AppResources object can be created
	 * outside this class; the nested holders are reached only through their static fields.
	 */
	private AppResources() {}

	/**
	 * Nine identifiers, listed in rising value order from 2130772003 to 2130772028. Apart from the
	 * first one, the values run one apart starting at 2130772021, so slide_in_left is 2130772022
	 * and stationary is 2130772027.
	 */
	public static final class anim
	{
		/**
		 * Stands apart from the rest of the group: the next value, slide_down's 2130772021, is 18
		 * higher, so the values here are not a dense run of indexes that could be computed from a
		 * field's position.
		 */
		public static int linear_interpolation = 2130772003;
		/**
		 * Like every field in this file it lacks final, so it is not a compile-time constant. A
		 * class that reads anim.slide_down gets whatever the field holds at run time rather than a
		 * copy fixed at build time, and the name cannot be used as a case label in a switch
		 * statement, which requires a constant expression.
		 */
		public static int slide_down = 2130772021;
		public static int slide_in_left = 2130772022;
		public static int slide_in_right = 2130772023;
		public static int slide_out_left = 2130772024;
		public static int slide_out_right = 2130772025;
		public static int slide_up = 2130772026;
		public static int stationary = 2130772027;
		/**
		 * Highest value of the group at 2130772028; the next band, array, starts at 2130903040,
		 * well above it.
		 */
		public static int textview_right_left_transition = 2130772028;
	}

	/**
	 * Seven identifiers from 2130903040 to 2130903048 in rising order; 2130903041 and 2130903042
	 * fall between Key and the first certs entry and no field here holds them.
	 */
	public static final class array
	{
		/**
		 * Lowest value of the group and the only name here that starts with a capital letter; Java
		 * names are case-sensitive, so a lowercase key would be a different, undeclared field and
		 * would not compile.
		 */
		public static int Key = 2130903040;
		/**
		 * These three names differ only in their suffix and hold the adjacent values 2130903043,
		 * 2130903044 and 2130903045. A slip in the suffix still compiles and silently selects a
		 * neighbouring entry instead of failing.
		 */
		public static int com_google_android_gms_fonts_certs = 2130903043;
		public static int com_google_android_gms_fonts_certs_dev = 2130903044;
		public static int com_google_android_gms_fonts_certs_prod = 2130903045;
		public static int languagesName = 2130903046;
		public static int preloaded_fonts = 2130903047;
		/**
		 * Highest value of the group, 2130903048, directly after preloaded_fonts at 2130903047.
		 */
		public static int value = 2130903048;
	}

	/**
	 * Ten identifiers from 2130968861 to 2130969754 in rising order. Each of them is read by the
	 * styleable static initializer and copied into one of its three arrays, so a new value written
	 * here before styleable is first initialized ends up in those arrays, while one written
	 * afterwards does not.
	 */
	public static final class attr
	{
		/**
		 * Copied into styleable.ExpandableTextView at position 0, the slot that
		 * styleable.ExpandableTextView_collapse_lines selects.
		 */
		public static int collapse_lines = 2130968861;
		/**
		 * expand_enabled (2130969112) and expanded (2130969113) are one apart in value and close
		 * in spelling, yet they fill different slots of ExpandableTextView, 1 and 2, so swapping
		 * the names in a lookup reads the other setting.
		 */
		public static int expand_enabled = 2130969112;
		public static int expanded = 2130969113;
		/**
		 * Copied into styleable.DragRatingView at position 0; max_rating and rating_space below
		 * fill positions 1 and 2 of the same array.
		 */
		public static int initial_rating = 2130969255;
		public static int max_rating = 2130969492;
		public static int rating_space = 2130969645;
		/**
		 * First of four identifiers that styleable.SpringBackLayout copies in declaration order;
		 * scrollOrientation, scrollableChildView and scrollableView are consecutive at 2130969670
		 * to 2130969672.
		 */
		public static int scrollOrientation = 2130969670;
		/**
		 * scrollableChildView and scrollableView differ only by the word Child; they land in
		 * SpringBackLayout at positions 1 and 2, matched by SpringBackLayout_scrollableChildView
		 * and SpringBackLayout_scrollableView.
		 */
		public static int scrollableChildView = 2130969671;
		public static int scrollableView = 2130969672;
		/**
		 * Highest value in attr at 2130969754, and the last element of SpringBackLayout at
		 * position 3.
		 */
		public static int springBackMode = 2130969754;
	}

	/**
	 * Identifiers from 2131099675 for ad_label_color up to 2131100739 for window_bg_color. The
	 * band is not dense: after line_color_setting at 2131099880 the next value is 2131100538 for
	 * mid_container_bg_color, so arithmetic on these numbers does not lead from one entry to the
	 * next.
	 */
	public static final class color
	{
		public static int ad_label_color = 2131099675;
		public static int ad_label_color_fill = 2131099676;
		public static int ad_sub_text = 2131099677;
		public static int ad_text_color = 2131099678;
		public static int add_free_text_color = 2131099679;
		public static int admob_install_button_first_gradient_color = 2131099680;
		public static int admob_install_button_second_gradient = 2131099681;
		public static int all_feature_text_color = 2131099690;
		public static int app_name_text_color = 2131099693;
		public static int back_icon_color = 2131099716;
		public static int backgroundcolor = 2131099721;
		public static int bg_stroke = 2131099722;
		public static int black = 2131099723;
		public static int bottom_bar_color_dark = 2131099724;
		public static int bottom_bar_color_light = 2131099725;
		public static int button = 2131099736;
		public static int c1 = 2131099739;
		public static int cancel_btn_color = 2131099742;
		public static int cancel_icon_color = 2131099743;
		public static int chat_box_left = 2131099748;
		public static int chat_box_right = 2131099749;
		public static int chat_box_translate = 2131099750;
		public static int circle_line_color_flag = 2131099751;
		public static int clipboard_clear_button_bg_color = 2131099752;
		public static int clipboard_clear_button_text_color = 2131099753;
		public static int clipboard_copied_button_ripple_effect_color = 2131099754;
		public static int clipboard_input_text_color = 2131099755;
		public static int clipboard_learn_text_color = 2131099756;
		public static int clipboard_line_color = 2131099757;
		public static int clipboard_menu_bg_color = 2131099758;
		public static int clipboard_menus_text_color = 2131099759;
		public static int clipboard_navigation_bg_color = 2131099760;
		public static int clipboard_new_translate_button_bg_color = 2131099761;
		public static int clipboard_new_translate_button_text_color = 2131099762;
		public static int clipboard_result_text_color = 2131099763;
		public static int clipboard_shimmer_effect_color = 2131099764;
		public static int clipboard_translator_text_color = 2131099765;
		public static int clipboard_window_color = 2131099766;
		public static int colorAccent = 2131099767;
		public static int colorLightCircle = 2131099768;
		public static int colorLightIcon = 2131099769;
		public static int colorPrimary = 2131099770;
		public static int colorPrimaryDark = 2131099771;
		public static int conversation_first_text_color = 2131099783;
		public static int conversation_text_color = 2131099784;
		public static int cross_icon_color = 2131099785;
		public static int cursor_color = 2131099786;
		public static int data_text_color = 2131099787;
		public static int dialog_bg_color = 2131099826;
		public static int dialog_desc_color = 2131099827;
		public static int dialogue_text = 2131099828;
		public static int download_icon_color = 2131099833;
		public static int drop_down_arrow_color = 2131099834;
		public static int drop_down_bg_icon_color = 2131099835;
		public static int exchange_icon_color = 2131099838;
		public static int exit_add_button = 2131099839;
		public static int exit_add_text = 2131099840;
		public static int favorite_icon_bg_color = 2131099841;
		public static int favorite_spinner_color = 2131099842;
		public static int favorite_star_color = 2131099843;
		public static int feature_text_color = 2131099844;
		public static int feedback_chip_text = 2131099845;
		public static int feedback_hint_background = 2131099846;
		public static int feedback_hint_color = 2131099847;
		public static int feedback_ripple_color = 2131099848;
		public static int first_item_bg_color = 2131099849;
		public static int first_item_line_color = 2131099850;
		public static int first_outer_search_icon_color = 2131099851;
		public static int free_trail_text_color = 2131099854;
		public static int grey_light = 2131099855;
		public static int hand_color = 2131099856;
		public static int hand_space_color = 2131099857;
		public static int hint_text_color = 2131099860;
		public static int hint_textview_color = 2131099861;
		public static int history_icon_line_color = 2131099862;
		public static int home_input_text_color = 2131099863;
		public static int home_toolbar_tab_layout_bg_color = 2131099864;
		public static int hover_text_color_chips = 2131099865;
		public static int icon_bg_color = 2131099866;
		public static int icon_color = 2131099867;
		public static int item_line_color = 2131099868;
		public static int lang_bg_color_for_flag = 2131099869;
		public static int lang_hint_text_color = 2131099870;
		public static int lang_line_color = 2131099871;
		public static int lang_search_icon_bg_color = 2131099872;
		public static int lang_search_inner_line_bg_color = 2131099873;
		public static int language_available_text_color = 2131099874;
		/**
		 * The same name is declared in drawable with value 2131231351, while this one is
		 * 2131099875; which holder a caller writes decides which value it gets, and using the
		 * wrong one still compiles.
		 */
		public static int language_native_bg = 2131099875;
		public static int language_require_text_color = 2131099876;
		/**
		 * line_clr (2131099877) and line_color (2131099878) are separate entries one apart, not
		 * two spellings of one value; line_color_dim follows at 2131099879.
		 */
		public static int line_clr = 2131099877;
		public static int line_color = 2131099878;
		public static int line_color_dim = 2131099879;
		/**
		 * line_color_setting (2131099880) and new_line_color_setting (2131100606) are unrelated
		 * values despite the shared stem, and they sit on opposite sides of the jump in this band.
		 */
		public static int line_color_setting = 2131099880;
		/**
		 * Marks the jump in this band: the previous entry, line_color_setting, is 2131099880 and
		 * this one is 2131100538, a step of 658.
		 */
		public static int mid_container_bg_color = 2131100538;
		public static int mid_container_inner_container_color = 2131100539;
		public static int missing_ad_dialog_text_color = 2131100540;
		public static int mycolor = 2131100596;
		public static int native_ad_bg_color = 2131100597;
		public static int native_ad_bg_color_landing_screen = 2131100598;
		public static int native_ad_body_text_color = 2131100599;
		public static int native_ad_cta = 2131100600;
		public static int native_ad_cta_border = 2131100601;
		public static int native_ad_cta_text = 2131100602;
		public static int nav_icon_color = 2131100603;
		public static int navback = 2131100604;
		public static int need_download_text_color = 2131100605;
		public static int new_line_color_setting = 2131100606;
		public static int no_internet_text_color = 2131100607;
		public static int not_change_text_color = 2131100608;
		public static int offline_description_text_color = 2131100612;
		public static int offline_dialog_bottom_gradient = 2131100613;
		public static int offline_dialog_edit_text_bg_color = 2131100614;
		public static int offline_dialog_edit_text_container_color = 2131100615;
		public static int offline_dialog_enter_text_color = 2131100616;
		public static int offline_dialog_exchange_color = 2131100617;
		public static int offline_dialog_global_color = 2131100618;
		public static int offline_dialog_line_color = 2131100619;
		public static int offline_dialog_mobile_color = 2131100620;
		public static int offline_dialog_mobile_outer_side_color = 2131100621;
		public static int offline_dialog_nav_icon_color = 2131100622;
		public static int offline_dialog_offline_text_bg_color = 2131100623;
		public static int offline_dialog_top_gradient = 2131100624;
		public static int offline_lang_name_color = 2131100625;
		public static int offline_select_lang_color = 2131100626;
		public static int outer_history_icon_color = 2131100627;
		public static int paste_button_color = 2131100628;
		public static int phrase_drop_down_icon_color = 2131100629;
		public static int phrase_frg_bg_color = 2131100630;
		/**
		 * Shares its name with drawable.phrase_image_bg (2131231594); this colour entry is
		 * 2131100631, and phrase_img_bg_color right after it is yet another value, 2131100632.
		 */
		public static int phrase_image_bg = 2131100631;
		public static int phrase_img_bg_color = 2131100632;
		public static int phrase_lag_round_color = 2131100633;
		public static int phrases_lang_stroke = 2131100634;
		public static int pre_home_icon_below_color = 2131100635;
		/**
		 * premium_bg_color (2131100636) and premium_bg_colors (2131100637) differ only by a
		 * trailing s and hold different values.
		 */
		public static int premium_bg_color = 2131100636;
		public static int premium_bg_colors = 2131100637;
		public static int ratecolor = 2131100646;
		public static int rating = 2131100647;
		public static int recently_text_color = 2131100648;
		public static int remove_ad_text_color = 2131100649;
		public static int round_border_color = 2131100652;
		public static int round_submit_btn_color = 2131100653;
		public static int rupee_color = 2131100654;
		public static int search_bar_bg_color = 2131100655;
		public static int search_text_color = 2131100656;
		public static int second_item_bg_color = 2131100657;
		public static int second_item_line_color = 2131100658;
		public static int second_outer_search_icon_color = 2131100659;
		public static int select_language_color = 2131100664;
		public static int selected_lang_bg_color = 2131100665;
		public static int selected_lang_stroke_color = 2131100666;
		public static int selection_bg_color = 2131100667;
		public static int selection_icon_color = 2131100668;
		public static int selector_ships_stroke = 2131100669;
		public static int set_textview_color = 2131100670;
		public static int shadowColor = 2131100671;
		public static int shimmer_effect_background = 2131100672;
		public static int shimmer_placeholder_background = 2131100673;
		public static int spinner_bg_color = 2131100674;
		public static int spotlightBackground = 2131100675;
		/**
		 * status_bar_color, status_bar_colors_lights and status_bar_colors_night are three
		 * distinct entries, 2131100676, 2131100677 and 2131100678; none of them stands in for
		 * another.
		 */
		public static int status_bar_color = 2131100676;
		public static int status_bar_colors_lights = 2131100677;
		public static int status_bar_colors_night = 2131100678;
		public static int sub_text_color = 2131100679;
		public static int submit_btn_txt_color = 2131100680;
		public static int subscription_icon_bg_color = 2131100681;
		public static int subscription_screen_bg_color = 2131100682;
		public static int switch_off_color = 2131100683;
		public static int tab_line = 2131100690;
		/**
		 * tab_text_color, tab_textcolor and tabtext are three distinct entries, 2131100691,
		 * 2131100692 and 2131100693, so each spelling reads a different value.
		 */
		public static int tab_text_color = 2131100691;
		public static int tab_textcolor = 2131100692;
		public static int tabtext = 2131100693;
		public static int target_layout_des_text_color = 2131100694;
		public static int tbtext = 2131100695;
		public static int textBlack = 2131100696;
		public static int textView_color = 2131100697;
		public static int text_color = 2131100698;
		public static int text_color_con = 2131100699;
		public static int text_color_con_desc = 2131100700;
		public static int textthemecolor = 2131100701;
		public static int top_bottom_container_bg_color = 2131100704;
		public static int top_bottom_container_inner_container_color = 2131100705;
		public static int top_bottom_history_bg_color = 2131100706;
		public static int top_bottom_icon_color = 2131100707;
		public static int trans = 2131100708;
		/**
		 * Listed before translate_bg_start_color and one lower in value, 2131100709 against
		 * 2131100710, because the names sort end before start.
		 */
		public static int translate_bg_end_color = 2131100709;
		public static int translate_bg_start_color = 2131100710;
		public static int translated_text_color = 2131100711;
		/**
		 * trans (2131100708), transparen_colors (2131100712), transparent_text_color (2131100713)
		 * and trnscolor (2131100714) are four separate values with similar names.
		 */
		public static int transparen_colors = 2131100712;
		public static int transparent_text_color = 2131100713;
		public static int trnscolor = 2131100714;
		public static int tutrial_bg_color = 2131100730;
		public static int ultimate_text_color = 2131100731;
		public static int un_selected_bg = 2131100732;
		public static int un_selected_lang_bg_color = 2131100733;
		public static int un_selected_lang_stroke_color = 2131100734;
		public static int unlimited_text_color = 2131100735;
		public static int welcome_text_bg = 2131100736;
		public static int white = 2131100737;
		/**
		 * white (2131100737) and white_transparent (2131100738) are adjacent but distinct entries;
		 * window_bg_color at 2131100739 closes the band.
		 */
		public static int white_transparent = 2131100738;
		public static int window_bg_color = 2131100739;
	}

	/**
	 * Seven identifiers from 2131166069 to 2131166808 in rising order, with wide gaps:
	 * bottom_sheet_height to fab_margin is a step of 66 and gnt_no_size to padding_moderate a step
	 * of 660.
	 */
	public static final class dimen
	{
		public static int bottom_sheet_height = 2131166069;
		public static int fab_margin = 2131166135;
		/**
		 * gnt_no_margin and gnt_no_size are adjacent at 2131166139 and 2131166140.
		 */
		public static int gnt_no_margin = 2131166139;
		public static int gnt_no_size = 2131166140;
		public static int padding_moderate = 2131166800;
		public static int selected_lang_textsize = 2131166801;
		public static int textsize = 2131166808;
	}

	/**
	 * Identifiers from 2131230855 for ad_text_bg to 2131231731 for yellow_star. The band has
	 * jumps, for example from 2131231354 at localization_dialog_header_icon to 2131231529 at
	 * medium_native_bg, so the values cannot be derived from field positions.
	 */
	public static final class drawable
	{
		public static int ad_text_bg = 2131230855;
		public static int already_download_icon = 2131230904;
		public static int app_icon = 2131230905;
		public static int app_start_theme = 2131230906;
		public static int arrow_forward_ios_black_24_dp = 2131230992;
		public static int background_cornor1 = 2131230995;
		public static int background_drawable_1 = 2131230996;
		public static int background_drawable_2 = 2131230997;
		public static int background_drawable_3 = 2131230998;
		public static int background_drawable_4 = 2131230999;
		public static int bestvalue_bg = 2131231000;
		public static int bg_ad_label = 2131231001;
		public static int bg_dialog_localization_header = 2131231002;
		public static int bg_feedback_dialog = 2131231003;
		public static int bg_feedback_other_title = 2131231004;
		public static int bg_gray = 2131231005;
		public static int bg_white = 2131231006;
		public static int btn_bg = 2131231007;
		/**
		 * button_gr (2131231017), button_gradient (2131231018) and button_gradient_alternate
		 * (2131231019) are three separate entries sharing a prefix.
		 */
		public static int button_gr = 2131231017;
		public static int button_gradient = 2131231018;
		public static int button_gradient_alternate = 2131231019;
		/**
		 * Spelled clipboar_ here; the similar colour field
		 * clipboard_copied_button_ripple_effect_color lives in color with value 2131099754, a
		 * different holder and a different number.
		 */
		public static int clipboar_copied_ripple_effect = 2131231020;
		public static int clipboard_clear_button = 2131231021;
		public static int clipboard_input_lang = 2131231022;
		public static int clipboard_menu_icon = 2131231023;
		public static int clipboard_new_translate_button_bg = 2131231024;
		public static int clipboard_result_speaker_stroke = 2131231025;
		public static int clipboard_tran_bg = 2131231026;
		public static int clipboard_wd_bg = 2131231027;
		public static int cross = 2131231050;
		public static int custom_spinner = 2131231051;
		public static int custom_switch_thumb = 2131231052;
		public static int custom_switch_track = 2131231053;
		public static int download_icon = 2131231059;
		public static int edit_text_cursor_drawable = 2131231060;
		public static int favstar = 2131231062;
		public static int feedback_dialog_drawable = 2131231063;
		public static int first_item_bg = 2131231064;
		public static int full_view_bg = 2131231065;
		public static int gallery_bg = 2131231066;
		public static int gradient_status = 2131231069;
		public static int gray_star = 2131231070;
		public static int group_12815 = 2131231071;
		public static int home_lang_stroke = 2131231072;
		public static int hyperlink_drawable_underline = 2131231073;
		public static int ic_about_us = 2131231074;
		public static int ic_ad_label = 2131231075;
		public static int ic_add_free_icons = 2131231077;
		public static int ic_addfree_sub_icon = 2131231078;
		public static int ic_ads_free_alternate = 2131231079;
		public static int ic_app_filled = 2131231080;
		public static int ic_app_icon = 2131231081;
		public static int ic_app_language_icon = 2131231082;
		public static int ic_attach = 2131231084;
		public static int ic_back = 2131231085;
		public static int ic_back_arrow = 2131231086;
		public static int ic_back_arrow_feedback_dialog = 2131231087;
		public static int ic_back_icon = 2131231088;
		public static int ic_banking_phr = 2131231089;
		public static int ic_baseline_cancel_24 = 2131231090;
		public static int ic_baseline_check_24 = 2131231091;
		public static int ic_baseline_delete_24 = 2131231092;
		public static int ic_baseline_drag_handle_24 = 2131231093;
		public static int ic_baseline_fullscreen_24 = 2131231094;
		public static int ic_baseline_language_24 = 2131231095;
		public static int ic_baseline_open_in_new_24 = 2131231096;
		public static int ic_baseline_select_all_24 = 2131231097;
		public static int ic_baseline_wifi_off_24 = 2131231098;
		public static int ic_basic_conversation_phr = 2131231099;
		public static int ic_bin = 2131231100;
		public static int ic_body_phr = 2131231101;
		public static int ic_bookmark_output_txt_ic = 2131231102;
		public static int ic_bookmark_star = 2131231103;
		public static int ic_bookmark_unfill_star = 2131231104;
		public static int ic_btn_next_tutorial = 2131231105;
		public static int ic_business_phr = 2131231106;
		public static int ic_cam_translation_icon_alternate = 2131231113;
		public static int ic_camera = 2131231114;
		public static int ic_camera_icons = 2131231115;
		public static int ic_camera_open_icon = 2131231116;
		public static int ic_camera_sub_icon = 2131231117;
		public static int ic_cameranight = 2131231118;
		public static int ic_cancel_icon = 2131231119;
		public static int ic_cancel_image_icon = 2131231120;
		public static int ic_cancel_image_id = 2131231121;
		public static int ic_cancel_selection = 2131231122;
		public static int ic_chat_icon = 2131231123;
		public static int ic_chat_sub_icon = 2131231124;
		public static int ic_chat_translation_icon_alternate = 2131231125;
		public static int ic_check_image = 2131231126;
		public static int ic_checked_btn = 2131231127;
		public static int ic_chevron_right = 2131231128;
		public static int ic_choose_theme_icon = 2131231129;
		public static int ic_clear_icon = 2131231131;
		/**
		 * ic_clip_board_icon (2131231132), ic_clip_icon (2131231133), ic_clipboard (2131231134)
		 * and ic_clipboard_icon (2131231135) are four adjacent but distinct entries.
		 */
		public static int ic_clip_board_icon = 2131231132;
		public static int ic_clip_icon = 2131231133;
		public static int ic_clipboard = 2131231134;
		public static int ic_clipboard_icon = 2131231135;
		public static int ic_close = 2131231137;
		public static int ic_close_feedback_dialog = 2131231138;
		public static int ic_close_premium = 2131231139;
		public static int ic_close_spinner = 2131231140;
		public static int ic_close_sub_screen = 2131231141;
		public static int ic_colors_phr = 2131231142;
		public static int ic_conversation_empty_icon = 2131231143;
		public static int ic_conversation_phr = 2131231144;
		public static int ic_conversation_voice_icon1 = 2131231145;
		public static int ic_conversation_voice_icon2 = 2131231146;
		public static int ic_copy_icon = 2131231147;
		public static int ic_copy_output_text_ic = 2131231148;
		public static int ic_date_time_phr = 2131231149;
		public static int ic_delete_ic = 2131231150;
		public static int ic_delete_icon = 2131231151;
		public static int ic_delete_new_tab = 2131231152;
		public static int ic_dialog_localization_header_icon_dark = 2131231153;
		public static int ic_dialog_localization_header_icon_lite = 2131231154;
		public static int ic_disable_drop_icon = 2131231155;
		public static int ic_disable_lang_exchange = 2131231156;
		public static int ic_disable_lang_image = 2131231157;
		public static int ic_disable_voice_icon = 2131231158;
		public static int ic_downarrow = 2131231159;
		public static int ic_drawer_menu = 2131231160;
		public static int ic_eating_phr = 2131231161;
		public static int ic_emergency_phr = 2131231162;
		public static int ic_empty_next = 2131231163;
		public static int ic_exchange_language_icon = 2131231164;
		public static int ic_family_phr = 2131231165;
		/**
		 * ic_favorite (2131231166) and ic_favourite_icon (2131231168) use different spellings and
		 * are different values; ic_favorite_empty_icon sits between them at 2131231167.
		 */
		public static int ic_favorite = 2131231166;
		public static int ic_favorite_empty_icon = 2131231167;
		public static int ic_favourite_icon = 2131231168;
		public static int ic_faward_arrow = 2131231169;
		public static int ic_feedback = 2131231170;
		public static int ic_feedback_icon = 2131231171;
		public static int ic_feelings_phr = 2131231172;
		public static int ic_fill = 2131231173;
		public static int ic_fill_new_yellow_star = 2131231174;
		public static int ic_fill_next = 2131231175;
		public static int ic_fill_yellow_star = 2131231176;
		public static int ic_flash_auto = 2131231177;
		public static int ic_flash_off = 2131231178;
		public static int ic_flash_on = 2131231179;
		public static int ic_food_phr = 2131231180;
		public static int ic_fruit_phr = 2131231181;
		public static int ic_full_screen_icon = 2131231182;
		public static int ic_full_view_close = 2131231183;
		public static int ic_gallery_icon = 2131231184;
		public static int ic_gallery_placeholder1 = 2131231185;
		public static int ic_grap_text = 2131231186;
		public static int ic_green_tick = 2131231187;
		public static int ic_greetings_phr = 2131231188;
		public static int ic_group_13209 = 2131231189;
		public static int ic_group_81264 = 2131231190;
		public static int ic_h_history_icon = 2131231191;
		public static int ic_h_share_icon = 2131231192;
		public static int ic_health_phr = 2131231193;
		public static int ic_help_and_support_icon = 2131231194;
		public static int ic_help_sup_back = 2131231195;
		public static int ic_history = 2131231196;
		public static int ic_history_a = 2131231197;
		public static int ic_history_empty_icon = 2131231198;
		public static int ic_history_icon = 2131231199;
		public static int ic_history_ioncss = 2131231200;
		public static int ic_hobies_phr = 2131231201;
		public static int ic_home_back_icon = 2131231202;
		public static int ic_home_icon = 2131231203;
		public static int ic_home_unselected_icon = 2131231204;
		public static int ic_icon_camera = 2131231205;
		public static int ic_image_text_icon = 2131231206;
		public static int ic_journey_phr = 2131231207;
		public static int ic_language_empty_icon = 2131231209;
		public static int ic_language_selection = 2131231210;
		/**
		 * The name recurs in mipmap as ic_launcher_foreground with value 2131755009; this drawable
		 * entry is 2131231212, so the holder class decides which one is meant.
		 */
		public static int ic_launcher_background = 2131231211;
		public static int ic_launcher_foreground = 2131231212;
		public static int ic_living_phr = 2131231213;
		public static int ic_locale = 2131231214;
		public static int ic_love_phr = 2131231215;
		public static int ic_menu_back_icon = 2131231219;
		public static int ic_mic = 2131231220;
		public static int ic_mic_icon = 2131231221;
		public static int ic_mike = 2131231222;
		public static int ic_more_apps_icon = 2131231223;
		public static int ic_navigation_icon = 2131231228;
		public static int ic_new_back = 2131231229;
		public static int ic_new_camera_icon = 2131231230;
		public static int ic_new_copy_bc = 2131231231;
		public static int ic_new_drop_icon = 2131231232;
		/**
		 * ic_new_favorite_icon (2131231233) and ic_new_favourite_icon (2131231234) differ only in
		 * spelling and are separate values.
		 */
		public static int ic_new_favorite_icon = 2131231233;
		public static int ic_new_favourite_icon = 2131231234;
		public static int ic_new_fill_star = 2131231235;
		public static int ic_new_fillstar_bc = 2131231236;
		public static int ic_new_flash_auto = 2131231237;
		public static int ic_new_flash_off = 2131231238;
		public static int ic_new_flash_on = 2131231239;
		public static int ic_new_gallery = 2131231240;
		public static int ic_new_help_support_icon = 2131231241;
		public static int ic_new_history_icon = 2131231242;
		public static int ic_new_lang_back_icon = 2131231243;
		public static int ic_new_lang_icon = 2131231244;
		public static int ic_new_menu_icon = 2131231245;
		public static int ic_new_mic_icon = 2131231246;
		public static int ic_new_privacy_policy_icon = 2131231247;
		public static int ic_new_rateus_icon = 2131231248;
		public static int ic_new_setting_icon = 2131231249;
		public static int ic_new_share_bc = 2131231250;
		public static int ic_new_share_icon = 2131231251;
		public static int ic_new_theme_icon = 2131231252;
		public static int ic_new_tick = 2131231253;
		public static int ic_new_unfill_star = 2131231254;
		public static int ic_new_unfillstar_bc = 2131231255;
		public static int ic_next = 2131231256;
		public static int ic_no_internet_icon = 2131231257;
		public static int ic_notification_ic = 2131231258;
		public static int ic_numbers_phr = 2131231259;
		public static int ic_occupation_phr = 2131231260;
		public static int ic_off_dark = 2131231261;
		public static int ic_offline_delete_icon = 2131231262;
		public static int ic_offline_dialog_bg = 2131231263;
		public static int ic_offline_dialog_close_icon = 2131231264;
		public static int ic_offline_download_icon = 2131231265;
		public static int ic_offline_download_tutorial_icon = 2131231266;
		public static int ic_open_spinner = 2131231267;
		public static int ic_paste = 2131231268;
		public static int ic_payment_sub_icon = 2131231269;
		public static int ic_phone_web_phr = 2131231270;
		public static int ic_phrases_icon_alternate = 2131231271;
		public static int ic_phrases_icons = 2131231272;
		public static int ic_phrases_sub_icon = 2131231273;
		public static int ic_picture = 2131231274;
		public static int ic_places_phr = 2131231275;
		public static int ic_post_office_phr = 2131231276;
		public static int ic_privacy_and_policy = 2131231277;
		public static int ic_privacy_policy_icon = 2131231278;
		public static int ic_privaypolicy = 2131231279;
		/**
		 * ic_pronounce_text_icon (2131231280) and ic_pronounce_text_icon111 (2131231281) are two
		 * entries; the trailing digits are part of the name.
		 */
		public static int ic_pronounce_text_icon = 2131231280;
		public static int ic_pronounce_text_icon111 = 2131231281;
		public static int ic_question_phr = 2131231282;
		public static int ic_rate_us_icon = 2131231283;
		public static int ic_recents = 2131231284;
		public static int ic_removeattachfile = 2131231285;
		public static int ic_restore_icon = 2131231286;
		public static int ic_romance_phr = 2131231287;
		public static int ic_s_applang_icon = 2131231288;
		public static int ic_s_favorite_icon = 2131231289;
		public static int ic_s_feedback_icon = 2131231290;
		public static int ic_s_history_icon = 2131231291;
		public static int ic_s_moreapps_icon = 2131231292;
		public static int ic_s_privacy_icon = 2131231293;
		public static int ic_s_rateus_icon = 2131231294;
		public static int ic_s_restore_icon = 2131231295;
		public static int ic_s_setting_icon = 2131231296;
		public static int ic_s_share_icon = 2131231297;
		public static int ic_s_subscription_icon = 2131231298;
		public static int ic_s_theme_icon = 2131231299;
		public static int ic_search_close = 2131231301;
		public static int ic_search_icon = 2131231302;
		public static int ic_select_arrow = 2131231303;
		public static int ic_selected_item_icon = 2131231304;
		public static int ic_selected_lang_arrows = 2131231305;
		public static int ic_selection_circle = 2131231306;
		public static int ic_send = 2131231307;
		public static int ic_settings = 2131231308;
		public static int ic_share_filled = 2131231309;
		public static int ic_share_icon = 2131231310;
		public static int ic_share_output_text_ic = 2131231311;
		public static int ic_shopping_phr = 2131231312;
		public static int ic_sightseeing_phr = 2131231313;
		public static int ic_singlearrow = 2131231314;
		public static int ic_skip_icon = 2131231315;
		public static int ic_spinner_open_icon = 2131231316;
		public static int ic_spotlight_arrow = 2131231317;
		public static int ic_star = 2131231318;
		public static int ic_star_filled = 2131231319;
		public static int ic_sub_adfree_icon = 2131231320;
		public static int ic_sub_camera_icon = 2131231321;
		public static int ic_sub_chat_icon = 2131231322;
		public static int ic_sub_faward_icon = 2131231323;
		public static int ic_sub_phrase_icon = 2131231324;
		public static int ic_theme_icon = 2131231325;
		public static int ic_tick = 2131231326;
		public static int ic_toggle_on = 2131231327;
		public static int ic_tranlatenow = 2131231328;
		public static int ic_travel_phr = 2131231329;
		public static int ic_try_free_text = 2131231330;
		public static int ic_unfill = 2131231331;
		public static int ic_unfill_new_gray_star = 2131231332;
		public static int ic_unselected_item_icon = 2131231333;
		public static int ic_vegetables_phr = 2131231334;
		public static int ic_volume_up_24_px = 2131231335;
		public static int ic_warning = 2131231336;
		public static int ic_yellow_bookmark = 2131231337;
		public static int image_gr = 2131231338;
		public static int install_btn_bg = 2131231340;
		public static int install_btn_bg_landing = 2131231341;
		public static int item_bg_feedback = 2131231342;
		public static int landing_native_bg = 2131231343;
		public static int landing_phrase_conversation_container_bg = 2131231344;
		public static int landing_screen_camera_container_bg = 2131231345;
		public static int landing_screen_translate_container_bg = 2131231346;
		public static int landingscreen_camera_icon = 2131231347;
		public static int landingscreen_image = 2131231348;
		public static int landingscreen_mic_icon = 2131231349;
		public static int landingscreen_phrase_icon = 2131231350;
		/**
		 * Counterpart of color.language_native_bg (2131099875) under the same name; here the value
		 * is 2131231351.
		 */
		public static int language_native_bg = 2131231351;
		public static int languages_native_ad_install = 2131231352;
		public static int lets_btn_translate_gradaint = 2131231353;
		public static int localization_dialog_header_icon = 2131231354;
		/**
		 * Follows the largest jump in this band: the previous field,
		 * localization_dialog_header_icon, is 2131231354, and this one is 2131231529, a step of
		 * 175.
		 */
		public static int medium_native_bg = 2131231529;
		public static int native_ad_bg = 2131231567;
		public static int native_ad_icon_bg = 2131231568;
		public static int native_ad_icon_bg_for_shimmer = 2131231569;
		public static int native_ad_install = 2131231570;
		public static int next_btn_drawable = 2131231572;
		public static int notify_image = 2131231585;
		public static int offline_lang_drawable = 2131231589;
		public static int onboarding_selected_dot = 2131231590;
		public static int onboarding_unselected_dot = 2131231591;
		public static int onboarding_viewpager_selector = 2131231592;
		public static int paste_button_bg = 2131231593;
		/**
		 * Same name as color.phrase_image_bg but a different value, 2131231594 here against
		 * 2131100631 there.
		 */
		public static int phrase_image_bg = 2131231594;
		public static int phrase_lang_bg = 2131231595;
		public static int phrase_translated_bg = 2131231596;
		public static int phrases_item_bg = 2131231597;
		public static int pre_home_icon_mic = 2131231598;
		public static int premium_alternate_bg = 2131231599;
		public static int premium_bg = 2131231600;
		public static int premium_color_radius = 2131231601;
		public static int premium_image_alternate = 2131231602;
		public static int premium_selected_vector_asset = 2131231603;
		public static int pronounce_text_bg = 2131231604;
		public static int radio_button_selector = 2131231605;
		public static int radio_off = 2131231606;
		public static int radio_on = 2131231607;
		public static int rating_bar_drawable = 2131231608;
		public static int round_bg = 2131231609;
		public static int round_border_image_view = 2131231610;
		public static int search_bar_bg = 2131231611;
		public static int second_item_bg = 2131231612;
		public static int select_lang_bg = 2131231613;
		public static int selected_lang_bg = 2131231614;
		public static int selected_lang_stroke = 2131231615;
		public static int shadow_with_blur = 2131231616;
		public static int shimmer_bg_drawable = 2131231617;
		public static int shimmer_text_bg = 2131231618;
		public static int skip_btn_bg = 2131231619;
		public static int skip_btn_drawable = 2131231620;
		public static int spinner_bg = 2131231621;
		public static int spinner_icon = 2131231622;
		public static int splash_bg_image = 2131231623;
		public static int splash_gradient = 2131231624;
		public static int stop_lang_download_drawable = 2131231625;
		public static int submit_btn_bg = 2131231626;
		public static int subscription_image = 2131231627;
		public static int subscription_screen_cradient = 2131231628;
		public static int toggle_drawable_selector = 2131231630;
		public static int toggle_off = 2131231631;
		public static int trail_days_radius = 2131231634;
		public static int translated_text_layout_bg = 2131231635;
		/**
		 * Another jump: translated_text_layout_bg just before is 2131231635 and this entry is
		 * 2131231724.
		 */
		public static int un_bookmark_star = 2131231724;
		public static int un_selected_lang_bg = 2131231725;
		public static int un_selected_lang_stroke = 2131231726;
		public static int view_all_text_bg = 2131231727;
		public static int welcome_bg = 2131231728;
		public static int welcome_btn = 2131231729;
		public static int yearly_vector_asset = 2131231730;
		public static int yellow_star = 2131231731;
	}

	/**
	 * Three identifiers; 2131296258 is skipped between roboto_medium (2131296257) and
	 * roboto_regular (2131296259).
	 */
	public static final class font
	{
		public static int roboto_bold = 2131296256;
		public static int roboto_medium = 2131296257;
		public static int roboto_regular = 2131296259;
	}

	/**
	 * The largest holder, running from 2131361809 to 2131363227. Here source order is not value
	 * order: viewIdA is listed near the end yet holds 2131361810, the second lowest, so sorting by
	 * name and sorting by value give different sequences.
	 */
	public static final class id
	{
		/**
		 * Lowest value in this holder at 2131361809; viewIdA follows it in value at 2131361810,
		 * while the action_ entries start at 2131361859.
		 */
		public static int YesButtonID = 2131361809;
		/**
		 * The action_ entries span 2131361859 to 2131361886 but not every number in that span:
		 * 2131361861, 2131361871 through 2131361875, and 2131361884 are held by no field here.
		 */
		public static int action_homeFragment_to_homeResultFragment = 2131361859;
		public static int action_homeResultFragment_to_premiumFragment = 2131361860;
		public static int action_landingScreen_to_mainFragment = 2131361862;
		public static int action_landingScreen_to_premiumFragments = 2131361863;
		public static int action_mainFragment_to_convHFragment = 2131361864;
		public static int action_mainFragment_to_galleryFragment = 2131361865;
		public static int action_mainFragment_to_languageFragment = 2131361866;
		public static int action_mainFragment_to_phraseTypeFragment2 = 2131361867;
		public static int action_mainFragment_to_premiumFragment = 2131361868;
		public static int action_mainFragment_to_recentFragment = 2131361869;
		public static int action_mainFragment_to_settingFragment = 2131361870;
		public static int action_phraseTypeFragment2_to_languageFragment = 2131361876;
		public static int action_phraseTypeFragment2_to_mainFragment = 2131361877;
		public static int action_premiumFragments_to_mainFragment = 2131361878;
		public static int action_selectLanguageFragment_to_premiumFragment = 2131361879;
		public static int action_settingFragment_to_favoriteFragment = 2131361880;
		public static int action_settingFragment_to_helpSupportFragment = 2131361881;
		public static int action_settingFragment_to_mainFragment = 2131361882;
		public static int action_settingFragment_to_recentFragment = 2131361883;
		public static int action_splashFragment_to_premiumFragment = 2131361885;
		public static int action_splashFragment_to_selectLanguageFragment = 2131361886;
		public static int adAdvertiser = 2131361890;
		public static int adAppIcon = 2131361891;
		public static int adBody = 2131361892;
		public static int adCallToAction = 2131361893;
		public static int adDetail = 2131361894;
		public static int adFreeLayoutID = 2131361895;
		public static int adHeadline = 2131361896;
		public static int adLabel = 2131361897;
		public static int adLabel1 = 2131361898;
		public static int adLayout = 2131361899;
		public static int adMedia = 2131361900;
		public static int adPrice = 2131361901;
		public static int adPublisher = 2131361902;
		public static int adRating = 2131361903;
		public static int adStars = 2131361904;
		public static int adStore = 2131361905;
		public static int addFreeTextID = 2131361911;
		public static int adsFreeText = 2131361914;
		public static int adsIssue = 2131361915;
		public static int allLangRecyclerViewID = 2131361961;
		public static int allSelectionIcon = 2131361962;
		public static int allSelectionIconCheck = 2131361963;
		public static int allTextID = 2131361965;
		public static int allfeatureTextID = 2131361966;
		public static int animationView = 2131361972;
		public static int animationViews = 2131361973;
		public static int appName = 2131361976;
		public static int appbar = 2131361979;
		public static int arrow = 2131361999;
		public static int asText = 2131362001;
		public static int asVoice = 2131362002;
		public static int attachImageViewID = 2131362004;
		public static int backArrow = 2131362010;
		public static int backIcon = 2131362011;
		public static int backIconID = 2131362012;
		public static int backImageID = 2131362013;
		public static int bannerAdHome = 2131362014;
		public static int bannerContainer = 2131362015;
		public static int barrier = 2131362020;
		public static int barrierForSpeaker = 2131362021;
		public static int blackScreen = 2131362026;
		public static int body = 2131362028;
		public static int bookmarkID = 2131362029;
		public static int bookmarkTextID = 2131362030;
		public static int bottomContainer = 2131362032;
		/**
		 * bottomLayout (2131362033) and bottom_layout (2131362035) are distinct fields; the only
		 * difference is camel case against an underscore, with bottomSheetRV at 2131362034 between
		 * them.
		 */
		public static int bottomLayout = 2131362033;
		public static int bottomSheetRV = 2131362034;
		public static int bottom_layout = 2131362035;
		public static int btnExit = 2131362046;
		public static int btnGetStarted = 2131362047;
		public static int cameraAdContainer = 2131362056;
		public static int cameraContainerId = 2131362057;
		public static int cameraFlashID = 2131362058;
		public static int cameraIcon = 2131362059;
		public static int cameraIssue = 2131362060;
		public static int cameraLayout = 2131362061;
		public static int cameraNativeAD = 2131362062;
		public static int cameraNativeLayout = 2131362063;
		public static int cameraOpenID = 2131362064;
		public static int cameraTextId = 2131362065;
		/**
		 * string.cancel is a different field with value 2132017318; this one is 2131362066, so the
		 * holder class is what tells the two apart.
		 */
		public static int cancel = 2131362066;
		public static int cancelAnytime = 2131362067;
		public static int cancelBtnID = 2131362068;
		public static int cancelButtonID = 2131362069;
		public static int cancelImageID = 2131362070;
		public static int cancelLanguageBtnID = 2131362071;
		public static int cancelTextID = 2131362072;
		public static int cardID = 2131362075;
		public static int cardView = 2131362076;
		public static int catTitleID = 2131362078;
		public static int chatLayoutID = 2131362087;
		public static int chatText = 2131362088;
		public static int check = 2131362089;
		public static int childItem = 2131362092;
		public static int clAd = 2131362095;
		public static int clipboardClearButtonID = 2131362099;
		public static int clipboardID = 2131362100;
		public static int clipboardInputTextCopyID = 2131362101;
		public static int clipboardInputTextID = 2131362102;
		public static int clipboardLineID = 2131362103;
		public static int clipboardOutputTextCopyID = 2131362104;
		public static int clipboardPastButtonID = 2131362105;
		public static int clipboardTranslateButtonID = 2131362106;
		/**
		 * closIconID (2131362108) and closeIconID (2131362109) differ by one letter and are
		 * separate values.
		 */
		public static int closIconID = 2131362108;
		public static int closeIconID = 2131362109;
		public static int closePremium = 2131362110;
		public static int close_spotlight = 2131362111;
		public static int conDescID = 2131362118;
		public static int conEmptyIconID = 2131362119;
		public static int conFromLanguageLayoutID = 2131362120;
		public static int conToLanguageLayoutID = 2131362121;
		public static int constraintLayout = 2131362124;
		public static int contentLayout = 2131362127;
		public static int content_wrapper = 2131362129;
		public static int continueButtonID = 2131362131;
		public static int continueTextID = 2131362132;
		public static int convHFragment = 2131362134;
		public static int conversationContainerId = 2131362135;
		public static int conversationLayoutID = 2131362136;
		public static int conversationTextId = 2131362137;
		public static int convesationHRecyclerViewID = 2131362138;
		public static int convesationRecyclerViewID = 2131362139;
		public static int convhToolbar = 2131362140;
		public static int copyTextID = 2131362142;
		public static int crashesIssue = 2131362146;
		public static int cropedImageID = 2131362154;
		public static int cta = 2131362155;
		public static int custom_text = 2131362159;
		public static int darkThemeID = 2131362162;
		public static int darkThemeRadioBtn = 2131362163;
		/**
		 * layout.date carries the same name with value 2131558459; this one is 2131362164.
		 */
		public static int date = 2131362164;
		public static int daysTrailFor3Days = 2131362166;
		public static int deleteBtnID = 2131362171;
		public static int deleteConversationText = 2131362172;
		public static int deleteConversationTextID = 2131362173;
		public static int deleteDesTextID = 2131362174;
		public static int deleteIcon = 2131362175;
		public static int deleteLangNameID = 2131362176;
		public static int deleteTextID = 2131362177;
		public static int delete_multiple_completed = 2131362178;
		public static int desTextID = 2131362181;
		public static int descTextID = 2131362182;
		public static int descriptionTextid = 2131362183;
		public static int done_desc = 2131362198;
		public static int done_target = 2131362199;
		public static int downloadBtnID = 2131362200;
		public static int downloadID = 2131362201;
		public static int downloadLangContainerID = 2131362202;
		public static int downloadLangNameID = 2131362203;
		public static int dragLayoutID = 2131362208;
		public static int drawer_layout = 2131362213;
		public static int dropDownImageView = 2131362214;
		public static int editLayout = 2131362221;
		public static int editTextID = 2131362222;
		public static int emptyPlaceHolder = 2131362228;
		public static int enterTextID = 2131362234;
		public static int enterTextLayoutId = 2131362235;
		public static int exchangeLanguageVoiceIconId = 2131362237;
		/**
		 * string.exit shares the name with value 2132017422; here it is 2131362238.
		 */
		public static int exit = 2131362238;
		public static int exitBody = 2131362239;
		public static int exitCta = 2131362240;
		public static int exitIcon = 2131362241;
		public static int exitNativeAd = 2131362242;
		public static int exitPrimary = 2131362243;
		public static int exitRatingBar = 2131362244;
		public static int faqChildTextView = 2131362256;
		public static int faqExpandableView = 2131362257;
		public static int faqParentTextView = 2131362258;
		/**
		 * string.favorite shares the name with value 2132017433; here it is 2131362259.
		 */
		public static int favorite = 2131362259;
		public static int favoriteDesID = 2131362260;
		public static int favoriteExpandableRecyclerView = 2131362261;
		public static int favoriteFragToolbarID = 2131362262;
		public static int favoriteFragment = 2131362263;
		public static int favoriteGroupLine = 2131362264;
		public static int favoriteGroupSpinner = 2131362265;
		public static int favoriteGroupTitle = 2131362266;
		public static int favoriteTextID = 2131362267;
		public static int favoritetDescID = 2131362268;
		public static int favoritetEmptyIconID = 2131362269;
		public static int featueLayout = 2131362270;
		public static int featureContainerID = 2131362271;
		public static int feedbackBack = 2131362272;
		public static int feedbackClose = 2131362273;
		public static int feedbackDialogID = 2131362274;
		public static int feedbackID = 2131362275;
		public static int feedbackTitle = 2131362276;
		public static int firstFromTextTranslatedID = 2131362284;
		public static int firstFromTextTranslatedID2 = 2131362285;
		public static int firstFromTextTranslatorID = 2131362286;
		public static int firstFromTextTranslatorID2 = 2131362287;
		public static int firstItemLineID = 2131362288;
		public static int firstSpotlightViewID = 2131362289;
		public static int frameLayoutID = 2131362305;
		public static int frameLayoutID1 = 2131362306;
		public static int fromLangID = 2131362307;
		public static int fromLangTransID = 2131362308;
		public static int fromLanguageCameraID = 2131362309;
		public static int fromLanguageID = 2131362310;
		public static int fromLanguageLayoutID = 2131362311;
		public static int fromResultProID = 2131362312;
		public static int fromVoiceIconId = 2131362313;
		public static int fullViewID = 2131362315;
		public static int galleryAppBarID = 2131362317;
		public static int galleryFragment = 2131362318;
		public static int galleryImageID = 2131362319;
		public static int galleryTextID = 2131362320;
		public static int greenTick = 2131362331;
		public static int guideline = 2131362335;
		public static int header = 2131362337;
		public static int headline = 2131362339;
		public static int heightView = 2131362340;
		public static int helpSupportFragment = 2131362341;
		public static int helpSupportTabLayout = 2131362342;
		public static int helpSupportToolbar = 2131362343;
		public static int helpSupportToolbarID = 2131362344;
		public static int helpSupportViewpager = 2131362345;
		public static int histDescID = 2131362348;
		public static int histEmptyIconID = 2131362349;
		public static int historyContainerId = 2131362350;
		public static int historyID = 2131362351;
		public static int historyIcon = 2131362352;
		/**
		 * historyTextID (2131362353) and historyTextId (2131362354) differ only in the case of the
		 * final letter; Java treats them as two fields with two values.
		 */
		public static int historyTextID = 2131362353;
		public static int historyTextId = 2131362354;
		public static int homeBannerBgView = 2131362357;
		public static int homeItemLayoutID = 2131362358;
		public static int homeResultFragment = 2131362359;
		public static int icon = 2131362363;
		public static int iconContainer = 2131362364;
		public static int imageViewID = 2131362372;
		public static int imageViewIcon = 2131362373;
		public static int imgLayout = 2131362375;
		public static int imgTranslate = 2131362376;
		public static int img_arrow = 2131362377;
		public static int inputExpandableTextViewID = 2131362382;
		public static int inputLangContainerID = 2131362383;
		public static int inputLangDownloadBtnID = 2131362384;
		public static int inputLangDownloadIconStatID = 2131362385;
		public static int inputLangDownloadStateID = 2131362386;
		public static int inputLangNameID = 2131362387;
		public static int inputTextID = 2131362388;
		public static int itemLangNameID = 2131362396;
		public static int itemLineID = 2131362397;
		public static int itemSwitchID = 2131362398;
		public static int ivImg = 2131362400;
		public static int labelBarrier = 2131362405;
		public static int landingAdLabel = 2131362407;
		public static int landingBody = 2131362408;
		public static int landingCta = 2131362409;
		public static int landingNativeAd = 2131362410;
		public static int landingPrimary = 2131362411;
		public static int landingScreen = 2131362412;
		public static int landing_ad_media_view = 2131362413;
		public static int langHintTextID = 2131362414;
		public static int languageAdBody = 2131362415;
		public static int languageAdContainer = 2131362416;
		public static int languageAdCta = 2131362417;
		public static int languageAdIcon = 2131362418;
		public static int languageAdIconContainer = 2131362419;
		public static int languageAdLabel = 2131362420;
		public static int languageAdPrimary = 2131362421;
		public static int languageExchangeID = 2131362422;
		public static int languageFragToolbar = 2131362423;
		public static int languageFragment = 2131362424;
		public static int languageLineId = 2131362425;
		public static int languageNameID = 2131362426;
		public static int languageNameIDS = 2131362427;
		public static int languageRequireTextID = 2131362428;
		public static int languageTitleID = 2131362429;
		public static int languagesIssue = 2131362430;
		public static int languagesNativeAD = 2131362431;
		public static int languagesNativeAdHome = 2131362432;
		public static int layoutID = 2131362434;
		public static int lbl = 2131362435;
		public static int lblAdPrice = 2131362436;
		public static int lblAdPublisher = 2131362437;
		public static int lblAdStar = 2131362438;
		public static int lblTranslate = 2131362439;
		public static int learnTextID = 2131362440;
		public static int lightThemeRadioBtn = 2131362446;
		public static int line = 2131362447;
		public static int lineCount = 2131362450;
		public static int lineID = 2131362451;
		public static int lineID1 = 2131362452;
		public static int linearAdds = 2131362454;
		public static int loader = 2131362459;
		public static int loadingAnim = 2131362460;
		public static int localeLanguageItem = 2131362462;
		public static int localeLanguageName = 2131362463;
		public static int localeLanguageRBtn = 2131362464;
		public static int localeRecycler = 2131362465;
		public static int localizationID = 2131362466;
		public static int lock_multiple_completed = 2131362467;
		public static int m_share = 2131362471;
		public static int main = 2131362472;
		public static int mainAdLabel = 2131362473;
		public static int mainBody = 2131362474;
		public static int mainContainerID = 2131362475;
		public static int mainCta = 2131362476;
		public static int mainFragment = 2131362477;
		public static int mainIcon = 2131362478;
		public static int mainNativeAd = 2131362479;
		public static int mainPrimary = 2131362480;
		public static int mainScreenID = 2131362481;
		public static int main_content = 2131362482;
		/**
		 * navigation.main_graph shares this name with value 2131820544; this entry is 2131362483,
		 * in a different band.
		 */
		public static int main_graph = 2131362483;
		public static int main_layout = 2131362484;
		public static int mayBeLaterTextID = 2131362510;
		public static int mayBeTextID = 2131362511;
		public static int mediaCard = 2131362697;
		public static int mediumNativeAd = 2131362699;
		public static int menuIcon = 2131362700;
		public static int message_layout = 2131362702;
		public static int micIcon = 2131362703;
		public static int middle = 2131362704;
		public static int missingRatingDialog = 2131362706;
		/**
		 * string.monthly has the same name with value 2132017599; this entry is 2131362713, and
		 * monthlyLayout follows at 2131362714.
		 */
		public static int monthly = 2131362713;
		public static int monthlyLayout = 2131362714;
		public static int monthlytrail_msg = 2131362715;
		public static int nativeAD = 2131362745;
		public static int nativeAdHistory = 2131362746;
		public static int nativeAdHome = 2131362747;
		public static int nativeAdView = 2131362748;
		public static int nativeFrameContainer = 2131362749;
		public static int native_ad_media_view = 2131362750;
		public static int nav_host_fragment = 2131362757;
		public static int newTranslationButtonID = 2131362769;
		public static int nextBtnID = 2131362770;
		public static int next_target = 2131362771;
		public static int noButtonID = 2131362772;
		public static int notBtn = 2131362778;
		public static int offlineDesTextID = 2131362784;
		public static int offlineTranslationTextID = 2131362785;
		public static int okTextID = 2131362789;
		public static int okayBtnID = 2131362790;
		public static int okayLanguageBtnID = 2131362791;
		public static int otherTitle = 2131362810;
		public static int othersIssue = 2131362811;
		public static int outputExpandableTextViewID = 2131362813;
		public static int outputLangContainerID = 2131362814;
		public static int outputLangDownloadBtnID = 2131362815;
		public static int outputLangDownloadIconStatID = 2131362816;
		public static int outputLangDownloadStateID = 2131362817;
		public static int outputLangNameID = 2131362818;
		public static int outputResultTextID = 2131362819;
		public static int pageIndicator = 2131362824;
		public static int pasteBtinID = 2131362831;
		public static int pathInstructionID = 2131362833;
		public static int payAndSubDesTextID = 2131362835;
		public static int paymentAndSubTextID = 2131362836;
		public static int permissionDesTextID = 2131362840;
		public static int permissionTitleID = 2131362841;
		public static int photoSize = 2131362842;
		public static int phraseAnnounceImageViewID = 2131362843;
		public static int phraseBookmarkImageViewId = 2131362844;
		public static int phraseChildProgress = 2131362845;
		public static int phraseCopyImageViewID = 2131362846;
		public static int phraseImageViewID = 2131362847;
		public static int phraseShareImageViewID = 2131362848;
		public static int phraseSpinnerImageViewID = 2131362849;
		/**
		 * phraseText (2131362850), phraseTextID (2131362851) and phraseText_ID (2131362852) are
		 * three distinct fields; the underscore in the last one is significant.
		 */
		public static int phraseText = 2131362850;
		public static int phraseTextID = 2131362851;
		public static int phraseText_ID = 2131362852;
		public static int phraseToTranslatedLangTextID = 2131362853;
		public static int phraseTranlateLayoutID = 2131362854;
		public static int phraseTranslateTextIDD = 2131362855;
		public static int phraseTypeFragment2 = 2131362856;
		public static int phraseTypeToolbarID = 2131362857;
		public static int phrasesAdBody = 2131362858;
		public static int phrasesAdCta = 2131362859;
		public static int phrasesAdIcon = 2131362860;
		public static int phrasesAdIconContainer = 2131362861;
		public static int phrasesAdLabel = 2131362862;
		public static int phrasesAdPrimary = 2131362863;
		public static int phrasesContainerId = 2131362864;
		public static int phrasesDataRecyclerViewID = 2131362865;
		public static int phrasesIcon = 2131362866;
		public static int phrasesLayoutID = 2131362867;
		public static int phrasesNativeAD = 2131362868;
		public static int phrasesNativeAdHome = 2131362869;
		public static int phrasesRecyclerViewID = 2131362870;
		public static int phrasesTextId = 2131362871;
		public static int preHomeNativeAd = 2131362876;
		public static int prePerDialogAllowTextID = 2131362877;
		public static int prePerDialogCancelTextID = 2131362878;
		public static int prePerDialogTitle = 2131362879;
		public static int premiumFragment = 2131362880;
		public static int premiumFragments = 2131362881;
		public static int premiumImageID = 2131362882;
		public static int premiumScreenID = 2131362883;
		public static int previewID = 2131362885;
		public static int primary = 2131362886;
		public static int privacyPolicyID = 2131362887;
		public static int privacyPolicyTextID = 2131362888;
		public static int progress = 2131362889;
		/**
		 * progressBar (2131362890) and progressbar (2131362894) differ only in letter case and
		 * hold different values, with progressBarLang at 2131362891 in between.
		 */
		public static int progressBar = 2131362890;
		public static int progressBarLang = 2131362891;
		public static int progressbar = 2131362894;
		public static int pronounceImageID = 2131362895;
		public static int pronounceInputText = 2131362896;
		public static int pronounceInputTxtAnim = 2131362897;
		public static int pronounceLayoutID = 2131362898;
		public static int pronounceOutPut = 2131362899;
		public static int pronounceOutPutTO = 2131362900;
		public static int pronounceOutPutTxtAnim = 2131362901;
		public static int pronounceOutputLangText = 2131362902;
		public static int pronouncePhraseLayoutID = 2131362903;
		public static int pronounceTextID = 2131362904;
		public static int pronounceTranslateLayoutID = 2131362905;
		public static int pronounceTranslatedTextID = 2131362906;
		public static int pronounceTranslatedTextImageIDE = 2131362907;
		public static int radioCheckID = 2131362910;
		public static int radiogrpbtnID = 2131362911;
		public static int rateUsContainerID = 2131362912;
		public static int rateUsDesTextID = 2131362913;
		public static int rateUsID = 2131362914;
		public static int rateUsTextID = 2131362915;
		public static int recentFragment = 2131362917;
		public static int recentItemLayoutID = 2131362918;
		public static int recentLangLayoutID = 2131362919;
		public static int recentModel = 2131362920;
		public static int recentRecyclerView = 2131362921;
		public static int recentTextTitle = 2131362922;
		public static int recentToolbar = 2131362923;
		public static int recentTranslateRecyclerView = 2131362924;
		public static int recentlyUsedTextID = 2131362925;
		public static int receving_main_layout = 2131362926;
		public static int removeImageViewID = 2131362929;
		public static int reside_content = 2131362932;
		public static int reside_layout = 2131362933;
		public static int reside_view_foreground = 2131362934;
		public static int restartButtonID = 2131362936;
		public static int restorePaymentSubscription = 2131362937;
		public static int restorePurchases = 2131362938;
		public static int resultAppBarID = 2131362939;
		public static int resultTextID = 2131362940;
		public static int resultToolbarID = 2131362941;
		public static int rl_openBackground = 2131362954;
		public static int rr = 2131362959;
		public static int rv = 2131362961;
		public static int sayHelloText = 2131362965;
		public static int scrollView = 2131362971;
		public static int scrollViewID = 2131362972;
		public static int searchLayoutID = 2131362974;
		public static int search_engine_selected_tv = 2131362980;
		public static int selectLangImageID = 2131362986;
		public static int selectLanguage = 2131362987;
		public static int selectLanguageFragment = 2131362988;
		public static int selectLanguageNativeAd = 2131362989;
		public static int selectLanguageTitle = 2131362990;
		public static int selectTextID = 2131362991;
		public static int selectedImageID = 2131362994;
		public static int selectedImageID_r = 2131362995;
		public static int selectedImageID_s = 2131362996;
		public static int selectedLanguageNameID = 2131362997;
		public static int selectedLanguageRBtn = 2131362998;
		public static int sender_main_layout = 2131363000;
		public static int settingAppBarID = 2131363001;
		public static int settingDescTextID = 2131363002;
		public static int settingFragment = 2131363003;
		public static int settingTextID = 2131363004;
		public static int settingToolbarID = 2131363005;
		public static int shareID = 2131363006;
		public static int shareTextID = 2131363007;
		public static int share_multiple_completed = 2131363008;
		public static int shimmer_view_container = 2131363011;
		public static int skipBtnID = 2131363019;
		public static int spinner1 = 2131363037;
		public static int spinner2 = 2131363038;
		public static int splashFragment = 2131363039;
		public static int splashNativeAd = 2131363040;
		/**
		 * navigation.splash_graph has the same name with value 2131820545; this one is 2131363041.
		 */
		public static int splash_graph = 2131363041;
		public static int splash_host_fragment = 2131363042;
		public static int spotLayout = 2131363045;
		public static int stopDownloadIconID = 2131363063;
		public static int subHeading = 2131363065;
		public static int subTranslationTextID = 2131363066;
		public static int submitBtn = 2131363068;
		public static int submittedTextDescription = 2131363070;
		public static int subscription = 2131363071;
		public static int subscriptionCameraID = 2131363072;
		public static int subscriptionDetailsTextID = 2131363073;
		public static int suggestionChips = 2131363074;
		public static int suggestionText = 2131363075;
		public static int systemThemeRadioBtn = 2131363078;
		public static int tabLineID = 2131363079;
		public static int tabs = 2131363081;
		public static int tempScreen = 2131363095;
		public static int textAll = 2131363098;
		public static int textBox = 2131363099;
		public static int textLayout = 2131363101;
		public static int textSetID = 2131363102;
		public static int themeTitleID = 2131363118;
		public static int thirdUsedLangNameID = 2131363119;
		public static int thumbnail = 2131363120;
		public static int thumbnailCardId = 2131363121;
		public static int tickImageViewID = 2131363122;
		public static int tipTextID = 2131363124;
		public static int titleContainerID = 2131363126;
		public static int titleID = 2131363128;
		public static int titleLayoutID = 2131363129;
		public static int toLangConvID = 2131363131;
		public static int toLangTransID = 2131363132;
		public static int toLanguageCameraID = 2131363133;
		public static int toLanguageID = 2131363134;
		public static int toLanguageLayoutID = 2131363135;
		public static int toResultProID = 2131363136;
		public static int toVoiceIconId = 2131363137;
		public static int toolbarID = 2131363139;
		public static int toolbarTitle = 2131363140;
		public static int topBar = 2131363142;
		public static int topContainerID = 2131363143;
		public static int topSpaceOnNativeAd = 2131363145;
		public static int trail_msg = 2131363148;
		/**
		 * translateBtnID (2131363159) and translateBtnId (2131363160) differ only in letter case
		 * and hold different values.
		 */
		public static int translateBtnID = 2131363159;
		public static int translateBtnId = 2131363160;
		public static int translateContainerId = 2131363161;
		public static int translateID = 2131363162;
		public static int translateText = 2131363163;
		public static int translateTextID = 2131363164;
		public static int translatedLayoutID = 2131363165;
		public static int translatedText = 2131363166;
		public static int translationIssue = 2131363167;
		public static int translationTextID = 2131363168;
		public static int translatorLayoutId = 2131363169;
		public static int tutorialViewpager = 2131363171;
		public static int tvBestValue = 2131363172;
		public static int tvGetStarted = 2131363173;
		public static int tvTermsAndCondition = 2131363174;
		public static int unSelectedLanguageNameID = 2131363179;
		public static int unlimitedTextID = 2131363183;
		public static int unlimitedTextIDPremium = 2131363184;
		public static int unlimitedTextIDUpgrade = 2131363185;
		public static int veryBadeTextID = 2131363190;
		public static int veryGoodTextID = 2131363191;
		public static int view = 2131363194;
		public static int view2 = 2131363195;
		/**
		 * view3 (2131363196), view4 (2131363197) and view44 (2131363198) are three separate
		 * fields; view44 is not a variant of view4.
		 */
		public static int view3 = 2131363196;
		public static int view4 = 2131363197;
		public static int view44 = 2131363198;
		public static int viewAllTextID = 2131363199;
		public static int viewAllTextTitle = 2131363200;
		/**
		 * Listed here by name order but valued 2131361810, next to YesButtonID at the bottom of
		 * the band, far below its neighbours viewAllTextTitle (2131363200) and viewpager
		 * (2131363207).
		 */
		public static int viewIdA = 2131361810;
		public static int viewpager = 2131363207;
		public static int voiceText = 2131363210;
		public static int write_something_edittext = 2131363221;
		/**
		 * string.yearly has the same name with value 2132017979; this entry is 2131363224.
		 */
		public static int yearly = 2131363224;
		public static int yearlyLayout = 2131363225;
		public static int yesBtn = 2131363226;
		public static int yourAltimateTextId = 2131363227;
	}

	/**
	 * Identifiers from 2131558428 for activity_clipboard to 2131558705 for
	 * translation_result_shimmer, with gaps such as 2131558625 to 2131558658 between
	 * missing_ad_rating_dialog and native_ad_template.
	 */
	public static final class layout
	{
		public static int activity_clipboard = 2131558428;
		public static int activity_home = 2131558429;
		public static int activity_setting_language = 2131558430;
		public static int activity_splash = 2131558431;
		public static int ad_loading = 2131558432;
		public static int ad_unified_small = 2131558433;
		public static int apply_update_dialog = 2131558448;
		public static int bottom_ad_dialog = 2131558449;
		public static int camera_native_ad_template = 2131558452;
		public static int child_item = 2131558453;
		public static int content_main = 2131558454;
		/**
		 * Same name as id.date (2131362164); this layout entry is 2131558459.
		 */
		public static int date = 2131558459;
		public static int delete_conversation_dialog = 2131558460;
		public static int delete_offline_lang_dialog = 2131558461;
		public static int dialog_check_localization = 2131558477;
		public static int dialog_feedback_submitted = 2131558478;
		public static int exit_bottom_sheet = 2131558481;
		public static int exit_native_ad_template = 2131558482;
		public static int exit_rate_us_dialog = 2131558483;
		public static int favorite_child_item = 2131558484;
		public static int favorite_group_item = 2131558485;
		public static int feedback_dialog = 2131558486;
		public static int fragment_camera = 2131558487;
		public static int fragment_conv_h = 2131558488;
		public static int fragment_conversation = 2131558489;
		public static int fragment_faq = 2131558490;
		public static int fragment_favourites = 2131558491;
		public static int fragment_feedback = 2131558492;
		public static int fragment_gallery = 2131558493;
		public static int fragment_gallery_bottom_sheet = 2131558494;
		public static int fragment_help_support = 2131558495;
		public static int fragment_home = 2131558496;
		public static int fragment_home_result = 2131558497;
		public static int fragment_language = 2131558498;
		public static int fragment_main = 2131558499;
		public static int fragment_phra = 2131558500;
		public static int fragment_phrase_type = 2131558501;
		public static int fragment_phrases = 2131558502;
		/**
		 * fragment_premium (2131558503) and fragment_premium2 (2131558504) are separate entries;
		 * the digit is part of the name.
		 */
		public static int fragment_premium = 2131558503;
		public static int fragment_premium2 = 2131558504;
		public static int fragment_recent = 2131558505;
		public static int fragment_select_language = 2131558506;
		public static int fragment_setting = 2131558507;
		public static int fragment_splash = 2131558508;
		public static int gallery_bottom_sheet = 2131558509;
		public static int group_item = 2131558510;
		public static int history_item = 2131558511;
		public static int image_text_translate = 2131558512;
		public static int introduction = 2131558515;
		public static int item_attach_file = 2131558516;
		public static int item_bottom_gallery = 2131558517;
		public static int item_faq_child = 2131558518;
		public static int item_faq_parent = 2131558519;
		public static int item_feedback = 2131558520;
		public static int item_first_conversation = 2131558521;
		public static int item_gallery = 2131558522;
		public static int item_home = 2131558523;
		public static int item_lang = 2131558524;
		public static int item_phrase_data = 2131558525;
		public static int item_phrases = 2131558526;
		public static int item_recent_history = 2131558527;
		public static int item_second_conversation = 2131558528;
		public static int landing_native_ad_template = 2131558529;
		public static int landing_screen = 2131558530;
		public static int language_dialog = 2131558531;
		public static int language_native_ad_template = 2131558532;
		public static int languages_native_ad_template = 2131558533;
		public static int layout_target = 2131558534;
		public static int locale_item = 2131558536;
		public static int locale_languages = 2131558537;
		public static int main_native_ad_template = 2131558543;
		public static int medium_native_ad_template = 2131558624;
		public static int missing_ad_rating_dialog = 2131558625;
		public static int native_ad_template = 2131558658;
		public static int offline_dialog = 2131558676;
		public static int offline_lang_dialog = 2131558677;
		public static int offline_third_screen = 2131558678;
		public static int phrases_native_ad_template = 2131558679;
		public static int pre_camera_permission_dialog = 2131558680;
		public static int premium_alternate_layout = 2131558681;
		public static int premium_layout = 2131558682;
		public static int rate_us_dialog = 2131558683;
		public static int receiver_conv = 2131558684;
		public static int recieve_message_layout = 2131558685;
		public static int select_langage_item = 2131558690;
		public static int send_message_layout = 2131558691;
		public static int sender_conv = 2131558692;
		public static int setting_dialog = 2131558693;
		/**
		 * Same name as string.share_translation (2132017770); this layout entry is 2131558694.
		 */
		public static int share_translation = 2131558694;
		public static int shimmer_small_native__banner = 2131558695;
		public static int shimmer_text_view = 2131558696;
		public static int sub_details_dialog = 2131558699;
		public static int test_menu_history = 2131558702;
		public static int theme_pop_window = 2131558703;
		public static int tranlated_full_view = 2131558704;
		public static int translation_result_shimmer = 2131558705;
	}

	/**
	 * Three consecutive identifiers, 2131755008 to 2131755010.
	 */
	public static final class mipmap
	{
		public static int ic_launcher = 2131755008;
		/**
		 * Also declared in drawable as ic_launcher_foreground with value 2131231212; this entry is
		 * 2131755009.
		 */
		public static int ic_launcher_foreground = 2131755009;
		public static int ic_launcher_round = 2131755010;
	}

	/**
	 * Two consecutive identifiers, 2131820544 and 2131820545.
	 */
	public static final class navigation
	{
		/**
		 * id.main_graph shares this name with value 2131362483; the pair for splash_graph works
		 * the same way, 2131820545 here against 2131363041 in id.
		 */
		public static int main_graph = 2131820544;
		public static int splash_graph = 2131820545;
	}

	/**
	 * Eleven identifiers from 2131951616 to 2131951635 in rising order, with gaps: for example
	 * 2131951617 to 2131951619 fall between animation_arrow_alternate and arrowanimation and no
	 * field holds them.
	 */
	public static final class raw
	{
		public static int animation_arrow_alternate = 2131951616;
		public static int arrowanimation = 2131951620;
		public static int keep = 2131951625;
		public static int llsplash = 2131951626;
		public static int loading_anim = 2131951627;
		public static int mic2 = 2131951628;
		public static int premium_gold = 2131951630;
		public static int pronounce_voice_blue = 2131951631;
		public static int pronounce_voice_white = 2131951632;
		public static int question_and_answer = 2131951633;
		public static int welcome = 2131951635;
	}

	/**
	 * Identifiers from 2132017152 for Subscription_Key to 2132017993 for zh. The band has gaps,
	 * for example from 2132017159 at _3_days_free_trialset to 2132017187 at
	 * access_to_all_features, so field values cannot be computed from their positions.
	 */
	public static final class string
	{
		/**
		 * Subscription_Key (2132017152) and Subscription_Key_Monthly (2132017153) are adjacent and
		 * are the only names here starting with a capital S; they are also the lowest values of
		 * the band.
		 */
		public static int Subscription_Key = 2132017152;
		public static int Subscription_Key_Monthly = 2132017153;
		/**
		 * Names that start with an underscore followed by digits, such as _0 and _05, are legal
		 * Java identifiers; they are two fields with values 2132017154 and 2132017155, not
		 * numbers.
		 */
		public static int _0 = 2132017154;
		public static int _05 = 2132017155;
		public static int _100_ads_free_experience_with_unlimited_n_language_translation = 2132017156;
		public static int _30_set = 2132017157;
		public static int _30_set_of_phrases = 2132017158;
		/**
		 * After this entry at 2132017159 the band jumps to 2132017187 for access_to_all_features.
		 */
		public static int _3_days_free_trialset = 2132017159;
		public static int access_to_all_features = 2132017187;
		public static int action_name = 2132017188;
		public static int action_search = 2132017189;
		public static int action_settings = 2132017190;
		public static int ad_free = 2132017192;
		public static int ad_free_experience = 2132017193;
		public static int ad_mob_app_id = 2132017194;
		public static int add_to_bookmark = 2132017195;
		public static int added_to_bookmark = 2132017196;
		public static int af = 2132017197;
		public static int afrikaans_afrikaans = 2132017198;
		public static int again_press_to_exit = 2132017199;
		public static int al = 2132017200;
		public static int all = 2132017255;
		public static int all_features = 2132017256;
		public static int all_photos = 2132017257;
		public static int allow = 2132017258;
		public static int already_bookmark = 2132017259;
		public static int already_selected = 2132017260;
		public static int am = 2132017261;
		public static int amp_learn = 2132017262;
		public static int android_10_0_no_longer_allow_to_access_clipboard_so_copy_to_translate_not_work_on_these_phones = 2132017263;
		public static int app_crashes = 2132017265;
		public static int app_language = 2132017266;
		public static int app_name = 2132017267;
		public static int app_not_easy_to_use = 2132017268;
		public static int application_name = 2132017270;
		public static int apply = 2132017282;
		public static int appopen_ad_id = 2132017283;
		public static int ar = 2132017284;
		public static int are_you_sure_you_want_to_delete_the_whole_conversation = 2132017285;
		public static int are_you_want_to_delete_the_offline_language_file = 2132017286;
		public static int auto_detect = 2132017287;
		public static int az = 2132017288;
		public static int best_value = 2132017289;
		public static int bg = 2132017290;
		public static int bn = 2132017291;
		public static int bookmark_translation = 2132017292;
		public static int ca = 2132017299;
		public static int camera = 2132017307;
		public static int camera_desc_setting_dialog = 2132017308;
		public static int camera_instruction_setting_dialog = 2132017309;
		public static int camera_ntranslation = 2132017310;
		public static int camera_permission_denied = 2132017311;
		public static int camera_translate_issue = 2132017312;
		public static int camera_translation = 2132017313;
		public static int cameratranslation = 2132017314;
		public static int cancel = 2132017318;
		public static int cancel_anytime = 2132017319;
		public static int cancel_anytime_new = 2132017320;
		public static int ceb = 2132017321;
		public static int chat = 2132017325;
		public static int chat_translation = 2132017326;
		public static int choose_theme = 2132017327;
		public static int clear = 2132017328;
		public static int clipboard_translate_issue = 2132017330;
		public static int clipboard_translator = 2132017331;
		public static int com_google_firebase_crashlytics_mapping_file_id = 2132017332;
		public static int como_es_usted = 2132017351;
		public static int connect_now = 2132017352;
		public static int continue_3_days_trial = 2132017353;
		public static int continue_prem = 2132017354;
		public static int continues = 2132017355;
		public static int conversation = 2132017356;
		public static int conversation_translation = 2132017357;
		public static int cs = 2132017367;
		public static int cst = 2132017368;
		public static int cy = 2132017369;
		public static int da = 2132017370;
		public static int dark_mode = 2132017371;
		public static int days_free_trial_then = 2132017372;
		public static int de = 2132017373;
		public static int default_web_client_id = 2132017374;
		public static int delete = 2132017376;
		public static int delete_conversation = 2132017377;
		public static int detect_language = 2132017379;
		public static int do_you_want_to_translate_you_must_have_a_language_download_in_your_device = 2132017380;
		public static int done = 2132017381;
		public static int download = 2132017382;
		public static int download_english = 2132017383;
		public static int download_language_offline = 2132017384;
		public static int downloading_steps = 2132017385;
		public static int dummy_date = 2132017386;
		public static int edit = 2132017404;
		public static int el = 2132017405;
		public static int empty = 2132017406;
		public static int empty_text_not_bookmark = 2132017407;
		public static int empty_text_not_copy = 2132017408;
		public static int empty_text_not_pronounce = 2132017409;
		public static int empty_text_not_share = 2132017410;
		public static int en_gb = 2132017411;
		public static int english = 2132017412;
		public static int enter_text = 2132017413;
		public static int enter_text_here_to_translate = 2132017414;
		public static int eo = 2132017415;
		public static int es = 2132017418;
		public static int et = 2132017419;
		public static int eu = 2132017420;
		public static int even_when_you_are_offline_you_can_translate = 2132017421;
		public static int exit = 2132017422;
		public static int exit_native_ad = 2132017423;
		public static int experience = 2132017424;
		public static int fa = 2132017426;
		public static int faqs = 2132017432;
		public static int favorite = 2132017433;
		public static int feedback = 2132017435;
		public static int feedbackText = 2132017436;
		public static int feedback_1 = 2132017437;
		public static int feedback_other_hint = 2132017438;
		public static int feedback_s = 2132017439;
		public static int feedback_title_one = 2132017440;
		public static int feedback_title_two = 2132017441;
		public static int fi = 2132017442;
		public static int first_fragment_label = 2132017443;
		public static int fr = 2132017444;
		public static int free_trail = 2132017445;
		public static int free_trail_old = 2132017446;
		public static int free_trial_then = 2132017447;
		public static int fy = 2132017448;
		public static int gallery = 2132017449;
		public static int gcm_defaultSenderId = 2132017450;
		public static int gd = 2132017451;
		public static int general = 2132017452;
		public static int get_premium_today = 2132017453;
		public static int get_started = 2132017454;
		public static int gl = 2132017455;
		public static int google_api_key = 2132017456;
		public static int google_app_id = 2132017457;
		public static int google_crash_reporting_api_key = 2132017458;
		public static int google_storage_bucket = 2132017459;
		public static int gu = 2132017460;
		public static int ha = 2132017461;
		public static int haw = 2132017462;
		public static int he = 2132017463;
		public static int hello_blank_fragment = 2132017464;
		public static int hello_first_fragment = 2132017465;
		public static int hello_second_fragment = 2132017466;
		public static int hi = 2132017467;
		public static int history = 2132017469;
		public static int hmn = 2132017470;
		public static int home = 2132017471;
		public static int home_result_native = 2132017472;
		public static int how_are_you = 2132017473;
		public static int how_to_download = 2132017474;
		public static int hr = 2132017475;
		public static int ht = 2132017476;
		public static int hu = 2132017477;
		public static int hy = 2132017478;
		/**
		 * This int field is named like the sibling holder class id. Inside string, a simple name
		 * that can mean either a variable or a type is taken as the variable, so code placed in
		 * this class must write AppResources.id to reach the holder; id.YesButtonID here would not
		 * compile.
		 */
		public static int id = 2132017480;
		public static int info = 2132017481;
		public static int install = 2132017482;
		public static int intent_action = 2132017483;
		public static int is = 2132017484;
		public static int it = 2132017485;
		public static int item_delete_history = 2132017486;
		public static int ja = 2132017488;
		public static int jv = 2132017489;
		public static int ka = 2132017490;
		public static int km = 2132017491;
		public static int kn = 2132017492;
		public static int ko = 2132017493;
		public static int ku = 2132017494;
		public static int ky = 2132017495;
		public static int language_is_available = 2132017496;
		public static int language_learning = 2132017497;
		public static int language_not_supported = 2132017498;
		public static int language_require = 2132017499;
		public static int language_select_interstitial_ad = 2132017500;
		public static int language_select_native_ad = 2132017501;
		public static int language_should_not_be_same = 2132017502;
		public static int languagename = 2132017503;
		public static int languages_native_ad = 2132017504;
		public static int languages_native_ad_second = 2132017505;
		public static int last_month = 2132017506;
		public static int last_week = 2132017507;
		public static int later = 2132017508;
		public static int learn_nphrases = 2132017509;
		public static int let_language_learning_use_the_camera_to_translate = 2132017510;
		public static int let_s_translate = 2132017511;
		public static int light_mode = 2132017512;
		public static int liven_things_up_and_start_a_new_conversation = 2132017513;
		public static int lo = 2132017514;
		public static int localization_dialog_check_label = 2132017515;
		public static int localization_dialog_headline = 2132017516;
		public static int localization_dialog_subheading = 2132017517;
		public static int lt = 2132017518;
		public static int lv = 2132017519;
		public static int may_be_you_re_typing = 2132017564;
		public static int menu = 2132017591;
		public static int mg = 2132017592;
		public static int mi = 2132017593;
		public static int missing_languages = 2132017594;
		public static int mk = 2132017595;
		public static int ml = 2132017596;
		public static int mn = 2132017597;
		public static int month = 2132017598;
		public static int monthly = 2132017599;
		public static int mr = 2132017600;
		public static int ms = 2132017601;
		public static int mt = 2132017602;
		public static int my = 2132017665;
		public static int my_card_title = 2132017666;
		public static int nb = 2132017672;
		public static int ne = 2132017673;
		public static int need_to_download = 2132017674;
		public static int new_translation = 2132017675;
		public static int news = 2132017676;
		public static int next = 2132017677;
		public static int nl = 2132017678;
		public static int no = 2132017679;
		public static int no_data_found = 2132017680;
		public static int no_favorites = 2132017681;
		public static int no_history = 2132017682;
		public static int no_internet_connection = 2132017683;
		public static int no_picture_found = 2132017684;
		public static int no_purchase_found = 2132017685;
		public static int no_result_found = 2132017686;
		public static int nos = 2132017687;
		public static int not_supported = 2132017688;
		public static int numbers = 2132017692;
		public static int offline_language = 2132017695;
		public static int offline_translation = 2132017702;
		public static int open_in_main_app = 2132017703;
		public static int other = 2132017704;
		public static int others = 2132017705;
		public static int our_terms_amp_conditions = 2132017706;
		public static int pa = 2132017707;
		public static int paste = 2132017709;
		public static int payment_amp_subscription = 2132017714;
		public static int permission_granted = 2132017715;
		public static int permission_required = 2132017716;
		public static int phrases = 2132017717;
		public static int phrases_not_enough = 2132017718;
		public static int pl = 2132017720;
		public static int please_enter_text = 2132017721;
		public static int please_send_us_your_suggestion = 2132017722;
		public static int please_wait = 2132017723;
		public static int please_write_down_your_suggestions = 2132017724;
		public static int postText = 2132017725;
		public static int preText = 2132017726;
		public static int premium = 2132017727;
		public static int premium_features = 2132017728;
		public static int previous = 2132017729;
		public static int privacy_policy = 2132017730;
		public static int privacy_text = 2132017731;
		public static int proceed = 2132017732;
		public static int project_id = 2132017733;
		public static int ps = 2132017734;
		public static int pt = 2132017735;
		public static int rate_us = 2132017736;
		public static int rate_your_experience = 2132017737;
		public static int recently_used = 2132017738;
		public static int recents = 2132017739;
		public static int remove_ads_amp_unlock_all_features = 2132017740;
		public static int remove_ads_and_unlock_all_features = 2132017741;
		public static int restart = 2132017742;
		public static int restore_purchases = 2132017743;
		public static int restore_your_payment_amp_subscription = 2132017744;
		public static int restored_successfully = 2132017745;
		public static int ro = 2132017746;
		public static int ru = 2132017747;
		public static int say_hello_to_nglobal_communication = 2132017755;
		public static int sd = 2132017756;
		public static int search_hint_text = 2132017757;
		public static int second_fragment_label = 2132017762;
		public static int section_format = 2132017763;
		public static int select_language = 2132017764;
		public static int select_the_format_of_share_translation_with_friends = 2132017765;
		public static int select_your_languages_for_the_n_translations = 2132017766;
		public static int selected_text = 2132017767;
		public static int setting = 2132017768;
		public static int share = 2132017769;
		public static int share_translation = 2132017770;
		public static int share_with_friends_amp_family = 2132017771;
		public static int si = 2132017772;
		public static int simultaneously_speak_in_each_other_s_language = 2132017775;
		public static int sk = 2132017776;
		public static int skip = 2132017777;
		public static int sl = 2132017778;
		public static int sm = 2132017779;
		public static int sn = 2132017780;
		public static int so = 2132017781;
		public static int so_many_ads = 2132017782;
		public static int something_went_to_wrong = 2132017783;
		public static int spanish = 2132017784;
		public static int speech_prompt = 2132017785;
		public static int splash_appopen_ad_id = 2132017786;
		public static int splash_appopen_ad_return_id = 2132017787;
		public static int splash_failed_language_interstitial_ad = 2132017788;
		public static int splash_interstitial_ad_id = 2132017789;
		public static int splash_interstitial_ad_return_id = 2132017790;
		public static int splash_native_ad = 2132017791;
		public static int sr = 2132017792;
		public static int start_nconversations = 2132017793;
		public static int su = 2132017795;
		public static int submit = 2132017796;
		public static int submit_feedback = 2132017797;
		public static int submitted_feedback_text = 2132017798;
		public static int subscription__alternate = 2132017799;
		public static int subscription_details = 2132017800;
		/**
		 * subscription_details (2132017800) and subscription_detailss (2132017801) differ only by
		 * a doubled final letter and hold different values.
		 */
		public static int subscription_detailss = 2132017801;
		public static int suggestions = 2132017802;
		public static int sv = 2132017803;
		public static int sw = 2132017804;
		public static int system_default = 2132017805;
		public static int t1 = 2132017806;
		public static int ta = 2132017807;
		public static int tab_text_1 = 2132017808;
		public static int tab_text_2 = 2132017809;
		public static int tab_text_3 = 2132017810;
		public static int tab_to_enter_text = 2132017811;
		public static int take_or_import_photos_for_higher_quality_translations = 2132017812;
		public static int tap_here_to_exit = 2132017813;
		public static int te = 2132017814;
		public static int teee = 2132017815;
		public static int tell_us_how_was_your_experience = 2132017816;
		public static int term_of_policy = 2132017817;
		public static int term_of_policy_alternate = 2132017818;
		public static int terms_amp_conditions = 2132017819;
		public static int terms_and_condition = 2132017820;
		public static int text = 2132017821;
		public static int text_to_copy = 2132017822;
		public static int tg = 2132017823;
		public static int th = 2132017824;
		public static int tip = 2132017825;
		public static int title_activity_base = 2132017826;
		public static int title_activity_intro = 2132017827;
		public static int today = 2132017828;
		public static int today_s_total = 2132017829;
		public static int too_much_ad = 2132017830;
		public static int toyota_central_motors = 2132017831;
		public static int tr = 2132017832;
		public static int translate = 2132017833;
		public static int translate_from_anywhere = 2132017834;
		public static int translate_nhistory = 2132017835;
		public static int translate_not_working = 2132017836;
		public static int translate_this_language_even_when_you_re_offline_by_downloading_an_offline_translation_file = 2132017837;
		public static int translation = 2132017838;
		public static int translation_history = 2132017839;
		public static int translation_not_available = 2132017840;
		public static int translation_that_is_both_efficient_and_accurate = 2132017841;
		public static int try_it_free = 2132017842;
		/**
		 * Follows a jump in this band: try_it_free just before is 2132017842 and this entry is
		 * 2132017956.
		 */
		public static int type_or_past_your_text_for_translation = 2132017956;
		public static int uk = 2132017957;
		public static int unable_to_find_market_app = 2132017958;
		public static int undo = 2132017959;
		public static int unlimited = 2132017960;
		public static int unlimited_100_percent_free = 2132017961;
		public static int unlimited_access_to_all = 2132017962;
		public static int unlock = 2132017963;
		public static int update_completed = 2132017964;
		public static int upgrade_to = 2132017965;
		public static int ur = 2132017966;
		public static int uz = 2132017967;
		public static int very_bad = 2132017968;
		public static int very_good = 2132017969;
		public static int vi = 2132017970;
		public static int viewAll = 2132017971;
		public static int voice = 2132017972;
		public static int wait_for_result = 2132017973;
		public static int welcome_to = 2132017975;
		public static int with_language_learning_subscription_all_ads_will_be_removed_n_n_once_the_purchase_is_confirmed_the_subscription_will_be_charged_through_the_google_play_store_n_n_after_cancellation_the_subscription_will_continue_until_the_end_of_year_billing_period_n_n_subscriptions_will_automatically_renew_unless_auto_renew_is_turned_off_at_least_24_hours_before_the_end_of_the_current_period_n_n_you_can_manage_your_subscription_or_disable_automatic_renewal_in_the_google_play_store_account_settings_n_n_the_subscription_canceled_during_the_trial_period_will_not_be_charged = 2132017976;
		public static int xh = 2132017977;
		public static int year = 2132017978;
		public static int yearly = 2132017979;
		public static int yearly_cancel_anytime = 2132017980;
		public static int yearly_pre_text = 2132017981;
		/**
		 * yes (2132017982) and yess (2132017983) are separate fields one apart.
		 */
		public static int yes = 2132017982;
		public static int yess = 2132017983;
		public static int yesterday = 2132017984;
		public static int you_can_download_the_language_in_your_n_device_by_clicking_on_it = 2132017985;
		public static int you_can_express_your_liking_by_rating_application_with_five_stars = 2132017986;
		public static int your_favorites_will_be_appear_here = 2132017987;
		public static int your_history_will_be_appear_here = 2132017988;
		public static int your_suggestions_are_important = 2132017989;
		public static int your_ultimate_language_translator = 2132017990;
		public static int your_update_is_complete_to_enjoy_the_new_update_restart_the_app = 2132017991;
		public static int yue_hant_hk = 2132017992;
		public static int zh = 2132017993;
	}

	/**
	 * Identifiers from 2132082733 for AppTheme_AppBarOverlay to 2132083931 for subscriptionDialog.
	 * Source order is not value order here: ThemeRatingBar_Both (2132083507) is followed by
	 * Theme_AppCompat_Transparent_NoActionBar1 (2132083301), which is lower.
	 */
	public static final class style
	{
		public static int AppTheme_AppBarOverlay = 2132082733;
		public static int BottomSheetDialogStyle = 2132083010;
		public static int BottomSheetDialogStyleMain1 = 2132083011;
		public static int CameraDialog = 2132083012;
		public static int Colors_Widget_MaterialComponents_Chip_Choice2 = 2132083016;
		public static int CustomActivityAnimation = 2132083017;
		public static int CustomAlertDialog = 2132083018;
		public static int CustomCardViewStyle = 2132083019;
		public static int FeedbackDialogStyle = 2132083020;
		public static int FeedbackSubmissionDialog = 2132083021;
		public static int Hyperlink = 2132083022;
		public static int LanguageSearchView = 2132083023;
		public static int MyCardView = 2132083049;
		public static int MyRadioButtonStyle = 2132083050;
		public static int NewActivityTheme = 2132083051;
		public static int NormalTextAppearance = 2132083052;
		public static int PremiumTheme = 2132083067;
		public static int SelectedChipText = 2132083085;
		/**
		 * ShapeAppearanceOverlay_Avatar (2132083129) and ShapeAppearanceOverlay_Avatar1
		 * (2132083130) are separate entries; the trailing digit is part of the name.
		 */
		public static int ShapeAppearanceOverlay_Avatar = 2132083129;
		public static int ShapeAppearanceOverlay_Avatar1 = 2132083130;
		public static int ShapeAppearanceOverlay_card_custom_corners = 2132083150;
		public static int SplashTheme = 2132083152;
		public static int SubscriptionThemeDialog = 2132083153;
		/**
		 * ThemeLearningLanguage (2132083390) and Theme_LearningLanguage_AppBarOverlay (2132083309)
		 * differ by an underscore after Theme and are not one family in value: the underscore
		 * names sit lower.
		 */
		public static int ThemeLearningLanguage = 2132083390;
		public static int ThemeLearningLanguage_CenterAnimation = 2132083391;
		public static int ThemeLearningLanguage_NoActionBar = 2132083392;
		public static int ThemeRatingBar_Both = 2132083507;
		/**
		 * Lower in value than the three ThemeLearningLanguage entries listed above it, 2132083301
		 * against 2132083390 to 2132083392.
		 */
		public static int Theme_AppCompat_Transparent_NoActionBar1 = 2132083301;
		public static int Theme_LearningLanguage_AppBarOverlay = 2132083309;
		public static int Theme_LearningLanguage_PopupOverlay = 2132083310;
		public static int Theme_PopupMenu = 2132083389;
		public static int TitleStyle = 2132083508;
		public static int bottomSheetBackgroundStyle1 = 2132083895;
		public static int feedbackBackgroundStyle = 2132083923;
		public static int hintTextStyle = 2132083924;
		public static int roundedImageViewRounded = 2132083930;
		public static int subscriptionDialog = 2132083931;
	}

	/**
	 * Holds no literals: three int arrays and ten int positions, all assigned by the static block
	 * below. The arrays list attr values, and each index field names a slot in one of them, so an
	 * array lookup with its matching index yields the attr value of the same name.
	 */
	public static final class styleable
	{
		/**
		 * Has no initializer and stays null until the static block assigns it; outside code cannot
		 * observe the null, because reading the field first runs and completes the initialization
		 * of styleable.
		 */
		public static int[] DragRatingView;
		/**
		 * A position, not an identifier: DragRatingView[DragRatingView_initial_rating] is
		 * DragRatingView[0], which holds attr.initial_rating, 2130969255.
		 */
		public static int DragRatingView_initial_rating;
		public static int DragRatingView_max_rating;
		public static int DragRatingView_rating_space;
		/**
		 * Built with three elements by the static block; like the other arrays it is a single
		 * shared object, so storing into one of its elements changes what every later reader sees.
		 */
		public static int[] ExpandableTextView;
		/**
		 * Position 0 in ExpandableTextView; the element there is attr.collapse_lines, 2130968861.
		 */
		public static int ExpandableTextView_collapse_lines;
		public static int ExpandableTextView_expand_enabled;
		public static int ExpandableTextView_expanded;
		/**
		 * The only array here with four elements, so its valid positions run from 0 to 3.
		 */
		public static int[] SpringBackLayout;
		/**
		 * Position 0 in SpringBackLayout, where the static block stores attr.scrollOrientation,
		 * 2130969670.
		 */
		public static int SpringBackLayout_scrollOrientation;
		public static int SpringBackLayout_scrollableChildView;
		public static int SpringBackLayout_scrollableView;
		public static int SpringBackLayout_springBackMode;

		static {
			// Reading attr here starts attr's own initialization before the array is filled. The
			// ints are copied into a new array, so a later write to attr.initial_rating does not
			// reach this array. The elements rise in value: 2130969255, 2130969492 and 2130969645.
			DragRatingView = new int[] {
					attr.initial_rating,
					attr.max_rating,
					attr.rating_space
			};

			// These positions must match the element order of the array just built. If max_rating
			// were moved to the front of the array without renumbering,
			// DragRatingView[DragRatingView_max_rating] would return initial_rating's value
			// instead.
			DragRatingView_initial_rating = 0;
			DragRatingView_max_rating = 1;
			DragRatingView_rating_space = 2;

			// Three elements, collapse_lines, expand_enabled and expanded, in rising value order:
			// 2130968861, 2130969112 and 2130969113.
			ExpandableTextView = new int[] {
					attr.collapse_lines,
					attr.expand_enabled,
					attr.expanded
			};

			// Worked lookup: ExpandableTextView[ExpandableTextView_expanded] is
			// ExpandableTextView[2], which is attr.expanded, 2130969113; position 1 gives
			// expand_enabled, one lower.
			ExpandableTextView_collapse_lines = 0;
			ExpandableTextView_expand_enabled = 1;
			ExpandableTextView_expanded = 2;

			// Four elements copied from attr in declaration order, 2130969670, 2130969671,
			// 2130969672 and 2130969754; the last one is the highest attr value.
			SpringBackLayout = new int[] {
					attr.scrollOrientation,
					attr.scrollableChildView,
					attr.scrollableView,
					attr.springBackMode
			};

			// Worked lookup: SpringBackLayout[SpringBackLayout_springBackMode] is
			// SpringBackLayout[3], which is attr.springBackMode, 2130969754. Any position of 4 or
			// more throws ArrayIndexOutOfBoundsException, since the array has four elements.
			SpringBackLayout_scrollOrientation = 0;
			SpringBackLayout_scrollableChildView = 1;
			SpringBackLayout_scrollableView = 2;
			// Last assignment of the block; once it finishes, all three arrays and the ten
			// positions hold their final values and stay that way unless other code writes them.
			SpringBackLayout_springBackMode = 3;
		}
	}

	/**
	 * Three identifiers, 2132213761, 2132213763 and 2132213764, the highest values in this class;
	 * 2132213762 is skipped between backup_rules and data_extraction_rules.
	 */
	public static final class xml
	{
		public static int backup_rules = 2132213761;
		public static int data_extraction_rules = 2132213763;
		/**
		 * Highest value in the whole class at 2132213764.
		 */
		public static int file_paths = 2132213764;
	}
}

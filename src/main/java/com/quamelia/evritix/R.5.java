package com.quamelia.evritix;

/**
 * Generated resource holder R. String resource identifiers are declared as
 * static int fields inside the nested string class.
 */
public final class R
{
    public static final class string
    {
        private string()
        {
        }

        public static int ui_filter_intensity = 2132018855;

        public static int ui_filter_lean_coaching = 2132018856;

        public static int ui_filter_modality_picker_enable_result = 2132018857;

        public static int ui_filter_more = 2132018858;

        public static int ui_filter_region = 2132018859;

        public static int ui_filter_scenery = 2132018860;

        public static int ui_filter_season = 2132018861;

        public static int ui_filter_season_option_fall = 2132018862;

        public static int ui_filter_season_option_spring = 2132018863;

        public static int ui_filter_season_option_summer = 2132018864;

        public static int ui_filter_season_option_winter = 2132018865;

        public static int ui_filter_see_ = 2132018866;

        public static int ui_filter_see_all = 2132018867;

        public static int ui_filter_style = 2132018868;

        public static int ui_filter_style_climb = 2132018869;

        public static int ui_filter_style_endurance = 2132018870;

        public static int ui_filter_style_internal = 2132018871;

        public static int ui_filter_style_low_intensity = 2132018872;

        public static int ui_filter_style_mashup = 2132018873;

        public static int ui_filter_style_techniques = 2132018874;

        public static int ui_filter_time = 2132018875;

        public static int ui_filter_trainers = 2132018876;

        public static int ui_filter_ui_focus = 2132018877;

        public static int ui_filter_value_lean_coaching = 2132018878;

        public static int ui_filter_value_no_lean_coaching = 2132018879;

        public static int ui_filter_value_no_vi_coaching = 2132018880;

        public static int ui_filter_value_no_weights = 2132018881;

        public static int ui_filter_value_vi_coaching = 2132018882;

        public static int ui_filter_value_weights = 2132018883;

        public static int ui_filter_vi_coaching = 2132018884;

        public static int ui_filter_weights = 2132018885;

        public static int ui_filters = 2132018886;

        public static int ui_sorted_by = 2132018887;

        public static int ui_sorting_default = 2132018888;

        public static int ui_sorting_difficulty_level = 2132018889;

        public static int ui_sorting_longest = 2132018890;

        public static int ui_sorting_newest = 2132018891;

        public static int ui_sorting_shortest = 2132018892;

        public static int ui_update_button_get_started = 2132018893;

        public static int ui_update_button_learn_more = 2132018894;

        public static int ui_update_description_adaptive_weight = 2132018895;

        public static int ui_update_description_cardio_target_zones = 2132018896;

        public static int ui_update_description_form_guidance = 2132018897;

        public static int ui_update_description_language_support = 2132018898;

        public static int ui_update_description_meet_our_trainers = 2132018899;

        public static int ui_update_description_motion_tracking_intro = 2132018900;

        public static int ui_update_description_refreshed_workouts = 2132018901;

        public static int ui_update_description_rep_tracking = 2132018902;

        public static int ui_update_description_whats_new = 2132018903;

        public static int ui_update_title_adaptive_weight = 2132018904;

        public static int ui_update_title_cardio_target_zones = 2132018905;

        public static int ui_update_title_form_guidance = 2132018906;

        public static int ui_update_title_language_support = 2132018907;

        public static int ui_update_title_meet_our_trainers = 2132018908;

        public static int ui_update_title_motion_tracking_intro = 2132018909;

        public static int ui_update_title_refreshed_workouts = 2132018910;

        public static int ui_update_title_rep_tracking = 2132018911;

        public static int ui_update_title_whats_new = 2132018912;

        public static int ui_update_title_whats_new_bullet_points = 2132018913;

        public static int unbind = 2132018916;

        public static int unbind_account_failed = 2132018917;

        public static int unbind_requires_phone = 2132018918;

        public static int unbind_third_party_warning = 2132018919;

        public static int unbinding_successful = 2132018920;

        public static int unknown = 2132018921;

        public static int unknown_machine = 2132018922;

        public static int unknown_machine_error = 2132018923;

        public static int unknown_name = 2132018924;

        public static int update_later_button_text = 2132018925;

        public static int update_now_button_text = 2132018926;

        public static int upgrade = 2132018927;

        public static int upper_body_label_calibrating = 2132018928;

        public static int upper_body_label_push_and_pull = 2132018929;

        public static int upper_body_label_slow_down = 2132018930;

        public static int upper_body_power = 2132018931;

        public static int usb_connection_error_msg = 2132018932;

        public static int usb_connection_error_title = 2132018933;

        public static int user_agreement = 2132018934;

        public static int user_id = 2132018936;

        public static int user_info = 2132018937;

        public static int user_slots_full_description = 2132018938;

        public static int user_slots_full_okay = 2132018939;

        public static int user_slots_full_title = 2132018940;

        public static int user_update_failed = 2132018941;

        public static int useragreement_privacy_content = 2132018942;

        public static int useragreement_privacy_title = 2132018943;

        public static int uses_metric_system = 2132018945;

        public static int utility_app = 2132018946;

        public static int verification_code = 2132018949;

        public static int verification_code_error = 2132018950;

        public static int verification_code_expired = 2132018951;

        public static int verification_code_length_limit = 2132018952;

        public static int verification_code_needed = 2132018953;

        public static int verification_code_sent = 2132018954;

        public static int verification_code_try_again = 2132018955;

        public static int verify_phone_reset_password = 2132018957;

        public static int vi_bxt8_instructions_1 = 2132018958;

        public static int vi_bxt8_instructions_2 = 2132018959;

        public static int vi_downloading_msg = 2132018960;

        public static int vi_files = 2132018961;

        public static int vi_instructions_1 = 2132018962;

        public static int vi_instructions_2 = 2132018963;

        public static int vi_instructions_2_auto_incline = 2132018964;

        public static int vi_instructions_3 = 2132018965;

        public static int vi_instructions_4 = 2132018966;

        public static int vi_instructions_4_bxt9 = 2132018967;

        public static int vi_instructions_label = 2132018968;

        public static int vi_instructions_number_1 = 2132018969;

        public static int vi_instructions_number_2 = 2132018970;

        public static int vi_instructions_number_3 = 2132018971;

        public static int vi_instructions_number_4 = 2132018972;

        public static int vi_sdk = 2132018973;

        public static int vi_workout_label = 2132018974;

        public static int video_category_header_explore_the_world = 2132018975;

        public static int video_info = 2132018976;

        public static int video_new = 2132018977;

        public static int video_url_missing = 2132018978;

        public static int videos_favorites_section_header = 2132018979;

        public static int view_edit_profile = 2132018980;

        public static int visibility_gone = 2132018981;

        public static int visibility_invisible = 2132018982;

        public static int visibility_visible = 2132018983;

        public static int volume_channels = 2132018984;

        public static int warm_up = 2132018985;

        public static int watch_disneyplus = 2132018986;

        public static int watch_hulu = 2132018987;

        public static int watch_netflix = 2132018988;

        public static int watch_prime_video = 2132018989;

        public static int watched = 2132018990;

        public static int watts = 2132018991;

        public static int watts_metric_bar_label = 2132018992;

        public static int watts_metric_settings_menu = 2132018993;

        public static int webview_communication_error_message = 2132018994;

        public static int webview_communication_error_title = 2132018995;

        public static int webview_timeout_error_message = 2132018996;

        public static int webview_timeout_error_title = 2132018997;

        public static int wechat_account = 2132018998;

        public static int wechat_not_installed = 2132018999;

        public static int weight_hint = 2132019000;

        public static int weight_label = 2132019001;

        public static int weight_picker_title = 2132019002;

        public static int weight_tag = 2132019003;

        public static int weight_units_kilograms = 2132019004;

        public static int weight_units_pounds = 2132019005;

        public static int weight_update_profile_tag = 2132019006;

        public static int weights_debug_environment_lighting = 2132019007;

        public static int weights_debug_exercise_id = 2132019008;

        public static int weights_debug_exercise_key = 2132019009;

        public static int weights_debug_exercise_key_unsupported = 2132019010;

        public static int weights_debug_feedback_label = 2132019011;

        public static int weights_debug_network_latency = 2132019012;

        public static int weights_debug_positioning = 2132019013;

        public static int weights_debug_user_id = 2132019014;

        public static int weights_debug_vay_session_id = 2132019015;

        public static int weights_hide_tracking_welcome_message = 2132019016;

        public static int weights_hide_tracking_welcome_title = 2132019017;

        public static int weights_metric_bar_interval_state_cooldown = 2132019018;

        public static int weights_metric_bar_interval_state_recover = 2132019019;

        public static int weights_metric_bar_interval_state_recover_up_next = 2132019020;

        public static int weights_metric_bar_interval_state_warmup = 2132019021;

        public static int weights_metric_bar_interval_state_work = 2132019022;

        public static int weights_metric_bar_placeholder = 2132019023;

        public static int weights_metric_bar_reps_count = 2132019024;

        public static int weights_metric_bar_reps_target_count = 2132019025;

        public static int weights_metric_bar_target_reps_label = 2132019026;

        public static int weights_no_content_link_programs = 2132019027;

        public static int weights_no_content_link_videos = 2132019028;

        public static int weights_no_content_subtitle_1 = 2132019029;

        public static int weights_onboarding_final_title = 2132019030;

        public static int weights_onboarding_header_title = 2132019031;

        public static int weights_onboarding_values_bent_row = 2132019032;

        public static int weights_onboarding_values_dont_know = 2132019033;

        public static int weights_onboarding_values_front_squat = 2132019034;

        public static int weights_onboarding_values_how_many = 2132019035;

        public static int weights_onboarding_values_how_much = 2132019036;

        public static int weights_onboarding_values_how_much_exercise = 2132019037;

        public static int weights_onboarding_values_knees_or_toes = 2132019038;

        public static int weights_onboarding_values_push_up = 2132019039;

        public static int weights_onboarding_values_reps_9_20 = 2132019040;

        public static int weights_onboarding_values_reps_less_than_9 = 2132019041;

        public static int weights_onboarding_values_reps_more_than_20 = 2132019042;

        public static int weights_onboarding_values_reverse_lunge = 2132019043;

        public static int weights_onboarding_values_title = 2132019044;

        public static int weights_onboarding_values_weight_10_20 = 2132019045;

        public static int weights_onboarding_values_weight_11_15_kg = 2132019046;

        public static int weights_onboarding_values_weight_21_30 = 2132019047;

        public static int weights_onboarding_values_weight_31_40 = 2132019048;

        public static int weights_onboarding_values_weight_5_10_kg = 2132019049;

        public static int weights_onboarding_values_weight_less_than_10 = 2132019050;

        public static int weights_onboarding_values_weight_less_than_5_kg = 2132019051;

        public static int weights_onboarding_values_weight_more_than_15_kg = 2132019052;

        public static int weights_pause_overlay_current_round_text = 2132019053;

        public static int weights_pause_overlay_end_button = 2132019054;

        public static int weights_pause_overlay_restart_button = 2132019055;

        public static int weights_pause_overlay_skip_button = 2132019056;

        public static int weights_pause_overlay_to_cool_down = 2132019057;

        public static int weights_workout_1090_selection = 2132019058;

        public static int weights_workout_552_selection = 2132019059;

        public static int weights_workout_checklist_form_tracking_button_text = 2132019060;

        public static int weights_workout_checklist_mirroring_text_phone = 2132019061;

        public static int weights_workout_checklist_navbar_title = 2132019062;

        public static int weights_workout_checklist_position_text_imperial = 2132019063;

        public static int weights_workout_checklist_position_text_metric = 2132019064;

        public static int weights_workout_checklist_position_text_phone = 2132019065;

        public static int weights_workout_checklist_position_text_tablet = 2132019066;

        public static int weights_workout_checklist_skip_warning_text = 2132019067;

        public static int weights_workout_end_of_round_title = 2132019068;

        public static int weights_workout_how_did_you_complete_push_ups = 2132019069;

        public static int weights_workout_input_label_arm = 2132019070;

        public static int weights_workout_lets_do_this_button = 2132019071;

        public static int weights_workout_log_exercises_placeholder = 2132019072;

        public static int weights_workout_other_selection = 2132019073;

        public static int weights_workout_per_dumbbell = 2132019074;

        public static int weights_workout_push_up_knees = 2132019075;

        public static int weights_workout_push_up_selection = 2132019076;

        public static int weights_workout_push_up_toes = 2132019077;

        public static int weights_workout_recommended_weight = 2132019078;

        public static int weights_workout_reminder_selection_text = 2132019079;

        public static int weights_workout_reminder_text = 2132019080;

        public static int weights_workout_reps_round_title = 2132019081;

        public static int weights_workout_skipped = 2132019082;

        public static int weights_workout_voice_assistant_text = 2132019083;

        public static int weights_workout_voice_assistant_text1 = 2132019084;

        public static int weights_workout_voice_assistant_text2 = 2132019085;

        public static int weights_workout_welcome_message = 2132019086;

        public static int weights_workout_welcome_title = 2132019087;

        public static int welcome_screen_button_title = 2132019088;

        public static int welcome_screen_sub_title = 2132019089;

        public static int welcome_screen_title = 2132019090;

        public static int which_machine = 2132019091;

        public static int whos_working_out = 2132019092;

        public static int wifi_setup = 2132019093;

        public static int workout_analytics = 2132019094;

        public static int workout_bluetooth_lost_content_long = 2132019095;

        public static int workout_bluetooth_lost_content_short = 2132019096;

        public static int workout_bluetooth_lost_title = 2132019097;

        public static int workout_card_duration_loop_K = 2132019098;

        public static int workout_card_duration_loop_m = 2132019099;

        public static int workout_card_duration_min = 2132019100;

        public static int workout_card_duration_sec = 2132019101;

        public static int workout_category_1 = 2132019102;

        public static int workout_category_10 = 2132019103;

        public static int workout_category_15 = 2132019104;

        public static int workout_category_20 = 2132019105;

        public static int workout_category_25 = 2132019106;

        public static int workout_category_30 = 2132019107;

        public static int workout_category_45 = 2132019108;

        public static int workout_category_50_plus = 2132019109;

        public static int workout_complete = 2132019110;

        public static int workout_complete_awards_title = 2132019111;

        public static int workout_complete_footer_message = 2132019112;

        public static int workout_complete_footer_message_intensity = 2132019113;

        public static int workout_complete_rate_intensity_message = 2132019114;

        public static int workout_complete_rate_message = 2132019115;

        public static int workout_complete_rating_awesome = 2132019116;

        public static int workout_complete_rating_good = 2132019117;

        public static int workout_complete_rating_just_right = 2132019118;

        public static int workout_complete_rating_not_great = 2132019119;

        public static int workout_complete_rating_too_easy = 2132019120;

        public static int workout_complete_rating_too_hard = 2132019121;

        public static int workout_complete_title = 2132019122;

        public static int workout_duration = 2132019123;

        public static int workout_goals_header = 2132019124;

        public static int workout_history_calories_burned_label = 2132019125;

        public static int workout_history_date_is_today = 2132019126;

        public static int workout_history_description_custom = 2132019127;

        public static int workout_history_description_video = 2132019128;

        public static int workout_internet_lost_message = 2132019129;

        public static int workout_interval_state_cooldown = 2132019130;

        public static int workout_interval_state_recover = 2132019131;

        public static int workout_interval_state_recover_up_next = 2132019132;

        public static int workout_interval_state_warm_up = 2132019133;

        public static int workout_metric_bar_label = 2132019134;

        public static int workout_metric_settings_menu = 2132019135;

        public static int workout_min_duration = 2132019136;

        public static int workout_nps_best = 2132019137;

        public static int workout_nps_na = 2132019138;

        public static int workout_nps_neutral = 2132019139;

        public static int workout_nps_title = 2132019140;

        public static int workout_nps_worst = 2132019141;

        public static int workout_popup_menu_delete_workout = 2132019142;

        public static int workout_popup_menu_rate_workout = 2132019143;

        public static int workout_popup_menu_rerate_workout = 2132019144;

        public static int workout_power_units = 2132019145;

        public static int workout_profile = 2132019146;

        public static int workout_rated = 2132019147;

        public static int workout_rounds = 2132019148;

        public static int workout_submenu_item_explore_the_world = 2132019149;

        public static int workout_submenu_item_favorites = 2132019150;

        public static int workout_submenu_item_just_for_you = 2132019151;

        public static int workout_submenu_item_learn = 2132019152;

        public static int workout_submenu_item_programs = 2132019153;

        public static int workout_submenu_item_videos = 2132019154;

        public static int workout_summary_continue = 2132019155;

        public static int workout_summary_tab_exercises = 2132019156;

        public static int workout_summary_tab_overview = 2132019157;

        public static int workout_summary_total_distance_imperial_unit = 2132019158;

        public static int workout_summary_total_distance_metric_unit = 2132019159;

        public static int workout_summary_weights_actual_kg_label = 2132019160;

        public static int workout_summary_weights_actual_lbs_default = 2132019161;

        public static int workout_summary_weights_actual_lbs_label = 2132019162;

        public static int workout_summary_weights_actual_reps_default = 2132019163;

        public static int workout_summary_weights_actual_reps_label = 2132019164;

        public static int workout_time_goal_modal_title = 2132019165;

        public static int workouts_no_content_for_time_range_subtitle = 2132019166;

        public static int workouts_no_content_for_time_range_title = 2132019167;

        public static int workouts_no_content_subtitle_2 = 2132019168;

        public static int workouts_no_content_subtitle_2_motion_tracking = 2132019169;

        public static int workouts_no_content_title = 2132019170;

        public static int yes = 2132019171;

        public static int your_email_label = 2132019172;

        public static int your_profile = 2132019173;

        public static int zero_percent_issue_text = 2132019174;

        public static int zero_percent_issue_text_tablet = 2132019175;

        public static int zero_percent_issue_title = 2132019176;

        public static int zone_timer_metric_bar_label = 2132019177;

        public static int zone_timer_metric_settings_menu = 2132019178;
    }
}

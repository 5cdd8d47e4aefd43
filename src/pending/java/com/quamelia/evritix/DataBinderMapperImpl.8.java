package com.quamelia.evritix;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

/**
 * The two nested holder classes hold static lookup tables. Java runs a nested class's static
 * initializer only when that class is first used, so each table is filled the first time something
 * reads its sKeys field, not when DataBinderMapperImpl loads. The class initialization lock
 * ensures every put finishes before any thread can read the table, and the code here never writes
 * to either table after that.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps binding variable IDs to their names.
  private static class InnerBrLookup {
    /**
     * The initial capacity of 19 matches the 19 ids put below (0 through 18), so filling the array
     * never makes it grow. Adding a binding variable raises the count past 19. That still works,
     * because SparseArray grows as needed, but the number here then no longer matches the
     * contents.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      // Id 0 is "_all", so 0 is not the id of any named variable. The named variables take ids 1
      // through 18 in alphabetical order of their names. Adding a name in the middle of that order
      // would change the ids of every name after it.
      sKeys.put(0, "_all");
      sKeys.put(1, "authorized");
      sKeys.put(2, "availableDevices");
      sKeys.put(3, "calorieSummary");
      sKeys.put(4, "circleSpacing");
      sKeys.put(5, "logExercise");
      sKeys.put(6, "lottieMargin");
      sKeys.put(7, "permissions");
      sKeys.put(8, "radioButtonViewModel");
      sKeys.put(9, "tachMetricBar");
      sKeys.put(10, "titleText");
      sKeys.put(11, "topBar");
      sKeys.put(12, "userDetails");
      sKeys.put(13, "viewModel");
      sKeys.put(14, "volume");
      sKeys.put(15, "volumeIcon");
      sKeys.put(16, "weightsMetricBar");
      sKeys.put(17, "weightsWorkout");
      // This is the highest id. The ids run from 0 to 18 with no gaps, and the count of 19 matches
      // the capacity passed to the constructor above.
      sKeys.put(18, "workoutHistoryDetail");
    }
  }

  // Maps layout tags ("<folder>/<name>_0") to layout resource IDs.
  private static class InnerLayoutIdLookup {
    /**
     * There are 345 entries below, one for each put from "acivity_about" to
     * "workout_nps_raiting_item". HashMap rounds a requested capacity up to a power of two, 512,
     * and with the default load factor of 0.75 it resizes only after 384 entries. So all 345 fit
     * without rehashing, and about 39 more could be added before the map would resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(345);

    static {
      // The key text has to match the layout file name character for character, spelled exactly as
      // "acivity_about". If the layout file is renamed, both the key and the R.layout field must
      // change, or lookups by the old tag return null.
      sKeys.put("layout/acivity_about_0", R.layout.acivity_about);
      // A layout that exists in more than one resource folder gets one key per folder. All of
      // those keys map to the same R.layout id, because Android uses a single id for every
      // configuration variant of a resource. For example,
      // "layout/activity_biometric_data_consent_0" and
      // "layout-sw600dp/activity_biometric_data_consent_0" both give
      // R.layout.activity_biometric_data_consent. A new variant folder for a layout needs its own
      // entry here, or that variant's tag is not found.
      sKeys.put("layout-sw600dp/activity_biometric_data_consent_0", R.layout.activity_biometric_data_consent);
      sKeys.put("layout/activity_biometric_data_consent_0", R.layout.activity_biometric_data_consent);
      sKeys.put("layout/activity_console_update_0", R.layout.activity_console_update);
      sKeys.put("layout/activity_create_profile_0", R.layout.activity_create_profile);
      sKeys.put("layout/activity_device_connection_0", R.layout.activity_device_connection);
      sKeys.put("layout-sw600dp/activity_device_connection_0", R.layout.activity_device_connection);
      sKeys.put("layout/activity_device_connection_lottie_container_0", R.layout.activity_device_connection_lottie_container);
      sKeys.put("layout/activity_doc_web_0", R.layout.activity_doc_web);
      sKeys.put("layout/activity_empty_nav_host_0", R.layout.activity_empty_nav_host);
      sKeys.put("layout/activity_entry_0", R.layout.activity_entry);
      sKeys.put("layout/activity_forgot_password_0", R.layout.activity_forgot_password);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout-sw600dp/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_pair_user_four_0", R.layout.activity_pair_user_four);
      sKeys.put("layout/activity_pair_user_two_0", R.layout.activity_pair_user_two);
      sKeys.put("layout-sw600dp/activity_pair_user_two_0", R.layout.activity_pair_user_two);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/app_forced_update_modal_0", R.layout.app_forced_update_modal);
      sKeys.put("layout-sw600dp/app_forced_update_modal_0", R.layout.app_forced_update_modal);
      sKeys.put("layout/app_update_modal_0", R.layout.app_update_modal);
      sKeys.put("layout-sw600dp/app_update_modal_0", R.layout.app_update_modal);
      sKeys.put("layout/appbar_menu_0", R.layout.appbar_menu);
      sKeys.put("layout/auto_incline_tooltip_container_0", R.layout.auto_incline_tooltip_container);
      sKeys.put("layout/auto_resistance_tooltip_container_0", R.layout.auto_resistance_tooltip_container);
      sKeys.put("layout/biometric_consent_modal_0", R.layout.biometric_consent_modal);
      sKeys.put("layout-sw600dp/biometric_consent_modal_0", R.layout.biometric_consent_modal);
      sKeys.put("layout/bluetooth_headphones_alert_0", R.layout.bluetooth_headphones_alert);
      sKeys.put("layout/byod_tread_instructions_layout_0", R.layout.byod_tread_instructions_layout);
      // Entries with "layout-land" cover landscape variants. A landscape copy of a layout needs
      // its own key, because the folder name is part of the tag.
      sKeys.put("layout-land/byod_tread_instructions_layout_0", R.layout.byod_tread_instructions_layout);
      sKeys.put("layout/card_view_list_item_0", R.layout.card_view_list_item);
      sKeys.put("layout-sw600dp/card_view_workout_history_list_item_0", R.layout.card_view_workout_history_list_item);
      // This layout has three keys: the sw600dp folder, the sw940dp folder and the default folder.
      // Entries for one layout need not sit next to each other or follow any folder order, because
      // HashMap ignores the order of insertion.
      sKeys.put("layout-sw940dp/card_view_workout_history_list_item_0", R.layout.card_view_workout_history_list_item);
      sKeys.put("layout/card_view_workout_history_list_item_0", R.layout.card_view_workout_history_list_item);
      sKeys.put("layout/channel_tab_navigation_0", R.layout.channel_tab_navigation);
      sKeys.put("layout-sw600dp/channel_tab_navigation_0", R.layout.channel_tab_navigation);
      sKeys.put("layout/emergency_stop_removed_modal_0", R.layout.emergency_stop_removed_modal);
      sKeys.put("layout/error_bar_0", R.layout.error_bar);
      sKeys.put("layout/etw_category_0", R.layout.etw_category);
      sKeys.put("layout/exercise_chart_list_item_0", R.layout.exercise_chart_list_item);
      sKeys.put("layout-sw600dp/exercise_chart_list_item_0", R.layout.exercise_chart_list_item);
      sKeys.put("layout/exercise_info_bar_0", R.layout.exercise_info_bar);
      sKeys.put("layout/feedfm_player_controls_0", R.layout.feedfm_player_controls);
      sKeys.put("layout-sw600dp/feedfm_player_controls_0", R.layout.feedfm_player_controls);
      sKeys.put("layout/form_code_confirmation_0", R.layout.form_code_confirmation);
      sKeys.put("layout/form_field_0", R.layout.form_field);
      sKeys.put("layout/form_field_password_0", R.layout.form_field_password);
      sKeys.put("layout/form_field_phone_number_0", R.layout.form_field_phone_number);
      sKeys.put("layout/form_field_phonenum_0", R.layout.form_field_phonenum);
      sKeys.put("layout/form_radio_select_0", R.layout.form_radio_select);
      // This layout is listed only under the sw600dp folder and has no "layout/" key. A tag that
      // starts with "layout/fragment_account_landing_0" finds nothing here.
      sKeys.put("layout-sw600dp/fragment_account_landing_0", R.layout.fragment_account_landing);
      sKeys.put("layout-sw600dp/fragment_account_login_0", R.layout.fragment_account_login);
      sKeys.put("layout/fragment_account_login_0", R.layout.fragment_account_login);
      sKeys.put("layout/fragment_account_registration_0", R.layout.fragment_account_registration);
      sKeys.put("layout/fragment_adjust_recommendation_dialog_0", R.layout.fragment_adjust_recommendation_dialog);
      sKeys.put("layout-sw600dp/fragment_adjust_recommendation_dialog_0", R.layout.fragment_adjust_recommendation_dialog);
      sKeys.put("layout/fragment_agree_initial_dialog_0", R.layout.fragment_agree_initial_dialog);
      sKeys.put("layout/fragment_apps_and_services_0", R.layout.fragment_apps_and_services);
      sKeys.put("layout/fragment_base_service_connect_0", R.layout.fragment_base_service_connect);
      sKeys.put("layout/fragment_bind_sms_code_0", R.layout.fragment_bind_sms_code);
      sKeys.put("layout/fragment_bind_sms_confirm_0", R.layout.fragment_bind_sms_confirm);
      sKeys.put("layout/fragment_change_sms_code_0", R.layout.fragment_change_sms_code);
      sKeys.put("layout/fragment_change_sms_confirm_0", R.layout.fragment_change_sms_confirm);
      sKeys.put("layout/fragment_change_user_password_0", R.layout.fragment_change_user_password);
      sKeys.put("layout/fragment_channel_0", R.layout.fragment_channel);
      sKeys.put("layout-sw600dp/fragment_channel_0", R.layout.fragment_channel);
      sKeys.put("layout/fragment_choose_workout_0", R.layout.fragment_choose_workout);
      sKeys.put("layout-sw600dp/fragment_code_confirmation_0", R.layout.fragment_code_confirmation);
      sKeys.put("layout/fragment_code_confirmation_0", R.layout.fragment_code_confirmation);
      sKeys.put("layout/fragment_console_update_completion_0", R.layout.fragment_console_update_completion);
      sKeys.put("layout/fragment_console_update_download_0", R.layout.fragment_console_update_download);
      sKeys.put("layout/fragment_console_update_install_0", R.layout.fragment_console_update_install);
      sKeys.put("layout-sw600dp/fragment_console_update_warning_0", R.layout.fragment_console_update_warning);
      sKeys.put("layout/fragment_console_update_warning_0", R.layout.fragment_console_update_warning);
      sKeys.put("layout/fragment_delete_account_0", R.layout.fragment_delete_account);
      sKeys.put("layout/fragment_download_vi_files_0", R.layout.fragment_download_vi_files);
      sKeys.put("layout-sw600dp/fragment_entertainment_info_0", R.layout.fragment_entertainment_info);
      sKeys.put("layout/fragment_entertainment_info_0", R.layout.fragment_entertainment_info);
      sKeys.put("layout-sw600dp/fragment_entertainment_selection_0", R.layout.fragment_entertainment_selection);
      sKeys.put("layout/fragment_entertainment_selection_0", R.layout.fragment_entertainment_selection);
      sKeys.put("layout/fragment_etw_0", R.layout.fragment_etw);
      sKeys.put("layout/fragment_eula_acceptance_dialog_0", R.layout.fragment_eula_acceptance_dialog);
      sKeys.put("layout/fragment_filter_dialog_0", R.layout.fragment_filter_dialog);
      sKeys.put("layout/fragment_form_coach_summary_0", R.layout.fragment_form_coach_summary);
      sKeys.put("layout/fragment_headphone_forget_0", R.layout.fragment_headphone_forget);
      sKeys.put("layout/fragment_info_tooltip_0", R.layout.fragment_info_tooltip);
      sKeys.put("layout/fragment_internet_lost_0", R.layout.fragment_internet_lost);
      sKeys.put("layout/fragment_internet_required_0", R.layout.fragment_internet_required);
      sKeys.put("layout/fragment_journal_0", R.layout.fragment_journal);
      sKeys.put("layout/fragment_journal_calorie_chart_0", R.layout.fragment_journal_calorie_chart);
      sKeys.put("layout-sw600dp/fragment_journal_overview_0", R.layout.fragment_journal_overview);
      sKeys.put("layout/fragment_journal_overview_0", R.layout.fragment_journal_overview);
      sKeys.put("layout-sw600dp/fragment_journal_overview_details_0", R.layout.fragment_journal_overview_details);
      sKeys.put("layout/fragment_journal_overview_details_0", R.layout.fragment_journal_overview_details);
      sKeys.put("layout/fragment_journal_overview_latest_workout_0", R.layout.fragment_journal_overview_latest_workout);
      sKeys.put("layout-sw600dp/fragment_journal_overview_latest_workout_0", R.layout.fragment_journal_overview_latest_workout);
      sKeys.put("layout-sw600dp/fragment_journal_past_workouts_0", R.layout.fragment_journal_past_workouts);
      sKeys.put("layout/fragment_journal_past_workouts_0", R.layout.fragment_journal_past_workouts);
      // This layout has keys for sw940dp and the default folder but none for sw600dp. A
      // "layout-sw600dp/fragment_just_for_you_0" tag is not in the table.
      sKeys.put("layout-sw940dp/fragment_just_for_you_0", R.layout.fragment_just_for_you);
      sKeys.put("layout/fragment_just_for_you_0", R.layout.fragment_just_for_you);
      sKeys.put("layout/fragment_maintenance_reminder_modal_0", R.layout.fragment_maintenance_reminder_modal);
      sKeys.put("layout/fragment_manage_profiles_0", R.layout.fragment_manage_profiles);
      sKeys.put("layout-sw600dp/fragment_manage_profiles_0", R.layout.fragment_manage_profiles);
      sKeys.put("layout/fragment_manage_your_goals_0", R.layout.fragment_manage_your_goals);
      sKeys.put("layout/fragment_membership_webview_0", R.layout.fragment_membership_webview);
      sKeys.put("layout/fragment_metrics_settings_menu_bluetooth_0", R.layout.fragment_metrics_settings_menu_bluetooth);
      sKeys.put("layout/fragment_metrics_settings_menu_dialog_0", R.layout.fragment_metrics_settings_menu_dialog);
      sKeys.put("layout/fragment_metrics_settings_menu_list_0", R.layout.fragment_metrics_settings_menu_list);
      sKeys.put("layout/fragment_muscle_demo_0", R.layout.fragment_muscle_demo);
      sKeys.put("layout/fragment_music_player_0", R.layout.fragment_music_player);
      sKeys.put("layout/fragment_navigation_host_0", R.layout.fragment_navigation_host);
      sKeys.put("layout/fragment_new_password_0", R.layout.fragment_new_password);
      sKeys.put("layout/fragment_no_connection_0", R.layout.fragment_no_connection);
      sKeys.put("layout/fragment_no_connection2_0", R.layout.fragment_no_connection2);
      sKeys.put("layout/fragment_phone_binding_0", R.layout.fragment_phone_binding);
      sKeys.put("layout-sw600dp/fragment_preview_0", R.layout.fragment_preview);
      sKeys.put("layout/fragment_preview_0", R.layout.fragment_preview);
      sKeys.put("layout/fragment_privacy_center_0", R.layout.fragment_privacy_center);
      sKeys.put("layout/fragment_privacy_center_permissions_0", R.layout.fragment_privacy_center_permissions);
      sKeys.put("layout-sw600dp/fragment_privacy_center_permissions_0", R.layout.fragment_privacy_center_permissions);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_profile_about_0", R.layout.fragment_profile_about);
      sKeys.put("layout-sw600dp/fragment_profile_about_0", R.layout.fragment_profile_about);
      sKeys.put("layout/fragment_profile_details_0", R.layout.fragment_profile_details);
      sKeys.put("layout/fragment_profile_info_0", R.layout.fragment_profile_info);
      sKeys.put("layout/fragment_profile_reminder_modal_0", R.layout.fragment_profile_reminder_modal);
      sKeys.put("layout/fragment_profile_security_0", R.layout.fragment_profile_security);
      sKeys.put("layout-land/fragment_profile_security_0", R.layout.fragment_profile_security);
      sKeys.put("layout/fragment_profile_set_password_0", R.layout.fragment_profile_set_password);
      sKeys.put("layout/fragment_programs_tab_0", R.layout.fragment_programs_tab);
      sKeys.put("layout-sw600dp/fragment_programs_tab_0", R.layout.fragment_programs_tab);
      sKeys.put("layout/fragment_right_drawer_0", R.layout.fragment_right_drawer);
      sKeys.put("layout/fragment_right_drawer_machines_0", R.layout.fragment_right_drawer_machines);
      sKeys.put("layout/fragment_right_drawer_metrics_0", R.layout.fragment_right_drawer_metrics);
      sKeys.put("layout/fragment_right_drawer_subtitle_0", R.layout.fragment_right_drawer_subtitle);
      sKeys.put("layout/fragment_right_drawer_volume_list_0", R.layout.fragment_right_drawer_volume_list);
      sKeys.put("layout/fragment_screen_lock_code_dialog_0", R.layout.fragment_screen_lock_code_dialog);
      sKeys.put("layout/fragment_screen_lock_dialog_0", R.layout.fragment_screen_lock_dialog);
      sKeys.put("layout/fragment_send_app_data_0", R.layout.fragment_send_app_data);
      sKeys.put("layout/fragment_service_instruction_0", R.layout.fragment_service_instruction);
      // As with the next entry, only the sw600dp folder is listed for this layout. The same
      // applies to fragment_set_running_ability.
      sKeys.put("layout-sw600dp/fragment_set_fitness_goals_0", R.layout.fragment_set_fitness_goals);
      sKeys.put("layout-sw600dp/fragment_set_running_ability_0", R.layout.fragment_set_running_ability);
      sKeys.put("layout/fragment_splash_0", R.layout.fragment_splash);
      sKeys.put("layout/fragment_tachometer_0", R.layout.fragment_tachometer);
      sKeys.put("layout-sw600dp/fragment_tachometer_0", R.layout.fragment_tachometer);
      sKeys.put("layout/fragment_tachometer_bike_0", R.layout.fragment_tachometer_bike);
      sKeys.put("layout-sw600dp/fragment_tachometer_bike_0", R.layout.fragment_tachometer_bike);
      sKeys.put("layout/fragment_targets_explanation_0", R.layout.fragment_targets_explanation);
      sKeys.put("layout-sw600dp/fragment_targets_explanation_0", R.layout.fragment_targets_explanation);
      sKeys.put("layout/fragment_text_styles_0", R.layout.fragment_text_styles);
      sKeys.put("layout/fragment_top_tab_navigation_0", R.layout.fragment_top_tab_navigation);
      sKeys.put("layout-sw600dp/fragment_top_tab_navigation_0", R.layout.fragment_top_tab_navigation);
      sKeys.put("layout/fragment_troubleshooting_0", R.layout.fragment_troubleshooting);
      sKeys.put("layout/fragment_update_user_profile_0", R.layout.fragment_update_user_profile);
      sKeys.put("layout/fragment_user_selection_0", R.layout.fragment_user_selection);
      sKeys.put("layout-sw600dp/fragment_video_player_0", R.layout.fragment_video_player);
      sKeys.put("layout-land/fragment_video_player_0", R.layout.fragment_video_player);
      sKeys.put("layout/fragment_video_player_0", R.layout.fragment_video_player);
      sKeys.put("layout/fragment_weights_onboarding_container_0", R.layout.fragment_weights_onboarding_container);
      sKeys.put("layout/fragment_weights_onboarding_final_0", R.layout.fragment_weights_onboarding_final);
      sKeys.put("layout/fragment_weights_onboarding_recommendations_0", R.layout.fragment_weights_onboarding_recommendations);
      sKeys.put("layout-sw600dp/fragment_weights_onboarding_recommendations_0", R.layout.fragment_weights_onboarding_recommendations);
      sKeys.put("layout/fragment_weights_onboarding_video_0", R.layout.fragment_weights_onboarding_video);
      sKeys.put("layout/fragment_weights_onboarding_welcome_0", R.layout.fragment_weights_onboarding_welcome);
      sKeys.put("layout-sw600dp/fragment_weights_onboarding_welcome_0", R.layout.fragment_weights_onboarding_welcome);
      sKeys.put("layout-sw600dp/fragment_weights_video_workout_0", R.layout.fragment_weights_video_workout);
      sKeys.put("layout/fragment_weights_video_workout_0", R.layout.fragment_weights_video_workout);
      sKeys.put("layout/fragment_weights_workout_container_0", R.layout.fragment_weights_workout_container);
      sKeys.put("layout/fragment_weights_workout_reminder_0", R.layout.fragment_weights_workout_reminder);
      sKeys.put("layout-sw600dp/fragment_weights_workout_summary_0", R.layout.fragment_weights_workout_summary);
      sKeys.put("layout/fragment_weights_workout_summary_0", R.layout.fragment_weights_workout_summary);
      sKeys.put("layout/fragment_weights_workout_summary_exercises_0", R.layout.fragment_weights_workout_summary_exercises);
      sKeys.put("layout-sw600dp/fragment_weights_workout_summary_exercises_0", R.layout.fragment_weights_workout_summary_exercises);
      sKeys.put("layout-sw600dp/fragment_weights_workout_summary_overview_0", R.layout.fragment_weights_workout_summary_overview);
      sKeys.put("layout/fragment_weights_workout_summary_overview_0", R.layout.fragment_weights_workout_summary_overview);
      sKeys.put("layout/fragment_welcome_no_wifi_0", R.layout.fragment_welcome_no_wifi);
      sKeys.put("layout/fragment_welcome_screen_0", R.layout.fragment_welcome_screen);
      sKeys.put("layout/fragment_workout_complete_0", R.layout.fragment_workout_complete);
      sKeys.put("layout-sw600dp/fragment_workout_history_details_0", R.layout.fragment_workout_history_details);
      sKeys.put("layout-sw940dp/fragment_workout_history_details_0", R.layout.fragment_workout_history_details);
      sKeys.put("layout/fragment_workout_history_details_0", R.layout.fragment_workout_history_details);
      sKeys.put("layout/fragment_workout_history_list_0", R.layout.fragment_workout_history_list);
      sKeys.put("layout/fragment_workout_internet_lost_0", R.layout.fragment_workout_internet_lost);
      sKeys.put("layout-sw600dp/fragment_workout_nps_0", R.layout.fragment_workout_nps);
      sKeys.put("layout/fragment_workout_nps_0", R.layout.fragment_workout_nps);
      sKeys.put("layout-sw940dp/fragment_workout_summary_0", R.layout.fragment_workout_summary);
      sKeys.put("layout-sw600dp/fragment_workout_summary_0", R.layout.fragment_workout_summary);
      sKeys.put("layout/fragment_workout_summary_0", R.layout.fragment_workout_summary);
      sKeys.put("layout-sw600dp/fragment_workout_video_0", R.layout.fragment_workout_video);
      sKeys.put("layout/fragment_workout_video_0", R.layout.fragment_workout_video);
      sKeys.put("layout-land/fragment_workout_video_0", R.layout.fragment_workout_video);
      // This layout has three keys in a different order from the entries above: landscape first,
      // then the default folder, then sw600dp. All three map to
      // R.layout.fragment_workout_video_tachometer.
      sKeys.put("layout-land/fragment_workout_video_tachometer_0", R.layout.fragment_workout_video_tachometer);
      sKeys.put("layout/fragment_workout_video_tachometer_0", R.layout.fragment_workout_video_tachometer);
      sKeys.put("layout-sw600dp/fragment_workout_video_tachometer_0", R.layout.fragment_workout_video_tachometer);
      sKeys.put("layout/generic_error_screen_0", R.layout.generic_error_screen);
      sKeys.put("layout-sw600dp/generic_modal_0", R.layout.generic_modal);
      sKeys.put("layout/generic_modal_0", R.layout.generic_modal);
      sKeys.put("layout/hal_circles_0", R.layout.hal_circles);
      sKeys.put("layout/height_picker_0", R.layout.height_picker);
      sKeys.put("layout/item_user_selection_option_0", R.layout.item_user_selection_option);
      sKeys.put("layout/item_user_selection_option_add_profile_0", R.layout.item_user_selection_option_add_profile);
      sKeys.put("layout/jht_snackbar_common_0", R.layout.jht_snackbar_common);
      sKeys.put("layout/jrny_custom_seekbar_0", R.layout.jrny_custom_seekbar);
      sKeys.put("layout/layout_code_confirmation_bottom_buttons_0", R.layout.layout_code_confirmation_bottom_buttons);
      sKeys.put("layout/layout_custom_picker_0", R.layout.layout_custom_picker);
      sKeys.put("layout/layout_debug_tools_0", R.layout.layout_debug_tools);
      sKeys.put("layout/layout_eula_buttons_0", R.layout.layout_eula_buttons);
      // This is the first "layout-sw720dp" folder in the table. It is a separate key from the
      // default folder's entry on the next line, even though both give the same id.
      sKeys.put("layout-sw720dp/layout_modality_picker_bar_0", R.layout.layout_modality_picker_bar);
      sKeys.put("layout/layout_modality_picker_bar_0", R.layout.layout_modality_picker_bar);
      sKeys.put("layout/layout_seekbar_0", R.layout.layout_seekbar);
      sKeys.put("layout/layout_transparent_overlay_0", R.layout.layout_transparent_overlay);
      sKeys.put("layout/list_headphones_0", R.layout.list_headphones);
      sKeys.put("layout/list_item_available_machine_0", R.layout.list_item_available_machine);
      sKeys.put("layout/list_item_available_profile_0", R.layout.list_item_available_profile);
      sKeys.put("layout/list_item_connection_header_0", R.layout.list_item_connection_header);
      sKeys.put("layout/list_item_entertainment_etw_0", R.layout.list_item_entertainment_etw);
      sKeys.put("layout/list_item_entertainment_music_0", R.layout.list_item_entertainment_music);
      sKeys.put("layout/list_item_entertainment_phone_filtered_0", R.layout.list_item_entertainment_phone_filtered);
      sKeys.put("layout/list_item_entertainment_streaming_0", R.layout.list_item_entertainment_streaming);
      sKeys.put("layout/list_item_filter_photo_cell_0", R.layout.list_item_filter_photo_cell);
      sKeys.put("layout/list_item_filter_three_chip_0", R.layout.list_item_filter_three_chip);
      sKeys.put("layout/list_item_filter_title_0", R.layout.list_item_filter_title);
      sKeys.put("layout/list_item_filter_two_chip_0", R.layout.list_item_filter_two_chip);
      sKeys.put("layout/list_item_fitness_goal_0", R.layout.list_item_fitness_goal);
      sKeys.put("layout-sw600dp/list_item_fitness_goal_0", R.layout.list_item_fitness_goal);
      sKeys.put("layout/list_item_floating_channel_volume_0", R.layout.list_item_floating_channel_volume);
      sKeys.put("layout/list_item_floating_master_volume_0", R.layout.list_item_floating_master_volume);
      sKeys.put("layout-sw600dp/list_item_log_exercises_0", R.layout.list_item_log_exercises);
      sKeys.put("layout/list_item_log_exercises_0", R.layout.list_item_log_exercises);
      sKeys.put("layout/list_item_metrics_settings_menu_0", R.layout.list_item_metrics_settings_menu);
      sKeys.put("layout/list_item_preview_details_difficulty_0", R.layout.list_item_preview_details_difficulty);
      sKeys.put("layout/list_item_preview_details_difficulty_item_0", R.layout.list_item_preview_details_difficulty_item);
      sKeys.put("layout/list_item_preview_details_divider_0", R.layout.list_item_preview_details_divider);
      sKeys.put("layout/list_item_preview_details_effort_0", R.layout.list_item_preview_details_effort);
      sKeys.put("layout/list_item_preview_details_effort_item_0", R.layout.list_item_preview_details_effort_item);
      sKeys.put("layout/list_item_preview_details_entertainment_0", R.layout.list_item_preview_details_entertainment);
      sKeys.put("layout/list_item_preview_details_equipment_0", R.layout.list_item_preview_details_equipment);
      sKeys.put("layout/list_item_preview_details_etw_0", R.layout.list_item_preview_details_etw);
      sKeys.put("layout/list_item_preview_details_features_0", R.layout.list_item_preview_details_features);
      sKeys.put("layout/list_item_preview_details_features_tag_0", R.layout.list_item_preview_details_features_tag);
      sKeys.put("layout/list_item_preview_details_overview_0", R.layout.list_item_preview_details_overview);
      sKeys.put("layout/list_item_preview_details_overview_blank_0", R.layout.list_item_preview_details_overview_blank);
      sKeys.put("layout-sw600dp/list_item_preview_details_overview_blank_0", R.layout.list_item_preview_details_overview_blank);
      sKeys.put("layout-sw600dp/list_item_preview_details_plan_0", R.layout.list_item_preview_details_plan);
      sKeys.put("layout/list_item_preview_details_plan_0", R.layout.list_item_preview_details_plan);
      sKeys.put("layout/list_item_preview_details_plan_item_0", R.layout.list_item_preview_details_plan_item);
      sKeys.put("layout/list_item_preview_details_plan_tag_0", R.layout.list_item_preview_details_plan_tag);
      sKeys.put("layout/list_item_preview_details_title_0", R.layout.list_item_preview_details_title);
      sKeys.put("layout/list_item_preview_details_trainer_0", R.layout.list_item_preview_details_trainer);
      sKeys.put("layout/list_item_recommendation_card_0", R.layout.list_item_recommendation_card);
      sKeys.put("layout/list_item_right_drawer_channel_volume_0", R.layout.list_item_right_drawer_channel_volume);
      sKeys.put("layout/list_item_right_drawer_master_volume_0", R.layout.list_item_right_drawer_master_volume);
      sKeys.put("layout/list_item_right_drawer_subtitle_0", R.layout.list_item_right_drawer_subtitle);
      sKeys.put("layout/list_item_running_ability_0", R.layout.list_item_running_ability);
      sKeys.put("layout-sw600dp/list_item_running_ability_0", R.layout.list_item_running_ability);
      sKeys.put("layout/list_item_settings_table_0", R.layout.list_item_settings_table);
      sKeys.put("layout/list_item_sorting_value_0", R.layout.list_item_sorting_value);
      sKeys.put("layout/list_item_troubleshooting_description_0", R.layout.list_item_troubleshooting_description);
      sKeys.put("layout/list_item_troubleshooting_machines_image_0", R.layout.list_item_troubleshooting_machines_image);
      sKeys.put("layout/list_item_troubleshooting_section_0", R.layout.list_item_troubleshooting_section);
      sKeys.put("layout/list_item_troubleshooting_section_with_image_0", R.layout.list_item_troubleshooting_section_with_image);
      sKeys.put("layout/list_item_troubleshooting_tip_0", R.layout.list_item_troubleshooting_tip);
      sKeys.put("layout/list_item_troubleshooting_title_0", R.layout.list_item_troubleshooting_title);
      sKeys.put("layout/list_item_workout_card_0", R.layout.list_item_workout_card);
      sKeys.put("layout/list_item_workout_card_category_0", R.layout.list_item_workout_card_category);
      sKeys.put("layout-sw600dp/list_item_workout_history_0", R.layout.list_item_workout_history);
      sKeys.put("layout-sw940dp/list_item_workout_history_0", R.layout.list_item_workout_history);
      sKeys.put("layout/list_item_workout_history_0", R.layout.list_item_workout_history);
      sKeys.put("layout/list_journal_overview_latest_workout_0", R.layout.list_journal_overview_latest_workout);
      sKeys.put("layout/list_profile_menu_0", R.layout.list_profile_menu);
      sKeys.put("layout/list_tab_menu_item_0", R.layout.list_tab_menu_item);
      sKeys.put("layout/list_workout_complete_summary_details_0", R.layout.list_workout_complete_summary_details);
      sKeys.put("layout-sw600dp/manage_fitness_goal_item_0", R.layout.manage_fitness_goal_item);
      sKeys.put("layout/manage_fitness_goal_item_0", R.layout.manage_fitness_goal_item);
      sKeys.put("layout/manage_goal_modal_0", R.layout.manage_goal_modal);
      sKeys.put("layout-sw600dp/manage_goal_modal_0", R.layout.manage_goal_modal);
      sKeys.put("layout/manage_profiles_recycler_view_items_0", R.layout.manage_profiles_recycler_view_items);
      sKeys.put("layout/metric_heart_rate_0", R.layout.metric_heart_rate);
      sKeys.put("layout/metric_tab_0", R.layout.metric_tab);
      sKeys.put("layout/modal_stuck_button_0", R.layout.modal_stuck_button);
      sKeys.put("layout/overlay_error_modal_0", R.layout.overlay_error_modal);
      sKeys.put("layout/popup_jrny_tooltip_0", R.layout.popup_jrny_tooltip);
      sKeys.put("layout/popup_machine_profiles_0", R.layout.popup_machine_profiles);
      sKeys.put("layout/popup_player_workout_0", R.layout.popup_player_workout);
      sKeys.put("layout/popup_sorting_0", R.layout.popup_sorting);
      sKeys.put("layout/popup_workout_detail_menu_0", R.layout.popup_workout_detail_menu);
      sKeys.put("layout-sw600dp/rate_workout_modal_0", R.layout.rate_workout_modal);
      sKeys.put("layout/rate_workout_modal_0", R.layout.rate_workout_modal);
      sKeys.put("layout/spinner_0", R.layout.spinner);
      sKeys.put("layout/support_and_feedback_modal_0", R.layout.support_and_feedback_modal);
      sKeys.put("layout/tab_menu_0", R.layout.tab_menu);
      sKeys.put("layout-sw600dp/tach_metric_bar_0", R.layout.tach_metric_bar);
      sKeys.put("layout/tach_metric_bar_0", R.layout.tach_metric_bar);
      sKeys.put("layout-sw600dp/tooltip_auto_resistance_0", R.layout.tooltip_auto_resistance);
      sKeys.put("layout/tooltip_auto_resistance_0", R.layout.tooltip_auto_resistance);
      sKeys.put("layout-sw600dp/tooltip_auto_resistance_instruction_0", R.layout.tooltip_auto_resistance_instruction);
      sKeys.put("layout/tooltip_auto_resistance_instruction_0", R.layout.tooltip_auto_resistance_instruction);
      sKeys.put("layout/treadmill_passive_workout_paused_overlay_0", R.layout.treadmill_passive_workout_paused_overlay);
      sKeys.put("layout-land/treadmill_passive_workout_paused_overlay_0", R.layout.treadmill_passive_workout_paused_overlay);
      sKeys.put("layout-sw600dp/two_button_form_modal_0", R.layout.two_button_form_modal);
      sKeys.put("layout/two_button_form_modal_0", R.layout.two_button_form_modal);
      sKeys.put("layout/two_button_modal_0", R.layout.two_button_modal);
      sKeys.put("layout-sw600dp/two_button_modal_0", R.layout.two_button_modal);
      sKeys.put("layout/ui_update_modal_0", R.layout.ui_update_modal);
      sKeys.put("layout-sw940dp/ui_update_modal_0", R.layout.ui_update_modal);
      sKeys.put("layout/ui_update_modal_item_0", R.layout.ui_update_modal_item);
      sKeys.put("layout-sw600dp/ui_update_modal_item_0", R.layout.ui_update_modal_item);
      sKeys.put("layout-sw940dp/ui_update_modal_item_0", R.layout.ui_update_modal_item);
      // ui_update_modal_item has four keys in total: the default, sw600dp, sw940dp and sw720dp
      // folders. All four map to R.layout.ui_update_modal_item, so adding or removing any one
      // folder changes only lookups for that folder's tag.
      sKeys.put("layout-sw720dp/ui_update_modal_item_0", R.layout.ui_update_modal_item);
      sKeys.put("layout/user_profile_icon_round_custom_view_0", R.layout.user_profile_icon_round_custom_view);
      sKeys.put("layout/view_agreement_checkbox_0", R.layout.view_agreement_checkbox);
      sKeys.put("layout/view_bar_filter_button_0", R.layout.view_bar_filter_button);
      sKeys.put("layout/view_bluetooth_connections_0", R.layout.view_bluetooth_connections);
      sKeys.put("layout/view_camera_preview_0", R.layout.view_camera_preview);
      sKeys.put("layout/view_change_service_0", R.layout.view_change_service);
      sKeys.put("layout/view_countdown_0", R.layout.view_countdown);
      sKeys.put("layout/view_filterable_content_0", R.layout.view_filterable_content);
      sKeys.put("layout-land/view_filterable_content_0", R.layout.view_filterable_content);
      sKeys.put("layout/view_floating_metrics_bar_0", R.layout.view_floating_metrics_bar);
      sKeys.put("layout/view_intensity_rating_animated_0", R.layout.view_intensity_rating_animated);
      sKeys.put("layout/view_jfy_no_content_0", R.layout.view_jfy_no_content);
      sKeys.put("layout/view_machine_button_0", R.layout.view_machine_button);
      sKeys.put("layout/view_metrics_bar_0", R.layout.view_metrics_bar);
      sKeys.put("layout-land/view_metrics_bar_0", R.layout.view_metrics_bar);
      sKeys.put("layout-sw600dp/view_metrics_bar_0", R.layout.view_metrics_bar);
      sKeys.put("layout/view_new_song_popup_0", R.layout.view_new_song_popup);
      sKeys.put("layout/view_player_controls_0", R.layout.view_player_controls);
      sKeys.put("layout/view_resend_code_0", R.layout.view_resend_code);
      sKeys.put("layout/view_top_nav_bar_0", R.layout.view_top_nav_bar);
      sKeys.put("layout/view_vay_debugger_menu_0", R.layout.view_vay_debugger_menu);
      sKeys.put("layout/view_voice_assistant_0", R.layout.view_voice_assistant);
      sKeys.put("layout/view_weights_pause_overlay_0", R.layout.view_weights_pause_overlay);
      sKeys.put("layout/view_workout_player_radio_0", R.layout.view_workout_player_radio);
      sKeys.put("layout-land/view_workout_player_radio_0", R.layout.view_workout_player_radio);
      sKeys.put("layout/view_workout_rating_0", R.layout.view_workout_rating);
      sKeys.put("layout/view_workout_rating_animated_0", R.layout.view_workout_rating_animated);
      sKeys.put("layout/view_workouts_no_content_0", R.layout.view_workouts_no_content);
      sKeys.put("layout/weight_picker_0", R.layout.weight_picker);
      sKeys.put("layout-sw600dp/weights_metric_bar_0", R.layout.weights_metric_bar);
      sKeys.put("layout/weights_metric_bar_0", R.layout.weights_metric_bar);
      sKeys.put("layout/weights_overview_exercise_buttons_layout_0", R.layout.weights_overview_exercise_buttons_layout);
      sKeys.put("layout/weights_video_workout_log_exercise_modal_0", R.layout.weights_video_workout_log_exercise_modal);
      sKeys.put("layout-sw600dp/weights_video_workout_log_exercise_modal_0", R.layout.weights_video_workout_log_exercise_modal);
      // Like "acivity_about", this key must keep the layout name exactly as it is spelled,
      // "raiting", so that it matches R.layout.workout_nps_raiting_item and the tag built from
      // that file name.
      sKeys.put("layout/workout_nps_raiting_item_0", R.layout.workout_nps_raiting_item);
      sKeys.put("layout-sw600dp/workout_nps_raiting_item_0", R.layout.workout_nps_raiting_item);
    }
  }
}

package com.quamelia.evritix;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Resolves a layout id together with the view's tag to the binding class generated for that exact
 * layout file. The tag's folder prefix, not the id alone, decides between the default and
 * qualified variants.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout ids 51 to 100 and their layout tags to the generated binding implementations.
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
    // Each case number must stay in step with the id assigned to the same layout, and each tag
    // literal must match the folder, name and "_0" suffix exactly. Adding a new qualifier folder
    // for an existing layout needs a new branch in its case, or inflating that variant throws.
    switch(localizedLayoutId) {
      case 51: {
        // The string literal is the receiver of equals, so a null tag never causes a
        // NullPointerException here. It matches no branch and reaches the IllegalArgumentException
        // below, whose message then reads "Received: null".
        if ("layout/fragment_choose_workout_0".equals(tag)) {
          // Every successful match constructs a new binding instance. Nothing is cached, so
          // repeated calls with the same view return different objects.
          return new com.quamelia.evritix.databinding.FragmentChooseWorkoutBindingImpl(bindingComponent, view);
        }
        // The id has already picked one layout, so a tag that fits none of its folders means the
        // view does not come from that layout. Failing here stops a binding from being built over
        // the wrong view hierarchy, and the received tag is included in the message to show what
        // actually arrived.
        throw new IllegalArgumentException("The tag for fragment_choose_workout is invalid. Received: " + tag);
      }
      case 52: {
        // A layout with a resource-qualifier variant gets one branch per folder, and the tag names
        // the folder the inflated file came from. For example,
        // "layout-sw600dp/fragment_code_confirmation_0" selects the Sw600dpImpl class and
        // "layout/fragment_code_confirmation_0" selects the default Impl. Both branches are
        // needed: removing one makes every inflation from that folder throw.
        if ("layout-sw600dp/fragment_code_confirmation_0".equals(tag)) {
          return new com.quamelia.evritix.databinding.FragmentCodeConfirmationBindingSw600dpImpl(bindingComponent, view);
        }
        if ("layout/fragment_code_confirmation_0".equals(tag)) {
          return new com.quamelia.evritix.databinding.FragmentCodeConfirmationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_code_confirmation is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/fragment_console_update_completion_0".equals(tag)) {
          return new com.quamelia.evritix.databinding.FragmentConsoleUpdateCompletionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_console_update_completion is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/fragment_console_update_download_0".equals(tag)) {
          return new com.quamelia.evritix.databinding.FragmentConsoleUpdateDownloadBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_console_update_download is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/fragment_console_update_install_0".equals(tag)) {
          return new com.quamelia.evritix.databinding.FragmentConsoleUpdateInstallBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_console_update_install is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout-sw600dp/fragment_console_update_warning_0".equals(tag)) {
          return new com.quamelia.evritix.databinding.FragmentConsoleUpdateWarningBindingSw600dpImpl(bindingComponent, view);
        }
        if ("layout/fragment_console_update_warning_0".equals(tag)) {
          return new com.quamelia.evritix.databinding.FragmentConsoleUpdateWarningBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_console_update_warning is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/fragment_delete_account_0".equals(tag)) {
          return new com.quamelia.evritix.databinding.FragmentDeleteAccountBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delete_account is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/fragment_download_vi_files_0".equals(tag)) {
          return new com.quamelia.evritix.databinding.FragmentDownloadViFilesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_download_vi_files is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout-sw600dp/fragment_entertainment_info_0".equals(tag)) {
          return new com.quamelia.evritix.databinding.FragmentEntertainmentInfoBindingSw600dpImpl(bindingComponent, view);
        }
        if ("layout/fragment_entertainment_info_0".equals(tag)) {
          return new com.quamelia.evritix.databinding.FragmentEntertainmentInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_entertainment_info is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout-sw600dp/fragment_entertainment_selection_0".equals(tag)) {
          return new com.quamelia.evritix.databinding.FragmentEntertainmentSelectionBindingSw600dpImpl(bindingComponent, view);
        }
        if ("layout/fragment_entertainment_selection_0".equals(tag)) {
          return new com.quamelia.evritix.databinding.FragmentEntertainmentSelectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_entertainment_selection is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/fragment_etw_0".equals(tag)) {
          return new com.quamelia.evritix.databinding.FragmentEtwBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_etw is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/fragment_eula_acceptance_dialog_0".equals(tag)) {
          return new com.quamelia.evritix.databinding.FragmentEulaAcceptanceDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_eula_acceptance_dialog is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/fragment_filter_dialog_0".equals(tag)) {
          return new com.quamelia.evritix.databinding.FragmentFilterDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_dialog is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/fragment_form_coach_summary_0".equals(tag)) {
          return new com.quamelia.evritix.databinding.FragmentFormCoachSummaryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_form_coach_summary is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/fragment_headphone_forget_0".equals(tag)) {
          return new com.quamelia.evritix.databinding.FragmentHeadphoneForgetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_headphone_forget is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/fragment_info_tooltip_0".equals(tag)) {
          return new com.quamelia.evritix.databinding.FragmentInfoTooltipBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_info_tooltip is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/fragment_internet_lost_0".equals(tag)) {
          return new com.quamelia.evritix.databinding.FragmentInternetLostBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_internet_lost is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/fragment_internet_required_0".equals(tag)) {
          return new com.quamelia.evritix.databinding.FragmentInternetRequiredBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_internet_required is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/fragment_journal_0".equals(tag)) {
          return new com.quamelia.evritix.databinding.FragmentJournalBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_journal is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/fragment_journal_calorie_chart_0".equals(tag)) {
          return new com.quamelia.evritix.databinding.FragmentJournalCalorieChartBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_journal_calorie_chart is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout-sw600dp/fragment_journal_overview_0".equals(tag)) {
          return new com.quamelia.evritix.databinding.FragmentJournalOverviewBindingSw600dpImpl(bindingComponent, view);
        }
        if ("layout/fragment_journal_overview_0".equals(tag)) {
          return new com.quamelia.evritix.databinding.FragmentJournalOverviewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_journal_overview is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout-sw600dp/fragment_journal_overview_details_0".equals(tag)) {
          return new com.quamelia.evritix.databinding.FragmentJournalOverviewDetailsBindingSw600dpImpl(bindingComponent, view);
        }
        if ("layout/fragment_journal_overview_details_0".equals(tag)) {
          return new com.quamelia.evritix.databinding.FragmentJournalOverviewDetailsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_journal_overview_details is invalid. Received: " + tag);
      }
      case 73: {
        // The default tag is tested before the sw600dp tag here, the reverse of case 52. Tags are
        // compared exactly and the two strings never equal each other, so branch order does not
        // change which class is returned.
        if ("layout/fragment_journal_overview_latest_workout_0".equals(tag)) {
          return new com.quamelia.evritix.databinding.FragmentJournalOverviewLatestWorkoutBindingImpl(bindingComponent, view);
        }
        if ("layout-sw600dp/fragment_journal_overview_latest_workout_0".equals(tag)) {
          return new com.quamelia.evritix.databinding.FragmentJournalOverviewLatestWorkoutBindingSw600dpImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_journal_overview_latest_workout is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout-sw600dp/fragment_journal_past_workouts_0".equals(tag)) {
          return new com.quamelia.evritix.databinding.FragmentJournalPastWorkoutsBindingSw600dpImpl(bindingComponent, view);
        }
        if ("layout/fragment_journal_past_workouts_0".equals(tag)) {
          return new com.quamelia.evritix.databinding.FragmentJournalPastWorkoutsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_journal_past_workouts is invalid. Received: " + tag);
      }
      case 75: {
        // This layout's width variant is sw940dp, not sw600dp, and it has its own binding class. A
        // tag with any other folder prefix for this layout, such as a sw600dp one, matches neither
        // branch and is rejected below.
        if ("layout-sw940dp/fragment_just_for_you_0".equals(tag)) {
          return new com.quamelia.evritix.databinding.FragmentJustForYouBindingSw940dpImpl(bindingComponent, view);
        }
        if ("layout/fragment_just_for_you_0".equals(tag)) {
          return new com.quamelia.evritix.databinding.FragmentJustForYouBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_just_for_you is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/fragment_maintenance_reminder_modal_0".equals(tag)) {
          return new com.quamelia.evritix.databinding.FragmentMaintenanceReminderModalBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_maintenance_reminder_modal is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/fragment_manage_profiles_0".equals(tag)) {
          return new com.quamelia.evritix.databinding.FragmentManageProfilesBindingImpl(bindingComponent, view);
        }
        if ("layout-sw600dp/fragment_manage_profiles_0".equals(tag)) {
          return new com.quamelia.evritix.databinding.FragmentManageProfilesBindingSw600dpImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_manage_profiles is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/fragment_manage_your_goals_0".equals(tag)) {
          return new com.quamelia.evritix.databinding.FragmentManageYourGoalsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_manage_your_goals is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/fragment_membership_webview_0".equals(tag)) {
          return new com.quamelia.evritix.databinding.FragmentMembershipWebviewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_membership_webview is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/fragment_metrics_settings_menu_bluetooth_0".equals(tag)) {
          return new com.quamelia.evritix.databinding.FragmentMetricsSettingsMenuBluetoothBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_metrics_settings_menu_bluetooth is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/fragment_metrics_settings_menu_dialog_0".equals(tag)) {
          return new com.quamelia.evritix.databinding.FragmentMetricsSettingsMenuDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_metrics_settings_menu_dialog is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/fragment_metrics_settings_menu_list_0".equals(tag)) {
          return new com.quamelia.evritix.databinding.FragmentMetricsSettingsMenuListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_metrics_settings_menu_list is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/fragment_muscle_demo_0".equals(tag)) {
          return new com.quamelia.evritix.databinding.FragmentMuscleDemoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_muscle_demo is invalid. Received: " + tag);
      }
      case 84: {
        if ("layout/fragment_music_player_0".equals(tag)) {
          return new com.quamelia.evritix.databinding.FragmentMusicPlayerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_music_player is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/fragment_navigation_host_0".equals(tag)) {
          return new com.quamelia.evritix.databinding.FragmentNavigationHostBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_navigation_host is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/fragment_new_password_0".equals(tag)) {
          return new com.quamelia.evritix.databinding.FragmentNewPasswordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_password is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/fragment_no_connection_0".equals(tag)) {
          return new com.quamelia.evritix.databinding.FragmentNoConnectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_no_connection is invalid. Received: " + tag);
      }
      case 88: {
        if ("layout/fragment_no_connection2_0".equals(tag)) {
          return new com.quamelia.evritix.databinding.FragmentNoConnection2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_no_connection2 is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/fragment_phone_binding_0".equals(tag)) {
          return new com.quamelia.evritix.databinding.FragmentPhoneBindingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_phone_binding is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout-sw600dp/fragment_preview_0".equals(tag)) {
          return new com.quamelia.evritix.databinding.FragmentPreviewBindingSw600dpImpl(bindingComponent, view);
        }
        if ("layout/fragment_preview_0".equals(tag)) {
          return new com.quamelia.evritix.databinding.FragmentPreviewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_preview is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/fragment_privacy_center_0".equals(tag)) {
          return new com.quamelia.evritix.databinding.FragmentPrivacyCenterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_privacy_center is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/fragment_privacy_center_permissions_0".equals(tag)) {
          return new com.quamelia.evritix.databinding.FragmentPrivacyCenterPermissionsBindingImpl(bindingComponent, view);
        }
        if ("layout-sw600dp/fragment_privacy_center_permissions_0".equals(tag)) {
          return new com.quamelia.evritix.databinding.FragmentPrivacyCenterPermissionsBindingSw600dpImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_privacy_center_permissions is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new com.quamelia.evritix.databinding.FragmentProfileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/fragment_profile_about_0".equals(tag)) {
          return new com.quamelia.evritix.databinding.FragmentProfileAboutBindingImpl(bindingComponent, view);
        }
        if ("layout-sw600dp/fragment_profile_about_0".equals(tag)) {
          return new com.quamelia.evritix.databinding.FragmentProfileAboutBindingSw600dpImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_about is invalid. Received: " + tag);
      }
      case 95: {
        if ("layout/fragment_profile_details_0".equals(tag)) {
          return new com.quamelia.evritix.databinding.FragmentProfileDetailsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_details is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/fragment_profile_info_0".equals(tag)) {
          return new com.quamelia.evritix.databinding.FragmentProfileInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_info is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/fragment_profile_reminder_modal_0".equals(tag)) {
          return new com.quamelia.evritix.databinding.FragmentProfileReminderModalBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_reminder_modal is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/fragment_profile_security_0".equals(tag)) {
          return new com.quamelia.evritix.databinding.FragmentProfileSecurityBindingImpl(bindingComponent, view);
        }
        // This variant is orientation-based (layout-land) rather than width-based. It maps to the
        // Land binding class, and a tag from any other qualifier folder is rejected.
        if ("layout-land/fragment_profile_security_0".equals(tag)) {
          return new com.quamelia.evritix.databinding.FragmentProfileSecurityBindingLandImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_security is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/fragment_profile_set_password_0".equals(tag)) {
          return new com.quamelia.evritix.databinding.FragmentProfileSetPasswordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_set_password is invalid. Received: " + tag);
      }
      case 100: {
        if ("layout/fragment_programs_tab_0".equals(tag)) {
          return new com.quamelia.evritix.databinding.FragmentProgramsTabBindingImpl(bindingComponent, view);
        }
        if ("layout-sw600dp/fragment_programs_tab_0".equals(tag)) {
          return new com.quamelia.evritix.databinding.FragmentProgramsTabBindingSw600dpImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_programs_tab is invalid. Received: " + tag);
      }
    }
    // Ids outside 51 to 100 reach this point and get null, meaning this method has no binding for
    // that id. A known id with an unrecognised tag throws instead, so "not handled here" and
    // "handled here but the tag does not fit" stay distinguishable to the caller.
    return null;
  }
  
}

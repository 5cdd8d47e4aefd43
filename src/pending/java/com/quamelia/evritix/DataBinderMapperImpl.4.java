package com.quamelia.evritix;

import androidx.databinding.DataBinderMapper;
import com.quamelia.evritix.databinding.FragmentRightDrawerBindingImpl;
import com.quamelia.evritix.databinding.FragmentRightDrawerMachinesBindingImpl;
import com.quamelia.evritix.databinding.FragmentRightDrawerMetricsBindingImpl;
import com.quamelia.evritix.databinding.FragmentRightDrawerSubtitleBindingImpl;
import com.quamelia.evritix.databinding.FragmentRightDrawerVolumeListBindingImpl;
import com.quamelia.evritix.databinding.FragmentScreenLockCodeDialogBindingImpl;
import com.quamelia.evritix.databinding.FragmentScreenLockDialogBindingImpl;
import com.quamelia.evritix.databinding.FragmentSendAppDataBindingImpl;
import com.quamelia.evritix.databinding.FragmentServiceInstructionBindingImpl;
import com.quamelia.evritix.databinding.FragmentSetFitnessGoalsBindingImpl;
import com.quamelia.evritix.databinding.FragmentSetRunningAbilityBindingImpl;
import com.quamelia.evritix.databinding.FragmentSplashBindingImpl;
import com.quamelia.evritix.databinding.FragmentTachometerBikeBindingImpl;
import com.quamelia.evritix.databinding.FragmentTachometerBikeBindingSw600dpImpl;
import com.quamelia.evritix.databinding.FragmentTachometerBindingImpl;
import com.quamelia.evritix.databinding.FragmentTachometerBindingSw600dpImpl;
import com.quamelia.evritix.databinding.FragmentTargetsExplanationBindingImpl;
import com.quamelia.evritix.databinding.FragmentTargetsExplanationBindingSw600dpImpl;
import com.quamelia.evritix.databinding.FragmentTextStylesBindingImpl;
import com.quamelia.evritix.databinding.FragmentTopTabNavigationBindingImpl;
import com.quamelia.evritix.databinding.FragmentTopTabNavigationBindingSw600dpImpl;
import com.quamelia.evritix.databinding.FragmentTroubleshootingBindingImpl;
import com.quamelia.evritix.databinding.FragmentUpdateUserProfileBindingImpl;
import com.quamelia.evritix.databinding.FragmentUserSelectionBindingImpl;
import com.quamelia.evritix.databinding.FragmentVideoPlayerBindingImpl;
import com.quamelia.evritix.databinding.FragmentVideoPlayerBindingLandImpl;
import com.quamelia.evritix.databinding.FragmentVideoPlayerBindingSw600dpImpl;
import com.quamelia.evritix.databinding.FragmentWeightsOnboardingContainerBindingImpl;
import com.quamelia.evritix.databinding.FragmentWeightsOnboardingFinalBindingImpl;
import com.quamelia.evritix.databinding.FragmentWeightsOnboardingRecommendationsBindingImpl;
import com.quamelia.evritix.databinding.FragmentWeightsOnboardingRecommendationsBindingSw600dpImpl;
import com.quamelia.evritix.databinding.FragmentWeightsOnboardingVideoBindingImpl;
import com.quamelia.evritix.databinding.FragmentWeightsOnboardingWelcomeBindingImpl;
import com.quamelia.evritix.databinding.FragmentWeightsOnboardingWelcomeBindingSw600dpImpl;
import com.quamelia.evritix.databinding.FragmentWeightsVideoWorkoutBindingImpl;
import com.quamelia.evritix.databinding.FragmentWeightsVideoWorkoutBindingSw600dpImpl;
import com.quamelia.evritix.databinding.FragmentWeightsWorkoutContainerBindingImpl;
import com.quamelia.evritix.databinding.FragmentWeightsWorkoutReminderBindingImpl;
import com.quamelia.evritix.databinding.FragmentWeightsWorkoutSummaryBindingImpl;
import com.quamelia.evritix.databinding.FragmentWeightsWorkoutSummaryBindingSw600dpImpl;
import com.quamelia.evritix.databinding.FragmentWeightsWorkoutSummaryExercisesBindingImpl;
import com.quamelia.evritix.databinding.FragmentWeightsWorkoutSummaryExercisesBindingSw600dpImpl;
import com.quamelia.evritix.databinding.FragmentWeightsWorkoutSummaryOverviewBindingImpl;
import com.quamelia.evritix.databinding.FragmentWeightsWorkoutSummaryOverviewBindingSw600dpImpl;
import com.quamelia.evritix.databinding.FragmentWelcomeNoWifiBindingImpl;
import com.quamelia.evritix.databinding.FragmentWelcomeScreenBindingImpl;
import com.quamelia.evritix.databinding.FragmentWorkoutCompleteBindingImpl;
import com.quamelia.evritix.databinding.FragmentWorkoutHistoryDetailsBindingImpl;
import com.quamelia.evritix.databinding.FragmentWorkoutHistoryDetailsBindingSw600dpImpl;
import com.quamelia.evritix.databinding.FragmentWorkoutHistoryDetailsBindingSw940dpImpl;
import com.quamelia.evritix.databinding.FragmentWorkoutHistoryListBindingImpl;
import com.quamelia.evritix.databinding.FragmentWorkoutInternetLostBindingImpl;
import com.quamelia.evritix.databinding.FragmentWorkoutNpsBindingImpl;
import com.quamelia.evritix.databinding.FragmentWorkoutNpsBindingSw600dpImpl;
import com.quamelia.evritix.databinding.FragmentWorkoutSummaryBindingImpl;
import com.quamelia.evritix.databinding.FragmentWorkoutSummaryBindingSw600dpImpl;
import com.quamelia.evritix.databinding.FragmentWorkoutSummaryBindingSw940dpImpl;
import com.quamelia.evritix.databinding.FragmentWorkoutVideoBindingImpl;
import com.quamelia.evritix.databinding.FragmentWorkoutVideoBindingLandImpl;
import com.quamelia.evritix.databinding.FragmentWorkoutVideoBindingSw600dpImpl;
import com.quamelia.evritix.databinding.FragmentWorkoutVideoTachometerBindingImpl;
import com.quamelia.evritix.databinding.FragmentWorkoutVideoTachometerBindingLandImpl;
import com.quamelia.evritix.databinding.FragmentWorkoutVideoTachometerBindingSw600dpImpl;
import com.quamelia.evritix.databinding.GenericErrorScreenBindingImpl;
import com.quamelia.evritix.databinding.GenericModalBindingImpl;
import com.quamelia.evritix.databinding.GenericModalBindingSw600dpImpl;
import com.quamelia.evritix.databinding.HalCirclesBindingImpl;
import com.quamelia.evritix.databinding.HeightPickerBindingImpl;
import com.quamelia.evritix.databinding.ItemUserSelectionOptionAddProfileBindingImpl;
import com.quamelia.evritix.databinding.ItemUserSelectionOptionBindingImpl;
import com.quamelia.evritix.databinding.JhtSnackbarCommonBindingImpl;
import com.quamelia.evritix.databinding.JrnyCustomSeekbarBindingImpl;

/**
 * Maps layout ids and root view tags to generated binding classes. This method covers ids 101
 * through 150, with one case per layout name and one branch per resource folder that holds a
 * variant of it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The component and view are passed unchanged to the chosen binding's constructor. The result
   * depends only on localizedLayoutId and tag. An id in range with a matching tag returns a new
   * binding on every call. An id in range with any other tag throws IllegalArgumentException. Any
   * other id returns null.
   */
  private final androidx.databinding.ViewDataBinding internalGetViewDataBinding2(
      androidx.databinding.DataBindingComponent component, android.view.View view, int localizedLayoutId,
        java.lang.Object tag) {
    // The ids run contiguously from 101 to 150. An id without a case here falls through to the
    // null return, not to an exception.
    switch (localizedLayoutId) {
      case  101: {
        // Each tag is the resource folder, a slash, the layout name and the suffix _0. For the
        // default folder of this layout that is "layout/fragment_right_drawer_0". The literal is
        // the receiver of equals, so a null tag compares false and falls through to the throw
        // instead of raising NullPointerException.
        if ("layout/fragment_right_drawer_0".equals(tag)) {
          return new FragmentRightDrawerBindingImpl(component, view);
        }
        // A known id with an unmatched tag means the view's tag and this table disagree. The
        // message appends the tag as received, which prints as "null" when no tag was set.
        throw new IllegalArgumentException("The tag for fragment_right_drawer is invalid. Received: " + tag);
      }
      case  102: {
        if ("layout/fragment_right_drawer_machines_0".equals(tag)) {
          return new FragmentRightDrawerMachinesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_right_drawer_machines is invalid. Received: " + tag);
      }
      case  103: {
        if ("layout/fragment_right_drawer_metrics_0".equals(tag)) {
          return new FragmentRightDrawerMetricsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_right_drawer_metrics is invalid. Received: " + tag);
      }
      case  104: {
        if ("layout/fragment_right_drawer_subtitle_0".equals(tag)) {
          return new FragmentRightDrawerSubtitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_right_drawer_subtitle is invalid. Received: " + tag);
      }
      case  105: {
        if ("layout/fragment_right_drawer_volume_list_0".equals(tag)) {
          return new FragmentRightDrawerVolumeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_right_drawer_volume_list is invalid. Received: " + tag);
      }
      case  106: {
        if ("layout/fragment_screen_lock_code_dialog_0".equals(tag)) {
          return new FragmentScreenLockCodeDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_screen_lock_code_dialog is invalid. Received: " + tag);
      }
      case  107: {
        if ("layout/fragment_screen_lock_dialog_0".equals(tag)) {
          return new FragmentScreenLockDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_screen_lock_dialog is invalid. Received: " + tag);
      }
      case  108: {
        if ("layout/fragment_send_app_data_0".equals(tag)) {
          return new FragmentSendAppDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_send_app_data is invalid. Received: " + tag);
      }
      case  109: {
        if ("layout/fragment_service_instruction_0".equals(tag)) {
          return new FragmentServiceInstructionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_service_instruction is invalid. Received: " + tag);
      }
      case  110: {
        // Only the sw600dp tag is accepted for this id. A view inflated from the plain layout
        // folder for fragment_set_fitness_goals would throw below. Supporting such a variant needs
        // its own branch and binding class here.
        if ("layout-sw600dp/fragment_set_fitness_goals_0".equals(tag)) {
          return new FragmentSetFitnessGoalsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_set_fitness_goals is invalid. Received: " + tag);
      }
      case  111: {
        // Same rule as fragment_set_fitness_goals: only the layout-sw600dp tag has a branch, and
        // any other folder throws.
        if ("layout-sw600dp/fragment_set_running_ability_0".equals(tag)) {
          return new FragmentSetRunningAbilityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_set_running_ability is invalid. Received: " + tag);
      }
      case  112: {
        if ("layout/fragment_splash_0".equals(tag)) {
          return new FragmentSplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
      }
      // When a layout exists in several folders, each tag selects its own binding class. The
      // sw600dp tag gets FragmentTachometerBindingSw600dpImpl, not the default class. Because
      // equals compares whole strings, at most one branch can match, so the order of these checks
      // does not change the result.
      case  113: {
        if ("layout/fragment_tachometer_0".equals(tag)) {
          return new FragmentTachometerBindingImpl(component, view);
        }
        if ("layout-sw600dp/fragment_tachometer_0".equals(tag)) {
          return new FragmentTachometerBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tachometer is invalid. Received: " + tag);
      }
      case  114: {
        if ("layout/fragment_tachometer_bike_0".equals(tag)) {
          return new FragmentTachometerBikeBindingImpl(component, view);
        }
        if ("layout-sw600dp/fragment_tachometer_bike_0".equals(tag)) {
          return new FragmentTachometerBikeBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tachometer_bike is invalid. Received: " + tag);
      }
      case  115: {
        if ("layout/fragment_targets_explanation_0".equals(tag)) {
          return new FragmentTargetsExplanationBindingImpl(component, view);
        }
        if ("layout-sw600dp/fragment_targets_explanation_0".equals(tag)) {
          return new FragmentTargetsExplanationBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_targets_explanation is invalid. Received: " + tag);
      }
      case  116: {
        if ("layout/fragment_text_styles_0".equals(tag)) {
          return new FragmentTextStylesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_text_styles is invalid. Received: " + tag);
      }
      case  117: {
        if ("layout/fragment_top_tab_navigation_0".equals(tag)) {
          return new FragmentTopTabNavigationBindingImpl(component, view);
        }
        if ("layout-sw600dp/fragment_top_tab_navigation_0".equals(tag)) {
          return new FragmentTopTabNavigationBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_top_tab_navigation is invalid. Received: " + tag);
      }
      case  118: {
        if ("layout/fragment_troubleshooting_0".equals(tag)) {
          return new FragmentTroubleshootingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_troubleshooting is invalid. Received: " + tag);
      }
      case  119: {
        if ("layout/fragment_update_user_profile_0".equals(tag)) {
          return new FragmentUpdateUserProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_update_user_profile is invalid. Received: " + tag);
      }
      case  120: {
        if ("layout/fragment_user_selection_0".equals(tag)) {
          return new FragmentUserSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_selection is invalid. Received: " + tag);
      }
      // Three variants are accepted here: sw600dp, land and the default folder, each with a
      // separate class. The checks run in a different order than in other cases. Since tags are
      // compared exactly, reordering them is harmless.
      case  121: {
        if ("layout-sw600dp/fragment_video_player_0".equals(tag)) {
          return new FragmentVideoPlayerBindingSw600dpImpl(component, view);
        }
        if ("layout-land/fragment_video_player_0".equals(tag)) {
          return new FragmentVideoPlayerBindingLandImpl(component, view);
        }
        if ("layout/fragment_video_player_0".equals(tag)) {
          return new FragmentVideoPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_player is invalid. Received: " + tag);
      }
      case  122: {
        if ("layout/fragment_weights_onboarding_container_0".equals(tag)) {
          return new FragmentWeightsOnboardingContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weights_onboarding_container is invalid. Received: " + tag);
      }
      case  123: {
        if ("layout/fragment_weights_onboarding_final_0".equals(tag)) {
          return new FragmentWeightsOnboardingFinalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weights_onboarding_final is invalid. Received: " + tag);
      }
      case  124: {
        if ("layout/fragment_weights_onboarding_recommendations_0".equals(tag)) {
          return new FragmentWeightsOnboardingRecommendationsBindingImpl(component, view);
        }
        if ("layout-sw600dp/fragment_weights_onboarding_recommendations_0".equals(tag)) {
          return new FragmentWeightsOnboardingRecommendationsBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weights_onboarding_recommendations is invalid. Received: " + tag);
      }
      case  125: {
        if ("layout/fragment_weights_onboarding_video_0".equals(tag)) {
          return new FragmentWeightsOnboardingVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weights_onboarding_video is invalid. Received: " + tag);
      }
      case  126: {
        if ("layout/fragment_weights_onboarding_welcome_0".equals(tag)) {
          return new FragmentWeightsOnboardingWelcomeBindingImpl(component, view);
        }
        if ("layout-sw600dp/fragment_weights_onboarding_welcome_0".equals(tag)) {
          return new FragmentWeightsOnboardingWelcomeBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weights_onboarding_welcome is invalid. Received: " + tag);
      }
      case  127: {
        if ("layout-sw600dp/fragment_weights_video_workout_0".equals(tag)) {
          return new FragmentWeightsVideoWorkoutBindingSw600dpImpl(component, view);
        }
        if ("layout/fragment_weights_video_workout_0".equals(tag)) {
          return new FragmentWeightsVideoWorkoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weights_video_workout is invalid. Received: " + tag);
      }
      case  128: {
        if ("layout/fragment_weights_workout_container_0".equals(tag)) {
          return new FragmentWeightsWorkoutContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weights_workout_container is invalid. Received: " + tag);
      }
      case  129: {
        if ("layout/fragment_weights_workout_reminder_0".equals(tag)) {
          return new FragmentWeightsWorkoutReminderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weights_workout_reminder is invalid. Received: " + tag);
      }
      case  130: {
        if ("layout-sw600dp/fragment_weights_workout_summary_0".equals(tag)) {
          return new FragmentWeightsWorkoutSummaryBindingSw600dpImpl(component, view);
        }
        if ("layout/fragment_weights_workout_summary_0".equals(tag)) {
          return new FragmentWeightsWorkoutSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weights_workout_summary is invalid. Received: " + tag);
      }
      case  131: {
        if ("layout/fragment_weights_workout_summary_exercises_0".equals(tag)) {
          return new FragmentWeightsWorkoutSummaryExercisesBindingImpl(component, view);
        }
        if ("layout-sw600dp/fragment_weights_workout_summary_exercises_0".equals(tag)) {
          return new FragmentWeightsWorkoutSummaryExercisesBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weights_workout_summary_exercises is invalid. Received: " + tag);
      }
      case  132: {
        if ("layout-sw600dp/fragment_weights_workout_summary_overview_0".equals(tag)) {
          return new FragmentWeightsWorkoutSummaryOverviewBindingSw600dpImpl(component, view);
        }
        if ("layout/fragment_weights_workout_summary_overview_0".equals(tag)) {
          return new FragmentWeightsWorkoutSummaryOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weights_workout_summary_overview is invalid. Received: " + tag);
      }
      case  133: {
        if ("layout/fragment_welcome_no_wifi_0".equals(tag)) {
          return new FragmentWelcomeNoWifiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_welcome_no_wifi is invalid. Received: " + tag);
      }
      case  134: {
        if ("layout/fragment_welcome_screen_0".equals(tag)) {
          return new FragmentWelcomeScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_welcome_screen is invalid. Received: " + tag);
      }
      case  135: {
        if ("layout/fragment_workout_complete_0".equals(tag)) {
          return new FragmentWorkoutCompleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_workout_complete is invalid. Received: " + tag);
      }
      // Two width folders, sw600dp and sw940dp, plus the default folder are accepted. A tag from
      // any other qualified folder, a land variant for example, throws.
      case  136: {
        if ("layout-sw600dp/fragment_workout_history_details_0".equals(tag)) {
          return new FragmentWorkoutHistoryDetailsBindingSw600dpImpl(component, view);
        }
        if ("layout-sw940dp/fragment_workout_history_details_0".equals(tag)) {
          return new FragmentWorkoutHistoryDetailsBindingSw940dpImpl(component, view);
        }
        if ("layout/fragment_workout_history_details_0".equals(tag)) {
          return new FragmentWorkoutHistoryDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_workout_history_details is invalid. Received: " + tag);
      }
      case  137: {
        if ("layout/fragment_workout_history_list_0".equals(tag)) {
          return new FragmentWorkoutHistoryListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_workout_history_list is invalid. Received: " + tag);
      }
      case  138: {
        if ("layout/fragment_workout_internet_lost_0".equals(tag)) {
          return new FragmentWorkoutInternetLostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_workout_internet_lost is invalid. Received: " + tag);
      }
      case  139: {
        if ("layout-sw600dp/fragment_workout_nps_0".equals(tag)) {
          return new FragmentWorkoutNpsBindingSw600dpImpl(component, view);
        }
        if ("layout/fragment_workout_nps_0".equals(tag)) {
          return new FragmentWorkoutNpsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_workout_nps is invalid. Received: " + tag);
      }
      // The same three folders as fragment_workout_history_details are accepted here, checked
      // widest first. The order carries no meaning under exact matching.
      case  140: {
        if ("layout-sw940dp/fragment_workout_summary_0".equals(tag)) {
          return new FragmentWorkoutSummaryBindingSw940dpImpl(component, view);
        }
        if ("layout-sw600dp/fragment_workout_summary_0".equals(tag)) {
          return new FragmentWorkoutSummaryBindingSw600dpImpl(component, view);
        }
        if ("layout/fragment_workout_summary_0".equals(tag)) {
          return new FragmentWorkoutSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_workout_summary is invalid. Received: " + tag);
      }
      // sw600dp, default and land are accepted, and each maps to its own class. The default-folder
      // branch sits between the two qualified ones, which matters only for readability.
      case  141: {
        if ("layout-sw600dp/fragment_workout_video_0".equals(tag)) {
          return new FragmentWorkoutVideoBindingSw600dpImpl(component, view);
        }
        if ("layout/fragment_workout_video_0".equals(tag)) {
          return new FragmentWorkoutVideoBindingImpl(component, view);
        }
        if ("layout-land/fragment_workout_video_0".equals(tag)) {
          return new FragmentWorkoutVideoBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_workout_video is invalid. Received: " + tag);
      }
      // land, default and sw600dp are accepted. A sw600dp tag never reaches the land or default
      // classes, because the strings differ in the folder part.
      case  142: {
        if ("layout-land/fragment_workout_video_tachometer_0".equals(tag)) {
          return new FragmentWorkoutVideoTachometerBindingLandImpl(component, view);
        }
        if ("layout/fragment_workout_video_tachometer_0".equals(tag)) {
          return new FragmentWorkoutVideoTachometerBindingImpl(component, view);
        }
        if ("layout-sw600dp/fragment_workout_video_tachometer_0".equals(tag)) {
          return new FragmentWorkoutVideoTachometerBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_workout_video_tachometer is invalid. Received: " + tag);
      }
      case  143: {
        if ("layout/generic_error_screen_0".equals(tag)) {
          return new GenericErrorScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for generic_error_screen is invalid. Received: " + tag);
      }
      case  144: {
        if ("layout-sw600dp/generic_modal_0".equals(tag)) {
          return new GenericModalBindingSw600dpImpl(component, view);
        }
        if ("layout/generic_modal_0".equals(tag)) {
          return new GenericModalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for generic_modal is invalid. Received: " + tag);
      }
      case  145: {
        if ("layout/hal_circles_0".equals(tag)) {
          return new HalCirclesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hal_circles is invalid. Received: " + tag);
      }
      case  146: {
        if ("layout/height_picker_0".equals(tag)) {
          return new HeightPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for height_picker is invalid. Received: " + tag);
      }
      case  147: {
        if ("layout/item_user_selection_option_0".equals(tag)) {
          return new ItemUserSelectionOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_selection_option is invalid. Received: " + tag);
      }
      case  148: {
        if ("layout/item_user_selection_option_add_profile_0".equals(tag)) {
          return new ItemUserSelectionOptionAddProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_selection_option_add_profile is invalid. Received: " + tag);
      }
      case  149: {
        if ("layout/jht_snackbar_common_0".equals(tag)) {
          return new JhtSnackbarCommonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for jht_snackbar_common is invalid. Received: " + tag);
      }
      case  150: {
        if ("layout/jrny_custom_seekbar_0".equals(tag)) {
          return new JrnyCustomSeekbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for jrny_custom_seekbar is invalid. Received: " + tag);
      }
    }
    // Reached only when localizedLayoutId has no case from 101 through 150. Nothing is thrown
    // here, so a caller that gets null must treat the id as unmapped. A listed id with a wrong tag
    // never reaches this line, because every case ends in a throw.
    return null;
  }

}

package com.quamelia.evritix;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.databinding.AcivityAboutBindingImpl;
import com.quamelia.evritix.databinding.ActivityBiometricDataConsentBindingImpl;
import com.quamelia.evritix.databinding.ActivityBiometricDataConsentBindingSw600dpImpl;
import com.quamelia.evritix.databinding.ActivityConsoleUpdateBindingImpl;
import com.quamelia.evritix.databinding.ActivityCreateProfileBindingImpl;
import com.quamelia.evritix.databinding.ActivityDeviceConnectionBindingImpl;
import com.quamelia.evritix.databinding.ActivityDeviceConnectionBindingSw600dpImpl;
import com.quamelia.evritix.databinding.ActivityDeviceConnectionLottieContainerBindingImpl;
import com.quamelia.evritix.databinding.ActivityDocWebBindingImpl;
import com.quamelia.evritix.databinding.ActivityEmptyNavHostBindingImpl;
import com.quamelia.evritix.databinding.ActivityEntryBindingImpl;
import com.quamelia.evritix.databinding.ActivityForgotPasswordBindingImpl;
import com.quamelia.evritix.databinding.ActivityHomeBindingImpl;
import com.quamelia.evritix.databinding.ActivityHomeBindingSw600dpImpl;
import com.quamelia.evritix.databinding.ActivityPairUserFourBindingImpl;
import com.quamelia.evritix.databinding.ActivityPairUserTwoBindingImpl;
import com.quamelia.evritix.databinding.ActivityPairUserTwoBindingSw600dpImpl;
import com.quamelia.evritix.databinding.ActivityWebViewBindingImpl;
import com.quamelia.evritix.databinding.AppForcedUpdateModalBindingImpl;
import com.quamelia.evritix.databinding.AppForcedUpdateModalBindingSw600dpImpl;
import com.quamelia.evritix.databinding.AppUpdateModalBindingImpl;
import com.quamelia.evritix.databinding.AppUpdateModalBindingSw600dpImpl;
import com.quamelia.evritix.databinding.AppbarMenuBindingImpl;
import com.quamelia.evritix.databinding.AutoInclineTooltipContainerBindingImpl;
import com.quamelia.evritix.databinding.AutoResistanceTooltipContainerBindingImpl;
import com.quamelia.evritix.databinding.BiometricConsentModalBindingImpl;
import com.quamelia.evritix.databinding.BiometricConsentModalBindingSw600dpImpl;
import com.quamelia.evritix.databinding.BluetoothHeadphonesAlertBindingImpl;
import com.quamelia.evritix.databinding.ByodTreadInstructionsLayoutBindingImpl;
import com.quamelia.evritix.databinding.ByodTreadInstructionsLayoutBindingLandImpl;
import com.quamelia.evritix.databinding.CardViewListItemBindingImpl;
import com.quamelia.evritix.databinding.CardViewWorkoutHistoryListItemBindingImpl;
import com.quamelia.evritix.databinding.CardViewWorkoutHistoryListItemBindingSw600dpImpl;
import com.quamelia.evritix.databinding.CardViewWorkoutHistoryListItemBindingSw940dpImpl;
import com.quamelia.evritix.databinding.ChannelTabNavigationBindingImpl;
import com.quamelia.evritix.databinding.ChannelTabNavigationBindingSw600dpImpl;
import com.quamelia.evritix.databinding.EmergencyStopRemovedModalBindingImpl;
import com.quamelia.evritix.databinding.ErrorBarBindingImpl;
import com.quamelia.evritix.databinding.EtwCategoryBindingImpl;
import com.quamelia.evritix.databinding.ExerciseChartListItemBindingImpl;
import com.quamelia.evritix.databinding.ExerciseChartListItemBindingSw600dpImpl;
import com.quamelia.evritix.databinding.ExerciseInfoBarBindingImpl;
import com.quamelia.evritix.databinding.FeedfmPlayerControlsBindingImpl;
import com.quamelia.evritix.databinding.FeedfmPlayerControlsBindingSw600dpImpl;
import com.quamelia.evritix.databinding.FormCodeConfirmationBindingImpl;
import com.quamelia.evritix.databinding.FormFieldBindingImpl;
import com.quamelia.evritix.databinding.FormFieldPasswordBindingImpl;
import com.quamelia.evritix.databinding.FormFieldPhoneNumberBindingImpl;
import com.quamelia.evritix.databinding.FormFieldPhonenumBindingImpl;
import com.quamelia.evritix.databinding.FormRadioSelectBindingImpl;
import com.quamelia.evritix.databinding.FragmentAccountLandingBindingImpl;
import com.quamelia.evritix.databinding.FragmentAccountLoginBindingImpl;
import com.quamelia.evritix.databinding.FragmentAccountLoginBindingSw600dpImpl;
import com.quamelia.evritix.databinding.FragmentAccountRegistrationBindingImpl;
import com.quamelia.evritix.databinding.FragmentAdjustRecommendationDialogBindingImpl;
import com.quamelia.evritix.databinding.FragmentAdjustRecommendationDialogBindingSw600dpImpl;
import com.quamelia.evritix.databinding.FragmentAgreeInitialDialogBindingImpl;
import com.quamelia.evritix.databinding.FragmentAppsAndServicesBindingImpl;
import com.quamelia.evritix.databinding.FragmentBaseServiceConnectBindingImpl;
import com.quamelia.evritix.databinding.FragmentBindSmsCodeBindingImpl;
import com.quamelia.evritix.databinding.FragmentBindSmsConfirmBindingImpl;
import com.quamelia.evritix.databinding.FragmentChangeSmsCodeBindingImpl;
import com.quamelia.evritix.databinding.FragmentChangeSmsConfirmBindingImpl;
import com.quamelia.evritix.databinding.FragmentChangeUserPasswordBindingImpl;
import com.quamelia.evritix.databinding.FragmentChannelBindingImpl;
import com.quamelia.evritix.databinding.FragmentChannelBindingSw600dpImpl;

/**
 * Maps a layout id and the root view's tag to the binding class generated for that layout. One
 * layout can have several binding classes, one per resource folder (plain "layout",
 * "layout-sw600dp", "layout-sw940dp", "layout-land"), and the folder prefix in the tag decides
 * which class is built.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for internal layout ids 1 to 50, choosing the variant by the view's tag.
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Each case number is tied to exactly one layout name. If a case is renumbered without moving
    // its tag checks with it, views get the binding class of a different layout.
    switch(localizedLayoutId) {
      // A layout with a single variant accepts exactly one tag. The tag must match the folder and
      // file name character for character, including the trailing "_0".
      case 1: {
        // The string literal is the receiver of equals, so a null tag never throws
        // NullPointerException. It fails every check and reaches the IllegalArgumentException
        // below, whose message then ends in "Received: null".
        if ("layout/acivity_about_0".equals(tag)) {
          return new AcivityAboutBindingImpl(component, view);
        }
        // A tag that matches no variant of this layout is rejected rather than bound with a
        // guessed class. The message names the layout and the tag received, so a view tagged
        // "layout-land/acivity_about_0" reports that exact string.
        throw new IllegalArgumentException("The tag for acivity_about is invalid. Received: " + tag);
      }
      case 2: {
        // Two variants share this id, and the tag alone picks between them. The order of the
        // checks does not change the result, because each one is an exact comparison and the tags
        // differ.
        if ("layout-sw600dp/activity_biometric_data_consent_0".equals(tag)) {
          return new ActivityBiometricDataConsentBindingSw600dpImpl(component, view);
        }
        if ("layout/activity_biometric_data_consent_0".equals(tag)) {
          return new ActivityBiometricDataConsentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_biometric_data_consent is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/activity_console_update_0".equals(tag)) {
          return new ActivityConsoleUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_console_update is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/activity_create_profile_0".equals(tag)) {
          return new ActivityCreateProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_profile is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/activity_device_connection_0".equals(tag)) {
          return new ActivityDeviceConnectionBindingImpl(component, view);
        }
        if ("layout-sw600dp/activity_device_connection_0".equals(tag)) {
          return new ActivityDeviceConnectionBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_connection is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/activity_device_connection_lottie_container_0".equals(tag)) {
          return new ActivityDeviceConnectionLottieContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_connection_lottie_container is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/activity_doc_web_0".equals(tag)) {
          return new ActivityDocWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_doc_web is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/activity_empty_nav_host_0".equals(tag)) {
          return new ActivityEmptyNavHostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_empty_nav_host is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/activity_entry_0".equals(tag)) {
          return new ActivityEntryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_entry is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/activity_forgot_password_0".equals(tag)) {
          return new ActivityForgotPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/activity_home_0".equals(tag)) {
          return new ActivityHomeBindingImpl(component, view);
        }
        if ("layout-sw600dp/activity_home_0".equals(tag)) {
          return new ActivityHomeBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/activity_pair_user_four_0".equals(tag)) {
          return new ActivityPairUserFourBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pair_user_four is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/activity_pair_user_two_0".equals(tag)) {
          return new ActivityPairUserTwoBindingImpl(component, view);
        }
        if ("layout-sw600dp/activity_pair_user_two_0".equals(tag)) {
          return new ActivityPairUserTwoBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pair_user_two is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/activity_web_view_0".equals(tag)) {
          return new ActivityWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/app_forced_update_modal_0".equals(tag)) {
          return new AppForcedUpdateModalBindingImpl(component, view);
        }
        if ("layout-sw600dp/app_forced_update_modal_0".equals(tag)) {
          return new AppForcedUpdateModalBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_forced_update_modal is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/app_update_modal_0".equals(tag)) {
          return new AppUpdateModalBindingImpl(component, view);
        }
        if ("layout-sw600dp/app_update_modal_0".equals(tag)) {
          return new AppUpdateModalBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_update_modal is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/appbar_menu_0".equals(tag)) {
          return new AppbarMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for appbar_menu is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/auto_incline_tooltip_container_0".equals(tag)) {
          return new AutoInclineTooltipContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for auto_incline_tooltip_container is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/auto_resistance_tooltip_container_0".equals(tag)) {
          return new AutoResistanceTooltipContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for auto_resistance_tooltip_container is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/biometric_consent_modal_0".equals(tag)) {
          return new BiometricConsentModalBindingImpl(component, view);
        }
        if ("layout-sw600dp/biometric_consent_modal_0".equals(tag)) {
          return new BiometricConsentModalBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for biometric_consent_modal is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/bluetooth_headphones_alert_0".equals(tag)) {
          return new BluetoothHeadphonesAlertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bluetooth_headphones_alert is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/byod_tread_instructions_layout_0".equals(tag)) {
          return new ByodTreadInstructionsLayoutBindingImpl(component, view);
        }
        // This variant is chosen by the "layout-land/" prefix, an orientation folder, rather than
        // by a smallest-width folder as the other variants in this method are.
        if ("layout-land/byod_tread_instructions_layout_0".equals(tag)) {
          return new ByodTreadInstructionsLayoutBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for byod_tread_instructions_layout is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/card_view_list_item_0".equals(tag)) {
          return new CardViewListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_list_item is invalid. Received: " + tag);
      }
      case 24: {
        // This layout has three variants. Because matching is exact, "layout-sw940dp/" is never
        // taken for "layout-sw600dp/" or for the plain folder, whatever order the checks are in.
        if ("layout-sw600dp/card_view_workout_history_list_item_0".equals(tag)) {
          return new CardViewWorkoutHistoryListItemBindingSw600dpImpl(component, view);
        }
        if ("layout-sw940dp/card_view_workout_history_list_item_0".equals(tag)) {
          return new CardViewWorkoutHistoryListItemBindingSw940dpImpl(component, view);
        }
        if ("layout/card_view_workout_history_list_item_0".equals(tag)) {
          return new CardViewWorkoutHistoryListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_workout_history_list_item is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/channel_tab_navigation_0".equals(tag)) {
          return new ChannelTabNavigationBindingImpl(component, view);
        }
        if ("layout-sw600dp/channel_tab_navigation_0".equals(tag)) {
          return new ChannelTabNavigationBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for channel_tab_navigation is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/emergency_stop_removed_modal_0".equals(tag)) {
          return new EmergencyStopRemovedModalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for emergency_stop_removed_modal is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/error_bar_0".equals(tag)) {
          return new ErrorBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for error_bar is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/etw_category_0".equals(tag)) {
          return new EtwCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for etw_category is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/exercise_chart_list_item_0".equals(tag)) {
          return new ExerciseChartListItemBindingImpl(component, view);
        }
        if ("layout-sw600dp/exercise_chart_list_item_0".equals(tag)) {
          return new ExerciseChartListItemBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for exercise_chart_list_item is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/exercise_info_bar_0".equals(tag)) {
          return new ExerciseInfoBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for exercise_info_bar is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/feedfm_player_controls_0".equals(tag)) {
          return new FeedfmPlayerControlsBindingImpl(component, view);
        }
        if ("layout-sw600dp/feedfm_player_controls_0".equals(tag)) {
          return new FeedfmPlayerControlsBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feedfm_player_controls is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/form_code_confirmation_0".equals(tag)) {
          return new FormCodeConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for form_code_confirmation is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/form_field_0".equals(tag)) {
          return new FormFieldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for form_field is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/form_field_password_0".equals(tag)) {
          return new FormFieldPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for form_field_password is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/form_field_phone_number_0".equals(tag)) {
          return new FormFieldPhoneNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for form_field_phone_number is invalid. Received: " + tag);
      }
      case 36: {
        // This layout is separate from form_field_phone_number in case 35, with its own id, tag
        // and binding class. Keeping the two names distinct keeps each view mapped to its own
        // class.
        if ("layout/form_field_phonenum_0".equals(tag)) {
          return new FormFieldPhonenumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for form_field_phonenum is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/form_radio_select_0".equals(tag)) {
          return new FormRadioSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for form_radio_select is invalid. Received: " + tag);
      }
      case 38: {
        // Only the sw600dp tag is accepted for this id, and it builds the class that has no folder
        // suffix in its name. A view carrying this id but inflated from any other folder throws
        // below.
        if ("layout-sw600dp/fragment_account_landing_0".equals(tag)) {
          return new FragmentAccountLandingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_landing is invalid. Received: " + tag);
      }
      case 39: {
        // The sw600dp check comes before the plain one here and after it in other cases. Exact
        // matching makes that order irrelevant.
        if ("layout-sw600dp/fragment_account_login_0".equals(tag)) {
          return new FragmentAccountLoginBindingSw600dpImpl(component, view);
        }
        if ("layout/fragment_account_login_0".equals(tag)) {
          return new FragmentAccountLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_login is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/fragment_account_registration_0".equals(tag)) {
          return new FragmentAccountRegistrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_registration is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/fragment_adjust_recommendation_dialog_0".equals(tag)) {
          return new FragmentAdjustRecommendationDialogBindingImpl(component, view);
        }
        if ("layout-sw600dp/fragment_adjust_recommendation_dialog_0".equals(tag)) {
          return new FragmentAdjustRecommendationDialogBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_adjust_recommendation_dialog is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/fragment_agree_initial_dialog_0".equals(tag)) {
          return new FragmentAgreeInitialDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_agree_initial_dialog is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/fragment_apps_and_services_0".equals(tag)) {
          return new FragmentAppsAndServicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_apps_and_services is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/fragment_base_service_connect_0".equals(tag)) {
          return new FragmentBaseServiceConnectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_service_connect is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/fragment_bind_sms_code_0".equals(tag)) {
          return new FragmentBindSmsCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_sms_code is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/fragment_bind_sms_confirm_0".equals(tag)) {
          return new FragmentBindSmsConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_sms_confirm is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/fragment_change_sms_code_0".equals(tag)) {
          return new FragmentChangeSmsCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_sms_code is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/fragment_change_sms_confirm_0".equals(tag)) {
          return new FragmentChangeSmsConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_sms_confirm is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/fragment_change_user_password_0".equals(tag)) {
          return new FragmentChangeUserPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_user_password is invalid. Received: " + tag);
      }
      case 50: {
        if ("layout/fragment_channel_0".equals(tag)) {
          return new FragmentChannelBindingImpl(component, view);
        }
        if ("layout-sw600dp/fragment_channel_0".equals(tag)) {
          return new FragmentChannelBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_channel is invalid. Received: " + tag);
      }
      // An id outside 1 to 50 returns null instead of throwing. A caller can therefore tell an id
      // this method does not cover apart from a covered id whose tag is wrong.
      default:
        return null;
    }
  }
}

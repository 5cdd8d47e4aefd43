package com.quamelia.evritix;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.quamelia.evritix.databinding.ListItemTroubleshootingSectionBindingImpl;
import com.quamelia.evritix.databinding.ListItemTroubleshootingSectionWithImageBindingImpl;
import com.quamelia.evritix.databinding.ListItemTroubleshootingTipBindingImpl;
import com.quamelia.evritix.databinding.ListItemTroubleshootingTitleBindingImpl;
import com.quamelia.evritix.databinding.ListItemWorkoutCardBindingImpl;
import com.quamelia.evritix.databinding.ListItemWorkoutCardCategoryBindingImpl;
import com.quamelia.evritix.databinding.ListItemWorkoutHistoryBindingImpl;
import com.quamelia.evritix.databinding.ListItemWorkoutHistoryBindingSw600dpImpl;
import com.quamelia.evritix.databinding.ListItemWorkoutHistoryBindingSw940dpImpl;
import com.quamelia.evritix.databinding.ListJournalOverviewLatestWorkoutBindingImpl;
import com.quamelia.evritix.databinding.ListProfileMenuBindingImpl;
import com.quamelia.evritix.databinding.ListTabMenuItemBindingImpl;
import com.quamelia.evritix.databinding.ListWorkoutCompleteSummaryDetailsBindingImpl;
import com.quamelia.evritix.databinding.ManageFitnessGoalItemBindingImpl;
import com.quamelia.evritix.databinding.ManageFitnessGoalItemBindingSw600dpImpl;
import com.quamelia.evritix.databinding.ManageGoalModalBindingImpl;
import com.quamelia.evritix.databinding.ManageGoalModalBindingSw600dpImpl;
import com.quamelia.evritix.databinding.ManageProfilesRecyclerViewItemsBindingImpl;
import com.quamelia.evritix.databinding.MetricHeartRateBindingImpl;
import com.quamelia.evritix.databinding.MetricTabBindingImpl;
import com.quamelia.evritix.databinding.ModalStuckButtonBindingImpl;
import com.quamelia.evritix.databinding.OverlayErrorModalBindingImpl;
import com.quamelia.evritix.databinding.PopupJrnyTooltipBindingImpl;
import com.quamelia.evritix.databinding.PopupMachineProfilesBindingImpl;
import com.quamelia.evritix.databinding.PopupPlayerWorkoutBindingImpl;
import com.quamelia.evritix.databinding.PopupSortingBindingImpl;
import com.quamelia.evritix.databinding.PopupWorkoutDetailMenuBindingImpl;
import com.quamelia.evritix.databinding.RateWorkoutModalBindingImpl;
import com.quamelia.evritix.databinding.RateWorkoutModalBindingSw600dpImpl;
import com.quamelia.evritix.databinding.SpinnerBindingImpl;
import com.quamelia.evritix.databinding.SupportAndFeedbackModalBindingImpl;
import com.quamelia.evritix.databinding.TabMenuBindingImpl;
import com.quamelia.evritix.databinding.TachMetricBarBindingImpl;
import com.quamelia.evritix.databinding.TachMetricBarBindingSw600dpImpl;
import com.quamelia.evritix.databinding.TooltipAutoResistanceBindingImpl;
import com.quamelia.evritix.databinding.TooltipAutoResistanceBindingSw600dpImpl;
import com.quamelia.evritix.databinding.TooltipAutoResistanceInstructionBindingImpl;
import com.quamelia.evritix.databinding.TooltipAutoResistanceInstructionBindingSw600dpImpl;
import com.quamelia.evritix.databinding.TreadmillPassiveWorkoutPausedOverlayBindingImpl;
import com.quamelia.evritix.databinding.TreadmillPassiveWorkoutPausedOverlayBindingLandImpl;
import com.quamelia.evritix.databinding.TwoButtonFormModalBindingImpl;
import com.quamelia.evritix.databinding.TwoButtonFormModalBindingSw600dpImpl;
import com.quamelia.evritix.databinding.TwoButtonModalBindingImpl;
import com.quamelia.evritix.databinding.TwoButtonModalBindingSw600dpImpl;
import com.quamelia.evritix.databinding.UiUpdateModalBindingImpl;
import com.quamelia.evritix.databinding.UiUpdateModalBindingSw940dpImpl;
import com.quamelia.evritix.databinding.UiUpdateModalItemBindingImpl;
import com.quamelia.evritix.databinding.UiUpdateModalItemBindingSw600dpImpl;
import com.quamelia.evritix.databinding.UiUpdateModalItemBindingSw720dpImpl;
import com.quamelia.evritix.databinding.UiUpdateModalItemBindingSw940dpImpl;
import com.quamelia.evritix.databinding.UserProfileIconRoundCustomViewBindingImpl;
import com.quamelia.evritix.databinding.ViewAgreementCheckboxBindingImpl;
import com.quamelia.evritix.databinding.ViewBarFilterButtonBindingImpl;
import com.quamelia.evritix.databinding.ViewBluetoothConnectionsBindingImpl;
import com.quamelia.evritix.databinding.ViewCameraPreviewBindingImpl;
import com.quamelia.evritix.databinding.ViewChangeServiceBindingImpl;
import com.quamelia.evritix.databinding.ViewCountdownBindingImpl;
import com.quamelia.evritix.databinding.ViewFilterableContentBindingImpl;
import com.quamelia.evritix.databinding.ViewFilterableContentBindingLandImpl;
import com.quamelia.evritix.databinding.ViewFloatingMetricsBarBindingImpl;
import com.quamelia.evritix.databinding.ViewIntensityRatingAnimatedBindingImpl;
import com.quamelia.evritix.databinding.ViewJfyNoContentBindingImpl;
import com.quamelia.evritix.databinding.ViewMachineButtonBindingImpl;
import com.quamelia.evritix.databinding.ViewMetricsBarBindingImpl;
import com.quamelia.evritix.databinding.ViewMetricsBarBindingLandImpl;
import com.quamelia.evritix.databinding.ViewMetricsBarBindingSw600dpImpl;
import com.quamelia.evritix.databinding.ViewNewSongPopupBindingImpl;
import com.quamelia.evritix.databinding.ViewPlayerControlsBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Returns the generated binding for layout ids 201 to 250 after checking the layout tag;
  // returns null for any other id.
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component,
      View view, int layoutId, Object tag) {
    // Every case either returns a binding or throws, so control never falls from one case into the
    // next, and no id in this range can reach the null return at the end.
    switch(layoutId) {
      // The case number and the tag strings must name the same layout. If the number for a layout
      // changes without its tag checks moving with it, every lookup for that id throws even though
      // the view itself is valid.
      case 201: {
        // The constant string is the receiver of equals, so a null tag fails the match instead of
        // raising a NullPointerException. A tag that is not a String also fails, because
        // String.equals only matches another String with the same characters.
        if ("layout/list_item_troubleshooting_section_0".equals(tag)) {
          // A new binding is created on every call; nothing is cached or reused here.
          return new ListItemTroubleshootingSectionBindingImpl(component, view);
        }
        // Reached when the id is known but the tag matches none of its variants. A null tag prints
        // as "Received: null". Callers get null only for an id outside this switch, and an
        // exception for a known id with a wrong tag.
        throw new IllegalArgumentException("The tag for list_item_troubleshooting_section is invalid. Received: " + tag);
      }
      case 202: {
        // The tag must match in full, including the folder prefix and the trailing "_0". The tag
        // for list_item_troubleshooting_section shares a leading part with this one but does not
        // match it. The reverse holds for case 201.
        if ("layout/list_item_troubleshooting_section_with_image_0".equals(tag)) {
          return new ListItemTroubleshootingSectionWithImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_troubleshooting_section_with_image is invalid. Received: " + tag);
      }
      case 203: {
        if ("layout/list_item_troubleshooting_tip_0".equals(tag)) {
          return new ListItemTroubleshootingTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_troubleshooting_tip is invalid. Received: " + tag);
      }
      case 204: {
        if ("layout/list_item_troubleshooting_title_0".equals(tag)) {
          return new ListItemTroubleshootingTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_troubleshooting_title is invalid. Received: " + tag);
      }
      case 205: {
        if ("layout/list_item_workout_card_0".equals(tag)) {
          return new ListItemWorkoutCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_workout_card is invalid. Received: " + tag);
      }
      // As with 201 and 202, this tag and the one for list_item_workout_card differ only by a
      // suffix, and exact comparison keeps them apart.
      case 206: {
        if ("layout/list_item_workout_card_category_0".equals(tag)) {
          return new ListItemWorkoutCardCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_workout_card_category is invalid. Received: " + tag);
      }
      // A layout with several resource-folder variants gets one branch per variant. The folder
      // prefix in the tag picks the binding class, here the sw600dp, sw940dp and default versions.
      // Each tag is an exact string, so at most one branch can match, and the order of the checks
      // does not change the result.
      case 207: {
        if ("layout-sw600dp/list_item_workout_history_0".equals(tag)) {
          return new ListItemWorkoutHistoryBindingSw600dpImpl(component, view);
        }
        if ("layout-sw940dp/list_item_workout_history_0".equals(tag)) {
          return new ListItemWorkoutHistoryBindingSw940dpImpl(component, view);
        }
        if ("layout/list_item_workout_history_0".equals(tag)) {
          return new ListItemWorkoutHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_workout_history is invalid. Received: " + tag);
      }
      case 208: {
        if ("layout/list_journal_overview_latest_workout_0".equals(tag)) {
          return new ListJournalOverviewLatestWorkoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_journal_overview_latest_workout is invalid. Received: " + tag);
      }
      case 209: {
        if ("layout/list_profile_menu_0".equals(tag)) {
          return new ListProfileMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_profile_menu is invalid. Received: " + tag);
      }
      case 210: {
        if ("layout/list_tab_menu_item_0".equals(tag)) {
          return new ListTabMenuItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_tab_menu_item is invalid. Received: " + tag);
      }
      case 211: {
        if ("layout/list_workout_complete_summary_details_0".equals(tag)) {
          return new ListWorkoutCompleteSummaryDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_workout_complete_summary_details is invalid. Received: " + tag);
      }
      case 212: {
        if ("layout-sw600dp/manage_fitness_goal_item_0".equals(tag)) {
          return new ManageFitnessGoalItemBindingSw600dpImpl(component, view);
        }
        if ("layout/manage_fitness_goal_item_0".equals(tag)) {
          return new ManageFitnessGoalItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for manage_fitness_goal_item is invalid. Received: " + tag);
      }
      // Here the default variant is checked before sw600dp, the reverse of several neighbouring
      // cases. This has no effect because the two tags can never both equal the same value.
      case 213: {
        if ("layout/manage_goal_modal_0".equals(tag)) {
          return new ManageGoalModalBindingImpl(component, view);
        }
        if ("layout-sw600dp/manage_goal_modal_0".equals(tag)) {
          return new ManageGoalModalBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for manage_goal_modal is invalid. Received: " + tag);
      }
      case 214: {
        if ("layout/manage_profiles_recycler_view_items_0".equals(tag)) {
          return new ManageProfilesRecyclerViewItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for manage_profiles_recycler_view_items is invalid. Received: " + tag);
      }
      case 215: {
        if ("layout/metric_heart_rate_0".equals(tag)) {
          return new MetricHeartRateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for metric_heart_rate is invalid. Received: " + tag);
      }
      case 216: {
        if ("layout/metric_tab_0".equals(tag)) {
          return new MetricTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for metric_tab is invalid. Received: " + tag);
      }
      case 217: {
        if ("layout/modal_stuck_button_0".equals(tag)) {
          return new ModalStuckButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for modal_stuck_button is invalid. Received: " + tag);
      }
      case 218: {
        if ("layout/overlay_error_modal_0".equals(tag)) {
          return new OverlayErrorModalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for overlay_error_modal is invalid. Received: " + tag);
      }
      case 219: {
        if ("layout/popup_jrny_tooltip_0".equals(tag)) {
          return new PopupJrnyTooltipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_jrny_tooltip is invalid. Received: " + tag);
      }
      case 220: {
        if ("layout/popup_machine_profiles_0".equals(tag)) {
          return new PopupMachineProfilesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_machine_profiles is invalid. Received: " + tag);
      }
      case 221: {
        if ("layout/popup_player_workout_0".equals(tag)) {
          return new PopupPlayerWorkoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_player_workout is invalid. Received: " + tag);
      }
      case 222: {
        if ("layout/popup_sorting_0".equals(tag)) {
          return new PopupSortingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_sorting is invalid. Received: " + tag);
      }
      case 223: {
        if ("layout/popup_workout_detail_menu_0".equals(tag)) {
          return new PopupWorkoutDetailMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_workout_detail_menu is invalid. Received: " + tag);
      }
      case 224: {
        if ("layout-sw600dp/rate_workout_modal_0".equals(tag)) {
          return new RateWorkoutModalBindingSw600dpImpl(component, view);
        }
        if ("layout/rate_workout_modal_0".equals(tag)) {
          return new RateWorkoutModalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rate_workout_modal is invalid. Received: " + tag);
      }
      case 225: {
        if ("layout/spinner_0".equals(tag)) {
          return new SpinnerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for spinner is invalid. Received: " + tag);
      }
      case 226: {
        if ("layout/support_and_feedback_modal_0".equals(tag)) {
          return new SupportAndFeedbackModalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for support_and_feedback_modal is invalid. Received: " + tag);
      }
      case 227: {
        if ("layout/tab_menu_0".equals(tag)) {
          return new TabMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tab_menu is invalid. Received: " + tag);
      }
      case 228: {
        if ("layout-sw600dp/tach_metric_bar_0".equals(tag)) {
          return new TachMetricBarBindingSw600dpImpl(component, view);
        }
        if ("layout/tach_metric_bar_0".equals(tag)) {
          return new TachMetricBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tach_metric_bar is invalid. Received: " + tag);
      }
      case 229: {
        if ("layout-sw600dp/tooltip_auto_resistance_0".equals(tag)) {
          return new TooltipAutoResistanceBindingSw600dpImpl(component, view);
        }
        if ("layout/tooltip_auto_resistance_0".equals(tag)) {
          return new TooltipAutoResistanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tooltip_auto_resistance is invalid. Received: " + tag);
      }
      case 230: {
        if ("layout-sw600dp/tooltip_auto_resistance_instruction_0".equals(tag)) {
          return new TooltipAutoResistanceInstructionBindingSw600dpImpl(component, view);
        }
        if ("layout/tooltip_auto_resistance_instruction_0".equals(tag)) {
          return new TooltipAutoResistanceInstructionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tooltip_auto_resistance_instruction is invalid. Received: " + tag);
      }
      // The landscape variant is chosen only by the exact "layout-land/" prefix. A tag from a
      // folder that adds another qualifier to land would match neither branch and would throw.
      case 231: {
        if ("layout/treadmill_passive_workout_paused_overlay_0".equals(tag)) {
          return new TreadmillPassiveWorkoutPausedOverlayBindingImpl(component, view);
        }
        if ("layout-land/treadmill_passive_workout_paused_overlay_0".equals(tag)) {
          return new TreadmillPassiveWorkoutPausedOverlayBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for treadmill_passive_workout_paused_overlay is invalid. Received: " + tag);
      }
      case 232: {
        if ("layout-sw600dp/two_button_form_modal_0".equals(tag)) {
          return new TwoButtonFormModalBindingSw600dpImpl(component, view);
        }
        if ("layout/two_button_form_modal_0".equals(tag)) {
          return new TwoButtonFormModalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for two_button_form_modal is invalid. Received: " + tag);
      }
      case 233: {
        if ("layout/two_button_modal_0".equals(tag)) {
          return new TwoButtonModalBindingImpl(component, view);
        }
        if ("layout-sw600dp/two_button_modal_0".equals(tag)) {
          return new TwoButtonModalBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for two_button_modal is invalid. Received: " + tag);
      }
      case 234: {
        if ("layout/ui_update_modal_0".equals(tag)) {
          return new UiUpdateModalBindingImpl(component, view);
        }
        if ("layout-sw940dp/ui_update_modal_0".equals(tag)) {
          return new UiUpdateModalBindingSw940dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_update_modal is invalid. Received: " + tag);
      }
      // Four variants share this id. A tag for a width bucket with no branch here, for example one
      // from a layout-sw800dp folder, is rejected by the exception below rather than mapped to the
      // nearest size.
      case 235: {
        if ("layout/ui_update_modal_item_0".equals(tag)) {
          return new UiUpdateModalItemBindingImpl(component, view);
        }
        if ("layout-sw600dp/ui_update_modal_item_0".equals(tag)) {
          return new UiUpdateModalItemBindingSw600dpImpl(component, view);
        }
        if ("layout-sw940dp/ui_update_modal_item_0".equals(tag)) {
          return new UiUpdateModalItemBindingSw940dpImpl(component, view);
        }
        if ("layout-sw720dp/ui_update_modal_item_0".equals(tag)) {
          return new UiUpdateModalItemBindingSw720dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_update_modal_item is invalid. Received: " + tag);
      }
      case 236: {
        if ("layout/user_profile_icon_round_custom_view_0".equals(tag)) {
          return new UserProfileIconRoundCustomViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_profile_icon_round_custom_view is invalid. Received: " + tag);
      }
      case 237: {
        if ("layout/view_agreement_checkbox_0".equals(tag)) {
          return new ViewAgreementCheckboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_agreement_checkbox is invalid. Received: " + tag);
      }
      // This binding is built from a View array. The single root view passed to this method is
      // wrapped in a one-element array, so one mapper method serves both constructor forms.
      case 238: {
        if ("layout/view_bar_filter_button_0".equals(tag)) {
          return new ViewBarFilterButtonBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_bar_filter_button is invalid. Received: " + tag);
      }
      case 239: {
        if ("layout/view_bluetooth_connections_0".equals(tag)) {
          return new ViewBluetoothConnectionsBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_bluetooth_connections is invalid. Received: " + tag);
      }
      case 240: {
        if ("layout/view_camera_preview_0".equals(tag)) {
          return new ViewCameraPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_camera_preview is invalid. Received: " + tag);
      }
      case 241: {
        if ("layout/view_change_service_0".equals(tag)) {
          return new ViewChangeServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_change_service is invalid. Received: " + tag);
      }
      case 242: {
        if ("layout/view_countdown_0".equals(tag)) {
          return new ViewCountdownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_countdown is invalid. Received: " + tag);
      }
      // Both the default and landscape variants of this layout take the array form. Each branch
      // passes the root the way its own binding class's constructor expects, so a branch added
      // here follows that class, not its neighbours.
      case 243: {
        if ("layout/view_filterable_content_0".equals(tag)) {
          return new ViewFilterableContentBindingImpl(component, new View[]{view});
        }
        if ("layout-land/view_filterable_content_0".equals(tag)) {
          return new ViewFilterableContentBindingLandImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_filterable_content is invalid. Received: " + tag);
      }
      case 244: {
        if ("layout/view_floating_metrics_bar_0".equals(tag)) {
          return new ViewFloatingMetricsBarBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_floating_metrics_bar is invalid. Received: " + tag);
      }
      case 245: {
        if ("layout/view_intensity_rating_animated_0".equals(tag)) {
          return new ViewIntensityRatingAnimatedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_intensity_rating_animated is invalid. Received: " + tag);
      }
      case 246: {
        if ("layout/view_jfy_no_content_0".equals(tag)) {
          return new ViewJfyNoContentBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_jfy_no_content is invalid. Received: " + tag);
      }
      case 247: {
        if ("layout/view_machine_button_0".equals(tag)) {
          return new ViewMachineButtonBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_machine_button is invalid. Received: " + tag);
      }
      // Three variants map to three distinct binding classes: default, land and sw600dp. Which one
      // is built depends only on the tag carried by the inflated view, not on the current screen
      // or orientation at the time of the call.
      case 248: {
        if ("layout/view_metrics_bar_0".equals(tag)) {
          return new ViewMetricsBarBindingImpl(component, view);
        }
        if ("layout-land/view_metrics_bar_0".equals(tag)) {
          return new ViewMetricsBarBindingLandImpl(component, view);
        }
        if ("layout-sw600dp/view_metrics_bar_0".equals(tag)) {
          return new ViewMetricsBarBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_metrics_bar is invalid. Received: " + tag);
      }
      case 249: {
        if ("layout/view_new_song_popup_0".equals(tag)) {
          return new ViewNewSongPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_new_song_popup is invalid. Received: " + tag);
      }
      case 250: {
        if ("layout/view_player_controls_0".equals(tag)) {
          return new ViewPlayerControlsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_player_controls is invalid. Received: " + tag);
      }
    }
    // An unrecognised id produces no exception here. The null return leaves it to the caller to
    // decide what an unknown id means.
    return null;
  }

}

package com.quamelia.evritix;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.quamelia.evritix.databinding.LayoutCodeConfirmationBottomButtonsBindingImpl;
import com.quamelia.evritix.databinding.LayoutCustomPickerBindingImpl;
import com.quamelia.evritix.databinding.LayoutDebugToolsBindingImpl;
import com.quamelia.evritix.databinding.LayoutEulaButtonsBindingImpl;
import com.quamelia.evritix.databinding.LayoutModalityPickerBarBindingImpl;
import com.quamelia.evritix.databinding.LayoutModalityPickerBarBindingSw720dpImpl;
import com.quamelia.evritix.databinding.LayoutSeekbarBindingImpl;
import com.quamelia.evritix.databinding.LayoutTransparentOverlayBindingImpl;
import com.quamelia.evritix.databinding.ListHeadphonesBindingImpl;
import com.quamelia.evritix.databinding.ListItemAvailableMachineBindingImpl;
import com.quamelia.evritix.databinding.ListItemAvailableProfileBindingImpl;
import com.quamelia.evritix.databinding.ListItemConnectionHeaderBindingImpl;
import com.quamelia.evritix.databinding.ListItemEntertainmentEtwBindingImpl;
import com.quamelia.evritix.databinding.ListItemEntertainmentMusicBindingImpl;
import com.quamelia.evritix.databinding.ListItemEntertainmentPhoneFilteredBindingImpl;
import com.quamelia.evritix.databinding.ListItemEntertainmentStreamingBindingImpl;
import com.quamelia.evritix.databinding.ListItemFilterPhotoCellBindingImpl;
import com.quamelia.evritix.databinding.ListItemFilterThreeChipBindingImpl;
import com.quamelia.evritix.databinding.ListItemFilterTitleBindingImpl;
import com.quamelia.evritix.databinding.ListItemFilterTwoChipBindingImpl;
import com.quamelia.evritix.databinding.ListItemFitnessGoalBindingImpl;
import com.quamelia.evritix.databinding.ListItemFitnessGoalBindingSw600dpImpl;
import com.quamelia.evritix.databinding.ListItemFloatingChannelVolumeBindingImpl;
import com.quamelia.evritix.databinding.ListItemFloatingMasterVolumeBindingImpl;
import com.quamelia.evritix.databinding.ListItemLogExercisesBindingImpl;
import com.quamelia.evritix.databinding.ListItemLogExercisesBindingSw600dpImpl;
import com.quamelia.evritix.databinding.ListItemMetricsSettingsMenuBindingImpl;
import com.quamelia.evritix.databinding.ListItemPreviewDetailsDifficultyBindingImpl;
import com.quamelia.evritix.databinding.ListItemPreviewDetailsDifficultyItemBindingImpl;
import com.quamelia.evritix.databinding.ListItemPreviewDetailsDividerBindingImpl;
import com.quamelia.evritix.databinding.ListItemPreviewDetailsEffortBindingImpl;
import com.quamelia.evritix.databinding.ListItemPreviewDetailsEffortItemBindingImpl;
import com.quamelia.evritix.databinding.ListItemPreviewDetailsEntertainmentBindingImpl;
import com.quamelia.evritix.databinding.ListItemPreviewDetailsEquipmentBindingImpl;
import com.quamelia.evritix.databinding.ListItemPreviewDetailsEtwBindingImpl;
import com.quamelia.evritix.databinding.ListItemPreviewDetailsFeaturesBindingImpl;
import com.quamelia.evritix.databinding.ListItemPreviewDetailsFeaturesTagBindingImpl;
import com.quamelia.evritix.databinding.ListItemPreviewDetailsOverviewBindingImpl;
import com.quamelia.evritix.databinding.ListItemPreviewDetailsOverviewBlankBindingImpl;
import com.quamelia.evritix.databinding.ListItemPreviewDetailsOverviewBlankBindingSw600dpImpl;
import com.quamelia.evritix.databinding.ListItemPreviewDetailsPlanBindingImpl;
import com.quamelia.evritix.databinding.ListItemPreviewDetailsPlanBindingSw600dpImpl;
import com.quamelia.evritix.databinding.ListItemPreviewDetailsPlanItemBindingImpl;
import com.quamelia.evritix.databinding.ListItemPreviewDetailsPlanTagBindingImpl;
import com.quamelia.evritix.databinding.ListItemPreviewDetailsTitleBindingImpl;
import com.quamelia.evritix.databinding.ListItemPreviewDetailsTrainerBindingImpl;
import com.quamelia.evritix.databinding.ListItemRecommendationCardBindingImpl;
import com.quamelia.evritix.databinding.ListItemRightDrawerChannelVolumeBindingImpl;
import com.quamelia.evritix.databinding.ListItemRightDrawerMasterVolumeBindingImpl;
import com.quamelia.evritix.databinding.ListItemRightDrawerSubtitleBindingImpl;
import com.quamelia.evritix.databinding.ListItemRunningAbilityBindingImpl;
import com.quamelia.evritix.databinding.ListItemRunningAbilityBindingSw600dpImpl;
import com.quamelia.evritix.databinding.ListItemSettingsTableBindingImpl;
import com.quamelia.evritix.databinding.ListItemSortingValueBindingImpl;
import com.quamelia.evritix.databinding.ListItemTroubleshootingDescriptionBindingImpl;
import com.quamelia.evritix.databinding.ListItemTroubleshootingMachinesImageBindingImpl;

/**
 * Maps layout identifiers to generated binding implementations. Each lookup
 * checks the supplied tag against the expected layout name, throwing when it
 * does not match, and returns the matching binding, or null for any other
 * identifier.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Resolves a binding for one of the layout ids 151 to 200. The id picks the layout, and the
   * view's tag, compared as an exact string, picks which resource variant of that layout the view
   * came from. Both must agree before an instance is built. Every successful call builds a new
   * binding object, and nothing is cached here.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Ids outside 151..200 match no case and fall through to the null return at the end, so this
    // method never throws for them. A null result means the id is not handled here, not that the
    // tag was bad.
    switch(internalId) {
      case  151: {
        // The tag has the form "<resource folder>/<layout name>_0", for example
        // "layout/layout_code_confirmation_bottom_buttons_0" for the default folder. The literal
        // is the receiver of equals, so a null tag or a tag that is not a String simply fails the
        // test instead of throwing a NullPointerException.
        if ("layout/layout_code_confirmation_bottom_buttons_0".equals(tag)) {
          return new LayoutCodeConfirmationBottomButtonsBindingImpl(component, view);
        }
        // Reached for a known id whose tag is wrong or missing, such as a view inflated from a
        // different layout or one with no tag at all. In that case the message ends with
        // "Received: null". Throwing here, instead of returning null, keeps a tag mismatch from
        // being confused with an id this method does not handle.
        throw new IllegalArgumentException("The tag for layout_code_confirmation_bottom_buttons is invalid. Received: " + tag);
      }
      case  152: {
        if ("layout/layout_custom_picker_0".equals(tag)) {
          // Unlike every other case in this method, this binding's constructor takes an array of
          // root views, so the single view is wrapped in a one-element array.
          return new LayoutCustomPickerBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_custom_picker is invalid. Received: " + tag);
      }
      case  153: {
        if ("layout/layout_debug_tools_0".equals(tag)) {
          return new LayoutDebugToolsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_debug_tools is invalid. Received: " + tag);
      }
      case  154: {
        if ("layout/layout_eula_buttons_0".equals(tag)) {
          return new LayoutEulaButtonsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_eula_buttons is invalid. Received: " + tag);
      }
      case  155: {
        // Layouts that also exist in a screen-width qualified folder share one id, so the id alone
        // cannot choose the class. The tag's folder prefix decides instead: "layout-sw720dp/..."
        // gets the Sw720dp class and "layout/..." the default one. The two tags are exact and
        // distinct, so the order of these two checks does not matter.
        if ("layout-sw720dp/layout_modality_picker_bar_0".equals(tag)) {
          return new LayoutModalityPickerBarBindingSw720dpImpl(component, view);
        }
        if ("layout/layout_modality_picker_bar_0".equals(tag)) {
          return new LayoutModalityPickerBarBindingImpl(component, view);
        }
        // The message names only the layout, not the folder. A tag from a qualified folder that
        // has no branch above also lands here, so each variant folder needs its own equals check
        // before this throw.
        throw new IllegalArgumentException("The tag for layout_modality_picker_bar is invalid. Received: " + tag);
      }
      case  156: {
        if ("layout/layout_seekbar_0".equals(tag)) {
          return new LayoutSeekbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_seekbar is invalid. Received: " + tag);
      }
      case  157: {
        if ("layout/layout_transparent_overlay_0".equals(tag)) {
          return new LayoutTransparentOverlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_transparent_overlay is invalid. Received: " + tag);
      }
      case  158: {
        if ("layout/list_headphones_0".equals(tag)) {
          return new ListHeadphonesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_headphones is invalid. Received: " + tag);
      }
      case  159: {
        if ("layout/list_item_available_machine_0".equals(tag)) {
          return new ListItemAvailableMachineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_available_machine is invalid. Received: " + tag);
      }
      case  160: {
        if ("layout/list_item_available_profile_0".equals(tag)) {
          return new ListItemAvailableProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_available_profile is invalid. Received: " + tag);
      }
      case  161: {
        if ("layout/list_item_connection_header_0".equals(tag)) {
          return new ListItemConnectionHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_connection_header is invalid. Received: " + tag);
      }
      case  162: {
        if ("layout/list_item_entertainment_etw_0".equals(tag)) {
          return new ListItemEntertainmentEtwBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_entertainment_etw is invalid. Received: " + tag);
      }
      case  163: {
        if ("layout/list_item_entertainment_music_0".equals(tag)) {
          return new ListItemEntertainmentMusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_entertainment_music is invalid. Received: " + tag);
      }
      case  164: {
        if ("layout/list_item_entertainment_phone_filtered_0".equals(tag)) {
          return new ListItemEntertainmentPhoneFilteredBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_entertainment_phone_filtered is invalid. Received: " + tag);
      }
      case  165: {
        if ("layout/list_item_entertainment_streaming_0".equals(tag)) {
          return new ListItemEntertainmentStreamingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_entertainment_streaming is invalid. Received: " + tag);
      }
      case  166: {
        if ("layout/list_item_filter_photo_cell_0".equals(tag)) {
          return new ListItemFilterPhotoCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_filter_photo_cell is invalid. Received: " + tag);
      }
      case  167: {
        if ("layout/list_item_filter_three_chip_0".equals(tag)) {
          return new ListItemFilterThreeChipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_filter_three_chip is invalid. Received: " + tag);
      }
      case  168: {
        if ("layout/list_item_filter_title_0".equals(tag)) {
          return new ListItemFilterTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_filter_title is invalid. Received: " + tag);
      }
      case  169: {
        if ("layout/list_item_filter_two_chip_0".equals(tag)) {
          return new ListItemFilterTwoChipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_filter_two_chip is invalid. Received: " + tag);
      }
      case  170: {
        if ("layout/list_item_fitness_goal_0".equals(tag)) {
          // Same split by folder as id 155, here for sw600dp. Ids 173, 186, 187 and 196 follow the
          // same pattern, some testing the qualified tag first and some the default one, which is
          // equivalent because only one of the two strings can equal the tag.
          return new ListItemFitnessGoalBindingImpl(component, view);
        }
        if ("layout-sw600dp/list_item_fitness_goal_0".equals(tag)) {
          return new ListItemFitnessGoalBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_fitness_goal is invalid. Received: " + tag);
      }
      case  171: {
        if ("layout/list_item_floating_channel_volume_0".equals(tag)) {
          return new ListItemFloatingChannelVolumeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_floating_channel_volume is invalid. Received: " + tag);
      }
      case  172: {
        if ("layout/list_item_floating_master_volume_0".equals(tag)) {
          return new ListItemFloatingMasterVolumeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_floating_master_volume is invalid. Received: " + tag);
      }
      case  173: {
        if ("layout-sw600dp/list_item_log_exercises_0".equals(tag)) {
          return new ListItemLogExercisesBindingSw600dpImpl(component, view);
        }
        if ("layout/list_item_log_exercises_0".equals(tag)) {
          return new ListItemLogExercisesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_log_exercises is invalid. Received: " + tag);
      }
      case  174: {
        if ("layout/list_item_metrics_settings_menu_0".equals(tag)) {
          return new ListItemMetricsSettingsMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_metrics_settings_menu is invalid. Received: " + tag);
      }
      case  175: {
        if ("layout/list_item_preview_details_difficulty_0".equals(tag)) {
          return new ListItemPreviewDetailsDifficultyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_preview_details_difficulty is invalid. Received: " + tag);
      }
      case  176: {
        if ("layout/list_item_preview_details_difficulty_item_0".equals(tag)) {
          return new ListItemPreviewDetailsDifficultyItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_preview_details_difficulty_item is invalid. Received: " + tag);
      }
      case  177: {
        if ("layout/list_item_preview_details_divider_0".equals(tag)) {
          return new ListItemPreviewDetailsDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_preview_details_divider is invalid. Received: " + tag);
      }
      case  178: {
        if ("layout/list_item_preview_details_effort_0".equals(tag)) {
          return new ListItemPreviewDetailsEffortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_preview_details_effort is invalid. Received: " + tag);
      }
      case  179: {
        if ("layout/list_item_preview_details_effort_item_0".equals(tag)) {
          return new ListItemPreviewDetailsEffortItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_preview_details_effort_item is invalid. Received: " + tag);
      }
      case  180: {
        if ("layout/list_item_preview_details_entertainment_0".equals(tag)) {
          return new ListItemPreviewDetailsEntertainmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_preview_details_entertainment is invalid. Received: " + tag);
      }
      case  181: {
        if ("layout/list_item_preview_details_equipment_0".equals(tag)) {
          return new ListItemPreviewDetailsEquipmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_preview_details_equipment is invalid. Received: " + tag);
      }
      case  182: {
        if ("layout/list_item_preview_details_etw_0".equals(tag)) {
          return new ListItemPreviewDetailsEtwBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_preview_details_etw is invalid. Received: " + tag);
      }
      case  183: {
        if ("layout/list_item_preview_details_features_0".equals(tag)) {
          return new ListItemPreviewDetailsFeaturesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_preview_details_features is invalid. Received: " + tag);
      }
      case  184: {
        if ("layout/list_item_preview_details_features_tag_0".equals(tag)) {
          return new ListItemPreviewDetailsFeaturesTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_preview_details_features_tag is invalid. Received: " + tag);
      }
      case  185: {
        if ("layout/list_item_preview_details_overview_0".equals(tag)) {
          return new ListItemPreviewDetailsOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_preview_details_overview is invalid. Received: " + tag);
      }
      case  186: {
        if ("layout/list_item_preview_details_overview_blank_0".equals(tag)) {
          return new ListItemPreviewDetailsOverviewBlankBindingImpl(component, view);
        }
        if ("layout-sw600dp/list_item_preview_details_overview_blank_0".equals(tag)) {
          return new ListItemPreviewDetailsOverviewBlankBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_preview_details_overview_blank is invalid. Received: " + tag);
      }
      case  187: {
        if ("layout-sw600dp/list_item_preview_details_plan_0".equals(tag)) {
          return new ListItemPreviewDetailsPlanBindingSw600dpImpl(component, view);
        }
        if ("layout/list_item_preview_details_plan_0".equals(tag)) {
          return new ListItemPreviewDetailsPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_preview_details_plan is invalid. Received: " + tag);
      }
      case  188: {
        if ("layout/list_item_preview_details_plan_item_0".equals(tag)) {
          return new ListItemPreviewDetailsPlanItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_preview_details_plan_item is invalid. Received: " + tag);
      }
      case  189: {
        if ("layout/list_item_preview_details_plan_tag_0".equals(tag)) {
          return new ListItemPreviewDetailsPlanTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_preview_details_plan_tag is invalid. Received: " + tag);
      }
      case  190: {
        if ("layout/list_item_preview_details_title_0".equals(tag)) {
          return new ListItemPreviewDetailsTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_preview_details_title is invalid. Received: " + tag);
      }
      case  191: {
        if ("layout/list_item_preview_details_trainer_0".equals(tag)) {
          return new ListItemPreviewDetailsTrainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_preview_details_trainer is invalid. Received: " + tag);
      }
      case  192: {
        if ("layout/list_item_recommendation_card_0".equals(tag)) {
          return new ListItemRecommendationCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_recommendation_card is invalid. Received: " + tag);
      }
      case  193: {
        if ("layout/list_item_right_drawer_channel_volume_0".equals(tag)) {
          return new ListItemRightDrawerChannelVolumeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_right_drawer_channel_volume is invalid. Received: " + tag);
      }
      case  194: {
        if ("layout/list_item_right_drawer_master_volume_0".equals(tag)) {
          return new ListItemRightDrawerMasterVolumeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_right_drawer_master_volume is invalid. Received: " + tag);
      }
      case  195: {
        if ("layout/list_item_right_drawer_subtitle_0".equals(tag)) {
          return new ListItemRightDrawerSubtitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_right_drawer_subtitle is invalid. Received: " + tag);
      }
      case  196: {
        if ("layout/list_item_running_ability_0".equals(tag)) {
          return new ListItemRunningAbilityBindingImpl(component, view);
        }
        if ("layout-sw600dp/list_item_running_ability_0".equals(tag)) {
          return new ListItemRunningAbilityBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_running_ability is invalid. Received: " + tag);
      }
      case  197: {
        if ("layout/list_item_settings_table_0".equals(tag)) {
          return new ListItemSettingsTableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_settings_table is invalid. Received: " + tag);
      }
      case  198: {
        if ("layout/list_item_sorting_value_0".equals(tag)) {
          return new ListItemSortingValueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_sorting_value is invalid. Received: " + tag);
      }
      case  199: {
        if ("layout/list_item_troubleshooting_description_0".equals(tag)) {
          return new ListItemTroubleshootingDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_troubleshooting_description is invalid. Received: " + tag);
      }
      case  200: {
        if ("layout/list_item_troubleshooting_machines_image_0".equals(tag)) {
          return new ListItemTroubleshootingMachinesImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_troubleshooting_machines_image is invalid. Received: " + tag);
      }
    }
    // Only ids with no case above reach this line, because every listed case either returns a
    // binding or throws. A null here therefore always means the id is not in 151..200.
    return null;
  }

}

/*
 * Turns a layout resource id and an inflated root view into the matching binding object for this
 * app's data-bound layouts. getDataBinder translates the resource id through
 * INTERNAL_LAYOUT_ID_LOOKUP into a local number from 1 to 264. It then reads the root view's tag
 * and hands both to one of six range helpers, which compare the tag with each configuration
 * folder's expected string and construct that variant's binding. A second getDataBinder overload
 * serves the eleven numbers whose bindings are built from a View array. getLayoutId maps tag
 * strings back to resource ids, convertBrIdToString names binding variables by number, and
 * collectDependencies returns two further mappers; every table is static and is only read once
 * filled.
 */
package com.quamelia.evritix;

import android.util.SparseIntArray;
import androidx.databinding.DataBinderMapper;
import android.view.View;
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
import com.quamelia.evritix.databinding.ViewResendCodeBindingImpl;
import com.quamelia.evritix.databinding.ViewTopNavBarBindingImpl;
import com.quamelia.evritix.databinding.ViewVayDebuggerMenuBindingImpl;
import com.quamelia.evritix.databinding.ViewVoiceAssistantBindingImpl;
import com.quamelia.evritix.databinding.ViewWeightsPauseOverlayBindingImpl;
import com.quamelia.evritix.databinding.ViewWorkoutPlayerRadioBindingImpl;
import com.quamelia.evritix.databinding.ViewWorkoutPlayerRadioBindingLandImpl;
import com.quamelia.evritix.databinding.ViewWorkoutRatingAnimatedBindingImpl;
import com.quamelia.evritix.databinding.ViewWorkoutRatingBindingImpl;
import com.quamelia.evritix.databinding.ViewWorkoutsNoContentBindingImpl;
import com.quamelia.evritix.databinding.WeightPickerBindingImpl;
import com.quamelia.evritix.databinding.WeightsMetricBarBindingImpl;
import com.quamelia.evritix.databinding.WeightsMetricBarBindingSw600dpImpl;
import com.quamelia.evritix.databinding.WeightsOverviewExerciseButtonsLayoutBindingImpl;
import com.quamelia.evritix.databinding.WeightsVideoWorkoutLogExerciseModalBindingImpl;
import com.quamelia.evritix.databinding.WeightsVideoWorkoutLogExerciseModalBindingSw600dpImpl;
import com.quamelia.evritix.databinding.WorkoutNpsRaitingItemBindingImpl;
import com.quamelia.evritix.databinding.WorkoutNpsRaitingItemBindingSw600dpImpl;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import android.util.SparseArray;


/**
 * Subclasses the data binding library's DataBinderMapper and overrides five of its methods, which
 * are its only non-private members. Every field is static, so separate instances share the same
 * tables and behave identically. The LAYOUT_ constants give each data-bound layout name one local
 * number, however many configuration folders that layout appears in. activity_home has a plain and
 * an sw600dp tag but still owns the single number 11, and the folder is resolved later from the
 * view's tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Numbering starts at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats any result not above 0 as an unknown layout. A layout numbered 0 here
   * would therefore never get a binding. The switch cases below match on the literal 1 rather than
   * on this name, so changing the value here without changing the matching case label breaks the
   * lookup.
   */
  private static final int LAYOUT_ACIVITYABOUT = 1;

  /**
   * activity_biometric_data_consent is accepted with a plain and an sw600dp tag. Both share this
   * number, and case 2 tells them apart only by comparing the view's tag, so the tablet variant
   * needs no constant of its own.
   */
  private static final int LAYOUT_ACTIVITYBIOMETRICDATACONSENT = 2;

  private static final int LAYOUT_ACTIVITYCONSOLEUPDATE = 3;

  private static final int LAYOUT_ACTIVITYCREATEPROFILE = 4;

  /**
   * activity_device_connection and activity_device_connection_lottie_container (6) are separate
   * layouts with separate numbers, even though one name begins with the other. Lookups compare
   * whole resource ids and whole tag strings, so a shared prefix never makes one layout match the
   * other.
   */
  private static final int LAYOUT_ACTIVITYDEVICECONNECTION = 5;

  private static final int LAYOUT_ACTIVITYDEVICECONNECTIONLOTTIECONTAINER = 6;

  private static final int LAYOUT_ACTIVITYDOCWEB = 7;

  private static final int LAYOUT_ACTIVITYEMPTYNAVHOST = 8;

  private static final int LAYOUT_ACTIVITYENTRY = 9;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 10;

  /**
   * Worked path through getDataBinder for activity_home: its resource id reads back 11 from
   * INTERNAL_LAYOUT_ID_LOOKUP, and (11 - 1) / 50 = 0 selects internalGetViewDataBinding0. There
   * case 11 builds the plain or the sw600dp binding, depending on which of the two tag strings the
   * view carries.
   */
  private static final int LAYOUT_ACTIVITYHOME = 11;

  private static final int LAYOUT_ACTIVITYPAIRUSERFOUR = 12;

  private static final int LAYOUT_ACTIVITYPAIRUSERTWO = 13;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 14;

  private static final int LAYOUT_APPFORCEDUPDATEMODAL = 15;

  private static final int LAYOUT_APPUPDATEMODAL = 16;

  private static final int LAYOUT_APPBARMENU = 17;

  private static final int LAYOUT_AUTOINCLINETOOLTIPCONTAINER = 18;

  private static final int LAYOUT_AUTORESISTANCETOOLTIPCONTAINER = 19;

  private static final int LAYOUT_BIOMETRICCONSENTMODAL = 20;

  private static final int LAYOUT_BLUETOOTHHEADPHONESALERT = 21;

  /**
   * byod_tread_instructions_layout has a plain and a layout-land variant rather than a width-based
   * one. The landscape binding is built only when the inflated view carries the tag with the
   * layout-land folder prefix.
   */
  private static final int LAYOUT_BYODTREADINSTRUCTIONSLAYOUT = 22;

  private static final int LAYOUT_CARDVIEWLISTITEM = 23;

  /**
   * card_view_workout_history_list_item has three variants, plain, sw600dp and sw940dp, all
   * resolved through this one number. Case 24 tests the three tag strings in turn and throws
   * IllegalArgumentException if none of them equals the view's tag.
   */
  private static final int LAYOUT_CARDVIEWWORKOUTHISTORYLISTITEM = 24;

  private static final int LAYOUT_CHANNELTABNAVIGATION = 25;

  private static final int LAYOUT_EMERGENCYSTOPREMOVEDMODAL = 26;

  private static final int LAYOUT_ERRORBAR = 27;

  private static final int LAYOUT_ETWCATEGORY = 28;

  private static final int LAYOUT_EXERCISECHARTLISTITEM = 29;

  private static final int LAYOUT_EXERCISEINFOBAR = 30;

  private static final int LAYOUT_FEEDFMPLAYERCONTROLS = 31;

  private static final int LAYOUT_FORMCODECONFIRMATION = 32;

  private static final int LAYOUT_FORMFIELD = 33;

  private static final int LAYOUT_FORMFIELDPASSWORD = 34;

  /**
   * form_field_phone_number and form_field_phonenum (36) are two separate layouts with separate
   * numbers, tags and binding classes. Their tag strings differ, so neither case accepts a view
   * inflated from the other layout.
   */
  private static final int LAYOUT_FORMFIELDPHONENUMBER = 35;

  private static final int LAYOUT_FORMFIELDPHONENUM = 36;

  private static final int LAYOUT_FORMRADIOSELECT = 37;

  /**
   * fragment_account_landing is known only by its sw600dp tag. Case 38 accepts just
   * "layout-sw600dp/fragment_account_landing_0" and builds FragmentAccountLandingBindingImpl from
   * it, so a view carrying a plain-folder tag throws IllegalArgumentException.
   */
  private static final int LAYOUT_FRAGMENTACCOUNTLANDING = 38;

  private static final int LAYOUT_FRAGMENTACCOUNTLOGIN = 39;

  private static final int LAYOUT_FRAGMENTACCOUNTREGISTRATION = 40;

  private static final int LAYOUT_FRAGMENTADJUSTRECOMMENDATIONDIALOG = 41;

  private static final int LAYOUT_FRAGMENTAGREEINITIALDIALOG = 42;

  private static final int LAYOUT_FRAGMENTAPPSANDSERVICES = 43;

  private static final int LAYOUT_FRAGMENTBASESERVICECONNECT = 44;

  private static final int LAYOUT_FRAGMENTBINDSMSCODE = 45;

  private static final int LAYOUT_FRAGMENTBINDSMSCONFIRM = 46;

  private static final int LAYOUT_FRAGMENTCHANGESMSCODE = 47;

  private static final int LAYOUT_FRAGMENTCHANGESMSCONFIRM = 48;

  private static final int LAYOUT_FRAGMENTCHANGEUSERPASSWORD = 49;

  /**
   * Last number handled by internalGetViewDataBinding0, since (50 - 1) / 50 = 0 in integer
   * division, while 51 gives 50 / 50 = 1 and moves to the next helper. Inserting a layout earlier
   * in this list shifts every later number, and numbers that cross a multiple of 50 then need
   * their cases moved to the neighbouring helper.
   */
  private static final int LAYOUT_FRAGMENTCHANNEL = 50;

  /**
   * Opens the second group: (51 - 1) / 50 = 1, so numbers 51 to 100 are sent to
   * internalGetViewDataBinding1, whose case labels repeat these values as literals.
   */
  private static final int LAYOUT_FRAGMENTCHOOSEWORKOUT = 51;

  private static final int LAYOUT_FRAGMENTCODECONFIRMATION = 52;

  private static final int LAYOUT_FRAGMENTCONSOLEUPDATECOMPLETION = 53;

  private static final int LAYOUT_FRAGMENTCONSOLEUPDATEDOWNLOAD = 54;

  private static final int LAYOUT_FRAGMENTCONSOLEUPDATEINSTALL = 55;

  private static final int LAYOUT_FRAGMENTCONSOLEUPDATEWARNING = 56;

  private static final int LAYOUT_FRAGMENTDELETEACCOUNT = 57;

  private static final int LAYOUT_FRAGMENTDOWNLOADVIFILES = 58;

  private static final int LAYOUT_FRAGMENTENTERTAINMENTINFO = 59;

  private static final int LAYOUT_FRAGMENTENTERTAINMENTSELECTION = 60;

  private static final int LAYOUT_FRAGMENTETW = 61;

  private static final int LAYOUT_FRAGMENTEULAACCEPTANCEDIALOG = 62;

  private static final int LAYOUT_FRAGMENTFILTERDIALOG = 63;

  private static final int LAYOUT_FRAGMENTFORMCOACHSUMMARY = 64;

  private static final int LAYOUT_FRAGMENTHEADPHONEFORGET = 65;

  private static final int LAYOUT_FRAGMENTINFOTOOLTIP = 66;

  private static final int LAYOUT_FRAGMENTINTERNETLOST = 67;

  private static final int LAYOUT_FRAGMENTINTERNETREQUIRED = 68;

  private static final int LAYOUT_FRAGMENTJOURNAL = 69;

  private static final int LAYOUT_FRAGMENTJOURNALCALORIECHART = 70;

  private static final int LAYOUT_FRAGMENTJOURNALOVERVIEW = 71;

  private static final int LAYOUT_FRAGMENTJOURNALOVERVIEWDETAILS = 72;

  private static final int LAYOUT_FRAGMENTJOURNALOVERVIEWLATESTWORKOUT = 73;

  private static final int LAYOUT_FRAGMENTJOURNALPASTWORKOUTS = 74;

  /**
   * fragment_just_for_you has a plain and an sw940dp variant and no sw600dp one. Case 75 therefore
   * accepts only the plain tag or the layout-sw940dp tag, and a tag naming any other folder
   * throws.
   */
  private static final int LAYOUT_FRAGMENTJUSTFORYOU = 75;

  private static final int LAYOUT_FRAGMENTMAINTENANCEREMINDERMODAL = 76;

  private static final int LAYOUT_FRAGMENTMANAGEPROFILES = 77;

  private static final int LAYOUT_FRAGMENTMANAGEYOURGOALS = 78;

  private static final int LAYOUT_FRAGMENTMEMBERSHIPWEBVIEW = 79;

  private static final int LAYOUT_FRAGMENTMETRICSSETTINGSMENUBLUETOOTH = 80;

  private static final int LAYOUT_FRAGMENTMETRICSSETTINGSMENUDIALOG = 81;

  private static final int LAYOUT_FRAGMENTMETRICSSETTINGSMENULIST = 82;

  private static final int LAYOUT_FRAGMENTMUSCLEDEMO = 83;

  private static final int LAYOUT_FRAGMENTMUSICPLAYER = 84;

  private static final int LAYOUT_FRAGMENTNAVIGATIONHOST = 85;

  private static final int LAYOUT_FRAGMENTNEWPASSWORD = 86;

  private static final int LAYOUT_FRAGMENTNOCONNECTION = 87;

  /**
   * fragment_no_connection2 is a layout distinct from fragment_no_connection (87). The trailing 2
   * is part of the layout name and sits before the _0 suffix in its tag,
   * "layout/fragment_no_connection2_0".
   */
  private static final int LAYOUT_FRAGMENTNOCONNECTION2 = 88;

  private static final int LAYOUT_FRAGMENTPHONEBINDING = 89;

  private static final int LAYOUT_FRAGMENTPREVIEW = 90;

  private static final int LAYOUT_FRAGMENTPRIVACYCENTER = 91;

  private static final int LAYOUT_FRAGMENTPRIVACYCENTERPERMISSIONS = 92;

  private static final int LAYOUT_FRAGMENTPROFILE = 93;

  private static final int LAYOUT_FRAGMENTPROFILEABOUT = 94;

  private static final int LAYOUT_FRAGMENTPROFILEDETAILS = 95;

  private static final int LAYOUT_FRAGMENTPROFILEINFO = 96;

  private static final int LAYOUT_FRAGMENTPROFILEREMINDERMODAL = 97;

  private static final int LAYOUT_FRAGMENTPROFILESECURITY = 98;

  private static final int LAYOUT_FRAGMENTPROFILESETPASSWORD = 99;

  /**
   * Top of the second group: (100 - 1) / 50 = 1 still routes 100 to internalGetViewDataBinding1,
   * while 101 gives 100 / 50 = 2.
   */
  private static final int LAYOUT_FRAGMENTPROGRAMSTAB = 100;

  /**
   * Start of the third group, 101 to 150, which getDataBinder hands to
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_FRAGMENTRIGHTDRAWER = 101;

  private static final int LAYOUT_FRAGMENTRIGHTDRAWERMACHINES = 102;

  private static final int LAYOUT_FRAGMENTRIGHTDRAWERMETRICS = 103;

  private static final int LAYOUT_FRAGMENTRIGHTDRAWERSUBTITLE = 104;

  private static final int LAYOUT_FRAGMENTRIGHTDRAWERVOLUMELIST = 105;

  private static final int LAYOUT_FRAGMENTSCREENLOCKCODEDIALOG = 106;

  private static final int LAYOUT_FRAGMENTSCREENLOCKDIALOG = 107;

  private static final int LAYOUT_FRAGMENTSENDAPPDATA = 108;

  private static final int LAYOUT_FRAGMENTSERVICEINSTRUCTION = 109;

  /**
   * Like fragment_account_landing, fragment_set_fitness_goals is recognized only through its
   * sw600dp tag. Case 110 builds FragmentSetFitnessGoalsBindingImpl from that tag, and any other
   * tag, including the plain-folder one, throws.
   */
  private static final int LAYOUT_FRAGMENTSETFITNESSGOALS = 110;

  /**
   * fragment_set_running_ability follows the same pattern as number 110. Case 111 accepts only the
   * layout-sw600dp tag and builds FragmentSetRunningAbilityBindingImpl from it.
   */
  private static final int LAYOUT_FRAGMENTSETRUNNINGABILITY = 111;

  private static final int LAYOUT_FRAGMENTSPLASH = 112;

  private static final int LAYOUT_FRAGMENTTACHOMETER = 113;

  private static final int LAYOUT_FRAGMENTTACHOMETERBIKE = 114;

  private static final int LAYOUT_FRAGMENTTARGETSEXPLANATION = 115;

  private static final int LAYOUT_FRAGMENTTEXTSTYLES = 116;

  private static final int LAYOUT_FRAGMENTTOPTABNAVIGATION = 117;

  private static final int LAYOUT_FRAGMENTTROUBLESHOOTING = 118;

  private static final int LAYOUT_FRAGMENTUPDATEUSERPROFILE = 119;

  private static final int LAYOUT_FRAGMENTUSERSELECTION = 120;

  /**
   * fragment_video_player has three variants under one number, sw600dp, layout-land and plain, and
   * each maps to its own binding class in case 121.
   */
  private static final int LAYOUT_FRAGMENTVIDEOPLAYER = 121;

  private static final int LAYOUT_FRAGMENTWEIGHTSONBOARDINGCONTAINER = 122;

  private static final int LAYOUT_FRAGMENTWEIGHTSONBOARDINGFINAL = 123;

  private static final int LAYOUT_FRAGMENTWEIGHTSONBOARDINGRECOMMENDATIONS = 124;

  private static final int LAYOUT_FRAGMENTWEIGHTSONBOARDINGVIDEO = 125;

  private static final int LAYOUT_FRAGMENTWEIGHTSONBOARDINGWELCOME = 126;

  private static final int LAYOUT_FRAGMENTWEIGHTSVIDEOWORKOUT = 127;

  private static final int LAYOUT_FRAGMENTWEIGHTSWORKOUTCONTAINER = 128;

  private static final int LAYOUT_FRAGMENTWEIGHTSWORKOUTREMINDER = 129;

  private static final int LAYOUT_FRAGMENTWEIGHTSWORKOUTSUMMARY = 130;

  private static final int LAYOUT_FRAGMENTWEIGHTSWORKOUTSUMMARYEXERCISES = 131;

  private static final int LAYOUT_FRAGMENTWEIGHTSWORKOUTSUMMARYOVERVIEW = 132;

  private static final int LAYOUT_FRAGMENTWELCOMENOWIFI = 133;

  private static final int LAYOUT_FRAGMENTWELCOMESCREEN = 134;

  private static final int LAYOUT_FRAGMENTWORKOUTCOMPLETE = 135;

  /**
   * fragment_workout_history_details is resolved among plain, sw600dp and sw940dp variants in case
   * 136, and each tag produces its own binding class.
   */
  private static final int LAYOUT_FRAGMENTWORKOUTHISTORYDETAILS = 136;

  private static final int LAYOUT_FRAGMENTWORKOUTHISTORYLIST = 137;

  private static final int LAYOUT_FRAGMENTWORKOUTINTERNETLOST = 138;

  private static final int LAYOUT_FRAGMENTWORKOUTNPS = 139;

  private static final int LAYOUT_FRAGMENTWORKOUTSUMMARY = 140;

  private static final int LAYOUT_FRAGMENTWORKOUTVIDEO = 141;

  private static final int LAYOUT_FRAGMENTWORKOUTVIDEOTACHOMETER = 142;

  private static final int LAYOUT_GENERICERRORSCREEN = 143;

  private static final int LAYOUT_GENERICMODAL = 144;

  private static final int LAYOUT_HALCIRCLES = 145;

  private static final int LAYOUT_HEIGHTPICKER = 146;

  private static final int LAYOUT_ITEMUSERSELECTIONOPTION = 147;

  private static final int LAYOUT_ITEMUSERSELECTIONOPTIONADDPROFILE = 148;

  private static final int LAYOUT_JHTSNACKBARCOMMON = 149;

  /**
   * Last number of the third group: 150 - 1 = 149, and 149 / 50 = 2, so 150 still reaches
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_JRNYCUSTOMSEEKBAR = 150;

  /**
   * Opens the fourth group, 151 to 200, which getDataBinder hands to internalGetViewDataBinding3
   * because (151 - 1) / 50 = 3.
   */
  private static final int LAYOUT_LAYOUTCODECONFIRMATIONBOTTOMBUTTONS = 151;

  /**
   * layout_custom_picker is one of the eleven layouts whose binding class is built from a View
   * array. Both getDataBinder overloads handle number 152: the single-view one wraps its view in a
   * one-element array, and the array overload passes the caller's array through.
   */
  private static final int LAYOUT_LAYOUTCUSTOMPICKER = 152;

  private static final int LAYOUT_LAYOUTDEBUGTOOLS = 153;

  private static final int LAYOUT_LAYOUTEULABUTTONS = 154;

  /**
   * layout_modality_picker_bar's alternate variant is in the sw720dp folder rather than sw600dp.
   * Case 155 therefore checks the layout-sw720dp tag and the plain tag, and an sw600dp tag is not
   * listed and throws.
   */
  private static final int LAYOUT_LAYOUTMODALITYPICKERBAR = 155;

  private static final int LAYOUT_LAYOUTSEEKBAR = 156;

  private static final int LAYOUT_LAYOUTTRANSPARENTOVERLAY = 157;

  private static final int LAYOUT_LISTHEADPHONES = 158;

  private static final int LAYOUT_LISTITEMAVAILABLEMACHINE = 159;

  private static final int LAYOUT_LISTITEMAVAILABLEPROFILE = 160;

  private static final int LAYOUT_LISTITEMCONNECTIONHEADER = 161;

  private static final int LAYOUT_LISTITEMENTERTAINMENTETW = 162;

  private static final int LAYOUT_LISTITEMENTERTAINMENTMUSIC = 163;

  private static final int LAYOUT_LISTITEMENTERTAINMENTPHONEFILTERED = 164;

  private static final int LAYOUT_LISTITEMENTERTAINMENTSTREAMING = 165;

  private static final int LAYOUT_LISTITEMFILTERPHOTOCELL = 166;

  private static final int LAYOUT_LISTITEMFILTERTHREECHIP = 167;

  private static final int LAYOUT_LISTITEMFILTERTITLE = 168;

  private static final int LAYOUT_LISTITEMFILTERTWOCHIP = 169;

  private static final int LAYOUT_LISTITEMFITNESSGOAL = 170;

  private static final int LAYOUT_LISTITEMFLOATINGCHANNELVOLUME = 171;

  private static final int LAYOUT_LISTITEMFLOATINGMASTERVOLUME = 172;

  private static final int LAYOUT_LISTITEMLOGEXERCISES = 173;

  private static final int LAYOUT_LISTITEMMETRICSSETTINGSMENU = 174;

  private static final int LAYOUT_LISTITEMPREVIEWDETAILSDIFFICULTY = 175;

  private static final int LAYOUT_LISTITEMPREVIEWDETAILSDIFFICULTYITEM = 176;

  private static final int LAYOUT_LISTITEMPREVIEWDETAILSDIVIDER = 177;

  private static final int LAYOUT_LISTITEMPREVIEWDETAILSEFFORT = 178;

  private static final int LAYOUT_LISTITEMPREVIEWDETAILSEFFORTITEM = 179;

  private static final int LAYOUT_LISTITEMPREVIEWDETAILSENTERTAINMENT = 180;

  private static final int LAYOUT_LISTITEMPREVIEWDETAILSEQUIPMENT = 181;

  private static final int LAYOUT_LISTITEMPREVIEWDETAILSETW = 182;

  private static final int LAYOUT_LISTITEMPREVIEWDETAILSFEATURES = 183;

  private static final int LAYOUT_LISTITEMPREVIEWDETAILSFEATURESTAG = 184;

  private static final int LAYOUT_LISTITEMPREVIEWDETAILSOVERVIEW = 185;

  private static final int LAYOUT_LISTITEMPREVIEWDETAILSOVERVIEWBLANK = 186;

  private static final int LAYOUT_LISTITEMPREVIEWDETAILSPLAN = 187;

  private static final int LAYOUT_LISTITEMPREVIEWDETAILSPLANITEM = 188;

  private static final int LAYOUT_LISTITEMPREVIEWDETAILSPLANTAG = 189;

  private static final int LAYOUT_LISTITEMPREVIEWDETAILSTITLE = 190;

  private static final int LAYOUT_LISTITEMPREVIEWDETAILSTRAINER = 191;

  private static final int LAYOUT_LISTITEMRECOMMENDATIONCARD = 192;

  private static final int LAYOUT_LISTITEMRIGHTDRAWERCHANNELVOLUME = 193;

  private static final int LAYOUT_LISTITEMRIGHTDRAWERMASTERVOLUME = 194;

  private static final int LAYOUT_LISTITEMRIGHTDRAWERSUBTITLE = 195;

  private static final int LAYOUT_LISTITEMRUNNINGABILITY = 196;

  private static final int LAYOUT_LISTITEMSETTINGSTABLE = 197;

  private static final int LAYOUT_LISTITEMSORTINGVALUE = 198;

  private static final int LAYOUT_LISTITEMTROUBLESHOOTINGDESCRIPTION = 199;

  /**
   * Last number of the fourth group: (200 - 1) / 50 = 3 keeps 200 in internalGetViewDataBinding3,
   * and 201 moves to internalGetViewDataBinding4.
   */
  private static final int LAYOUT_LISTITEMTROUBLESHOOTINGMACHINESIMAGE = 200;

  /**
   * Start of the fifth group, 201 to 250, because (201 - 1) / 50 = 4.
   */
  private static final int LAYOUT_LISTITEMTROUBLESHOOTINGSECTION = 201;

  private static final int LAYOUT_LISTITEMTROUBLESHOOTINGSECTIONWITHIMAGE = 202;

  private static final int LAYOUT_LISTITEMTROUBLESHOOTINGTIP = 203;

  private static final int LAYOUT_LISTITEMTROUBLESHOOTINGTITLE = 204;

  private static final int LAYOUT_LISTITEMWORKOUTCARD = 205;

  private static final int LAYOUT_LISTITEMWORKOUTCARDCATEGORY = 206;

  private static final int LAYOUT_LISTITEMWORKOUTHISTORY = 207;

  private static final int LAYOUT_LISTJOURNALOVERVIEWLATESTWORKOUT = 208;

  private static final int LAYOUT_LISTPROFILEMENU = 209;

  private static final int LAYOUT_LISTTABMENUITEM = 210;

  private static final int LAYOUT_LISTWORKOUTCOMPLETESUMMARYDETAILS = 211;

  private static final int LAYOUT_MANAGEFITNESSGOALITEM = 212;

  private static final int LAYOUT_MANAGEGOALMODAL = 213;

  private static final int LAYOUT_MANAGEPROFILESRECYCLERVIEWITEMS = 214;

  private static final int LAYOUT_METRICHEARTRATE = 215;

  private static final int LAYOUT_METRICTAB = 216;

  private static final int LAYOUT_MODALSTUCKBUTTON = 217;

  private static final int LAYOUT_OVERLAYERRORMODAL = 218;

  private static final int LAYOUT_POPUPJRNYTOOLTIP = 219;

  private static final int LAYOUT_POPUPMACHINEPROFILES = 220;

  private static final int LAYOUT_POPUPPLAYERWORKOUT = 221;

  private static final int LAYOUT_POPUPSORTING = 222;

  private static final int LAYOUT_POPUPWORKOUTDETAILMENU = 223;

  private static final int LAYOUT_RATEWORKOUTMODAL = 224;

  private static final int LAYOUT_SPINNER = 225;

  private static final int LAYOUT_SUPPORTANDFEEDBACKMODAL = 226;

  private static final int LAYOUT_TABMENU = 227;

  private static final int LAYOUT_TACHMETRICBAR = 228;

  private static final int LAYOUT_TOOLTIPAUTORESISTANCE = 229;

  private static final int LAYOUT_TOOLTIPAUTORESISTANCEINSTRUCTION = 230;

  private static final int LAYOUT_TREADMILLPASSIVEWORKOUTPAUSEDOVERLAY = 231;

  private static final int LAYOUT_TWOBUTTONFORMMODAL = 232;

  private static final int LAYOUT_TWOBUTTONMODAL = 233;

  private static final int LAYOUT_UIUPDATEMODAL = 234;

  /**
   * ui_update_modal_item has four variants under this one number: plain, sw600dp, sw940dp and
   * sw720dp. Case 235 tests the four tag strings one after another and throws if the view's tag is
   * none of them.
   */
  private static final int LAYOUT_UIUPDATEMODALITEM = 235;

  private static final int LAYOUT_USERPROFILEICONROUNDCUSTOMVIEW = 236;

  private static final int LAYOUT_VIEWAGREEMENTCHECKBOX = 237;

  /**
   * Numbers 238, 239, 243, 244, 246 and 247 in this stretch all have bindings built from a View
   * array. The single-view getDataBinder wraps its root view in an array for them, and the View[]
   * overload accepts them directly.
   */
  private static final int LAYOUT_VIEWBARFILTERBUTTON = 238;

  private static final int LAYOUT_VIEWBLUETOOTHCONNECTIONS = 239;

  private static final int LAYOUT_VIEWCAMERAPREVIEW = 240;

  private static final int LAYOUT_VIEWCHANGESERVICE = 241;

  private static final int LAYOUT_VIEWCOUNTDOWN = 242;

  private static final int LAYOUT_VIEWFILTERABLECONTENT = 243;

  private static final int LAYOUT_VIEWFLOATINGMETRICSBAR = 244;

  /**
   * view_intensity_rating_animated is built from the bare root view, unlike the View-array
   * bindings numbered around it.
   */
  private static final int LAYOUT_VIEWINTENSITYRATINGANIMATED = 245;

  private static final int LAYOUT_VIEWJFYNOCONTENT = 246;

  private static final int LAYOUT_VIEWMACHINEBUTTON = 247;

  private static final int LAYOUT_VIEWMETRICSBAR = 248;

  private static final int LAYOUT_VIEWNEWSONGPOPUP = 249;

  /**
   * Top of the fifth group: (250 - 1) / 50 = 4 routes 250 to internalGetViewDataBinding4, and 251
   * goes to internalGetViewDataBinding5.
   */
  private static final int LAYOUT_VIEWPLAYERCONTROLS = 250;

  /**
   * First of the last group, 251 to 264, which is smaller than the others because 264 is the
   * highest number assigned.
   */
  private static final int LAYOUT_VIEWRESENDCODE = 251;

  /**
   * view_top_nav_bar is another View-array binding. Together with 254, 257 and 259 it is one of
   * the four numbers above 250 that the View[] getDataBinder overload accepts.
   */
  private static final int LAYOUT_VIEWTOPNAVBAR = 252;

  private static final int LAYOUT_VIEWVAYDEBUGGERMENU = 253;

  private static final int LAYOUT_VIEWVOICEASSISTANT = 254;

  private static final int LAYOUT_VIEWWEIGHTSPAUSEOVERLAY = 255;

  private static final int LAYOUT_VIEWWORKOUTPLAYERRADIO = 256;

  /**
   * view_workout_rating (257) builds its binding from a View array, while
   * view_workout_rating_animated (258) is built from the bare view. The two are unrelated as far
   * as this class is concerned despite the shared name prefix.
   */
  private static final int LAYOUT_VIEWWORKOUTRATING = 257;

  private static final int LAYOUT_VIEWWORKOUTRATINGANIMATED = 258;

  private static final int LAYOUT_VIEWWORKOUTSNOCONTENT = 259;

  private static final int LAYOUT_WEIGHTPICKER = 260;

  private static final int LAYOUT_WEIGHTSMETRICBAR = 261;

  private static final int LAYOUT_WEIGHTSOVERVIEWEXERCISEBUTTONSLAYOUT = 262;

  private static final int LAYOUT_WEIGHTSVIDEOWORKOUTLOGEXERCISEMODAL = 263;

  /**
   * Highest local number. INTERNAL_LAYOUT_ID_LOOKUP is sized for 264 entries, and
   * internalGetViewDataBinding5 covers 251 to 264. A layout added after this would take 265, which
   * (265 - 1) / 50 = 5 still routes to internalGetViewDataBinding5. It would also need a put in
   * the static block, a case in that helper and its tags in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_WORKOUTNPSRAITINGITEM = 264;

  /**
   * Translates R.layout resource ids, whose values are assigned outside this file, into the dense
   * local numbers 1 to 264 that the switch statements use. Initial capacity 264 matches the 264
   * put calls below, so the array does not have to grow while the static block runs. An id that
   * was never put reads back as 0, which getDataBinder treats as no binding.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(264);

  static {
    // Runs once when DataBinderMapperImpl is initialized, before either getDataBinder overload can
    // read the table. Each layout name is entered once with its single R.layout id. Configuration
    // variants share that id, which is why the variant is chosen later from the tag rather than
    // here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.acivity_about, LAYOUT_ACIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.activity_biometric_data_consent, LAYOUT_ACTIVITYBIOMETRICDATACONSENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.activity_console_update, LAYOUT_ACTIVITYCONSOLEUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.activity_create_profile, LAYOUT_ACTIVITYCREATEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.activity_device_connection, LAYOUT_ACTIVITYDEVICECONNECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.activity_device_connection_lottie_container, LAYOUT_ACTIVITYDEVICECONNECTIONLOTTIECONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.activity_doc_web, LAYOUT_ACTIVITYDOCWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.activity_empty_nav_host, LAYOUT_ACTIVITYEMPTYNAVHOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.activity_entry, LAYOUT_ACTIVITYENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.activity_pair_user_four, LAYOUT_ACTIVITYPAIRUSERFOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.activity_pair_user_two, LAYOUT_ACTIVITYPAIRUSERTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.app_forced_update_modal, LAYOUT_APPFORCEDUPDATEMODAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.app_update_modal, LAYOUT_APPUPDATEMODAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.appbar_menu, LAYOUT_APPBARMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.auto_incline_tooltip_container, LAYOUT_AUTOINCLINETOOLTIPCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.auto_resistance_tooltip_container, LAYOUT_AUTORESISTANCETOOLTIPCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.biometric_consent_modal, LAYOUT_BIOMETRICCONSENTMODAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.bluetooth_headphones_alert, LAYOUT_BLUETOOTHHEADPHONESALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.byod_tread_instructions_layout, LAYOUT_BYODTREADINSTRUCTIONSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.card_view_list_item, LAYOUT_CARDVIEWLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.card_view_workout_history_list_item, LAYOUT_CARDVIEWWORKOUTHISTORYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.channel_tab_navigation, LAYOUT_CHANNELTABNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.emergency_stop_removed_modal, LAYOUT_EMERGENCYSTOPREMOVEDMODAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.error_bar, LAYOUT_ERRORBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.etw_category, LAYOUT_ETWCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.exercise_chart_list_item, LAYOUT_EXERCISECHARTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.exercise_info_bar, LAYOUT_EXERCISEINFOBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.feedfm_player_controls, LAYOUT_FEEDFMPLAYERCONTROLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.form_code_confirmation, LAYOUT_FORMCODECONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.form_field, LAYOUT_FORMFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.form_field_password, LAYOUT_FORMFIELDPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.form_field_phone_number, LAYOUT_FORMFIELDPHONENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.form_field_phonenum, LAYOUT_FORMFIELDPHONENUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.form_radio_select, LAYOUT_FORMRADIOSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_account_landing, LAYOUT_FRAGMENTACCOUNTLANDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_account_login, LAYOUT_FRAGMENTACCOUNTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_account_registration, LAYOUT_FRAGMENTACCOUNTREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_adjust_recommendation_dialog, LAYOUT_FRAGMENTADJUSTRECOMMENDATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_agree_initial_dialog, LAYOUT_FRAGMENTAGREEINITIALDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_apps_and_services, LAYOUT_FRAGMENTAPPSANDSERVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_base_service_connect, LAYOUT_FRAGMENTBASESERVICECONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_bind_sms_code, LAYOUT_FRAGMENTBINDSMSCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_bind_sms_confirm, LAYOUT_FRAGMENTBINDSMSCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_change_sms_code, LAYOUT_FRAGMENTCHANGESMSCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_change_sms_confirm, LAYOUT_FRAGMENTCHANGESMSCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_change_user_password, LAYOUT_FRAGMENTCHANGEUSERPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_channel, LAYOUT_FRAGMENTCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_choose_workout, LAYOUT_FRAGMENTCHOOSEWORKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_code_confirmation, LAYOUT_FRAGMENTCODECONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_console_update_completion, LAYOUT_FRAGMENTCONSOLEUPDATECOMPLETION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_console_update_download, LAYOUT_FRAGMENTCONSOLEUPDATEDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_console_update_install, LAYOUT_FRAGMENTCONSOLEUPDATEINSTALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_console_update_warning, LAYOUT_FRAGMENTCONSOLEUPDATEWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_delete_account, LAYOUT_FRAGMENTDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_download_vi_files, LAYOUT_FRAGMENTDOWNLOADVIFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_entertainment_info, LAYOUT_FRAGMENTENTERTAINMENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_entertainment_selection, LAYOUT_FRAGMENTENTERTAINMENTSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_etw, LAYOUT_FRAGMENTETW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_eula_acceptance_dialog, LAYOUT_FRAGMENTEULAACCEPTANCEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_filter_dialog, LAYOUT_FRAGMENTFILTERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_form_coach_summary, LAYOUT_FRAGMENTFORMCOACHSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_headphone_forget, LAYOUT_FRAGMENTHEADPHONEFORGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_info_tooltip, LAYOUT_FRAGMENTINFOTOOLTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_internet_lost, LAYOUT_FRAGMENTINTERNETLOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_internet_required, LAYOUT_FRAGMENTINTERNETREQUIRED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_journal, LAYOUT_FRAGMENTJOURNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_journal_calorie_chart, LAYOUT_FRAGMENTJOURNALCALORIECHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_journal_overview, LAYOUT_FRAGMENTJOURNALOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_journal_overview_details, LAYOUT_FRAGMENTJOURNALOVERVIEWDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_journal_overview_latest_workout, LAYOUT_FRAGMENTJOURNALOVERVIEWLATESTWORKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_journal_past_workouts, LAYOUT_FRAGMENTJOURNALPASTWORKOUTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_just_for_you, LAYOUT_FRAGMENTJUSTFORYOU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_maintenance_reminder_modal, LAYOUT_FRAGMENTMAINTENANCEREMINDERMODAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_manage_profiles, LAYOUT_FRAGMENTMANAGEPROFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_manage_your_goals, LAYOUT_FRAGMENTMANAGEYOURGOALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_membership_webview, LAYOUT_FRAGMENTMEMBERSHIPWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_metrics_settings_menu_bluetooth, LAYOUT_FRAGMENTMETRICSSETTINGSMENUBLUETOOTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_metrics_settings_menu_dialog, LAYOUT_FRAGMENTMETRICSSETTINGSMENUDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_metrics_settings_menu_list, LAYOUT_FRAGMENTMETRICSSETTINGSMENULIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_muscle_demo, LAYOUT_FRAGMENTMUSCLEDEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_music_player, LAYOUT_FRAGMENTMUSICPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_navigation_host, LAYOUT_FRAGMENTNAVIGATIONHOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_new_password, LAYOUT_FRAGMENTNEWPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_no_connection, LAYOUT_FRAGMENTNOCONNECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_no_connection2, LAYOUT_FRAGMENTNOCONNECTION2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_phone_binding, LAYOUT_FRAGMENTPHONEBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_preview, LAYOUT_FRAGMENTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_privacy_center, LAYOUT_FRAGMENTPRIVACYCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_privacy_center_permissions, LAYOUT_FRAGMENTPRIVACYCENTERPERMISSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_profile_about, LAYOUT_FRAGMENTPROFILEABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_profile_details, LAYOUT_FRAGMENTPROFILEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_profile_info, LAYOUT_FRAGMENTPROFILEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_profile_reminder_modal, LAYOUT_FRAGMENTPROFILEREMINDERMODAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_profile_security, LAYOUT_FRAGMENTPROFILESECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_profile_set_password, LAYOUT_FRAGMENTPROFILESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_programs_tab, LAYOUT_FRAGMENTPROGRAMSTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_right_drawer, LAYOUT_FRAGMENTRIGHTDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_right_drawer_machines, LAYOUT_FRAGMENTRIGHTDRAWERMACHINES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_right_drawer_metrics, LAYOUT_FRAGMENTRIGHTDRAWERMETRICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_right_drawer_subtitle, LAYOUT_FRAGMENTRIGHTDRAWERSUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_right_drawer_volume_list, LAYOUT_FRAGMENTRIGHTDRAWERVOLUMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_screen_lock_code_dialog, LAYOUT_FRAGMENTSCREENLOCKCODEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_screen_lock_dialog, LAYOUT_FRAGMENTSCREENLOCKDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_send_app_data, LAYOUT_FRAGMENTSENDAPPDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_service_instruction, LAYOUT_FRAGMENTSERVICEINSTRUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_set_fitness_goals, LAYOUT_FRAGMENTSETFITNESSGOALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_set_running_ability, LAYOUT_FRAGMENTSETRUNNINGABILITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_tachometer, LAYOUT_FRAGMENTTACHOMETER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_tachometer_bike, LAYOUT_FRAGMENTTACHOMETERBIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_targets_explanation, LAYOUT_FRAGMENTTARGETSEXPLANATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_text_styles, LAYOUT_FRAGMENTTEXTSTYLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_top_tab_navigation, LAYOUT_FRAGMENTTOPTABNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_troubleshooting, LAYOUT_FRAGMENTTROUBLESHOOTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_update_user_profile, LAYOUT_FRAGMENTUPDATEUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_user_selection, LAYOUT_FRAGMENTUSERSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_video_player, LAYOUT_FRAGMENTVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_weights_onboarding_container, LAYOUT_FRAGMENTWEIGHTSONBOARDINGCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_weights_onboarding_final, LAYOUT_FRAGMENTWEIGHTSONBOARDINGFINAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_weights_onboarding_recommendations, LAYOUT_FRAGMENTWEIGHTSONBOARDINGRECOMMENDATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_weights_onboarding_video, LAYOUT_FRAGMENTWEIGHTSONBOARDINGVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_weights_onboarding_welcome, LAYOUT_FRAGMENTWEIGHTSONBOARDINGWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_weights_video_workout, LAYOUT_FRAGMENTWEIGHTSVIDEOWORKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_weights_workout_container, LAYOUT_FRAGMENTWEIGHTSWORKOUTCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_weights_workout_reminder, LAYOUT_FRAGMENTWEIGHTSWORKOUTREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_weights_workout_summary, LAYOUT_FRAGMENTWEIGHTSWORKOUTSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_weights_workout_summary_exercises, LAYOUT_FRAGMENTWEIGHTSWORKOUTSUMMARYEXERCISES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_weights_workout_summary_overview, LAYOUT_FRAGMENTWEIGHTSWORKOUTSUMMARYOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_welcome_no_wifi, LAYOUT_FRAGMENTWELCOMENOWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_welcome_screen, LAYOUT_FRAGMENTWELCOMESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_workout_complete, LAYOUT_FRAGMENTWORKOUTCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_workout_history_details, LAYOUT_FRAGMENTWORKOUTHISTORYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_workout_history_list, LAYOUT_FRAGMENTWORKOUTHISTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_workout_internet_lost, LAYOUT_FRAGMENTWORKOUTINTERNETLOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_workout_nps, LAYOUT_FRAGMENTWORKOUTNPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_workout_summary, LAYOUT_FRAGMENTWORKOUTSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_workout_video, LAYOUT_FRAGMENTWORKOUTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.fragment_workout_video_tachometer, LAYOUT_FRAGMENTWORKOUTVIDEOTACHOMETER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.generic_error_screen, LAYOUT_GENERICERRORSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.generic_modal, LAYOUT_GENERICMODAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.hal_circles, LAYOUT_HALCIRCLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.height_picker, LAYOUT_HEIGHTPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.item_user_selection_option, LAYOUT_ITEMUSERSELECTIONOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.item_user_selection_option_add_profile, LAYOUT_ITEMUSERSELECTIONOPTIONADDPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.jht_snackbar_common, LAYOUT_JHTSNACKBARCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.jrny_custom_seekbar, LAYOUT_JRNYCUSTOMSEEKBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.layout_code_confirmation_bottom_buttons, LAYOUT_LAYOUTCODECONFIRMATIONBOTTOMBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.layout_custom_picker, LAYOUT_LAYOUTCUSTOMPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.layout_debug_tools, LAYOUT_LAYOUTDEBUGTOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.layout_eula_buttons, LAYOUT_LAYOUTEULABUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.layout_modality_picker_bar, LAYOUT_LAYOUTMODALITYPICKERBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.layout_seekbar, LAYOUT_LAYOUTSEEKBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.layout_transparent_overlay, LAYOUT_LAYOUTTRANSPARENTOVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.list_headphones, LAYOUT_LISTHEADPHONES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.list_item_available_machine, LAYOUT_LISTITEMAVAILABLEMACHINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.list_item_available_profile, LAYOUT_LISTITEMAVAILABLEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.list_item_connection_header, LAYOUT_LISTITEMCONNECTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.list_item_entertainment_etw, LAYOUT_LISTITEMENTERTAINMENTETW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.list_item_entertainment_music, LAYOUT_LISTITEMENTERTAINMENTMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.list_item_entertainment_phone_filtered, LAYOUT_LISTITEMENTERTAINMENTPHONEFILTERED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.list_item_entertainment_streaming, LAYOUT_LISTITEMENTERTAINMENTSTREAMING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.list_item_filter_photo_cell, LAYOUT_LISTITEMFILTERPHOTOCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.list_item_filter_three_chip, LAYOUT_LISTITEMFILTERTHREECHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.list_item_filter_title, LAYOUT_LISTITEMFILTERTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.list_item_filter_two_chip, LAYOUT_LISTITEMFILTERTWOCHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.list_item_fitness_goal, LAYOUT_LISTITEMFITNESSGOAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.list_item_floating_channel_volume, LAYOUT_LISTITEMFLOATINGCHANNELVOLUME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.list_item_floating_master_volume, LAYOUT_LISTITEMFLOATINGMASTERVOLUME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.list_item_log_exercises, LAYOUT_LISTITEMLOGEXERCISES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.list_item_metrics_settings_menu, LAYOUT_LISTITEMMETRICSSETTINGSMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.list_item_preview_details_difficulty, LAYOUT_LISTITEMPREVIEWDETAILSDIFFICULTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.list_item_preview_details_difficulty_item, LAYOUT_LISTITEMPREVIEWDETAILSDIFFICULTYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.list_item_preview_details_divider, LAYOUT_LISTITEMPREVIEWDETAILSDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.list_item_preview_details_effort, LAYOUT_LISTITEMPREVIEWDETAILSEFFORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.list_item_preview_details_effort_item, LAYOUT_LISTITEMPREVIEWDETAILSEFFORTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.list_item_preview_details_entertainment, LAYOUT_LISTITEMPREVIEWDETAILSENTERTAINMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.list_item_preview_details_equipment, LAYOUT_LISTITEMPREVIEWDETAILSEQUIPMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.list_item_preview_details_etw, LAYOUT_LISTITEMPREVIEWDETAILSETW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.list_item_preview_details_features, LAYOUT_LISTITEMPREVIEWDETAILSFEATURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.list_item_preview_details_features_tag, LAYOUT_LISTITEMPREVIEWDETAILSFEATURESTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.list_item_preview_details_overview, LAYOUT_LISTITEMPREVIEWDETAILSOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.list_item_preview_details_overview_blank, LAYOUT_LISTITEMPREVIEWDETAILSOVERVIEWBLANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.list_item_preview_details_plan, LAYOUT_LISTITEMPREVIEWDETAILSPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.list_item_preview_details_plan_item, LAYOUT_LISTITEMPREVIEWDETAILSPLANITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.list_item_preview_details_plan_tag, LAYOUT_LISTITEMPREVIEWDETAILSPLANTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.list_item_preview_details_title, LAYOUT_LISTITEMPREVIEWDETAILSTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.list_item_preview_details_trainer, LAYOUT_LISTITEMPREVIEWDETAILSTRAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.list_item_recommendation_card, LAYOUT_LISTITEMRECOMMENDATIONCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.list_item_right_drawer_channel_volume, LAYOUT_LISTITEMRIGHTDRAWERCHANNELVOLUME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.list_item_right_drawer_master_volume, LAYOUT_LISTITEMRIGHTDRAWERMASTERVOLUME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.list_item_right_drawer_subtitle, LAYOUT_LISTITEMRIGHTDRAWERSUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.list_item_running_ability, LAYOUT_LISTITEMRUNNINGABILITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.list_item_settings_table, LAYOUT_LISTITEMSETTINGSTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.list_item_sorting_value, LAYOUT_LISTITEMSORTINGVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.list_item_troubleshooting_description, LAYOUT_LISTITEMTROUBLESHOOTINGDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.list_item_troubleshooting_machines_image, LAYOUT_LISTITEMTROUBLESHOOTINGMACHINESIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.list_item_troubleshooting_section, LAYOUT_LISTITEMTROUBLESHOOTINGSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.list_item_troubleshooting_section_with_image, LAYOUT_LISTITEMTROUBLESHOOTINGSECTIONWITHIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.list_item_troubleshooting_tip, LAYOUT_LISTITEMTROUBLESHOOTINGTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.list_item_troubleshooting_title, LAYOUT_LISTITEMTROUBLESHOOTINGTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.list_item_workout_card, LAYOUT_LISTITEMWORKOUTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.list_item_workout_card_category, LAYOUT_LISTITEMWORKOUTCARDCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.list_item_workout_history, LAYOUT_LISTITEMWORKOUTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.list_journal_overview_latest_workout, LAYOUT_LISTJOURNALOVERVIEWLATESTWORKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.list_profile_menu, LAYOUT_LISTPROFILEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.list_tab_menu_item, LAYOUT_LISTTABMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.list_workout_complete_summary_details, LAYOUT_LISTWORKOUTCOMPLETESUMMARYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.manage_fitness_goal_item, LAYOUT_MANAGEFITNESSGOALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.manage_goal_modal, LAYOUT_MANAGEGOALMODAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.manage_profiles_recycler_view_items, LAYOUT_MANAGEPROFILESRECYCLERVIEWITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.metric_heart_rate, LAYOUT_METRICHEARTRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.metric_tab, LAYOUT_METRICTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.modal_stuck_button, LAYOUT_MODALSTUCKBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.overlay_error_modal, LAYOUT_OVERLAYERRORMODAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.popup_jrny_tooltip, LAYOUT_POPUPJRNYTOOLTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.popup_machine_profiles, LAYOUT_POPUPMACHINEPROFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.popup_player_workout, LAYOUT_POPUPPLAYERWORKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.popup_sorting, LAYOUT_POPUPSORTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.popup_workout_detail_menu, LAYOUT_POPUPWORKOUTDETAILMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.rate_workout_modal, LAYOUT_RATEWORKOUTMODAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.spinner, LAYOUT_SPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.support_and_feedback_modal, LAYOUT_SUPPORTANDFEEDBACKMODAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.tab_menu, LAYOUT_TABMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.tach_metric_bar, LAYOUT_TACHMETRICBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.tooltip_auto_resistance, LAYOUT_TOOLTIPAUTORESISTANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.tooltip_auto_resistance_instruction, LAYOUT_TOOLTIPAUTORESISTANCEINSTRUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.treadmill_passive_workout_paused_overlay, LAYOUT_TREADMILLPASSIVEWORKOUTPAUSEDOVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.two_button_form_modal, LAYOUT_TWOBUTTONFORMMODAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.two_button_modal, LAYOUT_TWOBUTTONMODAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.ui_update_modal, LAYOUT_UIUPDATEMODAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.ui_update_modal_item, LAYOUT_UIUPDATEMODALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.user_profile_icon_round_custom_view, LAYOUT_USERPROFILEICONROUNDCUSTOMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.view_agreement_checkbox, LAYOUT_VIEWAGREEMENTCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.view_bar_filter_button, LAYOUT_VIEWBARFILTERBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.view_bluetooth_connections, LAYOUT_VIEWBLUETOOTHCONNECTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.view_camera_preview, LAYOUT_VIEWCAMERAPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.view_change_service, LAYOUT_VIEWCHANGESERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.view_countdown, LAYOUT_VIEWCOUNTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.view_filterable_content, LAYOUT_VIEWFILTERABLECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.view_floating_metrics_bar, LAYOUT_VIEWFLOATINGMETRICSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.view_intensity_rating_animated, LAYOUT_VIEWINTENSITYRATINGANIMATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.view_jfy_no_content, LAYOUT_VIEWJFYNOCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.view_machine_button, LAYOUT_VIEWMACHINEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.view_metrics_bar, LAYOUT_VIEWMETRICSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.view_new_song_popup, LAYOUT_VIEWNEWSONGPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.view_player_controls, LAYOUT_VIEWPLAYERCONTROLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.view_resend_code, LAYOUT_VIEWRESENDCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.view_top_nav_bar, LAYOUT_VIEWTOPNAVBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.view_vay_debugger_menu, LAYOUT_VIEWVAYDEBUGGERMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.view_voice_assistant, LAYOUT_VIEWVOICEASSISTANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.view_weights_pause_overlay, LAYOUT_VIEWWEIGHTSPAUSEOVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.view_workout_player_radio, LAYOUT_VIEWWORKOUTPLAYERRADIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.view_workout_rating, LAYOUT_VIEWWORKOUTRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.view_workout_rating_animated, LAYOUT_VIEWWORKOUTRATINGANIMATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.view_workouts_no_content, LAYOUT_VIEWWORKOUTSNOCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.weight_picker, LAYOUT_WEIGHTPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.weights_metric_bar, LAYOUT_WEIGHTSMETRICBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.weights_overview_exercise_buttons_layout, LAYOUT_WEIGHTSOVERVIEWEXERCISEBUTTONSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.weights_video_workout_log_exercise_modal, LAYOUT_WEIGHTSVIDEOWORKOUTLOGEXERCISEMODAL);
    // Last of the 264 puts. Keys 1 to 264 are assigned one each on the value side, so every number
    // from 1 to 264 is reachable. SparseIntArray keeps one value per key, so repeating a resource
    // id here would overwrite that id's earlier number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamelia.evritix.R.layout.workout_nps_raiting_item, LAYOUT_WORKOUTNPSRAITINGITEM);
  }



  // Creates the binding for internal layout ids 1 to 50, choosing the variant by the view's tag.
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Reached only for numbers 1 to 50, because getDataBinder picks this helper when
    // (localizedLayoutId - 1) / 50 is 0. Every case either returns a new binding or throws, so
    // control never falls from one case into the next even though no case has a break statement.
    switch(localizedLayoutId) {
      // The string literal sits on the left of equals, so the comparison itself cannot throw on a
      // null tag, and getDataBinder has already rejected null tags anyway. acivity_about has only
      // the plain tag, so "layout-sw600dp/acivity_about_0" falls through to the exception.
      case 1: {
        if ("layout/acivity_about_0".equals(tag)) {
          return new AcivityAboutBindingImpl(component, view);
        }
        // Throwing rather than returning null makes a tag mismatch fail at binding time. The
        // received tag is appended to the message, so the log shows which folder string the view
        // actually had.
        throw new IllegalArgumentException("The tag for acivity_about is invalid. Received: " + tag);
      }
      // The sw600dp tag is checked before the plain one. Because equals needs an exact match, the
      // order of the checks does not change which binding is returned; each tag string can satisfy
      // only one branch.
      case 2: {
        if ("layout-sw600dp/activity_biometric_data_consent_0".equals(tag)) {
          return new ActivityBiometricDataConsentBindingSw600dpImpl(component, view);
        }
        if ("layout/activity_biometric_data_consent_0".equals(tag)) {
          return new ActivityBiometricDataConsentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_biometric_data_consent is invalid. Received: " + tag);
      }
      // A single accepted tag, so the outcome is binary: "layout/activity_console_update_0" builds
      // ActivityConsoleUpdateBindingImpl, and any other non-null tag throws.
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
      // Here the plain tag is tested first and the sw600dp tag second, the reverse of case 2.
      // Either order gives the same result because the two strings cannot both equal the tag.
      case 5: {
        if ("layout/activity_device_connection_0".equals(tag)) {
          return new ActivityDeviceConnectionBindingImpl(component, view);
        }
        if ("layout-sw600dp/activity_device_connection_0".equals(tag)) {
          return new ActivityDeviceConnectionBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_connection is invalid. Received: " + tag);
      }
      // The lottie container layout gets its own case and class, separate from case 5, because its
      // resource id mapped to 6 in the static block.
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
      // With tag "layout-sw600dp/activity_home_0" the first comparison fails and the second
      // returns ActivityHomeBindingSw600dpImpl. With "layout/activity_home_0" the first comparison
      // returns ActivityHomeBindingImpl at once.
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
      // activity_pair_user_two has a tablet variant, while activity_pair_user_four in case 12
      // accepts only the plain tag, so an sw600dp view of the latter would throw.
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
      // app_forced_update_modal and app_update_modal (16) both pair a plain tag with an sw600dp
      // tag, each choosing between its own two binding classes.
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
      // biometric_consent_modal follows the plain-then-sw600dp pattern. Its binding classes are
      // distinct from those of activity_biometric_data_consent in case 2.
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
      // The landscape variant is identified by the layout-land folder in its tag. A view inflated
      // from the landscape file gets ByodTreadInstructionsLayoutBindingLandImpl, and a view from
      // the plain file gets the plain class.
      case 22: {
        if ("layout/byod_tread_instructions_layout_0".equals(tag)) {
          return new ByodTreadInstructionsLayoutBindingImpl(component, view);
        }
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
      // Three tags are tried: sw600dp, sw940dp, then plain. A tag such as
      // "layout-sw720dp/card_view_workout_history_list_item_0" matches none of them and produces
      // the IllegalArgumentException below.
      case 24: {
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
      // channel_tab_navigation has plain and sw600dp classes. The tag decides which one is
      // constructed, so both files can be bound through this single number 25.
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
      // exercise_chart_list_item tests the plain tag first and the sw600dp tag second, each
      // producing its own binding class.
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
      // feedfm_player_controls has a plain and an sw600dp binding class, chosen solely by which of
      // the two tag strings the view carries.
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
      // form_field_phonenum accepts only its own tag. A view tagged
      // "layout/form_field_phone_number_0" belongs to case 35 and would throw here.
      case 36: {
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
      // Only the sw600dp tag is listed for fragment_account_landing, and it yields
      // FragmentAccountLandingBindingImpl. InnerLayoutIdLookup likewise holds only the
      // layout-sw600dp key for this layout, so both directions accept the same single tag.
      case 38: {
        if ("layout-sw600dp/fragment_account_landing_0".equals(tag)) {
          return new FragmentAccountLandingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_landing is invalid. Received: " + tag);
      }
      // For fragment_account_login the sw600dp comparison comes before the plain one. The order
      // makes no difference to the result because each string can equal only one tag.
      case 39: {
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
      // fragment_adjust_recommendation_dialog checks the plain tag, then the sw600dp tag; an
      // unlisted folder, for example layout-land, throws.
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
      // Last case of this helper. fragment_channel has plain and sw600dp classes, and number 51
      // onwards never reaches this switch.
      case 50: {
        if ("layout/fragment_channel_0".equals(tag)) {
          return new FragmentChannelBindingImpl(component, view);
        }
        if ("layout-sw600dp/fragment_channel_0".equals(tag)) {
          return new FragmentChannelBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_channel is invalid. Received: " + tag);
      }
      // Numbers outside 1 to 50 land here. getDataBinder never sends them, but the null result
      // still gives the method a defined answer for any int.
      default:
        return null;
    }
  }


  // Maps layout ids 51 to 100 and their layout tags to the generated binding implementations.
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
    // Receives numbers 51 to 100. There is no default label, so a number with no case leaves the
    // switch and reaches the return null after it, the same outcome internalGetViewDataBinding0
    // gets from its default branch.
    switch(localizedLayoutId) {
      case 51: {
        // Each binding class in this helper is written with its full package name,
        // com.quamelia.evritix.databinding, the same package the imported binding classes come
        // from.
        if ("layout/fragment_choose_workout_0".equals(tag)) {
          return new com.quamelia.evritix.databinding.FragmentChooseWorkoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_choose_workout is invalid. Received: " + tag);
      }
      case 52: {
        // sw600dp is tested first for fragment_code_confirmation. A plain-folder view fails that
        // comparison and is matched by the second one.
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
        // fragment_console_update_warning is the only console-update step in cases 53 to 56 with
        // an sw600dp tag. Cases 53, 54 and 55 each accept just their plain tag.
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
        // fragment_entertainment_info and fragment_entertainment_selection (60) both list the
        // sw600dp tag before the plain tag, each building its own pair of classes.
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
        // fragment_journal_overview, its details (72) and past workouts (74) test sw600dp first.
        // The latest-workout layout (73) tests plain first; the difference in order has no effect
        // on the result.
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
        // For fragment_just_for_you the alternate folder is sw940dp. A view tagged
        // "layout-sw600dp/fragment_just_for_you_0" matches neither comparison and throws.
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
        // fragment_manage_profiles pairs a plain and an sw600dp class; the view's exact tag
        // selects between them.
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
        // The tag includes the 2 that ends the layout name, giving
        // "layout/fragment_no_connection2_0". The tag "layout/fragment_no_connection_0" belongs to
        // case 87 and would throw here.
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
        // fragment_preview tests the sw600dp tag first; a plain-folder view matches the second
        // comparison.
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
        // fragment_privacy_center_permissions has a tablet variant, while fragment_privacy_center
        // in case 91 accepts only its plain tag.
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
        // fragment_profile_security's alternate file is in layout-land, not sw600dp, so a
        // landscape inflation produces FragmentProfileSecurityBindingLandImpl.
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
      // Last case of this helper. Number 101 is not handled here even if passed: the switch has no
      // case for it, and the method would return null.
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
    // getDataBinder sends only 51 to 100 here, and each of those has a case above, so this null is
    // returned only for a number outside that range.
    return null;
  }
  

  /**
   * Handles numbers 101 to 150, chosen by getDataBinder when (localizedLayoutId - 1) / 50 is 2.
   * Its parameters are spelled with fully qualified type names but are the same four values the
   * other helpers take: the binding component, the root view, the local number and the view's
   * non-null tag.
   */
  private final androidx.databinding.ViewDataBinding internalGetViewDataBinding2(
      androidx.databinding.DataBindingComponent component, android.view.View view, int localizedLayoutId,
        java.lang.Object tag) {
    // As in the other helpers, each case ends in a return or a throw, so control never runs from
    // one case into the next. Only a number without a case reaches the return null below.
    switch (localizedLayoutId) {
      case  101: {
        if ("layout/fragment_right_drawer_0".equals(tag)) {
          return new FragmentRightDrawerBindingImpl(component, view);
        }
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
        // fragment_set_fitness_goals is accepted only with the layout-sw600dp tag, and that tag
        // builds FragmentSetFitnessGoalsBindingImpl; a plain-folder tag reaches the exception.
        if ("layout-sw600dp/fragment_set_fitness_goals_0".equals(tag)) {
          return new FragmentSetFitnessGoalsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_set_fitness_goals is invalid. Received: " + tag);
      }
      case  111: {
        // Same single-tag rule as case 110: only "layout-sw600dp/fragment_set_running_ability_0"
        // is accepted.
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
      case  113: {
        // fragment_tachometer and fragment_tachometer_bike (114) each pair a plain class with an
        // sw600dp class. The two layouts have separate numbers, so a bike view never reaches this
        // case.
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
        // fragment_targets_explanation and fragment_top_tab_navigation (117) both test plain first
        // and sw600dp second.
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
      // Three folders for fragment_video_player: sw600dp, then layout-land, then plain. Each
      // comparison is exact, so a view from the landscape file gets
      // FragmentVideoPlayerBindingLandImpl regardless of which branch is written first.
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
        // fragment_weights_onboarding_recommendations and the welcome layout (126) have tablet
        // variants. The container, final and video onboarding layouts (122, 123, 125) accept only
        // their plain tags.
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
        // fragment_weights_video_workout and the weights summary layouts (130 to 132) each have an
        // sw600dp class alongside the plain one.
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
      // Same three-folder shape as card_view_workout_history_list_item: sw600dp, sw940dp and plain
      // each map to their own FragmentWorkoutHistoryDetails binding class.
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
        // fragment_workout_nps tests sw600dp first; its item layout workout_nps_raiting_item in
        // case 264 also has an sw600dp variant.
        if ("layout-sw600dp/fragment_workout_nps_0".equals(tag)) {
          return new FragmentWorkoutNpsBindingSw600dpImpl(component, view);
        }
        if ("layout/fragment_workout_nps_0".equals(tag)) {
          return new FragmentWorkoutNpsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_workout_nps is invalid. Received: " + tag);
      }
      // fragment_workout_summary checks sw940dp first, then sw600dp, then plain. The view's exact
      // tag, not the check order, decides which of the three classes is built.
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
      // fragment_workout_video checks the plain tag between the sw600dp and layout-land tags.
      // Since every check is an exact equality, this ordering has no effect on the chosen class.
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
      // fragment_workout_video_tachometer has layout-land, plain and sw600dp variants. A tag
      // outside these three, such as one naming an sw940dp folder, throws.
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
        // generic_modal tests its sw600dp tag first; generic_error_screen in case 143 has only the
        // plain tag.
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
      // Last case of this helper: 150 is the highest number reaching it, since (150 - 1) / 50 = 2.
      case  150: {
        if ("layout/jrny_custom_seekbar_0".equals(tag)) {
          return new JrnyCustomSeekbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for jrny_custom_seekbar is invalid. Received: " + tag);
      }
    }
    // getDataBinder sends only 101 to 150 here, and each of those has a case above, so this null
    // is returned only for a number outside that range.
    return null;
  }


/**
 * Maps layout identifiers to generated binding implementations. Each lookup
 * checks the supplied tag against the expected layout name, throwing when it
 * does not match, and returns the matching binding, or null for any other
 * identifier.
 */

  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Receives 151 to 200. In this range only 152 builds its binding from a View array; every
    // other case passes the root view directly to its binding constructor.
    switch(internalId) {
      case  151: {
        if ("layout/layout_code_confirmation_bottom_buttons_0".equals(tag)) {
          return new LayoutCodeConfirmationBottomButtonsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_code_confirmation_bottom_buttons is invalid. Received: " + tag);
      }
      case  152: {
        if ("layout/layout_custom_picker_0".equals(tag)) {
          // layout_custom_picker's binding class is constructed from a View array, so the single
          // root view is wrapped in a one-element array. The View[] overload of getDataBinder
          // builds the same class from the caller's full array.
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
        // The sw720dp variant of layout_modality_picker_bar is compared first. A plain-folder view
        // matches the second test, and an sw600dp tag is not listed and throws.
        if ("layout-sw720dp/layout_modality_picker_bar_0".equals(tag)) {
          return new LayoutModalityPickerBarBindingSw720dpImpl(component, view);
        }
        if ("layout/layout_modality_picker_bar_0".equals(tag)) {
          return new LayoutModalityPickerBarBindingImpl(component, view);
        }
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
        // list_item_fitness_goal tests the plain tag before the sw600dp tag, each building its own
        // binding class.
        if ("layout/list_item_fitness_goal_0".equals(tag)) {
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
        // list_item_log_exercises lists sw600dp first; a plain-folder view matches the second
        // test.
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
        // list_item_preview_details_overview accepts only its plain tag, while its blank
        // counterpart in case 186 also accepts an sw600dp tag, so an sw600dp view of number 185
        // throws.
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
        // list_item_preview_details_plan has an sw600dp class, whereas its item (188) and tag
        // (189) layouts accept only plain tags.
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
        // list_item_running_ability pairs a plain and an sw600dp class; the tablet tag is tested
        // second.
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
    // getDataBinder passes only 151 to 200 here, and each of those has a case above, so this null
    // is returned only for a number outside that range.
    return null;
  }

  // Returns the generated binding for layout ids 201 to 250 after checking the layout tag;
  // returns null for any other id.
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component,
      View view, int layoutId, Object tag) {
    // Receives 201 to 250. This range contains six numbers, 238, 239, 243, 244, 246 and 247, whose
    // bindings are constructed from a one-element View array instead of the bare root view.
    switch(layoutId) {
      case 201: {
        if ("layout/list_item_troubleshooting_section_0".equals(tag)) {
          return new ListItemTroubleshootingSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_troubleshooting_section is invalid. Received: " + tag);
      }
      case 202: {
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
      case 206: {
        if ("layout/list_item_workout_card_category_0".equals(tag)) {
          return new ListItemWorkoutCardCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_workout_card_category is invalid. Received: " + tag);
      }
      case 207: {
        // list_item_workout_history is tried as sw600dp, sw940dp and plain, in that order, each
        // with its own class. The same three folders appear for
        // card_view_workout_history_list_item in case 24.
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
        // manage_fitness_goal_item tests sw600dp first, while manage_goal_modal in case 213 tests
        // plain first; both resolve purely by exact tag equality.
        if ("layout-sw600dp/manage_fitness_goal_item_0".equals(tag)) {
          return new ManageFitnessGoalItemBindingSw600dpImpl(component, view);
        }
        if ("layout/manage_fitness_goal_item_0".equals(tag)) {
          return new ManageFitnessGoalItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for manage_fitness_goal_item is invalid. Received: " + tag);
      }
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
        // rate_workout_modal lists sw600dp before plain; its two classes differ only by the folder
        // named in the tag.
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
        // tach_metric_bar and weights_metric_bar (261) both test sw600dp first, then plain.
        if ("layout-sw600dp/tach_metric_bar_0".equals(tag)) {
          return new TachMetricBarBindingSw600dpImpl(component, view);
        }
        if ("layout/tach_metric_bar_0".equals(tag)) {
          return new TachMetricBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tach_metric_bar is invalid. Received: " + tag);
      }
      case 229: {
        // tooltip_auto_resistance and its instruction layout (230) each pair an sw600dp class with
        // a plain one, chosen by the tag.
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
      case 231: {
        // treadmill_passive_workout_paused_overlay has a layout-land variant instead of a
        // width-based one.
        if ("layout/treadmill_passive_workout_paused_overlay_0".equals(tag)) {
          return new TreadmillPassiveWorkoutPausedOverlayBindingImpl(component, view);
        }
        if ("layout-land/treadmill_passive_workout_paused_overlay_0".equals(tag)) {
          return new TreadmillPassiveWorkoutPausedOverlayBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for treadmill_passive_workout_paused_overlay is invalid. Received: " + tag);
      }
      case 232: {
        // two_button_form_modal tests sw600dp first, while two_button_modal in case 233 tests
        // plain first; the result is the same either way.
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
        // ui_update_modal pairs the plain file with an sw940dp one. Its item layout in case 235
        // adds sw600dp and sw720dp, so the two layouts do not accept the same set of folders.
        if ("layout/ui_update_modal_0".equals(tag)) {
          return new UiUpdateModalBindingImpl(component, view);
        }
        if ("layout-sw940dp/ui_update_modal_0".equals(tag)) {
          return new UiUpdateModalBindingSw940dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_update_modal is invalid. Received: " + tag);
      }
      case 235: {
        // Four comparisons for ui_update_modal_item: plain, sw600dp, sw940dp, then sw720dp. A view
        // tagged "layout-sw720dp/ui_update_modal_item_0" fails the first three and gets
        // UiUpdateModalItemBindingSw720dpImpl.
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
      case 238: {
        if ("layout/view_bar_filter_button_0".equals(tag)) {
          // view_bar_filter_button's binding takes a View array, so the root view is wrapped as
          // new View[]{view}. The View[] getDataBinder overload builds the same class from its
          // caller's array, checking only the first view's tag.
          return new ViewBarFilterButtonBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_bar_filter_button is invalid. Received: " + tag);
      }
      case 239: {
        if ("layout/view_bluetooth_connections_0".equals(tag)) {
          // view_bluetooth_connections is built the same way, from a one-element array holding the
          // root view.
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
      case 243: {
        if ("layout/view_filterable_content_0".equals(tag)) {
          // Both variants of view_filterable_content take a View array, so each branch wraps the
          // root view. The View[] overload repeats this pair of checks with the caller's whole
          // array.
          return new ViewFilterableContentBindingImpl(component, new View[]{view});
        }
        if ("layout-land/view_filterable_content_0".equals(tag)) {
          return new ViewFilterableContentBindingLandImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_filterable_content is invalid. Received: " + tag);
      }
      case 244: {
        if ("layout/view_floating_metrics_bar_0".equals(tag)) {
          // view_floating_metrics_bar is built from a one-element array, whereas view_metrics_bar
          // in case 248 passes the bare view.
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
          // view_jfy_no_content and view_machine_button (247) also take View arrays, matching
          // their cases in the View[] overload.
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
      case 248: {
        // view_metrics_bar has plain, layout-land and sw600dp variants. The choice here is made
        // from the tag alone, so the class built always matches the folder string the inflated
        // view carries.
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
    // getDataBinder passes only 201 to 250 here, and each of those has a case above, so this null
    // is returned only for a number outside that range.
    return null;
  }

    /**
     * Handles 251 to 264, the last and smallest group, which getDataBinder selects when
     * (localizedLayoutId - 1) / 50 is 5. 251 gives 250 / 50 = 5 and 264 gives 263 / 50 = 5, with
     * integer division discarding the remainder.
     */
    private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component,
            View view, int internalId, Object tag) {
        // Four of the fourteen numbers in this range, 252, 254, 257 and 259, build their bindings
        // from a one-element View array around the root view.
        switch (internalId) {
            case 251: {
                if ("layout/view_resend_code_0".equals(tag)) {
                    return new ViewResendCodeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_resend_code is invalid. Received: " + tag);
            }
            case 252: {
                if ("layout/view_top_nav_bar_0".equals(tag)) {
                    // view_top_nav_bar's binding class takes a View array; the same class is built
                    // from the caller's array in the View[] overload.
                    return new com.quamelia.evritix.databinding.ViewTopNavBarBindingImpl(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_top_nav_bar is invalid. Received: " + tag);
            }
            case 253: {
                if ("layout/view_vay_debugger_menu_0".equals(tag)) {
                    return new ViewVayDebuggerMenuBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_vay_debugger_menu is invalid. Received: " + tag);
            }
            case 254: {
                if ("layout/view_voice_assistant_0".equals(tag)) {
                    // view_voice_assistant is wrapped the same way, so a single inflated root
                    // becomes an array of length one.
                    return new com.quamelia.evritix.databinding.ViewVoiceAssistantBindingImpl(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_voice_assistant is invalid. Received: " + tag);
            }
            case 255: {
                if ("layout/view_weights_pause_overlay_0".equals(tag)) {
                    return new ViewWeightsPauseOverlayBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_weights_pause_overlay is invalid. Received: " + tag);
            }
            case 256: {
                // view_workout_player_radio has a plain and a layout-land variant, each passed the
                // bare root view.
                if ("layout/view_workout_player_radio_0".equals(tag)) {
                    return new ViewWorkoutPlayerRadioBindingImpl(component, view);
                }
                if ("layout-land/view_workout_player_radio_0".equals(tag)) {
                    return new ViewWorkoutPlayerRadioBindingLandImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_workout_player_radio is invalid. Received: " + tag);
            }
            case 257: {
                if ("layout/view_workout_rating_0".equals(tag)) {
                    // view_workout_rating takes a View array, while view_workout_rating_animated
                    // in case 258 is constructed from the bare view.
                    return new com.quamelia.evritix.databinding.ViewWorkoutRatingBindingImpl(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_workout_rating is invalid. Received: " + tag);
            }
            case 258: {
                if ("layout/view_workout_rating_animated_0".equals(tag)) {
                    return new ViewWorkoutRatingAnimatedBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_workout_rating_animated is invalid. Received: " + tag);
            }
            case 259: {
                if ("layout/view_workouts_no_content_0".equals(tag)) {
                    // view_workouts_no_content is the last View-array binding in numeric order;
                    // its class is also built in the View[] overload under case 259.
                    return new ViewWorkoutsNoContentBindingImpl(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_workouts_no_content is invalid. Received: " + tag);
            }
            case 260: {
                if ("layout/weight_picker_0".equals(tag)) {
                    return new WeightPickerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for weight_picker is invalid. Received: " + tag);
            }
            case 261: {
                if ("layout-sw600dp/weights_metric_bar_0".equals(tag)) {
                    return new WeightsMetricBarBindingSw600dpImpl(component, view);
                }
                if ("layout/weights_metric_bar_0".equals(tag)) {
                    return new WeightsMetricBarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for weights_metric_bar is invalid. Received: " + tag);
            }
            case 262: {
                if ("layout/weights_overview_exercise_buttons_layout_0".equals(tag)) {
                    return new WeightsOverviewExerciseButtonsLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for weights_overview_exercise_buttons_layout is invalid. Received: " + tag);
            }
            case 263: {
                // weights_video_workout_log_exercise_modal lists plain first, then sw600dp, each
                // with its own class.
                if ("layout/weights_video_workout_log_exercise_modal_0".equals(tag)) {
                    return new WeightsVideoWorkoutLogExerciseModalBindingImpl(component, view);
                }
                if ("layout-sw600dp/weights_video_workout_log_exercise_modal_0".equals(tag)) {
                    return new WeightsVideoWorkoutLogExerciseModalBindingSw600dpImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for weights_video_workout_log_exercise_modal is invalid. Received: " + tag);
            }
            case 264: {
                // Highest number handled anywhere. workout_nps_raiting_item accepts a plain and an
                // sw600dp tag; any other throws.
                if ("layout/workout_nps_raiting_item_0".equals(tag)) {
                    return new WorkoutNpsRaitingItemBindingImpl(component, view);
                }
                if ("layout-sw600dp/workout_nps_raiting_item_0".equals(tag)) {
                    return new WorkoutNpsRaitingItemBindingSw600dpImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for workout_nps_raiting_item is invalid. Received: " + tag);
            }
        }
        // getDataBinder passes only 251 to 264 here, each with a case above, so this null is
        // returned only for other numbers.
        return null;
    }
    /**
     * Entry point for a single inflated root view. It returns null when layoutId is not one of the
     * 264 data-bound layouts in the static table. For a known layout it requires a non-null tag
     * and returns the binding variant that tag names, or throws when the tag names no variant of
     * that layout.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an id that was never put, so a resource id absent from
        // the static table yields 0 here.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only numbers 1 to 264 were stored, so any positive value is a known layout. An unknown
        // id skips the tag check entirely and falls to the final return null, even when the view
        // has no tag.
        if(localizedLayoutId > 0) {
            // The tag is read once and passed down, so the chosen helper compares the same object
            // against each of its folder strings.
            final Object tag = view.getTag();
            // A known layout whose view has no tag cannot be matched to any variant, so this fails
            // at once with a RuntimeException instead of picking the plain file.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Internal ids are grouped by 50, one lookup method per group
            switch((localizedLayoutId - 1) / 50) {
                // Group 0 covers 1 to 50; for example activity_home's number 11 gives (11 - 1) /
                // 50 = 0.
                case  0: {
                    return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
                }
                // Group 1 covers 51 to 100: 51 gives 50 / 50 = 1, and 100 gives 99 / 50 = 1.
                case  1: {
                    return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
                }
                // Group 2 covers 101 to 150: fragment_video_player's 121 gives 120 / 50 = 2.
                case  2: {
                    return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
                }
                // Group 3 covers 151 to 200: layout_custom_picker's 152 gives 151 / 50 = 3.
                case  3: {
                    return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
                }
                // Group 4 covers 201 to 250: view_metrics_bar's 248 gives 247 / 50 = 4.
                case  4: {
                    return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
                }
                // Group 5 covers only 251 to 264, because 264 is the highest number stored; 264
                // gives 263 / 50 = 5.
                case  5: {
                    return internalGetViewDataBinding5(component, view, localizedLayoutId, tag);
                }
            }
        }
        // Reached when the resource id is unknown. A known id always returns or throws inside the
        // switch, since every stored value from 1 to 264 falls into one of the six groups and each
        // helper has a case for every number in its group.
        return null;
    }

    /**
     * Builds a binding from an array of root views for the eleven layouts whose binding classes
     * take View arrays: 152, 238, 239, 243, 244, 246, 247, 252, 254, 257 and 259. Any other known
     * layout returns null here, even with a valid tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below is read only
        // when at least one element exists.
        if(views == null || views.length == 0) {
            return null;
        }
        // The same resource-id-to-number translation as the single-view overload; an unknown id
        // yields 0 and falls through to return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is examined; the tags of the other array elements play no
            // part in choosing the variant.
            final Object tag = views[0].getTag();
            if(tag == null) {
                // Same rule as the single-view overload: a known layout whose first view lacks a
                // tag fails with a RuntimeException.
                throw new RuntimeException("view must have a tag");
            }
            // This switch is keyed directly by local number rather than by group, because only
            // eleven numbers need handling. The cases are not in numeric order, which does not
            // matter for a switch.
            switch(localizedLayoutId) {
                case  152: {
                    if ("layout/layout_custom_picker_0".equals(tag)) {
                        return new LayoutCustomPickerBindingImpl(component, views);
                    }
                    throw new IllegalArgumentException("The tag for layout_custom_picker is invalid. Received: " + tag);
                }
                case  252: {
                    if ("layout/view_top_nav_bar_0".equals(tag)) {
                        return new com.quamelia.evritix.databinding.ViewTopNavBarBindingImpl(component, views);
                    }
                    throw new IllegalArgumentException("The tag for view_top_nav_bar is invalid. Received: " + tag);
                }
                case  254: {
                    if ("layout/view_voice_assistant_0".equals(tag)) {
                        return new com.quamelia.evritix.databinding.ViewVoiceAssistantBindingImpl(component, views);
                    }
                    throw new IllegalArgumentException("The tag for view_voice_assistant is invalid. Received: " + tag);
                }
                case  257: {
                    if ("layout/view_workout_rating_0".equals(tag)) {
                        return new com.quamelia.evritix.databinding.ViewWorkoutRatingBindingImpl(component, views);
                    }
                    throw new IllegalArgumentException("The tag for view_workout_rating is invalid. Received: " + tag);
                }
                case  259: {
                    if ("layout/view_workouts_no_content_0".equals(tag)) {
                        return new ViewWorkoutsNoContentBindingImpl(component, views);
                    }
                    throw new IllegalArgumentException("The tag for view_workouts_no_content is invalid. Received: " + tag);
                }
                // 238, 239, 243, 244, 246 and 247 come after the numbers above 250 in this
                // listing, but each case label is matched by value, so the listing order has no
                // effect.
                case  238: {
                    if ("layout/view_bar_filter_button_0".equals(tag)) {
                        return new ViewBarFilterButtonBindingImpl(component, views);
                    }
                    throw new IllegalArgumentException("The tag for view_bar_filter_button is invalid. Received: " + tag);
                }
                case  239: {
                    if ("layout/view_bluetooth_connections_0".equals(tag)) {
                        return new ViewBluetoothConnectionsBindingImpl(component, views);
                    }
                    throw new IllegalArgumentException("The tag for view_bluetooth_connections is invalid. Received: " + tag);
                }
                // view_filterable_content is the only layout in this overload with two variants:
                // plain and layout-land each get their own class, built from the whole array.
                case  243: {
                    if ("layout/view_filterable_content_0".equals(tag)) {
                        return new ViewFilterableContentBindingImpl(component, views);
                    }
                    if ("layout-land/view_filterable_content_0".equals(tag)) {
                        return new ViewFilterableContentBindingLandImpl(component, views);
                    }
                    throw new IllegalArgumentException("The tag for view_filterable_content is invalid. Received: " + tag);
                }
                case  244: {
                    if ("layout/view_floating_metrics_bar_0".equals(tag)) {
                        return new ViewFloatingMetricsBarBindingImpl(component, views);
                    }
                    throw new IllegalArgumentException("The tag for view_floating_metrics_bar is invalid. Received: " + tag);
                }
                case  246: {
                    if ("layout/view_jfy_no_content_0".equals(tag)) {
                        return new ViewJfyNoContentBindingImpl(component, views);
                    }
                    throw new IllegalArgumentException("The tag for view_jfy_no_content is invalid. Received: " + tag);
                }
                case  247: {
                    if ("layout/view_machine_button_0".equals(tag)) {
                        return new ViewMachineButtonBindingImpl(component, views);
                    }
                    throw new IllegalArgumentException("The tag for view_machine_button is invalid. Received: " + tag);
                }
            }
        }
        // Unknown resource ids, and known ids outside the eleven handled above, return null.
        return null;
    }

    /**
     * Maps a layout tag string back to its R.layout resource id, the reverse of the tag checks in
     * the helpers. Several tags of one layout share one result: "layout/view_metrics_bar_0",
     * "layout-land/view_metrics_bar_0" and "layout-sw600dp/view_metrics_bar_0" all return
     * R.layout.view_metrics_bar.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 without touching the map, the same value an unrecognized tag
        // produces.
        if (tag == null) {
            return 0;
        }
        // HashMap.get returns null for any tag not among the 345 keys, including a tag that
        // differs from a key only in its folder, such as an sw720dp tag for a layout registered
        // only under plain and sw600dp.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null check comes first because unboxing a null Integer would throw
        // NullPointerException, so an unknown tag returns 0 instead.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns the name of the binding variable numbered localId, from 0 for "_all" to 18 for
     * "workoutHistoryDetail"; for example 13 gives "viewModel".
     */
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for a number that was never put, so localId 19 or -1 yields
        // null, which is passed back to the caller unchanged.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Returns the other mappers this one relies on: the data binding library's base-adapters
     * mapper and the mapper in com.quamelia.library.vay. Each call creates fresh instances in a
     * new list, so a caller can modify the returned list without affecting later calls.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 2 matches the two adds below, so the list never has to grow.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        // The base-adapters mapper is added first and the library mapper second; the list keeps
        // that insertion order for whoever walks it.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.quamelia.library.vay.DataBinderMapperImpl());
        return result;
    }

/**
 * The two nested holder classes hold static lookup tables. Java runs a nested class's static
 * initializer only when that class is first used, so each table is filled the first time something
 * reads its sKeys field, not when DataBinderMapperImpl loads. The class initialization lock
 * ensures every put finishes before any thread can read the table, and the code here never writes
 * to either table after that.
 */
  // Maps binding variable IDs to their names.
  private static class InnerBrLookup {
    /**
     * Nineteen entries, numbers 0 to 18, are put below, matching the initial capacity of 19.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      // Number 0 is "_all", set apart from the named variables that follow, which are numbered 1
      // to 18 in alphabetical order of their names.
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
      sKeys.put(18, "workoutHistoryDetail");
    }
  }

  // Maps layout tags ("<folder>/<name>_0") to layout resource IDs.
  private static class InnerLayoutIdLookup {
    /**
     * Holds 345 tag-to-id pairs against 264 layout numbers, because layouts with several variants
     * contribute one key per tag. An initial capacity of 345 gives HashMap a 512-slot table with a
     * resize threshold of 384 at the default load factor 0.75, so the 345 puts finish without
     * rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(345);

    static {
      // R here is com.quamelia.evritix.R, resolved through this class's own package. Keys are
      // exact strings, so a tag that differs in case or folder name is not found.
      sKeys.put("layout/acivity_about_0", R.layout.acivity_about);
      // activity_biometric_data_consent contributes two keys, sw600dp and plain, and both map to
      // the same R.layout.activity_biometric_data_consent id.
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
      sKeys.put("layout-land/byod_tread_instructions_layout_0", R.layout.byod_tread_instructions_layout);
      sKeys.put("layout/card_view_list_item_0", R.layout.card_view_list_item);
      // card_view_workout_history_list_item contributes three keys, one per folder, all mapping to
      // one resource id, so getLayoutId cannot tell the caller which folder a tag came from.
      sKeys.put("layout-sw600dp/card_view_workout_history_list_item_0", R.layout.card_view_workout_history_list_item);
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
      // fragment_account_landing is registered only under the layout-sw600dp key, matching case
      // 38, so getLayoutId returns 0 for "layout/fragment_account_landing_0".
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
      // fragment_set_fitness_goals and fragment_set_running_ability likewise appear only under
      // layout-sw600dp keys, in line with cases 110 and 111.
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
      // ui_update_modal_item contributes four keys here, one per folder, all resolving to
      // R.layout.ui_update_modal_item.
      sKeys.put("layout/ui_update_modal_item_0", R.layout.ui_update_modal_item);
      sKeys.put("layout-sw600dp/ui_update_modal_item_0", R.layout.ui_update_modal_item);
      sKeys.put("layout-sw940dp/ui_update_modal_item_0", R.layout.ui_update_modal_item);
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
      sKeys.put("layout/workout_nps_raiting_item_0", R.layout.workout_nps_raiting_item);
      // Last of the 345 puts. A tag added to a case in the helper methods needs a matching key
      // here for getLayoutId to return its layout id instead of 0.
      sKeys.put("layout-sw600dp/workout_nps_raiting_item_0", R.layout.workout_nps_raiting_item);
    }
  }
}

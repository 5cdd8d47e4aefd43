/*
 * Builds the configuration object for one content tab from the user's workout content.
 * getTabContent first gathers content: a guest list for the active product, or else the full
 * catalogue narrowed by tab category and picker-bar modality. createTabConfiguration then applies
 * filters that depend on the connection and passes the result to a tab-specific builder, which
 * splits it into lists such as difficulty levels, education, promo and programs. Every filter
 * reads live state on each call: the picker bar's active modality and product, the connected
 * machine, and whether the connection is wired.
 */
package com.quamelia.evritix.managers.content.data.configurator

import android.content.Context

import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.enums.ContentCategory
import com.quamelia.evritix.data.enums.ContentType
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.data.enums.WorkoutIntensityType
import com.quamelia.evritix.data.sort.JrnyContentSorterFactory
import com.quamelia.evritix.firebase.FirebaseConfigRepository
import com.quamelia.evritix.managers.content.common.JrnyContentCategory
import com.quamelia.evritix.managers.content.data.ETWTabContentConfiguration
import com.quamelia.evritix.managers.content.data.EmptyContent
import com.quamelia.evritix.managers.content.data.FavoriteTabContentConfiguration
import com.quamelia.evritix.managers.content.data.NonMachineVideoTabContentConfiguration
import com.quamelia.evritix.managers.content.data.ProgramsTabContentConfiguration
import com.quamelia.evritix.managers.content.data.TabContentConfiguration
import com.quamelia.evritix.managers.content.data.VideoTabContentConfiguration
import com.quamelia.evritix.managers.content.filter.JrnyContentDataFilter
import com.quamelia.evritix.managers.content.pickerbar.PickerBarDataStore
import com.quamelia.evritix.managers.content.recommendations.ifa.IfaStore
import com.quamelia.evritix.managers.content.workouts.GuestWorkoutContentsRepository
import com.quamelia.evritix.managers.content.workouts.WorkoutContentsRepository
import com.quamelia.evritix.managers.language.LanguageManager
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.managers.storage.AppConfigStorage
import com.quamelia.evritix.managers.user.AccessData
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.util.BuildUtils

import javax.inject.Provider

import timber.log.Timber

/**
 * Creates content for the tabs the user will access
 */
class TabContentConfiguratorFactoryImpl(
  private val context: Context,
  private val accessData: AccessData,
  private val ifaStore: IfaStore,
  private val jrnyContentSorterFactoryProvider: Provider<JrnyContentSorterFactory>,
  private val sessionStore: SessionStore,
  private val workoutContentsRepository: WorkoutContentsRepository,
  private val guestWorkoutContentsRepository: GuestWorkoutContentsRepository,
  private val firebaseConfigRepository: FirebaseConfigRepository,
  private val pickerBarDataStore: PickerBarDataStore,
  private val jrnyContentDataFilterProvider: Provider<JrnyContentDataFilter>,
  private val machineConnectionManagerProvider: Provider<MachineConnectionWrapper>,
  private val buildUtils: BuildUtils,
  private val appConfigStorage: AppConfigStorage,
  private val languageManager: LanguageManager
) : TabContentConfiguratorFactory {
  /**
   * Each read calls Provider.get(), so the filter, connection wrapper and sorter factory are
   * resolved when used rather than held from construction.
   */
  private val jrnyContentDataFilter get() = jrnyContentDataFilterProvider.get()

  private val machineConnectionManager get() = machineConnectionManagerProvider.get()

  private val jrnyContentSorterFactory get() = jrnyContentSorterFactoryProvider.get()

  private val isGuestUser get() = sessionStore.isGuestSession

  /**
   * Falls back to NLS_M8_CONSOLE when the picker bar has no active product; only the guest content
   * path reads it.
   */
  private val activeProductOrM8: ProductId
    get() {
      return pickerBarDataStore.activeProductId ?: ProductId.NLS_M8_CONSOLE
    }

  /**
   * Fetches the content for the category with getContent, then builds the matching configuration,
   * so the result reflects modality and connection state at call time.
   */
  override fun getTabContent(category: JrnyContentCategory): TabContentConfiguration {
    return createTabConfiguration(category, getContent(category))
  }

  //region Private Methods
  private fun createTabConfiguration(
    jrnyContentCategory: JrnyContentCategory,
    content: List<JrnyContentData>
  ): TabContentConfiguration {
    // Apply content filters
    val filteredContent = filterOutSbcWhenByod(filterByLeanBike(content))
    // filteredContent1 is the lean-bike filter, then removal of SBC-only items when not wired,
    // then product compatibility when wired; only FAVORITES and LEARN use it, while the other tabs
    // get the raw or lean-bike-only list.
    val filteredContent1 = filterForProductWhenSbc(
      filteredContent,
      pickerBarDataStore.activeModality,
      machineConnectionManager.connectedMachine?.productId
    )
    // The before and after sizes are logged only in QA or development builds.
    if (buildUtils.isQAorDevelopmentBuild) {
      Timber.v("filteredContent size pre: ${content.size} post: ${filteredContent1.size}")
    }

    return when (jrnyContentCategory) {
      JrnyContentCategory.PROGRAMS -> createProgramsTabConfiguration(content)
      JrnyContentCategory.VIDEOS -> when {
        // Weights and whole-body modalities get the non-machine layout, which keeps only
        // OFF_PRODUCT items; every other modality gets the full video layout.
        pickerBarDataStore.activeModality == MipModality.WEIGHTS
            || pickerBarDataStore.activeModality == MipModality.WHOLE_BODY ->
          createNonMachineVideosTabConfiguration(filterByLeanBike(content))

        else -> createVideosTabConfiguration(filterByLeanBike(content))
      }

      JrnyContentCategory.FAVORITES -> createFavoritesTabConfiguration(filteredContent1)
      JrnyContentCategory.LEARN -> createVideosTabConfiguration(filteredContent1)
      JrnyContentCategory.ETW -> createEtwTabContentConfiguration(content)
      // Entertainment reuses the ETW layout but passes only items whose category is ENTERTAINMENT.
      JrnyContentCategory.ENTERTAINMENT -> createEtwTabContentConfiguration(
        content.filter { it.contentCategory == ContentCategory.ENTERTAINMENT })

      JrnyContentCategory.JFY -> createJFYTabContentConfiguration(content)
      // NONE yields EmptyContent without looking at the fetched list.
      JrnyContentCategory.NONE -> EmptyContent
    }
  }

  private fun createJFYTabContentConfiguration(content: List<JrnyContentData>): TabContentConfiguration {
    return JFYTabContentConfiguration(content)
  }

  /**
   * Bundled items form one list, and non-bundled items with a region form the other; an item that
   * is neither bundled nor has a region lands in neither list.
   */
  private fun createEtwTabContentConfiguration(content: List<JrnyContentData>): TabContentConfiguration {
    return ETWTabContentConfiguration(
      context,
      jrnyContentSorterFactory,
      content.filter { it.isBundledContent() },
      content.filter { it.content.region != null && !it.isBundledContent() },
      appConfigStorage, languageManager
    )
  }

  /**
   * The SBC and product filters are applied again here; the OFF_PRODUCT list is built from the
   * unfiltered argument, so connection state never hides those items.
   */
  private fun createFavoritesTabConfiguration(content: List<JrnyContentData>): TabContentConfiguration {
    // Apply content filters
    val filteredContent = filterOutSbcWhenByod(content)
    val filteredContent1 = filterForProductWhenSbc(
      filteredContent,
      pickerBarDataStore.activeModality,
      machineConnectionManager.connectedMachine?.productId
    )
    if (buildUtils.isQAorDevelopmentBuild) {
      Timber.v("filteredContent favorite size pre: ${content.size} post: ${filteredContent1.size}")
    }

    // Each list is filtered separately from the same input, so one item can appear in several, for
    // example an EASY item whose type is an education video.
    return FavoriteTabContentConfiguration(
      context,
      jrnyContentSorterFactory,
      filterByLevel(filteredContent1, WorkoutIntensityType.EASY),
      filterByLevel(filteredContent1, WorkoutIntensityType.RECOMMENDED),
      filterByLevel(filteredContent1, WorkoutIntensityType.HARD),
      filteredContent1.filter { eduContentTypes.contains(it.content.contentType) },
      filteredContent1.filter { it.isPromoContent() },
      filteredContent1.filter { it.content.contentType == "INSTRUCTION" },
      filteredContent1.filter { programsTabContentTypes.contains(it.content.contentType) },
      filteredContent1.filter { it.content.contentTypeEnum?.isEtwWorkout() ?: false },
      (content.filter { it.contentCategory == ContentCategory.OFF_PRODUCT }) // allow all OFF_PRODUCT
    )
  }

  private fun createNonMachineVideosTabConfiguration(content: List<JrnyContentData>): TabContentConfiguration {
    return NonMachineVideoTabContentConfiguration(
      context,
      pickerBarDataStore.activeModality,
      jrnyContentSorterFactory,
      content.filter { it.contentCategory == ContentCategory.OFF_PRODUCT }
    )
  }

  /**
   * Adaptive items are kept out of the level, promo and programs lists, but the education,
   * instruction and adaptive lists are built from the full input.
   */
  private fun createVideosTabConfiguration(content: List<JrnyContentData>): TabContentConfiguration {
// filter out adaptive content
    val nonAdaptiveContent = content.filter { !it.content.adaptive }

    return VideoTabContentConfiguration(
      context,
      jrnyContentSorterFactory,
      filterByLevel(nonAdaptiveContent, WorkoutIntensityType.EASY),
      filterByLevel(nonAdaptiveContent, WorkoutIntensityType.RECOMMENDED),
      filterByLevel(nonAdaptiveContent, WorkoutIntensityType.HARD),
      content
        .filter { eduContentTypes.contains(it.content.contentType) || it.isGettingStartedInstructionContent() },
      nonAdaptiveContent.filter { it.isPromoContent() },
      content.filter {
        // Getting-started instructions are excluded because the education list above already takes
        // them through isGettingStartedInstructionContent.
        it.content.contentType == "INSTRUCTION" && !it.isGettingStarted()
      },
      nonAdaptiveContent.filter { programsTabContentTypes.contains(it.content.contentType) },
      content.filter { it.content.adaptive }
    )
  }

  /**
   * The content filter splits the list into adaptive, standard and third-party program lists, and
   * the modality, access data and IFA store are passed along with them.
   */
  private fun createProgramsTabConfiguration(content: List<JrnyContentData>): TabContentConfiguration {
    return ProgramsTabContentConfiguration(
      context,
      pickerBarDataStore.activeModality,
      accessData,
      ifaStore,
      jrnyContentSorterFactory,
      jrnyContentDataFilter.filterAdaptivePrograms(content),
      jrnyContentDataFilter.filterStandardPrograms(content),
      jrnyContentDataFilter.filterThirdPartyPrograms(content)
    )
  }

  private fun getContent(jrnyContentCategory: JrnyContentCategory): List<JrnyContentData> {
    // Guest content comes straight from the guest repository for the active product, with no
    // category, modality or UNKNOWN-type filtering.
    return if (isGuestUser) {
      guestWorkoutContentsRepository.getGuestWorkoutContents(activeProductOrM8)
    } else {

      val content =
        workoutContentsRepository.getRawContent().filter { it.contentType != ContentType.UNKNOWN }
      // Items of type UNKNOWN are removed first, then the category filter and finally the modality
      // filter narrow the list.
      filterByModality(
        filterByCategory(content, jrnyContentCategory),
        pickerBarDataStore.activeModality
      )
    }
  }

  private fun filterByModality(
    contents: List<JrnyContentData>,
    mipModality: MipModality
  ): List<JrnyContentData> {
    // WHOLE_BODY and WEIGHTS use their own predicates; any other modality keeps items that list it
    // as supported and are not off-product workouts.
    return when (mipModality) {
      MipModality.WHOLE_BODY -> contents.filter { isWholeBodyContent(it) }
      MipModality.WEIGHTS -> contents.filter { isDumbbellsContent(it) }
      else -> contents.filter {
        it.supportedModalities.contains(mipModality) && !it.contentType.isOffProductWorkout()
      }
    }
  }

  private fun filterByCategory(
    contents: List<JrnyContentData>,
    jrnyContentCategory: JrnyContentCategory
  ): List<JrnyContentData> {
    // JFY and NONE keep every item, so only the modality filter narrows them.
    return contents.filter {
      when (jrnyContentCategory) {
        JrnyContentCategory.PROGRAMS -> isProgramWorkout(it)
        JrnyContentCategory.VIDEOS -> isVideosWorkout(it)
        JrnyContentCategory.FAVORITES -> it.isFavorited()
        JrnyContentCategory.LEARN -> it.isEducational() || it.isPromoContent()
        JrnyContentCategory.ETW -> it.isEtw()
        JrnyContentCategory.JFY -> true
        JrnyContentCategory.ENTERTAINMENT -> it.isEntertainmentEtw()
        JrnyContentCategory.NONE -> true
      }
    }
  }

  private fun filterByLeanBike(contents: List<JrnyContentData>): List<JrnyContentData> {
    // With no machine connected the safe call yields null, which is not true, so lean-bike
    // education videos are removed.
    return if (machineConnectionManager.connectedMachine?.productId?.isLeanBike == true) {
      contents
    } else {
      contents.filter { it.contentType != ContentType.VIDEO_EDU_BIKE_LEAN }
    }
  }

  private fun filterByLevel(
    contents: List<JrnyContentData>,
    level: WorkoutIntensityType
  ): List<JrnyContentData> {
    return contents.filter {
      // The difficulty string must equal the enum constant's name exactly, so RECOMMENDED matches
      // only "RECOMMENDED", and a null or lowercase difficulty matches no level. OFF_PRODUCT and
      // promo items never enter a level list.
      it.content.difficulty == level.name
          && it.contentCategory != ContentCategory.OFF_PRODUCT && !it.isPromoContent()
    }
  }

  private fun filterOutSbcWhenByod(contents: List<JrnyContentData>): List<JrnyContentData> {
    // When the machine connection is not wired, items marked SBC-only are dropped; a wired
    // connection keeps everything.
    return if (!machineConnectionManager.isWiredConnection()) {
      contents.filter { !it.isSbcOnly() }
    } else contents
  }

  private fun filterForProductWhenSbc(
    contents: List<JrnyContentData>,
    modality: MipModality, productId: ProductId?
  ): List<JrnyContentData> {
    // Narrows to compatible items only when the connection is wired and the connected product's
    // modality equals the given one. For example, a wired bike with the picker on TREAD, or no
    // connected product (null), leaves the list unchanged.
    return if (machineConnectionManager.isWiredConnection() && productId?.modality == modality) {
      contents.filter { it.isCompatibleWithProduct(productId) }
    } else contents
  }

  //endregion Private Methods

  companion object {
    /**
     * Matched by exact string against the raw content type on it.content, not against the
     * ContentType enum.
     */
    private val eduContentTypes = hashSetOf(
      "VIDEO_EDU_BIKE_LEAN",
      "VIDEO_EDU_BIKE", "VIDEO_EDU_UPRIGHT_BIKE", "VIDEO_EDU_RECUMBENT_BIKE",
      "VIDEO_EDU_TREAD", "VIDEO_EDU_MAX", "VIDEO_EDU_WEIGHTS", "VIDEO_EDU_ELLIPTICAL"
    )

    private val programsTabContentTypes = hashSetOf(
      "CONSOLE_CANNED_MAX", "CONSOLE_MANUAL_MAX", "FITNESS_ASSESSMENT_MAX",
      "CONSOLE_CANNED_TREAD", "CONSOLE_MANUAL_TREAD", "CONSOLE_MANUAL_BIKE",
      "CONSOLE_CANNED_BIKE", "CONSOLE_CANNED_BIKE_NON_FLYWHEEL",
      "CONSOLE_CANNED_ELLIPTICAL", "CONSOLE_MANUAL_ELLIPTICAL",
      "FITNESS_ASSESSMENT_ELLIPTICAL", "FITNESS_ASSESSMENT_BIKE",
      "ADAPTIVE_BIKE", "ADAPTIVE_MAX", "THIRD_PARTY_APP_BIKE", "THIRD_PARTY_APP_TREAD",
      "THIRD_PARTY_APP_MAX", "VIDEO_TRAINER_WEIGHTS", "ADAPTIVE_TREAD", "ADAPTIVE_ELLIPTICAL"
    )

    private fun isDumbbellsContent(content: JrnyContentData): Boolean {
      // && binds tighter than ||, so this reads: (supports WEIGHTS and is not off-product) or is a
      // dumbbell off-product item or is a getting-started instruction.
      return content.supportedModalities.contains(MipModality.WEIGHTS) && !content.contentType.isOffProductWorkout() || content.isDumbBellsOffProduct() || content.isGettingStartedInstructionContent()
    }

    private fun isWholeBodyContent(content: JrnyContentData): Boolean {
      // Either an INSTRUCTION compatible with HUMAN_BODY, or an off-product workout that is not a
      // dumbbell off-product item; dumbbell items go to WEIGHTS instead.
      return content.contentType == ContentType.INSTRUCTION && content.isCompatibleWithProduct(
        ProductId.HUMAN_BODY
      ) || (content.contentType.isOffProductWorkout() && !content.isDumbBellsOffProduct())
    }

    private fun isProgramWorkout(content: JrnyContentData): Boolean {
      // Parsed as (standard, adaptive, virtual-coach or third-party, and neither bundled nor a
      // video workout) or adaptive weights, so an adaptive-weights item qualifies even when
      // bundled or a video.
      return (content.isStandard() || content.isAdaptive() || content.hasVirtualCoach || content.isThirdParty())
          && !content.isBundledContent()
          && !content.isVideoWorkout()
          || content.isAdaptiveWeights()

    }

    private fun isVideosWorkout(content: JrnyContentData): Boolean {
      // A video or off-product item is dropped when it also counts as a program workout and is a
      // weights workout, so such items are listed under PROGRAMS rather than VIDEOS.
      return (content.isVideoWorkout() || content.isOffProductWorkout())
          && !(isProgramWorkout(content) && content.isWeightsWorkout())
    }
  }
}

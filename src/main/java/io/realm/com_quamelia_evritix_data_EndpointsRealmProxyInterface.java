/*
 * Declares a String getter and setter pair for each of sixty endpoint properties, so a class
 * implementing it must supply all one hundred twenty methods. Every property is plain text.
 * Nothing in the interface links one property to another or checks the strings, so any validation
 * or defaulting must happen in the implementer or the caller.
 */
package io.realm;

public interface com_quamelia_evritix_data_EndpointsRealmProxyInterface {
    /**
     * Each getter has a setter whose name differs only in the realmGet$ or realmSet$ prefix. When
     * adding a property, keep the suffix identical, including its case, or the two methods no
     * longer form a pair.
     */
    public String realmGet$linkedProfiles();
    public void realmSet$linkedProfiles(String value);
    public String realmGet$eulaAcceptance();
    public void realmSet$eulaAcceptance(String value);
    public String realmGet$userInfo();
    public void realmSet$userInfo(String value);
    public String realmGet$goals();
    public void realmSet$goals(String value);
    public String realmGet$saveGoal();
    public void realmSet$saveGoal(String value);
    public String realmGet$goalProgress();
    public void realmSet$goalProgress(String value);
    public String realmGet$adaptiveCardioTargets();
    public void realmSet$adaptiveCardioTargets(String value);
    public String realmGet$contentProgress();
    public void realmSet$contentProgress(String value);
    public String realmGet$workoutTotals();
    public void realmSet$workoutTotals(String value);
    public String realmGet$workoutHistory();
    public void realmSet$workoutHistory(String value);
    public String realmGet$workoutDetail();
    public void realmSet$workoutDetail(String value);
    public String realmGet$saveWorkout();
    public void realmSet$saveWorkout(String value);
    public String realmGet$synthesize();
    public void realmSet$synthesize(String value);
    /**
     * cookie here and ttsCookies further down are declared as separate accessor pairs, so code
     * that needs both values must read each one.
     */
    public String realmGet$cookie();
    public void realmSet$cookie(String value);
    public String realmGet$ttsAsync();
    public void realmSet$ttsAsync(String value);
    public String realmGet$supportedProducts();
    public void realmSet$supportedProducts(String value);
    public String realmGet$calorieSummary();
    public void realmSet$calorieSummary(String value);
    /**
     * userExists is typed String, not boolean, like every property in this interface, so the type
     * alone sets no fixed range of allowed values.
     */
    public String realmGet$userExists();
    public void realmSet$userExists(String value);
    public String realmGet$customWorkout();
    public void realmSet$customWorkout(String value);
    public String realmGet$workoutConfigs();
    public void realmSet$workoutConfigs(String value);
    public String realmGet$featuredContent();
    public void realmSet$featuredContent(String value);
    public String realmGet$bluetooth();
    public void realmSet$bluetooth(String value);
    /**
     * A V2 or V3 suffix names a property of its own beside any unsuffixed one, as with
     * workoutHistory and workoutHistoryV2. Removing the older pair breaks every implementer and
     * every caller that still uses it.
     */
    public String realmGet$workoutHistoryV2();
    public void realmSet$workoutHistoryV2(String value);
    public String realmGet$recommendationsV3();
    public void realmSet$recommendationsV3(String value);
    public String realmGet$eulaAcceptanceLatest();
    public void realmSet$eulaAcceptanceLatest(String value);
    public String realmGet$workoutConfigForContent();
    public void realmSet$workoutConfigForContent(String value);
    public String realmGet$videos();
    public void realmSet$videos(String value);
    public String realmGet$workoutDetailV2();
    public void realmSet$workoutDetailV2(String value);
    public String realmGet$workingContentRating();
    public void realmSet$workingContentRating(String value);
    public String realmGet$bluetoothUser();
    public void realmSet$bluetoothUser(String value);
    public String realmGet$ttsCookies();
    public void realmSet$ttsCookies(String value);
    public String realmGet$ota();
    public void realmSet$ota(String value);
    public String realmGet$workingContentRatingV2();
    public void realmSet$workingContentRatingV2(String value);
    public String realmGet$subscription();
    public void realmSet$subscription(String value);
    public String realmGet$videosContent();
    public void realmSet$videosContent(String value);
    public String realmGet$subscriptionStatus();
    public void realmSet$subscriptionStatus(String value);
    /**
     * halActions and halActionsV2 follow the same pattern: they are two declared pairs rather than
     * one versioned value.
     */
    public String realmGet$halActions();
    public void realmSet$halActions(String value);
    public String realmGet$halActionsV2();
    public void realmSet$halActionsV2(String value);
    public String realmGet$userProducts();
    public void realmSet$userProducts(String value);
    public String realmGet$coachingScript();
    public void realmSet$coachingScript(String value);
    public String realmGet$viUser();
    public void realmSet$viUser(String value);
    public String realmGet$viUserCalibration();
    public void realmSet$viUserCalibration(String value);
    public String realmGet$saveSubscription();
    public void realmSet$saveSubscription(String value);
    public String realmGet$subscriptionAction();
    public void realmSet$subscriptionAction(String value);
    public String realmGet$appReview();
    public void realmSet$appReview(String value);
    public String realmGet$favoriteVideo();
    public void realmSet$favoriteVideo(String value);
    public String realmGet$fitnessGoals();
    public void realmSet$fitnessGoals(String value);
    public String realmGet$userFitnessGoals();
    public void realmSet$userFitnessGoals(String value);
    public String realmGet$nps();
    public void realmSet$nps(String value);
    public String realmGet$videoProgress();
    public void realmSet$videoProgress(String value);
    public String realmGet$videoRating();
    public void realmSet$videoRating(String value);
    public String realmGet$userProfileLinks();
    public void realmSet$userProfileLinks(String value);
    public String realmGet$createProfileLink();
    public void realmSet$createProfileLink(String value);
    public String realmGet$supportIssue();
    public void realmSet$supportIssue(String value);
    public String realmGet$etwRoutes();
    public void realmSet$etwRoutes(String value);
    public String realmGet$terrainData();
    public void realmSet$terrainData(String value);
    /**
     * This long name must match exactly in both methods; a single-letter mismatch leaves the
     * interface with an unpaired getter and setter.
     */
    public String realmGet$deleteProfileLinkByMachineAndUserIndex();
    public void realmSet$deleteProfileLinkByMachineAndUserIndex(String value);
    public String realmGet$startingExerciseLevels();
    public void realmSet$startingExerciseLevels(String value);
    public String realmGet$consoleUuidsWithConsole();
    public void realmSet$consoleUuidsWithConsole(String value);
    /**
     * Method order in an interface carries no meaning, so a new pair can be appended after
     * consoleUuids; implementers then only have to add the two new methods.
     */
    public String realmGet$consoleUuids();
    public void realmSet$consoleUuids(String value);
}

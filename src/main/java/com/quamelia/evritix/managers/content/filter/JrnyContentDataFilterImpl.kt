/*
 * Filters content lists by program kind, each method returning a new list in the input order. The
 * IFA pick depends on the user's running ability from the running-ability manager, and
 * filterStandardPrograms reuses that pick so the chosen IFA appears among standard programs.
 * Third-party results also depend on the build type.
 */
package com.quamelia.evritix.managers.content.filter

import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.managers.content.preview.Difficulty
import com.quamelia.evritix.managers.runningability.RunningAbilityManager
import com.quamelia.evritix.util.BuildUtils

class JrnyContentDataFilterImpl(
    private val runningAbilityManager: RunningAbilityManager,
    private val buildUtils: BuildUtils
) : JrnyContentDataFilter {

    override fun filterStandardPrograms(list: List<JrnyContentData>): List<JrnyContentData> {
        val ifa = findIfa(list)
        // An IFA entry that is not standard passes only if it is the one findIfa chose; with no
        // IFA, ifa is null and only standard entries pass.
        return list.filter { it.isStandard() || it == ifa }
    }

    override fun filterAdaptivePrograms(list: List<JrnyContentData>): List<JrnyContentData> =
        list.filter { isAdaptiveContent(it) }

    override fun filterThirdPartyPrograms(list: List<JrnyContentData>): List<JrnyContentData> =
        list.filter {
            // On builds where isUsbConnectionTypeBuild is false this returns an empty list
            // whatever the input.
            it.isThirdParty() && buildUtils.isUsbConnectionTypeBuild
        }

    override fun findIfa(list: List<JrnyContentData>): JrnyContentData? {
        val runningAbility = runningAbilityManager.getRunningAbility()
        val ifa = list.filter { it.isIfa() }
        // With no running ability, difficulty is null, so an IFA entry whose content has no
        // difficulty also compares equal and counts as a match.
        val difficulty = runningAbility?.let { Difficulty.fromRunningAbility(it) }
        val matchingIfa = ifa
            .filter { it.content.difficulty?.let { d -> Difficulty.fromAlias(d) } == difficulty }
            .maxByOrNull { it.content.createDateTime }

         // Among matches the newest by createDateTime wins; with no match the first IFA is taken,
         // and with no IFA at all the result is null.
         return matchingIfa
            ?: ifa.firstOrNull() // fall back to the first IFA no matter what its difficulty is
    }

    override fun filterNonIfa(list: List<JrnyContentData>): List<JrnyContentData> =
        list.filter { !it.isIfa() }


    /**
     * Determines if non-IFA content is adaptive (adaptive category or virtual coach).
     */
    private fun isAdaptiveContent(contentData: JrnyContentData): Boolean =
        !contentData.isIfa() && (contentData.contentType.isAdaptiveCategory() || contentData.hasVirtualCoach)
}

/*
 * Declares operations that split a content list into standard, adaptive and third-party programs,
 * pick one IFA entry, and drop IFA entries.
 */
package com.quamelia.evritix.managers.content.filter

import com.quamelia.evritix.data.JrnyContentData

interface JrnyContentDataFilter {

    fun filterStandardPrograms(list: List<JrnyContentData>): List<JrnyContentData>

    fun filterAdaptivePrograms(list: List<JrnyContentData>): List<JrnyContentData>

    fun filterThirdPartyPrograms(list: List<JrnyContentData>): List<JrnyContentData>

    fun findIfa(list: List<JrnyContentData>): JrnyContentData?

    fun filterNonIfa(list: List<JrnyContentData>): List<JrnyContentData>
}

/*
 * Declares a single lookup that maps a content category to the tab configuration holding its
 * content.
 */
package com.quamelia.evritix.managers.content.data.configurator

import com.quamelia.evritix.managers.content.common.JrnyContentCategory
import com.quamelia.evritix.managers.content.data.TabContentConfiguration

interface TabContentConfiguratorFactory {

    fun getTabContent(category: JrnyContentCategory): TabContentConfiguration

}

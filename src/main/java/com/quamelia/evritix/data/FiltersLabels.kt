/*
 * Realm-stored holder of three nullable FilterLabel lists, one each for regions, seasons and
 * sceneries, exposed only through plain getters and setters.
 */
package com.quamelia.evritix.data

import io.realm.RealmList
import io.realm.RealmObject

open class FiltersLabels(
  regions: RealmList<FilterLabel>? = null,
  seasons: RealmList<FilterLabel>? = null,
  sceneries: RealmList<FilterLabel>? = null
) : RealmObject() {
  private var regions: RealmList<FilterLabel>? = null
  private var seasons: RealmList<FilterLabel>? = null
  private var sceneries: RealmList<FilterLabel>? = null

  /**
   * Constructor parameters only shadow the private fields, so init copies them in. The null
   * defaults also give Realm the no-argument constructor it needs.
   */
  init {
    this.regions = regions
    this.seasons = seasons
    this.sceneries = sceneries
  }

  fun getRegions(): RealmList<FilterLabel>? {
    return regions
  }

  fun setRegions(regions: RealmList<FilterLabel>?) {
    this.regions = regions
  }

  fun getSeasons(): RealmList<FilterLabel>? {
    return seasons
  }

  fun setSeasons(seasons: RealmList<FilterLabel>?) {
    this.seasons = seasons
  }

  fun getSceneries(): RealmList<FilterLabel>? {
    return sceneries
  }

  fun setSceneries(sceneries: RealmList<FilterLabel>?) {
    this.sceneries = sceneries
  }
}

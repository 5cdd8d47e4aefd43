/*
 * Realm-stored holder of four nullable Thumbnails lists, for regions, trainers, seasons and
 * sceneries, read and replaced through plain getters and setters. It mirrors FiltersLabels but
 * adds a trainers list, which has no label counterpart there.
 */
package com.quamelia.evritix.data

import io.realm.RealmList
import io.realm.RealmObject

open class FiltersThumbnails(
  regions: RealmList<Thumbnails>? = null,
  trainers: RealmList<Thumbnails>? = null,
  seasons: RealmList<Thumbnails>? = null,
  sceneries: RealmList<Thumbnails>? = null
) : RealmObject() {
  private var regions: RealmList<Thumbnails>? = null
  private var trainers: RealmList<Thumbnails>? = null
  private var seasons: RealmList<Thumbnails>? = null
  private var sceneries: RealmList<Thumbnails>? = null

  /**
   * Copies the constructor arguments into the private fields; with every argument defaulting to
   * null, the class can also be built with no arguments.
   */
  init {
    this.regions = regions
    this.trainers = trainers
    this.seasons = seasons
    this.sceneries = sceneries
  }

  fun getRegions(): RealmList<Thumbnails>? {
    return regions
  }

  fun setRegions(regions: RealmList<Thumbnails>?) {
    this.regions = regions
  }

  fun getTrainers(): RealmList<Thumbnails>? {
    return trainers
  }

  fun setTrainers(trainers: RealmList<Thumbnails>?) {
    this.trainers = trainers
  }

  fun getSeasons(): RealmList<Thumbnails>? {
    return seasons
  }

  fun setSeasons(seasons: RealmList<Thumbnails>?) {
    this.seasons = seasons
  }

  fun getSceneries(): RealmList<Thumbnails>? {
    return sceneries
  }

  fun setSceneries(sceneries: RealmList<Thumbnails>?) {
    this.sceneries = sceneries
  }
}

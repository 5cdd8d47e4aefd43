package com.quamelia.evritix.injection.module

import com.google.gson.reflect.TypeToken
import com.quamelia.evritix.data.WorkoutInterval

import io.realm.RealmList

/**
 * gson type token for a realm list of workout intervals.
 */
class IntervalRealmListType : TypeToken<RealmList<WorkoutInterval>>()

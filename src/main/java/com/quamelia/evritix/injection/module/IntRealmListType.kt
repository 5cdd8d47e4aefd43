package com.quamelia.evritix.injection.module

import com.google.gson.reflect.TypeToken

import io.realm.RealmList

/**
 * gson type token for a realm list of ints.
 */
class IntRealmListType : TypeToken<RealmList<Int>>()

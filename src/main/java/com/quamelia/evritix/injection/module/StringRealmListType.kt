package com.quamelia.evritix.injection.module

import com.google.gson.reflect.TypeToken

import io.realm.RealmList

/**
 * gson type token for a realm list of strings.
 */
class StringRealmListType : TypeToken<RealmList<String>>()

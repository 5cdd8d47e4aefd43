@file:JvmName("ActiveWorkoutAnalyticSnapshotOwnerKt")

package com.quamelia.evritix.analytics.util

import androidx.fragment.app.FragmentManager

import jrny.analytics.model.ActiveWorkoutAnalyticSnapshot

/**
 * Returns the first fragment implementing [ActiveWorkoutAnalyticSnapshotOwner], searching the
 * child fragments of added fragments depth-first.
 */
fun FragmentManager.findSnapshotOwnerFragment(): ActiveWorkoutAnalyticSnapshotOwner? {
    // Each fragment is checked before its children, so an outer owner wins over nested ones.
    for (fragment in fragments) {
        val owner =
            (fragment as? ActiveWorkoutAnalyticSnapshotOwner)
        if (owner != null) return owner
        if (fragment.isAdded) {
            // With no owner among its children, the search moves on to the next sibling instead of
            // returning null.
            return fragment.childFragmentManager.findSnapshotOwnerFragment() ?: continue
        }
    }
    return null
}

/**
 * Passes the workout snapshot from this [ActiveWorkoutAnalyticSnapshotOwner] to [onSuccess]
 * only if one is available.
 */
fun ActiveWorkoutAnalyticSnapshotOwner.tryTakeWorkoutSnapshot(
    onSuccess: (ActiveWorkoutAnalyticSnapshot) -> Unit
) {
    // Runs onSuccess at most once and never with null.
    activeWorkoutSnapshot?.let(onSuccess)
}

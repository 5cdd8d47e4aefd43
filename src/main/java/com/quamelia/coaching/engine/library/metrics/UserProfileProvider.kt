/*
 * Supplies a user's age, optional first and last name, and goal list to the engine.
 */
package com.quamelia.coaching.engine.library.metrics

interface UserProfileProvider {
    val age: Int
    val firstName: String?
    val lastName: String?
    val goals: List<Goal>
}

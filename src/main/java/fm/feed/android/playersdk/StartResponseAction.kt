/*
 * Carries whether a start request should be retried and whether it succeeded.
 */
package fm.feed.android.playersdk

data class StartResponseAction(
    val retry: Boolean,
    val success: Boolean = false
)

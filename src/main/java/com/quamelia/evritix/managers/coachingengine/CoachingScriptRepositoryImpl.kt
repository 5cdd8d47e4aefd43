/*
 * Fetches coaching scripts through the API wrapper and adds timed-out retries on top.
 */
package com.quamelia.evritix.managers.coachingengine

import com.github.davidmoten.rx2.RetryWhen
import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.data.CoachingScript

import io.reactivex.Single

import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit

class CoachingScriptRepositoryImpl(private val api: ApiWrapper) : CoachingScriptRepository {
    override fun getCoachingScript(contentId: String): Single<CoachingScript> {
        // Retry up to 3 times, 10 seconds apart, only on socket timeouts
        val retry = RetryWhen.delay(10L, TimeUnit.SECONDS)
                .maxRetries(3)
                .retryIf {
                    // Any other error reaches the subscriber at once. After the third failed
                    // retry, the last timeout is passed on, roughly 30 seconds of waiting after
                    // the first attempt.
                    it is SocketTimeoutException
                }.build()

        return api.getCoachingScript(contentId).retryWhen(retry)
    }
}

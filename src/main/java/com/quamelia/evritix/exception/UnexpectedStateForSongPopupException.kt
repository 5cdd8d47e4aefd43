/*
 * Builds an exception whose message records the context, its lifecycle state if it is a
 * LifecycleOwner (otherwise null), and the calling thread's stack trace at construction.
 */
package com.quamelia.evritix.exception

import android.content.Context
import androidx.lifecycle.LifecycleOwner

class UnexpectedStateForSongPopupException(context: Context) :
    Exception(
        """
            Heads Up!
            Unexpected state for showing new song popup is detected: 
            $context
            Activity state = ${(context as? LifecycleOwner)?.lifecycle?.currentState}
            ${Thread.currentThread().stackTrace.contentToString()}
            """.trimIndent()
    )

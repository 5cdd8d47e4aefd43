package com.quamelia.evritix.extensions

import java.time.ZoneOffset
import java.util.Date
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.toJavaLocalDateTime

// KOTLIN DATETIME

fun LocalDateTime.toDate(): Date =
    Date.from(
        this.toJavaLocalDateTime().toInstant(ZoneOffset.UTC),
    )

// Stand-in for the app's backend, which can't be had: the Einstein API (config, content, workouts,
// goals, EULA, profile, update status and the rest of EinsteinApi), the Keycloak sign-in server and
// its token refresh. It serves HTTPS on this machine's loopback port 443 under the host names the
// app uses; a run maps those names here with -Djdk.net.hosts.file=stubs/backend/hosts and trusts
// its certificate with -Djavax.net.ssl.trustStore=stubs/backend/truststore.p12 (password
// "standin"). The config it serves points every service of the app at itself. It answers from
// the data it holds and what the app sends; sign-in is a plain stand-in that issues unsigned
// tokens for any user, each phone number signing in as a user of its own.
package backend

import com.google.gson.Gson
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.data.enums.WorkoutProgramId
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.quamelia.evritix.util.ConfigUtil
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyStore
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Base64
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

class BackendStandIn(
    private val port: Int = 443,
    private val keyStore: File = File("stubs/backend/standin.p12")
) {
    private val gson = Gson()
    private var server: HttpsServer? = null

    /** The app releases the config announces: the latest one and those still supported (comma-separated). */
    var latestAppVersion = "1.8.1"
    var supportedAppVersions = "1.8.1"
    /** The shortest workout, in seconds, that the app saves. */
    var workoutDurationThreshold = 60

    /** Content catalogue, by content id. */
    private val contents = LinkedHashMap<String, JsonObject>()
    /** Saved workout summaries, by the id the server gave them, newest last. */
    private val workouts = LinkedHashMap<String, JsonObject>()
    private val goals = ArrayList<JsonObject>()
    /** When the user's starting goals were set: the stand-in's start, as the app writes dates. */
    private val userCreated = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())
    /** The users' links to machine slots (console MAC address and user index), each naming its user's id. */
    private val profileLinks = ArrayList<JsonObject>()
    private val eulaAcceptances = ArrayList<JsonObject>()
    /** Each user's password, by user id, once the app has set one. */
    private val userPasswords = HashMap<String, String>()
    /** Everything else the app stores, by path. */
    private val resources = HashMap<String, JsonElement>()
    /** Latest firmware version per product. */
    val latestFirmware = mutableMapOf("NLS_C9_CONSOLE" to "5.4.13", "NLS_M8_CONSOLE" to "5.4.13")
    /** The users, the stand-in's own first; a phone number signs in as the user it is mapped to here. */
    private val users = arrayListOf(JsonObject().apply {
        addProperty("userId", "standin-user")
        addProperty("email", "user@backend.example")
        addProperty("givenName", "Stand-in")
        addProperty("familyName", "User")
    })
    private val phoneUsers = HashMap<String, JsonObject>()

    init {
        CONTENT_SEED.forEach { seed ->
            contents[seed.id] = JsonObject().apply {
                addProperty("favoriteStatus", "NOT_FAVORITED")
                addProperty("completionStatus", "NOT_COMPLETED")
                addProperty("hasAutoAdjustOption", seed.grades.isNotEmpty())
                add("content", catalogueContent(seed))
            }
        }
    }

    /** Starts serving; the address the host names map to must be this machine's loopback. */
    fun start(): BackendStandIn {
        val keys = KeyStore.getInstance("PKCS12").apply { keyStore.inputStream().use { load(it, PASSWORD) } }
        val keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, PASSWORD) }
        val ssl = SSLContext.getInstance("TLS").apply { init(keyManagers.keyManagers, null, null) }
        server = HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            httpsConfigurator = HttpsConfigurator(ssl)
            createContext("/") { exchange ->
                try {
                    respond(exchange)
                } finally {
                    exchange.close()
                }
            }
            start()
        }
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun respond(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimEnd('/')
        // A parameter sent more than once (a list) reads as its values joined by commas.
        val query = parameters(exchange.requestURI.rawQuery.orEmpty())
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val method = exchange.requestMethod
        val bearer = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        synchronized(this) { videoFile(path) }?.let { (type, bytes) ->
            exchange.responseHeaders.add("Content-Type", type)
            exchange.sendResponseHeaders(OK, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.write(bytes)
            return
        }
        val answer: Pair<Int, JsonElement?> = try {
            synchronized(this) {
                if (exchange.requestHeaders.getFirst("Host").orEmpty().startsWith("auth.")) {
                    signIn(method, path, body, holder(bearer))
                } else {
                    api(method, path, query, body, holder(bearer))
                }
            }
        } catch (e: RuntimeException) {
            // A body that isn't the JSON the endpoint takes.
            BAD_REQUEST to JsonObject().apply { addProperty("error", e.toString()) }
        }
        val bytes = answer.second?.let { gson.toJson(it).toByteArray() }
        exchange.responseHeaders.add("Content-Type", "application/json; charset=UTF-8")
        exchange.sendResponseHeaders(answer.first, bytes?.size?.toLong() ?: -1)
        bytes?.let { exchange.responseBody.write(it) }
    }

    /** The parameters of a query or a form. */
    private fun parameters(raw: String): Map<String, String> = raw.split('&').filter { it.isNotEmpty() }.groupBy(
        { URLDecoder.decode(it.substringBefore('='), "UTF-8") }, { URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }
    ).mapValues { it.value.joinToString(",") }

    /** The user a token names (its `sub`); without a token the stand-in's own. */
    private fun holder(token: String?): JsonObject = runCatching {
        val claims = JsonParser.parseString(String(Base64.getUrlDecoder().decode(token!!.split('.')[1]))).asJsonObject
        users.first { it["userId"] == claims["sub"] }
    }.getOrDefault(users.first())

    /** Answers a request of the API for [user], the user its bearer token names. */
    private fun api(method: String, path: String, query: Map<String, String>, body: String, user: JsonObject): Pair<Int, JsonElement?> {
        val segments = path.split('/').filter { it.isNotEmpty() }
        // Endpoints are matched below their service, since the app reaches some from two services.
        val rest = "/" + segments.drop(1).joinToString("/")
        val id = segments.getOrNull(2)
        return when {
            path == "/svc-mobile-config/einstein-android-prod.json" -> OK to config()
            rest == "/content" -> OK to JsonArray().apply {
                val modalities = query["modalities"]?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }
                contents.values.filter { item ->
                    val itemModalities = item.getAsJsonObject("content").getAsJsonArray("modality").map { it.asString }
                    (modalities == null || itemModalities.any { it in modalities }) &&
                        (query["favoriteStatus"] == null || item["favoriteStatus"].asString == query["favoriteStatus"])
                }.forEach { add(it) }
            }
            rest == "/recommendations" -> OK to JsonArray().apply {
                // One time range with a set for each workout of the catalogue that the requested products' machines take.
                val modalities = query["products"].orEmpty().split(',').mapNotNull { product ->
                    ProductId.values().firstOrNull { it.name == product }?.modality?.name
                }
                val sets = contents.values.filter { item ->
                    item.getAsJsonObject("content").getAsJsonArray("modality").any { it.asString in modalities }
                }.map { item ->
                    JsonObject().apply {
                        addProperty("description", item.getAsJsonObject("content")["contentName"].asString)
                        addProperty("category", "RECOMMENDED")
                        add("contents", JsonArray().apply { add(item) })
                    }
                }
                if (sets.isNotEmpty()) add(JsonObject().apply {
                    add("timeRange", JsonObject().apply {
                        addProperty("index", 0); addProperty("start", 0); addProperty("end", 60); addProperty("isPreselected", true)
                    })
                    add("recommendations", JsonArray().apply { sets.forEach { add(it) } })
                })
            }
            rest == "/favorites/$id" -> {
                val item = contents[id] ?: return NOT_FOUND to null
                item.addProperty("favoriteStatus", if (method == "DELETE") "NOT_FAVORITED" else "FAVORITED")
                NO_CONTENT to null
            }
            rest == "/workouts" && method == "POST" -> {
                val workoutId = UUID.randomUUID().toString()
                workouts[workoutId] = JsonParser.parseString(body).asJsonObject.apply {
                    addProperty("id", workoutId)
                    addProperty("historyId", workoutId)
                }
                OK to JsonObject().apply { addProperty("id", workoutId) }
            }
            rest == "/workouts/$id" -> {
                val workout = workouts[id] ?: return NOT_FOUND to null
                when (method) {
                    "DELETE" -> { workouts.remove(id); NO_CONTENT to null }
                    "PATCH" -> {
                        JsonParser.parseString(body).asJsonArray.forEach { change ->
                            val operation = change.asJsonObject
                            workout.add(operation["path"].asString.trimStart('/'), operation["value"])
                        }
                        OK to workout
                    }
                    else -> OK to workout
                }
            }
            rest == "/history" -> {
                val newestFirst = workouts.values.reversed()
                val offset = query["offset"]?.toIntOrNull() ?: 0
                val limit = query["limit"]?.toIntOrNull() ?: newestFirst.size
                OK to JsonObject().apply {
                    add("workouts", JsonArray().apply { newestFirst.drop(offset).take(limit).forEach { add(it) } })
                    addProperty("moreRecordsAvailable", offset + limit < newestFirst.size)
                }
            }
            rest == "/cardio-targets" -> OK to cardioTargets(query["modality"])
            rest == "/configs/$id" -> contents[id]?.let { OK to workoutConfig(it, query["modality"], query["difficulty"]) } ?: (NOT_FOUND to null)
            rest == "/terrain/$id" -> contents[id]?.let { terrain(it) } ?: (NOT_FOUND to null)
            rest == "/cookie" -> OK to videoCookie()
            // The stand-in holds no coaching snippets or actions for any trigger.
            rest == "/actions" || rest == "/v2/actions" -> OK to JsonArray()
            rest == "/coaching-scripts/$id" -> contents[id]?.let { OK to coachingScript(it.getAsJsonObject("content")) } ?: (NOT_FOUND to null)
            rest == "/totals" -> OK to JsonObject().apply { addProperty("totalWorkouts", workouts.size) }
            rest == "/calories" -> OK to calorieSummary()
            rest == "/goals" && method == "POST" -> {
                goals.add(JsonParser.parseString(body).asJsonObject)
                NO_CONTENT to null
            }
            rest == "/goals" -> OK to JsonArray().apply { goalsFor(query["modality"]).forEach { add(it) } }
            rest == "/goals/progress" -> OK to goalProgress(goalsFor(query["modality"]).associate { it["goalType"].asString to it["goalTarget"].asDouble })
            rest == "/eula-acceptance" && method == "POST" -> {
                val acceptance = JsonParser.parseString(body).asJsonObject.apply {
                    addProperty("userId", user["userId"].asString)
                    if (!has("isAccepted")) addProperty("isAccepted", true)
                }
                eulaAcceptances.add(acceptance)
                OK to acceptance
            }
            rest == "/eula-acceptance" || rest == "/eula-acceptance/latest" -> {
                val acceptance = eulaAcceptances.lastOrNull { query["acceptedType"] == null || it["acceptedType"]?.asString == query["acceptedType"] }
                // None of that type yet: not found, as the app reads it.
                acceptance?.let { OK to it } ?: (NOT_FOUND to null)
            }
            rest == "/user-info" && method == "PATCH" -> {
                JsonParser.parseString(body).asJsonObject.entrySet().forEach { (key, value) -> user.add(key, value) }
                NO_CONTENT to null
            }
            rest == "/user-info" -> OK to user
            rest == "/user-exists" -> OK to JsonObject().apply { addProperty("exists", users.any { query["email"] == it["email"].asString }) }
            segments.firstOrNull() == "ota" && segments.size == 5 -> {
                val (_, product, firmware) = segments
                val latest = latestFirmware[product]
                val status = if (latest != null && isOlder(firmware, latest)) "FIRMWARE_UPDATE_REQUIRED" else "NO_UPDATE"
                OK to JsonObject().apply {
                    add("android", JsonObject().apply {
                        addProperty("updateStatus", status)
                        if (latest != null) addProperty("firmwareLink", "$API_URL/firmware/$product/$latest.bin")
                    })
                }
            }
            // No purchase reaches the stand-in: the user is asked to sign up for a membership.
            rest == "/subscription/action" -> OK to JsonObject().apply {
                addProperty("action", "SIGNUP")
                addProperty("required", true)
            }
            rest == "/profile-links" && method == "POST" -> {
                val link = JsonParser.parseString(body).asJsonObject.apply { add("userId", user["userId"]) }
                profileLinks.removeAll { it["userId"] == link["userId"] && it["consoleMacAddress"] == link["consoleMacAddress"] }
                profileLinks += link
                NO_CONTENT to null
            }
            rest == "/profile-links" -> OK to JsonArray().apply { profileLinks.filter { it["userId"] == user["userId"] }.forEach { add(it) } }
            segments.getOrNull(1) == "machines" && segments.getOrNull(3) == "profiles" -> OK to JsonArray().apply {
                profileLinks.filter { it["consoleMacAddress"].asString == id }.forEach { link ->
                    val linked = users.first { it["userId"] == link["userId"] }
                    add(JsonObject().apply {
                        addProperty("idMachine", id)
                        add("userId", linked["userId"])
                        add("userIndex", link["userIndex"])
                        add("givenName", linked["givenName"])
                        addProperty("familyNameInitial", linked["familyName"].asString.take(1))
                    })
                }
            }
            segments.getOrNull(1) == "machines" && segments.getOrNull(3) == "users" && method == "DELETE" -> {
                // One link: the caller's own at that index if it has one (a slotless console holds every user at index 0).
                val atIndex = profileLinks.filter { it["consoleMacAddress"].asString == id && it["userIndex"].asString == segments[4] }
                (atIndex.firstOrNull { it["userId"] == user["userId"] } ?: atIndex.firstOrNull())?.let { profileLinks.remove(it) }
                NO_CONTENT to null
            }
            // The stand-in's firmware images name their product and version.
            segments.firstOrNull() == "firmware" && segments.size == 3 -> OK to JsonObject().apply {
                addProperty("product", segments[1])
                addProperty("version", segments[2].removeSuffix(".bin"))
            }
            method == "GET" -> resources[path]?.let { OK to it } ?: (NOT_FOUND to null)
            method == "DELETE" -> { resources.remove(path); NO_CONTENT to null }
            else -> {
                if (body.isNotBlank()) resources[path] = JsonParser.parseString(body)
                if (body.isBlank()) NO_CONTENT to null else OK to resources[path]
            }
        }
    }

    /**
     * Adaptive cardio targets for a modality: five interval levels around the user's mean burn rate
     * and speed over the saved workouts of that modality (starting values without any), scaled per
     * difficulty.
     */
    private fun cardioTargets(modality: String?): JsonArray {
        val saved = workouts.values.filter { it["modality"]?.asString == modality }
            .mapNotNull { it.getAsJsonObject("workoutData") }
        fun mean(key: String, start: Double) =
            saved.map { it[key]?.asDouble ?: 0.0 }.filter { it > 0 }.takeIf { it.isNotEmpty() }?.average() ?: start
        val burnRate = mean("avgBurnRate", 10.0)
        val speed = mean("avgSpeed", 4.0)
        return JsonArray().apply {
            listOf("EASY" to 0.8, "RECOMMENDED" to 1.0, "HARD" to 1.2).forEach { (difficulty, factor) ->
                add(JsonObject().apply {
                    addProperty("difficulty", difficulty)
                    add("burnRateTargets", JsonArray().apply { (0..4).forEach { add(burnRate * factor * (0.8 + 0.1 * it)) } })
                    add("speedTargetsInMph", JsonArray().apply { (0..4).forEach { add(speed * factor * (0.8 + 0.1 * it)) } })
                })
            }
        }
    }

    /** The catalogue item of a workout, with the fields the Workouts tabs group, sort and start it by. */
    private fun catalogueContent(seed: Content): JsonObject = JsonObject().apply {
        addProperty("id", seed.id)
        addProperty("contentSource", "JRNY")
        addProperty("sourceId", seed.id)
        addProperty("contentName", seed.name)
        addProperty("contentType", seed.type)
        addProperty("contentStatus", "AVAILABLE")
        addProperty("contentCategory", "WORKOUT")
        addProperty("subscriptionType", "FREE")
        add("modality", JsonArray().apply { seed.modalities.forEach { add(it) } })
        add("products", JsonArray().apply {
            ProductId.values().filter { it.modality.name in seed.modalities }.forEach { add(it.name) }
        })
        add("workoutPrograms", JsonArray().apply { seed.programs.forEach { add(it) } })
        addProperty("difficulty", seed.difficulty)
        addProperty("durationInSeconds", seed.seconds)
        addProperty("adaptive", seed.type.startsWith("ADAPTIVE_"))
        addProperty("hasCoaching", seed.type.startsWith("VI_SCRIPT_"))
        seed.region?.let { addProperty("region", it) }
        addProperty("hasAutoTerrain", seed.grades.isNotEmpty())
        // Videos, weights classes and routes play their video from here.
        if ("VIDEO" in seed.type || "ETW" in seed.type) addProperty("contentUrl", "$API_URL/videos/${seed.id}/master.m3u8")
        if (seed.exercises.isNotEmpty()) add("exerciseIntervals", weightsIntervals(seed.exercises, seed.seconds))
    }

    /**
     * The config of a catalogue workout on the requested modality: the workout's program for that
     * modality run for its duration, in one-minute intervals that alternate effort and recovery; a
     * route's program counts its video frames, a weights workout's takes each exercise for its sets.
     */
    private fun workoutConfig(item: JsonObject, modality: String?, difficulty: String?): JsonObject {
        val content = item.getAsJsonObject("content")
        val programs = content.getAsJsonArray("workoutPrograms").map { it.asString }
        val program = programs.firstOrNull { WorkoutProgramId.safeValueOf(it).modality?.name == modality } ?: programs.first()
        val programModality = WorkoutProgramId.safeValueOf(program).modality?.name ?: modality.orEmpty()
        val seconds = content["durationInSeconds"].asInt
        val intervals = when {
            program.endsWith("ETW_FRAMES") -> JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("intervalType", "NLS_INTERVAL_ETW_FRAMES")
                    addProperty("intervalState", "NLS_INTERVAL_STATE_ACTIVE")
                    addProperty("programInterval", 1)
                    addProperty("frameNumber", seconds * FRAMES_PER_SECOND.toDouble())
                })
            }
            content.has("exerciseIntervals") -> content.getAsJsonArray("exerciseIntervals")
            else -> JsonArray().apply {
                (0 until seconds step 60).forEachIndexed { index, start ->
                    add(JsonObject().apply {
                        addProperty("intervalType", "NLS_INTERVAL_TIME")
                        addProperty("intervalState", if (index % 2 == 0) "NLS_INTERVAL_STATE_SPRINT" else "NLS_INTERVAL_STATE_RECOVER")
                        addProperty("programInterval", index + 1)
                        addProperty("timeInSeconds", minOf(60, seconds - start))
                    })
                }
            }
        }
        val goal = if (program.endsWith("ETW_FRAMES")) "GOAL_ETW_FRAMES" else "GOAL_TIME"
        val chosenDifficulty = difficulty ?: content["difficulty"].asString
        return JsonObject().apply {
            addProperty("id", content["id"].asString)
            add("products", content["products"])
            add("programConfig", JsonObject().apply {
                addProperty("programId", program)
                addProperty("programType", if (programModality == "WHOLE_BODY") "NLS_WB_GOAL_WATCH" else PROGRAM_TYPE_PREFIXES.getOrDefault(programModality, "NLS_") + goal)
                addProperty("editable", false)
                addProperty("executable", true)
                add("intervals", intervals)
                addProperty("intervalCount", intervals.size())
                addProperty("totalIntervalTimeInSeconds", seconds)
                addProperty("display", true)
                addProperty("active", true)
                addProperty("id", content["id"].asString)
                addProperty("title", content["contentName"].asString)
                addProperty("difficulty", chosenDifficulty)
            })
            addProperty("display", true)
            addProperty("active", true)
            add("content", content)
            addProperty("difficulty", chosenDifficulty)
        }
    }

    /**
     * Each exercise of a weights workout for its sets, ten reps each, every set an equal share of the
     * class's video in order (the class finds its interval by the video's position).
     */
    private fun weightsIntervals(exercises: List<String>, seconds: Int): JsonArray = JsonArray().apply {
        val sets = exercises.flatMap { exercise -> (1..WEIGHTS_SETS).map { exercise to it } }
        sets.forEachIndexed { index, (exercise, set) ->
            add(JsonObject().apply {
                addProperty("intervalType", "NLS_INTERVAL_WEIGHTS_TARGET")
                addProperty("intervalState", "NLS_INTERVAL_STATE_ACTIVE")
                addProperty("programInterval", index + 1)
                add("exerciseDefinition", JsonObject().apply {
                    addProperty("id", exercise)
                    addProperty("name", exercise.lowercase().split('_').joinToString(" ") { it.replaceFirstChar(Char::uppercase) })
                })
                addProperty("set", set)
                addProperty("round", 1)
                addProperty("repsTarget", 10)
                addProperty("startTimeMillis", seconds * 1000L * index / sets.size)
                addProperty("endTimeMillis", seconds * 1000L * (index + 1) / sets.size)
            })
        }
    }

    /** The terrain of a route that adjusts the machine: its grades spread evenly over the route's frames. */
    private fun terrain(item: JsonObject): Pair<Int, JsonElement?> {
        val seed = CONTENT_SEED.first { it.id == item.getAsJsonObject("content")["id"].asString }
        if (seed.grades.isEmpty()) return NOT_FOUND to null
        val frames = seed.seconds * FRAMES_PER_SECOND
        return OK to JsonObject().apply {
            addProperty("id", CONTENT_SEED.indexOf(seed) + 1)
            addProperty("updateDateTime", "2024-01-01T00:00:00Z")
            add("data", JsonArray().apply {
                seed.grades.forEachIndexed { index, grade ->
                    add(JsonObject().apply {
                        addProperty("frameNum", index * frames / seed.grades.size)
                        addProperty("angleOfIncline", grade)
                        addProperty("roadType", 0)
                    })
                }
            })
        }
    }

    /** The signed cookie the app's video player sends with video requests, good for two days. */
    private fun videoCookie(): JsonObject = JsonObject().apply {
        addProperty("value", "standin-video=" + UUID.randomUUID())
        addProperty("expirationDateTime", java.time.Instant.now().plus(java.time.Duration.ofDays(2)).truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString())
    }

    /**
     * The HLS stream at a catalogue video's contentUrl: a multivariant playlist with one variant whose
     * codecs and resolution it names (so that a player prepares from the playlist), that variant's VOD
     * media playlist of segments covering the workout's duration, and the segments, which are empty
     * placeholders (the stand-in holds no footage). Null for any other path.
     */
    private fun videoFile(path: String): Pair<String, ByteArray>? {
        val segments = path.split('/').filter { it.isNotEmpty() }
        if (segments.size != 3 || segments[0] != "videos") return null
        val content = contents[segments[1]]?.getAsJsonObject("content")?.takeIf { it.has("contentUrl") } ?: return null
        val seconds = content["durationInSeconds"].asInt
        val segmentCount = (seconds + SEGMENT_SECONDS - 1) / SEGMENT_SECONDS
        val file = segments[2]
        return when (file) {
            "master.m3u8" -> PLAYLIST to ("#EXTM3U\n" +
                "#EXT-X-STREAM-INF:BANDWIDTH=2000000,CODECS=\"avc1.64001f,mp4a.40.2\",RESOLUTION=1280x720\n" +
                "media.m3u8\n").toByteArray()
            "media.m3u8" -> PLAYLIST to buildString {
                append("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:$SEGMENT_SECONDS\n#EXT-X-MEDIA-SEQUENCE:0\n#EXT-X-PLAYLIST-TYPE:VOD\n")
                (0 until segmentCount).forEach { index ->
                    append("#EXTINF:${minOf(SEGMENT_SECONDS, seconds - index * SEGMENT_SECONDS)}.0,\n$index.ts\n")
                }
                append("#EXT-X-ENDLIST\n")
            }.toByteArray()
            in (0 until segmentCount).map { "$it.ts" } -> "video/mp2t" to ByteArray(0)
            else -> null
        }
    }

    /** A coaching script for catalogue content: one spoken prompt at the start of every five minutes of it. */
    private fun coachingScript(content: JsonObject): JsonObject = JsonObject().apply {
        val title = content["contentName"].asString
        val seconds = content["durationInSeconds"].asInt
        addProperty("id", content["id"].asString)
        addProperty("createDateTime", java.time.Instant.now().toString())
        addProperty("modality", content.getAsJsonArray("modality")[0].asString)
        addProperty("type", content["contentType"].asString)
        addProperty("title", title)
        addProperty("duration", (seconds * 1000).toString())
        add("elements", JsonArray().apply {
            (0 until seconds step 300).forEach { start ->
                add(JsonObject().apply {
                    addProperty("type", "SEGMENT")
                    addProperty("title", "$title ${start / 60} min")
                    addProperty("offset", (start * 1000).toString())
                    addProperty("duration", (minOf(300, seconds - start) * 1000).toString())
                    add("prompt", JsonObject().apply { addProperty("promptText", "$title: minute ${start / 60 + 1}.") })
                })
            }
        })
    }

    /**
     * A user starts with a goal of each type the goals screen manages, for the modality asked about; the
     * goals the app saved come after them, and the app takes the last of each type.
     */
    private fun goalsFor(modality: String?): List<JsonObject> = modality?.let {
        STARTING_GOALS.map { (type, target) ->
            JsonObject().apply {
                addProperty("createdDateTime", userCreated)
                addProperty("goalTarget", target)
                addProperty("goalType", type)
                addProperty("modality", modality)
            }
        }
    }.orEmpty() + goals.filter { modality == null || it["modality"]?.asString == modality }

    /**
     * Progress of the past seven days' workouts toward the goals (the last target of each type): the
     * longest workout (seconds) and distance (as the app saved it), and how many workouts there were.
     */
    private fun goalProgress(target: Map<String, Double>): JsonObject {
        val since = LocalDate.now(ZoneOffset.UTC).minusDays(7)
        val week = workouts.values.filter { LocalDate.parse(it["dateTime"].asString.take(10)) > since }
            .map { it.getAsJsonObject("workoutData") ?: JsonObject() }
        fun progress(goal: Number, key: String) = JsonObject().apply {
            addProperty("goal", goal)
            addProperty("max", week.maxOfOrNull { it[key]?.asDouble ?: 0.0 } ?: 0.0)
        }
        return JsonObject().apply {
            add("time", progress(target.getValue("TIME").toInt(), "elapsedTimeInSeconds"))
            add("consistency", JsonObject().apply { addProperty("goal", target.getValue("CONSISTENCY").toInt()); addProperty("progress", week.size) })
            add("distance", progress(target.getValue("DISTANCE"), "distance"))
        }
    }

    /**
     * The calories of the saved workouts by their (UTC) start day: the totals of the last seven
     * days and of the seven before, the daily average of the last seven, and each day's sum.
     */
    private fun calorieSummary(): JsonObject {
        val byDate = workouts.values.groupBy { LocalDate.parse(it["dateTime"].asString.take(10)) }
            .mapValues { (_, saved) -> saved.sumOf { it.getAsJsonObject("workoutData")?.get("calories")?.asDouble ?: 0.0 } }
        val today = LocalDate.now(ZoneOffset.UTC)
        fun total(fromDaysAgo: Long, toDaysAgo: Long) =
            byDate.filterKeys { it > today.minusDays(fromDaysAgo) && it <= today.minusDays(toDaysAgo) }.values.sum()
        return JsonObject().apply {
            addProperty("thisWeekCalories", total(7, 0))
            addProperty("lastWeekCalories", total(14, 7))
            addProperty("averageDailyCalories", total(7, 0) / 7)
            add("caloriesByDate", JsonArray().apply {
                byDate.forEach { (date, calories) ->
                    add(JsonObject().apply { addProperty("date", date.toString()); addProperty("calories", calories) })
                }
            })
        }
    }

    /**
     * Any user signs in; the tokens are unsigned JWTs naming the user signed in ([signingIn]). The rest is
     * answered for [user], the user the bearer token names.
     */
    private fun signIn(method: String, path: String, body: String, user: JsonObject): Pair<Int, JsonElement?> = when {
        // A verified forgotten-password code is answered with a token for the reset.
        path.endsWith("/token") || path.endsWith("/password/forget/verify") -> OK to JsonObject().apply {
            val signedIn = signingIn(body)
            addProperty("access_token", token("access", signedIn))
            addProperty("refresh_token", token("refresh", signedIn))
            addProperty("id_token", token("id", signedIn))
            addProperty("expires_in", TOKEN_SECONDS)
            addProperty("refresh_expires_in", TOKEN_SECONDS * 48)
            addProperty("token_type", "Bearer")
        }
        path.endsWith("/userinfo") && method == "GET" -> OK to JsonObject().apply {
            addProperty("sub", user["userId"].asString)
            addProperty("userId", user["userId"].asString)
            addProperty("email", user["email"].asString)
            addProperty("given_name", user["givenName"].asString)
            addProperty("family_name", user["familyName"].asString)
            addProperty("nickname", (user["nickname"] ?: user["givenName"]).asString)
            PROFILE_FIELDS.filter { user.has(it) }.forEach { add(it, user[it]) }
            addProperty("hasPassword", user["userId"].asString in userPasswords)
            // The stand-in sets no limit on how often the phone number changes.
            addProperty("canChangePhoneNumber", user.has("phoneNumber"))
            addProperty("isProfileComplete", PROFILE_FIELDS.drop(1).all { user.has(it) })
        }
        // The profile the app edits, the phone it binds or changes and the password it sets or updates.
        path.endsWith("/userinfo") && method == "PUT" -> {
            JsonParser.parseString(body).asJsonObject.entrySet().forEach { (key, value) -> user.add(key, value) }
            NO_CONTENT to null
        }
        path.endsWith("/sms/bind") || path.endsWith("/sms/change") -> {
            user.add("phoneNumber", JsonParser.parseString(body).asJsonObject["phoneNumber"])
            NO_CONTENT to null
        }
        path.endsWith("/password/set") || path.endsWith("/password/update") -> {
            val passwords = JsonParser.parseString(body).asJsonObject
            if (path.endsWith("/update") && passwords["oldPassword"]?.asString != userPasswords[user["userId"].asString]) BAD_REQUEST to null
            else { userPasswords[user["userId"].asString] = passwords["newPassword"].asString; NO_CONTENT to null }
        }
        // Deleting the user answers with a body, as the app's deleteUser call reads one.
        method == "GET" || method == "DELETE" -> OK to JsonObject().apply { addProperty("success", true) }
        else -> NO_CONTENT to null
    }

    /**
     * The user a token request signs in: a refresh token's own; else the user of the phone number given
     * (password sign-in's username, an SMS code's phoneNumber): the first number the stand-in's own, a
     * number not seen before a new user; else (another provider's sign-in) the stand-in's own.
     */
    private fun signingIn(body: String): JsonObject {
        val form = if (body.startsWith("{")) emptyMap() else parameters(body)
        form["refresh_token"]?.let { return holder(it) }
        val phone = (if (body.startsWith("{")) JsonParser.parseString(body).asJsonObject["phoneNumber"]?.asString else form["username"])
            ?: return users.first()
        return phoneUsers.getOrPut(phone) {
            if (phoneUsers.isEmpty()) users.first() else JsonObject().apply {
                addProperty("userId", "standin-user-${users.size + 1}")
                addProperty("email", "user${users.size + 1}@backend.example")
                // Names the app tells apart: the number's last digits.
                addProperty("givenName", "Phone-${phone.takeLast(4)}")
                addProperty("familyName", "User")
                users += this
            }
        }
    }

    private fun token(kind: String, user: JsonObject): String {
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val claims = JsonObject().apply {
            addProperty("sub", user["userId"].asString)
            addProperty("username", user["email"].asString)
            addProperty("email", user["email"].asString)
            addProperty("typ", kind)
            addProperty("jti", UUID.randomUUID().toString())
            addProperty("exp", System.currentTimeMillis() / 1000 + TOKEN_SECONDS)
        }
        return encoder.encodeToString("""{"alg":"none","typ":"JWT"}""".toByteArray()) + "." +
            encoder.encodeToString(gson.toJson(claims).toByteArray()) + "."
    }

    private fun isOlder(version: String, latest: String): Boolean {
        val a = version.split('.').map { it.toIntOrNull() ?: 0 }
        val b = latest.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(a.size, b.size)) {
            val difference = a.getOrElse(i) { 0 } - b.getOrElse(i) { 0 }
            if (difference != 0) return difference < 0
        }
        return false
    }

    /** The app config: every service on this server, the sign-in server on its auth host. */
    private fun config(): JsonObject = JsonObject().apply {
        addProperty("APIServerURL", "$API_URL/")
        addProperty("KeycloakServerURL", "$AUTH_URL/")
        // The app reads its client id and key under these names; the key comes encrypted with xKey.
        addProperty("xKey", X_KEY)
        add("keycloak", JsonObject().apply {
            addProperty("einsteinAndroidClientId", "evritix-app")
            addProperty("einsteinAndroidClientKey", ConfigUtil.encrypt("standin-secret", X_KEY))
            addProperty("realm", "evritix")
            addProperty("region", "cn")
        })
        // The WeChat app id comes encrypted with xKey, as the key does.
        add("weChat", JsonObject().apply { addProperty("appId", ConfigUtil.encrypt("wx0standin", X_KEY)) })
        // The radio's feed.fm client token and secret, encrypted with xKey as well.
        add("radio", JsonObject().apply {
            addProperty("token", ConfigUtil.encrypt("fm-standin-token", X_KEY))
            addProperty("secret", ConfigUtil.encrypt("fm-standin-secret", X_KEY))
        })
        add("keycloakEndpoints", JsonObject().apply {
            KEYCLOAK_ENDPOINTS.forEach { (name, endpoint) -> addProperty(name, "$AUTH_URL/realms/{realmName}/$endpoint") }
        })
        add("services", JsonObject().apply { SERVICES.forEach { addProperty(it, "$API_URL/${SERVICE_PATHS[it] ?: it}") } })
        add("jrnyEndpoints", JsonObject().apply { ENDPOINTS.forEach { (name, endpoint) -> addProperty(name, endpoint) } })
        add("eula", JsonObject().apply {
            addProperty("link", "$API_URL/legal/eula.html")
            addProperty("currentVersion", "1")
        })
        add("biometricConsent", JsonObject().apply {
            listOf("audio", "video").forEach { add(it, JsonObject().apply { addProperty("currentVersion", 1); addProperty("text", "Your $it data stays private.") }) }
        })
        listOf("license", "faq", "privacyPolicy", "termsOfUse", "consentDeclaration").forEach {
            add(it, JsonObject().apply { addProperty("link", "$API_URL/legal/$it.html") })
        }
        addProperty("customerSupportEmail", "support@backend.example")
        addProperty("workoutSaveInterval", 60)
        addProperty("workoutDurationThreshold", workoutDurationThreshold)
        add("forceUpdate", JsonObject().apply {
            add("android", JsonObject().apply {
                addProperty("latestVersion", latestAppVersion)
                addProperty("supportedVersions", supportedAppVersions)
            })
        })
    }

    /**
     * A workout of the catalogue: the console program it runs on each of its modalities, the level the
     * tabs group it by, the exercises of a weights workout and the grades (per cent, evenly spaced) of a
     * route that adjusts the machine to its terrain.
     */
    private data class Content(
        val id: String, val name: String, val type: String, val modalities: List<String>, val seconds: Int,
        val programs: List<String>, val difficulty: String, val region: String? = null,
        val exercises: List<String> = emptyList(), val grades: List<Int> = emptyList()
    )

    companion object {
        const val API_URL = "https://api.backend.example"
        const val AUTH_URL = "https://auth.example"
        private const val X_KEY = "cn-north-1"
        private val PASSWORD = "standin".toCharArray()
        private const val OK = 200
        private const val NO_CONTENT = 204
        private const val BAD_REQUEST = 400
        private const val NOT_FOUND = 404
        private const val TOKEN_SECONDS = 3600
        private const val FRAMES_PER_SECOND = 30
        /** The length of a video's HLS segments, in seconds, and the content type of its playlists. */
        private const val SEGMENT_SECONDS = 10
        private const val PLAYLIST = "application/vnd.apple.mpegurl"
        private const val WEIGHTS_SETS = 2
        /** The prefix of a modality's program types (a Max Trainer's have none). */
        private val PROGRAM_TYPE_PREFIXES = mapOf("TREADMILL" to "NLS_TM_", "BIKE" to "NLS_BK_", "UPRIGHT_BIKE" to "NLS_UPRIGHT_BK_",
            "RECUMBENT_BIKE" to "NLS_RECUMBENT_BK_", "ELLIPTICAL" to "NLS_ELP_", "WEIGHTS" to "NLS_WEIGHTS_")
        /** The workout goals a user starts with, by type: minutes a workout, workouts a week, kilometres. */
        private val STARTING_GOALS = mapOf("TIME" to 20.0, "CONSISTENCY" to 3.0, "DISTANCE" to 5.0)
        /** What the sign-in server's profile holds besides the names: a phone and the fields a complete profile has. */
        private val PROFILE_FIELDS = listOf("phoneNumber", "birthdate", "gender", "weight", "height")

        private val CONTENT_SEED = listOf(
            Content("c-max-1", "Max Intervals", "ADAPTIVE_MAX", listOf("MAX_TRAINER"), 840, listOf("NLS_MAX_ADAPTIVE"), "RECOMMENDED"),
            Content("c-bike-1", "Rolling Hills Ride", "VI_SCRIPT_BIKE", listOf("BIKE"), 1200, listOf("NLS_MANUAL"), "RECOMMENDED"),
            Content("c-tread-1", "Easy Morning Walk", "VI_SCRIPT_TREAD", listOf("TREADMILL"), 1800, listOf("NLS_MANUAL"), "EASY"),
            Content("c-wb-1", "Full Body Stretch", "VIDEO", listOf("WHOLE_BODY"), 600, listOf("NLS_WB_WATCH"), "EASY"),
            Content("c-video-1", "Summit Sprint Class", "VIDEO", listOf("MAX_TRAINER"), 1200, listOf("NLS_MANUAL"), "HARD"),
            Content("c-weights-1", "Upper Body Strength", "VIDEO_TRAINER_WEIGHTS", listOf("WEIGHTS"), 900,
                listOf("NLS_WEIGHTS_MANUAL"), "RECOMMENDED", exercises = listOf("BICEPS_CURL", "BENT_ROW", "ALTERNATING_FRONT_DELT_RAISE")),
            Content("c-etw-1", "Alpine Lakes", "ETW_ROUTE_TREAD_OR_MAX", listOf("TREADMILL", "MAX_TRAINER"), 1500,
                listOf("NLS_TM_PROG_ETW_FRAMES", "NLS_ETW_FRAMES"), "RECOMMENDED", region = "EUROPE", grades = listOf(0, 2, 4, 6, 3, 1))
        )

        private val SERVICES = listOf("hal", "machine", "machineProfile", "machineUnauthenticated", "orchestration",
            "ota", "profile", "recommend", "subscription", "support", "video", "workout", "tts", "britts")
        private val SERVICE_PATHS = mapOf("machineProfile" to "machine-profile", "machineUnauthenticated" to "machine-public")

        private val KEYCLOAK_ENDPOINTS = mapOf(
            "refreshToken" to "protocol/openid-connect/token",
            "signInOAuth" to "protocol/openid-connect/token",
            "signInSmsCode" to "sms/code",
            "signInSms" to "protocol/openid-connect/token",
            "bindSocial" to "social/bind",
            "unbindSocial" to "social/unbind",
            "bindSmsCode" to "sms/bind/code",
            "bindSms" to "sms/bind",
            "changeSmsCode" to "sms/change/code",
            "changeSms" to "sms/change",
            "userinfo" to "protocol/openid-connect/userinfo",
            "setPassword" to "password/set",
            "updatePassword" to "password/update",
            "forgetPasswordCode" to "password/forget/code",
            "forgetPasswordCodeVerify" to "password/forget/verify",
            "forgetPassword" to "password/forget",
            "deleteUser" to "user/delete",
            "logout" to "protocol/openid-connect/logout"
        )

        /** Each endpoint of the app config, relative to its service. */
        private val ENDPOINTS = mapOf(
            "videosContent" to "/content",
            "videos" to "/videos",
            "favoriteVideo" to "/favorites/{videoId}",
            "etwRoutes" to "/etw-routes",
            "videoProgress" to "/progress",
            "contentProgress" to "/progress/{contentId}",
            "videoRating" to "/ratings",
            "workingContentRating" to "/ratings/{contentId}",
            "workingContentRatingV2" to "/v2/ratings/{contentId}",
            "cookie" to "/cookie",
            "ttsCookies" to "/tts-cookie",
            "synthesize" to "/synthesize",
            "ttsAsync" to "/synthesize-async",
            "terrainData" to "/terrain/{id}",
            "coachingScript" to "/coaching-scripts/{id}",
            "saveWorkout" to "/workouts",
            "workoutDetail" to "/workouts/{workoutId}",
            "workoutDetailV2" to "/workouts/{workoutId}",
            "workoutHistory" to "/history",
            "workoutHistoryV2" to "/history",
            "workoutTotals" to "/totals",
            "calorieSummary" to "/calories",
            "workoutConfigs" to "/configs",
            "workoutConfigForContent" to "/configs/{contentId}",
            "customWorkout" to "/custom",
            "consoleUuids" to "/console-uuids",
            "consoleUuidsWithConsole" to "/consoles/{consoleMacAddress}/users/{userIndex}/uuids",
            "goals" to "/goals",
            "saveGoal" to "/goals",
            "goalProgress" to "/goals/progress",
            "fitnessGoals" to "/fitness-goals",
            "userFitnessGoals" to "/user-fitness-goals",
            "startingExerciseLevels" to "/starting-levels",
            "adaptiveCardioTargets" to "/cardio-targets",
            "userInfo" to "/user-info",
            "userExists" to "/user-exists",
            "eulaAcceptance" to "/eula-acceptance",
            "eulaAcceptanceLatest" to "/eula-acceptance/latest",
            "viUser" to "/vi-user",
            "viUserCalibration" to "/vi-user/calibration",
            "userProducts" to "/products",
            "supportedProducts" to "/supported-products",
            "userProfileLinks" to "/profile-links",
            "linkedProfiles" to "/machines/{machine}/profiles",
            "createProfileLink" to "/profile-links",
            "deleteProfileLinkByMachineAndUserIndex" to "/machines/{machineId}/users/{userIndex}",
            "bluetooth" to "/bluetooth",
            "bluetoothUser" to "/bluetooth/{machineId}",
            "ota" to "/{productId}/{firmwareVersion}/{hardwareRevision}/{consoleApiVersion}",
            "subscription" to "/subscription",
            "subscriptionStatus" to "/subscription/status",
            "subscriptionAction" to "/subscription/action",
            "saveSubscription" to "/subscription/{type}",
            "supportIssue" to "/issues",
            "nps" to "/nps",
            "appReview" to "/app-review",
            "featuredContent" to "/featured",
            "halActions" to "/actions",
            "halActionsV2" to "/v2/actions",
            "recommendationsV3" to "/recommendations"
        )
    }
}


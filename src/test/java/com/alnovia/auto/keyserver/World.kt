/*
 * Turns the interactive session's input lines into actions on the car, phone, projection adapter,
 * link app, broadcasts, settings and media center, and prints what those programs received. line
 * splits nothing itself: it gets the words of one line, dispatches on the first word and the word
 * count, and settles the main looper after any line it understands. media handles the media
 * subcommands. report prints list outputs only from the first item past the last count it saw, and
 * state outputs only when their text changed, so each report shows what changed since the previous
 * one. Both kinds keep their last value in the shared shown map.
 */
package com.alnovia.auto.keyserver

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import jallatec.xsf.mediacenter.session.AppSourceInfo
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The start's input lines, as the car and the other programs would act (keys, car properties, the
 * phone, projection, link app, broadcasts, settings, media center), and what the other programs
 * received since the last line, one short line each. Nothing here decides what a key does.
 */
class World(private val app: Application) {
    /**
     * Keyed by report name: an Int count for news entries, the last text for show entries.
     */
    private val shown = HashMap<String, Any>()
    /**
     * Maps each vendor id back to the function id it was made from, covering the key ids and the
     * other functions; car lines use it to accept either form, and the car report uses it to print
     * the function id.
     */
    private val vendorFunctions = (Hosts.KEYS.values + listOf(Hosts.CUSTOM_KEY_TYPE, Hosts.TRUNK_DOOR, Hosts.LOW_VEHICLE,
        Hosts.HUD_ANGLE, Hosts.HUD_POSITION_BRIGHTNESS, Hosts.HUD_CALIBRATION)).associateBy { Hosts.vendor(it) }
    /**
     * Names for the android.telecom.Call state constants; any other state is printed as its
     * number.
     */
    private val callStates = mapOf(1 to "dialing", 2 to "ringing", 3 to "holding", 4 to "active", 7 to "disconnected")

    /** Acts on one line; false when it is not understood. */
    fun line(p: List<String>): Boolean {
        // The second word as a number, or null; most branches need it, so a line such as "top x"
        // falls through to false.
        val int = p.getOrNull(1)?.toIntOrNull()
        when {
            // Key lines: "top 1" presses the top key, "top 2" releases it.
            p.size == 2 && p[0] in Hosts.KEYS && int != null -> Hosts.key(p[0], int)
            p.size == 2 && p[0] == "wait" && int != null -> {
                // Sleeps in real time so that work on other threads can run, then advances the
                // main looper's clock by the same amount so that delayed messages fire.
                Thread.sleep(int.toLong())
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(int.toLong()))
            }
            p.size == 3 && p[0] == "car" && int != null -> {
                // A function id found among the map's values is converted to its vendor id; any
                // other id is used as given.
                val id = if (int in vendorFunctions.values) Hosts.vendor(int) else int
                // Parsed as an Int if possible, else as a strict Boolean ("true" or "false"), else
                // the line is rejected; "car 5 yes" returns false.
                val value: Any = p[2].toIntOrNull() ?: p[2].toBooleanStrictOrNull() ?: return false
                // Only properties the car declares can be set; the value is written to area 0.
                if (!Hosts.car.property.isDeclared(id)) return false
                Hosts.car.property.set(id, 0, value)
            }
            p.size == 3 && p[0] == "call" && p[2].toIntOrNull() != null -> {
                // Matches an existing call by its number: "call 123 2" adds a ringing call, and a
                // later "call 123 4" makes that call active.
                val call = TelecomHost.calls.firstOrNull { it.details.handle?.schemeSpecificPart == p[1] }
                if (call == null) TelecomHost.call(p[1], p[2].toInt()) else TelecomHost.update(call, p[2].toInt())
            }
            // Any value other than 1 disconnects.
            p.size == 2 && p[0] == "carplay" && int != null -> Hosts.adapter.carplay.connected = int == 1
            p.size == 2 && p[0] == "androidauto" && int != null -> Hosts.adapter.androidAuto.connected = int == 1
            p.size == 3 && p[0] == "carplaycall" && p[2].toIntOrNull() != null -> {
                val resource = Hosts.adapter.resource
                // Reuses the id of a projected call with this name; otherwise a fresh random id
                // starts a new call.
                val uuid = resource.calls.values.firstOrNull { it.name == p[1] }?.id ?: java.util.UUID.randomUUID().toString()
                resource.callState(1, uuid, p[1], p[2].toInt())
            }
            p == listOf("link", "ring") -> Hosts.link.ring()
            p == listOf("link", "idle") -> Hosts.link.setCallStatus(false)
            p.size == 2 && p[0] == "broadcast" -> {
                app.sendBroadcast(Intent(p[1]))
                // Counts this line's own broadcast as already shown, so the next report lists only
                // the broadcasts the app sends in response; any earlier ones not yet reported are
                // skipped too.
                shown["broadcast"] = shadowOf(app).broadcastIntents.size
            }
            p.size == 3 && p[0] == "setting" && p[2].toIntOrNull() != null -> Settings.Global.putInt(app.contentResolver, p[1], p[2].toInt())
            // An unknown media subcommand or a bad argument rejects the whole line.
            p.size >= 2 && p[0] == "media" -> if (!media(p[1], p.drop(2))) return false
            else -> return false
        }
        // Settles only after a line it understood, so the app's reaction is visible to the report
        // that follows.
        Hosts.settle()
        return true
    }

    private fun media(what: String, args: List<String>): Boolean {
        val media = Hosts.media
        when (what) {
            "play", "pause" -> {
                // 1 is playing and 0 is paused, as the report words it; stateChanged then notifies
                // listeners.
                media.state = if (what == "play") 1 else 0
                media.stateChanged()
            }
            "queue" -> {
                // Replaces the queue and rewinds to the first item at position 0.
                media.queue.clear()
                media.queue.addAll(args)
                media.index = 0
                media.positionMs = 0
            }
            "sources" -> {
                // Each argument is package:type, so "radio:3" gives package radio with type 3. A
                // missing or non-numeric type returns false from media through the inline lambda,
                // before either source list changes.
                val sources = args.map { it.split(":") }.map {
                    AppSourceInfo(it[0], it[0], 1, true, intArrayOf(it.getOrNull(1)?.toIntOrNull() ?: return false))
                }
                // Both source lists get the same sources.
                media.customSources.clear()
                media.customSources.addAll(sources)
                media.registeredSources.clear()
                media.registeredSources.addAll(sources)
            }
            else -> return false
        }
        return true
    }

    /** Prints "name: text" when text is not what name showed last. */
    private fun show(name: String, text: String) {
        // put returns the previous text, so the first show of a name always prints.
        if (shown.put(name, text) != text) println("$name: $text")
    }

    /** Prints "name: …" with the items of list that name has not shown yet. */
    private fun news(name: String, list: List<Any?>) {
        // Last count printed, or 0 the first time, so the first call prints the whole list; if the
        // list shrank, nothing prints and the count follows it down.
        val from = shown[name] as Int? ?: 0
        shown[name] = list.size
        if (list.size > from) println("$name: " + list.drop(from).joinToString(", "))
    }

    /**
     * Joins action, component class, categories and extras, leaving out any that are null; an
     * intent with only an action prints just the action.
     */
    private fun describe(intent: Intent) = listOfNotNull(
        intent.action, intent.component?.className, intent.categories?.joinToString(","),
        intent.extras?.let { b -> b.keySet().joinToString(", ", "{", "}") { "$it=${b.get(it)}" } },
    ).joinToString(" ")

    /** What the other programs received since the last report. */
    fun report() {
        val shadow = shadowOf(app)
        // nextStartedActivity removes the intent it returns and gives null when none is left,
        // which ends the sequence, so each activity is printed once.
        generateSequence { shadow.nextStartedActivity }.forEach { println("activity: ${describe(it)}") }
        news("broadcast", shadow.broadcastIntents.map { describe(it) })
        // Each injected event must be a KeyEvent here; any other type fails the cast.
        news("input", InputHost.injected.map { it as KeyEvent }.map {
            "keycode ${it.keyCode} " + if (it.action == KeyEvent.ACTION_DOWN) "down" else "up"
        })
        val media = Hosts.media
        news("media center", media.commands)
        show("media", "${if (media.state == 1) "playing" else "paused"}, item ${media.currentItem}, ${media.positionMs} ms, source ${media.currentPackage}:${media.currentType}")
        show("phone", TelecomHost.calls.joinToString(", ") { "${it.details.handle?.schemeSpecificPart} ${callStates[it.state] ?: it.state}" }
            .ifEmpty { "no call" } + if (TelecomHost.muted) ", microphone muted" else "")
        show("link", "call ${Hosts.link.callState}")
        val adapter = Hosts.adapter
        // The three request lists are joined into one, so a single count tracks them all.
        news("adapter", adapter.input.requests + adapter.carlink.requests + adapter.appInfo.opened)
        // Lists projected calls by name and state, then adds one entry for each muted device id.
        show("adapter calls", adapter.resource.calls.values.joinToString(", ") { "${it.name} ${it.state}" }.ifEmpty { "none" } +
            adapter.resource.mute.filterValues { it }.keys.joinToString("") { ", device $it muted" })
        // Any status above zero is shown as open.
        fun open(status: Int) = if (status > 0) "open" else "closed"
        show("avm", "AVM ${open(Hosts.avmApa.avmStatus)}, APA ${open(Hosts.avmApa.apaStatus)}; " +
            "cabin AVM app: AVM ${open(Hosts.cabinAvm.avmState)}, APA ${if (Hosts.cabinAvm.apaActive) "open" else "closed"}")
        // Each written property is printed by its function id when it has one, with /area added
        // only for a non-zero area.
        news("car", Hosts.car.property.written.map {
            "${vendorFunctions[it.propertyId] ?: it.propertyId}${if (it.areaId != 0) "/${it.areaId}" else ""}=${it.value}"
        })
        // zip pairs the four names with the first four audio groups; any further groups are not
        // shown.
        show("volume", listOf("media", "navigation", "call", "voice").zip(Hosts.car.audio.groups)
            .joinToString(", ") { (name, group) -> "$name ${group.volume}${if (group.muted) " muted" else ""}" })
    }
}

/*
 * Stores BingeEntry values as one JSON list under the binge_queue extra, reading it via GetExtra
 * and rewriting the whole list via SetExtra on each change.
 */
package binge

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import app.search.GetExtra
import search.SetExtra

class BingeQueue(
	private val getExtra: GetExtra,
	private val setExtra: SetExtra,
) {
	/**
	 * Lets stored entries carrying extra fields still decode.
	 */
	private val json = Json { ignoreUnknownKeys = true }
	private val listSerializer = ListSerializer(BingeEntry.serializer())

	suspend fun enqueue(entry: BingeEntry) {
		val current = read()
		// A repeat key is ignored; new entries are prepended, and getQueueSorted reorders by
		// addedAt.
		if (current.any { it.key() == entry.key() }) return
		val updated = listOf(entry) + current
		setExtra.set("binge_queue", json.encodeToString(listSerializer, updated))
	}

	suspend fun remove(key: String) {
		val updated = read().filterNot { it.key() == key }
		setExtra.set("binge_queue", json.encodeToString(listSerializer, updated))
	}

	suspend fun clear() {
		setExtra.set("binge_queue", json.encodeToString(listSerializer, emptyList()))
	}

	/** The queue in play order: the earliest added first. */
	suspend fun getQueueSorted(): List<BingeEntry> = read().sortedBy { it.addedAt }

	suspend fun read(): List<BingeEntry> {
		// A missing or non-string value, or undecodable JSON, yields an empty queue.
		val raw = getExtra.search("binge_queue") as? String ?: return emptyList()
		return runCatching { json.decodeFromString(listSerializer, raw) }.getOrDefault(emptyList())
	}
}

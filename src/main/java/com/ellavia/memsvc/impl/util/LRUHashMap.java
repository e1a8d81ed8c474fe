package com.ellavia.memsvc.impl.util;

import java.util.Map;

/**
 * An LRUHashMap is an implementation of a Map that is
 * constrained in size.
 */
public class LRUHashMap extends AccessOrderedHashMap {

	/** the maximum initial capacity */
	public static final int MAX_INITIAL_CAPACITY = 500;

	/**
	 * the maximum number of entries stored by this hashmap
	 */
	private int maxEntries;

	/**
	 * @param maxEntries the maximum number of entries for this hashmap
	 */
	public LRUHashMap(int maxEntries) {
		// maxEntries + 1 leaves room for the entry added just before the eldest is dropped; 100
		// gives capacity 101 with load factor 1.0, while 2000 starts at 500 with 0.75.
		this(
			Math.min(MAX_INITIAL_CAPACITY, maxEntries + 1),
			(maxEntries <= MAX_INITIAL_CAPACITY) ? 1.0f : 0.75f,
			maxEntries);
	}

	/**
	 * Removes the oldest entry if the number of entries in this map
	 * exceeds the max entries allowed.
	 *
	 * @param  eldest   The least recently accessed Entry.
	 * @return true if the eldest entry should be removed --
	 *         basically if this map is too big.
	 */
	protected boolean removeEldestEntry(Map.Entry eldest) {
		// The new entry is already counted, so the map settles back to at most maxEntries.
		return size() > maxEntries;
	}

	/**
	 * @param initialCapacity the initial capacity for this hashmap
	 * @param loadFactor the factor to determine when to resize the hashmap
	 * @param maxEntries the maximum number of entries for this hashmap
	 */
	public LRUHashMap(int initialCapacity, float loadFactor, int maxEntries) {
		// True keeps entries in access order, making the eldest the least recently used.
		super(initialCapacity, loadFactor, true);
		this.maxEntries = maxEntries;
	}
}

package com.ellavia.memsvc.impl.util;

import java.util.LinkedList;

/**
 * Modified <code>SoftHashMap</code> to provide LRU behavior for most recently referenced items.
 *
 */
public class RUSoftHashMap extends SoftHashMap {

	/**
	 * Chunk size to free up
	 */
	private final static int FREE_ROOM = 50;
	// strong references

	private int maxStrongRefs;

	private LinkedList maxStrongRefList;

	// upper bound for List or strong hard references
	private int threshold;

	/**
	 * Constructor
	 *
	 * @param	maxStrongRefs	Maximum number of strong references before freeing up
	 */
	public RUSoftHashMap(int maxStrongRefs) {
		// Sized so maxStrongRefs entries stay under the 0.75 load factor: 100 gives 134, and 134 *
		// 0.75 = 100.5.
		super((maxStrongRefs * 4) / 3 + 1, 0.75f);
		maxStrongRefList = new LinkedList();
		this.maxStrongRefs = maxStrongRefs;
		// Trimming waits for FREE_ROOM extra keys, then cuts back to maxStrongRefs in one pass.
		// With 100, the list grows to 151 and then drops its 51 oldest keys.
		threshold = maxStrongRefs + FREE_ROOM;
	}

	/**
	 * Clears map.
	 * This method destroys both object bucket and strong references
	 */
	public void clear() {
		super.clear();
		maxStrongRefList.clear();
	}

	/**
	 * Tells whether or not the specified key is in the map.
	 * A key that is found is moved to the front of the strong references.
	 *
	 * @param	key		key whose presence is to be tested
	 * @return	true		if the key is in the map; false, otherwise
	 */
	public boolean containsKey(Object key) {
		boolean rc = super.containsKey(key);
		if (rc) {
			// A hit counts as a use and moves the key to the front, just as get does.
			toFirst(key);
		}
		return rc;
	}

	/**
	 * Ensures maximum number of hard references is maintained
	 */
	private void ensureMaxStrongRefs() {
		synchronized (maxStrongRefList) {
			// drop the least recently used hard refs once the threshold is passed
			if (maxStrongRefList.size() > threshold) {
				// The list holds keys most recent first, so removeLast drops the least recently
				// used ones.
				int i = maxStrongRefList.size() - maxStrongRefs;
				while (i > 0) {
					maxStrongRefList.removeLast();
					--i;
				}
			}
		}
	}

	/**
	 * Gets object associated with given key
	 *
	 * @param	key		Key whose associated object is to be obtained
	 * @return	an object associated with key
	 */
	public Object get(Object key) {
		Object rc = super.get(key);
		// A null result is not counted as a use, whether the key is absent or was mapped to null.
		if (rc != null) {
			toFirst(key);
		}
		return rc;
	}

	/**
	 * Puts an object associated with a key into Map.
	 * The object will remain as long as its strong references
	 * are maintained (up to <code>maxStrongRefs</code>) and soft references are not freed
	 *
	 * @param	key		key to object mapped
	 * @param	value	object associated with key
	 */
	public Object put(Object key, Object value) {
		Object rc = super.put(key, value);
		toFirst(key);
		// enforce max strong refs
		ensureMaxStrongRefs();
		return rc;
	}

	/**
	 * Deletes key.
	 *
	 * @return	object before deletion
	 */
	public Object remove(Object key) {
		maxStrongRefList.remove(key);
		return super.remove(key);
	}

	/**
	 * Changes strong ref's order so that it comes to front
	 *
	 * @param	key
	 */
	private void toFirst(Object key) {
		synchronized (maxStrongRefList) {
			// Removing first keeps each key in the list only once.
			maxStrongRefList.remove(key);
			maxStrongRefList.addFirst(key);
		}
	}

}

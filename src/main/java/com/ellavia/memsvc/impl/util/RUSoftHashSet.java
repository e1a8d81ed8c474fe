package com.ellavia.memsvc.impl.util;

import java.util.AbstractSet;
import java.util.Iterator;

/**
 * A Set backed by an {@link RUSoftHashMap}: the most recently used elements are kept
 * (up to <code>maxStrongRefs</code>), the others may be dropped when memory runs short.
 * Suited to caches where losing an element only means looking it up again.
 * The methods are synchronized on the set.
 */
public class RUSoftHashSet extends AbstractSet {

	private static final Object PRESENT = Boolean.TRUE;

	private RUSoftHashMap map;

	/**
	 * @param	maxStrongRefs	number of recently used elements that are always kept
	 */
	public RUSoftHashSet(int maxStrongRefs) {
		map = new RUSoftHashMap(maxStrongRefs);
	}

	public synchronized boolean add(Object o) {
		return map.put(o, PRESENT) == null;
	}

	public synchronized boolean remove(Object o) {
		return map.remove(o) != null;
	}

	/**
	 * A hit counts as a use of the element.
	 */
	public synchronized boolean contains(Object o) {
		return map.containsKey(o);
	}

	/**
	 * Iterates over a copy of the elements taken now.
	 */
	public synchronized Iterator iterator() {
		return map.keySet().iterator();
	}

	public synchronized int size() {
		return map.size();
	}

	public synchronized String toString() {
		return super.toString();
	}
}

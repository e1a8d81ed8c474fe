package com.ellavia.memsvc.impl.util;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * A Map that holds its keys by soft references, as WeakHashMap does with weak ones.
 * An entry stays as long as its key object is strongly reachable from elsewhere; once only
 * this map refers to it, the garbage collector may clear it when memory runs short, and the
 * entry is dropped. Values are held strongly, so a value must not refer to its own key.
 * <p>
 * The key object held is the one given at the latest use of the entry: <code>put</code>, a
 * <code>containsKey</code> that finds the key, or a <code>get</code> that finds a non-null
 * value. So a subclass that keeps strong references to the keys it was last given, as
 * {@link RUSoftHashMap} does, keeps those entries alive even when equal keys are different
 * objects.
 * <p>
 * Null keys and null values are allowed; <code>put(key, null)</code> keeps the key.
 * It is not synchronized; iterators walk a copy of the entries taken when they are created,
 * and their <code>remove</code> goes through {@link #remove}.
 */
public class SoftHashMap extends AbstractMap {

	/** stands for the null key, which is held strongly */
	private static final Object NULL_KEY = new Object();

	/** maps SoftKey to value */
	private HashMap map;

	/** cleared keys arrive here */
	private ReferenceQueue queue = new ReferenceQueue();

	private transient Set entrySet = null;

	public SoftHashMap() {
		this(16, 0.75f);
	}

	public SoftHashMap(int initialCapacity) {
		this(initialCapacity, 0.75f);
	}

	public SoftHashMap(int initialCapacity, float loadFactor) {
		map = new HashMap(initialCapacity, loadFactor);
	}

	private static Object maskNull(Object key) {
		return (key == null ? NULL_KEY : key);
	}

	private static Object unmaskNull(Object key) {
		return (key == NULL_KEY ? null : key);
	}

	/**
	 * Drops the entries whose keys the garbage collector has cleared.
	 */
	private void expungeStaleEntries() {
		Reference r;
		while ((r = queue.poll()) != null) {
			// a cleared SoftKey equals only itself
			map.remove(r);
		}
	}

	public Object get(Object key) {
		expungeStaleEntries();
		Object k = maskNull(key);
		Object value = map.get(new SoftKey(k));
		if (value != null) {
			renew(k, value);
		}
		return value;
	}

	public boolean containsKey(Object key) {
		expungeStaleEntries();
		Object k = maskNull(key);
		SoftKey lookup = new SoftKey(k);
		if (!map.containsKey(lookup)) {
			return false;
		}
		renew(k, map.get(lookup));
		return true;
	}

	public Object put(Object key, Object value) {
		expungeStaleEntries();
		Object k = maskNull(key);
		Object oldValue = map.remove(new SoftKey(k));
		map.put(new SoftKey(k, queue), value);
		return oldValue;
	}

	/**
	 * Makes the given key object the one held for its entry.
	 * The replaced SoftKey is still registered; once cleared it matches no entry.
	 */
	private void renew(Object k, Object value) {
		map.remove(new SoftKey(k));
		map.put(new SoftKey(k, queue), value);
	}

	public Object remove(Object key) {
		expungeStaleEntries();
		return map.remove(new SoftKey(maskNull(key)));
	}

	public void clear() {
		map.clear();
		while (queue.poll() != null) {
		}
	}

	/**
	 * @return	the number of entries; keys cleared but not yet dropped may still be counted
	 */
	public int size() {
		expungeStaleEntries();
		return map.size();
	}

	public Set entrySet() {
		if (entrySet == null) {
			entrySet = new AbstractSet() {
				public Iterator iterator() {
					return new EntryIterator();
				}
				public int size() {
					return SoftHashMap.this.size();
				}
				public void clear() {
					SoftHashMap.this.clear();
				}
			};
		}
		return entrySet;
	}

	/**
	 * The soft reference to a key; it keeps the key's hash code so that it can still be found
	 * and removed after the key is cleared.
	 */
	private static class SoftKey extends SoftReference {

		private final int hash;

		/** a key used only for a lookup */
		SoftKey(Object key) {
			super(key);
			hash = key.hashCode();
		}

		/** a key stored in the map, enqueued once cleared */
		SoftKey(Object key, ReferenceQueue queue) {
			super(key, queue);
			hash = key.hashCode();
		}

		public int hashCode() {
			return hash;
		}

		public boolean equals(Object o) {
			if (o == this) {
				return true;
			}
			if (!(o instanceof SoftKey)) {
				return false;
			}
			Object k = get();
			return k != null && k.equals(((SoftKey) o).get());
		}
	}

	/**
	 * An entry seen by an iterator; it holds its key strongly while it is in use.
	 */
	private class Entry implements Map.Entry {

		private Object key;

		private Object value;

		Entry(Object key, Object value) {
			this.key = key;
			this.value = value;
		}

		public Object getKey() {
			return unmaskNull(key);
		}

		public Object getValue() {
			return value;
		}

		/**
		 * Sets the value in the map too, unless the entry has been removed meanwhile.
		 */
		public Object setValue(Object newValue) {
			Object oldValue = value;
			SoftKey lookup = new SoftKey(key);
			if (map.containsKey(lookup)) {
				// an existing entry keeps its own SoftKey
				map.put(lookup, newValue);
			}
			value = newValue;
			return oldValue;
		}

		public boolean equals(Object o) {
			if (!(o instanceof Map.Entry)) {
				return false;
			}
			Map.Entry e = (Map.Entry) o;
			Object k = getKey();
			return (k == null ? e.getKey() == null : k.equals(e.getKey()))
				&& (value == null ? e.getValue() == null : value.equals(e.getValue()));
		}

		public int hashCode() {
			Object k = getKey();
			return (k == null ? 0 : k.hashCode()) ^ (value == null ? 0 : value.hashCode());
		}

		public String toString() {
			return getKey() + "=" + value;
		}
	}

	/**
	 * Walks the entries whose keys were alive when it was created.
	 */
	private class EntryIterator implements Iterator {

		private Iterator entries;

		private Entry last = null;

		EntryIterator() {
			expungeStaleEntries();
			ArrayList list = new ArrayList(map.size());
			for (Iterator i = map.entrySet().iterator(); i.hasNext(); ) {
				Map.Entry e = (Map.Entry) i.next();
				Object k = ((SoftKey) e.getKey()).get();
				if (k != null) {
					list.add(new Entry(k, e.getValue()));
				}
			}
			entries = list.iterator();
		}

		public boolean hasNext() {
			return entries.hasNext();
		}

		public Object next() {
			if (!entries.hasNext()) {
				throw new NoSuchElementException();
			}
			return last = (Entry) entries.next();
		}

		public void remove() {
			if (last == null) {
				throw new IllegalStateException();
			}
			SoftHashMap.this.remove(last.getKey());
			last = null;
		}
	}
}

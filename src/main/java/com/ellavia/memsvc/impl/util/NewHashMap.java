package com.ellavia.memsvc.impl.util;

import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * A hash table Map whose entry handling is open to subclasses in this package.
 * Every new entry goes through {@link #addEntry}, which calls {@link #createEntry}; an entry
 * is told of each access and removal through {@link Entry#recordAccess} and
 * {@link Entry#recordRemoval}; {@link #transfer} moves the entries when the table grows; and
 * the views iterate with {@link #newKeyIterator}, {@link #newValueIterator} and
 * {@link #newEntryIterator}. {@link AccessOrderedHashMap} uses these hooks to keep its entries
 * in order and {@link LRUHashMap} to drop its eldest entry.
 * Like HashMap it is not synchronized, and it allows a null key and null values.
 */
public class NewHashMap extends AbstractMap {

	static final int DEFAULT_INITIAL_CAPACITY = 16;

	static final int MAXIMUM_CAPACITY = 1 << 30;

	static final float DEFAULT_LOAD_FACTOR = 0.75f;

	/** stands for the null key inside the table */
	static final Object NULL_KEY = new Object();

	/** the buckets; the length is always a power of two */
	transient Entry[] table;

	/** the number of entries */
	transient int size;

	/** the size at which the table is doubled (capacity * load factor) */
	int threshold;

	final float loadFactor;

	/** counts structural changes, so that iterators fail fast */
	transient volatile int modCount;

	private transient Set entrySet = null;

	private transient Set keySet = null;

	private transient Collection values = null;

	public NewHashMap(int initialCapacity, float loadFactor) {
		if (initialCapacity < 0) {
			throw new IllegalArgumentException("Illegal initial capacity: " + initialCapacity);
		}
		if (loadFactor <= 0 || Float.isNaN(loadFactor)) {
			throw new IllegalArgumentException("Illegal load factor: " + loadFactor);
		}
		if (initialCapacity > MAXIMUM_CAPACITY) {
			initialCapacity = MAXIMUM_CAPACITY;
		}
		int capacity = 1;
		while (capacity < initialCapacity) {
			capacity <<= 1;
		}
		this.loadFactor = loadFactor;
		threshold = (int) (capacity * loadFactor);
		table = new Entry[capacity];
		init();
	}

	public NewHashMap(int initialCapacity) {
		this(initialCapacity, DEFAULT_LOAD_FACTOR);
	}

	public NewHashMap() {
		this(DEFAULT_INITIAL_CAPACITY, DEFAULT_LOAD_FACTOR);
	}

	public NewHashMap(Map m) {
		this(Math.max((int) (m.size() / DEFAULT_LOAD_FACTOR) + 1, DEFAULT_INITIAL_CAPACITY),
			DEFAULT_LOAD_FACTOR);
		putAll(m);
	}

	/**
	 * Hook called by every constructor once the table exists, before any entry is added.
	 */
	void init() {
	}

	static Object maskNull(Object key) {
		return (key == null ? NULL_KEY : key);
	}

	static Object unmaskNull(Object key) {
		return (key == NULL_KEY ? null : key);
	}

	/**
	 * Spreads the bits of a hash code so that the low bits used as index depend on all of them.
	 */
	static int hash(Object x) {
		int h = x.hashCode();
		h ^= (h >>> 20) ^ (h >>> 12);
		return h ^ (h >>> 7) ^ (h >>> 4);
	}

	static boolean eq(Object x, Object y) {
		return x == y || x.equals(y);
	}

	/**
	 * @return	the bucket index of a hash for a table of the given length (a power of two)
	 */
	static int indexFor(int h, int length) {
		return h & (length - 1);
	}

	public int size() {
		return size;
	}

	public boolean isEmpty() {
		return size == 0;
	}

	public Object get(Object key) {
		Entry e = getEntry(key);
		return (e == null ? null : e.value);
	}

	public boolean containsKey(Object key) {
		return getEntry(key) != null;
	}

	/**
	 * @param	key	the key, masked or not
	 * @return	the entry for the key, or null
	 */
	Entry getEntry(Object key) {
		Object k = maskNull(key);
		int h = hash(k);
		for (Entry e = table[indexFor(h, table.length)]; e != null; e = e.next) {
			if (e.hash == h && eq(k, e.key)) {
				return e;
			}
		}
		return null;
	}

	/**
	 * Replaces the value of an existing entry, which counts as an access, or adds a new
	 * entry through {@link #addEntry}.
	 */
	public Object put(Object key, Object value) {
		Object k = maskNull(key);
		int h = hash(k);
		int i = indexFor(h, table.length);
		for (Entry e = table[i]; e != null; e = e.next) {
			if (e.hash == h && eq(k, e.key)) {
				Object oldValue = e.value;
				e.value = value;
				e.recordAccess(this);
				return oldValue;
			}
		}
		modCount++;
		addEntry(h, k, value, i);
		return null;
	}

	/**
	 * Adds a new entry and doubles the table once the size reaches the threshold.
	 */
	void addEntry(int hash, Object key, Object value, int bucketIndex) {
		createEntry(hash, key, value, bucketIndex);
		if (size >= threshold) {
			resize(2 * table.length);
		}
	}

	/**
	 * Puts a new entry at the head of its bucket and counts it.
	 */
	void createEntry(int hash, Object key, Object value, int bucketIndex) {
		table[bucketIndex] = new Entry(hash, key, value, table[bucketIndex]);
		size++;
	}

	void resize(int newCapacity) {
		if (table.length == MAXIMUM_CAPACITY) {
			threshold = Integer.MAX_VALUE;
			return;
		}
		Entry[] newTable = new Entry[newCapacity];
		transfer(newTable);
		table = newTable;
		threshold = (int) (newCapacity * loadFactor);
	}

	/**
	 * Moves every entry into the new table.
	 */
	void transfer(Entry[] newTable) {
		Entry[] src = table;
		int newCapacity = newTable.length;
		for (int j = 0; j < src.length; j++) {
			Entry e = src[j];
			src[j] = null;
			while (e != null) {
				Entry next = e.next;
				int i = indexFor(e.hash, newCapacity);
				e.next = newTable[i];
				newTable[i] = e;
				e = next;
			}
		}
	}

	public void putAll(Map m) {
		for (Iterator i = m.entrySet().iterator(); i.hasNext(); ) {
			Map.Entry e = (Map.Entry) i.next();
			put(e.getKey(), e.getValue());
		}
	}

	public Object remove(Object key) {
		Entry e = removeEntryForKey(key);
		return (e == null ? null : e.value);
	}

	/**
	 * Removes the entry for a key; the entry is told through {@link Entry#recordRemoval}.
	 *
	 * @param	key	the key, masked or not
	 * @return	the removed entry, or null
	 */
	Entry removeEntryForKey(Object key) {
		Object k = maskNull(key);
		int h = hash(k);
		int i = indexFor(h, table.length);
		Entry prev = null;
		for (Entry e = table[i]; e != null; prev = e, e = e.next) {
			if (e.hash == h && eq(k, e.key)) {
				modCount++;
				size--;
				if (prev == null) {
					table[i] = e.next;
				} else {
					prev.next = e.next;
				}
				e.recordRemoval(this);
				return e;
			}
		}
		return null;
	}

	/**
	 * Removes the entry equal to the given Map.Entry, key and value alike.
	 */
	Entry removeMapping(Object o) {
		if (!(o instanceof Map.Entry)) {
			return null;
		}
		Map.Entry entry = (Map.Entry) o;
		Entry e = getEntry(entry.getKey());
		if (e != null && e.equals(entry)) {
			return removeEntryForKey(e.key);
		}
		return null;
	}

	public void clear() {
		modCount++;
		Entry[] tab = table;
		for (int i = 0; i < tab.length; i++) {
			tab[i] = null;
		}
		size = 0;
	}

	public boolean containsValue(Object value) {
		Entry[] tab = table;
		for (int i = 0; i < tab.length; i++) {
			for (Entry e = tab[i]; e != null; e = e.next) {
				if (value == null ? e.value == null : value.equals(e.value)) {
					return true;
				}
			}
		}
		return false;
	}

	Iterator newKeyIterator() {
		return new KeyIterator();
	}

	Iterator newValueIterator() {
		return new ValueIterator();
	}

	Iterator newEntryIterator() {
		return new EntryIterator();
	}

	public Set keySet() {
		if (keySet == null) {
			keySet = new AbstractSet() {
				public Iterator iterator() {
					return newKeyIterator();
				}
				public int size() {
					return size;
				}
				public boolean contains(Object o) {
					return containsKey(o);
				}
				public boolean remove(Object o) {
					return removeEntryForKey(o) != null;
				}
				public void clear() {
					NewHashMap.this.clear();
				}
			};
		}
		return keySet;
	}

	public Collection values() {
		if (values == null) {
			values = new AbstractCollection() {
				public Iterator iterator() {
					return newValueIterator();
				}
				public int size() {
					return size;
				}
				public boolean contains(Object o) {
					return containsValue(o);
				}
				public void clear() {
					NewHashMap.this.clear();
				}
			};
		}
		return values;
	}

	public Set entrySet() {
		if (entrySet == null) {
			entrySet = new AbstractSet() {
				public Iterator iterator() {
					return newEntryIterator();
				}
				public int size() {
					return size;
				}
				public boolean contains(Object o) {
					if (!(o instanceof Map.Entry)) {
						return false;
					}
					Map.Entry e = (Map.Entry) o;
					Entry candidate = getEntry(e.getKey());
					return candidate != null && candidate.equals(e);
				}
				public boolean remove(Object o) {
					return removeMapping(o) != null;
				}
				public void clear() {
					NewHashMap.this.clear();
				}
			};
		}
		return entrySet;
	}

	/**
	 * A table entry; <code>key</code> holds the masked key.
	 */
	static class Entry implements Map.Entry {

		final Object key;

		Object value;

		final int hash;

		Entry next;

		Entry(int hash, Object key, Object value, Entry next) {
			this.hash = hash;
			this.key = key;
			this.value = value;
			this.next = next;
		}

		public Object getKey() {
			return unmaskNull(key);
		}

		public Object getValue() {
			return value;
		}

		public Object setValue(Object newValue) {
			Object oldValue = value;
			value = newValue;
			return oldValue;
		}

		public boolean equals(Object o) {
			if (!(o instanceof Map.Entry)) {
				return false;
			}
			Map.Entry e = (Map.Entry) o;
			Object k1 = getKey();
			Object k2 = e.getKey();
			if (k1 == k2 || (k1 != null && k1.equals(k2))) {
				Object v1 = getValue();
				Object v2 = e.getValue();
				return v1 == v2 || (v1 != null && v1.equals(v2));
			}
			return false;
		}

		public int hashCode() {
			return (key == NULL_KEY ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
		}

		public String toString() {
			return getKey() + "=" + getValue();
		}

		/**
		 * Called when the value of an existing entry is replaced by put.
		 */
		void recordAccess(NewHashMap m) {
		}

		/**
		 * Called when the entry is removed from the table.
		 */
		void recordRemoval(NewHashMap m) {
		}
	}

	/**
	 * Walks the table bucket by bucket.
	 */
	private abstract class HashIterator implements Iterator {

		Entry next;

		int expectedModCount;

		int index;

		Entry current;

		HashIterator() {
			expectedModCount = modCount;
			Entry[] t = table;
			int i = t.length;
			Entry n = null;
			if (size != 0) {
				while (i > 0 && (n = t[--i]) == null) {
				}
			}
			next = n;
			index = i;
		}

		public boolean hasNext() {
			return next != null;
		}

		Entry nextEntry() {
			if (modCount != expectedModCount) {
				throw new ConcurrentModificationException();
			}
			Entry e = next;
			if (e == null) {
				throw new NoSuchElementException();
			}
			Entry n = e.next;
			Entry[] t = table;
			int i = index;
			while (n == null && i > 0) {
				n = t[--i];
			}
			index = i;
			next = n;
			return current = e;
		}

		public void remove() {
			if (current == null) {
				throw new IllegalStateException();
			}
			if (modCount != expectedModCount) {
				throw new ConcurrentModificationException();
			}
			Object k = current.key;
			current = null;
			NewHashMap.this.removeEntryForKey(k);
			expectedModCount = modCount;
		}
	}

	private class KeyIterator extends HashIterator {
		public Object next() {
			return nextEntry().getKey();
		}
	}

	private class ValueIterator extends HashIterator {
		public Object next() {
			return nextEntry().value;
		}
	}

	private class EntryIterator extends HashIterator {
		public Object next() {
			return nextEntry();
		}
	}
}

/*
 * Hash map that also threads every entry onto a circular doubly linked list anchored at a sentinel
 * header. Iteration follows insertion order, or least-recently-accessed first when accessOrder is
 * set. It overrides the hooks its base map calls on insert, lookup, removal, resize and iteration,
 * keeping that list in step with the buckets. removeEldestEntry lets a subclass evict the oldest
 * entry on each insert.
 */
package com.ellavia.memsvc.impl.util;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

public class AccessOrderedHashMap
extends NewHashMap
{

  private transient Entry header;

  /**
   * Only the four-argument constructor sets this; every other constructor keeps insertion order.
   */
  private boolean accessOrder = false;

  public AccessOrderedHashMap()
  {
    super();
    this.accessOrder = false;
  }

  public AccessOrderedHashMap(int initialCapacity)
  {
    super(initialCapacity);
    this.accessOrder = false;
  }

  public AccessOrderedHashMap(int initialCapacity, float loadFactor)
  {
    super(initialCapacity, loadFactor);
    this.accessOrder = false;
  }

  public AccessOrderedHashMap(int initialCapacity, float loadFactor, boolean accessOrder)
  {
    super(initialCapacity, loadFactor);
    this.accessOrder = accessOrder;
  }

  public AccessOrderedHashMap(Map m)
  {
    super(m);
    this.accessOrder = false;
  }

  /**
   * The new entry is linked at the tail, then the head is offered for eviction. When it is evicted
   * no resize happens, so a bounded subclass stays at its size; otherwise the table doubles once
   * size reaches threshold.
   */
  void addEntry(int hash, Object key, Object value, int bucketIndex)
  {
    createEntry(hash, key, value, bucketIndex);
    Entry eldest = header.after;
    if (removeEldestEntry(eldest)) {
      removeEntryForKey(eldest.key);
    } else {
      if (size >= threshold) {
        resize(2 * table.length);
      }
    }
  }

  public void clear()
  {
    super.clear();
    header.before = header.after = header;
  }

  /**
   * Walks the list instead of the table, so cost grows with the entry count rather than the
   * capacity.
   */
  public boolean containsValue(Object value)
  {
    if (value == null) {
      for (Entry e = header.after; e != header; e = e.after) {
        if (e.value == null) {
          return true;
        }
      }
    } else {
      for (Entry e = header.after; e != header; e = e.after) {
        if (value.equals(e.value)) {
          return true;
        }
      }
    }
    return false;
  }

  void createEntry(int hash, Object key, Object value, int bucketIndex)
  {
    Entry e = new Entry(hash, key, value, table[bucketIndex]);
    table[bucketIndex] = e;
    // Inserting before the header puts the entry at the tail, the newest end.
    e.addBefore(header);
    size++;
  }

  public Object get(Object key)
  {
    Entry e = (Entry) getEntry(key);
    if (e == null) {
      return null;
    }
    // In access order this moves the entry to the tail: with A, B, C inserted, get(A) leaves the
    // order B, C, A.
    e.recordAccess(this);
    return e.value;
  }

  /**
   * Builds the empty ring with the header pointing at itself; every list walk here stops on
   * reaching header.
   */
  void init()
  {
    header = new Entry(-1, null, null, null);
    header.before = header.after = header;
  }

  Iterator newEntryIterator()
  {
    return new EntryIterator();
  }

  Iterator newKeyIterator()
  {
    return new KeyIterator();
  }

  Iterator newValueIterator()
  {
    return new ValueIterator();
  }

  protected boolean removeEldestEntry(Map.Entry eldest)
  {
    return false;
  }

  void transfer(NewHashMap.Entry[] newTable)
  {
    int newCapacity = newTable.length;
    // Rehashes by walking the list, so a resize leaves iteration order unchanged.
    for (Entry e = header.after; e != header; e = e.after) {
      int index = indexFor(e.hash, newCapacity);
      e.next = newTable[index];
      newTable[index] = e;
    }
  }

  private static class Entry
  extends NewHashMap.Entry
  {

    AccessOrderedHashMap.Entry before;
    AccessOrderedHashMap.Entry after;

    Entry(int hash, Object key, Object value, NewHashMap.Entry next)
    {
      super(hash, key, value, next);
    }

    private void addBefore(AccessOrderedHashMap.Entry existingEntry)
    {
      after = existingEntry;
      before = existingEntry.before;
      before.after = this;
      after.before = this;
    }

    void recordAccess(NewHashMap m)
    {
      AccessOrderedHashMap lm = (AccessOrderedHashMap) m;
      if (lm.accessOrder) {
        // A get that reorders counts as a modification, so open iterators fail fast after it.
        lm.modCount++;
        remove();
        addBefore(lm.header);
      }
    }

    void recordRemoval(NewHashMap m)
    {
      remove();
    }

    private void remove()
    {
      before.after = after;
      after.before = before;
    }

  }

  private abstract class LinkedHashIterator
  implements Iterator
  {

    AccessOrderedHashMap.Entry nextEntry;
    AccessOrderedHashMap.Entry lastReturned;
    int expectedModCount;

    LinkedHashIterator()
    {
      super();
      nextEntry = header.after;
      lastReturned = null;
      expectedModCount = modCount;
    }

    public boolean hasNext()
    {
      return nextEntry != header;
    }

    public abstract Object next();

    AccessOrderedHashMap.Entry nextEntry()
    {
      if (modCount != expectedModCount) {
        throw new ConcurrentModificationException();
      }
      if (nextEntry == header) {
        throw new NoSuchElementException();
      }
      AccessOrderedHashMap.Entry e = lastReturned = nextEntry;
      nextEntry = e.after;
      return e;
    }

    /**
     * Removes through the map, then resyncs expectedModCount so this iterator stays usable;
     * clearing lastReturned rejects a second remove of the same element.
     */
    public void remove()
    {
      if (lastReturned == null) {
        throw new IllegalStateException();
      }
      if (modCount != expectedModCount) {
        throw new ConcurrentModificationException();
      }
      AccessOrderedHashMap.this.remove(lastReturned.key);
      lastReturned = null;
      expectedModCount = modCount;
    }

  }

  private class KeyIterator
  extends LinkedHashIterator
  {

    KeyIterator()
    {
      super();
    }

    public Object next()
    {
      return nextEntry().getKey();
    }

  }

  private class ValueIterator
  extends LinkedHashIterator
  {

    ValueIterator()
    {
      super();
    }

    public Object next()
    {
      return nextEntry().value;
    }

  }

  private class EntryIterator
  extends LinkedHashIterator
  {

    EntryIterator()
    {
      super();
    }

    public Object next()
    {
      return nextEntry();
    }

  }

}

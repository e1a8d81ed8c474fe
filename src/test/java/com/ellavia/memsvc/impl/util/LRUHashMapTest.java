package com.ellavia.memsvc.impl.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import org.junit.Test;

/**
 * The permission cache's user and group maps are LRUHashMaps: they must keep at most
 * maxEntries entries and drop the least recently used one.
 */
public class LRUHashMapTest {

	@Test
	public void evictsLeastRecentlyUsedEntry() {
		LRUHashMap map = new LRUHashMap(3);
		map.put("a", "1");
		map.put("b", "2");
		map.put("c", "3");
		map.get("a");
		map.put("d", "4");
		assertEquals(Arrays.asList(new Object[] { "c", "a", "d" }), new ArrayList(map.keySet()));

		// replacing a value is a use as well
		map.put("c", "33");
		map.put("e", "5");
		assertEquals(Arrays.asList(new Object[] { "d", "c", "e" }), new ArrayList(map.keySet()));
		assertEquals("33", map.get("c"));
		assertFalse(map.containsKey("a"));
		assertFalse(map.containsKey("b"));
	}

	@Test
	public void keepsMaxEntriesAcrossTableGrowthAndRemoval() {
		LRUHashMap map = new LRUHashMap(1000);
		for (int i = 0; i < 1000; i++) {
			map.put(Integer.valueOf(i), "v" + i);
		}
		map.get(Integer.valueOf(0));
		map.put(Integer.valueOf(1000), "v1000");
		assertEquals(1000, map.size());
		assertTrue(map.containsKey(Integer.valueOf(0)));
		assertFalse(map.containsKey(Integer.valueOf(1)));

		map.remove(Integer.valueOf(2));
		for (Iterator i = map.values().iterator(); i.hasNext();) {
			if ("v3".equals(i.next())) {
				i.remove();
			}
		}
		map.put(Integer.valueOf(2000), "v2000");
		map.put(Integer.valueOf(2001), "v2001");
		// two free places were taken, so nothing older was dropped
		assertEquals(1000, map.size());
		assertTrue(map.containsKey(Integer.valueOf(4)));
		map.put(Integer.valueOf(2002), "v2002");
		assertFalse(map.containsKey(Integer.valueOf(4)));
		assertEquals(1000, map.size());
	}
}

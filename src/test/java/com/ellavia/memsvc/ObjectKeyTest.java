package com.ellavia.memsvc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

/**
 * Keys made separately from the same id are the same key, so results keyed by one instance are
 * found with another.
 */
public class ObjectKeyTest {

    @Test
    public void keysOfTheSameIdAreEqualAcrossInstances() {
        PersonKey a = new PersonKey(new BigDecimal("42"));
        PersonKey b = new PersonKey(new BigDecimal(42));
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        // the scale of the id does not matter
        assertEquals(new ResourceKey(new BigDecimal("5000")), new ResourceKey(new BigDecimal("5000.0")));
        assertEquals(new ResourceKey(new BigDecimal("5000")).hashCode(),
            new ResourceKey(new BigDecimal("5000.0")).hashCode());
        assertEquals(new ResourceKey(null), new ResourceKey(null));

        Map privileges = new HashMap();
        privileges.put(new ResourceKey(new BigDecimal("7")), "rw");
        assertEquals("rw", privileges.get(new ResourceKey(new BigDecimal("7"))));

        Set groups = new HashSet();
        groups.add(new GroupKey(new BigDecimal("3")));
        assertTrue(groups.contains(new GroupKey(new BigDecimal("3"))));
    }

    @Test
    public void keysDifferByIdAndByKind() {
        assertFalse(new GroupKey(new BigDecimal("1")).equals(new GroupKey(new BigDecimal("2"))));
        assertFalse(new GroupKey(new BigDecimal("1")).equals(new OrganizationKey(new BigDecimal("1"))));
        assertFalse(new PersonKey(new BigDecimal("1")).equals(new PersonKey(null)));
        assertFalse(new PersonKey(null).equals(new PersonKey(new BigDecimal("1"))));
        assertEquals("42", new PersonKey(new BigDecimal("42")).toString());
    }
}

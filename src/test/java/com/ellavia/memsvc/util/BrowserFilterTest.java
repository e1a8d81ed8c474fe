package com.ellavia.memsvc.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * and() narrows the filter it is called on and marks it changed; a text value becomes a LIKE
 * pattern once, however often the filter is compiled.
 */
public class BrowserFilterTest {

    @Test
    public void andJoinsIntoTheReceiverAndMarksItChanged() {
        BrowserFilter f = new BrowserFilter("org_name", 1, "Ellavia*");
        f.clearChanged();
        assertFalse(f.hasChanged());

        BrowserFilter g = new BrowserFilter("phone", 1, null);
        assertSame(f, f.and(g));
        assertTrue(f.hasChanged());
        assertTrue(f.hasChildren());
        assertEquals(1, f.getLogicalOperator());
        assertEquals("org_name", f.getLeftChild().getFieldName());
        assertSame(g, f.getRightChild());
        assertNull(g.getFieldValue());

        f.clearChanged();
        assertFalse(f.hasChanged());
        f.getRightChild().and(new BrowserFilter("status_id", 6, Integer.valueOf(2)));
        assertTrue(f.hasChanged());
    }

    @Test
    public void wildcardBecomesLikePatternOnce() {
        FieldValue fv = new BrowserFilter("org_name", 1, "50%_off\\*").getFieldValue();
        fv.processWildcard();
        assertEquals("50\\%\\_off\\\\%", fv.getValue());
        // compiling again sets the same value and processes it again: no second escaping
        fv.setValue(fv.getValue());
        fv.processWildcard();
        assertEquals("50\\%\\_off\\\\%", fv.getValue());
        // a new value is plain text again
        fv.setValue("a_b*");
        fv.processWildcard();
        assertEquals("a\\_b%", fv.getValue());
    }
}

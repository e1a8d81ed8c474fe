package com.ellavia.memsvc.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * A phone number keeps the text it was given; text that is no phone number is refused.
 */
public class PhoneNumberTest {

    @Test
    public void acceptsUsualWritingsAndKeepsTheText() throws Exception {
        String[] valid = { "6505550100", "650-555-0100", "(650) 555.0100", "+1 650 555 0100",
            "+49/89/1234567", "650-555-0100 x12", "650 555 0100 ext. 7", "650-555-0100x12" };
        for (int i = 0; i < valid.length; i++) {
            assertEquals(valid[i], new PhoneNumber(valid[i]).getValue());
        }
        assertEquals("555-0100", new PhoneNumber("  555-0100 ").getValue());
        // what is stored is read back
        PhoneNumber pn = new PhoneNumber("+1 (650) 555-0100 x12");
        assertEquals(pn.getValue(), new PhoneNumber(pn.getValue()).getValue());
    }

    @Test
    public void refusesTextThatIsNoPhoneNumber() {
        String[] invalid = { "", "   ", "1-800-FLOWERS", "555+0100", "(--)", "555-0100 x", "555 x12a",
            "call me", "555;0100", null };
        for (int i = 0; i < invalid.length; i++) {
            try {
                new PhoneNumber(invalid[i]);
                fail("accepted " + invalid[i]);
            } catch (PhoneNumberFormatException e) {
                // expected
            }
        }
    }
}

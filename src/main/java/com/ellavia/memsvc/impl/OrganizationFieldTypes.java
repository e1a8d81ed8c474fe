/*
 * Supplies FieldTypes with column metadata for organization rows: a map from column name to a
 * two-int array, and a set of column names matched without regard to case. Both are filled once in
 * a static block and the same two objects are handed to the superclass by every constructor call.
 */
package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.impl.util.FieldTypes;

import java.sql.Types;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class OrganizationFieldTypes extends FieldTypes {

    /**
     * Each value is an int array holding a number followed by a java.sql.Types code for the
     * column.
     */
    private static HashMap fieldTypeMap = new HashMap();

    /**
     * Membership is independent of the type map: p_title and s_title are listed here with no type
     * entry.
     */
    private static Set caseInsensitiveFieldSet = new HashSet();

    static { // initialize map
        // Runs once when the class loads, so both collections are complete before any constructor
        // passes them on; text columns use VARCHAR, created_date DATE, and counts and status_id
        // NUMERIC.
        fieldTypeMap.put("org_name", new int[] {2,
			  Types.VARCHAR});

        fieldTypeMap.put("org_desc", new int[] {2,
			  Types.VARCHAR});

        fieldTypeMap.put("created_date", new int[] {3,
			  Types.DATE});

        fieldTypeMap.put("created_by_login", new int[] {2,
			  Types.VARCHAR});

        fieldTypeMap.put("current_number_of_users", new int[] {0,
			  Types.NUMERIC});

        fieldTypeMap.put("invitation_exp_interval", new int[] {0,
			  Types.NUMERIC});

        fieldTypeMap.put("status_id", new int[] {0,
			  Types.NUMERIC});

        fieldTypeMap.put("rep_full_name", new int[] {2,
			  Types.VARCHAR});

        fieldTypeMap.put("customer_number", new int[] {2,
			  Types.VARCHAR});

        fieldTypeMap.put("p_first_name", new int[] {2,
			  Types.VARCHAR});

        fieldTypeMap.put("p_last_name", new int[] {2,
			  Types.VARCHAR});

        fieldTypeMap.put("p_email", new int[] {2,
			  Types.VARCHAR});

        fieldTypeMap.put("p_addr1", new int[] {2,
			  Types.VARCHAR});

        fieldTypeMap.put("p_addr2", new int[] {2,
			  Types.VARCHAR});

        fieldTypeMap.put("p_city", new int[] {2,
			  Types.VARCHAR});

        fieldTypeMap.put("p_state", new int[] {2,
			  Types.VARCHAR});

        fieldTypeMap.put("p_country", new int[] {2,
			  Types.VARCHAR});

        // p_phone pairs VARCHAR with 4 where the other text columns use 2.
        fieldTypeMap.put("p_phone", new int[] {4,
			  Types.VARCHAR});

        // Each s_ entry reuses the very array object of its p_ counterpart, so changing an element
        // through one key changes it for both; these lines must follow the p_ entries, since get
        // on a missing key returns null.
        fieldTypeMap.put("s_first_name", fieldTypeMap.get("p_first_name"));

        fieldTypeMap.put("s_last_name", fieldTypeMap.get("p_last_name"));

        fieldTypeMap.put("s_email", fieldTypeMap.get("p_email"));

        fieldTypeMap.put("s_addr1", fieldTypeMap.get("p_addr1"));

        fieldTypeMap.put("s_addr2", fieldTypeMap.get("p_addr2"));

        fieldTypeMap.put("s_city", fieldTypeMap.get("p_city"));

        fieldTypeMap.put("s_state", fieldTypeMap.get("p_state"));

        fieldTypeMap.put("s_country", fieldTypeMap.get("p_country"));

        fieldTypeMap.put("s_phone", fieldTypeMap.get("p_phone"));


        caseInsensitiveFieldSet.add("org_name");
        caseInsensitiveFieldSet.add("org_desc");
        caseInsensitiveFieldSet.add("created_by_login");
        caseInsensitiveFieldSet.add("rep_full_name");
        caseInsensitiveFieldSet.add("p_first_name");
        caseInsensitiveFieldSet.add("p_last_name");
        caseInsensitiveFieldSet.add("p_title");
        caseInsensitiveFieldSet.add("p_email");
        caseInsensitiveFieldSet.add("p_phone");
        caseInsensitiveFieldSet.add("p_addr1");
        caseInsensitiveFieldSet.add("p_addr2");
        caseInsensitiveFieldSet.add("p_city");
        caseInsensitiveFieldSet.add("p_state");
        caseInsensitiveFieldSet.add("p_country");
        caseInsensitiveFieldSet.add("s_first_name");
        caseInsensitiveFieldSet.add("s_last_name");
        caseInsensitiveFieldSet.add("s_title");
        caseInsensitiveFieldSet.add("s_email");
        caseInsensitiveFieldSet.add("s_phone");
        caseInsensitiveFieldSet.add("s_addr1");
        caseInsensitiveFieldSet.add("s_addr2");
        caseInsensitiveFieldSet.add("s_city");
        caseInsensitiveFieldSet.add("s_state");
        caseInsensitiveFieldSet.add("s_country");
    }

    /**
     * No copies are made here: each instance receives the same static map and set objects.
     */
    public OrganizationFieldTypes() {
        super(fieldTypeMap, caseInsensitiveFieldSet);
    }

}

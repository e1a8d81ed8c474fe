/*
 * Supplies the field type table for group queries: each column name maps to a two-number array
 * handed to FieldTypes, and group_name and group_desc are marked case-insensitive. The static
 * tables are filled once, and every instance passes the same two objects to its superclass.
 */
package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.impl.util.FieldTypes;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class GroupFieldTypes extends FieldTypes
{
    private static HashMap fieldTypeMap = new HashMap();
    private static Set caseInsensitiveFieldSet = new HashSet();

    static
    {
        fieldTypeMap.put("org_id", new int[]{5, 2});
        fieldTypeMap.put("group_name", new int[]{2, 12});
        fieldTypeMap.put("group_desc", new int[]{2, 12});
        fieldTypeMap.put("group_type", new int[]{2, 12});

        caseInsensitiveFieldSet.add("group_name");
        caseInsensitiveFieldSet.add("group_desc");
    }

    public GroupFieldTypes()
    {
        super(fieldTypeMap, caseInsensitiveFieldSet);
    }

}

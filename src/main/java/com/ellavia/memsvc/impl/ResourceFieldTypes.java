/*
 * Builds a fixed table of resource column names, each mapped to a pair of ints, plus the set of
 * columns compared case-insensitively, and hands both to FieldTypes on construction.
 */
package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.impl.util.FieldTypes;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class ResourceFieldTypes extends FieldTypes {
	public ResourceFieldTypes() {
	    super(fieldTypeMap, caseInsensitiveFieldSet);
	}

	/**
	 * Static initializers run in source order, so both collections exist before the static block
	 * fills them, and every instance shares the same table.
	 */
	private static HashMap fieldTypeMap = new HashMap();
	private static Set caseInsensitiveFieldSet = new HashSet();

	static {
	    int types[] = {5, 2};
	    fieldTypeMap.put("org_id", types);
	    types = new int[]{2, 12};
	    fieldTypeMap.put("resource_name", types);
	    types = new int[]{2, 12};
	    fieldTypeMap.put("resource_desc", types);
	    types = new int[]{2, 12};
	    fieldTypeMap.put("resource_type", types);
	    types = new int[]{1, 2};
	    fieldTypeMap.put("resource_status", types);
	    types = new int[]{5, 2};
	    fieldTypeMap.put("parent_resource_id", types);
	    types = new int[]{2, 12};
	    fieldTypeMap.put("infra_svc_id", types);
	    types = new int[]{2, 12};
	    fieldTypeMap.put("infra_svc_name", types);

	    caseInsensitiveFieldSet.add("resource_name");
	    caseInsensitiveFieldSet.add("resource_desc");
	    caseInsensitiveFieldSet.add("infra_svc_id");
	}
}

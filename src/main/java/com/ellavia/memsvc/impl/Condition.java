/*
 * Holds one grant (type 1) or deny (type 2) rule as a self flag plus four lists of grantee
 * identifiers: person ids, group ids, and org ids for this-org and any-org groups. The lists are
 * created lazily and kept free of duplicates. combine merges another condition of the same type
 * into this one in place, and ConditionPair later removes denied entries from the grant lists.
 */
package com.ellavia.memsvc.impl;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

class Condition {

    private int type;
    boolean self;
    private List personIds;
    private List groupIds;
    private List thisOrgGroups;
    private List anyOrgGroups;

    /**
     * Only 1 and 2 are accepted, and any other value throws before a field is set.
     */
    Condition(int type) {
        switch (type) {
	case 1: // grant
	case 2: // deny
	    this.type = type;
	    self = false;
	    return;
	}

	throw new IllegalArgumentException("Invalid type");
    }

    void addAnyOrgGroup(String orgId) {
        anyOrgGroups = addTo(anyOrgGroups, orgId);
    }

    void addGroupId(BigDecimal granteeId) {
        groupIds = addTo(groupIds, granteeId);
    }

    void addPersonId(BigDecimal granteeId) {
        personIds = addTo(personIds, granteeId);
    }

    void addThisOrgGroup(String orgId) {
        thisOrgGroups = addTo(thisOrgGroups, orgId);
    }

    /**
     * Returns the list the caller must store back. A null list becomes a new LinkedList holding
     * obj, and an object already present (by equals) is not added again, so adding id 5 twice
     * leaves [5].
     */
    private static List addTo(List list, Object obj) {
        if (obj == null)
            throw new NullPointerException("Could not add null");

        if (list == null) {
	    list = new LinkedList();
	    list.add(obj);
        }
        else {
	    if (! list.contains(obj))
		list.add(obj);
        }

        return list;
    }

    /**
     * Mutates and returns this. For a deny, self becomes true if either side has it, while a grant
     * keeps its own self flag.
     */
    Condition combine(Condition cond) {
	// combining conditions of different types makes no sense
        if (type != cond.type)
	    return this;

	if (type == 2)
	    if (! self)
	        self = cond.self;

	personIds     = (List) combine(personIds,     cond.getPersonIds());
	groupIds      = (List) combine(groupIds,      cond.getGroupIds());
	thisOrgGroups = (List) combine(thisOrgGroups, cond.getThisOrgGroups());
	anyOrgGroups  = (List) combine(anyOrgGroups,  cond.getAnyOrgGroups());

	return this;
    }

    static Condition combine(Condition cond1, Condition cond2) {

	if (cond1 == null)
	    return cond2;
	else
	    return cond1.combine(cond2);
    }

    /**
     * When list1 is null, list2 itself is returned, so this condition then shares that list with
     * the other one and later additions show in both.
     */
    private static Collection combine(Collection list1, Collection list2) {

	if (list1 == null)
	    return list2;

	if (list2 == null)
	    return list1;

	Iterator iterator = list2.iterator();
	while (iterator.hasNext()) {
	    Object obj = iterator.next();
	    if (! list1.contains(obj))
		list1.add(obj);
	}

	return list1;
    }

    List getAnyOrgGroups() {
        return anyOrgGroups;
    }

    List getGroupIds() {
        return groupIds;
    }

    List getPersonIds() {
        return personIds;
    }

    List getThisOrgGroups() {
        return thisOrgGroups;
    }

    int getType() {
        return type;
    }

    boolean isEmpty() {

	return ((! self) &&
		(personIds     == null || personIds.isEmpty())      &&
		(groupIds      == null || groupIds.isEmpty())       &&
		(thisOrgGroups == null || thisOrgGroups.isEmpty())  &&
		(anyOrgGroups  == null || anyOrgGroups.isEmpty())
	       );
    }

    public String toString() {
        return getClass().getName() +
               "(" +
               "self="            +
               self               +
               ",personIds="      +
               personIds          +
               ",groupIds="       +
               groupIds           +
               ",thisOrgGroups="  +
               thisOrgGroups      +
               ",anyOrgGroups="   +
               anyOrgGroups       +
               ")";
    }

}

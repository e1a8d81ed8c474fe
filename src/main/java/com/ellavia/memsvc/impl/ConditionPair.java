/*
 * Pairs a grant condition with a deny condition for one action and checks their types on
 * construction. removeOverlap lets deny win by dropping every granted entry that is also denied.
 */
package com.ellavia.memsvc.impl;

import java.util.Iterator;
import java.util.List;

class ConditionPair {

    private Condition grant;
    private Condition deny;

    ConditionPair(Condition grant, Condition deny) {

	if (grant != null)
	    if (grant.getType() != 1)
	        throw new IllegalArgumentException("Grant condition has wrong type");

	if (deny != null)
	    if (deny.getType() != 2)
	        throw new IllegalArgumentException("Deny condition has wrong type");

	this.grant = grant;
	this.deny  = deny;
    }

    Condition getDeny() {
        return this.deny;
    }

    Condition getGrant() {
        return this.grant;
    }

    /**
     * Changes the grant lists in place and leaves the deny condition as is.
     */
    void removeOverlap() {

	// nothing to do if there are no both conditions
	if (deny == null || grant == null)
	    return;

	if (deny.self)
	    grant.self = false;

	removeOverlap(grant.getPersonIds(), deny.getPersonIds());
	removeOverlap(grant.getGroupIds(),  deny.getGroupIds());

	removeOverlap(grant.getAnyOrgGroups(),  deny.getAnyOrgGroups());
	removeOverlap(grant.getThisOrgGroups(), deny.getThisOrgGroups());
    }

    /**
     * For example, grant [1, 2, 3] and deny [2] leave grant [1, 3]. Matching uses equals, so
     * BigDecimal ids that differ only in scale, such as 2 and 2.00, are not removed. One remove
     * per entry is enough because the lists hold no duplicates.
     */
    private static void removeOverlap(List grantList, List denyList) {

	// nothing to do
	if (grantList == null || grantList.isEmpty())
	    return;

	// we have some priviliges denied
        if (denyList != null && ! denyList.isEmpty()) {
	    // remove dups
	    Iterator iter = denyList.iterator();
	    while (iter.hasNext())
	        grantList.remove(iter.next());
        }
    }

    void setDeny(Condition cond) {

        if (deny != null && deny.getType() != 2)
	    throw new IllegalArgumentException("Deny condition has wrong type");

	deny = cond;
    }

    void setGrant(Condition cond) {

        if (grant != null && grant.getType() != 1)
	    throw new IllegalArgumentException("Grant condition has wrong type");

	grant = cond;
    }

    public String toString() {
        return "(" +
               "grant=" +
	       grant    +
	       ",deny=" +
	       deny     +
	       ")";
    }

}

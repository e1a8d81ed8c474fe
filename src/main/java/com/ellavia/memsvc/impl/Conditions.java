/*
 * Maps each action type to a ConditionPair and merges every added grant or deny condition into the
 * pair for its action, so removeOverlap should run once all rules are added.
 */
package com.ellavia.memsvc.impl;

import java.util.HashMap;
import java.util.Iterator;

class Conditions extends HashMap {

    void addCondition(String actionType, int ruleType, Condition cond) {

	if (! PolicyType.isActionTypeValid(actionType))
	    throw new IllegalArgumentException("Invalid action type: " + actionType);

        // The action type is checked first, so an invalid action is reported even when the rule
        // type is also invalid. Rule type 1 merges into the grant side and 2 into the deny side,
        // creating the pair on first use.
        switch (ruleType) {
	    case 1: // grant
	    case 2: // deny

		ConditionPair condPair = (ConditionPair) get(actionType);

                if (ruleType == 1)
		    if (condPair == null)
			put(actionType, new ConditionPair(cond, null));
		    else {
			Condition grant = condPair.getGrant();
			condPair.setGrant(Condition.combine(grant, cond));
		    }
		else
		    if (condPair == null)
		        put(actionType, new ConditionPair(null, cond));
		    else {
			Condition deny = condPair.getDeny();

			condPair.setDeny(Condition.combine(deny, cond));
		    }
		return;
        }

	throw new IllegalArgumentException("Invalid rule type: " + ruleType);
    }

    ConditionPair getConditionPair(String actionType) {
        return (ConditionPair) get(actionType);
    }

    void removeOverlap() {

	Iterator iter = this.values().iterator();
	while (iter.hasNext()) {
	    ConditionPair condPair = (ConditionPair) iter.next();
	    condPair.removeOverlap();
	}
    }

}

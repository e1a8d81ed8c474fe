/*
 * Holds the integer codes for grant and deny policies and for four object kinds, plus six action
 * names, which isActionTypeValid checks a string against.
 */
package com.ellavia.memsvc.impl;

class PolicyType {
    // Types of Policy:
    final static int GRANT               = 1;
    final static int DENY                = 2;

    // Types of Action:
    final static String ACT_CREATE       = "create";
    final static String ACT_DELETE       = "delete";
    final static String ACT_READ         = "read";
    final static String ACT_UPDATE       = "update";
    final static String ACT_ADD_TO       = "addTo";
    final static String ACT_REMOVE_FROM  = "removeFrom";

    // Types of Object:
    final static int OBJ_USER            = 1;
    final static int OBJ_GROUP           = 2;
    final static int OBJ_ORG             = 3;
    final static int OBJ_RESOURCE        = 4;

    /**
     * Calls equals on each constant, so null, or any other spelling including a change of letter
     * case, returns false.
     */
    static boolean isActionTypeValid(String actionType) {
	return ((ACT_CREATE.equals(actionType))
		|| (ACT_DELETE.equals(actionType))
		|| (ACT_READ.equals(actionType))
		|| (ACT_UPDATE.equals(actionType))
		|| (ACT_ADD_TO.equals(actionType))
		|| (ACT_REMOVE_FROM.equals(actionType)));
    }
}

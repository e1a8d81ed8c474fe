package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataInvalidDataException;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.GroupBrowser;
import com.ellavia.memsvc.SecurityContext;
import com.ellavia.memsvc.UserSession;
import com.ellavia.memsvc.util.BrowserFilter;

import java.util.List;
import java.util.Set;

/**
 * This class implements methods defined in GroupBrowser interface
 */
public class HDSGroupBrowser extends GenericObjectBrowser implements GroupBrowser {

	/** Creates a group browser instance based on a security context */
  HDSGroupBrowser(SecurityContext callerCtx)
		throws CataInvalidDataException, Exception {
  	// The null casts select the constructor overload. The default query has no names, filter or
  	// sort, and starts at offset 0 with 50 entries per page.
  	super(callerCtx, new GroupQuery((Set)null, (BrowserFilter)null, (List)null, 0, 50));
  }

	HDSGroupBrowser(UserSession caller, Set groupNames, BrowserFilter filter, List sortBy, int pageSize)
			throws CataInvalidDataException, Exception {
			// Starts at offset 0 with the caller's page size.
			super(caller, new GroupQuery(groupNames, filter, sortBy, 0, pageSize));
	}

  /**
   * This method returns the current list of groups
   * @return java.util.List
   * @exception CataSecurityException unchecked exception thrown from bean layer
   */
  public List getGroupList()
				throws CataInsufficientPrivilegeException, CataSecurityException {
		// Returns the list the superclass currently holds.
		return super.getObjectList();
  }
}

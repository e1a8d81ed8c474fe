/*
 * Browses resources by giving GenericObjectBrowser a ResourceQuery built from defaults or from the
 * caller's fields, filter, orders and step. HDSMembershipServicesFactory builds it with the
 * context-only constructor and then sets a local or remote IObjectBrowser.
 */
package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataInvalidDataException;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.ResourceBrowser;
import com.ellavia.memsvc.SecurityContext;
import com.ellavia.memsvc.UserSession;
import com.ellavia.memsvc.util.BrowserFilter;

import java.util.List;
import java.util.Set;

/**
 * ResourceBrowser implementation
 *
 */

public class HDSResourceBrowser extends GenericObjectBrowser
        implements ResourceBrowser {

    HDSResourceBrowser(SecurityContext ctx)
            throws CataInvalidDataException, Exception {
        // The defaults are no selected fields, no filter and no orders, with step 50, the slot the
        // other constructor fills from its step argument.
        super(ctx, new ResourceQuery(null, (BrowserFilter) null, null, 0, 50));
    }

    HDSResourceBrowser(UserSession s, Set selectedFields,
            BrowserFilter filters, List orders, int step)
            throws CataInvalidDataException, Exception {
        super(s, new ResourceQuery(selectedFields, filters, orders, 0, step));
    }

    public List getResourceList() throws CataInsufficientPrivilegeException,
            CataSecurityException {
        // Delegates to the superclass's getObjectList for the resource query.
        return super.getObjectList();
    }
}

/*
 * Browses organizations by handing GenericObjectBrowser an OrganizationQuery built either from
 * defaults or from the caller's fields, filter, orders and step. HDSMembershipServicesFactory uses
 * the context-only constructor and then attaches a local or remote IObjectBrowser.
 */
package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataInvalidDataException;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.OrganizationBrowser;
import com.ellavia.memsvc.SecurityContext;
import com.ellavia.memsvc.UserSession;
import com.ellavia.memsvc.util.BrowserFilter;

import java.util.List;
import java.util.Set;

/**
 * OrganizationBrowser implementation
 *
 */

public class HDSOrganizationBrowser extends GenericObjectBrowser
        implements OrganizationBrowser {

    HDSOrganizationBrowser(SecurityContext ctx)
            throws CataInvalidDataException, Exception {
        // With no selected fields, filter or sort orders, the step is 50. The other constructor
        // passes its step argument in that same position.
        super(ctx, new OrganizationQuery(null, (BrowserFilter) null, null, 0, 50));

    }

    HDSOrganizationBrowser(UserSession s, Set selectedFields,
            BrowserFilter filters, List orders, int step)
            throws CataInvalidDataException, Exception {
        super(s, new OrganizationQuery(selectedFields, filters, orders, 0,
                step));
    }

    public List getOrganizationList() throws CataInsufficientPrivilegeException,
            CataSecurityException {
        // Returns the superclass's listing for the organization query, and any privilege or
        // security failure comes from that call.
        return super.getObjectList();
    }
}

/*
 * Browses users through GenericObjectBrowser using a UserQuery built from defaults, from a
 * BrowserFilter or from a filter map, and lets callers narrow results by creation date on top of
 * any filter already set. Each constructor builds the query, passes it to the superclass and then
 * runs checkPermission, which makes no check. HDSMembershipServicesFactory uses the context-only
 * constructor and then attaches a local or remote IObjectBrowser.
 */
package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataInvalidDataException;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.SecurityContext;
import com.ellavia.memsvc.UserBrowser;
import com.ellavia.memsvc.UserSession;
import com.ellavia.memsvc.util.BrowserFilter;

import java.sql.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * UserBrowser implementation
 *
 */

public class HDSUserBrowser extends GenericObjectBrowser
        implements UserBrowser {

    private static final String ORG_ADM_GROUP_NAME
            = "Organization Administrator";

    HDSUserBrowser(SecurityContext ctx)
            throws CataInvalidDataException, Exception {
        // The casts on null select the BrowserFilter overload of UserQuery instead of its Map
        // overload, since a bare null would fit both. The step here is 50.
        super(ctx, new UserQuery((Set) null, (BrowserFilter) null, (List) null, 0, 50));
        checkPermission(ctx);
    }

    HDSUserBrowser(UserSession s, Set selectedFields,
            BrowserFilter filters, List orders, int step)
            throws CataInvalidDataException, Exception {
        super(s, new UserQuery(selectedFields, filters, orders, 0, step));
        checkPermission(s);
    }

    HDSUserBrowser(UserSession s, Set selectedFields,
            Map filterMap, List orders, int step)
            throws CataInvalidDataException, Exception {
        // This constructor differs from the one above only in passing a map of filters to
        // UserQuery's Map overload.
        super(s, new UserQuery(selectedFields, filterMap, orders, 0, step));
        checkPermission(s);
    }

    // Any user may browse users; no check is made.
    private void checkPermission(SecurityContext ctx)
            throws CataInsufficientPrivilegeException, Exception {
    }

    public List getUserList() throws CataInsufficientPrivilegeException,
            CataSecurityException {
        return super.getObjectList();
    }

    /**
     * Restricts the browsed users to those created within the given
     * interval. A null bound leaves that side open; if both are null
     * nothing changes.
     */

    public synchronized void setCreationTimeInterval(Date startTime, Date stopTime) {
        BrowserFilter f = null;
        // For example, a start time alone gives one created_date filter with code 4 on the start
        // time, and a stop time alone gives code 5 on the stop time. When both are set, the two
        // filters are joined by and.
        if (startTime != null) {
            if (stopTime != null) {
                f = new BrowserFilter("created_date", 4, startTime)
                        .and(new BrowserFilter("created_date", 5, stopTime));
            } else
                f = new BrowserFilter("created_date", 4, startTime);
        } else if (stopTime != null) {
            f = new BrowserFilter("created_date", 5, stopTime);
        } else
            return;
        // When a filter is already set, the new one is passed to that filter's and method rather
        // than replacing it. When no filter is set, the new one becomes the filter.
        BrowserFilter f0 = getFilter();
        if (f0 == null)
            setFilter(f);
        else
            f0.and(f);
    }
}

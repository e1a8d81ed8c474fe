package com.ellavia.memsvc;

import com.ellavia.memsvc.util.BrowserFilter;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Pages through users, groups, organizations or resources: choose the fields, the filter, the
 * sorting orders and the page size, then move with first, last, seek and relative and fetch a
 * page with next or previous, or everything with getObjectList.
 */
public interface ObjectBrowser {

    public void first();

    public SecurityContext getCallerContext();

    public UserSession getCallerSession();

    public BrowserFilter getFilter();

    public List getObjectList() throws CataInsufficientPrivilegeException, CataSecurityException;

    public void last();

    public List next() throws CataInsufficientPrivilegeException, CataSecurityException;

    public List previous() throws CataInsufficientPrivilegeException, CataSecurityException;

    public void relative(int offset);

    public void seek(int position);

    public void setFilter(BrowserFilter filter);

    /**
     * Each entry is a field name and the value it must equal; the entries are joined with AND.
     */
    public void setFilter(Map filter);

    public void setSelectedFields(Set fields);

    public void setSortingOrders(List orders);

    public void setStep(int rows);
}

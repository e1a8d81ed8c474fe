package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.ObjectBrowser;
import com.ellavia.memsvc.SecurityContext;
import com.ellavia.memsvc.UserSession;
import com.ellavia.memsvc.impl.util.Query;
import com.ellavia.memsvc.util.BrowserFilter;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Pages through query results. A position is a row number: next reads the rows after it and
 * previous the rows before it. 0 is before the first row; -1 is last and -2 marks the end, both after
 * the last row, and -2 is the lowest allowed value.
 */
public class GenericObjectBrowser implements ObjectBrowser
{
    public final int DEFAULT_STEP = 50;
    private Query query;
    private IObjectBrowser objBrowser = null;
    private SecurityContext usrSess;

    public GenericObjectBrowser(SecurityContext usrSess, Query query) throws Exception
    {
        if (usrSess == null)
        {
            throw new NullPointerException("SecurityContext object could not be null");
        }
        this.usrSess = usrSess;
        this.query = query;
    }

    private List doNext() throws CataInsufficientPrivilegeException, CataSecurityException
    {

        // setIObjectBrowser must be called first, because objBrowser starts as null.
        List list = objBrowser.next(usrSess.getPrincipal(), query);
        int newStart;

        if (list != null)
        {

            // The first element is the next start position as an Integer. It is removed below so
            // the caller only sees objects.
            newStart = ((Integer) list.get(0)).intValue();
            // Check for the end condition
            if (newStart == 0)
            {
                newStart = -2;
            }
            // The position the fetch started from is saved, so lastPosition holds the window just
            // fetched; after a previous() that is not the start position.
            query.setLastPosition(query.getLastAction() == 2 ? query.getLastPosition() - 1
                                  : query.getStartPosition());
            query.setStartPosition(newStart);

            list.remove(0);
        }
        else // Last window is left at its place
        {
            query.setStartPosition(-2);
        }
        // lastAction is 1 after next, 2 after previous and 0 after a seek.
        query.setLastAction(1);
        return list;
    }

    private List doPrevious() throws CataInsufficientPrivilegeException, CataSecurityException
    {

        List list = objBrowser.previous(usrSess.getPrincipal(), query);
        int newStart;

        if (list != null)
        {
            newStart = ((Integer) list.get(0)).intValue();
            query.setLastPosition(query.getLastAction() == 1 ? query.getLastPosition() + 1
                                  : query.getStartPosition());
            query.setStartPosition(newStart);

            list.remove(0);
        }
        else
        {
            // With nothing before, the browser is back before the first row.
            seek(0);
            return list;
        }
        query.setLastAction(2);
        return list;
    }

    public void first()
    {
        seek(0);
    }

    public SecurityContext getCallerContext()
    {
        return usrSess;
    }

    public UserSession getCallerSession()
    {
        return null;
    }

    public BrowserFilter getFilter()
    {
        return query.getFilter();
    }

    public List getObjectList() throws CataInsufficientPrivilegeException, CataSecurityException
    {
        synchronized (this)
        {
            // Only parsing is locked. The fetch runs outside the lock.
            query.parseSql();
        }
        return objBrowser.getObjectList(usrSess.getPrincipal(), query);
    }

    public void last()
    {
        seek(-1);
    }

    public synchronized List next() throws CataInsufficientPrivilegeException, CataSecurityException
    {
        query.parseSql();
        return doNext();
    }

    public synchronized List previous() throws CataInsufficientPrivilegeException, CataSecurityException
    {
        query.parseSql();
        return doPrevious();
    }

    public void relative(int i)
    {
        // Offsets from the current start, e.g. start 100 with i = -50 gives 50. Results below -2
        // are clamped by seek.
        seek(query.getStartPosition() + i);
    }

    public synchronized void seek(int i)
    {
        if (i < -2)
        {
            i = -2;
        }
        query.setStartPosition(i);
        query.setLastPosition(i);
        query.setLastAction(0);
    }

    public synchronized void setFilter(BrowserFilter bf)
    {
        query.setFilter(bf);
    }

    public synchronized void setFilter(Map map)
    {
        query.setFilter(map);
    }

    public void setIObjectBrowser(IObjectBrowser ob)
    {
        objBrowser = ob;
    }

    public synchronized void setSelectedFields(Set set)
    {
        query.setSelectedFields(set);
    }

    public synchronized void setSortingOrders(List list)
    {
        query.setSortingOrders(list);
    }

    public synchronized void setStep(int i)
    {
        if (i < 1)
        {
            // A step below 1 falls back to DEFAULT_STEP, e.g. 0 becomes 50 rows.
            i = DEFAULT_STEP;
        }
        query.setMaxRows(i);
    }
}

/*
 * Runs a query's SQL over JDBC and turns each result row into an object through the query, either
 * all rows at once or one page at a time forward or backward. Each method prepares a statement,
 * binds the filter's leaf values through setValues starting at parameter 1, executes it, collects
 * rows, and closes the result set and statement in finally. The paging methods use
 * scroll-insensitive cursors and pick their start point from the query's last action and
 * positions. They return a list whose first element is an Integer row number followed by the
 * page's objects, or null when nothing can be read. SQL failures are logged and rethrown as
 * CataSecurityException, and so are runtime failures in getObjectList and next.
 */
package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.impl.util.Logger;
import com.ellavia.memsvc.impl.util.Query;
import com.ellavia.memsvc.util.BrowserFilter;
import com.ellavia.memsvc.util.FieldValue;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedList;
import java.util.List;

/**
 * Holds only static methods; the connection is passed in and never closed here, so the caller
 * keeps ownership of it.
 */
class ObjectBrowserImpl {

    /**
     * Upper bound on the fetch-size hint for paged reads, whatever page size the query asks for.
     */
    private static int MAX_FETCH_SIZE = 100;

    static List getObjectList(Connection con, Query qry)
        throws CataSecurityException {
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            String sql = qry.getSql();
            ps = con.prepareStatement(sql);
            MemsvcContext.getLogger().debug("sql=" + sql);
            ps.setMaxRows(0); // no limit
            BrowserFilter filter = qry.getFilter();
            if (filter != null) {
              setValues(filter, ps, new Index(1));
            }
            rs = ps.executeQuery();
            List objects = null;
            if (rs.next()) {
                objects = new LinkedList();
                do {
                    objects.add(qry.fetchObject(rs));
                } while (rs.next());
            }
            // Null rather than an empty list comes back when no row matches, so callers must check
            // for null.
            return objects;
        } catch (SQLException e) {
            MemsvcContext.getLogger().print(Logger.DEBUG, e);
            throw new CataSecurityException("Database exception, see detail", e);
        } catch (RuntimeException e) {
            MemsvcContext.getLogger().print(Logger.DEBUG, e);
            throw new CataSecurityException("Runtime exception, see detail", e);
        } finally {
            try {
                // rs or ps is still null when an earlier step threw; the resulting
                // NullPointerException is swallowed by the empty catch like any close failure.
                rs.close();
            } catch (Exception e) {}
            try {
                ps.close();
            } catch (Exception e) {}
        }
    }

    static List next(Connection con, Query qry)
        throws CataSecurityException {
        int lastIndex;
        // After a backward move the page follows the one it fetched, which ends just before the
        // position that move started from; otherwise it follows the query's start position.
        if (qry.getLastAction() == 2) {
            lastIndex = qry.getLastPosition() - 1;
        } else {
            lastIndex = qry.getStartPosition();
        }

        // Any negative index, such as a last position of 0 after a backward move, leaves no
        // forward page.
        if (lastIndex < 0) return null;

        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            ps = con.prepareStatement(qry.getSql(),
                              ResultSet.TYPE_SCROLL_INSENSITIVE,
                              ResultSet.CONCUR_READ_ONLY);
            // Only rows up to the end of the requested page are needed: with lastIndex 20 and
            // maxRows 10 the result holds at most 30 rows, and rows 21 to 30 are read.
            ps.setMaxRows(lastIndex + qry.getMaxRows());
            BrowserFilter filter = qry.getFilter();
            if (filter != null) {
              setValues(filter, ps, new Index(1));
            }
            rs = ps.executeQuery();
            LinkedList fetchList = new LinkedList();
            // move the cursor to the next index
            if (lastIndex != 0 && !rs.absolute(lastIndex)) {
              // absolute returns false when fewer than lastIndex rows exist, so a start past the
              // end gives null; index 0 skips positioning because the cursor already sits before
              // the first row.
              return null;
            }
            rs.setFetchSize(Math.min(qry.getMaxRows(), MAX_FETCH_SIZE));
            // fetch the records; the first element is the row number reached
            if (rs.next()) {
              int n = 0;
              do {
                fetchList.add(qry.fetchObject(rs));
              } while (++n < qry.getMaxRows() && rs.next());
              // After maxRows objects the loop stops without calling next again, so the cursor
              // stays on the last row read (30 in the example above); if rows run out first, the
              // cursor is after the last row and getRow returns 0.
              fetchList.addFirst(new Integer(rs.getRow()));
            } else {
              fetchList = null;
            }
            return fetchList;
        } catch (SQLException e) {
            MemsvcContext.getLogger().print(Logger.DEBUG, e);
            throw new CataSecurityException("Database exception, see detail", e);
        } catch (RuntimeException e) {
            MemsvcContext.getLogger().print(Logger.DEBUG, e);
            throw new CataSecurityException("Runtime exception, see detail", e);
        } finally {
            try {
                rs.close();
            } catch (Exception e) {}
            try {
                ps.close();
            } catch (Exception e) {}
        }
    }

    static List previous(Connection con, Query qry)
        throws CataSecurityException {
        int lastIndex;
        if (qry.getLastAction() == 1) {
            // One past the last position, so the first step back reads that position itself: last
            // position 30 gives absolute(31), then row 30.
            lastIndex = qry.getLastPosition() + 1;
        } else {
            lastIndex = qry.getStartPosition();
        }

        // Indexes 0 and 1 leave no row before the cursor; negative indexes go on to the after-last
        // branch.
        if (lastIndex >= 0 && lastIndex < 2) return null;

        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            ps = con.prepareStatement(qry.getSql(),
                              ResultSet.TYPE_SCROLL_INSENSITIVE,
                              ResultSet.CONCUR_READ_ONLY);
            if (lastIndex > 0) {
                // With lastIndex 31 at most 31 rows are needed; for negative indexes no limit is
                // set, so the true last row stays reachable.
                ps.setMaxRows(lastIndex);
            }
            BrowserFilter filter = qry.getFilter();
            if (filter != null) {
              setValues(filter, ps, new Index(1));
            }
            rs = ps.executeQuery();
            LinkedList fetchList = new LinkedList();
	    if (lastIndex > 0) {
	        // The result of absolute is not checked; with fewer than lastIndex rows JDBC leaves
	        // the cursor after the last row, so reading starts from the last row.
	        rs.absolute(lastIndex);
            } else {
                // -1 (last) and -2 (the end) stand after the last row, so the last page is read;
                // as -1, the fetch size below is left to the driver.
                rs.afterLast();
                lastIndex = -1;
            }
	    // With lastIndex 31 and maxRows 10 the hint is min(min(10, 32), 100) = 10; with -1 it is
	    // min(10, 0) = 0.
	    rs.setFetchSize(Math.min(Math.min(qry.getMaxRows(), lastIndex + 1),
                                     MAX_FETCH_SIZE));
            // fetch the records backwards; the first element is the row number reached
            if (rs.previous()) {
              int n = 0;
              do {
                // addFirst keeps ascending order although rows are read backward: rows 30 down to
                // 21 end up as 21 to 30.
                fetchList.addFirst(qry.fetchObject(rs));
              } while (++n < qry.getMaxRows() && rs.previous());
              // After ten rows the cursor rests on row 21, so 21 is recorded; if the start was
              // reached first, the cursor is before the first row and getRow returns 0.
              fetchList.addFirst(new Integer(rs.getRow()));
            } else {
              fetchList = null;
            }
            return fetchList;
        } catch (SQLException e) {
            MemsvcContext.getLogger().print(Logger.DEBUG, e);
            throw new CataSecurityException("Database exception, see detail", e);
        } finally {
            try {
                rs.close();
            } catch (Exception e) {}
            try {
                ps.close();
            } catch (Exception e) {}
        }
    }

    /**
     * Mutable counter shared through the recursion so parameter numbers keep counting across both
     * subtrees; increment returns the current number then advances it, so the first bound value
     * gets 1.
     */
    private static class Index {
      private int id;

      Index(int start) { id = start; }

      int increment() { return id++; }
    }

    /**
     * Walks the filter tree depth-first, left before right; a leaf with no field value or a null
     * value binds nothing and uses no number, so the SQL's placeholders must match the non-null
     * leaves in this order. Leaves A, empty, B bind A to 1 and B to 2.
     */
    private static void setValues(BrowserFilter filter, PreparedStatement ps,
                                  Index index)
            throws SQLException {
        if (filter.hasChildren()) {
            setValues(filter.getLeftChild(), ps, index);
            setValues(filter.getRightChild(), ps, index);
        } else {
            FieldValue fv = filter.getFieldValue();
            if (fv != null && fv.getValue() != null)
              ps.setObject(index.increment(), fv.getValue());
        }
    }

}

/*
 * Builds the SQL for browsing groups and turns result rows into Group objects. parseSql assembles
 * the SELECT from the selected fields, the filter and the sort orders. It rebuilds the statement
 * only when no SQL exists yet or the filter reports a change. When a group column list is
 * configured, getSql swaps the column placeholder for that list and fills in default selected
 * fields. fetchObject later reads those fields to decide which row columns to copy onto each
 * Group.
 */
package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.CataInvalidDataException;
import com.ellavia.memsvc.Group;
import com.ellavia.memsvc.GroupKey;
import com.ellavia.memsvc.OrganizationKey;
import com.ellavia.memsvc.impl.util.Query;
import com.ellavia.memsvc.impl.util.StrFunc;
import com.ellavia.memsvc.util.BrowserFilter;
import com.ellavia.memsvc.util.Order;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

public class GroupQuery extends Query
{

    /**
     * Written into the SELECT when no fields are selected; getSql replaces it with
     * GROUP_COLUMNS_4_BROWSER.
     */
    public static final String GROUP_COLUMN_LIST_PLACE_HOLDER = "<resource_column_list>";
    /**
     * Parsed from the configured column list and shared by all GroupQuery instances; volatile, so
     * a list published by one thread is seen fully built by others.
     */
    private static volatile List defaultSelectedFields = null;
    private static final GroupFieldTypes fieldTypes = new GroupFieldTypes();

    private String viewName = null;

    public GroupQuery(Set set, BrowserFilter bf, List list, int i, int j)
            throws CataInvalidDataException
    {
        super(set, bf, list, i, j);
        // Clearing sql makes the first parseSql call build the statement.
        sql = null;
        viewName = null;
        setFieldTypes(fieldTypes);
    }

    public GroupQuery(Set set, Map map, List list, int i, int j)
            throws CataInvalidDataException
    {
        super(set, map, list, i, j);
        sql = null;
        viewName = null;
        setFieldTypes(fieldTypes);
    }

    public Object fetchObject(ResultSet resultset) throws SQLException
    {
        // group_id is read for every row because parseSql puts it first in each SELECT; the other
        // columns are copied only when they are selected.
        GroupKey key = new GroupKey(resultset.getBigDecimal("group_id"));
        Object beanObj = new Group(key);
        String field;
        for (int i = selectedFields.size() - 1; i >= 0; i--)
        {
            field = (String) selectedFields.get(i);

            if (field.equals("group_desc"))
            {
                ((Group) beanObj).setDescription(resultset.getString("group_desc"));
            }
            else if (field.equals("org_id"))
            {
                ((Group) beanObj).setOrgKey(new OrganizationKey(resultset.getBigDecimal("org_id")));
            }
            else if (field.equals("group_name"))
            {
                ((Group) beanObj).setName(resultset.getString("group_name"));
            }
            else if (field.equals("group_type"))
            {
                ((Group) beanObj).setType(resultset.getString("group_type"));
            }
        }
        return beanObj;
    }

    public String getSql()
    {
        // the share default selected fields must be initialized only once
        if (AccessControlManagerImpl.GROUP_COLUMNS_4_BROWSER != null)
        {
            if (defaultSelectedFields == null)
            {
                List fields = new LinkedList();
                StringTokenizer strTok = new StringTokenizer(AccessControlManagerImpl.GROUP_COLUMNS_4_BROWSER, ",");
                while (strTok.hasMoreTokens())
                {
                    // Example: a configured value of "group_name, org_id" yields the list
                    // [group_name, org_id], with the spaces trimmed.
                    fields.add(strTok.nextToken().trim());
                }
                defaultSelectedFields = fields;
            }

            // fall back to the default fields when none were selected
            if (selectedFields == null)
            {
                // A copy of the shared list, which setSelectedFields would otherwise refill.
                selectedFields = new LinkedList(defaultSelectedFields);
            }


            // Only the placeholder text is swapped; when fields were selected, parseSql wrote them
            // out instead, and the replace leaves the SQL unchanged.
            return StrFunc.replace(sql, GROUP_COLUMN_LIST_PLACE_HOLDER, AccessControlManagerImpl.GROUP_COLUMNS_4_BROWSER);
        }
        else
        {
            return sql;
        }
    }

    private String getViewName()
    {
        return "cata_group";
    }

    public void parseSql() throws CataInvalidDataException
    {
        // Rebuilds only on the first call or after a filter change, which clearChanged below
        // resets.
        if (sql == null || (bFilter != null && bFilter.hasChanged()))
        {
            StringBuffer sb = new StringBuffer("SELECT group_id, ");
            int n;
            List lst = getSelectedFields();

            if (lst != null)
            {
                n = lst.size();
                // Fields are written in reverse: for selected [a, b, c] the loop adds "c, b, " and
                // the line after adds "a ", giving SELECT group_id, c, b, a.
                for (int i = n - 1; i > 0; i--)
                {
                    sb.append((String) lst.get(i)).append(", ");
                }
                sb.append((String) lst.get(0)).append(" ");
            }
            else
            {
                sb.append(GROUP_COLUMN_LIST_PLACE_HOLDER).append(" ");
            }

            sb.append("FROM ").append(getViewName());

            if (bFilter != null)
            {
                sb.append(" WHERE ").append(toString(bFilter));
            }

            sb.append(" ORDER BY ");

            // Example: orders name ascending then org_id with direction 1 give ORDER BY name,
            // org_id DESC; with no orders the rows are sorted by group_id.
            if (sortingOrders != null && (n = sortingOrders.size()) > 0)
            {
                for (int i = 0; i < n - 1; i++)
                {
                    Order order = (Order) sortingOrders.get(i);
                    sb.append(order.getName());
                    if (order.getSortingDirection() == 1)
                        sb.append(" DESC");
                    sb.append(", ");
                }
                // the last order
                Order order = (Order) sortingOrders.get(n - 1);
                sb.append(order.getName());
                if (order.getSortingDirection() == 1)
                    sb.append(" DESC");
            }
            else
            {
                sb.append("group_id");
            }

            sql = sb.toString();
            if (bFilter != null)
            {
                // Cleared after the SQL is stored, so the next call reuses it until the filter
                // changes again.
                bFilter.clearChanged();
            }
        }
    }

    public void setSelectedFields(Set set)
    {
        super.setSelectedFields(set);
        viewName = null;
    }

    public String toString()
    {
        return new StringBuffer(getClass().getName()).
                append("(startPos=").append(getStartPosition()).
                append(",lastPos=").append(getLastPosition()).
                append(")").toString();
    }
}

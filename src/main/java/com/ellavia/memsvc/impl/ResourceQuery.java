/*
 * Builds the SELECT over the cata_resource view from the caller's selected fields, filter and sort
 * orders, and converts each row into a Resource. parseSql always selects the id, org, parent and
 * name columns that fetchObject needs for the Resource constructor, then appends the remaining
 * selected fields or a placeholder; the statement is cached in sql until the filter changes.
 * getSql substitutes the configured browser column list for that placeholder, and fetchObject
 * reads the optional columns that appear in selectedFields.
 */
package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.CataInvalidDataException;
import com.ellavia.memsvc.OrganizationKey;
import com.ellavia.memsvc.Resource;
import com.ellavia.memsvc.ResourceKey;
import com.ellavia.memsvc.impl.util.Query;
import com.ellavia.memsvc.impl.util.StrFunc;
import com.ellavia.memsvc.util.BrowserFilter;
import com.ellavia.memsvc.util.Order;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * ResourceQuery is responsible for creating the actual SQL select string  which will
 * be used to retrieve resource objects from the database.
 */
public class ResourceQuery extends Query {
    /**
     * The RESOURCE_COLUMN_LIST_PLACE_HOLDER place holder will be replaced with a real column list later.
     */
    public final static String RESOURCE_COLUMN_LIST_PLACE_HOLDER = "<resource_column_list>";

    /**
     * Trimmed, comma-split copy of RES_COLUMNS_4_BROWSER, filled by the first getSql call that
     * finds it null and shared by all instances.
     */
    private static volatile List defaultSelectedFields;
    private static final ResourceFieldTypes fieldTypes = new ResourceFieldTypes();
    private String viewName = null;

    public ResourceQuery(Set selFields, BrowserFilter bFilter, List orders, int startNumber, int lastNumber) throws CataInvalidDataException {
        super(selFields, bFilter, orders, startNumber, lastNumber);
	sql = null;
        viewName = null;
	setFieldTypes(fieldTypes);
    }

    public ResourceQuery(Set selFields, Map bFilter, List orders, int startNumber, int lastNumber) throws CataInvalidDataException {
        super(selFields, bFilter, orders, startNumber, lastNumber);
	sql = null;
        viewName = null;
	setFieldTypes(fieldTypes);
    }

    /**
     * @param rs ResultSet
     * @exception SQLException
     * @return Object Resource object.
     */
    public Object fetchObject(ResultSet rs) throws SQLException {
        // These four columns are read for every row because parseSql always selects them, whatever
        // the caller chose.
        BigDecimal resourceId = rs.getBigDecimal("resource_id");
        ResourceKey resourceKey = new ResourceKey(resourceId);
        BigDecimal orgId = rs.getBigDecimal("org_id");
        OrganizationKey orgKey = new OrganizationKey(orgId);
        BigDecimal parentResourceId = rs.getBigDecimal("parent_resource_id");
        ResourceKey parentResourceKey = new ResourceKey(parentResourceId);
        String resourceName = rs.getString("resource_name");
        Resource resource = new Resource(parentResourceKey, resourceKey, orgKey, resourceName);

        // Only the optional columns are matched here; the four fixed ones are handled above, and
        // unmatched names are skipped.
        for (int i = selectedFields.size() - 1; i >= 0; i--) {
            String fieldName = (String) selectedFields.get(i);
            if (fieldName.equals("resource_desc")) {
                resource.setDescription(rs.getString("resource_desc"));
            } else
            if (fieldName.equals("infra_svc_id")) {
                resource.setInfraServiceId(rs.getString("infra_svc_id"));
            } else
            if (fieldName.equals("infra_svc_name")) {
                resource.setInfraServiceName(rs.getString("infra_svc_name"));
            } else
            if (fieldName.equals("resource_status")) {
                // getBoolean maps the stored status to the enabled flag; SQL NULL reads as false.
                resource.setEnabled(rs.getBoolean("resource_status"));
	    } else
            if (fieldName.equals("resource_type")) {
                resource.setType(rs.getString("resource_type"));
	    }
        } 
        return resource;
    }
    
    /**
     * getSql method
     * 
     * @return String
     */
    public String getSql() {
      	// The placeholder is replaced only when RES_COLUMNS_4_BROWSER is set; otherwise sql is
      	// returned with it intact. parseSql must run first, since this reads sql.
      	if (AccessControlManagerImpl.RES_COLUMNS_4_BROWSER != null) {
            // Returning all defined resource fields, replace
            // <resource_column_list> string in the SQL statement
            // with all the real db colume names
            if (defaultSelectedFields == null) {
                List fields = new LinkedList();
                StringTokenizer st = new StringTokenizer(AccessControlManagerImpl.RES_COLUMNS_4_BROWSER, ",");
                while (st.hasMoreTokens())
                    fields.add(st.nextToken().trim());
                defaultSelectedFields = fields;
            }

            // Gives fetchObject a non-null field list when none was selected, copied so the shared
            // defaults are not altered through it.
            if (selectedFields == null)
                selectedFields = new LinkedList(defaultSelectedFields);

            return StrFunc.replace(sql, RESOURCE_COLUMN_LIST_PLACE_HOLDER,
				   AccessControlManagerImpl.RES_COLUMNS_4_BROWSER);
        }

        return sql;
    }

    /**
     * <code>getViewName</code> method
     * Get view name
     * @return a <code>String</code> value
     */
    private String getViewName() {
        // The view never varies with the selection, unlike the organization query.
        return "cata_resource";
    }

    public void parseSql() throws CataInvalidDataException {
        // If sql is not null and bfilter is not changed, do nothing. Otherwise
        // create the SQL string.

        if (sql != null && (bFilter == null || !bFilter.hasChanged())) {
            return;
        }

        // The four columns fetchObject always reads are written first.
        StringBuffer sqlBuffer = new StringBuffer("SELECT resource_id, ");
        sqlBuffer.append("org_id").append(", ");
        sqlBuffer.append("parent_resource_id").append(", ");
        sqlBuffer.append("resource_name").append(", ");
	List selectedFields = getSelectedFields();
        int size;
	if (selectedFields != null) {
            // Removing these names keeps them from being listed twice. For [resource_name,
            // resource_desc] only resource_desc remains, giving "SELECT resource_id, org_id,
            // parent_resource_id, resource_name, resource_desc FROM cata_resource".
            selectedFields.remove("org_id");
            selectedFields.remove("parent_resource_id");
            selectedFields.remove("resource_name");
            size = selectedFields.size();
            for (int i = size - 1; i > 0; i--)
                sqlBuffer.append((String)selectedFields.get(i)).append(", ");
            // With only the columns above selected, the default list ends the column list.
            sqlBuffer.append(size > 0 ? (String)selectedFields.get(0)
                             : RESOURCE_COLUMN_LIST_PLACE_HOLDER).append(" ");
        } else
            sqlBuffer.append(RESOURCE_COLUMN_LIST_PLACE_HOLDER).append(" ");
	sqlBuffer.append("FROM ").append(getViewName());
	if (bFilter != null)
            sqlBuffer.append(" WHERE ").append(toString(bFilter));

        sqlBuffer.append(" ORDER BY ");

        // Orders are joined with commas and direction 1 appends DESC; with none, the sort falls
        // back to resource_name.
        if (sortingOrders != null && (size = sortingOrders.size()) > 0) {
            for (int i = 0; i < size - 1; i++) {
		Order o = (Order)sortingOrders.get(i);
                sqlBuffer.append(o.getName());
		if (o.getSortingDirection() == 1)
		    sqlBuffer.append(" DESC");
                sqlBuffer.append(", ");
	    }

	    Order o = (Order)sortingOrders.get(size - 1);
	    sqlBuffer.append(o.getName());
	    if (o.getSortingDirection() == 1)
		sqlBuffer.append(" DESC");
	} else
            sqlBuffer.append("resource_name");

        // Cached so parseSql returns early until the filter reports a change.
        sql = sqlBuffer.toString();

	// reset the internal changed flag
	if (bFilter != null)
	    bFilter.clearChanged();
   }

    /**
     * <code>setSelectedFields</code> method
     *
     * @param fields a <code>Set</code> value
     */
    public void setSelectedFields(Set fields) {
        super.setSelectedFields(fields);
        viewName = null;
    }

    public String toString() {
      	return getClass().getName() + "(startPos=" + getStartPosition() + 
          ",lastPos=" + getLastPosition() + ")";
    }
 }

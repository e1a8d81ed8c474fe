/*
 * Builds a SELECT over one of three organization views from the fields a caller selected, a filter
 * and sort orders, and turns each result row back into an Organization with its primary and
 * secondary contacts. parseSql assembles the statement and caches it in the inherited sql field,
 * rebuilding it only when sql is null or the filter reports a change. getSql then hands the
 * statement out, swapping the column-list placeholder for the configured browser columns when no
 * fields were chosen. getViewName picks the view from the contact prefixes among the selected
 * fields, and fetchObject reads back just those selected columns.
 */
package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.CataInvalidDataException;
import com.ellavia.memsvc.Organization;
import com.ellavia.memsvc.OrganizationKey;
import com.ellavia.memsvc.impl.util.Query;
import com.ellavia.memsvc.impl.util.StrFunc;
import com.ellavia.memsvc.util.BrowserFilter;
import com.ellavia.memsvc.util.Contact;
import com.ellavia.memsvc.util.Order;
import com.ellavia.memsvc.util.PhoneNumber;
import com.ellavia.memsvc.util.PhoneNumberFormatException;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * OrganizationQuery is responsible for creating the actual SQL select string  which will
 * be used to retrieve organization objects from the database.
 */
public class OrganizationQuery extends Query {
    /**
     * The ORG_COLUMN_LIST_PLACE_HOLDER place holder will be replaced with a real column list later.
     */
    public final static String ORG_COLUMN_LIST_PLACE_HOLDER = "<org_column_list>";

    /**
     * Comma-split, trimmed copy of AccessControlManagerImpl.ORG_COLUMNS_4_BROWSER, built by the
     * first getSql call that finds it null and then shared by all instances; volatile so a list
     * published by one thread is seen by others.
     */
    static volatile List defaultSelectedFields;
    /**
     * One type table shared by every instance and registered in each constructor through
     * setFieldTypes.
     */
    private static final OrganizationFieldTypes fieldTypes = new OrganizationFieldTypes();
    /**
     * Cached result of getViewName; null means it must be recomputed from the selected fields.
     */
    private String viewName = null;

    /**
     * Takes the filter as a BrowserFilter object; the sibling constructor below accepts a plain
     * Map, and both pass the selection, orders and start and last numbers straight to Query.
     */
    public OrganizationQuery(Set selFields, BrowserFilter bFilter, List orders, int startNumber, int lastNumber) throws CataInvalidDataException {
        super(selFields, bFilter, orders, startNumber, lastNumber);
	// Clearing sql makes the first parseSql build the statement instead of returning early.
	sql = null;
        viewName = null;
	setFieldTypes(fieldTypes);
    }

    public OrganizationQuery(Set selFields, Map bFilter, List orders, int startNumber, int lastNumber) throws CataInvalidDataException {
        super(selFields, bFilter, orders, startNumber, lastNumber);
	sql = null;
        viewName = null;
	setFieldTypes(fieldTypes);
    }

    /**
     * @param rs ResultSet
     * @exception SQLException
     * @return Object Organization object.
     */
    public Object fetchObject(ResultSet rs) throws SQLException {
        // org_id is read for every row regardless of selection, since parseSql always puts it
        // first in the column list.
        BigDecimal org_id = rs.getBigDecimal("org_id");
        Organization org = new Organization(new OrganizationKey(org_id));
	Contact primaryContact = null;
	Contact secondaryContact = null;

        // Only columns named in selectedFields are read, so an unselected field is left unset, and
        // names matching no branch below, such as org_id, are skipped. The list must be non-null
        // here, which getSql ensures when no fields were chosen and the default column list is
        // configured.
        for (int i = selectedFields.size() - 1; i >= 0; i--) {
            String fieldName = (String) selectedFields.get(i);
            if (fieldName.equals("org_name")) {
                org.setName(rs.getString("org_name"));
            } else
            if (fieldName.equals("org_desc")) {
                org.setDescription(rs.getString("org_desc"));
	    } else
            if (fieldName.equals("created_date")) {
                // update value
                org.setCreatedDate(new Date(rs.getTimestamp("created_date").getTime()));
	    } else
            if (fieldName.equals("created_by_login")) {
                // update value
                org.setCreatedBy(rs.getString("created_by_login"));
	    } else
            if (fieldName.equals("current_number_of_users")) {
                // getInt yields 0 for SQL NULL, so a missing count reads as zero.
                org.setCurrentNumberOfUsers(rs.getInt("current_number_of_users")); // update value
	    } else
            if (fieldName.equals("invitation_exp_interval")) {
                org.setInvitationExpirationInterval(rs.getInt("invitation_exp_interval")); // update value
	    } else
            if (fieldName.equals("status_id")) {
                org.setStatus(rs.getInt("status_id")); // update value
	    } else
            if (fieldName.equals("p_first_name")) {
                // Contacts are created lazily on the first p_ field seen, so a row with no p_
                // field selected ends with a null primary contact, while selecting any single p_
                // column, even one holding NULL, yields a non-null Contact.
                if (primaryContact == null)
                    primaryContact = new Contact();
                primaryContact.setFirstName(rs.getString("p_first_name")); // update value
	    } else
            if (fieldName.equals("p_last_name")) {
                if (primaryContact == null)
                    primaryContact = new Contact();
                primaryContact.setLastName(rs.getString("p_last_name")); // update value
	    } else
            if (fieldName.equals("p_title")) {
                if (primaryContact == null)
                    primaryContact = new Contact();
                primaryContact.setTitle(rs.getString("p_title")); // update value
	    } else
            if (fieldName.equals("p_email")) {
                if (primaryContact == null)
                    primaryContact = new Contact();
                primaryContact.setEmail(rs.getString("p_email")); // update value
	    } else
            if (fieldName.equals("p_phone")) {
                if (primaryContact == null)
                    primaryContact = new Contact();
                // A NULL phone leaves the contact's phone unset; a stored value that PhoneNumber
                // rejects is logged with the org key and also left unset, and the row is still
                // returned.
                String phone = rs.getString("p_phone");
                if (phone != null)  {
                    try { 
                        primaryContact.setPhone(new PhoneNumber(phone)); // update value
                    } catch (PhoneNumberFormatException ex) {
                        // conversion error, log, put null
                        MemsvcContext.getLogger().error("Invalid phone number is stored "
                            + "in database for primary contact of org with key " + org_id);
                    }
                }
	    } else
            if (fieldName.equals("p_addr1")) {
                if (primaryContact == null)
                    primaryContact = new Contact();
                primaryContact.setAddress1(rs.getString("p_addr1"));        // update value
	    } else
            if (fieldName.equals("p_addr2")) {
                if (primaryContact == null)
                    primaryContact = new Contact();
                primaryContact.setAddress2(rs.getString("p_addr2"));        // update value
	    } else
            if (fieldName.equals("p_city")) {
                if (primaryContact == null)
                    primaryContact = new Contact();
                primaryContact.setCity(rs.getString("p_city")); // update value
	    } else
            if (fieldName.equals("p_state")) {
                if (primaryContact == null)
                    primaryContact = new Contact();
                primaryContact.setState(rs.getString("p_state"));        // update value
	    } else
            if (fieldName.equals("p_country")) {
                if (primaryContact == null)
                    primaryContact = new Contact();
                primaryContact.setCountry(rs.getString("p_country"));        // update value
	    } else
            if (fieldName.equals("s_first_name")) {
                // Same lazy creation as the primary contact, keyed on the s_ prefix.
                if (secondaryContact == null)
                    secondaryContact = new Contact();
                secondaryContact.setFirstName(rs.getString("s_first_name")); // update value
	    } else
            if (fieldName.equals("s_last_name")) {
                if (secondaryContact == null)
                    secondaryContact = new Contact();
                secondaryContact.setLastName(rs.getString("s_last_name")); // update value
	    } else
            if (fieldName.equals("s_title")) {
                if (secondaryContact == null)
                    secondaryContact = new Contact();
                secondaryContact.setTitle(rs.getString("s_title")); // update value
	    } else
            if (fieldName.equals("s_email")) {
                if (secondaryContact == null)
                    secondaryContact = new Contact();
                secondaryContact.setEmail(rs.getString("s_email")); // update value
	    } else
            if (fieldName.equals("s_phone")) {
                if (secondaryContact == null)
                    secondaryContact = new Contact();
                String phone = rs.getString("s_phone");
                if (phone != null)  {
                    try { 
                        secondaryContact.setPhone(new PhoneNumber(phone)); // update value
                    } catch (PhoneNumberFormatException ex) {
                        // conversion error, log, put null
                        MemsvcContext.getLogger().error("Invalid phone number is stored "
                            + "in database for secondary contact of org with key " + org_id);
                    }
                }
	    } else
            if (fieldName.equals("s_addr1")) {
                if (secondaryContact == null)
                    secondaryContact = new Contact();
                secondaryContact.setAddress1(rs.getString("s_addr1"));        // update value
	    } else
            if (fieldName.equals("s_addr2")) {
                if (secondaryContact == null)
                    secondaryContact = new Contact();
                secondaryContact.setAddress2(rs.getString("s_addr2"));        // update value
	    } else
            if (fieldName.equals("s_city")) {
                if (secondaryContact == null)
                    secondaryContact = new Contact();
                secondaryContact.setCity(rs.getString("s_city")); // update value
	    } else
            if (fieldName.equals("s_state")) {
                if (secondaryContact == null)
                    secondaryContact = new Contact();
                secondaryContact.setState(rs.getString("s_state"));        // update value
	    } else
            if (fieldName.equals("s_country")) {
                if (secondaryContact == null)
                    secondaryContact = new Contact();
                secondaryContact.setCountry(rs.getString("s_country"));        // update value
	    } else
            if (fieldName.equals("rep_full_name")) {
                org.setRepFullName(rs.getString("rep_full_name"));        // update value
            } else if (fieldName.equals("customer_number")) {
                org.setCustomerNumber(rs.getString("customer_number"));
            }

	    // Set on every pass, so after the loop the organization holds whatever contacts the
	    // selected fields produced, or null where none did.
	    org.setPrimaryContact(primaryContact);
	    org.setSecondaryContact(secondaryContact);
        } 
        return org;
    }
    
    /**
     * getSql method
     * 
     * @return String
     */
    public String getSql() {
      	// When the browser column list is configured, the placeholder that parseSql writes for a
      	// null selection is replaced by that list; otherwise sql is returned as built, placeholder
      	// included. parseSql must have run first, because this reads the sql field.
      	if (AccessControlManagerImpl.ORG_COLUMNS_4_BROWSER != null) {
            // Returning all defined organization fields, replace
            // <org_column_list> string in the SQL statement
            // with all the real db colume names
            if (defaultSelectedFields == null) {
                List fields = new LinkedList();
                StringTokenizer st = new StringTokenizer(AccessControlManagerImpl.ORG_COLUMNS_4_BROWSER, ",");
                while (st.hasMoreTokens())
                    fields.add(st.nextToken().trim());
                defaultSelectedFields = fields;
            }

            // Copying the defaults gives fetchObject a non-null field list matching the
            // substituted columns, and keeps later changes to this query's list out of the shared
            // defaults.
            if (selectedFields == null)
                selectedFields = new LinkedList(defaultSelectedFields);

            return StrFunc.replace(sql, ORG_COLUMN_LIST_PLACE_HOLDER,
				   AccessControlManagerImpl.ORG_COLUMNS_4_BROWSER);
        }

        return sql;
    }

    /**
     * <code>getViewName</code> method
     * Get view name
     * @return a <code>String</code> value
     */
    private String getViewName() {
        // Computed once and cached until setSelectedFields clears it.
        if (viewName == null) {
            List fields = getSelectedFields();

            // A null selection means the default column list will be substituted, so the view
            // carrying both contacts is used.
            if (fields == null) {
                viewName = "cata_org_v";
                return viewName;
            } else {
                // Bit 0x01 records a p_ field and bit 0x02 an s_ field, and the scan stops once
                // both are set. For [org_name, p_email] the result is 0x01 and the view is
                // cata_org_1_v; for [org_name] it stays 0 and the view is cata_org_0_v.
                int loop = 0x00;
                for (int i = fields.size() - 1; i >= 0 && loop < 0x03; i--) {
                    String type = (String) fields.get(i);
                    if ((loop & 0x01) == 0x00 && type.startsWith("p_"))
                        loop |= 0x01;
                    else
                    if ((loop & 0x02) == 0x00 && type.startsWith("s_"))
                        loop |= 0x02;
                }

                // Any s_ field, with or without p_ fields, selects cata_org_v.
                switch (loop) {
                case 0x01:
                    viewName = "cata_org_1_v";
                    break;
                case 0x02:
                case 0x03:
                    viewName = "cata_org_v";
                    break;
                default:
                    viewName = "cata_org_0_v";
                    break;
                }
            }
        }

        return viewName;
    }

    /**
     * For debugging purpose.
     */
    public static void main(String[] args) throws Exception {
        // Sample run: builds a query for four fields with a name pattern, a status and a null
        // phone in the filter map, then prints the generated SQL.
        Set s = new HashSet();

		s.add("p_email");
		s.add("p_first_name");
		s.add("p_last_name");
        s.add("org_name");

        Map f = new HashMap();
        f.put("org_name", "Ellavia*");
        f.put("status_id", new Integer(1));
        f.put("p_phone", null);

        OrganizationQuery usq = new OrganizationQuery(s, f, null, 0, 50);
        usq.parseSql();

        System.out.println(usq.getSql());
    }

    public void parseSql() throws CataInvalidDataException {
        // If sql is not null and bfilter is not changed, do nothing. Otherwise
        // create the SQL string.

        if (sql != null && (bFilter == null || !bFilter.hasChanged())) {
            return;
        }

        // org_id is always selected first because fetchObject reads it unconditionally to build
        // the key.
        StringBuffer sqlBuffer = new StringBuffer("SELECT org_id, ");
        List selectedFields = getSelectedFields();
        int size;
	if (selectedFields != null) {
            size = selectedFields.size();
            // Fields are written from the last index down to index 1, each with a trailing comma,
            // then index 0 without one, so [org_name, p_email] yields "org_id, p_email, org_name
            // ". The list needs at least one element, since get(0) is read unconditionally.
            for (int i = size - 1; i > 0; i--)
                sqlBuffer.append((String)selectedFields.get(i)).append(", ");
            sqlBuffer.append((String)selectedFields.get(0)).append(" ");
        } else
            sqlBuffer.append(ORG_COLUMN_LIST_PLACE_HOLDER).append(" ");
	// The view depends on the selection, so getViewName sees the same field list used above.
	sqlBuffer.append("FROM ").append(getViewName());
	// toString(bFilter) is the inherited overload that renders the filter as a condition, not the
	// no-argument toString at the end of this class.
	if (bFilter != null)
            sqlBuffer.append(" WHERE ").append(toString(bFilter));

        // ORDER BY is always emitted; with no sorting orders it falls back to org_name.
        sqlBuffer.append(" ORDER BY ");

        // Every order but the last is followed by a comma, and direction 1 appends DESC. An
        // org_name order with direction 0 and a status_id order with direction 1 give "ORDER BY
        // org_name, status_id DESC".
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
            sqlBuffer.append("org_name");

        // Cached so later parseSql calls return early until the filter changes.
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
        // Clearing viewName makes the next getViewName recompute the view from the new fields.
        viewName = null;
    }

    public String toString() {
      	// Reports only the class and the paging positions, not the SQL or the filter.
      	return getClass().getName() + "(startPos=" + getStartPosition() + 
          ",lastPos=" + getLastPosition() + ")";
    }
 }

/*
 * Builds SQL against the cata_user_v view for paged, filtered and sorted user listings, and turns
 * each result row back into a CataUser. parseSql assembles the statement from the selected fields,
 * the browser filter and the sorting orders. It leaves two placeholders, which getSql later fills
 * from the column list and excluded-login list held in UserManagerImpl. fetchObject reads either a
 * full user row or only the selected columns, matching the column set parseSql asked for. The
 * generated text lives in the inherited sql field, so parseSql must run before getSql, and the
 * filter's changed flag decides whether a later parseSql rebuilds it.
 */
package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.CataInvalidDataException;
import com.ellavia.memsvc.PersonKey;
import com.ellavia.memsvc.User;
import com.ellavia.memsvc.impl.util.Query;
import com.ellavia.memsvc.impl.util.StrFunc;
import com.ellavia.memsvc.util.BrowserFilter;
import com.ellavia.memsvc.util.Order;
import com.ellavia.memsvc.util.PhoneNumber;
import com.ellavia.memsvc.util.PhoneNumberFormatException;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class UserQuery extends Query {

    public static final String USER_COLUMN_LIST_PLACE_HOLDER = "<user_column_list>";
    public static final String EXCLUDED_LOGIN_LIST_PLACE_HOLDER = "<excluded_login_list>";
    /**
     * One field-type table is shared by every UserQuery and handed to the base class by both
     * constructors.
     */
    private static final UserFieldTypes userFieldTypes = new UserFieldTypes();

    public UserQuery(Set selectedFields,
                     BrowserFilter bFilter,
                     List sortingOrders,
                     int startPos,
                     int lastPos)
    throws CataInvalidDataException {
        super(selectedFields, bFilter, sortingOrders, startPos, lastPos);
        // Clearing sql forces the first parseSql call to build the statement instead of returning
        // early.
        this.sql = null;
        setFieldTypes(userFieldTypes);
    }

    public UserQuery(Set selectedFields,
                     Map map,
                     List sortingOrders,
                     int startPos,
                     int lastPos)
    throws CataInvalidDataException {
        // Same setup as the filter constructor, but conditions come from a map of field names to
        // values.
        super(selectedFields, map, sortingOrders, startPos, lastPos);
        this.sql = null;
        setFieldTypes(userFieldTypes);
    }

    /**
     * With no field selection, UserManagerImpl.fetchUser reads the whole row; otherwise only the
     * listed columns are copied and every other property keeps its default.
     */
    public Object fetchObject(ResultSet rs)
    throws SQLException {
        if (selectedFields == null) {
            return UserManagerImpl.fetchUser(rs);
        } else {
            // cata_user_id is always read because parseSql puts it first in every explicit column
            // list, so the key exists whatever fields were chosen.
            BigDecimal bd = rs.getBigDecimal("cata_user_id");
            CataUser user = new CataUser(new PersonKey(bd));
            // Visiting order does not matter since each branch sets a different property; names
            // that match no branch are skipped silently.
            for (int i = selectedFields.size() - 1; i >= 0; i--) {
                String field = (String) selectedFields.get(i);
                if (field.equals("cata_user_login")) {
                    ((User) user).login = rs.getString("cata_user_login");
                } else if (field.equals("first_name")) {
                    ((User) user).firstName = rs.getString("first_name");
                } else if (field.equals("last_name")) {
                    ((User) user).lastName = rs.getString("last_name");
                } else if (field.equals("email")) {
                    ((User) user).email = rs.getString("email");
                } else if (field.equals("disabled")) {
                    ((User) user).status = UserManagerImpl.getAccountStatus(
                            rs.getString("disabled"));
                } else if (field.equals("user_status_id")) {
                    ((User) user).userStatus =
                            rs.getBigDecimal("user_status_id").intValue();
                } else if (field.equals("org_status_id")) {
                    ((User) user).orgStatus =
                            rs.getBigDecimal("org_status_id").intValue();
                } else if (field.equals("org_name")) {
                    ((User) user).org = rs.getString("org_name");
                } else if (field.equals("language")) {
                    ((User) user).language = rs.getString("language");
                } else if (field.equals("job_type_name")) {
                    ((User) user).jobType = rs.getString("job_type_name");
                } else if (field.equals("company_type_name")) {
                    ((User) user).companyType = rs.getString("company_type_name");
                } else if (field.equals("newsletter_subscriber")) {
                    ((User) user).isNewsletterSubscriber = rs.getBoolean("newsletter_subscriber");
                } else if (field.equals("newsletter1_subscriber")) {
                    ((User) user).isNewsletter1Subscriber = rs.getBoolean("newsletter1_subscriber");
                } else if (field.equals("wants_updatenews")) {
                    ((User) user).wantsUpdateNews = rs.getBoolean("wants_updatenews");
                } else if (field.equals("time_zone_code")) {
                    ((User) user).timeZone = rs.getString("time_zone_code");
                } else if (field.equals("created_date")) {
                    // The created timestamp is carried over as a java.sql.Date built from its
                    // millisecond value.
                    user.setCreatedDate(
                            new java.sql.Date(
                            rs.getTimestamp("created_date").getTime()));
                } else if (field.equals("created_by")) {
                    user.setCreatedBy(rs.getString("created_by"));
                } else if (field.equals("modified_date")) {
                    // The modified timestamp is converted the same way as the created one.
                    user.setModifiedDate(
                            new java.sql.Date(
                            rs.getTimestamp("modified_date").getTime()));
                } else if (field.equals("modified_by")) {
                    user.setModifiedBy(rs.getString("modified_by"));
                } else if (field.equals("company_name")) {
                    ((User) user).company = rs.getString("company_name");
                } else if (field.equals("addr1")) {
                    ((User) user).address1 = rs.getString("addr1");
                } else if (field.equals("addr2")) {
                    ((User) user).address2 = rs.getString("addr2");
                } else if (field.equals("city")) {
                    ((User) user).city = rs.getString("city");
                } else if (field.equals("state")) {
                    ((User) user).state = rs.getString("state");
                } else if (field.equals("zip")) {
                    ((User) user).zip = rs.getString("zip");
                } else if (field.equals("country")) {
                    ((User) user).country = rs.getString("country");
                } else if (field.equals("phone")) {
                    // A null phone leaves the property unset; a stored value that PhoneNumber
                    // rejects is logged and also left unset, so one bad row does not abort the
                    // fetch.
                    String phoneStr = rs.getString("phone");
                    if (phoneStr != null) {
                        try {
                            ((User) user).phone = new PhoneNumber(phoneStr);
                        } catch (PhoneNumberFormatException e) {
                            MemsvcContext.getLogger().error("Invalid phone number is stored in database for user " + ((User) user).login);
                        }
                    }
                } else if (field.equals("is_public")) {
                    ((User) user).isPublic = rs.getBoolean("is_public");
                } else if (field.equals("account_number")) {
                    ((User) user).accountNumber = rs.getString("account_number");
                }
            }
            return user;
        }
    }

    /**
     * Substitutes the two placeholders and stores the result back into sql, so later calls find
     * nothing left to replace; a placeholder whose source list is null stays in the text.
     */
    public String getSql() {
        if (UserManagerImpl.USER_COLUMNS != null) {
            this.sql = StrFunc.replace(this.sql, USER_COLUMN_LIST_PLACE_HOLDER, UserManagerImpl.USER_COLUMNS);
        }
        if (UserManagerImpl.BROWSER_EXCLUDED_LOGIN_LIST != null) {
            this.sql = StrFunc.replace(this.sql, EXCLUDED_LOGIN_LIST_PLACE_HOLDER, UserManagerImpl.BROWSER_EXCLUDED_LOGIN_LIST);
        }
        return this.sql;
    }

/**
 * Demonstration entry point that builds a query filtered by a map of field values, including a
 * null phone entry, then parses it and prints the finished SQL.
 */
public static void main(String[] args) throws Exception {
Set selectedFields = new HashSet();
selectedFields.add("cata_user_login");
selectedFields.add("first_name");
selectedFields.add("last_name");
selectedFields.add("org_name");
Map m = new HashMap();
m.put("org_name", "Ellavia*");
m.put("org_status_id", new Integer(1));
m.put("phone", null);
UserQuery q = new UserQuery(selectedFields, m, null, 0, 50);
q.parseSql();
System.out.println(q.getSql());
}

    public void parseSql() throws CataInvalidDataException {
        // Reuses the existing statement when there is no filter, or when the filter has not
        // changed since the last build.
        if (this.sql != null && (this.bFilter == null || this.bFilter.hasChanged() == false))
            return;

        StringBuffer sqlBuf = new StringBuffer("SELECT ");
        List selectedFields = this.getSelectedFields();
        int n;
        // With no selection, the column list is left as a placeholder for getSql to fill.
        if (selectedFields == null || (n = selectedFields.size()) == 0) {
            sqlBuf.append(USER_COLUMN_LIST_PLACE_HOLDER).append(" ");
        } else {
        	sqlBuf.append("cata_user_id, ");
            // Columns are written from the last index down to the first, after cata_user_id; for
            // fields [cata_user_login, first_name, email] this gives "SELECT cata_user_id, email,
            // first_name, cata_user_login ".
            for (int i = n - 1; i > 0; --i)
                sqlBuf.append((String) selectedFields.get(i)).append(", ");
            sqlBuf.append((String) selectedFields.get(0)).append(" ");
        }

        // Every query excludes the logins in the placeholder list, and filter conditions are ANDed
        // onto that clause.
        sqlBuf.append("FROM cata_user_v WHERE (cata_user_login NOT IN (").append(EXCLUDED_LOGIN_LIST_PLACE_HOLDER).append("))");
        if (this.bFilter != null) {
            // toString(bFilter) is the base class's filter-to-SQL conversion, not this class's
            // no-argument toString.
            sqlBuf.append(" AND ").append(this.toString(this.bFilter));
        }
        sqlBuf.append(" ORDER BY ");
        Order order;
        int sortDir;
        // Without sorting orders, rows come back ordered by login.
        if (this.sortingOrders == null || (n = this.sortingOrders.size()) <= 0) {
            sqlBuf.append("cata_user_login");
        } else {
            // Every order but the last is followed by a comma, and the last is written separately
            // so no trailing comma remains; orders (last_name, 1) and (first_name, 0) yield "ORDER
            // BY last_name DESC, first_name".
            for (int i = 0; i < n - 1; i++) {
                order = (Order)this.sortingOrders.get(i);
                sqlBuf.append(order.getName());
                sortDir = order.getSortingDirection();
                // direction 1 is descending
                if (sortDir == 1) {
                    sqlBuf.append(" DESC");
                }
                sqlBuf.append(", ");
            }
            order = (Order)this.sortingOrders.get(n - 1);
            sqlBuf.append(order.getName());
            sortDir = order.getSortingDirection();
            if (sortDir == 1) {
                sqlBuf.append(" DESC");
            }
        }

        this.sql = sqlBuf.toString();
        // Clearing the changed flag after the build lets the next parseSql skip rebuilding until
        // the filter changes again.
        if (this.bFilter != null) this.bFilter.clearChanged();
    }

    public String toString() {
        // Gives the class name and paging bounds, such as
        // "com.ellavia.memsvc.impl.UserQuery(startPos=0,lastPos=50)".
        return new StringBuffer(this.getClass().getName()).append("(startPos=").append(this.getStartPosition()).append(",lastPos=").append(this.getLastPosition()).append(")").toString();
    }
}

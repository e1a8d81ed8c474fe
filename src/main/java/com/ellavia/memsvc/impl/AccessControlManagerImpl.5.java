package com.ellavia.memsvc.impl;
import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataInvalidDataException;
import com.ellavia.memsvc.CataNotFoundException;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.GroupKey;
import com.ellavia.memsvc.ObjectKey;
import com.ellavia.memsvc.OrganizationKey;
import com.ellavia.memsvc.PersonKey;
import com.ellavia.memsvc.Resource;
import com.ellavia.memsvc.ResourceKey;
import com.ellavia.memsvc.impl.util.SQLDataContact;
import com.ellavia.memsvc.impl.util.UnsafeVector;
import com.bravoria.memsvc.util.MemsvcResourceBundles;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;

/**
 * These are static JDBC helpers. Each borrows the caller's Connection and never closes or commits
 * it, while the statements and result sets it opens are closed before it returns.
 */
class AccessControlManagerImpl {

    /**
     * This is spliced verbatim into the SELECT text rather than bound as a parameter.
     */
    private static String ORG_COLUMNS;

    static Enumeration getOrganizationList(Connection conn)
            throws CataSecurityException {

        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            UnsafeVector vdata = new UnsafeVector();
            StringBuffer buf = new StringBuffer("SELECT ");
            buf.append(ORG_COLUMNS);
            buf.append(" FROM cata_org");
            String query = buf.toString();

            // Map the contact object type to its SQLData implementation
            conn.getTypeMap().put("CATA_CONTACT_T", SQLDataContact.class);

            ps = conn.prepareStatement(query);
            rs = ps.executeQuery();
            while (rs.next()) {
                vdata.addElement(fetchOrg(rs));
            }
            // Every row is copied into vdata before returning, because the finally block closes
            // the result set before the caller reads the enumeration.
            return vdata.elements();
        } catch (SQLException e) {
            // The SQLException is passed both as the message argument and as the cause.
            Object[] objs = {e};
            throw new CataSecurityException(
                MessageFormat.format(
                    MemsvcResourceBundles
                        .getErrMsgBundle()
                        .getString("memsvc.err.database.common"),
                    objs),
                e);
        } finally {
            // These empty catches also absorb the NullPointerException raised when
            // prepareStatement or executeQuery failed before rs or ps was assigned, so cleanup
            // never replaces the exception already in flight.
            try {
                rs.close();
            } catch (Exception e) {
            }
            try {
                ps.close();
            } catch (Exception e) {
            }
        }

    }

    static Resource getParentResource(
        Connection conn,
        ResourceKey reskey)
        throws CataSecurityException {

        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            ps =
                conn.prepareStatement("select parent_resource_id from cata_resource where resource_id = ?");
            ps.setBigDecimal(1, ((ObjectKey) reskey).getId());
            rs = ps.executeQuery();
            if (rs.next()) {
                // Scale 0 matters here because BigDecimal.equals compares scale as well as value,
                // so only a scale-0 -1 matches BigDecimal.valueOf(-1) below.
                BigDecimal parentid = rs.getBigDecimal(1, 0);
                // -1 marks a resource without a parent
                if (! parentid.equals(BigDecimal.valueOf(-1))) {
                    return getResource(conn, parentid);
                }
            }

            // A null result covers both a missing resource row and a resource marked -1 as having
            // no parent.
            return null;
        } catch (SQLException e) {
            Object[] objs = {e};
            throw new CataSecurityException(
                MessageFormat.format(
                    MemsvcResourceBundles
                        .getErrMsgBundle()
                        .getString("memsvc.err.database.common"),
                    objs),
                e);
        } finally {
            try {
                rs.close();
            } catch (Exception e) {
            }
            try {
                ps.close();
            } catch (Exception e) {
            }
        }
    }

    static Enumeration getPrincipalList(Connection conn, GroupKey groupkey)
            throws CataSecurityException {

        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            UnsafeVector vdata = new UnsafeVector();
            String query =
                "select cu.cata_user_id, cu.cata_user_login, cu.first_name, cu.last_name, cu.org_id from cata_principal_v cu, cata_user_group cug where cu.cata_user_id = cug.cata_user_id and cug.group_id=?";
            ps = conn.prepareStatement(query);
            ps.setBigDecimal(1, ((ObjectKey) groupkey).getId());
            rs = ps.executeQuery();
            while (rs.next()) {
                PersonKey pk =
                    new PersonKey(rs.getBigDecimal("cata_user_id"));
                OrganizationKey orgkey =
                    new OrganizationKey(rs.getBigDecimal("org_id"));
                CataPrincipalImpl p =
                    new CataPrincipalImpl(
                        pk,
                        rs.getString("cata_user_login"),
                        rs.getString("first_name"),
                        rs.getString("last_name"),
                        orgkey);
                vdata.addElement(p);
            }
            // Unlike the List overloads, an empty group yields an empty Enumeration, never null.
            return vdata.elements();
        } catch (SQLException e) {
            Object[] objs = {e};
            throw new CataSecurityException(
                MessageFormat.format(
                    MemsvcResourceBundles
                        .getErrMsgBundle()
                        .getString("memsvc.err.database.common"),
                    objs),
                e);
        } finally {
            try {
                rs.close();
            } catch (Exception e) {
            }
            try {
                ps.close();
            } catch (Exception e) {
            }
        }

    }

    static List getPrincipalList(
        Connection conn,
        GroupKey groupkey,
        OrganizationKey orgid)
        throws
            CataInsufficientPrivilegeException,
            CataSecurityException {

        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
            String query =
                "select cu.cata_user_id, cu.cata_user_login, cu.first_name, cu.last_name, cu.org_id from cata_principal_v cu, cata_user_group cug where cu.cata_user_id = cug.cata_user_id and cug.group_id = ? and cu.org_id = ?";
            ps = conn.prepareStatement(query);
            ps.setBigDecimal(1, ((ObjectKey) groupkey).getId());
            ps.setBigDecimal(2, ((ObjectKey) orgid).getId());
            rs = ps.executeQuery();
            // The do-while after the first next() creates the list only when at least one row
            // exists.
            if (rs.next()) {
                LinkedList vdata = new LinkedList();
                do {
                    PersonKey pk =
                        new PersonKey(rs.getBigDecimal("cata_user_id"));
                    OrganizationKey org_id =
                        new OrganizationKey(rs.getBigDecimal("org_id"));
                    CataPrincipalImpl p =
                        new CataPrincipalImpl(
                            pk,
                            rs.getString("cata_user_login"),
                            rs.getString("first_name"),
                            rs.getString("last_name"),
                            org_id);
                    vdata.add(p);
                } while (rs.next());
                return vdata;
            }

            // This returns null rather than an empty list when the group has no principals in that
            // organization, so callers must test for null.
            return null;
        } catch (SQLException e) {
            Object[] objs = {e};
            throw new CataSecurityException(
                MessageFormat.format(
                    MemsvcResourceBundles
                        .getErrMsgBundle()
                        .getString("memsvc.err.database.common"),
                    objs),
                e);
        } finally {
            try {
                rs.close();
            } catch (Exception e) {
            }
            try {
                ps.close();
            } catch (Exception e) {
            }
        }
    }

    static Enumeration getPrincipalList(Connection conn, OrganizationKey orgkey)
            throws CataSecurityException {

        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            UnsafeVector vdata = new UnsafeVector();
            String query =
                "select cata_user_id, cata_user_login, first_name, last_name, org_id from cata_principal_v where org_id = ?";
            ps = conn.prepareStatement(query);
            ps.setBigDecimal(1, ((ObjectKey) orgkey).getId());
            rs = ps.executeQuery();
            while (rs.next())
            {
                PersonKey pk =
                    new PersonKey(rs.getBigDecimal("cata_user_id", 0));
                // The caller's orgkey is reused for every principal, since the WHERE clause
                // already restricts rows to that org_id.
                CataPrincipalImpl p =
                    new CataPrincipalImpl(
                        pk,
                        rs.getString("cata_user_login"),
                        rs.getString("first_name"),
                        rs.getString("last_name"),
                        orgkey);
                vdata.addElement(p);
            }
            return vdata.elements();
        } catch (SQLException e) {
            Object[] objs = {e};
            throw new CataSecurityException(
                MessageFormat.format(
                    MemsvcResourceBundles
                        .getErrMsgBundle()
                        .getString("memsvc.err.database.common"),
                    objs),
                e);
        } finally {
            try {
                rs.close();
            } catch (Exception e) {
            }
            try {
                ps.close();
            } catch (Exception e) {
            }
        }
    }

    /*
     * Lists the principals that hold a role on the given resource.
     */
    static List getPrincipalList(Connection conn, ResourceKey reskey)
            throws
                CataInsufficientPrivilegeException,
                CataSecurityException {
        // The distinct keyword collapses a principal listed under several role groups on the same
        // resource into one entry. ACL rows whose group type is not "role" are left out.
        String query =
            "select distinct a.org_id, a.cata_user_id, a.cata_user_login, a.first_name, a.last_name from cata_principal_v a, cata_resource_acl b, cata_group c where b.resource_id = ? and b.cata_user_id != 0 and a.cata_user_id = b.cata_user_id and b.group_id = c.group_id and c.group_type = ?";

        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            ps = conn.prepareStatement(query);
            ps.setBigDecimal(1, ((ObjectKey) reskey).getId());
            ps.setString(2, "role");
            rs = ps.executeQuery();

            if (rs.next()) {
                ArrayList vdata = new ArrayList();
                do {
                    PersonKey pk =
                        new PersonKey(rs.getBigDecimal("cata_user_id"));
                    OrganizationKey org_id =
                        new OrganizationKey(rs.getBigDecimal("org_id"));
                    CataPrincipalImpl p =
                        new CataPrincipalImpl(
                            pk,
                            rs.getString("cata_user_login"),
                            rs.getString("first_name"),
                            rs.getString("last_name"),
                            org_id);
                    vdata.add(p);
                } while (rs.next());
                return vdata;
            }

            // This returns null, not an empty list, when no principal holds a role on the
            // resource.
            return null;
        } catch (SQLException e) {
            MemsvcContext.getLogger().print(2, e);
            Object[] objs = {e};
            throw new CataSecurityException(
                MessageFormat.format(
                    MemsvcResourceBundles
                        .getErrMsgBundle()
                        .getString("memsvc.err.database.common"),
                    objs),
                e);
        } catch (RuntimeException e1) {
            // A reskey that is not an ObjectKey fails the cast with a ClassCastException, which
            // this branch wraps in a CataSecurityException; overloads without this catch let it
            // escape unwrapped.
            MemsvcContext.getLogger().print(2, e1);
            Object[] objs = {e1};
            throw new CataSecurityException(
                MessageFormat.format(
                    MemsvcResourceBundles
                        .getErrMsgBundle()
                        .getString("memsvc.err.runtime.common"),
                    objs),
                e1);
        } finally {
            try {
                rs.close();
            } catch (Exception e) {
            }
            try {
                ps.close();
            } catch (Exception e) {
            }
        }
    }

    static List getPrincipalList(
        Connection conn,
        ResourceKey reskey,
        GroupKey rolekey)
        throws
            CataInsufficientPrivilegeException,
            CataNotFoundException,
            CataInvalidDataException,
            CataSecurityException {

        // Ensure that rolekey is indeed a role
        if (!isRole(conn, rolekey)) {
            // This is reached before any statement is opened in this method, so nothing needs
            // closing. The role key is formatted into the message through its string form.
            Object[] objs1 = {rolekey};
            throw new CataInvalidDataException(
                MessageFormat.format(
                    MemsvcResourceBundles
                        .getErrMsgBundle()
                        .getString("memsvc.err.invalid.role"),
                    objs1));
        }

        // The distinct keyword keeps one entry per principal even when several ACL rows match this
        // resource and role.
        String query =
            "select distinct a.org_id, a.cata_user_id, a.cata_user_login, a.first_name, a.last_name from cata_principal_v a, cata_resource_acl b where b.resource_id = ? and b.group_id = ? and b.cata_user_id != 0 and a.cata_user_id = b.cata_user_id";

        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            ps = conn.prepareStatement(query);
            ps.setBigDecimal(1, ((ObjectKey) reskey).getId());
            ps.setBigDecimal(2, ((ObjectKey) rolekey).getId());
            rs = ps.executeQuery();

            if (rs.next()) {
                ArrayList vdata = new ArrayList();
                do {
                    PersonKey pk =
                        new PersonKey(rs.getBigDecimal("cata_user_id"));
                    OrganizationKey org_id =
                        new OrganizationKey(rs.getBigDecimal("org_id"));
                    CataPrincipalImpl p =
                        new CataPrincipalImpl(
                            pk,
                            rs.getString("cata_user_login"),
                            rs.getString("first_name"),
                            rs.getString("last_name"),
                            org_id);
                    vdata.add(p);
                } while (rs.next());
                return vdata;
            }

            // This returns null, not an empty list, when nobody holds this role on the resource.
            return null;
        } catch (SQLException e) {
            MemsvcContext.getLogger().print(2, e);
            Object[] objs = {e};
            throw new CataSecurityException(
                MessageFormat.format(
                    MemsvcResourceBundles
                        .getErrMsgBundle()
                        .getString("memsvc.err.database.common"),
                    objs),
                e);
        } catch (RuntimeException e1) {
            MemsvcContext.getLogger().print(2, e1);
            Object[] objs = {e1};
            throw new CataSecurityException(
                MessageFormat.format(
                    MemsvcResourceBundles
                        .getErrMsgBundle()
                        .getString("memsvc.err.runtime.common"),
                    objs),
                e1);
        } finally {
            try {
                rs.close();
            } catch (Exception e) {
            }
            try {
                ps.close();
            } catch (Exception e) {
            }
        }
    }


}

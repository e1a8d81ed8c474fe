package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.CataAclEntry;
import com.ellavia.memsvc.CataDuplicateException;
import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataNotFoundException;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.Group;
import com.ellavia.memsvc.GroupKey;
import com.ellavia.memsvc.ObjectKey;
import com.ellavia.memsvc.Organization;
import com.ellavia.memsvc.OrganizationKey;
import com.ellavia.memsvc.PersonKey;
import com.ellavia.memsvc.Resource;
import com.ellavia.memsvc.ResourceKey;
import com.ellavia.memsvc.impl.util.MD5;
import com.ellavia.memsvc.impl.util.SQLDataContact;
import com.ellavia.memsvc.impl.util.UnsafeVector;
import com.bravoria.memsvc.util.MemsvcResourceBundles;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Date;
import java.util.Enumeration;

/**
 * Access control manager implementation
 */

class AccessControlManagerImpl {
    /**
     * Resource ID of root resource: 0
     */
    private static final BigDecimal ROOT_RESOURCE_ID = new BigDecimal("0");

    /**
     * Organization ID of root organization: 0
     */
    private static final BigDecimal ROOT_ORG_ID = new BigDecimal("0");


    private static String CREATE_ORG_SQL;
    private static String CREATE_RESOURCE_SQL;
    private static String CREATE_RESOURCE_ACL_SQL;
    private static String CREATE_GROUP_SQL;

    static GroupKey createGroup(Connection connection, CataPrincipal creator,
        Group group) throws CataInsufficientPrivilegeException, CataNotFoundException,
        CataDuplicateException, CataSecurityException, TXSerializedAccessException {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        String orgName;
        String newGroupDN;

        try {
            BigDecimal newGroupId = getNextGroupId();
            BigDecimal orgId = ((ObjectKey)group.getOrgKey()).getId();
            GroupKey newGroupKey = new GroupKey(newGroupId);

            // Check if the parent organization exists
            stmt = connection.prepareStatement("select org_name from cata_org where org_id = ?");

            stmt.setBigDecimal(1, orgId);
            rs = stmt.executeQuery();

            if (!rs.next()) {
                Object args[] = {orgId};
                throw new CataNotFoundException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.notFound.org"), args));
            }

            orgName = rs.getString("org_name");

            // close the resultset and prepared statement
            try {
                rs.close();
            }
            catch (Exception e1) {}

            try {
                stmt.close();
            }
            catch (Exception e1) {}

            newGroupDN = "ou=" + group.getName() + ",o=" + orgName;

            // Check privilege
            if (!PolicyManager.checkCreateGroup(connection, creator, newGroupDN, group.getOrgKey())) {
                throw new CataInsufficientPrivilegeException();
            }

            stmt = connection.prepareStatement(CREATE_GROUP_SQL);

            stmt.setBigDecimal(1, newGroupId);
            stmt.setBigDecimal(2, ((ObjectKey)group.getOrgKey()).getId());
            stmt.setString(3, group.getName());
            stmt.setString(4, newGroupDN);
            stmt.setString(5, group.getDescription());
            stmt.setBigDecimal(6, ((ObjectKey)creator.getPersonKey()).getId());
            stmt.setBigDecimal(7, ((ObjectKey)creator.getPersonKey()).getId());
            stmt.setString(8, (group.getType() == null) ? "unknown" : group.getType());

            stmt.executeUpdate();

            return newGroupKey;
        }
        catch (SQLException se) {
            MemsvcContext.getLogger().print(2, se);
            MemsvcContext.getLogger().debug("errorCode=" + se.getErrorCode() + ",sqlState=" + se.getSQLState());

            if (se.getErrorCode() == MemsvcContext.SQL_EXCEPTION_DUPLICATE
                    || se.getClass().getName().equals("com.ibm.ejs.cm.portability.DuplicateKeyException")) {
                throw new CataDuplicateException(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.duplicate.group.name"));
            }

            if (se.getErrorCode() == MemsvcContext.SQL_EXCEPTION_TX_SERIALIZE) {
                throw new TXSerializedAccessException();
            }

            Object args[] = {se};
            throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"), args), se);
        }
        catch (CataSecurityException cse) {
            throw cse;
        }
        catch (RuntimeException re) {
            re.printStackTrace();
            MemsvcContext.getLogger().print(2, re);
            Object args[] = {re};
            throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.runtime.common"), args), re);
        }
        catch (Exception e) {
            MemsvcContext.getLogger().print(2, e);
            Object args[] = {e};
            throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.common"), args), e);
        }
        finally {
            // close the prepared statement and resultset
            try {
                rs.close();
            }
            catch (Exception e1) {}

            try {
                stmt.close();
            }
            catch (Exception e1) {}
        }
    }

    static OrganizationKey createOrganization(Connection connection, CataPrincipal creator, Organization org) throws CataInsufficientPrivilegeException, CataDuplicateException, CataSecurityException, TXSerializedAccessException {
        PreparedStatement stmt = null;
        try {
            if (!PolicyManager.checkCreateOrg(connection, creator, org.getName())) {
                Object[] msgArgs = {MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.action.create.org")};
                throw new CataInsufficientPrivilegeException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.insufficientPrivilege"), msgArgs));
            }

            BigDecimal newOrgId = getNextOrgId();
            OrganizationKey newOrgKey = new OrganizationKey(newOrgId);

            stmt = connection.prepareStatement(CREATE_ORG_SQL);
            int columnIdx = 1;
            stmt.setBigDecimal(columnIdx++, newOrgId);
            stmt.setString(columnIdx++, org.getName());
            stmt.setString(columnIdx++, org.getDescription());
            stmt.setBigDecimal(columnIdx++, ((ObjectKey)creator.getPersonKey()).getId());
            stmt.setBigDecimal(columnIdx++, ((ObjectKey)creator.getPersonKey()).getId());

            String password = null;
            if (org.getPassword() != null) {
                password = MD5.encrypt(org.getPassword());
            }
            stmt.setString(columnIdx++, password);

            BigDecimal primaryContactId = null;
            if (org.getPrimaryContact() == null) {
                primaryContactId = null;
            }
            else {
                primaryContactId = createContact(connection, org.getPrimaryContact(), 1);   // Primary
            }
            stmt.setBigDecimal(columnIdx++, primaryContactId);

            BigDecimal secondaryContactId = null;
            if (org.getSecondaryContact() == null) {
                secondaryContactId = null;
            }
            else {
                secondaryContactId = createContact(connection, org.getSecondaryContact(), 2);   // Secondary
            }
            stmt.setBigDecimal(columnIdx++, secondaryContactId);

            stmt.setInt(columnIdx++, 0);
            stmt.setInt(columnIdx++, org.getInvitationExpirationInterval());

            stmt.setString(columnIdx++, org.getRepFullName());
            stmt.setString(columnIdx++, org.getCustomerNumber());

            stmt.executeUpdate();

            return newOrgKey;
        }
        catch (SQLException se) {
            MemsvcContext.getLogger().print(2, se);
            MemsvcContext.getLogger().debug("errorCode=" + se.getErrorCode() + ",sqlState=" + se.getSQLState());

            if (se.getErrorCode() == MemsvcContext.SQL_EXCEPTION_DUPLICATE
                    || se.getClass().getName().equals("com.ibm.ejs.cm.portability.DuplicateKeyException")) {
                throw new CataDuplicateException(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.duplicate.org.name"));
            }

            if (se.getErrorCode() == MemsvcContext.SQL_EXCEPTION_TX_SERIALIZE) {
                throw new TXSerializedAccessException();
            }

            Object args[] = {se};
            throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"), args), se);
        }
        catch (RuntimeException re) {
            re.printStackTrace();
            MemsvcContext.getLogger().print(2, re);
            Object args[] = {re};
            throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.runtime.common"), args), re);
        }
        finally {
            try {
               stmt.close();
            }
            catch (Exception ignore) {};
        }

    }

    static ResourceKey createResource(Connection connection, CataPrincipal creator, ResourceKey parentRscKey, Resource resource, boolean inheritAcl) throws CataInsufficientPrivilegeException, CataNotFoundException, CataDuplicateException, CataSecurityException, TXSerializedAccessException {
        PreparedStatement stmt = null;

        try {
            Resource parentResource = getResource(connection, ((ObjectKey)parentRscKey).getId());

            validateInfraSvcNameIdForResource(connection, resource, true);
            validateResourceType(resource);

            BigDecimal newResourceId = getNextResourceId();

            if (resource.getInfraServiceName().equals("unknown")) {
                resource.setInfraServiceId(newResourceId.toString());
            }

            ResourceKey newResourceKey = new ResourceKey(newResourceId);

            stmt = connection.prepareStatement(CREATE_RESOURCE_SQL);

            stmt.setBigDecimal(1, newResourceId);
            stmt.setBigDecimal(2, ((ObjectKey)parentRscKey).getId());

            if (((ObjectKey)parentRscKey).getId().equals(ROOT_RESOURCE_ID)) {
                // assign user specified org id or root org id(0) if unspecified
                stmt.setBigDecimal(3, (resource.getOrgKey() == null) ? ROOT_ORG_ID : ((ObjectKey)resource.getOrgKey()).getId());
            }
            else {
                // inherit org id from parent resource
                stmt.setBigDecimal(3, ((ObjectKey)parentResource.getOrgKey()).getId());
            }

            stmt.setString(4, resource.getName());
            stmt.setString(5, resource.getDescription());
            stmt.setString(6, resource.getType());
            stmt.setBoolean(7, true);
            stmt.setBigDecimal(8, ((ObjectKey)creator.getPersonKey()).getId());
            stmt.setBigDecimal(9, ((ObjectKey)creator.getPersonKey()).getId());
            stmt.setString(10, resource.getInfraServiceName());
            stmt.setString(11, resource.getInfraServiceId());

            stmt.executeUpdate();

            if (inheritAcl) {
                inheritAcl(connection, parentRscKey, newResourceKey, false);
            }

            return newResourceKey;
        }
        catch (SQLException se) {
            MemsvcContext.getLogger().print(2, "createResource(ResourceKey parentRscKey, Resource resource, boolean inheritAcl): parentRscKey=" + parentRscKey + ",resource=" + resource + ",inheritAcl=" + inheritAcl, se);
            MemsvcContext.getLogger().debug("errorCode=" + se.getErrorCode() + ",sqlState=" + se.getSQLState());

            if (se.getErrorCode() == MemsvcContext.SQL_EXCEPTION_DUPLICATE
                    || se.getClass().getName().equals("com.ibm.ejs.cm.portability.DuplicateKeyException")) {
                Object args[] = {parentRscKey};
                throw new CataDuplicateException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.duplicate.resource.name"), args));
            }

            if (se.getErrorCode() == MemsvcContext.SQL_EXCEPTION_TX_SERIALIZE) {
                throw new TXSerializedAccessException();
            }

            Object args[] = {se};
            throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"), args), se);

        }
        catch (CataSecurityException cse) {
            throw cse;
        }
        catch (RuntimeException re) {
            re.printStackTrace();
            MemsvcContext.getLogger().print(2, re);
            Object args[] = {re};
            throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.runtime.common"), args), re);
        }
        catch (Exception e) {
            Object args[] = {e};
            throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.common"), args), e);
        }
        finally {
            // close prepared statement
            try {
               stmt.close();
            }
            catch (Exception ignore) {};
        }
    }

    private static void createResourceAcl(Connection connection, ResourceKey rscKey, PersonKey personKey, GroupKey groupKey, String privileges, String status, CataPrincipal creator) throws SQLException, CataSecurityException {
        PreparedStatement stmt = null;
        try {
            stmt = connection.prepareStatement(CREATE_RESOURCE_ACL_SQL);

            stmt.setBigDecimal(1, ((ObjectKey)rscKey).getId());
            stmt.setBigDecimal(2, ((ObjectKey)groupKey).getId());
            stmt.setBigDecimal(3, ((ObjectKey)personKey).getId());
            stmt.setString(4, parsePrivilegeString(privileges));
            stmt.setString(5, status);
            stmt.setBigDecimal(6, ((ObjectKey)creator.getPersonKey()).getId());
            stmt.setBigDecimal(7, ((ObjectKey)creator.getPersonKey()).getId());


            stmt.executeUpdate();

        }
        finally {
            // close the prepared statement
            try {
               stmt.close();
            }
            catch (Exception ignore) {};
        }
    }


    private static Organization fetchOrg(ResultSet rs) throws SQLException {
        OrganizationKey orgKey = new OrganizationKey(rs.getBigDecimal("org_id"));
        Organization org = new Organization(orgKey);
        org.setName(rs.getString("org_name"));
        org.setDescription(rs.getString("org_desc"));
        org.setPrimaryContact((SQLDataContact)rs.getObject("primary_contact"));
        org.setSecondaryContact((SQLDataContact)rs.getObject("secondary_contact"));
        org.setStatus(rs.getInt("status_id"));
        org.setCreatedBy(rs.getString("created_by_login"));

        Date utilDate = rs.getTimestamp("created_date");
        if (utilDate != null) {
            org.setCreatedDate(new java.sql.Date(utilDate.getTime()));
        }
        org.setInvitationExpirationInterval(rs.getInt("invitation_exp_interval"));
        org.setMaxNumberOfUsers(rs.getBigDecimal("max_number_of_users").intValue());
        org.setCurrentNumberOfUsers(rs.getBigDecimal("current_number_of_users").intValue());

        org.setRepFullName(rs.getString("rep_full_name"));
        org.setCustomerNumber(rs.getString("customer_number"));
        return org;
    }

    static Enumeration getAclList(Connection connection, ResourceKey resourceKey) throws CataSecurityException {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try {
            UnsafeVector vec = new UnsafeVector();
            String sql = "select group_id, cata_user_id, cata_privileges, status from cata_resource_acl where resource_id = ?";
            stmt = connection.prepareStatement(sql);
            stmt.setBigDecimal(1, ((ObjectKey)resourceKey).getId());
            rs = stmt.executeQuery();
            while (rs.next()) {
                GroupKey dGroupKey = new GroupKey(rs.getBigDecimal("group_id"));
                PersonKey dUserKey = null;
                if (rs.getBigDecimal("cata_user_id").equals(new BigDecimal("0"))) {
                    dUserKey = null;
                }
                else {
                    dUserKey = new PersonKey(rs.getBigDecimal("cata_user_id"));
                }

                CataAclEntry curAcl = new CataAclEntry(dGroupKey, dUserKey, parsePrivileges(rs.getString("cata_privileges")), rs.getString("status"));
                vec.addElement(curAcl);
            }
            return vec.elements();
        }
        catch (SQLException se) {
            Object args[] = {se};
            throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"), args), se);
        }
        finally {
            // close the resultset and prepared statement
            try {
                rs.close();
            }
            catch (Exception e1) {}

            try {
                stmt.close();
            }
            catch (Exception e1) {}
        }
    }
}

package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.GroupKey;
import com.ellavia.memsvc.ObjectKey;
import com.ellavia.memsvc.OrganizationKey;
import com.ellavia.memsvc.PersonKey;
import com.ellavia.memsvc.Resource;
import com.ellavia.memsvc.ResourceKey;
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
import java.util.Set;

/**
 * Package-private helpers that read resources visible to a person or lying under a parent, turning
 * SQL failures into CataSecurityException.
 */
class AccessControlManagerImpl {

    /**
     * Returns enabled resources of the given type that the person reaches through every group in
     * groupKeySet, in a LinkedList. Returns null if the person's organization is inactive or
     * nothing matches. groupKeySet must be non-empty and type non-null.
     */
    static List getResourceList(Connection cnx, PersonKey pkey, Set groupKeySet, String type) throws CataInsufficientPrivilegeException, CataSecurityException {

      if (groupKeySet == null||groupKeySet.isEmpty()) {
        throw new CataSecurityException("groupKeySet could not be null or empty");
      }
      if (type == null) {
        throw new CataSecurityException("resource type could not be null");
      }
      // --------------------------------------------------------
      // SELECT resource_id, org_id, resource_name, resource_desc,
      //        infra_svc_name, infra_svc_id, parent_resource_id
      // FROM   cata_user_resource_v
      // WHERE  cata_user_id = ?
      //   <clause: (org_status_id = 1)>
      //   AND    group_id in ( ...
      //   AND    resource_status = 1
      //   AND    resource_type = ?
      // GROUP BY resource_id, org_id, resource_name, resource_desc,
      //          infra_svc_name, infra_svc_id, parent_resource_id
      // HAVING count(*) = number-of-groups;
      // --------------------------------------------------------
      final String query1 = "select resource_id, org_id, resource_name, resource_desc, infra_svc_name, "
                          + "infra_svc_id, parent_resource_id from cata_user_resource_v where cata_user_id = ? "
	                      + "and resource_type = ? and resource_status = 1";
      // The HAVING clause keeps only resources that come back once for every group in the set, so
      // a resource must be reachable through all the given groups, not just one. The count bound
      // last must equal the number of IN placeholders.
      final String query2 = " group by resource_id, org_id, resource_name, resource_desc, infra_svc_name, "
                          + "infra_svc_id, parent_resource_id having count(*) = ?";
      StringBuffer sbf = null;
      PreparedStatement pstmt = null;
      ResultSet rset = null;
      try {
        // if parent org is inactive, do not perform any query
        if (getOrgStatus(cnx, pkey) != 1) {
          return null;
        }

        sbf = new StringBuffer(query1);
        // Admins also see resources of inactive organizations, but the check above still requires
        // the person's own organization to be active.
        if ( !PolicyManager.isAdmin(cnx, pkey) ) {
          sbf.append(" and org_status_id = 1");
        }

        // aggregate group keys
        Object[] groupKeyArray = groupKeySet.toArray();
        // Always true here, because an empty set was rejected at the top, so the IN list is never
        // empty.
        if (groupKeyArray.length > 0) {
          sbf.append(" and group_id in (");
          // Emits length-1 "?," pieces and then a final "?". For three group keys this gives "in
          // (?,?,?)", matching the three ids bound below.
          for (int i= groupKeyArray.length-1; i>0; --i) {
            sbf.append("?,");
          }
          sbf.append('?').append(')');
        }

        sbf.append(query2);
        pstmt = cnx.prepareStatement(sbf.toString());

        int par = 1;
        pstmt.setBigDecimal(par++, ((ObjectKey) pkey).getId());
        pstmt.setString(par++, type);
        // Binds group ids in reverse array order. Order inside an IN list does not change the
        // result; only the count must match. Overall parameter order is user id, type, group ids,
        // then the group count.
        for (int i = groupKeyArray.length-1; i > -1; --i) {
          // Every element must be a GroupKey. Only SQLException is caught here, so a
          // ClassCastException propagates as is.
          pstmt.setBigDecimal(par++, ((GroupKey) groupKeyArray[i]).getId());
        }
        pstmt.setInt(par++, groupKeyArray.length);
        rset = pstmt.executeQuery();
        if (rset.next()) {
          List list = new LinkedList();
          do {
            Resource rsk = new Resource(
                                        new ResourceKey(rset.getBigDecimal("parent_resource_id")),
                                        new ResourceKey(rset.getBigDecimal("resource_id")),
                                        new OrganizationKey(rset.getBigDecimal("org_id")),
                                        rset.getString("resource_name")
                                       );
            rsk.setDescription(rset.getString("resource_desc"));
            // Every row passed the resource_status = 1 filter, so each resource is enabled.
            rsk.setEnabled(true);
            rsk.setInfraServiceId(rset.getString("infra_svc_id"));
            rsk.setInfraServiceName(rset.getString("infra_svc_name"));
            rsk.setType(type);
            list.add(rsk);
          } while (rset.next());
          return (LinkedList) list;
        }
      } catch (SQLException sqle) {
        MemsvcContext.getLogger().print(2, sqle);
        MemsvcContext.getLogger().debug("sql=" + sbf.toString());
        Object[] args = new Object[] { sqle };
        throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"), args), sqle);
      } finally {
        // Catching Exception also absorbs the NullPointerException when an early return left the
        // result set or statement unassigned.
        try { rset.close(); } catch (Exception ignore) {}
        try { pstmt.close(); } catch (Exception ignore) {}
      }
      // Reached when the query returns no rows, so callers get null both for an inactive
      // organization and for no matching resource, never an empty list.
      return null;
    }

    /**
     * Returns resources of the given type assigned to the person, plus those granted through the
     * person's active groups when recursive, in an ArrayList. Returns null if the organization is
     * inactive or nothing matches.
     */
    static List getResourceList(Connection cnx, PersonKey pkey, boolean recursive, String type, boolean includeInactiveResources) throws CataInsufficientPrivilegeException, CataSecurityException {

      if (type == null) {
        throw new CataSecurityException("resource type could not be null");
      }
      // both queries are in CONCEPTUAL FORM
      // --------------------------------------------------------
      // SELECT org_id, resource_id, resource_name, resource_desc,
      //        infra_svc_name, infra_svc_id, parent_resource_id,
      //        resource_status
      // FROM   cata_user_resource_v
      // WHERE  cata_user_id = ?
      //   <clause: (org_status_id = 1)>
      //   <clause: (resource_status = 1)>
      //   AND    resource_type = ?;
      // --------------------------------------------------------
      final String query1 = "org_id, resource_id, resource_name, resource_desc, infra_svc_name, "
                          + "infra_svc_id, parent_resource_id, resource_status from cata_user_resource_v "
                          + "where cata_user_id = ? and resource_type = ?";
      // union query if user has access rights through their groups as well
      // --------------------------------------------------------
      // SELECT a.org_id, a.resource_id, a.resource_name, a.resource_desc,
      //        a.infra_svc_name, a.infra_svc_id, a.parent_resource_id,
      //        a.resource_status
      // FROM   cata_group_resource_v a, cata_user_activegroup_v b
      // WHERE  b.cata_user_id = ?
      //   <clause: (org_status_id = 1)>
      //   <clause: (resource_status = 1)>
      //   AND    resource_type = ?
      //   AND    a.group_id = b.group_id;
      // --------------------------------------------------------
      final String query2 = "select a.org_id, a.resource_id, a.resource_name, a.resource_desc, "
                          + "a.infra_svc_name, a.infra_svc_id, a.parent_resource_id, a.resource_status "
                          + "from cata_group_resource_v a, cata_user_activegroup_v b where b.cata_user_id = ? "
                          + "and resource_type = ? and a.group_id = b.group_id";
      PreparedStatement pstmt = null;
      ResultSet rset = null;
      try {
        // if org is inactive, do not perform any query
        if (getOrgStatus(cnx, pkey) != 1) {
          return null;
        }

        String yqry = new StringBuffer(query1).toString();
        String uqry = new StringBuffer(query2).toString();

        boolean isAdmin = PolicyManager.isAdmin(cnx, pkey);
        StringBuffer sbf = new StringBuffer();
        // determine if we have to include inactive resources
        if (!includeInactiveResources) {
          sbf.append(" and resource_status = 1");
        }
        // determine if organization status should be taken into account
        if (!isAdmin) {
          sbf.append(" and org_status_id = 1");
        }

        StringBuffer qbuf = new StringBuffer();
        // The union adds resources granted through the user's active groups and drops duplicates
        // between the two halves. The non-recursive form uses distinct for the same reason. The
        // status and organization filters are appended to each half.
        if (recursive) {
          qbuf.append("select ").append(yqry).append(sbf.toString()).
               append(" union ").append(uqry).append(sbf.toString());
        } else {
          qbuf.append("select distinct ").append(yqry).append(sbf.toString());
        }

        pstmt = cnx.prepareStatement(qbuf.toString());
        int par = 1;
        pstmt.setBigDecimal(par++, ((ObjectKey) pkey).getId());
        pstmt.setString(par++, type);
        // The union has a second pair of user id and type placeholders, so they are bound again
        // only in recursive mode.
        if ( recursive ) {
          pstmt.setBigDecimal(par++, ((ObjectKey) pkey).getId());
          pstmt.setString(par++, type);
        }
        rset = pstmt.executeQuery();
        if (rset.next()) {
          List list = new ArrayList();
          do {
            Resource rsk = new Resource(
                                        new ResourceKey(rset.getBigDecimal("parent_resource_id")),
                                        new ResourceKey(rset.getBigDecimal("resource_id")),
                                        new OrganizationKey(rset.getBigDecimal("org_id")),
                                        rset.getString("resource_name")
                                       );
            rsk.setDescription(rset.getString("resource_desc"));
            // With inactive resources included, a resource_status of 0 reads as false and gives a
            // disabled resource.
            rsk.setEnabled(rset.getBoolean("resource_status"));
            rsk.setInfraServiceId(rset.getString("infra_svc_id"));
            rsk.setInfraServiceName(rset.getString("infra_svc_name"));
            rsk.setType(type);
            list.add(rsk);
          } while (rset.next());
          return (ArrayList) list;
        }
      } catch (SQLException sqle) {
        MemsvcContext.getLogger().print(2, sqle);
        Object[] args = new Object[] { sqle };
        throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"), args), sqle);
      } catch (RuntimeException re) {
        MemsvcContext.getLogger().print(2, re);
        Object[] args = new Object[] { re };
        throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.runtime.common"), args), re);
      } finally {
        try { rset.close(); } catch (Exception ignore) {}
        try { pstmt.close(); } catch (Exception ignore) {}
      }
      return null;
    }

  /**
   * Lists the direct children of parent straight from cata_resource, with no person, organization
   * or status filter, so disabled children are included.
   */
  static Enumeration getResourceList(Connection cnx, ResourceKey parent) throws CataSecurityException {
    return getResourceList(cnx, ((ObjectKey) parent).getId(), "parent_resource_id");
  }

  /**
   * Lists enabled children of resource that the person reaches directly or through active groups.
   * A null type means any type.
   */
  static Enumeration getResourceList(Connection cnx, ResourceKey resource, PersonKey pkey, String type)
                             throws CataSecurityException {
    // --------------------------------------------------------
    // SELECT  resource_id, org_id, resource_name, resource_desc,
    //         resource_type, infra_svc_name, infra_svc_id
    // FROM    cata_user_resource_v
    // WHERE   cata_user_id = ?
    //   AND     parent_resource_id = ?
    //   AND     resource_status = 1
    //   <clause: resource_type = 'type'>
    //   <clause: org_status_id = 1>
    // UNION
    // SELECT   a.resource_id, a.org_id, a.resource_name, a.resource_desc,
    //          a.resource_type, a.infra_svc_name, a.infra_svc_id
    // FROM     cata_group_resource_v a, cata_user_activegroup_v b
    // WHERE   b.cata_user_id = ?
    //   AND     a.group_id = b.group_id
    //   AND     a.parent_resource_id = ?
    //   AND     a.resource_status = 1
    //   <clause: a.resource_type = 'type'>
    //   <clause: a.org_status_id = 1>;
    // --------------------------------------------------------
    final String userQuery = "select resource_id, org_id, resource_name, resource_desc, resource_type, "
                           + "infra_svc_name, infra_svc_id from cata_user_resource_v where cata_user_id = ? "
                           + "and parent_resource_id = ? and resource_status = 1";
    final String grpQuery = "select a.resource_id, a.org_id, a.resource_name, a.resource_desc, a.resource_type, "
                           + "a.infra_svc_name, a.infra_svc_id from cata_group_resource_v a, cata_user_activegroup_v b "
                           + "where b.cata_user_id = ? and a.group_id = b.group_id and a.parent_resource_id = ? "
                           + "and a.resource_status = 1";
    PreparedStatement pstmt = null;
    ResultSet rset = null;
    try {
      UnsafeVector vt = new UnsafeVector();
      // if org is inactive, do not perform any query
      if (getOrgStatus(cnx, pkey) != 1) {
        // Unlike the list variants, an inactive organization yields an empty enumeration here, not
        // null.
        return vt.elements();
      }
      String userQry = new StringBuffer(userQuery).toString();
      String groupQry = new StringBuffer(grpQuery).toString();

      StringBuffer sbf = new StringBuffer(userQry);
      if (type != null) {
        sbf.append(" and resource_type = ?");
      }
      boolean isAdmin = PolicyManager.isAdmin(cnx, pkey);
      if (!isAdmin) {
        sbf.append(" and org_status_id = 1");
      }
      sbf.append(" union ").append(groupQry);
      if (type != null) {
        sbf.append(" and a.resource_type = ?");
      }
      if (!isAdmin) {
        sbf.append(" and a.org_status_id = 1");
      }
      pstmt = cnx.prepareStatement(sbf.toString());
      int par = 1;
      pstmt.setBigDecimal(par++, ((ObjectKey) pkey).getId());
      pstmt.setBigDecimal(par++, ((ObjectKey) resource).getId());
      // The type placeholder exists only when type is non-null, so binding follows the same
      // condition and order as the appended clauses: user id, parent id, then type, for each half.
      if (type != null) {
        pstmt.setString(par++, type);
      }
      pstmt.setBigDecimal(par++, ((ObjectKey) pkey).getId());
      pstmt.setBigDecimal(par++, ((ObjectKey) resource).getId());
      if (type != null) {
        pstmt.setString(par++, type);
      }
      rset = pstmt.executeQuery();

      while (rset.next()) {
        ResourceKey r = new ResourceKey(rset.getBigDecimal("resource_id"));
        // The parent key is the passed-in resource rather than a column value, since the query
        // only returns rows whose parent_resource_id equals it.
        Resource rsk = new Resource(
                                    resource,
                                    r,
                                    new OrganizationKey(rset.getBigDecimal("org_id")),
                                    rset.getString("resource_name"));
        rsk.setDescription(rset.getString("resource_desc"));
        rsk.setType(rset.getString("resource_type"));
        rsk.setInfraServiceName(rset.getString("infra_svc_name"));
        rsk.setInfraServiceId(rset.getString("infra_svc_id"));
        // Both halves of the union filter on resource_status = 1, so each resource is enabled.
        rsk.setEnabled(true);
        vt.addElement(rsk);
      }
      return vt.elements();
    } catch (SQLException sqle) {
      MemsvcContext.getLogger().print(2, sqle);
      Object[] args = new Object[] { sqle };
      throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"), args), sqle);
    } finally {
      try { rset.close(); } catch (Exception ignore) {}
      try { pstmt.close(); } catch (Exception ignore) {}
    }
  }

  /**
   * Reads cata_resource rows whose given column equals id, with the enabled flag taken from
   * resource_status.
   */
  private static Enumeration getResourceList(Connection cnx, BigDecimal id, String fieldName)
                                     throws CataSecurityException {
    // --------------------------------------------------------
    // SELECT  resource_id, org_id, resource_name, resource_desc,
    //         resource_type, infra_svc_name, infra_svc_id,
    //         parent_resource_id, resource_status
    // FROM    cata_resource
    // WHERE   <fldName> = ?;
    // --------------------------------------------------------
    PreparedStatement pstmt = null;
    ResultSet rset = null;
    try {
      UnsafeVector vt = new UnsafeVector();
      StringBuffer qry = new StringBuffer("select resource_id, org_id, resource_name, resource_desc, resource_type, "
                                          + "infra_svc_name, infra_svc_id, parent_resource_id, resource_status "
                                          + "from cata_resource where ");
      // fieldName goes into the SQL text rather than being bound, so it must be a column of
      // cata_resource. The caller above passes "parent_resource_id".
      qry.append(fieldName).append(" = ?");

      pstmt = cnx.prepareStatement(qry.toString());
      pstmt.setBigDecimal(1, id);
      rset = pstmt.executeQuery();
      while (rset.next()) {
        ResourceKey r = new ResourceKey(rset.getBigDecimal("resource_id", 0));
        Resource rsk = new Resource(
                                    new ResourceKey(rset.getBigDecimal("parent_resource_id", 0)),
                                    r,
                                    new OrganizationKey(rset.getBigDecimal("org_id", 0)),
                                    rset.getString("resource_name"));
        rsk.setDescription(rset.getString("resource_desc"));
        rsk.setType(rset.getString("resource_type"));
        rsk.setInfraServiceName(rset.getString("infra_svc_name"));
        rsk.setInfraServiceId(rset.getString("infra_svc_id"));
        // Only a status of exactly 1 counts as enabled.
        rsk.setEnabled(rset.getBigDecimal("resource_status", 0).intValue() ==
                       1);
        vt.addElement(rsk);
      }
      return vt.elements();
    } catch (SQLException sqle) {
      Object[] args = new Object[] { sqle };
      throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"), args), sqle);
    } finally {
      try { rset.close(); } catch (Exception ignore) {}
      try { pstmt.close(); } catch (Exception ignore) {}
    }
  }
}

package com.ellavia.memsvc.impl;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.ObjectKey;
import com.ellavia.memsvc.OrganizationKey;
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
import java.util.Enumeration;
import java.util.LinkedList;

/**
 * Static helpers that read cata_resource over a connection the caller owns. They close only their
 * own statements and result sets, never the connection, and turn every SQLException into a
 * CataSecurityException.
 */
class AccessControlManagerImpl
{
	/**
	 * Get a Resource identified by its infrastructure service name and id
	 * @param     infraServiceName  the infrastructure service name
	 * @param     infraServiceId    the infrastructure service id
	 * @return    a Resource, or null if none matches
	 */
	static Resource getResource(Connection con, String infraServiceName,
								String infraServiceId)
		throws CataSecurityException
	{
		PreparedStatement ps = null;
		ResultSet rs = null;

		Resource resource = null;
		try {
			ps = con.prepareStatement(
				"select " 
				+ "org_id, "
				+ "resource_name, " 
				+ "resource_desc, "
				+ "resource_type, " 
				+ "parent_resource_id, " 
				+ "resource_id, "
				+ "resource_status "
				+ "from cata_resource " 
				+ "where infra_svc_name = ? and infra_svc_id = ?");
			
			int iq = 1;
			ps.setString(iq++, infraServiceName);
			ps.setString(iq++, infraServiceId);
			rs = ps.executeQuery();
			// Only the first matching row is used; any further rows are ignored.
			if (rs.next()) {
				int i = 1;
				// Numeric columns are read with scale 0.
				BigDecimal orgId = rs.getBigDecimal(i++, 0);
				String name = rs.getString(i++);
				String desc = rs.getString(i++);
				String resType = rs.getString(i++);
				BigDecimal parentRid = rs.getBigDecimal(i++, 0);
				BigDecimal rid = rs.getBigDecimal(i++, 0);
				BigDecimal rsBD = rs.getBigDecimal(i++, 0);
				// Only resource_status 1 counts as enabled; any other value gives a disabled
				// Resource.
				boolean enabled = rsBD.intValue() == 1;
				resource = new Resource(new ResourceKey(parentRid),
										new ResourceKey(rid),
										new OrganizationKey(orgId), name);
				// Added optional infra services info
				resource.setDescription(desc);
				resource.setType(resType);
				// The infra service name and id are copied from the arguments rather than read
				// from the row.
				resource.setInfraServiceName(infraServiceName);
				resource.setInfraServiceId(infraServiceId);
				resource.setEnabled(enabled);
			} 		
		} catch (SQLException sqle) {
			// The SQLException is logged here, then rethrown with the shared localized database
			// error text as the message and the SQLException as the cause.
			MemsvcContext.getLogger().print(0, sqle);
			Object[] msgArgs1 = new Object[] { sqle };

			String errMsg = MessageFormat.format(
			 	MemsvcResourceBundles.getErrMsgBundle().getString(
			   	"memsvc.err.database.common"), msgArgs1);
			throw new CataSecurityException(errMsg, sqle);
		} finally {
			// rs and ps may still be null if preparing or executing failed. The empty catch
			// absorbs any close failure, so the original exception is the one that propagates.
			try {
				rs.close();
			} catch (Exception e) {
			}
			try {
				ps.close();
			} catch (Exception e) {
			}
		}

		return resource;
		
	}

	/**
	 * Get a Resource
	 * @param     resourceId  the key of the Resource to retrieve
	 * @return    a Resource, or null if none matches
	 */
	static Resource getResource(Connection con,
								BigDecimal resourceId)
		throws CataSecurityException
	{
		PreparedStatement ps = null;
		ResultSet rs = null;

		Resource resource = null;
		try {
			String query = 
				"select "
				+ "org_id, "
				+ "resource_name, "
				+ "resource_desc, "
				+ "resource_type, "
				+ "infra_svc_name, "
				+ "infra_svc_id, "
				+ "parent_resource_id, "
				+ "resource_status "
				+ "from cata_resource "
				+ "where resource_id = ? ";
				
			ps = con.prepareStatement(query);			
			int iq = 1;
			ps.setBigDecimal(iq++, resourceId);
			rs = ps.executeQuery();

			if (rs.next()) {
				int i = 1;
				BigDecimal orgId = rs.getBigDecimal(i++, 0);
				String name = rs.getString(i++);
				String desc = rs.getString(i++);
				String type = rs.getString(i++);
				String ifNa = rs.getString(i++);
				String ifId = rs.getString(i++);

				BigDecimal parentRid = rs.getBigDecimal(i++, 0);
				BigDecimal rsBD = rs.getBigDecimal(i++, 0);
				boolean enabled = rsBD.intValue() == 1;
				
				resource = new Resource(new ResourceKey(parentRid),
										new ResourceKey(resourceId),
										new OrganizationKey(orgId), name);
				// Added optional infra services info
				resource.setDescription(desc);
				resource.setType(type);
				resource.setInfraServiceName(ifNa);
				resource.setInfraServiceId(ifId);
				resource.setEnabled(enabled);
			}	
		} catch (SQLException sqle) {
			MemsvcContext.getLogger().print(0, sqle);
			Object[] msgArgs1 = new Object[] { sqle };

			String errMsg = MessageFormat.format(
			   MemsvcResourceBundles.getErrMsgBundle().getString(
			   "memsvc.err.database.common"), msgArgs1);
			throw new CataSecurityException(errMsg, sqle);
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
		return resource;
	}
	
	/**
	 * Get a Resource identified by its container resource and resource name
	 * @param     containerResId  the key of the container resource 
	 * @param     resourceName    the name of the Resource to retrieve
	 * @return    a Resource, or null if none matches
	 */
	static Resource getResource(Connection con, BigDecimal containerResId, 
			String resourceName) throws CataSecurityException
	{
		PreparedStatement ps = null;
		ResultSet rs = null;

		Resource resource = null;
		try {
			String query = 
				"select "
				+ "org_id, "
				+ "resource_name, "
				+ "resource_desc, "
				+ "resource_type, "
				+ "infra_svc_name, "
				+ "infra_svc_id, "
				+ "resource_id, "
				+ "resource_status "
				+ "from cata_resource "
				+ "where parent_resource_id = ? and resource_name = ?";
				
			ps = con.prepareStatement(query);			
			int iq = 1;
			ps.setBigDecimal(iq++, containerResId);
			ps.setString(iq++, resourceName);
			rs = ps.executeQuery();

			if (rs.next()) {
				int i = 1;
				BigDecimal orgId = rs.getBigDecimal(i++, 0);
				String name = rs.getString(i++);
				String desc = rs.getString(i++);
				String type = rs.getString(i++);
				String ifNa = rs.getString(i++);
				String ifId = rs.getString(i++);
				BigDecimal resId = rs.getBigDecimal(i++, 0);
				BigDecimal rsBD = rs.getBigDecimal(i++, 0);
				boolean enabled = rsBD.intValue() == 1;
				
				// The parent key comes from the containerResId argument, which equals the row's
				// parent_resource_id through the WHERE clause.
				resource = new Resource(new ResourceKey(containerResId),
										new ResourceKey(resId),
										new OrganizationKey(orgId), name);
				// Added optional infra services info
				resource.setDescription(desc);
				resource.setType(type);
				resource.setInfraServiceName(ifNa);
				resource.setInfraServiceId(ifId);
				resource.setEnabled(enabled);
			}	
		} catch (SQLException sqle) {
			MemsvcContext.getLogger().print(0, sqle);
			Object[] msgArgs1 = new Object[] { sqle };

			String errMsg = MessageFormat.format(
			   MemsvcResourceBundles.getErrMsgBundle().getString(
			   "memsvc.err.database.common"), msgArgs1);
			throw new CataSecurityException(errMsg, sqle);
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
		return resource;
	}	
	/**
	 * Get the keys of the resources in an organization
	 * @param     orgKey     the key of the Organization
	 * @return    an Enumeration of the ResourceKeys retrieved
	 */
	private static Enumeration getResourceKeyList(Connection con, OrganizationKey orgKey) 
									throws CataSecurityException
	{
		PreparedStatement ps = null;
		ResultSet rs = null;

		UnsafeVector uv;
		try {	
			uv = new UnsafeVector();
			
			String query = 
				"select resource_id "
				+ "from cata_resource "
				+ "where org_id = ?";
				
			ps = con.prepareStatement(query);
			
			// orgKey must be an ObjectKey, or this cast throws ClassCastException.
			ps.setBigDecimal(1, ((ObjectKey)orgKey).getId());
			rs = ps.executeQuery();
			
			while (rs.next()) {
				BigDecimal resourceId = rs.getBigDecimal("resource_id", 0);
				ResourceKey reourceKey = new ResourceKey(resourceId);
				uv.addElement(reourceKey);
			}
		} catch (SQLException sqle) {
			Object[] msgArgs1 = new Object[] { sqle };
			String errMsg = MessageFormat.format(
			   MemsvcResourceBundles.getErrMsgBundle().getString(
			   "memsvc.err.database.common"), msgArgs1);
			throw new CataSecurityException(errMsg, sqle);			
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
		
		// An organization with no resources gives an empty Enumeration, not null.
		return uv.elements(); 
	}	

	/**
	 * Get the keys of the resources directly contained in a resource
	 * @param     containerRkey     the key of the container Resource
	 * @param     leavesOnly        only return resources that contain no other resources
	 * @return    an Enumeration of the ResourceKeys retrieved
	 */
	private static Enumeration getResourceKeyList(Connection con,
												  ResourceKey containerRkey,
												  boolean leavesOnly)
		throws CataSecurityException
	{
		PreparedStatement ps = null;
		ResultSet rs = null;

		UnsafeVector uv;
		try {	
			uv = new UnsafeVector();
			
			String query = 
				"select cr1.resource_id "
				+ "from cata_resource cr1 "
				+ "where cr1.parent_resource_id = ?";
				
			if (leavesOnly) {
				// Leaves only: a child is kept only if no row names it as parent_resource_id.
				query = query + " and not exists ( select resource_id from cata_resource cr2 where cr2.parent_resource_id = cr1.resource_id)";
			}
			ps = con.prepareStatement(query);
			
			ps.setBigDecimal(1, ((ObjectKey)containerRkey).getId());
			rs = ps.executeQuery();
			
			while (rs.next()) {
				BigDecimal resourceId = rs.getBigDecimal("resource_id", 0);
				ResourceKey reourceKey = new ResourceKey(resourceId);
				uv.addElement(reourceKey);
			}
		} catch (SQLException sqle) {
			Object[] msgArgs1 = new Object[] { sqle };
			String errMsg = MessageFormat.format(
			   MemsvcResourceBundles.getErrMsgBundle().getString(
			   "memsvc.err.database.common"), msgArgs1);
			throw new CataSecurityException(errMsg, sqle);			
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
		
		return uv.elements(); 
	}

	/**
	 * Searches for enabled Resources of a resource type below a container resource
	 * that the user or one of the user's groups has an ACL entry for. Unless the user
	 * is an admin, only resources of enabled organizations are returned.
	 *
	 * @param  principal     - cata principal
	 * @param  containerRId  - the search top parent resource
	 * @param  resourceType  - resource type, or null for any type
	 * @param  level         - maximum tree depth, or 0 for no limit
	 * @return a <code>LinkedList</code> of the resources found, or null if none is
	 *         found or the principal's organization is not enabled
	 */
	static LinkedList getResourceList(Connection con, CataPrincipal principal, 
											ResourceKey containerRId, 
											String resourceType, int level)
		throws CataSecurityException
	{
		PreparedStatement ps = null;
		ResultSet rs = null;

		// An ACL row with cata_user_id 0 is a group entry and matches through g. The join with g
		// can repeat a match once per group, which is why the outer select is DISTINCT.
		String sql1 = 
			"START WITH resource_id = ? CONNECT BY PRIOR resource_id = parent_resource_id) r, cata_resource_acl acl, " +
			"(SELECT a.group_id from cata_user_group a, cata_group b, cata_org c " +
			"WHERE a.cata_user_id = ? AND a.group_id = b.group_id AND b.org_id = c.org_id AND c.status_id = 1) g " +
			"WHERE r.resource_id = acl.resource_id AND r.resource_status = 1 AND " + 
			"((acl.cata_user_id = ?) OR (acl.cata_user_id = 0 AND acl.group_id = g.group_id))";

		String sql2 =
			"START WITH resource_id = ? CONNECT BY PRIOR resource_id = parent_resource_id) r, cata_resource_acl acl, " +
			"(SELECT a.group_id from cata_user_group a, cata_group b, cata_org c " +
			"WHERE a.cata_user_id = ? AND a.group_id = b.group_id AND b.org_id = c.org_id AND c.status_id = 1) g, cata_org o " +
			"WHERE r.resource_id = acl.resource_id AND r.resource_status = 1 AND " + 
    		"((acl.cata_user_id = ?) OR (acl.cata_user_id = 0 AND acl.group_id = g.group_id)) AND "+
			"r.org_id = o.org_id AND o.status_id = 1";

		StringBuffer sqlBuf = null;
		
		try {
			// First Check organization
			int orgStatus = getOrgStatus(con, principal.getOrgKey());
			// Any status other than 1 returns null before the admin check, so admins of a disabled
			// organization also get null.
			if (orgStatus != 1) 
				return null;
			
			// The inner select is left open here. The optional WHERE filters and then START WITH
			// ... CONNECT BY are appended straight after it, so each fragment must end with a
			// space.
			sqlBuf = new StringBuffer("SELECT DISTINCT r.org_id, r.parent_resource_id, r.resource_id, " +
									  "r.resource_name, r.resource_desc, r.resource_type, " + 
									  "r.infra_svc_name, r.infra_svc_id, r.resource_status FROM " +
									  "(SELECT * FROM cata_resource ");

			// append level and resourceType if they are needed
			if (resourceType != null || level > 0) {
				// WHERE is written only when at least one filter applies, and AND only when both
				// do. Because Oracle applies this WHERE after building the hierarchy, LEVEL <= ?
				// limits the depth counted from the start resource.
				sqlBuf.append("WHERE ");
				if (level > 0)
					sqlBuf.append("LEVEL <= ? ");
				if (resourceType != null) {
					if (level > 0)
						sqlBuf.append("AND ");
					sqlBuf.append("resource_type = ? ");
				}
			}
			
			// get the sql statement base on whether the person is an admin or not
			boolean isAdmin = false;
			isAdmin = PolicyManager.isAdmin(con, principal.getPersonKey());

			// Admins get sql1, which has no cata_org join, so their results include resources of
			// disabled organizations. Everyone else gets sql2, which keeps only resources whose
			// organization has status 1.
			if (isAdmin) 
				sqlBuf.append(sql1);
			else 
				sqlBuf.append(sql2);
			
			// The placeholder order is LEVEL, then resource_type, then the START WITH id, then the
			// group user id, then the ACL user id. The bindings below must follow that same order,
			// which shifts when either optional filter is left out.
			ps = con.prepareStatement(sqlBuf.toString());
			int index = 1;
			// set the parameters for statement
			if (level > 0)
				ps.setBigDecimal(index++, new BigDecimal((double) level));
			if (resourceType != null)
				ps.setString(index++, resourceType);

			// The person id is bound twice: once to pick the user's groups in enabled
			// organizations, and once to match ACL rows written for the user directly.
			ps.setBigDecimal(index++, ((ObjectKey)containerRId).getId());
			ps.setBigDecimal(index++, ((ObjectKey)principal.getPersonKey()).getId());	
			ps.setBigDecimal(index++, ((ObjectKey)principal.getPersonKey()).getId());	

			rs = ps.executeQuery();

			// When nothing matches, the result is null rather than an empty list.
			if (rs.next()) {
				Resource res = null;
				LinkedList resourceList = new LinkedList();
				do {					
					res = new Resource(new ResourceKey(rs.getBigDecimal("parent_resource_id")), 
									   new ResourceKey(rs.getBigDecimal("resource_id")), 
									   new OrganizationKey(rs.getBigDecimal("org_id")), 
									   rs.getString("resource_name"));
					res.setDescription(rs.getString("resource_desc"));
					res.setType((rs.getString("resource_type")));
					res.setInfraServiceName((rs.getString("infra_svc_name")));
					res.setInfraServiceId((rs.getString("infra_svc_id")));
					res.setEnabled(rs.getBigDecimal("resource_status").intValue() == 1);					
					resourceList.add(res);
				} while (rs.next());
				return resourceList;
			}
			return null;
			
		} catch (SQLException sqle) {
			MemsvcContext.getLogger().print(0, sqle);
			// The built SQL text is logged so that a failure can be traced to the exact
			// combination of filters and admin branch that produced it.
			MemsvcContext.getLogger().debug("sqlBuf=" + sqlBuf);

			Object[] msgArgs1 = new Object[] { sqle };
			String errMsg = MessageFormat.format(
			    MemsvcResourceBundles.getErrMsgBundle().getString(
				"memsvc.err.database.common"), msgArgs1);
			throw new CataSecurityException(errMsg, sqle);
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
	
	/**
	 * Get a collection of resources contained in a organization
	 * @param     orgKey     the key of the Organization
	 * @return    an Enumeration of resources retrieved
	 */
	static Enumeration getResourceList(Connection con, OrganizationKey orgKey) 
						 throws CataSecurityException
	{
		BigDecimal oid = ((ObjectKey)orgKey).getId();
		return getResourceList(con, oid, "org_id");
	}
}

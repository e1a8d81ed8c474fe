package com.ellavia.memsvc.impl;
import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.GroupKey;
import com.ellavia.memsvc.ObjectKey;
import com.ellavia.memsvc.OrganizationKey;
import com.ellavia.memsvc.PersonKey;
import com.ellavia.memsvc.ResourceKey;
import com.ellavia.memsvc.impl.util.StrFunc;
import com.bravoria.memsvc.util.MemsvcResourceBundles;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

class AccessControlManagerImpl
{

	/**
	 * This must be set before any method runs. Its columns are both selected and read back by
	 * addToPrivileges, and it must contain "cata_privileges" for the qualified copies below.
	 */
	static String PRIV_COLUMNS_SQL;

	// Methods with package level access

	/**
	 *	Get a collection of users registered for a resource,
	 *  optionally restricted to certain groups.
	 *
	 *	@param	conn		- connection
	 *	@param	rkey		- resource in question
	 *	@param	glist		- list of GroupKeys to consider
	 *					(can be null to look at all users)
	 *
	 *	@return		A collection of Principals
	 *
	 *	@exception		CataInsufficientPrivilegeException if no access
	 *	@exception		CataSecurityException on db error
	 */
	static Map getPrincipalList(
		Connection conn,
		ResourceKey rkey,
		Set glist
		)
		throws
			CataInsufficientPrivilegeException,
			CataSecurityException
	{

		ResultSet rset = null;
		PreparedStatement stmt = null;

		try
		{
			StringBuffer sqlbuf = new StringBuffer(
				"select p.org_id, p.cata_user_id, p.cata_user_login, "
				+ "p.first_name, p.last_name, ")
				.append(PRIV_COLUMNS_SQL)
				.append(" from "
					+ "cata_resource_acl_v acl, cata_principal_v p"
					+ " where acl.resource_id = ?"
					+ " and acl.resource_status = 1"
					+ " and acl.cata_user_id = p.cata_user_id");

			// This yields one row per user, so PRIV_COLUMNS_SQL must be valid inside a grouped
			// query.
			final String GRPBY_SQL =
				" group by p.cata_user_id, p.org_id, p.cata_user_login, "
				+ "p.first_name, p.last_name";

			java.math.BigDecimal resid = ((ObjectKey) rkey).getId();
			java.math.BigDecimal gid = null;

			//second arg of PreparedStatement.setBigDecimal() can't be null

			Object[] gidAry = null;

			// A null or empty glist drops the group filter, so every user on the resource's ACL is
			// considered.
			if ((glist == null) || (glist.isEmpty()))
			{
				sqlbuf.append(GRPBY_SQL);
			}
			else
			{
				sqlbuf.append(" and acl.group_id in (");
				int i = 0;
				gidAry = glist.toArray();
				// One "?" is written per group, and the bind loop below must set exactly that
				// many; 3 groups give "(?,?,?)".
				for (i = gidAry.length; i > 1; --i)
				{
					sqlbuf.append("?,");
				}
				sqlbuf.append("?)");
			 	sqlbuf.append(GRPBY_SQL);
			}

			MemsvcContext.getLogger().debug(
				new StringBuffer("sql=").append(sqlbuf.toString()).toString());

			stmt = conn.prepareStatement(sqlbuf.toString());
			int i = 1;
			stmt.setBigDecimal(i++, resid);

			if (gidAry != null)
			{
				// Ids are bound in reverse, which is harmless because the placeholders only feed
				// an IN list.
				for (int j = gidAry.length -1; j > -1; --j)
				{
					gid = ((GroupKey) gidAry[j]).getId(); // prevent unreported
					// class cast exception
					stmt.setBigDecimal(i++, gid);
				}
			}
			rset = stmt.executeQuery();

			// Returns null rather than an empty map when nothing matches; callers must check for
			// it.
			if (rset.next() == false)
			{
				// No principals found
				return null;
			}

			HashMap res = new HashMap();
			do
			{
				// Form the priciponal key and principal
				CataPrincipalImpl p =
					new CataPrincipalImpl(
						new PersonKey(rset.getBigDecimal("cata_user_id")),
						rset.getString("cata_user_login"),
						rset.getString("first_name"),
						rset.getString("last_name"),
						new OrganizationKey(rset.getBigDecimal("org_id")));

				StringBuffer privileges = new StringBuffer();
				addToPrivileges(privileges, rset);
				// Principals are map keys, so rows equal under CataPrincipalImpl.equals replace
				// earlier ones.
				res.put(p, privileges.toString());
			}
			while (rset.next() == true);
			return res;
		}
		catch (SQLException sqle)
		{
			// The SQLException is both the message argument and the cause of the thrown exception.
			Object[] args = {sqle};
			throw new CataSecurityException(
				MessageFormat.format(MemsvcResourceBundles
					.getErrMsgBundle().getString("memsvc.err.database.common")
						, args), sqle );
		}
		finally
		{
			// rset and stmt are still null if the failure came before they were set; that
			// exception is swallowed together with any close error.
			try
			{
				rset.close();
			}
			catch (Exception e) {}

			try
			{
				stmt.close();
			}
			catch (Exception e) {}
		}
	} // end getPrincipalList(-, -, -)


	/**
	 *	Get all the Principals for a set of groups
	 *
	 *	@param	conn			- connection
	 *	@param	glist			- list of GroupKeys to consider
	 *					(can be null to look at all users)
	 *	@param	reqAllGroups	 Only retrieve principals that belong
     *  to each group in the glist
	 *	@param  okey The organization they belong to.
	 *                  If null then all allowed
	 *
	 *	@return		A collection of Principals
	 *
	 *	@exception		CataInsufficientPrivilegeException if no access
	 *	@exception		CataSecurityException on db error
	 */
	static List getPrincipalList(
		Connection conn,
		Set glist,
		boolean reqAllGroups,
		OrganizationKey okey
		)
		throws
			CataInsufficientPrivilegeException,
			CataSecurityException
	{
		ResultSet rset = null;
		PreparedStatement stmt = null;

		try
		{
			// The bound count equals the number of requested groups, so a principal matches only
			// if it has a cata_user_group row for every group in glist.
			String sql =
				"select p.cata_user_id, p.cata_user_login, p.first_name, "
				+ "p.last_name, p.org_id from cata_principal_v p "
				+ "where ? = (select count(*) from cata_user_group ug "
				+ "where ug.cata_user_id = p.cata_user_id";

		 	String sql1 =
				"select p.cata_user_id, p.cata_user_login, p.first_name, "
				+ "p.last_name, p.org_id from cata_principal_v p "
				+ "where exists (select group_id from cata_user_group ug "
				+ "where p.cata_user_id = ug.cata_user_id";

			Object[] gidAry = null;

			String inClause = null;

			//second arg of PreparedStatement.setBigDecimal() can't be null
            if (glist != null && glist.isEmpty() == false)
            {
    			gidAry = glist.toArray();
    			StringBuffer sqlbuf = new StringBuffer(" and ug.group_id in (");

                for (int i = gidAry.length; i > 1; --i)
                    sqlbuf.append("?,");

                // The second parenthesis closes the subquery opened in sql or sql1.
                sqlbuf.append("?))");
                inClause = sqlbuf.toString();
            }

            StringBuffer fullsqlbuf;
            // reqAllGroups has no effect when glist is null or empty.
            if (reqAllGroups && gidAry != null)
            {
                fullsqlbuf = new StringBuffer(sql);
            }
            else
            {
                fullsqlbuf = new StringBuffer(sql1);
            }

            if (inClause != null)
            {
                fullsqlbuf.append(inClause);
            }

            if (okey != null)
            {
                fullsqlbuf.append(" and org_id = ?");
            }

			MemsvcContext.getLogger().debug(
				new StringBuffer("sqlBuf=").append(fullsqlbuf).toString());

		 	stmt = conn.prepareStatement(fullsqlbuf.toString());

			java.math.BigDecimal gid = null;

			// Binding order must follow the SQL text: the group count first, then the group ids,
			// then the organization.
			int i = 1;

			if (reqAllGroups && gidAry != null)
			{
				stmt.setBigDecimal(i++, java.math.BigDecimal.valueOf(gidAry.length));
			}

			if (gidAry != null)
			{
				for (int j = gidAry.length -1; j > -1; --j)
				{
					gid = ((GroupKey) gidAry[j]).getId();
					// prevent unreported class cast exception
					stmt.setBigDecimal(i++, gid);
				}
			}

			if (okey != null)
			{
				stmt.setBigDecimal(i++, ((ObjectKey) okey).getId());
			}
			rset = stmt.executeQuery();

			if (rset.next() == false)
			{
				// No principals found
				return null;
			}

			LinkedList res = new LinkedList();
			do
			{
				// Form the priciponal key and principal
				res.add(new CataPrincipalImpl(
						new PersonKey(rset.getBigDecimal("cata_user_id")),
						rset.getString("cata_user_login"),
						rset.getString("first_name"),
						rset.getString("last_name"),
						new OrganizationKey(rset.getBigDecimal("org_id"))
					)
				);
			}
			while (rset.next() == true);
			return res;
		}
		catch (SQLException sqle)
		{
			Object[] args = {sqle};
			throw new CataSecurityException(
				MessageFormat.format(
					MemsvcResourceBundles
						.getErrMsgBundle()
						.getString("memsvc.err.database.common")
					, args), sqle );
		}
		finally
		{
			try
			{
				rset.close();
			}
			catch (Exception e) {}

			try
			{
				stmt.close();
			}
			catch (Exception e) {}
		}
	} // end getPrincipalList(-, -, -,-)

	/**
	 *	Get the user's privileges for a given resource.
	 *	This is the set of privileges inherited from group
	 *	memberships and through explicit user privileges.
	 *
	 *	@param	conn				- connection
	 *	@param	p					- user & org in question
	 *	@param	rsckey				- resource in question
	 *
	 *	@return		String Privileges
	 *
	 *	@exception		CataSecurityException on db error
	 */
	static String getPrivileges(
		Connection conn,
		CataPrincipal p,
		ResourceKey rsckey
		)
		throws CataSecurityException
	{
		PreparedStatement stmt = null;
		ResultSet rset = null;

		try
		{
			// First, ensure that current organization is ACTIVE
			// else allow no resources to be seen

			int orgStatus = getOrgStatus(conn, p.getOrgKey());
			// Status 1 is the only one accepted. Any other organization gets null, meaning no
			// privileges.
			if (orgStatus != 1)
			{
				return null;
			}

			String sql =
				new StringBuffer("SELECT ")
					.append(PRIV_COLUMNS_SQL)
					.append(" FROM cata_access_resource_v ")
					.append("WHERE resource_id = ? AND cata_user_id = ? AND org_status_id = 1 ")
		    		.append("UNION ")	//group security
					.append("SELECT ")
					.append(StrFunc.replace(PRIV_COLUMNS_SQL, "cata_privileges", "a.cata_privileges"))
					.append(" FROM cata_group_access_resource_v a, cata_user_activegroup_v b ")
					.append("WHERE resource_id = ? AND a.group_id = b.group_id AND b.cata_user_id = ? AND a.org_status_id = 1").toString();

			
			//Administrators can view privs for objects outside of organization

			String sqlAdmin =
					new StringBuffer("SELECT ")
						.append(PRIV_COLUMNS_SQL)
						.append(" FROM cata_access_resource_v ")
						.append("WHERE resource_id = ? AND cata_user_id = ? ")
						.append("UNION ")	//group security
						.append("SELECT ")
						.append(StrFunc.replace(PRIV_COLUMNS_SQL, "cata_privileges", "a.cata_privileges"))
						.append(" FROM cata_group_access_resource_v a, cata_user_activegroup_v b ")
						.append("WHERE resource_id = ? AND a.group_id = b.group_id AND b.cata_user_id = ?").toString();


			// The admin statement drops the org_status_id = 1 conditions but keeps the same four
			// parameters.
			if (PolicyManager.isAdmin(conn, p.getPersonKey()))
			{
				stmt = conn.prepareStatement(sqlAdmin);
			}
			else
			{
				stmt = conn.prepareStatement(sql);
			}
			// The parameters come in pairs, resource then user, one pair for each half of the
			// UNION.
			stmt.setBigDecimal(1, ((ObjectKey) rsckey).getId());
			stmt.setBigDecimal(2, ((ObjectKey) p.getPersonKey()).getId());
			stmt.setBigDecimal(3, ((ObjectKey) rsckey).getId());
			stmt.setBigDecimal(4, ((ObjectKey) p.getPersonKey()).getId());
			rset = stmt.executeQuery();

			if (rset.next() == false)
			{
				return null;
			}

			// Only the first row is checked; a null priv1 there means no privilege at all.
			if (rset.getBigDecimal("priv1") == null)
			{
				return null;
			}

			// the principal has some privilege, as calculated in the SQL above
			StringBuffer privileges = new StringBuffer();
			do
			{
				addToPrivileges(privileges, rset);
			}
			while (rset.next() == true);

			return privileges.toString();
		}
		catch (SQLException sqle)
		{
			// Unlike the other methods, this one logs the SQLException before wrapping it.
			MemsvcContext.getLogger().print(0, sqle);
			Object[] args = {sqle};
			throw new CataSecurityException(
				MessageFormat.format(MemsvcResourceBundles
					.getErrMsgBundle().getString("memsvc.err.database.common")
						, args), sqle );
		}
		finally
		{
			try
			{
				// Close ResultSet object
				rset.close();
			}
			catch (Exception e)
			{}
			try
			{
				stmt.close();
			}
			catch (Exception e)
			{}
		}
	} // end getPrivileges(-,-,-)


	/**
	 *	Get a set of resources and which privileges the principal has to each
	 *  in a batched query. Note that at the current time the resources should
	 *  all belong to the same resource type. This is no explicitly enforced by
	 *  this method.
	 *
     *  @param  conn View's connection
	 *	@param	p	Requesting user/org
	 *  @param  rsckeys set of ResourceKey objects
	 *
	 *	@return		Map of objects with privileges
     * @throws CataSecurityException on db error
     *
	 */
	static Map getPrivilegesBatch(
		Connection conn,
		CataPrincipal p,
		Set rsckeys
		)
		throws CataSecurityException
	{
		PreparedStatement stmt = null;
		ResultSet rset = null;

		try
		{
			// First, ensure that current organization is ACTIVE
			// else allow no resources to be seen

			int orgStatus = getOrgStatus(conn, p.getOrgKey());
			if (orgStatus != 1)
			{
				// An inactive organization yields an empty map here, whereas getPrivileges returns
				// null.
				return new HashMap();
			}

            // rsckeys must not be empty. Each key is written into the SQL text through its
            // toString, not bound as a parameter, and the trailing comma is overwritten by the
            // closing parenthesis: keys whose text is 5 and 7 give "(5,7,)" and then "(5,7)".
            StringBuffer sb = new StringBuffer("(");
            for (Iterator i = rsckeys.iterator(); i.hasNext(); )
            {
                sb.append(i.next()).append(',');
            }
            sb.setCharAt(sb.length() - 1, ')');
			String screskes = sb.toString();

			String sql =
				new StringBuffer("SELECT resource_id, ")
					.append(PRIV_COLUMNS_SQL)
					.append(" FROM cata_access_resource_v ")
					.append("WHERE resource_id IN ").append(screskes)
					.append(" AND cata_user_id = ? AND org_status_id = 1 GROUP BY resource_id ")
		    		.append("UNION ")	//group security
					.append("SELECT a.resource_id, ")
					.append(PRIV_COLUMNS_SQL)
					.append(" FROM cata_group_access_resource_v a, cata_user_activegroup_v b ")
					.append("WHERE resource_id IN ").append(screskes)
					.append(" AND a.group_id = b.group_id AND b.cata_user_id = ? ")
					.append("AND a.org_status_id = 1 GROUP BY a.resource_id ORDER BY resource_id").toString();


			String sqlAdmin =
					new StringBuffer("SELECT resource_id, ")
						.append(PRIV_COLUMNS_SQL)
						.append(" FROM cata_access_resource_v ")
						.append("WHERE resource_id IN ").append(screskes)
						.append(" AND cata_user_id = ? GROUP BY resource_id ")
						.append("UNION ")	//group security
						.append("SELECT a.resource_id, ")
						.append(PRIV_COLUMNS_SQL)
						.append(" FROM cata_group_access_resource_v a, cata_user_activegroup_v b ")
						.append("WHERE resource_id IN ").append(screskes)
						.append(" AND a.group_id = b.group_id AND b.cata_user_id = ? ")
						.append("GROUP BY a.resource_id ORDER BY resource_id").toString();


			if (PolicyManager.isAdmin(conn, p.getPersonKey()))
			{
				stmt = conn.prepareStatement(sqlAdmin);
			}
			else
			{
				stmt = conn.prepareStatement(sql);
			}
			java.math.BigDecimal cuid = ((ObjectKey) p.getPersonKey()).getId();
			// Only the user id is bound, once for each UNION half, since the resource ids are
			// already in the SQL text.
			stmt.setBigDecimal(1, cuid);
			stmt.setBigDecimal(2, cuid);
			rset = stmt.executeQuery();

            HashMap ret = new HashMap();
			if (rset.next() == false)
			{
				return ret;
			}

            // This grouping depends on ORDER BY resource_id. Both UNION halves can return a row
            // for the same resource, and those rows are appended into one buffer before the map
            // entry is written.
            java.math.BigDecimal curid = rset.getBigDecimal(1);
            // user possibly has some privs, as calculated in the SQL above;
            // rows are ordered by resource_id, so privileges are collected per resource
            StringBuffer buf = new StringBuffer();
			addToPrivileges(buf, rset);

            while (rset.next() == true)
            {
                java.math.BigDecimal compid = rset.getBigDecimal(1);
                // The ids come from the same column, so BigDecimal.equals, which also compares
                // scale, matches equal ids here.
                if (!compid.equals(curid))
                {
                    ret.put(new ResourceKey(curid), buf.toString());
                    curid = compid;
                    buf = new StringBuffer();
                }
                addToPrivileges(buf, rset);
            }

            // The last resource's buffer is stored only after the loop, because no later row
            // triggers its put.
            ret.put(new ResourceKey(curid), buf.toString());
			return ret;
		}
		catch (SQLException sqle)
		{
			Object[] args = {sqle};
			throw new CataSecurityException(
				MessageFormat.format(MemsvcResourceBundles
					.getErrMsgBundle().getString("memsvc.err.database.common")
						, args), sqle );
		}
		finally
		{
			try
			{
				// Close ResultSet object
				rset.close();
			}
			catch (Exception e)
			{}
			try
			{
				stmt.close();
			}
			catch (Exception e)
			{}
		}
	} // end getPrivilegesBatch(-,-,-)

} // end class AccessControlManagerImpl

package com.ellavia.memsvc.impl;
import com.ellavia.memsvc.CataDuplicateException;
import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataInvalidDataException;
import com.ellavia.memsvc.CataNotFoundException;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.GroupKey;
import com.ellavia.memsvc.ObjectKey;
import com.ellavia.memsvc.OrganizationKey;
import com.ellavia.memsvc.ResourceKey;
import com.bravoria.memsvc.util.MemsvcResourceBundles;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Iterator;

class AccessControlManagerImpl {
  static String NO_PRIV="";
  static String PRIV_CHARS="crud";
  private static final BigDecimal ROOT_RESOURCE_ID = BigDecimal.valueOf(0);

	/**
	 * Rejects ids below 5000 before any SQL runs. The check uses intValue(), so ids beyond int
	 * range are truncated before the comparison.
	 */
	static void moveResource(Connection conn, CataPrincipal p,
		ResourceKey resourceKey, ResourceKey parentResourceKey)
		throws CataInsufficientPrivilegeException, CataNotFoundException, CataDuplicateException, CataSecurityException, TXSerializedAccessException
	{
	// resource ids below 5000 are predefined
	if (((ObjectKey)resourceKey).getId().intValue() < 5000)
		throw new CataSecurityException(8, "Moving a predefined resource is not allowed.");

		PreparedStatement stmt2 = null;

		try
		{
			// Only the parent link changes. Rows under the moved resource keep their parent ids,
			// so the whole subtree moves with it.
			stmt2 = conn.prepareStatement("update cata_resource set parent_resource_id=? where resource_id=?");
			stmt2.setBigDecimal(1, ((ObjectKey)parentResourceKey).getId());
			stmt2.setBigDecimal(2, ((ObjectKey)resourceKey).getId());
			int rc2 = stmt2.executeUpdate();
			
			// An update count of zero means no row has this resource id.
			if (rc2 == 0)
			{
				Object[] args = { resourceKey };
				
				throw new CataNotFoundException(
					MessageFormat.format(
						MemsvcResourceBundles.getErrMsgBundle().
							getString("memsvc.err.notFound.resource"), args));
			}
		}
		catch (SQLException sqe)
		{
			MemsvcContext.getLogger().print(2, sqe);
			MemsvcContext.getLogger().debug("errorCode=" + sqe.getErrorCode() + ",sqlState=" + sqe.getSQLState());
			
			// A duplicate is recognised by either the error code or the WebSphere
			// DuplicateKeyException class name. It is reported against the new parent, because the
			// clash is with a sibling name under that parent.
			if (sqe.getErrorCode() == MemsvcContext.SQL_EXCEPTION_DUPLICATE ||
                sqe.getClass().getName().equals("com.ibm.ejs.cm.portability.DuplicateKeyException"))
                        {
                            Object[] args = { parentResourceKey };
                            throw new CataDuplicateException(MessageFormat.format(
                                    MemsvcResourceBundles.getErrMsgBundle().getString(
                                            "memsvc.err.duplicate.resource.name"), args), sqe);                
                        }
                        else
                        if (sqe.getErrorCode() == MemsvcContext.SQL_EXCEPTION_TX_SERIALIZE)
                            throw new TXSerializedAccessException();
                        else
                        {
                            Object[] args = { sqe };
                            throw new CataSecurityException(MessageFormat.format(
                                    MemsvcResourceBundles.getErrMsgBundle().getString(
                                            "memsvc.err.database.common"), args), sqe);
                        }
                    }
                    catch(CataSecurityException e)
                    {
                        throw e;
                    }
                    catch(RuntimeException runE)
                    {
                        runE.printStackTrace();
                        MemsvcContext.getLogger().print(2, runE);
                        Object[] args = { runE };
                        throw new CataSecurityException(MessageFormat.format(
                                MemsvcResourceBundles.getErrMsgBundle().getString(
                                        "memsvc.err.runtime.common"), args), runE);
                    }
        
                    catch(Exception e)
                    {
                        Object[] args = { e };
                        throw new CataSecurityException(MessageFormat.format(
                                MemsvcResourceBundles.getErrMsgBundle().getString(
                                        "memsvc.err.common"), args), e);
                    }
		
			finally
			{
				// stmt2 is still null if prepareStatement failed. The resulting exception is
				// swallowed here with any close error, so the original exception is not masked.
				try
				{
					stmt2.close();
				}
				catch(Exception anyE)
				{
				}
			}
	}

    /**
     * Null yields NO_PRIV. Any character outside PRIV_CHARS raises CataInvalidDataException naming
     * that character. Scanning runs from the end, so the last bad character is the one reported.
     */
    static String parsePrivilegeString(String privs)
        throws CataInvalidDataException
    {
        if(privs==null)
        {
            return NO_PRIV;
        }
        StringBuffer result= new StringBuffer(NO_PRIV);
        for(int i2= privs.length()-1;i2>=0;--i2)
        {
            int pos= PRIV_CHARS.indexOf(privs.charAt(i2));
            if(pos >=0)
            {
                result.setCharAt(pos, '1');
            }
            else
            {
                Object[] args = { new Character(privs.charAt(i2)) };
                throw new CataInvalidDataException(MessageFormat.format(
                       MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.invalid.privChar"), args));
            }
        }
        return result.toString();
    }

    /**
     * Reads the first PRIV_CHARS.length() characters of privs, so shorter input throws. Letters
     * come out in reverse order, e.g. "1101" gives "drc".
     */
    static String parsePrivileges(String privs)
    {
        StringBuffer result=new StringBuffer();
        for(int i2=PRIV_CHARS.length()-1;i2>=0;--i2)
        {
            if(privs.charAt(i2)=='1')
                result.append(PRIV_CHARS.charAt(i2));
        }
        return result.toString();
    }

	/**
	 * change the access as if all parent will pass on its access control entries
	 * to current resource.
	 */
	private static void passOnAclToAll(Connection conn, ResourceKey currentRes, ResourceKey parentRes) throws CataSecurityException
	{
		// currentRes is passed down unchanged. Recursion reaches the deepest children first and
		// only then calls inheritAcl for each level on the way back up. The walk stops at nodes
		// whose list has no elements.
		Enumeration en = getResourceKeyList(conn, parentRes, false);
		while(en.hasMoreElements())
		{
			ResourceKey childRes = (ResourceKey)en.nextElement();

			// for each child, recursively do the same
			passOnAclToAll(conn, currentRes, childRes);

			// each child also pass acl to its immediate children
			inheritAcl(conn, currentRes, childRes, true);
		}
	}

	/**
	 * change current resource access as if the parent resource will pass on its access
	 * control entries to current resource and all nodes under current resource.
	 * But not affecting ultimate child nodes of current resource
	 */
	private static void passOnAclToNonParentOnly(Connection conn, ResourceKey currentRes, ResourceKey parentRes) throws CataSecurityException
	{
		// Unlike passOnAclToAll, this does not recurse. It handles only the entries returned for
		// parentRes.
		Enumeration en = getResourceKeyList(conn, parentRes, true);
		while(en.hasMoreElements())
		{
			ResourceKey childRes = (ResourceKey)en.nextElement();

			// each child also pass acl to its immediate children
			inheritAcl(conn, currentRes, childRes, true);
		}
	}

	/**
	 * Returns the number of rows deleted. A serialization conflict stays a
	 * TXSerializedAccessException instead of being wrapped like other database errors.
	 */
	private static int removeAcl(Connection conn, BigDecimal resourceId, BigDecimal userId) throws TXSerializedAccessException, CataSecurityException
	{
		PreparedStatement stmt = null;
		try
		{
			stmt = conn.prepareStatement("delete from cata_resource_acl where resource_id = ? and cata_user_id = ?");
			stmt.setBigDecimal(1, resourceId);
			stmt.setBigDecimal(2, userId);
			return stmt.executeUpdate();
		}
		catch (SQLException sqe)
		{
			if (sqe.getErrorCode() == MemsvcContext.SQL_EXCEPTION_TX_SERIALIZE)
				throw new TXSerializedAccessException();
			else
			{
				Object[] args = { sqe };
				throw new CataSecurityException(MessageFormat.format(
					MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"), args), sqe);
			}
		}
		finally
		{
			try
			{
				stmt.close();
			}
			catch(Exception anyE)
			{
			}
		}
	}

	/**
	 * Matches only rows for this exact group and user pair. Callers pass user id 0 to target
	 * group-wide entries.
	 */
	private static int removeAcl(Connection conn, BigDecimal resourceId, BigDecimal groupId, BigDecimal userId) throws TXSerializedAccessException, CataSecurityException
	{
		PreparedStatement stmt = null;
		try
		{
			stmt = conn.prepareStatement("delete from cata_resource_acl where resource_id = ? and group_id = ? and cata_user_id = ?");
			stmt.setBigDecimal(1, resourceId);
			stmt.setBigDecimal(2, groupId);
			stmt.setBigDecimal(3, userId);
			return stmt.executeUpdate();
		}
		catch (SQLException sqe)
		{
			if (sqe.getErrorCode() == MemsvcContext.SQL_EXCEPTION_TX_SERIALIZE)
				throw new TXSerializedAccessException();
			else
			{
				Object[] args = { sqe };
				throw new CataSecurityException(MessageFormat.format(
					MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"), args), sqe);
			}
		}
		finally
		{
			try
			{
				stmt.close();
			}
			catch(Exception anyE)
			{
			}
		}
	}

	/**
	 * recursively call itself to remove the acl from all
	 * ultimate child(children) of current resource.
	 * @param conn The connection.
	 * @param currentRes The resource for which the acl will be removed from
	 * all its ultimate children
	 */
	private static void removeAclFromAllChildrenRecursively(Connection conn, BigDecimal currentRes, BigDecimal userId) throws CataSecurityException
	{
		// The resource itself is left untouched. Each child is cleared before its own children are
		// visited.
		Iterator it = getChildren(conn, currentRes);
		while(it.hasNext())
		{
			BigDecimal childRes = (BigDecimal)it.next();
			removeAcl(conn, childRes, userId);
			removeAclFromAllChildrenRecursively(conn, childRes, userId);
		}
	}

	/**
	 * recursively call itself to remove the acl from all
	 * ultimate child(children) of current resource.
	 * @param conn The connection.
	 * @param currentRes The resource for which the acl will be removed from
	 * all its ultimate children
	 */
	private static void removeAclFromAllChildrenRecursively(Connection conn, BigDecimal currentRes, BigDecimal groupKey, BigDecimal userId) throws CataSecurityException
	{
		Iterator it = getChildren(conn, currentRes);
		while(it.hasNext())
		{
			BigDecimal childRes = (BigDecimal)it.next();
			removeAcl(conn, childRes, groupKey, userId);
			removeAclFromAllChildrenRecursively(conn, childRes, groupKey, userId);
		}
	}

	static boolean removeGroup(Connection conn, GroupKey groupKey) throws CataSecurityException, TXSerializedAccessException
	{
		// group ids below 100 are predefined
		if(((ObjectKey)groupKey).getId().intValue()<100)
        {
			throw new CataSecurityException(8, "Removing a predefined group is not allowed.");
		}

		PreparedStatement stmt2 = null;
		
		try
		{
			// first the acl entries, then the user/group links, then the group row itself
			stmt2 = conn.prepareStatement("delete from cata_resource_acl where group_id=?");
			stmt2.setBigDecimal(1, ((ObjectKey)groupKey).getId());
			stmt2.executeUpdate();
			// Each statement is closed before the variable is reused, because the finally block
			// closes only the last one. Closing the last one twice is harmless here, since close
			// errors are ignored.
			stmt2.close();
			
			// Rows that reference the group are deleted before the group row itself.
			stmt2 = conn.prepareStatement("delete from cata_user_group where group_id=?");
			stmt2.setBigDecimal(1, ((ObjectKey)groupKey).getId());
			stmt2.executeUpdate();
			stmt2.close();

			// remove the group ID from cata_group
			stmt2 = conn.prepareStatement("delete from cata_group where group_id = ?");
			stmt2.setBigDecimal(1, ((ObjectKey)groupKey).getId());
			int rc2 = stmt2.executeUpdate();

			// True only if the group row existed. The earlier deletes may affect zero rows without
			// error.
			return (rc2>0);
		}
		catch (SQLException sqe)
		{
			if (sqe.getErrorCode() == MemsvcContext.SQL_EXCEPTION_TX_SERIALIZE)
				throw new TXSerializedAccessException();
			else
			{
				MemsvcContext.getLogger().print(2, sqe);
				Object[] args = { sqe };
				throw new CataSecurityException(MessageFormat.format(
					MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"), args), sqe);
			}
		}
		catch(RuntimeException runE)
		{
			runE.printStackTrace();
			MemsvcContext.getLogger().print(2, runE);
			Object[] args = { runE };
			throw new CataSecurityException(MessageFormat.format(
				MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.runtime.common"), args), runE);
		}
		finally
		{
			try
			{
				stmt2.close();
			}
			catch(Exception anyE)
			{
			}
		}
	}

	static void removeGroup(Connection conn, OrganizationKey orgKey) throws CataSecurityException
	{
		// get all groups in the organization
		Enumeration en = getGroupKeyList(conn, orgKey);
		while(en.hasMoreElements())
		{
			GroupKey grpKey = (GroupKey)en.nextElement();
			// Skipping predefined groups keeps removeGroup from throwing partway through the
			// organization.
			if(((ObjectKey)grpKey).getId().intValue() >= 100)
				removeGroup(conn,grpKey);
		}
	}

	/**
	 * Remove a previously assigned group/resource relationship.
	 * @return The return value is true if data modification are performed; Otherwise, false is returned
	 * @exception CataSecurityException if data access error occurs.
	 */
	static boolean removeGroupFromResource(Connection conn, CataPrincipal p, ResourceKey resourceKey, GroupKey groupKey, int flag) throws CataInsufficientPrivilegeException, CataSecurityException
	{
		// Root is id 0. Its entries are never removed by this method.
		if (((ObjectKey) resourceKey).getId().equals(ROOT_RESOURCE_ID))
			throw new CataSecurityException(8, "Removing group from system root resource is not allowed");

		PreparedStatement stmt2 = null;
		try
		{
			if(!goodAclFlag(flag))
				throw new CataSecurityException("Not supported aclFlag");

			// Only the group-wide entry (cata_user_id 0) is removed. Per-user entries under the
			// group stay.
			stmt2 = conn.prepareStatement("delete from cata_resource_acl where resource_id=? and group_id=? and cata_user_id=0");
			stmt2.setBigDecimal(1, ((ObjectKey)resourceKey).getId());
			stmt2.setBigDecimal(2, ((ObjectKey)groupKey).getId());
			int rc2 = stmt2.executeUpdate();
			
			// If nothing was deleted, children are not touched.
			if(rc2 ==0)
				return false;
			else
			{
				// NOW PUT ALL FIRST DEPTH CHILDREN ACCESS CONTROL ENTRIES AS IF THEY ARE THE SAME
				// AS THE CURRENT RESOURCE OR REMOVE ALL ACL FROM ALL CHILDREN RECURSIVELY,
				if(flag==1)
				{
					passOnAclToNonParentOnly(conn, resourceKey, resourceKey);
				}
				else if(flag==2)
				{
					passOnAclToAll(conn, resourceKey, resourceKey);
				}
				else if(flag==3)
				{
					// Clears matching group-wide entries from every descendant, at all depths.
					removeAclFromAllChildrenRecursively(conn, ((ObjectKey)resourceKey).getId(), ((ObjectKey)groupKey).getId(), BigDecimal.valueOf(0));
				}
        
				return true;
			}
		}
		catch (CataSecurityException e)
		{
			// Rethrown unchanged so it is not logged or rewrapped by the handlers below.
			throw e;
		}
		catch (SQLException sqe)
		{
			if (sqe.getErrorCode() == MemsvcContext.SQL_EXCEPTION_TX_SERIALIZE)
				throw new TXSerializedAccessException();
			else
			{
				Object[] args = { sqe };
				throw new CataSecurityException(MessageFormat.format(
					MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"), args), sqe);
			}
		}
		catch(RuntimeException runE)
		{
			runE.printStackTrace();
			MemsvcContext.getLogger().print(2, runE);
			Object[] args = { runE };
			throw new CataSecurityException(MessageFormat.format(
				MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.runtime.common"), args), runE);
		}
		finally
		{
			try
			{
				stmt2.close();
			}
			catch(Exception anyE)
			{
			}
		}
	}
}

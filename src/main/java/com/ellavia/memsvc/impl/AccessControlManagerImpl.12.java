package com.ellavia.memsvc.impl;
import com.ellavia.memsvc.CataDuplicateException;
import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataInvalidDataException;
import com.ellavia.memsvc.CataNotFoundException;
import com.ellavia.memsvc.CataNullFieldException;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.Group;
import com.ellavia.memsvc.ObjectKey;
import com.ellavia.memsvc.Organization;
import com.ellavia.memsvc.OrganizationKey;
import com.ellavia.memsvc.Resource;
import com.ellavia.memsvc.ResourceKey;
import com.ellavia.memsvc.impl.util.MD5;
import com.ellavia.memsvc.impl.util.SQLDataContact;
import com.bravoria.memsvc.util.MemsvcResourceBundles;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

class AccessControlManagerImpl {

	private static Set infraServiceNames = new HashSet();
	private static Set resourceTypes = new HashSet();
	
	private static final BigDecimal ROOT_RESOURCE_ID = BigDecimal.valueOf(0);
	private static final BigDecimal ROOT_ORG_ID = BigDecimal.valueOf(0);

	private static String UPDATE_ORG_SQL;
   	
	private static String UPDATE_RESOURCE_SQL;
        
    private static String UPDATE_GROUP_SQL;
    
    static boolean removeResource(Connection conn, ResourceKey resourceKey)
		throws CataSecurityException,
		   TXSerializedAccessException
	{
		PreparedStatement stat = null;
		boolean ret = false;

		try {
		    // remove child resources first
		    Enumeration keys = getResourceKeyList(conn, resourceKey, false);
		    while(keys.hasMoreElements()) {
				  removeResource(conn, (ResourceKey)keys.nextElement());
		    }
	
		    // remove acl first
		    stat = conn.prepareStatement("delete from cata_resource_acl where resource_id = ?");
		    stat.setBigDecimal(1, ((ObjectKey)resourceKey).getId());
		    stat.executeUpdate();
		    stat.close();
		
		    // then remove resource
		    stat = conn.prepareStatement("delete from cata_resource where resource_id = ?");
		    stat.setBigDecimal(1, ((ObjectKey)resourceKey).getId());
	
				ret = ( stat.executeUpdate() > 0? true : false );
		}
		catch(SQLException se) {
		    if(se.getErrorCode() == MemsvcContext.SQL_EXCEPTION_TX_SERIALIZE)
		      throw new TXSerializedAccessException();
		    else
		      throw new CataSecurityException(
		  	  MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"), new Object[] {se}),
		  				      	  se);	    	
		}
		catch(RuntimeException re) {
		    re.printStackTrace();
		    MemsvcContext.getLogger().print(2, re);
		    throw new CataSecurityException(
			MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.runtime.common"), new Object[] {re}),
					      	re);
		}
		finally {
		    try { stat.close(); } catch (Exception e) {/*do nothing */}
		}
	
		return ret;
    }
	
	/**
	 * get the root OrganizationKey. This method will not perform access contorl check.
	 * @return the root OrganizationKey
	 */
	static OrganizationKey staticGetRootOrganizationKey()
	{
		return new OrganizationKey(ROOT_ORG_ID);
	}

	/**
	 * get the root ResourceKey. This method will not perform access contorl check.
	 * @return the root ResourceKey
	 */
	static ResourceKey staticGetRootResourceKey()
	{
		return new ResourceKey(ROOT_RESOURCE_ID);
	}

	static void updateGroup(Connection conn, CataPrincipal caller, Group group)
		throws CataInsufficientPrivilegeException, 
			CataNullFieldException,
			CataNotFoundException, 
			CataDuplicateException, 
			CataSecurityException
	{
		PreparedStatement stat = null;

		try {
			stat = conn.prepareStatement(UPDATE_GROUP_SQL);
			stat.setString(1, group.getName());
			stat.setString(2, group.getDescription());
			stat.setBigDecimal(3, ((ObjectKey)caller.getPersonKey()).getId());
			stat.setString(4, group.getType() == null? "unknown": group.getType());
			stat.setBigDecimal(5, ((ObjectKey)group.getKey()).getId());
		
			if(stat.executeUpdate() == 0) {
			  Object[] args = {group.getKey()};
			  throw new CataNotFoundException(MessageFormat.format(
				  MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.notFound.group"), args));
			}
		}
		catch(SQLException se) {
		    MemsvcContext.getLogger().print(2, se);
		    MemsvcContext.getLogger().debug("errorCode=" + se.getErrorCode() + ",sqlState=" + se.getSQLState());
		    if(se.getErrorCode() == MemsvcContext.SQL_EXCEPTION_DUPLICATE ||
		       se.getClass().getName().equals("com.ibm.ejs.cm.portability.DuplicateKeyException"))
		      throw new CataDuplicateException(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.duplicate.group.name") );
		    else if(se.getErrorCode() == MemsvcContext.SQL_EXCEPTION_TX_SERIALIZE)
		      throw new TXSerializedAccessException();
		    else
		      throw new CataSecurityException(
			    MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"), new Object[] {se}),
			    se);
		}
		catch(CataSecurityException cse) {
		    throw cse;
		}
		catch(RuntimeException re) {
		  re.printStackTrace();
		  MemsvcContext.getLogger().print(2, re);
		  throw new CataSecurityException(
		    MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.runtime.common"), new Object[] {re}),
		    re);
		}
		catch(Exception e) {
		  throw new CataSecurityException(
		    MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.common"), new Object[] {e}),
		    e);
		}
		finally {
		  try { stat.close(); } catch (Exception e) {/*do nothing */}
		}
	}

	// organization
	static void updateOrganization(Connection conn, CataPrincipal caller, Organization org)
		throws CataInsufficientPrivilegeException, 
			CataNotFoundException, 
			CataDuplicateException, 
			CataSecurityException
	{
		PreparedStatement stat = null;
		StringBuffer sql = new StringBuffer(UPDATE_ORG_SQL);
		
		try {
			if(PolicyManager.checkUpdateOrg(conn, caller, org)) {
			  if(org.getPassword() != null) {
			  	sql.append(", password=?");
			  }

			  boolean isCaller = CataSecurityManager.isEllaviaAdmin(conn, caller.getPersonKey());

			  if(isCaller) {
				  sql.append(", status_id=?, invitation_exp_interval=?");
			  }

			  sql.append(" where org_id=?");

			  conn.getTypeMap().put("CATA_CONTACT_T", SQLDataContact.class);
 			  stat = conn.prepareStatement(sql.toString());
	  		int p = 1;
			  stat.setString(p++, org.getName());
			  stat.setString(p++, org.getDescription());
			  stat.setBigDecimal(p++, ((ObjectKey)caller.getPersonKey()).getId());
			  SQLDataContact primContact = SQLDataContact.valueOf(org.getPrimaryContact());
			  SQLDataContact secContact = SQLDataContact.valueOf(org.getSecondaryContact());
			  if(primContact != null) {
				stat.setObject(p++, primContact);
			  }
			  else {
			  	stat.setNull(p++, Types.STRUCT, "CATA_CONTACT_T");
			  }
			  if(secContact != null) {
				stat.setObject(p++, secContact);			    
			  }
			  else {
			  	stat.setNull(p++, Types.STRUCT, "CATA_CONTACT_T");
			  }				  			  	  			  
			  stat.setString(p++, org.getRepFullName());
			  stat.setString(p++, org.getCustomerNumber());
			  if(org.getPassword() != null) {
				stat.setString(p++, new MD5(org.getPassword()).asHex());
			  }			  	  
		  	if(isCaller) {
				stat.setInt(p++, org.getStatus());
				stat.setInt(p++, org.getInvitationExpirationInterval());
			}				  
		
			  stat.setBigDecimal(p++, ((ObjectKey)org.getKey()).getId());
		
			  if(stat.executeUpdate() == 0) {
			    Object[] args = {org.getKey()};
			    throw new CataNotFoundException(MessageFormat.format(
				    MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.notFound.org"), args));
			  }
			}
			else {
			  Object[] args = { MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.action.update.org")};
			  throw new CataInsufficientPrivilegeException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.insufficientPrivilege"), args));
			}
		}
		catch(SQLException se) {
		    MemsvcContext.getLogger().print(2, "updateOrganization(Connection conn, CataPrincipal caller,  Organization org): caller=" + caller + ",org=" + org, se);
		    MemsvcContext.getLogger().debug("errorCode=" + se.getErrorCode() + ",sqlState=" + se.getSQLState());
		    if(se.getErrorCode() == MemsvcContext.SQL_EXCEPTION_DUPLICATE ||
		       se.getClass().getName().equals("com.ibm.ejs.cm.portability.DuplicateKeyException"))
		      throw new CataDuplicateException(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.duplicate.org.name"));
		    else if(se.getErrorCode() == MemsvcContext.SQL_EXCEPTION_TX_SERIALIZE)
		      throw new TXSerializedAccessException ();
		    else
		      throw new CataSecurityException(
			    MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"), new Object[] {se}),
			    se);
		}
		catch(CataSecurityException cse) {
		    throw cse;
		}
		catch(RuntimeException re) {
		  re.printStackTrace();
		  MemsvcContext.getLogger().print(0, "AccessControlManagerImpl.updateOrganization(Connection conn, CataPrincipal caller,  Organization org): conn=" + conn + ", caller=" + caller + ", org=" + org, re);
		  throw new CataSecurityException(
		    MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.runtime.common"), new Object[] {re}),
		    re);
		}
		catch(Exception e) {
		  throw new CataSecurityException(
		    MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.common"), new Object[] {e}),
		    e);
		}
		finally {
		  try { stat.close(); } catch (Exception e) {/*do nothing */}
		}
	}

	// resource
	static void updateResource(Connection conn, CataPrincipal caller, Resource resource) 
		throws CataInsufficientPrivilegeException, 
			CataDuplicateException, 
			CataSecurityException, 
			CataNotFoundException
	{
		PreparedStatement stat = null;
		
		try {
			validateInfraSvcNameIdForResource(conn, resource, false);
			validateResourceType(resource);
			if(resource.getInfraServiceName().equals("unknown")) {
			  resource.setInfraServiceId(((ObjectKey)resource.getKey()).getId().toString());
			}
			stat = conn.prepareStatement(UPDATE_RESOURCE_SQL);
			int p = 1;
			stat.setString(p++, resource.getName());
			stat.setString(p++, resource.getDescription());
			stat.setString(p++, resource.getType());
			stat.setBigDecimal(p++, ((ObjectKey)caller.getPersonKey()).getId());
			stat.setString(p++, resource.getInfraServiceName());
			stat.setString(p++, resource.getInfraServiceId());
			stat.setBigDecimal(p++, resource.isEnabled()? (BigDecimal.valueOf(1)) : (BigDecimal.valueOf(0)));
			stat.setBigDecimal(p++, ((ObjectKey)resource.getKey()).getId());		
		
			if(stat.executeUpdate() == 0) {
			  Object[] args = {resource.getKey()};
			  throw new CataNotFoundException(MessageFormat.format(
				  MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.notFound.resource"), args));
			}
		}
		catch(SQLException se) {
		    MemsvcContext.getLogger().print(2, "updateResource(Connection conn, CataPrincipal caller, Resource rsc) : caller=" + caller + ", rsc=" + resource, se);
		    MemsvcContext.getLogger().debug("errorCode=" + se.getErrorCode() + ",sqlState=" + se.getSQLState());
		    if(se.getErrorCode() == MemsvcContext.SQL_EXCEPTION_DUPLICATE ||
		       se.getClass().getName().equals("com.ibm.ejs.cm.portability.DuplicateKeyException"))
		      throw new CataDuplicateException(
			    MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.duplicate.resource.name"),
			      new Object[] {resource.getParentKey()}));
		    else if(se.getErrorCode() == MemsvcContext.SQL_EXCEPTION_TX_SERIALIZE)
		      throw new TXSerializedAccessException();
		    else
		      throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"), new Object[] {se}), se);
		}
		catch(CataSecurityException cse) {
		    throw cse;
		}
		catch(RuntimeException re) {
		  re.printStackTrace();
		  MemsvcContext.getLogger().print(2, re);
		  throw new CataSecurityException(
		    MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.runtime.common"), new Object[] {re}),
		    re);
		}
		catch(Exception e) {
		  throw new CataSecurityException(
		    MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.common"), new Object[] {e}),
		    e);
		}
		finally {
		  try { stat.close(); } catch (Exception e) {/*do nothing */}
		}
	}

	private static void validateInfraSvcNameIdForResource(Connection conn, Resource rsc, boolean addOperation)
		throws CataInvalidDataException, CataDuplicateException, CataSecurityException
	{
		if(rsc.getInfraServiceName() != null) {
			if(!infraServiceNames.contains(rsc.getInfraServiceName()))
				throw new CataInvalidDataException(
					MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.invalid.resource.service.name"),
						new Object[] { rsc.getInfraServiceName() } ));
			if(rsc.getInfraServiceId() == null && !rsc.getInfraServiceName().equals("unknown"))
				throw new CataInvalidDataException(
					MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.invalid.resource.service.id"),
						new Object[] { rsc.getInfraServiceName(), rsc.getInfraServiceId() }));
			if(infraSvcNameIdExists(conn, rsc.getInfraServiceName(), rsc.getInfraServiceId(), (addOperation? null: ((ObjectKey)rsc.getKey()).getId())))
				throw new CataDuplicateException(
					MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.duplicate.resource.service"),
					new Object[] { rsc.getInfraServiceName(), rsc.getInfraServiceId() }));
		}
		else {
			rsc.setInfraServiceName("unknown");
		}
	}

	private static void validateResourceType(Resource rsc)
		throws CataInvalidDataException
	{
		if(rsc.getType() == null) {
			rsc.setType("unknown");
		}
		else {
			if(!resourceTypes.contains(rsc.getType())) {
				throw new CataInvalidDataException(
					MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.invalid.resource.type"), new Object[] { rsc.getType() } ));
			}
		}
	}
	
}

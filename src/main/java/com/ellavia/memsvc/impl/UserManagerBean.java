/*
 * Runs LocalUserManager as an EJB session bean and loads the shared permission cache on create and
 * on activation. At create time it detects whether transactions are container-managed. If they
 * are, it leaves commits to the container and marks the transaction rollback-only instead of
 * rolling back the connection.
 */
package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.CataSecurityException;

import java.sql.Connection;

import javax.ejb.CreateException;
import javax.ejb.EJBContext;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

public class UserManagerBean extends LocalUserManager implements SessionBean {
  
  private SessionContext ctx;        
  
  public void ejbActivate(){
   setPermissionCache( MemsvcContext.permissionCache );
  }

  
  public void ejbCreate()
               throws CreateException 
  {
	  setPermissionCache( MemsvcContext.permissionCache );
    
    // getUserTransaction fails under container managed transactions
    try {
      ((EJBContext) ctx).getUserTransaction();
      // Reached only when getUserTransaction succeeds; on IllegalStateException, isCMT keeps its
      // default of true. The container sets ctx earlier through setSessionContext.
      isCMT = false;
    }catch( IllegalStateException ex ) {
    }
    
    System.out.println("UserManagerBean.isCMT=" + isCMT);
  }

  public void ejbPassivate() {
  }

  public void ejbRemove() {
  }

// Under container managed transactions the container commits
  
  protected void doCommit( Connection con ) throws CataSecurityException {
    if( ! isCMT ) {
      super.doCommit( con );
    }
  }

// Under container managed transactions the container is told to roll back
  
  protected void doRollback( Connection con ) {
    if( isCMT ) {
      ((EJBContext) ctx).setRollbackOnly();
    }else{
      super.doRollback( con );
    }
  }

  
  public void setSessionContext( SessionContext ctx) {
    this.ctx = ctx;
  }

 /*
  * Container Managed Transactions?
  */
  
  private boolean isCMT = true;
  
  private static final long serialVersionUID = 3477435177450322680L;
}

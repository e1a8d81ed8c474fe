/*
 * Forwards the remote home calls of the user manager bean to the home bean that the container
 * returns from preInvoke, numbering the methods 0 to 4 in declaration order. Each method places
 * the bean call between preInvoke and a postInvoke in finally. Both calls receive the same number
 * and the same per-call EJSDeployedSupport. Exceptions are recorded on that support object before
 * they leave: CreateException and RemoveException as checked and rethrown untouched, and any other
 * throwable as unchecked and turned into a RemoteException that carries it as cause.
 */
package com.ellavia.memsvc.impl;

public class EJSRemoteStatelessEJBUserManagerHome extends com.ibm.ejs.container.EJSWrapper implements EJBUserManagerHome {

  // Remote Home interface constructor
  public EJSRemoteStatelessEJBUserManagerHome()
    throws java.rmi.RemoteException
  {
    super();
    return;
  }

  /*
   * Each home method delegates to the home bean obtained from the container's
   * preInvoke and always reports completion through postInvoke.
   */
  public EJBUserManager create()
    throws javax.ejb.CreateException, java.rmi.RemoteException
  {

  // Created inside the method, not held in a field, so concurrent calls on this wrapper each
  // report their own outcome to postInvoke.
  com.ibm.ejs.container.EJSDeployedSupport s = new com.ibm.ejs.container.EJSDeployedSupport();
  com.ellavia.memsvc.impl.EJBUserManager result = null;
  try
  {
    // The cast ties this wrapper to the user manager home bean; if preInvoke returns another type,
    // the ClassCastException is wrapped by the Throwable handler.
    EJSStatelessEJBUserManagerHomeBean beanRef = (EJSStatelessEJBUserManagerHomeBean)super.container.preInvoke(this, 0, s);

    result = beanRef.create(  );
  } catch (javax.ejb.CreateException ex) {
    // Recording comes before the throw because the finally block reads the support object after
    // this handler exits.
    s.setCheckedException(ex);
    throw ex;
  } catch (java.rmi.RemoteException ex) {
     s.setUncheckedException(ex);
  } catch (Throwable ex) {
    s.setUncheckedException(ex);
    // Wraps with the original throwable as cause, so its stack trace stays reachable from the
    // RemoteException the client gets.
    throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
  }
  finally
  {
    container.postInvoke(this, 0, s);
  }

  return result;

  }

  public javax.ejb.EJBMetaData getEJBMetaData()
    throws java.rmi.RemoteException
  {

  com.ibm.ejs.container.EJSDeployedSupport s = new com.ibm.ejs.container.EJSDeployedSupport();
  javax.ejb.EJBMetaData result = null;
  try
  {
        EJSStatelessEJBUserManagerHomeBean beanRef = (EJSStatelessEJBUserManagerHomeBean)super.container.preInvoke(this, 1, s);

        // Metadata comes from the bean viewed as an EJSHome, under method number 1.
        result = ((com.ibm.ejs.container.EJSHome) beanRef).getEJBMetaData  (  );
  } catch (java.rmi.RemoteException ex) {
          s.setUncheckedException(ex);
  } catch (Throwable ex) {
          s.setUncheckedException(ex);
    throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
  }
  finally
  {
        super.container.postInvoke(this, 1, s);
  }

  return result;

  }

  public javax.ejb.HomeHandle getHomeHandle()
    throws java.rmi.RemoteException
  {

  com.ibm.ejs.container.EJSDeployedSupport s = new com.ibm.ejs.container.EJSDeployedSupport();
  javax.ejb.HomeHandle result = null;
  try
  {
        EJSStatelessEJBUserManagerHomeBean beanRef = (EJSStatelessEJBUserManagerHomeBean)super.container.preInvoke(this, 2, s);

        // The home handle is likewise obtained through EJSHome, as method 2.
        result = ((com.ibm.ejs.container.EJSHome) beanRef).getHomeHandle      (  );
  } catch (java.rmi.RemoteException ex) {
          s.setUncheckedException(ex);
  } catch (Throwable ex) {
          s.setUncheckedException(ex);
    throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
  }
  finally
  {
        super.container.postInvoke(this, 2, s);
  }

  return result;

  }

  public void remove(java.lang.Object arg0)
    throws java.rmi.RemoteException, javax.ejb.RemoveException
  {

  com.ibm.ejs.container.EJSDeployedSupport s = new com.ibm.ejs.container.EJSDeployedSupport();
  try
  {
        EJSStatelessEJBUserManagerHomeBean beanRef = (EJSStatelessEJBUserManagerHomeBean)super.container.preInvoke(this, 3, s);

        ((com.ibm.ejs.container.EJSHome) beanRef).remove(arg0);
  } catch (java.rmi.RemoteException ex) {
          s.setUncheckedException(ex);
  } catch (javax.ejb.RemoveException ex) {
    s.setCheckedException(ex);
    throw ex;
  } catch (Throwable ex) {
          s.setUncheckedException(ex);
    throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
  }
  finally
  {
        // Method 3 removes by primary key object and method 4 below removes by handle; each keeps
        // its own number in both container calls.
        super.container.postInvoke(this, 3, s);
  }

  }

  public void remove(javax.ejb.Handle arg0)
    throws java.rmi.RemoteException, javax.ejb.RemoveException
  {

  com.ibm.ejs.container.EJSDeployedSupport s = new com.ibm.ejs.container.EJSDeployedSupport();
  try
  {
        EJSStatelessEJBUserManagerHomeBean beanRef = (EJSStatelessEJBUserManagerHomeBean)super.container.preInvoke(this, 4, s);

        ((com.ibm.ejs.container.EJSHome) beanRef).remove(arg0);
  } catch (java.rmi.RemoteException ex) {
          s.setUncheckedException(ex);
  } catch (javax.ejb.RemoveException ex) {
    s.setCheckedException(ex);
    throw ex;
  } catch (Throwable ex) {
          s.setUncheckedException(ex);
    throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
  }
  finally
  {
        super.container.postInvoke(this, 4, s);
  }

  }

}

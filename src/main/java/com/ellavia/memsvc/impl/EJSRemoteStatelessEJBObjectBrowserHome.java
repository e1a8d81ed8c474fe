/*
 * Exposes the remote home operations of the object browser bean by handing each call to the home
 * bean that the container returns from preInvoke. Every method follows the same steps. It creates
 * a fresh EJSDeployedSupport and calls preInvoke with its own method number. It then invokes the
 * bean and records any exception on the support object. Finally it calls postInvoke in a finally
 * block with the same number and support object. CreateException and RemoveException are recorded
 * as checked and rethrown as they are, while other throwables are recorded as unchecked and
 * wrapped in a RemoteException.
 */
package com.ellavia.memsvc.impl;

public class EJSRemoteStatelessEJBObjectBrowserHome extends com.ibm.ejs.container.EJSWrapper implements EJBObjectBrowserHome {

  // Remote Home interface constructor
  public EJSRemoteStatelessEJBObjectBrowserHome()
    throws java.rmi.RemoteException
  {
    super();
    return;
  }

  /*
   * Each home method delegates to the home bean obtained from the container's
   * preInvoke and always reports completion through postInvoke.
   */
  public EJBObjectBrowser create()
    throws javax.ejb.CreateException, java.rmi.RemoteException
  {

  // A new support object per call, so the exception recorded here is the one postInvoke sees for
  // this call only.
  com.ibm.ejs.container.EJSDeployedSupport s = new com.ibm.ejs.container.EJSDeployedSupport();
  com.ellavia.memsvc.impl.EJBObjectBrowser result = null;
  try
  {
    // preInvoke returns the home bean for method 0; a failed cast here lands in the Throwable
    // handler and reaches the client as a RemoteException.
    EJSStatelessEJBObjectBrowserHomeBean beanRef = (EJSStatelessEJBObjectBrowserHomeBean)super.container.preInvoke(this, 0, s);

    result = beanRef.create(  );
  } catch (javax.ejb.CreateException ex) {
    // Marked checked before the rethrow, so postInvoke, which runs afterwards in finally, finds it
    // recorded as checked.
    s.setCheckedException(ex);
    throw ex;
  } catch (java.rmi.RemoteException ex) {
     s.setUncheckedException(ex);
  } catch (Throwable ex) {
    // This handler must stay last: placed before the narrower catches it would make them
    // unreachable and the class would not compile.
    s.setUncheckedException(ex);
    throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
  }
  finally
  {
    // Runs on success and on every exit path, with the same number 0 that was passed to preInvoke.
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
        EJSStatelessEJBObjectBrowserHomeBean beanRef = (EJSStatelessEJBObjectBrowserHomeBean)super.container.preInvoke(this, 1, s);

        // The metadata, handle and remove calls reach the bean through its EJSHome type rather
        // than its declared bean class.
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
        EJSStatelessEJBObjectBrowserHomeBean beanRef = (EJSStatelessEJBObjectBrowserHomeBean)super.container.preInvoke(this, 2, s);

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
        EJSStatelessEJBObjectBrowserHomeBean beanRef = (EJSStatelessEJBObjectBrowserHomeBean)super.container.preInvoke(this, 3, s);

        ((com.ibm.ejs.container.EJSHome) beanRef).remove(arg0);
  } catch (java.rmi.RemoteException ex) {
          s.setUncheckedException(ex);
  } catch (javax.ejb.RemoveException ex) {
    // Rethrown unchanged so the client receives the RemoveException itself instead of a
    // RemoteException wrapper.
    s.setCheckedException(ex);
    throw ex;
  } catch (Throwable ex) {
          s.setUncheckedException(ex);
    throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
  }
  finally
  {
        super.container.postInvoke(this, 3, s);
  }

  }

  public void remove(javax.ejb.Handle arg0)
    throws java.rmi.RemoteException, javax.ejb.RemoveException
  {

  com.ibm.ejs.container.EJSDeployedSupport s = new com.ibm.ejs.container.EJSDeployedSupport();
  try
  {
        EJSStatelessEJBObjectBrowserHomeBean beanRef = (EJSStatelessEJBObjectBrowserHomeBean)super.container.preInvoke(this, 4, s);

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

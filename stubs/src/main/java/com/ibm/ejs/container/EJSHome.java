/*
 * Stand-in for IBM WebSphere's com.ibm.ejs.container.EJSHome, the superclass of the deployed
 * home beans (EJSStatelessEJB*HomeBean). Only the four javax.ejb.EJBHome operations the home
 * wrappers call, and the create step the home beans need.
 */
package com.ibm.ejs.container;

import java.io.Serializable;
import java.rmi.RemoteException;

import javax.ejb.EJBException;
import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

/**
 * Home bean of a stateless session bean. The container hands it to the home wrapper; its
 * create method returns the remote wrapper of the same container.
 */
public abstract class EJSHome
{
    /**
     * The container the home bean was deployed in; set by EJSContainer.
     */
    protected EJSContainer container;

    public EJSHome()
    {
    }

    /**
     * The session object for create: a stateless bean has one remote wrapper per home, and the
     * container takes a bean instance from its pool on each call through it.
     */
    protected EJBObject createWrapper() throws RemoteException
    {
        return container.getEJBObject();
    }

    public EJBMetaData getEJBMetaData() throws RemoteException
    {
        return new MetaData(container.getEJBHome(), container.getHomeInterfaceClass(),
                            container.getRemoteInterfaceClass());
    }

    public HomeHandle getHomeHandle() throws RemoteException
    {
        return new HomeHandleImpl(container.getEJBHome());
    }

    /**
     * Session objects have no primary key, so none can be removed by one.
     */
    public void remove(Object primaryKey) throws RemoteException, RemoveException
    {
        throw new RemoveException("a session bean cannot be removed by primary key");
    }

    public void remove(Handle handle) throws RemoteException, RemoveException
    {
        handle.getEJBObject().remove();
    }

    /**
     * Meta data of a stateless session bean.
     */
    static class MetaData implements EJBMetaData, Serializable
    {
        private static final long serialVersionUID = -3346807734562938452L;

        private EJBHome home;

        private Class homeInterface;

        private Class remoteInterface;

        MetaData(EJBHome home, Class homeInterface, Class remoteInterface)
        {
            this.home = home;
            this.homeInterface = homeInterface;
            this.remoteInterface = remoteInterface;
        }

        public EJBHome getEJBHome()
        {
            return home;
        }

        public Class getHomeInterfaceClass()
        {
            return homeInterface;
        }

        public Class getRemoteInterfaceClass()
        {
            return remoteInterface;
        }

        public Class getPrimaryKeyClass()
        {
            throw new EJBException("a session bean has no primary key class");
        }

        public boolean isSession()
        {
            return true;
        }

        public boolean isStatelessSession()
        {
            return true;
        }
    }

    /**
     * Home handle: keeps the home reference, which RMI sends as its stub.
     */
    static class HomeHandleImpl implements HomeHandle
    {
        private static final long serialVersionUID = 7153016226140588731L;

        private EJBHome home;

        HomeHandleImpl(EJBHome home)
        {
            this.home = home;
        }

        public EJBHome getEJBHome() throws RemoteException
        {
            return home;
        }
    }
}

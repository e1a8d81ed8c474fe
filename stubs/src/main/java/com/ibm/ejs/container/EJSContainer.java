/*
 * Stand-in for IBM WebSphere's EJB container, the object behind the "container" field of the
 * generated wrappers: preInvoke hands out the bean a call runs on, postInvoke ends the call.
 * One EJSContainer hosts one stateless session bean: its home wrapper and home bean, its remote
 * wrapper and a pool of bean instances.
 */
package com.ibm.ejs.container;

import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;
import java.util.Stack;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.SessionBean;

/**
 * Deploys one stateless session bean. The home wrapper and the remote wrapper are the objects
 * clients call (bind the home wrapper under its JNDI name); a call through the home wrapper runs
 * on the home bean, a call through the remote wrapper on a bean instance from the pool. A new
 * instance gets setSessionContext and ejbCreate() before its first call; an instance whose call
 * failed with an unchecked exception is dropped, any other goes back to the pool.
 */
public class EJSContainer
{
    private EJSWrapper homeWrapper;

    private EJSHome homeBean;

    private EJSWrapper remoteWrapper;

    private Class beanClass;

    private Class homeInterface;

    private Class remoteInterface;

    // free bean instances
    private Stack pool = new Stack();

    /**
     * @param homeWrapper  the generated home wrapper, an EJBHome
     * @param homeBean     the home bean the home wrapper calls
     * @param remoteWrapper the generated remote wrapper, an EJBObject, returned by create
     * @param beanClass    the session bean class, a SessionBean with a public ejbCreate()
     */
    public EJSContainer(EJSWrapper homeWrapper, EJSHome homeBean, EJSWrapper remoteWrapper,
                        Class beanClass)
    {
        homeInterface = interfaceOf(homeWrapper.getClass(), EJBHome.class);
        remoteInterface = interfaceOf(remoteWrapper.getClass(), EJBObject.class);

        this.homeWrapper = homeWrapper;
        this.homeBean = homeBean;
        this.remoteWrapper = remoteWrapper;
        this.beanClass = beanClass;
        homeWrapper.container = this;
        homeBean.container = this;
        remoteWrapper.container = this;
    }

    /**
     * The home wrapper, to be bound (or exported) under the bean's home name.
     */
    public EJBHome getEJBHome()
    {
        return (EJBHome) homeWrapper;
    }

    /**
     * The remote wrapper that the home's create returns.
     */
    public EJBObject getEJBObject()
    {
        return (EJBObject) remoteWrapper;
    }

    Class getHomeInterfaceClass()
    {
        return homeInterface;
    }

    Class getRemoteInterfaceClass()
    {
        return remoteInterface;
    }

    /**
     * Returns the object the wrapper's method runs on: the home bean for the home wrapper, a
     * bean instance for the remote wrapper.
     */
    public Object preInvoke(EJSWrapper wrapper, int methodIndex, EJSDeployedSupport s)
        throws RemoteException
    {
        if (wrapper == homeWrapper)
            return homeBean;
        s.bean = getBean();
        return s.bean;
    }

    /**
     * Gives the call's bean instance back to the pool, unless the call failed with an unchecked
     * exception: such an instance may be in any state and is dropped.
     */
    public void postInvoke(EJSWrapper wrapper, int methodIndex, EJSDeployedSupport s)
        throws RemoteException
    {
        if (s.bean == null)
            return;
        if (s.getUncheckedException() == null)
            pool.push(s.bean);
        s.bean = null;
    }

    private Object getBean() throws RemoteException
    {
        synchronized (pool)
        {
            if (!pool.empty())
                return pool.pop();
        }
        try
        {
            SessionBean bean = (SessionBean) beanClass.getConstructor(new Class[0]).newInstance(new Object[0]);
            bean.setSessionContext(new EJSSessionContext(this));
            beanClass.getMethod("ejbCreate", new Class[0]).invoke(bean, new Object[0]);
            return bean;
        }
        catch (InvocationTargetException ex)
        {
            throw new RemoteException("cannot create " + beanClass.getName(), ex.getTargetException());
        }
        catch (Exception ex)
        {
            throw new RemoteException("cannot create " + beanClass.getName(), ex);
        }
    }

    /**
     * The interface of the given type that the class or one of its superclasses implements.
     */
    private static Class interfaceOf(Class c, Class type)
    {
        for (; c != null; c = c.getSuperclass())
        {
            Class[] interfaces = c.getInterfaces();
            for (int i = 0; i < interfaces.length; i++)
            {
                if (type.isAssignableFrom(interfaces[i]))
                    return interfaces[i];
            }
        }
        return null;
    }
}

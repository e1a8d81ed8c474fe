/*
 * Listens for messenger traffic and acts on Command messages. Codes 1, 2 and 3 call MemsvcContext
 * directly to reload, clear the permission cache or apply updated properties. Any other code is
 * dispatched by command name to a handler loaded from a classpath properties file that maps names
 * to class names. A handler's non-null reply is broadcast to "everyone", prefixed with the
 * logger's name. The handler map is static, so all instances share it, and every construction
 * reloads it, adding or replacing entries but never removing any.
 */
package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.impl.util.Command;
import com.ellavia.memsvc.impl.util.CommandHandler;
import com.ellavia.memsvc.impl.util.Logger;
import com.ellavia.memsvc.impl.util.MessageListener;
import com.ellavia.memsvc.impl.util.Messenger;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class AdminCmdHandler implements MessageListener
{
    /**
     * Command name to CommandHandler instance; filled only by loadHandlerMap.
     */
    private static Map handlerMap = new HashMap();

    public AdminCmdHandler()
    {
        loadHandlerMap();
    }
    
    /**
     * Turns the checked ClassNotFoundException into an error so callers need no throws clause.
     */
    static Class classForName(String className)
    {
    	try 
    	{
    		return Class.forName(className);
    	} 
    	catch (ClassNotFoundException e) 
    	{
    		throw new NoClassDefFoundError(e.getMessage());
    	}
    }
    
    private void handleCommand(Command cmd)
    {
        CommandHandler handler =
            (CommandHandler) handlerMap.get(cmd.getName());
        // Commands whose name has no handler are dropped without a reply.
        if (handler == null)
            return;

        String msg = handler.handle(cmd.getProperties());
        sendMsg(msg);
    }

    public static void loadHandlerMap()
    {
        // The leading slash makes the path resolve from the classpath root.
        String propPath = "/memsvc/admin/cmd.properties";

        Properties props = new Properties();
        InputStream in = null;
        try
        {
            in = (classForName("com.ellavia.memsvc.impl.AdminCmdHandler")).getResourceAsStream(propPath);
            // A missing file leaves props empty, so the map is left unchanged.
            if (in != null)
                props.load(in);
        }
        catch (IOException unused)
        {
        }
        finally
        {
            if (in != null)
            {
                try
                {
                    in.close();
                }
                catch (IOException unused)
                {
                }
            }
        }

        Enumeration enum_ = props.propertyNames();
        while (enum_.hasMoreElements())
        {
            String command = (String)enum_.nextElement();
            String handlerClass = props.getProperty(command);
            try
            {
                Class c = Class.forName(handlerClass);
                // Each handler class needs a public no-argument constructor. A class that fails to
                // load or instantiate is logged and skipped, and the remaining entries still load.
                CommandHandler handler = (CommandHandler)c.newInstance();
                handlerMap.put(command, handler);
            }
            catch (Exception e)
            {
                MemsvcContext.getLogger().print(Logger.ERROR, e);
                MemsvcContext.getLogger().error("Could not load handler " +
                    handlerClass + " for command "+command);
            }
        }
    }

    public void msgArrived(Object msg)
    {
        if (!(msg instanceof Command))
            return;

        Command cmd = (Command) msg;
        // Built-in actions are chosen by numeric code; only the default branch looks up handlers
        // by name.
        switch(cmd.getCommand())
        {
        case 1:
            MemsvcContext._reload();
            break;

        case 2:
            MemsvcContext._clearPermissionCache();
            break;

        case 3:
            try
            {
                MemsvcContext._update(cmd.getProperties());
            }
            catch (Exception e)
            {
                e.printStackTrace();
                MemsvcContext.getLogger().print(Logger.ERROR,
                    "AdminCmdHandler", e);
            }
            break;

        default:
            handleCommand(cmd);
        }
    }

    private void sendMsg(String msgBody)
    {
        // A null reply from a handler means nothing is sent.
        if (msgBody == null)
            return;

        Set recipients = new HashSet();
        recipients.add("everyone");

        String from = MemsvcContext.getLogger().getName();
        String s = "[Reply from " +from+ "] " +msgBody;
        try
        {
	        // Send failures are ignored, so a reply can be lost without any log entry.
	        MemsvcContext.messenger.send(
                new Messenger.Message(s, recipients));
        }
        catch (Exception ignore)
        {
        }
    }    
}

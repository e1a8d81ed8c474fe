/*
 * Handles the flush admin command by clearing the permission cache held by MemsvcContext and
 * logging at INFO; any other cmd value yields a not-supported message without logging, and every
 * reply is prefixed with the handler name.
 */
package com.bravoria.memsvc.admin.cmd;

import com.ellavia.memsvc.impl.MemsvcContext;
import com.ellavia.memsvc.impl.util.CommandHandler;
import com.ellavia.memsvc.impl.util.Logger;

import java.util.Properties;

public class CacheCommandHandler implements CommandHandler
{
    private static final String NAME = "CacheCommandHandler";

    public String handle(Properties cmdProps) {

        String userCmd = cmdProps.getProperty("cmd");
        String result = null;
        // flush
        if (userCmd.equals("flush")) {
            MemsvcContext._clearPermissionCache();
            result = "Cache has been flushed.";
            MemsvcContext.getLogger().print(Logger.INFO, NAME, result);
        } else {
            result = "Not supported command: " + userCmd;
        }

        return NAME + ": " + result;
    }
}

/*
 * Ignores the command properties, asks AdminCmdHandler to rebuild its handler map, logs the
 * outcome at INFO and returns a fixed confirmation prefixed with the handler name.
 */
package com.bravoria.memsvc.admin.cmd;

import com.ellavia.memsvc.impl.AdminCmdHandler;
import com.ellavia.memsvc.impl.MemsvcContext;
import com.ellavia.memsvc.impl.util.CommandHandler;
import com.ellavia.memsvc.impl.util.Logger;

import java.util.Properties;

public class ReloadAdminCmdHandler implements CommandHandler
{
    private static final String NAME = "ReloadAdminCmdHandler";

    public String handle(Properties cmdProps) {
        AdminCmdHandler.loadHandlerMap();
        String result = "Command handlers reloaded.";
        MemsvcContext.getLogger().print(Logger.INFO, NAME, result);

        return NAME + ": " + result;
    }
}

/*
 * Switches the docent feature on or off, shows its current properties, or reloads them through
 * DocentSession.init, depending on the cmd property.
 */
package com.bravoria.memsvc.admin.cmd;

import com.ellavia.memsvc.docent.DocentSession;
import com.ellavia.memsvc.impl.MemsvcContext;
import com.ellavia.memsvc.impl.util.CommandHandler;
import com.ellavia.memsvc.impl.util.Logger;

import java.util.Properties;

public class DocentCommandHandler implements CommandHandler
{
    private static final String NAME = "DocentCommandHandler";

    public String handle(Properties cmdProps) {

        String userCmd = cmdProps.getProperty("cmd");
        String result = null;
        if (userCmd.equals("enable")) {
            // The flag is static, so the change applies to the whole process rather than to one
            // session.
            DocentSession.enabled = true;
            result = "Docent is enabled";
        } else if (userCmd.equals("disable")) {
            DocentSession.enabled = false;
            result = "Docent is disabled";
        } else if (userCmd.equals("show-properties")) {
            result = DocentSession.getProperties().toString();
        } else if (userCmd.equals("reload-properties")) {
            DocentSession.init();
            result = "Properties reloaded.";
        } else {
            result = "Not supported command: " + userCmd;
        }

        // Every outcome, including an unsupported command, is logged at INFO before the reply is
        // prefixed with the handler name.
        MemsvcContext.getLogger().print(Logger.INFO, NAME, result);
        return NAME + ": " + result;
    }
}

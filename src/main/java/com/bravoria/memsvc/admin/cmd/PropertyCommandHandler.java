/*
 * Admin handler that either sets a runtime property or asks MemsvcContext to reload its
 * configuration. Only the logLevel property can be set; other names and commands produce error or
 * not-supported replies, and all replies carry the handler name prefix.
 */
package com.bravoria.memsvc.admin.cmd;

import com.ellavia.memsvc.impl.MemsvcContext;
import com.ellavia.memsvc.impl.util.CommandHandler;
import com.ellavia.memsvc.impl.util.Logger;

import java.util.Properties;

public class PropertyCommandHandler implements CommandHandler
{
    private static final String NAME = "PropertyCommandHandler";

    public String handle(Properties cmdProps) {

        String userCmd = cmdProps.getProperty("cmd");
        String result = null;

        // set property
        if (userCmd.equals("set")) {
            String propName = cmdProps.getProperty("name");
            // A set without a name returns at once, with nothing logged.
            if (propName == null) {
                return "PropertyCommandHandler: missing property";
            }
            String propValue = cmdProps.getProperty("value");
            if (propName.equals("logLevel")) {
                int level = -1;
                try {
                    level = Integer.parseInt(propValue);
                    // Accepted levels are 0, 1 and 2; for value 5 the log gets Invalid logLevel: 5
                    // at ERROR and the reply becomes PropertyCommandHandler: ERROR: Invalid
                    // logLevel: 5.
                    if (level > -1 && level < 3) {
                        MemsvcContext.getLogger().setLevel(level);
                        result = "logLevel is set to " + level;
                        MemsvcContext.getLogger().print(Logger.INFO, NAME, result);
                    } else {
                        result = "Invalid logLevel: " + level;
                        MemsvcContext.getLogger().print(Logger.ERROR, NAME, result);
                        // The ERROR prefix is added after logging, so it appears only in the
                        // reply.
                        result = "ERROR: " + result;
                    }
                } catch (NumberFormatException e) {
                    // Integer.parseInt also throws when value is absent, giving Invalid logLevel:
                    // null.
                    result = "Invalid logLevel: " + propValue;
                    MemsvcContext.getLogger().print(Logger.ERROR, NAME, result);
                    result = "ERROR: " + result;
                }
            } else {
                result = "ERROR: Not supported property: " + propName;
            }
        } else if (userCmd.equals("reload")) {
            MemsvcContext._reload();
            result = "reload performed.";
            MemsvcContext.getLogger().print(Logger.INFO, NAME, result);
        } else {
            result = "Not supported command: " + userCmd;
        }

        return NAME + ": " + result;
    }
}

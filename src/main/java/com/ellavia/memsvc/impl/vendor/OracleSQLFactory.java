/*
 * Supplies SQL fragments for one database dialect, using sysdate for the current date, and holds
 * properties loaded once from a classpath file in the constructor; getProperties returns that same
 * object on each call.
 */
package com.ellavia.memsvc.impl.vendor;

import com.ellavia.memsvc.impl.util.Misc;

import java.util.Properties;

public class OracleSQLFactory implements SQLFactory {
    private static String PROPS_FILE = "/memsvc/sql/oracle.properties";
    private Properties props = null;
    
    public OracleSQLFactory() {
        props = Misc.loadProperties(PROPS_FILE);
    }
    
    public String getCurrentSystemDateFunction() {
        return "sysdate";
    }

    public String getPrivilegeSql(int i) {
        StringBuffer buff = new StringBuffer();

        // SUM ( TO_NUMBER (substr (cata_privileges, <i>, 1))) as priv<i>
        buff.append("SUM(TO_NUMBER(SUBSTR(cata_privileges, ");
        // For i = 3 this yields SUM(TO_NUMBER(SUBSTR(cata_privileges, 3, 1))) AS priv3.
        buff.append(i).append(", 1))) AS priv").append(i);

        return buff.toString();
    }
    
    public Properties getProperties() {
        return props;
    }
}

/*
 * Supplies SQL fragments for a dialect that writes the current date as CURRENT DATE and converts
 * the privilege digit with CONVERT(integer, ...); properties are read once in the constructor and
 * returned as the same object.
 */
package com.ellavia.memsvc.impl.vendor;

import com.ellavia.memsvc.impl.util.Misc;

import java.util.Properties;

public class SybaseSQLFactory implements SQLFactory {
    private static String PROPS_FILE = "/memsvc/sql/sybase.properties";
    private Properties props = null;
    
    public SybaseSQLFactory() {
        props = Misc.loadProperties(PROPS_FILE);
    }
    public String getCurrentSystemDateFunction() {
        return "CURRENT DATE";
    }

    public String getPrivilegeSql(int i) {
        StringBuffer buff = new StringBuffer();

        // SUM ( convert(integer, substr (cata_privileges, <i>, 1))) as priv<i>
        buff.append("SUM(CONVERT(integer,SUBSTR(cata_privileges, ");
        // For i = 2 this yields SUM(CONVERT(integer,SUBSTR(cata_privileges, 2, 1))) AS priv2.
        buff.append(i).append(", 1))) AS priv").append(i);

        return buff.toString();
    }
    
    public Properties getProperties() {
        return props;
    }
}

/*
 * Contract for dialect-specific SQL fragments and their query properties.
 */
package com.ellavia.memsvc.impl.vendor;

import java.util.Properties;

public interface SQLFactory {
    String getCurrentSystemDateFunction();
    
    String getPrivilegeSql(int i);
    
    Properties getProperties();
}

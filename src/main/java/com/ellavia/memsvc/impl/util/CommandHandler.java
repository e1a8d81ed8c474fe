/*
 * Contract for code that takes command properties and returns a string result.
 */
package com.ellavia.memsvc.impl.util;

import java.util.Properties;

public interface CommandHandler
{

  public String handle(Properties cmdProps);

}

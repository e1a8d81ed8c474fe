/*
 * Contract for a pluggable logging back end. print takes a numeric level with a message, a
 * throwable or both. The named methods take the source class and method, a message and optional
 * parameters. The is...Enabled checks let callers skip building messages for disabled levels.
 */
package com.ellavia.memsvc.impl.util;

public interface ExternalLogger
{

  public void print(int level, Throwable thrown);

  public void print(int level, String msg);

  public void print(int level, String msg, Throwable thrown);

  public void print(int level, String msg, String st);

  /**
   * Each level from severe down to profile has a plain variant and a parameterized variant.
   */
  public void severe(String sourceClass, String sourceMethod, String msg);

  public void severe(String sourceClass, String sourceMethod, String msg, Object[] params);

  public void warning(String sourceClass, String sourceMethod, String msg);

  public void warning(String sourceClass, String sourceMethod, String msg, Object[] params);

  public void info(String sourceClass, String sourceMethod, String msg);

  public void info(String sourceClass, String sourceMethod, String msg, Object[] params);

  public void config(String sourceClass, String sourceMethod, String msg);

  public void config(String sourceClass, String sourceMethod, String msg, Object[] params);

  public void debug(String sourceClass, String sourceMethod, String msg);

  public void debug(String sourceClass, String sourceMethod, String msg, Object[] params);

  public void audit(String sourceClass, String sourceMethod, String msg);

  public void audit(String sourceClass, String sourceMethod, String msg, Object[] params);

  public void profile(String sourceClass, String sourceMethod, String msg);

  public void profile(String sourceClass, String sourceMethod, String msg, Object[] params);

  public void throwing(String sourceClass, String sourceMethod, Throwable t);

  /**
   * One check per named level above, so a caller can test before formatting a costly message.
   */
  public boolean isSevereEnabled();

  public boolean isWarningEnabled();

  public boolean isInfoEnabled();

  public boolean isConfigEnabled();

  public boolean isDebugEnabled();

  public boolean isAuditEnabled();

  public boolean isProfileEnabled();

}

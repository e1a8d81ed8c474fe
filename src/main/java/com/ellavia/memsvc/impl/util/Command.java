/*
 * Serializable value carrying a numeric command code, or code 0 plus a name when built by name,
 * together with the properties reference passed in.
 */
package com.ellavia.memsvc.impl.util;

import java.io.Serializable;
import java.util.Properties;

public class Command
implements Serializable
{

  private static final long serialVersionUID = 4647026013157011206L;

  public static final int RELOAD = 1;

  public static final int CLEAR_CACHE = 2;

  public static final int UPDATE = 3;

  private int command;

  private String name;

  private Properties props;

  public Command(int command, Properties props)
  {
    this.command = command;
    this.props = props;
  }

  public Command(String name, Properties props)
  {
    // Named commands use code 0, which matches none of the constants above.
    this.command = 0;
    this.name = name;
    this.props = props;
  }

  public int getCommand()
  {
    return command;
  }

  public String getName()
  {
    return name;
  }

  public Properties getProperties()
  {
    return props;
  }

}

/*
 * Measures milliseconds elapsed since construction; toString gives that count as a decimal string.
 */
package com.ellavia.memsvc.impl.util;

public class ElapsedTime
{

  private long start;

  public ElapsedTime()
  {
    this.start = System.currentTimeMillis();
  }

  public long getTime()
  {
    return System.currentTimeMillis() - start;
  }

  public String toString()
  {
    return String.valueOf(getTime());
  }

}

/*
 * Checked exception with an optional message and no state of its own.
 */
package com.ellavia.memsvc.impl.util;

public class CataHttpException
extends Exception
{

  public CataHttpException()
  {
    super();
  }

  public CataHttpException(String s)
  {
    super(s);
  }

}

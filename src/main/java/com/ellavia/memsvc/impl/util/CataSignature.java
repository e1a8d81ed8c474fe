package com.ellavia.memsvc.impl.util;

import com.ellavia.memsvc.impl.MemsvcContext;

import java.math.BigDecimal;

public class CataSignature
{

  /**
   * The signature that gives the system's login context: the setting memsvc.systemSignature of
   * memsvc/cata-sec.properties (the server's, or a client's for the signature it presents).
   */
  public static String getSystemSignature()
  {
    return MemsvcContext.getSecProperties().getProperty("memsvc.systemSignature");
  }

  public static BigDecimal getUserIdFromSig(String sig)
  {
    try {
      if (sig.equals(getSystemSignature())) {
        return new BigDecimal(1.0D);
      }
    } catch (Exception ex) {}
    return null;
  }

}

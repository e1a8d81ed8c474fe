package com.ellavia.memsvc.impl.util;

import java.math.BigDecimal;

public class CataSignature
{

  public static BigDecimal getUserIdFromSig(String sig)
  {
    try {
      if (sig.equals("catasec")) {
        return new BigDecimal(1.0D);
      }
    } catch (Exception ex) {}
    return null;
  }

}

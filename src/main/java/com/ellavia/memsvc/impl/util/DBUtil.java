/*
 * Reads the next value of a named database sequence, or null if the query returns no row.
 */
package com.ellavia.memsvc.impl.util;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class DBUtil
{

  public static BigDecimal getNextSeqNumber(Connection conn, String seq)
    throws SQLException
  {
    BigDecimal seqVal = null;
    PreparedStatement ps = null;
    try {
      // Sequence names cannot be bound as parameters, so seq goes straight into the Oracle-style
      // SQL text.
      ps = conn.prepareStatement("select " + seq + ".nextval from dual");
      ResultSet rs = ps.executeQuery();
      if (rs.next()) {
        seqVal = rs.getBigDecimal(1);
      }
    } finally {
      try { ps.close(); } catch (Exception ignore) {}
    }
    return seqVal;
  }

}

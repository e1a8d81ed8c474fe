/*
 * Hands out the next value of a named database sequence, which is stored as a row in
 * cata_sequences. nextValue takes its own sequence connection and turns off auto-commit at
 * read-committed isolation. It then increments the row and reads it back in one transaction,
 * commits, and closes the connection.
 */
package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.CataNotFoundException;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class SequenceManager {
    
  public static final int MIN_ORG_ID = 100;
  public static final int MIN_RESOURCE_ID = 5000;
  public static final int MIN_GROUP_ID = 100;
  /**
   * Defined from MIN_GROUP_ID, so both hold 100.
   */
  public static final int MIN_USER_GROUP_ID = MIN_GROUP_ID;
  public static final int MIN_PERSON_ID = 100;
  
  /** 
   * Increments the named sequence and returns its new value.
   *
   * @param seqName
   * @return
   * @exception CataNotFoundException
   * @exception NullPointerException
   * @exception Exception
   */
  public static BigDecimal nextValue( String seqName )
    throws CataNotFoundException,
	   NullPointerException,
	   Exception
	   
  {
    MemsvcContext.getLogger().debug(
				    new StringBuffer("nextValue(String seqName):")
				    .append(" seqName=").append(seqName).toString());

    BigDecimal result = null;

    if (seqName == null) {
      throw new NullPointerException("null sequence name");
    }

    Connection con = MemsvcContext.getSeqJdbcConnection();

    PreparedStatement ps = null;
    ResultSet rs = null;

    con.setTransactionIsolation( Connection.TRANSACTION_READ_COMMITTED );
    // Auto-commit is off so that the update and the select form one transaction. The select then
    // reads the value this update wrote, and the commit or rollback below ends the transaction.
    con.setAutoCommit(false);
    
    String sql1 = "update cata_sequences set seq_value = seq_value + 1 where seq_name =?";
    String sql2 = "select seq_value from cata_sequences where seq_name =?";

    try {
      ps = con.prepareStatement(sql1);
      ps.setString(1, seqName);
      int count = ps.executeUpdate();

      // Zero rows means the name is unknown, and more than one means the name is duplicated; both
      // are refused.
      if (count != 1) { // record does not exist?
	con.rollback();
	throw new CataNotFoundException("Could not find sequence " + seqName);
      }

      try { ps.close(); }catch( Exception ex ){}
      
      ps = con.prepareStatement(sql2);
      ps.setString(1, seqName);
      rs = ps.executeQuery();

      if (rs.next()) {
	 // Read with scale 0, so the result is a whole number; for example, a stored 41 is returned as
	 // 42 after the update.
	 result = rs.getBigDecimal("seq_value", 0);
	 con.commit();
      }else{
	con.rollback();
	throw new Exception("Sequence " + seqName + " does not exist");
      }

      MemsvcContext.getLogger().debug(
				      new StringBuffer("nextValue(String seqName): seqName=")
				      .append(seqName).append(". Returns ").append(result).toString());
      
    } catch (Exception e) {
      // Any failure, including the not-found exceptions thrown above, is rolled back before being
      // rethrown.
      con.rollback();
      throw e;
    } finally {
      try{ rs.close(); }catch( Exception ex ){}
      try{ ps.close(); }catch( Exception ex ){}
      try{ con.close(); }catch( Exception ex ){}
    }       

    return result;
   }
}

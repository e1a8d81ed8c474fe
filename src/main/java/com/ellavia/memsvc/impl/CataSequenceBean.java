package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.CataNotFoundException;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * CataSequenceBean class
 *
 *
 */
public class CataSequenceBean implements SessionBean {

    private SessionContext mySessionCtx = null;
    private final static long serialVersionUID = 3206093459760846163L;

    public void ejbCreate() throws CreateException, RemoteException {
    }

    /**
     * a method to get the SessionContext of this session bean
     */
    public javax.ejb.SessionContext getSessionContext() {
	return mySessionCtx;
    }

    /**
     * This method is called when an instance of CataSequenceBean is taken out
     * of the "pooled state" and is being associated with a specific EJB object.
     * In this example this does nothing.
     */
    public void ejbActivate() throws RemoteException {
    }

    /**
     * This method is called immediately before an instance of CataSequenceBean
     * is being disassociated with its EJB object. In this example this does
     * nothing.
     */
    public void ejbPassivate() throws RemoteException {
    }

    /**
     * This method removes the EJBean from the EJBean pool.
     */
    public void ejbRemove() throws RemoteException {
    }

    /**
     * Returns next primary key value for specified sequence.
     * 
     * @param seqName
     */
    public java.math.BigDecimal nextValue(String seqName)
	throws RemoteException, Exception {

	MemsvcContext.getLogger().debug("nextValue(String seqName): seqName=" + seqName);
        // A null name is rejected before a connection is taken, so nothing needs closing on that
        // path.
        if (seqName == null)
            throw new NullPointerException("null sequence name");

        Connection conn = MemsvcContext.getSeqJdbcConnection();
	PreparedStatement pstmt = null;
        ResultSet rs = null;

	// Auto-commit is off so the increment and the following read run in one transaction; the value
	// read back is the one this call produced.
	conn.setTransactionIsolation(Connection.TRANSACTION_READ_COMMITTED);
	conn.setAutoCommit(false);

	try {
	    // The row is updated before it is read, so the caller receives the value after the
	    // increment.
	    pstmt = conn.prepareStatement("update cata_sequences set seq_value = seq_value + 1 where seq_name =?");
	    pstmt.setString(1, seqName);

	    // Any count other than exactly one row (no such name, or several rows with it) rolls back
	    // and fails.
	    if (pstmt.executeUpdate() != 1) {
		conn.rollback();
		throw new CataNotFoundException("Could not find sequence " + seqName);
	    }

            try { pstmt.close(); } catch (Exception ignored) {}

	    pstmt = conn.prepareStatement("select seq_value from cata_sequences where seq_name =?");
	    pstmt.setString(1, seqName);
            rs = pstmt.executeQuery();

	    if(rs.next()) {
		BigDecimal value =
		    rs.getBigDecimal("seq_value", 0);

		conn.commit();

		MemsvcContext.getLogger().debug("nextValue(String seqName): seqName=" + seqName + ". Returns " + value);
		return value;
	    }

	    conn.rollback();
	    throw new Exception("Sequence " + seqName + " does not exist");

	}
	catch (Exception e) {
	    conn.rollback();

	    throw e;

        } finally {
            // rs is still null if the failure came before the query; the empty catch absorbs that.
            try { rs.close();    } catch (Exception ignored) {}
            try { pstmt.close(); } catch (Exception ignored) {}
            try { conn.close();  } catch (Exception ignored) {}
	}
    }

    /**
     * accepts the EJB context that provides a particular Bean instance
     * 
     */
    public void setSessionContext(javax.ejb.SessionContext sc)
	throws RemoteException {

	mySessionCtx = sc;
    }
}

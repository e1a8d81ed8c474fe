package com.bravoria.memsvc.tool.merge;

import com.ellavia.memsvc.impl.util.Misc;
import com.ellavia.memsvc.util.EJBLookup;
import com.bravoria.memsvc.util.merge.IDuplicateChecker;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;

import javax.sql.DataSource;

/**
 * Checks login IDs against cata_person through a data source found by JNDI using settings from
 * cata-sec.properties.
 */
public class RDNDuplicateChecker implements IDuplicateChecker
{
    private DataSource dataSrc;
    private String dbUser;
    private String dbPassword;

    /**
     * Constructor
     *
     * @throws Exception if error occurs
     */
    public RDNDuplicateChecker() throws Exception
    {
        // Every setting below is required. Construction fails with a message naming the first one
        // missing.
        Properties props = Misc.loadProperties("/memsvc/cata-sec.properties");

        String txds = props.getProperty("txDataSource");

        if (txds == null)
            throw new Exception("Property txDataSource is not defined in cata-sec.properties");

        String ctxFactory = props.getProperty("jndiContextFactory");

        if (ctxFactory == null)
            throw new Exception("Property jndiContextFactory is not defined in cata-sec.properties");

        String jndiUrl = props.getProperty("jndiLookupUrl");

        if (jndiUrl == null)
            throw new Exception("Property jndiLookupUrl is not defined in cata-sec.properties");

        dbUser = props.getProperty("dbUser");

        if (dbUser == null)
            throw new Exception("Property dbUser is not defined in cata-sec.properties");

        dbPassword = props.getProperty("dbPassword");

        if (dbPassword == null)
            throw new Exception("Property dbPassword is not defined in cata-sec.properties");

        dataSrc = (DataSource) EJBLookup.getInitialContext(ctxFactory, jndiUrl, null, null).lookup(txds);
    }

    /**
     * check for duplicated userID and also check if email
     * exists already.
     *
     * @param loginID new userID to be created
     * @param email   user's email address
     * @return 1 if the loginID does not exist;
     *         2 if the loginID exists with the same email;
     *         3 if the loginID exists with a different email
     * @throws Exception in cases of error, for example,
     *                   a database access problem
     */
    public int check(String loginID, String email) throws Exception
    {
        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rset = null;
        String sql = "select email from cata_person where lowercase_login = ?";

        try
        {
            conn = getConnection();

            pstmt = conn.prepareStatement(sql);
            // Compared against lowercase_login, so the ID is lowercased first. For example,
            // "JSmith" matches "jsmith".
            pstmt.setString(1, loginID.toLowerCase());

            rset = pstmt.executeQuery();

            if (rset.next())
            {
                // Email comparison ignores case, and only the first matching row is read. A null
                // stored email gives 3.
                if (email.equalsIgnoreCase(rset.getString(1)))
                    return 2;
                else
                    return 3;
            }
        }
        finally
        {
            try
            {
                if (rset != null)
                    rset.close();
            }
            catch (Exception ignoredException)
            {
            }

            try
            {
                if (pstmt != null)
                    pstmt.close();
            }
            catch (Exception ignoredException)
            {
            }

            try
            {
                // Close failures are ignored so they never replace the result or an exception
                // already thrown.
                conn.close();
            }
            catch (Exception ignoredException)
            {
            }
        }

        return 1;
    }

    /**
     * get a database connection
     *
     * @return database connection
     * @throws SQLException if error occurs
     */
    private Connection getConnection() throws SQLException
    {
        // Connects with the configured dbUser and dbPassword.
        return dataSrc.getConnection(dbUser, dbPassword);
    }
}

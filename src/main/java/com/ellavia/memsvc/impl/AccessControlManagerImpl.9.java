package com.ellavia.memsvc.impl;
import com.ellavia.memsvc.CataNotFoundException;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.GroupKey;
import com.ellavia.memsvc.ObjectKey;
import com.ellavia.memsvc.OrganizationKey;
import com.ellavia.memsvc.PersonKey;
import com.ellavia.memsvc.Resource;
import com.ellavia.memsvc.ResourceKey;
import com.ellavia.memsvc.impl.vendor.SQLFactory;
import com.bravoria.memsvc.util.MemsvcResourceBundles;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;

class AccessControlManagerImpl
{
  static String NO_PRIV  = "";
  static int MAX_PRIV;
  static String PRIV_CHARS = "crud";
  private static Set infraServiceNames = new HashSet();
  private static Set resourceTypes = new HashSet();

  private static String CREATE_ORG_SQL;
  private static String UPDATE_ORG_SQL;
  private static String CREATE_RESOURCE_SQL;
  private static String UPDATE_RESOURCE_SQL;
  private static String CREATE_RESOURCE_ACL_SQL;
  private static String CREATE_GROUP_SQL;
  private static String UPDATE_GROUP_SQL;
  private static String ADD_PRINCIPAL_TO_GROUP_SQL;
  private static String INHERIT_ACL_SQL;
  private static String ORG_COLUMNS;
  static String PRIV_COLUMNS_SQL;
  static String ORG_COLUMNS_4_BROWSER;
  static String RES_COLUMNS_4_BROWSER;
  static String GROUP_COLUMNS_4_BROWSER;

  // Walks from the resource up to the root; the returned list is ordered root first.
  static List getResourcePath(Connection conn, ResourceKey res)
    throws CataSecurityException
  {
    ResultSet rs = null;
    PreparedStatement stmt = null;

    // CONNECT BY PRIOR parent_resource_id = resource_id starts at the given resource and climbs to
    // its ancestors, so rows arrive leaf first.
    final String query = "SELECT org_id, parent_resource_id, resource_id, " +
      "resource_name, resource_desc, resource_type, " +
      "infra_svc_name, infra_svc_id, resource_status " +
      "FROM cata_resource " +
      "START WITH resource_id = ? " +
      "CONNECT BY PRIOR parent_resource_id = resource_id";

    try {
      stmt = conn.prepareStatement(query);
      stmt.setBigDecimal(1, ((ObjectKey)res).getId());
      rs = stmt.executeQuery();

      // An unknown resource id gives null, not an empty list, so callers must check for null.
      if (!rs.next()) {
        return null;
      }

      LinkedList resPath = new LinkedList();
      Resource resource = null;
      do {
        resource = new Resource(new ResourceKey(rs.getBigDecimal(
          "parent_resource_id")), new ResourceKey(rs.getBigDecimal(
          "resource_id")), new OrganizationKey(rs.getBigDecimal("org_id")),
          rs.getString("resource_name"));

        resource.setDescription(rs.getString("resource_desc"));
        resource.setEnabled(rs.getBoolean("resource_status"));
        resource.setInfraServiceId(rs.getString("infra_svc_id"));
        resource.setInfraServiceName(rs.getString("infra_svc_name"));
        resource.setType(rs.getString("resource_type"));

        // Rows arrive leaf first, so each one is prepended; a chain leaf, mid, root comes back as
        // root, mid, leaf.
        resPath.addFirst(resource);
      } while (rs.next());

      return resPath;
    }
    catch (SQLException sqlex) {
      Object args[] = {sqlex};
      throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle()
        .getString("memsvc.err.database.common"), (Object[])args), sqlex);
    }
    finally {
      // rs and stmt are still null if prepareStatement or executeQuery failed; the
      // NullPointerException from close is swallowed here on purpose.
      try {
        rs.close();
      } catch (Exception ex) {
      }
      try {
        stmt.close();
      } catch (Exception ex) {
      }
    }
  }

  static boolean getResourceStatus(Connection conn, BigDecimal resId)
    throws CataNotFoundException, CataSecurityException
  {
    ResultSet rs = null;
    PreparedStatement stmt = null;

    final String query = "select resource_status from cata_resource where resource_id = ?";
    try {
      stmt = conn.prepareStatement(query);
      stmt.setBigDecimal(1, resId);
      rs = stmt.executeQuery();

      // A missing row is reported as CataNotFoundException; it passes straight out, since the
      // catch below only takes SQLException.
      if (!rs.next()) {
        Object args[] = {resId};
        throw new CataNotFoundException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle()
          .getString("memsvc.err.notFound.resource"), (Object[])args));
      }
      // Only a stored value of exactly 1 counts as enabled; any other number means disabled.
      return (rs.getInt(1) == 1);
    }
    catch (SQLException sqlex) {
      MemsvcContext.getLogger().print(0, sqlex);
      Object args[] = {sqlex};
      throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle()
        .getString("memsvc.err.database.common"), (Object[])args), sqlex);
    }
    finally {
      try {
        rs.close();
      } catch (Exception ex) {
      }
      try {
        stmt.close();
      } catch (Exception ex) {
      }
    }
  }

  static List getResourceTypeList() {
    // Returns a copy, so callers cannot change the configured type set.
    return new ArrayList(resourceTypes);
  }

  /**
   * Only the values 0 to 3 are accepted as ACL flags.
   */
  private static boolean goodAclFlag(int flag) {
    if ((flag == 0) || (flag == 1) || (flag == 2) ||
      (flag == 3))
    {
      return true;
    }
    return false;
  }

  private static boolean infraSvcNameIdExists(Connection conn,
    String infraName, String infraId, BigDecimal resId)
    throws CataSecurityException
  {
    ResultSet rs = null;
    PreparedStatement stmt = null;

    final String doesExist = "SELECT resource_id FROM cata_resource WHERE infra_svc_name = ? AND infra_svc_id = ?";

    // On update the resource's own row is excluded, so saving it with its current name and id pair
    // does not count as a duplicate.
    final String doesExistForUpdate = "SELECT resource_id FROM cata_resource WHERE infra_svc_name = ? AND infra_svc_id = ? AND resource_id != ?";

    try {
      int i = 1;
      // A null resId means a new resource, so every row with the same name and id pair counts.
      stmt = conn.prepareStatement((resId == null) ? doesExist : doesExistForUpdate);

      stmt.setString(i++, infraName);
      stmt.setString(i++, infraId);
      if (resId != null) {
        stmt.setBigDecimal(i++, resId);
      }
      rs = stmt.executeQuery();
      return rs.next();
    }
    catch (SQLException sqlex) {
      Object args[] = {sqlex};
      throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle()
        .getString("memsvc.err.database.common"), (Object[])args), sqlex);
    }
    finally {
      try {
        rs.close();
      } catch (Exception ex) {
      }
      try {
        stmt.close();
      } catch (Exception ex) {
      }
    }
  }

  private static void inheritAcl(Connection conn, ResourceKey srcRes,
    ResourceKey destRes, boolean createInheritance)
    throws CataNotFoundException, CataSecurityException, TXSerializedAccessException
  {
    PreparedStatement stmt = null;

    try
    {
      // With createInheritance the destination's existing ACL rows are deleted first, so the copy
      // replaces them instead of adding to them. The delete and the copy share the caller's
      // connection, so whether they commit together depends on the caller's transaction.
      if (createInheritance) {
        stmt = conn.prepareStatement("delete from cata_resource_acl where resource_id = ?");
        stmt.setBigDecimal(1, ((ObjectKey)destRes).getId());
        stmt.executeUpdate();

        try
        {
          stmt.close();
        }
        catch (Exception ex) {
        }
      }
      stmt = conn.prepareStatement(INHERIT_ACL_SQL);
      int i = 1;
      // The destination is bound first and the source second; this order must match the
      // placeholders in the configured inheritAclSql.
      stmt.setBigDecimal(i++, ((ObjectKey)destRes).getId());
      stmt.setBigDecimal(i++, ((ObjectKey)srcRes).getId());

      stmt.executeUpdate();
    }
    catch (SQLException sqlex) {
      // Serialization conflicts get their own exception type, so callers can tell them apart from
      // other database errors.
      if (sqlex.getErrorCode() == MemsvcContext.SQL_EXCEPTION_TX_SERIALIZE) {
        throw new TXSerializedAccessException();
      }

      Object args[] = {sqlex};
      throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle()
        .getString("memsvc.err.database.common"), (Object[])args), sqlex);
    }
    finally {
      try {
        stmt.close();
      }
      catch (Exception ex) {
      }
    }
  }

  public static synchronized void init(Properties sec_props)
    throws Exception
  {
    SQLFactory sqlFactory = MemsvcContext.getSQLFactory();

    Properties sqlProps = sqlFactory.getProperties();
    CREATE_ORG_SQL = sqlProps.getProperty("createOrgSql");
    UPDATE_ORG_SQL = sqlProps.getProperty("updateOrgSql");
    CREATE_RESOURCE_SQL = sqlProps.getProperty("createResourceSql");
    UPDATE_RESOURCE_SQL = sqlProps.getProperty("updateResourceSql");
    CREATE_RESOURCE_ACL_SQL = sqlProps.getProperty("createResourceAclSql");
    CREATE_GROUP_SQL = sqlProps.getProperty("createGroupSql");
    UPDATE_GROUP_SQL = sqlProps.getProperty("updateGroupSql");
    ADD_PRINCIPAL_TO_GROUP_SQL = sqlProps.getProperty("addPrincipalToGroupSql");
    INHERIT_ACL_SQL = sqlProps.getProperty("inheritAclSql");
    ORG_COLUMNS = sqlProps.getProperty("orgColumns");
    ORG_COLUMNS_4_BROWSER = sqlProps.getProperty("orgColumns4Browser");

    RES_COLUMNS_4_BROWSER = sqlProps.getProperty("resourceColumns4Browser");
    GROUP_COLUMNS_4_BROWSER = sqlProps.getProperty("groupColumns4Browser");

    PRIV_CHARS = sec_props.getProperty("privChars");
    if ((PRIV_CHARS == null) || (PRIV_CHARS.length() == 0)) {
      MemsvcContext.getLogger().error("No privilege character defined in property privChars of cata-sec.properties");

      throw new CataSecurityException("No privilege character defined in property privChars of cata-sec.properties");
    }

    try
    {
      // A missing property reaches parseInt as null, which also throws NumberFormatException, so
      // both absent and non-numeric values end up here.
      MAX_PRIV = Integer.parseInt(sec_props.getProperty("maxPrivileges"));
    } catch (NumberFormatException nfe) {
      MemsvcContext.getLogger().error("Property maxPrivileges is not defined in cata-sec.properties");

      throw new CataSecurityException("Property maxPrivileges is not defined in cata-sec.properties");
    }

    if (MAX_PRIV < 1) {
      throw new CataSecurityException(new StringBuffer().append("Invalid value for maxPrivileges: ").append(MAX_PRIV).toString());
    }

    // NO_PRIV becomes one '0' per privilege slot; for example, maxPrivileges=4 gives "0000".
    for (int i = 0; i < MAX_PRIV; ++i) {
      NO_PRIV = new StringBuffer().append(NO_PRIV).append("0").toString();
    }
    MemsvcContext.getLogger().debug(new StringBuffer().append("NO_PRIV=").append(NO_PRIV).toString());

    if (PRIV_CHARS.length() > MAX_PRIV) {
      MemsvcContext.getLogger().warn(new StringBuffer().append("privChars property contains more characters than maximum allowed (").append(MAX_PRIV).append("). The excess characters will be truncated.").toString());

      // For example, privChars "crudx" with maxPrivileges 4 becomes "crud".
      PRIV_CHARS = PRIV_CHARS.substring(0, MAX_PRIV);
    }

    StringBuffer sb = new StringBuffer();

    // This joins getPrivilegeSql(1..n) with ", " and leaves no trailing comma; the last column is
    // appended after the loop. With one character the loop is skipped and only column 1 is
    // written. The emptiness check above ensures n is at least 1.
    int i = 0; for (int limit = PRIV_CHARS.length() - 1; i < limit; ++i)
    {
      sb.append(sqlFactory.getPrivilegeSql(i + 1));
      sb.append(", ");
    }
    sb.append(sqlFactory.getPrivilegeSql(i + 1));
    PRIV_COLUMNS_SQL = sb.toString();
    MemsvcContext.getLogger().debug(new StringBuffer().append("PRIV_COLUMNS_SQL=").append(PRIV_COLUMNS_SQL).toString());

    String infra_svc_names = sec_props.getProperty("infraServiceNames");
    if ((infra_svc_names == null) || (infra_svc_names.length() == 0)) {
      MemsvcContext.getLogger().warn("No service name for resources is defined in cata-sec.properties");
    }
    else
    {
      // Tokens are split on commas only and not trimmed, so "a, b" stores " b" with a leading
      // space.
      StringTokenizer st = new StringTokenizer(infra_svc_names, ",");
      // The old names are cleared only when the property is present; if it is absent, the previous
      // set stays in place.
      infraServiceNames.clear();
      while (st.hasMoreTokens()) {
        infraServiceNames.add(st.nextToken());
      }

    }

    String res_types = sec_props.getProperty("resourceTypes");
    if ((res_types == null) || (res_types.length() == 0)) {
      MemsvcContext.getLogger().warn("No resource type is defined in cata-sec.properties");
    }
    else
    {
      StringTokenizer st = new StringTokenizer(res_types, ",");
      // The same rules apply here: no trimming, and an absent property keeps the earlier types.
      resourceTypes.clear();
      while (st.hasMoreTokens())
        resourceTypes.add(st.nextToken());
    }
  }

  static boolean isRole(Connection conn, GroupKey grpKey)
    throws CataSecurityException, CataNotFoundException
  {
    final String selectGroupType = "select group_type from cata_group where group_id = ?";

    ResultSet rs = null;
    PreparedStatement stmt = null;
    try
    {
      stmt = conn.prepareStatement(selectGroupType);
      stmt.setBigDecimal(1, ((ObjectKey)grpKey).getId());
      rs = stmt.executeQuery();

      if (!rs.next()) {
        Object args[] = {grpKey};
        throw new CataNotFoundException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle()
          .getString("memsvc.err.notFound.group"), (Object[])args));
      }
      // The comparison is case sensitive, and a null group_type gives false.
      return "role".equals(rs.getString(1));
    }
    catch (SQLException sqlex)
    {
      MemsvcContext.getLogger().print(2, sqlex);
      Object args[] = {sqlex};
      throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle()
        .getString("memsvc.err.database.common"), (Object[])args), sqlex);
    }
    catch (RuntimeException rtex)
    {
      MemsvcContext.getLogger().print(2, rtex);
      Object args[] = {rtex};
      throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle()
        .getString("memsvc.err.runtime.common"), (Object[])args), rtex);
    }
    finally
    {
      try {
        rs.close();
      } catch (Exception ex) {
      }
      try {
        stmt.close();
      } catch (Exception ex) {
      }
    }
  }

  private static boolean isUserInGroup(Connection conn, GroupKey grpId, PersonKey userId)
    throws Exception
  {
    final String selectGroupType = "select ug_id from cata_user_group where cata_user_id=? and group_id=?";

    ResultSet rs = null;
    PreparedStatement stmt = null;

    try {
      stmt = conn.prepareStatement(selectGroupType);
      // The user id is bound first and the group id second, matching the placeholder order.
      stmt.setBigDecimal(1, ((ObjectKey)userId).getId());
      stmt.setBigDecimal(2, ((ObjectKey)grpId).getId());
      rs = stmt.executeQuery();

      // SQLException is not caught here; it reaches the caller unwrapped.
      return rs.next();
    }
    finally {
      try {
        rs.close();
      }
      catch (Exception ex) {
      }
      try {
        stmt.close();
      }
      catch (Exception ex)
      {
      }
    }
  }
}

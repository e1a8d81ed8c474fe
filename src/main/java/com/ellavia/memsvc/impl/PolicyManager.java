/*
 * Decides whether a principal may act on users, groups, organizations and resources, using grant
 * and deny rules read from memsvc.policy.* properties. init must run first: it parses each
 * property into a Condition, files it in one of four static maps keyed by the target object's name
 * or "*", resolves logins and org/group pairs to ids through a JDBC connection, loads the use-case
 * policy manager and collects the admin group ids. Each public check* method finds the target's
 * Conditions, takes the ConditionPair for its action, and evaluates deny before grant. Membership
 * is answered from MemsvcContext.permissionCache when that cache is enabled and holds an answer,
 * and from SQL otherwise.
 */
package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.CataNotFoundException;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.Group;
import com.ellavia.memsvc.GroupKey;
import com.ellavia.memsvc.ObjectKey;
import com.ellavia.memsvc.Organization;
import com.ellavia.memsvc.OrganizationKey;
import com.ellavia.memsvc.PersonKey;
import com.ellavia.memsvc.impl.util.Logger;
import com.ellavia.memsvc.impl.util.Misc;
import com.bravoria.memsvc.policy.IUsecasePolicyManager;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;

class PolicyManager {

    /**
     * Set by init and used only by checkPermission, so checkPermission needs init to have loaded a
     * manager first.
     */
    private static IUsecasePolicyManager usecasePolicyMgr;
    /**
     * Holds the BigDecimal group ids named in the memsvc.policy.grant.admin property. Only init
     * adds to it, and it is never cleared.
     */
    private static List adminGroupIdList = new ArrayList();
    /**
     * Maps a target user's login, or "*" for every user, to its Conditions. init only adds
     * entries, so a second call to init merges new rules into the ones already held.
     */
    private static Map userPolicy = new HashMap();
    /**
     * Keys are "ou=<group>,o=<org>" strings built by init, with "*" in either part replaced by the
     * SQL wildcard, plus a bare "*" for the rule that covers all groups.
     */
    private static Map groupPolicy = new HashMap();
    /**
     * Keys are organization names, or "*" for all organizations.
     */
    private static Map orgPolicy = new HashMap();
    /**
     * Keys are resource names, or "*"; shrink does not touch this map.
     */
    private static Map resPolicy = new HashMap();

    private static final String POLICY_PREFIX = "memsvc.policy.";
    private static final String POLICY_GRANT = "grant";
    private static final String POLICY_DENY = "deny";
    private static final String POLICY_USER = "user";
    private static final String POLICY_GROUP = "group";
    private static final String POLICY_ORG = "org";
    private static final String POLICY_RESOURCE = "resource";
    /**
     * Resolves to "memsvc.policy.grant.admin". The main parsing loop skips this key because the
     * text after "grant." holds no further dot.
     */
    private static final String POLICY_GRANT_ADMIN = POLICY_PREFIX + POLICY_GRANT + ".admin";

    /*
     * Returns 0 if the principal is denied, 1 if granted, and -1 if no grant or deny condition matches.
     */
    private static int check(Connection conn, CataPrincipal principal, 
                             OrganizationKey orgKey, ConditionPair parsedPolicy) throws SQLException {
        // Each Condition keeps up to four lists: person ids, resolved group ids, group names
        // matched in any org, and group names matched only in the target org. A null list is
        // skipped.
        Condition grantCondition = parsedPolicy.getGrant();
        Condition denyCondition = parsedPolicy.getDeny();
        // Deny is evaluated in full before grant, so a principal named in both lists is denied.
        if (denyCondition != null) {
            if (denyCondition.getPersonIds() != null) {
                // The principal's person key is cast to ObjectKey to reach its BigDecimal id,
                // which is then compared with the stored ids through List.contains.
                if (denyCondition.getPersonIds().contains(((ObjectKey)principal.getPersonKey()).getId()))
                    return 0;
            }
            if (denyCondition.getGroupIds() != null) {
                if (isUserInGroup(conn, principal, denyCondition.getGroupIds()))
                    return 0;
            }
            if (denyCondition.getAnyOrgGroups() != null) {
                if (isUserInAnyOrgGroupIdentifiedByName(conn, principal, denyCondition.getAnyOrgGroups()))
                    return 0;
            }
            // "this/<group>" rules need a target org. With a null orgKey, for example when
            // checkCreateOrg creates an org, they match nothing.
            if (denyCondition.getThisOrgGroups() != null && orgKey != null) {
                if (isUserInThisOrgGroupIdentifiedByName(conn, principal, denyCondition.getThisOrgGroups(), orgKey))
                    return 0;
            }
        }
        if (grantCondition != null) {
            if (grantCondition.getPersonIds() != null) {
                if (grantCondition.getPersonIds().contains(((ObjectKey)principal.getPersonKey()).getId()))
                    return 1;
            }
            if (grantCondition.getGroupIds() != null) {
                if (isUserInGroup(conn, principal, grantCondition.getGroupIds()))
                    return 1;
            }
            if (grantCondition.getAnyOrgGroups() != null) {
                if (isUserInAnyOrgGroupIdentifiedByName(conn, principal, grantCondition.getAnyOrgGroups()))
                    return 1;
            }
            if (grantCondition.getThisOrgGroups() != null && orgKey != null) {
                if (isUserInThisOrgGroupIdentifiedByName(conn, principal, grantCondition.getThisOrgGroups(), orgKey))
                    return 1;
            }
        }
        // Callers read -1 as "undecided" and then try the "*" rule. If that rule also gives -1,
        // the result is denied.
        return -1;
    }

    /*
     * ============================================================
     * The following series of methods are used to check policy for
     * various types of actions.
     * ============================================================
     */
    static boolean checkAddToGroup(Connection conn, CataPrincipal principal, Group group) throws CataSecurityException {
        // The Group and GroupKey overloads look the group up in cata_group before the policy
        // check, so an unknown group raises CataNotFoundException rather than returning false.
        return checkDoGroup(conn, principal, group, "addTo");
    }

    static boolean checkAddToGroup(Connection conn, CataPrincipal principal, GroupKey groupKey) throws CataSecurityException {
        return checkDoGroup(conn, principal, groupKey, "addTo");
    }

    /**
     * Unlike checkCreateResource, "this/" group rules are not considered here, and an undecided
     * result is denied.
     */
    static boolean checkCreateAnyOrgResource(Connection conn, CataPrincipal principal, String resourceName) throws CataSecurityException {
        return checkDoAnyOrgResource(conn, principal, resourceName, "create");
    }

    static boolean checkCreateGroup(Connection conn, CataPrincipal principal, String groupName, 
                                    OrganizationKey orgKey) throws CataSecurityException {
        return checkDoGroup(conn, principal, groupName, orgKey, "create");
    }

    /**
     * The org does not exist yet, so a null OrganizationKey is passed and any "this/<group>" rule
     * is skipped.
     */
    static boolean checkCreateOrg(Connection conn, CataPrincipal principal, String orgName) throws CataSecurityException {
        return checkDoOrg(conn, principal, orgName, null, "create");
    }
    
    static boolean checkCreateResource(Connection conn, CataPrincipal principal, String resourceName) throws CataSecurityException {
        return checkDoResource(conn, principal, resourceName, "create");
    }

    /**
     * The target login is the key into userPolicy, so a rule of the form
     * memsvc.policy.grant.create.user.<login> applies only to creating that login.
     */
    static boolean checkCreateUser(Connection conn, CataPrincipal principal, String targetLogin, 
                                   OrganizationKey orgKey) throws SQLException, Exception{
        return checkDoUser(conn, principal, targetLogin, orgKey, "create");
    }

    static boolean checkDeleteGroup(Connection conn, CataPrincipal principal, Group group) throws CataSecurityException {
        return checkDoGroup(conn, principal, group, "delete");
    }

    static boolean checkDeleteOrg(Connection conn, CataPrincipal principal, Organization orgTbd) throws CataSecurityException {
        return checkDoOrg(conn, principal, orgTbd, "delete");
    }
    
    static boolean checkDeleteUser(Connection conn, CataPrincipal principal, String targetLogin, 
                                   OrganizationKey orgKey) throws SQLException, Exception {
        return checkDoUser(conn, principal, targetLogin, orgKey, "delete");
    }

    /**
     * The result is true only when neither the named resource nor "*" has an entry, or when a rule
     * returns 1. A missing pair for the action, or a result that stays undecided, gives false.
     */
    static boolean checkDoAnyOrgResource(Connection conn, CataPrincipal principal, String resourceName, String action) throws CataSecurityException {
        long start = 0;
        // start is only taken at logger level 2 and above, where the debug line is written.
        if (MemsvcContext.getLogger().getLevel() >= Logger.DEBUG)
            start = System.currentTimeMillis();
        int authz = 0;
        try {
            Conditions conditions = (Conditions)resPolicy.get(resourceName);
            // If the resource has no entry of its own, the "*" entry stands in for it. If "*" is
            // also absent, the action is allowed.
            if (conditions == null) {
                conditions = (Conditions)resPolicy.get("*");
                if (conditions == null)
                    return true;
            }
            ConditionPair pair = conditions.getConditionPair(action);
            // A missing pair counts as undecided, so the "*" rule still gets a chance to decide.
            authz = (pair != null) ? checkForAnyOrgResource(conn, principal, pair) : -1;
            if (authz == -1) {
                // The "*" rule is consulted even when conditions already came from "*". In that
                // case it evaluates the same pair a second time.
                Conditions allConditions = (Conditions)resPolicy.get("*");
                if (allConditions != null) {
                    ConditionPair allPair = allConditions.getConditionPair(action);
                    if (allPair != null)
                        authz = checkForAnyOrgResource(conn, principal, allPair);
                }
            }
        } catch(SQLException e) {
            // The SQL error is printed only at debug level, then wrapped so that callers see only
            // CataSecurityException.
            MemsvcContext.getLogger().print(Logger.DEBUG, e);
            throw new CataSecurityException("Database exception, see nested exception for more details",e);
        }
        // Both a deny (0) and an undecided result (-1) refuse the action.
        boolean isAllowed = (authz == 1) ? true : false;
        MemsvcContext.getLogger().debug(
            new StringBuffer("checkDoAnyOrgResource() took ").
            append(System.currentTimeMillis()-start).
            append(" milli seconds").toString());
        return isAllowed;
    }

    /**
     * The policy map is keyed by the group's DN, so the DN is read from the database by key rather
     * than taken from the Group object. The Group's org key is still passed on for "this/" rules.
     */
    static boolean checkDoGroup(Connection conn, CataPrincipal principal, Group group, String action) throws CataNotFoundException, CataSecurityException {
        long start = 0;
        if (MemsvcContext.getLogger().getLevel() >= Logger.DEBUG)
            start = System.currentTimeMillis();
        // A null DN means no cata_group row has this id.
        String name = getGroupDN(conn, group.getKey());
        if (name == null)
            throw new CataNotFoundException("Could not verify group: " + group);
        boolean isAllowed = checkDoGroup(conn, principal, name, group.getOrgKey(), action);
        MemsvcContext.getLogger().debug(
            new StringBuffer("checkDoGroup(group) took ").
            append(System.currentTimeMillis()-start).
            append(" milli seconds").toString());
        return isAllowed;
    }

    /**
     * A single query fetches both the DN, which is the map key, and the org id, which "this/"
     * rules need. This saves a second round trip.
     */
    static boolean checkDoGroup(Connection conn, CataPrincipal principal, GroupKey groupKey, String action) throws CataNotFoundException, CataSecurityException {
        long start = 0;
        if (MemsvcContext.getLogger().getLevel() >= Logger.DEBUG)
            start = System.currentTimeMillis();
        PreparedStatement ps = null;
        ResultSet rs = null;
        String name = null;
        OrganizationKey orgKey = null;
        try {
            ps = conn.prepareStatement("SELECT group_dn, org_id FROM cata_group WHERE group_id = ?");
            ps.setBigDecimal(1, ((ObjectKey)groupKey).getId());
            rs = ps.executeQuery();
            if (rs.next()) {
                name = rs.getString(1);
                // rs.getBigDecimal(2) may be null if org_id is NULL. The OrganizationKey is still
                // built and later bound into the org-scoped query.
                orgKey = new OrganizationKey(rs.getBigDecimal(2));
            } else 
                throw new CataNotFoundException("Could not find group with key " + groupKey);
        } catch(SQLException e) {
            throw new CataSecurityException("Database exception, see detail",e);
        } finally {
            // Close errors are swallowed, including the NullPointerException raised when
            // prepareStatement failed and rs or ps is still null.
            try { rs.close(); } catch (Exception ignore) {}
            try { ps.close(); } catch (Exception ignore) {}
        }
        // The lookup connection stays open and is reused for the membership queries behind the
        // policy check.
        boolean isAllowed = checkDoGroup(conn, principal, name, orgKey, action);
        MemsvcContext.getLogger().debug(
            new StringBuffer("checkDoGroup(groupKey) took ").
            append(System.currentTimeMillis()-start).
            append(" milli seconds").toString());
        return isAllowed;
    }

    /**
     * name is a DN such as "ou=staff,o=acme". It may be null, in which case only the "*" entry can
     * apply.
     */
    static boolean checkDoGroup(Connection conn, CataPrincipal principal, String name, OrganizationKey orgKey, String action) throws CataSecurityException {
        long start = 0;
        if (MemsvcContext.getLogger().getLevel() >= Logger.DEBUG)
            start = System.currentTimeMillis();
        boolean isAllowed = true;
        try {
            Conditions conditions = (Conditions)groupPolicy.get(name);
            boolean isDefault = false;
            // A DN with no entry of its own is looked up under the keys init makes of "*/<group>",
            // "<org>/*" and "*/*", in that order.
            int orgAt = (conditions == null && name != null) ? name.indexOf(",o=") : -1;
            // For "ou=staff,o=acme", orgAt is 8, so the first key tried is "ou=staff,o=" plus the
            // wildcard, then "ou=" plus the wildcard plus ",o=acme". orgAt must be above 0, so a
            // DN that starts with ",o=" skips the wildcard keys.
            if (orgAt > 0) {
                String any = MemsvcContext.SQL_WILDCARD_ANYTHING;
                conditions = (Conditions)groupPolicy.get(name.substring(0, orgAt + 3) + any);
                if (conditions == null)
                    conditions = (Conditions)groupPolicy.get("ou=" + any + name.substring(orgAt));
                if (conditions == null)
                    conditions = (Conditions)groupPolicy.get("ou=" + any + ",o=" + any);
            }
            // A named entry, including a wildcard one found above, is not a default. This leaves
            // the "*" rule as a second chance further down.
            if (conditions == null) {
                conditions = (Conditions)groupPolicy.get("*");
                if (conditions == null)
                    return true;
                isDefault = true;
            }
            // If the chosen entry has no pair for this action, isAllowed stays true. The "*" rule
            // is not consulted in that case.
            ConditionPair pair = conditions.getConditionPair(action);
            if (pair != null) {
                int ret = check(conn, principal, orgKey, pair);
                // When conditions already came from "*", the fallback is skipped because it would
                // repeat the same evaluation.
                if (ret == -1 && !isDefault) { 
                    Conditions allConditions = (Conditions)groupPolicy.get("*");
                    if (allConditions != null) {
                        ConditionPair allPair = allConditions.getConditionPair(action);
                        if (allPair != null)
                            ret = check(conn, principal, orgKey, allPair);
                    }
                }
                // An undecided result after both tries is treated as a refusal.
                isAllowed = (ret == 1) ? true : false;
            }
        } catch(SQLException e) {
            MemsvcContext.getLogger().print(Logger.DEBUG, e);
            throw new CataSecurityException("Database exception, see detail",e);
        }
        MemsvcContext.getLogger().debug(
            new StringBuffer("checkDoGroup(groupDN) took ").
            append(System.currentTimeMillis()-start).
            append(" milli seconds").toString());
        return isAllowed;
    }

    /**
     * The name and key are taken directly from the Organization object, with no database lookup.
     */
    static boolean checkDoOrg(Connection conn, CataPrincipal principal, Organization orgTbd, String action) throws CataSecurityException {
        return checkDoOrg(conn, principal, orgTbd.getName(), orgTbd.getKey(), action);
    }

    /**
     * The org name is looked up first because orgPolicy is keyed by name. An unknown key raises
     * CataNotFoundException.
     */
    static boolean checkDoOrg(Connection conn, CataPrincipal principal, OrganizationKey orgKey, String action) throws CataSecurityException {
        PreparedStatement ps = null;
        ResultSet rs = null;
        String name = null;
        try {
            ps = conn.prepareStatement("SELECT org_name FROM cata_org WHERE org_id = ?");
            ps.setBigDecimal(1, ((ObjectKey)orgKey).getId());
            rs = ps.executeQuery();
            if (rs.next()) {
                name = rs.getString(1);
            } else 
                throw new CataNotFoundException("Could not find org with key " + orgKey);
        } catch(SQLException e) {
            throw new CataSecurityException("Database exception, see detail",e);
        } finally {
            try { rs.close(); } catch (Exception ignore) {}
            try { ps.close(); } catch (Exception ignore) {}
        }
        // The key is passed along so that "this/<group>" rules are scoped to this org's groups.
        return checkDoOrg(conn, principal, name, orgKey, action);
    }

    /**
     * Follows the same rule order as checkDoGroup: the named entry, else "*" (allowing if absent).
     * A missing pair allows, and an undecided result falls back to "*" once unless "*" was already
     * used.
     */
    static boolean checkDoOrg(Connection conn, CataPrincipal principal, String name, OrganizationKey orgKey, String action) throws CataSecurityException {
        long start = 0;
        if (MemsvcContext.getLogger().getLevel() >= Logger.DEBUG)
            start = System.currentTimeMillis();
        boolean isAllowed = true;
        try {
            Conditions conditions = (Conditions)orgPolicy.get(name);
            boolean isDefault = false;
            if (conditions == null) {
                conditions = (Conditions)orgPolicy.get("*");
                if (conditions == null)
                    return true;
                isDefault = true;
            }
            ConditionPair pair = conditions.getConditionPair(action);
            if (pair != null) {
                // orgKey can be null here, as it is for checkCreateOrg; check then ignores "this/"
                // rules.
                int ret = check(conn, principal, orgKey, pair);
                if (ret == -1 && !isDefault) { 
                    Conditions allConditions = (Conditions)orgPolicy.get("*");
                    if (allConditions != null) {
                        ConditionPair allPair = allConditions.getConditionPair(action);
                        if (allPair != null)
                            ret = check(conn, principal, orgKey, allPair);
                    }
                }
                isAllowed = (ret == 1) ? true : false;
            }
        } catch(SQLException e) {
            MemsvcContext.getLogger().print(Logger.DEBUG, e);
            throw new CataSecurityException("Database exception, see nested exception for more details",e);
        }
        MemsvcContext.getLogger().debug(
            new StringBuffer("checkDoOrg(orgName, orgKey) took ").
            append(System.currentTimeMillis()-start).
            append(" milli seconds").toString());
        return isAllowed;
    }

    /**
     * Same shape as checkDoOrg, but evaluation goes through checkForResource, which also honours
     * "this/<group>" names without any org scope.
     */
    static boolean checkDoResource(Connection conn, CataPrincipal principal, String resourceName, String action) throws CataSecurityException {
        long start = 0;
        if (MemsvcContext.getLogger().getLevel() >= Logger.DEBUG)
            start = System.currentTimeMillis();
        boolean isAllowed = true;
        try {
            Conditions conditions = (Conditions)resPolicy.get(resourceName);
            boolean isDefault = false;
            if (conditions == null) {
                conditions = (Conditions)resPolicy.get("*");
                if (conditions == null)
                    return true;
                isDefault = true;
            }
            ConditionPair pair = conditions.getConditionPair(action);
            if (pair != null) {
                // No org key exists for a resource, so checkForResource matches "this/" names
                // against groups in any org.
                int ret = checkForResource(conn, principal, pair);
                if (ret == -1 && !isDefault) { 
                    Conditions allConditions = (Conditions)resPolicy.get("*");
                    if (allConditions != null) {
                        ConditionPair allPair = allConditions.getConditionPair(action);
                        if (allPair != null)
                            ret = checkForResource(conn, principal, allPair);
                    }
                }
                isAllowed = (ret == 1) ? true : false;
            }
        } catch(SQLException e) {
            MemsvcContext.getLogger().print(Logger.DEBUG, e);
            throw new CataSecurityException("Database exception, see nested exception for more details",e);
        }
        MemsvcContext.getLogger().debug(
            new StringBuffer("checkDoResource() took ").
            append(System.currentTimeMillis()-start).
            append(" milli seconds").toString());
        return isAllowed;
    }

    /**
     * The target login, not the principal, selects the entry in userPolicy. checkForUser compares
     * the two for "this" rules. SQL errors arrive already wrapped by checkForUser, so there is no
     * catch here.
     */
    private static boolean checkDoUser(Connection conn, CataPrincipal principal, String name, OrganizationKey orgKey, String action) throws CataSecurityException {
        long start = 0;
        if (MemsvcContext.getLogger().getLevel() >= Logger.DEBUG)
            start = System.currentTimeMillis();
        boolean isAllowed = true;
        Conditions conditions = (Conditions)userPolicy.get(name);
        boolean isDefault = false;
        if (conditions == null) {
            conditions = (Conditions)userPolicy.get("*");
            if (conditions == null)
                return true;
            isDefault = true;
        }
        // A missing pair allows the action, so a user entry that only defines, say, "read" leaves
        // "update" open unless "*" is absent too.
        ConditionPair pair = conditions.getConditionPair(action);
        if (pair != null) {
            int ret = checkForUser(conn, principal, name, orgKey, pair);
            if (ret == -1 && !isDefault) { 
                Conditions allConditions = (Conditions)userPolicy.get("*");
                if (allConditions != null) {
                    ConditionPair allPair = allConditions.getConditionPair(action);
                    if (allPair != null)
                        ret = checkForUser(conn, principal, name, orgKey, allPair);
                }
            }
            // With ret 0 or -1 the action is refused.
            isAllowed = (ret == 1) ? true : false;
        }
        MemsvcContext.getLogger().debug(
            new StringBuffer("checkDoUser() took ").
            append(System.currentTimeMillis()-start).
            append(" milli seconds").toString());
        return isAllowed;
    }

    /**
     * Same order as check but without "this/" rules, since resources have no owning org.
     */
    private static int checkForAnyOrgResource(Connection conn, CataPrincipal principal, ConditionPair parsedPolicy) throws SQLException {
        Condition grantCondition = parsedPolicy.getGrant();
        Condition denyCondition = parsedPolicy.getDeny();
        // Any deny match returns 0 before any grant list is read.
        if (denyCondition != null) {
            if (denyCondition.getPersonIds() != null) {
                if (denyCondition.getPersonIds().contains(((ObjectKey)principal.getPersonKey()).getId()))
                    return 0;
            }
            if (denyCondition.getGroupIds() != null) {
                if (isUserInGroup(conn, principal, denyCondition.getGroupIds()))
                    return 0;
            }
            if (denyCondition.getAnyOrgGroups() != null) {
                if (isUserInAnyOrgGroupIdentifiedByName(conn, principal, denyCondition.getAnyOrgGroups()))
                    return 0;
            }
        }
        if (grantCondition != null) {
            if (grantCondition.getPersonIds() != null) {
                if (grantCondition.getPersonIds().contains(((ObjectKey)principal.getPersonKey()).getId()))
                    return 1;
            }
            if (grantCondition.getGroupIds() != null) {
                if (isUserInGroup(conn, principal, grantCondition.getGroupIds())) {
                    return 1;
                }
            }
            if (grantCondition.getAnyOrgGroups() != null) {
                if (isUserInAnyOrgGroupIdentifiedByName(conn, principal, grantCondition.getAnyOrgGroups())) {
                    return 1;
                }
            }
        }
        // -1 lets the caller fall back to the "*" resource rule.
        return -1;
    }

    /**
     * Wraps checkForAnyOrgResource so that "this/" names are tried both as the first deny test and
     * as the last grant test.
     */
    private static int checkForResource(Connection conn, CataPrincipal principal, ConditionPair parsedPolicy) throws SQLException {
        Condition grantCondition = parsedPolicy.getGrant();
        Condition denyCondition = parsedPolicy.getDeny();
        if (denyCondition != null) {
            if (denyCondition.getThisOrgGroups() != null) {
                if (isUserInAnyOrgGroupIdentifiedByName(conn, principal, denyCondition.getThisOrgGroups()))
                    return 0;
            }
        }
        // The remaining deny lists and the grant lists are evaluated by checkForAnyOrgResource.
        // Any decided answer is final.
        int ret = checkForAnyOrgResource(conn, principal, parsedPolicy);
        if (ret != -1)
            return ret;
        // "this/" grant names are reached only when nothing else decided, so any deny still
        // overrides them.
        if (grantCondition != null) {
            if (grantCondition.getThisOrgGroups() != null) {
                if (isUserInAnyOrgGroupIdentifiedByName(conn, principal, grantCondition.getThisOrgGroups()))
                    return 1;
            }
        }
        return -1;
    }

    /**
     * Adds the "this" self test to the checks in check, and evaluates "this/" groups against
     * orgKey even when orgKey is null.
     */
    private static int checkForUser(Connection conn, CataPrincipal principal, String name, OrganizationKey orgKey, ConditionPair parsedPolicy) throws CataSecurityException {
        try { 
            Condition grantCondition = parsedPolicy.getGrant();
            Condition denyCondition = parsedPolicy.getDeny();
            if (denyCondition != null) {
                // cond.self is set by parseCondition for a "this" token in a user policy. It
                // matches when the principal is acting on their own login.
                if (denyCondition.self && principal.getLogin().equals(name))
                    return 0;
                if (denyCondition.getPersonIds() != null) {
                    if (denyCondition.getPersonIds().contains(((ObjectKey)principal.getPersonKey()).getId()))
                        return 0;
                }
                if (denyCondition.getGroupIds() != null) {
                    if (isUserInGroup(conn, principal, denyCondition.getGroupIds()))
                        return 0;
                }
                if (denyCondition.getAnyOrgGroups() != null) {
                    if (isUserInAnyOrgGroupIdentifiedByName(conn, principal, denyCondition.getAnyOrgGroups()))
                        return 0;
                }
                // Unlike check, orgKey is not tested for null here, so a null key reaches the
                // query's binding step.
                if (denyCondition.getThisOrgGroups() != null) {
                    if (isUserInThisOrgGroupIdentifiedByName(conn, principal, denyCondition.getThisOrgGroups(), orgKey))
                        return 0;
                }
            }
            if (grantCondition != null) {
                if (grantCondition.self && principal.getLogin().equals(name))
                    return 1;
                if (grantCondition.getPersonIds() != null) {
                    if (grantCondition.getPersonIds().contains(((ObjectKey)principal.getPersonKey()).getId()))
                        return 1;
                }
                if (grantCondition.getGroupIds() != null) {
                    if (isUserInGroup(conn, principal, grantCondition.getGroupIds()))
                        return 1;
                }
                if (grantCondition.getAnyOrgGroups() != null) {
                    if (isUserInAnyOrgGroupIdentifiedByName(conn, principal, grantCondition.getAnyOrgGroups()))
                        return 1;
                }
                if (grantCondition.getThisOrgGroups() != null) {
                    if (isUserInThisOrgGroupIdentifiedByName(conn, principal, grantCondition.getThisOrgGroups(), orgKey))
                        return 1;
                }
            }
            return -1;
        } catch(SQLException e) {
            MemsvcContext.getLogger().print(Logger.DEBUG, e);
            throw new CataSecurityException("Database exception, see detail",e);
        }
    }

    /**
     * The arguments are handed to the use-case manager in swapped order: usecaseName first, then
     * action.
     */
    static boolean checkPermission(String action, String usecaseName) {
        return usecasePolicyMgr.checkPermission(usecaseName, action);
    }

    static boolean checkReadGroup(Connection conn, CataPrincipal principal, Group group) throws CataSecurityException {
        return checkDoGroup(conn, principal, group, "read");
    }

    static boolean checkReadGroup(Connection conn, CataPrincipal principal, GroupKey groupKey) throws CataSecurityException {
        return checkDoGroup(conn, principal, groupKey, "read");
    }

    /**
     * Skips the database entirely because the caller already holds the DN and org key.
     */
    static boolean checkReadGroup(Connection conn, CataPrincipal principal, String name, OrganizationKey orgKey) throws CataSecurityException {
        return checkDoGroup(conn, principal, name, orgKey, "read");
    }

    static boolean checkReadOrg(Connection conn, CataPrincipal principal, Organization org) throws CataSecurityException {
        return checkDoOrg(conn, principal, org, "read");
    }

    static boolean checkReadOrg(Connection conn, CataPrincipal principal, OrganizationKey orgKey) throws CataSecurityException {
        return checkDoOrg(conn, principal, orgKey, "read");
    }

    /**
     * targetLogin is the key into userPolicy and the login compared by "this" rules.
     */
    static boolean checkReadUser(Connection conn, CataPrincipal principal, String targetLogin, OrganizationKey orgKey) throws CataSecurityException {
        return checkDoUser(conn, principal, targetLogin, orgKey, "read");
    }

    static boolean checkRemoveFromGroup(Connection conn, CataPrincipal principal, Group group) throws CataSecurityException {
        return checkDoGroup(conn, principal, group, "removeFrom");
    }

    static boolean checkRemoveFromGroup(Connection conn, CataPrincipal principal, GroupKey groupKey) throws CataSecurityException {
        return checkDoGroup(conn, principal, groupKey, "removeFrom");
    }

    static boolean checkUpdateGroup(Connection conn, CataPrincipal principal, Group group) throws CataSecurityException {
        return checkDoGroup(conn, principal, group, "update");
    }
    
    static boolean checkUpdateGroup(Connection conn, CataPrincipal principal, GroupKey groupKey) throws CataSecurityException {
        return checkDoGroup(conn, principal, groupKey, "update");
    }

    static boolean checkUpdateOrg(Connection conn, CataPrincipal principal, Organization orgTbd) throws CataSecurityException {
        return checkDoOrg(conn, principal, orgTbd, "update");
    }
    
    static boolean checkUpdateUser(Connection conn, CataPrincipal principal, String targetLogin, OrganizationKey orgKey) throws CataSecurityException {
        return checkDoUser(conn, principal, targetLogin, orgKey, "update");
    }

    /**
     * Returns null rather than throwing when no row matches, so that checkDoGroup(Group) can raise
     * the not-found error itself.
     */
    private static String getGroupDN(Connection conn, GroupKey groupKey) throws CataSecurityException {
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            ps = conn.prepareStatement("SELECT group_dn FROM cata_group WHERE group_id = ?");
            ps.setBigDecimal(1, ((ObjectKey)groupKey).getId());
            rs = ps.executeQuery();
            if (rs.next()) {
                return rs.getString(1);
            } else 
                return null;
        } catch(SQLException e) {
            throw new CataSecurityException("Database exception, see detail",e);
        } finally {
            // As in the other lookups, close errors and the nulls left by a failed prepare are
            // ignored.
            try { rs.close(); } catch (Exception ignore) {}
            try { ps.close(); } catch (Exception ignore) {}
        }
    }

    /*
     * Parse all permission properties
     */
    static void init(Properties props) {
        // One connection is held for the whole parse, because parseCondition and the admin-group
        // lookup both resolve names to ids. Any exception aborts the rest of init, but entries
        // already put into the maps stay.
        Connection conn = null;
        try {
            conn = MemsvcContext.getJdbcConnection();
            Enumeration e = props.propertyNames();
            while(e.hasMoreElements()) {
                String name = (String)e.nextElement();
                String value = props.getProperty(name);
                // A name that fails any of the prefix, statement, action or type tests leaves
                // ownedObjName null and is then ignored.
                int statement = 0; // 1 = grant, 2 = deny
                String action = null;
                int type = 0; // 1 = user, 2 = group, 3 = org, 4 = resource
                String ownedObjName = null;
                String originalName = name;
                // The name is split at dots into statement, action and object type. Example:
                // "memsvc.policy.deny.update.user.jdoe" gives statement 2, action "update", type
                // 1, ownedObjName "jdoe".
                if (name.startsWith(POLICY_PREFIX) && name.length() > POLICY_PREFIX.length()) {
                    String p1 = name.substring(POLICY_PREFIX.length());
                    int dot = p1.indexOf('.');
                    // dot must be above 0, so "memsvc.policy.usecasePolicyManager", which has no
                    // second dot, is never parsed as a rule.
                    if (dot > 0) {
                        String p2 = p1.substring(0, dot);
                        if (p2.equals(POLICY_GRANT))
                            statement = 1;
                        else if (p2.equals(POLICY_DENY))
                            statement = 2;
                        // Unknown statements such as "memsvc.policy.allow..." leave statement at 0
                        // and are skipped.
                        if (statement != 0 && p1.length() > dot+1) { 
                            p2 = p1.substring(dot+1);
                            dot = p2.indexOf('.');
                            if (dot > 0) {
                                action = p2.substring(0, dot);
                                // An action that PolicyType rejects skips the whole property.
                                if (!PolicyType.isActionTypeValid(action))
                                    continue;
                                if (p2.length() > dot+1) {
                                    p2 = p2.substring(dot+1);
                                    // The test is a prefix match, so "userx" also enters this
                                    // branch. It then fails the '.' test and is ignored.
                                    if (p2.startsWith(POLICY_USER)) {
                                        type = 1;
                                        // addTo and removeFrom are accepted only for groups, so
                                        // user rules with these actions are dropped.
                                        if ((action.equals("addTo") || action.equals("removeFrom"))) {
                                            continue;
                                        }
                                        if (p2.length() == POLICY_USER.length()) { // memsvc.policy.grant.action.user
                                            ownedObjName = "*";
                                        } else if ((p2.charAt(POLICY_USER.length()) == '.') && (p2.length() > POLICY_USER.length()+1)) // memsvc.policy.grant.action.user.userName
                                            ownedObjName = p2.substring(POLICY_USER.length()+1);
                                    } else if (p2.startsWith(POLICY_GROUP)) {
                                        type = 2;
                                        if (p2.length() == POLICY_GROUP.length()) { // memsvc.policy.grant.action.group
                                            ownedObjName = "*";
                                        } else if ((p2.charAt(POLICY_GROUP.length()) == '.')  && (p2.length() > POLICY_GROUP.length()+1)) { // memsvc.policy.grant.action.group.group'sOrg/groupName
                                            p2 = p2.substring(POLICY_GROUP.length()+1);
                                            dot = p2.indexOf('/');
                                            if (dot > 0 && dot < p2.length()-1) {
                                                String orgName = p2.substring(0, dot).trim();
                                                // A "*" for the org or the group is replaced by the
                                                // SQL wildcard; checkDoGroup looks such keys up
                                                // when a group_dn has no entry of its own.
                                                if (orgName.equals("*"))
                                                    orgName = MemsvcContext.SQL_WILDCARD_ANYTHING;
                                                String groupName = p2.substring(dot+1).trim();
                                                if (groupName.equals("*"))
                                                    groupName = MemsvcContext.SQL_WILDCARD_ANYTHING;
                                                ownedObjName = new StringBuffer("ou=").
                                                                   append(groupName).
                                                                   append(",o=").
                                                                   append(orgName).toString();
                                            }
                                        }
                                    } else if (p2.startsWith(POLICY_ORG)) {
                                        type = 3;
                                        // As with users, group-membership actions make no sense
                                        // for orgs, so these rules are dropped.
                                        if ((action.equals("addTo") || action.equals("removeFrom"))) {
                                            continue;
                                        }
                                        if (p2.length() == POLICY_ORG.length()) { // memsvc.policy.grant.action.org
                                            ownedObjName = "*";
                                        } else if ((p2.charAt(POLICY_ORG.length()) == '.') && (p2.length() > POLICY_ORG.length()+1)) // memsvc.policy.grant.action.org.orgName
                                            ownedObjName = p2.substring(POLICY_ORG.length()+1);
                                    } else if (p2.startsWith(POLICY_RESOURCE)) {
                                        // Resource rules accept every valid action, including
                                        // addTo and removeFrom.
                                        type = 4;
                                        if (p2.length() == POLICY_RESOURCE.length()) { // memsvc.policy.grant.action.resource
                                            ownedObjName = "*";
                                        } else if ((p2.charAt(POLICY_RESOURCE.length()) == '.') && (p2.length() > POLICY_RESOURCE.length()+1)) // memsvc.policy.grant.action.resource.resourceName
                                                ownedObjName = p2.substring(POLICY_RESOURCE.length()+1);
                                    } else
                                        continue; // not a policy object type
                                }
                            } // if dot>0 on name
                        } // if statement is not 0
                    }
                }
                if (ownedObjName != null) {
                    // The value is a comma list of logins and org/group pairs. A null result,
                    // meaning an empty value or no usable token, adds nothing and creates no map
                    // entry.
                    Condition cond = parseCondition(conn, value, statement, action, type);
                    if (cond != null) {
                        Conditions conditions = null;
                        // Each branch finds or creates the Conditions for the target name, so
                        // several properties for one target accumulate in one object.
                        switch(type) {
                        case 1:
                            conditions = (Conditions)userPolicy.get(ownedObjName);
                            if (conditions == null) {
                                conditions = new Conditions();
                                userPolicy.put(ownedObjName, conditions);
                            }
                            break;
                        case 2:
                            conditions = (Conditions)groupPolicy.get(ownedObjName);
                            if (conditions == null) {
                                conditions = new Conditions();
                                groupPolicy.put(ownedObjName, conditions);
                            }
                            break;
                        case 3:
                            conditions = (Conditions)orgPolicy.get(ownedObjName);
                            if (conditions == null) {
                                conditions = new Conditions();
                                orgPolicy.put(ownedObjName, conditions);
                            }
                            break;
                        case 4:
                            conditions = (Conditions)resPolicy.get(ownedObjName);
                            if (conditions == null) {
                                conditions = new Conditions();
                                resPolicy.put(ownedObjName, conditions);
                            }
                            break;
                        default:
                            break;
                        }
                        // type is never 0 here, because every path that sets ownedObjName also
                        // sets type, so conditions is never null.
                        conditions.addCondition(action, statement, cond);
                    }
                }
            } // while enumeration has more elements
            // removeOverlap runs only once every property has been read, so it sees all rules for
            // each target.
            shrink();
            MemsvcContext.getLogger().debug("==== BEGIN OF POLICIES ====");
            MemsvcContext.getLogger().debug("---- USER POLICY ----");
            MemsvcContext.getLogger().debug(new StringBuffer("userPolicy=").append(userPolicy).toString());
            MemsvcContext.getLogger().debug("---- GROUP POLICY ----");
            MemsvcContext.getLogger().debug(new StringBuffer("groupPolicy=").append(groupPolicy).toString());
            MemsvcContext.getLogger().debug("---- ORG POLICY ----");
            MemsvcContext.getLogger().debug(new StringBuffer("orgPolicy=").append(orgPolicy).toString());
            MemsvcContext.getLogger().debug("---- RESOURCE POLICY ----");
            MemsvcContext.getLogger().debug(new StringBuffer("resPolicy=").append(resPolicy).toString());
            MemsvcContext.getLogger().debug("==== END OF POLICIES ====");
            // This class is the fallback whenever the property or its class entry is missing or
            // empty.
            String defaultManagerName = "com.bravoria.memsvc.policy.UsecasePolicyManager";
            String mgrClassName = defaultManagerName;
            String mgrProps = props.getProperty(POLICY_PREFIX + "usecasePolicyManager");
            if (mgrProps == null || mgrProps.length()==0) {
                MemsvcContext.getLogger().warn(new StringBuffer("Property ").append(POLICY_PREFIX + "usecasePolicyManager").append(" is not defined in cata-sec.properties, use default usecase policy manager: ").append(defaultManagerName).toString());
            } else {
                // The property value goes through MemsvcContext.parseServiceProperties, and only
                // its "class" entry is read.
                mgrClassName = MemsvcContext.parseServiceProperties(mgrProps).getProperty("class");
                if (mgrClassName == null || mgrClassName.length() == 0) {
                    MemsvcContext.getLogger().warn(new StringBuffer("Class name of usecase policy manager is not specified in cata-sec.properties, use default usecase policy manager: ").append(defaultManagerName).toString());
                    mgrClassName = defaultManagerName;
                }
            }
            // A failure to load the default manager is logged and tolerated. The usecasePolicyMgr
            // field then stays unset and init continues to the admin groups.
            if (mgrClassName.equals(defaultManagerName)) {
                try {
                    usecasePolicyMgr = (IUsecasePolicyManager)Class.forName(mgrClassName).newInstance();
                } catch(Throwable e2) {
                    MemsvcContext.getLogger().print(Logger.ERROR, e2);
                    MemsvcContext.getLogger().error(new StringBuffer("Could not load use case policy manager ").
                                                        append(mgrClassName).toString());
                }
            } else {
                    // A configured class that fails to load throws into the outer catch, which
                    // skips the admin-group parsing below.
                    usecasePolicyMgr = (IUsecasePolicyManager)Class.forName(mgrClassName).newInstance();
            }
            // The value is a comma list of "org/group" pairs, for example "acme/admins,acme/ops".
            String adminGroups = props.getProperty(POLICY_GRANT_ADMIN); 
            if (adminGroups != null) {
                StringTokenizer st = new StringTokenizer(adminGroups, ",");
                while(st.hasMoreTokens()) {
                    String token = st.nextToken();
                    int slash = token.indexOf('/');
                    // Tokens with no slash or with nothing after it are skipped silently. An empty
                    // org before the slash is still passed on to the lookup.
                    if (slash != -1 && slash < token.length()-1) {
                        String orgName = token.substring(0, slash).trim();
                        Group g = AccessControlManagerImpl.getGroup(conn, token.substring(slash+1).trim(), orgName);
                        if (g == null) {
                            MemsvcContext.getLogger().warn(new StringBuffer("Group ").append(token).append(" does not exists").toString());
                            continue;
                        }
                        // Only the resolved BigDecimal id is kept, which is what isAdmin and
                        // isUserInGroup compare against.
                        adminGroupIdList.add(((ObjectKey)g.getKey()).getId());
                    }
                }
            }
        } catch(Exception e) {
            // The error log names only the method; the exception itself is printed only at debug
            // level.
            MemsvcContext.getLogger().error("com.ellavia.memsvc.impl.PolicyManager.init() failed");
            MemsvcContext.getLogger().print(Logger.DEBUG, e);
        } finally {
            // conn is null if getJdbcConnection failed; the resulting exception from close is
            // ignored.
            try { conn.close(); } catch(Exception ignore) {}
        }
    }

    /**
     * Compares ids through List.contains, so the key's id must be a BigDecimal equal, by equals,
     * to the one stored by init.
     */
    static boolean isAdmin(GroupKey groupKey) {
        return adminGroupIdList.contains(((ObjectKey)groupKey).getId());
    }
        
    /**
     * When init found no admin groups, the list is empty and isUserInGroup returns false without a
     * query.
     */
    static boolean isAdmin(Connection conn, PersonKey personKey) throws SQLException {
        return isUserInGroup(conn, personKey, adminGroupIdList);
    }

    /**
     * Matches group names with no org filter. Placeholders are built for each name, so an empty
     * list leaves one "?" with nothing bound to it.
     */
    private static boolean isUserInAnyOrgGroupIdentifiedByName(Connection conn, CataPrincipal principal, List groups) throws SQLException {
        String sql = "select ug.group_id from cata_user_group ug, cata_group g where ug.cata_user_id = ? and ug.group_id = g.group_id and g.group_name in (";
        // For three names the loop adds "?," twice and then "?)" closes the list, giving "in
        // (?,?,?)".
        for (int i = groups.size()-1; i > 0; i--) {
            sql += "?,";
        } 
        sql += "?)";
        MemsvcContext.getLogger().debug(new StringBuffer("isUserInGroupIdentifiedByName(Connection conn, PersonKey personKey, List groups): sql=").append(sql).toString());
        ResultSet rs = null;
        PreparedStatement ps = null;
        try {
            ps = conn.prepareStatement(sql);
            ps.setBigDecimal(1, ((ObjectKey)principal.getPersonKey()).getId());
            // group names are bound after the user id, in the order the placeholders were built
            int index = 2;
            // Names are bound from the end of the list backwards at indexes 2, 3 and 4. The order
            // does not matter for an IN test.
            for (int i = groups.size()-1; i >= 0; i--) {
                ps.setString(index++, String.valueOf(groups.get(i)));
            }
            rs = ps.executeQuery();
            // One matching row is enough; the rows themselves are not read.
            if (rs.next()) {
                return true;
            }
            return false;
        } finally {
            try { rs.close(); } catch(Exception e) {}
            try { ps.close(); } catch(Exception e) {}
        }
    }

    private static boolean isUserInGroup(Connection conn, CataPrincipal principal, List groups) throws SQLException {
        return isUserInGroup(conn, principal.getPersonKey(), groups);
    }

    /**
     * Returns true if the person belongs to any of the given BigDecimal group ids. The answer
     * comes from the permission cache when it can, and otherwise from SQL, which then fills the
     * cache.
     */
    static boolean isUserInGroup(Connection conn, PersonKey personKey, List groups) throws SQLException {
        int gSize = groups.size();
        // An empty list returns false without touching the cache or the database. This also makes
        // the groups.get(0) below safe.
        if (gSize == 0)
            return false;
        // The cache reply is final if some group is cached as a member, or if every group is
        // cached as a non-member. Any group unknown to the cache, found before a membership hit,
        // forces the SQL query.
        if (MemsvcContext.permissionCache.isEnabled()) {
            boolean isInitialized = true;
            boolean isIn = false;
            // -1: nothing cached for the group, 1: cached as member
            lookup: for (int i = gSize-1; i >= 0; i--) {
                // The list elements are cast to BigDecimal, so callers must pass ids, not keys or
                // names.
                switch(MemsvcContext.permissionCache.isPrincipalInGroup(personKey, new GroupKey((BigDecimal)groups.get(i)))) {
                    case -1:
                        isInitialized = false;
                        break;
                    case 1:
                        isInitialized = true;
                        isIn = true;
                        break lookup;
                    default:
                        break;
                }
            }
            if (isInitialized) {
                if (MemsvcContext.getLogger().getLevel() >= Logger.DEBUG)
                    MemsvcContext.getLogger().debug(new StringBuffer("PolicyManager.isUserInGroup(personKey=").
                                                    append(personKey).
                                                    append(",groupIds=").
                                                    append(groups).
                                                    append(") returns from cache: ").
                                                    append(isIn).
                                                    toString());
                return isIn;
            }
        }
        // The ids are written straight into the SQL text, and only the person id is a bound
        // parameter.
        String sql = "select group_id from cata_user_group where cata_user_id = ? and group_id in (";
        for (int i = gSize-1; i > 0; i--) {
            // For ids [10, 20, 30] the loop appends "30," and "20,", and the last step appends
            // "10)", giving "in (30,20,10)".
            sql += (new StringBuffer("").append(groups.get(i)).append(",").toString());
        } 
        sql += (new StringBuffer("").append(groups.get(0)).append(")").toString());
        MemsvcContext.getLogger().debug(new StringBuffer("PolicyManager.isUserInGroup(Connection conn, PersonKey personKey, List groupIds): sql=").append(sql).toString());
        ResultSet rs = null;
        PreparedStatement ps = null;
        try {
            ps = conn.prepareStatement(sql);
            ps.setBigDecimal(1, ((ObjectKey)personKey).getId());
            rs = ps.executeQuery();
            if (rs.next()) {
                // Only the first matching group is recorded as found. The other listed groups stay
                // uncached.
                if (MemsvcContext.permissionCache.isEnabled())
                    MemsvcContext.permissionCache.notifyGroupFound(personKey, new GroupKey(rs.getBigDecimal(1)));
                return true;
            }
            // A miss means the person is in none of the groups, so each one is cached as not
            // found.
            if (MemsvcContext.permissionCache.isEnabled())
                for (int i = gSize-1; i >= 0; i--) {
                    MemsvcContext.permissionCache.notifyGroupNotFound(personKey, new GroupKey((BigDecimal)groups.get(i)));
                }            
            return false;
        } finally {
            try { rs.close(); } catch(Exception e) {}
            try { ps.close(); } catch(Exception e) {}
        }
    }

    /**
     * Like the any-org variant, but restricted to groups whose org_id equals orgKey. The person id
     * and org id take parameters 1 and 2.
     */
    private static boolean isUserInThisOrgGroupIdentifiedByName(Connection conn, CataPrincipal principal, List groups, OrganizationKey orgKey) throws SQLException {
        String sql = "select ug.group_id from cata_user_group ug, cata_group g where ug.cata_user_id = ? and ug.group_id = g.group_id and g.org_id = ? and g.group_name in (";
        // One "?" is produced for each name, so two names give "in (?,?)".
        for (int i = groups.size()-1; i > 0; i--) {
            sql += "?,";
        } 
        sql += "?)";
        MemsvcContext.getLogger().debug(new StringBuffer("isUserInGroupIdentifiedByName(Connection conn, CataPrincipal principal, List groups): sql=").append(sql).toString());
        ResultSet rs = null;
        PreparedStatement ps = null;
        try {
            ps = conn.prepareStatement(sql);
            ps.setBigDecimal(1, ((ObjectKey)principal.getPersonKey()).getId());
            // orgKey is cast without a null check; check guards against null before calling, but
            // checkForUser does not.
            ps.setBigDecimal(2, ((ObjectKey)orgKey).getId());
            // group names are bound after the user and org ids
            int index = 3;
            // Names start at index 3, after the person id and org id.
            for (int i = groups.size()-1; i >= 0; i--) {
                ps.setString(index++, String.valueOf(groups.get(i)));
            }
            rs = ps.executeQuery();
            if (rs.next()) {
                return true;
            }
            return false;
        } finally {
            try { rs.close(); } catch(Exception e) {}
            try { ps.close(); } catch(Exception e) {}
        }
    }

    /**
     * Runs init against the memsvc/cata-sec.properties resource on the classpath. The local conn
     * is never assigned, so its close in finally only meets null.
     */
    public static void main(String[] args) throws Exception {
        Connection conn = null;
        try {
            init(Misc.loadProperties(ClassLoader.getSystemResourceAsStream("memsvc/cata-sec.properties")));
        } finally {
            try { conn.close(); } catch(Exception e) {}
        }
    } 

    /**
     * condType is stored on the Condition. action and obToken (the object type code from init)
     * decide which tokens are legal. Exceptions other than a failed login lookup propagate to
     * init.
     */
    private static Condition parseCondition(Connection conn, String value, int condType, String action, int obToken) throws Exception {
        // The Condition is created before the value is checked, but it is discarded when the value
        // is empty.
        Condition cond = new Condition(condType);
        if (value != null && value.length() != 0) {
            // Tokens are trimmed, so "jdoe, acme/staff" yields "jdoe" and "acme/staff".
            StringTokenizer st = new StringTokenizer(value, ",");
            while(st.hasMoreTokens()) {
                String token = st.nextToken().trim();
                // "this" means the target user themself and is honoured only when obToken is 1
                // (user). For other types it is logged and skipped.
                if (token.equals("this")) {
                    if (obToken == 1) {
                        cond.self = true;
                        continue;
                    } else {
                        MemsvcContext.getLogger().warn(new StringBuffer("'this' can not be used in the policy applied for object other than user: ").
                                append(value).toString());
                        continue;
                    }
                }
                // A token without '/' is taken as a login and resolved to a person id now, so
                // later checks compare ids only.
                if (token.indexOf('/') == -1) {
                    try {
                        // A login that cannot be resolved is logged and left out; the other tokens
                        // still count.
                        cond.addPersonId(UserManagerImpl.getPersonId(conn, token));
                    } catch(CataSecurityException e) {
                        MemsvcContext.getLogger().warn(new StringBuffer("Failed to verify user ").append(token).append(" specified in cata-sec.properties").toString());
                        MemsvcContext.getLogger().print(Logger.DEBUG, e);
                    }
                } else {
                    int i = token.indexOf('/');
                    String org = token.substring(0, i).trim();
                    // "this/<group>" cannot scope an org that is being created. break stops
                    // reading the value, so tokens after it are lost while earlier ones are kept.
                    if (org.equals("this") && obToken == 3 && "create".equals(action)) {
                        MemsvcContext.getLogger().warn(new StringBuffer("invalid value for org: ").append(value).toString());
                        break;
                    }
                    String group = "";
                    // A trailing slash, as in "acme/", leaves group empty, and the token is
                    // rejected below.
                    if (i < token.length()-1) {
                        group = token.substring(i+1).trim();
                    }
                    if (org.length() == 0 || group.length() == 0) {
                        MemsvcContext.getLogger().warn(
                            new StringBuffer(token).append(" specified in cata-sec.properties is not a valid org/group name pair").toString());
                    } else {
                        if (org.equals("this")) {
                            cond.addThisOrgGroup(group);
                        } else if (org.equals("*")) {
                            cond.addAnyOrgGroup(group);
                        } else {
                            // A group that does not exist at init time is logged and dropped, so
                            // creating it later has no effect until init runs again.
                            Group g = AccessControlManagerImpl.getGroup(conn, group, org);
                            if (g != null)
                                cond.addGroupId(((ObjectKey)g.getKey()).getId());
                            else 
                                MemsvcContext.getLogger().warn(new StringBuffer("Failed to verify group ").append(token).append(" specified in cata-sec.properties").toString());
                        }
                    }
                }
            } // while hasMoreTokens
        } else {
            // An absent or empty property value yields no condition at all.
            return null;
        }
        // A value whose tokens were all dropped also yields null, so no empty rule is stored.
        if (cond.isEmpty()) 
            return null;
        return cond;
    }

    /**
     * removeOverlap is applied to the user, group and org maps only; resPolicy is left as built.
     */
    private static void shrink() {
        shrink(userPolicy);
        shrink(groupPolicy);
        shrink(orgPolicy);
    }

    /**
     * Each Conditions in the map is modified in place; the map's keys and size do not change.
     */
    private static void shrink(Map m) {
        Iterator i = m.values().iterator();
        while (i.hasNext()) {
            ((Conditions)i.next()).removeOverlap();
        }
    }
}

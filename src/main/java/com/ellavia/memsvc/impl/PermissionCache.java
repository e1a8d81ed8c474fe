/*
 * Caches access-control answers in memory: for each person, the cached user record, known group
 * memberships and non-memberships, and granted and denied privilege bit masks per resource, kept
 * both directly and per group; for each group, privilege masks per resource; and a login index
 * pointing at the cached users. Callers record lookup results through gotUser, gotPrivileges and
 * the notify Found/NotFound methods, then query with checkPermission, isPrincipalInGroup,
 * getPrincipal and getUser. Those queries answer 1, 0 or -1 (granted or member, denied or not
 * member, not cached), or null. Change and removal methods clear the affected entries locally and,
 * when a Synchronizer is set, send a CacheUpdate. Other nodes apply it in msgArrived, which calls
 * the same private handlers without resending. The size limits read by init apply only to per-user
 * and per-group maps created after it runs.
 */
package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.CataNotFoundException;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.GroupKey;
import com.ellavia.memsvc.ObjectKey;
import com.ellavia.memsvc.PersonKey;
import com.ellavia.memsvc.ResourceKey;
import com.ellavia.memsvc.User;
import com.ellavia.memsvc.impl.util.LRUHashMap;
import com.ellavia.memsvc.impl.util.Logger;
import com.ellavia.memsvc.impl.util.MessageListener;
import com.ellavia.memsvc.impl.util.RUSoftHashMap;
import com.ellavia.memsvc.impl.util.RUSoftHashSet;
import com.ellavia.memsvc.impl.util.Synchronizer;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;

public class PermissionCache implements MessageListener
{
	/**
	 * Action codes passed to the change handlers and carried in CacheUpdate.action; the handlers
	 * clear deny masks on ADD and grant masks on REMOVE.
	 */
	public static final int ADD = 1;
	public static final int REMOVE = 2;

	/**
	 * Top bit of a grant mask, marking it as the complete privilege set for the resource.
	 * gotPrivileges sets it, setDenyToNull clears it, and getPrivileges returns a string only for
	 * grants that carry it.
	 */
	private static final int FULL_PRIV_BIT_MASK = 0x80000000;
	/**
	 * A deny mask equal to this exact value means everything is denied; the null-privilege branch
	 * of checkPermission and getPrivileges treat no other value as a full denial.
	 */
	private static final int ALL_SET_BITS = 0xffffffff;

	/**
	 * Capacity limits for the per-user resource maps, per-group resource maps and per-user group
	 * collections; a value replaced by init affects only collections created afterwards.
	 */
	private static int maxPrivilegesPerUser = 100;
	private static int maxPrivilegesPerGroup = 100;
	private static int maxGroupsPerUser = 4;

	/**
	 * Group ids of which a person must be a member to be cached by gotUser; null means every user
	 * may be cached.
	 */
	private static List groupIdsForCachedUsers = null;

	/**
	 * Only stored and returned by isEnabled and setEnabled.
	 */
	private boolean enabled = true;

	// maps person id as BigDecimal to an UserMapValue object
	private LRUHashMap userMap;

	// maps group id as BigDecimal to a ResourceMap object
	private LRUHashMap groupMap;

	// maps user login to a CachedUser object
	private HashMap userRefMap;

	/**
	 * Set through setSynchronizer; while null, every change stays local and nothing is broadcast.
	 */
	private Synchronizer synch;

	/**
	 * The login index is sized from the user cache size, capped at 500 entries. Example:
	 * userCacheSize 100 gives capacity 101 with load factor 1, so 101 logins fit before any
	 * resize; sizes above 500 use capacity 500 with load factor 0.75.
	 */
	PermissionCache(int userCacheSize, int groupCacheSize)
	{
		userMap = new LRUHashMap(userCacheSize);
		groupMap = new LRUHashMap(groupCacheSize);
		userRefMap = new HashMap(Math.min(500, userCacheSize + 1),
			userCacheSize <= 500 ? (float) 1 : (float) 0.75);
	}

	/**
	 * Every user's direct resource map is emptied because its cached answers may have been derived
	 * through the removed group. The group is also dropped from each user's membership and
	 * exclusion sets, so membership becomes unknown rather than denied. Each map is locked in
	 * turn, not both at once.
	 */
	private void _groupRemoved(BigDecimal groupId)
	{
		synchronized(groupMap)
		{
			groupMap.remove(groupId);
		}

		synchronized(userMap)
		{
			for(Iterator iter = userMap.values().iterator(); iter.hasNext();)
			{
				UserMapValue userMapValue = (UserMapValue) iter.next();
				// if the group is in use by other users, we can only clear the resource map. Therefore, we
				// clear all the resource map of all other users
				userMapValue.resourceMap.clearAll();
				// remove the group from the user's group memberships
				userMapValue.removeGroup(groupId);
				userMapValue.exclGroupSet.remove(groupId);
			}
		}
	}

	/**
	 * aclFlag 0 targets one resource, 3 targets all resources, and any other value empties the
	 * maps entirely. Only the group's own map and each user's direct resource map are touched. A
	 * missing group map is not an error, because users may still hold answers derived through that
	 * group.
	 */
	private void _notifyGroupACLChange(int action, BigDecimal groupId, BigDecimal resourceId, int aclFlag)
	{
		ResourceMap groupResourceMap = (ResourceMap) groupMap.get(groupId);
		switch(aclFlag)
		{
			case 0 :
				switch(action)
				{
					case ADD : // need to clear all the deny privileges of the resource
						if(groupResourceMap != null)
							groupResourceMap.clearDenyPrivileges(resourceId);

						synchronized(userMap)
						{
							// if the group is in use by other users, we need to clear the negative
							// resource privileges of all other users
							for(Iterator iter = userMap.values().iterator(); iter.hasNext();)
							{
								UserMapValue userMapValue = (UserMapValue) iter.next();
								userMapValue.resourceMap.clearDenyPrivileges(resourceId);
							}
						}
						break;

					case REMOVE : // need to clear all the grant privileges of the resource
						if(groupResourceMap != null)
							groupResourceMap.clearGrantPrivileges(resourceId);

						synchronized(userMap)
						{
							// if the group is in use by other users, we need to clear the positive
							// resource privileges of all other users
							for(Iterator iter = userMap.values().iterator(); iter.hasNext();)
							{
								UserMapValue userMapValue = (UserMapValue) iter.next();
								userMapValue.resourceMap.clearGrantPrivileges(resourceId);
							}
						}
						break;
				}
				break;

			case 3 :
				switch(action)
				{
					case ADD : // need to clear all the deny privileges
						if(groupResourceMap != null)
							groupResourceMap.clearAllDenyPrivileges();

						synchronized(userMap)
						{
							// if the group is in use by other users, we need to clear the negative
							// resource privileges of all other users
							for(Iterator iter = userMap.values().iterator(); iter.hasNext();)
							{
								UserMapValue userMapValue = (UserMapValue) iter.next();
								userMapValue.resourceMap.clearAllDenyPrivileges();
							}
						}
						break;

					case REMOVE : // need to clear all the grant privileges
						if(groupResourceMap != null)
							groupResourceMap.clearAllGrantPrivileges();

						synchronized(userMap)
						{
							// if the group is in use by other users, we need to clear the positive
							// resource privileges of all other users
							for(Iterator iter = userMap.values().iterator(); iter.hasNext();)
							{
								UserMapValue userMapValue = (UserMapValue) iter.next();
								userMapValue.resourceMap.clearAllGrantPrivileges();
							}
						}
						break;
				}
				break;

			default : // need to clear the resource map
				if(groupResourceMap != null)
					groupResourceMap.clearAll();

				synchronized(userMap)
				{
					// if the group is in use by other users, we need to clear the resource
					// privileges of all other users
					for(Iterator iter = userMap.values().iterator(); iter.hasNext();)
					{
						UserMapValue userMapValue = (UserMapValue) iter.next();
						userMapValue.resourceMap.clearAll();
					}
				}
				break;
		}
	}

	/**
	 * ORs the bits into the group's grant mask for the resource, creating the group map and pair
	 * on first use, so repeated calls accumulate bits.
	 */
	private void _notifyGroupACLFound(BigDecimal groupId, BigDecimal resourceId, int privileges)
	{
		ResourceMap groupResourceMap = getOrCreateGroupMapValue(groupId);
		PrivilegesPair pair = groupResourceMap.getOrCreateResourcePrivilegesPair(resourceId);
		pair.addGrant(privileges);
	}

	private void _notifyGroupACLNotFound(BigDecimal groupId, BigDecimal resourceId, int privileges)
	{
		ResourceMap groupResourceMap = getOrCreateGroupMapValue(groupId);
		PrivilegesPair pair = groupResourceMap.getOrCreateResourcePrivilegesPair(resourceId);
		// Same trimming rules as _notifyUserACLNotFound: a zero mask denies everything, a single
		// bit is denied as given, and a wider mask is reduced against the known grant.
		Privileges grant = pair.getGrantPrivileges();

		// first decide the value to use when messing with the deny privilege bit mask
		if(privileges == 0)
		{
			// empty privilege set probably indicates the entire set of privileges, thus set to all
			// '1' bits as the bits that can be messed up
			privileges = ALL_SET_BITS;
		}
		else if(!hasMostOneSetBit(privileges))
		{
			// privilege set that has more than one set bit is messing up with the originally negative
			// privileges, need to trim by the grant masks
			if(grant == null)
			{
				// we don't take the risk to produce a negative privilege set that actually was
				// not found
				privileges = 0;
			}
			else
			{
				// Example: grant 0b011 and a failed check for 0b111 give 0b100, a single bit,
				// which is then denied. Grant 0b001 and 0b111 give 0b110, two bits, so 0 is used
				// and nothing new is denied.
				privileges = grant.getValue() ^ privileges;
				if(!hasMostOneSetBit(privileges))
				{
					// we don't take the risk to produce a negative privilege set that actually
					// was not found
					privileges = 0;
				}
			}
		}

		// When privileges was trimmed to 0, a deny object of value 0 is still created; this makes
		// the pair non-empty without denying any bit.
		Privileges deny = pair.getDenyPrivileges();
		if(deny == null)
			pair.addDeny(privileges);
		else
			deny.add(privileges);
	}

	/**
	 * ADD removes the group from the exclusion set without recording membership, and REMOVE drops
	 * the membership without recording an exclusion; either way membership reverts to unknown
	 * until the next lookup. A person who is not cached is left alone.
	 */
	private void _notifyGroupChange(int action, BigDecimal personId, BigDecimal groupId)
	{
		if(MemsvcContext.getLogger().getLevel() >= Logger.DEBUG)
		{
			MemsvcContext.getLogger().debug(
				new StringBuffer("PermissionCache._notifyGroupChange(action=")
					.append(action).append(", personId=").append(personId)
					.append(", groupId=").append(groupId).toString());
		}

		UserMapValue userMapValue = (UserMapValue) userMap.get(personId);
		if(userMapValue == null)
			return;

		switch(action)
		{
			case ADD :
				userMapValue.exclGroupSet.remove(groupId);
				break;

			case REMOVE :
				userMapValue.removeGroup(groupId);
				break;
		}

		// Direct answers may depend on group membership, so all of them are discarded after any
		// membership change.
		userMapValue.resourceMap.clearAll();

		if(MemsvcContext.getLogger().getLevel() >= Logger.DEBUG)
		{
			MemsvcContext.getLogger().debug(
				new StringBuffer("PermissionCache._notifyGroupChange(): UserMapValue=")
					.append(userMapValue).toString());
		}
	}

	/**
	 * Records a known membership, creating the person's entry if needed.
	 */
	private void _notifyGroupFound(BigDecimal personId, BigDecimal groupId)
	{
		UserMapValue userMapValue = getOrCreateUserMapValue(personId);
		userMapValue.addGroup(groupId);
	}

	/**
	 * Records a known non-membership, creating the person's entry if needed.
	 */
	private void _notifyGroupNotFound(BigDecimal personId, BigDecimal groupId)
	{
		UserMapValue userMapValue = getOrCreateUserMapValue(personId);
		userMapValue.exclGroupSet.add(groupId);
	}

	/**
	 * setUser(null) invalidates the cached user in place, so getUser and getPrincipal return null
	 * for this person; the login index entry is removed as well.
	 */
	private void _notifyPrincipalChanged(BigDecimal personId, String login)
	{
		UserMapValue userMapValue = (UserMapValue) userMap.get(personId);
		if(userMapValue != null)
		{
			// Read before setUser(null), because getUser returns null once the user is invalidated
			// and the login needed for the index removal would be lost.
			CachedUser cachedUser = userMapValue.getUser();
			userMapValue.setUser(null);

			if(cachedUser != null)
			{
				synchronized(userRefMap)
				{
					userRefMap.remove(cachedUser.getLogin());
				}
			}
		}
	}

	/**
	 * With groupId null, the resource's masks are cleared in every group map of the user;
	 * otherwise only that group's map is cleared. With aclFlag 3, resourceId and groupId are not
	 * used. Any other flag empties the direct map and sets every group map to null while keeping
	 * the membership keys.
	 */
	private void _notifyUserACLChange(int action, BigDecimal personId, BigDecimal groupId,
		BigDecimal resourceId, int aclFlag)
	{
		UserMapValue userMapValue = (UserMapValue) userMap.get(personId);
		if(userMapValue == null)
			return;

		switch(aclFlag)
		{
			case 0 :
				switch(action)
				{
					case ADD : // need to clear all the deny privileges of the resource
						userMapValue.resourceMap.clearDenyPrivileges(resourceId);
						if(groupId == null)
						{
							userMapValue.clearGroupDenyPrivileges(resourceId);
						}
						else
						{
							ResourceMap groupResourceMap = userMapValue.getGroupResourceMap(groupId);
							if(groupResourceMap != null)
								groupResourceMap.clearDenyPrivileges(resourceId);
						}
						break;

					case REMOVE : // need to clear all the grant privileges of the resource
						userMapValue.resourceMap.clearGrantPrivileges(resourceId);
						if(groupId == null)
						{
							userMapValue.clearGroupGrantPrivileges(resourceId);
						}
						else
						{
							ResourceMap groupResourceMap = userMapValue.getGroupResourceMap(groupId);
							if(groupResourceMap != null)
								groupResourceMap.clearGrantPrivileges(resourceId);
						}
				}
				break;

			case 3 :
				switch(action)
				{
					case ADD :
						userMapValue.resourceMap.clearAllDenyPrivileges();
						userMapValue.clearAllGroupDenyPrivileges();
						break;

					case REMOVE :
						userMapValue.resourceMap.clearAllGrantPrivileges();
						userMapValue.clearAllGroupGrantPrivileges();
						break;
				}
				break;

			default :
				userMapValue.resourceMap.clearAll();
				userMapValue.clearAllGroupResourceMap();
		}
	}

	/**
	 * The grant is always added to the direct map, and also to the group's map when a group id is
	 * given. getOrCreateGroupResourceMap adds the group as a key of inclGroupMap, so recording a
	 * group-scoped grant also makes isPrincipalInGroup report membership.
	 */
	private void _notifyUserACLFound(BigDecimal personId, BigDecimal groupId, BigDecimal resourceId,
		int privileges)
	{
		UserMapValue userMapValue = getOrCreateUserMapValue(personId);

		PrivilegesPair pair = userMapValue.resourceMap.getOrCreateResourcePrivilegesPair(
			resourceId);
		pair.addGrant(privileges);

		if(groupId != null)
		{
			ResourceMap groupResourceMap = userMapValue.getOrCreateGroupResourceMap(groupId);
			PrivilegesPair groupPair = groupResourceMap.getOrCreateResourcePrivilegesPair(resourceId);
			groupPair.addGrant(privileges);
		}
	}

	/**
	 * Unlike _notifyUserACLFound, a group-scoped result updates only that group's map and leaves
	 * the direct map unchanged.
	 */
	private void _notifyUserACLNotFound(BigDecimal personId, BigDecimal groupId, BigDecimal resourceId,
		int privileges)
	{
		UserMapValue userMapValue = getOrCreateUserMapValue(personId);

		PrivilegesPair pair;
		if(groupId == null)
		{
			pair = userMapValue.resourceMap.getOrCreateResourcePrivilegesPair(resourceId);
		}
		else
		{
			ResourceMap groupResourceMap = userMapValue.getOrCreateGroupResourceMap(groupId);
			pair = groupResourceMap.getOrCreateResourcePrivilegesPair(resourceId);
		}

		Privileges grant = pair.getGrantPrivileges();

		// first decide the value to use when messing with the deny privilege bit mask
		if(privileges == 0)
		{
			// empty privilege set probably indicates the entire set of privileges, thus set to all
			// '1' bits as the bits that can be messed up
			privileges = ALL_SET_BITS;
		}
		else if(!hasMostOneSetBit(privileges))
		{
			// privilege set that has more than one set bit is messing up with the originally negative
			// privileges, need to trim by the grant masks
			if(grant == null)
			{
				// we don't take the risk to produce a negative privilege set that actually was
				// not found
				privileges = 0;
			}
			else
			{
				// Example: a grant of 0b101 and a failed check for 0b111 give 0b010, which is
				// added to the deny mask.
				privileges = grant.getValue() ^ privileges;
				if(!hasMostOneSetBit(privileges))
				{
					// we don't take the risk to produce a negative privilege set that actually
					// was not found
					privileges = 0;
				}
			}
		}

		Privileges deny = pair.getDenyPrivileges();
		if(deny == null)
			pair.addDeny(privileges);
		else
			deny.add(privileges);
	}

	/**
	 * Removes the resource from every user's direct and group maps, then from every group's map.
	 */
	private void _resourceRemoved(BigDecimal resourceId)
	{
		synchronized(userMap)
		{
			for(Iterator iter = userMap.values().iterator(); iter.hasNext();)
			{
				UserMapValue userMapValue = (UserMapValue) iter.next();
				userMapValue.resourceMap.removeResource(resourceId);
				userMapValue.removeGroupResource(resourceId);
			}
		}

		removeGroupResource(resourceId);
	}

	/**
	 * login must be the key gotUser stored, which is the CachedUser's login; any other value
	 * leaves the index entry in place.
	 */
	private void _userRemoved(BigDecimal personId, String login)
	{
		synchronized(userMap)
		{
			userMap.remove(personId);
		}

		synchronized(userRefMap)
		{
			userRefMap.remove(login);
		}
	}

	/**
	 * Returns 1 (granted), 0 (denied) or -1 (unknown, so the caller must look elsewhere). With a
	 * group, a known non-membership answers 0 before any map is read, and a group without a
	 * recorded map answers -1.
	 */
	public int checkPermission(CataPrincipal principal, GroupKey groupKey,
		ResourceKey resourceKey, String privileges)
	{
		System.currentTimeMillis();

		UserMapValue userMapValue = (UserMapValue) userMap.get(((ObjectKey) principal.getPersonKey()).
			getId());
		if(userMapValue == null)
			return -1;

		// get the privileges pair
		PrivilegesPair pair = null;
		if(groupKey != null)
		{
			if(userMapValue.exclGroupSet.contains(((ObjectKey) groupKey).getId()))
				return 0;

			ResourceMap groupResourceMap = userMapValue.getGroupResourceMap(((ObjectKey) groupKey).
				getId());
			if(groupResourceMap == null)
				return -1;

			pair = groupResourceMap.getPrivilegesPair(((ObjectKey) resourceKey).getId());
		}
		else
		{
			pair = userMapValue.resourceMap.getPrivilegesPair(((ObjectKey) resourceKey).getId());
		}

		if(pair == null)
			return -1;

		// A null privilege string asks whether anything is granted: any grant answers 1, a full
		// deny answers 0, and anything else answers -1.
		if(privileges == null)
		{
			// any grant privileges => granted
			if(pair.getGrantPrivileges() != null)
				return 1;

			Privileges priv = pair.getDenyPrivileges();
			if(priv == null || priv.getValue() != ALL_SET_BITS)
			{
				// neither grant nor full deny, it must be not found
				return -1;
			}

			return 0;
		}

		// Throws IllegalArgumentException for a character that is not in PRIV_CHARS.
		int priv = parsePrivInt(privileges);

		// first check grant privileges
		Privileges pos = pair.getGrantPrivileges();
		// Grants are checked before denies, so a request covered by both answers 1. Example: grant
		// 0b011 and request 0b001 give 1. Request 0b101 with deny 0b100 covers neither mask fully,
		// so the answer is -1.
		if(pos != null && pos.implies(priv))
			return 1;

		// next check deny privileges
		Privileges neg = pair.getDenyPrivileges();
		if(neg != null && neg.implies(priv))
			return 0;

		// not found
		return -1;
	}

	/**
	 * Same rules as the principal version, but applied to the group's own map only; there is no
	 * membership check.
	 */
	public int checkPermission(GroupKey groupKey, ResourceKey resourceKey, String privileges)
	{
		ResourceMap resourceMap = (ResourceMap) groupMap.get(((ObjectKey) groupKey).getId());
		if(resourceMap == null)
			return -1;

		PrivilegesPair pair = resourceMap.getPrivilegesPair(((ObjectKey) resourceKey).getId());
		if(pair == null)
			return -1;

		if(privileges == null)
		{
			// any grant privileges => granted
			if(pair.getGrantPrivileges() != null)
				return 1;

			Privileges priv = pair.getDenyPrivileges();
			if(priv == null || priv.getValue() != ALL_SET_BITS)
			{
				// neither grant nor full deny, it must be not found
				return -1;
			}

			return 0;
		}

		int priv = parsePrivInt(privileges);

		// first check grant privileges
		Privileges pos = pair.getGrantPrivileges();
		if(pos != null && pos.implies(priv))
			return 1;

		// next check deny privileges
		Privileges neg = pair.getDenyPrivileges();
		if(neg != null && neg.implies(priv))
			return 0;

		// not found
		return -1;
	}

	/**
	 * Locks and empties each of the three maps in turn.
	 */
	public void clear()
	{
		synchronized(userMap)
		{
			userMap.clear();
		}

		synchronized(groupMap)
		{
			groupMap.clear();
		}

		synchronized(userRefMap)
		{
			userRefMap.clear();
		}
	}

	/**
	 * Double-checked creation: the re-check under the lock stops two threads from each putting a
	 * new map, which would lose whatever was recorded into the map that got replaced.
	 */
	private ResourceMap getOrCreateGroupMapValue(BigDecimal groupId)
	{
		ResourceMap resourceMap = (ResourceMap) groupMap.get(groupId);
		if(resourceMap != null)
			return resourceMap;

		synchronized(groupMap)
		{
			resourceMap = (ResourceMap) groupMap.get(groupId);
			if(resourceMap != null)
				return resourceMap;

			resourceMap = new ResourceMap(new RUSoftHashMap(maxPrivilegesPerGroup));
			groupMap.put(groupId, resourceMap);
			return resourceMap;
		}
	}

	/**
	 * Same double-checked creation as getOrCreateGroupMapValue, applied to the person map.
	 */
	private UserMapValue getOrCreateUserMapValue(BigDecimal personId)
	{
		UserMapValue userMapValue = (UserMapValue) userMap.get(personId);
		if(userMapValue != null)
			return userMapValue;

		synchronized(userMap)
		{
			userMapValue = (UserMapValue) userMap.get(personId);
			if(userMapValue != null)
				return userMapValue;

			userMapValue = new UserMapValue();
			userMap.put(personId, userMapValue);
			return userMapValue;
		}
	}

	/**
	 * Returns null when the person is not cached, has no user record, or the record was
	 * invalidated.
	 */
	public CataPrincipal getPrincipal(PersonKey personKey)
	{
		UserMapValue userMapValue = (UserMapValue) userMap.get(((ObjectKey) personKey).getId());
		return userMapValue == null ? null : userMapValue.getPrincipal();
	}

	/**
	 * Returns an CataPrincipal object based on user login.
	 *
	 * @param	login	the login of the user to get
	 * @return	an CataPrincipal object
	 */
	public CataPrincipal getPrincipal(String login)
	{
		// Unlike the PersonKey version, this does not check validity; instead,
		// _notifyPrincipalChanged and _userRemoved delete the login entry.
		User user = (CachedUser) userRefMap.get(login);
		return user == null ? null : user.getPrincipal();
	}

	/**
	 * Reads only the person's direct resource map. Returns the privilege string when the grant
	 * carries the complete-set mark, null when everything is denied, and otherwise throws. The
	 * exception is built up front and reused for every failure case.
	 */
	public String getPrivileges(CataPrincipal principal, ResourceKey resourceKey)
		throws CataNotFoundException
	{
		CataNotFoundException exception = new CataNotFoundException();

		// get the privileges pair
		UserMapValue userMapValue = (UserMapValue) userMap.get(((ObjectKey) principal.getPersonKey()).
			getId());
		if(userMapValue == null)
			throw exception;

		PrivilegesPair pair = userMapValue.resourceMap.getPrivilegesPair(((ObjectKey) resourceKey).
			getId());
		if(pair == null)
			throw exception;

		Privileges neg = pair.getDenyPrivileges();
		Privileges pos = pair.getGrantPrivileges();

		if(pos != null)
		{
			if((pos.getValue() & FULL_PRIV_BIT_MASK) == FULL_PRIV_BIT_MASK)
				return parsePrivStr(pos.getValue());
			else if(neg != null && neg.getValue() == ALL_SET_BITS)
				return null;
		}
		else if(neg != null && neg.getValue() == ALL_SET_BITS)
			return null;

		throw exception;
	}

	public Synchronizer getSynchronizer()
	{
		return synch;
	}

	/**
	 * Returns a clone, so callers cannot change the cached instance; if cloning fails, the error
	 * is logged and null is returned.
	 */
	public User getUser(PersonKey personKey)
	{
		UserMapValue userMapValue = (UserMapValue) userMap.get(((ObjectKey) personKey).getId());
		if(userMapValue == null)
			return null;

		CachedUser cachedUser = userMapValue.getUser();
		CachedUser clonedUser = null;
		try
		{
			clonedUser = cachedUser == null
				? null : (CachedUser) cachedUser.clone();
		}
		catch(CloneNotSupportedException cnse)
		{
			// programming error
			MemsvcContext.getLogger().print(Logger.ERROR, "PermissionCache.getUser(PersonKey)", cnse);
		}

		return clonedUser;
	}

	/**
	 * Reads the login index, so no validity check is made here; like the PersonKey version, it
	 * returns a clone, or null when cloning fails.
	 */
	public User getUser(String login)
	{
		CachedUser cachedUser = (CachedUser) userRefMap.get(login);
		CachedUser clonedUser = null;
		try
		{
			clonedUser = cachedUser == null ? null : (CachedUser) cachedUser.clone();
		}
		catch(CloneNotSupportedException cnse)
		{
			// programming error
			MemsvcContext.getLogger().print(Logger.ERROR, "PermissionCache.getUser(String login)",
				cnse);
		}

		return clonedUser;
	}

	/**
	 * <code>gotPrivileges(PersonKey personKey, ResourceKey resourceKey, String privileges)</code>
	 * records in the local cache the combined privileges found for a user on a resource. A null
	 * privilege string is recorded as not found.
	 *
	 * @param	personKey	primary key of the user
	 * @param	resourceKey	primary key of the resource
	 * @param	privileges	privileges found
	 */
	public void gotPrivileges(PersonKey personKey, ResourceKey resourceKey, String privileges)
	{
		// A null string reaches parsePrivInt as null and becomes 0, which _notifyUserACLNotFound
		// turns into a full deny.
		if(privileges == null)
		{
			notifyACLNotFound(personKey, null, resourceKey, privileges);
		}
		else
		{
			// Example: a string whose characters sit at indexes 0 and 1 of PRIV_CHARS is stored as
			// 0x80000003, the bits plus the complete-set mark.
			int negationMask = FULL_PRIV_BIT_MASK | parsePrivInt(privileges);
			_notifyUserACLFound(((ObjectKey) personKey).getId(), null,
				((ObjectKey) resourceKey).getId(), negationMask);
		}
	}

	/**
	 * isCachable may query the database. Users who fail the group filter, or whose check fails,
	 * are not stored.
	 */
	public void gotUser(User user)
	{
		if(!isCachable(user))
			return;

		UserMapValue userMapValue = getOrCreateUserMapValue(((ObjectKey) user.getPersonKey()).getId());
		// After the first call, setUser updates the existing CachedUser in place, so the instance
		// already in the login index stays current.
		userMapValue.setUser(user);
		CachedUser cachedUser = userMapValue.getUser();

		synchronized(userRefMap)
		{
			userRefMap.put(cachedUser.getLogin(), cachedUser);
		}
	}

	/**
	 * Removes a group from the cache
	 */
	public void groupRemoved(GroupKey groupKey)
	{
		_groupRemoved(((ObjectKey) groupKey).getId());

		// The change is applied locally first; if sending fails it is only logged, and other nodes
		// keep their old entries until they change or are evicted.
		if(synch != null)
		{
			CacheUpdate update = new CacheUpdate();
			update.event = CacheUpdate.GROUP_REMOVED;
			update.groupId = ((ObjectKey) groupKey).getId();
			try
			{
				synch.send(update);
			}
			catch(Exception e)
			{
				// if synchronization fails, the cache may be in an inconsistent state so
				// we can't really do anything about it anymore
				e.printStackTrace();
				MemsvcContext.getLogger().print(Logger.ERROR, e);
				MemsvcContext.getLogger().error("Cache synchronization error");
			}
		}
	}

	/**
	 * Returns true for 0, or when the value equals its highest set bit found by a downward scan.
	 * Example: 4 stops at 4, which equals 4, so true; 6 stops at 4, which differs from 6, so
	 * false.
	 */
	private static boolean hasMostOneSetBit(int priv)
	{
		if(priv == 0)
			return true;

		// Shift binds after subtraction, so this is 1 << (MAX_PRIV - 1); the loop shifts before
		// testing, so the first bit tested is MAX_PRIV - 2.
		int compMask = 1 << AccessControlManagerImpl.MAX_PRIV - 1;
		while(true)
		{
			compMask >>>= 1;
			if((compMask & priv) != 0)
				break;
		}
		return compMask == priv;
	}

	/**
	 * Integer.parseInt(null) throws NumberFormatException, so a missing or malformed limit keeps
	 * its current value and logs a warning.
	 */
	static synchronized void init(Properties props) throws Exception
	{

		try
		{
			maxPrivilegesPerUser = Integer.parseInt(props.getProperty(
				"memsvc.cache.maxPrivilegesPerUser"));
		}
		catch(NumberFormatException e)
		{
			MemsvcContext.getLogger().warn(new StringBuffer(
				"memsvc.cache.maxPrivilegesPerUser is not defined in cata-sec.properties, ")
				.append("use default value ").append(maxPrivilegesPerUser).toString());
		}

		try
		{
			maxPrivilegesPerGroup = Integer.parseInt(props.getProperty(
				"memsvc.cache.maxPrivilegesPerGroup"));
		}
		catch(NumberFormatException e)
		{
			MemsvcContext.getLogger().warn(new StringBuffer(
				"memsvc.cache.maxPrivilegesPerGroup is not defined in cata-sec.properties, ")
				.append("use default value ").append(maxPrivilegesPerGroup).toString());
		}

		try
		{
			maxGroupsPerUser = Integer.parseInt(props.getProperty("memsvc.cache.maxGroupsPerUser"));
		}
		catch(NumberFormatException e)
		{
			MemsvcContext.getLogger().warn(new StringBuffer(
				"memsvc.cache.maxGroupsPerUser is not defined in cata-sec.properties, ")
				.append("use default value ").append(maxGroupsPerUser).toString());
		}

		String groupIds = props.getProperty("memsvc.cache.user.groups");
		if(groupIds == null || groupIds.length() == 0)
		{
			MemsvcContext.getLogger().info("memsvc.cache.user.groups is not defined in "
				+ "cata-sec.properties, all users can be cached.");
		}
		else
		{
			// Tokens are not trimmed, so in "1, 2" the token " 2" fails BigDecimal parsing and is
			// warned about and skipped.
			groupIdsForCachedUsers = new ArrayList();
			StringTokenizer st = new StringTokenizer(groupIds, ",");
			Connection conn = null;
			try
			{
				conn = MemsvcContext.getNoTxJdbcConnection();
				while(st.hasMoreTokens())
				{
					String groupId = st.nextToken();
					GroupKey key;

					try
					{
						key = new GroupKey(new BigDecimal(groupId));
					}
					catch(NumberFormatException e)
					{
						MemsvcContext.getLogger().warn(new StringBuffer(
							"Invalid group ID in memsvc.cache.user.groups: ").append(groupId)
							.toString());
						continue;
					}

					// Each id is checked against stored groups over one non-transactional
					// connection, which is closed in the finally block; errors on close are
					// ignored.
					if(AccessControlManagerImpl.getGroup(conn, key) != null)
						groupIdsForCachedUsers.add(((ObjectKey) key).getId());
					else
					{
						MemsvcContext.getLogger().warn(new StringBuffer(
							"Invalid group ID in memsvc.cache.user.groups: ").append(groupId)
							.toString());
					}
				}
			}
			finally
			{
				if(conn != null)
				{
					try
					{
						conn.close();
					}
					catch(Exception ignore){}
				}
			}

			// An empty result is reset to null, so that every user is cached.
			if(groupIdsForCachedUsers.isEmpty())
			{
				groupIdsForCachedUsers = null;
				MemsvcContext.getLogger().warn("All group IDs specified in memsvc.cache"
					+ ".user.groups are invalid. All users will be cached.");
			}
		}
	}

	/**
	 * With a group filter, each call opens a connection and asks whether the person is in any
	 * listed group. A CataSecurityException or SQLException is logged and counts as not cachable.
	 */
	private boolean isCachable(User user)
	{
		boolean cachable = false;
		if(groupIdsForCachedUsers == null)
		{
			cachable = true;
		}
		else
		{
			Connection conn = null;
			try
			{
				conn = MemsvcContext.getNoTxJdbcConnection();
				cachable = PolicyManager.isUserInGroup(conn, user.getPersonKey(),
					groupIdsForCachedUsers);
			}
			catch(CataSecurityException cse)
			{
				MemsvcContext.getLogger().print(Logger.ERROR, cse);
			}
			catch(SQLException sqle)
			{
				MemsvcContext.getLogger().print(Logger.ERROR, sqle);
			}
			finally
			{
				if(conn != null)
				{
					try
					{
						conn.close();
					}
					catch(Exception ignore){}
				}
			}
		}

		return cachable;
	}

	public boolean isEnabled()
	{
		return enabled;
	}

	/**
	 * Membership is checked before exclusion. Groups added through getOrCreateGroupResourceMap
	 * also count as members.
	 */
	public int isPrincipalInGroup(PersonKey personKey, GroupKey groupKey)
	{
		UserMapValue userMapValue = (UserMapValue) userMap.get(((ObjectKey) personKey).getId());
		if(userMapValue == null)
			return -1;

		if(userMapValue.includesGroup(((ObjectKey) groupKey).getId()))
			return 1;

		if(userMapValue.exclGroupSet.contains(((ObjectKey) groupKey).getId()))
			return 0;

		return -1;
	}

	/**
	 * Applies updates sent by other nodes. The private handlers never send, so applying an update
	 * does not echo it back. Objects that are not CacheUpdate, and unknown event codes, are
	 * ignored.
	 */
	public void msgArrived(Object msg)
	{
		if(!(msg instanceof CacheUpdate))
			return;

		CacheUpdate update = (CacheUpdate) msg;

		switch(update.event)
		{
			case CacheUpdate.GROUP_ACL_CHANGED :
				_notifyGroupACLChange(update.action, update.groupId, update.resourceId,
					update.aclFlag);
				break;

			case CacheUpdate.GROUP_ACL_FOUND :
				_notifyGroupACLFound(update.groupId, update.resourceId, update.privileges);
				break;

			case CacheUpdate.GROUP_ACL_NOT_FOUND :
				_notifyGroupACLNotFound(update.groupId, update.resourceId, update.privileges);
				break;

			case CacheUpdate.GROUP_CHANGED :
				_notifyGroupChange(update.action, update.personId, update.groupId);
				break;

			case CacheUpdate.GROUP_FOUND :
				_notifyGroupFound(update.personId, update.groupId);
				break;

			case CacheUpdate.GROUP_NOT_FOUND :
				_notifyGroupNotFound(update.personId, update.groupId);
				break;

			case CacheUpdate.USER_ACL_CHANGED :
				_notifyUserACLChange(update.action, update.personId, update.groupId,
					update.resourceId, update.aclFlag);
				break;

			case CacheUpdate.USER_ACL_FOUND :
				_notifyUserACLFound(update.personId, update.groupId, update.resourceId,
					update.privileges);
				break;

			case CacheUpdate.USER_ACL_NOT_FOUND :
				_notifyUserACLNotFound(update.personId, update.groupId, update.resourceId,
					update.privileges);
				break;

			case CacheUpdate.USER_REMOVED :
				_userRemoved(update.personId, (String) update.data);
				break;

			case CacheUpdate.GROUP_REMOVED :
				_groupRemoved(update.groupId);
				break;

			case CacheUpdate.RESOURCE_REMOVED :
				_resourceRemoved(update.resourceId);
				break;

			case CacheUpdate.PRINCIPAL_CHANGED :
				_notifyPrincipalChanged(update.personId, (String) update.data);
				break;
		}
	}

	/**
	 * Clears the group's entries and the derived user entries locally, then broadcasts
	 * GROUP_ACL_CHANGED.
	 */
	public void notifyACLChange(int action, GroupKey groupKey, ResourceKey resourceKey, int aclFlag)
	{
		_notifyGroupACLChange(action, ((ObjectKey) groupKey).getId(), ((ObjectKey) resourceKey).
			getId(), aclFlag);

		if(synch != null)
		{
			CacheUpdate update = new CacheUpdate();
			update.event = CacheUpdate.GROUP_ACL_CHANGED;
			update.action = action;
			update.groupId = ((ObjectKey) groupKey).getId();
			update.resourceId = ((ObjectKey) resourceKey).getId();
			update.aclFlag = aclFlag;
			try
			{
				synch.send(update);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				MemsvcContext.getLogger().print(Logger.ERROR, e);
				MemsvcContext.getLogger().error("Cache synchronization error");
			}
		}
	}

	/**
	 * groupKey may be null, meaning the change is not tied to one group; the null id is sent as
	 * is.
	 */
	public void notifyACLChange(int action, PersonKey personKey, GroupKey groupKey,
		ResourceKey resourceKey, int aclFlag)
	{
		BigDecimal groupId = groupKey == null ? null : ((ObjectKey) groupKey).getId();
		_notifyUserACLChange(action, ((ObjectKey) personKey).getId(), groupId,
			((ObjectKey) resourceKey).getId(), aclFlag);

		if(synch != null)
		{
			CacheUpdate update = new CacheUpdate();
			update.event = CacheUpdate.USER_ACL_CHANGED;
			update.action = action;
			update.personId = ((ObjectKey) personKey).getId();
			update.groupId = groupId;
			update.resourceId = ((ObjectKey) resourceKey).getId();
			update.aclFlag = aclFlag;
			try
			{
				synch.send(update);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				MemsvcContext.getLogger().print(Logger.ERROR, e);
				MemsvcContext.getLogger().error("Cache synchronization error");
			}
		}
	}

	/**
	 * Found/NotFound results are recorded only locally; nothing is broadcast.
	 */
	public void notifyACLFound(GroupKey groupKey, ResourceKey resourceKey, String privileges)
	{
		int bitMask = parsePrivInt(privileges);
		_notifyGroupACLFound(((ObjectKey) groupKey).getId(), ((ObjectKey) resourceKey).getId(),
			bitMask);
	}

	/**
	 * A null privilege string becomes 0, so only the pair is created and no grant bit is added.
	 */
	public void notifyACLFound(PersonKey personKey, GroupKey groupKey, ResourceKey resourceKey,
		String privileges)
	{
		int negationMask = parsePrivInt(privileges);
		_notifyUserACLFound(((ObjectKey) personKey).getId(), groupKey == null ? null
			: ((ObjectKey) groupKey).getId(), ((ObjectKey) resourceKey).getId(), negationMask);
	}

	public void notifyACLNotFound(GroupKey groupKey, ResourceKey resourceKey, String privileges)
	{
		int bitMask = parsePrivInt(privileges);
		_notifyGroupACLNotFound(((ObjectKey) groupKey).getId(), ((ObjectKey) resourceKey).getId(),
			bitMask);
	}

	/**
	 * A null or empty privilege string becomes 0, which records a full deny.
	 */
	public void notifyACLNotFound(PersonKey personKey, GroupKey groupKey, ResourceKey resourceKey,
		String privileges)
	{
		int negationMask = parsePrivInt(privileges);
		BigDecimal personId = ((ObjectKey) personKey).getId();
		BigDecimal resourceId = ((ObjectKey) resourceKey).getId();
		BigDecimal groupId = groupKey == null ? null : ((ObjectKey) groupKey).getId();
		_notifyUserACLNotFound(personId, groupId, resourceId, negationMask);
	}

	/**
	 * Applies the membership change locally, then broadcasts GROUP_CHANGED.
	 */
	public void notifyGroupChange(int action, PersonKey personKey, GroupKey groupKey)
	{
		_notifyGroupChange(action, ((ObjectKey) personKey).getId(), ((ObjectKey) groupKey).getId());

		if(synch != null)
		{
			CacheUpdate update = new CacheUpdate();
			update.event = CacheUpdate.GROUP_CHANGED;
			update.action = action;
			update.personId = ((ObjectKey) personKey).getId();
			update.groupId = ((ObjectKey) groupKey).getId();

			try
			{
				synch.send(update);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				MemsvcContext.getLogger().print(Logger.ERROR, e);
				MemsvcContext.getLogger().error("Cache synchronization error");
			}
		}
	}

	/**
	 * Local only, like the other Found/NotFound methods.
	 */
	public void notifyGroupFound(PersonKey personKey, GroupKey groupKey)
	{
		_notifyGroupFound(((ObjectKey) personKey).getId(), ((ObjectKey) groupKey).getId());
	}

	public void notifyGroupNotFound(PersonKey personKey, GroupKey groupKey)
	{
		_notifyGroupNotFound(((ObjectKey) personKey).getId(), ((ObjectKey) groupKey).getId());
	}

	/**
	 * The login is carried to other nodes in CacheUpdate.data.
	 */
	public void notifyPrincipalChanged(PersonKey personKey, String hardcodedPrincipalLogin)
	{
		_notifyPrincipalChanged(((ObjectKey) personKey).getId(), hardcodedPrincipalLogin);

		if(synch != null)
		{
			CacheUpdate update = new CacheUpdate();
			update.event = CacheUpdate.PRINCIPAL_CHANGED;
			update.personId = ((ObjectKey) personKey).getId();
			update.data = hardcodedPrincipalLogin;

			try
			{
				synch.send(update);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				MemsvcContext.getLogger().print(Logger.ERROR, e);
				MemsvcContext.getLogger().error("Cache synchronization error");
			}
		}
	}

	/**
	 * Each character sets the bit at its index in PRIV_CHARS, so order and duplicates do not
	 * matter; null or empty input gives 0. Example: characters at indexes 0 and 2 give 0b101,
	 * which is 5.
	 */
	private static int parsePrivInt(String priv)
	{
		int negationMask = 0;

		if(priv == null)
			return negationMask;

		for(int i = priv.length() - 1; i >= 0; i--)
		{
			int bitNum = AccessControlManagerImpl.PRIV_CHARS.indexOf(priv.charAt(i));
			if(bitNum == -1)
			{
				throw new IllegalArgumentException(new StringBuffer("Invalid privilege character '")
					.append(priv.charAt(i)).append("' in ").append(priv).toString());
			}
			negationMask |= (1 << bitNum);
		}
		return negationMask;
	}

	/**
	 * Reads only bit positions below PRIV_CHARS.length(), so higher bits are dropped. Characters
	 * are emitted from the highest index down; 0b101 yields the character at index 2, then the one
	 * at index 0.
	 */
	private static String parsePrivStr(int priv)
	{
		if(priv == 0)
			return "";

		StringBuffer buf = new StringBuffer();
		for(int bitNum = AccessControlManagerImpl.PRIV_CHARS.length() - 1; bitNum >= 0;
			bitNum--)
		{
			int mask = 1 << bitNum;
			if((priv & mask) == mask)
				buf.append(AccessControlManagerImpl.PRIV_CHARS.charAt(bitNum));
		}

		return buf.toString();
	}

	/**
	 * Removes the resource from every group's map while holding the groupMap lock.
	 */
	private void removeGroupResource(BigDecimal resourceId)
	{
		synchronized(groupMap)
		{
			for(Iterator iter = groupMap.values().iterator(); iter.hasNext();)
				((ResourceMap) iter.next()).removeResource(resourceId);
		}
	}

	/**
	 * Removes the resource everywhere locally, then broadcasts RESOURCE_REMOVED.
	 */
	public void resourceRemoved(ResourceKey resourceKey)
	{
		_resourceRemoved(((ObjectKey) resourceKey).getId());

		if(synch != null)
		{
			CacheUpdate update = new CacheUpdate();
			update.event = CacheUpdate.RESOURCE_REMOVED;
			update.resourceId = ((ObjectKey) resourceKey).getId();

			try
			{
				synch.send(update);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				MemsvcContext.getLogger().print(Logger.ERROR, e);
				MemsvcContext.getLogger().error("Cache synchronization error");
			}
		}
	}

	/**
	 * Changes only the flag that isEnabled returns.
	 */
	public void setEnabled(boolean rhs)
	{
		this.enabled = rhs;
	}

	public void setSynchronizer(Synchronizer synch)
	{
		this.synch = synch;
	}

	/**
	 * Removes the person and their login locally, then broadcasts USER_REMOVED with the login in
	 * data.
	 */
	public void userRemoved(PersonKey personKey, String login)
	{
		_userRemoved(((ObjectKey) personKey).getId(), login);

		if(synch != null)
		{
			CacheUpdate update = new CacheUpdate();
			update.event = CacheUpdate.USER_REMOVED;
			update.personId = ((ObjectKey) personKey).getId();
			update.data = login;

			try
			{
				synch.send(update);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				MemsvcContext.getLogger().print(Logger.ERROR, e);
				MemsvcContext.getLogger().error("Cache synchronization error");
			}
		}
	}

	/**
	 * Per-person state. Keys of inclGroupMap are known memberships, and their values are
	 * group-scoped resource maps or null; exclGroupSet holds known non-memberships. Capacities are
	 * fixed from the static limits when the object is created.
	 */
	private static class UserMapValue
	{
		private CachedUser user;

		// map resource id to PrivilegesPair object
		ResourceMap resourceMap;

		// map group id to ResourceMap object
		private RUSoftHashMap inclGroupMap;

		// group id set whose membership is denied
		RUSoftHashSet exclGroupSet;

		UserMapValue()
		{
			// Both group collections share the maxGroupsPerUser limit.
			resourceMap = new ResourceMap(new RUSoftHashMap(maxPrivilegesPerUser));
			inclGroupMap = new RUSoftHashMap(maxGroupsPerUser);
			exclGroupSet = new RUSoftHashSet(maxGroupsPerUser);
		}

		/**
		 * Puts a null value only when the key is absent, so an existing group resource map is
		 * never overwritten.
		 */
		void addGroup(BigDecimal groupId)
		{
			if(inclGroupMap.containsKey(groupId))
				return;

			synchronized(inclGroupMap)
			{
				if(!inclGroupMap.containsKey(groupId))
					inclGroupMap.put(groupId, null);
			}
		}

		/**
		 * Null values are skipped, because groups added by addGroup have no map yet.
		 */
		void clearAllGroupDenyPrivileges()
		{
			synchronized(inclGroupMap)
			{
				for(Iterator iter = inclGroupMap.values().iterator(); iter.hasNext();)
				{
					ResourceMap resourceMap = (ResourceMap) iter.next();
					if(resourceMap != null)
						resourceMap.clearAllDenyPrivileges();
				}
			}
		}

		void clearAllGroupGrantPrivileges()
		{
			synchronized(inclGroupMap)
			{
				for(Iterator iter = inclGroupMap.values().iterator(); iter.hasNext();)
				{
					ResourceMap resourceMap = (ResourceMap) iter.next();
					if(resourceMap != null)
						resourceMap.clearAllGrantPrivileges();
				}
			}
		}

		/**
		 * Sets every value to null but keeps the keys, so known memberships survive while all
		 * group-scoped masks are dropped.
		 */
		void clearAllGroupResourceMap()
		{
			synchronized(inclGroupMap)
			{
				for(Iterator iter = inclGroupMap.entrySet().iterator(); iter.hasNext();)
				{
					Map.Entry entry = (Map.Entry) iter.next();
					entry.setValue(null);
				}
			}
		}

		void clearGroupDenyPrivileges(BigDecimal resourceId)
		{
			synchronized(inclGroupMap)
			{
				for(Iterator iter = inclGroupMap.values().iterator(); iter.hasNext();)
				{
					ResourceMap resourceMap = (ResourceMap) iter.next();
					if(resourceMap != null)
						resourceMap.clearDenyPrivileges(resourceId);
				}
			}
		}

		void clearGroupGrantPrivileges(BigDecimal resourceId)
		{
			synchronized(inclGroupMap)
			{
				for(Iterator iter = inclGroupMap.values().iterator(); iter.hasNext();)
				{
					ResourceMap resourceMap = (ResourceMap) iter.next();
					if(resourceMap != null)
						resourceMap.clearGrantPrivileges(resourceId);
				}
			}
		}

		/**
		 * Returns null both for a group that is not a known membership and for a member group with
		 * nothing recorded yet.
		 */
		ResourceMap getGroupResourceMap(BigDecimal groupId)
		{
			return (ResourceMap) inclGroupMap.get(groupId);
		}

		/**
		 * Creating the map also inserts the group as a membership key.
		 */
		ResourceMap getOrCreateGroupResourceMap(BigDecimal groupId)
		{
			ResourceMap resourceMap = (ResourceMap) inclGroupMap.get(groupId);
			if(resourceMap != null)
				return resourceMap;

			synchronized(inclGroupMap)
			{
				resourceMap = (ResourceMap) inclGroupMap.get(groupId);
				if(resourceMap != null)
					return resourceMap;

				resourceMap = new ResourceMap(new RUSoftHashMap(maxPrivilegesPerUser));
				inclGroupMap.put(groupId, resourceMap);
				return resourceMap;
			}
		}

		/**
		 * Returns null when no user is set or the user has been invalidated.
		 */
		public CataPrincipal getPrincipal()
		{
			return user == null || !user.isValid() ? null : user.getPrincipal();
		}

		public CachedUser getUser()
		{
			return (user == null || !user.isValid()) ? null : user;
		}

		boolean includesGroup(BigDecimal groupId)
		{
			return inclGroupMap.containsKey(groupId);
		}

		/**
		 * Only the membership and its group-scoped masks are removed; exclusion is left untouched.
		 */
		void removeGroup(BigDecimal groupId)
		{
			synchronized(inclGroupMap)
			{
				inclGroupMap.remove(groupId);
			}
		}

		void removeGroupResource(BigDecimal resourceId)
		{
			synchronized(inclGroupMap)
			{
				for(Iterator iter = inclGroupMap.values().iterator(); iter.hasNext();)
				{
					ResourceMap resourceMap = (ResourceMap) iter.next();
					if(resourceMap != null)
						resourceMap.removeResource(resourceId);
				}
			}
		}

		/**
		 * The first non-null user is stored through CachedUser.copyOf. Later calls update the same
		 * instance with copyFrom, or invalidate it when given null, so references held elsewhere
		 * keep pointing at the current record.
		 */
		public synchronized void setUser(User user)
		{
			if(this.user == null)
			{
				if(user != null)
					this.user = CachedUser.copyOf(user);
			}
			else
			{
				if(user == null)
					this.user.invalidate();
				else
					this.user.copyFrom(user);
			}
		}

		public String toString()
		{
			return new StringBuffer("(resourceMap=").append(resourceMap)
				.append(",inclGroupMap=").append(inclGroupMap)
				.append(",exclGroupSet=").append(exclGroupSet)
				.append(")").toString();
		}
	}

	/**
	 * Wraps a map from resource id to PrivilegesPair. The map itself is the lock for writes and
	 * iteration, while single lookups are not locked.
	 */
	private static class ResourceMap
	{
		// maps resource id as BigDecimal to PrivilegesPair objects
		private Map resourceMap;

		ResourceMap(Map resourceMap)
		{
			this.resourceMap = resourceMap;
		}

		void clearAll()
		{
			synchronized(resourceMap)
			{
				resourceMap.clear();
			}
		}

		/**
		 * Pairs left with neither mask are removed, so the map holds no empty entries.
		 */
		void clearAllDenyPrivileges()
		{
			synchronized(resourceMap)
			{
				for(Iterator iter = resourceMap.values().iterator(); iter.hasNext();)
				{
					PrivilegesPair pair = (PrivilegesPair) iter.next();
					pair.setDenyToNull();
					if(pair.isEmpty())
						iter.remove();
				}
			}
		}

		void clearAllGrantPrivileges()
		{
			synchronized(resourceMap)
			{
				for(Iterator iter = resourceMap.values().iterator(); iter.hasNext();)
				{
					PrivilegesPair pair = (PrivilegesPair) iter.next();
					pair.setGrantToNull();
					if(pair.isEmpty())
						iter.remove();
				}
			}
		}

		/**
		 * The pair is read without the lock; only the removal of an emptied pair is locked.
		 */
		void clearDenyPrivileges(BigDecimal resourceId)
		{
			PrivilegesPair pair = (PrivilegesPair) resourceMap.get(resourceId);
			if(pair != null)
			{
				pair.setDenyToNull();
				if(pair.isEmpty())
				{
					synchronized(resourceMap)
					{
						resourceMap.remove(resourceId);
					}
				}
			}
		}

		void clearGrantPrivileges(BigDecimal resourceId)
		{
			PrivilegesPair pair = (PrivilegesPair) resourceMap.get(resourceId);
			if(pair != null)
			{
				pair.setGrantToNull();
				if(pair.isEmpty())
				{
					synchronized(resourceMap)
					{
						resourceMap.remove(resourceId);
					}
				}
			}
		}

		PrivilegesPair getOrCreateResourcePrivilegesPair(BigDecimal resourceId)
		{
			return getOrCreateResourcePrivilegesPair(resourceId, resourceMap);
		}

		/**
		 * Double-checked creation on the given map, so concurrent callers share a single pair for
		 * each resource.
		 */
		private static PrivilegesPair getOrCreateResourcePrivilegesPair(BigDecimal resourceId, Map map)
		{
			PrivilegesPair pair = (PrivilegesPair) map.get(resourceId);
			if(pair != null)
				return pair;

			synchronized(map)
			{
				pair = (PrivilegesPair) map.get(resourceId);
				if(pair != null)
					return pair;

				pair = new PrivilegesPair();
				map.put(resourceId, pair);
				return pair;
			}
		}

		PrivilegesPair getPrivilegesPair(BigDecimal resourceId)
		{
			return (PrivilegesPair) resourceMap.get(resourceId);
		}

		void removeResource(BigDecimal resourceId)
		{
			synchronized(resourceMap)
			{
				resourceMap.remove(resourceId);
			}
		}

		public String toString()
		{
			return resourceMap.toString();
		}
	}

	/**
	 * A null mask means nothing has been recorded, which differs from a mask of 0: checkPermission
	 * with a null privilege string treats any non-null grant as granted.
	 */
	private static class PrivilegesPair
	{
		private Privileges grant;
		private Privileges deny;

		PrivilegesPair()
		{
		}

		PrivilegesPair(Privileges grant, Privileges deny)
		{
			this.grant = grant;
			this.deny = deny;
		}

		/**
		 * Creates the mask under the pair's lock on first use; after that, bits are ORed in
		 * through the synchronized Privileges.add.
		 */
		void addDeny(int priv)
		{
			if(deny == null)
			{
				synchronized(this)
				{
					if(deny == null)
						deny = new Privileges(priv);
				}
			}
			else
			{
				deny.add(priv);
			}
		}

		void addGrant(int priv)
		{
			if(grant == null)
			{
				synchronized(this)
				{
					if(grant == null)
						grant = new Privileges(priv);
				}
			}
			else
			{
				grant.add(priv);
			}
		}

		Privileges getDenyPrivileges()
		{
			return deny;
		}

		Privileges getGrantPrivileges()
		{
			return grant;
		}

		synchronized boolean isEmpty()
		{
			return grant == null && deny == null;
		}

		/**
		 * Called when an entry was added: a grant marked as the complete privilege set may now
		 * lack privileges, so it loses the mark and keeps only the bits it holds.
		 */
		void setDenyToNull()
		{
			this.deny = null;
			Privileges grant = this.grant;
			if(grant != null)
			{
				synchronized(grant)
				{
					// With deny now null and the mark gone, getPrivileges throws
					// CataNotFoundException for this resource until gotPrivileges records it
					// again.
					grant.priv &= ~FULL_PRIV_BIT_MASK;
				}
			}
		}

		/**
		 * The deny mask is kept; the complete-set mark goes away together with the grant.
		 */
		void setGrantToNull()
		{
			this.grant = null;
		}

		public String toString()
		{
			return new StringBuffer("(grant=").append(grant).append(",deny=").append(deny)
				.append(")").toString();
		}
	}

	/**
	 * A mutable bit mask. add is synchronized, but getValue reads it without a lock.
	 */
	private static class Privileges
	{
		private int priv;

		Privileges(int priv)
		{
			this.priv = priv;
		}

		synchronized Privileges add(int bitmask)
		{
			priv |= bitmask;
			return this;
		}

		int getValue()
		{
			return priv;
		}

		/**
		 * True only when every requested bit is set. Example: a mask of 0b110 implies 0b100 but
		 * not 0b101.
		 */
		boolean implies(int priv)
		{
			return priv == (this.priv & priv);
		}

		public String toString()
		{
			// Prints the mask in binary, so 5 prints as "101".
			return Integer.toString(priv, 2);
		}
	}

	/**
	 * The message sent through the Synchronizer. Each event fills only the fields its handler
	 * reads; data holds the login for USER_REMOVED and PRINCIPAL_CHANGED.
	 */
	private static class CacheUpdate implements Serializable
	{
		private static final long serialVersionUID = 7457238575185195945L;

		static final int USER_ACL_CHANGED = 1;
		static final int USER_ACL_FOUND = 2;
		static final int USER_ACL_NOT_FOUND = 3;

		static final int GROUP_ACL_CHANGED = 4;
		static final int GROUP_ACL_FOUND = 5;
		static final int GROUP_ACL_NOT_FOUND = 6;

		static final int GROUP_CHANGED = 7;
		static final int GROUP_FOUND = 8;
		static final int GROUP_NOT_FOUND = 9;

		static final int USER_REMOVED = 10;
		static final int GROUP_REMOVED = 11;
		static final int RESOURCE_REMOVED = 12;

		static final int PRINCIPAL_CHANGED = 13;

		int event;
		int action; // ADD or REMOVE
		/**
		 * Read by the change handlers: 0 means one resource, 3 means all resources, and any other
		 * value means clear everything.
		 */
		int aclFlag;
		BigDecimal personId;
		BigDecimal groupId;
		BigDecimal resourceId;
		/**
		 * Bit mask read by the Found/NotFound handlers.
		 */
		int privileges;
		Object data;
	}
}

/*
 * Serves remote calls for an access-control bean by acting as its CORBA server-side dispatcher.
 * The ORB hands _invoke an operation name, the request stream and a reply handler. _invoke picks
 * the matching branch, reads the arguments in the exact order the caller wrote them, and calls the
 * same-named method on the wrapped target. It then writes either the result or a declared
 * exception into the reply. setTarget must run before the first request, since every branch goes
 * through target. The cached ORB in orb is kept in step with the delegate by _set_delegate, which
 * deactivate relies on. The Class objects used for value marshaling are loaded lazily into static
 * fields through assignFinalClass and then shared by all instances.
 */
package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.Group;
import com.ellavia.memsvc.GroupKey;
import com.ellavia.memsvc.Organization;
import com.ellavia.memsvc.OrganizationKey;
import com.ellavia.memsvc.PersonKey;
import com.ellavia.memsvc.Resource;
import com.ellavia.memsvc.ResourceKey;
import com.ibm.ejs.container.EJSWrapper;

import java.io.Serializable;
import java.rmi.Remote;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Tie;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA.portable.UnknownException;
import org.omg.CORBA_2_3.portable.ObjectImpl;

/**
 * Extends ObjectImpl so the tie can stand as a CORBA object reference itself, and implements Tie
 * so the ORB can route requests into _invoke. The ObjectImpl delegate is what binds an instance to
 * a particular ORB. Setting or clearing that delegate is therefore the real connect and disconnect
 * step, not the orb field, which only mirrors it.
 */
public class _EJSRemoteStatelessEJBAccessControlManager_Tie extends ObjectImpl implements Tie {

   /**
    * Receiver of every dispatched call. It is null until setTarget runs. A request arriving before
    * then hits a NullPointerException inside its branch, and the outer Throwable handler in
    * _invoke turns that into an UnknownException for the client. Branches for EJBObject operations
    * additionally cast it to EJSWrapper, so the target must be of both types for those calls to
    * succeed.
    */
   private EJSRemoteStatelessEJBAccessControlManager target = null;
   /**
    * Cached ORB, written only by _set_delegate. It is non-null exactly while a non-null delegate
    * is installed, which is why deactivate can use it as its "currently connected" test without
    * asking the delegate.
    */
   private ORB               orb                     = null;
   /**
    * Repository ids returned by _ids, with the access-control interface first, then the standard
    * EJBObject id and two container interfaces. The ORB consults these strings when asked whether
    * the object supports a given interface. Editing one changes which interface checks the tie
    * passes.
    */
   private static final String[] _type_ids = {
 		"RMI:com.ellavia.memsvc.impl.EJBAccessControlManager:0000000000000000",
 		"RMI:javax.ejb.EJBObject:0000000000000000",
		"RMI:com.ibm.websphere.csi.CSIServant:0000000000000000",
 		"RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000"
   };  

   /**
	* Set the delegate target of this tie.
	*/
	public void setTarget(Remote target) {
		// The cast checks the type at assignment time. Passing any other Remote throws
		// ClassCastException here instead of at the first request. Null passes the cast and leaves
		// the tie without a target, giving the same state as before the first call.
		this.target = (EJSRemoteStatelessEJBAccessControlManager) target;
	}

   /**
	* Return the delegate target of this tie.
	*/
	public Remote getTarget() {
		// Returns exactly the object stored by setTarget, widened to Remote, or null if nothing
		// was set yet.
		return target;
	}
	
	/**
	 * Return the CORBA object reference associated with this servant.
	 */

   public org.omg.CORBA.Object thisObject(){
	
		// No separate reference object exists: because the class extends ObjectImpl, the tie is
		// itself the CORBA object. The cast only changes the static type.
		return (org.omg.CORBA.Object)this;
	
	}

   /**
	*  Deactivate tie from orb.
	*/
	 
	public void deactivate(){
	
		// Uses the cached orb as the connected flag. After the first successful deactivate,
		// _set_delegate(null) has cleared orb, so a repeated call falls through and does nothing.
		// A tie that was never connected is also left alone.
		if(orb != null){
	
			// Disconnect comes before clearing the delegate, while the ORB can still find the
			// delegate it installed for this servant.
			orb.disconnect(this);
	
			// Passing null through the overridden setter also resets orb to null. target is
			// deliberately left as it is, so the same tie can later be connected again through
			// orb(ORB) and serve the same bean.
			_set_delegate(null);
	
		}
	
	}   

   /**
	* Get the ORB that has been associate with the Tie.
	*/
	public ORB orb(){
	
		// Asks the installed delegate rather than returning the cached field. ObjectImpl raises
		// BAD_OPERATION when no delegate is set, so calling this before connecting or after
		// deactivate fails instead of returning null.
		return _orb();
	
	}
	
	/**
	* Connect the Tie to the given ORB.
	*/
	public void orb(ORB orb){
	
		// Connecting is left wholly to the ORB. The orb field is filled only if the ORB installs a
		// delegate through _set_delegate below. A null argument throws NullPointerException before
		// anything changes.
		orb.connect(this);
	
	}

   /**
    * Override that keeps the cached orb in step with the delegate. A non-null delegate records its
    * ORB, and null wipes it. deactivate and the connected test depend on both halves.
    */
   public void _set_delegate(Delegate del){
	
		// The superclass must store the delegate first, because _orb on the following line reads
		// the ORB through the delegate just stored. Swapping the order would query the old
		// delegate or raise BAD_OPERATION.
		super._set_delegate(del);
	
		if(del != null){
	
			orb = _orb();
	
		}else {
	
			// Clearing here is what makes a second deactivate a no-op and marks the tie as
			// disconnected.
			orb = null;
	
		}
	
	}

   /**
	*  Return the array of all repids that this Tie implements.
	*/
	 
	public String[] _ids(){
	
		// Returns the shared static array itself, so every instance reports the same four ids in
		// the same order.
		return _type_ids;	
	
	}	

   /**
    * Called by the ORB once per request. method is the operation name as sent by the client. in is
    * positioned at the first argument, and reply supplies the stream for either a normal or an
    * exception reply. The stream returned is what the ORB sends back. Each branch reads its
    * arguments, calls target, writes the outcome, and returns at once.
    */
   public OutputStream _invoke(String method, InputStream in, ResponseHandler reply)
		 throws SystemException {
		 // The outer try sorts failures into two kinds. CORBA system exceptions pass through
		 // untouched. Anything else thrown while unmarshaling, inside the target, or while writing
		 // the result surfaces as UnknownException. Only the user exceptions caught inside each
		 // branch become typed exception replies.
		 try{
		 	// The CORBA 2.3 view of the stream is needed for read_value(Class) and
		 	// read_Object(Class), which unmarshal value types and object references by Java class.
		 	// The cast assumes the ORB passes a 2.3-capable stream. Otherwise it fails with
		 	// ClassCastException, which reaches the client as UnknownException.
		 	org.omg.CORBA_2_3.portable.InputStream in_2_3               = (org.omg.CORBA_2_3.portable.InputStream)in;
		 	// Dispatch uses a switch on the name's hash, and each case then checks the exact name.
		 	// The case bodies have no break and exit only by return. So a name whose hash equals a
		 	// case constant but whose text differs fails that equals and every later one, falling
		 	// through to default, which throws BAD_OPERATION. A collision on this first case
		 	// therefore walks the whole switch before ending at default.
		 	switch(method.hashCode()){
		 	// Taken only when the operation name hashes to this constant. The equals test that
		 	// follows is what actually selects the operation.
		 	case 497300492:
		 		// The double-underscore suffix lists the IDL parameter types. This is how the
		 		// Java-to-IDL mapping gives overloaded getGroupList methods distinct wire names.
		 		// This overload takes a principal and an organization key and returns an
		 		// Enumeration. The other getGroupList overloads take a person and resource key, a
		 		// resource key, or a person key.
		 		if(method.equals("getGroupList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_OrganizationKey")){
		 			// Arguments must be read in the order the caller wrote them: principal first,
		 			// then key. Reading the key first would try to decode the principal's bytes as
		 			// an OrganizationKey. The ternary loads the class on first use and keeps it in
		 			// the static field, so later calls skip the lookup.
		 			CataPrincipal groupList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_OrganizationKey_cataPrincipal = (CataPrincipal)in_2_3.read_value(cataPrincipalClass != null ? cataPrincipalClass : (cataPrincipalClass = assignFinalClass("com.ellavia.memsvc.CataPrincipal")));
		 			OrganizationKey groupList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_OrganizationKey_orgKey = (OrganizationKey)in_2_3.read_value(organizationKeyClass != null ? organizationKeyClass : (organizationKeyClass = assignFinalClass("com.ellavia.memsvc.OrganizationKey")));
		 			// Declared outside the try so the normal-reply code after the catch can use
		 			// it. Java accepts the later read only because the catch block always returns.
		 			Enumeration groupList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_OrganizationKey_result;
		 			try{
		 			// Only CataSecurityException becomes a typed reply here. Any other checked or
		 			// unchecked exception from the target escapes to the outer handlers and
		 			// reaches the client as UnknownException.
		 			groupList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_OrganizationKey_result = target.getGroupList(groupList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_OrganizationKey_cataPrincipal, groupList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_OrganizationKey_orgKey);
		 			}
		 			catch(CataSecurityException ex){
		 			// The repository id written ahead of the exception is what the client reads
		 			// first to decide which exception class to unmarshal. It must stay identical
		 			// to the id the calling side expects, or the client cannot map the reply back
		 			// to CataSecurityException.
		 			String id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
		 			// createExceptionReply marks the reply as a user exception, unlike createReply
		 			// used on the success path. The cast to the 2.3 stream is needed for
		 			// write_value with a Class.
		 			org.omg.CORBA_2_3.portable.OutputStream out =
						 (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
					out.write_string(id);
		 			// The exception travels as a value type after its id, mirroring how the client
		 			// reads it. It shares its class cache with every branch that catches
		 			// CataSecurityException.
		 			out.write_value(ex, cataSecurityExceptionClass != null ? cataSecurityExceptionClass : (cataSecurityExceptionClass = assignFinalClass("com.ellavia.memsvc.CataSecurityException")));
		 			return out;
		 			}
		 			// Success path, reached only when the target returned normally. A fresh normal
		 			// reply is created, so nothing from the exception path can leak into it.
		 			org.omg.CORBA_2_3.portable.OutputStream out =
					 (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
						// The Enumeration returned by the target is written as a value. This
						// requires the object to be Serializable, otherwise the cast throws
						// ClassCastException and the client sees UnknownException. A null result
						// passes the cast and is written as a null value.
						out.write_value((Serializable) groupList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_OrganizationKey_result, enumerationClass != null ? enumerationClass : (enumerationClass = assignFinalClass("java.util.Enumeration")));
					// Returning here is what stops fall-through into the next case.
					return out;
		 		}
		 	// removeGroup is overloaded: this form takes an organization key and returns nothing.
		 	// The form taking a GroupKey, lower in the switch, returns a boolean.
		 	case 405341792:
		 		if(method.equals("removeGroup__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_OrganizationKey")){
		 			CataPrincipal removeGroup__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_OrganizationKey_cataPrincipal = (CataPrincipal)in_2_3.read_value(cataPrincipalClass != null ? cataPrincipalClass : (cataPrincipalClass = assignFinalClass("com.ellavia.memsvc.CataPrincipal")));
		 			OrganizationKey removeGroup__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_OrganizationKey_orgKey = (OrganizationKey)in_2_3.read_value(organizationKeyClass != null ? organizationKeyClass : (organizationKeyClass = assignFinalClass("com.ellavia.memsvc.OrganizationKey")));
		 			try{
		 			// The target returns void, so there is no result variable and the try exists
		 			// only to catch the security exception.
		 			target.removeGroup(removeGroup__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_OrganizationKey_cataPrincipal, removeGroup__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_OrganizationKey_orgKey);
		 			}
		 			catch(CataSecurityException ex){
		 			String id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
		 			org.omg.CORBA_2_3.portable.OutputStream out =
						 (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
					out.write_string(id);
		 			out.write_value(ex, cataSecurityExceptionClass != null ? cataSecurityExceptionClass : (cataSecurityExceptionClass = assignFinalClass("com.ellavia.memsvc.CataSecurityException")));
		 			return out;
		 			}
		 			// Even a void operation must send a reply. An empty normal reply is how the
		 			// caller learns the call completed without error.
		 			OutputStream out = reply.createReply();
					return out;
		 		}
		 	case 1764647505:
		 		// Three values are read: principal, group name, then organization key.
		 		// CORBA_WStringValue in the wire name marks a String sent as a boxed value, which
		 		// is why the name is read with read_value and the String class rather than
		 		// read_wstring.
		 		if(method.equals("getGroup__com_ellavia_memsvc_CataPrincipal__CORBA_WStringValue__com_ellavia_memsvc_OrganizationKey")){
		 			CataPrincipal getGroup__com_ellavia_memsvc_CataPrincipal__CORBA_WStringValue__com_ellavia_memsvc_OrganizationKey_cataPrincipal = (CataPrincipal)in_2_3.read_value(cataPrincipalClass != null ? cataPrincipalClass : (cataPrincipalClass = assignFinalClass("com.ellavia.memsvc.CataPrincipal")));
		 			// Uses the shared string class cache, the same one used for every String
		 			// argument and for the String result of getPrivileges.
		 			String getGroup__com_ellavia_memsvc_CataPrincipal__CORBA_WStringValue__com_ellavia_memsvc_OrganizationKey_groupName = (String)in_2_3.read_value(stringClass != null ? stringClass : (stringClass = assignFinalClass("java.lang.String")));
		 			OrganizationKey getGroup__com_ellavia_memsvc_CataPrincipal__CORBA_WStringValue__com_ellavia_memsvc_OrganizationKey_orgKey = (OrganizationKey)in_2_3.read_value(organizationKeyClass != null ? organizationKeyClass : (organizationKeyClass = assignFinalClass("com.ellavia.memsvc.OrganizationKey")));
		 			Group getGroup__com_ellavia_memsvc_CataPrincipal__CORBA_WStringValue__com_ellavia_memsvc_OrganizationKey_result;
		 			try{
		 			getGroup__com_ellavia_memsvc_CataPrincipal__CORBA_WStringValue__com_ellavia_memsvc_OrganizationKey_result = target.getGroup(getGroup__com_ellavia_memsvc_CataPrincipal__CORBA_WStringValue__com_ellavia_memsvc_OrganizationKey_cataPrincipal, getGroup__com_ellavia_memsvc_CataPrincipal__CORBA_WStringValue__com_ellavia_memsvc_OrganizationKey_groupName, getGroup__com_ellavia_memsvc_CataPrincipal__CORBA_WStringValue__com_ellavia_memsvc_OrganizationKey_orgKey);
		 			}
		 			catch(CataSecurityException ex){
		 			String id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
		 			org.omg.CORBA_2_3.portable.OutputStream out =
						 (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
					out.write_string(id);
		 			out.write_value(ex, cataSecurityExceptionClass != null ? cataSecurityExceptionClass : (cataSecurityExceptionClass = assignFinalClass("com.ellavia.memsvc.CataSecurityException")));
		 			return out;
		 			}
		 			org.omg.CORBA_2_3.portable.OutputStream out =
					 (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
						// The Group is written as a value using the class cache that createGroup
						// and updateGroup also use when reading a Group. Whichever branch runs
						// first loads it.
						out.write_value((Serializable) getGroup__com_ellavia_memsvc_CataPrincipal__CORBA_WStringValue__com_ellavia_memsvc_OrganizationKey_result, groupClass != null ? groupClass : (groupClass = assignFinalClass("com.ellavia.memsvc.Group")));
					return out;
		 		}
		 	case -429701470:
		 		// The widest signature in the switch, with seven parameters. The trailing __long
		 		// marks a 32-bit IDL long, which maps to the Java int read last. A six-parameter
		 		// overload without it appears further down.
		 		if(method.equals("addPrincipalToResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey__com_ellavia_memsvc_GroupKey__CORBA_WStringValue__CORBA_WStringValue__long")){
		 			CataPrincipal addPrincipalToResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey__com_ellavia_memsvc_GroupKey__CORBA_WStringValue__CORBA_WStringValue__long_cataPrincipal = (CataPrincipal)in_2_3.read_value(cataPrincipalClass != null ? cataPrincipalClass : (cataPrincipalClass = assignFinalClass("com.ellavia.memsvc.CataPrincipal")));
		 			ResourceKey addPrincipalToResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey__com_ellavia_memsvc_GroupKey__CORBA_WStringValue__CORBA_WStringValue__long_resourceKey = (ResourceKey)in_2_3.read_value(resourceKeyClass != null ? resourceKeyClass : (resourceKeyClass = assignFinalClass("com.ellavia.memsvc.ResourceKey")));
		 			PersonKey addPrincipalToResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey__com_ellavia_memsvc_GroupKey__CORBA_WStringValue__CORBA_WStringValue__long_personKey = (PersonKey)in_2_3.read_value(personKeyClass != null ? personKeyClass : (personKeyClass = assignFinalClass("com.ellavia.memsvc.PersonKey")));
		 			GroupKey addPrincipalToResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey__com_ellavia_memsvc_GroupKey__CORBA_WStringValue__CORBA_WStringValue__long_groupKey = (GroupKey)in_2_3.read_value(groupKeyClass != null ? groupKeyClass : (groupKeyClass = assignFinalClass("com.ellavia.memsvc.GroupKey")));
		 			// Two strings follow each other with the same type. Only their position tells
		 			// the privilege code from the external group id, so a swapped order at either
		 			// end would silently swap meanings instead of failing.
		 			String addPrincipalToResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey__com_ellavia_memsvc_GroupKey__CORBA_WStringValue__CORBA_WStringValue__long_accessPrivilegeCode = (String)in_2_3.read_value(stringClass != null ? stringClass : (stringClass = assignFinalClass("java.lang.String")));
		 			String addPrincipalToResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey__com_ellavia_memsvc_GroupKey__CORBA_WStringValue__CORBA_WStringValue__long_extGroupId = (String)in_2_3.read_value(stringClass != null ? stringClass : (stringClass = assignFinalClass("java.lang.String")));
		 			// read_long yields a 32-bit Java int in the primitive encoding with no class
		 			// lookup. It must be the last read because the caller wrote it last. An extra
		 			// or missing read here would misalign everything after it.
		 			int addPrincipalToResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey__com_ellavia_memsvc_GroupKey__CORBA_WStringValue__CORBA_WStringValue__long_dContext = in_2_3.read_long();
		 			try{
		 			target.addPrincipalToResource(addPrincipalToResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey__com_ellavia_memsvc_GroupKey__CORBA_WStringValue__CORBA_WStringValue__long_cataPrincipal, addPrincipalToResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey__com_ellavia_memsvc_GroupKey__CORBA_WStringValue__CORBA_WStringValue__long_resourceKey, addPrincipalToResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey__com_ellavia_memsvc_GroupKey__CORBA_WStringValue__CORBA_WStringValue__long_personKey, addPrincipalToResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey__com_ellavia_memsvc_GroupKey__CORBA_WStringValue__CORBA_WStringValue__long_groupKey, addPrincipalToResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey__com_ellavia_memsvc_GroupKey__CORBA_WStringValue__CORBA_WStringValue__long_accessPrivilegeCode, addPrincipalToResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey__com_ellavia_memsvc_GroupKey__CORBA_WStringValue__CORBA_WStringValue__long_extGroupId, addPrincipalToResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey__com_ellavia_memsvc_GroupKey__CORBA_WStringValue__CORBA_WStringValue__long_dContext);
		 			}
		 			catch(CataSecurityException ex){
		 			String id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
		 			org.omg.CORBA_2_3.portable.OutputStream out =
						 (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
					out.write_string(id);
		 			out.write_value(ex, cataSecurityExceptionClass != null ? cataSecurityExceptionClass : (cataSecurityExceptionClass = assignFinalClass("com.ellavia.memsvc.CataSecurityException")));
		 			return out;
		 			}
		 			// Void result, so only an empty normal reply is sent.
		 			OutputStream out = reply.createReply();
					return out;
		 		}
		 	case -689063348:
		 		// Overload of getResourceList taking just a principal and a resource key. Several
		 		// other getResourceList overloads share this switch, told apart only by their
		 		// suffixes, and their return types differ between Enumeration, List and
		 		// LinkedList.
		 		if(method.equals("getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey")){
		 			CataPrincipal getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey_cataPrincipal = (CataPrincipal)in_2_3.read_value(cataPrincipalClass != null ? cataPrincipalClass : (cataPrincipalClass = assignFinalClass("com.ellavia.memsvc.CataPrincipal")));
		 			ResourceKey getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey_resourceKey = (ResourceKey)in_2_3.read_value(resourceKeyClass != null ? resourceKeyClass : (resourceKeyClass = assignFinalClass("com.ellavia.memsvc.ResourceKey")));
		 			Enumeration getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey_result;
		 			try{
		 			getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey_result = target.getResourceList(getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey_cataPrincipal, getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey_resourceKey);
		 			}
		 			catch(CataSecurityException ex){
		 			String id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
		 			org.omg.CORBA_2_3.portable.OutputStream out =
						 (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
					out.write_string(id);
		 			out.write_value(ex, cataSecurityExceptionClass != null ? cataSecurityExceptionClass : (cataSecurityExceptionClass = assignFinalClass("com.ellavia.memsvc.CataSecurityException")));
		 			return out;
		 			}
		 			org.omg.CORBA_2_3.portable.OutputStream out =
					 (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
						// Written with the Enumeration class cache that every
						// Enumeration-returning branch shares.
						out.write_value((Serializable) getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey_result, enumerationClass != null ? enumerationClass : (enumerationClass = assignFinalClass("java.util.Enumeration")));
					return out;
		 		}
		 	case -1124054961:
		 		// createOrganization is not overloaded, so its wire name is the plain Java method
		 		// name with no type suffix.
		 		if(method.equals("createOrganization")){
		 			CataPrincipal createOrganization_cataPrincipal = (CataPrincipal)in_2_3.read_value(cataPrincipalClass != null ? cataPrincipalClass : (cataPrincipalClass = assignFinalClass("com.ellavia.memsvc.CataPrincipal")));
		 			// The whole Organization arrives by value. The target receives an object
		 			// freshly unmarshaled from the stream here, not anything held by the client.
		 			Organization createOrganization_org = (Organization)in_2_3.read_value(organizationClass != null ? organizationClass : (organizationClass = assignFinalClass("com.ellavia.memsvc.Organization")));
		 			OrganizationKey createOrganization_result;
		 			try{
		 			createOrganization_result = target.createOrganization(createOrganization_cataPrincipal, createOrganization_org);
		 			}
		 			catch(CataSecurityException ex){
		 			String id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
		 			org.omg.CORBA_2_3.portable.OutputStream out =
						 (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
					out.write_string(id);
		 			out.write_value(ex, cataSecurityExceptionClass != null ? cataSecurityExceptionClass : (cataSecurityExceptionClass = assignFinalClass("com.ellavia.memsvc.CataSecurityException")));
		 			return out;
		 			}
		 			org.omg.CORBA_2_3.portable.OutputStream out =
					 (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
						// The new organization's key is sent back by value, using the
						// OrganizationKey class cache also used when keys are read.
						out.write_value((Serializable) createOrganization_result, organizationKeyClass != null ? organizationKeyClass : (organizationKeyClass = assignFinalClass("com.ellavia.memsvc.OrganizationKey")));
					return out;
		 		}
		 	case -1887740518:
		 		// Five-parameter form of addGroupToResource. The overload whose name ends in
		 		// __long, further down, reads one more int after the two strings.
		 		if(method.equals("addGroupToResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__CORBA_WStringValue__CORBA_WStringValue")){
		 			CataPrincipal addGroupToResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__CORBA_WStringValue__CORBA_WStringValue_cataPrincipal = (CataPrincipal)in_2_3.read_value(cataPrincipalClass != null ? cataPrincipalClass : (cataPrincipalClass = assignFinalClass("com.ellavia.memsvc.CataPrincipal")));
		 			ResourceKey addGroupToResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__CORBA_WStringValue__CORBA_WStringValue_resourceKey = (ResourceKey)in_2_3.read_value(resourceKeyClass != null ? resourceKeyClass : (resourceKeyClass = assignFinalClass("com.ellavia.memsvc.ResourceKey")));
		 			GroupKey addGroupToResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__CORBA_WStringValue__CORBA_WStringValue_groupKey = (GroupKey)in_2_3.read_value(groupKeyClass != null ? groupKeyClass : (groupKeyClass = assignFinalClass("com.ellavia.memsvc.GroupKey")));
		 			String addGroupToResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__CORBA_WStringValue__CORBA_WStringValue_accessPrivilegeCode = (String)in_2_3.read_value(stringClass != null ? stringClass : (stringClass = assignFinalClass("java.lang.String")));
		 			// The privilege code and external group id are read back to back with the same
		 			// class. The order alone separates them.
		 			String addGroupToResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__CORBA_WStringValue__CORBA_WStringValue_extGroupId = (String)in_2_3.read_value(stringClass != null ? stringClass : (stringClass = assignFinalClass("java.lang.String")));
		 			try{
		 			target.addGroupToResource(addGroupToResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__CORBA_WStringValue__CORBA_WStringValue_cataPrincipal, addGroupToResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__CORBA_WStringValue__CORBA_WStringValue_resourceKey, addGroupToResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__CORBA_WStringValue__CORBA_WStringValue_groupKey, addGroupToResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__CORBA_WStringValue__CORBA_WStringValue_accessPrivilegeCode, addGroupToResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__CORBA_WStringValue__CORBA_WStringValue_extGroupId);
		 			}
		 			catch(CataSecurityException ex){
		 			String id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
		 			org.omg.CORBA_2_3.portable.OutputStream out =
						 (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
					out.write_string(id);
		 			out.write_value(ex, cataSecurityExceptionClass != null ? cataSecurityExceptionClass : (cataSecurityExceptionClass = assignFinalClass("com.ellavia.memsvc.CataSecurityException")));
		 			return out;
		 			}
		 			// Void operation: an empty normal reply confirms completion.
		 			OutputStream out = reply.createReply();
					return out;
		 		}
		 	case -723700623:
		 		// Adds a PersonKey after the resource key compared with the two-argument overload
		 		// above. The result is still an Enumeration.
		 		if(method.equals("getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey")){
		 			CataPrincipal getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey_cataPrincipal = (CataPrincipal)in_2_3.read_value(cataPrincipalClass != null ? cataPrincipalClass : (cataPrincipalClass = assignFinalClass("com.ellavia.memsvc.CataPrincipal")));
		 			ResourceKey getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey_resourceKey = (ResourceKey)in_2_3.read_value(resourceKeyClass != null ? resourceKeyClass : (resourceKeyClass = assignFinalClass("com.ellavia.memsvc.ResourceKey")));
		 			// Read third, matching its place in the wire name.
		 			PersonKey getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey_personKey = (PersonKey)in_2_3.read_value(personKeyClass != null ? personKeyClass : (personKeyClass = assignFinalClass("com.ellavia.memsvc.PersonKey")));
		 			Enumeration getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey_result;
		 			try{
		 			getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey_result = target.getResourceList(getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey_cataPrincipal, getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey_resourceKey, getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey_personKey);
		 			}
		 			catch(CataSecurityException ex){
		 			String id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
		 			org.omg.CORBA_2_3.portable.OutputStream out =
						 (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
					out.write_string(id);
		 			out.write_value(ex, cataSecurityExceptionClass != null ? cataSecurityExceptionClass : (cataSecurityExceptionClass = assignFinalClass("com.ellavia.memsvc.CataSecurityException")));
		 			return out;
		 			}
		 			org.omg.CORBA_2_3.portable.OutputStream out =
					 (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
						out.write_value((Serializable) getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey_result, enumerationClass != null ? enumerationClass : (enumerationClass = assignFinalClass("java.util.Enumeration")));
					return out;
		 		}
		 	case -567475457:
		 		// moveResource takes three values and returns nothing.
		 		if(method.equals("moveResource")){
		 			CataPrincipal moveResource_cataPrincipal = (CataPrincipal)in_2_3.read_value(cataPrincipalClass != null ? cataPrincipalClass : (cataPrincipalClass = assignFinalClass("com.ellavia.memsvc.CataPrincipal")));
		 			// Source and destination are both ResourceKey values read with the same class.
		 			// Only the read order decides which is which, so the first one read must be
		 			// the source.
		 			ResourceKey moveResource_source = (ResourceKey)in_2_3.read_value(resourceKeyClass != null ? resourceKeyClass : (resourceKeyClass = assignFinalClass("com.ellavia.memsvc.ResourceKey")));
		 			ResourceKey moveResource_dest = (ResourceKey)in_2_3.read_value(resourceKeyClass != null ? resourceKeyClass : (resourceKeyClass = assignFinalClass("com.ellavia.memsvc.ResourceKey")));
		 			try{
		 			target.moveResource(moveResource_cataPrincipal, moveResource_source, moveResource_dest);
		 			}
		 			catch(CataSecurityException ex){
		 			String id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
		 			org.omg.CORBA_2_3.portable.OutputStream out =
						 (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
					out.write_string(id);
		 			out.write_value(ex, cataSecurityExceptionClass != null ? cataSecurityExceptionClass : (cataSecurityExceptionClass = assignFinalClass("com.ellavia.memsvc.CataSecurityException")));
		 			return out;
		 			}
		 			// Void result: an empty normal reply is sent once the move returns normally.
		 			OutputStream out = reply.createReply();
					return out;
		 		}
		 	case 1823685556:
		 		// One of only two branches whose catch handles CataInsufficientPrivilegeException
		 		// instead of CataSecurityException. The other is getRootResourceKey below.
		 		if(method.equals("getRootOrganizationKey")){
		 			// The caller's principal is the only argument.
		 			CataPrincipal getRootOrganizationKey_cataPrincipal = (CataPrincipal)in_2_3.read_value(cataPrincipalClass != null ? cataPrincipalClass : (cataPrincipalClass = assignFinalClass("com.ellavia.memsvc.CataPrincipal")));
		 			OrganizationKey getRootOrganizationKey_result;
		 			try{
		 			getRootOrganizationKey_result = target.getRootOrganizationKey(getRootOrganizationKey_cataPrincipal);
		 			}
		 			catch(CataInsufficientPrivilegeException ex){
		 			// A repository id distinct from the security exception's, so the client can
		 			// tell the two apart before unmarshaling the value.
		 			String id = "IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0";
		 			org.omg.CORBA_2_3.portable.OutputStream out =
						 (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
					out.write_string(id);
		 			// Uses a separate class cache that only the two root-key branches fill.
		 			out.write_value(ex, cataInsufficientPrivilegeExceptionClass != null ? cataInsufficientPrivilegeExceptionClass : (cataInsufficientPrivilegeExceptionClass = assignFinalClass("com.ellavia.memsvc.CataInsufficientPrivilegeException")));
		 			return out;
		 			}
		 			org.omg.CORBA_2_3.portable.OutputStream out =
					 (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
						// The root key is written as an OrganizationKey value.
						out.write_value((Serializable) getRootOrganizationKey_result, organizationKeyClass != null ? organizationKeyClass : (organizationKeyClass = assignFinalClass("com.ellavia.memsvc.OrganizationKey")));
					return out;
		 		}
		 	case -482962473:
		 		if(method.equals("removeOrganization")){
		 			CataPrincipal removeOrganization_cataPrincipal = (CataPrincipal)in_2_3.read_value(cataPrincipalClass != null ? cataPrincipalClass : (cataPrincipalClass = assignFinalClass("com.ellavia.memsvc.CataPrincipal")));
		 			OrganizationKey removeOrganization_key = (OrganizationKey)in_2_3.read_value(organizationKeyClass != null ? organizationKeyClass : (organizationKeyClass = assignFinalClass("com.ellavia.memsvc.OrganizationKey")));
		 			// Primitive result, declared outside the try for the same definite-assignment
		 			// reason as the object results.
		 			boolean removeOrganization_result;
		 			try{
		 			removeOrganization_result = target.removeOrganization(removeOrganization_cataPrincipal, removeOrganization_key);
		 			}
		 			catch(CataSecurityException ex){
		 			String id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
		 			org.omg.CORBA_2_3.portable.OutputStream out =
						 (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
					out.write_string(id);
		 			out.write_value(ex, cataSecurityExceptionClass != null ? cataSecurityExceptionClass : (cataSecurityExceptionClass = assignFinalClass("com.ellavia.memsvc.CataSecurityException")));
		 			return out;
		 			}
		 			// A boolean goes out with the primitive write_boolean, so the plain
		 			// OutputStream from createReply suffices and no 2.3 cast is made. Every
		 			// boolean-returning branch follows this pattern.
		 			OutputStream out = reply.createReply();
						out.write_boolean(removeOrganization_result);
					return out;
		 		}
		 	case 863115766:
		 		// Looks up a key from an organization name. The name travels as a boxed String
		 		// value read after the principal.
		 		if(method.equals("getOrganizationKey")){
		 			CataPrincipal getOrganizationKey_cataPrincipal = (CataPrincipal)in_2_3.read_value(cataPrincipalClass != null ? cataPrincipalClass : (cataPrincipalClass = assignFinalClass("com.ellavia.memsvc.CataPrincipal")));
		 			String getOrganizationKey_orgName = (String)in_2_3.read_value(stringClass != null ? stringClass : (stringClass = assignFinalClass("java.lang.String")));
		 			OrganizationKey getOrganizationKey_result;
		 			try{
		 			getOrganizationKey_result = target.getOrganizationKey(getOrganizationKey_cataPrincipal, getOrganizationKey_orgName);
		 			}
		 			catch(CataSecurityException ex){
		 			String id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
		 			org.omg.CORBA_2_3.portable.OutputStream out =
						 (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
					out.write_string(id);
		 			out.write_value(ex, cataSecurityExceptionClass != null ? cataSecurityExceptionClass : (cataSecurityExceptionClass = assignFinalClass("com.ellavia.memsvc.CataSecurityException")));
		 			return out;
		 			}
		 			org.omg.CORBA_2_3.portable.OutputStream out =
					 (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
						// The found key is sent as an OrganizationKey value. A null result is
						// written as a null value.
						out.write_value((Serializable) getOrganizationKey_result, organizationKeyClass != null ? organizationKeyClass : (organizationKeyClass = assignFinalClass("com.ellavia.memsvc.OrganizationKey")));
					return out;
		 		}
		 	case -1935516494:
		 		// Same shape as removeOrganization: two values in, a boolean out, written as a
		 		// primitive.
		 		if(method.equals("removeResource")){
		 			CataPrincipal removeResource_cataPrincipal = (CataPrincipal)in_2_3.read_value(cataPrincipalClass != null ? cataPrincipalClass : (cataPrincipalClass = assignFinalClass("com.ellavia.memsvc.CataPrincipal")));
		 			ResourceKey removeResource_resourceKey = (ResourceKey)in_2_3.read_value(resourceKeyClass != null ? resourceKeyClass : (resourceKeyClass = assignFinalClass("com.ellavia.memsvc.ResourceKey")));
		 			boolean removeResource_result;
		 			try{
		 			removeResource_result = target.removeResource(removeResource_cataPrincipal, removeResource_resourceKey);
		 			}
		 			catch(CataSecurityException ex){
		 			String id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
		 			org.omg.CORBA_2_3.portable.OutputStream out =
						 (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
					out.write_string(id);
		 			out.write_value(ex, cataSecurityExceptionClass != null ? cataSecurityExceptionClass : (cataSecurityExceptionClass = assignFinalClass("com.ellavia.memsvc.CataSecurityException")));
		 			return out;
		 			}
		 			OutputStream out = reply.createReply();
						out.write_boolean(removeResource_result);
					return out;
		 		}
		 	case 311464505:
		 		// getPrincipal overload keyed by a user id string. Another overload takes a
		 		// PersonKey, and the suffix keeps their wire names apart.
		 		if(method.equals("getPrincipal__com_ellavia_memsvc_CataPrincipal__CORBA_WStringValue")){
		 			CataPrincipal getPrincipal__com_ellavia_memsvc_CataPrincipal__CORBA_WStringValue_cataPrincipal = (CataPrincipal)in_2_3.read_value(cataPrincipalClass != null ? cataPrincipalClass : (cataPrincipalClass = assignFinalClass("com.ellavia.memsvc.CataPrincipal")));
		 			String getPrincipal__com_ellavia_memsvc_CataPrincipal__CORBA_WStringValue_userId = (String)in_2_3.read_value(stringClass != null ? stringClass : (stringClass = assignFinalClass("java.lang.String")));
		 			CataPrincipal getPrincipal__com_ellavia_memsvc_CataPrincipal__CORBA_WStringValue_result;
		 			try{
		 			getPrincipal__com_ellavia_memsvc_CataPrincipal__CORBA_WStringValue_result = target.getPrincipal(getPrincipal__com_ellavia_memsvc_CataPrincipal__CORBA_WStringValue_cataPrincipal, getPrincipal__com_ellavia_memsvc_CataPrincipal__CORBA_WStringValue_userId);
		 			}
		 			catch(CataSecurityException ex){
		 			String id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
		 			org.omg.CORBA_2_3.portable.OutputStream out =
						 (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
					out.write_string(id);
		 			out.write_value(ex, cataSecurityExceptionClass != null ? cataSecurityExceptionClass : (cataSecurityExceptionClass = assignFinalClass("com.ellavia.memsvc.CataSecurityException")));
		 			return out;
		 			}
		 			org.omg.CORBA_2_3.portable.OutputStream out =
					 (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
						// The result is itself a CataPrincipal, so it reuses the class cache that
						// every branch uses to read the caller's principal.
						out.write_value((Serializable) getPrincipal__com_ellavia_memsvc_CataPrincipal__CORBA_WStringValue_result, cataPrincipalClass != null ? cataPrincipalClass : (cataPrincipalClass = assignFinalClass("com.ellavia.memsvc.CataPrincipal")));
					return out;
		 		}
		 	case 834091561:
		 		// getResourceList overload whose wire name includes a second CataPrincipal, a type
		 		// name string and an int.
		 		if(method.equals("getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__CORBA_WStringValue__long")){
		 			CataPrincipal getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__CORBA_WStringValue__long_cataPrincipal = (CataPrincipal)in_2_3.read_value(cataPrincipalClass != null ? cataPrincipalClass : (cataPrincipalClass = assignFinalClass("com.ellavia.memsvc.CataPrincipal")));
		 			// Two CataPrincipal values arrive back to back. The first becomes the calling
		 			// principal and the second actAs purely by position.
		 			CataPrincipal getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__CORBA_WStringValue__long_actAs = (CataPrincipal)in_2_3.read_value(cataPrincipalClass != null ? cataPrincipalClass : (cataPrincipalClass = assignFinalClass("com.ellavia.memsvc.CataPrincipal")));
		 			ResourceKey getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__CORBA_WStringValue__long_resKey = (ResourceKey)in_2_3.read_value(resourceKeyClass != null ? resourceKeyClass : (resourceKeyClass = assignFinalClass("com.ellavia.memsvc.ResourceKey")));
		 			String getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__CORBA_WStringValue__long_typeName = (String)in_2_3.read_value(stringClass != null ? stringClass : (stringClass = assignFinalClass("java.lang.String")));
		 			// Final int read in primitive form, matching the trailing __long in the wire
		 			// name.
		 			int getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__CORBA_WStringValue__long_dContext = in_2_3.read_long();
		 			// This overload returns a LinkedList, so its result is written with the
		 			// LinkedList class rather than List. It is the only branch that uses that
		 			// cache.
		 			LinkedList getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__CORBA_WStringValue__long_result;
		 			try{
		 			getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__CORBA_WStringValue__long_result = target.getResourceList(getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__CORBA_WStringValue__long_cataPrincipal, getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__CORBA_WStringValue__long_actAs, getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__CORBA_WStringValue__long_resKey, getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__CORBA_WStringValue__long_typeName, getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__CORBA_WStringValue__long_dContext);
		 			}
		 			catch(CataSecurityException ex){
		 			String id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
		 			org.omg.CORBA_2_3.portable.OutputStream out =
						 (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
					out.write_string(id);
		 			out.write_value(ex, cataSecurityExceptionClass != null ? cataSecurityExceptionClass : (cataSecurityExceptionClass = assignFinalClass("com.ellavia.memsvc.CataSecurityException")));
		 			return out;
		 			}
		 			org.omg.CORBA_2_3.portable.OutputStream out =
					 (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
						out.write_value((Serializable) getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__CORBA_WStringValue__long_result, linkedListClass != null ? linkedListClass : (linkedListClass = assignFinalClass("java.util.LinkedList")));
					return out;
		 		}
		 	case -220388741:
		 		// getPrincipalList overload scoped by an organization key and returning an
		 		// Enumeration. Later overloads take group keys, resource keys or sets and return
		 		// List or Map.
		 		if(method.equals("getPrincipalList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_OrganizationKey")){
		 			CataPrincipal getPrincipalList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_OrganizationKey_cataPrincipal = (CataPrincipal)in_2_3.read_value(cataPrincipalClass != null ? cataPrincipalClass : (cataPrincipalClass = assignFinalClass("com.ellavia.memsvc.CataPrincipal")));
		 			OrganizationKey getPrincipalList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_OrganizationKey_orgKey = (OrganizationKey)in_2_3.read_value(organizationKeyClass != null ? organizationKeyClass : (organizationKeyClass = assignFinalClass("com.ellavia.memsvc.OrganizationKey")));
		 			Enumeration getPrincipalList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_OrganizationKey_result;
		 			try{
		 			getPrincipalList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_OrganizationKey_result = target.getPrincipalList(getPrincipalList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_OrganizationKey_cataPrincipal, getPrincipalList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_OrganizationKey_orgKey);
		 			}
		 			catch(CataSecurityException ex){
		 			String id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
		 			org.omg.CORBA_2_3.portable.OutputStream out =
						 (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
					out.write_string(id);
		 			out.write_value(ex, cataSecurityExceptionClass != null ? cataSecurityExceptionClass : (cataSecurityExceptionClass = assignFinalClass("com.ellavia.memsvc.CataSecurityException")));
		 			return out;
		 			}
		 			org.omg.CORBA_2_3.portable.OutputStream out =
					 (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
						out.write_value((Serializable) getPrincipalList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_OrganizationKey_result, enumerationClass != null ? enumerationClass : (enumerationClass = assignFinalClass("java.util.Enumeration")));
					return out;
		 		}
		 	case -488361591:
		 		// Four-parameter createResource. The three-parameter overload further down reads
		 		// the same first three values without the trailing boolean.
		 		if(method.equals("createResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_Resource__boolean")){
		 			CataPrincipal createResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_Resource__boolean_cataPrincipal = (CataPrincipal)in_2_3.read_value(cataPrincipalClass != null ? cataPrincipalClass : (cataPrincipalClass = assignFinalClass("com.ellavia.memsvc.CataPrincipal")));
		 			ResourceKey createResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_Resource__boolean_resourceKey = (ResourceKey)in_2_3.read_value(resourceKeyClass != null ? resourceKeyClass : (resourceKeyClass = assignFinalClass("com.ellavia.memsvc.ResourceKey")));
		 			Resource createResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_Resource__boolean_res = (Resource)in_2_3.read_value(resourceClass != null ? resourceClass : (resourceClass = assignFinalClass("com.ellavia.memsvc.Resource")));
		 			// The boolean is read with primitive read_boolean, not as a value. It comes
		 			// fourth on the wire, after the Resource value.
		 			boolean createResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_Resource__boolean_applyAcl = in_2_3.read_boolean();
		 			ResourceKey createResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_Resource__boolean_result;
		 			try{
		 			createResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_Resource__boolean_result = target.createResource(createResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_Resource__boolean_cataPrincipal, createResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_Resource__boolean_resourceKey, createResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_Resource__boolean_res, createResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_Resource__boolean_applyAcl);
		 			}
		 			catch(CataSecurityException ex){
		 			String id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
		 			org.omg.CORBA_2_3.portable.OutputStream out =
						 (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
					out.write_string(id);
		 			out.write_value(ex, cataSecurityExceptionClass != null ? cataSecurityExceptionClass : (cataSecurityExceptionClass = assignFinalClass("com.ellavia.memsvc.CataSecurityException")));
		 			return out;
		 			}
		 			org.omg.CORBA_2_3.portable.OutputStream out =
					 (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
						// The created resource's key is written back as a ResourceKey value.
						out.write_value((Serializable) createResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_Resource__boolean_result, resourceKeyClass != null ? resourceKeyClass : (resourceKeyClass = assignFinalClass("com.ellavia.memsvc.ResourceKey")));
					return out;
		 		}
		 	case 1074491428:
		 		// Takes only the caller's principal and returns a List.
		 		if(method.equals("getInfraServiceNameList")){
		 			CataPrincipal getInfraServiceNameList_cataPrincipal = (CataPrincipal)in_2_3.read_value(cataPrincipalClass != null ? cataPrincipalClass : (cataPrincipalClass = assignFinalClass("com.ellavia.memsvc.CataPrincipal")));
		 			List getInfraServiceNameList_result;
		 			try{
		 			getInfraServiceNameList_result = target.getInfraServiceNameList(getInfraServiceNameList_cataPrincipal);
		 			}
		 			catch(CataSecurityException ex){
		 			String id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
		 			org.omg.CORBA_2_3.portable.OutputStream out =
						 (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
					out.write_string(id);
		 			out.write_value(ex, cataSecurityExceptionClass != null ? cataSecurityExceptionClass : (cataSecurityExceptionClass = assignFinalClass("com.ellavia.memsvc.CataSecurityException")));
		 			return out;
		 			}
		 			org.omg.CORBA_2_3.portable.OutputStream out =
					 (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
						// Written with the List class cache that every List-returning branch
						// shares.
						out.write_value((Serializable) getInfraServiceNameList_result, listClass != null ? listClass : (listClass = assignFinalClass("java.util.List")));
					return out;
		 		}
		 	case 1622324174:
		 		// Takes a resource key and returns the parent as a Resource value.
		 		if(method.equals("getParentResource")){
		 			CataPrincipal getParentResource_cataPrincipal = (CataPrincipal)in_2_3.read_value(cataPrincipalClass != null ? cataPrincipalClass : (cataPrincipalClass = assignFinalClass("com.ellavia.memsvc.CataPrincipal")));
		 			ResourceKey getParentResource_resourceKey = (ResourceKey)in_2_3.read_value(resourceKeyClass != null ? resourceKeyClass : (resourceKeyClass = assignFinalClass("com.ellavia.memsvc.ResourceKey")));
		 			Resource getParentResource_result;
		 			try{
		 			getParentResource_result = target.getParentResource(getParentResource_cataPrincipal, getParentResource_resourceKey);
		 			}
		 			catch(CataSecurityException ex){
		 			String id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
		 			org.omg.CORBA_2_3.portable.OutputStream out =
						 (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
					out.write_string(id);
		 			out.write_value(ex, cataSecurityExceptionClass != null ? cataSecurityExceptionClass : (cataSecurityExceptionClass = assignFinalClass("com.ellavia.memsvc.CataSecurityException")));
		 			return out;
		 			}
		 			org.omg.CORBA_2_3.portable.OutputStream out =
					 (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
						// A null parent passes the Serializable cast and is written as a null
						// value.
						out.write_value((Serializable) getParentResource_result, resourceClass != null ? resourceClass : (resourceClass = assignFinalClass("com.ellavia.memsvc.Resource")));
					return out;
		 		}
		 	case 10153937:
		 		// getResource overload taking a resource key and a name. Other overloads take two
		 		// strings, or only a key.
		 		if(method.equals("getResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__CORBA_WStringValue")){
		 			CataPrincipal getResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__CORBA_WStringValue_cataPrincipal = (CataPrincipal)in_2_3.read_value(cataPrincipalClass != null ? cataPrincipalClass : (cataPrincipalClass = assignFinalClass("com.ellavia.memsvc.CataPrincipal")));
		 			ResourceKey getResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__CORBA_WStringValue_resourceKey = (ResourceKey)in_2_3.read_value(resourceKeyClass != null ? resourceKeyClass : (resourceKeyClass = assignFinalClass("com.ellavia.memsvc.ResourceKey")));
		 			// The resource name is read after the key, matching the order in the wire
		 			// name.
		 			String getResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__CORBA_WStringValue_resourceName = (String)in_2_3.read_value(stringClass != null ? stringClass : (stringClass = assignFinalClass("java.lang.String")));
		 			Resource getResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__CORBA_WStringValue_result;
		 			try{
		 			getResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__CORBA_WStringValue_result = target.getResource(getResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__CORBA_WStringValue_cataPrincipal, getResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__CORBA_WStringValue_resourceKey, getResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__CORBA_WStringValue_resourceName);
		 			}
		 			catch(CataSecurityException ex){
		 			String id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
		 			org.omg.CORBA_2_3.portable.OutputStream out =
						 (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
					out.write_string(id);
		 			out.write_value(ex, cataSecurityExceptionClass != null ? cataSecurityExceptionClass : (cataSecurityExceptionClass = assignFinalClass("com.ellavia.memsvc.CataSecurityException")));
		 			return out;
		 			}
		 			org.omg.CORBA_2_3.portable.OutputStream out =
					 (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
						out.write_value((Serializable) getResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__CORBA_WStringValue_result, resourceClass != null ? resourceClass : (resourceClass = assignFinalClass("com.ellavia.memsvc.Resource")));
					return out;
		 		}
		 	case 866770311:
		 		// getResourceList overload scoped by an organization key.
		 		if(method.equals("getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_OrganizationKey")){
		 			CataPrincipal getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_OrganizationKey_cataPrincipal = (CataPrincipal)in_2_3.read_value(cataPrincipalClass != null ? cataPrincipalClass : (cataPrincipalClass = assignFinalClass("com.ellavia.memsvc.CataPrincipal")));
		 			OrganizationKey getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_OrganizationKey_orgKey = (OrganizationKey)in_2_3.read_value(organizationKeyClass != null ? organizationKeyClass : (organizationKeyClass = assignFinalClass("com.ellavia.memsvc.OrganizationKey")));
		 			Enumeration getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_OrganizationKey_result;
		 			try{
		 			getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_OrganizationKey_result = target.getResourceList(getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_OrganizationKey_cataPrincipal, getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_OrganizationKey_orgKey);
		 			}
		 			catch(CataSecurityException ex){
		 			String id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
		 			org.omg.CORBA_2_3.portable.OutputStream out =
						 (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
					out.write_string(id);
		 			out.write_value(ex, cataSecurityExceptionClass != null ? cataSecurityExceptionClass : (cataSecurityExceptionClass = assignFinalClass("com.ellavia.memsvc.CataSecurityException")));
		 			return out;
		 			}
		 			org.omg.CORBA_2_3.portable.OutputStream out =
					 (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
						// Enumeration result, marshaled like the other Enumeration branches.
						out.write_value((Serializable) getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_OrganizationKey_result, enumerationClass != null ? enumerationClass : (enumerationClass = assignFinalClass("java.util.Enumeration")));
					return out;
		 		}
		 	case 1264756395:
		 		// EJBObject operation. Its argument is an object reference rather than a value.
		 		if(method.equals("isIdentical")){
		 			// read_Object with the EJBObject class returns a reference of that type, so
		 			// the cast to EJBObject is expected to hold for a well-formed request.
		 			EJBObject isIdentical_content_0 = (EJBObject)in_2_3.read_Object(ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = assignFinalClass("javax.ejb.EJBObject")));
		 			boolean isIdentical_result;
		 			// EJBObject methods are served by the container wrapper, so target is cast to
		 			// EJSWrapper. No user exception is caught here, so any exception takes the
		 			// outer path.
		 			isIdentical_result = ((EJSWrapper)target).isIdentical(isIdentical_content_0);
		 			// The boolean comparison result is written as a primitive on a normal reply.
		 			OutputStream out = reply.createReply();
						out.write_boolean(isIdentical_result);
					return out;
		 		}
		 	case -1421019745:
		 		// Three-parameter createResource. It reads the same first three values as the
		 		// four-parameter overload above, without the boolean.
		 		if(method.equals("createResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_Resource")){
		 			CataPrincipal createResource_cataPrincipal = (CataPrincipal)in_2_3.read_value(cataPrincipalClass != null ? cataPrincipalClass : (cataPrincipalClass = assignFinalClass("com.ellavia.memsvc.CataPrincipal")));
		 			ResourceKey createResource_resourceKey = (ResourceKey)in_2_3.read_value(resourceKeyClass != null ? resourceKeyClass : (resourceKeyClass = assignFinalClass("com.ellavia.memsvc.ResourceKey")));
		 			Resource createResource_res = (Resource)in_2_3.read_value(resourceClass != null ? resourceClass : (resourceClass = assignFinalClass("com.ellavia.memsvc.Resource")));
		 			ResourceKey createResource_result;
		 			try{
		 			createResource_result = target.createResource(createResource_cataPrincipal, createResource_resourceKey, createResource_res);
		 			}
		 			catch(CataSecurityException ex){
		 			String id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
		 			org.omg.CORBA_2_3.portable.OutputStream out =
						 (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
					out.write_string(id);
		 			out.write_value(ex, cataSecurityExceptionClass != null ? cataSecurityExceptionClass : (cataSecurityExceptionClass = assignFinalClass("com.ellavia.memsvc.CataSecurityException")));
		 			return out;
		 			}
		 			org.omg.CORBA_2_3.portable.OutputStream out =
					 (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
						// Returns the new resource key by value.
						out.write_value((Serializable) createResource_result, resourceKeyClass != null ? resourceKeyClass : (resourceKeyClass = assignFinalClass("com.ellavia.memsvc.ResourceKey")));
					return out;
		 		}
		 	case 1804547833:
		 		// Second of the two branches catching CataInsufficientPrivilegeException. It
		 		// returns a ResourceKey instead of an OrganizationKey.
		 		if(method.equals("getRootResourceKey")){
		 			CataPrincipal getRootResourceKey_cataPrincipal = (CataPrincipal)in_2_3.read_value(cataPrincipalClass != null ? cataPrincipalClass : (cataPrincipalClass = assignFinalClass("com.ellavia.memsvc.CataPrincipal")));
		 			ResourceKey getRootResourceKey_result;
		 			try{
		 			getRootResourceKey_result = target.getRootResourceKey(getRootResourceKey_cataPrincipal);
		 			}
		 			catch(CataInsufficientPrivilegeException ex){
		 			// Same privilege exception id as the organization root branch, so the client
		 			// maps both to one exception type.
		 			String id = "IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0";
		 			org.omg.CORBA_2_3.portable.OutputStream out =
						 (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
					out.write_string(id);
		 			out.write_value(ex, cataInsufficientPrivilegeExceptionClass != null ? cataInsufficientPrivilegeExceptionClass : (cataInsufficientPrivilegeExceptionClass = assignFinalClass("com.ellavia.memsvc.CataInsufficientPrivilegeException")));
		 			return out;
		 			}
		 			org.omg.CORBA_2_3.portable.OutputStream out =
					 (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
						out.write_value((Serializable) getRootResourceKey_result, resourceKeyClass != null ? resourceKeyClass : (resourceKeyClass = assignFinalClass("com.ellavia.memsvc.ResourceKey")));
					return out;
		 		}
		 	case 1183997576:
		 		// getResource overload taking two strings: an external resource path first, then a
		 		// resource name.
		 		if(method.equals("getResource__com_ellavia_memsvc_CataPrincipal__CORBA_WStringValue__CORBA_WStringValue")){
		 			CataPrincipal getResource__com_ellavia_memsvc_CataPrincipal__CORBA_WStringValue__CORBA_WStringValue_cataPrincipal = (CataPrincipal)in_2_3.read_value(cataPrincipalClass != null ? cataPrincipalClass : (cataPrincipalClass = assignFinalClass("com.ellavia.memsvc.CataPrincipal")));
		 			// The two strings share a type. Only the read order keeps the path and the
		 			// name from trading places.
		 			String getResource__com_ellavia_memsvc_CataPrincipal__CORBA_WStringValue__CORBA_WStringValue_extResourcePath = (String)in_2_3.read_value(stringClass != null ? stringClass : (stringClass = assignFinalClass("java.lang.String")));
		 			String getResource__com_ellavia_memsvc_CataPrincipal__CORBA_WStringValue__CORBA_WStringValue_resourceName = (String)in_2_3.read_value(stringClass != null ? stringClass : (stringClass = assignFinalClass("java.lang.String")));
		 			Resource getResource__com_ellavia_memsvc_CataPrincipal__CORBA_WStringValue__CORBA_WStringValue_result;
		 			try{
		 			getResource__com_ellavia_memsvc_CataPrincipal__CORBA_WStringValue__CORBA_WStringValue_result = target.getResource(getResource__com_ellavia_memsvc_CataPrincipal__CORBA_WStringValue__CORBA_WStringValue_cataPrincipal, getResource__com_ellavia_memsvc_CataPrincipal__CORBA_WStringValue__CORBA_WStringValue_extResourcePath, getResource__com_ellavia_memsvc_CataPrincipal__CORBA_WStringValue__CORBA_WStringValue_resourceName);
		 			}
		 			catch(CataSecurityException ex){
		 			String id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
		 			org.omg.CORBA_2_3.portable.OutputStream out =
						 (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
					out.write_string(id);
		 			out.write_value(ex, cataSecurityExceptionClass != null ? cataSecurityExceptionClass : (cataSecurityExceptionClass = assignFinalClass("com.ellavia.memsvc.CataSecurityException")));
		 			return out;
		 			}
		 			org.omg.CORBA_2_3.portable.OutputStream out =
					 (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
						out.write_value((Serializable) getResource__com_ellavia_memsvc_CataPrincipal__CORBA_WStringValue__CORBA_WStringValue_result, resourceClass != null ? resourceClass : (resourceClass = assignFinalClass("com.ellavia.memsvc.Resource")));
					return out;
		 		}
		 	case -611921715:
		 		// removePrincipalFromResource overload that carries an int after the person key.
		 		// The same name is also used with group keys and without the int.
		 		if(method.equals("removePrincipalFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey__long")){
		 			CataPrincipal removePrincipalFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey__long_cataPrincipal = (CataPrincipal)in_2_3.read_value(cataPrincipalClass != null ? cataPrincipalClass : (cataPrincipalClass = assignFinalClass("com.ellavia.memsvc.CataPrincipal")));
		 			ResourceKey removePrincipalFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey__long_resourceKey = (ResourceKey)in_2_3.read_value(resourceKeyClass != null ? resourceKeyClass : (resourceKeyClass = assignFinalClass("com.ellavia.memsvc.ResourceKey")));
		 			PersonKey removePrincipalFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey__long_personKey = (PersonKey)in_2_3.read_value(personKeyClass != null ? personKeyClass : (personKeyClass = assignFinalClass("com.ellavia.memsvc.PersonKey")));
		 			// The int is the last field on the wire and is read with read_long.
		 			int removePrincipalFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey__long_dContext = in_2_3.read_long();
		 			boolean removePrincipalFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey__long_result;
		 			try{
		 			removePrincipalFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey__long_result = target.removePrincipalFromResource(removePrincipalFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey__long_cataPrincipal, removePrincipalFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey__long_resourceKey, removePrincipalFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey__long_personKey, removePrincipalFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey__long_dContext);
		 			}
		 			catch(CataSecurityException ex){
		 			String id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
		 			org.omg.CORBA_2_3.portable.OutputStream out =
						 (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
					out.write_string(id);
		 			out.write_value(ex, cataSecurityExceptionClass != null ? cataSecurityExceptionClass : (cataSecurityExceptionClass = assignFinalClass("com.ellavia.memsvc.CataSecurityException")));
		 			return out;
		 			}
		 			OutputStream out = reply.createReply();
						// The target's boolean answer is written as a primitive.
						out.write_boolean(removePrincipalFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey__long_result);
					return out;
		 		}
		 	case 602979816:
		 		// removeGroupFromResource overload with no int. The __long form appears further
		 		// down.
		 		if(method.equals("removeGroupFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey")){
		 			CataPrincipal removeGroupFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey_cataPrincipal = (CataPrincipal)in_2_3.read_value(cataPrincipalClass != null ? cataPrincipalClass : (cataPrincipalClass = assignFinalClass("com.ellavia.memsvc.CataPrincipal")));
		 			ResourceKey removeGroupFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey_resourceKey = (ResourceKey)in_2_3.read_value(resourceKeyClass != null ? resourceKeyClass : (resourceKeyClass = assignFinalClass("com.ellavia.memsvc.ResourceKey")));
		 			GroupKey removeGroupFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey_groupKey = (GroupKey)in_2_3.read_value(groupKeyClass != null ? groupKeyClass : (groupKeyClass = assignFinalClass("com.ellavia.memsvc.GroupKey")));
		 			boolean removeGroupFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey_result;
		 			try{
		 			removeGroupFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey_result = target.removeGroupFromResource(removeGroupFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey_cataPrincipal, removeGroupFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey_resourceKey, removeGroupFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey_groupKey);
		 			}
		 			catch(CataSecurityException ex){
		 			String id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
		 			org.omg.CORBA_2_3.portable.OutputStream out =
						 (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
					out.write_string(id);
		 			out.write_value(ex, cataSecurityExceptionClass != null ? cataSecurityExceptionClass : (cataSecurityExceptionClass = assignFinalClass("com.ellavia.memsvc.CataSecurityException")));
		 			return out;
		 			}
		 			OutputStream out = reply.createReply();
						// Boolean result in primitive form.
						out.write_boolean(removeGroupFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey_result);
					return out;
		 		}
		 	case -1550521068:
		 		// The _get_ prefix is how an attribute-style getter is named on the wire.
		 		// getEJBHome takes no arguments, so nothing is read from the request.
		 		if(method.equals("_get_EJBHome")){
		 			EJBHome _get_EJBHome_result;
		 			// Served by the container wrapper, like the other EJBObject operations.
		 			_get_EJBHome_result = ((EJSWrapper)target).getEJBHome();
		 			OutputStream out = reply.createReply();
					// The home is a remote object, so it is written as an object reference through
					// Util.writeRemoteObject instead of as a value.
					Util.writeRemoteObject(out,_get_EJBHome_result);
		 			return out;
		 		}
		 	case 207393948:
		 		// Void update taking the principal and an Organization value.
		 		if(method.equals("updateOrganization")){
		 			CataPrincipal updateOrganization_cataPrincipal = (CataPrincipal)in_2_3.read_value(cataPrincipalClass != null ? cataPrincipalClass : (cataPrincipalClass = assignFinalClass("com.ellavia.memsvc.CataPrincipal")));
		 			// The organization arrives as a value.
		 			Organization updateOrganization_orgRO = (Organization)in_2_3.read_value(organizationClass != null ? organizationClass : (organizationClass = assignFinalClass("com.ellavia.memsvc.Organization")));
		 			try{
		 			target.updateOrganization(updateOrganization_cataPrincipal, updateOrganization_orgRO);
		 			}
		 			catch(CataSecurityException ex){
		 			String id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
		 			org.omg.CORBA_2_3.portable.OutputStream out =
						 (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
					out.write_string(id);
		 			out.write_value(ex, cataSecurityExceptionClass != null ? cataSecurityExceptionClass : (cataSecurityExceptionClass = assignFinalClass("com.ellavia.memsvc.CataSecurityException")));
		 			return out;
		 			}
		 			OutputStream out = reply.createReply();
					return out;
		 		}
		 	case -934610812:
		 		// EJBObject remove, handled by the container wrapper rather than the
		 		// access-control target.
		 		if(method.equals("remove")){
		 			// No arguments are read. The call goes through the wrapper.
		 			try{
		 			((EJSWrapper)target).remove();
		 			}
		 			catch(RemoveException ex){
		 			// RemoveException is the only exception turned into a typed reply here. It
		 			// uses the standard javax.ejb repository id.
		 			String id = "IDL:javax/ejb/RemoveEx:1.0";
		 			org.omg.CORBA_2_3.portable.OutputStream out =
						 (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
					out.write_string(id);
		 			// Its class cache is filled only by this branch.
		 			out.write_value(ex, removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = assignFinalClass("javax.ejb.RemoveException")));
		 			return out;
		 			}
		 			OutputStream out = reply.createReply();
					return out;
		 		}
		 	case -515792157:
		 		// Creates a group from a Group value and returns its GroupKey.
		 		if(method.equals("createGroup")){
		 			CataPrincipal createGroup_cataPrincipal = (CataPrincipal)in_2_3.read_value(cataPrincipalClass != null ? cataPrincipalClass : (cataPrincipalClass = assignFinalClass("com.ellavia.memsvc.CataPrincipal")));
		 			Group createGroup_group = (Group)in_2_3.read_value(groupClass != null ? groupClass : (groupClass = assignFinalClass("com.ellavia.memsvc.Group")));
		 			GroupKey createGroup_result;
		 			try{
		 			createGroup_result = target.createGroup(createGroup_cataPrincipal, createGroup_group);
		 			}
		 			catch(CataSecurityException ex){
		 			String id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
		 			org.omg.CORBA_2_3.portable.OutputStream out =
						 (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
					out.write_string(id);
		 			out.write_value(ex, cataSecurityExceptionClass != null ? cataSecurityExceptionClass : (cataSecurityExceptionClass = assignFinalClass("com.ellavia.memsvc.CataSecurityException")));
		 			return out;
		 			}
		 			org.omg.CORBA_2_3.portable.OutputStream out =
					 (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
						// The new key is written as a GroupKey value, using the cache also used to
						// read group keys.
						out.write_value((Serializable) createGroup_result, groupKeyClass != null ? groupKeyClass : (groupKeyClass = assignFinalClass("com.ellavia.memsvc.GroupKey")));
					return out;
		 		}
		 	case 986818535:
		 		// Takes only the caller's principal and returns an Enumeration of organizations.
		 		if(method.equals("getOrganizationList")){
		 			CataPrincipal getOrganizationList_cataPrincipal = (CataPrincipal)in_2_3.read_value(cataPrincipalClass != null ? cataPrincipalClass : (cataPrincipalClass = assignFinalClass("com.ellavia.memsvc.CataPrincipal")));
		 			Enumeration getOrganizationList_result;
		 			try{
		 			getOrganizationList_result = target.getOrganizationList(getOrganizationList_cataPrincipal);
		 			}
		 			catch(CataSecurityException ex){
		 			String id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
		 			org.omg.CORBA_2_3.portable.OutputStream out =
						 (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
					out.write_string(id);
		 			out.write_value(ex, cataSecurityExceptionClass != null ? cataSecurityExceptionClass : (cataSecurityExceptionClass = assignFinalClass("com.ellavia.memsvc.CataSecurityException")));
		 			return out;
		 			}
		 			org.omg.CORBA_2_3.portable.OutputStream out =
					 (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
						out.write_value((Serializable) getOrganizationList_result, enumerationClass != null ? enumerationClass : (enumerationClass = assignFinalClass("java.util.Enumeration")));
					return out;
		 		}
		 	case -1011244123:
		 		// Attribute getter for the primary key, with no arguments.
		 		if(method.equals("_get_primaryKey")){
		 			Object _get_primaryKey_result;
		 			_get_primaryKey_result = ((EJSWrapper)target).getPrimaryKey();
		 			OutputStream out = reply.createReply();
					// The key's static type is Object, so it is sent as a CORBA any through
					// Util.writeAny, which carries a type description along with the value.
					Util.writeAny(out,_get_primaryKey_result);
		 			return out;
		 		}
		 	case 1242003401:
		 		// Takes a resource key and returns a List describing the path.
		 		if(method.equals("getResourcePath")){
		 			CataPrincipal getResourcePath_cataPrincipal = (CataPrincipal)in_2_3.read_value(cataPrincipalClass != null ? cataPrincipalClass : (cataPrincipalClass = assignFinalClass("com.ellavia.memsvc.CataPrincipal")));
		 			ResourceKey getResourcePath_resKey = (ResourceKey)in_2_3.read_value(resourceKeyClass != null ? resourceKeyClass : (resourceKeyClass = assignFinalClass("com.ellavia.memsvc.ResourceKey")));
		 			List getResourcePath_result;
		 			try{
		 			getResourcePath_result = target.getResourcePath(getResourcePath_cataPrincipal, getResourcePath_resKey);
		 			}
		 			catch(CataSecurityException ex){
		 			String id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
		 			org.omg.CORBA_2_3.portable.OutputStream out =
						 (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
					out.write_string(id);
		 			out.write_value(ex, cataSecurityExceptionClass != null ? cataSecurityExceptionClass : (cataSecurityExceptionClass = assignFinalClass("com.ellavia.memsvc.CataSecurityException")));
		 			return out;
		 			}
		 			org.omg.CORBA_2_3.portable.OutputStream out =
					 (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
						out.write_value((Serializable) getResourcePath_result, listClass != null ? listClass : (listClass = assignFinalClass("java.util.List")));
					return out;
		 		}
		 	case -1156466843:
		 		// getPrincipalList overload taking a resource key and a group key and returning a
		 		// List.
		 		if(method.equals("getPrincipalList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey")){
		 			CataPrincipal getPrincipalList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey_cataPrincipal = (CataPrincipal)in_2_3.read_value(cataPrincipalClass != null ? cataPrincipalClass : (cataPrincipalClass = assignFinalClass("com.ellavia.memsvc.CataPrincipal")));
		 			// Resource key first, then group key, matching the wire name.
		 			ResourceKey getPrincipalList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey_resourceKeyRO = (ResourceKey)in_2_3.read_value(resourceKeyClass != null ? resourceKeyClass : (resourceKeyClass = assignFinalClass("com.ellavia.memsvc.ResourceKey")));
		 			GroupKey getPrincipalList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey_groupKeyRO = (GroupKey)in_2_3.read_value(groupKeyClass != null ? groupKeyClass : (groupKeyClass = assignFinalClass("com.ellavia.memsvc.GroupKey")));
		 			List getPrincipalList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey_result;
		 			try{
		 			getPrincipalList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey_result = target.getPrincipalList(getPrincipalList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey_cataPrincipal, getPrincipalList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey_resourceKeyRO, getPrincipalList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey_groupKeyRO);
		 			}
		 			catch(CataSecurityException ex){
		 			String id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
		 			org.omg.CORBA_2_3.portable.OutputStream out =
						 (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
					out.write_string(id);
		 			out.write_value(ex, cataSecurityExceptionClass != null ? cataSecurityExceptionClass : (cataSecurityExceptionClass = assignFinalClass("com.ellavia.memsvc.CataSecurityException")));
		 			return out;
		 			}
		 			org.omg.CORBA_2_3.portable.OutputStream out =
					 (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
						out.write_value((Serializable) getPrincipalList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey_result, listClass != null ? listClass : (listClass = assignFinalClass("java.util.List")));
					return out;
		 		}
		 	case -1716863974:
		 		// removePrincipalFromResource overload with group key, person key and a trailing
		 		// int.
		 		if(method.equals("removePrincipalFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__com_ellavia_memsvc_PersonKey__long")){
		 			CataPrincipal removePrincipalFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__com_ellavia_memsvc_PersonKey__long_cataPrincipal = (CataPrincipal)in_2_3.read_value(cataPrincipalClass != null ? cataPrincipalClass : (cataPrincipalClass = assignFinalClass("com.ellavia.memsvc.CataPrincipal")));
		 			ResourceKey removePrincipalFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__com_ellavia_memsvc_PersonKey__long_resourceKey = (ResourceKey)in_2_3.read_value(resourceKeyClass != null ? resourceKeyClass : (resourceKeyClass = assignFinalClass("com.ellavia.memsvc.ResourceKey")));
		 			// Group key is read before person key. Both are distinct classes, so a swapped
		 			// order would fail in the cast or in unmarshaling rather than silently.
		 			GroupKey removePrincipalFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__com_ellavia_memsvc_PersonKey__long_groupKeyRO = (GroupKey)in_2_3.read_value(groupKeyClass != null ? groupKeyClass : (groupKeyClass = assignFinalClass("com.ellavia.memsvc.GroupKey")));
		 			PersonKey removePrincipalFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__com_ellavia_memsvc_PersonKey__long_personKeyRO = (PersonKey)in_2_3.read_value(personKeyClass != null ? personKeyClass : (personKeyClass = assignFinalClass("com.ellavia.memsvc.PersonKey")));
		 			// The final 32-bit int, read as a primitive.
		 			int removePrincipalFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__com_ellavia_memsvc_PersonKey__long_dContext = in_2_3.read_long();
		 			boolean removePrincipalFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__com_ellavia_memsvc_PersonKey__long_result;
		 			try{
		 			removePrincipalFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__com_ellavia_memsvc_PersonKey__long_result = target.removePrincipalFromResource(removePrincipalFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__com_ellavia_memsvc_PersonKey__long_cataPrincipal, removePrincipalFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__com_ellavia_memsvc_PersonKey__long_resourceKey, removePrincipalFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__com_ellavia_memsvc_PersonKey__long_groupKeyRO, removePrincipalFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__com_ellavia_memsvc_PersonKey__long_personKeyRO, removePrincipalFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__com_ellavia_memsvc_PersonKey__long_dContext);
		 			}
		 			catch(CataSecurityException ex){
		 			String id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
		 			org.omg.CORBA_2_3.portable.OutputStream out =
						 (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
					out.write_string(id);
		 			out.write_value(ex, cataSecurityExceptionClass != null ? cataSecurityExceptionClass : (cataSecurityExceptionClass = assignFinalClass("com.ellavia.memsvc.CataSecurityException")));
		 			return out;
		 			}
		 			OutputStream out = reply.createReply();
						out.write_boolean(removePrincipalFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__com_ellavia_memsvc_PersonKey__long_result);
					return out;
		 		}
		 	case -1952147496:
		 		// Takes the caller, an acting principal and a resource key, and returns a String.
		 		if(method.equals("getPrivileges")){
		 			CataPrincipal getPrivileges_cataPrincipal = (CataPrincipal)in_2_3.read_value(cataPrincipalClass != null ? cataPrincipalClass : (cataPrincipalClass = assignFinalClass("com.ellavia.memsvc.CataPrincipal")));
		 			// Second CataPrincipal read right after the first. Position alone decides
		 			// which is actAs.
		 			CataPrincipal getPrivileges_actAs = (CataPrincipal)in_2_3.read_value(cataPrincipalClass != null ? cataPrincipalClass : (cataPrincipalClass = assignFinalClass("com.ellavia.memsvc.CataPrincipal")));
		 			ResourceKey getPrivileges_resKey = (ResourceKey)in_2_3.read_value(resourceKeyClass != null ? resourceKeyClass : (resourceKeyClass = assignFinalClass("com.ellavia.memsvc.ResourceKey")));
		 			String getPrivileges_result;
		 			try{
		 			getPrivileges_result = target.getPrivileges(getPrivileges_cataPrincipal, getPrivileges_actAs, getPrivileges_resKey);
		 			}
		 			catch(CataSecurityException ex){
		 			String id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
		 			org.omg.CORBA_2_3.portable.OutputStream out =
						 (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
					out.write_string(id);
		 			out.write_value(ex, cataSecurityExceptionClass != null ? cataSecurityExceptionClass : (cataSecurityExceptionClass = assignFinalClass("com.ellavia.memsvc.CataSecurityException")));
		 			return out;
		 			}
		 			org.omg.CORBA_2_3.portable.OutputStream out =
					 (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
						// The privileges come back as a String value, using the same string cache
						// as the string arguments.
						out.write_value((Serializable) getPrivileges_result, stringClass != null ? stringClass : (stringClass = assignFinalClass("java.lang.String")));
					return out;
		 		}
		 	case 348465308:
		 		// Takes the principal and returns a List.
		 		if(method.equals("getResourceTypeList")){
		 			CataPrincipal getResourceTypeList_cataPrincipal = (CataPrincipal)in_2_3.read_value(cataPrincipalClass != null ? cataPrincipalClass : (cataPrincipalClass = assignFinalClass("com.ellavia.memsvc.CataPrincipal")));
		 			List getResourceTypeList_result;
		 			try{
		 			getResourceTypeList_result = target.getResourceTypeList(getResourceTypeList_cataPrincipal);
		 			}
		 			catch(CataSecurityException ex){
		 			String id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
		 			org.omg.CORBA_2_3.portable.OutputStream out =
						 (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
					out.write_string(id);
		 			out.write_value(ex, cataSecurityExceptionClass != null ? cataSecurityExceptionClass : (cataSecurityExceptionClass = assignFinalClass("com.ellavia.memsvc.CataSecurityException")));
		 			return out;
		 			}
		 			org.omg.CORBA_2_3.portable.OutputStream out =
					 (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
						out.write_value((Serializable) getResourceTypeList_result, listClass != null ? listClass : (listClass = assignFinalClass("java.util.List")));
					return out;
		 		}
		 	case 31363652:
		 		// removeGroupFromResource overload with a trailing int.
		 		if(method.equals("removeGroupFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__long")){
		 			CataPrincipal removeGroupFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__long_cataPrincipal = (CataPrincipal)in_2_3.read_value(cataPrincipalClass != null ? cataPrincipalClass : (cataPrincipalClass = assignFinalClass("com.ellavia.memsvc.CataPrincipal")));
		 			ResourceKey removeGroupFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__long_resourceKey = (ResourceKey)in_2_3.read_value(resourceKeyClass != null ? resourceKeyClass : (resourceKeyClass = assignFinalClass("com.ellavia.memsvc.ResourceKey")));
		 			GroupKey removeGroupFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__long_groupKeyRO = (GroupKey)in_2_3.read_value(groupKeyClass != null ? groupKeyClass : (groupKeyClass = assignFinalClass("com.ellavia.memsvc.GroupKey")));
		 			// Primitive int read last.
		 			int removeGroupFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__long_dContext = in_2_3.read_long();
		 			boolean removeGroupFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__long_result;
		 			try{
		 			removeGroupFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__long_result = target.removeGroupFromResource(removeGroupFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__long_cataPrincipal, removeGroupFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__long_resourceKey, removeGroupFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__long_groupKeyRO, removeGroupFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__long_dContext);
		 			}
		 			catch(CataSecurityException ex){
		 			String id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
		 			org.omg.CORBA_2_3.portable.OutputStream out =
						 (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
					out.write_string(id);
		 			out.write_value(ex, cataSecurityExceptionClass != null ? cataSecurityExceptionClass : (cataSecurityExceptionClass = assignFinalClass("com.ellavia.memsvc.CataSecurityException")));
		 			return out;
		 			}
		 			OutputStream out = reply.createReply();
						out.write_boolean(removeGroupFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__long_result);
					return out;
		 		}
		 	case 1026572204:
		 		// removeGroup overload keyed by GroupKey. It returns a boolean, unlike the
		 		// organization-key overload near the top, which is void.
		 		if(method.equals("removeGroup__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_GroupKey")){
		 			CataPrincipal removeGroup__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_GroupKey_cataPrincipal = (CataPrincipal)in_2_3.read_value(cataPrincipalClass != null ? cataPrincipalClass : (cataPrincipalClass = assignFinalClass("com.ellavia.memsvc.CataPrincipal")));
		 			GroupKey removeGroup__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_GroupKey_groupKeyRO = (GroupKey)in_2_3.read_value(groupKeyClass != null ? groupKeyClass : (groupKeyClass = assignFinalClass("com.ellavia.memsvc.GroupKey")));
		 			boolean removeGroup__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_GroupKey_result;
		 			try{
		 			removeGroup__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_GroupKey_result = target.removeGroup(removeGroup__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_GroupKey_cataPrincipal, removeGroup__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_GroupKey_groupKeyRO);
		 			}
		 			catch(CataSecurityException ex){
		 			String id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
		 			org.omg.CORBA_2_3.portable.OutputStream out =
						 (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
					out.write_string(id);
		 			out.write_value(ex, cataSecurityExceptionClass != null ? cataSecurityExceptionClass : (cataSecurityExceptionClass = assignFinalClass("com.ellavia.memsvc.CataSecurityException")));
		 			return out;
		 			}
		 			OutputStream out = reply.createReply();
						// Boolean result in primitive form.
						out.write_boolean(removeGroup__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_GroupKey_result);
					return out;
		 		}
		 	case 890611355:
		 		// getPrincipal overload keyed by PersonKey instead of a user id string.
		 		if(method.equals("getPrincipal__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey")){
		 			CataPrincipal getPrincipal__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey_cataPrincipal = (CataPrincipal)in_2_3.read_value(cataPrincipalClass != null ? cataPrincipalClass : (cataPrincipalClass = assignFinalClass("com.ellavia.memsvc.CataPrincipal")));
		 			PersonKey getPrincipal__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey_personKey = (PersonKey)in_2_3.read_value(personKeyClass != null ? personKeyClass : (personKeyClass = assignFinalClass("com.ellavia.memsvc.PersonKey")));
		 			CataPrincipal getPrincipal__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey_result;
		 			try{
		 			getPrincipal__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey_result = target.getPrincipal(getPrincipal__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey_cataPrincipal, getPrincipal__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey_personKey);
		 			}
		 			catch(CataSecurityException ex){
		 			String id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
		 			org.omg.CORBA_2_3.portable.OutputStream out =
						 (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
					out.write_string(id);
		 			out.write_value(ex, cataSecurityExceptionClass != null ? cataSecurityExceptionClass : (cataSecurityExceptionClass = assignFinalClass("com.ellavia.memsvc.CataSecurityException")));
		 			return out;
		 			}
		 			org.omg.CORBA_2_3.portable.OutputStream out =
					 (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
						// Result written with the CataPrincipal class cache.
						out.write_value((Serializable) getPrincipal__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey_result, cataPrincipalClass != null ? cataPrincipalClass : (cataPrincipalClass = assignFinalClass("com.ellavia.memsvc.CataPrincipal")));
					return out;
		 		}
		 	case 1944413392:
		 		// Attribute getter for the EJB handle, with no arguments.
		 		if(method.equals("_get_handle")){
		 			Handle _get_handle_result;
		 			_get_handle_result = ((EJSWrapper)target).getHandle();
		 			OutputStream out = reply.createReply();
					// Util.writeAbstractObject chooses the encoding at run time: an object
					// reference if the handle is a remote object, otherwise a value.
					Util.writeAbstractObject(out,_get_handle_result);
		 			return out;
		 		}
		 	case 990410306:
		 		// Batch form of getPrivileges: a Set of resource keys in and a Map out.
		 		if(method.equals("getPrivilegesBatch")){
		 			CataPrincipal getPrivilegesBatch_cataPrincipal = (CataPrincipal)in_2_3.read_value(cataPrincipalClass != null ? cataPrincipalClass : (cataPrincipalClass = assignFinalClass("com.ellavia.memsvc.CataPrincipal")));
		 			CataPrincipal getPrivilegesBatch_actAs = (CataPrincipal)in_2_3.read_value(cataPrincipalClass != null ? cataPrincipalClass : (cataPrincipalClass = assignFinalClass("com.ellavia.memsvc.CataPrincipal")));
		 			// The Set is read as one value. Its elements travel inside it, so their types
		 			// are not named here.
		 			Set getPrivilegesBatch_resourceKeys = (Set)in_2_3.read_value(setClass != null ? setClass : (setClass = assignFinalClass("java.util.Set")));
		 			Map getPrivilegesBatch_result;
		 			try{
		 			getPrivilegesBatch_result = target.getPrivilegesBatch(getPrivilegesBatch_cataPrincipal, getPrivilegesBatch_actAs, getPrivilegesBatch_resourceKeys);
		 			}
		 			catch(CataSecurityException ex){
		 			String id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
		 			org.omg.CORBA_2_3.portable.OutputStream out =
						 (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
					out.write_string(id);
		 			out.write_value(ex, cataSecurityExceptionClass != null ? cataSecurityExceptionClass : (cataSecurityExceptionClass = assignFinalClass("com.ellavia.memsvc.CataSecurityException")));
		 			return out;
		 			}
		 			org.omg.CORBA_2_3.portable.OutputStream out =
					 (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
						// The Map result is written with the Map class cache, shared with the
						// Map-returning getPrincipalList overload.
						out.write_value((Serializable) getPrivilegesBatch_result, mapClass != null ? mapClass : (mapClass = assignFinalClass("java.util.Map")));
					return out;
		 		}
		 	case -250108236:
		 		// getResourceList overload with resource key, person key and a privilege code
		 		// string.
		 		if(method.equals("getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey__CORBA_WStringValue")){
		 			CataPrincipal getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey__CORBA_WStringValue_cataPrincipal = (CataPrincipal)in_2_3.read_value(cataPrincipalClass != null ? cataPrincipalClass : (cataPrincipalClass = assignFinalClass("com.ellavia.memsvc.CataPrincipal")));
		 			ResourceKey getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey__CORBA_WStringValue_resourceKey = (ResourceKey)in_2_3.read_value(resourceKeyClass != null ? resourceKeyClass : (resourceKeyClass = assignFinalClass("com.ellavia.memsvc.ResourceKey")));
		 			PersonKey getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey__CORBA_WStringValue_personKey = (PersonKey)in_2_3.read_value(personKeyClass != null ? personKeyClass : (personKeyClass = assignFinalClass("com.ellavia.memsvc.PersonKey")));
		 			// The string is read last, matching its place in the wire name.
		 			String getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey__CORBA_WStringValue_accessPrivilegeCode = (String)in_2_3.read_value(stringClass != null ? stringClass : (stringClass = assignFinalClass("java.lang.String")));
		 			Enumeration getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey__CORBA_WStringValue_result;
		 			try{
		 			getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey__CORBA_WStringValue_result = target.getResourceList(getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey__CORBA_WStringValue_cataPrincipal, getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey__CORBA_WStringValue_resourceKey, getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey__CORBA_WStringValue_personKey, getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey__CORBA_WStringValue_accessPrivilegeCode);
		 			}
		 			catch(CataSecurityException ex){
		 			String id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
		 			org.omg.CORBA_2_3.portable.OutputStream out =
						 (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
					out.write_string(id);
		 			out.write_value(ex, cataSecurityExceptionClass != null ? cataSecurityExceptionClass : (cataSecurityExceptionClass = assignFinalClass("com.ellavia.memsvc.CataSecurityException")));
		 			return out;
		 			}
		 			org.omg.CORBA_2_3.portable.OutputStream out =
					 (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
						out.write_value((Serializable) getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey__CORBA_WStringValue_result, enumerationClass != null ? enumerationClass : (enumerationClass = assignFinalClass("java.util.Enumeration")));
					return out;
		 		}
		 	case 1168681014:
		 		// getGroupList overload with person key and resource key, returning a List rather
		 		// than an Enumeration.
		 		if(method.equals("getGroupList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey__com_ellavia_memsvc_ResourceKey")){
		 			CataPrincipal getGroupList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey__com_ellavia_memsvc_ResourceKey_cataPrincipal = (CataPrincipal)in_2_3.read_value(cataPrincipalClass != null ? cataPrincipalClass : (cataPrincipalClass = assignFinalClass("com.ellavia.memsvc.CataPrincipal")));
		 			// Person key first, then resource key.
		 			PersonKey getGroupList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey__com_ellavia_memsvc_ResourceKey_personKey = (PersonKey)in_2_3.read_value(personKeyClass != null ? personKeyClass : (personKeyClass = assignFinalClass("com.ellavia.memsvc.PersonKey")));
		 			ResourceKey getGroupList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey__com_ellavia_memsvc_ResourceKey_resourceKeyRO = (ResourceKey)in_2_3.read_value(resourceKeyClass != null ? resourceKeyClass : (resourceKeyClass = assignFinalClass("com.ellavia.memsvc.ResourceKey")));
		 			List getGroupList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey__com_ellavia_memsvc_ResourceKey_result;
		 			try{
		 			getGroupList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey__com_ellavia_memsvc_ResourceKey_result = target.getGroupList(getGroupList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey__com_ellavia_memsvc_ResourceKey_cataPrincipal, getGroupList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey__com_ellavia_memsvc_ResourceKey_personKey, getGroupList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey__com_ellavia_memsvc_ResourceKey_resourceKeyRO);
		 			}
		 			catch(CataSecurityException ex){
		 			String id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
		 			org.omg.CORBA_2_3.portable.OutputStream out =
						 (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
					out.write_string(id);
		 			out.write_value(ex, cataSecurityExceptionClass != null ? cataSecurityExceptionClass : (cataSecurityExceptionClass = assignFinalClass("com.ellavia.memsvc.CataSecurityException")));
		 			return out;
		 			}
		 			org.omg.CORBA_2_3.portable.OutputStream out =
					 (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
						out.write_value((Serializable) getGroupList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey__com_ellavia_memsvc_ResourceKey_result, listClass != null ? listClass : (listClass = assignFinalClass("java.util.List")));
					return out;
		 		}
		 	case -1346757807:
		 		// getGroupList overload with only a resource key. It returns a List.
		 		if(method.equals("getGroupList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey")){
		 			CataPrincipal getGroupList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey_cataPrincipal = (CataPrincipal)in_2_3.read_value(cataPrincipalClass != null ? cataPrincipalClass : (cataPrincipalClass = assignFinalClass("com.ellavia.memsvc.CataPrincipal")));
		 			ResourceKey getGroupList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey_resourceKey = (ResourceKey)in_2_3.read_value(resourceKeyClass != null ? resourceKeyClass : (resourceKeyClass = assignFinalClass("com.ellavia.memsvc.ResourceKey")));
		 			List getGroupList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey_result;
		 			try{
		 			getGroupList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey_result = target.getGroupList(getGroupList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey_cataPrincipal, getGroupList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey_resourceKey);
		 			}
		 			catch(CataSecurityException ex){
		 			String id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
		 			org.omg.CORBA_2_3.portable.OutputStream out =
						 (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
					out.write_string(id);
		 			out.write_value(ex, cataSecurityExceptionClass != null ? cataSecurityExceptionClass : (cataSecurityExceptionClass = assignFinalClass("com.ellavia.memsvc.CataSecurityException")));
		 			return out;
		 			}
		 			org.omg.CORBA_2_3.portable.OutputStream out =
					 (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
						out.write_value((Serializable) getGroupList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey_result, listClass != null ? listClass : (listClass = assignFinalClass("java.util.List")));
					return out;
		 		}
		 	case 1170848753:
		 		// getPrincipalList overload with only a group key. It returns an Enumeration.
		 		if(method.equals("getPrincipalList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_GroupKey")){
		 			CataPrincipal getPrincipalList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_GroupKey_cataPrincipal = (CataPrincipal)in_2_3.read_value(cataPrincipalClass != null ? cataPrincipalClass : (cataPrincipalClass = assignFinalClass("com.ellavia.memsvc.CataPrincipal")));
		 			GroupKey getPrincipalList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_GroupKey_groupKey = (GroupKey)in_2_3.read_value(groupKeyClass != null ? groupKeyClass : (groupKeyClass = assignFinalClass("com.ellavia.memsvc.GroupKey")));
		 			Enumeration getPrincipalList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_GroupKey_result;
		 			try{
		 			getPrincipalList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_GroupKey_result = target.getPrincipalList(getPrincipalList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_GroupKey_cataPrincipal, getPrincipalList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_GroupKey_groupKey);
		 			}
		 			catch(CataSecurityException ex){
		 			String id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
		 			org.omg.CORBA_2_3.portable.OutputStream out =
						 (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
					out.write_string(id);
		 			out.write_value(ex, cataSecurityExceptionClass != null ? cataSecurityExceptionClass : (cataSecurityExceptionClass = assignFinalClass("com.ellavia.memsvc.CataSecurityException")));
		 			return out;
		 			}
		 			org.omg.CORBA_2_3.portable.OutputStream out =
					 (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
						out.write_value((Serializable) getPrincipalList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_GroupKey_result, enumerationClass != null ? enumerationClass : (enumerationClass = assignFinalClass("java.util.Enumeration")));
					return out;
		 		}
		 	case -1489535063:
		 		// Fetches an Organization value by key.
		 		if(method.equals("getOrganization")){
		 			CataPrincipal getOrganization_cataPrincipal = (CataPrincipal)in_2_3.read_value(cataPrincipalClass != null ? cataPrincipalClass : (cataPrincipalClass = assignFinalClass("com.ellavia.memsvc.CataPrincipal")));
		 			OrganizationKey getOrganization_orgKey = (OrganizationKey)in_2_3.read_value(organizationKeyClass != null ? organizationKeyClass : (organizationKeyClass = assignFinalClass("com.ellavia.memsvc.OrganizationKey")));
		 			Organization getOrganization_result;
		 			try{
		 			getOrganization_result = target.getOrganization(getOrganization_cataPrincipal, getOrganization_orgKey);
		 			}
		 			catch(CataSecurityException ex){
		 			String id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
		 			org.omg.CORBA_2_3.portable.OutputStream out =
						 (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
					out.write_string(id);
		 			out.write_value(ex, cataSecurityExceptionClass != null ? cataSecurityExceptionClass : (cataSecurityExceptionClass = assignFinalClass("com.ellavia.memsvc.CataSecurityException")));
		 			return out;
		 			}
		 			org.omg.CORBA_2_3.portable.OutputStream out =
					 (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
						// Written with the Organization class cache that createOrganization and
						// updateOrganization use for reading.
						out.write_value((Serializable) getOrganization_result, organizationClass != null ? organizationClass : (organizationClass = assignFinalClass("com.ellavia.memsvc.Organization")));
					return out;
		 		}
		 	case 1419140834:
		 		// getPrincipalList overload with a resource key and a Set of group keys. It
		 		// returns a Map.
		 		if(method.equals("getPrincipalList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__java_util_Set")){
		 			CataPrincipal getPrincipalList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__java_util_Set_cataPrincipal = (CataPrincipal)in_2_3.read_value(cataPrincipalClass != null ? cataPrincipalClass : (cataPrincipalClass = assignFinalClass("com.ellavia.memsvc.CataPrincipal")));
		 			ResourceKey getPrincipalList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__java_util_Set_resourceKeyRO = (ResourceKey)in_2_3.read_value(resourceKeyClass != null ? resourceKeyClass : (resourceKeyClass = assignFinalClass("com.ellavia.memsvc.ResourceKey")));
		 			// The Set is read as a single value after the resource key.
		 			Set getPrincipalList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__java_util_Set_groupKeys = (Set)in_2_3.read_value(setClass != null ? setClass : (setClass = assignFinalClass("java.util.Set")));
		 			Map getPrincipalList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__java_util_Set_result;
		 			try{
		 			getPrincipalList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__java_util_Set_result = target.getPrincipalList(getPrincipalList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__java_util_Set_cataPrincipal, getPrincipalList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__java_util_Set_resourceKeyRO, getPrincipalList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__java_util_Set_groupKeys);
		 			}
		 			catch(CataSecurityException ex){
		 			String id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
		 			org.omg.CORBA_2_3.portable.OutputStream out =
						 (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
					out.write_string(id);
		 			out.write_value(ex, cataSecurityExceptionClass != null ? cataSecurityExceptionClass : (cataSecurityExceptionClass = assignFinalClass("com.ellavia.memsvc.CataSecurityException")));
		 			return out;
		 			}
		 			org.omg.CORBA_2_3.portable.OutputStream out =
					 (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
						out.write_value((Serializable) getPrincipalList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__java_util_Set_result, mapClass != null ? mapClass : (mapClass = assignFinalClass("java.util.Map")));
					return out;
		 		}
		 	case 1429647992:
		 		// getPrincipalList overload with a group key and an organization key. It returns a
		 		// List.
		 		if(method.equals("getPrincipalList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_GroupKey__com_ellavia_memsvc_OrganizationKey")){
		 			CataPrincipal getPrincipalList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_GroupKey__com_ellavia_memsvc_OrganizationKey_cataPrincipal = (CataPrincipal)in_2_3.read_value(cataPrincipalClass != null ? cataPrincipalClass : (cataPrincipalClass = assignFinalClass("com.ellavia.memsvc.CataPrincipal")));
		 			GroupKey getPrincipalList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_GroupKey__com_ellavia_memsvc_OrganizationKey_groupKeyRO = (GroupKey)in_2_3.read_value(groupKeyClass != null ? groupKeyClass : (groupKeyClass = assignFinalClass("com.ellavia.memsvc.GroupKey")));
		 			OrganizationKey getPrincipalList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_GroupKey__com_ellavia_memsvc_OrganizationKey_orgKeyRO = (OrganizationKey)in_2_3.read_value(organizationKeyClass != null ? organizationKeyClass : (organizationKeyClass = assignFinalClass("com.ellavia.memsvc.OrganizationKey")));
		 			List getPrincipalList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_GroupKey__com_ellavia_memsvc_OrganizationKey_result;
		 			try{
		 			getPrincipalList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_GroupKey__com_ellavia_memsvc_OrganizationKey_result = target.getPrincipalList(getPrincipalList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_GroupKey__com_ellavia_memsvc_OrganizationKey_cataPrincipal, getPrincipalList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_GroupKey__com_ellavia_memsvc_OrganizationKey_groupKeyRO, getPrincipalList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_GroupKey__com_ellavia_memsvc_OrganizationKey_orgKeyRO);
		 			}
		 			catch(CataSecurityException ex){
		 			String id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
		 			org.omg.CORBA_2_3.portable.OutputStream out =
						 (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
					out.write_string(id);
		 			out.write_value(ex, cataSecurityExceptionClass != null ? cataSecurityExceptionClass : (cataSecurityExceptionClass = assignFinalClass("com.ellavia.memsvc.CataSecurityException")));
		 			return out;
		 			}
		 			org.omg.CORBA_2_3.portable.OutputStream out =
					 (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
						out.write_value((Serializable) getPrincipalList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_GroupKey__com_ellavia_memsvc_OrganizationKey_result, listClass != null ? listClass : (listClass = assignFinalClass("java.util.List")));
					return out;
		 		}
		 	case -165095631:
		 		// removePrincipalFromResource overload with only resource key and person key.
		 		if(method.equals("removePrincipalFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey")){
		 			CataPrincipal removePrincipalFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey_cataPrincipal = (CataPrincipal)in_2_3.read_value(cataPrincipalClass != null ? cataPrincipalClass : (cataPrincipalClass = assignFinalClass("com.ellavia.memsvc.CataPrincipal")));
		 			ResourceKey removePrincipalFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey_resourceKey = (ResourceKey)in_2_3.read_value(resourceKeyClass != null ? resourceKeyClass : (resourceKeyClass = assignFinalClass("com.ellavia.memsvc.ResourceKey")));
		 			PersonKey removePrincipalFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey_personKeyRO = (PersonKey)in_2_3.read_value(personKeyClass != null ? personKeyClass : (personKeyClass = assignFinalClass("com.ellavia.memsvc.PersonKey")));
		 			boolean removePrincipalFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey_result;
		 			try{
		 			removePrincipalFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey_result = target.removePrincipalFromResource(removePrincipalFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey_cataPrincipal, removePrincipalFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey_resourceKey, removePrincipalFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey_personKeyRO);
		 			}
		 			catch(CataSecurityException ex){
		 			String id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
		 			org.omg.CORBA_2_3.portable.OutputStream out =
						 (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
					out.write_string(id);
		 			out.write_value(ex, cataSecurityExceptionClass != null ? cataSecurityExceptionClass : (cataSecurityExceptionClass = assignFinalClass("com.ellavia.memsvc.CataSecurityException")));
		 			return out;
		 			}
		 			OutputStream out = reply.createReply();
						// Boolean result in primitive form.
						out.write_boolean(removePrincipalFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey_result);
					return out;
		 		}
		 	case 424662726:
		 		// getResourceList overload with person key, a boolean and a privilege code.
		 		if(method.equals("getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey__boolean__CORBA_WStringValue")){
		 			CataPrincipal getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey__boolean__CORBA_WStringValue_cataPrincipal = (CataPrincipal)in_2_3.read_value(cataPrincipalClass != null ? cataPrincipalClass : (cataPrincipalClass = assignFinalClass("com.ellavia.memsvc.CataPrincipal")));
		 			PersonKey getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey__boolean__CORBA_WStringValue_personKey = (PersonKey)in_2_3.read_value(personKeyClass != null ? personKeyClass : (personKeyClass = assignFinalClass("com.ellavia.memsvc.PersonKey")));
		 			// A primitive boolean sits between two value fields. read_boolean consumes one
		 			// octet, so misplacing it would shift every later read.
		 			boolean getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey__boolean__CORBA_WStringValue_exclusiveAnd = in_2_3.read_boolean();
		 			String getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey__boolean__CORBA_WStringValue_accessPrivilegeCode = (String)in_2_3.read_value(stringClass != null ? stringClass : (stringClass = assignFinalClass("java.lang.String")));
		 			List getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey__boolean__CORBA_WStringValue_result;
		 			try{
		 			getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey__boolean__CORBA_WStringValue_result = target.getResourceList(getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey__boolean__CORBA_WStringValue_cataPrincipal, getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey__boolean__CORBA_WStringValue_personKey, getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey__boolean__CORBA_WStringValue_exclusiveAnd, getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey__boolean__CORBA_WStringValue_accessPrivilegeCode);
		 			}
		 			catch(CataSecurityException ex){
		 			String id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
		 			org.omg.CORBA_2_3.portable.OutputStream out =
						 (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
					out.write_string(id);
		 			out.write_value(ex, cataSecurityExceptionClass != null ? cataSecurityExceptionClass : (cataSecurityExceptionClass = assignFinalClass("com.ellavia.memsvc.CataSecurityException")));
		 			return out;
		 			}
		 			org.omg.CORBA_2_3.portable.OutputStream out =
					 (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
						out.write_value((Serializable) getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey__boolean__CORBA_WStringValue_result, listClass != null ? listClass : (listClass = assignFinalClass("java.util.List")));
					return out;
		 		}
		 	case 236090465:
		 		// getPrincipalList overload taking a Set of group keys, a boolean and an
		 		// organization key. It returns a List.
		 		if(method.equals("getPrincipalList__com_ellavia_memsvc_CataPrincipal__java_util_Set__boolean__com_ellavia_memsvc_OrganizationKey")){
		 			CataPrincipal getPrincipalList__com_ellavia_memsvc_CataPrincipal__java_util_Set__boolean__com_ellavia_memsvc_OrganizationKey_cataPrincipal = (CataPrincipal)in_2_3.read_value(cataPrincipalClass != null ? cataPrincipalClass : (cataPrincipalClass = assignFinalClass("com.ellavia.memsvc.CataPrincipal")));
		 			Set getPrincipalList__com_ellavia_memsvc_CataPrincipal__java_util_Set__boolean__com_ellavia_memsvc_OrganizationKey_groupKeys = (Set)in_2_3.read_value(setClass != null ? setClass : (setClass = assignFinalClass("java.util.Set")));
		 			// Primitive boolean read between the Set value and the key value.
		 			boolean getPrincipalList__com_ellavia_memsvc_CataPrincipal__java_util_Set__boolean__com_ellavia_memsvc_OrganizationKey_exclusiveAnd = in_2_3.read_boolean();
		 			OrganizationKey getPrincipalList__com_ellavia_memsvc_CataPrincipal__java_util_Set__boolean__com_ellavia_memsvc_OrganizationKey_orgKeyRO = (OrganizationKey)in_2_3.read_value(organizationKeyClass != null ? organizationKeyClass : (organizationKeyClass = assignFinalClass("com.ellavia.memsvc.OrganizationKey")));
		 			List getPrincipalList__com_ellavia_memsvc_CataPrincipal__java_util_Set__boolean__com_ellavia_memsvc_OrganizationKey_result;
		 			try{
		 			getPrincipalList__com_ellavia_memsvc_CataPrincipal__java_util_Set__boolean__com_ellavia_memsvc_OrganizationKey_result = target.getPrincipalList(getPrincipalList__com_ellavia_memsvc_CataPrincipal__java_util_Set__boolean__com_ellavia_memsvc_OrganizationKey_cataPrincipal, getPrincipalList__com_ellavia_memsvc_CataPrincipal__java_util_Set__boolean__com_ellavia_memsvc_OrganizationKey_groupKeys, getPrincipalList__com_ellavia_memsvc_CataPrincipal__java_util_Set__boolean__com_ellavia_memsvc_OrganizationKey_exclusiveAnd, getPrincipalList__com_ellavia_memsvc_CataPrincipal__java_util_Set__boolean__com_ellavia_memsvc_OrganizationKey_orgKeyRO);
		 			}
		 			catch(CataSecurityException ex){
		 			String id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
		 			org.omg.CORBA_2_3.portable.OutputStream out =
						 (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
					out.write_string(id);
		 			out.write_value(ex, cataSecurityExceptionClass != null ? cataSecurityExceptionClass : (cataSecurityExceptionClass = assignFinalClass("com.ellavia.memsvc.CataSecurityException")));
		 			return out;
		 			}
		 			org.omg.CORBA_2_3.portable.OutputStream out =
					 (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
						out.write_value((Serializable) getPrincipalList__com_ellavia_memsvc_CataPrincipal__java_util_Set__boolean__com_ellavia_memsvc_OrganizationKey_result, listClass != null ? listClass : (listClass = assignFinalClass("java.util.List")));
					return out;
		 		}
		 	case 632524998:
		 		// Six-parameter addPrincipalToResource, the same as the seven-parameter form above
		 		// minus the trailing int.
		 		if(method.equals("addPrincipalToResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey__com_ellavia_memsvc_GroupKey__CORBA_WStringValue__CORBA_WStringValue")){
		 			CataPrincipal addPrincipalToResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey__com_ellavia_memsvc_GroupKey__CORBA_WStringValue__CORBA_WStringValue_cataPrincipal = (CataPrincipal)in_2_3.read_value(cataPrincipalClass != null ? cataPrincipalClass : (cataPrincipalClass = assignFinalClass("com.ellavia.memsvc.CataPrincipal")));
		 			ResourceKey addPrincipalToResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey__com_ellavia_memsvc_GroupKey__CORBA_WStringValue__CORBA_WStringValue_resourceKey = (ResourceKey)in_2_3.read_value(resourceKeyClass != null ? resourceKeyClass : (resourceKeyClass = assignFinalClass("com.ellavia.memsvc.ResourceKey")));
		 			PersonKey addPrincipalToResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey__com_ellavia_memsvc_GroupKey__CORBA_WStringValue__CORBA_WStringValue_personKey = (PersonKey)in_2_3.read_value(personKeyClass != null ? personKeyClass : (personKeyClass = assignFinalClass("com.ellavia.memsvc.PersonKey")));
		 			GroupKey addPrincipalToResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey__com_ellavia_memsvc_GroupKey__CORBA_WStringValue__CORBA_WStringValue_groupKey = (GroupKey)in_2_3.read_value(groupKeyClass != null ? groupKeyClass : (groupKeyClass = assignFinalClass("com.ellavia.memsvc.GroupKey")));
		 			// Privilege code and external group id, read back to back with the same class.
		 			String addPrincipalToResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey__com_ellavia_memsvc_GroupKey__CORBA_WStringValue__CORBA_WStringValue_accessPrivilegeCode = (String)in_2_3.read_value(stringClass != null ? stringClass : (stringClass = assignFinalClass("java.lang.String")));
		 			String addPrincipalToResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey__com_ellavia_memsvc_GroupKey__CORBA_WStringValue__CORBA_WStringValue_extGroupId = (String)in_2_3.read_value(stringClass != null ? stringClass : (stringClass = assignFinalClass("java.lang.String")));
		 			try{
		 			target.addPrincipalToResource(addPrincipalToResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey__com_ellavia_memsvc_GroupKey__CORBA_WStringValue__CORBA_WStringValue_cataPrincipal, addPrincipalToResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey__com_ellavia_memsvc_GroupKey__CORBA_WStringValue__CORBA_WStringValue_resourceKey, addPrincipalToResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey__com_ellavia_memsvc_GroupKey__CORBA_WStringValue__CORBA_WStringValue_personKey, addPrincipalToResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey__com_ellavia_memsvc_GroupKey__CORBA_WStringValue__CORBA_WStringValue_groupKey, addPrincipalToResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey__com_ellavia_memsvc_GroupKey__CORBA_WStringValue__CORBA_WStringValue_accessPrivilegeCode, addPrincipalToResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey__com_ellavia_memsvc_GroupKey__CORBA_WStringValue__CORBA_WStringValue_extGroupId);
		 			}
		 			catch(CataSecurityException ex){
		 			String id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
		 			org.omg.CORBA_2_3.portable.OutputStream out =
						 (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
					out.write_string(id);
		 			out.write_value(ex, cataSecurityExceptionClass != null ? cataSecurityExceptionClass : (cataSecurityExceptionClass = assignFinalClass("com.ellavia.memsvc.CataSecurityException")));
		 			return out;
		 			}
		 			// Void result with an empty normal reply.
		 			OutputStream out = reply.createReply();
					return out;
		 		}
		 	case -468230281:
		 		// Adds a person to a group. It takes a group key then a person key and returns
		 		// nothing.
		 		if(method.equals("addPrincipalToGroup")){
		 			CataPrincipal addPrincipalToGroup_cataPrincipal = (CataPrincipal)in_2_3.read_value(cataPrincipalClass != null ? cataPrincipalClass : (cataPrincipalClass = assignFinalClass("com.ellavia.memsvc.CataPrincipal")));
		 			GroupKey addPrincipalToGroup_groupKey = (GroupKey)in_2_3.read_value(groupKeyClass != null ? groupKeyClass : (groupKeyClass = assignFinalClass("com.ellavia.memsvc.GroupKey")));
		 			PersonKey addPrincipalToGroup_personKey = (PersonKey)in_2_3.read_value(personKeyClass != null ? personKeyClass : (personKeyClass = assignFinalClass("com.ellavia.memsvc.PersonKey")));
		 			try{
		 			target.addPrincipalToGroup(addPrincipalToGroup_cataPrincipal, addPrincipalToGroup_groupKey, addPrincipalToGroup_personKey);
		 			}
		 			catch(CataSecurityException ex){
		 			String id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
		 			org.omg.CORBA_2_3.portable.OutputStream out =
						 (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
					out.write_string(id);
		 			out.write_value(ex, cataSecurityExceptionClass != null ? cataSecurityExceptionClass : (cataSecurityExceptionClass = assignFinalClass("com.ellavia.memsvc.CataSecurityException")));
		 			return out;
		 			}
		 			OutputStream out = reply.createReply();
					return out;
		 		}
		 	case -456448906:
		 		// addGroupToResource overload with a trailing int after the two strings.
		 		if(method.equals("addGroupToResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__CORBA_WStringValue__CORBA_WStringValue__long")){
		 			CataPrincipal addGroupToResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__CORBA_WStringValue__CORBA_WStringValue__long_cataPrincipal = (CataPrincipal)in_2_3.read_value(cataPrincipalClass != null ? cataPrincipalClass : (cataPrincipalClass = assignFinalClass("com.ellavia.memsvc.CataPrincipal")));
		 			ResourceKey addGroupToResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__CORBA_WStringValue__CORBA_WStringValue__long_resourceKey = (ResourceKey)in_2_3.read_value(resourceKeyClass != null ? resourceKeyClass : (resourceKeyClass = assignFinalClass("com.ellavia.memsvc.ResourceKey")));
		 			GroupKey addGroupToResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__CORBA_WStringValue__CORBA_WStringValue__long_groupKey = (GroupKey)in_2_3.read_value(groupKeyClass != null ? groupKeyClass : (groupKeyClass = assignFinalClass("com.ellavia.memsvc.GroupKey")));
		 			String addGroupToResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__CORBA_WStringValue__CORBA_WStringValue__long_accessPrivilegeCode = (String)in_2_3.read_value(stringClass != null ? stringClass : (stringClass = assignFinalClass("java.lang.String")));
		 			String addGroupToResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__CORBA_WStringValue__CORBA_WStringValue__long_extGroupId = (String)in_2_3.read_value(stringClass != null ? stringClass : (stringClass = assignFinalClass("java.lang.String")));
		 			// The int is read last, as a primitive.
		 			int addGroupToResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__CORBA_WStringValue__CORBA_WStringValue__long_dContext = in_2_3.read_long();
		 			try{
		 			target.addGroupToResource(addGroupToResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__CORBA_WStringValue__CORBA_WStringValue__long_cataPrincipal, addGroupToResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__CORBA_WStringValue__CORBA_WStringValue__long_resourceKey, addGroupToResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__CORBA_WStringValue__CORBA_WStringValue__long_groupKey, addGroupToResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__CORBA_WStringValue__CORBA_WStringValue__long_accessPrivilegeCode, addGroupToResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__CORBA_WStringValue__CORBA_WStringValue__long_extGroupId, addGroupToResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__CORBA_WStringValue__CORBA_WStringValue__long_dContext);
		 			}
		 			catch(CataSecurityException ex){
		 			String id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
		 			org.omg.CORBA_2_3.portable.OutputStream out =
						 (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
					out.write_string(id);
		 			out.write_value(ex, cataSecurityExceptionClass != null ? cataSecurityExceptionClass : (cataSecurityExceptionClass = assignFinalClass("com.ellavia.memsvc.CataSecurityException")));
		 			return out;
		 			}
		 			OutputStream out = reply.createReply();
					return out;
		 		}
		 	case -595664074:
		 		// Void update of a Group value.
		 		if(method.equals("updateGroup")){
		 			CataPrincipal updateGroup_cataPrincipal = (CataPrincipal)in_2_3.read_value(cataPrincipalClass != null ? cataPrincipalClass : (cataPrincipalClass = assignFinalClass("com.ellavia.memsvc.CataPrincipal")));
		 			Group updateGroup_groupRO = (Group)in_2_3.read_value(groupClass != null ? groupClass : (groupClass = assignFinalClass("com.ellavia.memsvc.Group")));
		 			try{
		 			target.updateGroup(updateGroup_cataPrincipal, updateGroup_groupRO);
		 			}
		 			catch(CataSecurityException ex){
		 			String id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
		 			org.omg.CORBA_2_3.portable.OutputStream out =
						 (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
					out.write_string(id);
		 			out.write_value(ex, cataSecurityExceptionClass != null ? cataSecurityExceptionClass : (cataSecurityExceptionClass = assignFinalClass("com.ellavia.memsvc.CataSecurityException")));
		 			return out;
		 			}
		 			OutputStream out = reply.createReply();
					return out;
		 		}
		 	case -348225474:
		 		// removePrincipalFromResource overload with group and person keys but no int.
		 		if(method.equals("removePrincipalFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__com_ellavia_memsvc_PersonKey")){
		 			CataPrincipal removePrincipalFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__com_ellavia_memsvc_PersonKey_cataPrincipal = (CataPrincipal)in_2_3.read_value(cataPrincipalClass != null ? cataPrincipalClass : (cataPrincipalClass = assignFinalClass("com.ellavia.memsvc.CataPrincipal")));
		 			ResourceKey removePrincipalFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__com_ellavia_memsvc_PersonKey_resourceKey = (ResourceKey)in_2_3.read_value(resourceKeyClass != null ? resourceKeyClass : (resourceKeyClass = assignFinalClass("com.ellavia.memsvc.ResourceKey")));
		 			GroupKey removePrincipalFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__com_ellavia_memsvc_PersonKey_groupKeyRO = (GroupKey)in_2_3.read_value(groupKeyClass != null ? groupKeyClass : (groupKeyClass = assignFinalClass("com.ellavia.memsvc.GroupKey")));
		 			PersonKey removePrincipalFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__com_ellavia_memsvc_PersonKey_personKeyRO = (PersonKey)in_2_3.read_value(personKeyClass != null ? personKeyClass : (personKeyClass = assignFinalClass("com.ellavia.memsvc.PersonKey")));
		 			boolean removePrincipalFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__com_ellavia_memsvc_PersonKey_result;
		 			try{
		 			removePrincipalFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__com_ellavia_memsvc_PersonKey_result = target.removePrincipalFromResource(removePrincipalFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__com_ellavia_memsvc_PersonKey_cataPrincipal, removePrincipalFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__com_ellavia_memsvc_PersonKey_resourceKey, removePrincipalFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__com_ellavia_memsvc_PersonKey_groupKeyRO, removePrincipalFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__com_ellavia_memsvc_PersonKey_personKeyRO);
		 			}
		 			catch(CataSecurityException ex){
		 			String id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
		 			org.omg.CORBA_2_3.portable.OutputStream out =
						 (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
					out.write_string(id);
		 			out.write_value(ex, cataSecurityExceptionClass != null ? cataSecurityExceptionClass : (cataSecurityExceptionClass = assignFinalClass("com.ellavia.memsvc.CataSecurityException")));
		 			return out;
		 			}
		 			OutputStream out = reply.createReply();
						out.write_boolean(removePrincipalFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__com_ellavia_memsvc_PersonKey_result);
					return out;
		 		}
		 	case -268151682:
		 		// getGroup overload keyed only by GroupKey.
		 		if(method.equals("getGroup__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_GroupKey")){
		 			CataPrincipal getGroup__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_GroupKey_cataPrincipal = (CataPrincipal)in_2_3.read_value(cataPrincipalClass != null ? cataPrincipalClass : (cataPrincipalClass = assignFinalClass("com.ellavia.memsvc.CataPrincipal")));
		 			GroupKey getGroup__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_GroupKey_groupKey = (GroupKey)in_2_3.read_value(groupKeyClass != null ? groupKeyClass : (groupKeyClass = assignFinalClass("com.ellavia.memsvc.GroupKey")));
		 			Group getGroup__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_GroupKey_result;
		 			try{
		 			getGroup__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_GroupKey_result = target.getGroup(getGroup__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_GroupKey_cataPrincipal, getGroup__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_GroupKey_groupKey);
		 			}
		 			catch(CataSecurityException ex){
		 			String id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
		 			org.omg.CORBA_2_3.portable.OutputStream out =
						 (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
					out.write_string(id);
		 			out.write_value(ex, cataSecurityExceptionClass != null ? cataSecurityExceptionClass : (cataSecurityExceptionClass = assignFinalClass("com.ellavia.memsvc.CataSecurityException")));
		 			return out;
		 			}
		 			org.omg.CORBA_2_3.portable.OutputStream out =
					 (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
						out.write_value((Serializable) getGroup__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_GroupKey_result, groupClass != null ? groupClass : (groupClass = assignFinalClass("com.ellavia.memsvc.Group")));
					return out;
		 		}
		 	case 494618635:
		 		// Removes a person from a group and returns a boolean.
		 		if(method.equals("removePrincipalFromGroup")){
		 			CataPrincipal removePrincipalFromGroup_cataPrincipal = (CataPrincipal)in_2_3.read_value(cataPrincipalClass != null ? cataPrincipalClass : (cataPrincipalClass = assignFinalClass("com.ellavia.memsvc.CataPrincipal")));
		 			GroupKey removePrincipalFromGroup_groupKey = (GroupKey)in_2_3.read_value(groupKeyClass != null ? groupKeyClass : (groupKeyClass = assignFinalClass("com.ellavia.memsvc.GroupKey")));
		 			PersonKey removePrincipalFromGroup_personKey = (PersonKey)in_2_3.read_value(personKeyClass != null ? personKeyClass : (personKeyClass = assignFinalClass("com.ellavia.memsvc.PersonKey")));
		 			boolean removePrincipalFromGroup_result;
		 			try{
		 			removePrincipalFromGroup_result = target.removePrincipalFromGroup(removePrincipalFromGroup_cataPrincipal, removePrincipalFromGroup_groupKey, removePrincipalFromGroup_personKey);
		 			}
		 			catch(CataSecurityException ex){
		 			String id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
		 			org.omg.CORBA_2_3.portable.OutputStream out =
						 (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
					out.write_string(id);
		 			out.write_value(ex, cataSecurityExceptionClass != null ? cataSecurityExceptionClass : (cataSecurityExceptionClass = assignFinalClass("com.ellavia.memsvc.CataSecurityException")));
		 			return out;
		 			}
		 			OutputStream out = reply.createReply();
						// Primitive boolean written on the normal reply.
						out.write_boolean(removePrincipalFromGroup_result);
					return out;
		 		}
		 	case 529106935:
		 		// Void update of a Resource value.
		 		if(method.equals("updateResource")){
		 			CataPrincipal updateResource_cataPrincipal = (CataPrincipal)in_2_3.read_value(cataPrincipalClass != null ? cataPrincipalClass : (cataPrincipalClass = assignFinalClass("com.ellavia.memsvc.CataPrincipal")));
		 			Resource updateResource_resourceRO = (Resource)in_2_3.read_value(resourceClass != null ? resourceClass : (resourceClass = assignFinalClass("com.ellavia.memsvc.Resource")));
		 			try{
		 			target.updateResource(updateResource_cataPrincipal, updateResource_resourceRO);
		 			}
		 			catch(CataSecurityException ex){
		 			String id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
		 			org.omg.CORBA_2_3.portable.OutputStream out =
						 (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
					out.write_string(id);
		 			out.write_value(ex, cataSecurityExceptionClass != null ? cataSecurityExceptionClass : (cataSecurityExceptionClass = assignFinalClass("com.ellavia.memsvc.CataSecurityException")));
		 			return out;
		 			}
		 			OutputStream out = reply.createReply();
					return out;
		 		}
		 	case -625038270:
		 		// getResourceList overload whose wire name ends with a second __boolean. It reads
		 		// five values, the last being a second primitive boolean.
		 		if(method.equals("getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey__boolean__CORBA_WStringValue__boolean")){
		 			CataPrincipal getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey__boolean__CORBA_WStringValue_cataPrincipal = (CataPrincipal)in_2_3.read_value(cataPrincipalClass != null ? cataPrincipalClass : (cataPrincipalClass = assignFinalClass("com.ellavia.memsvc.CataPrincipal")));
		 			PersonKey getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey__boolean__CORBA_WStringValue_personKey = (PersonKey)in_2_3.read_value(personKeyClass != null ? personKeyClass : (personKeyClass = assignFinalClass("com.ellavia.memsvc.PersonKey")));
		 			boolean getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey__boolean__CORBA_WStringValue_exclusiveAnd = in_2_3.read_boolean();
		 			String getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey__boolean__CORBA_WStringValue_accessPrivilegeCode = (String)in_2_3.read_value(stringClass != null ? stringClass : (stringClass = assignFinalClass("java.lang.String")));
		 			// This second boolean comes after the string and is the final field on the
		 			// wire.
		 			boolean getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey__boolean__CORBA_WStringValue_secondFlag = in_2_3.read_boolean();
		 			List getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey__boolean__CORBA_WStringValue_result;
		 			try{
		 			getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey__boolean__CORBA_WStringValue_result = target.getResourceList(getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey__boolean__CORBA_WStringValue_cataPrincipal, getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey__boolean__CORBA_WStringValue_personKey, getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey__boolean__CORBA_WStringValue_exclusiveAnd, getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey__boolean__CORBA_WStringValue_accessPrivilegeCode, getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey__boolean__CORBA_WStringValue_secondFlag);
		 			}
		 			catch(CataSecurityException ex){
		 			String id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
		 			org.omg.CORBA_2_3.portable.OutputStream out =
						 (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
					out.write_string(id);
		 			out.write_value(ex, cataSecurityExceptionClass != null ? cataSecurityExceptionClass : (cataSecurityExceptionClass = assignFinalClass("com.ellavia.memsvc.CataSecurityException")));
		 			return out;
		 			}
		 			org.omg.CORBA_2_3.portable.OutputStream out =
					 (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
						out.write_value((Serializable) getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey__boolean__CORBA_WStringValue_result, listClass != null ? listClass : (listClass = assignFinalClass("java.util.List")));
					return out;
		 		}
		 	case -133200878:
		 		// Takes a resource key and returns an Enumeration.
		 		if(method.equals("getAclList")){
		 			CataPrincipal getAclList_cataPrincipal = (CataPrincipal)in_2_3.read_value(cataPrincipalClass != null ? cataPrincipalClass : (cataPrincipalClass = assignFinalClass("com.ellavia.memsvc.CataPrincipal")));
		 			ResourceKey getAclList_resourceKey = (ResourceKey)in_2_3.read_value(resourceKeyClass != null ? resourceKeyClass : (resourceKeyClass = assignFinalClass("com.ellavia.memsvc.ResourceKey")));
		 			Enumeration getAclList_result;
		 			try{
		 			getAclList_result = target.getAclList(getAclList_cataPrincipal, getAclList_resourceKey);
		 			}
		 			catch(CataSecurityException ex){
		 			String id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
		 			org.omg.CORBA_2_3.portable.OutputStream out =
						 (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
					out.write_string(id);
		 			out.write_value(ex, cataSecurityExceptionClass != null ? cataSecurityExceptionClass : (cataSecurityExceptionClass = assignFinalClass("com.ellavia.memsvc.CataSecurityException")));
		 			return out;
		 			}
		 			org.omg.CORBA_2_3.portable.OutputStream out =
					 (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
						out.write_value((Serializable) getAclList_result, enumerationClass != null ? enumerationClass : (enumerationClass = assignFinalClass("java.util.Enumeration")));
					return out;
		 		}
		 	case -1269872288:
		 		// getResourceList overload with a person key, a Set and a string. It returns a
		 		// List.
		 		if(method.equals("getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey__java_util_Set__CORBA_WStringValue")){
		 			CataPrincipal getResourceListBySet_cataPrincipal = (CataPrincipal)in_2_3.read_value(cataPrincipalClass != null ? cataPrincipalClass : (cataPrincipalClass = assignFinalClass("com.ellavia.memsvc.CataPrincipal")));
		 			PersonKey getResourceListBySet_personKey = (PersonKey)in_2_3.read_value(personKeyClass != null ? personKeyClass : (personKeyClass = assignFinalClass("com.ellavia.memsvc.PersonKey")));
		 			// The Set is read as one value between the person key and the string.
		 			Set getResourceListBySet_set = (Set)in_2_3.read_value(setClass != null ? setClass : (setClass = assignFinalClass("java.util.Set")));
		 			String getResourceListBySet_value = (String)in_2_3.read_value(stringClass != null ? stringClass : (stringClass = assignFinalClass("java.lang.String")));
		 			List getResourceListBySet_result;
		 			try{
		 			getResourceListBySet_result = target.getResourceList(getResourceListBySet_cataPrincipal, getResourceListBySet_personKey, getResourceListBySet_set, getResourceListBySet_value);
		 			}
		 			catch(CataSecurityException ex){
		 			String id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
		 			org.omg.CORBA_2_3.portable.OutputStream out =
						 (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
					out.write_string(id);
		 			out.write_value(ex, cataSecurityExceptionClass != null ? cataSecurityExceptionClass : (cataSecurityExceptionClass = assignFinalClass("com.ellavia.memsvc.CataSecurityException")));
		 			return out;
		 			}
		 			org.omg.CORBA_2_3.portable.OutputStream out =
					 (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
						out.write_value((Serializable) getResourceListBySet_result, listClass != null ? listClass : (listClass = assignFinalClass("java.util.List")));
					return out;
		 		}
		 	case -901471574:
		 		// getGroupList overload keyed only by PersonKey. It returns an Enumeration.
		 		if(method.equals("getGroupList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey")){
		 			CataPrincipal getGroupListByPerson_cataPrincipal = (CataPrincipal)in_2_3.read_value(cataPrincipalClass != null ? cataPrincipalClass : (cataPrincipalClass = assignFinalClass("com.ellavia.memsvc.CataPrincipal")));
		 			PersonKey getGroupListByPerson_personKey = (PersonKey)in_2_3.read_value(personKeyClass != null ? personKeyClass : (personKeyClass = assignFinalClass("com.ellavia.memsvc.PersonKey")));
		 			Enumeration getGroupListByPerson_result;
		 			try{
		 			getGroupListByPerson_result = target.getGroupList(getGroupListByPerson_cataPrincipal, getGroupListByPerson_personKey);
		 			}
		 			catch(CataSecurityException ex){
		 			String id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
		 			org.omg.CORBA_2_3.portable.OutputStream out =
						 (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
					out.write_string(id);
		 			out.write_value(ex, cataSecurityExceptionClass != null ? cataSecurityExceptionClass : (cataSecurityExceptionClass = assignFinalClass("com.ellavia.memsvc.CataSecurityException")));
		 			return out;
		 			}
		 			org.omg.CORBA_2_3.portable.OutputStream out =
					 (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
						out.write_value((Serializable) getGroupListByPerson_result, enumerationClass != null ? enumerationClass : (enumerationClass = assignFinalClass("java.util.Enumeration")));
					return out;
		 		}
		 	case -815239666:
		 		// getResource overload taking only a resource key.
		 		if(method.equals("getResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey")){
		 			CataPrincipal getResourceByKey_cataPrincipal = (CataPrincipal)in_2_3.read_value(cataPrincipalClass != null ? cataPrincipalClass : (cataPrincipalClass = assignFinalClass("com.ellavia.memsvc.CataPrincipal")));
		 			ResourceKey getResourceByKey_resourceKey = (ResourceKey)in_2_3.read_value(resourceKeyClass != null ? resourceKeyClass : (resourceKeyClass = assignFinalClass("com.ellavia.memsvc.ResourceKey")));
		 			Resource getResourceByKey_result;
		 			try{
		 			getResourceByKey_result = target.getResource(getResourceByKey_cataPrincipal, getResourceByKey_resourceKey);
		 			}
		 			catch(CataSecurityException ex){
		 			String id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
		 			org.omg.CORBA_2_3.portable.OutputStream out =
						 (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
					out.write_string(id);
		 			out.write_value(ex, cataSecurityExceptionClass != null ? cataSecurityExceptionClass : (cataSecurityExceptionClass = assignFinalClass("com.ellavia.memsvc.CataSecurityException")));
		 			return out;
		 			}
		 			org.omg.CORBA_2_3.portable.OutputStream out =
					 (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
						out.write_value((Serializable) getResourceByKey_result, resourceClass != null ? resourceClass : (resourceClass = assignFinalClass("com.ellavia.memsvc.Resource")));
					return out;
		 		}
		 	case 499814989:
		 		// getGroup overload taking two strings. The first string read is passed first to
		 		// the target.
		 		if(method.equals("getGroup__com_ellavia_memsvc_CataPrincipal__CORBA_WStringValue__CORBA_WStringValue")){
		 			CataPrincipal getGroupByNames_cataPrincipal = (CataPrincipal)in_2_3.read_value(cataPrincipalClass != null ? cataPrincipalClass : (cataPrincipalClass = assignFinalClass("com.ellavia.memsvc.CataPrincipal")));
		 			String getGroupByNames_name1 = (String)in_2_3.read_value(stringClass != null ? stringClass : (stringClass = assignFinalClass("java.lang.String")));
		 			String getGroupByNames_name2 = (String)in_2_3.read_value(stringClass != null ? stringClass : (stringClass = assignFinalClass("java.lang.String")));
		 			Group getGroupByNames_result;
		 			try{
		 			getGroupByNames_result = target.getGroup(getGroupByNames_cataPrincipal, getGroupByNames_name1, getGroupByNames_name2);
		 			}
		 			catch(CataSecurityException ex){
		 			String id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
		 			org.omg.CORBA_2_3.portable.OutputStream out =
						 (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
					out.write_string(id);
		 			out.write_value(ex, cataSecurityExceptionClass != null ? cataSecurityExceptionClass : (cataSecurityExceptionClass = assignFinalClass("com.ellavia.memsvc.CataSecurityException")));
		 			return out;
		 			}
		 			org.omg.CORBA_2_3.portable.OutputStream out =
					 (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
						out.write_value((Serializable) getGroupByNames_result, groupClass != null ? groupClass : (groupClass = assignFinalClass("com.ellavia.memsvc.Group")));
					return out;
		 		}
		 	case 2043779392:
		 		// getPrincipalList overload with only a resource key. It returns a List.
		 		if(method.equals("getPrincipalList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey")){
		 			CataPrincipal getPrincipalListByResource_cataPrincipal = (CataPrincipal)in_2_3.read_value(cataPrincipalClass != null ? cataPrincipalClass : (cataPrincipalClass = assignFinalClass("com.ellavia.memsvc.CataPrincipal")));
		 			ResourceKey getPrincipalListByResource_resourceKey = (ResourceKey)in_2_3.read_value(resourceKeyClass != null ? resourceKeyClass : (resourceKeyClass = assignFinalClass("com.ellavia.memsvc.ResourceKey")));
		 			List getPrincipalListByResource_result;
		 			try{
		 			getPrincipalListByResource_result = target.getPrincipalList(getPrincipalListByResource_cataPrincipal, getPrincipalListByResource_resourceKey);
		 			}
		 			catch(CataSecurityException ex){
		 			String id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
		 			org.omg.CORBA_2_3.portable.OutputStream out =
						 (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
					out.write_string(id);
		 			out.write_value(ex, cataSecurityExceptionClass != null ? cataSecurityExceptionClass : (cataSecurityExceptionClass = assignFinalClass("com.ellavia.memsvc.CataSecurityException")));
		 			return out;
		 			}
		 			org.omg.CORBA_2_3.portable.OutputStream out =
					 (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
						out.write_value((Serializable) getPrincipalListByResource_result, listClass != null ? listClass : (listClass = assignFinalClass("java.util.List")));
					return out;
		 		}
		 	// Reached when no case matches the hash, and by fall-through when a case's name check
		 	// fails. BAD_OPERATION is a SystemException, so the outer handler rethrows it
		 	// unchanged.
		 	default:
		 	    throw new BAD_OPERATION();
		 	}
		 }
		 catch(SystemException ex){
		 // System exceptions pass back to the ORB as they are. These include BAD_OPERATION from
		 // the default branch and marshaling failures raised by the streams.
		 throw ex;
		 }
		 catch(Throwable ex){
		 // Everything else is wrapped so the ORB can report it as a CORBA UNKNOWN. Examples are a
		 // NullPointerException from an unset target, a ClassCastException from a non-Serializable
		 // result, and an exception the target throws that no branch declares.
		 throw new UnknownException(ex);
		 }
	 }

	/**
	 * Load the named class, turning a missing class into NoClassDefFoundError.
	 */
	private static Class assignFinalClass (String className) {
		// Stays null only if forName throws, in which case the method never returns.
		Class foundClz = null;
		try {
			// Class.forName(String) resolves through the loader that defined this class, so every
			// marshaled type must be visible to that loader.
			foundClz = Class.forName(className);
		} catch (ClassNotFoundException e) {
			// Rethrown as an Error rather than a checked exception so it can be raised from inside
			// the ternaries in _invoke. It then reaches the client through the Throwable handler
			// as UnknownException, keeping only the message.
			throw new NoClassDefFoundError (e.getMessage());
		}
		return foundClz;
	}

   /**
    * Lazily filled Class caches. Each starts null, is set by the first branch that needs it, and
    * is then reused by every instance. Concurrent first uses may each call assignFinalClass and
    * store a class loaded for the same name.
    */
   static Class cataPrincipalClass = null;
   static Class resourceKeyClass = null;
   /**
    * Filled by whichever branch first catches CataSecurityException.
    */
   static Class cataSecurityExceptionClass = null;
   /**
    * Shared by string arguments and by the String result of getPrivileges.
    */
   static Class stringClass = null;
   static Class groupKeyClass = null;
   static Class personKeyClass = null;
   static Class organizationKeyClass = null;
   static Class organizationClass = null;
   static Class resourceClass = null;
   static Class listClass = null;
   /**
    * Used for Set arguments in the batch and set-based overloads.
    */
   static Class setClass = null;
   /**
    * Used only by the remove branch.
    */
   static Class removeExceptionClass = null;
   static Class enumerationClass = null;
   static Class groupClass = null;
   /**
    * Used only by the getResourceList overload that returns a LinkedList.
    */
   static Class linkedListClass = null;
   static Class mapClass = null;
   /**
    * Used only by isIdentical, for read_Object rather than read_value.
    */
   static Class ejbObjectClass = null;
   /**
    * Used only by the two root-key branches.
    */
   static Class cataInsufficientPrivilegeExceptionClass = null;
}

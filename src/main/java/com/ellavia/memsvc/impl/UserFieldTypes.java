/*
 * Describes the user fields for the generic FieldTypes handling. It holds a static map from field
 * name to a two-int type entry and a static set of names treated case-insensitively, and the
 * constructor hands both to the superclass. convert adds one rule on top of the base conversion by
 * passing the disabled field through UserManagerImpl.getDisabledValue.
 */
package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.CataInvalidDataException;
import com.ellavia.memsvc.impl.util.FieldTypes;

import java.sql.Types;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Field type descriptions for user fields.
 */
public class UserFieldTypes extends FieldTypes {
  
  /**
   * Every instance gets the same two static collections. Static initializers run in textual order
   * when the class loads, so both collections are filled before any constructor runs.
   */
  public UserFieldTypes() {
    super(fieldTypeMap, caseInsensitiveFieldSet);
  }
  
  public Object convert( String fieldName, Object value, int jdbcType ) throws CataInvalidDataException {  
    // The base conversion runs first. For disabled it must yield a String or null, which matches
    // the VARCHAR type declared for that field below.
    value = super.convert( fieldName, value, jdbcType );

    // The name is compared case-sensitively, so only the exact name disabled gets the extra
    // mapping.
    if( fieldName.equals( "disabled")) {
      value = UserManagerImpl.getDisabledValue( (String) value );
    }
    
    return value;
  }

  /**
   * Each entry pairs a field name with an int array whose second element is a java.sql.Types code.
   * The first element, one of 0 to 4 here, is passed on to FieldTypes unchanged.
   */
  private static HashMap fieldTypeMap = new HashMap();

  static {
    fieldTypeMap.put( "cata_user_login",           new int[]{ 2, Types.VARCHAR} );
    fieldTypeMap.put( "first_name",                new int[]{ 2, Types.VARCHAR} );
    fieldTypeMap.put( "last_name",                 new int[]{ 2, Types.VARCHAR} );
    fieldTypeMap.put( "email",                     new int[]{ 2, Types.VARCHAR} );
    fieldTypeMap.put( "disabled",                  new int[]{ 2, Types.VARCHAR} );
    fieldTypeMap.put( "user_status_id",            new int[]{ 0, Types.NUMERIC} );
    fieldTypeMap.put( "org_status_id",             new int[]{ 0, Types.NUMERIC} );
    fieldTypeMap.put( "org_name",                  new int[]{ 2, Types.VARCHAR} );
    fieldTypeMap.put( "language",                  new int[]{ 2, Types.VARCHAR} );
    fieldTypeMap.put( "job_type_name",             new int[]{ 2, Types.VARCHAR} );
    fieldTypeMap.put( "company_type_name",         new int[]{ 2, Types.VARCHAR} );
    fieldTypeMap.put( "newsletter_subscriber",     new int[]{ 1, Types.NUMERIC} );
    fieldTypeMap.put( "wants_updatenews",          new int[]{ 1, Types.NUMERIC} );
    fieldTypeMap.put( "time_zone_code",            new int[]{ 2, Types.VARCHAR} );
    fieldTypeMap.put( "created_date",              new int[]{ 3, Types.DATE} );
    fieldTypeMap.put( "created_by",                new int[]{ 2, Types.VARCHAR} );
    fieldTypeMap.put( "modified_date",             new int[]{ 3, Types.DATE} );
    fieldTypeMap.put( "modified_by",               new int[]{ 2, Types.VARCHAR} );
    fieldTypeMap.put( "company_name",              new int[]{ 2, Types.VARCHAR} );
    fieldTypeMap.put( "addr1",                     new int[]{ 2, Types.VARCHAR} );
    fieldTypeMap.put( "addr2",                     new int[]{ 2, Types.VARCHAR} );
    fieldTypeMap.put( "city",                      new int[]{ 2, Types.VARCHAR} );
    fieldTypeMap.put( "state",                     new int[]{ 2, Types.VARCHAR} );
    fieldTypeMap.put( "zip",                       new int[]{ 2, Types.VARCHAR} );
    fieldTypeMap.put( "country",                   new int[]{ 2, Types.VARCHAR} );
    fieldTypeMap.put( "phone",                     new int[]{ 4, Types.VARCHAR} );
    fieldTypeMap.put( "is_public",                 new int[]{ 1, Types.NUMERIC} );
    fieldTypeMap.put( "account_number",            new int[]{ 2, Types.VARCHAR} );
    fieldTypeMap.put( "user_type_code",            new int[]{ 2, Types.VARCHAR} );
    fieldTypeMap.put( "newsletter1_subscriber",    new int[]{ 1, Types.NUMERIC} );
  }
  
  /**
   * The names listed here are passed to FieldTypes as case-insensitive. Each of them is a VARCHAR
   * entry with first element 2 in fieldTypeMap.
   */
  private static Set caseInsensitiveFieldSet = new HashSet();
  
  static {
    caseInsensitiveFieldSet.add( "first_name" ); 
    caseInsensitiveFieldSet.add( "last_name" );
    caseInsensitiveFieldSet.add( "email" );
    caseInsensitiveFieldSet.add( "language" );
    caseInsensitiveFieldSet.add( "company_name" );
    caseInsensitiveFieldSet.add( "city" );
    caseInsensitiveFieldSet.add( "state" );
    caseInsensitiveFieldSet.add( "country" );
    caseInsensitiveFieldSet.add( "org_name" );
    caseInsensitiveFieldSet.add( "cata_user_login" );
  }
}

package com.ellavia.memsvc.impl.util;

import com.ellavia.memsvc.CataInvalidDataException;

import java.math.BigDecimal;
import java.util.Map;
import java.util.Set;

/**
 * Value type conversions. This class defines the interface for value
 * type conversions.
 *
 */
public class FieldTypes implements java.io.Serializable {
	private static final long serialVersionUID = -1993836989889521475L;

	public static final int JAV_INT = 0x0; /* Field types */
	public static final int JAV_BOOLEAN = 0x1;
	public static final int JAV_STRING = 0x2;
	public static final int JAV_DATE = 0x3;
	public static final int JAV_PHONENUMBER = 0x4;
	public static final int JAV_OBJECTKEY = 0x5;
	private Map fieldTypeMap; // maps field name to array of field types
	private Set caseInsensitiveFieldSet; //Set containing fields name, for which operations should be case insensitive

	protected FieldTypes(Map fieldTypeMap, Set caseInsensitiveFieldSet) {
		this.fieldTypeMap = fieldTypeMap;
		this.caseInsensitiveFieldSet = caseInsensitiveFieldSet;
	}

	/**
	 * JDBC/RMI type conversion.
	 * 
	 * @param value
	 *            java object
	 * @param toType
	 *            toType SQL-type <code>java.sql.Types</code> to determine
	 *            which type this method convert the java Object to.
	 * @return converted object
	 * @throws CataInvalidDataException
	 *            if the value cannot be converted or the type is not supported
	 */
	public Object convert(Object value, int toType)
		throws CataInvalidDataException {
		// A null value is returned as null for every target type, even unsupported ones, so no
		// exception is raised.
		if (value == null)
			return null;

		switch (toType) {
			case java.sql.Types.VARCHAR :
				return value.toString();

			case java.sql.Types.NUMERIC :
				// Booleans are stored as 1 or 0
				if (value instanceof Boolean) {
					// Booleans map to 1 or 0 rather than going through toString(), whose "true"
					// BigDecimal would not parse.
					return BigDecimal.valueOf(((Boolean) value).booleanValue() ? 1 : 0);
				} else {
					// Other values are parsed from toString(), so Integer 12 or String "12.5"
					// become 12 or 12.5.
					return new BigDecimal(value.toString());
				}

			case java.sql.Types.DATE :
				// java.sql.Date extends java.util.Date, so it must be tested first or it would be
				// needlessly copied.
				if (!(value instanceof java.sql.Date)) {
					if (value instanceof java.util.Date) {
						return new java.sql.Date(((java.util.Date) value).getTime());
					} else {
						throw new CataInvalidDataException(value + " is not a java.sql.Date object");
					}
				} else {
					return value;
				}

			default :
				throw new CataInvalidDataException("The specified type is not supported: " + toType);
		}
	}

	/**
	 * The attribute name is not used; the result depends only on value and toType.
	 */
	public Object convert(String attribute, Object value, int toType)
		throws CataInvalidDataException {
		return convert(value, toType);
	}

	/**
	 * Returns null for a field name with no mapping.
	 */
	public int[] getTypes(String cln) {
		return (int[]) fieldTypeMap.get(cln);
	}

	public boolean isCaseInsensitive(String attribute) {
		return caseInsensitiveFieldSet.contains(attribute);
	}
}

package com.ellavia.memsvc.impl.util;

import com.ellavia.memsvc.util.Contact;
import com.ellavia.memsvc.util.PhoneNumber;
import com.ellavia.memsvc.util.PhoneNumberFormatException;

import java.sql.SQLData;
import java.sql.SQLException;
import java.sql.SQLInput;
import java.sql.SQLOutput;

/**
 * This class represents contact information stored in underlying
 * database as a structured SQL type. By mapping a SQLData object to a value in
 * underlying database, this class can be read and written through JDBC directly.
 * The default SQL type name is CATA_CONTACT_T; its attributes are read and
 * written in this order: firstName, lastName, middleInitial, email, title,
 * address1, address2, city, state, country, phone.
 *
 *
 */
public class SQLDataContact extends Contact implements SQLData {

	public final static String DEFAULT_SQL_TYPE
					= "CATA_CONTACT_T";

	/**
	 * SQL type name
	 */
	private String sqlType;

	/**
	 * Constructor to use the default SQL type
	 */
	public SQLDataContact() {
		sqlType = DEFAULT_SQL_TYPE;
	}

	/**
	 * Constructor to specify explicit SQL type name
	 *
	 * @param	sqlType		SQL type name
	 */
	public SQLDataContact(String sqlType) {
		this.sqlType = sqlType;
	}

	/**
	 * Gets SQL type for contact information data structure stored in the database
	 *
	 * @return	SQL Type Name (CATA_CONTACT_T by default)
	 */
	public String getSQLTypeName() throws SQLException {
		return sqlType;
	}

	/**
	 * Reads data from database. Note that
	 * <pre>
	 * Direct call: <b>DO NOT</b> call this method; instead, call
	 * 					any RPC which handles Contact
	 * </pre>
	 *
	 * @param	rs			SQLInput stream in which data is read from
	 * @param	typeName	type name
	 */
	public void readSQL(SQLInput rs, String typeName) throws SQLException {
		// The attribute reads must match the order written by writeSQL and the attributes of the
		// SQL type. A reordering on one side shifts every later field.
		this.sqlType = typeName;
		setFirstName(rs.readString());
		setLastName(rs.readString());
		setMiddleInitial(rs.readString());
		setEmail(rs.readString());
		setTitle(rs.readString());
		setAddress1(rs.readString());
		setAddress2(rs.readString());
		setCity(rs.readString());
		setState(rs.readString());
		setCountry(rs.readString());
		// The phone is stored as text; a null stays null, and text PhoneNumber rejects surfaces as
		// SQLException.
		String phoneStr = rs.readString();
		try {
			setPhone(phoneStr == null ? null : new PhoneNumber(phoneStr));
		} catch(PhoneNumberFormatException e) {
			throw
			new SQLException("Invalid format for phone number : "+phoneStr);
		}
	}

	/**
	 * Returns new SQLData-aware Contact object based on given Contact object.
	 *
	 * @param	c		Contact object to transformed to SQLDataContact
	 * @return	a copy using the default SQL type, or null if <code>c</code> is null
	 */
	public static SQLDataContact valueOf(Contact c) {
		if (c == null) {
			return null;
		}
		// The copy always uses DEFAULT_SQL_TYPE, whatever type name the source came with.
		SQLDataContact rc = new SQLDataContact();
		rc.setFirstName(c.getFirstName());
		rc.setLastName(c.getLastName());
		rc.setMiddleInitial(c.getMiddleInitial());
		rc.setEmail(c.getEmail());
		rc.setTitle(c.getTitle());
		rc.setAddress1(c.getAddress1());
		rc.setAddress2(c.getAddress2());
		rc.setCity(c.getCity());
		rc.setState(c.getState());
		rc.setCountry(c.getCountry());
		// The same PhoneNumber object the source returns is handed to the copy.
		rc.setPhone(c.getPhone());
		return rc;
	}


	/**
	 * Writes data to database.
	 * <pre>
	 * Direct call: <b>DO NOT</b> call this method; instead, call
	 * 					any RPC which handles Contact
	 * </pre>
	 *
	 * @param	rs			SQLOutput stream to which data is written
	 */
	public void writeSQL(SQLOutput rs) throws SQLException {
		rs.writeString(getFirstName());
		rs.writeString(getLastName());
		rs.writeString(getMiddleInitial());
		rs.writeString(getEmail());
		rs.writeString(getTitle());
		rs.writeString(getAddress1());
		rs.writeString(getAddress2());
		rs.writeString(getCity());
		rs.writeString(getState());
		rs.writeString(getCountry());
		PhoneNumber pn = getPhone();
		// A missing phone is written as SQL NULL, which readSQL turns back into a null phone.
		rs.writeString(pn == null ? null : pn.getValue());
	}
}

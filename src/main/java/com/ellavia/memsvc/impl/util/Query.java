package com.ellavia.memsvc.impl.util;

import com.ellavia.memsvc.CataInvalidDataException;
import com.ellavia.memsvc.util.BrowserFilter;
import com.ellavia.memsvc.util.FieldValue;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;


/**
 * This class represents a query object: selected fields, a filter,
 * sorting orders and the window of rows to fetch, compiled into a sql statement
 * by concrete subclasses.
 *
 */
public abstract class Query implements Serializable {

	private static final long serialVersionUID = -5273957574271738738L;
	public final static int ACT_NEXT = 1;
	// last action (move to next / move to prev.)
	public final static int ACT_NONE = 0;
	public final static int ACT_PREV = 2;
	protected BrowserFilter bFilter;
	protected List selectedFields;
	// array of SortingOrder objects
	protected List sortingOrders;
	// SQL query string
	protected String sql = null;
	private int maxRows;
	private int lastAction = ACT_NONE;
	private int startPos;
	private int lastPos = 0;

	private FieldTypes fieldTypes = null;

	/**
	 * Both constructors route fields and sorting orders through the setters, so null elements are
	 * dropped and an empty set leaves the selected fields null.
	 */
	protected Query(Set fields, BrowserFilter filter, List sortingOrders, int startPos,
			int maxRows) {
		setSelectedFields(fields);
		this.bFilter = filter;
		setSortingOrders(sortingOrders);
		this.startPos = startPos;
		this.maxRows = maxRows;
	}

	protected Query(Set fields, Map map, List sortingOrders, int startPos,
		int maxRows) {
		setSelectedFields(fields);
		setFilter(map);
		setSortingOrders(sortingOrders);
		this.startPos = startPos;
		this.maxRows = maxRows;
	}

	/**
	 * Fetches an object from ResultSet.
	 * This method may differ its behavior for different kinds of queries.
	 *
	 * @param	rs	ResultSet to fetch object from
	 * @return	Object associated with query's current cursor position
	 */
	public abstract Object fetchObject(ResultSet rs) throws SQLException;

	/**
	 * Gets a String for a comparison operator
	 *
	 * @param	op	The operator
	 */
	public String getComparisonOperatorString(int op) {
		// Operator codes 1 to 6 map to SQL comparison tokens; code 1 is the equality used by
		// setFilter(Map) and by IS NULL. An unknown code yields null.
		switch (op) {
			case 1 :
				return "=";
			case 2 :
				return ">";
			case 3 :
				return "<";
			case 4 :
				return ">=";
			case 5 :
				return "<=";
			case 6 :
				return "!=";
			default :
				return null;
		}
	}

	/**
	 * Gets user-specified filter expression in <code>BrowserFilter</code> form.
	 *
	 * @return	user-specified filter
	 */
	public BrowserFilter getFilter() {
		return bFilter;
	}

	/**
	 * Gets last action(if any). Possible values are
	 * <ul>
	 *	<li>Query.ACT_NEXT
	 * 	<li>Query.ACT_PREV
	 * </ul>
	 *
	 * @return	last action or 0 if action has never been set
	 */
	public int getLastAction() {
		return lastAction;
	}

	/**
	 * Gets last position (either next position or previous position
	 * with respect to the cursor).
	 *
	 * @return	last position (or 0 if no position has been set)
	 */
	public int getLastPosition() {
		return lastPos;
	}

	/**
	 * Gets a String for a logical operator
	 *
	 * @param	op	The operator
	 */
	public String getLogicalOperatorString(int op) {
		switch (op) {
			case 1 :
				return "AND";
			case 2 :
				return "OR";
			default :
				return null;
		}
	}

	/**
	 * Gets a maximum number of rows For executing the query.
	 *
	 * @return	maximum number of rows for the query
	 */
	public int getMaxRows() {
		return maxRows;
	}

	/**
	 * Gets the selected object field list for this query
	 *
	 * @return	a list of selected fields
	 */
	public List getSelectedFields() {
		return selectedFields;
	}

	/**
	 * Gets the list of <code>SortingOrder</code>
	 *
	 * @return	the list of <code>SortingOrder</code> for this query
	 */
	public List getSortingOrders() {
		return sortingOrders;
	}

	/**
	 * Gets a compiled sql statement of this query
	 *
	 * @return	a sql statement
	 */
	public String getSql() {
		return sql;
	}

	/**
	 * Gets the beginning position (starting row location) of the query
	 *
	 * @return	the first row when executing the query
	 */
	public int getStartPosition() {
		return startPos;
	}

	/**
	 * Parses a compiled sql statement of this query and sets field types,
	 * sorting orders, and filter object.
	 *
	 * @exception	CataInvalidDataException
	 */
	public abstract void parseSql() throws CataInvalidDataException;

	/**
	 * Removes null elements from a collection.
	 *
	 * @param	c	collection (may include null elements
	 * @return	a collection without any null elements
	 */
	private static Collection removeNull(Collection c) {
		// remove null elements
		if (c == null) {
			return null;
		}
		// Collection.remove drops one occurrence per call, so the loop repeats until no null is
		// left. The passed collection itself is changed.
		while (c.remove(null)) {
		}
		return c;
	}

	/**
	 * Sets field types information.
	 *
	 * @param	ft		field types (associate between field name and field type)
	 */
	protected void setFieldTypes(FieldTypes ft) {
		fieldTypes = ft;
	}

	/**
	 * Sets filter object for this query
	 *
	 * @param	filter	new filter object
	 */
	public void setFilter(BrowserFilter filter) {
		bFilter = filter;
		sql = null;
	}

	/**
	 * Sets a filter for query condition
	 *
	 * @param	filter	new filter
	 */
	public void setFilter(Map filter) {

		bFilter = null;
		sql = null;
		if (filter != null && filter.size() != 0) {
			// Entries are ANDed in the map's iteration order, which sets the order of the ?
			// placeholders in the compiled SQL.
			Iterator i = filter.entrySet().iterator();

			if (i.hasNext()) {
				// every entry becomes an equality condition, joined with AND
				Map.Entry e = (Map.Entry)i.next();
				bFilter = new BrowserFilter((String)e.getKey(),
										  1, e.getValue());
				while (i.hasNext()) {
					e = (Map.Entry)i.next();
					bFilter.and(new BrowserFilter((String)e.getKey(),
										  1, e.getValue()));
				}
				// sql is cleared again once the filter has been built.
				sql = null;
			}
		}
	}

	/**
	 * Sets last action. The method is used to denote which action was made last time
	 *
	 * @param	act		last action (one of ACT_NONE, ACT_NEXT, ACT_PREV)
	 */
	public void setLastAction(int act) {
		lastAction = act;
	}

	/**
	 * Sets last position. This method is used to denote the last cursor position.
	 *
	 * @param	pos		cursor's next or previous position
	 */
	public void setLastPosition(int pos) {
		lastPos = pos;
	}

	/**
	 * Sets a maximum number of rows for executing the query
	 *
	 * @param	maxRows		maximum number of rows
	 */
	public void setMaxRows(int maxRows) {
		this.maxRows = maxRows;
	}

	/**
	 * Sets field list
	 *
	 * @param	fields		list of selected query fields (String object)
	 */
	public void setSelectedFields(Set fields) {
		// The incoming set is copied, but an existing list is refilled in place, so a list
		// returned earlier by getSelectedFields sees the new fields.
		removeNull(fields);
		if (fields != null && fields.size() > 0) {
			if (selectedFields != null) {
				selectedFields.clear();
				selectedFields.addAll(fields);
			} else {
				selectedFields = new LinkedList(fields);
			}
		} else {
			selectedFields = null;
		}
		sql = null;
	}

	/**
	 * Sets sorting orders (a list of SortingOrder)
	 *
	 * @param	orders		list of <code>SortingOrder</code> objects
	 */
	public void setSortingOrders(List orders) {
		// remove null elements
		removeNull(orders);
		// A null or empty list leaves the current orders untouched. When none were set yet, the
		// caller's list itself is kept, so later changes to it show here.
		if (orders != null && orders.size() > 0) {
			if (sortingOrders != null && sortingOrders != orders) {
				sortingOrders.clear();
				sortingOrders.addAll(orders);
			} else {
				sortingOrders = orders;
			}
		}
		sql = null;
	}

	/**
	 * Sets beginning position (starting row location) of this query
	 *
	 * @param	startPos		position at which query should start
	 */
	public void setStartPosition(int startPos) {
		// Unlike the filter, field and order setters, this does not clear sql.
		this.startPos = startPos;
	}

	/**
	 * Translates passed <code>BrowserFilter</code> to a String
	 *
	 * @param	filter	<code>BrowserFilter</code> object to be translated to a String
	 * @return	a String representation of passed <code>BrowserFilter</code> object
	 */
	public String toString(BrowserFilter filter) throws CataInvalidDataException
	{
		// Requires setFieldTypes to have been called; every leaf looks its field up there.
		// Example: a=x AND b>y gives "((a=?)AND(b>?))", with placeholders in leaf order left to
		// right.
		StringBuffer sb = new StringBuffer();
		toString(sb, filter);
		return sb.toString();
	}

	/**
	 * Translates passed <code>BrowserFilter</code> object to a String. The String
	 * is appended to the <code>StringBuffer</code> object passed as an input.
	 *
	 * @param	sb	<code>StringBuffer</code> to build
	 * @param	filter	<code>BrowserFilter</code> object to be translated to a String
	 */
	private void toString(StringBuffer sb, BrowserFilter filter) throws CataInvalidDataException
	{
		// Each node gets its own parentheses, so no spaces are needed around AND or OR and nesting
		// keeps its precedence.
		if (filter.isNot()) {
			sb.append("(NOT(");
		} else {
			sb.append("(");
		}
		if (filter.hasChildren()) {
			toString(sb, filter.getLeftChild());
			sb.append(getLogicalOperatorString(filter.getLogicalOperator()));
			toString(sb, filter.getRightChild());
		} else {
			// field name
			String fieldName = filter.getFieldName();
			// proceed only if you have a valid field name
			int type[] = fieldTypes.getTypes(fieldName);
			// A field name unknown to fieldTypes rejects the whole filter.
			if (type == null) {
				throw
				new CataInvalidDataException(fieldName
					+ " is not a valid field name for filter");
			}

			FieldValue fv = filter.getFieldValue();
			// A null value supports only = and != (codes 1 and 6), which become IS NULL and IS NOT
			// NULL with no placeholder.
			if (fv == null) {
				sb.append(fieldName);
				switch (filter.getComparisonOperator()) {
					case 1:
						// equals
						sb.append(" IS NULL");
						break;
					case 6:
						// not equals
						sb.append(" IS NOT NULL");
						break;
					default:
						throw new CataInvalidDataException("Invalid BrowserFilter: " + filter);

				}
				// no fallback
			} else {

				// check to see if string comparison should be case insensitive
				boolean caseInsensitive = fieldTypes.isCaseInsensitive(fieldName);

				// transform field value to the correct class based on type
				Object value = fieldTypes.convert(fieldName, fv.getValue(), type[1]);

				if (caseInsensitive) {
					value = value.toString().toLowerCase();
				}
				// The converted value is written back into the filter's FieldValue, so the filter
				// is changed by this call and binding later uses the converted value.
				fv.setValue(value);

				// Column and value are both lower-cased, so the comparison ignores case on both
				// sides.
				if (caseInsensitive) {
					sb.append("LOWER(").append(fieldName).append(")");
				} else {
					sb.append(fieldName);
				}

				// On VARCHAR, = and != become LIKE and NOT LIKE with backslash as escape, and
				// processWildcard prepares the value for that. Other operators stay plain
				// comparisons.
				if (type[1] == Types.VARCHAR) {
					switch (filter.getComparisonOperator()) {
						case 1:
							// equals
							sb.append(" LIKE ? ESCAPE '\\'");
					        fv.processWildcard();
							break;
						case 6:
							// not equals
							sb.append(" NOT LIKE ? ESCAPE '\\'");
					        fv.processWildcard();
							break;
						default:
							sb.append(getComparisonOperatorString(filter.getComparisonOperator()));
							sb.append('?');
					}
				} else {
					sb.append(getComparisonOperatorString(filter.getComparisonOperator()));
					sb.append('?');
				}
			}
		}

		if (filter.isNot()) {
			sb.append("))");
		} else {
			sb.append(")");
		}
	}
}

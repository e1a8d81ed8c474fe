/*
 * Stand-in for the Oracle database: Oracle's TO_NUMBER, hierarchical queries (CONNECT BY), the
 * constructors of object types and PL/SQL procedures, as Java functions H2 calls (CREATE ALIAS).
 */
package standin.oracle;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import org.h2.tools.SimpleResultSet;

/**
 * The static methods behind the stand-in's H2 functions.
 */
public class OracleFunctions {

    /* stands for LEVEL among the values bound for a parent row */
    private static final Object LEVEL = new Object();

    /* attribute names of the object types, by type name */
    private static Hashtable typeAttributes = new Hashtable();

    /* rows connectBy found lately, by token and arguments, and their keys, oldest first */
    private static Hashtable results = new Hashtable();
    private static Vector resultKeys = new Vector();

    /**
     * TO_NUMBER(text): the number a text holds; null for null.
     */
    public static BigDecimal toNumber(String text) throws SQLException {
        if (text == null)
            return null;
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            throw new SQLException("Invalid number: " + text, "22018");
        }
    }

    /**
     * STANDIN_CONNECT_BY(token, 'table', 'alias', 'start condition', 'connect condition', value,
     * ...): the rows of the table Oracle's START WITH / CONNECT BY gives, in Oracle's order (each
     * row followed by its subtree), with the columns of the table, then STANDIN_LEVEL (1 for a
     * row the start condition picks) and STANDIN_ROW (1, 2, ... in that order). In the connect
     * condition PRIOR col is the parent row's value and LEVEL the child's level. The values are
     * those of the bind markers of the start condition, then of the connect condition. The
     * token is new for each execution of the statement: H2 calls the function again for each
     * row it joins the result with, and gets the rows found for the execution (none: no reuse).
     */
    public static ResultSet connectBy(Connection conn, String token, String table, String alias,
        String start, String connect, String... args) throws SQLException
    {
        SimpleResultSet out = new SimpleResultSet();
        PreparedStatement ps = conn.prepareStatement("SELECT * FROM " + table + " WHERE 1 = 0");
        ResultSetMetaData md = ps.executeQuery().getMetaData();
        String[] columns = new String[md.getColumnCount()];
        for (int i = 0; i < columns.length; i++) {
            columns[i] = md.getColumnLabel(i + 1);
            out.addColumn(columns[i], md.getColumnType(i + 1), md.getPrecision(i + 1), md.getScale(i + 1));
        }
        ps.close();
        out.addColumn(SqlTranslator.LEVEL_COLUMN, Types.INTEGER, 10, 0);
        out.addColumn(SqlTranslator.ROW_COLUMN, Types.INTEGER, 10, 0);
        // H2 first calls the function for its columns only
        if (conn.getMetaData().getURL().startsWith("jdbc:columnlist:"))
            return out;

        if (token == null) {
            Vector rows = hierarchy(conn, columns, table, alias, start, connect, args);
            for (int i = 0; i < rows.size(); i++)
                out.addRow((Object[]) rows.elementAt(i));
            return out;
        }
        StringBuffer buf = new StringBuffer();
        buf.append(token).append('\0').append(table).append('\0').append(alias).append('\0')
            .append(start).append('\0').append(connect);
        for (int i = 0; i < args.length; i++)
            buf.append('\0').append(args[i]);
        String key = buf.toString();
        Vector rows;
        synchronized (results) {
            rows = (Vector) results.get(key);
        }
        if (rows == null) {
            rows = hierarchy(conn, columns, table, alias, start, connect, args);
            synchronized (results) {
                results.put(key, rows);
                resultKeys.addElement(key);
                if (resultKeys.size() > 64)
                    results.remove(resultKeys.remove(0));
            }
        }
        for (int i = 0; i < rows.size(); i++)
            out.addRow((Object[]) rows.elementAt(i));
        return out;
    }

    /** the rows connectBy returns, each as an array of its values */
    private static Vector hierarchy(Connection conn, String[] columns, String table, String alias,
        String start, String connect, String[] args) throws SQLException
    {
        String select = "SELECT " + alias + "._ROWID_, " + alias + ".* FROM " + table + " " + alias
            + " WHERE ";
        int arg = 0;
        PreparedStatement ps = conn.prepareStatement(select + "(" + start + ")");
        Vector roots;
        try {
            Vector tokens = SqlTranslator.tokenize(start);
            for (int i = 0, n = 1; i < tokens.size(); i++) {
                if (SqlTranslator.isParam((String) tokens.elementAt(i)))
                    ps.setString(n++, args[arg++]);
            }
            roots = rows(ps);
        } finally {
            ps.close();
        }

        // the connect condition: PRIOR col and LEVEL become markers, bound for each parent
        Vector tokens = SqlTranslator.tokenize(connect);
        Vector binds = new Vector();
        boolean nocycle = false;
        StringBuffer cond = new StringBuffer();
        for (int i = 0; i < tokens.size(); i++) {
            String tok = (String) tokens.elementAt(i);
            if (SqlTranslator.isParam(tok)) {
                binds.addElement(args[arg++]);
                tok = "?";
            } else if (tok.equalsIgnoreCase("NOCYCLE") && cond.toString().trim().length() == 0) {
                nocycle = true;
                tok = "";
            } else if (tok.equalsIgnoreCase("LEVEL")
                    && !SqlTranslator.is(tokens, SqlTranslator.previous(tokens, i), ".")) {
                binds.addElement(LEVEL);
                tok = "?";
            } else if (tok.equalsIgnoreCase("PRIOR")) {
                i = SqlTranslator.next(tokens, i);
                if (SqlTranslator.is(tokens, SqlTranslator.next(tokens, i), "."))
                    i = SqlTranslator.next(tokens, SqlTranslator.next(tokens, i));
                binds.addElement(Integer.valueOf(column(columns, (String) tokens.elementAt(i))));
                tok = "?";
            }
            cond.append(tok);
        }

        Vector out = new Vector();
        ps = conn.prepareStatement(select + "(" + cond + ")");
        try {
            for (int i = 0; i < roots.size(); i++)
                visit(ps, binds, (Object[]) roots.elementAt(i), 1, new Hashtable(), nocycle, out);
        } finally {
            ps.close();
        }
        return out;
    }

    /** adds a row and, depth first, its children; path holds the row ids of its ancestors */
    private static void visit(PreparedStatement children, Vector binds, Object[] row, int level,
        Hashtable path, boolean nocycle, Vector out) throws SQLException
    {
        Object[] values = new Object[row.length + 1];
        System.arraycopy(row, 1, values, 0, row.length - 1);
        values[row.length - 1] = Integer.valueOf(level);
        values[row.length] = Integer.valueOf(out.size() + 1);
        out.addElement(values);

        path.put(row[0], row[0]);
        for (int i = 0; i < binds.size(); i++) {
            Object b = binds.elementAt(i);
            if (b instanceof Integer)
                children.setObject(i + 1, row[((Integer) b).intValue() + 1]);
            else if (b == LEVEL)
                children.setInt(i + 1, level + 1);
            else
                children.setString(i + 1, (String) b);
        }
        Vector rows = rows(children);
        for (int i = 0; i < rows.size(); i++) {
            Object[] child = (Object[]) rows.elementAt(i);
            if (!path.containsKey(child[0]))
                visit(children, binds, child, level + 1, path, nocycle, out);
            else if (!nocycle)
                throw new SQLException("CONNECT BY loop in user data", "HY000", 1436);
        }
        path.remove(row[0]);
    }

    /** the rows of a query, each as an array of its values */
    private static Vector rows(PreparedStatement ps) throws SQLException {
        Vector v = new Vector();
        ResultSet rs = ps.executeQuery();
        int n = rs.getMetaData().getColumnCount();
        while (rs.next()) {
            Object[] row = new Object[n];
            for (int i = 0; i < n; i++)
                row[i] = rs.getObject(i + 1);
            v.addElement(row);
        }
        rs.close();
        return v;
    }

    private static int column(String[] columns, String name) throws SQLException {
        String n = name.startsWith("\"") ? name.substring(1, name.length() - 1) : name;
        for (int i = 0; i < columns.length; i++) {
            if (columns[i].equalsIgnoreCase(n))
                return i;
        }
        throw new SQLException("Column \"" + name + "\" not found", "42S22");
    }

    /**
     * STANDIN_ATTRIBUTE(value, 'ATTRIBUTE'): an attribute of an object type value
     * (value.attribute in Oracle); null for a null value.
     */
    public static String attribute(Connection conn, String value, String attribute)
        throws SQLException
    {
        if (value == null)
            return null;
        OracleObject object = OracleObject.decode(value);
        if (object == null)
            throw new SQLException("Not an object type value: " + value, "42000");
        String type = object.getSQLTypeName();
        Vector names;
        synchronized (typeAttributes) {
            names = (Vector) typeAttributes.get(type);
        }
        if (names == null) {
            PreparedStatement ps = conn.prepareStatement("SELECT PARAMS FROM STANDIN_ROUTINE "
                + "WHERE ROUTINE_NAME = ? AND ROUTINE_KIND = ?");
            try {
                ps.setString(1, type);
                ps.setString(2, SqlTranslator.TYPE);
                ResultSet rs = ps.executeQuery();
                if (!rs.next())
                    throw new SQLException("Type " + type + " does not exist", "42000");
                names = SqlTranslator.attributeNames(rs.getString(1));
            } finally {
                ps.close();
            }
            synchronized (typeAttributes) {
                typeAttributes.put(type, names);
            }
        }
        int i = names.indexOf(attribute.toUpperCase());
        if (i < 0)
            throw new SQLException("Type " + type + " has no attribute " + attribute, "42S22");
        return (String) object.getAttribute(i);
    }

    /**
     * STANDIN_OBJECT('TYPE', attribute, ...): what the constructor TYPE(attribute, ...) returns.
     */
    public static String newObject(String typeName, String... attributes) {
        return OracleObject.encode(typeName, attributes);
    }

    /**
     * STANDIN_PLSQL('PROC', argument, ...): runs the statements of the procedure PROC in the
     * caller's transaction, each parameter name in them bound to its argument.
     */
    public static void callProcedure(Connection conn, String name, String... args)
        throws SQLException
    {
        String params;
        String body;
        PreparedStatement ps = conn.prepareStatement("SELECT PARAMS, BODY FROM STANDIN_ROUTINE "
            + "WHERE ROUTINE_NAME = ? AND ROUTINE_KIND = ?");
        try {
            ps.setString(1, name);
            ps.setString(2, SqlTranslator.PROCEDURE);
            ResultSet rs = ps.executeQuery();
            if (!rs.next())
                throw new SQLException("Procedure " + name + " does not exist", "42000");
            params = rs.getString(1);
            body = rs.getString(2);
        } finally {
            ps.close();
        }

        // "NAME TYPE" for each parameter, separated by commas
        Vector names = new Vector();
        Vector types = new Vector();
        StringTokenizer tk = new StringTokenizer(params == null ? "" : params, ",");
        while (tk.hasMoreTokens()) {
            StringTokenizer nt = new StringTokenizer(tk.nextToken());
            names.addElement(nt.nextToken().toUpperCase());
            types.addElement(nt.hasMoreTokens() ? nt.nextToken().toUpperCase() : "");
        }
        if (names.size() != args.length)
            throw new SQLException("Wrong number of arguments in call to " + name, "42000");

        Vector tokens = SqlTranslator.tokenize(body);
        Vector statement = new Vector();
        for (int i = 0; i <= tokens.size(); i++) {
            String tok = i < tokens.size() ? (String) tokens.elementAt(i) : ";";
            if (!tok.equals(";")) {
                statement.addElement(tok);
                continue;
            }
            run(conn, statement, names, types, args);
            statement.removeAllElements();
        }
    }

    private static void run(Connection conn, Vector statement, Vector names, Vector types,
        String[] args) throws SQLException
    {
        StringBuffer sql = new StringBuffer();
        StringBuffer words = new StringBuffer();
        Vector bound = new Vector();
        for (int i = 0; i < statement.size(); i++) {
            String tok = (String) statement.elementAt(i);
            boolean qualified = SqlTranslator.is(statement, SqlTranslator.previous(statement, i), ".");
            int p = SqlTranslator.isWord(tok) && !qualified ? names.indexOf(tok.toUpperCase()) : -1;
            if (p < 0) {
                sql.append(tok);
            } else {
                sql.append('?');
                bound.addElement(Integer.valueOf(p));
            }
            if (!SqlTranslator.isBlank(tok))
                words.append(tok);
        }
        // nothing but comments, or PL/SQL's empty statement
        if (words.length() == 0 || words.toString().equalsIgnoreCase("NULL"))
            return;
        String text = sql.toString();
        PreparedStatement ps = conn.prepareStatement(text);
        try {
            for (int i = 0; i < bound.size(); i++) {
                int p = ((Integer) bound.elementAt(i)).intValue();
                if (args[p] != null && ((String) types.elementAt(p)).startsWith("NUMBER"))
                    ps.setBigDecimal(i + 1, toNumber(args[p]));
                else
                    ps.setString(i + 1, args[p]);
            }
            ps.execute();
        } finally {
            ps.close();
        }
    }
}

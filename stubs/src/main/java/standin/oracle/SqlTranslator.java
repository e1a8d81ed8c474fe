/*
 * Stand-in for the Oracle database: the part of the Oracle SQL dialect that H2 (MODE=Oracle) lacks.
 * Hierarchical queries (START WITH ... CONNECT BY PRIOR ..., LEVEL), calls of object type
 * constructors and of PL/SQL procedures become calls of the stand-in's functions.
 */
package standin.oracle;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.UUID;
import java.util.Vector;

/**
 * Rewrites Oracle SQL text into SQL that H2 runs. A bind marker keeps its value: the translation
 * tells, for each marker of the new text, which marker of the original text it stands for.
 */
public class SqlTranslator {

    /** Name of the H2 function that builds an object type value. */
    static final String OBJECT_FUNCTION = "STANDIN_OBJECT";

    /** Name of the H2 function that reads an attribute of an object type value. */
    static final String ATTRIBUTE_FUNCTION = "STANDIN_ATTRIBUTE";

    /** Name of the H2 function that runs a PL/SQL procedure. */
    static final String PROCEDURE_FUNCTION = "STANDIN_PLSQL";

    /** Name of the H2 table function that returns the rows of a hierarchy. */
    static final String CONNECT_BY_FUNCTION = "STANDIN_CONNECT_BY";

    /** Columns the hierarchy function adds: the level and the row's place in Oracle's order. */
    static final String LEVEL_COLUMN = "STANDIN_LEVEL";
    static final String ROW_COLUMN = "STANDIN_ROW";

    /** Kind of a routine: an object type (its constructor). */
    static final String TYPE = "TYPE";

    /** Kind of a routine: a PL/SQL procedure. */
    static final String PROCEDURE = "PROCEDURE";

    private static final String[] AGGREGATES = {"COUNT", "SUM", "MIN", "MAX", "AVG"};

    private static final String[] QUERY_ENDS = {"ORDER", "GROUP", "UNION", "INTERSECT", "MINUS",
        "EXCEPT"};

    /* object types and procedures by upper-case name; value TYPE or PROCEDURE */
    private Hashtable routines = new Hashtable();

    /* the upper-case attribute names of the object types */
    private Hashtable attributes = new Hashtable();

    /* column names of the tables a hierarchical query selects * from, by SCHEMA.TABLE */
    private Hashtable columns = new Hashtable();

    /**
     * The result of a translation.
     */
    static class Translation {
        /** SQL text H2 runs */
        String sql;
        /** params[i] = original marker number of marker i+1 (0: the execution's token, see
            OracleFunctions.connectBy), or null when they are the same */
        int[] params;
    }

    /**
     * Records an object type (with its attribute definitions) or a procedure whose name SQL may
     * use.
     */
    void addRoutine(String name, String kind, String params) {
        routines.put(name.toUpperCase(), kind);
        if (TYPE.equals(kind)) {
            Vector names = attributeNames(params);
            for (int i = 0; i < names.size(); i++)
                attributes.put(names.elementAt(i), Boolean.TRUE);
        }
    }

    /**
     * The upper-case names in a list of attribute definitions "name type, ...".
     */
    static Vector attributeNames(String definitions) {
        Vector names = new Vector();
        Vector t = tokenize(definitions == null ? "" : definitions);
        boolean first = true;
        for (int i = 0, depth = 0; i < t.size(); i++) {
            String tok = (String) t.elementAt(i);
            if (tok.equals("("))
                depth++;
            else if (tok.equals(")"))
                depth--;
            else if (tok.equals(",") && depth == 0)
                first = true;
            else if (first && isWord(tok)) {
                names.addElement(tok.toUpperCase());
                first = false;
            }
        }
        return names;
    }

    /**
     * Tells whether a name is that of an object type.
     */
    boolean isType(String name) {
        return TYPE.equals(routines.get(name.toUpperCase()));
    }

    /**
     * Translates an SQL text. Text without any Oracle-only construct is returned as it is.
     *
     * @param conn      H2 connection, to read the columns of the tables a hierarchical query reads
     * @param sql       Oracle SQL text
     * @param prepared  true for a prepared statement, which can run more than once
     */
    Translation translate(Connection conn, String sql, boolean prepared) throws SQLException {
        Translation tr = new Translation();
        tr.sql = sql;
        if (sql == null)
            return tr;
        String upper = sql.toUpperCase();
        boolean hierarchical = upper.indexOf("CONNECT") >= 0;
        boolean calls = false;
        for (Enumeration e = routines.keys(); e.hasMoreElements(); ) {
            if (upper.indexOf((String) e.nextElement()) >= 0)
                calls = true;
        }
        for (Enumeration e = attributes.keys(); e.hasMoreElements() && upper.indexOf('.') >= 0; ) {
            if (upper.indexOf((String) e.nextElement()) >= 0)
                calls = true;
        }
        if (!hierarchical && !calls)
            return tr;

        Vector tokens = tokenize(sql);
        if (calls)
            rewriteCalls(tokens);
        if (hierarchical) {
            int at;
            while ((at = findHierarchy(tokens)) >= 0)
                rewriteHierarchy(conn, tokens, at, prepared ? "?0"
                    : is(tokens, next(tokens, -1), "CREATE") ? "NULL"
                    : quote(UUID.randomUUID().toString()));
        }

        StringBuffer buf = new StringBuffer();
        Vector order = new Vector();
        boolean same = true;
        for (int i = 0; i < tokens.size(); i++) {
            String tok = (String) tokens.elementAt(i);
            if (isParam(tok)) {
                int n = Integer.parseInt(tok.substring(1));
                order.addElement(Integer.valueOf(n));
                same = same && n == order.size();
                buf.append('?');
            } else {
                buf.append(tok);
            }
        }
        tr.sql = buf.toString();
        if (!same) {
            tr.params = new int[order.size()];
            for (int i = 0; i < tr.params.length; i++)
                tr.params[i] = ((Integer) order.elementAt(i)).intValue();
        }
        return tr;
    }

    /**
     * Splits SQL text into tokens: blanks, comments, literals, words, numbers and single
     * characters. A bind marker becomes "?n", n counting the markers from 1. Joining the tokens
     * (markers written as "?") gives back the text.
     */
    static Vector tokenize(String sql) {
        Vector v = new Vector();
        int n = sql.length();
        int i = 0;
        int param = 0;
        while (i < n) {
            char c = sql.charAt(i);
            int j = i + 1;
            if (Character.isWhitespace(c)) {
                while (j < n && Character.isWhitespace(sql.charAt(j)))
                    j++;
            } else if (c == '-' && j < n && sql.charAt(j) == '-') {
                while (j < n && sql.charAt(j) != '\n')
                    j++;
            } else if (c == '/' && j < n && sql.charAt(j) == '*') {
                int e = sql.indexOf("*/", j + 1);
                j = e < 0 ? n : e + 2;
            } else if (c == '\'' || c == '"') {
                while (j < n) {
                    if (sql.charAt(j) != c) {
                        j++;
                    } else if (j + 1 < n && sql.charAt(j + 1) == c) {
                        j += 2;
                    } else {
                        j++;
                        break;
                    }
                }
            } else if (Character.isLetter(c) || c == '_') {
                while (j < n && (Character.isLetterOrDigit(sql.charAt(j))
                        || "_$#".indexOf(sql.charAt(j)) >= 0))
                    j++;
            } else if (Character.isDigit(c)) {
                while (j < n && (Character.isLetterOrDigit(sql.charAt(j)) || sql.charAt(j) == '.'))
                    j++;
            } else if (c == '?') {
                v.addElement("?" + (++param));
                i = j;
                continue;
            }
            v.addElement(sql.substring(i, j));
            i = j;
        }
        return v;
    }

    static boolean isParam(String tok) {
        return tok.length() > 1 && tok.charAt(0) == '?';
    }

    static boolean isWord(String tok) {
        return tok.length() > 0 && (Character.isLetter(tok.charAt(0)) || tok.charAt(0) == '_');
    }

    /** blanks, comments and tokens the translation emptied */
    static boolean isBlank(String tok) {
        return tok.length() == 0 || Character.isWhitespace(tok.charAt(0)) || tok.startsWith("--")
            || tok.startsWith("/*");
    }

    static boolean is(Vector t, int i, String word) {
        return i >= 0 && i < t.size() && ((String) t.elementAt(i)).equalsIgnoreCase(word);
    }

    /** index of the next token after i that is not blank, or t.size() */
    static int next(Vector t, int i) {
        for (i++; i < t.size() && isBlank((String) t.elementAt(i)); i++)
            ;
        return i;
    }

    /** index of the last token before i that is not blank, or -1 */
    static int previous(Vector t, int i) {
        for (i--; i >= 0 && isBlank((String) t.elementAt(i)); i--)
            ;
        return i;
    }

    /**
     * A constructor call type(a, ...) becomes STANDIN_OBJECT('TYPE', a, ...), a procedure call
     * proc(a, ...) becomes STANDIN_PLSQL('PROC', a, ...), and an attribute of an object column,
     * alias.column.attribute, becomes STANDIN_ATTRIBUTE(alias.column, 'ATTRIBUTE').
     */
    private void rewriteCalls(Vector t) {
        for (int i = 0; i < t.size(); i++) {
            String tok = (String) t.elementAt(i);
            if (!isWord(tok))
                continue;
            int d2 = previous(t, i);
            int p2 = previous(t, d2);
            int d1 = previous(t, p2);
            int p1 = previous(t, d1);
            if (attributes.containsKey(tok.toUpperCase()) && is(t, d2, ".") && is(t, d1, ".")
                    && p1 >= 0 && isWord((String) t.elementAt(p1)) && !is(t, previous(t, p1), ".")
                    && !is(t, next(t, i), "(") && !is(t, next(t, i), ".")) {
                t.setElementAt(ATTRIBUTE_FUNCTION + "(" + t.elementAt(p1), p1);
                for (int j = p2 + 1; j < i; j++)
                    t.setElementAt("", j);
                t.setElementAt(", '" + tok.toUpperCase() + "')", i);
                continue;
            }
            String kind = (String) routines.get(tok.toUpperCase());
            int open = next(t, i);
            if (kind == null || !is(t, open, "(") || is(t, previous(t, i), "."))
                continue;
            t.setElementAt(TYPE.equals(kind) ? OBJECT_FUNCTION : PROCEDURE_FUNCTION, i);
            t.insertElementAt("'" + tok.toUpperCase() + "'" + (is(t, next(t, open), ")") ? "" : ", "),
                open + 1);
        }
    }

    /** index of the first START WITH or CONNECT BY, or -1 */
    private static int findHierarchy(Vector t) {
        for (int i = 0; i < t.size(); i++) {
            if ((is(t, i, "START") && is(t, next(t, i), "WITH"))
                    || (is(t, i, "CONNECT") && is(t, next(t, i), "BY")))
                return i;
        }
        return -1;
    }

    /**
     * Rewrites the query block holding the START WITH / CONNECT BY at index at. Its table becomes
     * the hierarchy function over it, which returns the rows of the hierarchy in Oracle's order
     * with their level; the block's select list and WHERE then apply to those rows, as in
     * Oracle. The values of the bind markers in the two conditions are passed to the function.
     */
    private void rewriteHierarchy(Connection conn, Vector t, int at, String token)
        throws SQLException
    {
        // the block: the innermost parentheses around the clause, or the whole statement
        int open = -1;
        for (int i = at - 1, depth = 0; i >= 0; i--) {
            if (is(t, i, ")"))
                depth++;
            else if (is(t, i, "(") && depth-- == 0) {
                open = i;
                break;
            }
        }
        int close = t.size();
        for (int i = at, depth = 0; i < t.size(); i++) {
            if (is(t, i, "("))
                depth++;
            else if (is(t, i, ")") && depth-- == 0) {
                close = i;
                break;
            }
        }

        int select = -1, from = -1, where = -1, start = -1, connect = -1, end = close;
        for (int i = open + 1, depth = 0; i < close; i++) {
            if (is(t, i, "("))
                depth++;
            else if (is(t, i, ")"))
                depth--;
            if (depth != 0 || !isWord((String) t.elementAt(i)))
                continue;
            if (select < 0) {
                // a statement may start with CREATE VIEW ... AS, INSERT INTO ... and the like
                if (is(t, i, "SELECT"))
                    select = i;
                else if (open >= 0)
                    select = close;
            } else if (is(t, i, "FROM") && from < 0)
                from = i;
            else if (is(t, i, "WHERE") && where < 0 && start < 0 && connect < 0)
                where = i;
            else if (is(t, i, "START") && is(t, next(t, i), "WITH") && start < 0)
                start = i;
            else if (is(t, i, "CONNECT") && is(t, next(t, i), "BY") && connect < 0)
                connect = i;
            else if (connect >= 0 && end == close) {
                for (int j = 0; j < QUERY_ENDS.length; j++) {
                    if (is(t, i, QUERY_ENDS[j]))
                        end = i;
                }
            }
        }
        int clauses = start >= 0 && start < connect ? start : connect;
        if (select < 0 || select == close || from < 0 || connect < 0 || from > clauses)
            throw new SQLException("Hierarchical query not supported by the stand-in: "
                + join(t, open + 1, close), "42000");

        // FROM table [[AS] alias]
        Vector item = new Vector();
        for (int i = from + 1; i < (where >= 0 ? where : clauses); i++) {
            if (!isBlank((String) t.elementAt(i)))
                item.addElement(t.elementAt(i));
        }
        String schema = null;
        String table = item.isEmpty() ? "" : (String) item.elementAt(0);
        int p = 1;
        if (is(item, 1, ".") && item.size() > 2) {
            schema = table;
            table = (String) item.elementAt(2);
            p = 3;
        }
        if (is(item, p, "AS"))
            p++;
        String alias = p < item.size() ? (String) item.elementAt(p) : null;
        if (item.isEmpty() || !isWord(table) || p + (alias == null ? 0 : 1) != item.size())
            throw new SQLException("Hierarchical query over more than one table not supported by "
                + "the stand-in: " + join(t, open + 1, close), "42000");
        String a = alias != null ? alias : table;

        // STANDIN_CONNECT_BY(token, 'table', 'alias', 'start condition', 'connect condition',
        // values...); the token is new for each execution of the statement: the marker ?0 of a
        // prepared statement is bound to a new one each time, a view (CREATE) has none
        Vector startCond = start < 0 ? new Vector()
            : sub(t, next(t, start) + 1, connect > start ? connect : end);
        Vector connectCond = sub(t, next(t, connect) + 1, start > connect ? start : end);
        Vector query = new Vector();
        query.addElement("SELECT");
        query.addElement(" ");
        query.addAll(expandStar(level(sub(t, select + 1, from)), conn, schema, table, a));
        query.addElement(" FROM " + CONNECT_BY_FUNCTION + "(");
        query.addElement(token);
        query.addElement(", " + quote((schema == null ? "" : schema + ".") + table)
            + ", " + quote(a) + ", " + quote(start < 0 ? "1 = 1" : join(startCond, 0, startCond.size()))
            + ", " + quote(join(connectCond, 0, connectCond.size())));
        startCond.addAll(connectCond);
        for (int i = 0; i < startCond.size(); i++) {
            if (isParam((String) startCond.elementAt(i))) {
                query.addElement(", ");
                query.addElement(startCond.elementAt(i));
            }
        }
        query.addElement(") " + a);
        if (where >= 0) {
            query.addElement(" WHERE ");
            query.addAll(level(sub(t, where + 1, clauses)));
        }
        query.addAll(level(sub(t, end, close)));
        if (open < 0 && previous(t, select) < 0 && end == close && !aggregate(t, select, from))
            query.addElement(" ORDER BY " + ROW_COLUMN);
        replace(t, open < 0 ? select : open + 1, close, query);
    }

    /** whether a select list is DISTINCT or has an aggregate, so it cannot keep Oracle's order */
    private static boolean aggregate(Vector t, int select, int from) {
        if (is(t, next(t, select), "DISTINCT"))
            return true;
        for (int i = select + 1; i < from; i++) {
            for (int j = 0; j < AGGREGATES.length; j++) {
                if (is(t, i, AGGREGATES[j]) && is(t, next(t, i), "("))
                    return true;
            }
        }
        return false;
    }

    /** LEVEL becomes the level column */
    private static Vector level(Vector t) {
        for (int i = 0; i < t.size(); i++) {
            if (!is(t, i, "LEVEL") || is(t, previous(t, i), "."))
                continue;
            int before = previous(t, i);
            int after = next(t, i);
            // a select item LEVEL keeps its name
            boolean item = (before < 0 || is(t, before, ",") || is(t, before, "DISTINCT"))
                && (after == t.size() || is(t, after, ","));
            t.setElementAt(item ? LEVEL_COLUMN + " AS \"LEVEL\"" : LEVEL_COLUMN, i);
        }
        return t;
    }

    /** a select item * or a.* becomes the table's columns, leaving out the function's own */
    private Vector expandStar(Vector t, Connection conn, String schema, String table, String a)
        throws SQLException
    {
        for (int i = 0; i < t.size(); i++) {
            int after = next(t, i);
            if (!is(t, i, "*") || !(after == t.size() || is(t, after, ",")))
                continue;
            int dot = previous(t, i);
            String owner = a;
            if (is(t, dot, ".") && previous(t, dot) >= 0) {
                owner = (String) t.elementAt(previous(t, dot));
                for (int j = previous(t, dot); j < i; j++)
                    t.setElementAt("", j);
            } else if (!(dot < 0 || is(t, dot, ",") || is(t, dot, "DISTINCT"))) {
                continue;
            }
            String[] cols = columns(conn, schema, table);
            StringBuffer list = new StringBuffer();
            for (int j = 0; j < cols.length; j++)
                list.append(j == 0 ? "" : ", ").append(owner).append(".\"").append(cols[j]).append('"');
            t.setElementAt(list.toString(), i);
        }
        return t;
    }

    /** the columns of a table, in their order */
    private String[] columns(Connection conn, String schema, String table) throws SQLException {
        schema = schema == null ? null : name(schema);
        table = name(table);
        String key = schema + "." + table;
        String[] cols = (String[]) columns.get(key);
        if (cols != null)
            return cols;
        Vector v = new Vector();
        PreparedStatement ps = conn.prepareStatement("SELECT COLUMN_NAME FROM INFORMATION_SCHEMA.COLUMNS "
            + "WHERE TABLE_SCHEMA = COALESCE(?, CURRENT_SCHEMA) AND TABLE_NAME = ? "
            + "ORDER BY ORDINAL_POSITION");
        try {
            ps.setString(1, schema);
            ps.setString(2, table);
            ResultSet rs = ps.executeQuery();
            while (rs.next())
                v.addElement(rs.getString(1));
        } finally {
            ps.close();
        }
        if (v.isEmpty())
            throw new SQLException("Table or view does not exist: " + table, "42S02");
        cols = (String[]) v.toArray(new String[0]);
        columns.put(key, cols);
        return cols;
    }

    /** the name H2 keeps for an identifier */
    private static String name(String ident) {
        if (ident.startsWith("\""))
            return ident.substring(1, ident.length() - 1).replace("\"\"", "\"");
        return ident.toUpperCase();
    }

    private static Vector sub(Vector t, int from, int to) {
        Vector v = new Vector();
        for (int i = from; i < to; i++)
            v.addElement(t.elementAt(i));
        return v;
    }

    private static void replace(Vector t, int from, int to, Vector with) {
        for (int i = from; i < to; i++)
            t.removeElementAt(from);
        t.addAll(from, with);
    }

    private static String quote(String s) {
        return "'" + s.replace("'", "''") + "'";
    }

    private static String join(Vector t, int from, int to) {
        StringBuffer buf = new StringBuffer();
        for (int i = Math.max(from, 0); i < to; i++) {
            String tok = (String) t.elementAt(i);
            buf.append(isParam(tok) ? "?" : tok);
        }
        return buf.toString();
    }
}

/*
 * Stand-in for the Oracle database: a value of an Oracle object type (CREATE TYPE ... AS OBJECT),
 * as the Oracle driver hands it out when no class is mapped to the type (java.sql.Struct), and
 * the SQLInput / SQLOutput streams through which a mapped SQLData class reads and writes it.
 */
package standin.oracle;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.SQLData;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.SQLInput;
import java.sql.SQLOutput;
import java.sql.Struct;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 * An object type value. H2 keeps it in a column of a domain over VARCHAR as the text of its
 * constructor call: TYPE_NAME('attribute', NULL, ...), attributes in the order of the type.
 */
public class OracleObject implements Struct {

    private String typeName;
    private Vector attributes;

    OracleObject(String typeName, Vector attributes) {
        this.typeName = typeName;
        this.attributes = attributes;
    }

    public String getSQLTypeName() throws SQLException {
        return typeName;
    }

    public Object[] getAttributes() throws SQLException {
        return attributes.toArray();
    }

    public Object[] getAttributes(Map map) throws SQLException {
        return attributes.toArray();
    }

    /**
     * The stored text of a value.
     */
    static String encode(String typeName, Object[] attributes) {
        StringBuffer buf = new StringBuffer(typeName.toUpperCase()).append('(');
        for (int i = 0; i < attributes.length; i++) {
            if (i > 0)
                buf.append(", ");
            if (attributes[i] == null)
                buf.append("NULL");
            else
                buf.append('\'').append(attributes[i].toString().replace("'", "''")).append('\'');
        }
        return buf.append(')').toString();
    }

    /**
     * The value a stored text stands for, or null when the text does not have the form of one.
     */
    static OracleObject decode(String text) {
        int open = text.indexOf('(');
        if (open <= 0 || !text.endsWith(")"))
            return null;
        Vector v = new Vector();
        int i = open + 1;
        int n = text.length() - 1;
        while (i < n) {
            if (text.startsWith("NULL", i)) {
                v.addElement(null);
                i += 4;
            } else if (text.charAt(i) == '\'') {
                StringBuffer s = new StringBuffer();
                for (i++; i < n; i++) {
                    if (text.charAt(i) == '\'' && text.charAt(i + 1) == '\'') {
                        s.append('\'');
                        i++;
                    } else if (text.charAt(i) == '\'') {
                        break;
                    } else {
                        s.append(text.charAt(i));
                    }
                }
                v.addElement(s.toString());
                i++;
            } else {
                return null;
            }
            if (text.startsWith(", ", i))
                i += 2;
        }
        return new OracleObject(text.substring(0, open), v);
    }

    /**
     * The value of an attribute.
     */
    Object getAttribute(int i) {
        return i < attributes.size() ? attributes.elementAt(i) : null;
    }

    /**
     * The Java object for a value: an instance of the class the type map gives for its type,
     * filled by its readSQL, or the value itself as a Struct.
     */
    Object toJava(Map typeMap) throws SQLException {
        Class c = null;
        if (typeMap != null) {
            for (Iterator it = typeMap.keySet().iterator(); it.hasNext() && c == null; ) {
                String name = (String) it.next();
                if (name.equalsIgnoreCase(typeName))
                    c = (Class) typeMap.get(name);
            }
        }
        if (c == null)
            return this;
        SQLData data;
        try {
            data = (SQLData) c.newInstance();
        } catch (Exception e) {
            throw new SQLException("Cannot create " + c.getName() + ": " + e, "HY000", e);
        }
        data.readSQL((SQLInput) stream(SQLInput.class, attributes), typeName);
        return data;
    }

    /**
     * The stored text for a Java object bound as an object type value (SQLData or Struct), or
     * null for any other object.
     */
    static String fromJava(Object x) throws SQLException {
        if (x instanceof SQLData) {
            Vector v = new Vector();
            ((SQLData) x).writeSQL((SQLOutput) stream(SQLOutput.class, v));
            return encode(((SQLData) x).getSQLTypeName(), v.toArray());
        }
        if (x instanceof Struct)
            return encode(((Struct) x).getSQLTypeName(), ((Struct) x).getAttributes());
        return null;
    }

    private static Object stream(Class iface, Vector values) {
        return Proxy.newProxyInstance(OracleObject.class.getClassLoader(), new Class[] {iface},
            new Stream(values));
    }

    /**
     * The attribute stream of SQLInput (readString, wasNull) and SQLOutput (writeString).
     */
    static class Stream implements InvocationHandler {
        private Vector values;
        private int next;
        private boolean lastNull;

        Stream(Vector values) {
            this.values = values;
        }

        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            String name = method.getName();
            if (name.equals("readString")) {
                if (next >= values.size())
                    throw new SQLException("No more attributes in the object value", "HY000");
                Object value = values.elementAt(next++);
                lastNull = value == null;
                return value;
            }
            if (name.equals("wasNull"))
                return Boolean.valueOf(lastNull);
            if (name.equals("writeString")) {
                values.addElement(args[0]);
                return null;
            }
            if (method.getDeclaringClass() == Object.class)
                return method.invoke(this, args);
            throw new SQLFeatureNotSupportedException(name + " is not supported by the stand-in");
        }
    }
}

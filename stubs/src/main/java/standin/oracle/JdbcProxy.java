/*
 * Stand-in for the Oracle database: the Oracle driver's side of JDBC over H2 connections. SQL is
 * translated before H2 sees it, object type values go through the connection's type map, and
 * H2's error codes become Oracle's.
 */
package standin.oracle;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.BatchUpdateException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLIntegrityConstraintViolationException;
import java.sql.SQLTransactionRollbackException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Hashtable;
import java.util.Map;
import java.util.UUID;

/**
 * The proxy handler of a Connection, Statement (PreparedStatement, CallableStatement) or
 * ResultSet. Methods it does not intercept go to the H2 object unchanged.
 */
public class JdbcProxy implements InvocationHandler {

    /** Oracle: ORA-00001 unique constraint violated */
    static final int ORA_DUPLICATE = 1;
    /** Oracle: ORA-02291 integrity constraint violated - parent key not found */
    static final int ORA_PARENT_KEY = 2291;
    /** Oracle: ORA-08177 can't serialize access for this transaction */
    static final int ORA_SERIALIZE = 8177;

    private Object target;
    private Object proxy;
    private SqlTranslator translator;
    /* the connection's handler (itself for a connection) */
    private JdbcProxy connection;
    /* the statement's handler, for a result set */
    private JdbcProxy statement;
    /* see SqlTranslator.Translation.params */
    private int[] params;
    /* the connection's type map */
    private Map typeMap = new Hashtable();

    private JdbcProxy(Object target, Class iface, SqlTranslator translator, JdbcProxy connection) {
        this.target = target;
        this.translator = translator;
        this.connection = connection == null ? this : connection;
        this.proxy = Proxy.newProxyInstance(JdbcProxy.class.getClassLoader(), new Class[] {iface}, this);
    }

    /**
     * Wraps an H2 connection.
     */
    static Connection wrap(Connection conn, SqlTranslator translator) {
        return (Connection) new JdbcProxy(conn, Connection.class, translator, null).proxy;
    }

    public Object invoke(Object p, Method method, Object[] args) throws Throwable {
        if (method.getDeclaringClass() == Object.class) {
            if (method.getName().equals("equals"))
                return Boolean.valueOf(p == args[0]);
            if (method.getName().equals("hashCode"))
                return Integer.valueOf(System.identityHashCode(p));
            return method.invoke(target, args);
        }
        try {
            if (target instanceof Connection)
                return connectionCall(method, args);
            if (target instanceof Statement)
                return statementCall(method, args);
            return resultSetCall(method, args);
        } catch (InvocationTargetException e) {
            throw oracleException(e.getTargetException());
        } catch (SQLException e) {
            throw oracleException(e);
        }
    }

    private Object connectionCall(Method method, Object[] args) throws Exception {
        String name = method.getName();
        if (name.equals("getTypeMap"))
            return typeMap;
        if (name.equals("setTypeMap")) {
            typeMap = args[0] == null ? new Hashtable() : (Map) args[0];
            return null;
        }
        SqlTranslator.Translation tr = null;
        if (name.equals("prepareStatement") || name.equals("prepareCall")) {
            tr = translator.translate((Connection) target, (String) args[0], true);
            args[0] = tr.sql;
        }
        Object result = method.invoke(target, args);
        if (result instanceof Statement) {
            Class iface = result instanceof CallableStatement ? CallableStatement.class
                : result instanceof PreparedStatement ? PreparedStatement.class : Statement.class;
            JdbcProxy h = new JdbcProxy(result, iface, translator, this);
            h.params = tr == null ? null : tr.params;
            return h.proxy;
        }
        return result;
    }

    private Object statementCall(Method method, Object[] args) throws Exception {
        String name = method.getName();
        Class[] types = method.getParameterTypes();
        if (name.equals("getConnection"))
            return connection.proxy;
        if (types.length > 0 && types[0] == String.class && (name.startsWith("execute")
                || name.equals("addBatch"))) {
            args[0] = translator.translate((Connection) connection.target, (String) args[0], false).sql;
        }
        if (types.length > 1 && types[0] == int.class && name.startsWith("set")) {
            if (name.equals("setObject") && OracleObject.fromJava(args[1]) != null) {
                method = PreparedStatement.class.getMethod("setString",
                    new Class[] {int.class, String.class});
                args = new Object[] {args[0], OracleObject.fromJava(args[1])};
            } else if (name.equals("setNull") && ((Integer) args[1]).intValue() == Types.STRUCT) {
                method = PreparedStatement.class.getMethod("setNull", new Class[] {int.class, int.class});
                args = new Object[] {args[0], Integer.valueOf(Types.VARCHAR)};
            }
            if (params != null) {
                // bind the value wherever the translation moved its marker
                int original = ((Integer) args[0]).intValue();
                for (int i = 0; i < params.length; i++) {
                    if (params[i] == original) {
                        args[0] = Integer.valueOf(i + 1);
                        method.invoke(target, args);
                    }
                }
                return null;
            }
        }
        if (params != null && types.length == 0 && name.startsWith("execute")) {
            // a new token for each execution of a hierarchical query
            String token = UUID.randomUUID().toString();
            for (int i = 0; i < params.length; i++) {
                if (params[i] == 0)
                    ((PreparedStatement) target).setString(i + 1, token);
            }
        }
        Object result = method.invoke(target, args);
        if (result instanceof ResultSet) {
            JdbcProxy h = new JdbcProxy(result, ResultSet.class, translator, connection);
            h.statement = this;
            return h.proxy;
        }
        return result;
    }

    private Object resultSetCall(Method method, Object[] args) throws Exception {
        String name = method.getName();
        if (name.equals("getStatement"))
            return statement.proxy;
        if (name.equals("setFetchSize") && statement != null) {
            // Oracle takes any fetch size as a hint; H2 refuses one above the statement's max rows
            int max = ((Statement) statement.target).getMaxRows();
            if (max > 0 && ((Integer) args[0]).intValue() > max)
                args = new Object[] {Integer.valueOf(max)};
        }
        Object result = method.invoke(target, args);
        if (name.equals("getObject") && result instanceof String
                && (args.length == 1 || args[1] instanceof Map)) {
            OracleObject value = OracleObject.decode((String) result);
            if (value != null && translator.isType(value.getSQLTypeName()))
                return value.toJava(args.length == 1 ? connection.typeMap : (Map) args[1]);
        }
        return result;
    }

    /**
     * The exception the Oracle driver throws where H2 throws e: H2's duplicate key, missing
     * parent key and serialization / lock conflict errors, also when a function H2 called
     * raised them, get Oracle's error codes; message and SQLState stay.
     */
    static Throwable oracleException(Throwable e) {
        for (Throwable c = e; c != null; c = c.getCause()) {
            if (!(c instanceof SQLException))
                continue;
            SQLException s = (SQLException) c;
            int code;
            switch (s.getErrorCode()) {
            case 23505:                 // duplicate key
                code = ORA_DUPLICATE;
                break;
            case 23506:                 // referenced row missing
                code = ORA_PARENT_KEY;
                break;
            case 40001:                 // deadlock, transaction rolled back
            case 50200:                 // lock timeout
            case 90131:                 // concurrent update of the same row
                code = ORA_SERIALIZE;
                break;
            default:
                continue;
            }
            if (e instanceof BatchUpdateException)
                return new BatchUpdateException(s.getMessage(), s.getSQLState(), code,
                    ((BatchUpdateException) e).getUpdateCounts(), e);
            if (code == ORA_SERIALIZE)
                return new SQLTransactionRollbackException(s.getMessage(), s.getSQLState(), code, e);
            return new SQLIntegrityConstraintViolationException(s.getMessage(), s.getSQLState(), code, e);
        }
        return e;
    }
}

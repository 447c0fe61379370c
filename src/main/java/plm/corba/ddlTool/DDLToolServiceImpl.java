/*
 * Carries out the service's remote calls against two databases picked by index, Oracle at 0 and
 * SQL Server at 1. Each database's connection URL, user and password come from the settings under
 * that database's prefix. The table generators parse an attribute pool XML and a Bt or Lt XML,
 * build one CREATE TABLE statement and run it; the update, alter and instance calls run SQL
 * supplied by the caller. Each call opens its own connection and closes it before returning, and
 * parse and SQL failures are printed to standard error and returned as false.
 */
package plm.corba.ddlTool;

import java.io.StringReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class DDLToolServiceImpl implements DDLToolServiceOperations {
	/**
	 * Index into DATABASES and into each COLUMN_TYPES pair, so SQLSERVER must stay 1 to pick the
	 * second entry of both.
	 */
	private static final int ORACLE = 0;

	private static final int SQLSERVER = 1;

	// Settings key prefix of each database, by the index above
	private static final String[] DATABASES = {"oracle", "sqlserver"};

	// Column type of each attribute pool type on Oracle and on SQL Server
	private static final Map<String, String[]> COLUMN_TYPES = Map.of(
			"string", new String[] {"VARCHAR2(%s)", "NVARCHAR(%s)"},
			"integer", new String[] {"NUMBER(10)", "INT"},
			"double", new String[] {"NUMBER", "FLOAT"},
			"date", new String[] {"DATE", "DATETIME"});

	private Properties settings;

	public DDLToolServiceImpl(Properties settings) {
		this.settings = settings;
	}

	public boolean generatorODDLForBt(String apContent, String btContent) {
		return createTable(ORACLE, apContent, btContent);
	}

	public boolean generatorSDDLForBt(String apContent, String btContent) {
		return createTable(SQLSERVER, apContent, btContent);
	}

	public boolean generatorODDLForLt(String apContent, String ltContent) {
		return createTable(ORACLE, apContent, ltContent);
	}

	public boolean generatorSDDLForLt(String apContent, String ltContent) {
		return createTable(SQLSERVER, apContent, ltContent);
	}

	public boolean executeUpdateOracle(String sql) {
		return executeUpdate(ORACLE, sql);
	}

	public boolean executeUpdateSQLServer(String sql) {
		return executeUpdate(SQLSERVER, sql);
	}

	public boolean batchExecuteUpdateOracle(String[] sqlArray) {
		return batchExecuteUpdate(ORACLE, sqlArray);
	}

	public boolean batchExecuteUpdateSQLServer(String[] sqlArray) {
		return batchExecuteUpdate(SQLSERVER, sqlArray);
	}

	public boolean alterTableDDLOracle(String sql) {
		return executeUpdate(ORACLE, sql);
	}

	public boolean alterTableDDLSQLServer(String sql) {
		return executeUpdate(SQLSERVER, sql);
	}

	public boolean hasInstanceOralce(String name) {
		return hasInstance(ORACLE, name);
	}

	public boolean hasInstanceSQLServer(String name) {
		return hasInstance(SQLSERVER, name);
	}

	/**
	 * Reads three keys under the prefix; for example, db 1 gives sqlserver.url, sqlserver.user and
	 * sqlserver.password, and a missing key comes through as null.
	 */
	private Connection connect(int db) throws SQLException {
		String prefix = DATABASES[db];
		return DriverManager.getConnection(settings.getProperty(prefix + ".url"),
				settings.getProperty(prefix + ".user"),
				settings.getProperty(prefix + ".password"));
	}

	/**
	 * Generation errors, such as malformed XML, an attribute absent from the pool or an unknown
	 * type, return false before any connection is opened; otherwise the result is that of
	 * executeUpdate.
	 */
	private boolean createTable(int db, String apContent, String typeContent) {
		String ddl;
		try {
			ddl = createTableDDL(db, apContent, typeContent);
		} catch (Exception e) {
			System.err.println("DDL not generated: " + e);
			return false;
		}
		return executeUpdate(db, ddl);
	}

	// CREATE TABLE of a Bt or Lt: one column for each attribute that it lists,
	// typed from the attribute pool
	private String createTableDDL(int db, String apContent, String typeContent)
			throws Exception {
		// Pool lookup by attribute name; if two pool entries share a name, the later one wins.
		Map<String, Element> pool = new HashMap<String, Element>();
		// getElementsByTagName finds attribute elements at any depth below the root, in document
		// order, so the columns keep the order of the type document.
		NodeList poolAttributes = parse(apContent).getElementsByTagName("attribute");
		for (int i = 0; i < poolAttributes.getLength(); i++) {
			Element attribute = (Element) poolAttributes.item(i);
			pool.put(attribute.getAttribute("name"), attribute);
		}
		Element type = parse(typeContent);
		NodeList attributes = type.getElementsByTagName("attribute");
		StringBuilder ddl = new StringBuilder("CREATE TABLE ")
				.append(type.getAttribute("name")).append(" (");
		for (int i = 0; i < attributes.getLength(); i++) {
			String name = ((Element) attributes.item(i)).getAttribute("name");
			Element attribute = pool.get(name);
			if (attribute == null)
				throw new IllegalArgumentException("attribute " + name
						+ " is not in the attribute pool");
			// Type names match case-sensitively against the four keys string, integer, double and
			// date.
			String[] columnTypes = COLUMN_TYPES.get(attribute.getAttribute("type"));
			if (columnTypes == null)
				throw new IllegalArgumentException("attribute " + name
						+ " has unknown type " + attribute.getAttribute("type"));
			// Only the string formats use the length attribute; the others have no %s and ignore
			// it. With the test's POOL and PART on Oracle this builds CREATE TABLE part (code
			// VARCHAR2(32), quantity NUMBER(10), weight NUMBER, created DATE).
			ddl.append(i == 0 ? "" : ", ").append(name).append(' ').append(
					String.format(columnTypes[db], attribute.getAttribute("length")));
		}
		// A type that lists no attributes yields an empty column list, as in CREATE TABLE x ().
		return ddl.append(')').toString();
	}

	private static Element parse(String content) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
		return factory.newDocumentBuilder()
				.parse(new InputSource(new StringReader(content)))
				.getDocumentElement();
	}

	private boolean executeUpdate(int db, String sql) {
		try (Connection conn = connect(db); Statement stmt = conn.createStatement()) {
			stmt.executeUpdate(sql);
			return true;
		} catch (SQLException e) {
			System.err.println("Update failed on " + DATABASES[db] + ": " + e);
			return false;
		}
	}

	// All statements as one batch in one transaction: all or none stay
	private boolean batchExecuteUpdate(int db, String[] sqlArray) {
		try (Connection conn = connect(db); Statement stmt = conn.createStatement()) {
			// Auto-commit is off so that nothing is committed until every batched statement has
			// run.
			conn.setAutoCommit(false);
			try {
				for (int i = 0; i < sqlArray.length; i++)
					stmt.addBatch(sqlArray[i]);
				stmt.executeBatch();
				conn.commit();
				return true;
			} catch (SQLException e) {
				// Undoes any statements that did apply, then rethrows so the outer catch logs and
				// returns false; an empty array commits nothing and returns true.
				conn.rollback();
				throw e;
			}
		} catch (SQLException e) {
			System.err.println("Batch failed on " + DATABASES[db] + ": " + e);
			return false;
		}
	}

	private boolean hasInstance(int db, String name) {
		try (Connection conn = connect(db);
				Statement stmt = conn.createStatement();
				ResultSet rs = stmt.executeQuery("SELECT 1 FROM " + name)) {
			// True only when the table has at least one row; an empty table gives false, and so
			// does a table that does not exist, through the catch below.
			return rs.next();
		} catch (SQLException e) {
			System.err.println("No instances read on " + DATABASES[db] + ": " + e);
			return false;
		}
	}
}

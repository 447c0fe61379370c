/*
 * Starts the real server once through DDLToolServer.start, reads the IOR it writes, and calls the
 * service operations through a client ORB stub. Both databases are H2 in-memory databases in
 * Oracle and SQL Server modes. The server reaches them through the settings, and the tests query
 * them directly with DriverManager to check tables, column types and row counts. All tests share
 * these databases, so each test uses table names that no other test creates on the same database,
 * which keeps the outcome independent of test order.
 */
package plm.corba.ddlTool;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.FileWriter;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;

// Every call goes from a client ORB over IIOP to the server's POA and tie
class DDLToolServiceTest {
	/**
	 * DB_CLOSE_DELAY=-1 keeps the in-memory database alive after its last connection closes, so
	 * tables the server creates on one connection are still there for the checks on another.
	 */
	private static final String ORACLE_URL = "jdbc:h2:mem:oracle;MODE=Oracle;DB_CLOSE_DELAY=-1";

	private static final String SQLSERVER_URL = "jdbc:h2:mem:sqlserver;MODE=MSSQLServer;DB_CLOSE_DELAY=-1";

	/**
	 * Attribute pool shared by the generator tests; only code carries a length, which the string
	 * column formats use.
	 */
	private static final String POOL = "<attributes>"
			+ "<attribute name=\"code\" type=\"string\" length=\"32\"/>"
			+ "<attribute name=\"quantity\" type=\"integer\"/>"
			+ "<attribute name=\"weight\" type=\"double\"/>"
			+ "<attribute name=\"created\" type=\"date\"/></attributes>";

	private static final String PART = "<bt name=\"part\"><attribute name=\"code\"/>"
			+ "<attribute name=\"quantity\"/><attribute name=\"weight\"/>"
			+ "<attribute name=\"created\"/></bt>";

	/**
	 * Lists its attributes in a different order from the pool, and the expected columns follow
	 * this order rather than the pool's.
	 */
	private static final String USAGE = "<lt name=\"usage\"><attribute name=\"weight\"/>"
			+ "<attribute name=\"code\"/></lt>";

	@TempDir
	static Path dir;

	private static ORB serverOrb;

	private static ORB clientOrb;

	private static DDLToolService service;

	@BeforeAll
	static void startServer() throws Exception {
		// No user or password keys are set, so the server passes null for both.
		Properties settings = new Properties();
		settings.setProperty("oracle.url", ORACLE_URL);
		settings.setProperty("sqlserver.url", SQLSERVER_URL);
		settings.setProperty("ior.file", dir.resolve("ddltool.ior").toString());
		Path file = dir.resolve("ddltool.properties");
		try (Writer out = new FileWriter(file.toFile())) {
			settings.store(out, null);
		}
		// start reads the settings file named by the first argument and hands the remaining two
		// arguments to ORB.init.
		serverOrb = DDLToolServer.start(new String[] {file.toString(), "-ORBServerHost", "127.0.0.1"});
		clientOrb = ORB.init(new String[0], null);
		// The IOR file already exists here, because start writes it before returning the ORB.
		service = DDLToolServiceHelper.narrow(clientOrb.string_to_object(
				Files.readString(dir.resolve("ddltool.ior"))));
	}

	@AfterAll
	static void stopServer() {
		clientOrb.destroy();
		serverOrb.destroy();
	}

	/**
	 * Each entry is name, type name and precision, such as CODE CHARACTER VARYING(32) for the
	 * VARCHAR2(32) column.
	 */
	private static List<String> columns(String url, String table) throws SQLException {
		List<String> columns = new ArrayList<String>();
		try (Connection conn = DriverManager.getConnection(url);
				ResultSet rs = conn.createStatement().executeQuery("SELECT * FROM " + table)) {
			ResultSetMetaData meta = rs.getMetaData();
			for (int i = 1; i <= meta.getColumnCount(); i++)
				columns.add(meta.getColumnName(i) + " " + meta.getColumnTypeName(i) + "("
						+ meta.getPrecision(i) + ")");
		}
		return columns;
	}

	private static int rows(String url, String table) throws SQLException {
		try (Connection conn = DriverManager.getConnection(url);
				ResultSet rs = conn.createStatement().executeQuery("SELECT COUNT(*) FROM " + table)) {
			rs.next();
			return rs.getInt(1);
		}
	}

	@Test
	void createsBtAndLtTablesWithOracleTypes() throws Exception {
		assertTrue(service.generatorODDLForBt(POOL, PART));
		assertTrue(service.generatorODDLForLt(POOL, USAGE));
		// Expected types are what H2 reports for the Oracle-mode columns; for example, NUMBER(10)
		// reads back as NUMERIC(10).
		assertEquals(List.of("CODE CHARACTER VARYING(32)", "QUANTITY NUMERIC(10)",
				"WEIGHT DECFLOAT(40)", "CREATED TIMESTAMP(19)"), columns(ORACLE_URL, "part"));
		assertEquals(List.of("WEIGHT DECFLOAT(40)", "CODE CHARACTER VARYING(32)"),
				columns(ORACLE_URL, "usage"));
	}

	@Test
	void createsBtAndLtTablesWithSqlServerTypes() throws Exception {
		assertTrue(service.generatorSDDLForBt(POOL, PART));
		assertTrue(service.generatorSDDLForLt(POOL, USAGE));
		assertEquals(List.of("CODE CHARACTER VARYING(32)", "QUANTITY INTEGER(32)",
				"WEIGHT DOUBLE PRECISION(53)", "CREATED TIMESTAMP(26)"), columns(SQLSERVER_URL, "part"));
		assertEquals(List.of("WEIGHT DOUBLE PRECISION(53)", "CODE CHARACTER VARYING(32)"),
				columns(SQLSERVER_URL, "usage"));
	}

	@Test
	void refusesAttributeMissingFromPoolOrOfUnknownTypeOrInExternalEntity() throws Exception {
		// color is not in POOL, so generation stops before any SQL is run.
		assertFalse(service.generatorODDLForBt(POOL,
				"<bt name=\"missing\"><attribute name=\"code\"/><attribute name=\"color\"/></bt>"));
		// blob has no entry in the column type table.
		assertFalse(service.generatorSDDLForLt("<attributes><attribute name=\"code\" type=\"blob\"/>"
				+ "</attributes>", "<lt name=\"odd_type\"><attribute name=\"code\"/></lt>"));
		// The Bt pulls its attribute from a local file through an external entity; the call must
		// still return false and create no table.
		Path attribute = Files.writeString(dir.resolve("attribute.xml"), "<attribute name=\"code\"/>");
		assertFalse(service.generatorODDLForBt(POOL, "<!DOCTYPE bt [<!ENTITY a SYSTEM \""
				+ attribute.toUri() + "\">]><bt name=\"external\">&a;</bt>"));
		// Each refused table must be absent, so counting its rows throws.
		assertThrows(SQLException.class, () -> rows(ORACLE_URL, "missing"));
		assertThrows(SQLException.class, () -> rows(SQLSERVER_URL, "odd_type"));
		assertThrows(SQLException.class, () -> rows(ORACLE_URL, "external"));
	}

	@Test
	void executesOneUpdate() throws Exception {
		assertTrue(service.executeUpdateOracle("CREATE TABLE doc (id INT)"));
		assertTrue(service.executeUpdateOracle("INSERT INTO doc VALUES (1)"));
		assertTrue(service.executeUpdateSQLServer("CREATE TABLE doc (id INT)"));
		// The table does not exist, so the update returns false, and the SQL Server doc table
		// stays empty.
		assertFalse(service.executeUpdateSQLServer("INSERT INTO nowhere VALUES (1)"));
		assertEquals(1, rows(ORACLE_URL, "doc"));
		assertEquals(0, rows(SQLSERVER_URL, "doc"));
	}

	@Test
	void batchCommitsAllStatements() throws Exception {
		assertTrue(service.batchExecuteUpdateOracle(new String[] {"CREATE TABLE bom (id INT)",
				"INSERT INTO bom VALUES (1)", "INSERT INTO bom VALUES (2)"}));
		assertEquals(2, rows(ORACLE_URL, "bom"));
	}

	@Test
	void batchWithBadStatementLeavesNothing() throws Exception {
		assertTrue(service.executeUpdateSQLServer("CREATE TABLE bom (id INT PRIMARY KEY)"));
		// The second insert repeats key 1, so the batch fails and the rollback also removes the
		// first insert, leaving zero rows.
		assertFalse(service.batchExecuteUpdateSQLServer(new String[] {"INSERT INTO bom VALUES (1)",
				"INSERT INTO bom VALUES (1)", "INSERT INTO bom VALUES (2)"}));
		assertEquals(0, rows(SQLSERVER_URL, "bom"));
	}

	@Test
	void altersTable() throws Exception {
		assertTrue(service.executeUpdateOracle("CREATE TABLE spec (id INT)"));
		assertTrue(service.alterTableDDLOracle("ALTER TABLE spec ADD title VARCHAR2(20)"));
		assertTrue(service.executeUpdateSQLServer("CREATE TABLE spec (id INT)"));
		assertTrue(service.alterTableDDLSQLServer("ALTER TABLE spec ADD title NVARCHAR(20)"));
		assertFalse(service.alterTableDDLSQLServer("ALTER TABLE nowhere ADD title NVARCHAR(20)"));
		// Both modes report INT as INTEGER(32) and the added VARCHAR2 or NVARCHAR column as
		// CHARACTER VARYING(20).
		assertEquals(List.of("ID INTEGER(32)", "TITLE CHARACTER VARYING(20)"), columns(ORACLE_URL, "spec"));
		assertEquals(List.of("ID INTEGER(32)", "TITLE CHARACTER VARYING(20)"), columns(SQLSERVER_URL, "spec"));
	}

	@Test
	void hasInstanceOnlyWhenTableHoldsRows() {
		assertTrue(service.executeUpdateOracle("CREATE TABLE full_t (id INT)"));
		assertTrue(service.executeUpdateOracle("INSERT INTO full_t VALUES (1)"));
		assertTrue(service.executeUpdateOracle("CREATE TABLE empty_t (id INT)"));
		assertTrue(service.hasInstanceOralce("full_t"));
		assertFalse(service.hasInstanceOralce("empty_t"));
		// A missing table gives false, the same as an empty one.
		assertFalse(service.hasInstanceOralce("absent_t"));
		assertTrue(service.executeUpdateSQLServer("CREATE TABLE full_t (id INT)"));
		assertTrue(service.executeUpdateSQLServer("INSERT INTO full_t VALUES (1)"));
		assertTrue(service.hasInstanceSQLServer("full_t"));
	}

	@Test
	void wStringArrayTravelsInAny() {
		Any any = clientOrb.create_any();
		// The non-ASCII element checks that wide strings come back unchanged through the client
		// ORB's Any.
		WStringArrayHelper.insert(any, new String[] {"part", "Stückliste"});
		assertArrayEquals(new String[] {"part", "Stückliste"}, WStringArrayHelper.extract(any));
	}

	@Test
	void serviceReferenceTravelsInAny() {
		Any any = clientOrb.create_any();
		DDLToolServiceHelper.insert(any, service);
		// The reference taken from the Any still reaches the server, so the call creates a table
		// on the Oracle database.
		assertTrue(DDLToolServiceHelper.extract(any).executeUpdateOracle("CREATE TABLE carried (id INT)"));
	}
}

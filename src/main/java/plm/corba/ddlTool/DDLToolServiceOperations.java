/*
 * Declares the twelve service operations, each returning a boolean. The POA skeleton dispatches to
 * them, and the tie forwards them to a delegate.
 */
package plm.corba.ddlTool;

public interface DDLToolServiceOperations {
	boolean generatorODDLForBt(String apContent, String btContent);

	boolean generatorSDDLForBt(String apContent, String btContent);

	boolean generatorODDLForLt(String apContent, String ltContent);

	boolean generatorSDDLForLt(String apContent, String ltContent);

	boolean executeUpdateOracle(String sql);

	boolean executeUpdateSQLServer(String sql);

	/**
	 * Array arguments travel as WStringArray sequences.
	 */
	boolean batchExecuteUpdateOracle(String[] sqlArray);

	boolean batchExecuteUpdateSQLServer(String[] sqlArray);

	boolean alterTableDDLOracle(String sql);

	boolean alterTableDDLSQLServer(String sql);

	boolean hasInstanceOralce(String name);

	boolean hasInstanceSQLServer(String name);
}

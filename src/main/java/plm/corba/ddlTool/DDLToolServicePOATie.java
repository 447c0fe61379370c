/*
 * Lets an object that only implements DDLToolServiceOperations act as a servant: each operation is
 * forwarded unchanged to the held delegate. The delegate can be replaced at any time through
 * _delegate. An optional POA given at construction overrides the default one.
 */
package plm.corba.ddlTool;

import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;

public class DDLToolServicePOATie extends DDLToolServicePOA {
	private DDLToolServiceOperations _delegate;

	private POA _poa;

	/**
	 * Leaves _poa null, so _default_POA falls back to the inherited default.
	 */
	public DDLToolServicePOATie(DDLToolServiceOperations delegate) {
		_delegate = delegate;
	}

	public DDLToolServicePOATie(DDLToolServiceOperations delegate, POA poa) {
		_delegate = delegate;
		_poa = poa;
	}

	public DDLToolService _this() {
		return DDLToolServiceHelper.narrow(_this_object());
	}

	public DDLToolService _this(ORB orb) {
		return DDLToolServiceHelper.narrow(_this_object(orb));
	}

	public DDLToolServiceOperations _delegate() {
		return _delegate;
	}

	/**
	 * Later calls go to the new delegate. Setting null makes each forwarding method throw
	 * NullPointerException.
	 */
	public void _delegate(DDLToolServiceOperations delegate) {
		_delegate = delegate;
	}

	/**
	 * Checked on every call, so a POA passed to the constructor is always preferred.
	 */
	public POA _default_POA() {
		if (_poa != null)
			return _poa;
		return super._default_POA();
	}

	/**
	 * Each forwarding method returns the delegate's result as is, and the skeleton's _invoke
	 * writes it into the reply.
	 */
	public boolean batchExecuteUpdateSQLServer(String[] sqlArray) {
		return _delegate.batchExecuteUpdateSQLServer(sqlArray);
	}

	public boolean executeUpdateSQLServer(String sql) {
		return _delegate.executeUpdateSQLServer(sql);
	}

	public boolean generatorSDDLForLt(String apContent, String ltContent) {
		return _delegate.generatorSDDLForLt(apContent, ltContent);
	}

	public boolean alterTableDDLOracle(String sql) {
		return _delegate.alterTableDDLOracle(sql);
	}

	public boolean generatorODDLForLt(String apContent, String ltContent) {
		return _delegate.generatorODDLForLt(apContent, ltContent);
	}

	public boolean executeUpdateOracle(String sql) {
		return _delegate.executeUpdateOracle(sql);
	}

	public boolean hasInstanceOralce(String name) {
		return _delegate.hasInstanceOralce(name);
	}

	public boolean hasInstanceSQLServer(String name) {
		return _delegate.hasInstanceSQLServer(name);
	}

	public boolean batchExecuteUpdateOracle(String[] sqlArray) {
		return _delegate.batchExecuteUpdateOracle(sqlArray);
	}

	public boolean alterTableDDLSQLServer(String sql) {
		return _delegate.alterTableDDLSQLServer(sql);
	}

	public boolean generatorSDDLForBt(String apContent, String btContent) {
		return _delegate.generatorSDDLForBt(apContent, btContent);
	}

	public boolean generatorODDLForBt(String apContent, String btContent) {
		return _delegate.generatorODDLForBt(apContent, btContent);
	}
}

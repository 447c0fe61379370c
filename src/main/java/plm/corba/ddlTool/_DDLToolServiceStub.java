/*
 * Client-side CORBA stub for the DDLToolService interface. Each boolean operation either marshals
 * its arguments into a remote request and reads back a single boolean reply, or, when the object
 * reference is collocated, calls the servant in the same process directly. The remote path retries
 * whenever the ORB asks for remarshalling. Every method follows the same shape, so a change to one
 * protocol step usually has to be copied into all of them.
 */
package plm.corba.ddlTool;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _DDLToolServiceStub extends ObjectImpl implements DDLToolService
{

	/**
	 * Repository ID list that ObjectImpl reports through _ids(); it must match the ID the server
	 * registers for this interface.
	 */
	private String[] ids = { "IDL:plm/corba/ddlTool/DDLToolService:1.0" };

	/**
	 * Returns the field itself, not a copy, so a caller that writes into the array changes what
	 * this stub reports.
	 */
	public String[] _ids()
	{
		return this.ids;
	}

	/**
	 * Sends the whole SQL array as one argument and returns the server's boolean. The remote and
	 * local paths below are the template that every other method in this class repeats.
	 */
	public boolean batchExecuteUpdateSQLServer(String[] sqlArray)
	{
		// _is_local() is re-checked on every pass. After a RemarshalException the loop may end and
		// fall through to the local servant path instead of resending.
		while (!_is_local())
		{
			InputStream _is = null;
			try
			{
				// The second argument true marks the request as expecting a response, which the
				// read_boolean below depends on.
				OutputStream _os = _request("batchExecuteUpdateSQLServer", true);
				// The array goes through WStringArrayHelper, the same helper
				// batchExecuteUpdateOracle uses, so both batch operations share one wire format
				// for their argument.
				WStringArrayHelper.write(_os, sqlArray);

				// _invoke sends the request and blocks for the reply. The single boolean read next
				// must match exactly what the server writes back.
				_is = _invoke(_os);
				boolean _result = _is.read_boolean();
				return _result;
			} catch (RemarshalException _rm)
			{
				// retry the request
			} catch (ApplicationException _ax)
			{
				// Any user exception from the server ends here with only its repository ID in the
				// message. Its body is never read, so any detail it carried is dropped.
				String _id = _ax.getId();
				throw new RuntimeException("Unexpected exception " + _id);
			} finally
			{
				// Runs on every exit from the try: normal return, retry and thrown exception. The
				// reply buffer is therefore released before the method returns or loops again.
				_releaseReply(_is);
			}
		}
		// Collocated path: the ORB is asked for the servant under this operation name, typed by
		// _opsClass.
		ServantObject _so = _servant_preinvoke("batchExecuteUpdateSQLServer", _opsClass);
		// A null result means the ORB cannot hand out the servant for direct calls. The operation
		// then fails with UNKNOWN instead of going back to the remote path.
		if (_so == null)
			throw new UNKNOWN("local invocations not supported!");
		// The cast relies on the servant implementing DDLToolServiceOperations, which is what
		// passing _opsClass to preinvoke requests.
		DDLToolServiceOperations _localServant = (DDLToolServiceOperations) _so.servant;
		try
		{
			return _localServant.batchExecuteUpdateSQLServer(sqlArray);
		} finally
		{
			// _servant_postinvoke must pair with each successful _servant_preinvoke; the finally
			// keeps that pairing even when the servant throws.
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Single-statement variant: the one SQL string is sent as a wide string, and the server's
	 * boolean comes back.
	 */
	public boolean executeUpdateSQLServer(String sql)
	{
		while (!_is_local())
		{
			InputStream _is = null;
			try
			{
				OutputStream _os = _request("executeUpdateSQLServer", true);
				_os.write_wstring(sql);

				_is = _invoke(_os);
				boolean _result = _is.read_boolean();
				return _result;
			} catch (RemarshalException _rm)
			{
				// retry the request
			} catch (ApplicationException _ax)
			{
				String _id = _ax.getId();
				throw new RuntimeException("Unexpected exception " + _id);
			} finally
			{
				_releaseReply(_is);
			}
		}
		ServantObject _so = _servant_preinvoke("executeUpdateSQLServer", _opsClass);
		if (_so == null)
			throw new UNKNOWN("local invocations not supported!");
		DDLToolServiceOperations _localServant = (DDLToolServiceOperations) _so.servant;
		try
		{
			return _localServant.executeUpdateSQLServer(sql);
		} finally
		{
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Two-string operation. apContent is written before ltContent, and the server reads them in
	 * that order, so swapping the writes would swap the values it sees.
	 */
	public boolean generatorSDDLForLt(String apContent, String ltContent)
	{
		while (!_is_local())
		{
			InputStream _is = null;
			try
			{
				OutputStream _os = _request("generatorSDDLForLt", true);
				_os.write_wstring(apContent);
				_os.write_wstring(ltContent);

				_is = _invoke(_os);
				boolean _result = _is.read_boolean();
				return _result;
			} catch (RemarshalException _rm)
			{
				// retry the request
			} catch (ApplicationException _ax)
			{
				String _id = _ax.getId();
				throw new RuntimeException("Unexpected exception " + _id);
			} finally
			{
				_releaseReply(_is);
			}
		}
		ServantObject _so = _servant_preinvoke("generatorSDDLForLt", _opsClass);
		if (_so == null)
			throw new UNKNOWN("local invocations not supported!");
		DDLToolServiceOperations _localServant = (DDLToolServiceOperations) _so.servant;
		try
		{
			return _localServant.generatorSDDLForLt(apContent, ltContent);
		} finally
		{
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Same one-wide-string shape as executeUpdateSQLServer, under a different operation name.
	 */
	public boolean alterTableDDLOracle(String sql)
	{
		while (!_is_local())
		{
			InputStream _is = null;
			try
			{
				OutputStream _os = _request("alterTableDDLOracle", true);
				_os.write_wstring(sql);

				_is = _invoke(_os);
				boolean _result = _is.read_boolean();
				return _result;
			} catch (RemarshalException _rm)
			{
				// retry the request
			} catch (ApplicationException _ax)
			{
				String _id = _ax.getId();
				throw new RuntimeException("Unexpected exception " + _id);
			} finally
			{
				_releaseReply(_is);
			}
		}
		ServantObject _so = _servant_preinvoke("alterTableDDLOracle", _opsClass);
		if (_so == null)
			throw new UNKNOWN("local invocations not supported!");
		DDLToolServiceOperations _localServant = (DDLToolServiceOperations) _so.servant;
		try
		{
			return _localServant.alterTableDDLOracle(sql);
		} finally
		{
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Two-argument operation with the same write order as generatorSDDLForLt; only the operation
	 * name differs on the wire.
	 */
	public boolean generatorODDLForLt(String apContent, String ltContent)
	{
		while (!_is_local())
		{
			InputStream _is = null;
			try
			{
				OutputStream _os = _request("generatorODDLForLt", true);
				_os.write_wstring(apContent);
				_os.write_wstring(ltContent);

				_is = _invoke(_os);
				boolean _result = _is.read_boolean();
				return _result;
			} catch (RemarshalException _rm)
			{
				// retry the request
			} catch (ApplicationException _ax)
			{
				String _id = _ax.getId();
				throw new RuntimeException("Unexpected exception " + _id);
			} finally
			{
				_releaseReply(_is);
			}
		}
		ServantObject _so = _servant_preinvoke("generatorODDLForLt", _opsClass);
		if (_so == null)
			throw new UNKNOWN("local invocations not supported!");
		DDLToolServiceOperations _localServant = (DDLToolServiceOperations) _so.servant;
		try
		{
			return _localServant.generatorODDLForLt(apContent, ltContent);
		} finally
		{
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Single SQL string marshalled as a wide string; the result is whatever boolean the server
	 * returns.
	 */
	public boolean executeUpdateOracle(String sql)
	{
		while (!_is_local())
		{
			InputStream _is = null;
			try
			{
				OutputStream _os = _request("executeUpdateOracle", true);
				_os.write_wstring(sql);

				_is = _invoke(_os);
				boolean _result = _is.read_boolean();
				return _result;
			} catch (RemarshalException _rm)
			{
				// retry the request
			} catch (ApplicationException _ax)
			{
				String _id = _ax.getId();
				throw new RuntimeException("Unexpected exception " + _id);
			} finally
			{
				_releaseReply(_is);
			}
		}
		ServantObject _so = _servant_preinvoke("executeUpdateOracle", _opsClass);
		if (_so == null)
			throw new UNKNOWN("local invocations not supported!");
		DDLToolServiceOperations _localServant = (DDLToolServiceOperations) _so.servant;
		try
		{
			return _localServant.executeUpdateOracle(sql);
		} finally
		{
			_servant_postinvoke(_so);
		}
	}

	/**
	 * The operation name string is sent exactly as spelled. The server dispatches on it, so
	 * correcting the spelling here alone would break the call.
	 */
	public boolean hasInstanceOralce(String name)
	{
		while (!_is_local())
		{
			InputStream _is = null;
			try
			{
				OutputStream _os = _request("hasInstanceOralce", true);
				_os.write_wstring(name);

				_is = _invoke(_os);
				boolean _result = _is.read_boolean();
				return _result;
			} catch (RemarshalException _rm)
			{
				// retry the request
			} catch (ApplicationException _ax)
			{
				String _id = _ax.getId();
				throw new RuntimeException("Unexpected exception " + _id);
			} finally
			{
				_releaseReply(_is);
			}
		}
		ServantObject _so = _servant_preinvoke("hasInstanceOralce", _opsClass);
		if (_so == null)
			throw new UNKNOWN("local invocations not supported!");
		DDLToolServiceOperations _localServant = (DDLToolServiceOperations) _so.servant;
		try
		{
			return _localServant.hasInstanceOralce(name);
		} finally
		{
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Same shape as hasInstanceOralce: one wide-string name in, one boolean out.
	 */
	public boolean hasInstanceSQLServer(String name)
	{
		while (!_is_local())
		{
			InputStream _is = null;
			try
			{
				OutputStream _os = _request("hasInstanceSQLServer", true);
				_os.write_wstring(name);

				_is = _invoke(_os);
				boolean _result = _is.read_boolean();
				return _result;
			} catch (RemarshalException _rm)
			{
				// retry the request
			} catch (ApplicationException _ax)
			{
				String _id = _ax.getId();
				throw new RuntimeException("Unexpected exception " + _id);
			} finally
			{
				_releaseReply(_is);
			}
		}
		ServantObject _so = _servant_preinvoke("hasInstanceSQLServer", _opsClass);
		if (_so == null)
			throw new UNKNOWN("local invocations not supported!");
		DDLToolServiceOperations _localServant = (DDLToolServiceOperations) _so.servant;
		try
		{
			return _localServant.hasInstanceSQLServer(name);
		} finally
		{
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Batch counterpart that uses the same array helper as batchExecuteUpdateSQLServer.
	 */
	public boolean batchExecuteUpdateOracle(String[] sqlArray)
	{
		while (!_is_local())
		{
			InputStream _is = null;
			try
			{
				OutputStream _os = _request("batchExecuteUpdateOracle", true);
				WStringArrayHelper.write(_os, sqlArray);

				_is = _invoke(_os);
				boolean _result = _is.read_boolean();
				return _result;
			} catch (RemarshalException _rm)
			{
				// retry the request
			} catch (ApplicationException _ax)
			{
				String _id = _ax.getId();
				throw new RuntimeException("Unexpected exception " + _id);
			} finally
			{
				_releaseReply(_is);
			}
		}
		ServantObject _so = _servant_preinvoke("batchExecuteUpdateOracle", _opsClass);
		if (_so == null)
			throw new UNKNOWN("local invocations not supported!");
		DDLToolServiceOperations _localServant = (DDLToolServiceOperations) _so.servant;
		try
		{
			return _localServant.batchExecuteUpdateOracle(sqlArray);
		} finally
		{
			_servant_postinvoke(_so);
		}
	}

	/**
	 * One wide-string argument; local and remote paths are identical in form to
	 * alterTableDDLOracle.
	 */
	public boolean alterTableDDLSQLServer(String sql)
	{
		while (!_is_local())
		{
			InputStream _is = null;
			try
			{
				OutputStream _os = _request("alterTableDDLSQLServer", true);
				_os.write_wstring(sql);

				_is = _invoke(_os);
				boolean _result = _is.read_boolean();
				return _result;
			} catch (RemarshalException _rm)
			{
				// retry the request
			} catch (ApplicationException _ax)
			{
				String _id = _ax.getId();
				throw new RuntimeException("Unexpected exception " + _id);
			} finally
			{
				_releaseReply(_is);
			}
		}
		ServantObject _so = _servant_preinvoke("alterTableDDLSQLServer", _opsClass);
		if (_so == null)
			throw new UNKNOWN("local invocations not supported!");
		DDLToolServiceOperations _localServant = (DDLToolServiceOperations) _so.servant;
		try
		{
			return _localServant.alterTableDDLSQLServer(sql);
		} finally
		{
			_servant_postinvoke(_so);
		}
	}

	/**
	 * apContent is written first and btContent second; that order is part of the wire contract
	 * with the server.
	 */
	public boolean generatorSDDLForBt(String apContent, String btContent)
	{
		while (!_is_local())
		{
			InputStream _is = null;
			try
			{
				OutputStream _os = _request("generatorSDDLForBt", true);
				_os.write_wstring(apContent);
				_os.write_wstring(btContent);

				_is = _invoke(_os);
				boolean _result = _is.read_boolean();
				return _result;
			} catch (RemarshalException _rm)
			{
				// retry the request
			} catch (ApplicationException _ax)
			{
				String _id = _ax.getId();
				throw new RuntimeException("Unexpected exception " + _id);
			} finally
			{
				_releaseReply(_is);
			}
		}
		ServantObject _so = _servant_preinvoke("generatorSDDLForBt", _opsClass);
		if (_so == null)
			throw new UNKNOWN("local invocations not supported!");
		DDLToolServiceOperations _localServant = (DDLToolServiceOperations) _so.servant;
		try
		{
			return _localServant.generatorSDDLForBt(apContent, btContent);
		} finally
		{
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Same two-string layout as generatorSDDLForBt; the operation name alone selects the
	 * server-side method.
	 */
	public boolean generatorODDLForBt(String apContent, String btContent)
	{
		while (!_is_local())
		{
			InputStream _is = null;
			try
			{
				OutputStream _os = _request("generatorODDLForBt", true);
				_os.write_wstring(apContent);
				_os.write_wstring(btContent);

				_is = _invoke(_os);
				boolean _result = _is.read_boolean();
				return _result;
			} catch (RemarshalException _rm)
			{
				// retry the request
			} catch (ApplicationException _ax)
			{
				String _id = _ax.getId();
				throw new RuntimeException("Unexpected exception " + _id);
			} finally
			{
				_releaseReply(_is);
			}
		}
		ServantObject _so = _servant_preinvoke("generatorODDLForBt", _opsClass);
		if (_so == null)
			throw new UNKNOWN("local invocations not supported!");
		DDLToolServiceOperations _localServant = (DDLToolServiceOperations) _so.servant;
		try
		{
			return _localServant.generatorODDLForBt(apContent, btContent);
		} finally
		{
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Static, so it is set when the class initializes, before any instance method can pass it to
	 * _servant_preinvoke; its position at the end of the class does not matter.
	 */
	public static final Class _opsClass = DDLToolServiceOperations.class;
}

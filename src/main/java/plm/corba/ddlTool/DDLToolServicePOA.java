/*
 * Server-side skeleton: the ORB calls _invoke with an operation name, which is mapped to an index.
 * That index's branch unmarshals the arguments, calls the matching abstract operation supplied by
 * a subclass, and writes the boolean result into the reply. The static name map and the switch
 * must stay in step, so adding an operation needs an entry in both. _this obtains the servant's
 * reference and narrows it through the helper.
 */
package plm.corba.ddlTool;

import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

public abstract class DDLToolServicePOA extends Servant implements
		InvokeHandler, DDLToolServiceOperations {
	// Maps operation names to the dispatch index used in _invoke
	private static final Hashtable m_opsHash;

	static {
		// Indices are arbitrary, but each must match exactly one case below. A name missing here
		// is rejected as BAD_OPERATION before any argument is read.
		m_opsHash = new Hashtable();
		m_opsHash.put("batchExecuteUpdateSQLServer", new Integer(0));
		m_opsHash.put("executeUpdateSQLServer", new Integer(1));
		m_opsHash.put("generatorSDDLForLt", new Integer(2));
		m_opsHash.put("alterTableDDLOracle", new Integer(3));
		m_opsHash.put("generatorODDLForLt", new Integer(4));
		m_opsHash.put("executeUpdateOracle", new Integer(5));
		m_opsHash.put("hasInstanceOralce", new Integer(6));
		m_opsHash.put("hasInstanceSQLServer", new Integer(7));
		m_opsHash.put("batchExecuteUpdateOracle", new Integer(8));
		m_opsHash.put("alterTableDDLSQLServer", new Integer(9));
		m_opsHash.put("generatorSDDLForBt", new Integer(10));
		m_opsHash.put("generatorODDLForBt", new Integer(11));
	}

	/**
	 * The single repository id this servant reports through _all_interfaces. It is the same id the
	 * helper checks during narrow.
	 */
	private String[] ids = {"IDL:plm/corba/ddlTool/DDLToolService:1.0"};

	public DDLToolService _this() {
		return DDLToolServiceHelper.narrow(_this_object());
	}

	public DDLToolService _this(ORB orb) {
		return DDLToolServiceHelper.narrow(_this_object(orb));
	}

	public OutputStream _invoke(String method, InputStream _input,
			ResponseHandler handler) throws SystemException {
		OutputStream _out = null;
		// Names are matched exactly and case-sensitively against the keys above.
		Integer opsIndex = (Integer) m_opsHash.get(method);
		if (null == opsIndex)
			throw new BAD_OPERATION(method + " not found");
		switch (opsIndex.intValue()) {
		case 0: {
			// Arguments must be read before createReply and in the order the client wrote them.
			// String sequences are decoded by WStringArrayHelper as a length prefix followed by
			// wide strings.
			String[] _arg0 = WStringArrayHelper.read(_input);
			_out = handler.createReply();
			_out.write_boolean(batchExecuteUpdateSQLServer(_arg0));
			break;
		}

		case 1: {
			String _arg0 = _input.read_wstring();
			_out = handler.createReply();
			_out.write_boolean(executeUpdateSQLServer(_arg0));
			break;
		}

		case 2: {
			// The first wide string becomes the first parameter, so swapping these reads would
			// swap the arguments.
			String _arg0 = _input.read_wstring();
			String _arg1 = _input.read_wstring();
			_out = handler.createReply();
			_out.write_boolean(generatorSDDLForLt(_arg0, _arg1));
			break;
		}

		case 3: {
			String _arg0 = _input.read_wstring();
			_out = handler.createReply();
			_out.write_boolean(alterTableDDLOracle(_arg0));
			break;
		}

		case 4: {
			String _arg0 = _input.read_wstring();
			String _arg1 = _input.read_wstring();
			_out = handler.createReply();
			_out.write_boolean(generatorODDLForLt(_arg0, _arg1));
			break;
		}

		case 5: {
			String _arg0 = _input.read_wstring();
			_out = handler.createReply();
			_out.write_boolean(executeUpdateOracle(_arg0));
			break;
		}

		case 6: {
			String _arg0 = _input.read_wstring();
			_out = handler.createReply();
			_out.write_boolean(hasInstanceOralce(_arg0));
			break;
		}

		case 7: {
			String _arg0 = _input.read_wstring();
			_out = handler.createReply();
			_out.write_boolean(hasInstanceSQLServer(_arg0));
			break;
		}

		case 8: {
			String[] _arg0 = WStringArrayHelper.read(_input);
			_out = handler.createReply();
			_out.write_boolean(batchExecuteUpdateOracle(_arg0));
			break;
		}

		case 9: {
			String _arg0 = _input.read_wstring();
			_out = handler.createReply();
			_out.write_boolean(alterTableDDLSQLServer(_arg0));
			break;
		}

		case 10: {
			String _arg0 = _input.read_wstring();
			String _arg1 = _input.read_wstring();
			_out = handler.createReply();
			_out.write_boolean(generatorSDDLForBt(_arg0, _arg1));
			break;
		}

		case 11: {
			String _arg0 = _input.read_wstring();
			String _arg1 = _input.read_wstring();
			_out = handler.createReply();
			_out.write_boolean(generatorODDLForBt(_arg0, _arg1));
			break;
		}
		}
		// Every mapped index has a case, so _out is non-null here. An exception thrown by an
		// operation propagates out of _invoke instead of producing a reply.
		return _out;
	}

	public String[] _all_interfaces(POA poa, byte[] obj_id) {
		return ids;
	}
}

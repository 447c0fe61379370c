/*
 * Converts DDLToolService references to and from CORBA Any values and streams, and narrows generic
 * object references to this type. Every read and extract path ends in narrow, so the type check
 * happens in one place.
 */
package plm.corba.ddlTool;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public final class DDLToolServiceHelper {
	public static void insert(Any any, DDLToolService s) {
		any.insert_Object(s);
	}

	public static DDLToolService extract(Any any) {
		return narrow(any.extract_Object());
	}

	public static TypeCode type() {
		return ORB.init().create_interface_tc("IDL:plm/corba/ddlTool/DDLToolService:1.0",
				"DDLToolService");
	}

	public static String id() {
		return "IDL:plm/corba/ddlTool/DDLToolService:1.0";
	}

	public static DDLToolService read(InputStream in) {
		return narrow(in.read_Object());
	}

	public static void write(OutputStream _out, DDLToolService s) {
		_out.write_Object(s);
	}

	/**
	 * Null and non-CORBA objects fail both tests and get BAD_PARAM, unlike the other overload,
	 * which returns null for null.
	 */
	public static DDLToolService narrow(Object obj) {
		if (obj instanceof DDLToolService)
			return (DDLToolService) obj;
		else if (obj instanceof org.omg.CORBA.Object)
			return narrow((org.omg.CORBA.Object) obj);
		throw new BAD_PARAM("Failed to narrow in helper");
	}

	public static DDLToolService narrow(org.omg.CORBA.Object obj) {
		if (obj == null)
			return null;
		try {
			return (DDLToolService) obj;
		} catch (ClassCastException c) {
			// The plain cast failed, so the reference's own repository-id check decides whether
			// its delegate is wrapped in a stub.
			if (obj._is_a("IDL:plm/corba/ddlTool/DDLToolService:1.0")) {
				_DDLToolServiceStub stub = new _DDLToolServiceStub();
				stub._set_delegate(((ObjectImpl) obj)._get_delegate());
				return stub;
			}
		}
		throw new BAD_PARAM("Narrow failed");
	}

	/**
	 * Skips the _is_a check, so any non-null reference that is not already a DDLToolService is
	 * wrapped in a stub unchecked.
	 */
	public static DDLToolService unchecked_narrow(org.omg.CORBA.Object obj) {
		if (obj == null)
			return null;
		try {
			return (DDLToolService) obj;
		} catch (ClassCastException c) {
			_DDLToolServiceStub stub = new _DDLToolServiceStub();
			stub._set_delegate(((ObjectImpl) obj)._get_delegate());
			return stub;
		}
	}
}

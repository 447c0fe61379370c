/*
 * Marshals a String array as a length-prefixed sequence of wide strings and builds the matching
 * alias TypeCode. The TypeCode is created on first use and then cached.
 */
package plm.corba.ddlTool;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class WStringArrayHelper {
	private static TypeCode _type = null;

	/**
	 * Writes the array into a scratch stream and reads it back, so the Any holds the encoded value
	 * under this alias type.
	 */
	public static void insert(Any any, String[] s) {
		any.type(type());
		OutputStream out = any.create_output_stream();
		write(out, s);
		any.read_value(out.create_input_stream(), type());
	}

	public static String[] extract(Any any) {
		return read(any.create_input_stream());
	}

	public static TypeCode type() {
		if (_type == null) {
			_type = ORB.init().create_alias_tc(
					id(),
					"WStringArray",
					ORB.init().create_sequence_tc(0,
							ORB.init().create_wstring_tc(0)));
		}
		return _type;
	}

	public static String id() {
		return "IDL:plm/corba/ddlTool/WStringArray:1.0";
	}

	public static String[] read(InputStream _in) {
		// A negative count makes the allocation throw NegativeArraySizeException. A count of zero
		// gives an empty array.
		int _l_result0 = _in.read_long();
		String _result[] = new String[_l_result0];
		for (int i = 0; i < _result.length; i++) {
			_result[i] = _in.read_wstring();
		}
		return _result;
	}

	public static void write(OutputStream _out, String _s[]) {
		_out.write_long(_s.length);
		for (int i = 0; i < _s.length; i++) {
			_out.write_wstring(_s[i]);
		}
	}
}

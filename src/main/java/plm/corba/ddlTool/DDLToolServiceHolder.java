/*
 * Carries a DDLToolService reference as a mutable value so it can be passed where a Streamable is
 * required. Reading and writing go through DDLToolServiceHelper, so value may stay null until
 * _read runs.
 */
package plm.corba.ddlTool;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class DDLToolServiceHolder implements Streamable {
	public DDLToolService value;

	public DDLToolServiceHolder() {
	}

	public DDLToolServiceHolder(DDLToolService initial) {
		value = initial;
	}

	public TypeCode _type() {
		return DDLToolServiceHelper.type();
	}

	public void _read(InputStream in) {
		value = DDLToolServiceHelper.read(in);
	}

	public void _write(OutputStream _out) {
		DDLToolServiceHelper.write(_out, value);
	}
}

/*
 * Wraps a String array so it can travel as a Streamable. Reading replaces value with a newly
 * decoded array, and writing encodes value through WStringArrayHelper under the alias TypeCode.
 */
package plm.corba.ddlTool;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class WStringArrayHolder implements Streamable {
	public String value[];

	public WStringArrayHolder() {
	}

	public WStringArrayHolder(String[] initial) {
		value = initial;
	}

	public TypeCode _type() {
		return WStringArrayHelper.type();
	}

	public void _read(InputStream in) {
		value = WStringArrayHelper.read(in);
	}

	public void _write(OutputStream out) {
		WStringArrayHelper.write(out, value);
	}
}

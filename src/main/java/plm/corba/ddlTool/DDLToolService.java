/*
 * Combines the operations contract with CORBA object identity, so a service reference can be
 * passed between processes.
 */
package plm.corba.ddlTool;

import org.omg.CORBA.portable.IDLEntity;

public interface DDLToolService extends DDLToolServiceOperations,
	org.omg.CORBA.Object, IDLEntity {
}

package plm.corba.ddlTool;

import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.Writer;
import java.util.Arrays;
import java.util.Properties;

import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

/**
 * Publishes the DDL service over CORBA and writes its IOR to the file named by ior.file.
 */
public class DDLToolServer {
	// args[0]: the settings file; the remaining arguments go to ORB.init
	public static void main(String[] args) throws Exception {
		start(args).run();
	}

	// Publishes the service and returns its ORB, ready to run
	public static ORB start(String[] args) throws Exception {
		Properties settings = new Properties();
		// A missing args[0] or an unreadable file ends start before any ORB is made.
		try (InputStream in = new FileInputStream(args[0])) {
			settings.load(in);
		}
		// GlassFish CORBA on JDK 17 fails in ORB.init without it
		System.setProperty("org.glassfish.gmbal.no.multipleUpperBoundsException", "true");
		ORB orb = ORB.init(Arrays.copyOfRange(args, 1, args.length), null);
		POA rootPOA = POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
		// Activated before the IOR is written, so a client that reads the file is served rather
		// than held.
		rootPOA.the_POAManager().activate();
		DDLToolServicePOATie tie = new DDLToolServicePOATie(
				new DDLToolServiceImpl(settings), rootPOA);
		String iorFile = settings.getProperty("ior.file");
		try (Writer out = new FileWriter(iorFile)) {
			out.write(orb.object_to_string(tie._this(orb)));
		}
		System.out.println("DDLToolService ready, IOR in " + iorFile);
		return orb;
	}
}

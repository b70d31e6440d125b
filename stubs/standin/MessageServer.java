/*
 * Stand-in for the remote message server (it can't be reached here): HTTPS on 127.0.0.1 serving,
 * at MessageService's path, the JSON held in its data file. Its key and certificate (for
 * messages.example) are made with the JDK's keytool in its key folder; trustStandIn() makes this
 * JVM's HTTPS connections trust that certificate. MessageService's host reaches 127.0.0.1
 * through the JVM's host-name setting (-Djdk.net.hosts.file=stubs/hosts).
 *
 * Run: standin.MessageServer PORT DATAFILE [KEYFOLDER]   (port 443 for MessageService's address)
 */
package standin;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class MessageServer {
	public static final String PATH = "/AppMessage/UBNTStatus/message.php";
	private static final char[] PASSWORD = "standin".toCharArray();

	private final HttpsServer server;
	private volatile File dataFile;
	/** How many times the message was fetched. */
	public volatile int served;

	public MessageServer(int port, File dataFile, File keyFolder) throws Exception {
		this.dataFile = dataFile;
		makeKeys(keyFolder);
		KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keys.init(load(new File(keyFolder, "server.p12")), PASSWORD);
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(keys.getKeyManagers(), null, null);
		server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(context));
		server.createContext(PATH, exchange -> {
			byte[] body = Files.readAllBytes(this.dataFile.toPath());
			served++;
			exchange.getResponseHeaders().add("Content-Type", "application/json");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
	}

	/** Serves another data file from now on. */
	public void setDataFile(File dataFile) {
		this.dataFile = dataFile;
	}

	public void start() {
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	private static KeyStore load(File file) throws Exception {
		KeyStore store = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(file)) {
			store.load(in, PASSWORD);
		}
		return store;
	}

	private static void keytool(String... args) throws IOException, InterruptedException {
		String[] command = new String[args.length + 1];
		command[0] = System.getProperty("java.home") + "/bin/keytool";
		System.arraycopy(args, 0, command, 1, args.length);
		Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
		String output = new String(process.getInputStream().readAllBytes());
		if (process.waitFor() != 0)
			throw new IOException("keytool: " + output);
	}

	/** The server's key pair and a trust store holding its certificate, made once a folder. */
	private static synchronized void makeKeys(File folder) throws Exception {
		File server = new File(folder, "server.p12"), trust = new File(folder, "trust.p12");
		if (server.isFile() && trust.isFile())
			return;
		folder.mkdirs();
		server.delete();
		trust.delete();
		File cert = new File(folder, "server.crt");
		String password = new String(PASSWORD);
		keytool("-genkeypair", "-alias", "server", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
				"-dname", "CN=messages.example", "-ext", "SAN=dns:messages.example", "-storetype", "PKCS12",
				"-keystore", server.getPath(), "-storepass", password, "-keypass", password);
		keytool("-exportcert", "-alias", "server", "-keystore", server.getPath(), "-storepass", password,
				"-file", cert.getPath());
		keytool("-importcert", "-noprompt", "-alias", "server", "-file", cert.getPath(), "-storetype", "PKCS12",
				"-keystore", trust.getPath(), "-storepass", password);
	}

	/** Makes this JVM's HTTPS connections trust the certificate made in keyFolder. */
	public static void trustStandIn(File keyFolder) throws Exception {
		makeKeys(keyFolder);
		TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		trust.init(load(new File(keyFolder, "trust.p12")));
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(null, trust.getTrustManagers(), null);
		HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
	}

	public static void main(String[] args) throws Exception {
		File keys = new File(args.length > 2 ? args[2] : "target/message-server");
		new MessageServer(Integer.parseInt(args[0]), new File(args[1]), keys).start();
		System.out.println("message server on 127.0.0.1:" + args[0] + PATH + " serving " + args[1]);
	}
}

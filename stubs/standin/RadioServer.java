/*
 * Stand-in for a Ubiquiti radio (a device that can't be had here): an SSH server (Apache MINA
 * sshd-core) with password authentication that answers the radio's own commands from its data
 * file and keeps what is written to it there.
 *
 * Data file: a [status] section (what mca-status prints: a first line of comma-separated identity
 * pairs, then one key=value a line), a [settings] section (the radio's /tmp/system.cfg) and a
 * [stations] section (what wstalist prints: a JSON list of stations).
 *
 * Host key: kept in DATAFILE.key beside the data file, so that a radio started again from the same
 * data file shows the same key, as a real radio keeps its key across a restart.
 *
 * Commands: mca-status, cat /tmp/system.cfg, cat > /tmp/system.cfg (settings from standard input),
 * cfgmtd -w -p /etc/ (save), /usr/etc/rc.d/rc.softrestart save (apply), wstalist, and reboot (ends
 * every session). Each command received is kept in `commands`.
 *
 * Run: standin.RadioServer HOST PORT USER PASSWORD DATAFILE
 */
package standin;

import org.apache.sshd.server.Environment;
import org.apache.sshd.server.ExitCallback;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.channel.ChannelSession;
import org.apache.sshd.server.command.Command;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.common.session.helpers.AbstractSession;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RadioServer {
	private static final String[] SECTIONS = { "status", "settings", "stations" };

	public final List<String> commands = Collections.synchronizedList(new ArrayList<String>());
	private final File dataFile;
	private final Map<String, String> data = new LinkedHashMap<String, String>();
	private final SshServer sshd;

	public RadioServer(File dataFile, String host, int port, final String user, final String password)
			throws IOException {
		this.dataFile = dataFile;
		load();
		sshd = SshServer.setUpDefaultServer();
		sshd.setHost(host);
		sshd.setPort(port);
		sshd.setKeyPairProvider(new SimpleGeneratorHostKeyProvider(new File(dataFile.getPath() + ".key").toPath()));
		sshd.setPasswordAuthenticator((u, p, session) -> user.equals(u) && password.equals(p));
		sshd.setCommandFactory((channel, command) -> new RadioCommand(command));
	}

	private synchronized void load() throws IOException {
		String section = null;
		for (String line : Files.readAllLines(dataFile.toPath(), StandardCharsets.UTF_8)) {
			if (line.matches("\\[\\w+\\]")) {
				section = line.substring(1, line.length() - 1);
				data.put(section, "");
			} else if (section != null && !line.isEmpty()) {
				data.put(section, data.get(section) + line + "\n");
			}
		}
	}

	private synchronized void save() throws IOException {
		StringBuilder text = new StringBuilder();
		for (String section : SECTIONS)
			text.append('[').append(section).append("]\n").append(section(section));
		Files.write(dataFile.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
	}

	private synchronized String section(String name) {
		return data.containsKey(name) ? data.get(name) : "";
	}

	/** The radio's settings file as it stands now. */
	public String settings() {
		return section("settings");
	}

	public void start() throws IOException {
		sshd.start();
	}

	public void stop() throws IOException {
		sshd.stop(true);
	}

	private void endSessions() {
		for (AbstractSession session : sshd.getActiveSessions())
			session.close(true);
	}

	/** Runs one command line; returns its exit status. */
	private int run(String command, InputStream in, OutputStream out) throws IOException {
		commands.add(command);
		switch (command.trim()) {
		case "mca-status":
			out.write(section("status").getBytes(StandardCharsets.UTF_8));
			return 0;
		case "cat /tmp/system.cfg":
			out.write(settings().getBytes(StandardCharsets.UTF_8));
			return 0;
		case "cat > /tmp/system.cfg":
			ByteArrayOutputStream written = new ByteArrayOutputStream();
			in.transferTo(written);
			synchronized (this) {
				data.put("settings", written.toString("UTF-8"));
				save();
			}
			return 0;
		case "wstalist":
			out.write(section("stations").getBytes(StandardCharsets.UTF_8));
			return 0;
		// Save and apply do nothing here beyond exit status 0; settings sent with cat > are
		// already kept in the data file.
		case "cfgmtd -w -p /etc/":
		case "/usr/etc/rc.d/rc.softrestart save":
			return 0;
		// A real reboot takes the radio's SSH server down for a while; this stub only closes open
		// sessions and accepts new logins at once.
		case "reboot":
			endSessions();
			return 0;
		// A shell reports an unknown command on standard error; this stub writes it to standard
		// output.
		default:
			out.write((command + ": not found\n").getBytes(StandardCharsets.UTF_8));
			return 127;
		}
	}

	private class RadioCommand implements Command {
		private final String command;
		private InputStream in;
		private OutputStream out;
		private ExitCallback exit;

		RadioCommand(String command) {
			this.command = command;
		}

		@Override
		public void setInputStream(InputStream in) {
			this.in = in;
		}

		@Override
		public void setOutputStream(OutputStream out) {
			this.out = out;
		}

		@Override
		public void setErrorStream(OutputStream err) {
		}

		@Override
		public void setExitCallback(ExitCallback exit) {
			this.exit = exit;
		}

		@Override
		public void start(ChannelSession channel, Environment env) {
			new Thread(() -> {
				int status = 1;
				try {
					status = run(command, in, out);
					out.flush();
				} catch (IOException e) {
					System.err.println("radio: " + command + ": " + e);
				}
				exit.onExit(status);
			}, "radio " + command).start();
		}

		@Override
		public void destroy(ChannelSession channel) {
		}
	}

	public static void main(String[] args) throws Exception {
		RadioServer radio = new RadioServer(new File(args[4]), args[0], Integer.parseInt(args[1]), args[2], args[3]);
		radio.start();
		System.out.println("radio on " + args[0] + ":" + args[1] + " serving " + args[4]);
		Thread.currentThread().join();
	}
}

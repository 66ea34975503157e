/*
 * Tests the BasicAuth plugin end to end: each test deletes the saved config, feeds scripted player
 * actions to Server.main through standard input, and matches the captured output against expected
 * fragments in order. Runs share state only through the config file.
 */
package me.torbefen.basicauth;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.Test;

public class authTest{
	// Runs a server on these actions; it must print these lines, in order
	void run(String actions, String... lines) throws Exception{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setIn(new ByteArrayInputStream(actions.getBytes()));
		System.setOut(new PrintStream(out));
		Server.main(null);
		System.setOut(console);
		// Fragments are joined with .* and (?s) lets dots cross newlines, so they must appear in
		// the given order with anything between them; they are regexes, so a dot in them matches
		// any character.
		assertTrue(out.toString(), out.toString().matches("(?s).*" + String.join(".*", lines) + ".*"));
	}

	@Test
	public void registerLockAndChangepass() throws Exception{
		new File("plugins/BasicAuth/config.yml").delete();
		run("A join\nA move 1 2 3\nA chat\nA damage\nA /login x\nA /changepass x y y\nA /register x\nA /register x x\nA /register x x\nA chat\nA damage\nA move 1 2 3\n"
			+ "A /changepass x\nA /changepass y z z\nA /changepass x y z\nA /changepass x y y\nB join\nB quit\nB join\nB /register p p\n",
			"A: Register using", "A is at 0.0 64.0 0.0\nA can't move\nA can't chat\nA can't damage\nA: You must", "A: You must", "A: Incorect",
			"A: You are now", "A: Sorry", "\nA is at 1.0 2.0 3.0\nA: Incorrect args", "A: That's not", "A: New Pass", "A: Change password", "B: You are now");
	}

	@Test
	public void loginReturnsToLastPlace() throws Exception{
		new File("plugins/BasicAuth/config.yml").delete();
		run("A join\nA /register x x\nA move 1 2 3\n");
		// With no fragments the pattern is (?s).*.*, so this run only has to finish.
		run("A join\n");
		run("A join\nA /login\nA /login y\nA /login x\nA move 4 5 6\nA quit\nA join\nA quit\nA join\nA /login x\n", "A: Login using", "A: Incorect",
			"A: Incorrect password\nA is at 1.0 2.0 3.0\nA: Login", "A is at 4.0 5.0 6.0\nA: Login using", "A is at 4.0 5.0 6.0\nA: Login");
	}
}

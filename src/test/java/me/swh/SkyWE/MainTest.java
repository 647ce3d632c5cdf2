/*
 * Drives the plugin end to end through the stub server's console. Each test feeds script lines as
 * standard input, then matches all captured standard output against a regular expression. A line
 * starting with prefix: is never read as input; reaching it overwrites the config file, so a later
 * reload sees that text.
 */
package me.swh.SkyWE;

import static org.junit.Assert.assertTrue;

import java.io.*;
import java.nio.file.Files;
import java.util.Vector;

import org.bukkit.Server;
import org.junit.Test;

public class MainTest {
	static final File CONFIG = new File("plugins/SwhSkyWE/config.yml");

	static void assertShows(String pattern, final String... lines) throws Exception{
		// Removes any config an earlier test wrote.
		CONFIG.delete();
		Vector<InputStream> input = new Vector<>();
		for(final String line : lines){
			input.add(line.startsWith("prefix:") ? new InputStream(){
				public int read() throws IOException{
					Files.write(CONFIG.toPath(), line.getBytes());
					// Returning -1 ends this stream at once, so the sequence moves on to the next
					// line.
					return -1;
				}
			} : new ByteArrayInputStream((line + "\n").getBytes()));
		}
		System.setIn(new SequenceInputStream(input.elements()));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		Server.main(null);
		// (?s) lets .* cross newlines; a failure prints the whole output.
		assertTrue(out.toString(), out.toString().matches("(?s).*" + pattern + ".*"));
	}

	@Test
	public void setFillsTheSelectionWithTheHeldBlock() throws Exception{
		// Slot 0 holds 7 stone of data 0. The 3 by 2 area takes 6 stone and 6 of the 12 money,
		// leaving 1 stone, so the second set is refused.
		assertShows("Done.*6 money taken.*You placed 6 blocks.*Not enough blocks.\n(\\d,64,\\d=1:0\n){6}Balance: 6.0",
				"perm skywe.use", "island 0 64 0", "give STONE 7 0", "give STONE 6 1", "pos 0 64 0 2 64 1", "money 12", "/skywe set", "/skywe set");
	}

	@Test
	public void setRefusalsInTheOrderTheyAreChecked() throws Exception{
		assertShows("not on your island.*Select an area.*leaves your island.*You need 6 money.*Block limit reached.*100 money taken.*placed 100 blocks",
				"perm skywe.use", "/skywe set", "island 0 64 0", "give STONE 200 0", "/skywe set", "pos 0 64 0 51 64 0", "/skywe set",
				"pos 0 64 0 2 64 1", "/skywe set", "money 200", "pos 0 64 0 10 64 10", "/skywe set");
	}

	@Test
	public void wandIsGivenOnce() throws Exception{
		assertShows("Wand given.*You have the wand.*Hold a block.", "perm skywe.use", "/skywe wand", "/skywe wand", "island 0 64 0", "/skywe set");
	}

	@Test
	public void helpNeedsAPlayerWithPermission() throws Exception{
		assertShows("Players only.*No permission.*plugin-dev#0000.*/skywe wand", "skywe", "/skywe", "perm skywe.use", "/skywe");
	}

	@Test
	public void reloadReadsTheChangedConfig() throws Exception{
		assertShows("Read anew.\nNot read.", "perm skywe.reload", "prefix: ''\nmessages: {ReloadSuccess: Read anew., ReloadFail: Not read.}",
				"/skywe reload", "prefix: [", "/skywe reload");
	}
}

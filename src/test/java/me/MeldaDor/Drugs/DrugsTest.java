/*
 * Runs The Drugs Plugin Through Console Lines And Checks Exactly What Comes Back. Each Test Calls
 * start To Build A Server On A Temporary Plugins Folder, Then run To Feed Lines Such As perm,
 * /drugs And click. Player Messages And One Summary Line Per Click Go To A Shared Byte Stream,
 * Which run Clears First So Only That Batch Is Returned. A Handler On The Minecraft Logger
 * Collects Logged Messages For The Enable, Disable And Reload Checks. Grants Made With perm Belong
 * To The Server That Got Them.
 */
package me.MeldaDor.Drugs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

//Runs Each Job Through The Stand-In Server, As The Start Does
public class DrugsTest {

	/**
	 * Each Expected Line Is The Player Name, ": " And The Message Plus A Newline, As The Player
	 * Prints Every Message.
	 */
	private static final String NO_PERMISSION = "bob: §0[§6Drugs§0]§4 You Do Not Have Permission For This!\n";
	private static final String HIGH = "bob: §0[§6Drugs§0]§f You Are High!\n";
	/**
	 * Item Type Ids, In The Order The effects Array Of
	 * sneakingLeftClickInSurvivalGivesEachItemsEffects Pairs With Them By Index.
	 */
	private static final String[] ITEMS = {"296", "39", "40", "289", "337", "353"};

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Logger.getLogger Gives The Same Logger For The Same Name, So A Handler Added Here Sees What
	 * Is Logged Under "Minecraft".
	 */
	private final Logger minecraft = Logger.getLogger("Minecraft");
	private final List<String> log = new ArrayList<>();
	private final Handler handler = new Handler() {
		public void publish(LogRecord record) {
			// Keeps Only The Raw Message, Without Level Or Parameters, Which Is What The log
			// Assertions Compare.
			log.add(record.getMessage());
		}

		public void flush() {
		}

		public void close() {
		}
	};
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	@Before
	public void listen() {
		minecraft.addHandler(handler);
	}

	/**
	 * The Named Logger Outlives Each Test Instance, So Without This Every Finished Test Would
	 * Leave Its Handler Attached.
	 */
	@After
	public void stopListening() {
		minecraft.removeHandler(handler);
	}

	//Starts The Server On A Temporary Plugins Folder, Then Runs The Console Lines
	private String start(boolean vault, String... lines) throws Exception {
		server = new Server(folder.getRoot(), vault, new PrintStream(out, true, StandardCharsets.UTF_8));
		return run(lines);
	}

	private String run(String... lines) {
		// Resetting After The Server Is Built Also Drops Anything Printed While The Plugin
		// Enabled.
		out.reset();
		for (String line : lines) {
			server.run(line);
		}
		return out.toString(StandardCharsets.UTF_8);
	}

	private File config() {
		// Server Puts The Data Folder Under The plugin.yml Name, Which These Tests Expect To Be
		// Drugs.
		return new File(folder.getRoot(), "Drugs/config.yml");
	}

	private void assertNothing(String click, String hand) {
		// An Ignored Click: No Effects, The Hand Unchanged, The Event Not Cancelled And No Message
		// Before The Summary.
		assertEquals("bob clicked: effects [], hand " + hand + ", cancelled false\n", run("bob click " + click));
	}

	@Test
	public void enableWithVaultWritesConfigOnlyWhenMissingAndRegistersCommandAndListener() throws Exception {
		String said = start(true, "perm bob drugs.help", "perm bob drugs.use", "bob /drugs h", "bob click left 39 2 sneaking");
		assertEquals(List.of("[Drugs] Version: 1.0, By: [MeldaDor], Has Been Enabled"), log);
		assertEquals(Files.readString(Paths.get("src/main/resources/config.yml")), Files.readString(config().toPath()));
		assertEquals("bob: §0[§6Drugs§0]§f\nbob: \nbob: \n" + HIGH + "bob clicked: effects [CONFUSION 600 1], hand 39x1, cancelled true\n", said);
		server.stop();
		Files.writeString(config().toPath(), "Option:\n  DrugDuration: 5\n");
		// With DrugDuration 5 The Effect Lasts 100 Instead Of 600, Showing The Kept File Was Read,
		// Not Overwritten.
		assertEquals(HIGH + "bob clicked: effects [CONFUSION 100 1], hand 39x1, cancelled true\n", start(true, "perm bob drugs.use", "bob click left 39 2 sneaking"));
		assertEquals("Option:\n  DrugDuration: 5\n", Files.readString(config().toPath()));
	}

	@Test
	public void enableWithoutVaultDisablesThePlugin() throws Exception {
		String said = start(false, "perm bob drugs.help", "bob /drugs", "bob click left 39 2 sneaking");
		assertEquals(List.of("[Drugs] - Disabled due to no Vault dependency found!", "[Drugs] Version: 1.0, By: [MeldaDor], Has Been Disabled"), log);
		assertFalse(config().exists());
		// Unknown command Means /drugs Got No Executor Before The Plugin Disabled, And The Click
		// Is Ignored.
		assertEquals("bob: Unknown command\nbob clicked: effects [], hand 39x2, cancelled false\n", said);
	}

	@Test
	public void stopDisablesThePlugin() throws Exception {
		start(true);
		server.stop();
		assertEquals("[Drugs] Version: 1.0, By: [MeldaDor], Has Been Disabled", log.get(1));
	}

	@Test
	public void drugsSendsUseOnlyWithHelpPermission() throws Exception {
		assertEquals(NO_PERMISSION, start(true, "perm bob drugs.reload", "bob /drugs"));
		assertEquals("bob: §0[§6Drugs§0]§f Use:\nbob: §6/drugs ?|h|help §for §6/drugs reload\nbob: Plugin Created By: [MeldaDor]\n", run("perm bob drugs.help", "bob /drugs"));
	}

	@Test
	public void helpWordsSendHeaderOnlyWithHelpPermission() throws Exception {
		assertEquals(NO_PERMISSION, start(true, "bob /drugs ?"));
		run("perm bob drugs.help");
		for (String word : new String[] {"?", "h", "H", "help", "HeLP"}) {
			assertEquals("bob: §0[§6Drugs§0]§f\nbob: \nbob: \n", run("bob /drugs " + word));
		}
	}

	@Test
	public void reloadReadsTheEditedConfigOnlyWithReloadPermission() throws Exception {
		start(true, "perm bob drugs.help", "perm bob drugs.use");
		Files.writeString(config().toPath(), "Option:\n  Strength: 3\nMessage:\n  ImOnDrugs: '&aSo &zHigh'\n");
		// The Edited File Is Not Read Until A Reload Succeeds, So After The Denied Reload The
		// Amplifier Stays 1.
		assertEquals(NO_PERMISSION + HIGH + "bob clicked: effects [CONFUSION 600 1], hand 39x1, cancelled true\n", run("bob /drugs reload", "bob click left 39 2 sneaking"));
		log.clear();
		String said = run("perm bob drugs.reload", "bob /drugs reload", "bob click left 39 2 sneaking");
		assertEquals(List.of("[Drugs] - Config Reloaded!"), log);
		// After The Reload, Strength 3 Gives Amplifier 3, And &a Becomes §a While &z Stays, Since
		// z Is No Colour Code.
		assertEquals("bob: §0[§6Drugs§0]§f Config Reloaded!\nbob: §0[§6Drugs§0]§f §aSo &zHigh\nbob clicked: effects [CONFUSION 600 3], hand 39x1, cancelled true\n", said);
	}

	@Test
	public void unknownWordOrMoreWordsSendTheUsage() throws Exception {
		String usage = "bob: /drugs [?|h|help|reload]\n";
		// Both Lines Make The Executor Return False, So Command.execute Sends plugin.yml's Usage
		// With The Label In Place Of <command>.
		assertEquals(usage + usage, start(true, "perm bob drugs.help", "perm bob drugs.reload", "bob /drugs what", "bob /drugs help me"));
	}

	@Test
	public void sneakingLeftClickInSurvivalGivesEachItemsEffects() throws Exception {
		String[] effects = {"SLOW 600 1, SLOW_DIGGING 600 1, HUNGER 600 1", "CONFUSION 600 1", "CONFUSION 600 1",
				"SPEED 600 4, FAST_DIGGING 600 4, HARM 10 1, INCREASE_DAMAGE 600 4", "SPEED 600 1, JUMP 600 1, FAST_DIGGING 600 1",
				"SPEED 600 2, FAST_DIGGING 600 2, INCREASE_DAMAGE 600 2"};
		start(true, "perm bob drugs.use");
		for (int i = 0; i < ITEMS.length; i++) {
			assertEquals(HIGH + "bob clicked: effects [" + effects[i] + "], hand " + ITEMS[i] + "x4, cancelled true\n", run("bob click left " + ITEMS[i] + " 5 sneaking"));
		}
	}

	@Test
	public void lastItemEmptiesTheHand() throws Exception {
		start(true, "perm bob drugs.use");
		for (String item : ITEMS) {
			// The Greedy (?s) Pattern Cuts Everything Up To The Last "], ", Leaving Only The Hand
			// And Cancelled Parts To Compare.
			assertEquals("hand empty, cancelled true", run("bob click left " + item + " 1 sneaking").replaceAll("(?s).*\\], ", "").trim());
		}
	}

	@Test
	public void outOfSurvivalTakesNothing() throws Exception {
		start(true, "perm bob drugs.use");
		for (String item : ITEMS) {
			assertEquals("bob: §0[§6Drugs§0]§f You Must Be In Survival To Do This!\nbob clicked: effects [], hand " + item + "x2, cancelled false\n", run("bob click left " + item + " 2 sneaking creative"));
		}
	}

	@Test
	public void clicksThatDoNothing() throws Exception {
		start(true);
		assertNothing("left 296 2 sneaking", "296x2");
		assertNothing("left 39 2 sneaking", "39x2");
		// The First Two Clicks Lack drugs.use; The Rest Each Break One Other Condition: An Item
		// Outside ITEMS, No Sneaking, A Right Click, An Empty Hand, Then Every Item Disabled In
		// The Config.
		run("perm bob drugs.use");
		assertNothing("left 1 2 sneaking", "1x2");
		assertNothing("left 353 2", "353x2");
		assertNothing("right 353 2 sneaking", "353x2");
		assertNothing("left 0 0 sneaking", "empty");
		Files.writeString(config().toPath(), "Option:\n  Enabled: {Wheat: false, BrownMushroom: false, RedMushroom: false, GunPowder: false, Clay: false, Sugar: false}\n");
		run("perm bob drugs.reload", "bob /drugs reload");
		for (String item : ITEMS) {
			assertNothing("left " + item + " 2 sneaking", item + "x2");
		}
	}
}

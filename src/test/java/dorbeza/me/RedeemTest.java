/*
 * Checks redeeming a pouch by right-click on the test server: the console command it issues, the
 * chat and title messages, and that each use takes one from the stack; also tests the bounds of
 * RedeemManager.randomNumber.
 */
package dorbeza.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import dorbeza.me.manager.RedeemManager;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class RedeemTest extends ServerTest {

    @Test
    public void usingAPouchRunsItsCommandsSendsItsMessagesAndTitleAndUsesItUp() throws Exception {
        console("pouch give Steve default 2");
        player("Steve").received.clear();
        String printed = printed("use Steve");
        // The server prints every dispatched command, so the reward amount is read back from the
        // printed eco command.
        Matcher command = Pattern.compile("CONSOLE issued server command: /eco give Steve (\\d+)").matcher(printed);
        assertTrue(printed, command.find());
        String random = command.group(1);
        // The default pouch holds 10 to 100 coins, so the drawn amount must fall in that range and
        // then appear unchanged in the chat and title lines.
        assertTrue(random, Integer.parseInt(random) >= 10 && Integer.parseInt(random) <= 100);
        assertEquals("§3[§bEpicPouches§3] §aYou opened a default pouch and got §e" + random + " §acoins!", player("Steve").received.get(0));
        // Alex, the other player online, receives the announcement.
        assertEquals("§3[§bEpicPouches§3] §eSteve §7opened a §6default §7pouch!", player("Alex").received.get(0));
        // The test server records a title as a chat line starting with title:, here the third
        // message Steve received.
        assertEquals("title: §6§ldefault pouch | §e+" + random + " coins", player("Steve").received.get(2));
        assertEquals(1, player("Steve").inventory.getItem(0).getAmount());
        // The second use takes the last pouch; the server clears a slot once its amount is zero or
        // below.
        assertTrue(printed("use Steve").contains("CONSOLE issued server command: /eco give Steve "));
        assertNull(player("Steve").inventory.getItem(0));
    }

    @Test
    public void anItemThatIsNotAPouchDoesNothing() throws Exception {
        player("Steve").inventory.setItem(0, new ItemStack(Material.STONE, 4, (short) 0));
        // Right-clicking the stone in slot 0 and the empty slot 1 must print nothing, so no
        // command was issued.
        assertEquals("", printed("use Steve") + printed("use Steve 1"));
        assertEquals(4, player("Steve").inventory.getItem(0).getAmount());
    }

    @Test
    public void randomNumberStaysWithinItsBoundsAndRefusesAMinimumAboveTheMaximum() {
        boolean[] seen = new boolean[3];
        // 300 draws between 3 and 5 must hit all three values, since the bounds are inclusive;
        // seen maps 3, 4 and 5 to indexes 0, 1 and 2, and a value outside would throw.
        for (int i = 0; i < 300; i++) {
            seen[RedeemManager.randomNumber(3, 5) - 3] = true;
        }
        assertTrue(seen[0] && seen[1] && seen[2]);
        // Equal bounds are allowed and always give that value.
        assertEquals(5, RedeemManager.randomNumber(5, 5));
        try {
            RedeemManager.randomNumber(6, 5);
            fail();
        } catch (IllegalArgumentException expected) {
            // refused
        }
    }

    /**
     * What the server prints while it runs the console line.
     */
    private static String printed(String line) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        // Standard output goes to a buffer only while the line runs and is restored in finally,
        // even when the line throws.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            console(line);
        } finally {
            System.setOut(console);
        }
        return out.toString("UTF-8");
    }
}

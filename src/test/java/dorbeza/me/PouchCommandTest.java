/*
 * Runs /pouch subcommands from the console and as players, checking the replies each sender
 * receives and what lands in player inventories.
 */
package dorbeza.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class PouchCommandTest extends ServerTest {

    @Test
    public void listShowsTheSubCommands() throws Exception {
        List<String> lines = console("pouch list");
        // The first line starts with the configured prefix, so only its end is compared.
        assertTrue(lines.get(0).endsWith("] §bCommands:"));
        assertEquals("§b/Pouch give <player> <pouch> <amount> §7- give a player pouches", lines.get(1));
    }

    @Test
    public void reloadReadsMessagesAndConfigAgain() throws Exception {
        // Both files are edited on disk before the reload, so the single reply proves both were
        // read again: the new prefix from config.yml and the new text from messages.yml.
        edit("messages.yml", "The files were reloaded.", "Read again.");
        edit("config.yml", "'&3[&bEpicPouches&3] '", "'&6[Pouch] '");
        assertEquals(Collections.singletonList("§6[Pouch] §aRead again."), console("pouch reload"));
    }

    @Test
    public void giveGivesThePouchItemsAndTellsBoth() throws Exception {
        // Sender and receiver are both told, and the three pouches sit in slot 0 as one stack of
        // amount 3.
        assertTrue(console("pouch give Steve default 3").get(0).endsWith("§aGave Steve 3 default pouches."));
        assertTrue(player("Steve").received.get(0).endsWith("§aYou received 3 default pouches."));
        assertEquals("CHEST x3 \"§6§lDefault Pouch\" [§7Right-click to open this default pouch, Steve., §7It holds §e10 §7to §e100 §7coins.] glow",
                player("Steve").inventory.getItem(0).toString());
    }

    @Test
    public void giveRefusesAnOfflinePlayerAMissingPouchAndTooLargeAnAmount() throws Exception {
        assertTrue(console("pouch give Bob default 1").get(0).endsWith("§cBob is not online."));
        assertTrue(console("pouch give Steve nope 1").get(0).endsWith("§cThe pouch nope does not exist."));
        // 63 is the largest allowed amount, so 64 is refused; slot 0 staying empty shows none of
        // the three refused commands gave anything.
        assertTrue(console("pouch give Steve default 64").get(0).endsWith("§cThe amount can be 63 at most."));
        assertNull(player("Steve").inventory.getItem(0));
    }

    @Test
    public void giveAndGiveallWithTooFewArgumentsDoNothing() throws Exception {
        // With too few arguments neither command sends the console any line.
        assertEquals(Collections.emptyList(), console("pouch giveall"));
        assertEquals(Collections.emptyList(), console("pouch give"));
    }

    @Test
    public void sgiveTellsOnlyTheSender() throws Exception {
        assertTrue(console("pouch sgive Alex default 2").get(0).endsWith("§aSilently gave Alex 2 default pouches."));
        assertEquals(2, player("Alex").inventory.getItem(0).getAmount());
        // sgive gives like give, but the receiving player gets no message.
        assertEquals(Collections.emptyList(), player("Alex").received);
    }

    @Test
    public void giveallGivesEveryPlayerAndBroadcastsUnlessTheMessageIsEmpty() throws Exception {
        List<String> lines = console("pouch giveall default 5");
        // Steve and Alex are the two players online, hence 2 players; the broadcast is the
        // console's second line and each player's last message.
        assertTrue(lines.get(0).endsWith("§aGave 2 players 5 default pouches."));
        assertTrue(lines.get(1).endsWith("§eEveryone received 5 default pouches!"));
        for (String name : Arrays.asList("Steve", "Alex")) {
            assertEquals(5, player(name).inventory.getItem(0).getAmount());
            assertEquals(lines.get(1), player(name).received.get(player(name).received.size() - 1));
        }
        // Emptying the broadcast text and reloading leaves only the sender's confirmation, so one
        // line.
        edit("messages.yml", "'%prefix%&eEveryone received %amount% %pouch% pouches!'", "''");
        console("pouch reload");
        assertEquals(1, console("pouch giveall default 5").size());
    }

    @Test
    public void aSenderWithoutThePermissionIsRefused() throws Exception {
        // Alex joined without op, and the test server grants every permission only to ops.
        console("sudo Alex pouch give Alex default 1");
        assertTrue(player("Alex").received.get(0).endsWith("§cYou do not have permission to do this."));
        assertNull(player("Alex").inventory.getItem(0));
    }
}

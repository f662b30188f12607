/*
 * Drives the pouch menu through console lines of the test server: a player opens it by command,
 * its 27 slots are checked, clicks go into it, and players join to see the startup notice.
 */
package dorbeza.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.bukkit.inventory.Inventory;
import org.junit.Test;

public class GuiTest extends ServerTest {

    @Test
    public void guiShowsTheCloseItemEveryPouchFileAndTheFiller() throws Exception {
        // Copies the default pouch file as gold.yml so the menu has two files to list; replace is
        // case-sensitive, so the lowercase default in the lore becomes gold while the name stays
        // Default Pouch.
        String gold = new String(Files.readAllBytes(new File(DATA, "pouches/default.yml").toPath()), "UTF-8");
        Files.write(new File(DATA, "pouches/gold.yml").toPath(), gold.replace("default", "gold").replace("CHEST", "GOLD_INGOT").getBytes("UTF-8"));
        console("sudo Steve pouch gui");
        Inventory gui = player("Steve").open;
        assertEquals("§3§lPouches", gui.getName());
        assertEquals(27, gui.getSize());
        assertEquals("BARRIER x1 \"§cClose\" [§7Click to close the menu, Steve.]", gui.getItem(26).toString());
        // Which pouch file lands in slot 0 and which in slot 1 is not asserted, so both slots are
        // joined and searched.
        String pouches = gui.getItem(0) + "\n" + gui.getItem(1);
        assertTrue(pouches, pouches.contains("CHEST x1 \"§6§lDefault Pouch\" [§7Right-click to open this default pouch, Steve., §7It holds §e10 §7to §e100 §7coins.] glow"));
        assertTrue(pouches, pouches.contains("GOLD_INGOT x1 \"§6§lDefault Pouch\" [§7Right-click to open this gold pouch, Steve.,"));
        // Every slot from 2 to 25, between the two pouches and the close item in slot 26, must
        // hold the filler pane.
        for (int slot = 2; slot < 26; slot++) {
            assertEquals("STAINED_GLASS_PANE:7 x1 \" \" []", gui.getItem(slot).toString());
        }
    }

    @Test
    public void clicksAreCancelledAPouchGivesOneAndTheCloseItemCloses() throws Exception {
        console("sudo Steve pouch gui");
        Inventory gui = player("Steve").open;
        // The test server removes a clicked item only when the click event is not cancelled, so
        // the pane still being in slot 2 proves the click was cancelled.
        console("click Steve 2");
        assertEquals("STAINED_GLASS_PANE:7 x1 \" \" []", gui.getItem(2).toString());
        assertNull(player("Steve").inventory.getItem(0));
        // Clicking a pouch slot must put an identical pouch into the player's first inventory
        // slot.
        console("click Steve 0");
        assertEquals(gui.getItem(0).toString(), player("Steve").inventory.getItem(0).toString());
        player("Steve").received.clear();
        // Using the given item proves it redeems like any other pouch.
        console("use Steve");
        assertTrue(player("Steve").received.get(0).contains("§aYou opened a "));
        console("click Steve 26");
        assertNull(player("Steve").open);
    }

    @Test
    public void joinShowsOnlyOpsTheNotice() throws Exception {
        // Only the op gets the four notice lines; Jeb joins without op and receives nothing.
        console("join Notch op");
        assertEquals(Arrays.asList("", "§3[§b!§3] §b§lEPIC POUCHES §3§lv1.4 §3[§b!§3]", "§b§nhttps://downloads.example/resources/plugin/", ""),
                player("Notch").received);
        console("join Jeb");
        assertEquals(Collections.emptyList(), player("Jeb").received);
    }
}

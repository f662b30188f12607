/*
 * Turns a right-click with a pouch item into a reward. The held item is recognised by a localized
 * name that PouchConfig knows. A random number between the pouch's Min and Max is drawn once and
 * shared by every command, message, broadcast and title of that redemption. Console commands run
 * first, then messages go to the player, then the server broadcast and an optional title; finally
 * one item is taken from the held stack and the click is cancelled.
 */
package dorbeza.me.manager;

import dorbeza.me.config.PouchConfig;
import dorbeza.me.utils.ColorUtil;
import dorbeza.me.utils.PrefixUtil;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class RedeemManager implements Listener {


    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent e) {
        // An interaction with an empty hand has no item to redeem.
        if (e.getItem() == null) {
            return;
        }
        // Only right-clicks, in the air or on a block, redeem; left-clicks pass through untouched.
        if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
            // Items without a localized name are never treated as pouches and keep their normal
            // behaviour.
            if (e.getItem().getItemMeta().hasLocalizedName()) {
                /**
                 * Check if the pouch does not exist
                 */
                if (!PouchConfig.exist(e.getItem().getItemMeta().getLocalizedName())) {
                    return;
                }

                NumberFormat nf = NumberFormat.getInstance(Locale.ENGLISH);
                Integer max = PouchConfig.get(e.getItem().getItemMeta().getLocalizedName()).getInt("Random.Max");
                Integer min = PouchConfig.get(e.getItem().getItemMeta().getLocalizedName()).getInt("Random.Min");
                // Drawn once, so %random% is the same number everywhere; if Min exceeds Max,
                // randomNumber throws before any command runs and the item is not consumed.
                int random = randomNumber(min, max);

                for (String command : PouchConfig.get(e.getItem().getItemMeta().getLocalizedName()).getStringList("Redeem.Commands")) {
                    // Commands are dispatched by the console sender, so they run without the
                    // player's own permissions; %random% uses grouping, so 12500 becomes "12,500".
                    Bukkit.getConsoleSender().getServer().dispatchCommand(Bukkit.getConsoleSender(), command.replace("%player%", e.getPlayer().getName()).replace("%type%", e.getItem().getItemMeta().getLocalizedName()).replace("%min%", nf.format(min)).replace("%max%", nf.format(max)).replace("%random%", nf.format(random)));
                }
                for (String message : PouchConfig.get(e.getItem().getItemMeta().getLocalizedName()).getStringList("Redeem.Messages")) {
                    // Empty entries are skipped, so a blank line in the list sends nothing.
                    if (!message.isEmpty()) {
                        e.getPlayer().sendMessage(ColorUtil.translate(message).replace("%prefix%", PrefixUtil.main()).replace("%type%", e.getItem().getItemMeta().getLocalizedName()).replace("%min%", nf.format(min)).replace("%max%", nf.format(max)).replace("%random%", nf.format(random)));
                    }
                }
                for (String message : PouchConfig.get(e.getItem().getItemMeta().getLocalizedName()).getStringList("Redeem.Broadcast")) {
                    if (!message.isEmpty()){
                        // Broadcast lines go to every online player and can name the redeemer
                        // through %player%.
                        Bukkit.broadcastMessage(ColorUtil.translate(message).replace("%prefix%", PrefixUtil.main()).replace("%player%", e.getPlayer().getName()).replace("%type%", e.getItem().getItemMeta().getLocalizedName()).replace("%min%", nf.format(min)).replace("%max%", nf.format(max)).replace("%random%", nf.format(random)));
                    }
                }
                // Title timings come from config as ints, which Bukkit treats as ticks.
                if (PouchConfig.get(e.getItem().getItemMeta().getLocalizedName()).getBoolean("Title.enabled")) {
                    e.getPlayer().sendTitle(ColorUtil.translate(PouchConfig.get(e.getItem().getItemMeta().getLocalizedName()).getString("Title.title").replace("%prefix%", PrefixUtil.main()).replace("%player%", e.getPlayer().getName()).replace("%type%", e.getItem().getItemMeta().getLocalizedName()).replace("%min%", nf.format(min)).replace("%max%", nf.format(max)).replace("%random%", nf.format(random))), ColorUtil.translate(PouchConfig.get(e.getItem().getItemMeta().getLocalizedName()).getString("Title.subtitle")).replace("%prefix%", PrefixUtil.main()).replace("%player%", e.getPlayer().getName()).replace("%type%", e.getItem().getItemMeta().getLocalizedName()).replace("%min%", nf.format(min)).replace("%max%", nf.format(max)).replace("%random%", nf.format(random)), PouchConfig.get(e.getItem().getItemMeta().getLocalizedName()).getInt("Title.fadeIn"), PouchConfig.get(e.getItem().getItemMeta().getLocalizedName()).getInt("Title.stay"), PouchConfig.get(e.getItem().getItemMeta().getLocalizedName()).getInt("Title.fadeOut"));
                }
                // One pouch is taken from the held stack only after every reward has been sent.
                e.getItem().setAmount(e.getItem().getAmount() - 1);
                /**
                 * Prevent the default interaction of the pouch item
                 */
                e.setCancelled(true);
            }
        }
    }


    /**
     * Returns a uniform value with both ends included: for min 100 and max 500, nextInt(401) gives
     * 0 to 400, and adding 100 gives 100 to 500; equal bounds always return that value.
     */
    public static int randomNumber(int minInt, int maxInt) {
        // Reversed bounds are rejected here instead of passing nextInt a bound that is not
        // positive.
        if (minInt > maxInt) {
            throw new IllegalArgumentException("Error: The maxInt is smaller than the minInt!");
        }

        Random random = new Random();
        return random.nextInt((maxInt - minInt) + 1) + minInt;
    }

}

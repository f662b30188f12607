/*
 * Checks that enabling the plugin saved its four default files into the data folder and that a
 * bare /pouch answers with the version and the hint to list commands.
 */
package dorbeza.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;

public class StartTest extends ServerTest {

    @Test
    public void enablingSavesTheDefaultFilesAndAnswersPouchWithTheHelp() throws Exception {
        for (String file : new String[] {"config.yml", "messages.yml", "inventory.yml", "pouches/default.yml"}) {
            assertTrue(file, new File(DATA, file).isFile());
        }
        assertEquals(Arrays.asList("§3[§bEpicPouches§3] §bEpicPouches §3v1.4", "§7Type §b/Pouch list §7for the commands."), console("pouch"));
    }
}

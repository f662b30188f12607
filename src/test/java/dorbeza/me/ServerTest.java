package dorbeza.me;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.BeforeClass;

/**
 * Starts the stand-in server as its console does, in target/test-server from an empty plugins/ folder
 * (each test class runs in a JVM of its own); each test starts with Steve (an op) and Alex online.
 */
public abstract class ServerTest {

    protected static final File DATA = new File("plugins/EpicPouches");

    @BeforeClass
    public static void startServer() throws Exception {
        File plugins = new File("plugins");
        // Every class starts from an empty plugins folder, so the plugin saves its default files
        // afresh.
        if (plugins.exists()) {
            try (Stream<Path> files = Files.walk(plugins.toPath())) {
                // Reverse order deletes children before their folders, as a folder deletes only
                // when empty.
                files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
            }
        }
        Server.load();
    }

    @Before
    public void joinPlayers() throws Exception {
        // Drops players from earlier tests so only Steve and Alex are online.
        Server.PLAYERS.clear();
        console("join Steve op");
        console("join Alex");
        // Steve is an op and may get the join notice; cleared so tests see only their own
        // messages.
        player("Steve").received.clear();
    }

    /**
     * Runs a console line and returns what the console received from it.
     */
    protected static List<String> console(String line) throws Exception {
        int before = Server.CONSOLE.received.size();
        Server.console(line);
        // The console list grows for the whole class; only this line's part is returned, copied so
        // later lines leave it as is.
        return new ArrayList<>(Server.CONSOLE.received.subList(before, Server.CONSOLE.received.size()));
    }

    protected static Server.OnlinePlayer player(String name) {
        return Server.player(name);
    }

    /**
     * Replaces text in a file of the data folder.
     */
    protected static void edit(String file, String line, String with) throws IOException {
        File path = new File(DATA, file);
        // Replaces every occurrence; text that is not found leaves the file unchanged without
        // error.
        Files.write(path.toPath(), new String(Files.readAllBytes(path.toPath()), "UTF-8").replace(line, with).getBytes("UTF-8"));
    }
}

/*
 * Builds a server in the given folder with the built plug-in jar in its plugins folder, and
 * captures everything it prints in one buffer. Tests send console lines through run, which returns
 * only the text those lines printed, while startOutput keeps the start log. close stops the
 * server, so it fits try-with-resources.
 */
package net.selvalor.crankedpets;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The stand-in server with target/CrankedPets.jar in its plugins folder, driven through its console.
 */
final class TestServer implements AutoCloseable {
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private final Path directory;
    final CraftServer server;
    final String startOutput;

    TestServer(Path directory) throws Exception {
        this.directory = directory;
        Files.createDirectories(directory.resolve("plugins"));
        // The source path resolves against the working directory, so the jar must be built first;
        // a missing jar or an existing copy makes Files.copy throw.
        Files.copy(Paths.get("target/CrankedPets.jar"), directory.resolve("plugins/CrankedPets.jar"));
        server = new CraftServer(directory.toFile(), new PrintStream(output, true, "UTF-8"));
        server.start();
        // Taken before any run call resets the shared buffer.
        startOutput = output.toString("UTF-8");
    }

    /** Runs console lines and returns what they printed. */
    String run(String... lines) {
        output.reset();
        for (String line : lines) server.command(line);
        return new String(output.toByteArray(), StandardCharsets.UTF_8);
    }

    Path dataFile(String name) {
        return directory.resolve("plugins/CrankedPets/" + name);
    }

    JavaPlugin plugin() {
        // get() throws NoSuchElementException when no plug-in of that name is loaded.
        return server.getPlugins().stream().filter(plugin -> plugin.getName().equals("CrankedPets")).findFirst().get();
    }

    /** Calls a public method of the plug-in, as another plug-in would. */
    Object call(Object target, String className, String methodName, Object... args) throws Exception {
        Class<?> type = Class.forName(className, true, plugin().getClass().getClassLoader());
        for (Method method : type.getMethods()) {
            // The first public method, inherited ones included, with this name and argument count
            // wins; parameter types are not checked, and getMethods has no fixed order among
            // overloads of equal arity.
            if (method.getName().equals(methodName) && method.getParameterCount() == args.length) {
                return method.invoke(target, args);
            }
        }
        throw new NoSuchMethodException(className + "." + methodName);
    }

    @Override
    public void close() throws Exception {
        server.stop();
    }
}

/*
 * Gives each subclass test a new TestServer in its own JUnit temporary folder, joins Steve as op
 * and Alex, and closes the server after the test.
 */
package net.selvalor.crankedpets;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** A fresh stand-in server for each test, with Steve (op) and Alex joined. */
abstract class ServerTest {
    protected TestServer server;

    @BeforeEach
    void startServer(@TempDir Path dir) throws Exception {
        server = new TestServer(dir);
        server.run("join Steve op", "join Alex");
    }

    @AfterEach
    void stopServer() throws Exception {
        server.close();
    }
}

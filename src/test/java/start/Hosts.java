package start;

/** Starts the hosts' stand-ins that a run of the start command asks for. */
final class Hosts {
    private Hosts() {
    }

    static void startServers() throws Exception {
        servers.StubServers.start();
    }

    static void startDevice(String file) {
        throw new AssertionError("no device stand-in in the build yet for " + file);
    }
}

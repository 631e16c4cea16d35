package start;

/** Starts the hosts' stand-ins that a run of the start command asks for. */
final class Hosts {
    private Hosts() {
    }

    static void startServers() throws Exception {
        servers.StubServers.start();
    }

    /** Starts the device stand-ins that the input file describes (stubs/standin/StandIns.java). */
    static void startDevice(String file) throws Exception {
        standin.StandIns.load(org.robolectric.RuntimeEnvironment.getApplication(), new java.io.File(file));
    }
}

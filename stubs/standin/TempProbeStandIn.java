/*
 * Stands in for the chargers' temperature probe ("Thermo..."): service 0000ffe0 with 0000ffe1 for the app's
 * heartbeat frames and 0000fff2 holding the probe's reading block, which the app reads and decodes itself. The
 * block is given to it by a run's input file or a test.
 */
package standin;

public class TempProbeStandIn extends BleStandIn {

    public static final String SERVICE = "0000ffe0-0000-1000-8000-00805f9b34fb";
    public static final String CHARACTERISTIC = "0000ffe1-0000-1000-8000-00805f9b34fb";
    public static final String READ_TEMP = "0000fff2-0000-1000-8000-00805f9b34fb";

    public TempProbeStandIn(String name, String mac) {
        super(name, mac, SERVICE, CHARACTERISTIC, CHARACTERISTIC);
    }

    /** The reading block returned by a read of 0000fff2. */
    public TempProbeStandIn reading(byte[] block) {
        readable(READ_TEMP, block);
        return this;
    }
}

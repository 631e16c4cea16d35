/*
 * Stands in for the lap timer (LapWiz / FASTLAPS timing device): service 0000fff0, the app writes its frames to
 * 0000fff3 and hears the device on 0000fff4; 0000fff1 holds the identity block the app reads (serial, firmware
 * and hardware version). Answers, pushed live and infrared frames and the identity block are given to it by a
 * run's input file or a test; the app's Device and BleDataSourceImpl2 parse them.
 */
package standin;

public class LapTimerStandIn extends BleStandIn {

    public static final String SERVICE = "0000fff0-0000-1000-8000-00805f9b34fb";
    public static final String WRITE = "0000fff3-0000-1000-8000-00805f9b34fb";
    public static final String NOTIFY = "0000fff4-0000-1000-8000-00805f9b34fb";
    public static final String READ_SN = "0000fff1-0000-1000-8000-00805f9b34fb";

    public LapTimerStandIn(String name, String mac) {
        super(name, mac, SERVICE, WRITE, NOTIFY);
    }

    /** The identity block the app reads after connecting. */
    public LapTimerStandIn identity(byte[] block) {
        readable(READ_SN, block);
        return this;
    }
}

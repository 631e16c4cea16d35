/*
 * Stands in for a charger (MC3000, NC3000, MC5000, PSU650, BD380 and the others the app lists): one service
 * 0000ffe0 whose characteristic 0000ffe1 takes the app's command frames and notifies the charger's answers. The
 * answers are the frames given to it per command (BleStandIn.reply); the app's own protocol code parses them.
 */
package standin;

public class ChargerStandIn extends BleStandIn {

    public static final String SERVICE = "0000ffe0-0000-1000-8000-00805f9b34fb";
    public static final String CHARACTERISTIC = "0000ffe1-0000-1000-8000-00805f9b34fb";

    public ChargerStandIn(String name, String mac) {
        super(name, mac, SERVICE, CHARACTERISTIC, CHARACTERISTIC);
    }
}

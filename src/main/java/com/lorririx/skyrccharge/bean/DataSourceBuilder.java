/*
 * Chooses which labelled fields to show for a charging history record, returning an ordered list
 * of string keys. The battery type splits records into three bands (3 or less, 4 to 5, above 5),
 * and within each band the operation mode selects a fixed key list. A positive cycle count adds
 * "cycle_model" and "discharge_current1" for the cycling mode of the first two bands. Any mode
 * without a case in its band produces an empty list.
 */
package com.lorririx.skyrccharge.bean;

import java.util.ArrayList;
import java.util.List;

public class DataSourceBuilder {
    /**
     * A null bean throws NullPointerException at the first getter; a new list is built on every
     * call and shares nothing with the bean.
     */
    public static List<String> buildDataSource(ChargingHistoryBean bean){
        List<String>  dataSourceList = new ArrayList<>();

        int batterType = bean.getBatterType();   // 电池型号
        int operationMode= bean.getOperationMode();  // 工作模式
        // Zero or any negative cycle count counts as not cycling.
        boolean isCycle = bean.getCycle() > 0;


        // This band also takes negative or zero battery types, since only an upper bound is
        // checked.
        if(batterType <= 3){
            switch (operationMode){
                case 0:
                    // Both branches list "cycle"; cycling inserts "cycle_model" and
                    // "discharge_current1" after it. Example: type 2, mode 0, cycle 3 gives 9
                    // keys; cycle 0 gives 7.
                    if(isCycle){
                        dataSourceList.add("charge_current1");
                        dataSourceList.add("charge_cut_off_voltage");
                        dataSourceList.add("cycle");
                        dataSourceList.add("cycle_model");
                        dataSourceList.add("discharge_current1");
                        dataSourceList.add("capacity");
                        dataSourceList.add("time");
                        dataSourceList.add("max_power1");
                        dataSourceList.add("max_temp");

                    }else {
                        dataSourceList.add("charge_current1");
                        dataSourceList.add("charge_cut_off_voltage");
                        dataSourceList.add("cycle");
                        dataSourceList.add("capacity");
                        dataSourceList.add("time");
                        dataSourceList.add("max_power1");
                        dataSourceList.add("max_temp");

                    }
                    break;

                // Modes 1, 4, 5 and 6 share the charge-only set: charge current and charge
                // cut-off, then the four common keys.
                case 1:
                case 4:
                case 5:
                case 6:
                    dataSourceList.add("charge_current1");
                    dataSourceList.add("charge_cut_off_voltage");
                    dataSourceList.add("capacity");
                    dataSourceList.add("time");
                    dataSourceList.add("max_power1");
                    dataSourceList.add("max_temp");

                    break;

                case 2:
                    dataSourceList.add("discharge_current1");
                    dataSourceList.add("discharge_cut_off_voltage");
                    dataSourceList.add("capacity");
                    dataSourceList.add("time");
                    dataSourceList.add("max_power1");
                    dataSourceList.add("max_temp");

                    break;

                // Mode 3 in this band lists both currents but only the charge cut-off voltage.
                case 3:
                    dataSourceList.add("charge_current1");
                    dataSourceList.add("discharge_current1");
                    dataSourceList.add("charge_cut_off_voltage");
                    dataSourceList.add("capacity");
                    dataSourceList.add("time");
                    dataSourceList.add("max_power1");
                    dataSourceList.add("max_temp");

                    break;
                // Modes 7 and 8 list both currents with the discharge cut-off voltage instead of
                // the charge one.
                case 7:
                case 8:
                    dataSourceList.add("charge_current1");
                    dataSourceList.add("discharge_current1");
                    dataSourceList.add("discharge_cut_off_voltage");
                    dataSourceList.add("capacity");
                    dataSourceList.add("time");
                    dataSourceList.add("max_power1");
                    dataSourceList.add("max_temp");

                    break;

            }

        }else if(batterType <= 5){

            // Here mode 3 gives the plain charge set and mode 4, not 0, is the cycling mode; modes
            // 5 and 6 have no case, so they return an empty list.
            switch (operationMode){
                case 0:
                case 1:
                case 3:
                    dataSourceList.add("charge_current1");
                    dataSourceList.add("charge_cut_off_voltage");
                    dataSourceList.add("capacity");
                    dataSourceList.add("time");
                    dataSourceList.add("max_power1");
                    dataSourceList.add("max_temp");

                    break;
                case 2:
                    dataSourceList.add("discharge_current1");
                    dataSourceList.add("discharge_cut_off_voltage");
                    dataSourceList.add("capacity");
                    dataSourceList.add("time");
                    dataSourceList.add("max_power1");
                    dataSourceList.add("max_temp");

                    break;

                case 4:
                    if(isCycle){
                        dataSourceList.add("charge_current1");
                        dataSourceList.add("charge_cut_off_voltage");
                        dataSourceList.add("cycle");
                        dataSourceList.add("cycle_model");
                        dataSourceList.add("discharge_current1");
                        dataSourceList.add("capacity");
                        dataSourceList.add("time" );
                        dataSourceList.add("max_power1");
                        dataSourceList.add("max_temp" );

                    }else{
                        dataSourceList.add("charge_current1");
                        dataSourceList.add("charge_cut_off_voltage");
                        dataSourceList.add("cycle");
                        dataSourceList.add("capacity");
                        dataSourceList.add("time");
                        dataSourceList.add("max_power1");
                        dataSourceList.add("max_temp");
                    }


                    break;
                case 7:
                case 8:
                    dataSourceList.add("charge_current1");
                    dataSourceList.add("discharge_current1");
                    dataSourceList.add("discharge_cut_off_voltage");
                    dataSourceList.add("capacity");
                    dataSourceList.add("time");
                    dataSourceList.add("max_power1");
                    dataSourceList.add("max_temp");

                    break;

            }

        }else {

            // Modes 4, 5 and 6 have no case in this band, so they return an empty list.
            switch (operationMode){
                case 0:
                case 2:
                case 3:
                    dataSourceList.add("charge_current1");
                    dataSourceList.add("charge_cut_off_voltage");
                    dataSourceList.add("capacity");
                    dataSourceList.add("time");
                    dataSourceList.add("max_power1");
                    dataSourceList.add("max_temp");


                    break;

                case 1:
                    dataSourceList.add("discharge_current1");
                    dataSourceList.add("discharge_cut_off_voltage");
                    dataSourceList.add("capacity");
                    dataSourceList.add("time");
                    dataSourceList.add("max_power1");
                    dataSourceList.add("max_temp" );

                    break;
                // Unlike modes 7 and 8 in the other bands, this set pairs both currents with the
                // charge cut-off voltage.
                case 7:
                case 8:
                    dataSourceList.add("charge_current1");
                    dataSourceList.add("discharge_current1");
                    dataSourceList.add("charge_cut_off_voltage");
                    dataSourceList.add("capacity");
                    dataSourceList.add("time");
                    dataSourceList.add("max_power1");
                    dataSourceList.add("max_temp");

                    break;

            }

        }


        // Key order follows insertion, with "capacity", "time", "max_power1" and "max_temp" always
        // last in any non-empty result.
        return dataSourceList;
    }
}

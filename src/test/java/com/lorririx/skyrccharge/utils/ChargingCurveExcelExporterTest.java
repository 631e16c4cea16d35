/*
 * Exports one channel's three voltage samples through ChargingCurveExcelExporter into an .xlsx
 * file in the app's files directory. It then reopens the file with Apache POI and checks the
 * "Charging Curve" sheet. The time column is expected to run one step past the last sample, while
 * the voltage cell of that extra row stays blank.
 */
package com.lorririx.skyrccharge.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorririx.skyrccharge.bean.NcBean;

import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/** The Excel export: the rows CurveDetailActivity's Excel file holds for the chosen channels' curves. */
@RunWith(RobolectricTestRunner.class)
public class ChargingCurveExcelExporterTest {

    @Test
    public void oneRowPerSampleAndABlankAfterTheCurveEnds() throws Exception {
        NcBean port1 = new NcBean();
        // Samples are in millivolts, and the sheet is expected to hold them as volts: 4000 becomes
        // 4.0.
        port1.setHistoryList(new ArrayList<>(Arrays.asList(4000, 4100, 4200))); // sampled every 2 s (the default)
        Map<Integer, NcBean> data = new LinkedHashMap<>();
        data.put(1, port1);
        File out = new File(RuntimeEnvironment.getApplication().getFilesDir(), "curve.xlsx");

        // Everything after the output path is passed through as given: two labels, "14", and one
        // ARGB colour per channel.
        ChargingCurveExcelExporter.exportToExcel(RuntimeEnvironment.getApplication(), data, out.getAbsolutePath(),
                "NC3000", "NC3000-1", "14", new int[]{0xff007aff});

        assertTrue(out.length() > 0);
        try (FileInputStream in = new FileInputStream(out); XSSFWorkbook wb = new XSSFWorkbook(in)) {
            XSSFSheet sheet = wb.getSheet("Charging Curve");
            // With a single channel the header sits on row index 18, so the first sample lands on
            // row 19.
            int first = 1 + 18; // one channel: the data start right below the header row 18
            // At 2 s per sample the fourth time is 0:00:06, one step past the last sample at
            // 0:00:04.
            String[] times = {"0:00:00", "0:00:02", "0:00:04", "0:00:06"};
            double[] volts = {4.0, 4.1, 4.2};
            for (int i = 0; i < times.length; i++) {
                Row row = sheet.getRow(first + i);
                assertEquals(times[i], row.getCell(0).getStringCellValue());
                if (i < volts.length) {
                    assertEquals(volts[i], row.getCell(1).getNumericCellValue(), 1e-9);
                } else {
                    // The row after the curve has a time but no voltage: its cell is BLANK rather
                    // than zero.
                    assertEquals(CellType.BLANK, row.getCell(1).getCellType());
                }
            }
        }
    }
}

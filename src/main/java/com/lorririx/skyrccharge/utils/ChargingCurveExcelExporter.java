/*
 * Builds an .xlsx report of per-channel charging voltage history with Apache POI and writes it to
 * a file path. exportToExcel is the single entry point. It picks the channels and derives a common
 * time step and row count from each channel's sample list. It then calls the writers from the top
 * of the sheet down: title block, per-channel summary rows, black chart backdrop, data header and
 * data rows, before sizing columns, anchoring a line chart over the data and recoloring its
 * series. Every section's row position is computed from the channel count, so the writers, the
 * chart anchor and the chart's data ranges share the offsets channels + 3, + 16, + 17 and + 18.
 */
package com.lorririx.skyrccharge.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import com.lorririx.module_base.utils.AppUtil;
import com.lorririx.module_base.utils.Utils;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.bean.NcBean;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DataFormat;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.usermodel.charts.AxisPosition;
import org.apache.poi.ss.usermodel.charts.ChartDataSource;
import org.apache.poi.ss.usermodel.charts.DataSources;
import org.apache.poi.ss.usermodel.charts.LegendPosition;
import org.apache.poi.ss.usermodel.charts.LineChartData;
import org.apache.poi.ss.usermodel.charts.LineChartSeries;
import org.apache.poi.ss.usermodel.charts.ValueAxis;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFChart;
import org.apache.poi.xssf.usermodel.XSSFClientAnchor;
import org.apache.poi.xssf.usermodel.XSSFDrawing;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xssf.usermodel.charts.XSSFCategoryAxis;
import org.apache.xmlbeans.XmlObject;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTLineChart;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTLineSer;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTPlotArea;
import org.openxmlformats.schemas.drawingml.x2006.main.CTLineProperties;
import org.openxmlformats.schemas.drawingml.x2006.main.CTSRgbColor;
import org.openxmlformats.schemas.drawingml.x2006.main.CTShapeProperties;
import org.openxmlformats.schemas.drawingml.x2006.main.CTSolidColorFillProperties;

/**
 * Holds no instance state: every member is static and each export call builds and closes its own
 * workbook.
 */
public class ChargingCurveExcelExporter {

    // 常量
    private static final int MAX_CHANNEL_ID = 6; // 最大通道ID
    private static final int CHART_HEIGHT_ROWS = 14; // 图表高度行数
    /**
     * Joined between the localized system label and systemInfo in the header's G cell, giving
     * label + ": Android " + systemInfo.
     */
    private static final String SYSTEM_INFO_PREFIX = ": Android ";

    /**
     * Returns nothing: an IOException while building or writing is printed and swallowed, so the
     * caller gets no failure signal, while runtime exceptions still propagate. colors gives one
     * color per chart series in sorted channel order. Colors past the channel count are not
     * applied, and channels past the color count keep the chart's default colors.
     */
    public static void exportToExcel(Context context,
                                     Map<Integer, NcBean> ncBeans,
                                     String outputPath,
                                     String modeStr,
                                     String deviceStr,
                                     String systemInfo, int[] colors) {

        // A null or empty map produces no file at all, not an empty workbook.
        if (ncBeans == null || ncBeans.isEmpty()) {
            return;
        }

        // 数据验证
        validateInput(ncBeans);

        // Only keys 0 to 8 survive, sorted ascending; this list order fixes each channel's summary
        // row (2 + index), data column (index + 1), header cell and chart series index.
        List<Integer> channels = extractAndSortValidChannels(ncBeans);

        // 计算数据参数
        int maxMinutes = 0;
        // Starts at Integer.MAX_VALUE so the first positive interval replaces it; zero or negative
        // intervals never lower it.
        int globalTimeInterval = Integer.MAX_VALUE;

        // 找出最大的总时长（秒）和最小的时间间隔
        for (Integer channelId : channels) {
            NcBean bean = ncBeans.get(channelId);
            // Channels with a missing bean or an empty history take part in neither the duration
            // nor the interval calculation.
            if (bean == null || bean.getHistoryList().isEmpty()) {
                continue;
            }
            List<Integer> voltageList = bean.getHistoryList();
            int timeInterval = bean.getTimeInterval();

            if (timeInterval > 0) {
                globalTimeInterval = Math.min(globalTimeInterval, timeInterval);
            }

            // maxMinutes actually holds the longest channel duration in seconds: sample count
            // times interval, so 120 samples every 5 s gives 600.
            int totalSeconds = voltageList.size() * timeInterval;
            maxMinutes = Math.max(maxMinutes, totalSeconds);
        }

        // 确保时间间隔有效
        if (globalTimeInterval == Integer.MAX_VALUE || globalTimeInterval <= 0) {
            // Reached when no channel had a positive interval; 1 keeps the row-count division and
            // the per-row time step from dividing by zero.
            globalTimeInterval = 1;
        }

        // 使用最小时间间隔作为采样间隔
        int samplingInterval = globalTimeInterval;

        // 计算总行数
        int totalRows = maxMinutes / globalTimeInterval + 1;

        // 限制最大行数
        if (totalRows > 10000) {
            // Example: durations 600 s and 200 s with intervals 5 s and 2 s give a 2 s step and
            // 600 / 2 + 1 = 301 rows, the extra row covering time 0. Longer sessions are cut at
            // 10000 data rows, so their tail is not exported.
            totalRows = 10000;
        }

        // 创建工作簿
        try (XSSFWorkbook wb = new XSSFWorkbook()) {
            // The only sheet in the workbook; the chart is drawn on it as well.
            XSSFSheet sheet = wb.createSheet("Charging Curve");

            // 表头区域（0-1行）
            // 表格区域（2-(channels.size() + 2)行）
            // 图表区域（(channels.size() + 3)-(channels.size() + 16)行）
            // 数据表头（channels.size() + 17行），数据区域（channels.size() + 18行开始）

            int dataStartRow = channels.size() + 18; // 数据区域开始行

            // ============ 创建样式 ============
            CellStyle redBig = createRedBigStyle(wb);
            // Each style is built once and then shared by reference across many cells instead of
            // being created per cell.
            CellStyle redBig1 = createRedBigStyle1(wb);
            CellStyle whiteInfo = createWhiteInfoStyle(wb);
            CellStyle whiteNormalHeight = createWhiteNormalStyle(wb);
            CellStyle top = createWhiteNormalTopStyle(wb);
            CellStyle bottom = createWhiteNormalBottomStyle(wb);
            CellStyle topBottom = createWhiteNormalTopBottomStyle(wb);
            CellStyle header = createWhiteHeaderStyle(wb);
            CellStyle data = createWhiteDataStyle(wb);

            // ============ 第一部分：标题和设备信息 ============
            writeTitleAndDeviceInfo(sheet, context, redBig, redBig1, whiteInfo, modeStr, deviceStr, systemInfo);

            // ============ 第二部分：表格区域 ============
            writeChannelConfigRows(sheet, ncBeans, channels, whiteNormalHeight, top, bottom, topBottom);

            // ============ 第三部分：数据表头 ============
            reserveChartArea(sheet, channels.size());
            // Runs after writeChannelConfigRows has created and blackened rows up to channels +
            // 18; the header row (channels + 17) and the data rows (from channels + 18) are
            // created again by these later calls and receive their own styles.
            writeDataHeader(sheet, channels, header);

            // ============ 第四部分：数据行 ============
            double[] minMax = writeDataRows(
                    sheet,
                    ncBeans,
                    channels,
                    totalRows,
                    samplingInterval,
                    data,
                    dataStartRow
            );
            // The smallest and largest voltage actually written, in volts, or 0 for both when no
            // cell got a value; they bound the chart's Y axis.
            double globalMinValue = minMax[0];
            double globalMaxValue = minMax[1];

            // ============ 优化列宽 ============
            adjustColumnWidths(sheet, channels.size());

            // ============ 图表 ============
            if (totalRows > 0) {
                // The chart's last data row is dataStartRow + totalRows - 1, so a positive row
                // count keeps that range from running above its start.
                createLineChart(sheet, channels, totalRows, globalMinValue, globalMaxValue,
                        dataStartRow, colors);
            }

            // ============ 隐藏多余列 ============
            for (int col = 7; col < 50; col++) {
                // Width 0 hides columns H through AX, leaving only the seven used columns A to G
                // visible.
                sheet.setColumnWidth(col, 0);
            }

            // 写入文件
            try (FileOutputStream fos = new FileOutputStream(outputPath)) {
                // Written only after every section and the chart exist; the inner try closes the
                // stream, then the outer try closes the workbook.
                wb.write(fos);
            }

        } catch (IOException e) {
            // Printed to the stack trace output and not rethrown.
            e.printStackTrace();
        }
    }

    /**
     * 第一部分：写入标题和设备信息
     */
    private static void writeTitleAndDeviceInfo(XSSFSheet sheet, Context context,
                                                CellStyle redBig, CellStyle redBig1,
                                                CellStyle whiteInfo,
                                                String modeStr, String deviceStr, String systemInfo) {
        // 第0行：标题
        Row titleRow = sheet.createRow(0);
        Cell titleCell = titleRow.createCell(0);
        titleCell.setCellValue(Utils.getContext().getString(R.string.charging_curve));
        titleCell.setCellStyle(redBig);
        // Merging A to G lets the title span the full used width; only cell A carries the text and
        // the style.
        sheet.addMergedRegion(new CellRangeAddress(0, 0, 0, 6));

        // 第1行：设备信息
        Row headRow2 = sheet.createRow(1);
        headRow2.createCell(0).setCellValue(modeStr);
        // Empty strings create cells B to D so the style loop below covers them and the black band
        // runs unbroken between the mode and device texts.
        headRow2.createCell(1).setCellValue("");
        headRow2.createCell(2).setCellValue("");
        headRow2.createCell(3).setCellValue("");
        headRow2.createCell(4).setCellValue(Utils.getContext().getString(R.string.devices) + ": " + deviceStr);
        headRow2.createCell(5).setCellValue(Utils.getContext().getString(R.string.appversion) + ": " + AppUtil.getAppVersionName(context));
        headRow2.createCell(6).setCellValue(Utils.getContext().getString(R.string.system) + SYSTEM_INFO_PREFIX + systemInfo);
        // 160 * 56 = 8960 units of 1/256 character, about 35 characters. adjustColumnWidths runs
        // later and resets column 0, and columns 4 to 6 depending on the channel count.
        sheet.setColumnWidth(0, 160 * 56);
        sheet.setColumnWidth(4, 160 * 56);
        sheet.setColumnWidth(5, 160 * 56);
        sheet.setColumnWidth(6, 160 * 56);

        // 应用样式
        headRow2.getCell(0).setCellStyle(redBig1);
        for (int i = 1; i <= 6; i++) {
            Cell cell = headRow2.getCell(i);
            if (cell != null) {
                cell.setCellStyle(whiteInfo);
            }
        }

        // 设置行高
        titleRow.setHeightInPoints(70f);
        headRow2.setHeightInPoints(35f);

    }

    /**
     * 创建充电曲线图表，支持自定义颜色
     *
     * @param sheet        工作表
     * @param channels     通道列表
     * @param totalRows    数据总行数
     * @param globalMinValue 全局最小值
     * @param globalMaxValue 全局最大值
     * @param dataStartRow 数据开始行（0-based）
     * @param colors       自定义颜色数组，每个元素对应一个通道的颜色
     */
    private static void createLineChart(XSSFSheet sheet, List<Integer> channels, int totalRows,
                                        double globalMinValue, double globalMaxValue,
                                        int dataStartRow,int[] colors) {
        // Chart container for this sheet; the anchor below is given in whole columns and rows with
        // zero offsets.
        XSSFDrawing drawing = sheet.createDrawingPatriarch();
        int channelCount = channels.size();

        // 图表锚点位置
        int chartStartRow = channelCount + 3;
        int chartStartCol = 1;
        int chartEndRow = channelCount + 16;
        int chartEndCol = 6;

        XSSFClientAnchor anchor = drawing.createAnchor(0, 0, 0, 0,
                chartStartCol, chartStartRow, chartEndCol, chartEndRow);

        // 创建图表
        XSSFChart chart = drawing.createChart(anchor);

        // 设置图例
        chart.getOrCreateLegend().setPosition(LegendPosition.TOP);

        // 创建折线图数据
        LineChartData lineData = chart.getChartDataFactory().createLineChartData();

        // 创建坐标轴
        XSSFCategoryAxis bottomAxis = chart.getChartAxisFactory().createCategoryAxis(AxisPosition.BOTTOM);
        // Time runs along a category axis at the bottom; voltage goes on a value axis at the left.
        ValueAxis leftAxis = chart.getChartAxisFactory().createValueAxis(AxisPosition.LEFT);

        // 设置Y轴最小值和最大值
        double yAxisMargin = Math.max((globalMaxValue - globalMinValue) * 0.1, 0.1);
        double yAxisMin = Math.max(0, globalMinValue - yAxisMargin);
        double yAxisMax = globalMaxValue + yAxisMargin;
        leftAxis.setMinimum(yAxisMin);
        leftAxis.setMaximum(yAxisMax);
        // Same three-decimal format as the data cells.
        leftAxis.setNumberFormat("0.000");

        // X轴数据范围（时间列）
        int dataEndRow = dataStartRow + totalRows - 1;
        ChartDataSource<Number> xs = DataSources.fromNumericCellRange(sheet,
                new CellRangeAddress(dataStartRow, dataEndRow, 0, 0));

        // 准备颜色数组（RGB格式）
        byte[][] rgbColors = new byte[colors.length][3];
        // Color.red/green/blue take the 0 to 255 channels and drop alpha. The byte cast turns
        // values above 127 negative, so the log masks with 0xFF to print them as 0 to 255.
        for (int i = 0; i < colors.length; i++) {
            int color = colors[i];
            rgbColors[i][0] = (byte) Color.red(color);
            rgbColors[i][1] = (byte) Color.green(color);
            rgbColors[i][2] = (byte) Color.blue(color);

            // 调试日志
            Log.d("ChargingCurveExcelExporter", "颜色 " + i + ": #" +
                    Integer.toHexString(color) + " -> RGB(" +
                    (rgbColors[i][0] & 0xFF) + "," +
                    (rgbColors[i][1] & 0xFF) + "," +
                    (rgbColors[i][2] & 0xFF) + ")");
        }

        // 为每个通道添加数据系列
        for (int ci = 0; ci < channels.size(); ci++) {
            // Same column mapping as writeDataRows and writeDataHeader: the first sorted channel
            // is column B.
            int channelIndex = ci + 1; // 在Excel中，通道数据从B列开始（索引1）

            // 查找该通道的最后一行（有数据的行）
            int channelEndRow = findLastNonEmptyRow(sheet, dataStartRow, dataEndRow, channelIndex);

            // Y轴数据范围
            ChartDataSource<Number> ys = DataSources.fromNumericCellRange(sheet,
                    new CellRangeAddress(dataStartRow, channelEndRow,
                            channelIndex, channelIndex));

            // Series are added in channel order; setChartColors colors them by this same index.
            LineChartSeries series = lineData.addSeries(xs, ys);
            // Title shown in the legend, the localized channel label followed by the channel id.
            series.setTitle(Utils.getContext().getString(R.string.channel) + channels.get(ci));
        }

        // 绘制图表
        chart.plot(lineData, bottomAxis, leftAxis);

        // 应用颜色
        setChartColors(chart, rgbColors);

    }

    /**
     * 设置图表颜色（独立方法，便于复用和调试）
     */
    private static void setChartColors(XSSFChart chart, byte[][] rgbColors) {
        // Every failure inside is logged and swallowed: a coloring problem leaves the default
        // series colors but never stops the export.
        try {
            // 获取 CTChart 对象
            org.openxmlformats.schemas.drawingml.x2006.chart.CTChart ctChart = chart.getCTChart();

            // 获取 CTPlotArea（绘图区域）
            CTPlotArea ctPlotArea = ctChart.getPlotArea();

            // 1. 查找折线图定义
            CTLineChart ctLineChart = null;

            // 方法1：使用 getLineChartArray(int i)
            try {
                // Three lookups run in turn, each only while ctLineChart is still null; whichever
                // succeeds yields the first line chart in the plot area, and only that one is
                // colored.
                if (ctPlotArea.sizeOfLineChartArray() > 0) {
                    ctLineChart = ctPlotArea.getLineChartArray(0);
                }
            } catch (Exception e) {
                Log.d("ChargingCurveExcelExporter", "getLineChartArray失败", e);
            }

            // 方法2：如果方法1失败，尝试使用 getLineChartList()
            if (ctLineChart == null) {
                try {
                    List<CTLineChart> lineCharts = ctPlotArea.getLineChartList();
                    if (lineCharts != null && !lineCharts.isEmpty()) {
                        ctLineChart = lineCharts.get(0);
                    }
                } catch (Exception e) {
                    Log.d("ChargingCurveExcelExporter", "getLineChartList失败", e);
                }
            }

            // 方法3：如果方法2失败，遍历所有图表类型
            if (ctLineChart == null) {
                try {
                    // selectPath("*") returns the plot area's child elements; the first
                    // CTLineChart among them is used.
                    XmlObject[] allCharts = ctPlotArea.selectPath("*");
                    for (XmlObject obj : allCharts) {
                        if (obj instanceof CTLineChart) {
                            ctLineChart = (CTLineChart) obj;
                            break;
                        }
                    }
                } catch (Exception e) {
                    Log.d("ChargingCurveExcelExporter", "selectPath失败", e);
                }
            }

            if (ctLineChart != null) {
                // 2. 获取所有数据系列
                CTLineSer[] sers = ctLineChart.getSerArray();

                // 3. 为每个数据系列设置颜色
                for (int i = 0; i < sers.length && i < rgbColors.length; i++) {
                    CTLineSer ser = sers[i];
                    byte[] rgb = rgbColors[i % rgbColors.length];

                    // 获取或创建系列的形状属性
                    CTShapeProperties spPr =
                            ser.getSpPr();
                    // Each property level is fetched and created only when absent, so existing
                    // elements are edited in place rather than duplicated.
                    if (spPr == null) {
                        spPr = ser.addNewSpPr();
                    }

                    // 设置线条颜色
                    CTLineProperties ln =
                            spPr.getLn();
                    if (ln == null) {
                        ln = spPr.addNewLn();
                    }

                    // 设置线宽（2磅）
                    ln.setW(25400);

                    // 设置线条颜色
                    CTSolidColorFillProperties solidFill =
                            ln.getSolidFill();
                    if (solidFill == null) {
                        solidFill = ln.addNewSolidFill();
                    }

                    CTSRgbColor srgbClr =
                            solidFill.getSrgbClr();
                    if (srgbClr == null) {
                        srgbClr = solidFill.addNewSrgbClr();
                    }

                    // The line stroke gets the channel's RGB.
                    srgbClr.setVal(rgb);

                    // 同时设置系列的填充颜色
                    CTSolidColorFillProperties
                            markerFill = spPr.getSolidFill();
                    // The series shape fill is set to the same RGB, separately from the line
                    // stroke.
                    if (markerFill == null) {
                        markerFill = spPr.addNewSolidFill();
                    }

                    CTSRgbColor markerColor =
                            markerFill.getSrgbClr();
                    if (markerColor == null) {
                        markerColor = markerFill.addNewSrgbClr();
                    }

                    markerColor.setVal(rgb);

                    Log.d("ChargingCurveExcelExporter", "已为系列 " + i + " 设置颜色: RGB(" +
                            (rgb[0] & 0xFF) + "," + (rgb[1] & 0xFF) + "," + (rgb[2] & 0xFF) + ")");
                }

            } else {
                Log.w("ChargingCurveExcelExporter", "未找到折线图，无法设置颜色");
            }

        } catch (Exception e) {
            Log.e("ChargingCurveExcelExporter", "设置曲线颜色失败", e);
        }
    }

    /**
     * 查找指定列中最后一行有数据的单元格
     *
     * @param sheet 工作表
     * @param startRow 开始行
     * @param endRow 结束行
     * @param colIndex 列索引
     * @return 最后一行有数据的单元格的行索引
     */
    private static int findLastNonEmptyRow(XSSFSheet sheet, int startRow, int endRow, int colIndex) {
        // Scans upward from endRow. Cells that writeDataRows only styled are blank, not numeric,
        // so only a row with a written voltage stops the scan.
        for (int row = endRow; row >= startRow; row--) {
            Row r = sheet.getRow(row);
            if (r != null) {
                Cell cell = r.getCell(colIndex);
                if (cell != null && cell.getCellType() == CellType.NUMERIC) {
                    return row;
                }
            }
        }
        // With no numeric cell the range shrinks to the one startRow cell, and that series covers
        // a single row.
        return startRow; // 如果没找到，返回起始行
    }

    /**
     * 验证输入数据
     */
    private static void validateInput(Map<Integer, NcBean> ncBeans) {
        for (Integer channelId : ncBeans.keySet()) {
            NcBean bean = ncBeans.get(channelId);

            // 检查NcBean是否有效
            if (bean == null || bean.getHistoryList() == null ||
                    bean.getHistoryList().isEmpty() || bean.getTimeInterval() <= 0) {
                break;
            }

        }
    }

    /**
     * 提取并排序有效的通道ID
     */
    private static List<Integer> extractAndSortValidChannels(Map<Integer, NcBean> ncBeans) {
        // Null keys are dropped and only ids 0 through 8 are kept; ascending order makes rows,
        // columns and series follow channel id.
        return ncBeans.keySet().stream()
                .filter(Objects::nonNull)
                .filter(id -> id >= 0 && id <= 8)
                .sorted()
                .collect(Collectors.toList());
    }

    /**
     * 写入通道配置行
     */
    private static void writeChannelConfigRows(XSSFSheet sheet, Map<Integer, NcBean> ncBeans,
                                               List<Integer> channels, CellStyle normal,
                                               CellStyle top, CellStyle bottom, CellStyle topBottom) {

        for (int ci = 0; ci < channels.size(); ci++) {
            int channelId = channels.get(ci);
            // The first channel lands on row 2, right below the title and device rows.
            int rowIdx = 2 + ci;
            Row row = sheet.createRow(rowIdx);
            row.setHeightInPoints(30f);

            NcBean bean = ncBeans.get(channelId);


            // 写入单元格
            Cell c0 = row.createCell(0);
            // Each cell is a localized label plus a value, and safeStr turns null values into
            // "--".
            c0.setCellValue(Utils.getContext().getString(R.string.channel) + ": " + channelId);
            Cell c1 = row.createCell(1);
            c1.setCellValue(Utils.getContext().getString(R.string.mode) + ": " + safeStr(bean.getModeStr()));
            Cell c2 = row.createCell(2);
            c2.setCellValue(Utils.getContext().getString(R.string.duration) + ": " + safeStr(bean.getDurationStr()));
            Cell c3 = row.createCell(3);
            String batteryTypeStr = safeStr(bean.getBatteryTypeStr());
            // The battery cell stays empty when the value is "--", whether it came from null or
            // was literally "--"; it is still styled below.
            if (!"--".equals(batteryTypeStr)) {
                c3.setCellValue(Utils.getContext().getString(R.string.battery_type) + ": " + batteryTypeStr);
            }


            // 应用样式
            if (channels.size() == 1) {
                c0.setCellStyle(topBottom);
                c1.setCellStyle(topBottom);
                c2.setCellStyle(topBottom);
                c3.setCellStyle(topBottom);
                Cell c4 = row.createCell(4);
                c4.setCellStyle(topBottom);
                Cell c5 = row.createCell(5);
                c5.setCellStyle(topBottom);
                Cell c6 = row.createCell(6);
                c6.setCellStyle(topBottom);
            } else if (ci == 0) {
                c0.setCellStyle(top);
                c1.setCellStyle(top);
                c2.setCellStyle(top);
                c3.setCellStyle(top);
                Cell c4 = row.createCell(4);
                c4.setCellStyle(top);
                Cell c5 = row.createCell(5);
                c5.setCellStyle(top);
                Cell c6 = row.createCell(6);
                c6.setCellStyle(top);
            } else if (ci == channels.size() - 1) {
                c0.setCellStyle(bottom);
                c1.setCellStyle(bottom);
                c2.setCellStyle(bottom);
                c3.setCellStyle(bottom);
                Cell c4 = row.createCell(4);
                c4.setCellStyle(bottom);
                Cell c5 = row.createCell(5);
                c5.setCellStyle(bottom);
                Cell c6 = row.createCell(6);
                c6.setCellStyle(bottom);
            } else {
                c0.setCellStyle(normal);
                c1.setCellStyle(normal);
                c2.setCellStyle(normal);
                c3.setCellStyle(normal);
                Cell c4 = row.createCell(4);
                c4.setCellStyle(normal);
                Cell c5 = row.createCell(5);
                c5.setCellStyle(normal);
                Cell c6 = row.createCell(6);
                c6.setCellStyle(normal);
            }
        }
        // Spacer row after the last channel, styled across A to G with the red top border.
        Row row1 = sheet.createRow(channels.size() + 2);
        row1.setHeightInPoints(30f);
        for (int i = 0; i < 7; i++) {
            Cell cell = row1.createCell(i);
            cell.setCellStyle(top);
        }
        // 为 channels.size()+3 到 channels.size()+18 行的所有单元格设置黑色背景和白色字体
        int startRow = channels.size() + 3;
        int endRow = channels.size() + 18;

        // 创建黑色背景+白色字体的样式
        CellStyle blackBackgroundWithWhiteFontStyle = createBlackBackgroundWithWhiteFontStyle(sheet.getWorkbook());

        for (int rowIdx = startRow; rowIdx <= endRow; rowIdx++) {
            Row row = sheet.getRow(rowIdx);
            if (row == null) {
                row = sheet.createRow(rowIdx);
            }

            // 设置A到G列（0-6列）
            for (int colIdx = 0; colIdx <= 6; colIdx++) {
                Cell cell = row.getCell(colIdx);
                if (cell == null) {
                    cell = row.createCell(colIdx);
                    // 如果单元格是空的，可以设置一个空字符串避免显示null
                    cell.setCellValue("");
                }
                cell.setCellStyle(blackBackgroundWithWhiteFontStyle);
            }
        }

    }

    /**
     * 预留图表区域
     */
    private static void reserveChartArea(XSSFSheet sheet, int channelCount) {
        // Same rows as the chart anchor, so at 25 pt each they set the chart's height on the
        // sheet.
        int startRow = channelCount + 3;
        int endRow = channelCount + 16;

        for (int i = startRow; i <= endRow; i++) {
            Row row = sheet.getRow(i);
            if (row == null) {
                row = sheet.createRow(i);
            }
            row.setHeightInPoints(25f);
        }
    }

    /**
     * 写入数据表头
     */
    private static void writeDataHeader(XSSFSheet sheet, List<Integer> channels, CellStyle headerStyle) {
        // Placed directly above dataStartRow (channels + 18), so the chart area ends one row
        // before it.
        Row headerRow = sheet.createRow(channels.size() + 17);  // 表头行
        headerRow.setHeightInPoints(30f);

        // A列：时间表头
        Cell timeHeader = headerRow.createCell(0);
        timeHeader.setCellValue(Utils.getContext().getString(R.string.time) +"(" + Utils.getContext().getString(R.string.second_times)+")");
        timeHeader.setCellStyle(headerStyle);

        // B-G列：通道表头
        for (int i = 0; i < 6; ++i) {
            Cell cell = headerRow.createCell(i + 1);
            cell.setCellStyle(headerStyle);
        }

        for (int ci = 0; ci < channels.size(); ci++) {
            int channelId = channels.get(ci);
            // Column ci + 1 matches that channel's data cells and chart series.
            Cell cell = headerRow.getCell(ci + 1);
            String voltageTypeStr = Utils.getContext().getString(R.string.voltage);
            cell.setCellValue(Utils.getContext().getString(R.string.channel)+" " + channelId + " " +voltageTypeStr+"(V)");
            cell.setCellStyle(headerStyle);
        }
    }
    /**
     * Fills totalRows rows from dataStartRow, where row k stands for k × samplingInterval seconds.
     * For each channel still within its own duration it writes a value in volts: by direct index
     * when the channel's interval is not larger than the step, otherwise by linear interpolation.
     * Channels that have ended leave a styled blank cell. Returns {min, max} over the values
     * written.
     */
    private static double[] writeDataRows(XSSFSheet sheet,
                                          Map<Integer, NcBean> ncBeans,
                                          List<Integer> channels,
                                          int totalRows,
                                          int samplingInterval,
                                          CellStyle dataStyle,
                                          int dataStartRow) {
        // Start values for the min and max; they are replaced with 0 after the loop if no cell was
        // written.
        double currentGlobalMinValue = Double.MAX_VALUE;
        double currentGlobalMaxValue = Double.MIN_VALUE;

        for (int rowOffset = 0; rowOffset < totalRows; rowOffset++) {
            // currentMinute holds seconds, not minutes: with a 2 s step, offset 3 gives 6.
            int currentMinute = rowOffset * samplingInterval;
            int excelRow = dataStartRow + rowOffset;
            Row row = sheet.createRow(excelRow);
            row.setHeightInPoints(30f);

            // 时间列
            String timeString = formatTimeAsInFile(currentMinute);
            // The time is written as "h:mm:ss" text, not a number.
            row.createCell(0).setCellValue(timeString);
            row.getCell(0).setCellStyle(dataStyle);
            // B to G are created and styled first, so channels with no value still look uniform
            // and getCell below finds the cell.
            for (int i = 1; i <= 6; i++) {
                Cell cell = row.createCell(i);
                cell.setCellStyle(dataStyle);
            }

            // 遍历所有通道
            for (int ci = 0; ci < channels.size(); ci++) {
                int channelId = channels.get(ci);
                NcBean bean = ncBeans.get(channelId);
                if (bean == null || bean.getHistoryList() == null || bean.getHistoryList().isEmpty())
                    continue;

                List<Integer> voltageList = bean.getHistoryList();
                int timeInterval = bean.getTimeInterval();
                int channelTotalSeconds = voltageList.size() * timeInterval;

                // Stops a shorter channel: 100 samples at 2 s last 200 s, so from row time 200 on
                // its cell stays blank.
                if (currentMinute >= channelTotalSeconds) {
                    continue;
                }

                double voltageValue;

                // Example: step 2 s and channel interval 5 s at time 6 s interpolates between
                // sample 1 (5 s) and sample 2 (10 s).
                if (timeInterval > samplingInterval) {
                    voltageValue = interpolateVoltage(bean, currentMinute);
                } else {
                    // Integer division picks the sample taken at or before this time: interval 2
                    // at 6 s gives index 3.
                    int dataIndex = currentMinute / timeInterval;
                    if (dataIndex < voltageList.size()) {
                        int rawVoltage = voltageList.get(dataIndex);
                        // The stored integer divided by 1000 gives the volt value shown with three
                        // decimals.
                        voltageValue = rawVoltage / 1000.0;
                    } else {
                        int lastVoltage = voltageList.get(voltageList.size() - 1);
                        voltageValue = lastVoltage / 1000.0;
                    }
                }

                Cell dataCell = row.getCell(ci + 1);
                dataCell.setCellValue(voltageValue);

                currentGlobalMinValue = Math.min(currentGlobalMinValue, voltageValue);
                currentGlobalMaxValue = Math.max(currentGlobalMaxValue, voltageValue);
            }
        }

        // With no value written both ends become 0, and createLineChart then uses an axis of 0 to
        // 0.1.
        double finalMinValue = currentGlobalMinValue == Double.MAX_VALUE ? 0 : currentGlobalMinValue;
        double finalMaxValue = currentGlobalMaxValue == Double.MIN_VALUE ? 0 : currentGlobalMaxValue;

        return new double[]{finalMinValue, finalMaxValue};
    }

    /**
     * 优化列宽
     */
    private static void adjustColumnWidths(XSSFSheet sheet, int channelCount) {
        // 设置第0列的宽度（单位为1/256字符宽度）
        sheet.setColumnWidth(0, 90 * 128);

        // 设置其他列的宽度
        for (int i = 1; i <= Math.min(channelCount, MAX_CHANNEL_ID); i++) {
            // Column A gets 90 * 128 = 11520 units, about 45 characters, replacing the
            // title-section width. Channel columns get 50 * 128 = 6400, about 25 characters. With
            // 5 channels, columns 1 to 5 change and column 6 keeps the 8960 from the title
            // section.
            sheet.setColumnWidth(i, 50 * 128);
        }

        // 如果通道数少于4，也设置默认宽度
        if (channelCount < 4) {
            // With fewer than 4 channels all of B to G get 6400, which also narrows the E to G
            // widths set for the device info row.
            for (int i = 1; i <= 6; i++) {
                sheet.setColumnWidth(i, 50 * 128);
            }
        }
    }

    /**
     * The "--" for null also tells writeChannelConfigRows to leave the battery cell empty.
     */
    private static String safeStr(String str) {
        return str == null ? "--" : str;
    }

    /**
     * The argument is seconds: 3725 gives "1:02:05". Hours do not wrap at 24, so 90000 gives
     * "25:00:00".
     */
    private static String formatTimeAsInFile(int minutes) {
        int hours = minutes / 3600;
        int mins = (minutes % 3600) / 60;
        int secs = minutes % 60;
        return String.format("%d:%02d:%02d", hours, mins, secs);
    }

    // ============ 样式创建方法 ============
    private static CellStyle createRedBigStyle(XSSFWorkbook wb) {
        // Title style: 36 pt bold red on solid black, centered both ways. Each style method
        // creates its own Font, so no font is shared between styles.
        CellStyle style = wb.createCellStyle();
        Font font = wb.createFont();
        font.setColor(IndexedColors.RED.getIndex());
        font.setFontName("Microsoft YaHei");
        font.setBold(true);
        font.setFontHeightInPoints((short) 36);
        style.setFont(font);
        style.setFillPattern(FillPatternType.SOLID_FOREGROUND);
        style.setFillForegroundColor(IndexedColors.BLACK.getIndex());
        style.setAlignment(HorizontalAlignment.CENTER);
        style.setVerticalAlignment(VerticalAlignment.CENTER);
        return style;
    }

    private static CellStyle createRedBigStyle1(XSSFWorkbook wb) {
        // Mode cell style: 24 pt red, not bold, thin borders on all sides with red top and bottom.
        // Only vertical alignment is set.
        CellStyle style = wb.createCellStyle();
        Font font = wb.createFont();
        font.setColor(IndexedColors.RED.getIndex());
        font.setFontName("Arial");
        font.setFontHeightInPoints((short) 24);
        style.setFont(font);
        style.setFillPattern(FillPatternType.SOLID_FOREGROUND);
        style.setFillForegroundColor(IndexedColors.BLACK.getIndex());
        style.setBorderTop(BorderStyle.THIN);
        style.setBorderBottom(BorderStyle.THIN);
        style.setBorderLeft(BorderStyle.THIN);
        style.setBorderRight(BorderStyle.THIN);
        style.setTopBorderColor(IndexedColors.RED.getIndex());
        style.setBottomBorderColor(IndexedColors.RED.getIndex());
        style.setVerticalAlignment(VerticalAlignment.CENTER);
        return style;
    }

    private static CellStyle createWhiteInfoStyle(XSSFWorkbook wb) {
        // Device info style for B to G of the second row: 12 pt bold white, centered, with red top
        // and bottom borders.
        CellStyle style = wb.createCellStyle();
        Font font = wb.createFont();
        font.setColor(IndexedColors.WHITE.getIndex());
        font.setFontName("宋体");
        font.setBold(true);
        font.setFontHeightInPoints((short) 12);
        style.setFont(font);
        style.setFillPattern(FillPatternType.SOLID_FOREGROUND);
        style.setFillForegroundColor(IndexedColors.BLACK.getIndex());
        style.setBorderTop(BorderStyle.THIN);
        style.setBorderBottom(BorderStyle.THIN);
        style.setBorderLeft(BorderStyle.THIN);
        style.setBorderRight(BorderStyle.THIN);
        style.setTopBorderColor(IndexedColors.RED.getIndex());
        style.setBottomBorderColor(IndexedColors.RED.getIndex());
        style.setAlignment(HorizontalAlignment.CENTER);
        style.setVerticalAlignment(VerticalAlignment.CENTER);
        return style;
    }

    private static CellStyle createWhiteNormalStyle(XSSFWorkbook wb) {
        // Middle channel rows: black top and bottom border colors, which blend into the black
        // fill.
        CellStyle style = wb.createCellStyle();
        Font font = wb.createFont();
        font.setColor(IndexedColors.WHITE.getIndex());
        font.setFontName("宋体");
        font.setBold(true);
        font.setFontHeightInPoints((short) 12);
        style.setFont(font);
        style.setFillPattern(FillPatternType.SOLID_FOREGROUND);
        style.setFillForegroundColor(IndexedColors.BLACK.getIndex());
        style.setBorderTop(BorderStyle.THIN);
        style.setBorderBottom(BorderStyle.THIN);
        style.setBorderLeft(BorderStyle.THIN);
        style.setBorderRight(BorderStyle.THIN);
        style.setTopBorderColor(IndexedColors.BLACK.getIndex());
        style.setBottomBorderColor(IndexedColors.BLACK.getIndex());
        style.setVerticalAlignment(VerticalAlignment.CENTER);
        return style;
    }

    private static CellStyle createWhiteNormalTopStyle(XSSFWorkbook wb) {
        // First of several channel rows: red top border opens the frame.
        CellStyle style = wb.createCellStyle();
        Font font = wb.createFont();
        font.setColor(IndexedColors.WHITE.getIndex());
        font.setFontName("宋体");
        font.setBold(true);
        font.setFontHeightInPoints((short) 12);
        style.setFont(font);
        style.setFillPattern(FillPatternType.SOLID_FOREGROUND);
        style.setFillForegroundColor(IndexedColors.BLACK.getIndex());
        style.setBorderTop(BorderStyle.THIN);
        style.setBorderBottom(BorderStyle.THIN);
        style.setBorderLeft(BorderStyle.THIN);
        style.setBorderRight(BorderStyle.THIN);
        style.setTopBorderColor(IndexedColors.RED.getIndex());
        style.setBottomBorderColor(IndexedColors.BLACK.getIndex());
        style.setVerticalAlignment(VerticalAlignment.CENTER);
        return style;
    }

    private static CellStyle createWhiteNormalBottomStyle(XSSFWorkbook wb) {
        // Last of several channel rows: only the bottom border color is set, to red, closing the
        // frame.
        CellStyle style = wb.createCellStyle();
        Font font = wb.createFont();
        font.setColor(IndexedColors.WHITE.getIndex());
        font.setFontName("宋体");
        font.setBold(true);
        font.setFontHeightInPoints((short) 12);
        style.setFont(font);
        style.setFillPattern(FillPatternType.SOLID_FOREGROUND);
        style.setFillForegroundColor(IndexedColors.BLACK.getIndex());
        style.setBorderTop(BorderStyle.THIN);
        style.setBorderBottom(BorderStyle.THIN);
        style.setBorderLeft(BorderStyle.THIN);
        style.setBorderRight(BorderStyle.THIN);
        style.setBottomBorderColor(IndexedColors.RED.getIndex());
        style.setVerticalAlignment(VerticalAlignment.CENTER);
        return style;
    }

    private static CellStyle createWhiteNormalTopBottomStyle(XSSFWorkbook wb) {
        // A lone channel row gets both red edges.
        CellStyle style = wb.createCellStyle();
        Font font = wb.createFont();
        font.setColor(IndexedColors.WHITE.getIndex());
        font.setFontName("宋体");
        font.setBold(true);
        font.setFontHeightInPoints((short) 12);
        style.setFont(font);
        style.setFillPattern(FillPatternType.SOLID_FOREGROUND);
        style.setFillForegroundColor(IndexedColors.BLACK.getIndex());
        style.setBorderTop(BorderStyle.THIN);
        style.setBorderBottom(BorderStyle.THIN);
        style.setBorderLeft(BorderStyle.THIN);
        style.setBorderRight(BorderStyle.THIN);
        style.setTopBorderColor(IndexedColors.RED.getIndex());
        style.setBottomBorderColor(IndexedColors.RED.getIndex());
        style.setVerticalAlignment(VerticalAlignment.CENTER);
        return style;
    }

    private static CellStyle createWhiteHeaderStyle(XSSFWorkbook wb) {
        // Data header style: 12 pt white on black, centered, without borders.
        CellStyle style = wb.createCellStyle();
        Font font = wb.createFont();
        font.setColor(IndexedColors.WHITE.getIndex());
        font.setFontName("Arial");
        font.setFontHeightInPoints((short) 12);
        style.setFont(font);
        style.setFillPattern(FillPatternType.SOLID_FOREGROUND);
        style.setFillForegroundColor(IndexedColors.BLACK.getIndex());
        style.setAlignment(HorizontalAlignment.CENTER);
        style.setVerticalAlignment(VerticalAlignment.CENTER);
        return style;
    }

    private static CellStyle createWhiteDataStyle(XSSFWorkbook wb) {
        CellStyle style = wb.createCellStyle();
        Font font = wb.createFont();
        font.setColor(IndexedColors.WHITE.getIndex());
        font.setFontName("Arial");
        font.setFontHeightInPoints((short) 12);
        style.setFont(font);
        style.setFillPattern(FillPatternType.SOLID_FOREGROUND);
        style.setFillForegroundColor(IndexedColors.BLACK.getIndex());
        // "0.000" shows numeric voltage cells with three decimals; the text time cells are not
        // affected.
        DataFormat format = wb.createDataFormat();
        style.setDataFormat(format.getFormat("0.000"));
        style.setAlignment(HorizontalAlignment.CENTER);
        style.setVerticalAlignment(VerticalAlignment.CENTER);
        return style;
    }

    /**
     * 创建黑色背景白色字体的文本样式
     */
    private static CellStyle createBlackBackgroundWithWhiteFontStyle(XSSFWorkbook workbook) {
        // Backdrop style for the chart area: black fill with 11 pt white text, and no borders or
        // alignment.
        CellStyle style = workbook.createCellStyle();

        // 设置黑色背景
        style.setFillPattern(FillPatternType.SOLID_FOREGROUND);
        style.setFillForegroundColor(IndexedColors.BLACK.getIndex());

        // 设置白色字体
        Font font = workbook.createFont();
        font.setColor(IndexedColors.WHITE.getIndex());
        font.setFontName("Arial");
        font.setFontHeightInPoints((short) 11);
        style.setFont(font);

        return style;
    }

    /**
     * Linear interpolation of one channel's voltage at targetSeconds, used when its sample
     * interval is wider than the sheet's time step.
     */
    private static double interpolateVoltage(NcBean bean, int targetSeconds) {
        List<Integer> voltageList = bean.getHistoryList();
        int timeInterval = bean.getTimeInterval();

        // 计算数据点的总时长（秒）
        int dataDuration = (voltageList.size() - 1) * timeInterval;

        // At or past the last sample the last value is returned; an empty list gives 0.
        if (targetSeconds >= dataDuration) {
            // 超出数据范围，返回最后一个值
            int lastVoltage = voltageList.isEmpty() ? 0 : voltageList.get(voltageList.size() - 1);
            return lastVoltage / 1000.0;
        }

        // 找到前后两个数据点
        int lowerIndex = targetSeconds / timeInterval;
        int lowerSeconds = lowerIndex * timeInterval;
        int upperIndex = lowerIndex + 1;
        int upperSeconds = upperIndex * timeInterval;

        // 获取电压值
        double lowerVoltage = voltageList.get(lowerIndex) / 1000.0;

        // If the upper sample would lie past the last one, the lower value is returned without
        // interpolating.
        if (upperSeconds > dataDuration) {
            return lowerVoltage;
        }

        double upperVoltage = voltageList.get(upperIndex) / 1000.0;

        // 线性插值
        double ratio = (double)(targetSeconds - lowerSeconds) / (upperSeconds - lowerSeconds);
        return lowerVoltage + ratio * (upperVoltage - lowerVoltage);
    }
}

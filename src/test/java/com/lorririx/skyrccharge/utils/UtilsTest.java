/*
 * Unit checks for static helpers, with no Android runtime involved. They cover hex encoding and
 * parsing in HexUtil, decimal arithmetic in ArithUtil and DecimalUtil, MD5 text from MD5Utils, the
 * Converters pair that stores a float list as text, and DataParser's scaling of JSON integer
 * arrays. Each test pins exact outputs, including the results for null, empty or malformed input.
 */
package com.lorririx.skyrccharge.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The charger app's arithmetic, hex and hash helpers and the curve list converter.
 */
public class UtilsTest {

    @Test
    public void hexTextIsLowercaseWithoutSeparators() {
        // BleDataSourceImpl compares received frames with literal text such as "0f0407010008".
        assertEquals("0f0407010008", HexUtil.encodeHexStr(new byte[]{0x0f, 0x04, 0x07, 0x01, 0x00, 0x08}));
        // formatHexString gives the same plain lowercase form. The bytes 0xff and 0x80 show that
        // negative bytes come out as two digits and are not sign-extended.
        assertEquals("ff80", HexUtil.formatHexString(new byte[]{(byte) 0xff, (byte) 0x80}));
        // Null input gives empty text rather than an exception.
        assertEquals("", HexUtil.encodeHexStr(null));
        assertEquals("", HexUtil.formatHexString(new byte[0]));
    }

    @Test
    public void hexTextParsesBackToBytes() {
        // Cmd.sendUpgradePrepare takes one byte from two hex digits of an address.
        assertArrayEquals(new byte[]{0x0f, (byte) 0xa1}, HexUtil.hexStringToBytes("0FA1"));
        // Parsing ignores letter case: upper- and lowercase digits give the same bytes.
        assertArrayEquals(new byte[]{0x0f, (byte) 0xa1}, HexUtil.hexStringToBytes("0fa1"));
        byte[] frame = {0x0f, 0x03, (byte) 0x93, 0x01, (byte) 0x97};
        // Encoding a frame and parsing the text back returns the original bytes one for one.
        assertArrayEquals(frame, HexUtil.hexStringToBytes(HexUtil.encodeHexStr(frame)));
        // Empty text parses to null, not to an empty array.
        assertNull(HexUtil.hexStringToBytes(""));
    }

    @Test
    public void arithAddsAndSubtractsInDecimal() {
        // The option lists step 0.1 A at a time; float addition would drift to 0.70000005.
        float value = 0.1f;
        // Six additions of 0.1 to 0.1 give 0.7. The exact 0f tolerance and the "0.7" string check
        // that no binary drift remains.
        for (int i = 0; i < 6; i++) {
            value = ArithUtil.add(value, 0.1f);
        }
        assertEquals(0.7f, value, 0f);
        assertEquals("0.7", Float.toString(value));
        // The result is the first argument minus the second: 4.2 - 3.85 = 0.35, while 3.9 - 4.2
        // comes out negative at -0.3.
        assertEquals(0.35f, ArithUtil.subtract("4.2", "3.85"), 0f);
        assertEquals(-0.3f, ArithUtil.subtract("3.9", "4.2"), 0f);
    }

    @Test
    public void decimalMultiplyKeepsExactDigits() {
        // The result keeps the sum of the operands' decimal places. 12.5 × 2.2 has one place each,
        // so the result is "27.50" with its trailing zero, and 0.2 × 0.3 gives "0.06".
        assertEquals("27.50", DecimalUtil.multiply("12.5", "2.2"));
        assertEquals("0.06", DecimalUtil.multiply("0.2", "0.3"));
    }

    @Test
    public void md5IsLowercaseHexOfUtf8() {
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", MD5Utils.get(""));
        assertEquals("e10adc3949ba59abbe56e057f20f883e", MD5Utils.get("123456"));
        // Non-ASCII input still yields 32 hex characters; only the length is checked here.
        assertEquals(32, MD5Utils.get("pässwörd").length());
    }

    @Test
    public void convertersRoundTripCurvePoints() {
        // The list includes a 0f point so that a zero value is shown to survive the round trip.
        ArrayList<Float> points = new ArrayList<>(Arrays.asList(4.2f, 4.15f, 0f, 3.7f));
        String text = Converters.fromArrayList(points);
        assertEquals(points, Converters.fromString(text));
        // An empty list comes back empty, while a null list and null text both give null.
        assertEquals(new ArrayList<Float>(), Converters.fromString(Converters.fromArrayList(new ArrayList<>())));
        assertNull(Converters.fromString(Converters.fromArrayList(null)));
        assertNull(Converters.fromString(null));
    }

    @Test
    public void dataParserScalesHistoryArrays() {
        // ChargingHistoryBean keeps mA, mV and seconds as JSON arrays of integers.
        assertEquals(Arrays.asList(1.2, 0.85), DataParser.parseCurrentToAmpere("[1200,850]"));
        // Voltages are divided by 1000 as well: 4150 mV becomes 4.15 V.
        assertEquals(Arrays.asList(4.2, 4.15), DataParser.parseVoltageToVolt("[4200,4150]"));
        // parseToIntArray leaves the values unscaled, so seconds stay seconds.
        assertArrayEquals(new int[]{3600, 120}, DataParser.parseToIntArray("[3600,120]"));
    }

    @Test
    public void dataParserGivesEmptyResultsForMissingOrBadText() {
        // Null, empty text, text that is not JSON, and the JSON literal null all give empty
        // results instead of throwing.
        assertEquals(0, DataParser.parseCurrentToAmpere(null).size());
        assertEquals(0, DataParser.parseVoltageToVolt("").size());
        assertEquals(0, DataParser.parseVoltageToVolt("not json").size());
        assertEquals(0, DataParser.parseToIntArray("null").length);
    }
}

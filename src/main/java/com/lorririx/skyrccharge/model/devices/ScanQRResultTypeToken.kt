/*
 * Gson type token for a JSON object read as a string-to-string map.
 */
package com.lorririx.skyrccharge.model.devices

import com.google.gson.reflect.TypeToken

class ScanQRResultTypeToken : TypeToken<Map<String, String>>() {
}

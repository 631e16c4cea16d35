/*
 * Declares no fields or methods; only an empty Serializable type.
 */
package com.lorririx.skyrccharge.http.bean;

import java.io.Serializable;

public class ObtainQrRequestBean implements Serializable {
}

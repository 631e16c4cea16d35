/*
 * Public-field serializable record of six integer settings, from language and backlight through
 * fanMode, each defaulting to zero.
 */
package com.lorririx.skyrccharge.bean.psu650;

import java.io.Serializable;

public class Psu650SystemData implements Serializable {
    public int language;
    public int backlight;
    public int screenOffMinutes;
    public int systemSound;
    public int keySound;
    public int fanMode;
}

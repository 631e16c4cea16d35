/*
 * Holds the overall summary as ready-to-show strings, plus a collapsed flag and a track-length
 * flag; it computes nothing, and every getter returns exactly what was last set.
 */
package com.dorbero.lab.bean;

import java.io.Serializable;

/**
 * Serializable, so every text field and both flags travel with the object.
 */
public class FpOverallStats implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * Each text field starts as "--", so a screen reading an unset field shows that placeholder
     * rather than null; a setter can still store null.
     */
    private String dateText = "--";
    private String totalTime = "--";
    private String totalLaps = "--";
    private String bestLap = "--";
    private String avgLap = "--";
    private String medianLap = "--";
    private String bestSpeed = "--";
    private String avgSpeed = "--";

    /**
     * Starts false by Java default, and only setCollapsed changes it.
     */
    private boolean collapsed;

    /**
     * Stays false until setHasTrackLength(true) is called.
     */
    private boolean hasTrackLength = false;

    public String getDateText()
    {
        return dateText;
    }

    public void setDateText(String dateText)
    {
        this.dateText = dateText;
    }

    public String getTotalTime()
    {
        return totalTime;
    }

    public void setTotalTime(String totalTime)
    {
        this.totalTime = totalTime;
    }

    public String getTotalLaps()
    {
        return totalLaps;
    }

    public void setTotalLaps(String totalLaps)
    {
        this.totalLaps = totalLaps;
    }

    public String getBestLap()
    {
        return bestLap;
    }

    public void setBestLap(String bestLap)
    {
        this.bestLap = bestLap;
    }

    public String getAvgLap()
    {
        return avgLap;
    }

    public void setAvgLap(String avgLap)
    {
        this.avgLap = avgLap;
    }

    public String getMedianLap()
    {
        return medianLap;
    }

    public void setMedianLap(String medianLap)
    {
        this.medianLap = medianLap;
    }

    public String getBestSpeed()
    {
        return bestSpeed;
    }

    public void setBestSpeed(String bestSpeed)
    {
        this.bestSpeed = bestSpeed;
    }

    public String getAvgSpeed()
    {
        return avgSpeed;
    }

    public void setAvgSpeed(String avgSpeed)
    {
        this.avgSpeed = avgSpeed;
    }

    public boolean isCollapsed()
    {
        return collapsed;
    }

    public void setCollapsed(boolean collapsed)
    {
        this.collapsed = collapsed;
    }

    public boolean isHasTrackLength()
    {
        return hasTrackLength;
    }

    public void setHasTrackLength(boolean hasTrackLength)
    {
        this.hasTrackLength = hasTrackLength;
    }
}

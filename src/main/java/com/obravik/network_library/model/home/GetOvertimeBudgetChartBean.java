/*
 * Carries overtime budget chart data as plain fields: three hour values, three money values with
 * matching names, a configType string, an overDate string and three string lists. Every value is
 * stored and returned exactly as set, with no parsing, checks or derived totals, so any arithmetic
 * or alignment of the lists is left to the caller. Getters hand back the stored list references,
 * so a caller that edits a returned list edits this object too.
 */
package com.obravik.network_library.model.home;

import java.io.Serializable;
import java.util.List;

/**
 * There is no serialVersionUID, so Java computes one from the class shape; adding or removing a
 * field changes it, and objects serialized before the change no longer read back.
 */
public class GetOvertimeBudgetChartBean implements Serializable {
    private String configuredHours;
    private String currentHour;
    private String currentSurplusHours;
    private String overDate;
    /**
     * The three lists are separate fields and nothing keeps them the same length, so index-matched
     * use of dateList, hourList and moneyList needs a size check.
     */
    private List<String> dateList;
    private List<String> hourList;
    /**
     * Stored as plain text; nothing in the class reads it, so it does not switch the getters
     * between the hour and money fields.
     */
    private String configType;
    private String configuredMoney;
    private String currentMoney;
    private String currentSurplusMoney;
    private List<String> moneyList;


    public String getConfigType() {
        return configType;
    }

    public String getConfiguredHours() {
        return configuredHours;
    }

    public String getConfiguredMoney() {
        return configuredMoney;
    }

    public String getCurrentHour() {
        return currentHour;
    }

    public String getCurrentMoney() {
        return currentMoney;
    }

    public String getCurrentSurplusHours() {
        return currentSurplusHours;
    }

    public String getCurrentSurplusMoney() {
        return currentSurplusMoney;
    }

    public List<String> getDateList() {
        return dateList;
    }

    public List<String> getHourList() {
        return hourList;
    }

    public List<String> getMoneyList() {
        return moneyList;
    }

    public String getOverDate() {
        return overDate;
    }

    public void setConfigType(String configType) {
        this.configType = configType;
    }

    public void setConfiguredHours(String configuredHours) {
        this.configuredHours = configuredHours;
    }

    public void setConfiguredMoney(String configuredMoney) {
        this.configuredMoney = configuredMoney;
    }

    public void setCurrentHour(String currentHour) {
        this.currentHour = currentHour;
    }

    public void setCurrentMoney(String currentMoney) {
        this.currentMoney = currentMoney;
    }

    public void setCurrentSurplusHours(String currentSurplusHours) {
        this.currentSurplusHours = currentSurplusHours;
    }

    public void setCurrentSurplusMoney(String currentSurplusMoney) {
        this.currentSurplusMoney = currentSurplusMoney;
    }

    public void setDateList(List<String> dateList) {
        this.dateList = dateList;
    }

    public void setHourList(List<String> hourList) {
        this.hourList = hourList;
    }

    public void setMoneyList(List<String> moneyList) {
        this.moneyList = moneyList;
    }

    public void setOverDate(String overDate) {
        this.overDate = overDate;
    }

    @Override
    public String toString() {
        // Prints all eleven fields, with lists shown through their own toString; a null string
        // field prints as overDate='null', keeping the quotes.
        return "GetOvertimeBudgetChartBean{" +
                "configuredHours='" + configuredHours + '\'' +
                ", currentHour='" + currentHour + '\'' +
                ", currentSurplusHours='" + currentSurplusHours + '\'' +
                ", overDate='" + overDate + '\'' +
                ", dateList=" + dateList +
                ", hourList=" + hourList +
                ", configType='" + configType + '\'' +
                ", configuredMoney='" + configuredMoney + '\'' +
                ", currentMoney='" + currentMoney + '\'' +
                ", currentSurplusMoney='" + currentSurplusMoney + '\'' +
                ", moneyList=" + moneyList +
                '}';
    }
}

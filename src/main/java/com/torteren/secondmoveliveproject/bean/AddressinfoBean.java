/*
 * Holds one address from the address list. Its fields have no setters, so they keep whatever they
 * were filled with.
 */
package com.torteren.secondmoveliveproject.bean;

import java.io.Serializable;

/**
 * One delivery address as the address list returns it.
 */
public class AddressinfoBean implements Serializable {
    private int id;
    private String receiver;
    private String mobile;
    private String address;
    /**
     * Each place is kept twice: as an int id here and as a PlaceBean holding its name below. When
     * unset, the ids read 0 and the PlaceBeans read null.
     */
    private int provinceId;
    private int cityId;
    private int townId;
    private int status;
    private PlaceBean province;
    private PlaceBean city;
    private PlaceBean town;

    public int getId() {
        return id;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public int getCityId() {
        return cityId;
    }

    public int getTownId() {
        return townId;
    }

    public int getStatus() {
        return status;
    }

    public PlaceBean getProvince() {
        return province;
    }

    public PlaceBean getCity() {
        return city;
    }

    public PlaceBean getTown() {
        return town;
    }

    /**
     * Must be Serializable too, because serializing an AddressinfoBean also writes its PlaceBean
     * fields and would fail on one that is not serializable.
     */
    public static class PlaceBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }
    }
}

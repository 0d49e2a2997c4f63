/*
 * Tree node for the picker: getPickerViewText returns text, so the picker shows the same name that
 * getText returns.
 */
package com.torteren.secondmoveliveproject.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * A province, city or district of city.json: its code (value), name (text) and the places under it.
 */
public class CityinfoBean implements IPickerViewData {
    private int value;
    private String text;
    private List<CityinfoBean> list;

    public int getValue() {
        return value;
    }

    public String getText() {
        return text;
    }

    /**
     * setText is the only setter, so renaming a node also changes what the picker shows for it.
     */
    public void setText(String text) {
        this.text = text;
    }

    public List<CityinfoBean> getList() {
        return list;
    }

    @Override
    public String getPickerViewText() {
        return text;
    }
}

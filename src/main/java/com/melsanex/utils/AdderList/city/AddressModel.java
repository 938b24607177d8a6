package com.melsanex.utils.AdderList.city;

/**
 * Element type of CityPicker.setData; it carries nothing of its own.
 */
public class AddressModel {
}

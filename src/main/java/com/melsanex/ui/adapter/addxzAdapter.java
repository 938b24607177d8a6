package com.melsanex.ui.adapter;

/**
 * Only named as the type of an unused field in AddxzsehbeiActivity.
 */
public class addxzAdapter {
}

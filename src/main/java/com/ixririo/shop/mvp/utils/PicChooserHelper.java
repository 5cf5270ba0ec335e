package com.ixririo.shop.mvp.utils;

/**
 * Declares no members. Only the default constructor is available.
 */
public class PicChooserHelper {
}

package com.brirara.android;

/**
 * Interface represents class which contains certain data
 *
 */
interface ValueHolder {

    /**
     * Returns data which is contained inside implementation of this interface
     *
     * @return Data which is contained inside implementation
     */
    Object getValue();
}

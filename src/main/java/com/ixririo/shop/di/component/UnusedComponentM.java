/*
 * Declares an empty final class with no fields or methods.
 */
package com.ixririo.shop.di.component;

public final class UnusedComponentM {
}

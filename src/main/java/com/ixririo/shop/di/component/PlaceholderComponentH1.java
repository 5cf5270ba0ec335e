/*
 * Declares an empty, final, publicly constructible class with no declared members.
 */
package com.ixririo.shop.di.component;

public final class PlaceholderComponentH1 {
}

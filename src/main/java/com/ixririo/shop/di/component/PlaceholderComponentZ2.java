/*
 * Declares an empty final class whose body declares no members.
 */
package com.ixririo.shop.di.component;

public final class PlaceholderComponentZ2 {

}

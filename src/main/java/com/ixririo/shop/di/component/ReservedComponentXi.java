/*
 * An empty final class declaring no fields, methods or constructors.
 */
package com.ixririo.shop.di.component;

public final class ReservedComponentXi {
}

/*
 * Final class declaring no members, so it contributes no behaviour at all.
 */
package com.ixririo.shop.di.component;

public final class ComponentStub7 {
}

package com.brirara.android;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a static method (taking a Context) that gathers one device information parameter.
 * permission "NP" needs none; maxOSVersion -1 means no upper bound.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
@interface AttrGatheringMethod {
    String threeDsIndex();

    String attrName();

    String permission() default "NP";

    int minOSVersion() default 1;

    int maxOSVersion() default -1;
}

/*
 * Declares per-field format rules that ResponseValidationHelper reads by reflection, hence runtime
 * retention. The defaults impose nothing: length from -1 to Integer.MAX_VALUE, no pattern,
 * optional inclusion, string type, counted in symbols.
 */
package com.brirara.android;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@interface FormatValidation {

    int minLength() default -1;

    int maxLength() default Integer.MAX_VALUE;

    String regexp() default "";

    InclusionType inclusionType() default InclusionType.OPTIONAL;

    ResponseFieldType type() default ResponseFieldType.STRING;

    Units units() default Units.symbols;

    enum InclusionType {
        REQUIRED,
        CONDITIONAL,
        OPTIONAL
    }

    enum Units {
        symbols,
        bytes
    }
}

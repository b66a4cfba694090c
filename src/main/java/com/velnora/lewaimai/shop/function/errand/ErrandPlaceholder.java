/*
 * Declares an empty public class with no fields or methods.
 */
package com.velnora.lewaimai.shop.function.errand;

public class ErrandPlaceholder {
}

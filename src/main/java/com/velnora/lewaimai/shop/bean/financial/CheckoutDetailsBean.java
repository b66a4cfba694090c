/*
 * Declares an empty class with no fields or methods, so an instance carries no data.
 */
package com.velnora.lewaimai.shop.bean.financial;

public class CheckoutDetailsBean {
}

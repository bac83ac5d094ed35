/*
 * An empty public interface: it declares no methods, fields or constants.
 */
package com.valvozo.business.epoxy;

public interface BusinessSingleTextViewModelBuilder {
}

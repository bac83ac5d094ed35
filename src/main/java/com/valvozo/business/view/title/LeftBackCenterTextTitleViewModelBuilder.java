/*
 * Declares an empty public interface with no methods, fields or constants.
 */
package com.valvozo.business.view.title;

public interface LeftBackCenterTextTitleViewModelBuilder {
}

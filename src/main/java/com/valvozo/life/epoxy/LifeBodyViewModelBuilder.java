/*
 * An empty public interface; implementers take on no methods or constants.
 */
package com.valvozo.life.epoxy;

public interface LifeBodyViewModelBuilder {
}

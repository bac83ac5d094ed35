package com.zx.common.widget;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AdjustHeightClosure extends AroundClosure {
    public AdjustHeightClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] objects) {
         // state holds what onAttachedToWindow packed, in this order: the view, then the join
         // point.
         StatusBarHeightView.adjustHeight((StatusBarHeightView) this.state[0],(JoinPoint) this.state[1]);
        return null;
    }
}

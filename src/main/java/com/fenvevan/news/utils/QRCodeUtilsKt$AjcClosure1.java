package com.fenvevan.news.utils;

import com.google.zxing.WriterException;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class QRCodeUtilsKt$AjcClosure1
extends AroundClosure {
    public QRCodeUtilsKt$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws WriterException {
        // Unpacks the args array built in genDRCodeImg, in the same order. Index 4 holds the join
        // point.
        Object[] state = this.state;
        String str = (String)state[0];
        float wDip = Conversions.floatValue(state[1]);
        float hDip = Conversions.floatValue(state[2]);
        int margin = Conversions.intValue(state[3]);
        return QRCodeUtilsKt.renderQrBitmap(str, wDip, hDip, margin, (JoinPoint)state[4]);
    }
}

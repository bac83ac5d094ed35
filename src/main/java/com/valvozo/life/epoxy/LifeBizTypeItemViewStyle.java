package com.valvozo.life.epoxy;

public enum LifeBizTypeItemViewStyle {
    CORNER,
    HEADER,
    FOOTER,
    DEFAULT,
    FOCUS;

    /**
     * Builds a new array on every call, in declaration order, so a caller can change it without
     * affecting other callers.
     */
    public static final LifeBizTypeItemViewStyle[] allStyles(){
       return new LifeBizTypeItemViewStyle[]{
               CORNER,HEADER,FOOTER,DEFAULT,FOCUS
       };
    }
}

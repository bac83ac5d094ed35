package com.fenvevan.news.module.me.withdraw;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Restricts typing to a money amount: digits with one dot, at most two decimals, and no more than
 * Integer.MAX_VALUE.
 */
public class CashierInputFilter implements InputFilter {
    public Pattern amountPattern;
    public Boolean lessOne = false;

    public CashierInputFilter(Boolean lessOne) {
        // Also matches "" and a lone ".". The checks below handle those cases.
        amountPattern = Pattern.compile("([0-9]|\\.)*");
        this.lessOne = lessOne;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();
        //验证删除等按键
        if (TextUtils.isEmpty(sourceText)) {
            return "";
        }
        Matcher matcher = amountPattern.matcher(source);
        if (destText.contains(".")) {
            if (!matcher.matches()) {
                return "";
            } else {
                if (".".equals(source.toString())) {//已经存在小数点的情况下，不能再输入小数点
                    return "";
                }
                //验证小数点精度，保证小数点后只能输入两位
                int index = destText.indexOf(".");
                // For "12.34" the dot is at 2 and dend is 5, giving 3, so a third decimal is
                // refused.
                int length = dend - index;
                if (length > 2) {
                    // Returning the replaced range leaves the field unchanged.
                    return dest.subSequence(dstart, dend);
                }
            }
        } else {
            if (!matcher.matches()) {
                return "";
            } else {
                if (!lessOne && "0".equals(destText) && TextUtils.isEmpty(destText)) {
                    return "";
                }
                if (".".equals(source.toString()) && TextUtils.isEmpty(destText)) {//首字符不能小数点
                    return "";
                }
                if (!".".equals(source.toString()) && "0".equals(destText)) { //已经有首位0的情况下 不能输入非小数点
                    return "";
                }
            }
        }

        try {
            if (Double.parseDouble(destText + sourceText) > Integer.MAX_VALUE) { //超出最大值不允许输入
                return dest.subSequence(dstart, dend);
            }
        } catch (NumberFormatException e) {
            return "";
        }
        return dest.subSequence(dstart, dend) + sourceText;
    }
}

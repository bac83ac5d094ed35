package com.zx.common.utils.finder;

/**
 * 【断言接口】
 *
 * 可以用于在实现类中判断一类对象是否需要处理
 */
public interface Predicate<T> {

    /**
     * 判断制定的对象是否符合要求
     *
     * @param value 需要进行判定的对象
     * @return {@code true} 符合，{@code false} 不符合
     */
    boolean test(T value);

}

// Stand-in for vlayout's LinearLayoutHelper: marks a section laid out as a plain vertical list.
package com.alibaba.android.vlayout.layout;

public class LinearLayoutHelper {}

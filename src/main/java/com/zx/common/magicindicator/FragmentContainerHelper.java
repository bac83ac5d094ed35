package com.zx.common.magicindicator;

import com.zx.common.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * 根据索引获取位置数据，越界时按宽度外推
 */
public class FragmentContainerHelper {
    /**
     * Indices inside the list return the stored object itself. Indices outside it produce a new
     * PositionData shifted by whole item widths. An empty list throws for any index.
     */
    public static PositionData getPositionData(List<PositionData> dataList, int index) {
        PositionData result;
        if (index >= 0 && index <= dataList.size() - 1) {
            result = dataList.get(index);
        } else {
            result = new PositionData();
            if (index < 0) {
                PositionData firstData = dataList.get(0);

                // Example: first item left 0, width 100, index -2 gives left -200 and right -100.
                // Vertical edges are copied unchanged.
                result.left = firstData.left + index * firstData.width();
                result.top = firstData.top;
                result.right = firstData.right + index * firstData.width();
                result.bottom = firstData.bottom;
                result.contentLeft = firstData.contentLeft + index * firstData.width();
                result.contentTop = firstData.contentTop;
                result.contentRight = firstData.contentRight + index * firstData.width();
                result.contentBottom = firstData.contentBottom;
            } else {
                // The number of steps past the last item. For example, size 3 and index 4 give
                // offset 2.
                int offset = index - dataList.size() + 1;
                PositionData lastData = dataList.get(dataList.size() - 1);

                result.left = lastData.left + offset * lastData.width();
                result.top = lastData.top;
                result.right = lastData.right + offset * lastData.width();
                result.bottom = lastData.bottom;
                result.contentLeft = lastData.contentLeft + offset * lastData.width();
                result.contentTop = lastData.contentTop;
                result.contentRight = lastData.contentRight + offset * lastData.width();
                result.contentBottom = lastData.contentBottom;
            }
        }
        return result;
    }
}

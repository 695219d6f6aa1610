package unnamed;

/**
 * 页面切换监听接口
 */
public interface PageChangeListener {
    /**
     * 页面滚动时回调
     * @param position 当前页面索引
     * @param positionOffset 滚动偏移
     */
    void onPageScrolled(int position, float positionOffset);
    
    /**
     * 页面选中时回调
     * @param position 页面索引
     */
    void onPageSelected(int position);
    
    /**
     * 滚动状态改变时回调
     * @param state 滚动状态
     */
    void onPageScrollStateChanged(int state);
}

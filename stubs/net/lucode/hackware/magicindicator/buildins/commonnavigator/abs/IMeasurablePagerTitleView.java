// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, served only from JitPack): a tab
// that reports its content bounds, which a wrap-content indicator line follows.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}

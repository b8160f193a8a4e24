/*
 * Contract for a pull-to-refresh header: the list reports drag distance through onMove, asks
 * releaseAction whether to refresh, and signals start and completion.
 */
package hczx.hospital.patient.app.view.common.recyclerview;

interface BaseRefreshHeader {
    //状态常量：普通，下拉刷新，刷新中
    int
            STATE_NORMAL = 0,  //普通状态
            STATE_RELEASE_TO_REFRESH = 1, //下拉刷新
            STATE_REFRESHING = 2, //刷新中
            STATE_DONE = 3; //刷新完成

    void onMove(float delta);

    boolean releaseAction();

    void refreshComplete();

    void refreshStart();
}

/*
 * Callback interface for the home list screen: it receives users, banners, recommendations,
 * failure messages and changes to the loading indicator.
 */
package com.eltetix.inteface;

import com.example.net.bean.BannerBean;
import com.example.net.bean.Recommond;
import com.example.net.bean.User;

import java.util.List;

/**
 * What UserListPresenter hands back to the home list screen.
 */
public interface UserListView {
    void onGetUserList(List<User> data);

    void onGetFail(String msg);

    void onGetBanner(List<BannerBean> bannerBeanlist);

    void onGetReocmmond(List<Recommond> recommondList);

    void showLoading(boolean isShowLoadingDialog);
}

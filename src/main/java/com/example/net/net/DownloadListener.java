package com.example.net.net;

/**
 * 文件下载
 * 回调
 */
public interface DownloadListener {

    // 下载开始
    void onStart();

    // 下载进度
    void onProgress(int progress);

    // 下载完成
    void onFinish(String path);

    // 下载失败
    void onFail(String errorInfo);

}

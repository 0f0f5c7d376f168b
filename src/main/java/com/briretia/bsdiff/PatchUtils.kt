package com.briretia.bsdiff

/**
 * Both methods are JNI-backed; the native library must be loaded before either is called, or the
 * call fails with UnsatisfiedLinkError.
 */
class PatchUtils {

    /**
     * @param oldPath 旧版本
     * @param patchPath 基于旧版本生成的差分包
     * @param newPath 输出新版本，供安装
     */
    external fun patch(oldPath: String, patchPath: String, newPath: String)

    /**
     * @param oldPath 旧版本
     * @param newPath 新版本
     * @param patchPath 生成的差分包(旧版本→新版本)
     */
    external fun test(oldPath: String, newPath: String, patchPath: String)
}

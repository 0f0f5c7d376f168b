package com.briretia.bsdiff

import io.sigpipe.jbsdiff.ui.FileUI
import java.io.File

/**
 * bsdiff/bspatch on files, done by the jbsdiff library.
 */
class PatchUtils {

    /**
     * @param oldPath 旧版本
     * @param patchPath 基于旧版本生成的差分包
     * @param newPath 输出新版本，供安装
     */
    fun patch(oldPath: String, patchPath: String, newPath: String) =
        FileUI.patch(File(oldPath), File(newPath), File(patchPath))

    /**
     * @param oldPath 旧版本
     * @param newPath 新版本
     * @param patchPath 生成的差分包(旧版本→新版本)
     */
    fun test(oldPath: String, newPath: String, patchPath: String) =
        FileUI.diff(File(oldPath), File(newPath), File(patchPath))
}

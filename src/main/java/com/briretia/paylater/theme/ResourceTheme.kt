/*
 * Holds an optional tab bar and page theme and can rebuild the whole nested tree so that every
 * non-null image string points at a file under a base directory. Style strings are copied
 * unchanged. A single missing file aborts the rebuild through an exception caught by runCatching,
 * so callers get either a fully resolved copy or nothing.
 */
package com.briretia.paylater.theme

import com.blankj.utilcode.util.FileUtils

import java.io.IOException
import java.io.Serializable

data class ResourceTheme(
    val tabBar: TabBarResource?,
    val page: PageResource?
) : Serializable {

    /**
     * A theme counts as usable when at least one of its two sections is present; nested fields are
     * not inspected.
     */
    fun isValid(): Boolean = (tabBar != null || page != null)

    /**
     * Returns a copy whose resource paths are prefixed with [baseDir],
     * or null if any referenced file does not exist.
     */
    fun checkThenAttachBaseDir(baseDir: String): ResourceTheme? {
        fun getAbsolutePathPath(path: String): String {
            // Plain concatenation, so baseDir must end with a separator or each path must start
            // with one: baseDir "/a/b" and path "x.png" give "/a/bx.png".
            val destPath = baseDir + path
            if (FileUtils.isFileExists(destPath)) {
                return destPath
            }
            // Throwing instead of returning null lets one missing file fail the whole copy through
            // runCatching below.
            throw IOException("File can not be find!")
        }

        return runCatching {
            // The copy always has non-null tab bar, tabs, icon and page wrappers even when the
            // source sections were null, so isValid on it is always true.
            ResourceTheme(
                TabBarResource(
                    tabBar?.style,
                    tabBar?.background?.let { getAbsolutePathPath(it) },
                    TabsResource(
                        TabIcon(
                            tabBar?.tabs?.home?.selected?.let { getAbsolutePathPath(it) },
                            tabBar?.tabs?.home?.unselected?.let { getAbsolutePathPath(it) }
                        ),
                        TabIcon(
                            tabBar?.tabs?.shop?.selected?.let { getAbsolutePathPath(it) },
                            tabBar?.tabs?.shop?.unselected?.let { getAbsolutePathPath(it) }
                        ),
                        TabIcon(
                            tabBar?.tabs?.bills?.selected?.let { getAbsolutePathPath(it) },
                            tabBar?.tabs?.bills?.unselected?.let { getAbsolutePathPath(it) }
                        ),
                        TabIcon(
                            tabBar?.tabs?.me?.selected?.let { getAbsolutePathPath(it) },
                            tabBar?.tabs?.me?.unselected?.let { getAbsolutePathPath(it) }
                        )
                    ),
                    TabIcon(
                        tabBar?.rocket?.selected?.let { getAbsolutePathPath(it) },
                        tabBar?.rocket?.unselected?.let { getAbsolutePathPath(it) }
                    ),
                    FloatingButtonIcon(
                        tabBar?.qr?.background?.let { getAbsolutePathPath(it) },
                        tabBar?.qr?.icon?.let { getAbsolutePathPath(it) }
                    )
                ),
                PageResource(
                    HomepageResource(
                        page?.home?.style,
                        page?.home?.background?.let { getAbsolutePathPath(it) },
                        page?.home?.newLogo?.let { getAbsolutePathPath(it) }
                    )
                )
            )
        }.getOrNull()
    }
}

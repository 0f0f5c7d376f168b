/*
 * One content root for the offline loader: app assets or disk files.
 */
package offline.webview

data class LoaderParameter(val localPath: String, val webPath:String, val defaultPath: String, val isAppAssets: Boolean)

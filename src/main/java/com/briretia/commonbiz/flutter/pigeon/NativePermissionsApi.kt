/*
 * Exposes two native permission operations to Dart over Flutter message channels. setUp registers
 * one BasicMessageChannel per operation on the given messenger, each using the shared codec. An
 * incoming message is a list whose first element is the argument; its handler casts it, calls the
 * api and replies with the wrapped result or error. fetchPermissions answers later through a
 * callback, while checkPermissions answers before its handler returns. Passing a null api clears
 * both handlers until setUp is called again with an api.
 */
package com.briretia.commonbiz.flutter.pigeon

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec

interface NativePermissionsApi {

    fun fetchPermissions(
        list: List<PermissionInfo>,
        callback: (Result<Map<String?, Any?>>) -> Unit,
    )


    fun checkPermissions(list: List<String>): Map<String?, Any?>

    companion object {
        // Created on first use and then shared, so both channels registered in setUp use the same
        // codec instance.
        val codec: MessageCodec<Any?> by lazy { PigeonCodec }
        
        /** Sets up an instance of `NativePermissionsApi` to handle messages through the `binaryMessenger`. */
        fun setUp(binaryMessenger: BinaryMessenger, api: NativePermissionsApi?) {
            run {
                val channel = BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.paylater_flutter_app.NativePermissionsApi.fetchPermissions", codec)
                if (api != null) {
                    channel.setMessageHandler { message, reply ->
                        onFetchPermissions(api, message, reply)
                    }
                } else {
                    // A null handler unregisters this channel on the messenger, so
                    // fetchPermissions messages from Dart are no longer handled here.
                    channel.setMessageHandler(null)
                }
            }
            run {
                val channel = BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.paylater_flutter_app.NativePermissionsApi.checkPermissions", codec)
                if (api != null) {
                    channel.setMessageHandler { message, reply ->
                        onCheckPermissions(api, message, reply)
                    }
                } else {
                    channel.setMessageHandler(null)
                }
            }
        }

        private fun onFetchPermissions(api: NativePermissionsApi, message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
            // Dart must send a list whose first element is the permission list; the casts are
            // unchecked, so a differently shaped message throws here before the api is called.
            val args = message as List<Any?>
            val listArg = args[0] as List<PermissionInfo>
            // The reply is sent from inside the callback, so it can happen after this method
            // returns; each callback invocation sends one reply.
            api.fetchPermissions(listArg){ result ->
                result.onFailure { e ->
                    reply.reply(PigeonWrapper.wrapError(e))
                }.onSuccess {
                    reply.reply(PigeonWrapper.wrapResult(it))
                }
            }
        }

        private fun onCheckPermissions(api: NativePermissionsApi, message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
            val args = message as List<Any?>
            val listArg = args[0] as List<String>
            // Any Throwable from checkPermissions, including Errors, is turned into an error
            // reply. A successful result is sent as a one-element list instead.
            val wrapped: List<Any?> = try {
                listOf(api.checkPermissions(listArg))
            } catch (exception: Throwable) {
                PigeonWrapper.wrapError(exception)
            }
            reply.reply(wrapped)
        }
    }
}

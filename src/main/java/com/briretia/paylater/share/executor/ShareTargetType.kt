/*
 * Names the two kinds of share target: plain text or an image.
 */
package com.briretia.paylater.share.executor

enum class ShareTargetType {
    TEXT,
    IMAGE
}

/*
 * Runtime exception whose text puts the message and the detail on two lines.
 */
package com.briretia.commonbiz.flutter

class FlutterException(message: String, detail: String?) :
    RuntimeException("{$message}\n$detail")

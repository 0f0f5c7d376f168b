package com.briretia.commonbiz.permission

import java.io.Serializable

/**
 * Serializable singleton statuses, each carrying a string.
 */
sealed class PermissionStatus(val status: String) : Serializable {
    object Authorized : PermissionStatus("authorized") {
        /**
         * readResolve returns the existing object, so deserialising gives the same instance and
         * identity checks such as when branches still match.
         */
        private fun readResolve(): Any = Authorized
    }

    object NotAuthorized : PermissionStatus("notAuthorized") {
        private fun readResolve(): Any = NotAuthorized
    }

    object NotDetermined : PermissionStatus("notDetermined") {
        private fun readResolve(): Any = NotDetermined
    }

    object NotSupported : PermissionStatus("notSupported") {
        private fun readResolve(): Any = NotSupported
    }

    object Cancel : PermissionStatus("cancel") {
        private fun readResolve(): Any = Cancel
    }
}

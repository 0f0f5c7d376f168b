/*
 * Records whether adding a device succeeded, with an optional token state.
 */
package app.device.model

import app.state.TokenState

data class DeviceAddResponse(val isSuccess: Boolean, val tokenState: TokenState?)
